/*
 * Holds one reply with an int code, a msg string and a list of entries. Each entry names an item
 * by item_id and title, together with its item_type, item_category, pub_type and add_time. All
 * entry values are strings, so nothing here checks their form or converts them.
 */
package com.xn.zhi.education.Bean.mineBean;

import java.util.List;

public class CollectListBean {
    private int code;
    private String msg;
    /**
     * Null until set, and Gson leaves it null when the reply carries no data key; an empty array
     * gives an empty list instead.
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
        private String item_id;
        private String title;
        /**
         * TecFileTypeActivity sends these same three keys, item_type, item_category and pub_type,
         * with values such as STORE, FILE and TEA in its favourite requests.
         */
        private String item_type;
        private String item_category;
        private String pub_type;
        private String add_time;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getItem_category() {
            return item_category;
        }

        public void setItem_category(String item_category) {
            this.item_category = item_category;
        }

        public String getPub_type() {
            return pub_type;
        }

        public void setPub_type(String pub_type) {
            this.pub_type = pub_type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
