/*
 * Robolectric tests that run MainActivity against a local DataServer and check the
 * weather-warnings list, the warnings notification job and the settings switch that schedules and
 * cancels that job. Each test starts with a new server and an emptied database, and only after the
 * main screen has a title and the interactor holds update times. Loading reaches the UI through
 * the main looper, which Robolectric does not run by itself, so every wait goes through runUntil.
 */
package ru.jalremex.hydrometcenter.screen.warnings_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.MainActivity;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen.WarningsNotifJobService;
import ru.jalremex.hydrometcenter.server.DataServer;

// The default station, Moscow, lies in region 1, for which the stand-in serves two warnings
@RunWith(RobolectricTestRunner.class)
public class WarningsTest {
    private DataServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new DataServer().start(0);
        // the database is a process-wide singleton that outlives each test's application
        App app = (App) RuntimeEnvironment.getApplication();
        // Run on a separate thread and awaited with get(), so the tables are empty before the
        // activity starts loading, and any failure while clearing is rethrown here.
        Executors.newSingleThreadExecutor().submit(() -> app.getHydrometcenterDatabase().clearAllTables()).get();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> {
            TextView title = activity.findViewById(R.id.textViewTitle);
            // Both checks must hold: a title on screen is not enough, the interactor must also
            // have recorded the loaded data.
            return title != null && title.getText().length() > 0
                    && ((App) activity.getApplication()).getInteractor().getLastDataUpdateTimes() != null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWarningsCardListsTheRegionsWarningsWithTheirPeriods() throws Exception {
        long hour = 3600000L;
        // Truncates the current time to a whole hour and adds two, so 10:37 gives 10:00 and then
        // 12:00; the first warning is expected from this instant to ten hours later.
        long start = System.currentTimeMillis() / hour * hour + 2 * hour;
        activity.findViewById(R.id.cardViewWeatherWarnings).performClick();
        Fragment warnings = waitForFragment("WarningsFragment");
        RecyclerView list = warnings.requireView().findViewById(R.id.recyclerView);
        // Waits for three rows to be laid out, though only the first two are read below.
        runUntil(() -> list.getChildCount() == 3);

        assertEquals("Москва и Московская область", text(warnings.requireView(), R.id.textViewRegion));
        assertEquals("Сильный ветер", text(list.getChildAt(0), R.id.warningLabel));
        assertEquals("Порывы ветра до 17 м/с", text(list.getChildAt(0), R.id.warningDescription));
        assertEquals("C " + at(start) + " до " + at(start + 10 * hour), text(list.getChildAt(0), R.id.warningDate));
        assertEquals("Гроза", text(list.getChildAt(1), R.id.warningLabel));
        assertEquals("C " + at(start + 18 * hour) + " до " + at(start + 24 * hour), text(list.getChildAt(1), R.id.warningDate));

        // back to the main screen; the card opens the list again
        activity.onBackPressed();
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MainFragment").isVisible());
        activity.findViewById(R.id.cardViewWeatherWarnings).performClick();
        waitForFragment("WarningsFragment");
    }

    @Test
    public void theJobPostsOneNotificationPerWarning() throws Exception {
        WarningsNotifJobService service = Robolectric.buildService(WarningsNotifJobService.class).create().get();
        // By the JobService contract, true means the work goes on after onStartJob returns.
        assertTrue(service.onStartJob(null));
        // the job goes on until the warnings are posted
        assertFalse(shadowOf(service).getIsJobFinished());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        runUntil(() -> shadowOf(manager).getAllNotifications().size() == 2);

        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals("HMC_WARNINGS_NOTIF", notification.getChannelId());
            // Inflates the notification's RemoteViews into a real view so its text views can be
            // read; the FrameLayout only acts as the parent.
            View view = notification.contentView.apply(activity.getApplicationContext(), new FrameLayout(activity));
            texts.add(text(view, R.id.warningLabel) + ": " + text(view, R.id.warningDescription));
        }
        // contains() is used because the order of the posted notifications is not asserted.
        assertTrue(texts.contains("Сильный ветер: Порывы ветра до 17 м/с"));
        assertTrue(texts.contains("Гроза: Гроза, порывы ветра до 20 м/с"));
        runUntil(() -> shadowOf(service).getIsJobFinished());
    }

    @Test
    public void theSettingsSwitchSchedulesTheJobAndCancelsIt() throws Exception {
        activity.findViewById(R.id.buttonMenu).performClick();
        waitForFragment("SettingsFragment").requireView().findViewById(R.id.buttonNotificationsWarnings).performClick();
        View screen = waitForFragment("WarningNotificationsFragment").requireView();
        View switch1 = screen.findViewById(R.id.switch1);
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        App app = (App) activity.getApplication();

        // The first click turns notifications on: the preference becomes true and a periodic job
        // is pending under JOB_ID.
        switch1.performClick();
        assertTrue(app.getSharedPreferencesHelper().getWarningNotifState());
        JobInfo job = scheduler.getPendingJob(WarningsNotifJobService.JOB_ID);
        assertEquals(WarningsNotifJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        // the marker moves next to the chosen level's card
        screen.findViewById(R.id.cardViewLevel2).performClick();
        // Choosing level 2 puts the marker's start at the end of the level 1 card.
        assertEquals(R.id.cardViewLevel1, ((ConstraintLayout.LayoutParams) screen.findViewById(R.id.notificationslevels0).getLayoutParams()).startToEnd);

        // The second click turns them off: the preference is false and nothing is pending under
        // JOB_ID.
        switch1.performClick();
        assertFalse(app.getSharedPreferencesHelper().getWarningNotifState());
        assertEquals(null, scheduler.getPendingJob(WarningsNotifJobService.JOB_ID));
    }

    private Fragment waitForFragment(String tag) throws InterruptedException {
        runUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isVisible();
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // time and day at GMT+3, the region's offset, as the list shows them
    private static String at(long millis) {
        // H is the hour from 0 to 23 and d the unpadded day of month; the month comes from
        // Interactor.months by Calendar.MONTH, which counts from 0, so 09:00 UTC on day 5 of the
        // first month gives "12:00 5" followed by Interactor.months[0].
        SimpleDateFormat format = new SimpleDateFormat("H:mm d");
        format.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        // The calendar uses the same zone as the format, so both agree on day and month near
        // midnight: 22:30 UTC becomes 1:30 on the next day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        calendar.setTimeInMillis(millis);
        return format.format(calendar.getTime()) + Interactor.months[calendar.get(Calendar.MONTH)];
    }

    private static String text(View root, int id) {
        // Throws NullPointerException if the id is not found under root, and ClassCastException if
        // that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // runs the main looper while the background threads work
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms of real
        // time, which is about 10 s of real waiting before the final assert fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
