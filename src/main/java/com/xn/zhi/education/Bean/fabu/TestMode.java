/*
 * Holds two strings, neirong and shipinurl, with a getter and setter for each. Three constructors
 * let callers set both, only neirong, or neither, and any field not passed stays null.
 */
package com.xn.zhi.education.Bean.fabu;

public class TestMode {

    String neirong;
    String shipinurl;

    public TestMode(String neirong, String shipinurl) {
        this.neirong = neirong;
        this.shipinurl = shipinurl;
    }

    public String getShipinurl() {
        return shipinurl;
    }

    public void setShipinurl(String shipinurl) {
        this.shipinurl = shipinurl;
    }

    public TestMode(String neirong) {
        this.neirong = neirong;
    }

    public TestMode() {

    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }


}
