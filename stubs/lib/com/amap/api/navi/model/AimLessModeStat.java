// Stand-in for AMap's navigation cruise-mode statistics; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
