/*
 * Wraps a code, a message and a DataBean whose only content is a list of ListBean entries of four
 * strings: video, pinglun_num, create_time and title.
 */
package com.obvotra.jsyapp.bean;

import java.util.List;

public class YouXuanListModel {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String video;
            private String pinglun_num;
            /**
             * create_time is a String here, so its format is whatever was filled in; parse it
             * before sorting by time.
             */
            private String create_time;
            private String title;

            public String getVideo() {
                return video;
            }

            public String getPinglun_num() {
                return pinglun_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
