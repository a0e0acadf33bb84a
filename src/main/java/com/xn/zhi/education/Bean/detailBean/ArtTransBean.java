/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.xn.zhi.education.Bean.detailBean;

public class ArtTransBean {
}
