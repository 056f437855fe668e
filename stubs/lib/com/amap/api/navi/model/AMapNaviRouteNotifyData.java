// Stand-in for AMap's navigation route notification; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
