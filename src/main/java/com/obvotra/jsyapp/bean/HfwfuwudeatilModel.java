/*
 * Holds a detail response made of a code, a message and one DataBean record. All record fields are
 * strings, including create_time, which the list adapter passes to Long.parseLong for its own
 * records. The record keeps the video address separately from the image string that goes with the
 * video.
 */
package com.obvotra.jsyapp.bean;

public class HfwfuwudeatilModel {

    /**
     * A string code, compared as text.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single record with one getter and setter per field and no checks on any value.
     */
    public static class DataBean {

        private String fwmsg_id;
        private String fwmsg_title;
        /**
         * This field and fwmsg_video_img are independent; either one can be set without the other.
         */
        private String fwmsg_video;
        /**
         * One string as received; any splitting into several images is done by the caller.
         */
        private String fwmsg_img;
        private String fwmsg_content;
        private String user_id;
        private String organ_id;
        private String area_id;
        private String fuwutype_id;
        /**
         * Stored exactly as received, with no format checks.
         */
        private String mobile;
        /**
         * Stored as text. A caller that needs a number must parse it, and a blank value fails that
         * parse.
         */
        private String create_time;

        /**
         * Separate from fwmsg_img and used alongside the video field.
         */
        private String fwmsg_video_img;

        public String getFwmsg_id() {
            return fwmsg_id;
        }

        public void setFwmsg_id(String fwmsg_id) {
            this.fwmsg_id = fwmsg_id;
        }

        public String getFwmsg_title() {
            return fwmsg_title;
        }

        public void setFwmsg_title(String fwmsg_title) {
            this.fwmsg_title = fwmsg_title;
        }

        public String getFwmsg_video() {
            return fwmsg_video;
        }

        public void setFwmsg_video(String fwmsg_video) {
            this.fwmsg_video = fwmsg_video;
        }

        public String getFwmsg_img() {
            return fwmsg_img;
        }

        public void setFwmsg_img(String fwmsg_img) {
            this.fwmsg_img = fwmsg_img;
        }

        public String getFwmsg_content() {
            return fwmsg_content;
        }

        public void setFwmsg_content(String fwmsg_content) {
            this.fwmsg_content = fwmsg_content;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(String organ_id) {
            this.organ_id = organ_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getFuwutype_id() {
            return fuwutype_id;
        }

        public void setFuwutype_id(String fuwutype_id) {
            this.fuwutype_id = fuwutype_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFwmsg_video_img() {
            return fwmsg_video_img;
        }

        public void setFwmsg_video_img(String fwmsg_video_img) {
            this.fwmsg_video_img = fwmsg_video_img;
        }
    }
}
