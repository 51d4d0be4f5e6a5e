/*
 * Holder for a response with a String code, a message and a DataBean that carries two lists of
 * person entries, yj and ej. The two entry types have identical fields and implement Parcelable,
 * so single entries can be written to an Android Parcel and rebuilt. The outer object and DataBean
 * are not Parcelable, so only the entries can travel that way.
 */
package com.obvotra.jsyapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JymanagerModel {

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

    /**
     * Keeps yj and ej as lists of distinct types. An entry from one list cannot be placed in the
     * other without copying its fields.
     */
    public static class DataBean {
        private List<YjBean> yj;
        private List<EjBean> ej;

        public List<YjBean> getYj() {
            return yj;
        }

        public void setYj(List<YjBean> yj) {
            this.yj = yj;
        }

        public List<EjBean> getEj() {
            return ej;
        }

        public void setEj(List<EjBean> ej) {
            this.ej = ej;
        }

        /**
         * Round-trips through a Parcel as three Strings. The write order in writeToParcel must
         * match the read order in both readFromParcel and the Parcel constructor.
         */
        public static class YjBean implements Parcelable{

            private String username;
            private String user_id;
            private String depart_name;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public void setDepart_name(String depart_name) {
                this.depart_name = depart_name;
            }

            @Override
            public String toString() {
                return "YjBean{" +
                        "username='" + username + '\'' +
                        ", user_id='" + user_id + '\'' +
                        ", depart_name='" + depart_name + '\'' +
                        '}';
            }

            /**
             * Returns 0 because the entry holds only Strings, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes username, user_id and depart_name in that order and ignores flags. Swapping
             * two writes without changing both readers would put user_id into username on the
             * receiving side. writeString accepts null, and the matching readString returns null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.username);
                dest.writeString(this.user_id);
                dest.writeString(this.depart_name);
            }

            /**
             * Refills an existing instance in the same order the constructor reads. Keep the two
             * in step whenever a field is added.
             */
            public void readFromParcel(Parcel source) {
                this.username = source.readString();
                this.user_id = source.readString();
                this.depart_name = source.readString();
            }

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-argument
             * one.
             */
            public YjBean() {
            }

            protected YjBean(Parcel in) {
                this.username = in.readString();
                this.user_id = in.readString();
                this.depart_name = in.readString();
            }

            /**
             * Android looks up this public static final field, named exactly CREATOR, to rebuild
             * instances. createFromParcel delegates to the protected Parcel constructor.
             */
            public static final Creator<YjBean> CREATOR = new Creator<YjBean>() {
                @Override
                public YjBean createFromParcel(Parcel source) {
                    return new YjBean(source);
                }

                // Supplies typed arrays when a Parcel holds an array of these entries.
                @Override
                public YjBean[] newArray(int size) {
                    return new YjBean[size];
                }
            };
        }

        /**
         * Same shape and Parcel layout as YjBean, duplicated rather than shared. A field change
         * made in one class has to be made in the other by hand.
         */
        public static class EjBean implements Parcelable{

            private String username;
            private String user_id;
            private String depart_name;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getDepart_name() {
                return depart_name;
            }

            public void setDepart_name(String depart_name) {
                this.depart_name = depart_name;
            }

            @Override
            public String toString() {
                return "EjBean{" +
                        "username='" + username + '\'' +
                        ", user_id='" + user_id + '\'' +
                        ", depart_name='" + depart_name + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Same write order as YjBean: username, user_id, depart_name, with flags unused.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.username);
                dest.writeString(this.user_id);
                dest.writeString(this.depart_name);
            }

            public void readFromParcel(Parcel source) {
                this.username = source.readString();
                this.user_id = source.readString();
                this.depart_name = source.readString();
            }

            public EjBean() {
            }

            /**
             * Reads back in the order writeToParcel wrote. A mismatch would shift values between
             * fields without raising an error.
             */
            protected EjBean(Parcel in) {
                this.username = in.readString();
                this.user_id = in.readString();
                this.depart_name = in.readString();
            }

            /**
             * Required by the Parcelable contract for EjBean. newArray sizes the typed array for
             * Parcel array reads.
             */
            public static final Creator<EjBean> CREATOR = new Creator<EjBean>() {
                @Override
                public EjBean createFromParcel(Parcel source) {
                    return new EjBean(source);
                }

                @Override
                public EjBean[] newArray(int size) {
                    return new EjBean[size];
                }
            };
        }
    }
}
