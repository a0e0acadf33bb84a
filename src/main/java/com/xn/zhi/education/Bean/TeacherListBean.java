package com.xn.zhi.education.Bean;

/** Same shape as the institution list: {code, msg, data:[{child_list:[...]}]}. */
public class TeacherListBean extends MechanismListBean {
}
