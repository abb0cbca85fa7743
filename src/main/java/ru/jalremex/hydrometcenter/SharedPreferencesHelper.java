/*
 * Persists per-station timestamps and two app settings in one private SharedPreferences file. Each
 * timestamp is stored as Gson JSON under a key made from a fixed prefix plus the station id, so
 * each station keeps its own data-update, detailed-forecast and weekly-forecast dates. The date
 * getters return null when nothing was saved, and every setter writes with apply().
 */
package ru.jalremex.hydrometcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Calendar;

public class SharedPreferencesHelper {

    SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("ru.jalremex.hydrometcenter", Context.MODE_PRIVATE);
    }

    /**
     * Reads the key "dataUpdateDatetime_" plus the id, e.g. "dataUpdateDatetime_1659" for station
     * 1659. A missing key yields null, so callers must null-check before using the Calendar.
     */
    public Calendar getDataUpdateDate(long stationId) {
        String date = sharedPreferences.getString("dataUpdateDatetime_" + String.valueOf(stationId), "");
        if (!date.isEmpty()) {
            return new Gson().fromJson(date, Calendar.class);
        } else {
            return null;
        }
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so an
     * immediate get sees the new date.
     */
    public void setDataUpdateDate(Calendar date, long stationId) {
        String jsonDate = new Gson().toJson(date);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("dataUpdateDatetime_" + String.valueOf(stationId), jsonDate);
        ed.apply();
    }

    /**
     * Same key scheme and null-on-missing rule as getDataUpdateDate, with a different prefix.
     */
    public Calendar getDetailedForecastCreateDate(long stationId) {
        String date = sharedPreferences.getString("detailedForecastCreateDate_" + String.valueOf(stationId), "");
        if (!date.isEmpty()) {
            return new Gson().fromJson(date, Calendar.class);
        } else {
            return null;
        }
    }

    public void setDetailedForecastCreateDate(Calendar date, long stationId) {
        String jsonDate = new Gson().toJson(date);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("detailedForecastCreateDate_" + String.valueOf(stationId), jsonDate);
        ed.apply();
    }

    public Calendar getWeeklyForecastCreateDate(long stationId) {
        String date = sharedPreferences.getString("weeklyForecastCreateDate_" + String.valueOf(stationId), "");
        if (!date.isEmpty()) {
            return new Gson().fromJson(date, Calendar.class);
        } else {
            return null;
        }
    }

    public void setWeeklyForecastCreateDate(Calendar date, long stationId) {
        String jsonDate = new Gson().toJson(date);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString("weeklyForecastCreateDate_" + String.valueOf(stationId), jsonDate);
        ed.apply();
    }

    public long getCurrentStationId() {
        // Returns 1659 until setCurrentStationId has stored a value.
        return sharedPreferences.getLong("currentStationId", 1659);
    }

    /**
     * putLong unboxes the Long, so a null argument throws NullPointerException.
     */
    public void setCurrentStationId(Long stationId) {
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putLong("currentStationId", stationId);
        ed.apply();
    }

    public Boolean getLegendState() {
        // Returns true until setLegendState has stored a value.
        return sharedPreferences.getBoolean("legendState", true);
    }

    public void setLegendState(Boolean legendState) {
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean("legendState", legendState);
        ed.apply();
    }

}
