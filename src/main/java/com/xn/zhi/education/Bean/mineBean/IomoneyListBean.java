/*
 * Holds one reply of an int code, a msg string and a list of entries, each with explain, add_time
 * and num strings.
 */
package com.xn.zhi.education.Bean.mineBean;

import java.util.List;

public class IomoneyListBean {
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
        private String explain;
        private String add_time;
        /**
         * A string, not a number: it keeps whatever text the reply sent. Callers that add or
         * compare amounts must parse it and handle text that does not parse.
         */
        private String num;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
