package com.obvotra.jsyapp.bean;

import java.util.List;

public class ShykflModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A category tab of a party part, shaped like the other party parts (id, name, alias, colour).
     */
    public static class DataBean {

        private String part_id;
        private String part_name;
        private String alias;
        private String color;

        public DataBean(String part_id, String part_name, String alias, String color) {
            this.part_id = part_id;
            this.part_name = part_name;
            this.alias = alias;
            this.color = color;
        }

        public String getPart_id() {
            return part_id;
        }

        public String getPart_name() {
            return part_name;
        }
    }
}
