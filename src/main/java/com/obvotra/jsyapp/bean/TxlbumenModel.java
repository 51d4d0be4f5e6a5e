/*
 * Department directory reply: a list of departments, each with its own people (renyuan) and
 * sub-groups (fenzu), and each sub-group again listing people. Counts arrive as strings (count,
 * renyuancount) and are not checked against list sizes here. The two person types, RenyuanBean and
 * RenyuanBeanX, hold the same four fields but are separate classes, and only the one under fenzu
 * is Serializable.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class TxlbumenModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean is not Serializable, so a whole department cannot be written with Java
     * serialization, while its FenzuBean children can.
     */
    public static class DataBean {
        private String dp_id;
        private List<FenzuBean> fenzu;
        private List<RenyuanBean> renyuan;
        private String name;
        /**
         * Text, so any numeric use needs parsing that copes with null or non-digit content.
         */
        private String count;

        public String getDp_id() {
            return dp_id;
        }

        public List<FenzuBean> getFenzu() {
            return fenzu;
        }

        public List<RenyuanBean> getRenyuan() {
            return renyuan;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        /**
         * A FenzuBean serializes together with its renyuan list because RenyuanBeanX is
         * Serializable too; the list's runtime class must also be serializable, as standard lists
         * such as ArrayList are.
         */
        public static class FenzuBean implements Serializable {
            private String dp_id;
            private String name;
            private List<RenyuanBeanX> renyuan;
            private String renyuancount;

            public String getDp_id() {
                return dp_id;
            }

            public String getName() {
                return name;
            }

            public List<RenyuanBeanX> getRenyuan() {
                return renyuan;
            }

            public String getRenyuancount() {
                return renyuancount;
            }

            public static class RenyuanBeanX implements Serializable {
                private String user_id;
                private String touxiang;
                private String username;
                private String mobile;

                public String getUser_id() {
                    return user_id;
                }

                public String getTouxiang() {
                    return touxiang;
                }

                public String getUsername() {
                    return username;
                }

                public String getMobile() {
                    return mobile;
                }
            }
        }

        public static class RenyuanBean {
            private String user_id;
            private String touxiang;
            private String username;
            private String mobile;

            public String getUser_id() {
                return user_id;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
