/*
 * Mutable holder for one bus line entry: its name, the list of passed sites, start and end sites,
 * duration, a pass count and a selection flag. getPassSiteList never returns null. getLineName
 * derives its result from busLineName through RouteFormatUtils on each call rather than storing
 * it.
 */
package com.valdato.business.entity;

import java.util.ArrayList;
import java.util.List;

import app.navigation.RouteFormatUtils;

public class BusLineItem {
    public BusLineItem() {
    }


    private String busLineName;

    private List<String> passSiteList;

    private String startSite;

    private String endSite;

    private long duration;

    /**
     * Starts false; only setChoose changes it.
     */
    private boolean isChoose = false;

    private int passNum;

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public List<String> getPassSiteList() {
        // Creates and stores an empty list on first access, so items added to the returned list
        // persist. After setPassSiteList(null), the next call makes a fresh empty list.
        if (passSiteList == null)
            passSiteList = new ArrayList<>();
        return passSiteList;
    }

    public void setPassSiteList(List<String> passSiteList) {
        this.passSiteList = passSiteList;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public String getEndSite() {
        return endSite;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public String getLineName() {
        // Computed on every call, so it follows later setBusLineName calls. A null busLineName is
        // passed to the helper as is.
        return RouteFormatUtils.getSimpleBusLineName(busLineName);
    }
}
