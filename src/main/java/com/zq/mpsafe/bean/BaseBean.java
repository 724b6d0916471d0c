package com.zq.mpsafe.bean;

/**
 * Every server answer: code "200" on success, otherwise a readable msg.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
