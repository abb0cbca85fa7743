/*
 * Room entity for one weather station: its identifiers, coordinates, place names, time zones and
 * region, plus two position counters (posInLastStationList, pageNum). Both other constructors
 * carry @Ignore, so Room builds rows through the public no-argument constructor and the setters.
 * Callers use the full constructor to build a complete station in one step, or the city-only one
 * to build a partial one. Getters and setters read and write fields directly, with no checks.
 */
package ru.jalremex.hydrometcenter.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Station {

    /**
     * Sets every persisted field in one call. The parameter timezone fills the field timeZone, and
     * latitude and longitude come in a different order from the field declarations, so positional
     * callers must follow this signature.
     */
    @Ignore
    public Station(long id, long wmo, double latitude, double longitude, String city, String country,
                   String area, double timezone, boolean isCapital, long posInLastStationList,
                   long pageNum, long regionId, String regionName, double regionTimeZone) {
        this.id = id;
        this.wmo = wmo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.country = country;
        this.area = area;
        this.timeZone = timezone;
        this.isCapital = isCapital;
        this.posInLastStationList = posInLastStationList;
        this.pageNum = pageNum;
        this.regionId = regionId;
        this.regionName = regionName;
        this.regionTimeZone = regionTimeZone;
    }

    /**
     * Room uses this when reading rows. Numeric fields stay 0, strings stay null and isCapital
     * stays false until the setters run.
     */
    public Station() {
    }

    @Ignore
    public Station(String city) {
        this.city = city;
    }

    /**
     * The caller supplies this key and it is not generated, so two stations with the same id map
     * to one row.
     */
    @PrimaryKey
    private long id;
    private long wmo;
    private String city;
    private String country;
    private String area;
    private double timeZone;
    private double latitude;
    private double longitude;
    /**
     * Stays false unless the full constructor or setCapital changes it.
     */
    private boolean isCapital = false;
    private long posInLastStationList;
    private long pageNum;
    private long regionId;
    private String regionName;
    private double regionTimeZone;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getPageNum() {
        return pageNum;
    }

    public long getPosInLastStationList() {
        return posInLastStationList;
    }

    public long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public double getRegionTimeZone() {
        return regionTimeZone;
    }

    public double getTimeZone() {
        return timeZone;
    }

    public long getWmo() {
        return wmo;
    }

    public boolean isCapital() {
        return isCapital;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCapital(boolean capital) {
        isCapital = capital;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPageNum(long pageNum) {
        this.pageNum = pageNum;
    }

    public void setPosInLastStationList(long posInLastStationList) {
        this.posInLastStationList = posInLastStationList;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionTimeZone(double regionTimeZone) {
        this.regionTimeZone = regionTimeZone;
    }

    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    public void setWmo(long wmo) {
        this.wmo = wmo;
    }
}
