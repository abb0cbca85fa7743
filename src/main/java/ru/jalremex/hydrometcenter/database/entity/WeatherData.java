/*
 * Room entity for one station weather reading: a dataType tag, a creation time, the target
 * dateTime and the measured values, plus a dateTimeString kept only in memory. The getFormatted*
 * getters and getMeasurementDateTime round the raw numbers to whole values and append units for
 * display. is0Hours and isWeekend classify dateTime. Wind direction text comes from WindToText and
 * month names from Interactor.months.
 */
package ru.jalremex.hydrometcenter.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.utils.WindToText;

/**
 * Mutable forecast or observation row. The formatting getters return null for a null source value,
 * except those that read dateTime and getFormattedPressureWithUnit.
 */
@Entity
public class WeatherData {
    /**
     * Fills every persisted field except id, which stays null so Room generates it on insert.
     */
    @Ignore
    public WeatherData(int dataType, Long stationId, Calendar createDateTime,
                       Calendar dateTime, Double pressure, Double temperature, Double windDirection,
                       Double windSpeed, String description, String picture, Double precipitation,
                       Double humidity, Double visibility, Integer clouds, Double gusts) {
        this.dataType = dataType;
        this.stationId = stationId;
        this.createDateTime = createDateTime;
        this.dateTime = dateTime;
        this.pressure = pressure;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windSpeed = windSpeed;
        this.description = description;
        this.picture = picture;
        this.precipitation = precipitation;
        this.humidity = humidity;
        this.visibility = visibility;
        this.clouds = clouds;
        this.gusts = gusts;
    }

    public WeatherData() {
    }

    @PrimaryKey(autoGenerate = true)
    private Long id;
    private int dataType;
    private Long stationId;
    private Calendar createDateTime;
    private Calendar dateTime;
    private Double pressure;
    private Double temperature;
    private Double windDirection;
    private Double windSpeed;
    private String description;
    private String picture;
    private Double precipitation;
    private Double humidity;
    private Double visibility;
    private Integer clouds;
    private Double gusts;

    @Ignore
    private String dateTimeString;

    public Integer getClouds() {
        return clouds;
    }

    public Calendar getCreateDateTime() {
        return createDateTime;
    }

    public int getDataType() {
        return dataType;
    }

    public Calendar getDateTime() {
        return dateTime;
    }

    public String getDateTimeString() {
        return dateTimeString;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Prints the hour without padding and the minutes with two digits, for example 7:05 or 14:30.
     * dateTime must be set.
     */
    public String getFormattedDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("H:mm");
        return formatter.format(dateTime.getTime());
    }

    /**
     * Math.round rounds halves up, so 62.5 gives "63%" and 62.4 gives "62%".
     */
    public String getFormattedHumidity() {
        if (humidity == null)
            return null;
        return ((int) Math.round(humidity)) + "%";
    }

    public String getFormattedPressure() {
        if (pressure == null)
            return null;
        return "" + (int) Math.round(pressure);
    }

    /**
     * Rounds the same way as getFormattedPressure, then appends the unit text directly with no
     * space, so 754.6 gives 755 followed by the unit.
     */
    public String getFormattedPressureWithUnit() {
        return ((int) Math.round(pressure)) + "мм рт.ст.";
    }

    public String getFormattedTemp() {
        if (temperature == null)
            return null;
        // Rounding -0.4 gives 0, so small negative values show as "0°". -2.5 rounds up to -2.
        return ((int) Math.round(temperature)) + "°";
    }

    public String getFormattedWind() {
        if (windSpeed == null)
            return null;
        // A speed of 0.5 or less returns the fixed calm label and never reads windDirection. A
        // speed of 3.6 gives "4 м/с, " followed by WindToText's text for the direction.
        if (windSpeed <= 0.5)
            return "Штиль";
        return (int) Math.round(windSpeed) + " м/с, " + WindToText.convertWindToText(windDirection);
    }

    public String getFormattedWindDir() {
        if (windSpeed == null)
            return null;
        // At 0.5 or less this returns an empty string, not the calm label that the other two wind
        // getters return.
        if (windSpeed <= 0.5)
            return "";
        return WindToText.convertWindToText(windDirection);
    }

    public String getFormattedWindSpeed() {
        if (windSpeed == null)
            return null;
        if (windSpeed <= 0.5)
            return "Штиль";
        // Uses the same 0.5 threshold but gives only the rounded speed and unit, so 2.4 gives "2
        // м/с".
        return (int) Math.round(windSpeed) + " м/с";
    }

    public Double getGusts() {
        return gusts;
    }

    public Double getHumidity() {
        return humidity;
    }

    public Long getId() {
        return id;
    }

    public String getMeasurementDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("H:mm");
        // Joins the prefix, the H:mm time, the day of month, and the Interactor.months entry
        // indexed by Calendar.MONTH, which counts from 0 for January. No space is put between the
        // day and the month entry.
        return "*Данные на " + formatter.format(dateTime.getTime()) + ", " + dateTime.get(Calendar.DAY_OF_MONTH) + Interactor.months[dateTime.get(Calendar.MONTH)];
    }

    public String getPicture() {
        return picture;
    }

    public Double getPrecipitation() {
        return precipitation;
    }

    public Double getPressure() {
        return pressure;
    }

    public Long getStationId() {
        return stationId;
    }

    public Double getTemperature() {
        return temperature;
    }

    public Double getVisibility() {
        return visibility;
    }

    public Double getWindDirection() {
        return windDirection;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    /**
     * True for hours 0, 1 and 2 on dateTime's 24-hour clock, so a reading at 2:59 counts and one
     * at 3:00 does not.
     */
    public boolean is0Hours() {
        return (dateTime.get(Calendar.HOUR_OF_DAY) == 0
                || dateTime.get(Calendar.HOUR_OF_DAY) == 1
                || dateTime.get(Calendar.HOUR_OF_DAY) == 2);
    }

    /**
     * Calendar numbers Sunday as 1 and Saturday as 7, so this is true only on those two days.
     */
    public boolean isWeekend() {
        return (dateTime.get(Calendar.DAY_OF_WEEK) == 1 ||
                dateTime.get(Calendar.DAY_OF_WEEK) == 7);
    }

    public void setClouds(Integer clouds) {
        this.clouds = clouds;
    }

    public void setCreateDateTime(Calendar createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDateTime(Calendar dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTimeString(String dateTimeString) {
        this.dateTimeString = dateTimeString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGusts(Double gusts) {
        this.gusts = gusts;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrecipitation(Double precipitation) {
        this.precipitation = precipitation;
    }

    public void setPressure(Double pressure) {
        this.pressure = pressure;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setVisibility(Double visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(Double windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }
}
