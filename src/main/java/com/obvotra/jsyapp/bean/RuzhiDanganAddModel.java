/*
 * Holds one person's record as twenty-four string fields, grouped by the field comments into the
 * person's own details, family contacts and further dates and ids. Each field has a getter and
 * setter that store and return the value as given, and toString renders all twenty-four in
 * declaration order. No field is parsed or validated: dates such as shengri and ruzhi_date and
 * phone fields such as mobile1 stay whatever text the caller sets.
 */
package com.obvotra.jsyapp.bean;

/**
 * No field has an initialiser, so every getter returns null until its setter runs; this differs
 * from PostUpdatergxxByidModel, whose shared fields start as empty strings.
 */
public class RuzhiDanganAddModel {

    /**
     * 人员档案字段
     * user_id */
    private String user_id;

    /**str	姓名*/
    private String xingming;

    /**str	性别*/
    private String sex;
    /**str	生日*/
    private String shengri;


    /**str	学历*/
    private String xueli;

    /**str	政治面貌*/
    private String zhengzhi;

    /**str	电话*/
    private String mobile1;

    /**str	家庭住址*/
    private String address;

/**
 *
 * 家庭关系
 *
 * */
    /**str	父亲姓名*/
    private String funame;

    /**str	父亲工作*/
    private String fugongzuo;

    /**str	父亲手机号*/
    private String fumobile;

    /**str	母亲姓名*/
    private String muname;

    /**str	母亲工作*/
    private String mugongzuo;

    /**str	母亲手机号*/
    private String mumobile;

    /**str	配偶姓名*/
    private String peiname;

    /**str	配偶工作*/
    private String peigongzuo;

    /**str	配偶手机号*/
    private String peimobile;



    /**str	民族*/
    private String minzu;

    /**str	入职日期*/
    private String ruzhi_date;

    /**str	入党日期*/
    private String rudang_time;

    /**str	转正时间*/
    private String zhuan_time;

    /**str	个人简介*/
    private String geren_intro;

    /**str	公司id*/
    private String organ_id;

    /**str	人员编号*/
    private String user_cenid;


    /**
     * The user_cenid accessors come first though the field is declared last; the placement does
     * not affect behaviour.
     */
    public String getUser_cenid() {
        return user_cenid;
    }

    public void setUser_cenid(String user_cenid) {
        this.user_cenid = user_cenid;
    }

    /**
     * user_id and user_cenid are separate fields, so setting one leaves the other unchanged;
     * callers needing both must set both.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * shengri is stored as raw text with no date parsing, so any format, or an empty string, is
     * accepted unchanged.
     */
    public String getShengri() {
        return shengri;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getXueli() {
        return xueli;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public String getZhengzhi() {
        return zhengzhi;
    }

    public void setZhengzhi(String zhengzhi) {
        this.zhengzhi = zhengzhi;
    }

    /**
     * mobile1 is a single string; nothing checks its length or digits.
     */
    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The nine family fields, funame through peimobile, are independent; setting a name neither
     * requires nor fills its matching work or phone field.
     */
    public String getFuname() {
        return funame;
    }

    public void setFuname(String funame) {
        this.funame = funame;
    }

    public String getFugongzuo() {
        return fugongzuo;
    }

    public void setFugongzuo(String fugongzuo) {
        this.fugongzuo = fugongzuo;
    }

    public String getFumobile() {
        return fumobile;
    }

    public void setFumobile(String fumobile) {
        this.fumobile = fumobile;
    }

    public String getMuname() {
        return muname;
    }

    public void setMuname(String muname) {
        this.muname = muname;
    }

    public String getMugongzuo() {
        return mugongzuo;
    }

    public void setMugongzuo(String mugongzuo) {
        this.mugongzuo = mugongzuo;
    }

    public String getMumobile() {
        return mumobile;
    }

    public void setMumobile(String mumobile) {
        this.mumobile = mumobile;
    }

    public String getPeiname() {
        return peiname;
    }

    public void setPeiname(String peiname) {
        this.peiname = peiname;
    }

    public String getPeigongzuo() {
        return peigongzuo;
    }

    public void setPeigongzuo(String peigongzuo) {
        this.peigongzuo = peigongzuo;
    }

    public String getPeimobile() {
        return peimobile;
    }

    public void setPeimobile(String peimobile) {
        this.peimobile = peimobile;
    }

    public String getMinzu() {
        return minzu;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    /**
     * ruzhi_date, rudang_time and zhuan_time are also plain strings, so ordering them as dates
     * needs parsing by the caller.
     */
    public String getRuzhi_date() {
        return ruzhi_date;
    }

    public void setRuzhi_date(String ruzhi_date) {
        this.ruzhi_date = ruzhi_date;
    }

    public String getRudang_time() {
        return rudang_time;
    }

    public void setRudang_time(String rudang_time) {
        this.rudang_time = rudang_time;
    }

    public String getZhuan_time() {
        return zhuan_time;
    }

    public void setZhuan_time(String zhuan_time) {
        this.zhuan_time = zhuan_time;
    }

    public String getGeren_intro() {
        return geren_intro;
    }

    public void setGeren_intro(String geren_intro) {
        this.geren_intro = geren_intro;
    }

    /**
     * organ_id is text like the rest, so a numeric id must be converted to a String before
     * setOrgan_id.
     */
    public String getOrgan_id() {
        return organ_id;
    }

    public void setOrgan_id(String organ_id) {
        this.organ_id = organ_id;
    }

    /**
     * Nulls appear as the text null, so a record with only sex set to M starts
     * RuzhiDanganAddModel{user_id='null', xingming='null', sex='M' and shows null for every other
     * field. The output includes all fields, the contact and address fields among them, so
     * whatever reads it sees the full record.
     */
    @Override
    public String toString() {
        return "RuzhiDanganAddModel{" +
                "user_id='" + user_id + '\'' +
                ", xingming='" + xingming + '\'' +
                ", sex='" + sex + '\'' +
                ", shengri='" + shengri + '\'' +
                ", xueli='" + xueli + '\'' +
                ", zhengzhi='" + zhengzhi + '\'' +
                ", mobile1='" + mobile1 + '\'' +
                ", address='" + address + '\'' +
                ", funame='" + funame + '\'' +
                ", fugongzuo='" + fugongzuo + '\'' +
                ", fumobile='" + fumobile + '\'' +
                ", muname='" + muname + '\'' +
                ", mugongzuo='" + mugongzuo + '\'' +
                ", mumobile='" + mumobile + '\'' +
                ", peiname='" + peiname + '\'' +
                ", peigongzuo='" + peigongzuo + '\'' +
                ", peimobile='" + peimobile + '\'' +
                ", minzu='" + minzu + '\'' +
                ", ruzhi_date='" + ruzhi_date + '\'' +
                ", rudang_time='" + rudang_time + '\'' +
                ", zhuan_time='" + zhuan_time + '\'' +
                ", geren_intro='" + geren_intro + '\'' +
                ", organ_id='" + organ_id + '\'' +
                ", user_cenid='" + user_cenid + '\'' +
                '}';
    }
}
