/*
 * Holds the push payload that HuaweiPushService parses with Gson: a top-level android object with
 * message fields and an optional badge counter. Gson fills the fields by matching JSON keys to
 * field names, so renaming a field stops its key from being read.
 */
package com.obvotra.jsyapp.push.hw;

/**
 * 类描述：华为推送model<br>
 */
public class HuaweipushModel {

    /**
     * Null when the payload has no android key; the service checks this before reading anything
     * else.
     */
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    @Override
    public String toString() {
        // This text is what the service logs after parsing, with the android and badge strings
        // nested inside.
        return "HuaweipushModel{" +
                "android=" + android +
                '}';
    }

    public static class AndroidBean {

        /**
         * Parsed as an int, so the JSON value must be a number or a numeric string.
         */
        private int collapse_key;
        private String urgency;
        private String ttl;
        /**
         * The service updates the unread count only when this is non-null and msgtype is not
         * "103".
         */
        private BadgeBean badge;
        private String bi_tag;
        /**
         * Read only for msgtype "103", where it becomes the stored user_id.
         */
        private String newuser_id;
        /**
         * Kept as a String and compared with "103" as text; Gson also reads a numeric 103 in the
         * JSON into this field as text.
         */
        private String msgtype;

        public String getNewuser_id() {
            return newuser_id;
        }

        public void setNewuser_id(String newuser_id) {
            this.newuser_id = newuser_id;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public int getCollapse_key() {
            return collapse_key;
        }

        public void setCollapse_key(int collapse_key) {
            this.collapse_key = collapse_key;
        }

        public String getUrgency() {
            return urgency;
        }

        public void setUrgency(String urgency) {
            this.urgency = urgency;
        }

        public String getTtl() {
            return ttl;
        }

        public void setTtl(String ttl) {
            this.ttl = ttl;
        }

        public BadgeBean getBadge() {
            return badge;
        }

        public void setBadge(BadgeBean badge) {
            this.badge = badge;
        }

        public String getBi_tag() {
            return bi_tag;
        }

        public void setBi_tag(String bi_tag) {
            this.bi_tag = bi_tag;
        }

        @Override
        public String toString() {
            return "AndroidBean{" +
                    "collapse_key=" + collapse_key +
                    ", urgency='" + urgency + '\'' +
                    ", ttl='" + ttl + '\'' +
                    ", badge=" + badge +
                    ", bi_tag='" + bi_tag + '\'' +
                    ", newuser_id='" + newuser_id + '\'' +
                    ", msgtype='" + msgtype + '\'' +
                    '}';
        }

        /**
         * Nested under android.badge; the service reads only add_num from it.
         */
        public static class BadgeBean {

            /**
             * Number added to the stored unread total; a missing key leaves it at 0, which adds
             * nothing.
             */
            private int add_num;
            private String calss;
            private int set_num;

            public int getAdd_num() {
                return add_num;
            }

            public void setAdd_num(int add_num) {
                this.add_num = add_num;
            }

            public String getCalss() {
                return calss;
            }

            public void setCalss(String calss) {
                this.calss = calss;
            }

            public int getSet_num() {
                return set_num;
            }

            public void setSet_num(int set_num) {
                this.set_num = set_num;
            }

            @Override
            public String toString() {
                return "BadgeBean{" +
                        "add_num=" + add_num +
                        ", calss='" + calss + '\'' +
                        ", set_num=" + set_num +
                        '}';
            }
        }
    }
}
