/*
 * Mutable holder for eight String values: an application id, channel, device and platform details,
 * a version name, and the submitted text and pictures. Every getter returns exactly what its
 * setter stored. Fields start null, and nothing is validated, trimmed or length-limited, so any
 * such rules must be applied outside this object.
 */
package com.valdato.business.entity;

public class FeedBackBean  {
        private String applicationId;
        private String feedbackChannel;
        private String machineType;
        private String platformType;
        private String suggContent;
        /**
         * suggPics is a single String rather than a list. How several pictures are packed into it,
         * if at all, is decided outside this class.
         */
        private String suggPics;
        private String systemType;
        /**
         * versionName is taken as given; nothing here reads it from the installed package.
         */
        private String versionName;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getFeedbackChannel() {
            return feedbackChannel;
        }

        public void setFeedbackChannel(String feedbackChannel) {
            this.feedbackChannel = feedbackChannel;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }



        public String getSuggContent() {
            return suggContent;
        }

        public void setSuggContent(String suggContent) {
            this.suggContent = suggContent;
        }

        public String getSuggPics() {
            return suggPics;
        }

        public void setSuggPics(String suggPics) {
            this.suggPics = suggPics;
        }

        public String getSystemType() {
            return systemType;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
}
