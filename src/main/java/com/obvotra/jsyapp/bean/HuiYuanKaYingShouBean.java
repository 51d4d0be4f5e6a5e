/*
 * Holds a code, a msg and a data part whose list carries ListDTO rows of five String fields, all
 * with getters only. Only ListDTO is Serializable. That works because a static nested class keeps
 * no link to an outer instance, so one row can be serialized without the enclosing beans.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HuiYuanKaYingShouBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            private String status;
            private String shangci_time;
            private String jiesuan_time;
            /**
             * Both money amounts and both times are plain strings, so nothing here checks their
             * format.
             */
            private String shengyu_money;
            private String yingshou_money;

            public String getStatus() {
                return status;
            }

            public String getShangci_time() {
                return shangci_time;
            }

            public String getJiesuan_time() {
                return jiesuan_time;
            }

            public String getShengyu_money() {
                return shengyu_money;
            }

            public String getYingshou_money() {
                return yingshou_money;
            }
        }
    }
}
