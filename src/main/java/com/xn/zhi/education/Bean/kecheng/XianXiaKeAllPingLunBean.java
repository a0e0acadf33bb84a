/*
 * Holds a reply of an integer code, a message and a list of entries with icon, user_name, content
 * and add_time strings. It matches KeChengHotPingLunBean's entries except that user_name takes the
 * place of com_name, so the two entry types are not interchangeable.
 */
package com.xn.zhi.education.Bean.kecheng;

import java.util.List;

public class XianXiaKeAllPingLunBean {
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
        private String user_name;
        private String content;
        /**
         * add_time is held as a String with no parsing; entries keep the order of the list that
         * was set.
         */
        private String add_time;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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
