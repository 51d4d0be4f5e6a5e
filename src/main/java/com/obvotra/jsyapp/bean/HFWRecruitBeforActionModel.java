/*
 * Holds a response whose data carries cate_id, area_id, business_address and a tags list of
 * TagsBean. TagsBean is the one type here that code can build directly. Its constructor takes all
 * four values, and is_select can later be toggled through setIs_select.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HFWRecruitBeforActionModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cate_id;
        private String area_id;
        private String business_address;
        private List<TagsBean> tags;

        public String getCate_id() {
            return cate_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getBusiness_address() {
            return business_address;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            private String tag_id;
            private String tag_name;
            private String type;
            private boolean is_select;

            public String getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getType() {
                return type;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            /**
             * Declaring this constructor removes Java's implicit no-argument one, so new
             * TagsBean() does not compile. Each creation in code must pass tag_id, tag_name, type
             * and the starting selection.
             */
            public TagsBean(String tag_id, String tag_name, String type, boolean is_select) {
                this.tag_id = tag_id;
                this.tag_name = tag_name;
                this.type = type;
                this.is_select = is_select;
            }
        }
    }
}
