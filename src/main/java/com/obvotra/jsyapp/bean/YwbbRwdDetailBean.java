/*
 * Holds a record made of a code, a message and one data object. The data object carries a list of
 * related products and a wrapper holding per-user rows. Every member is a plain field with a
 * getter and a setter and no checks, so null or unset values pass through unchanged. Most fields
 * are Strings. The int ones (shangxian_time here, and start_time, end_time and over_time in
 * ListDTO) read 0 when never set, which can't be told apart from a real zero. Only DataDTO
 * overrides toString.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

/**
 * Top-level holder. code and msg are stored as given, and data stays null until setData is called,
 * so callers need a null check before reaching into it.
 */
public class YwbbRwdDetailBean {

    private String code;
    private String msg;
    private DataDTO data;

    /**
     * Returned as a String, so comparing it against an expected value needs equals, not ==, which
     * only compares references.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Reads the msg field through an accessor pair named getSg/setSg. Anything that finds bean
     * properties from accessor names sees a property called sg, not msg.
     */
    public String getSg() {
        return msg;
    }

    /**
     * Stores the argument into msg as is, null included.
     */
    public void setSg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The data record. It is a flat mix of ids, statuses, times and user names, plus one list of
     * RelationCplistDTO and one UserlistDTO.
     */
    public static class DataDTO {

        private String sub_id;
        private String sub_ordernum;
        private String chanpin_name2;
        private String sub_type;
        private String chanpin_name;
        private String username;
        private String banben;//版本
        private String sub_detail;
        private String relation_cp;
        private String sjrw_status;
        private String yfrw_status;
        private String shangxian_status;
        private String start_time;//开始时间
        private String end_time;//结束时间
        private String organ_id;
        private String qxcheckuser;
        private String leaderuser;
        private String yanqi_time;//延期时间
        private String yanqi_reason;//延期原因
        /**
         * The only int field in DataDTO, so it reads 0 when unset. start_time and end_time above
         * are Strings here, while fields with the same names inside ListDTO are ints.
         */
        private int shangxian_time;
        /**
         * Kept as a String with no set of allowed values checked. ListDTO has its own status field
         * of the same type.
         */
        private String status;
        /**
         * Same name and String type as the is_chao field of YingYongModel.
         */
        private String is_chao;

        /**
         * Null until set, so iterating it without a null check throws NullPointerException on a
         * record where it was never filled.
         */
        private List<RelationCplistDTO> relation_cplist;

        /**
         * One UserlistDTO object, which itself holds the row list and a count.
         */
        private UserlistDTO userlist;

        public String getIs_chao() {
            return is_chao;
        }

        public void setIs_chao(String is_chao) {
            this.is_chao = is_chao;
        }

        /**
         * Returns 0 whenever the value was never set.
         */
        public int getShangxian_time() {
            return shangxian_time;
        }

        public void setShangxian_time(int shangxian_time) {
            this.shangxian_time = shangxian_time;
        }

        public String getShangxian_status() {
            return shangxian_status;
        }

        public void setShangxian_status(String shangxian_status) {
            this.shangxian_status = shangxian_status;
        }

        public String getYfrw_status() {
            return yfrw_status;
        }

        public void setYfrw_status(String yfrw_status) {
            this.yfrw_status = yfrw_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYanqi_time() {
            return yanqi_time;
        }

        public void setYanqi_time(String yanqi_time) {
            this.yanqi_time = yanqi_time;
        }

        public String getYanqi_reason() {
            return yanqi_reason;
        }

        public void setYanqi_reason(String yanqi_reason) {
            this.yanqi_reason = yanqi_reason;
        }

        public String getSub_id() {
            return sub_id;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        public String getSub_ordernum() {
            return sub_ordernum;
        }

        public void setSub_ordernum(String sub_ordernum) {
            this.sub_ordernum = sub_ordernum;
        }

        public String getChanpin_name2() {
            return chanpin_name2;
        }

        public void setChanpin_name2(String chanpin_name2) {
            this.chanpin_name2 = chanpin_name2;
        }

        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        public String getChanpin_name() {
            return chanpin_name;
        }

        public void setChanpin_name(String chanpin_name) {
            this.chanpin_name = chanpin_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBanben() {
            return banben;
        }

        public void setBanben(String banben) {
            this.banben = banben;
        }

        public String getSub_detail() {
            return sub_detail;
        }

        public void setSub_detail(String sub_detail) {
            this.sub_detail = sub_detail;
        }

        public String getRelation_cp() {
            return relation_cp;
        }

        public void setRelation_cp(String relation_cp) {
            this.relation_cp = relation_cp;
        }

        public String getSjrw_status() {
            return sjrw_status;
        }

        public void setSjrw_status(String sjrw_status) {
            this.sjrw_status = sjrw_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(String organ_id) {
            this.organ_id = organ_id;
        }

        public String getQxcheckuser() {
            return qxcheckuser;
        }

        public void setQxcheckuser(String qxcheckuser) {
            this.qxcheckuser = qxcheckuser;
        }

        public String getLeaderuser() {
            return leaderuser;
        }

        public void setLeaderuser(String leaderuser) {
            this.leaderuser = leaderuser;
        }

        public List<RelationCplistDTO> getRelation_cplist() {
            return relation_cplist;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getRelation_cplist.
         */
        public void setRelation_cplist(List<RelationCplistDTO> relation_cplist) {
            this.relation_cplist = relation_cplist;
        }

        public UserlistDTO getUserlist() {
            return userlist;
        }

        public void setUserlist(UserlistDTO userlist) {
            this.userlist = userlist;
        }

        @Override
        public String toString() {
            // Unset String fields print as 'null' inside quotes and shangxian_time prints 0.
            // Neither RelationCplistDTO nor UserlistDTO overrides toString, so those parts print
            // as a class name and hash code, not their fields.
            return "DataDTO{" +
                    "sub_id='" + sub_id + '\'' +
                    ", sub_ordernum='" + sub_ordernum + '\'' +
                    ", chanpin_name2='" + chanpin_name2 + '\'' +
                    ", sub_type='" + sub_type + '\'' +
                    ", chanpin_name='" + chanpin_name + '\'' +
                    ", username='" + username + '\'' +
                    ", banben='" + banben + '\'' +
                    ", sub_detail='" + sub_detail + '\'' +
                    ", relation_cp='" + relation_cp + '\'' +
                    ", sjrw_status='" + sjrw_status + '\'' +
                    ", yfrw_status='" + yfrw_status + '\'' +
                    ", shangxian_status='" + shangxian_status + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", organ_id='" + organ_id + '\'' +
                    ", qxcheckuser='" + qxcheckuser + '\'' +
                    ", leaderuser='" + leaderuser + '\'' +
                    ", yanqi_time='" + yanqi_time + '\'' +
                    ", yanqi_reason='" + yanqi_reason + '\'' +
                    ", shangxian_time=" + shangxian_time +
                    ", status='" + status + '\'' +
                    ", is_chao='" + is_chao + '\'' +
                    ", relation_cplist=" + relation_cplist +
                    ", userlist=" + userlist +
                    '}';
        }

        /**
         * Pairs a count with the row list. count is a String and is never checked against
         * list.size(), so the two can disagree.
         */
        public static class UserlistDTO {

            private String count;
            /**
             * Null until set, like relation_cplist. An empty list and a missing one are different
             * states here.
             */
            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * One row per user. It holds its own status, type and delay fields, separate from the
             * DataDTO fields with the same names, and its time fields are ints.
             */
            public static class ListDTO {

                private String user_id;

                private String username;

                private String daytime;

                /**
                 * An int here, unlike DataDTO.start_time, which is a String. It is 0 when unset,
                 * and the same holds for end_time below.
                 */
                private int start_time;

                private int end_time;

                /**
                 * Also a String on DataDTO, so a row's value and the record's value can be
                 * compared directly as text.
                 */
                private String yanqi_time;//延期时间

                private String yanqi_reason;//延期原因

                /**
                 * int, so a row without this value reads 0.
                 */
                private int over_time;

                private String status;

                /**
                 * Kept as a String, so any arithmetic on it needs parsing first, and a non-numeric
                 * value fails only at that point.
                 */
                private String jiangjin;

                private String type;

                /**
                 * Also a String with no parsing or checks, stored alongside jiangjin as given.
                 */
                private String dayjingjin;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getDaytime() {
                    return daytime;
                }

                public void setDaytime(String daytime) {
                    this.daytime = daytime;
                }

                public int getStart_time() {
                    return start_time;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public String getYanqi_time() {
                    return yanqi_time;
                }

                public void setYanqi_time(String yanqi_time) {
                    this.yanqi_time = yanqi_time;
                }

                public String getYanqi_reason() {
                    return yanqi_reason;
                }

                public void setYanqi_reason(String yanqi_reason) {
                    this.yanqi_reason = yanqi_reason;
                }

                public int getOver_time() {
                    return over_time;
                }

                public void setOver_time(int over_time) {
                    this.over_time = over_time;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getJiangjin() {
                    return jiangjin;
                }

                public void setJiangjin(String jiangjin) {
                    this.jiangjin = jiangjin;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getDayjingjin() {
                    return dayjingjin;
                }

                public void setDayjingjin(String dayjingjin) {
                    this.dayjingjin = dayjingjin;
                }
            }
        }

        /**
         * One related product: an int id plus the same two name fields that DataDTO carries
         * directly.
         */
        public static class RelationCplistDTO {

            /**
             * int, so an entry without an id reads 0, which can't be told apart from an actual id
             * of 0.
             */
            private int chanpin_id;
            private String chanpin_name;
            private String chanpin_name2;

            public int getChanpin_id() {
                return chanpin_id;
            }

            public void setChanpin_id(int chanpin_id) {
                this.chanpin_id = chanpin_id;
            }

            public String getChanpin_name() {
                return chanpin_name;
            }

            public void setChanpin_name(String chanpin_name) {
                this.chanpin_name = chanpin_name;
            }

            public String getChanpin_name2() {
                return chanpin_name2;
            }

            public void setChanpin_name2(String chanpin_name2) {
                this.chanpin_name2 = chanpin_name2;
            }
        }
    }
}
