package com.obvotra.jsyapp.bean;

import java.util.List;

public class AreaBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private List<ChildrenBean> children;

        public String getArea_name() {
            return area_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            return area_name;
        }

        public static class ChildrenBean {
            private String id;
            private String area_name;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getArea_name() {
                return area_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
