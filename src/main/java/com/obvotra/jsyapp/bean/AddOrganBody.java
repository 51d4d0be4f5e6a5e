package com.obvotra.jsyapp.bean;

public class AddOrganBody {

    private String organ_name;
    private String area_id;
    private String address;
    private String kefu_tel;
    private String yewu_tel;
    private String zhaopin_tel;
    private String xinyongdaimahao;
    private String faren_name;
    private String faren_tel;
    private String faren_idcard;
    private String user_cenid;

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setKefu_tel(String kefu_tel) {
        this.kefu_tel = kefu_tel;
    }

    public void setYewu_tel(String yewu_tel) {
        this.yewu_tel = yewu_tel;
    }

    public void setZhaopin_tel(String zhaopin_tel) {
        this.zhaopin_tel = zhaopin_tel;
    }

    public void setXinyongdaimahao(String xinyongdaimahao) {
        this.xinyongdaimahao = xinyongdaimahao;
    }

    public void setFaren_name(String faren_name) {
        this.faren_name = faren_name;
    }

    public void setFaren_tel(String faren_tel) {
        this.faren_tel = faren_tel;
    }

    public void setFaren_idcard(String faren_idcard) {
        this.faren_idcard = faren_idcard;
    }

    public void setUser_cenid(String user_cenid) {
        this.user_cenid = user_cenid;
    }
}
