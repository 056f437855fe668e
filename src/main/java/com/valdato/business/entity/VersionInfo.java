/*
 * Holds one version record as eight nullable strings with plain getters and setters and no logic.
 * Every field, including the version number and the update mode, is text, so callers must parse
 * and null-check it before deciding anything from it.
 */
package com.valdato.business.entity;

import org.jetbrains.annotations.Nullable;

public final class VersionInfo {
    @Nullable
    private String id;
    @Nullable
    private String versionName;
    /**
     * As a String, compareTo orders versions by characters, so "10" sorts before "9"; numeric
     * ordering needs parsing first.
     */
    @Nullable
    private String versionNo;
    @Nullable
    private String applicationId;
    /**
     * Nullable like the rest, so a caller must check for null before using it.
     */
    @Nullable
    private String downUrl;
    /**
     * Any string is stored; this class does not limit it to a fixed set of modes.
     */
    @Nullable
    private String updateMode;
    @Nullable
    private String updateDesc;
    @Nullable
    private String updateContent;

    @Nullable
    public final String getApplicationId() {
        return this.applicationId;
    }

    @Nullable
    public final String getDownUrl() {
        return this.downUrl;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getUpdateContent() {
        return this.updateContent;
    }

    @Nullable
    public final String getUpdateDesc() {
        return this.updateDesc;
    }

    @Nullable
    public final String getUpdateMode() {
        return this.updateMode;
    }

    @Nullable
    public final String getVersionName() {
        return this.versionName;
    }

    @Nullable
    public final String getVersionNo() {
        return this.versionNo;
    }

    public final void setApplicationId(@Nullable String applicationId) {
        this.applicationId = applicationId;
    }

    public final void setDownUrl(@Nullable String downUrl) {
        this.downUrl = downUrl;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setUpdateContent(@Nullable String updateContent) {
        this.updateContent = updateContent;
    }

    public final void setUpdateDesc(@Nullable String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public final void setUpdateMode(@Nullable String updateMode) {
        this.updateMode = updateMode;
    }

    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }

    public final void setVersionNo(@Nullable String versionNo) {
        this.versionNo = versionNo;
    }
}
