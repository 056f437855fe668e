// Stand-in for AMap's navigation service area information; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
