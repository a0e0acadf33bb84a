/*
 * Holds one reply of an int code, a msg string and a list of entries, each with id, title, cover
 * and link_url strings.
 */
package com.xn.zhi.education.Bean.studysapcebean;

import java.util.List;

public class TextbookListBean {
    private int code;
    private String msg;
    /**
     * Null until set, and left null by Gson when the reply has no data key; check it before
     * iterating.
     */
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
        private String cover;
        /**
         * Kept as received; nothing here checks that it is a usable address before a caller opens
         * it.
         */
        private String link_url;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
