/*
 * Pairs a card type code with its display label. The static list supplies the three known codes,
 * "2", "3" and "4", in that order.
 */
package com.obvotra.jsyapp.bean;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiyuankaTypeBean {

    private String type;
    private String miaosu;

    private String huiyuanka_id;
    private String huiyuan_id;

    public String getHuiyuanka_id() {
        return huiyuanka_id;
    }

    public void setHuiyuanka_id(String huiyuanka_id) {
        this.huiyuanka_id = huiyuanka_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHuiyuan_id() {
        return huiyuan_id;
    }

    public void setHuiyuan_id(String huiyuan_id) {
        this.huiyuan_id = huiyuan_id;
    }

    public String getMiaosu() {
        return miaosu;
    }

    public void setMiaosu(String miaosu) {
        this.miaosu = miaosu;
    }

    /**
     * Sets only type and miaosu; huiyuanka_id and huiyuan_id remain null until their setters are
     * called.
     */
    public HfwHuiyuankaTypeBean(String type, String miaosu) {
        this.type = type;
        this.miaosu = miaosu;
    }


    /**
     * Builds a new list on every call, so a caller can change its copy without affecting other
     * callers. Index 0 always holds "2", index 1 "3" and index 2 "4".
     */
    public static List<HfwHuiyuankaTypeBean> getHuiYUanKaTypeList() {
        List<HfwHuiyuankaTypeBean> typeList = new ArrayList<>();
        typeList.add(new HfwHuiyuankaTypeBean("2", "储值卡"));
        typeList.add(new HfwHuiyuankaTypeBean("3", "积分卡"));
        typeList.add(new HfwHuiyuankaTypeBean("4", "计次卡"));
        return typeList;
    }
}
