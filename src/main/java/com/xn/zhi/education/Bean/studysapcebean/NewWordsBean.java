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

        public static class TranslateBean {
            private String soundmark;
            private String pronunciation;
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
}
