/*
 * Holds the data part of a server answer, as one flat bean shared by every request kind: app
 * switches, login name, token and member flag, update details, the customer-service QR field, and
 * catalog and chapter fields, with a children list for the chapter tree. It has getters only. Any
 * field that an answer does not fill keeps its Java default: null for strings and lists, 0 for
 * numbers.
 */
package com.zq.mpsafe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The data of an answer: app switches, login, version, customer service and book fields.
 */
public class DataBean implements Serializable {
    //开关
    private String paySwitch;
    private String advertisingSwitch;
    //用户
    private String userName;
    private String app_sso_token;
    private int memberFlag;
    //版本更新
    private String appVersionName;
    private String appDownloadUrl;
    private String appDescription;
    private String updateSwitch;
    private long appSize;
    //客服
    private String wxQr;
    //目录与章节
    private int catalogId;
    private String catalogName;
    private String name;
    private int contentId;
    private String content;
    /**
     * Each element is a Children, which is Serializable too, so a DataBean and its list can go
     * through Java serialization together.
     */
    private List<Children> children;

    public String getPaySwitch() {
        return paySwitch;
    }

    public String getAdvertisingSwitch() {
        return advertisingSwitch;
    }

    public String getUserName() {
        return userName;
    }

    public String getApp_sso_token() {
        return app_sso_token;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getUpdateSwitch() {
        return updateSwitch;
    }

    public long getAppSize() {
        return appSize;
    }

    public String getWxQr() {
        return wxQr;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getName() {
        return name;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public List<Children> getChildren() {
        return children;
    }
}
