/*
 * Holds one reply of an int code, a msg string and a list of entries, each with id, new_words,
 * source and add_time strings plus a nested translate object. The nested type reuses the look-up
 * reply's data class by inheritance, so a translate value has the same fields and accessors.
 */
package com.xn.zhi.education.Bean.studysapcebean;

import java.util.List;

public class NewWordsBean {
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
        private String id;
        private String new_words;
        private String source;
        private String add_time;
        /**
         * Typed by the nested TranslateBean below, not by the top-level class of that name. Inside
         * DataBean the short name resolves to the nested class, which is why its superclass is
         * written with the full package path.
         */
        private TranslateBean translate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public TranslateBean getTranslate() {
            return translate;
        }

        public void setTranslate(TranslateBean translate) {
            this.translate = translate;
        }

        /** The same shape as the look-up reply's data: soundmark, pronunciation, trans[{part, means}]. */
        public static class TranslateBean extends com.xn.zhi.education.Bean.studysapcebean.TranslateBean.DataBean {
        }
    }
}
