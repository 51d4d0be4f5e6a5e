/*
 * Holds a response whose DataBean is a small tree: one RdscBean with title and subtitle,
 * branch_name and branch_introduction Strings, a list of ZzjgBean groups, and a zbcy list of
 * Strings. Each ZzjgBean pairs an identify_name with a userlist of UserlistBean entries that each
 * hold only a username. Every level is read-only and may be null when absent.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class ZhibuxxModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, not a list; null if the response omits it.
         */
        private RdscBean rdsc;
        private String branch_name;
        private String branch_introduction;
        /**
         * Group list; each group's userlist is a nested list of its own, so reading all names
         * needs two loops.
         */
        private List<ZzjgBean> zzjg;
        /**
         * Plain Strings only, with no per-entry fields.
         */
        private List<String> zbcy;

        public RdscBean getRdsc() {
            return rdsc;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getBranch_introduction() {
            return branch_introduction;
        }

        public List<ZzjgBean> getZzjg() {
            return zzjg;
        }

        public List<String> getZbcy() {
            return zbcy;
        }

        public static class ZzjgBean {
            private String identify_name;
            private List<UserlistBean> userlist;

            public String getIdentify_name() {
                return identify_name;
            }

            public List<UserlistBean> getUserlist() {
                return userlist;
            }

            public static class UserlistBean {
                private String username;

                public String getUsername() {
                    return username;
                }
            }
        }

        public static class RdscBean {
            private String title;
            private String subtitle;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }
    }
}
