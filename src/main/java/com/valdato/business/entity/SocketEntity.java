/*
 * Bundles a url, a lineId and an optional dataIds string, settable through constructors or
 * setters; the fields are declared after the accessors but behave the same.
 */
package com.valdato.business.entity;

public class SocketEntity {

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    public String getUrl() {
        return url;
    }

    public String getLineId() {
        return lineId;
    }

    public String getDataIds() {
        return dataIds;
    }

    private String url;
    private String lineId;
    private String dataIds;

    public SocketEntity() {
    }

    /**
     * Leaves dataIds null; use the three-argument form or setDataIds to fill it.
     */
    public SocketEntity(String url, String lineId) {
        this.url = url;
        this.lineId = lineId;
    }

    public SocketEntity(String url, String lineId, String dataIds) {
        this.url = url;
        this.lineId = lineId;
        this.dataIds = dataIds;
    }


}
