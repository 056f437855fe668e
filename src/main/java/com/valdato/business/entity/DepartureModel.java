/*
 * Final, mutable holder of four values: a line id, two time values kept as raw nullable Strings,
 * and an int upDown. Accessors store and return values unchanged, with no parsing or validation.
 */
package com.valdato.business.entity;

import org.jetbrains.annotations.Nullable;

public final class DepartureModel  {
    @Nullable
    private String lineId;
    @Nullable
    private String planArriveTime;
    @Nullable
    private String planTime;
    /**
     * Plain int with no range check; it is 0 until setUpDown is called.
     */
    private int upDown;

    @Nullable
    public final String getLineId() {
      return this.lineId;
    }

    public final void setLineId(@Nullable String lineId) {
      this.lineId = lineId;
    }

    @Nullable
    public final String getPlanArriveTime() {
      return this.planArriveTime;
    }

    public final void setPlanArriveTime(@Nullable String planArriveTime) {
      this.planArriveTime = planArriveTime;
    }

    @Nullable
    public final String getPlanTime() {
      return this.planTime;
    }

    public final void setPlanTime(@Nullable String planTime) {
      this.planTime = planTime;
    }

    public final int getUpDown() {
      return this.upDown;
    }

    public final void setUpDown(int upDown) {
      this.upDown = upDown;
    }
}
