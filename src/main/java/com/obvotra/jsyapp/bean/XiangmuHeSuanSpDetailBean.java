/*
 * Wraps a code, a message and one DataDTO holding two lists of name and value entries plus an int
 * status. ConfigsubmsgDTO entries also carry a base_id, which ConfigchengbenmsgDTO entries lack;
 * the two lists are filled and read independently.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class XiangmuHeSuanSpDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ConfigsubmsgDTO> configsubmsg;
        private List<ConfigchengbenmsgDTO> configchengbenmsg;
        /**
         * An int, so a missing status reads as 0 and cannot be told apart from a real 0.
         */
        private int status;

        public List<ConfigsubmsgDTO> getConfigsubmsg() {
            return configsubmsg;
        }

        public List<ConfigchengbenmsgDTO> getConfigchengbenmsg() {
            return configchengbenmsg;
        }

        public int getStatus() {
            return status;
        }

        public static class ConfigsubmsgDTO {
            private String value;
            private String base_id;
            private String name;

            /**
             * Value is text; parse it where a number is needed.
             */
            public String getValue() {
                return value;
            }

            public String getBase_id() {
                return base_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ConfigchengbenmsgDTO {
            private String value;
            private String name;

            public String getValue() {
                return value;
            }

            public String getName() {
                return name;
            }
        }
    }
}
