/*
 * Runs as the periodic job that the warning settings switch schedules. Each run reads the current
 * station id from preferences, loads that station through the DAO and asks the API client for its
 * warnings on an io thread. The results are handled on the main thread, where each warning becomes
 * its own custom notification on the HMC_WARNINGS_NOTIF channel and an empty result posts one
 * plain notification. The job is marked finished when the stream ends, whether it succeeded or
 * failed.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;


import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.interactor.Interactor;

public class WarningsNotifJobService extends JobService {
    /**
     * WarningNotificationsFragment schedules and cancels the job through this field, so both sides
     * must keep using it.
     */
    public static int JOB_ID = 1;
    // Posts made by this service so far; added to the time-based ids below.
    private int notifCount;

    @SuppressLint("CheckResult")
    @Override
    public boolean onStartJob(JobParameters params) {
        Interactor interactor = ((App)getApplicationContext()).getInteractor();
        // The body runs on the io scheduler, so blocking database and network calls are allowed
        // here. A null station or a throwing call is routed to the error handler below instead of
        // crashing.
        Observable<List<WarningsData>> observable = Observable.create((ObservableEmitter<List<WarningsData>> observableEmitter) -> {
            long stationId = interactor.getSharedPreferencesHelper().getCurrentStationId();
            Station currentStation = interactor.getHydrometcenterDao().getStationById(stationId);
            long pageNum = currentStation.getPageNum();
            long regionId = currentStation.getRegionId();
            // The station's time zone is passed with 1 subtracted; pageNum and regionId pass
            // through unchanged.
            double timeZone = currentStation.getTimeZone()-1;

            // Emits a single list and then completes, so the subscriber runs at most once per job
            // run.
            observableEmitter.onNext(interactor.getApiClient().getWarningsDataList(pageNum, regionId, timeZone));
            observableEmitter.onComplete();
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The job ends once the warnings are posted or the request has failed.
                .doFinally(() -> jobFinished(params, false))
                .subscribe((List<WarningsData> warnings) -> {
                    // An empty list still posts one plain notification whose title and text are
                    // both "0"; the loop below then has nothing to do.
                    if (warnings.size() == 0){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Channels exist only from API 26 on; creating a channel with an id
                            // that is already registered does not add a second one.
                            NotificationChannel channel = new NotificationChannel("HMC_WARNINGS_NOTIF", "Метеопредупреждения", NotificationManager.IMPORTANCE_HIGH);
                            NotificationManager notificationManager = getSystemService(NotificationManager.class);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // Получение менеджера уведомлений
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        // This return leaves only the lambda; with an empty list, skipping the
                        // loop changes nothing.
                        if (manager==null) return;

                        Notification notification = new NotificationCompat.Builder(this, "HMC_WARNINGS_NOTIF")
                                .setSmallIcon(R.drawable.app_icon)
                                .setContentText("0")
                                .setContentTitle("0")
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .build();
                        // The id is the current time in milliseconds minus a constant, narrowed to
                        // int, which keeps the low 32 bits of the difference.
                        manager.notify((int) (Calendar.getInstance().getTimeInMillis() - 1700000000), notification);
                    }
                    for (WarningsData warning : warnings){
                        sendWarningNotif(warning);
                    }
                }, Throwable::printStackTrace);
        // Returning true tells the system that work is still going on another thread; jobFinished
        // is called later from doFinally.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job when it is stopped before it
        // finishes.
        return true;
    }

    /**
     * Builds one notification from a custom layout that serves as both the collapsed and the
     * expanded view, filled with the event name, description, level colour and icon.
     */
    private void sendWarningNotif(WarningsData warning){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("HMC_WARNINGS_NOTIF", "Метеопредупреждения", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // Получение менеджера уведомлений
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager==null) return;

        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_warning_large);
        remoteView.setTextViewText(R.id.warningLabel, warning.getEventName());
        remoteView.setTextViewText(R.id.warningDescription, warning.getDescription());
        // Levels 2, 3 and 4 pick a matching background; any other level leaves warningIcon0 as the
        // layout defines it.
        switch (warning.getLevel()) {
            case 2:
                remoteView.setImageViewResource(R.id.warningIcon0, R.drawable.rounded_background_2);
                break;
            case 3:
                remoteView.setImageViewResource(R.id.warningIcon0, R.drawable.rounded_background_3);
                break;
            case 4:
                remoteView.setImageViewResource(R.id.warningIcon0, R.drawable.rounded_background_4);
                break;
        }
        // The warning's icon name is looked up as a drawable in this package; getIdentifier
        // returns 0 when no drawable has that name.
        int resId = getResources().getIdentifier(warning.getIcon(), "drawable", getPackageName());
        remoteView.setImageViewResource(R.id.warningIcon, resId);

        // Stamps the title with the local time of posting in 24-hour form, for example 14:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        remoteView.setTextViewText(R.id.notificationTitle, format.format(Calendar.getInstance().getTime())+" Новые метеопредупреждения");

        Notification notification = new NotificationCompat.Builder(this, "HMC_WARNINGS_NOTIF")
                .setSmallIcon(R.drawable.app_icon)
                .setCustomContentView(remoteView)
                .setCustomBigContentView(remoteView)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        // The id comes from the current time plus the posts made so far, so warnings posted in the
        // same millisecond also get different ids and stack instead of replacing each other.
        manager.notify((int) (Calendar.getInstance().getTimeInMillis() - 1700000000) + notifCount++, notification);
    }
}
