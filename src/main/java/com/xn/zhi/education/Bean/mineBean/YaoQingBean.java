/*
 * Holds one reply of an int code, a msg string and a single data object with invite_code, title
 * and url strings.
 */
package com.xn.zhi.education.Bean.mineBean;

public class YaoQingBean {
    private int code;
    private String msg;
    /**
     * One object, not a list; it stays null until set, and parsing a reply without a data key
     * leaves it null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The name keeps its underscore so that a name-based mapper such as Gson fills it from the
         * invite_code key.
         */
        private String invite_code;
        private String title;
        private String url;

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
