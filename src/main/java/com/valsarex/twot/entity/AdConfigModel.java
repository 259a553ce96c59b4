/*
 * Response holder with a numeric code, a message and a string-to-string map in obj, plus code
 * constants to compare getCode against; SUCCESSCODE is 200.
 */
package com.valsarex.twot.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;
    private String msg;
    private Map<String, String> obj;

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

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

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
