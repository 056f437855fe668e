/*
 * Carries one version-check answer: ids, the download location and file data, update text, the
 * update mode, and the version number and name. It also defines three int codes for the outcomes
 * new version, no new version and new version with forced upgrade. Every field is private and
 * reached through plain getters and setters that store values without checks, so whoever fills the
 * object decides what each field holds.
 */
package com.valdato.moduleupdateversion.entity;

public class CheckVersionResult {
    //有新版本更新
    public static final int HAVE_NEW_VERSION = 1;
    //没有检测到新版本
    public static final int NO_NEW_VERSION = 0;
    //有新版本更新，并且强制升级
    public static final int HAVE_NEW_VERSION_FORCED_UPLOAD = 2;

    private int applicationId;
    private String downUrl;
    private String fileCode;
    private String fileName;
    /**
     * id is a boxed Long and stays null until set, unlike the int fields, which default to 0.
     */
    private Long id;
    private String platformType;
    private int split;
    private int status;
    private String updateContent;
    private String updateDesc;
    /**
     * updateMode and versionNo are Integer, so they are null when never set, and unboxing them
     * then throws a NullPointerException.
     */
    private Integer updateMode;
    private String versionName;
    /**
     * Being boxed, two versionNo values should be compared with equals or after unboxing; ==
     * checks identity and can fail for equal numbers.
     */
    private Integer versionNo;

    public int getApplicationId() {
        return applicationId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileCode() {
        return fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getId() {
        return id;
    }

    public String getPlatformType() {
        return platformType;
    }

    public int getSplit() {
        return split;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public Integer getUpdateMode() {
        return updateMode;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSplit(int split) {
        this.split = split;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateMode(Integer updateMode) {
        this.updateMode = updateMode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}
