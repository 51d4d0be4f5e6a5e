/*
 * One reply carrying three separate lists under data: kecheng, zhibu and geren, where each entry
 * has its own color string. KechengBean carries classify_id and ZhibuBean carries newpart_id,
 * while GerenBean has no id, only part_name, alias and dangyuan.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class WisdompartybuildingModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KechengBean> kecheng;
        private List<ZhibuBean> zhibu;
        private List<GerenBean> geren;

        public List<KechengBean> getKecheng() {
            return kecheng;
        }

        public List<ZhibuBean> getZhibu() {
            return zhibu;
        }

        public List<GerenBean> getGeren() {
            return geren;
        }

        /**
         * Serializable, as is GerenBean; ZhibuBean is not, so only kecheng and geren entries can
         * be passed on through Java serialization.
         */
        public static class KechengBean implements Serializable {
            private String classify_name;
            private String classify_id;
            /**
             * color stays the string from the reply; turning it into a color value and coping with
             * a bad or null string is up to the reader.
             */
            private String color;

            public String getClassify_name() {
                return classify_name;
            }

            public String getClassify_id() {
                return classify_id;
            }

            public String getColor() {
                return color;
            }
        }

        public static class GerenBean implements Serializable {
            private String part_name;
            private String alias;
            /**
             * Held as text; no parsing or range check applies here.
             */
            private String dangyuan;
            private String color;

            public String getPart_name() {
                return part_name;
            }

            public String getAlias() {
                return alias;
            }

            public String getDangyuan() {
                return dangyuan;
            }

            public String getColor() {
                return color;
            }
        }

        public static class ZhibuBean {
            private String alias;
            private String part_name;
            private String newpart_id;
            private String color;

            public String getAlias() {
                return alias;
            }

            public String getPart_name() {
                return part_name;
            }

            public String getNewpart_id() {
                return newpart_id;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
