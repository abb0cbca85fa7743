/*
 * Job run by the periodic schedule set in StandardWidget. Each run starts a widget refresh and
 * reports the job finished right away, without asking for a retry.
 */
package ru.jalremex.hydrometcenter.widget.standard_widget;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class UpdateStandardWidgetJobService extends JobService {

    public static final int JOB_ID = 2;

    @Override
    public boolean onStartJob(JobParameters params) {
        // requestAndShowData returns once the request is issued, and the redraw happens later in
        // its subscription. So finishing the job here does not wait for the data.
        StandardWidgetUpdater.requestAndShowData(getApplicationContext());
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
