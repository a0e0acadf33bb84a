/*
 * Holds one reply of an int code, a msg string and a list of entries, each with id, title,
 * content, article_type, collect_num, share_num and pub_time. Every entry value is a string,
 * including the two counts. The getters and setters pass them through unchanged.
 */
package com.xn.zhi.education.Bean.studysapcebean;

import java.util.List;

public class KnowledgeListBean {
    private int code;
    private String msg;
    /**
     * Null until set; when Gson finds no data key it stays null, while an empty array yields an
     * empty list.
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

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Whatever text the reply sends, with no length limit or markup handling here.
         */
        private String content;
        private String article_type;
        /**
         * Counts arrive as strings, so a caller must parse one before arithmetic, for example "12"
         * becomes 12 and then 13 after one more favourite. The caller must also handle text that
         * does not parse.
         */
        private String collect_num;
        private String share_num;
        private String pub_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getArticle_type() {
            return article_type;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getPub_time() {
            return pub_time;
        }

        public void setPub_time(String pub_time) {
            this.pub_time = pub_time;
        }
    }
}
