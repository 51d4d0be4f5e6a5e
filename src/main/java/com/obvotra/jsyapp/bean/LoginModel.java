/*
 * Holds a code, a msg and one DataBean of five String fields with getters and no setters.
 */
package com.obvotra.jsyapp.bean;

public class LoginModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_cenid;
        private String uuid;
        /**
         * Callers read the phone number through getObile().
         */
        private String mobile;
        private String is_wanshan;
        private String xingming;

        public String getUser_cenid() {
            return user_cenid;
        }

        public String getUuid() {
            return uuid;
        }

        public String getIs_wanshan() {
            return is_wanshan;
        }

        public String getXingming() {
            return xingming;
        }

        /**
         * JavaBeans-style introspection sees this getter as a property named obile, not mobile, so
         * tools that pair getters with fields by name will not match it.
         */
        public String getObile() {
            return mobile;
        }
    }
}
