/*
 * Holds a reply of an integer code, a message and a list of entries, each with id,
 * curriculum_name, com_name, icon, add_time and price strings. The list is stored and returned by
 * reference, and each field stays null until its setter runs.
 */
package com.xn.zhi.education.Bean.kecheng;

import java.util.List;

public class KeChengListBean {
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
        /**
         * id is a String and the only field here that identifies an entry.
         */
        private String id;
        private String curriculum_name;
        private String com_name;
        private String icon;
        private String add_time;
        /**
         * price is a String; any numeric use must parse it, for example new BigDecimal("0.00")
         * gives zero, and this class does no parsing.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCurriculum_name() {
            return curriculum_name;
        }

        public void setCurriculum_name(String curriculum_name) {
            this.curriculum_name = curriculum_name;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
