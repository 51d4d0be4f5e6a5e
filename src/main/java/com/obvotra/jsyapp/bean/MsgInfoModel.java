/*
 * Holds a code, a msg and one Serializable DataBean with content, zongshu and two lists, weidulist
 * and yidulist. The two list element types have the same three fields but are separate classes, so
 * a row cannot move from one list to the other without copying. Every nested class is
 * Serializable, so the whole DataBean can be serialized as long as the list objects themselves
 * are.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class MsgInfoModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        /**
         * zongshu is stored on its own, not computed from the two lists, so nothing here keeps it
         * equal to their combined size.
         */
        private String zongshu;
        private List<WeidulistBean> weidulist;
        private List<YidulistBean> yidulist;

        public String getContent() {
            return content;
        }

        public String getZongshu() {
            return zongshu;
        }

        public List<WeidulistBean> getWeidulist() {
            return weidulist;
        }

        public List<YidulistBean> getYidulist() {
            return yidulist;
        }

        public static class WeidulistBean implements Serializable {

            private String username;
            private String depart_name;
            private String touxiang;

            public String getUsername() {
                return username;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getTouxiang() {
                return touxiang;
            }
        }

        public static class YidulistBean implements Serializable {

            private String username;
            private String depart_name;
            private String touxiang;

            public String getUsername() {
                return username;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public String getTouxiang() {
                return touxiang;
            }
        }
    }
}
