/*
 * Holds one resume response: data carries a tel, a base_info object and three lists, work, edu and
 * cer. Callers read base_info for single fields and loop over each list for repeated entries. Any
 * part that was absent reads as null, so each must be checked before use. Time fields inside the
 * lists are int, while base_info keeps birthday and work_year as text, so the two kinds need
 * different handling.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class HfwRecruitSeeResumeModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        /**
         * A single object rather than a list, so it is null when absent, and every getter call on
         * it needs a null check first.
         */
        private BaseInfoBean base_info;
        private List<WorkBean> work;
        private List<EduBean> edu;
        private List<CerBean> cer;

        public String getTel() {
            return tel;
        }

        public BaseInfoBean getBase_info() {
            return base_info;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public List<EduBean> getEdu() {
            return edu;
        }

        public List<CerBean> getCer() {
            return cer;
        }

        public static class BaseInfoBean {
            private String true_name;
            private String sex;
            private String birthday;
            private String h_education;
            private String work_year;
            private String position;
            /**
             * salary is text, so ranges or currency marks stay as sent, and numeric use needs
             * parsing.
             */
            private String salary;
            private String describe_myself;
            private String skill;
            private String sp_describe;

            public String getTrue_name() {
                return true_name;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getH_education() {
                return h_education;
            }

            public String getWork_year() {
                return work_year;
            }

            public String getPosition() {
                return position;
            }

            public String getSalary() {
                return salary;
            }

            public String getDescribe_myself() {
                return describe_myself;
            }

            public String getSkill() {
                return skill;
            }

            public String getSp_describe() {
                return sp_describe;
            }
        }

        public static class WorkBean {
            private String company;
            private String position;
            /**
             * time_s and time_e are int, so absent values read as 0. Nothing checks that time_s is
             * not after time_e, and a value above 2147483647 cannot be held.
             */
            private int time_s;
            private int time_e;
            private String work_describe;

            public String getCompany() {
                return company;
            }

            public String getPosition() {
                return position;
            }

            public int getTime_s() {
                return time_s;
            }

            public int getTime_e() {
                return time_e;
            }

            public String getWork_describe() {
                return work_describe;
            }
        }

        public static class EduBean {
            private String school_name;
            private String zhuanye_name;
            /**
             * This is an int like the work times, so a missing end reads as 0, which callers must
             * tell apart from a real value.
             */
            private int edu_end_time;
            private String content;

            public String getSchool_name() {
                return school_name;
            }

            public String getZhuanye_name() {
                return zhuanye_name;
            }

            public int getEdu_end_time() {
                return edu_end_time;
            }

            public String getContent() {
                return content;
            }
        }

        public static class CerBean {
            private String cer_name;
            /**
             * An int, so an absent value reads as 0, while cer_name reads as null when absent.
             */
            private int cer_time;

            public String getCer_name() {
                return cer_name;
            }

            public int getCer_time() {
                return cer_time;
            }
        }
    }
}
