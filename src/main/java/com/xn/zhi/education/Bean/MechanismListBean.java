/*
 * Models a two-level reply: an integer code, a message, and a list of categories, each with a
 * category_name and a child_list of items. StudentListBean and TeacherListBean extend it without
 * adding members, so all three share this shape and these nested types. Getters return the stored
 * lists directly rather than copies.
 */
package com.xn.zhi.education.Bean;

import java.util.List;

public class MechanismListBean {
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

    /**
     * One category; its category_name and the category_name on each child are separate fields, so
     * they can differ and neither is filled from the other.
     */
    public static class DataBean {
        private String category_name;
        private List<ChildListBean> child_list;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        /**
         * Every field here, the counts included, is a String, so share_num and collect_num need
         * parsing before any arithmetic; this class does no parsing or validation.
         */
        public static class ChildListBean {
            private String id;
            private String item_type;
            private String title;
            private String cover;
            private String icon;
            /**
             * pub_time is a plain String with no parsing or format check.
             */
            private String pub_time;
            private String share_num;
            private String collect_num;
            private String category_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItem_type() {
                return item_type;
            }

            public void setItem_type(String item_type) {
                this.item_type = item_type;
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

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }
    }
}
