/*
 * Shows the weather for the current place on one screen: current conditions, a two-day forecast
 * split into four times of day, a nine-day day/night forecast and a warnings card. onCreateView
 * subscribes seven handlers to streams from the Interactor, and each handler fills or hides one
 * part of the screen when data arrives. It then calls doShowData to decide whether stored data is
 * enough or a fresh download is needed. Downloads go through doUpdateData, which locks the refresh
 * controls until the update-status stream reports success or failure; either outcome then asks for
 * the stored weather so the data streams emit again. onResume repeats the staleness check on later
 * returns, and onDestroyView disposes the subscriptions that the next onCreateView recreates.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastWeekly;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph.NowcastingGraphFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastWarnings.WarningsFragment;
import ru.jalremex.hydrometcenter.ViewModel.Settings.SettingsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentForecastWeeklyBinding;

public class ForecastWeeklyFragment extends Fragment {

    /**
     * Replaced on every onCreateView, so handlers read the views of the latest layout through this
     * field.
     */
    FragmentForecastWeeklyBinding binding;

    Interactor interactor;
    Context context;

    /**
     * Set to null at the start of each current-weather emission and to the first list item only
     * when that item has a temperature.
     */
    WeatherData curWeatherData;

    /**
     * These lists hold the last lists emitted by the Interactor; each emission replaces them
     * wholesale rather than merging.
     */
    List<WeatherData> detailedWeatherData = new ArrayList<>();
    List<WeatherData> weeklyWeatherData = new ArrayList<>();
    List<WarningsData> warningsDataList = new ArrayList<>();

    /**
     * True from the start of a requested download until the status stream reports 1 or 2. While it
     * is true doUpdateData returns at once, so repeated taps or swipes start only one download.
     */
    private boolean isUpdating = false;
    int openSpecialCounter = 0;
    long openSpecialCounterTime = 0;
    /**
     * Lets onResume skip its check on the first resume, since onCreateView has already run
     * doShowData for the same view.
     */
    boolean firstOnResume = true;

    /**
     * 24 h = 86,400,000 ms. After a failed update the notification cards are shown when the last
     * recorded update is older than this.
     */
    long noUpdNotifInterval = 24 * 60 * 60 * 1000L;
    /**
     * 15 min = 900,000 ms. Data older than this is downloaded again on show or resume instead of
     * being read from storage.
     */
    long updateInterval = 15 * 60 * 1000L;
    /**
     * 15 s = 15,000 ms. An update requested within this time of the last one is refused with a
     * toast.
     */
    long updNotInterval = 15 * 1000L;

    /**
     * One slot per subscription made in onCreateView, filled in order from 0 to 6, disposed in
     * onDestroyView and refilled when the view is rebuilt.
     */
    Disposable[] disposables = new Disposable[8];

    @Override
    public void onResume() {
        super.onResume();

        // Only later resumes reach here. A download starts when no update time is recorded or the
        // last update is more than 15 minutes old; e.g. 16 minutes gives 960,000 ms > 900,000 ms
        // and triggers one.
        if (!firstOnResume) {
            if (interactor.getLastDataUpdateTimes() == null)
                doUpdateData();
            else if (Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > updateInterval)
                doUpdateData();
        }
        firstOnResume = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is retained, so interactor set here stays in place across configuration
        // changes while the view is rebuilt; context is set again with each view.
        setRetainInstance(true);

        // The Interactor is read from the App application object once, here, and kept for the
        // retained fragment's whole lifetime.
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        context = requireContext();
    }

    /**
     * Each rebuilt view subscribes again into the same slots, so the previous subscriptions are
     * disposed here first. Otherwise every emission would run its handler once for each view ever
     * created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // освобождаем подписки
        for (int i = 0; i < disposables.length; i++)
            if (disposables[i] != null && !disposables[i].isDisposed()) disposables[i].dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForecastWeeklyBinding.inflate(getLayoutInflater());
        // Context is refreshed because the retained fragment can be attached to a new activity
        // after a configuration change.
        context = requireContext();

        // Each of these opens a screen through openFragment, which hides the main fragment and
        // adds the new one on top. The title and the location button lead to the same screen.
        binding.cardViewWeatherWarnings.setOnClickListener(view -> openFragment(new WarningsFragment()));
        binding.buttonMenu.setOnClickListener(view -> openFragment(new SettingsFragment()));
        binding.buttonChangeLocation.setOnClickListener(view -> openFragment(new ChangeLocationsFragment()));
        binding.textViewTitle.setOnClickListener(view -> openFragment(new ChangeLocationsFragment()));
        binding.buttonSpecial.setOnClickListener(view -> openFragment(new NowcastingGraphFragment()));

        // A manual update passes the same guards as swipe refresh: it is ignored while one is
        // running and refused within 15 s of the last update.
        binding.buttonUpdate.setOnClickListener(view -> doUpdateData());

        // Sets the title from the place-name stream. The name is requested on a background thread
        // right after and arrives through this subscription.
        disposables[0] = interactor.getCurPlaceNameObservable().subscribe(s -> {
            binding.textViewTitle.setText(s);
        });
        AsyncTask.execute(() -> interactor.requestCurPlaceName());

        disposables[1] = interactor.getCurWeatherDataObservable().subscribe(list -> {
            curWeatherData = null;
            // An empty list, or a first item without a temperature, hides both the card and its
            // content and leaves curWeatherData null.
            if (list.size() == 0 || list.get(0).getTemperature() == null) {
                binding.constraintLayoutCurrentWeather.setVisibility(View.GONE);
                binding.cardViewCurrentWeather.setVisibility(View.GONE);
                binding.cardViewCurrentWeather.invalidate();
                return;
            }

            binding.cardViewCurrentWeather.setVisibility(View.VISIBLE);
            binding.cardViewCurrentWeather.invalidate();

            curWeatherData = list.get(0);


            // Each field below is shown only when present. A missing value blanks its view and
            // collapses it with GONE, so the remaining fields close up.
            if (curWeatherData.getTemperature() != null) {
                binding.currentTemp.setVisibility(View.VISIBLE);
                // Locale.ROOT keeps a dot as the decimal separator whatever the device language;
                // 21.46 becomes "21.5°".
                String tMean = String.format(Locale.ROOT, "%.1f", curWeatherData.getTemperature());
                binding.currentTemp.setText(tMean + "°");
            } else {
                binding.currentTemp.setText("");
                binding.currentTemp.setVisibility(View.GONE); // GONE
            }

            if (curWeatherData.getDescription() != null && !curWeatherData.getDescription().isEmpty()) {
                binding.currentDescription.setVisibility(View.VISIBLE);
                binding.currentDescription2.setVisibility(View.VISIBLE);
                binding.currentDescription.setText(curWeatherData.getDescription());
            } else {
                binding.currentDescription.setVisibility(View.GONE); // GONE
                binding.currentDescription2.setVisibility(View.GONE); // GONE
                binding.currentDescription.setText("");
            }

            if (curWeatherData.getPicture() != null && !curWeatherData.getPicture().isEmpty()) {
                binding.curWeatherIcon.setVisibility(View.VISIBLE);
                // getIdentifier looks up a drawable whose name is the picture string and returns 0
                // when none exists. In that case the icon is hidden rather than left showing an
                // old image.
                int resID = context.getResources().getIdentifier(curWeatherData.getPicture(), "drawable", context.getPackageName());
                if (resID != 0) {
                    binding.curWeatherIcon.setVisibility(View.VISIBLE);
                    binding.curWeatherIcon.setImageResource(resID);
                } else binding.curWeatherIcon.setVisibility(View.GONE); // GONE
            } else binding.curWeatherIcon.setVisibility(View.GONE); // GONE

            if (curWeatherData.getHumidity() != null) {
                binding.currentHumidity.setVisibility(View.VISIBLE);
                // Rounded to the nearest whole percent, e.g. 67.5 gives 68.
                int hum = (int) Math.round(curWeatherData.getHumidity()); // humidity
                binding.currentHumidity.setText("Влажность\n" + hum + " %");
            } else {
                binding.currentHumidity.setText("");
                binding.currentHumidity.setVisibility(View.GONE); // GONE
            }

            if (curWeatherData.getWindDirection() != null && curWeatherData.getWindSpeed() != null) {
                binding.currentWind.setVisibility(View.VISIBLE);
                // Speeds under 0.5 m/s would round to 0, so a calm text without a direction is
                // shown instead. From 0.5 up, the rounded speed is shown with the direction text
                // from Interactor.convertWindToText; e.g. 3.6 gives 4.
                if (curWeatherData.getWindSpeed() < 0.5) {
                    binding.currentWind.setText("Ветер\nслабый");
                } else {
                    int wspeed = (int) Math.round(curWeatherData.getWindSpeed());
                    String wpoint = Interactor.convertWindToText(curWeatherData.getWindDirection());
                    binding.currentWind.setText("Ветер\n" + wspeed + " м/с, " + wpoint);
                }
            } else {
                binding.currentWind.setText("");
                binding.currentWind.setVisibility(View.GONE); // GONE
            }

            if (curWeatherData.getPressure() != null) {
                binding.currentPressure.setVisibility(View.VISIBLE);
                int press = (int) Math.round(curWeatherData.getPressure());
                binding.currentPressure.setText("Давление\n" + press);
            } else {
                binding.currentPressure.setText("");
                binding.currentPressure.setVisibility(View.GONE); // GONE
            }

            binding.constraintLayoutCurrentWeather.setVisibility(View.VISIBLE);
        });

        // Fills the two-day block. Row 0 is today and row 1 is tomorrow, each with slots for
        // 09:00, 15:00, 21:00 and 03:00 of the following night.
        disposables[2] = interactor.getDetailedWeatherDataObservable().subscribe(d -> {
            detailedWeatherData = d;

            if (detailedWeatherData.size() == 0) {
                binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
                binding.cardViewForecastDetailed.setVisibility(View.GONE);
                binding.cardViewForecastDetailed.invalidate();
                return;
            }

            binding.cardViewForecastDetailed.setVisibility(View.VISIBLE);
            binding.cardViewForecastDetailed.invalidate();

            // data[day][slot] holds the forecast chosen for each slot, or null when none lies
            // within an hour of it.
            WeatherData[][] data = new WeatherData[2][4];

            // Minutes, seconds and milliseconds are zeroed so each slot time falls exactly on the
            // hour.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int[][] h = {{9, 15, 21, 3}, {9, 15, 21, 3}};

            for (int i = 0; i < 2; i++)
                for (int j = 0; j < 4; j++) {
                    // The night slot moves the calendar one day forward and it is never moved
                    // back. So today's slots are day 0 at 9, 15 and 21 plus day 1 at 3, and
                    // tomorrow's are day 1 at 9, 15 and 21 plus day 2 at 3.
                    if (j == 3) calendar.add(Calendar.DATE, +1);
                    calendar.set(Calendar.HOUR_OF_DAY, h[i][j]);

                    data[i][j] = null;

                    for (WeatherData cur : detailedWeatherData) {
                        int hRound = cur.getDateTime().get(Calendar.HOUR_OF_DAY) % 3;
                        long limit = 3600L * 1000L;

                        // An entry matches a slot when it lies at most one hour either side of it,
                        // e.g. 08:00 or 10:00 for the 09:00 slot. The first match in list order
                        // wins and the loop stops.
                        if (cur.getDateTime().getTimeInMillis() - calendar.getTimeInMillis() >= -limit && cur.getDateTime().getTimeInMillis() - calendar.getTimeInMillis() <= limit) {
                            data[i][j] = cur;

                            // The matched entry's picture may be replaced by that of a
                            // neighbouring 3-hour step on the same date. If the hour leaves
                            // remainder 1 when divided by 3 (10), the step 3 hours earlier (07) is
                            // checked; otherwise the one 3 hours later is checked (09 gives 12). A
                            // neighbour rated higher by Interactor.getImageWeight has its picture
                            // copied into the entry object, which is also held in
                            // detailedWeatherData.
                            int searchHour = (hRound == 1) ? data[i][j].getDateTime().get(Calendar.HOUR_OF_DAY) - 3 : data[i][j].getDateTime().get(Calendar.HOUR_OF_DAY) + 3;
                            for (WeatherData cur2 : detailedWeatherData) {
                                if ((cur2.getDateTime().get(Calendar.DATE) == data[i][j].getDateTime().get(Calendar.DATE)) && (cur2.getDateTime().get(Calendar.HOUR_OF_DAY) == searchHour)) {
                                    if (Interactor.getImageWeight(data[i][j].getPicture()) < Interactor.getImageWeight(cur2.getPicture())) {
                                        data[i][j].setPicture(cur2.getPicture());
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }
                }

            Calendar dateToday = Calendar.getInstance();
            Calendar dateTomorrow = Calendar.getInstance();
            dateTomorrow.add(Calendar.DATE, +1);

            // Children 0 and 2 of the detailed layout are the today and tomorrow blocks; the fill
            // loop below uses the same indices via itemId.
            ConstraintLayout forecastToday = (ConstraintLayout) binding.constraintLayoutForecastDetailed.getChildAt(0);
            ConstraintLayout forecastTomorrow = (ConstraintLayout) binding.constraintLayoutForecastDetailed.getChildAt(2);

            int textColor = R.color.firm_red;

            int td = dateToday.get(Calendar.DAY_OF_MONTH);
            // Interactor.months is indexed with Calendar.MONTH, which counts from 0 for January.
            String tm = Interactor.months[dateToday.get(Calendar.MONTH)];
            ((TextView) forecastToday.findViewById(R.id.dateForecast)).setText("Сегодня, " + td + tm);

            // Saturday and Sunday dates are drawn in firm_red and other days in firm, so the
            // initial firm_red is always overwritten here.
            if (dateToday.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || dateToday.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                textColor = R.color.firm_red;
            else textColor = R.color.firm;
            ((TextView) forecastToday.findViewById(R.id.dateForecast)).setTextColor(ContextCompat.getColor(context, textColor));

            td = dateTomorrow.get(Calendar.DAY_OF_MONTH);
            tm = Interactor.months[dateTomorrow.get(Calendar.MONTH)];
            ((TextView) forecastTomorrow.findViewById(R.id.dateForecast)).setText("Завтра, " + td + tm);

            if (dateTomorrow.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || dateTomorrow.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                textColor = R.color.firm_red;
            else textColor = R.color.firm;
            ((TextView) forecastTomorrow.findViewById(R.id.dateForecast)).setTextColor(ContextCompat.getColor(context, textColor));

            String[] timesOfDay = {"Утром", "Днем", "Вечером", "Ночью"};
            int[] itemId = {0, 2};

            // i walks the four times of day and j the two days. Each day block holds a forecast1
            // layout whose child i is the cell for that time.
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 2; j++) {
                    ConstraintLayout forecast1 = (ConstraintLayout) binding.constraintLayoutForecastDetailed.getChildAt(itemId[j]);
                    ConstraintLayout forecast2 = forecast1.findViewById(R.id.forecast1);

                    ConstraintLayout cl = (ConstraintLayout) forecast2.getChildAt(i);

                    ((TextView) cl.findViewById(R.id.timeLabel)).setText(timesOfDay[i]);

                    // A missing slot blanks the texts and clears the icon image, but leaves the
                    // icon's visibility as the previous emission set it.
                    if (data[j][i] != null) {
                        ((TextView) cl.findViewById(R.id.tempLabel)).setText(String.format(Locale.ROOT, "%.1f", data[j][i].getTemperature()) + "°");

                        int resID = context.getResources().getIdentifier(data[j][i].getPicture(), "drawable", context.getPackageName());
                        if (resID != 0) {
                            ((ImageView) cl.findViewById(R.id.weatherIcon)).setVisibility(View.VISIBLE);
                            ((ImageView) cl.findViewById(R.id.weatherIcon)).setImageResource(resID);
                        } else
                            ((ImageView) cl.findViewById(R.id.weatherIcon)).setVisibility(View.GONE);

                        // Only an exact speed of 0 drops the direction. A speed of 0.3 rounds to 0
                        // but still has the direction appended.
                        String wind = (data[j][i].getWindSpeed() == 0) ? (int) Math.round(data[j][i].getWindSpeed()) + " м/с" : (int) Math.round(data[j][i].getWindSpeed()) + " м/с, " + Interactor.convertWindToText(data[j][i].getWindDirection());
                        ((TextView) cl.findViewById(R.id.windLabel)).setText(wind);

                        ((TextView) cl.findViewById(R.id.pressureLabel)).setText("" + (int) Math.round(data[j][i].getPressure()));
                    } else {
                        ((TextView) cl.findViewById(R.id.tempLabel)).setText("");
                        ((ImageView) cl.findViewById(R.id.weatherIcon)).setImageBitmap(null);
                        ((TextView) cl.findViewById(R.id.windLabel)).setText("");
                        ((TextView) cl.findViewById(R.id.pressureLabel)).setText("");
                    }
                }

            binding.constraintLayoutForecastDetailed.setVisibility(View.VISIBLE);
        });

        // The list is paired with 0 before reaching the handler, and sp.second selects where the
        // nine-day window starts below.
        disposables[3] = interactor.getWeeklyWeatherDataObservable().map(list -> Pair.create(list, 0)).subscribe(sp -> {
            weeklyWeatherData = sp.first;

            if (weeklyWeatherData.size() == 0) {
                binding.constraintLayoutForecast.setVisibility(View.GONE);
                binding.cardViewForecast.setVisibility(View.GONE);
                binding.cardViewForecast.invalidate();
                return;
            }

            binding.cardViewForecast.setVisibility(View.VISIBLE);
            binding.cardViewForecast.invalidate();

            // data[0][i] is the daytime entry for day i and data[1][i] the night entry; both stay
            // null until an exact time match is found.
            WeatherData[][] data = new WeatherData[2][9];

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // With startI 1 the window begins today and its first two rows are labelled as today
            // and tomorrow. With a positive sp.second it begins two days later and every row gets
            // a weekday label.
            int startI;
            if (sp.second > 0) {
                calendar.add(Calendar.DATE, +2);
                startI = 0;
            } else
                startI = 1;

            String[] weekdays = new String[9];
            int[] colors = new int[9];

            for (int i = 0; i < 9; i++) {
                colors[i] = (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ? R.color.firm_red : R.color.firm;

                // Interactor.weekDays is indexed with Calendar.DAY_OF_WEEK, which runs from 1 for
                // Sunday to 7 for Saturday.
                if (startI == 0) weekdays[i] = Interactor.weekDays[calendar.get(Calendar.DAY_OF_WEEK)] + calendar.get(Calendar.DAY_OF_MONTH) + Interactor.months[calendar.get(Calendar.MONTH)];
                else {
                    if (i == 0) weekdays[i] = "Сегодня, " + calendar.get(Calendar.DAY_OF_MONTH) + Interactor.months[calendar.get(Calendar.MONTH)];
                    else if (i == 1) weekdays[i] = "Завтра, " + calendar.get(Calendar.DAY_OF_MONTH) + Interactor.months[calendar.get(Calendar.MONTH)];
                    else weekdays[i] = Interactor.weekDays[calendar.get(Calendar.DAY_OF_WEEK)] + calendar.get(Calendar.DAY_OF_MONTH) + Interactor.months[calendar.get(Calendar.MONTH)];
                }

                // The daytime entry must have a timestamp exactly equal to noon of the row's date.
                // Because the comparison is on milliseconds, a forecast at 12:30 is not found.
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                for (WeatherData d : weeklyWeatherData)
                    if (d.getDateTime().getTimeInMillis() == calendar.getTimeInMillis()) {
                        data[0][i] = d;
                        break;
                    }

                // The night entry is the one at 00:00 of the next day. The calendar stays on that
                // next day, so the following iteration's label and noon fall on the correct date.
                calendar.add(Calendar.DATE, +1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                for (WeatherData d : weeklyWeatherData)
                    if (d.getDateTime().getTimeInMillis() == calendar.getTimeInMillis()) {
                        data[1][i] = d;
                        break;
                    }
            }

            // Day rows sit at even child indices 0 to 16, each with a spacer before it. For row 0
            // the index -1 makes getChildAt return null, hence the null checks on spacer.
            int[] forecastId = {0, 2, 4, 6, 8, 10, 12, 14, 16};
            String[] timesOfDay = {"Днем", "Ночью"};

            for (int i = 0; i < 9; i++) {
                View spacer = binding.constraintLayoutForecast.getChildAt(forecastId[i] - 1);
                ConstraintLayout forecast = (ConstraintLayout) binding.constraintLayoutForecast.getChildAt(forecastId[i]);

                // A day with neither entry is collapsed together with its spacer, so the list
                // closes up.
                if (data[0][i] == null && data[1][i] == null) {
                    if (spacer != null) spacer.setVisibility(View.GONE);
                    forecast.setVisibility(View.GONE);
                    continue;
                }

                if (spacer != null) spacer.setVisibility(View.VISIBLE);
                forecast.setVisibility(View.VISIBLE);

                ((TextView) forecast.findViewById(R.id.textViewDate)).setText(weekdays[i]);
                ((TextView) forecast.findViewById(R.id.textViewDate)).setTextColor(ContextCompat.getColor(context, colors[i]));

                // Children 1 and 2 of a row are the day and night cells; j - 1 maps them to data
                // rows 0 and 1 and to the labels in timesOfDay.
                for (int j = 1; j < 3; j++) {
                    ConstraintLayout cl = (ConstraintLayout) forecast.getChildAt(j);
                    cl.setVisibility(View.VISIBLE);

                    // Temperatures here are rounded to whole degrees, so 21.5 shows as 22. A
                    // missing half is made INVISIBLE rather than GONE, so it keeps its space and
                    // the other half keeps its position.
                    if (data[j - 1][i] != null) {
                        ((TextView) cl.findViewById(R.id.tempTextView)).setText(timesOfDay[j - 1] + " " + (int) Math.round(data[j - 1][i].getTemperature()) + "°");
                        int resID = context.getResources().getIdentifier(data[j - 1][i].getPicture(), "drawable", context.getPackageName());
                        if (resID != 0) {
                            ((ImageView) cl.findViewById(R.id.weatherIcon)).setVisibility(View.VISIBLE);
                            ((ImageView) cl.findViewById(R.id.weatherIcon)).setImageResource(resID);
                        } else ((ImageView) cl.findViewById(R.id.weatherIcon)).setVisibility(View.GONE);

                        String wind = (data[j - 1][i].getWindSpeed() == 0) ? (int) Math.round(data[j - 1][i].getWindSpeed()) + " м/с" : (int) Math.round(data[j - 1][i].getWindSpeed()) + " м/с, " + Interactor.convertWindToText(data[j - 1][i].getWindDirection());
                        ((TextView) cl.findViewById(R.id.windTextView)).setText(wind);
                    } else
                        cl.setVisibility(View.INVISIBLE);
                }
            }

            binding.constraintLayoutForecast.setVisibility(View.VISIBLE);
        });

        // Only the list half of the emitted pair is used.
        disposables[4] = interactor.getWarningsDataObservable().map(pair -> pair.second).subscribe(data -> {
            warningsDataList = data;
            if (warningsDataList.size() == 0) {
                binding.constraintLayoutWeatherWarnings.setVisibility(View.GONE);
                binding.cardViewWeatherWarnings.setVisibility(View.GONE);
                binding.cardViewWeatherWarnings.invalidate();
                return;
            }

            binding.cardViewWeatherWarnings.setVisibility(View.VISIBLE);
            binding.cardViewWeatherWarnings.invalidate();

            StringBuilder sb = new StringBuilder();

            // Event names are joined with ", " and no separator follows the last one.
            for (int i = 0; i < warningsDataList.size(); i++) {
                sb.append(warningsDataList.get(i).getEventName());
                if (i < warningsDataList.size() - 1) sb.append(", ");
            }
            binding.warningText.setText(sb.toString());

            // Starting from 0, the highest level among the warnings picks the icon. Levels other
            // than 2, 3 or 4 match no case and leave the icon's current image.
            int maxLevel = 0;
            for (WarningsData d : warningsDataList)
                maxLevel = Math.max(maxLevel, d.getLevel());

            switch (maxLevel) {
                case 4:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_4);
                    break;

                case 3:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_3);
                    break;

                case 2:
                    binding.warningsIcon.setImageResource(R.drawable.icon_warnings_2);
                    break;
            }

            binding.constraintLayoutWeatherWarnings.setVisibility(View.VISIBLE);
        });

        // Status 1 means the download succeeded and 2 that it failed; other values are ignored.
        // Both handled cases stop the spinner, re-enable the location button, clear isUpdating and
        // request the stored weather so the data streams emit again.
        disposables[5] = interactor.getUpdateDataStatusObservable().subscribe(isUpdated -> {
            if (isUpdated == 1) {
                binding.swipeContainer.setRefreshing(false);
                binding.buttonChangeLocation.setEnabled(true);
                binding.cardViewNotif.setVisibility(View.GONE);
                binding.cardViewNotifPlace.setVisibility(View.GONE);
                Toast.makeText(context, "Прогноз обновлен", Toast.LENGTH_SHORT).show();
                isUpdating = false;
                AsyncTask.execute(() -> interactor.requestWeatherData());
            } else if (isUpdated == 2) {
                binding.swipeContainer.setRefreshing(false);
                binding.buttonChangeLocation.setEnabled(true);
                Toast.makeText(context, "Ошибка обновления", Toast.LENGTH_SHORT).show();
                isUpdating = false;
                // After a failure the notification cards appear only when no update time is
                // recorded or the last update is over 24 hours old. For example, 25 hours is
                // 90,000,000 ms, which exceeds 86,400,000 ms.
                if (interactor.getLastDataUpdateTimes() == null || Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > noUpdNotifInterval) {
                    binding.cardViewNotif.setVisibility(View.VISIBLE);
                    binding.cardViewNotifPlace.setVisibility(View.VISIBLE);
                }
                AsyncTask.execute(() -> interactor.requestWeatherData());
            }
        });

        // On a place change the content layouts are hidden while the cards stay visible as empty
        // frames. doShowData then refills them from storage or from a new download.
        disposables[6] = interactor.getChangePlaceObservable().subscribe(b -> {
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

        // Swipe-to-refresh goes through doUpdateData, which has to turn the spinner off itself
        // when it refuses the update.
        binding.swipeContainer.setOnRefreshListener(this::doUpdateData);

        // Runs after all subscriptions are in place, so data requested here reaches the handlers
        // above.
        doShowData();

        return binding.getRoot();
    }

    /**
     * With no recorded update, the content is hidden and a download starts. Data older than 15
     * minutes is also downloaded; otherwise requestWeatherData runs on a background thread and the
     * streams show the stored data.
     */
    private void doShowData() {
        if (interactor.getLastDataUpdateTimes() == null) {
            binding.constraintLayoutCurrentWeather.setVisibility(View.GONE);
            binding.constraintLayoutWeatherWarnings.setVisibility(View.GONE);
            binding.constraintLayoutForecastDetailed.setVisibility(View.GONE);
            binding.constraintLayoutForecast.setVisibility(View.GONE);
            doUpdateData();
        } else {
            if (Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() > updateInterval)
                doUpdateData();
            else AsyncTask.execute(() -> interactor.requestWeatherData());
        }
    }

    private void doUpdateData() {
        // Stops a second request from starting while one is running; the spinner and button stay
        // as the running update set them.
        if (isUpdating) return;

        // Within 15 s of the last update the request is refused, e.g. 10,000 ms since the last
        // update is below 15,000 ms. The spinner started by a swipe is stopped here, since no
        // status will arrive to stop it.
        if (interactor.getLastDataUpdateTimes() != null && Calendar.getInstance().getTimeInMillis() - interactor.getLastDataUpdateTimes().getTimeInMillis() < updNotInterval) {
            binding.swipeContainer.setRefreshing(false);
            binding.buttonChangeLocation.setEnabled(true);
            Toast.makeText(context, "Обновление не требуется", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays disabled and isUpdating stays true until the status handler receives 1
        // or 2.
        isUpdating = true;
        binding.swipeContainer.setRefreshing(true);
        binding.buttonChangeLocation.setEnabled(false);

        // AsyncTask.execute runs the download on a background executor, off the main thread.
        AsyncTask.execute(() -> interactor.requestUpdateData());
    }

    /**
     * Opens a screen over this one: the fragment tagged "MainFragment" is hidden and the new one
     * is added to fragment_container with its simple class name as tag.
     */
    private void openFragment(Fragment openingFragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction fTrans = fm.beginTransaction();
        fTrans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        Fragment showingFragment;
        if ((showingFragment = fm.findFragmentByTag("MainFragment")) != null)
            fTrans.hide(showingFragment);
        // A screen whose tag is already present is not added again. In that case commit is not
        // called, so the hide above is not applied either.
        if (fm.findFragmentByTag(openingFragment.getClass().getSimpleName()) == null) {
            fTrans.add(R.id.fragment_container, openingFragment, openingFragment.getClass().getSimpleName());
            fTrans.commit();
        }
    }

}
