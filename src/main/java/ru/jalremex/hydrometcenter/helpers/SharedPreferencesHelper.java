/*
 * Keeps app settings in a private SharedPreferences file named after the package, behind typed
 * getters and setters. Each setter writes one key with apply(), which commits asynchronously, and
 * each getter returns a fixed default when its key is absent. Calendar values are stored as Gson
 * JSON under keys ending in the station id, so each station has its own dates. reset wipes every
 * key, per-station dates included.
 */
package ru.jalremex.hydrometcenter.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import com.google.gson.Gson;

public class SharedPreferencesHelper {
    /**
     * Getters and setters must use identical key strings, which are case-sensitive.
     */
    SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * putLong unboxes the Long, so a null id throws.
     */
    public void setCurrentStationId(Long stationId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("currentStationId", stationId);
        editor.apply();
    }

    public long getCurrentStationId() {
        // With no stored id, 1659 is returned, so callers always receive some station id.
        return sharedPreferences.getLong("currentStationId", 1659);
    }

    public void setIsFirstRun(Boolean isFirstRun) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstRun", isFirstRun);
        editor.apply();
    }

    public Boolean isFirstRun() {
        // Stays true until setIsFirstRun stores a value, and becomes true again after reset.
        return sharedPreferences.getBoolean("isFirstRun", true);
    }

    public void reset() {
        // Removes every key, so afterwards each getter returns its default: station 1659, first
        // run true, theme -1, legend true, warning notifications false and null dates.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * One entry is kept per station through the id suffix. The value is the JSON Gson produces,
     * and the getter reads it back with Gson.
     */
    public void setDataUpdateDate(Calendar calendar, long stationId) {
        Gson gson = new Gson();
        String calendarString = gson.toJson(calendar);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dataUpdateDatetime_" + stationId, calendarString);
        editor.apply();
    }

    public Calendar getDataUpdateDate(long stationId) {
        // An absent key reads as the empty string, which the check below turns into null.
        String calendarString = sharedPreferences.getString("dataUpdateDatetime_" + stationId, "");

        if (!calendarString.isEmpty())
            return new Gson().fromJson(calendarString, Calendar.class);
        else
            return null;
    }

    /**
     * Uses the same per-station JSON scheme as the data update date, under its own key prefix.
     */
    public void setDetailedForecastCreateDate(Calendar calendar, long stationId) {
        Gson gson = new Gson();
        String calendarString = gson.toJson(calendar);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("detailedForecastCreateDate_" + stationId, calendarString);
        editor.apply();
    }

    /**
     * Returns null when no date has been stored for this station.
     */
    public Calendar getDetailedForecastCreateDate(long stationId) {
        String calendarString = sharedPreferences.getString("detailedForecastCreateDate_" + stationId, "");

        if (!calendarString.isEmpty())
            return new Gson().fromJson(calendarString, Calendar.class);
        else
            return null;
    }

    public void setWeeklyForecastCreateDate(Calendar calendar, long stationId) {
        Gson gson = new Gson();
        String calendarString = gson.toJson(calendar);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("weeklyForecastCreateDate_" + stationId, calendarString);
        editor.apply();
    }

    public Calendar getWeeklyForecastCreateDate(long stationId) {
        String calendarString = sharedPreferences.getString("weeklyForecastCreateDate_" + stationId, "");

        if (!calendarString.isEmpty())
            return new Gson().fromJson(calendarString, Calendar.class);
        else
            return null;
    }

    /**
     * This key starts with a capital W, unlike the others, and the getter must use that exact
     * spelling.
     */
    public void setWeeklyForecastUpdateTime(Calendar calendar, long stationId) {
        Gson gson = new Gson();
        String calendarString = gson.toJson(calendar);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("WeeklyForecastUpdateTime_" + stationId, calendarString);
        editor.apply();
    }

    public Calendar getWeeklyForecastUpdateTime(long stationId) {
        String calendarString = sharedPreferences.getString("WeeklyForecastUpdateTime_" + stationId, "");

        if (!calendarString.isEmpty())
            return new Gson().fromJson(calendarString, Calendar.class);
        else
            return null;
    }

    /**
     * Warning update dates follow the same per-station JSON scheme.
     */
    public void setWarningsUpdateDate(Calendar calendar, long stationId) {
        Gson gson = new Gson();
        String calendarString = gson.toJson(calendar);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("warningsUpdateDatetime_" + stationId, calendarString);
        editor.apply();
    }

    public Calendar getWarningsUpdateDate(long stationId) {
        String calendarString = sharedPreferences.getString("warningsUpdateDatetime_" + stationId, "");

        if (!calendarString.isEmpty())
            return new Gson().fromJson(calendarString, Calendar.class);
        else
            return null;
    }

    public int getTheme() {
        // -1 is returned while no theme has been stored.
        return sharedPreferences.getInt("AppTheme", -1);
    }

    public void setTheme(int theme) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("AppTheme", theme);
        editor.apply();
    }

    public Boolean getLegendState() {
        // The legend is shown by default.
        return sharedPreferences.getBoolean("legendState", true);
    }

    public void setLegendState(Boolean legendState) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("legendState", legendState);
        editor.apply();
    }

    public Boolean getWarningNotifState() {
        // Warning notifications are off until enabled.
        return sharedPreferences.getBoolean("warningNotifState", false);
    }

    public void setWarningNotifState(Boolean warningNotifState) {
        // putBoolean unboxes the Boolean, so passing null throws.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("warningNotifState", warningNotifState);
        editor.apply();
    }
}
