/*
 * Carries one decoded payload about a vehicle: identity, position, speed figures, alarm details
 * and staff fields, each behind a plain getter and setter. The class is non-final and holds no
 * logic, so values pass unchanged from whatever fills it to whatever reads it. Only two fields
 * start with explicit values: inStation as false and speed as the string "0". The boxed eventTime
 * and every other reference field start as null, and numeric primitives start at 0.
 */
package com.valdato.business.entity;

public class SocketContent {
    private String deviceId;
    private int upDown;
    private double latitude;
    private double longitude;
    private double averageSpeed;
    private double cumulativeDistance;
    /**
     * violationType is a String while alarmLevel is an int; the two are independent and nothing
     * here keeps them consistent.
     */
    private String violationType;
    private String alarmTypeName;
    private boolean inStation = false;
    private int sort;
    private String vehicleId;
    private String lineId;
    /**
     * Boxed Long so an absent time stays null; unboxing getEventTime() into a long without a null
     * check throws NullPointerException.
     */
    private Long eventTime;
    /**
     * Speed is text, not a number like averageSpeed. Starting at "0" means getSpeed returns "0"
     * rather than null until setSpeed is called, though setSpeed(null) can still make it null.
     */
    private String speed = "0";
    /**
     * Stored and returned as given; this class applies no range check, so any double, including
     * NaN, is accepted.
     */
    private double ratio;
    private int tripType;
    private int expectTime;
    private double height;
    private int status;
    private int signType;
    private String empName;
    private String alarmValue;
    private String vehicleCode;
    private int alarmLevel;
    private String emplId;
    private String planId;


    public int getAlarmLevel() {
        return alarmLevel;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public double getCumulativeDistance() {
        return cumulativeDistance;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmplId() {
        return emplId;
    }

    public Long getEventTime() {
        return eventTime;
    }

    public int getExpectTime() {
        return expectTime;
    }

    public double getHeight() {
        return height;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLineId() {
        return lineId;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlanId() {
        return planId;
    }

    public double getRatio() {
        return ratio;
    }

    public int getSignType() {
        return signType;
    }

    public int getSort() {
        return sort;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public int getTripType() {
        return tripType;
    }

    public int getUpDown() {
        return upDown;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getViolationType() {
        return violationType;
    }

    /**
     * Uses the is- prefix for the boolean, which JavaBeans-style tools read as the property
     * inStation.
     */
    public boolean isInStation() {
        return inStation;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setCumulativeDistance(double cumulativeDistance) {
        this.cumulativeDistance = cumulativeDistance;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    /**
     * Accepts null, which puts the time back to its initial state.
     */
    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setInStation(boolean inStation) {
        this.inStation = inStation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * No parsing or validation: any text, including non-numeric text, is stored as is.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }
}
