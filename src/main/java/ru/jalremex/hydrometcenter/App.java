/*
 * Application subclass that holds shared app services lazily. Each getter creates its object on
 * first call, passing this Application where needed, and returns the cached instance afterwards.
 * At startup it reads the saved theme choice and sets the default night mode before the
 * framework's own onCreate runs.
 */
package ru.jalremex.hydrometcenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import ru.jalremex.hydrometcenter.database.HydrometcenterDatabase;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.helpers.StandardWidgetDataHelper;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.network.ApiClient;

public class App extends Application {
    HydrometcenterDatabase hydrometcenterDatabase;
    ApiClient apiClient;
    Interactor interactor;
    SharedPreferencesHelper sharedPreferencesHelper;
    StandardWidgetDataHelper standardWidgetDataHelper;


    public HydrometcenterDatabase getHydrometcenterDatabase() {
        // Obtained through HydrometcenterDatabase.getInstance with the application context rather
        // than constructed here.
        if (hydrometcenterDatabase == null)
            hydrometcenterDatabase = HydrometcenterDatabase.getInstance(getApplicationContext());
        return hydrometcenterDatabase;
    }

    public ApiClient getHydrometcentreApiClient() {
        if (apiClient == null) apiClient = new ApiClient();
        return apiClient;
    }

    public Interactor getInteractor() {
        if (interactor == null) interactor = new Interactor(this);
        return interactor;
    }

    public SharedPreferencesHelper getSharedPreferencesHelper() {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(this);
        return sharedPreferencesHelper;
    }

    public StandardWidgetDataHelper getStandardWidgetDataHelper() {
        if (standardWidgetDataHelper == null)
            standardWidgetDataHelper = new StandardWidgetDataHelper(this);
        return standardWidgetDataHelper;
    }

    @Override
    public void onCreate() {
        // Goes through the getter so the helper is created here, since no other getter has run yet
        // at startup.
        sharedPreferencesHelper = getSharedPreferencesHelper();
        // Theme codes: 0 forces light, 1 forces dark and 2 follows the system. Any other value
        // leaves the night mode at its existing default.
        switch (sharedPreferencesHelper.getTheme()) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        super.onCreate();
    }
}
