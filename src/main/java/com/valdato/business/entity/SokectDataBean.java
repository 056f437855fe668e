/*
 * Pairs a dataId with its content string; both stay null until their setters run, and nothing
 * checks that they match.
 */
package com.valdato.business.entity;

public class SokectDataBean {
    private String dataId;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDataId() {
        return dataId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
