/*
 * Models a reply of an integer code, a message and a list of entries, each holding id, title,
 * user_name, user_type, icon and pub_time strings plus a content list. Unlike PublishDetailBean,
 * content here is a list of objects that each carry a single url string.
 */
package com.xn.zhi.education.Bean.detailBean;

import java.util.List;

public class PictureDetailsBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String user_name;
        /**
         * Kept as a String, so any check against it has to compare strings.
         */
        private String user_type;
        private String icon;
        private String pub_time;
        /**
         * Each ContentBean holds one url; the list may hold any number of them, including none,
         * and is returned as the stored object.
         */
        private List<ContentBean> content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Only the url field exists here; a ContentBean with no setUrl call returns null.
         */
        public static class ContentBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
