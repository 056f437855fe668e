/*
 * Plain mutable holder of eighteen properties, each a private field with a getter and setter that
 * store and return the value unchanged. No validation, parsing or defaults are applied. Every
 * String starts as null and the two int fields start at 0, so a reader cannot tell an unset int
 * from an explicit 0. Times are kept as raw Strings, so any ordering or comparison of startTime
 * and endTime must be done by the caller after parsing.
 */
package com.valdato.business.entity;

/**
 * Only the implicit no-arg constructor exists, so instances are built empty and filled through the
 * setters.
 */
public class ActionNewBean  {
        private String adPic;
        private String adPositionId;
        private String adPositionName;
        private String adPositionNo;
        private String adPositionType;
        /**
         * adStatus is a String, while status below is an int. The two are separate fields and
         * neither is derived from the other.
         */
        private String adStatus;
        private String adTitle;
        private String adUrl;
        private String applicationId;
        /**
         * createTime, endTime, startTime and updateTime are all unparsed Strings, kept in whatever
         * format the setter received.
         */
        private String createTime;
        private String endTime;
        private String id;
        private String modifier;
        private String modifierName;
        /**
         * sequence defaults to 0 when never set. It is a plain int with no range check, so
         * negative or duplicate values are kept as given.
         */
        private int sequence;
        private String startTime;
        /**
         * status also defaults to 0 and accepts any int without checking.
         */
        private int status;
        private String updateTime;

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public String getAdPositionName() {
            return adPositionName;
        }

        public void setAdPositionName(String adPositionName) {
            this.adPositionName = adPositionName;
        }

        public String getAdPositionNo() {
            return adPositionNo;
        }

        public void setAdPositionNo(String adPositionNo) {
            this.adPositionNo = adPositionNo;
        }

        public String getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(String adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdStatus() {
            return adStatus;
        }

        public void setAdStatus(String adStatus) {
            this.adStatus = adStatus;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getModifierName() {
            return modifierName;
        }

        public void setModifierName(String modifierName) {
            this.modifierName = modifierName;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
}
