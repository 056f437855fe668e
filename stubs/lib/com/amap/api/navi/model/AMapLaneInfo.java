// Stand-in for AMap's navigation lane information; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
