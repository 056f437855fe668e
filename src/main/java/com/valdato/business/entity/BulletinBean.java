/*
 * Final, mutable holder for eight optional String properties, each exposed through a final getter
 * and setter pair that checks nothing. The Nullable annotations are tooling hints only. null is
 * the starting value of every field and a valid value to store, so readers of any getter must
 * handle null.
 */
package com.valdato.business.entity;

import org.jetbrains.annotations.Nullable;

/**
 * Declared final, with final accessors as well, so it cannot be subclassed and no accessor can be
 * overridden.
 */
public final class BulletinBean  {
        @Nullable
        private String createTime;
        @Nullable
        private String noticeContent;
        @Nullable
        private String noticeIntro;
        @Nullable
        private String noticeTitle;
        @Nullable
        private String noticeType;
        /**
         * pubTime and createTime are kept as raw Strings. No parsing or ordering between them is
         * enforced.
         */
        @Nullable
        private String pubTime;
        /**
         * redirectType and redirectUrl are stored independently: setting one never changes or
         * clears the other.
         */
        @Nullable
        private String redirectType;
        @Nullable
        private String redirectUrl;

        @Nullable
        public final String getCreateTime() {
            return this.createTime;
        }

        public final void setCreateTime(@Nullable String createTime) {
            this.createTime = createTime;
        }

        @Nullable
        public final String getNoticeContent() {
            return this.noticeContent;
        }

        public final void setNoticeContent(@Nullable String noticeContent) {
            this.noticeContent = noticeContent;
        }

        @Nullable
        public final String getNoticeIntro() {
            return this.noticeIntro;
        }

        public final void setNoticeIntro(@Nullable String noticeIntro) {
            this.noticeIntro = noticeIntro;
        }

        @Nullable
        public final String getNoticeTitle() {
            return this.noticeTitle;
        }

        public final void setNoticeTitle(@Nullable String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        @Nullable
        public final String getNoticeType() {
            return this.noticeType;
        }

        public final void setNoticeType(@Nullable String noticeType) {
            this.noticeType = noticeType;
        }

        @Nullable
        public final String getPubTime() {
            return this.pubTime;
        }

        public final void setPubTime(@Nullable String pubTime) {
            this.pubTime = pubTime;
        }

        @Nullable
        public final String getRedirectType() {
            return this.redirectType;
        }

        public final void setRedirectType(@Nullable String redirectType) {
            this.redirectType = redirectType;
        }

        @Nullable
        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final void setRedirectUrl(@Nullable String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
}
