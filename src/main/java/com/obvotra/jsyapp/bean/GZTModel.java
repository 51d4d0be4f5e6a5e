/*
 * Holds a response in two parts: data carries a lunbo list of url entries and a user_role tree
 * three levels deep. In that tree, UserRoleDTO holds ChildrenDTO items, which in turn hold
 * ChildrenDTO2 items. Callers walk user_role, then each getChildren(), then each nested
 * getChildren(). Any list that was absent reads as null and must be checked before looping.
 */
package com.obvotra.jsyapp.bean;

import java.io.Serializable;
import java.util.List;

public class GZTModel {

    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<LunboDTO> lunbo;
        private List<UserRoleDTO> user_role;

        public List<LunboDTO> getLunbo() {
            return lunbo;
        }

        public List<UserRoleDTO> getUser_role() {
            return user_role;
        }

        public static class LunboDTO {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class UserRoleDTO {
            private String icon;
            private String fenlei_name;
            private List<ChildrenDTO> children;

            public String getIcon() {
                return icon;
            }

            public String getFenlei_name() {
                return fenlei_name;
            }

            public List<ChildrenDTO> getChildren() {
                return children;
            }

            /**
             * Serializable, so an item can be passed on through Java serialization. Its children
             * list must then hold a serializable List implementation. Because no serialVersionUID
             * is declared, adding or removing fields changes the computed one, and older
             * serialized forms stop reading.
             */
            public static class ChildrenDTO implements Serializable {
                private String icon;
                private String app_name;
                private String fenlei_name;
                private List<ChildrenDTO2> children;

                public String getIcon() {
                    return icon;
                }

                public String getApp_name() {
                    return app_name;
                }

                public String getFenlei_name() {
                    return fenlei_name;
                }

                public List<ChildrenDTO2> getChildren() {
                    return children;
                }

                public static class ChildrenDTO2 implements Serializable {
                    private String icon;
                    private String app_name;
                    private String app_alias;
                    private String chaourl;
                    /**
                     * "1": an H5 entry, opened at chaourl.
                     */
                    private String is_chao;

                    public String getIcon() {
                        return icon;
                    }

                    public String getApp_name() {
                        return app_name;
                    }

                    public String getApp_alias() {
                        return app_alias;
                    }

                    public String getChaourl() {
                        return chaourl;
                    }

                    /**
                     * is_chao is a String, not a boolean, so the check is a text comparison. A
                     * null field, or any text other than "1", does not mark an H5 entry.
                     */
                    public String getIs_chao() {
                        return is_chao;
                    }
                }
            }
        }
    }
}
