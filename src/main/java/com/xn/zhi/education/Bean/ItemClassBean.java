/*
 * Holds one id and class_name string pair, both null until set, and serves as the shared base of
 * ClassesListBean's six entry types.
 */
package com.xn.zhi.education.Bean;

public class ItemClassBean {
    private String id;
    private String class_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
