/*
 * Home-screen widget provider that drives refreshes of the standard weather widget. When the first
 * instance is added it schedules a persisted periodic job, and when the last is removed it cancels
 * that job. System updates, size changes and the update-button broadcast each call
 * StandardWidgetUpdater.requestAndShowData, which redraws every instance. The settings broadcast
 * only writes a fixed value into shared preferences under a key built from the widget id.
 */
package ru.jalremex.hydrometcenter.widget.standard_widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class StandardWidget extends AppWidgetProvider {

    public static final String HMC_UPDATE_CLICKED = "HMC_UPDATE_CLICKED";
    public static final String HMC_SETTINGS_CLICKED = "HMC_SETTINGS_CLICKED";


    /**
     * The job runs UpdateStandardWidgetJobService about every 15 minutes whenever any network is
     * available, and it survives reboots. It uses the same JOB_ID that onDisabled cancels.
     */
    private void scheduleWidgetUpdate(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        ComponentName serviceName = new ComponentName(context, UpdateStandardWidgetJobService.class);
        JobInfo jobInfo = new JobInfo.Builder(UpdateStandardWidgetJobService.JOB_ID, serviceName)
                .setPeriodic(15 * 60 * 1000) // 15 минут
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build();

        jobScheduler.schedule(jobInfo);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        scheduleWidgetUpdate(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        // Runs when the last instance is removed.
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(UpdateStandardWidgetJobService.JOB_ID);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The updater redraws all instances at once, so the appWidgetIds passed in here are not
        // used.
        StandardWidgetUpdater.requestAndShowData(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Redrawing on an options change lets resizeWidget show or hide forecast columns for the
        // new size.
        StandardWidgetUpdater.requestAndShowData(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super handles the standard widget broadcasts and dispatches them to the callbacks above.
        // The two custom actions are then checked by their action string.
        super.onReceive(context, intent);

        if(HMC_UPDATE_CLICKED.equals(intent.getAction())) {
            StandardWidgetUpdater.requestAndShowData(context);
        } else if(HMC_SETTINGS_CLICKED.equals(intent.getAction())) {
            // A missing extra gives -1, so the key written below would be
            // "placeIdByAppWidgetId-1".
            int id = intent.getIntExtra("KEY_ID", -1);

            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("placeIdByAppWidgetId" + id, 1643);
            editor.apply();
        }
    }

}
