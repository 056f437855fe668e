// Stand-in for AMap's navigation traffic facility information; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
