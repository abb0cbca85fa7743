/*
 * Builds and pushes the RemoteViews for every standard widget instance. requestAndShowData first
 * shows a progress spinner on all instances. It then replaces the one live subscription to the
 * data helper's observable and asks the helper for data for the stored current station. Each
 * emission is a Triple of station id, place name and an array of lists. When the station id
 * matches, each instance gets current weather from list 0, noon and midnight forecasts from list
 * 2, size-dependent visibility from resizeWidget, the update time and a refresh click handler.
 */
package ru.jalremex.hydrometcenter.widget.standard_widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.Triple;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.Disposable;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.helpers.StandardWidgetDataHelper;
import ru.jalremex.hydrometcenter.interactor.Interactor;

public class StandardWidgetUpdater {

    /**
     * Converts dp to pixels using densityDpi relative to the 160 dpi baseline, truncating the
     * result. For example, 10 dp at 480 dpi gives 30 px.
     */
    static public int dpToPixels(int dp, Context context)
    {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * This subscription is shared by all calls. Disposing the old one before subscribing again
     * keeps exactly one handler redrawing the widgets, instead of one more per refresh.
     */
    static Disposable dataSubscription;

    @SuppressLint("CheckResult")
    public static void requestAndShowData(Context context) {
        RemoteViews rw = new RemoteViews(context.getPackageName(), R.layout.widget_standard);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Swapping the update button for the spinner on every instance gives immediate feedback
        // while data loads. The handler below swaps them back.
        rw.setViewVisibility(R.id.buttonUpdate, View.GONE);
        rw.setViewVisibility(R.id.progressBarUpdate, View.VISIBLE);
        appWidgetManager.updateAppWidget(new ComponentName(context, StandardWidget.class), rw);

        StandardWidgetDataHelper standardWidgetDataHelper = ((App) context.getApplicationContext()).getStandardWidgetDataHelper();

        if(dataSubscription != null && !dataSubscription.isDisposed()) {
            dataSubscription.dispose();
        }

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The subscription is set up before requestData is called at the end of the method, so the
        // handler is in place when the requested data is emitted.
        dataSubscription = standardWidgetDataHelper.getDataObservable().subscribe(given -> {
            Triple result = (Triple) given;
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                    new ComponentName(context, StandardWidget.class));

            for(int i = 0; i < appWidgetIds.length; i++) {
                // Emissions for any other station are ignored. The default here is the same as the
                // one used for the request below, so both agree when no station is stored.
                if(((Long) result.getFirst()) == sharedPreferences.getLong("currentStationId",1659)) {
                    RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_standard);
                    Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetIds[i]);
                    // Each instance is resized using its own options, so instances of different
                    // sizes show different numbers of forecast columns from the same data.
                    resizeWidget(options, remoteView, context);

                    remoteView.setTextViewText(R.id.placeName, " " + (String) result.getSecond());

                    if (!((List[]) result.getThird())[0].isEmpty()) { // current weather available
                        WeatherData weatherData = (WeatherData) ((List[]) result.getThird())[0].get(0);

                        remoteView.setViewVisibility(R.id.curWeatherTemp, View.VISIBLE);
                        remoteView.setTextViewText(R.id.curWeatherTemp, weatherData.getFormattedTemp());

                        if(weatherData.getDescription().isEmpty())
                            remoteView.setViewVisibility(R.id.curWeatherDescription, View.GONE);
                        else {
                            remoteView.setViewVisibility(R.id.curWeatherDescription, View.VISIBLE);
                            remoteView.setTextViewText(R.id.curWeatherDescription, weatherData.getDescription());
                        }

                        // The icon is hidden if the picture name is null or empty, or if
                        // getIdentifier returns 0 because no drawable has that name.
                        if (weatherData.getPicture() != null && !weatherData.getPicture().isEmpty()) {
                            int resId = context.getResources().getIdentifier(weatherData.getPicture(), "drawable", context.getPackageName());

                            if(resId != 0) {
                                remoteView.setViewVisibility(R.id.curWeatherIcon, View.VISIBLE);
                                remoteView.setImageViewResource(R.id.curWeatherIcon, resId);
                            } else remoteView.setViewVisibility(R.id.curWeatherIcon, View.GONE);
                        } else remoteView.setViewVisibility(R.id.curWeatherIcon, View.GONE);
                    } else { // current weather not available
                        remoteView.setViewVisibility(R.id.curWeatherIcon, View.GONE);
                        remoteView.setViewVisibility(R.id.curWeatherTemp, View.GONE);
                        remoteView.setViewVisibility(R.id.curWeatherDescription, View.GONE);
                    }

                    // Index 2 of the array holds the forecast list. Both loops below find their
                    // slots in it by exact timestamp.
                    List<WeatherData> weatherDataList7d = ((List[]) result.getThird())[2];

                    List<Integer> forecastDatesIds = new ArrayList<>();
                    forecastDatesIds.add(R.id.forecastDate1);
                    forecastDatesIds.add(R.id.forecastDate2);
                    forecastDatesIds.add(R.id.forecastDate3);
                    forecastDatesIds.add(R.id.forecastDate4);
                    forecastDatesIds.add(R.id.forecastDate5);
                    forecastDatesIds.add(R.id.forecastDate6);
                    forecastDatesIds.add(R.id.forecastDate7);

                    List<Integer> forecastTempDay = new ArrayList<>();
                    forecastTempDay.add(R.id.forecastTempD1);
                    forecastTempDay.add(R.id.forecastTempD2);
                    forecastTempDay.add(R.id.forecastTempD3);
                    forecastTempDay.add(R.id.forecastTempD4);
                    forecastTempDay.add(R.id.forecastTempD5);
                    forecastTempDay.add(R.id.forecastTempD6);
                    forecastTempDay.add(R.id.forecastTempD7);

                    List<Integer> imgForecastDay = new ArrayList<>();
                    imgForecastDay.add(R.id.forecastImgD1);
                    imgForecastDay.add(R.id.forecastImgD2);
                    imgForecastDay.add(R.id.forecastImgD3);
                    imgForecastDay.add(R.id.forecastImgD4);
                    imgForecastDay.add(R.id.forecastImgD5);
                    imgForecastDay.add(R.id.forecastImgD6);
                    imgForecastDay.add(R.id.forecastImgD7);

                    // Day slots start at 12:00 of the date that is 6 hours before now. At 03:00 on
                    // the 10th this gives 12:00 on the 9th, and at 14:00 on the 10th it gives
                    // 12:00 on the 10th. Forecast entries must carry exactly that millisecond
                    // value to match.
                    Calendar dateWithTime = Calendar.getInstance();
                    dateWithTime.add(Calendar.HOUR, -6);
                    dateWithTime.set(Calendar.HOUR_OF_DAY, 12);
                    dateWithTime.set(Calendar.MINUTE, 0);
                    dateWithTime.set(Calendar.SECOND, 0);
                    dateWithTime.set(Calendar.MILLISECOND, 0);

                    for (int g = 0; g < 7; g++) {
                        boolean isHide = true;

                        // A linear search over the list. The first entry with an equal timestamp
                        // fills slot g, and the break stops the search there.
                        for (WeatherData weatherData : weatherDataList7d) {
                            if (weatherData.getDateTime().getTimeInMillis() == dateWithTime.getTimeInMillis()) {
                                isHide = false;
                                remoteView.setViewVisibility(forecastTempDay.get(g), View.VISIBLE);
                                remoteView.setViewVisibility(imgForecastDay.get(g), View.VISIBLE);

                                remoteView.setTextViewText(forecastTempDay.get(g), weatherData.getFormattedTemp());

                                int imgId = context.getResources().getIdentifier(weatherData.getPicture(), "drawable", context.getPackageName());
                                remoteView.setImageViewResource(imgForecastDay.get(g), imgId);

                                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekDaysCut
                                // is indexed from 1 here. The text is the short day name, ", " and
                                // the day of the month.
                                String timeText = Interactor.weekDaysCut[dateWithTime.get(Calendar.DAY_OF_WEEK)] + ", " + dateWithTime.get(Calendar.DATE);
                                remoteView.setTextViewText(forecastDatesIds.get(g), timeText);

                                // Change text color for weekends to red
                                if (dateWithTime.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || dateWithTime.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                                    remoteView.setTextColor(forecastDatesIds.get(g), Color.parseColor("#a64242"));
                                else remoteView.setTextColor(forecastDatesIds.get(g), Color.parseColor("#464646"));

                                break;
                            }
                        }

                        // INVISIBLE keeps the slot's space in the row, so later days stay in their
                        // columns, and the date label is blanked.
                        if (isHide) {
                            remoteView.setViewVisibility(forecastTempDay.get(g), View.INVISIBLE);
                            remoteView.setViewVisibility(imgForecastDay.get(g), View.INVISIBLE);
                            remoteView.setTextViewText(forecastDatesIds.get(g), "");
                        }

                        // Steps the slot to noon of the next date. Seven steps cover seven
                        // consecutive days.
                        dateWithTime.add(Calendar.DATE, 1);
                    }

                    List<Integer> forecastTempNight = new ArrayList<>();
                    forecastTempNight.add(R.id.forecastTempN1);
                    forecastTempNight.add(R.id.forecastTempN2);
                    forecastTempNight.add(R.id.forecastTempN3);
                    forecastTempNight.add(R.id.forecastTempN4);
                    forecastTempNight.add(R.id.forecastTempN5);
                    forecastTempNight.add(R.id.forecastTempN6);

                    List<Integer> imgForecastNight = new ArrayList<>();
                    imgForecastNight.add(R.id.forecastImgN1);
                    imgForecastNight.add(R.id.forecastImgN2);
                    imgForecastNight.add(R.id.forecastImgN3);
                    imgForecastNight.add(R.id.forecastImgN4);
                    imgForecastNight.add(R.id.forecastImgN5);
                    imgForecastNight.add(R.id.forecastImgN6);

                    // Night slots are midnights, shifted by one day before the same 6-hour
                    // back-off. At 14:00 on the 10th the first slot is 00:00 on the 11th, and at
                    // 03:00 on the 10th it is 00:00 on the 10th. So night slot g is the midnight
                    // after day slot g, and only six follow the seven days.
                    dateWithTime = Calendar.getInstance();
                    dateWithTime.add(Calendar.DATE, 1);
                    dateWithTime.add(Calendar.HOUR, -6);
                    dateWithTime.set(Calendar.HOUR_OF_DAY, 0);
                    dateWithTime.set(Calendar.MINUTE, 0);
                    dateWithTime.set(Calendar.SECOND, 0);
                    dateWithTime.set(Calendar.MILLISECOND, 0);

                    for (int g = 0; g < 6; g++) {
                        boolean isHide = true;

                        for (WeatherData weatherData : weatherDataList7d) {
                            if (weatherData.getDateTime().getTimeInMillis() == dateWithTime.getTimeInMillis()) {
                                isHide = false;
                                remoteView.setViewVisibility(forecastTempNight.get(g), View.VISIBLE);
                                remoteView.setViewVisibility(imgForecastNight.get(g), View.VISIBLE);

                                remoteView.setTextViewText(forecastTempNight.get(g), weatherData.getFormattedTemp());

                                int imgId = context.getResources().getIdentifier(weatherData.getPicture(), "drawable", context.getPackageName());
                                remoteView.setImageViewResource(imgForecastNight.get(g), imgId);

                                break;
                            }
                        }

                        if (isHide) {
                            remoteView.setViewVisibility(forecastTempNight.get(g), View.INVISIBLE);
                            remoteView.setViewVisibility(imgForecastNight.get(g), View.INVISIBLE);
                        }

                        dateWithTime.add(Calendar.DATE, 1);
                    }

                    // Shows the local time of this redraw, e.g. "9:05", with no leading zero on
                    // the hour.
                    DateFormat df = new SimpleDateFormat("H:mm");
                    remoteView.setTextViewText(R.id.widgetUpdateTime, df.format(Calendar.getInstance().getTime()));

                    remoteView.setViewVisibility(R.id.buttonUpdate, View.VISIBLE);
                    remoteView.setViewVisibility(R.id.progressBarUpdate, View.GONE);

                    Intent updateIntent = new Intent(context, StandardWidget.class);
                    updateIntent.setAction(StandardWidget.HMC_UPDATE_CLICKED);
                    updateIntent.putExtra("KEY_ID", appWidgetIds[i]);

                    // PendingIntents that differ only in extras count as the same intent. Using
                    // the widget id as the request code gives each instance its own PendingIntent.
                    // FLAG_UPDATE_CURRENT replaces the extras of one that already exists.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetIds[i], updateIntent, PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);

                    remoteView.setOnClickPendingIntent(R.id.curWeatherUpdate, pendingIntent);

                    appWidgetManager.updateAppWidget(appWidgetIds[i], remoteView);
                }
            }
        });

        List<Long> stationsId = new ArrayList<>();
        stationsId.add(sharedPreferences.getLong("currentStationId",1659));

        standardWidgetDataHelper.requestData(stationsId);
    }

    /**
     * Option sizes are in dp. An option that is absent reads as 0, which hides every forecast
     * column.
     */
    private static void resizeWidget(Bundle options, RemoteViews remoteViews, Context context) {
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

        // The forecast block appears only when the maximum height is at least 166 dp, and the
        // update time only when the minimum width exceeds 300 dp.
        if(maxHeight >= 166) remoteViews.setViewVisibility(R.id.forecast, View.VISIBLE);
        else remoteViews.setViewVisibility(R.id.forecast, View.GONE);

        if(minWidth > 300) remoteViews.setViewVisibility(R.id.widgetUpdateTime, View.VISIBLE);
        else remoteViews.setViewVisibility(R.id.widgetUpdateTime, View.GONE);

        int[][] forecastElementsID = new int[][]{
                {R.id.forecastElemD1, R.id.forecastDate1},
                {R.id.forecastElemD2, R.id.forecastDate2},
                {R.id.forecastElemD3, R.id.forecastDate3},
                {R.id.forecastElemD4, R.id.forecastDate4},
                {R.id.forecastElemD5, R.id.forecastDate5},
                {R.id.forecastElemD6, R.id.forecastDate6},
                {R.id.forecastElemD7, R.id.forecastDate7},
        };

        // Day column g, counted from 0, and its date label show when minWidth - 24 >= 22 +
        // 38*(g+1). For minWidth 250, 226 >= 212 holds for g = 4 but 226 >= 250 fails for g = 5,
        // so five day columns show.
        for(int g = 0; g < 7; g++) {
            for (int i = 0; i < forecastElementsID[g].length; i++) {
                if (minWidth - 24 >= 22 + (38 * (g+1))) // 24 = padding; 22 = image; 38 date width
                    remoteViews.setViewVisibility(forecastElementsID[g][i], View.VISIBLE);
                else remoteViews.setViewVisibility(forecastElementsID[g][i], View.GONE);
            }
        }

        int[][] forecastElementsID_N = new int[][]{
            {R.id.forecastElemN1},
            {R.id.forecastElemN2},
            {R.id.forecastElemN3},
            {R.id.forecastElemN4},
            {R.id.forecastElemN5},
            {R.id.forecastElemN6},
        };

        // Night columns need 38 dp more base width. For minWidth 250, 226 >= 60 + 38*4 = 212
        // passes but 226 >= 250 fails, so four night columns show.
        for(int g = 0; g < 6; g++) {
            for (int i = 0; i < forecastElementsID_N[g].length; i++) {
                if (minWidth - 24 >= 60 + (38 * (g+1)))
                    remoteViews.setViewVisibility(forecastElementsID_N[g][i], View.VISIBLE);
                else remoteViews.setViewVisibility(forecastElementsID_N[g][i], View.GONE);
            }
        }
    }
}
