package com.zq.mpsafe.bean;

import java.io.Serializable;

/**
 * Every server answer: code "200" on success, otherwise a readable msg.
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
