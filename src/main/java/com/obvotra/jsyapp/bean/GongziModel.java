/*
 * Holds a response whose data has a shifa string and a detail list. Each DetailDTO has its own
 * name, type, oney and introtype, plus a childmsg list of ChildmsgDTO items. ChildmsgDTO repeats
 * name, type and oney but carries intro and gz_type_id instead of introtype. Callers read detail
 * and then each getChildmsg(), and must null-check both lists, since absent ones read as null.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class GongziModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String shifa;
        private List<DetailDTO> detail;

        public String getShifa() {
            return shifa;
        }

        public List<DetailDTO> getDetail() {
            return detail;
        }

        public static class DetailDTO {
            private String name;
            private String type;
            /**
             * oney is text on both levels, so totals across detail rows need parsing. Nothing here
             * checks that they add up to shifa.
             */
            private String oney;
            private String introtype;
            private List<ChildmsgDTO> childmsg;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getOney() {
                return oney;
            }

            public String getIntrotype() {
                return introtype;
            }

            public List<ChildmsgDTO> getChildmsg() {
                return childmsg;
            }

            public static class ChildmsgDTO {
                private String gz_type_id;
                private String icon;
                private String name;
                private String type;
                private String oney;
                private String intro;

                public String getGz_type_id() {
                    return gz_type_id;
                }

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public String getOney() {
                    return oney;
                }

                public String getIntro() {
                    return intro;
                }
            }
        }
    }
}
