/*
 * Holds one reply of an int code, a msg string and a list of entries with title, content and
 * add_time strings, the same shape as CommentListBean.
 */
package com.xn.zhi.education.Bean.mineBean;

import java.util.List;

public class MessageListBean {
    private int code;
    private String msg;
    /**
     * Null until set; when parsed with Gson, a missing data key leaves it null rather than empty,
     * so guard both cases before reading entries.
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
        private String title;
        private String content;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
