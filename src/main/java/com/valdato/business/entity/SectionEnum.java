/*
 * Three fixed sections, each pairing an int id (1, 2 or 3) with a display title.
 */
package com.valdato.business.entity;

import org.jetbrains.annotations.Nullable;

public enum SectionEnum {
    Line(1, "线路"),
    Site(2, "站点"),
    Poi(3, "到这去");

    private int sectionId;
    @Nullable
    private String sectionTitle;

    public final int getSectionId() {
        return this.sectionId;
    }

    /**
     * These setters change the shared enum constant, so a change is seen by every user of that
     * constant for the rest of the process.
     */
    public final void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    @Nullable
    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    public final void setSectionTitle(@Nullable String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    private SectionEnum(int sectionId, String sectionTitle) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
    }
}
