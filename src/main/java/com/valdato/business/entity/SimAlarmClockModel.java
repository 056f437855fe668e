/*
 * Final holder of two int counters, alarmSiteNum and num, both 0 until set and stored without
 * range checks.
 */
package com.valdato.business.entity;

public final class SimAlarmClockModel  {
    private int alarmSiteNum;
    private int num;

    public final int getAlarmSiteNum() {
      return this.alarmSiteNum;
    }

    public final void setAlarmSiteNum(int alarmSiteNum) {
      this.alarmSiteNum = alarmSiteNum;
    }

    public final int getNum() {
      return this.num;
    }

    public final void setNum(int num) {
      this.num = num;
    }

}
