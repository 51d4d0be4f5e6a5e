/*
 * Request body for topping up a card. It holds the card type, the related ids, a creation time, a
 * sign value and an organ id, all as strings and all stored exactly as set. toString prints every
 * field, including sign.
 */
package com.obvotra.jsyapp.bean;

/**
 * 会员卡充值Body
 */
public class HuiYuanKaChongZhiBody {

    // 会员卡类型：2=储值卡，3=积分卡，4=计次卡
    private String type;
    private String huiyuanka_id;
    private String user_id;
    /**
     * Identifies which detail entry of the card is involved. Nothing here checks that it belongs
     * to huiyuanka_id.
     */
    private String kadetail_id;
    /**
     * Stored as text; this class does not fill it in, so it stays null unless the caller sets it.
     */
    private String create_time;
    /**
     * Stored as given; nothing in this class computes or checks it.
     */
    private String sign;
    private String organ_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHuiyuanka_id() {
        return huiyuanka_id;
    }

    public void setHuiyuanka_id(String huiyuanka_id) {
        this.huiyuanka_id = huiyuanka_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getKadetail_id() {
        return kadetail_id;
    }

    public void setKadetail_id(String kadetail_id) {
        this.kadetail_id = kadetail_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    /**
     * Prints all seven fields in declaration order, with any unset field shown as null.
     */
    @Override
    public String toString() {
        return "HuiYuanKaChongZhiBody{" +
                "type='" + type + '\'' +
                ", huiyuanka_id='" + huiyuanka_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", kadetail_id='" + kadetail_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", sign='" + sign + '\'' +
                ", organ_id='" + organ_id + '\'' +
                '}';
    }
}
