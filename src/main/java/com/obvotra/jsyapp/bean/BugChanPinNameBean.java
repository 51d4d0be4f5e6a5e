/*
 * Wraps a list of id-and-name pairs with a code and message. getData hands back the stored list
 * itself rather than a copy, so edits made through it change this object.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class BugChanPinNameBean {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String chanpin_id;
        private String chanpin_name;

        public String getChanpin_id() {
            return chanpin_id;
        }

        public String getChanpin_name() {
            return chanpin_name;
        }
    }
}
