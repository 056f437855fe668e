// Stand-in for AMap's navigation junction enlargement image; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
