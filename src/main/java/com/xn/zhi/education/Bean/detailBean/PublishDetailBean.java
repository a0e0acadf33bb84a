/*
 * Holds a reply of an integer code, a message and a list of entries, each with eleven string
 * fields covering author, timing, text, images, price and chapter count. All fields, price and
 * total_chapter included, stay strings, so callers must parse them before computing with them.
 */
package com.xn.zhi.education.Bean.detailBean;

import java.util.List;

public class PublishDetailBean {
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
     * Each field starts null.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String user_name;
        private String user_type;
        private String icon;
        private String pub_time;
        /**
         * content here is a single String, unlike PictureDetailsBean, where content is a list of
         * url objects.
         */
        private String content;
        /**
         * content_pic is a single String, not a list.
         */
        private String content_pic;
        private String cover;
        /**
         * price is a String; parsing it with new BigDecimal("12.50") yields the value 12.50, and a
         * non-numeric string would throw NumberFormatException at that call.
         */
        private String price;
        /**
         * total_chapter is a String count; Integer.parseInt("8") gives 8, and a null or empty
         * value would make that call throw NumberFormatException.
         */
        private String total_chapter;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_pic() {
            return content_pic;
        }

        public void setContent_pic(String content_pic) {
            this.content_pic = content_pic;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal_chapter() {
            return total_chapter;
        }

        public void setTotal_chapter(String total_chapter) {
            this.total_chapter = total_chapter;
        }
    }
}
