package ru.jalremex.hydrometcenter.database;

import android.content.Context;

import androidx.room.s_2;
import androidx.room.t_2;

public abstract class HydrometcenterDatabase extends t_2 {
    public abstract HydrometcenterDao hydrometcenterDao();

    private static volatile HydrometcenterDatabase instance = null;

    /**
     * Lazily creates one shared instance. The application context is used so the database holds no
     * Activity.
     */
    public static synchronized HydrometcenterDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HydrometcenterDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private static HydrometcenterDatabase buildDatabase(Context context) {
        return s_2.a(context, HydrometcenterDatabase.class, "HydrometcenterDatabase.db")
                .b()
                .a();
    }
}
