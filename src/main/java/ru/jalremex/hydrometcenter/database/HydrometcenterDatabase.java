/*
 * Room database for stations, weather data, warnings and map tiles, with Calendar fields stored
 * through `CalendarConverter`. The whole app shares one instance, built on first use from the
 * application context.
 */
package ru.jalremex.hydrometcenter.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

@Database(entities = {Station.class, WeatherData.class, WarningsData.class, MapTile.class}, version = 1, exportSchema = false)
@TypeConverters(CalendarConverter.class)
public abstract class HydrometcenterDatabase extends RoomDatabase {
    public abstract HydrometcenterDao hydrometcenterDao();

    // `volatile` ensures other threads see the built instance once it has been assigned.
    private static volatile HydrometcenterDatabase instance = null;

    public static synchronized HydrometcenterDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HydrometcenterDatabase.class) {
                if (instance == null) {
                    // Uses the application context, so the database does not hold a reference to
                    // an Activity.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static HydrometcenterDatabase buildDatabase(Context context) {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, which loses stored data.
        return Room.databaseBuilder(context, HydrometcenterDatabase.class, "HydrometcenterDatabase.db")
                .fallbackToDestructiveMigration()
                .build();
    }
}
