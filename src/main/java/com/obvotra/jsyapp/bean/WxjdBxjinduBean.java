/*
 * Models a response carrying a service type and an ordered list of steps. Each step has a number,
 * title, time, phone, phone title and statue value, all as text. Two static methods build fresh
 * step templates: one with five steps numbered 0 to 4 and one with four numbered 0 to 3. Every
 * template step starts with empty time and phone fields and statue "0".
 */
package com.obvotra.jsyapp.bean;

import java.util.ArrayList;
import java.util.List;

public class WxjdBxjinduBean {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public static class DataBean {

        private String service_type;
        /**
         * Apart from each step's own step text, the position in this list is the only ordering
         * information. Null until set.
         */
        private List<StepListBean> step_list;

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public List<StepListBean> getStep_list() {
            return step_list;
        }

        public void setStep_list(List<StepListBean> step_list) {
            this.step_list = step_list;
        }

        /**
         * Its only constructor takes all six values, so there is no no-argument constructor and
         * every instance is built with every field given.
         */
        public static class StepListBean {

            private String step;
            private String step_title;
            private String create_time;
            private String tel;
            private String tel_title;
            private String statue;

            /**
             * Arguments come in the order step, step_title, create_time, tel, tel_title, statue.
             * Swapping two of them still compiles, so the order has to be kept by hand.
             */
            public StepListBean(String step, String step_title, String create_time, String tel, String tel_title, String statue) {
                this.step = step;
                this.step_title = step_title;
                this.create_time = create_time;
                this.tel = tel;
                this.tel_title = tel_title;
                this.statue = statue;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public String getStep_title() {
                return step_title;
            }

            public void setStep_title(String step_title) {
                this.step_title = step_title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getTel_title() {
                return tel_title;
            }

            public void setTel_title(String tel_title) {
                this.tel_title = tel_title;
            }

            public String getStatue() {
                return statue;
            }

            public void setStatue(String statue) {
                this.statue = statue;
            }
        }
    }

    /**
     * Returns a new ArrayList on every call, so callers may edit the steps or the list without
     * changing later results. Each of the five step values, "0" to "4", matches its list index.
     */
    public static List<DataBean.StepListBean> getFanganList() {
        List<DataBean.StepListBean> Fangan_List = new ArrayList<>();
        Fangan_List.add(new DataBean.StepListBean("0", "报修", "", "", "", "0"));
        Fangan_List.add(new DataBean.StepListBean("1", "维修接单", "", "", "", "0"));
        Fangan_List.add(new DataBean.StepListBean("2", "填写维修方案", "", "", "", "0"));
        Fangan_List.add(new DataBean.StepListBean("3", "审核维修方案", "", "", "", "0"));
        Fangan_List.add(new DataBean.StepListBean("4", "维修完成", "", "", "", "0"));
        return Fangan_List;
    }

    /**
     * Four steps instead of five. The third entry's title differs from getFanganList's third, so a
     * step value alone does not identify a title across the two lists. For example, step "3" is
     * the fourth entry in both lists but is titled differently.
     */
    public static List<DataBean.StepListBean> getTiaosiList() {
        List<DataBean.StepListBean> Diaoshi_List = new ArrayList<>();
        Diaoshi_List.add(new DataBean.StepListBean("0", "报修", "", "", "", "0"));
        Diaoshi_List.add(new DataBean.StepListBean("1", "维修接单", "", "", "", "0"));
        Diaoshi_List.add(new DataBean.StepListBean("2", "调试", "", "", "", "0"));
        Diaoshi_List.add(new DataBean.StepListBean("3", "维修完成", "", "", "", "0"));
        return Diaoshi_List;
    }
}
