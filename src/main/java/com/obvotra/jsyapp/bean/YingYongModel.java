/*
 * Models one app entry as a text label, an alias token, an icon and two optional strings, and
 * builds fixed lists of such entries through static factories. Each factory creates a new
 * ArrayList of new instances on every call, so a caller can change what it gets back without
 * affecting later calls. Every factory uses the three-argument constructor, so chaourl and is_chao
 * are null in every entry they return. In each list, the order of the adds is the order of the
 * entries.
 */
package com.obvotra.jsyapp.bean;

import com.obvotra.jsyapp.R;

import java.util.ArrayList;
import java.util.List;

public class YingYongModel {

    private String app_name;
    private String app_alias;
    /**
     * Typed as Object, so the setter accepts any value. The factories pass int resource ids, which
     * Java autoboxes to Integer, so a reader has to cast or unbox before using it as an id.
     */
    private Object icon;   //R.mipmap.xxx

    private String chaourl;

    private String is_chao;


    /**
     * This is the only constructor that fills chaourl and is_chao.
     */
    public YingYongModel(String app_name, String app_alias, Object icon, String chaourl, String is_chao) {
        this.app_name = app_name;
        this.app_alias = app_alias;
        this.icon = icon;
        this.chaourl = chaourl;
        this.is_chao = is_chao;
    }

    /**
     * Leaves chaourl and is_chao null. toString then prints them as chaourl='null' and
     * is_chao='null'.
     */
    public YingYongModel(String app_name, String app_alias, Object icon) {
        this.app_name = app_name;
        this.app_alias = app_alias;
        this.icon = icon;
    }

    public String getIs_chao() {
        return is_chao;
    }

    public void setIs_chao(String is_chao) {
        this.is_chao = is_chao;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_alias() {
        return app_alias;
    }

    public void setApp_alias(String app_alias) {
        this.app_alias = app_alias;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public String getChaourl() {
        return chaourl;
    }

    public void setChaourl(String chaourl) {
        this.chaourl = chaourl;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but icon is printed bare, so a factory entry
        // shows its icon as the boxed integer id.
        return "YingYongModel{" +
                "app_name='" + app_name + '\'' +
                ", app_alias='" + app_alias + '\'' +
                ", icon=" + icon +
                ", chaourl='" + chaourl + '\'' +
                ", is_chao='" + is_chao + '\'' +
                '}';
    }


    public static List<YingYongModel> getPersonalData() {
        // Six entries. getTestPersonalData repeats the last four of them in the same order.
        List<YingYongModel> personalBeans = new ArrayList<>();
        personalBeans.add(new YingYongModel("打卡", "da_ka_new", R.mipmap.ic_daka_p_gzt));
        personalBeans.add(new YingYongModel("报销", "app_bz", R.mipmap.ic_bao_xiao));
        personalBeans.add(new YingYongModel("OA", "oa", R.mipmap.ic_oa_p_gzt));
        personalBeans.add(new YingYongModel("智慧党建", "wisdom_party_building", R.mipmap.ic_wisdom_party_building));
        personalBeans.add(new YingYongModel("资料库", "database", R.mipmap.ic_database));
        personalBeans.add(new YingYongModel("工资条", "payslip", R.mipmap.ic_payslip));

        return personalBeans;
    }

    public static List<YingYongModel> getOAData() {
        List<YingYongModel> moduleBeans = new ArrayList<>();
        moduleBeans.add(new YingYongModel("外出申请", "wai_chu_sq", R.mipmap.ic_waichu_sq));
        moduleBeans.add(new YingYongModel("盖章申请", "gai_zang_sq", R.mipmap.ic_rw_gz));
        moduleBeans.add(new YingYongModel("请假", "qing_jia", R.mipmap.ic_rw_qj));
        moduleBeans.add(new YingYongModel("用车申请", "yong_che_sq", R.mipmap.ic_yongche_sq));
        moduleBeans.add(new YingYongModel("加油申请", "jia_you_sq", R.mipmap.ic_jiayou_sq));
        moduleBeans.add(new YingYongModel("离职申请", "li_zhi_sq", R.mipmap.ic_oa_lizhi));
        return moduleBeans;
    }



    public static List<YingYongModel> getXzManageData() {
        List<YingYongModel> xzManageBeans = new ArrayList<>();
        // Reuses the icons of the yong_che_sq and jia_you_sq entries from getOAData under
        // different aliases, so only the alias tells these entries apart from those.
        xzManageBeans.add(new YingYongModel("用车设置", "xz_manage_yc", R.mipmap.ic_yongche_sq));
        xzManageBeans.add(new YingYongModel("加油设置", "xz_manage_jy", R.mipmap.ic_jiayou_sq));
        return xzManageBeans;
    }

    /** The member-card screen's tiles: the two aliases HfwHuiyuankaActivity routes. */
    public static List<YingYongModel> getHuiYuanKaData() {
        List<YingYongModel> huiYuanKaBeans = new ArrayList<>();
        // The icon here is also used by the my_grda entry in getMyToolsData.
        huiYuanKaBeans.add(new YingYongModel("会员管理", "huiyuan_manager", R.mipmap.ic_my_grda));
        huiYuanKaBeans.add(new YingYongModel("制卡", "zhika", R.mipmap.ic_huiyuanka_lan_bg));
        return huiYuanKaBeans;
    }

    public static List<YingYongModel> getFuwuDetailShareData() {
        List<YingYongModel> shareBeans = new ArrayList<>();
        // A one-entry list holding the same label, alias and icon as the last entry of
        // getRecruitListShareData.
        shareBeans.add(new YingYongModel("删除", "del_share", R.mipmap.ic_del_share));
        return shareBeans;
    }

    /** The service post's share targets: the three aliases HfwfuwufabudetailActivity handles. */
    public static List<YingYongModel> getRecruitListShareData() {
        List<YingYongModel> shareBeans = new ArrayList<>();
        shareBeans.add(new YingYongModel("微信", "wx_share", R.mipmap.ic_wx_share));
        shareBeans.add(new YingYongModel("朋友圈", "wx_pengyouquan_share", R.mipmap.ic_pengyouquan_share));
        shareBeans.add(new YingYongModel("删除", "del_share", R.mipmap.ic_del_share));
        return shareBeans;
    }

    public static List<YingYongModel> getDatabase(){
        List<YingYongModel> database = new ArrayList<>();
        // Five entries. The personnel_contract label here matches the label of my_rsht in
        // getMyToolsData.
        database.add(new YingYongModel("个人档案","personal_file",R.mipmap.ic_personal_file));
        database.add(new YingYongModel("人事合同","personnel_contract",R.mipmap.ic_personnel_contract));
        database.add(new YingYongModel("岗位职责","job_responsibilities",R.mipmap.ic_job_responsibilities));
        database.add(new YingYongModel("规章制度","rules_and_regulations",R.mipmap.ic_rules_and_regulations));
        database.add(new YingYongModel("工作流程","workflow",R.mipmap.ic_workflow));
        return database;
    }

    public static List<YingYongModel> getMyToolsData(){
        List<YingYongModel> myTools = new ArrayList<>();
        myTools.add(new YingYongModel("我的档案","my_grda",R.mipmap.ic_my_grda));
        // Shares its label with personnel_contract in getDatabase, so code that needs to separate
        // the two must compare aliases, not labels.
        myTools.add(new YingYongModel("人事合同","my_rsht",R.mipmap.ic_my_rsht));
        myTools.add(new YingYongModel("手签字","my_sqz",R.mipmap.ic_my_qz));
        myTools.add(new YingYongModel("隐私政策","my_yszc",R.mipmap.ic_my_yszc));
        myTools.add(new YingYongModel("用户协议","my_yhxy",R.mipmap.ic_my_yhxy));
        myTools.add(new YingYongModel("设置","my_sz",R.mipmap.ic_my_set));
        return myTools;
    }
    /**
     * 与 getPersonalData 相同，但去掉部分应用
     */
    public static List<YingYongModel> getTestPersonalData() {
        // Leaves out the first two entries of getPersonalData, da_ka_new and app_bz. The other
        // four keep their labels, aliases, icons and order.
        List<YingYongModel> personalBeans = new ArrayList<>();
        personalBeans.add(new YingYongModel("OA", "oa", R.mipmap.ic_oa_p_gzt));
        personalBeans.add(new YingYongModel("智慧党建", "wisdom_party_building", R.mipmap.ic_wisdom_party_building));
        personalBeans.add(new YingYongModel("资料库", "database", R.mipmap.ic_database));
        personalBeans.add(new YingYongModel("工资条", "payslip", R.mipmap.ic_payslip));

        return personalBeans;
    }

}
