/*
 * Shows the location-change fragment as the activity's content. Each time the activity pauses, it
 * broadcasts an update request to StandardWidget carrying the ids of all its placed widget
 * instances.
 */
package ru.jalremex.hydrometcenter;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.jalremex.hydrometcenter.screen.change_location_screen.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.widget.standard_widget.StandardWidget;

public class WidgetSettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(R.style.Theme_Hydrometcenter);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_settings);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new ChangeLocationsFragment(),
                        ChangeLocationsFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent(this, StandardWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids come from AppWidgetManager for this app's StandardWidget component; the array can be
        // empty when no such widget is placed.
        int[] ids = AppWidgetManager.getInstance(getApplication())
                .getAppWidgetIds(new ComponentName(getApplication(), StandardWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
    }
}
