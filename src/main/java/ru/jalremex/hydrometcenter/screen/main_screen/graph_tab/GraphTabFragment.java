/*
 * Draws a week of weather as four chart sections (temperature, precipitation, wind and pressure),
 * with weekday labels and wind arrows, all on one grid of 13 slots twelve hours apart.
 * onCreateView subscribes to three Interactor streams. The place name fills the title. The update
 * status drives the pull-to-refresh spinner, the section visibility and the stale-data cards. Each
 * weekly list rebuilds every chart. Pulling down sends 0 to the interactor's update stream, and
 * the subscriptions are kept in one array that onDestroyView disposes. lineChartDefSet and
 * bindBarChartData give the charts one static look and one x range of -0.5 to 12.5, so the same
 * slot sits at the same horizontal position in every chart.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.graph_tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.CenteredTextLineChartRenderer;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.databinding.FragmentMainGraphBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.change_location_screen.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;

public class GraphTabFragment extends Fragment {

    /**
     * Replaced on every onCreateView; the stream callbacks write to whichever binding is current.
     */
    FragmentMainGraphBinding binding;
    Context context;
    Interactor interactor;

    /**
     * 24 hours in milliseconds: 1000*60*60*24 = 86,400,000. A status of 2 shows the stale-data
     * cards only when the last update is older than this, or unknown.
     */
    long noUpdNotifInterval = 1000 * 60 * 60 * 24;
    /**
     * Fifteen minutes in milliseconds: 1000*60*15 = 900,000.
     */
    long updateInterval = 1000 * 60 * 15;
    /**
     * Fifteen seconds in milliseconds.
     */
    long updNotInterval = 15000;
    /**
     * Slots 1, 2 and 3 hold the name, weekly-data and status subscriptions. onDestroyView disposes
     * every non-null slot, so a new subscription needs its own index here to be released with the
     * view.
     */
    Disposable[] disposables = new Disposable[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object and its fields survive activity recreation, while onCreateView still
        // runs again and subscribes anew against the fresh binding.
        setRetainInstance(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no parent, so the container argument is
        // not used.
        binding = FragmentMainGraphBinding.inflate(getLayoutInflater());
        // The cast requires the application object to be an App; any other application class
        // throws ClassCastException here.
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        context = requireContext();

        // The settings button and the two location controls differ only in the fragment passed;
        // openFragment picks the slide direction from its class.
        binding.buttonMenu.setOnClickListener((l) -> openFragment(new SettingsFragment()));
        binding.buttonChangeLocation.setOnClickListener((l) -> openFragment(new ChangeLocationsFragment()));
        binding.textViewTitle.setOnClickListener((l) -> openFragment(new ChangeLocationsFragment()));

        disposables[3] = interactor.getUpdateDataStatusObservable().subscribe(status -> {
            // Status 0 turns the spinner on and hides all four sections until a later status shows
            // them again.
            if (status == 0) {
                binding.swipeContainer.setRefreshing(true);
                binding.constraintLayoutPrecipitation.setVisibility(View.GONE);
                binding.constraintLayoutTemp.setVisibility(View.GONE);
                binding.constraintLayoutPressure.setVisibility(View.GONE);
                binding.constraintLayoutWind.setVisibility(View.GONE);
            } else if (status == 1 || status == 999) {
                // Statuses 1 and 999 take the same path: the sections are shown and both
                // stale-data cards are hidden.
                binding.constraintLayoutPrecipitation.setVisibility(View.VISIBLE);
                binding.constraintLayoutTemp.setVisibility(View.VISIBLE);
                binding.constraintLayoutPressure.setVisibility(View.VISIBLE);
                binding.constraintLayoutWind.setVisibility(View.VISIBLE);

                binding.cardViewNotif.setVisibility(View.GONE);
                binding.cardViewNotifPlace.setVisibility(View.GONE);

                // The badge appears only when the spinner is on, that is, when this status ends a
                // refresh begun by status 0 or by a pull; otherwise only visibility changes.
                if (binding.swipeContainer.isRefreshing()) {
                    fadeIn(binding.swipeRefreshLayoutStatusDone);

                    // After 250 ms, while the badge is still fading in, the spinner stops.
                    // Disabling the container at the same moment blocks a new pull until the 2000
                    // ms step re-enables it and fades the badge out. Both runnables are posted to
                    // the main looper, so they touch the views on the UI thread.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.swipeContainer.setEnabled(false);
                        binding.swipeContainer.setRefreshing(false);
                    }, 250);

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        fadeOut(binding.swipeRefreshLayoutStatusDone);
                        binding.swipeContainer.setEnabled(true);
                    }, 2000);
                }

            } else if (status == 2) {

                // A failed update still shows the sections, so the charts from the last successful
                // list stay on screen; the stale-data cards are not hidden on this path.
                binding.constraintLayoutPrecipitation.setVisibility(View.VISIBLE);
                binding.constraintLayoutTemp.setVisibility(View.VISIBLE);
                binding.constraintLayoutPressure.setVisibility(View.VISIBLE);
                binding.constraintLayoutWind.setVisibility(View.VISIBLE);

                if (binding.swipeContainer.isRefreshing()) {
                    // Same 250 ms / 2000 ms timing as the success path, but with the error badge.
                    fadeIn(binding.swipeRefreshLayoutStatusError);

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.swipeContainer.setEnabled(false);
                        binding.swipeContainer.setRefreshing(false);
                    }, 250);

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        fadeOut(binding.swipeRefreshLayoutStatusError);
                        binding.swipeContainer.setEnabled(true);
                    }, 2000);
                }

                // Example: a last update 25 hours ago gives 90,000,000 > 86,400,000, so the cards
                // are shown. At 23 hours they are left as they were. A null time also shows them,
                // and the null check comes first, so the subtraction never runs on null.
                if (interactor.getLastDataUpdateTimes() == null || Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > noUpdNotifInterval) {
                    binding.cardViewNotif.setVisibility(View.VISIBLE);
                    binding.cardViewNotifPlace.setVisibility(View.VISIBLE);
                }
            }
        });

        // Обработчик жеста "потянуть вниз"
        binding.swipeContainer.setOnRefreshListener(() -> interactor.getDoUpdateObservable().onNext(0));


        // Each emitted name replaces the title text.
        disposables[1] = interactor.getCurPlaceNameObservable()
                .subscribe(name -> binding.textViewTitle.setText(name));

        // Rebuilds every section from the full list on each emission; nothing is carried over from
        // a previous list except what the empty case below leaves.
        disposables[2] = interactor.getWeeklyWeatherDataObservable().subscribe(weatherData -> {
            List<Integer> temps = new ArrayList<>();
            List<Float> precipitation = new ArrayList<>();
            List<Integer> windSpeed = new ArrayList<>();
            List<Integer> windDir = new ArrayList<>();
            List<Integer> pressure = new ArrayList<>();

            // The anchor is today's local noon with minutes, seconds and milliseconds cleared, so
            // the millisecond comparison below can match stored times exactly.
            Calendar date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY, 12);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);


            // Seven [short weekday, day of month] pairs, one per noon slot, plus a weekend flag
            // for each.
            String[][] dateLabels = new String[7][2];
            Boolean[] dateLabelColors = new Boolean[7];

            // 13 points, every 12 hours starting from today's noon
            for (int i = 0; i < 13; i++) {
                // Linear search per slot. The first record whose time equals the slot's
                // millisecond exactly wins; later duplicates and records at any other time are
                // never used.
                WeatherData weatherDataEntity = null;

                for (int w = 0; w < weatherData.size(); w++) {
                    if (weatherData.get(w).getDateTime().getTimeInMillis() == date.getTimeInMillis()) {
                        weatherDataEntity = weatherData.get(w);
                        break;
                    }
                }

                // Noon falls on even slots 0, 2 … 12, so i / 2 gives label indices 0 to 6; slot 4,
                // for example, is noon two days ahead and fills label 2. The weekend flag is true
                // for DAY_OF_WEEK 1 (Sunday) and 7 (Saturday).
                if (date.get(Calendar.HOUR_OF_DAY) == 12) {
                    // weekDaysCut is indexed directly by DAY_OF_WEEK, which runs from 1 to 7.
                    dateLabels[i / 2][0] = Interactor.weekDaysCut[date.get(Calendar.DAY_OF_WEEK)];
                    dateLabels[i / 2][1] = String.valueOf(date.get(Calendar.DAY_OF_MONTH));
                    dateLabelColors[i / 2] = date.get(Calendar.DAY_OF_WEEK) == 1 || date.get(Calendar.DAY_OF_WEEK) == 7;
                }

                // The calendar moves on only after the label is read, so the label describes the
                // slot that was just searched.
                date.add(Calendar.HOUR, 12);

                // A slot without a record adds nothing to any list. The five lists therefore
                // always have equal length, but a list index equals its slot index only while no
                // earlier slot was missing.
                if (weatherDataEntity != null) {
                    temps.add(weatherDataEntity.getTemperature().intValue());
                    precipitation.add(weatherDataEntity.getPrecipitation().floatValue());
                    windSpeed.add(weatherDataEntity.getWindSpeed().intValue());
                    windDir.add(weatherDataEntity.getWindDirection().intValue());
                    pressure.add(weatherDataEntity.getPressure().intValue());
                }
            }

            // An empty list, or stored data older than the week shown, fills no slot: every section
            // is hidden and no chart is touched, so the charts keep their previous contents.
            if (temps.isEmpty()) {
                binding.constraintLayoutTemp.setVisibility(View.GONE);
                binding.constraintLayoutPrecipitation.setVisibility(View.GONE);
                binding.constraintLayoutWind.setVisibility(View.GONE);
                binding.constraintLayoutPressure.setVisibility(View.GONE);
                return;
            }


            // Data-binding variables consumed by the layout's date row.
            binding.setDateLabel(dateLabels);
            binding.setDateLabelColor(dateLabelColors);

            // All 13 icons are cleared first, so icons from an earlier, longer list do not stay
            // behind.
            for (int i = 0; i < 13; i++) {
                ((ImageView) binding.windDirs.iconWindDir.getChildAt(i)).setImageResource(0);
            }
            // At most 13 entries exist, matching the 13 icon children, because at most one value
            // is added per slot.
            for (int i = 0; i < windSpeed.size(); i++) {
                if (windSpeed.get(i) > 0) {
                    ((ImageView) binding.windDirs.iconWindDir.getChildAt(i)).setImageResource(R.drawable.icon_wind_arrow);
                    // The arrow is turned by the stored direction plus 90 degrees: a direction of
                    // 0 gives 90, and 270 gives 360.
                    binding.windDirs.iconWindDir.getChildAt(i).setRotation(windDir.get(i) + 90);
                } else {
                    ((ImageView) binding.windDirs.iconWindDir.getChildAt(i)).setImageResource(R.drawable.icon_wind_zero);
                }
            }


            // Chart defaults go first; the axis limits and data below are set on top of them.
            lineChartDefSet(binding.chartTempDay);

            AxisBase yAxisTempDay = binding.chartTempDay.getAxisLeft();
            // Collections.max and min throw on an empty list, which the check above keeps away.
            // Worked example: temperatures from 10 to 20 give tempDiff 10, and the axis
            // receives 8.5 and 21.5.
            float tempDiff = ((Collections.max(temps)) - (Collections.min(temps)));
            yAxisTempDay.setAxisMinimum(Collections.min(temps) - 0.15f * tempDiff);
            yAxisTempDay.setAxisMaximum(Collections.max(temps) + 0.15f * tempDiff);


            // Even indices carry the noon values, drawn as the red line with labels. Each entry
            // keeps its list index as x, so these points interleave with the odd ones on the
            // shared axis.
            List<Entry> temp = new ArrayList<>();
            for (int i = 0; i < temps.size(); i += 2) {
                temp.add(new Entry(i, temps.get(i)));
            }
            LineDataSet tempDataSet = new LineDataSet(temp, "");

            tempDataSet.setLineWidth(1.5f);
            tempDataSet.setCircleRadius(4.5f);
            tempDataSet.setCircleHoleRadius(1.7f);
            tempDataSet.setColor(Color.parseColor("#ba4545"));
            tempDataSet.setCircleColor(Color.parseColor("#ba4545"));
            tempDataSet.setDrawValues(true);
            tempDataSet.setValueFormatter(new DefaultValueFormatter(0));
            tempDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
            tempDataSet.setValueTextSize(12f);
            tempDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


            // Odd indices carry the midnight values, drawn as a blue line with no labels and
            // transparent circles.
            List<Entry> temp2 = new ArrayList<>();
            for (int i = 1; i < temps.size(); i += 2) {
                temp2.add(new Entry(i, temps.get(i)));
            }
            LineDataSet tempDataSet2 = new LineDataSet(temp2, "");

            tempDataSet2.setLineWidth(1.5f);
            tempDataSet2.setColor(Color.parseColor("#4470ba"));
            tempDataSet2.setCircleColor(Color.parseColor("#00000000"));
            tempDataSet2.setDrawValues(false);
            tempDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // The blue set is added first, so it is drawn before the red set and the red line lies
            // on top where they meet.
            List dataSets = new ArrayList<>();
            dataSets.add(tempDataSet2);
            dataSets.add(tempDataSet);

            LineData lineData = new LineData(dataSets);
            binding.chartTempDay.setData(lineData);
            binding.chartTempDay.invalidate();


            // The night chart repeats the odd points with a transparent line, so only circles and
            // centred value labels appear. Its y limits equal the day chart's, so the two share
            // one temperature scale.
            binding.chartTempNight.setRenderer(new CenteredTextLineChartRenderer(binding.chartTempNight, binding.chartTempNight.getAnimator(), binding.chartTempNight.getViewPortHandler()));
            lineChartDefSet(binding.chartTempNight);

            AxisBase yAxisTempNight = binding.chartTempNight.getAxisLeft();
            yAxisTempNight.setAxisMinimum(Collections.min(temps) - 0.15f * tempDiff);
            yAxisTempNight.setAxisMaximum(Collections.max(temps) + 0.15f * tempDiff);

            List<Entry> temp3 = new ArrayList<>();
            for (int i = 1; i < temps.size(); i += 2) {
                temp3.add(new Entry(i, temps.get(i)));
            }
            LineDataSet tempDataSet3 = new LineDataSet(temp3, "");

            tempDataSet3.setCircleRadius(4.5f);
            tempDataSet3.setCircleHoleRadius(1.7f);
            tempDataSet3.setColor(Color.parseColor("#00000000"));
            tempDataSet3.setCircleColor(Color.parseColor("#4470ba"));
            tempDataSet3.setDrawValues(true);
            tempDataSet3.setValueFormatter(new DefaultValueFormatter(0));
            tempDataSet3.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
            tempDataSet3.setValueTextSize(12f);
            tempDataSet3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            List dataSets2 = new ArrayList<>();
            dataSets2.add(tempDataSet3);

            LineData lineData2 = new LineData(dataSets2);
            binding.chartTempNight.setData(lineData2);
            binding.chartTempNight.invalidate();

            // Precipitation has one value per filled slot, the same count as temps, so the list is
            // non-empty here.
            bindBarChartData(binding.chartPrecipitation, precipitation, Color.parseColor("#4470ba"));



            lineChartDefSet(binding.chartWind);

            // Must follow lineChartDefSet, which sets a bottom offset of 25; in the other order
            // this 0 would be overwritten.
            binding.chartWind.setExtraBottomOffset(0);

            AxisBase yAxisWind = binding.chartWind.getAxisLeft();
            // Example: speeds from 2 to 7 give windDiff 5, so the axis spans 1.25 to 7.75.
            float windDiff = ((Collections.max(windSpeed)) - (Collections.min(windSpeed)));
            yAxisWind.setAxisMinimum(Collections.min(windSpeed) - 0.15f * windDiff);
            yAxisWind.setAxisMaximum(Collections.max(windSpeed) + 0.15f * windDiff);

            // Every wind point is drawn with its value label, unlike temperature and pressure,
            // which split labels between two charts.
            List<Entry> wind = new ArrayList<>();
            for (int i = 0; i < windSpeed.size(); i++) {
                wind.add(new Entry(i, windSpeed.get(i)));
            }
            LineDataSet windDataSet = new LineDataSet(wind, "");

            windDataSet.setDrawValues(true);
            windDataSet.setValueFormatter(new DefaultValueFormatter(0));
            windDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
            windDataSet.setValueTextSize(12f);

            windDataSet.setLineWidth(1.5f);
            windDataSet.setCircleRadius(4f);
            windDataSet.setCircleHoleRadius(1.5f);
            windDataSet.setColor(Color.parseColor("#4470ba"));
            windDataSet.setCircleColor(Color.parseColor("#4470ba"));

            windDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            LineData windData = new LineData();
            windData.addDataSet(windDataSet);


            binding.chartWind.setData(windData);
            binding.chartWind.invalidate();


            lineChartDefSet(binding.chartPressure);

            AxisBase yAxisPressure = binding.chartPressure.getAxisLeft();
            // Example: pressures from 1000 to 1010 give pressureDiff 10, so the axis spans 998.5
            // to 1011.5.
            float pressureDiff = ((Collections.max(pressure)) - (Collections.min(pressure)));
            yAxisPressure.setAxisMinimum(Collections.min(pressure) - 0.15f * pressureDiff);
            yAxisPressure.setAxisMaximum(Collections.max(pressure) + 0.15f * pressureDiff);

            List<Entry> press = new ArrayList<>();
            for (int i = 0; i < pressure.size(); i++) {
                press.add(new Entry(i, pressure.get(i)));
            }
            // The full pressure curve is drawn visibly, with no labels.
            LineDataSet pressDataSet = new LineDataSet(press, "");

            pressDataSet.setDrawValues(false);

            pressDataSet.setLineWidth(1.5f);
            pressDataSet.setCircleRadius(4f);
            pressDataSet.setCircleHoleRadius(1.5f);
            pressDataSet.setColor(Color.parseColor("#4470ba"));
            pressDataSet.setCircleColor(Color.parseColor("#4470ba"));

            pressDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // Even points go in a fully transparent set that exists only to print labels above
            // them; it is added before the visible curve.
            List<Entry> press2 = new ArrayList<>();
            for (int i = 0; i < pressure.size(); i += 2) {
                press2.add(new Entry(i, pressure.get(i)));
            }
            LineDataSet pressDataSet2 = new LineDataSet(press2, "");

            pressDataSet2.setDrawValues(true);
            pressDataSet2.setValueFormatter(new DefaultValueFormatter(0));
            pressDataSet2.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
            pressDataSet2.setValueTextSize(12f);

            pressDataSet2.setLineWidth(1.5f);
            pressDataSet2.setCircleRadius(4f);
            pressDataSet2.setCircleHoleRadius(1.5f);
            pressDataSet2.setColor(Color.parseColor("#00000000"));
            pressDataSet2.setCircleColor(Color.parseColor("#00000000"));

            pressDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            LineData pressData = new LineData();
            pressData.addDataSet(pressDataSet2);
            pressData.addDataSet(pressDataSet);

            binding.chartPressure.setData(pressData);
            binding.chartPressure.invalidate();

            // The second pressure chart prints the odd points' labels with the centred-text
            // renderer on the same y range, so labels alternate between the two charts.
            lineChartDefSet(binding.chartPressure2);
            binding.chartPressure2.setRenderer(new CenteredTextLineChartRenderer(binding.chartPressure2, binding.chartPressure2.getAnimator(), binding.chartPressure2.getViewPortHandler()));

            AxisBase yAxisPressure2 = binding.chartPressure2.getAxisLeft();

            yAxisPressure2.setAxisMinimum(Collections.min(pressure) - 0.15f * pressureDiff);
            yAxisPressure2.setAxisMaximum(Collections.max(pressure) + 0.15f * pressureDiff);

            List<Entry> press3 = new ArrayList<>();
            for (int i = 1; i < pressure.size(); i += 2) {
                press3.add(new Entry(i, pressure.get(i)));
            }

            LineDataSet pressDataSet3 = new LineDataSet(press3, "");

            pressDataSet3.setDrawValues(true);
            pressDataSet3.setValueFormatter(new DefaultValueFormatter(0));
            pressDataSet3.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
            pressDataSet3.setValueTextSize(12f);

            pressDataSet3.setLineWidth(1.5f);
            pressDataSet3.setCircleRadius(4f);
            pressDataSet3.setCircleHoleRadius(1.5f);
            pressDataSet3.setColor(Color.parseColor("#00000000"));
            pressDataSet3.setCircleColor(Color.parseColor("#00000000"));

            pressDataSet3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            LineData pressData2 = new LineData();
            pressData2.addDataSet(pressDataSet3);

            binding.chartPressure2.setData(pressData2);
            binding.chartPressure2.invalidate();

            // The sections are revealed only after every chart holds the new data.
            binding.constraintLayoutTemp.setVisibility(View.VISIBLE);
            binding.constraintLayoutPrecipitation.setVisibility(View.VISIBLE);
            binding.constraintLayoutWind.setVisibility(View.VISIBLE);
            binding.constraintLayoutPressure.setVisibility(View.VISIBLE);

            binding.constraintLayoutTemp.invalidate();
            binding.constraintLayoutPrecipitation.invalidate();
            binding.constraintLayoutWind.invalidate();
            binding.constraintLayoutPressure.invalidate();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null slots, including every index this class never assigns, are skipped, and
        // already-disposed ones are left alone.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    private void fadeIn(View view) {
        // 250 ms, like the fade-out, and the same as the delay before the spinner stops.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private void fadeOut(final View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(250);
        // An AlphaAnimation without fill-after snaps the view back to full opacity when it ends,
        // so setting GONE at the end is what keeps the badge hidden.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Settings slides in from the left and out to the right; any other fragment slides in from
        // the right and out to the left.
        transaction.setCustomAnimations(fragment.getClass() == SettingsFragment.class ? R.anim.slide_in_left : R.anim.slide_in_right, fragment.getClass() == SettingsFragment.class ? R.anim.slide_out_right : R.anim.slide_out_left);

        // The main fragment is found by its simple class name, the same tag scheme used for the
        // added fragment.
        Fragment frag = fragmentManager.findFragmentByTag(MainFragment.class.getSimpleName());
        if (frag != null) transaction.hide(frag);
        // The hide and the add are committed together only when no fragment with this tag exists.
        // Otherwise the transaction is never committed, so the main fragment stays visible and the
        // new instance is dropped.
        if (fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    /**
     * Applies the static chart look, fits the y axis to the data and replaces the bar data. data
     * must be non-empty, because Collections.max throws on an empty list.
     */
    private void bindBarChartData(BarChart barChart, List<Float> data, int color) {
        barChart.setBackgroundColor(Color.parseColor("#00000000"));
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setEnabled(false);
        barChart.setExtraTopOffset(25);

        AxisBase xAxis = barChart.getXAxis();
        // -0.5 to 12.5 centres slots 0 to 12 with a half-slot margin at each end; a bar width of
        // 0.5 then leaves equal gaps between the bars.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(12.5f);

        AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        // The floor is fixed at 0, and the top is 15% above the largest value: a maximum of 2.0
        // gives 2.3.
        leftAxis.setAxisMaximum(Collections.max(data) + (0.15f * Collections.max(data)));

        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            barEntries.add(new BarEntry(i, (data.get(i))));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColor(color);
        barDataSet.setDrawValues(true);
        // Precipitation labels show one decimal, while the line charts show whole numbers.
        barDataSet.setValueFormatter(new DefaultValueFormatter(1));
        barDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
        barDataSet.setValueTextSize(12f);

        BarData barData = new BarData(barDataSet);
        barData.addDataSet(barDataSet);
        barData.setBarWidth(0.5f);

        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Makes a line chart static and bare: no touch, zoom, legend, description or visible axes. The
     * 25-unit top and bottom offsets leave room for the value labels.
     */
    private void lineChartDefSet(LineChart lineChart) {
        lineChart.setBackgroundColor(Color.parseColor("#00000000"));
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.setExtraTopOffset(25);
        lineChart.setExtraBottomOffset(25);

        AxisBase xAxis = lineChart.getXAxis();
        // The same 13-slot range as the bar chart, so x positions line up across all charts.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(12.5f);
    }
}
