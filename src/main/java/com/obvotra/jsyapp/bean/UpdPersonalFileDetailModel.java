/*
 * Models a response whose data part holds two snapshots of one record, a new one and an old one,
 * plus a creation time and a status. Each snapshot nests a dangan object with seventeen text
 * fields and a zhengzhimsg object with three. The new and old sides are built from separate nested
 * classes with identical field lists, so an object from one side cannot be assigned to the other,
 * and comparing them means reading field by field. Every field is a String or nested object with
 * no initializer, so anything never set reads back as null.
 */
package com.obvotra.jsyapp.bean;

/**
 * 更新个人档案时时间线详细
 */

public class UpdPersonalFileDetailModel {

    /**
     * Kept as text, so any test of its value compares strings.
     */
    private String code;
    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns msg. This pair and setSg are the only accessors for that field, so code looking for
     * getMsg or setMsg will not find them here.
     */
    public String getSg() {
        return msg;
    }

    public void setSg(String msg) {
        this.msg = msg;
    }

    /**
     * A chain such as getData().getNewcontent().getDangan() needs a null check at each step, since
     * any level may be unset.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference directly with no copy, so later changes made through another
     * reference to the same DataDTO show up here.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance, as new
     * UpdPersonalFileDetailModel.DataDTO().
     */
    public static class DataDTO {

        /**
         * newcontent and oldcontent are independent: either can be set or left null without the
         * other, and nothing here keeps them in step.
         */
        private NewcontentDTO newcontent;
        private OldcontentDTO oldcontent;
        /**
         * Held as a String with no date parsing or validation, so ordering entries by this value
         * requires the caller to parse it first.
         */
        private String create_time;
        /**
         * Text rather than a number or enum, so this class does not fix the set of values it can
         * take.
         */
        private String status;

        public OldcontentDTO getOldcontent() {
            return oldcontent;
        }

        public void setOldcontent(OldcontentDTO oldcontent) {
            this.oldcontent = oldcontent;
        }

        public NewcontentDTO getNewcontent() {
            return newcontent;
        }

        public void setNewcontent(NewcontentDTO newcontent) {
            this.newcontent = newcontent;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Holds the new values. Its two nested classes mirror those under OldcontentDTO field for
         * field but are distinct types.
         */
        public static class NewcontentDTO {

            private DanganDTO dangan;
            private ZhengzhimsgDTO zhengzhimsg;

            public DanganDTO getDangan() {
                return dangan;
            }

            public void setDangan(DanganDTO dangan) {
                this.dangan = dangan;
            }

            public ZhengzhimsgDTO getZhengzhimsg() {
                return zhengzhimsg;
            }

            public void setZhengzhimsg(ZhengzhimsgDTO zhengzhimsg) {
                this.zhengzhimsg = zhengzhimsg;
            }

            /**
             * Three text fields. The two ending in _time are plain Strings with no format enforced
             * here.
             */
            public static class ZhengzhimsgDTO {

                private String geren_intro;
                private String rudang_time;
                private String zhuan_time;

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
            }

            /**
             * Seventeen String fields, each with one getter and one setter and no other logic. A
             * field added here has to be added by hand to OldcontentDTO.DanganDTO as well if the
             * two sides are to stay comparable.
             */
            public static class DanganDTO {

                private String address;
                private String fugongzuo;
                private String fumobile;
                private String funame;
                private String minzu;
                private String mugongzuo;
                private String mumobile;
                private String muname;
                private String peigongzuo;
                private String peimobile;
                private String peiname;
                private String ruzhi_date;
                private String sex;
                private String shengri;
                private String xingming;
                private String xueli;
                private String zhengzhi;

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

                public String getShengri() {
                    return shengri;
                }

                public void setShengri(String shengri) {
                    this.shengri = shengri;
                }

                public String getMinzu() {
                    return minzu;
                }

                public void setMinzu(String minzu) {
                    this.minzu = minzu;
                }

                public String getXueli() {
                    return xueli;
                }

                public void setXueli(String xueli) {
                    this.xueli = xueli;
                }

                /**
                 * Returns the date exactly as stored text. Any date arithmetic needs the caller to
                 * parse it, and null means it was never set.
                 */
                public String getRuzhi_date() {
                    return ruzhi_date;
                }

                public void setRuzhi_date(String ruzhi_date) {
                    this.ruzhi_date = ruzhi_date;
                }

                public String getZhengzhi() {
                    return zhengzhi;
                }

                public void setZhengzhi(String zhengzhi) {
                    this.zhengzhi = zhengzhi;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                /**
                 * The fu, mu and pei prefixes each carry the same trio of name, gongzuo and mobile
                 * fields. The three groups are set and read independently, and nothing links them.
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
            }
        }

        /**
         * Mirror of NewcontentDTO for the old values. Because the classes are separate, a
         * NewcontentDTO.DanganDTO cannot be passed where an OldcontentDTO.DanganDTO is expected,
         * and copying values across means calling each setter in turn.
         */
        public static class OldcontentDTO {

            private DanganDTO dangan;
            private ZhengzhimsgDTO zhengzhimsg;

            public DanganDTO getDangan() {
                return dangan;
            }

            public void setDangan(DanganDTO dangan) {
                this.dangan = dangan;
            }

            public ZhengzhimsgDTO getZhengzhimsg() {
                return zhengzhimsg;
            }

            public void setZhengzhimsg(ZhengzhimsgDTO zhengzhimsg) {
                this.zhengzhimsg = zhengzhimsg;
            }

            /**
             * Same three fields as NewcontentDTO.ZhengzhimsgDTO. The two types share no supertype
             * besides Object, so comparing one from each side means calling the three getters
             * pairwise.
             */
            public static class ZhengzhimsgDTO {

                private String geren_intro;
                private String rudang_time;
                private String zhuan_time;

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
            }

            /**
             * Same seventeen fields and accessors as the new-side DanganDTO, with no code shared
             * between the two classes, so each edit to one field list must be repeated here.
             */
            public static class DanganDTO {

                private String address;
                private String fugongzuo;
                private String fumobile;
                private String funame;
                private String minzu;
                private String mugongzuo;
                private String mumobile;
                private String muname;
                private String peigongzuo;
                private String peimobile;
                private String peiname;
                private String ruzhi_date;
                private String sex;
                private String shengri;
                private String xingming;
                private String xueli;
                private String zhengzhi;

                public String getXingming() {
                    return xingming;
                }

                public void setXingming(String xingming) {
                    this.xingming = xingming;
                }

                /**
                 * For example, if the new-side dangan has sex set and the old-side dangan was
                 * never given one, getOldcontent().getDangan().getSex() returns null, not an empty
                 * string. A difference check needs to handle null on either side.
                 */
                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getShengri() {
                    return shengri;
                }

                public void setShengri(String shengri) {
                    this.shengri = shengri;
                }

                public String getMinzu() {
                    return minzu;
                }

                public void setMinzu(String minzu) {
                    this.minzu = minzu;
                }

                public String getXueli() {
                    return xueli;
                }

                public void setXueli(String xueli) {
                    this.xueli = xueli;
                }

                public String getRuzhi_date() {
                    return ruzhi_date;
                }

                public void setRuzhi_date(String ruzhi_date) {
                    this.ruzhi_date = ruzhi_date;
                }

                public String getZhengzhi() {
                    return zhengzhi;
                }

                public void setZhengzhi(String zhengzhi) {
                    this.zhengzhi = zhengzhi;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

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
            }
        }
    }
}
