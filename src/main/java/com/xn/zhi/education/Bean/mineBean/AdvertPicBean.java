/*
 * Models a reply of an integer code, a message and a list of entries, each pairing a pic_url with
 * a link_url string.
 */
package com.xn.zhi.education.Bean.mineBean;

import java.util.List;

public class AdvertPicBean {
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
        private String pic_url;
        /**
         * link_url is stored apart from pic_url and may be null while pic_url is set, since each
         * has its own setter and neither is checked.
         */
        private String link_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
