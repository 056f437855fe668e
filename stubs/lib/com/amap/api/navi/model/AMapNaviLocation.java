// Stand-in for AMap's navigation location; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
