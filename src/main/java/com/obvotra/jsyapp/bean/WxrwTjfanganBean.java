/*
 * Carries the values of one submission: a record id, a review department, a recheck flag and the
 * next person, plus lists of part and service entries. It also holds a debug note with an image
 * path, a price and a school id. Every value is text, and nothing here validates or totals them.
 * Part and service entries are made through two-argument constructors, while the debug note is
 * filled through setters.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class WxrwTjfanganBean {

    /**
     * baoxiu_id : 14
     * review_organ_id : 1
     * status : 1
     * push_user_id : 14
     * parts_list : [{"parts_id":"1","parts_price":"0"},{"parts_id":"2","parts_price":"222"}]
     * services_list : [{"services_id":"38","services_price":"12"}]
     * debug : {"img_url":"/uploads/20210316/fff7f87a59a89526e7f0041336d7b3f6.jpg","content":"感觉健康"}
     */

    private String baoxiu_id;
    private String review_organ_id; //审核部门id
    private String status; //是否需要重新审核 0 不需要 1 需要
    private String push_user_id; //下一环节老师id
    /**
     * Each element holds a part id and its price as text. Null until set, and the setter keeps the
     * given list itself rather than a copy.
     */
    private List<PartsListBean> parts_list;
    private List<ServicesListBean> services_list;
    /**
     * Null until set. toString prints it through DebugBean's own toString.
     */
    private DebugBean debug;
    /**
     * Stored separately from the part and service prices; nothing here adds those up into this
     * value.
     */
    private String price;
    private String school_id;

    public String getSchool_id() {

        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBaoxiu_id() {
        return baoxiu_id;
    }

    public void setBaoxiu_id(String baoxiu_id) {
        this.baoxiu_id = baoxiu_id;
    }

    public String getReview_organ_id() {
        return review_organ_id;
    }

    public void setReview_organ_id(String review_organ_id) {
        this.review_organ_id = review_organ_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPush_user_id() {
        return push_user_id;
    }

    public void setPush_user_id(String push_user_id) {
        this.push_user_id = push_user_id;
    }

    public List<PartsListBean> getParts_list() {
        return parts_list;
    }

    public void setParts_list(List<PartsListBean> parts_list) {
        this.parts_list = parts_list;
    }

    public List<ServicesListBean> getServices_list() {
        return services_list;
    }

    public void setServices_list(List<ServicesListBean> services_list) {
        this.services_list = services_list;
    }

    public DebugBean getDebug() {
        return debug;
    }

    public void setDebug(DebugBean debug) {
        this.debug = debug;
    }

    /**
     * Prints the lists through their elements' toString overrides, giving text like
     * parts_list=[PartsListBean{parts_id='1', parts_price='0'}], and a null list prints as null.
     * price and school_id are left out, so they never appear in this text.
     */
    @Override
    public String toString() {
        return "WxrwTjfanganBean{" +
                "baoxiu_id='" + baoxiu_id + '\'' +
                ", review_organ_id='" + review_organ_id + '\'' +
                ", status='" + status + '\'' +
                ", push_user_id='" + push_user_id + '\'' +
                ", parts_list=" + parts_list +
                ", services_list=" + services_list +
                ", debug=" + debug +
                '}';
    }

    /**
     * Only a two-argument constructor exists, so each part entry is built with both its id and its
     * price given.
     */
    public static class PartsListBean {
        /**
         * parts_id : 1
         * parts_price : 0
         */

        private String parts_id;
        private String parts_price;

        public PartsListBean(String parts_id, String parts_price) {
            this.parts_id = parts_id;
            this.parts_price = parts_price;
        }

        public String getParts_id() {
            return parts_id;
        }

        public void setParts_id(String parts_id) {
            this.parts_id = parts_id;
        }

        public String getParts_price() {
            return parts_price;
        }

        public void setParts_price(String parts_price) {
            this.parts_price = parts_price;
        }

        @Override
        public String toString() {
            return "PartsListBean{" +
                    "parts_id='" + parts_id + '\'' +
                    ", parts_price='" + parts_price + '\'' +
                    '}';
        }
    }

    /**
     * Built the same way as a part entry, from an id and a price, both text such as "38" and "12".
     */
    public static class ServicesListBean {
        /**
         * services_id : 38
         * services_price : 12
         */

        private String services_id;
        private String services_price;

        public ServicesListBean(String services_id, String services_price) {
            this.services_id = services_id;
            this.services_price = services_price;
        }

        public String getServices_id() {
            return services_id;
        }

        public void setServices_id(String services_id) {
            this.services_id = services_id;
        }

        public String getServices_price() {
            return services_price;
        }

        public void setServices_price(String services_price) {
            this.services_price = services_price;
        }

        @Override
        public String toString() {
            return "ServicesListBean{" +
                    "services_id='" + services_id + '\'' +
                    ", services_price='" + services_price + '\'' +
                    '}';
        }
    }

    /**
     * Declares no constructor, so it gets Java's default one and both fields stay null until the
     * setters fill them.
     */
    public static class DebugBean {
        /**
         * img_url : /uploads/20210316/fff7f87a59a89526e7f0041336d7b3f6.jpg
         * content : 感觉健康
         */

        private String img_url;
        private String content;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Null fields print inside the quotes as the text null, the same as in the other toString
         * methods here.
         */
        @Override
        public String toString() {
            return "DebugBean{" +
                    "img_url='" + img_url + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
