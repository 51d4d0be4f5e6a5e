/*
 * Carries one record of seven string fields inside data, with no list level. Every field,
 * including the two time fields, is kept as text, so formatting or date parsing falls to the
 * caller.
 */
package com.obvotra.jsyapp.bean;

public class DeviceDataModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String device_id;
        private String device_number;
        private String device_name;
        private String device_serial;
        private String position;
        /**
         * Stored as text, so comparing two such values as strings orders them correctly only if
         * both share one fixed-width format.
         */
        private String caigou_time;
        private String zhibao_time;

        public String getDevice_id() {
            return device_id;
        }

        public String getDevice_number() {
            return device_number;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getDevice_serial() {
            return device_serial;
        }

        public String getPosition() {
            return position;
        }

        public String getCaigou_time() {
            return caigou_time;
        }

        public String getZhibao_time() {
            return zhibao_time;
        }
    }
}
