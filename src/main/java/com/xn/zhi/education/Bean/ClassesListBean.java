/*
 * Models a reply whose data object splits entries into six lists, SMALL, JUN, HIGHT, UNI, COLL and
 * GRAD, each typed with its own empty subclass of ItemClassBean, so every entry in any list has
 * just an id and a class_name. Getters hand back the stored lists themselves, not copies, and a
 * list never set stays null.
 */
package com.xn.zhi.education.Bean;

import java.util.List;

public class ClassesListBean {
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

    /**
     * Each of the six list fields starts null and is independent of the others; a caller reading
     * one level must null-check it, since nothing here fills an absent list with an empty one.
     */
    public static class DataBean {
        private List<SMALLBean> SMALL;
        private List<JUNBean> JUN;
        private List<HIGHTBean> HIGHT;
        private List<UNIBean> UNI;
        private List<COLLBean> COLL;
        private List<GRADBean> GRAD;

        public List<SMALLBean> getSMALL() {
            return SMALL;
        }

        public void setSMALL(List<SMALLBean> SMALL) {
            this.SMALL = SMALL;
        }

        public List<JUNBean> getJUN() {
            return JUN;
        }

        public void setJUN(List<JUNBean> JUN) {
            this.JUN = JUN;
        }

        public List<HIGHTBean> getHIGHT() {
            return HIGHT;
        }

        public void setHIGHT(List<HIGHTBean> HIGHT) {
            this.HIGHT = HIGHT;
        }

        public List<UNIBean> getUNI() {
            return UNI;
        }

        public void setUNI(List<UNIBean> UNI) {
            this.UNI = UNI;
        }

        public List<COLLBean> getCOLL() {
            return COLL;
        }

        public void setCOLL(List<COLLBean> COLL) {
            this.COLL = COLL;
        }

        public List<GRADBean> getGRAD() {
            return GRAD;
        }

        public void setGRAD(List<GRADBean> GRAD) {
            this.GRAD = GRAD;
        }

        /**
         * Adds no members; the six subclasses share ItemClassBean's fields and differ only in
         * their type names.
         */
        public static class SMALLBean extends ItemClassBean {
        }

        public static class JUNBean extends ItemClassBean {
        }

        public static class HIGHTBean extends ItemClassBean {
        }

        public static class UNIBean extends ItemClassBean {
        }

        public static class COLLBean extends ItemClassBean {
        }

        public static class GRADBean extends ItemClassBean {
        }
    }
}
