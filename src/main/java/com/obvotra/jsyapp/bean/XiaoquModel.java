/*
 * Wraps a code, a message and a two-level tree: each DataBean has a name and a list of
 * ChildrenBean leaves, each with a name and a xiaoqu_id.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XiaoquModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        /**
         * Null if the children list was never filled; guard before iterating.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;
            private String xiaoqu_id;

            public String getName() {
                return name;
            }

            public String getXiaoqu_id() {
                return xiaoqu_id;
            }
        }
    }
}
