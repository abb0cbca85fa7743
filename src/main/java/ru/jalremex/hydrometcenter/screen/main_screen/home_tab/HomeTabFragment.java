/*
 * Shows the home tab of the main screen. It binds the current weather, a three-hourly detailed
 * strip, a twelve-hourly weekly list and weather warnings, all taken from observables on the
 * shared Interactor, and it decides when to ask that Interactor for new data. onCreateView wires
 * the click handlers, stores each subscription in a slot of disposables, and then calls
 * doShowData. doShowData either starts a network update through doUpdateData or only calls
 * requestWeatherData. The result of an update comes back on the status observable, whose
 * subscriber plays the done or error marker, clears isUpdating and calls requestWeatherData again.
 * onResume, onHiddenChanged and the place-change stream go back through the same path, and
 * onDestroyView disposes every stored subscription.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.home_tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph.NowcastingGraphFragment;
import ru.jalremex.hydrometcenter.custom_view.CustomBarChart2;
import ru.jalremex.hydrometcenter.custom_view.CustomBarChart3;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.databinding.FragmentMainHomeBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.change_location_screen.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;
import ru.jalremex.hydrometcenter.screen.warnings_screen.WarningsFragment;

public class HomeTabFragment extends Fragment {
    FragmentMainHomeBinding binding;
    HeaderItemDecoration headerItemDecoration;
    ForecastDetailedAdapter adapter;
    Interactor interactor;
    Context context;
    /**
     * Rebuilt as a new list on each detailed emission. The header callback and the layout listener
     * both read this field rather than a captured list, so they always index the latest strip.
     */
    List<WeatherData> detailedWeatherData = new ArrayList<>();
    List<WeatherData> weeklyWeatherData = new ArrayList<>();
    WeatherData curWeatherData;
    List<WarningsData> warningsDataList = new ArrayList<>();
    /**
     * Guards doUpdateData against overlapping updates. It is cleared by the delayed handler after
     * a done or error marker, or just before the single automatic retry.
     */
    private boolean isUpdating = false;
    /**
     * Lets onResume skip the first resume, because onCreateView has already called doShowData by
     * then.
     */
    boolean firstOnResume = true;
    /**
     * 1000*60*60*24 = 86,400,000 ms, which is 24 hours. The stale-data notice is shown when a
     * failed update finds the last recorded update older than this, or finds none.
     */
    long noUpdNotifInterval = 1000*60*60*24;
    /**
     * 1000*60*15 = 900,000 ms, which is 15 minutes. Data this old or older triggers a network
     * update in doShowData and onResume.
     */
    long updateInterval = 1000*60*15;
    /**
     * 1000*15 = 15,000 ms. A refresh requested sooner than this after the last recorded update
     * only plays the done marker and makes no network call.
     */
    long updNotInterval = 1000*15;
    /**
     * onCreateView fills slots 0 through 7, and onDestroyView disposes every non-null slot that is
     * not yet disposed.
     */
    Disposable[] disposables = new Disposable[12];
    /**
     * Counts consecutive failed updates. It is reset only by a successful status, so the automatic
     * retry happens once per run of failures.
     */
    int updateAttemptNum = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its fields such as isUpdating, updateAttemptNum and the data
        // lists, across activity recreation. The views and subscriptions are still rebuilt in
        // onCreateView.
        setRetainInstance(true);
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();

    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainHomeBinding.inflate(getLayoutInflater());
        binding.setIsLoad(false);
        context = requireContext();

        binding.cardViewWeatherWarnings.setOnClickListener(v -> openFragment(new WarningsFragment()));

        binding.buttonMenu.setOnClickListener(v -> openFragment(new SettingsFragment()));

        binding.buttonChangeLocation.setOnClickListener(v -> openFragment(new ChangeLocationsFragment()));
        binding.textViewTitle.setOnClickListener(v -> openFragment(new ChangeLocationsFragment()));
        binding.buttonSpecial.setOnClickListener(v -> openFragment(new NowcastingGraphFragment()));
        binding.buttonUpdate.setOnClickListener(v -> doUpdateData());

        // This card does not open a fragment; it hands the forecast-map page id to the Interactor.
        binding.cardViewNowcastData.setOnClickListener(v -> interactor.setItemId(R.id.page_forecast_map));

        // The subscription is made before requestCurPlaceName is called, so a value emitted in
        // response to that request is received here.
        disposables[0] = interactor.getCurPlaceNameObservable().subscribe(s -> binding.setCurPlaceName(s));
        interactor.requestCurPlaceName();

        disposables[1] = interactor.getCurWeatherDataObservable().subscribe(weatherDataList -> {
            // Only the first element is shown. An empty list gives null, which hides both the
            // current-weather layout and its card.
            curWeatherData = weatherDataList.size() > 0 ? weatherDataList.get(0) : null;
            binding.setCurWeather(curWeatherData);

            if (curWeatherData == null) {
                binding.constraintLayoutCurrentWeather.setVisibility(View.GONE);
                binding.cardViewCurrentWeather.setVisibility(View.GONE);
            } else {
                binding.constraintLayoutCurrentWeather.setVisibility(View.VISIBLE);
                binding.cardViewCurrentWeather.setVisibility(View.VISIBLE);
            }
        });

        // Builds the three-hourly strip. It finds the latest slot at or before the current hour on
        // the same 3-hour grid as the first emitted entry, then walks forward in 3-hour steps and
        // collects the entries whose time matches exactly.
        disposables[2] = interactor.getDetailedWeatherDataObservable().subscribe(weeklyWeatherDataList -> {
            if (weeklyWeatherDataList.size() == 0) {
                binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
                binding.cardViewForecastDetailed.setVisibility(View.GONE);
                binding.cardViewForecastDetailed.invalidate();
                return;
            }

            binding.cardViewForecastDetailed.setVisibility(View.VISIBLE);
            binding.cardViewForecastDetailed.invalidate();

            Calendar timeCurrentLocalVirtual = Calendar.getInstance();

            Calendar hour = Calendar.getInstance();
            hour.set(Calendar.MINUTE, 0);
            hour.set(Calendar.SECOND, 0);
            hour.set(Calendar.MILLISECOND, 0);

            int[] hours = new int[] {0, 0, 0, 0, 0, 0, 0, 0};
            // The grid offset is the first entry's hour modulo 3. For example, a first entry at
            // 14:00 gives 2, so the grid is 2, 5, 8, 11, 14, 17, 20, 23.
            hours[0] = weeklyWeatherDataList.get(0).getDateTime().get(Calendar.HOUR_OF_DAY) % 3;

            hours[1] = hours[0] + 3;
            hours[2] = hours[1] + 3;
            hours[3] = hours[2] + 3;
            hours[4] = hours[3] + 3;
            hours[5] = hours[4] + 3;
            hours[6] = hours[5] + 3;
            hours[7] = hours[6] + 3;

            // This loop always ends. The eight grid hours cover every hour of the day with the
            // same remainder modulo 3, so at most two steps back reach a grid hour. For example,
            // at 16:40 the steps are 16, then 15, then 14.
            while (true) {
                boolean rightHour = false;
                for (int h : hours) {
                    rightHour = h == hour.get(Calendar.HOUR_OF_DAY);
                    if (rightHour) {
                        break;
                    }
                }

                if (rightHour) {
                    List<Integer> headersPositions = new ArrayList<>();
                    headersPositions.add(0);

                    detailedWeatherData = new ArrayList<>();
                    // Checks 32 slots of 3 hours, a 96-hour window, and stops early once 24
                    // entries are found. Slots with no matching entry are skipped, not filled.
                    for (int i = 0; i < 32; i++) {
                        WeatherData weatherDataForecast = null;
                        for (WeatherData weatherData : weeklyWeatherDataList) {
                            // Only an entry whose time equals the slot to the millisecond is
                            // taken. hour has its minutes, seconds and milliseconds zeroed for
                            // this reason.
                            long dateTimeDiff = weatherData.getDateTime().getTimeInMillis() - hour.getTimeInMillis();
                            if (dateTimeDiff == 0) {
                                weatherDataForecast = weatherData;
                                break;
                            }
                        }

                        // hour moves on before the match is handled, so a missing slot does not
                        // stall the walk.
                        hour.add(Calendar.HOUR, 3);

                        if (weatherDataForecast != null) {
                            // Compares local day numbers: each epoch time is shifted by the zone's
                            // raw offset (daylight saving is not included) and divided by one day.
                            // An entry dated the day after today gives -1, which selects the
                            // tomorrow label.
                            int dayDiff = (int) (Math.floor((timeCurrentLocalVirtual.getTimeInMillis() + timeCurrentLocalVirtual.getTimeZone().getRawOffset()) / DateUtils.DAY_IN_MILLIS) - Math.floor((weatherDataForecast.getDateTime().getTimeInMillis() + timeCurrentLocalVirtual.getTimeZone().getRawOffset()) / DateUtils.DAY_IN_MILLIS));
                            switch (dayDiff) {
                                case -1: // завтра
                                    weatherDataForecast.setDateTimeString("Завтра, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.monthsCut[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                                    break;
                                case 0: // сегодня
                                    weatherDataForecast.setDateTimeString("Сегодня, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.monthsCut[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                                    break;
                                case 1: // вчера
                                    weatherDataForecast.setDateTimeString("Вчера, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.monthsCut[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                                    break;
                                default:
                                    // Other days get a short weekday name indexed directly by
                                    // DAY_OF_WEEK (values 1 to 7), followed by the day of the
                                    // month and a short month name indexed by MONTH (0 to 11).
                                    weatherDataForecast.setDateTimeString(Interactor.weekDaysCut2[weatherDataForecast.getDateTime().get(Calendar.DAY_OF_WEEK)] + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.monthsCut[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                                    break;
                            }

                            // The emitted WeatherData objects are changed in place by
                            // setDateTimeString before they are added.
                            detailedWeatherData.add(weatherDataForecast);
                            // An entry at hour 0, 1 or 2 is the first grid slot of a new day, so
                            // its index becomes a header position for the date label.
                            if (weatherDataForecast.getDateTime().get(Calendar.HOUR_OF_DAY) == 0 || weatherDataForecast.getDateTime().get(Calendar.HOUR_OF_DAY) == 1 || weatherDataForecast.getDateTime().get(Calendar.HOUR_OF_DAY) == 2) {
                                headersPositions.add(detailedWeatherData.size() - 1);
                            }
                        }

                        if (detailedWeatherData.size() == 24) {
                            break;
                        }
                    }

                    // The final size is appended as the end marker after the start positions, so
                    // the decoration can tell where the last day's span ends.
                    headersPositions.add(detailedWeatherData.size());

                    // A strip with fewer than 4 entries is hidden instead of shown.
                    if (detailedWeatherData.size() < 4) {
                        binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
                        binding.cardViewForecastDetailed.setVisibility(View.GONE);
                        binding.cardViewForecastDetailed.invalidate();
                        return;
                    }

                    // Keeps only the night-mode bits of uiMode, which the adapter receives along
                    // with the width and density.
                    int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    float scale = context.getResources().getDisplayMetrics().density;
                    // The width is passed in dp. For example, 1080 px at density 3.0 gives 360. It
                    // is read at emission time, which is 0 before constraintLayoutForecastDetailed0
                    // is first laid out; the layout listener in onCreateView then builds it again.
                    adapter = new ForecastDetailedAdapter(detailedWeatherData, currentNightMode, binding.constraintLayoutForecastDetailed0.getWidth()/scale, scale);
                    binding.recyclerViewForecastDetailed.removeAllViews();
                    binding.recyclerViewForecastDetailed.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerViewForecastDetailed.setAdapter(adapter);
                    binding.recyclerViewForecastDetailed.setItemViewCacheSize(100);
                    binding.recyclerViewForecastDetailed.setHasFixedSize(true);

                    // The previous decoration is removed first; otherwise each emission would
                    // stack another header layer on the list.
                    if (headerItemDecoration != null) {
                        binding.recyclerViewForecastDetailed.removeItemDecoration(headerItemDecoration);
                    }

                    // Binds a header view for the entry at pos: its date string, coloured firm_red
                    // on weekends and firm otherwise.
                    headerItemDecoration = new HeaderItemDecoration(headersPositions, (view, pos) -> {
                                TextView textViewDate = view.findViewById(R.id.dateForecast);
                                textViewDate.setText(detailedWeatherData.get(pos).getDateTimeString());
                                textViewDate.setTextColor(detailedWeatherData.get(pos).isWeekend() ? context.getResources().getColor(R.color.firm_red) : context.getResources().getColor(R.color.firm));
                            });

                    binding.recyclerViewForecastDetailed.addItemDecoration(headerItemDecoration);

                    binding.constraintLayoutForecastDetailed.setVisibility(View.VISIBLE);
                    break;
                }

                // The current hour is not on the grid yet, so step back one hour and test again.
                hour.add(Calendar.HOUR, -1);
            }
        });

        // A strip built while the main screen was hidden (its views created behind Settings after
        // a theme change) got width 0, so it is built again when the row first gets its width.
        binding.constraintLayoutForecastDetailed0.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Runs only when the previous width was zero and the new width is positive, and only
            // after an emission has created an adapter. For example, right 1080 minus left 0 at
            // density 3.0 gives 360 dp.
            if (adapter != null && oldRight == oldLeft && right > left) {
                float scale = context.getResources().getDisplayMetrics().density;
                adapter = new ForecastDetailedAdapter(detailedWeatherData, getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK, (right - left) / scale, scale);
                binding.recyclerViewForecastDetailed.setAdapter(adapter);
            }
        });

        // Builds the weekly list of 14 twelve-hour slots, at 00:00 and 12:00 of seven days, using
        // the same exact-time matching and day labels as the detailed strip, but with full weekday
        // and month names.
        disposables[3] = interactor.getWeeklyWeatherDataObservable().subscribe(weeklyWeatherDataList -> {
            if (weeklyWeatherDataList.size() == 0) {
                binding.constraintLayoutForecast.setVisibility(View.GONE);
                binding.cardViewForecast.setVisibility(View.GONE);
                binding.cardViewForecast.invalidate();
                return;
            }

            binding.cardViewForecast.setVisibility(View.VISIBLE);
            binding.cardViewForecast.invalidate();

            this.weeklyWeatherData = weeklyWeatherDataList;

            Calendar timeCurrentLocalVirtual = Calendar.getInstance();

            Calendar hour = Calendar.getInstance();
            // From 21:00 on, the list starts at midnight of the next day. For example, at 22:10 on
            // the 5th it starts at 00:00 on the 6th; at 20:59 it starts at 00:00 on the 5th.
            if (hour.get(Calendar.HOUR_OF_DAY) >= 21) {
                hour.add(Calendar.DAY_OF_MONTH, 1);
            }
            hour.set(Calendar.HOUR_OF_DAY, 0);
            hour.set(Calendar.MINUTE, 0);
            hour.set(Calendar.SECOND, 0);
            hour.set(Calendar.MILLISECOND, 0);

            this.weeklyWeatherData = new ArrayList<>();
            // Both the loop bound and the size check are 14. Missing slots are skipped here and
            // padded with nulls afterwards.
            for (int i = 0; i < 14; i++) {
                WeatherData weatherDataForecast = null;
                for (WeatherData weatherData : weeklyWeatherDataList) {
                    long dateTimeDiff = weatherData.getDateTime().getTimeInMillis() - hour.getTimeInMillis();
                    if (dateTimeDiff == 0) {
                        weatherDataForecast = weatherData;
                        break;
                    }
                }

                hour.add(Calendar.HOUR_OF_DAY, 12);

                if (weatherDataForecast != null) {
                    int dayDiff = (int) (Math.floor((timeCurrentLocalVirtual.getTimeInMillis() + timeCurrentLocalVirtual.getTimeZone().getRawOffset()) / DateUtils.DAY_IN_MILLIS) - Math.floor((weatherDataForecast.getDateTime().getTimeInMillis() + timeCurrentLocalVirtual.getTimeZone().getRawOffset()) / DateUtils.DAY_IN_MILLIS));
                    switch (dayDiff) {
                        case -1: // завтра
                            weatherDataForecast.setDateTimeString("Завтра, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.months[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                            break;
                        case 0: // сегодня
                            weatherDataForecast.setDateTimeString("Сегодня, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.months[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                            break;
                        case 1: // вчера
                            weatherDataForecast.setDateTimeString("Вчера, " + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.months[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                            break;
                        default:
                            weatherDataForecast.setDateTimeString(Interactor.weekDays[weatherDataForecast.getDateTime().get(Calendar.DAY_OF_WEEK)] + weatherDataForecast.getDateTime().get(Calendar.DAY_OF_MONTH) + Interactor.months[weatherDataForecast.getDateTime().get(Calendar.MONTH)]);
                            break;
                    }

                    this.weeklyWeatherData.add(weatherDataForecast);
                }

                if (this.weeklyWeatherData.size() == 14) {
                    break;
                }
            }

            // Padded with nulls to exactly 14 elements so that the binding can address fixed
            // positions. A null marks a slot with no forecast.
            while (this.weeklyWeatherData.size() < 14) {
                this.weeklyWeatherData.add(null);
            }

            binding.setWeeklyForecastList(this.weeklyWeatherData);

            binding.constraintLayoutForecast.setVisibility(View.VISIBLE);
        });

        disposables[4] = interactor.getWarningsDataObservable().subscribe(result -> {
            // Only the second member of the emitted pair is used here.
            warningsDataList = result.second;

            if (warningsDataList.size() == 0) {
                binding.constraintLayoutWeatherWarnings.setVisibility(View.GONE);
                binding.cardViewWeatherWarnings.setVisibility(View.GONE);
                binding.cardViewWeatherWarnings.invalidate();
                return;
            }

            binding.cardViewWeatherWarnings.setVisibility(View.VISIBLE);
            binding.cardViewWeatherWarnings.invalidate();

            List<String> eventsNamesList = new ArrayList<>();
            // Collects event names without duplicates, in first-seen order. They are then joined
            // with ", ", so A, B, A becomes "A, B".
            for (int i = 0; i < warningsDataList.size(); i++) {
                String event = warningsDataList.get(i).getEventName();
                if (!eventsNamesList.contains(event)) {
                    eventsNamesList.add(event);
                }
            }

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < eventsNamesList.size(); i++) {
                String s = eventsNamesList.get(i);

                sb.append(s);
                if (i < eventsNamesList.size() - 1) {
                    sb.append(", ");
                }
            }

            binding.warningText.setText(sb.toString());

            // The highest level wins. Levels 2 and 3 give 3, which selects icon_warnings_3.
            int level = 0;
            for (WarningsData warningsData : warningsDataList) {
                if (warningsData.getLevel() > level) {
                    level = warningsData.getLevel();
                }
            }

            // Levels other than 2, 3 and 4 leave the icon unchanged.
            switch (level) {
                case 2:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_2);
                    break;
                case 3:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_3);
                    break;
                case 4:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_4);
                    break;
            }

            binding.constraintLayoutWeatherWarnings.setVisibility(View.VISIBLE);
        });

        disposables[5] = interactor.getUpdateDataStatusObservable().subscribe(status -> {
            // 999 is what doUpdateData pushes when it skips the network call, and this subscriber
            // ignores it.
            if (status == 999) {
                return;
            }

            // Success. The counter is reset, the done marker fades in, and after 250 ms the
            // spinner stops and swipe is disabled. After 2000 ms the marker fades out, isUpdating
            // clears and swipe is re-enabled, so no new refresh can start while the marker is
            // shown.
            if (status == 1) {
                updateAttemptNum = 0;
                fadeIn(binding.swipeRefreshLayoutStatusDone);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    binding.swipeContainer.setEnabled(false);
                    binding.swipeContainer.setRefreshing(false);
                }, 250);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    fadeOut(binding.swipeRefreshLayoutStatusDone);
                    isUpdating = false;
                    binding.swipeContainer.setEnabled(true);
                }, 2000);
                // A success hides the stale-data notice that a failed update may have shown.
                binding.cardViewNotif.setVisibility(View.GONE);
                binding.cardViewNotifPlace.setVisibility(View.GONE);

                // requestWeatherData runs off the main thread through AsyncTask's shared executor.
                AsyncTask.execute(() -> interactor.requestWeatherData());
            } else if (status == 2) {
                // Failure. The first failure in a run clears isUpdating and retries at once. The
                // second and later failures show the error marker. For example: fail gives 1 and a
                // retry; fail again gives 2 and the error marker; a later failed manual refresh
                // gives 3 and goes straight to the error marker.
                updateAttemptNum++;

                if (updateAttemptNum < 2) {
                    isUpdating = false;
                    doUpdateData();
                    return;
                }

                fadeIn(binding.swipeRefreshLayoutStatusError);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    binding.swipeContainer.setEnabled(false);
                    binding.swipeContainer.setRefreshing(false);
                }, 250);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    fadeOut(binding.swipeRefreshLayoutStatusError);
                    isUpdating = false;
                    binding.swipeContainer.setEnabled(true);
                }, 2000);

                // The stale-data notice appears only when no update was ever recorded or the last
                // one is more than 24 hours old.
                if (interactor.getLastDataUpdateTimes() == null || Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > noUpdNotifInterval) {
                    binding.cardViewNotif.setVisibility(View.VISIBLE);
                    binding.cardViewNotifPlace.setVisibility(View.VISIBLE);
                }

                // Stored data is still requested after a failure, so the screen shows whatever the
                // Interactor already holds.
                AsyncTask.execute(() -> interactor.requestWeatherData());
            }
        });

        // On a place change, the content layouts are hidden while their cards stay visible, and
        // then doShowData decides between a network update and requestWeatherData for the new
        // place.
        disposables[6] = interactor.getChangePlaceObservable().subscribe(res -> {
            binding.swipeContainer.setRefreshing(false);
            binding.constraintLayoutCurrentWeather.setVisibility(View.GONE);
            binding.constraintLayoutWeatherWarnings.setVisibility(View.GONE);
            binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
            binding.constraintLayoutForecast.setVisibility(View.GONE);
            binding.cardViewCurrentWeather.setVisibility(View.VISIBLE);
            binding.cardViewForecastDetailed.setVisibility(View.VISIBLE);
            binding.cardViewForecast.setVisibility(View.VISIBLE);
            binding.cardViewWeatherWarnings.setVisibility(View.VISIBLE);
            doShowData();
        });

        // The switch to the main thread lets doUpdateData touch views even when the source emits
        // from another thread.
        disposables[7] = interactor.getDoUpdateObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> doUpdateData());

        binding.swipeContainer.setOnRefreshListener(() -> {
            doUpdateData();
        });

        // Each new view hierarchy checks data age right away, so a recreated view refreshes if its
        // data is stale.
        doShowData();

        return binding.getRoot();
    }

    /**
     * With no recorded update, the content layouts are hidden and an update is forced. An update
     * within the last 15 minutes (either direction, because of abs) only triggers
     * requestWeatherData on a background thread; anything older triggers doUpdateData.
     */
    private void doShowData() {
        boolean needRefresh = true;
        if (interactor.getLastDataUpdateTimes() == null) {
            binding.constraintLayoutCurrentWeather.setVisibility(View.GONE);
            binding.constraintLayoutWeatherWarnings.setVisibility(View.GONE);
            binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
            binding.constraintLayoutForecast.setVisibility(View.GONE);
        } else {
            if (Math.abs(Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis()) <= updateInterval) {
                needRefresh = false;
            }
        }

        if (needRefresh) {
            doUpdateData();
        } else {
            AsyncTask.execute(() -> interactor.requestWeatherData());
        }
    }

    /**
     * Returns at once while an update is in progress, which makes repeated swipes, button taps and
     * stream triggers collapse into one update.
     */
    private void doUpdateData() {
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        // Goes to the network when there is no recorded update or the last one is at least 15
        // seconds old. For example, 20 s after an update takes this branch, while 10 s after takes
        // the else branch.
        if (interactor.getLastDataUpdateTimes() == null || Math.abs(Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis()) >= updNotInterval) {
            binding.swipeContainer.setRefreshing(true);
            // The result is not returned here; it arrives later as status 1 or 2 on the status
            // observable.
            interactor.updateForecastAndCurWeather(0);
        } else {
            // A refresh made too soon after the last update plays the same done sequence as a
            // success, including clearing isUpdating after 2000 ms, without making a network call.
            fadeIn(binding.swipeRefreshLayoutStatusDone);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.swipeContainer.setEnabled(false);
                binding.swipeContainer.setRefreshing(false);
            }, 250);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                fadeOut(binding.swipeRefreshLayoutStatusDone);
                isUpdating = false;
                binding.swipeContainer.setEnabled(true);
            }, 2000);
            // Pushes 999 into the status subject, which the subscriber in onCreateView ignores.
            interactor.getUpdateDataStatus().onNext(999);
        }
    }

    /**
     * Sets the view visible before starting the animation, so the fade from 0 to 1 over 250 ms can
     * actually be drawn.
     */
    private void fadeIn(View view) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * An AlphaAnimation does not keep its end state, so the view is set to GONE on completion;
     * without that it would jump back to full opacity.
     */
    private void fadeOut(View view) {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Settings slides in from the left, and every other screen slides in from the right. The main
     * fragment is hidden in the same transaction that adds the new screen.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.getClass() == SettingsFragment.class)
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        else
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        Fragment old = fragmentManager.findFragmentByTag(MainFragment.class.getSimpleName());
        if (old != null) {
            transaction.hide(old);
        }
        // The simple class name is used as the key both in the findFragmentByTag lookup and in add,
        // so a screen is added only while findFragmentByTag returns null for that name.
        if (fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops emissions from reaching a binding whose views have been destroyed.
        // The retained instance will fill the slots again in the next onCreateView.
        for (int i = 0; i < disposables.length; i++) {
            if (disposables[i] != null && !disposables[i].isDisposed()) {
                disposables[i].dispose();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again, for example after a screen opened by openFragment goes away,
        // rechecks the data age through doShowData.
        if (!hidden) {
            doShowData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstOnResume) {
            // Unlike doShowData, no abs is applied here, so only data older than 15 minutes, or no
            // recorded update, starts a network update.
            if (interactor.getLastDataUpdateTimes() == null || Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > updateInterval) {
                doUpdateData();
            }
        }
        firstOnResume = false;
    }

    /**
     * Shows the nowcast card when show is true, otherwise hides it. A null nowcastData keeps the
     * card and the period text but hides both charts and qwe2. Otherwise it draws a bar chart with
     * labels and a narrow legend chart from the same entries.
     */
    private void showNowcastData(List<Float> nowcastData, List<Float> probabilityMmData, String period, boolean show) {
        if (show) {
            binding.cardViewNowcastData.setVisibility(View.VISIBLE);
            binding.nowcastDataText.setText(period);
            if (nowcastData == null) {
                binding.chartNowcastPrecip.setVisibility(View.GONE);
                binding.chartNowcastLegend.setVisibility(View.GONE);
                binding.qwe2.setVisibility(View.GONE);
                return;
            }

            binding.chartNowcastPrecip.setVisibility(View.VISIBLE);
            binding.chartNowcastLegend.setVisibility(View.VISIBLE);
            binding.qwe2.setVisibility(View.VISIBLE);

            // Each value is put into the first category whose threshold is greater than it. The
            // category index becomes both the bar height and the colour index. For example, 0.4 is
            // first below 0.5 at index 2, so the bar has height 2 and takes colorsChart[2].
            float[] nowcastCategories = new float[] {0.1f, 0.3f, 0.5f, 1, 3, 999};
            int[] colorsChart = new int[] {16777215, 0xFF90A0B2, 0xFF6F87A5, 0xFF506E97, 0xFF31568A, 0xFF043E7C};

            // Чарт выпадения осадков
            CustomBarChart3 nowcastPrecipChart = binding.chartNowcastPrecip;

            nowcastPrecipChart.setBackgroundColor(Color.parseColor("#0000ff00"));
            nowcastPrecipChart.getDescription().setEnabled(false);
            nowcastPrecipChart.setDrawGridBackground(false);
            nowcastPrecipChart.setTouchEnabled(false);
            nowcastPrecipChart.setDragEnabled(false);
            nowcastPrecipChart.setScaleEnabled(false);
            nowcastPrecipChart.setPinchZoom(false);
            nowcastPrecipChart.getLegend().setEnabled(false);
            nowcastPrecipChart.getAxisLeft().setEnabled(false);
            nowcastPrecipChart.getAxisRight().setEnabled(false);
            nowcastPrecipChart.setMinOffset(0f);
            nowcastPrecipChart.setExtraBottomOffset(5f);

            XAxis xAxis = nowcastPrecipChart.getXAxis();
            // The range -0.5 to 12.5 frames 13 bar positions, from x = 0 to 12, with half a slot
            // of margin on each side.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(12.5f);
            // The time labels are fixed text at indexes 2, 5, 8 and 11, not taken from the data.
            String[] xAxisValues = new String[] {"", "", "20:30", "", "", "21:00", "", "", "21:30", "", "", "22:00", ""};
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.firm));
            xAxis.setLabelCount(xAxisValues.length);
            xAxis.setDrawAxisLine(false);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
            xAxis.setTextSize(14f);
            xAxis.setYOffset(0);

            AxisBase axisLeft = nowcastPrecipChart.getAxisLeft();
            // A range from -3.01 to 6.01 holds the bar heights, which run from 0 to 5.
            axisLeft.setAxisMinimum(-3.01f);
            axisLeft.setAxisMaximum(6.01f);

            List<Integer> entryColors = new ArrayList<>();
            List<BarEntry> entries = new ArrayList<>();
            // A value at or above the last threshold, or one that compares false with all
            // thresholds, gets no entry and so no bar. The bar x stays equal to the value's index
            // i.
            for (int i = 0; i < nowcastData.size(); i++) {
                for (int j = 0; j < nowcastCategories.length; j++) {
                    if (nowcastData.get(i) < nowcastCategories[j]) {
                        entryColors.add(colorsChart[j]);
                        entries.add(new BarEntry(i, j));
                        break;
                    }
                }
            }
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setColors(entryColors); // Установка массива с цветами
            barDataSet.setBarBorderColor(Color.parseColor("#a2a2a2")); // Цвет контура Bar
            barDataSet.setBarBorderWidth(1.5f); // Ширина контура Bar
            barDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.firm)); // Цвет текста в Bar
            barDataSet.setValueTextSize(14); // Размер текста в Bar
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
                    // The label reads the probability at the bar's x index, so probabilityMmData
                    // must have an element for each bar index. For example, 0.37 becomes "  37% ".
                    return "  " + Math.round(probabilityMmData.get((int) barEntry.getX()) * 100) + "% ";
                }
            });

            BarData nowcastPrecipData = new BarData();
            nowcastPrecipData.addDataSet(barDataSet);
            nowcastPrecipData.setBarWidth(0.5f);

            nowcastPrecipChart.setData(nowcastPrecipData); // Присвоение данных чарту

            nowcastPrecipChart.invalidate(); // Обновление

            // Легенда чарта
            CustomBarChart2 nowcastLegendChart = binding.chartNowcastLegend;

            nowcastLegendChart.setBackgroundColor(Color.parseColor("#00ff0000"));
            nowcastLegendChart.getDescription().setEnabled(false);
            nowcastLegendChart.setDrawGridBackground(false);
            nowcastLegendChart.setTouchEnabled(false);
            nowcastLegendChart.setDragEnabled(false);
            nowcastLegendChart.setScaleEnabled(false);
            nowcastLegendChart.setPinchZoom(false);
            nowcastLegendChart.getLegend().setEnabled(false);
            nowcastLegendChart.getAxisRight().setEnabled(false);
            nowcastLegendChart.setMinOffset(0f);
            nowcastLegendChart.setExtraBottomOffset(5f);

            // The legend chart reuses the same entries and colours, limits the visible x range to
            // -1.5 to 1.5, and blanks all axis labels.
            xAxis = nowcastLegendChart.getXAxis();
            xAxis.setAxisMinimum(-1.5f);
            xAxis.setAxisMaximum(1.5f);
            xAxisValues = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", ""};
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.firm));
            xAxis.setLabelCount(xAxisValues.length);
            xAxis.setDrawAxisLine(false);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
            xAxis.setTextSize(14f);
            xAxis.setYOffset(0);

            YAxis leftAxis = nowcastLegendChart.getAxisLeft();
            leftAxis.setAxisMinimum(-3.01f);
            leftAxis.setAxisMaximum(6.01f);
            String[] yAxisValues = new String[] {"", "", "", "", ""};
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setTextColor(ContextCompat.getColor(context, R.color.firm));
            leftAxis.setLabelCount(yAxisValues.length);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setValueFormatter(new IndexAxisValueFormatter(yAxisValues));
            leftAxis.setTextSize(14f);
            leftAxis.setXOffset(0);


            // A separate data set carries the legend's own text size and a formatter that returns
            // empty labels, so no values are drawn on the legend bars.
            BarDataSet barDataSet2 = new BarDataSet(entries, "");
            barDataSet2.setColors(entryColors); // Установка массива с цветами
            barDataSet2.setBarBorderColor(Color.parseColor("#a2a2a2")); // Цвет контура Bar
            barDataSet2.setBarBorderWidth(1.5f); // Ширина контура Bar
            barDataSet2.setValueTextColor(ContextCompat.getColor(context, R.color.firm)); // Цвет текста в Bar
            barDataSet2.setValueTextSize(12); // Размер текста в Bar
            barDataSet2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
                    return "";
                }
            });

            BarData nowcastLegendData = new BarData();
            nowcastLegendData.addDataSet(barDataSet2);
            nowcastLegendData.setBarWidth(0.5f);

            nowcastLegendChart.setData(nowcastLegendData); // Присвоение данных чарту

            nowcastLegendChart.invalidate(); // Обновить чарт

        } else {
            binding.cardViewNowcastData.setVisibility(View.GONE);
        }
    }
}
