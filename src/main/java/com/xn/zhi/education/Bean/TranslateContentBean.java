/*
 * Holds a reply of an integer code, a message and one data object naming a from and a to value
 * plus a trans_result list of src and dst string pairs.
 */
package com.xn.zhi.education.Bean;

import java.util.List;

public class TranslateContentBean {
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
        private String from;
        private String to;
        /**
         * Each entry pairs one src string with its dst string; getTrans_result returns the same
         * list object that was set, in whatever order it holds.
         */
        private List<TransResultBean> trans_result;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public List<TransResultBean> getTrans_result() {
            return trans_result;
        }

        public void setTrans_result(List<TransResultBean> trans_result) {
            this.trans_result = trans_result;
        }

        /**
         * Both strings start null; nothing links src to dst beyond sharing this object.
         */
        public static class TransResultBean {
            private String src;
            private String dst;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getDst() {
                return dst;
            }

            public void setDst(String dst) {
                this.dst = dst;
            }
        }
    }
}
