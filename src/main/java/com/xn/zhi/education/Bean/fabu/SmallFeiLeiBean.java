/*
 * Holds a reply of an integer code, a message and a list of entries with an id and a
 * category_name; each entry implements the pickerview library's IPickerViewData, so a list of them
 * can be handed to a picker that shows getPickerViewText for each.
 */
package com.xn.zhi.education.Bean.fabu;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class SmallFeiLeiBean {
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

    public static class DataBean implements IPickerViewData {
        private String id;
        private String category_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        /**
         * Returns category_name as the picker text, so an entry whose name was never set returns
         * null here.
         */
        @Override
        public String getPickerViewText() {
            return category_name;
        }
    }
}
