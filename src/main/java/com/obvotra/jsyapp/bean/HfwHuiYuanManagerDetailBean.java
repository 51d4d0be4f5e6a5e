/*
 * Holds a response whose data is one member: nick_name, mobile, avatar and a kalist of KalistDTO
 * cards. DataDTO and KalistDTO are both Serializable, so a whole member with its cards can go
 * through Java serialization as one object graph.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class HfwHuiYuanManagerDetailBean {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Serialization also writes the kalist list object, so it must be a serializable List
     * implementation. With no serialVersionUID declared, changing fields here or in KalistDTO
     * changes the computed one, and older serialized forms stop reading.
     */
    public static class DataDTO implements Serializable {
        private String nick_name;
        private String mobile;
        private String avatar;
        private List<KalistDTO> kalist;

        public String getNick_name() {
            return nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<KalistDTO> getKalist() {
            return kalist;
        }

        public static class KalistDTO implements Serializable {
            private String huiyuanka_id;
            private String huiyuan_id;
            private String type;
            private String title;
            private String kaint;
            private String organ_logo;
            private String beijingimg_id;

            public String getHuiyuanka_id() {
                return huiyuanka_id;
            }

            public String getHuiyuan_id() {
                return huiyuan_id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getKaint() {
                return kaint;
            }

            public String getOrgan_logo() {
                return organ_logo;
            }

            public String getBeijingimg_id() {
                return beijingimg_id;
            }
        }
    }
}
