package com.zq.mpsafe.bean;

/**
 * An answer whose data is one object.
 */
public class BaseDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
