/*
 * Room entity for one weather warning tied to a region, with a level, an icon, a description, and
 * start and end times. Equality looks only at region, level, icon and description. A warning
 * fetched again with a new id or shifted times therefore still equals the stored one in sets and
 * list lookups.
 */
package ru.jalremex.hydrometcenter.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class WarningsData {
    /**
     * Builds an unsaved warning. Its id stays null, so Room assigns one on insert.
     */
    @Ignore
    public WarningsData(Long regionId, String eventName, int level,
                        String icon, String description, Long dateTimeStart, Long dateTimeEnd) {
        this.regionId = regionId;
        this.eventName = eventName;
        this.level = level;
        this.icon = icon;
        this.description = description;
        this.dateTimeStart = dateTimeStart;
        this.dateTimeEnd = dateTimeEnd;
    }

    public WarningsData() {
    }

    /**
     * Boxed Long: Room treats null as a row not yet inserted and generates the key; a value that
     * is already set is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private Long regionId;
    private String eventName;
    private int level;
    private String icon;
    private String description;
    private Long dateTimeStart;
    private Long dateTimeEnd;

    /**
     * Compares regionId, icon and description with Objects.equals, which treats two nulls as
     * equal, and compares level by value. It ignores id, eventName, dateTimeStart and dateTimeEnd.
     * Example: two warnings for region 5 at level 2, with the same icon and text but ids 10 and
     * 11, are equal. The instanceof test also accepts subclasses and returns false for null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WarningsData)) {
            return false;
        } else {
            WarningsData warningsData = (WarningsData) obj;
            return Objects.equals(this.regionId, warningsData.regionId)
                    && this.level == warningsData.level
                    && Objects.equals(this.icon, warningsData.icon)
                    && Objects.equals(this.description, warningsData.description);
        }
    }

    // From the same fields as equals, so equal warnings hash alike.
    @Override
    public int hashCode() {
        return Objects.hash(regionId, level, icon, description);
    }

    public Long getDateTimeEnd() {
        return dateTimeEnd;
    }

    public Long getDateTimeStart() {
        return dateTimeStart;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setDateTimeEnd(Long dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public void setDateTimeStart(Long dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
