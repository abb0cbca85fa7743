/*
 * Shows a week of forecast data in four sections (temperature, precipitation, wind and pressure),
 * with the current place name as the title. When the view is created it subscribes to two
 * Interactor streams: one sets the title, and each weekly list from the other is filtered to
 * entries from today's midnight onward. The filtered list is split into per-field lists that fill
 * the date labels, the wind-direction icons and the MPAndroidChart charts. In the temperature
 * charts, odd list indices form the daytime curve and even indices the night curve, and pressure
 * splits its value labels the same way. Subscriptions are disposed in onDestroyView, while the
 * retained fragment object lives on and subscribes again on the next onCreateView.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastGraph;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.CenteredTextLineChartRenderer;
import ru.jalremex.hydrometcenter.ViewModel.Settings.SettingsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentForecastGraphBinding;

/**
 * Builds a fresh binding and fresh subscriptions for every view it creates, but keeps the same
 * object across configuration changes, so its fields outlive any single view.
 */
public class ForecastGraphFragment extends Fragment {
    /**
     * Replaced on each onCreateView; the subscription callbacks reach the views only through this
     * field.
     */
    FragmentForecastGraphBinding binding;
    /**
     * Taken from the App object, which the code expects the application context to be; it provides
     * both observed streams and the weekday short-name table.
     */
    Interactor interactor;
    Context context;
    /**
     * Slots filled by onCreateView and disposed together in onDestroyView; a slot is skipped there
     * when it is still null.
     */
    Disposable[] subscriptions = new Disposable[8];
    /**
     * Holds the last full list received, before the midnight filter, and is overwritten on each
     * emission.
     */
    List<WeatherData> weeklyWeatherData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps these fields across rotation, so resubscribing in
        // onCreateView is what refreshes the new views.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the callbacks from writing into the views of a destroyed layout,
        // since the fragment object itself can outlive its view.
        for (Disposable subscription : subscriptions) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is attached by the fragment machinery.
        binding = FragmentForecastGraphBinding.inflate(getLayoutInflater());
        // Throws if the fragment is not attached; the cast fails if the application class is not
        // App.
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        context = requireContext();

        // The settings screen is added over this one by openFragment, not swapped in.
        binding.buttonMenu.setOnClickListener(view -> openFragment(new SettingsFragment()));

        // Each emitted place name replaces the title text directly.
        subscriptions[1] = interactor.getCurPlaceNameObservable().subscribe(curPlaceName ->
                binding.textViewTitle.setText(curPlaceName));

        // Every emission rebuilds all labels, icons and charts from scratch. An emission that is
        // too short after filtering only hides the sections and leaves the previous chart contents
        // in place.
        subscriptions[2] = interactor.getWeeklyWeatherDataObservable()
                .subscribe(list -> {
                    // The six lists below are filled in step so that index i in each one refers to
                    // the same WeatherData entry.
                    weeklyWeatherData = list;
                    List<Calendar> days = new ArrayList<>();
                    List<Integer> temps = new ArrayList<>();
                    List<Float> precipitation = new ArrayList<>();
                    List<Integer> windSpeeds = new ArrayList<>();
                    List<Integer> windDirs = new ArrayList<>();
                    List<Integer> pressures = new ArrayList<>();

                    // Midnight of the current local day is the cut-off: an entry at 23:00
                    // yesterday is dropped, while one at 00:00 today is kept. The comparison is in
                    // epoch milliseconds, so time zones only matter through this local midnight.
                    Calendar validDate = Calendar.getInstance();
                    validDate.set(Calendar.HOUR_OF_DAY, 0);
                    validDate.set(Calendar.MINUTE, 0);
                    validDate.set(Calendar.SECOND, 0);
                    validDate.set(Calendar.MILLISECOND, 0);
                    // Entries are kept in the order the stream delivers them; the code that
                    // follows assumes that order is chronological and reads fixed indices.
                    for (WeatherData weatherData : weeklyWeatherData) {
                        if (weatherData.getDateTime().getTimeInMillis() >= validDate.getTimeInMillis()) {
                            days.add(weatherData.getDateTime());
                            temps.add(weatherData.getTemperature().intValue());
                            precipitation.add(weatherData.getPrecipitation().floatValue());
                            windSpeeds.add(weatherData.getWindSpeed().intValue());
                            windDirs.add(weatherData.getWindDirection().intValue());
                            pressures.add(weatherData.getPressure().intValue());
                        }
                    }

                    // 7 дней
                    int[] days_index = {1, 3, 5, 7, 9, 11, 13};
                    // After filtering there must be at least 14 entries, indices 0 to 13. The
                    // labels read odd indices up to 13 and the charts read indices up to 13, so a
                    // shorter list, an empty one too, hides all four sections and leaves the
                    // charts untouched. They are shown again only at the end of a complete update.
                    if (days.size() < 14) {
                        binding.constraintLayoutTemp.setVisibility(View.GONE);
                        binding.constraintLayoutPrecipitation.setVisibility(View.GONE);
                        binding.constraintLayoutWind.setVisibility(View.GONE);
                        binding.constraintLayoutPressure.setVisibility(View.GONE);
                        return;
                    }
                    // Column m of each section's labels takes entry days_index[m], so the seven
                    // columns show indices 1, 3, 5, ..., 13. All four sections get identical text
                    // and colour, and each row needs at least seven child TextViews.
                    // Interactor.weekDaysCut is indexed directly by Calendar.DAY_OF_WEEK, which
                    // runs from 1 for Sunday to 7 for Saturday.
                    for (int m = 0; m < 7; m++) {
                        ((TextView) binding.labelsDateTemp.labelsMonthDay.getChildAt(m))
                                .setText(days.get(days_index[m]).get(Calendar.DAY_OF_MONTH) + "");
                        ((TextView) binding.labelsDateTemp.labelsWeekDay.getChildAt(m))
                                .setText(Interactor.weekDaysCut[days.get(days_index[m]).get(Calendar.DAY_OF_WEEK)] + "");

                        ((TextView) binding.labelsDatePrecipitation.labelsMonthDay.getChildAt(m))
                                .setText(days.get(days_index[m]).get(Calendar.DAY_OF_MONTH) + "");
                        ((TextView) binding.labelsDatePrecipitation.labelsWeekDay.getChildAt(m))
                                .setText(Interactor.weekDaysCut[days.get(days_index[m]).get(Calendar.DAY_OF_WEEK)] + "");

                        ((TextView) binding.labelsDateWind.labelsMonthDay.getChildAt(m))
                                .setText(days.get(days_index[m]).get(Calendar.DAY_OF_MONTH) + "");
                        ((TextView) binding.labelsDateWind.labelsWeekDay.getChildAt(m))
                                .setText(Interactor.weekDaysCut[days.get(days_index[m]).get(Calendar.DAY_OF_WEEK)] + "");

                        ((TextView) binding.labelsDatePressure.labelsMonthDay.getChildAt(m))
                                .setText(days.get(days_index[m]).get(Calendar.DAY_OF_MONTH) + "");
                        ((TextView) binding.labelsDatePressure.labelsWeekDay.getChildAt(m))
                                .setText(Interactor.weekDaysCut[days.get(days_index[m]).get(Calendar.DAY_OF_WEEK)] + "");

                        // красный день в выходные
                        int color = R.color.firm;
                        // Saturday and Sunday switch to firm_red; every other weekday stays firm.
                        if (days.get(days_index[m]).get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                                || days.get(days_index[m]).get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                            color = R.color.firm_red;
                        ((TextView) binding.labelsDateTemp.labelsMonthDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDateTemp.labelsWeekDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDatePrecipitation.labelsMonthDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDatePrecipitation.labelsWeekDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDateWind.labelsMonthDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDateWind.labelsWeekDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDatePressure.labelsMonthDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                        ((TextView) binding.labelsDatePressure.labelsWeekDay.getChildAt(m)).setTextColor(ContextCompat.getColor(context, color));
                    }

                    // направления ветра
                    for (int m = 0; m < 13; m++) {
                        // Icon m shows entry m + 1, so the 13 icons cover indices 1 to 13, which
                        // are the x positions the charts use. A positive speed gets the arrow,
                        // rotated by the direction plus 90 degrees: direction 0 gives 90,
                        // direction 270 gives 360. A speed of zero or less gets the still-air icon
                        // and no rotation is set.
                        if (windSpeeds.get(m + 1) > 0) {
                            ((ImageView) binding.windDirs.iconWindDir.getChildAt(m))
                                    .setImageResource(R.drawable.icon_wind_arrow);
                            ((ImageView) binding.windDirs.iconWindDir.getChildAt(m))
                                    .setRotation(windDirs.get(m + 1) + 90);
                        } else {
                            ((ImageView) binding.windDirs.iconWindDir.getChildAt(m))
                                    .setImageResource(R.drawable.icon_wind_zero);
                        }
                    }

                    //
                    // графики
                    //
                    binding.chartTempDay.setBackgroundColor(Color.parseColor("#00000000"));
                    // All charts share this static setup: no description, legend, axes or touch
                    // handling, so only the data lines and their value labels are drawn.
                    binding.chartTempDay.getDescription().setEnabled(false);
                    binding.chartTempDay.setDrawGridBackground(false);
                    binding.chartTempDay.setTouchEnabled(false);
                    binding.chartTempDay.setDragEnabled(false);
                    binding.chartTempDay.setScaleEnabled(false);
                    binding.chartTempDay.setPinchZoom(false);
                    binding.chartTempDay.getLegend().setEnabled(false);
                    binding.chartTempDay.getAxisLeft().setEnabled(false);
                    binding.chartTempDay.getAxisRight().setEnabled(false);
                    binding.chartTempDay.getXAxis().setEnabled(false);

                    XAxis xAxis = binding.chartTempDay.getXAxis();
                    // Pinning x to 1 through 13 makes the day and night temperature charts place
                    // equal indices at the same horizontal position.
                    xAxis.setAxisMinimum(1);
                    xAxis.setAxisMaximum(13);

                    YAxis leftAxis = binding.chartTempDay.getAxisLeft();
                    // The margin keeps the highest and lowest points and their labels inside the
                    // chart. Example: temperatures from -3 to 12 give a range of -5.1 to 14.1. The
                    // min and max cover the whole filtered list, including index 0 and any entries
                    // past 13, so the range can be wider than the plotted points need.
                    leftAxis.setAxisMinimum(Collections.min(temps) - 2.1f);
                    leftAxis.setAxisMaximum(Collections.max(temps) + 2.1f);

                    // t° днём (красный график cubic)
                    ArrayList<Entry> valuesTemp = new ArrayList<>();
                    // Takes every odd index in the list, not only those up to 13; points beyond x
                    // = 13 fall outside the fixed axis range.
                    for (int m = 1; m < temps.size(); m += 2) {
                        valuesTemp.add(new Entry(m, temps.get(m)));
                    }
                    LineDataSet setTemp = new LineDataSet(valuesTemp, "");
                    setTemp.setLineWidth(1.5f);
                    setTemp.setCircleRadius(4.5f);
                    setTemp.setCircleHoleRadius(1.7f);
                    setTemp.setColor(Color.parseColor("#ba4545"));
                    setTemp.setCircleColor(Color.parseColor("#ba4545"));
                    setTemp.setDrawValues(true);
                    setTemp.setValueFormatter(new DefaultValueFormatter(0));
                    setTemp.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setTemp.setValueTextSize(12);
                    // Cubic Bézier mode smooths the curve between the daily points instead of
                    // joining them with straight segments.
                    setTemp.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                    // t° ночью (синий график cubic без точек)
                    ArrayList<Entry> valuesTemp2 = new ArrayList<>();
                    // Even indices 2 to 12 give six night points that lie between the seven
                    // daytime points on the same x scale.
                    for (int m = 2; m < 13; m += 2) {
                        valuesTemp2.add(new Entry(m, temps.get(m)));
                    }
                    LineDataSet setTemp2 = new LineDataSet(valuesTemp2, "");
                    setTemp2.setLineWidth(1.5f);
                    setTemp2.setCircleRadius(0f);
                    setTemp2.setCircleHoleRadius(0f);
                    setTemp2.setColor(Color.parseColor("#4470ba"));
                    setTemp2.setCircleColor(Color.parseColor("#00000000"));
                    setTemp2.setDrawValues(false);
                    setTemp2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                    ArrayList<ILineDataSet> lineDataSetsDayTempChart = new ArrayList<>();
                    lineDataSetsDayTempChart.add(setTemp2);
                    // The day set is added after the night set, so it is drawn later and sits on
                    // top where the curves cross.
                    lineDataSetsDayTempChart.add(setTemp);
                    LineData data1 = new LineData(lineDataSetsDayTempChart);

                    binding.chartTempDay.setData(data1);
                    binding.chartTempDay.invalidate();


                    // нижний график ночных температур
                    binding.chartTempNight.setRenderer(new CenteredTextLineChartRenderer(
                            binding.chartTempNight,
                            binding.chartTempNight.getAnimator(),
                            binding.chartTempNight.getViewPortHandler()));

                    // This lower chart uses the project's CenteredTextLineChartRenderer, set just
                    // above, and otherwise repeats the static setup of the upper chart.
                    binding.chartTempNight.setBackgroundColor(Color.parseColor("#00000000"));
                    binding.chartTempNight.getDescription().setEnabled(false);
                    binding.chartTempNight.setDrawGridBackground(false);
                    binding.chartTempNight.setTouchEnabled(false);
                    binding.chartTempNight.setDragEnabled(false);
                    binding.chartTempNight.setScaleEnabled(false);
                    binding.chartTempNight.setPinchZoom(false);
                    binding.chartTempNight.getLegend().setEnabled(false);
                    binding.chartTempNight.getAxisLeft().setEnabled(false);
                    binding.chartTempNight.getAxisRight().setEnabled(false);
                    binding.chartTempNight.getXAxis().setEnabled(false);

                    XAxis xAxis6 = binding.chartTempNight.getXAxis();
                    xAxis6.setAxisMinimum(1);
                    xAxis6.setAxisMaximum(13);

                    YAxis leftAxis6 = binding.chartTempNight.getAxisLeft();
                    // Uses the same range as the upper chart, so night points line up vertically
                    // with the night curve drawn above.
                    leftAxis6.setAxisMinimum(Collections.min(temps) - 2.1f);
                    leftAxis6.setAxisMaximum(Collections.max(temps) + 2.1f);

                    // t° ночью (точки с числами)
                    ArrayList<Entry> valuesTemp6 = new ArrayList<>();
                    for (int m = 2; m < 13; m += 2) {
                        valuesTemp6.add(new Entry(m, temps.get(m)));
                    }
                    LineDataSet setTemp6 = new LineDataSet(valuesTemp6, "");
                    // Zero width and a transparent line colour leave only the circles and their
                    // integer value labels visible.
                    setTemp6.setLineWidth(0f);
                    setTemp6.setCircleRadius(4.5f);
                    setTemp6.setCircleHoleRadius(1.7f);
                    setTemp6.setColor(Color.parseColor("#00000000"));
                    setTemp6.setCircleColor(Color.parseColor("#4470ba"));
                    setTemp6.setDrawValues(true);
                    setTemp6.setValueFormatter(new DefaultValueFormatter(0));
                    setTemp6.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setTemp6.setValueTextSize(12);
                    setTemp6.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                    ArrayList<ILineDataSet> lineDataSetsDayTempChart6 = new ArrayList<>();
                    lineDataSetsDayTempChart6.add(setTemp6);
                    LineData data6 = new LineData(lineDataSetsDayTempChart6);

                    binding.chartTempNight.setData(data6);
                    binding.chartTempNight.invalidate();


                    // осадки
                    binding.chartPrecipitation.getDescription().setEnabled(false);
                    binding.chartPrecipitation.setDrawGridBackground(false);
                    binding.chartPrecipitation.setTouchEnabled(false);
                    binding.chartPrecipitation.setDragEnabled(false);
                    binding.chartPrecipitation.setScaleEnabled(false);
                    binding.chartPrecipitation.setPinchZoom(false);
                    binding.chartPrecipitation.getLegend().setEnabled(false);
                    binding.chartPrecipitation.getAxisLeft().setEnabled(false);
                    binding.chartPrecipitation.getAxisRight().setEnabled(false);
                    binding.chartPrecipitation.getXAxis().setEnabled(false);

                    // The 50-pixel top offset leaves a band above the plot area that the other
                    // sides do not get.
                    binding.chartPrecipitation.setViewPortOffsets(0, 50, 0, 0);
                    binding.chartPrecipitation.moveViewTo(0, 0, YAxis.AxisDependency.RIGHT);
                    YAxis leftAxisPrecipitation = binding.chartPrecipitation.getAxisLeft();
                    // The floor sits just under zero, so zero-height bars stay on the baseline.
                    // Example: a maximum of 4.0 gives a top of 4.1.
                    leftAxisPrecipitation.setAxisMinimum(-0.1f);
                    leftAxisPrecipitation.setAxisMaximum(Collections.max(precipitation) + 0.1f);

                    List<BarEntry> valuesPrecipitation = new ArrayList<>();
                    // Bars use indices 1 to 13 but are placed at x = 0 to 12, shifted down by one,
                    // and this chart sets no x-axis bounds.
                    for (int m = 1; m < 14; m++) {
                        valuesPrecipitation.add(new BarEntry((m - 1), precipitation.get(m)));
                    }
                    BarDataSet setPrecipitation;
                    setPrecipitation = new BarDataSet(valuesPrecipitation, "");
                    setPrecipitation.setColor(Color.parseColor("#4470ba"));
                    setPrecipitation.setDrawValues(true);
                    // Precipitation labels show one decimal digit; the other value labels in this
                    // method show whole numbers.
                    setPrecipitation.setValueFormatter(new DefaultValueFormatter(1));
                    setPrecipitation.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setPrecipitation.setValueTextSize(12);

                    BarData barData = new BarData(setPrecipitation);
                    barData.addDataSet(setPrecipitation);
                    // A width of 0.5 fills half of the one-unit spacing between neighbouring bars.
                    barData.setBarWidth(0.5f);
                    binding.chartPrecipitation.setData(barData);
                    binding.chartPrecipitation.invalidate();


                    // ветер
                    binding.chartWind.getDescription().setEnabled(false);
                    binding.chartWind.setDrawGridBackground(false);
                    binding.chartWind.setTouchEnabled(false);
                    binding.chartWind.setDragEnabled(false);
                    binding.chartWind.setScaleEnabled(false);
                    binding.chartWind.setPinchZoom(false);
                    binding.chartWind.getLegend().setEnabled(false);
                    binding.chartWind.getAxisLeft().setEnabled(false);
                    binding.chartWind.getAxisRight().setEnabled(false);
                    binding.chartWind.getXAxis().setEnabled(false);
                    binding.chartWind.setBackgroundColor(Color.parseColor("#00000000"));
                    XAxis xAxisWind = binding.chartWind.getXAxis();
                    xAxisWind.setAxisMinimum(1);
                    xAxisWind.setAxisMaximum(13);
                    YAxis leftAxisWind = binding.chartWind.getAxisLeft();
                    // Example: speeds from 0 to 7 give a range of -1.1 to 8.1, so a zero point
                    // still has room below it.
                    leftAxisWind.setAxisMinimum(Collections.min(windSpeeds) - 1.1f);
                    leftAxisWind.setAxisMaximum(Collections.max(windSpeeds) + 1.1f);

                    // скорость ветра
                    ArrayList<Entry> valuesWind3 = new ArrayList<>();
                    // Every index from 1 to 13 is plotted, day and night alike, as one continuous
                    // line with labels at each point.
                    for (int m = 1; m < 14; m++) {
                        valuesWind3.add(new Entry(m, windSpeeds.get(m)));
                    }
                    LineDataSet setWind = new LineDataSet(valuesWind3, "");
                    setWind.setDrawValues(true);
                    setWind.setValueFormatter(new DefaultValueFormatter(0));
                    setWind.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setWind.setValueTextSize(12);
                    setWind.setLineWidth(1.5f);
                    setWind.setCircleRadius(4f);
                    setWind.setCircleHoleRadius(1.5f);
                    setWind.setColor(Color.parseColor("#4470ba"));
                    setWind.setCircleColor(Color.parseColor("#4470ba"));
                    setWind.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    LineData dataWind = new LineData();
                    dataWind.addDataSet(setWind);

                    binding.chartWind.setData(dataWind);
                    binding.chartWind.invalidate();


                    // давление
                    binding.chartPressure.getDescription().setEnabled(false);
                    binding.chartPressure.setDrawGridBackground(false);
                    binding.chartPressure.setTouchEnabled(false);
                    binding.chartPressure.setDragEnabled(false);
                    binding.chartPressure.setScaleEnabled(false);
                    binding.chartPressure.setPinchZoom(false);
                    binding.chartPressure.getLegend().setEnabled(false);
                    binding.chartPressure.getAxisLeft().setEnabled(false);
                    binding.chartPressure.getAxisRight().setEnabled(false);
                    binding.chartPressure.getXAxis().setEnabled(false);
                    binding.chartPressure.setBackgroundColor(Color.parseColor("#00000000"));
                    XAxis xAxisPressure = binding.chartPressure.getXAxis();
                    xAxisPressure.setAxisMinimum(1);
                    xAxisPressure.setAxisMaximum(13);
                    YAxis leftAxisPressure2 = binding.chartPressure.getAxisLeft();
                    // Pressure uses a wider margin of 3.1. Example: 745 to 760 gives a range of
                    // 741.9 to 763.1.
                    leftAxisPressure2.setAxisMinimum(Collections.min(pressures) - 3.1f);
                    leftAxisPressure2.setAxisMaximum(Collections.max(pressures) + 3.1f);

                    // This set draws the visible line and circles through all 13 points but has no
                    // labels.
                    ArrayList<Entry> valuesPressure1 = new ArrayList<>();
                    for (int m = 1; m < 14; m++) {
                        valuesPressure1.add(new Entry(m, pressures.get(m)));
                    }
                    LineDataSet setPressure1 = new LineDataSet(valuesPressure1, "");
                    setPressure1.setDrawValues(false);
                    setPressure1.setLineWidth(1.5f);
                    setPressure1.setCircleRadius(4f);
                    setPressure1.setCircleHoleRadius(1.5f);
                    setPressure1.setColor(Color.parseColor("#4470ba"));
                    setPressure1.setCircleColor(Color.parseColor("#4470ba"));
                    setPressure1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                    // Odd indices only, with transparent line and circles, so this set adds just
                    // the value labels above the daytime points of the visible line.
                    ArrayList<Entry> valuesPressure = new ArrayList<>();
                    for (int m = 1; m < 14; m += 2) {
                        valuesPressure.add(new Entry(m, pressures.get(m)));
                    }
                    LineDataSet setPressure = new LineDataSet(valuesPressure, "");
                    setPressure.setDrawValues(true);
                    setPressure.setValueFormatter(new DefaultValueFormatter(0));
                    setPressure.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setPressure.setValueTextSize(12);
                    setPressure.setLineWidth(1.5f);
                    setPressure.setCircleRadius(4f);
                    setPressure.setCircleHoleRadius(1.5f);
                    setPressure.setColor(Color.parseColor("#00000000"));
                    setPressure.setCircleColor(Color.parseColor("#00000000"));
                    setPressure.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    LineData dataPressure = new LineData();
                    // The label set is added first, so the visible line set is drawn after it and
                    // over it.
                    dataPressure.addDataSet(setPressure);
                    dataPressure.addDataSet(setPressure1);
                    binding.chartPressure.setData(dataPressure);
                    binding.chartPressure.invalidate();


                    // давление, нижний график
                    binding.chartPressure2.setRenderer(new CenteredTextLineChartRenderer(
                            binding.chartPressure2,
                            binding.chartPressure2.getAnimator(),
                            binding.chartPressure2.getViewPortHandler()));

                    // This lower pressure chart uses the custom renderer set just above and the
                    // same static setup as the others.
                    binding.chartPressure2.getDescription().setEnabled(false);
                    binding.chartPressure2.setDrawGridBackground(false);
                    binding.chartPressure2.setTouchEnabled(false);
                    binding.chartPressure2.setDragEnabled(false);
                    binding.chartPressure2.setScaleEnabled(false);
                    binding.chartPressure2.setPinchZoom(false);
                    binding.chartPressure2.getLegend().setEnabled(false);
                    binding.chartPressure2.getAxisLeft().setEnabled(false);
                    binding.chartPressure2.getAxisRight().setEnabled(false);
                    binding.chartPressure2.getXAxis().setEnabled(false);
                    binding.chartPressure2.setBackgroundColor(Color.parseColor("#00000000"));
                    XAxis xAxisPressure3 = binding.chartPressure2.getXAxis();
                    xAxisPressure3.setAxisMinimum(1);
                    xAxisPressure3.setAxisMaximum(13);
                    YAxis leftAxisPressure3 = binding.chartPressure2.getAxisLeft();
                    // Uses the same range as the upper pressure chart, so even-index labels sit at
                    // heights that match the line above.
                    leftAxisPressure3.setAxisMinimum(Collections.min(pressures) - 3.1f);
                    leftAxisPressure3.setAxisMaximum(Collections.max(pressures) + 3.1f);

                    ArrayList<Entry> valuesPressure2 = new ArrayList<>();
                    // Even indices 2 to 12 carry only labels, as line and circles are transparent,
                    // which completes the night values the upper chart leaves unlabelled.
                    for (int m = 2; m < 14; m += 2) {
                        valuesPressure2.add(new Entry(m, pressures.get(m)));
                    }
                    LineDataSet setPressure2 = new LineDataSet(valuesPressure2, "");
                    setPressure2.setDrawValues(true);
                    setPressure2.setValueFormatter(new DefaultValueFormatter(0));
                    setPressure2.setValueTextColor(ContextCompat.getColor(context, R.color.firm));
                    setPressure2.setValueTextSize(12);
                    setPressure2.setLineWidth(1.5f);
                    setPressure2.setCircleRadius(4f);
                    setPressure2.setCircleHoleRadius(1.5f);
                    setPressure2.setColor(Color.parseColor("#00000000"));
                    setPressure2.setCircleColor(Color.parseColor("#00000000"));
                    setPressure2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    LineData dataPressure2 = new LineData();
                    dataPressure2.addDataSet(setPressure2);
                    binding.chartPressure2.setData(dataPressure2);
                    binding.chartPressure2.invalidate();

                    // The sections become visible only here, after every label, icon and chart has
                    // been filled from the current list.
                    binding.constraintLayoutTemp.setVisibility(View.VISIBLE);
                    binding.constraintLayoutPrecipitation.setVisibility(View.VISIBLE);
                    binding.constraintLayoutWind.setVisibility(View.VISIBLE);
                    binding.constraintLayoutPressure.setVisibility(View.VISIBLE);

                    binding.constraintLayoutTemp.invalidate();
                    binding.constraintLayoutPrecipitation.invalidate();
                    binding.constraintLayoutWind.invalidate();
                    binding.constraintLayoutPressure.invalidate();
                }
        );

        return binding.getRoot();
    }

    /**
     * Hides the fragment tagged "MainFragment", when there is one, and adds the new fragment into
     * fragment_container with its simple class name as tag, using slide animations. Adding another
     * fragment of the same class reuses that tag.
     */
    private void openFragment(Fragment openingFragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        // When no fragment carries this tag, nothing is hidden and the new fragment is simply
        // added on top.
        Fragment mainFragment = fragmentManager.findFragmentByTag("MainFragment");
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        // The transaction is committed without being added to the back stack.
        transaction.add(R.id.fragment_container, openingFragment, openingFragment.getClass().getSimpleName());
        transaction.commit();
    }
}
