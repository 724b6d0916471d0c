package com.zq.mpsafe.bean;

import java.util.List;

/**
 * An answer whose data is a list, such as the chapter tree.
 */
public class BaseDataListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
