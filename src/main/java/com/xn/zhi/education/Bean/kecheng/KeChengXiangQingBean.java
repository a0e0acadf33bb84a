/*
 * Models a reply of an integer code, a message and one data object with eleven string fields
 * covering cover, name, price, icon, intro, user_name, the timestamps, lesson_time and address.
 * data is a single object rather than a list, and no field is validated or converted, so times and
 * price are returned as exactly the strings that were set.
 */
package com.xn.zhi.education.Bean.kecheng;

public class KeChengXiangQingBean {
    private int code;
    private String msg;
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
        private String cover;
        private String curriculum_name;
        /**
         * price is a String; Integer.parseInt("99") gives 99, but the same call throws
         * NumberFormatException on "99.5", while new BigDecimal("99.5") accepts both.
         */
        private String price;
        private String icon;
        private String intro;
        private String user_name;
        private String add_time;
        /**
         * Start and end times are separate strings; nothing here checks that the start precedes
         * the end or that either is a valid time.
         */
        private String curriculum_start_time;
        private String curriculum_end_time;
        /**
         * lesson_time is a third time field, independent of the start and end pair and of
         * add_time.
         */
        private String lesson_time;
        /**
         * address is free text with no structure or check.
         */
        private String address;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCurriculum_name() {
            return curriculum_name;
        }

        public void setCurriculum_name(String curriculum_name) {
            this.curriculum_name = curriculum_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCurriculum_start_time() {
            return curriculum_start_time;
        }

        public void setCurriculum_start_time(String curriculum_start_time) {
            this.curriculum_start_time = curriculum_start_time;
        }

        public String getCurriculum_end_time() {
            return curriculum_end_time;
        }

        public void setCurriculum_end_time(String curriculum_end_time) {
            this.curriculum_end_time = curriculum_end_time;
        }

        public String getLesson_time() {
            return lesson_time;
        }

        public void setLesson_time(String lesson_time) {
            this.lesson_time = lesson_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
