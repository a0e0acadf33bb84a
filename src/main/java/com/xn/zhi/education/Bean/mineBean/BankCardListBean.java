/*
 * Holds one server reply: an int code, a msg string and a list of entries, each with bank_name,
 * user_name, bank_card and logo kept as strings. It only stores values through plain getters and
 * setters, with no checks or conversion.
 */
package com.xn.zhi.education.Bean.mineBean;

import java.util.List;

public class BankCardListBean {
    private int code;
    private String msg;
    /**
     * Stays null until set, and Gson, which parses other replies here, leaves a missing key's
     * field null, so check for null before calling size or get.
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

    /**
     * Field names match the reply's keys letter for letter, underscores included, because Gson
     * maps keys to fields by name; a renamed field is simply left empty.
     */
    public static class DataBean {
        private String bank_name;
        private String user_name;
        private String bank_card;
        private String logo;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
