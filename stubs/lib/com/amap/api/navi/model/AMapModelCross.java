// Stand-in for AMap's navigation 3D junction model; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapModelCross {
}
