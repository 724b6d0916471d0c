package com.zq.mpsafe.bean;

import java.io.Serializable;

/**
 * A chapter under a top-level entry of the chapter tree.
 */
public class Children implements Serializable {
    private String name;
    private int contentId;
    private int parentId;

    public String getName() {
        return name;
    }

    public int getContentId() {
        return contentId;
    }

    public int getParentId() {
        return parentId;
    }
}
