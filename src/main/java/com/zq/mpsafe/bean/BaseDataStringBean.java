package com.zq.mpsafe.bean;

/**
 * An answer whose data is a plain string, such as a verification code.
 */
public class BaseDataStringBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
