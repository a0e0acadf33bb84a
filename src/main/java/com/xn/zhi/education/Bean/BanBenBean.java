/*
 * Holds a reply made of an integer code, a message and a list of entries, each entry carrying an
 * id, a versions_name string and a boolean vb; every member is a plain field with a getter and
 * setter, with no checks or logic between them.
 */
package com.xn.zhi.education.Bean;

import java.util.List;

public class BanBenBean {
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
        private String versions_name;
        /**
         * Starts false on a new entry and changes only through setVb.
         */
        private boolean vb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVersions_name() {
            return versions_name;
        }

        public void setVersions_name(String versions_name) {
            this.versions_name = versions_name;
        }

        public boolean isVb() {
            return vb;
        }

        public void setVb(boolean vb) {
            this.vb = vb;
        }
    }
}
