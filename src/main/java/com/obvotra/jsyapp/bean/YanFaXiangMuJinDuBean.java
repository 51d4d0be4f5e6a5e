/*
 * Wraps a code, a message and a DataDTO whose only content is a list of ListDTO entries, each a
 * chanpin_name, chanpin_id and three further strings: weikaishi, jinxing and wancheng.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YanFaXiangMuJinDuBean {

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

        public static class ListDTO {
            private String chanpin_name;
            /**
             * weikaishi, jinxing and wancheng are text; a caller needing their sum or ratio must
             * parse each and handle null.
             */
            private String weikaishi;
            private String jinxing;
            private String wancheng;
            private String chanpin_id;

            public String getChanpin_name() {
                return chanpin_name;
            }

            public String getWeikaishi() {
                return weikaishi;
            }

            public String getJinxing() {
                return jinxing;
            }

            public String getWancheng() {
                return wancheng;
            }

            public String getChanpin_id() {
                return chanpin_id;
            }
        }
    }
}
