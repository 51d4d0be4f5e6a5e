/*
 * Request body holding a card type, several ids, two counts and a note, all as strings. toString
 * prints every field, which helps when logging a request.
 */
package com.obvotra.jsyapp.bean;

public class HfwHuiYuanManagerXfBody {
    // 会员卡类型：2=储值卡，3=积分卡，4=计次卡
    private String type;
    private String huiyuanka_id;
    private String user_id;
    /**
     * A count kept as text; nothing here checks that it is numeric or positive.
     */
    private String xiaofeicount;
    private String organ_id;
    private String huiyuan_id;
    /**
     * Stored separately from xiaofeicount; this class never relates the two.
     */
    private String dikoucount;
    /**
     * Free text, accepted as given.
     */
    private String beizhu;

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

    public String getXiaofeicount() {
        return xiaofeicount;
    }

    public void setXiaofeicount(String xiaofeicount) {
        this.xiaofeicount = xiaofeicount;
    }

    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    public String getHuiyuan_id() {
        return huiyuan_id;
    }

    public void setHuiyuan_id(String huiyuan_id) {
        this.huiyuan_id = huiyuan_id;
    }

    public String getDikoucount() {
        return dikoucount;
    }

    public void setDikoucount(String dikoucount) {
        this.dikoucount = dikoucount;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    /**
     * Lists all eight fields in declaration order, and Java string concatenation prints any unset
     * field as null.
     */
    @Override
    public String toString() {
        return "HfwHuiYuanManagerXfBody{" +
                "type='" + type + '\'' +
                ", huiyuanka_id='" + huiyuanka_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", xiaofeicount='" + xiaofeicount + '\'' +
                ", organ_id='" + organ_id + '\'' +
                ", huiyuan_id='" + huiyuan_id + '\'' +
                ", dikoucount='" + dikoucount + '\'' +
                ", beizhu='" + beizhu + '\'' +
                '}';
    }
}
