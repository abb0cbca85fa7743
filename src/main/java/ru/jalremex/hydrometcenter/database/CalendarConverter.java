/*
 * Room applies the two static converters as a pair. A round trip keeps the instant, but the
 * Calendar comes back in the device's default time zone and locale, not in the one it was stored
 * from.
 */
package ru.jalremex.hydrometcenter.database;

import androidx.room.TypeConverter;

import java.util.Calendar;

/**
 * Stores WeatherData's Calendar fields as epoch milliseconds; null stays null.
 */
public class CalendarConverter {
    @TypeConverter
    public static Long fromCalendar(Calendar calendar) {
        return calendar == null ? null : calendar.getTimeInMillis();
    }

    @TypeConverter
    public static Calendar toCalendar(Long millis) {
        if (millis == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
