/*
 * Holds one station record as plain mutable state, with a getter and setter for every field and no
 * logic between them. Gson fills it from JSON using the implicit no-argument constructor. The two
 * plain coordinates carry @SerializedName, so they also accept alternate keys. Other fields match
 * JSON keys by their own names under Gson's default naming. Fields missing from the JSON keep Java
 * defaults: null for the @Nullable strings and 0 for the numbers, so a 0 cannot tell a missing
 * value from a real zero.
 */
package com.valdato.business.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SimStationModel {
    /**
     * Gson reads this field from "latitude" or, failing that, from "siteLat"; if both keys appear,
     * the last one in the JSON wins. Serialization always writes it under "latitude".
     */
    @SerializedName(value = "latitude", alternate = {"siteLat"})

    private double latitude;
    /**
     * Same rule as latitude: "longitude" or "siteLng" on input, "longitude" on output.
     */
    @SerializedName(value = "longitude", alternate = {"siteLng"})
    private double longitude;
    @Nullable
    private String siteName;
    private int type;
    /**
     * Kept as text rather than a number, so any arithmetic on it needs parsing first, and null is
     * a valid state.
     */
    @Nullable
    private String azimuth;//方位
    /**
     * The baidu-prefixed pair is stored apart from latitude and longitude; nothing here converts
     * between them, so setting one pair leaves the other unchanged.
     */
    private double baiduLongitude;
    private double baiduLatitude;
    @Nullable
    private String siteId;
    @Nullable
    private String corpId;
    private int upDown;
    @Nullable
    private String siteRoad;
    /**
     * A double, unlike the int and String fields around it; it is only stored here, never computed
     * from the coordinates.
     */
    private double distances;//距离
    private int traffic;
    @Nullable
    private String siteCode;
    @Nullable
    private String uuid;
    private int status;
    /**
     * Text, like azimuth, so numeric use requires parsing and must allow null.
     */
    @Nullable
    private String elevation;//标高
    @Nullable
    private String sitePurpose;
    @Nullable
    private String lineId;
    @Nullable
    private String areaCode;
    private int bigSiteFlag;
    @Nullable
    private String areaName;
    private int mixSiteSort;
    private int siteTypeCode;

    /**
     * Plain int; nothing in this class orders records by this value.
     */
    private int sort;

    @Nullable
    public final String getAreaCode() {
        return this.areaCode;
    }

    @Nullable
    public final String getAreaName() {
        return this.areaName;
    }

    @Nullable
    public final String getAzimuth() {
        return this.azimuth;
    }

    public final double getBaiduLatitude() {
        return this.baiduLatitude;
    }

    public final double getBaiduLongitude() {
        return this.baiduLongitude;
    }

    public final int getBigSiteFlag() {
        return this.bigSiteFlag;
    }

    @Nullable
    public final String getCorpId() {
        return this.corpId;
    }

    public final double getDistances() {
        return this.distances;
    }

    @Nullable
    public final String getElevation() {
        return this.elevation;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    @Nullable
    public final String getLineId() {
        return this.lineId;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getMixSiteSort() {
        return this.mixSiteSort;
    }

    @Nullable
    public final String getSiteCode() {
        return this.siteCode;
    }

    @Nullable
    public final String getSiteId() {
        return this.siteId;
    }

    @Nullable
    public final String getSiteName() {
        return this.siteName;
    }

    @Nullable
    public final String getSitePurpose() {
        return this.sitePurpose;
    }

    @Nullable
    public final String getSiteRoad() {
        return this.siteRoad;
    }

    public final int getSiteTypeCode() {
        return this.siteTypeCode;
    }

    public final int getSort() {
        return this.sort;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTraffic() {
        return this.traffic;
    }

    public final int getType() {
        return this.type;
    }

    public final int getUpDown() {
        return this.upDown;
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    public final void setAreaCode(@Nullable String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setAreaName(@Nullable String areaName) {
        this.areaName = areaName;
    }

    public final void setAzimuth(@Nullable String azimuth) {
        this.azimuth = azimuth;
    }

    public final void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public final void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public final void setBigSiteFlag(int bigSiteFlag) {
        this.bigSiteFlag = bigSiteFlag;
    }

    public final void setCorpId(@Nullable String corpId) {
        this.corpId = corpId;
    }

    public final void setDistances(double distances) {
        this.distances = distances;
    }

    public final void setElevation(@Nullable String elevation) {
        this.elevation = elevation;
    }

    /**
     * Changes only latitude; baiduLatitude keeps its old value.
     */
    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLineId(@Nullable String lineId) {
        this.lineId = lineId;
    }

    /**
     * Like setLatitude, this leaves the baidu-prefixed longitude untouched.
     */
    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMixSiteSort(int mixSiteSort) {
        this.mixSiteSort = mixSiteSort;
    }

    public final void setSiteCode(@Nullable String siteCode) {
        this.siteCode = siteCode;
    }

    public final void setSiteId(@Nullable String siteId) {
        this.siteId = siteId;
    }

    public final void setSiteName(@Nullable String siteName) {
        this.siteName = siteName;
    }

    public final void setSitePurpose(@Nullable String sitePurpose) {
        this.sitePurpose = sitePurpose;
    }

    public final void setSiteRoad(@Nullable String siteRoad) {
        this.siteRoad = siteRoad;
    }

    public final void setSiteTypeCode(int siteTypeCode) {
        this.siteTypeCode = siteTypeCode;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }
}
