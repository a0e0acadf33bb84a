/*
 * Holds one look-up reply: an int code, a msg string and a single data object with soundmark,
 * pronunciation and a list of trans entries, each pairing a part with its means. NewWordsBean's
 * nested TranslateBean extends this DataBean, so adding, renaming or removing a field here changes
 * both reply types.
 */
package com.xn.zhi.education.Bean.studysapcebean;

import java.util.List;

public class TranslateBean {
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
        private String soundmark;
        private String pronunciation;
        /**
         * One entry per part and means pair; null until set, and Gson leaves it null if the trans
         * key is missing.
         */
        private List<TransBean> trans;

        public String getSoundmark() {
            return soundmark;
        }

        public void setSoundmark(String soundmark) {
            this.soundmark = soundmark;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        public List<TransBean> getTrans() {
            return trans;
        }

        public void setTrans(List<TransBean> trans) {
            this.trans = trans;
        }

        public static class TransBean {
            private String part;
            private String means;

            public String getPart() {
                return part;
            }

            public void setPart(String part) {
                this.part = part;
            }

            public String getMeans() {
                return means;
            }

            public void setMeans(String means) {
                this.means = means;
            }
        }
    }
}
