/*
 * Models a reply of an integer code, a message and a list of entries with icon, com_name, content
 * and add_time strings. Unlike HotPlBean's entries, these carry no id or user_name, so an entry
 * cannot be matched back to a record by id from this data alone.
 */
package com.xn.zhi.education.Bean.kecheng;

import java.util.List;

public class KeChengHotPingLunBean {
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
        private String icon;
        private String com_name;
        private String content;
        /**
         * add_time is a String, held with no parsing or format check.
         */
        private String add_time;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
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
