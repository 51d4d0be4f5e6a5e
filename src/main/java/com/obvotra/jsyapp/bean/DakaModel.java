/*
 * Models a response made of an integer code, a message and a data block. The data block groups a
 * user record, four work-period records and a list of wifi entries. Every class implements
 * Serializable, so a whole DakaModel graph can be written with Java serialization. That only works
 * as long as every object it reaches, including the list instances passed to setWifi_info, is
 * serializable too. The accessors store and return values directly. The int fields default to 0
 * and the object fields default to null when they are not set.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and older serialized streams then fail to read with
 * InvalidClassException.
 */
public class DakaModel implements Serializable {

    /**
     * Because code is an int, it reads 0 when never set, and 0 cannot be told apart from an
     * explicit 0 code.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The nested types must also be Serializable, because DataBean holds them in non-transient
     * fields. Without that, serializing DakaModel would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private UserInfoBean user_info;
        private Work1Bean work1;
        private Work2Bean work2;
        private Work3Bean work3;
        private Work4Bean work4;
        /**
         * The List interface itself is not Serializable. Serialization succeeds only if the list
         * stored here is a serializable implementation such as ArrayList.
         */
        private List<WifiInfoBean> wifi_info;


        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<WifiInfoBean> getWifi_info() {
            return wifi_info;
        }

        public void setWifi_info(List<WifiInfoBean> wifi_info) {
            this.wifi_info = wifi_info;
        }

        public Work1Bean getWork1() {
            return work1;
        }

        public void setWork1(Work1Bean work1) {
            this.work1 = work1;
        }

        public Work2Bean getWork2() {
            return work2;
        }

        public void setWork2(Work2Bean work2) {
            this.work2 = work2;
        }

        public Work3Bean getWork3() {
            return work3;
        }

        public void setWork3(Work3Bean work3) {
            this.work3 = work3;
        }

        public Work4Bean getWork4() {
            return work4;
        }

        public void setWork4(Work4Bean work4) {
            this.work4 = work4;
        }

        /**
         * Holds a user's id, name and touxiang string. The id is an int, so it defaults to 0.
         */
        public static class UserInfoBean implements Serializable{

            private int user_id;
            private String username;
            private String touxiang;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getTouxiang() {
                return touxiang;
            }

            public void setTouxiang(String touxiang) {
                this.touxiang = touxiang;
            }

            @Override
            public String toString() {
                // The string fields are wrapped in single quotes and the int is not. For example,
                // user_id 5, username "a" and a null touxiang print as UserInfoBean{user_id=5,
                // username='a', touxiang='null'}.
                return "UserInfoBean{" +
                        "user_id=" + user_id +
                        ", username='" + username + '\'' +
                        ", touxiang='" + touxiang + '\'' +
                        '}';
            }
        }


        /**
         * Holds one wifi entry, a wifi_id and a mac string, both kept exactly as set.
         */
        public static class WifiInfoBean implements Serializable {
            private String wifi_id;
            private String mac;

            public String getWifi_id() {
                return wifi_id;
            }

            public void setWifi_id(String wifi_id) {
                this.wifi_id = wifi_id;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }
        }

        /**
         * Each of Work1Bean to Work4Bean has its own organ_id plus two int fields and one String
         * field. The four classes are unrelated types, so one cannot be substituted for another
         * even though their shapes match.
         */
        public static class Work1Bean implements Serializable{

            private int organ_id;
            private int work_am;
            private String worktime_am_end;
            private int wkinfo_am;

            public int getOrgan_id() {
                return organ_id;
            }

            public void setOrgan_id(int organ_id) {
                this.organ_id = organ_id;
            }

            public String getWorktime_am_end() {
                return worktime_am_end;
            }

            public void setWorktime_am_end(String worktime_am_end) {
                this.worktime_am_end = worktime_am_end;
            }

            public int getWork_am() {
                return work_am;
            }

            public void setWork_am(int work_am) {
                this.work_am = work_am;
            }

            public int getWkinfo_am() {
                return wkinfo_am;
            }

            public void setWkinfo_am(int wkinfo_am) {
                this.wkinfo_am = wkinfo_am;
            }
        }

        /**
         * Shaped like Work1Bean but with its own field names. Its int fields read 0 when unset.
         */
        public static class Work2Bean implements Serializable{

            private int organ_id;
            private int xiaban_am;
            private String xiabantime_am;
            private int xbinfo_am;

            public int getOrgan_id() {
                return organ_id;
            }

            public void setOrgan_id(int organ_id) {
                this.organ_id = organ_id;
            }

            public String getXiabantime_am() {
                return xiabantime_am;
            }

            public void setXiabantime_am(String xiabantime_am) {
                this.xiabantime_am = xiabantime_am;
            }

            public int getXiaban_am() {
                return xiaban_am;
            }

            public void setXiaban_am(int xiaban_am) {
                this.xiaban_am = xiaban_am;
            }

            public int getXbinfo_am() {
                return xbinfo_am;
            }

            public void setXbinfo_am(int xbinfo_am) {
                this.xbinfo_am = xbinfo_am;
            }
        }

        /**
         * Shaped like Work1Bean. Its ints default to 0 and its string defaults to null.
         */
        public static class Work3Bean implements Serializable{

            private int organ_id;
            private int work_pm;
            private String worktime_pm_end;
            private int wkinfo_pm;

            public int getOrgan_id() {
                return organ_id;
            }

            public void setOrgan_id(int organ_id) {
                this.organ_id = organ_id;
            }

            public String getWorktime_pm_end() {
                return worktime_pm_end;
            }

            public void setWorktime_pm_end(String worktime_pm_end) {
                this.worktime_pm_end = worktime_pm_end;
            }

            public int getWork_pm() {
                return work_pm;
            }

            public void setWork_pm(int work_pm) {
                this.work_pm = work_pm;
            }

            public int getWkinfo_pm() {
                return wkinfo_pm;
            }

            public void setWkinfo_pm(int wkinfo_pm) {
                this.wkinfo_pm = wkinfo_pm;
            }
        }

        /**
         * Shaped like Work2Bean, and it keeps its own organ_id apart from the other work beans.
         */
        public static class Work4Bean implements Serializable{

            private int organ_id;
            private int xiaban_pm;
            private String xiabantime_pm;
            private int xbinfo_pm;

            public int getOrgan_id() {
                return organ_id;
            }

            public void setOrgan_id(int organ_id) {
                this.organ_id = organ_id;
            }

            public String getXiabantime_pm() {
                return xiabantime_pm;
            }

            public void setXiabantime_pm(String xiabantime_pm) {
                this.xiabantime_pm = xiabantime_pm;
            }

            public int getXiaban_pm() {
                return xiaban_pm;
            }

            public void setXiaban_pm(int xiaban_pm) {
                this.xiaban_pm = xiaban_pm;
            }

            public int getXbinfo_pm() {
                return xbinfo_pm;
            }

            public void setXbinfo_pm(int xbinfo_pm) {
                this.xbinfo_pm = xbinfo_pm;
            }
        }
    }
}
