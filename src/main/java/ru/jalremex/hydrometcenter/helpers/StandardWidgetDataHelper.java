/*
 * Fetches weather for widget stations, stores it in the database and pushes it to subscribers as a
 * Triple of station id, city name and three row lists. requestData cancels its earlier work, then
 * for each station on an io thread decides from the saved weekly update time whether to refresh
 * via updateData, and reads rows back through getDataFromDB, which emits on the shared
 * PublishSubject. updateData fetches the weekly and the detailed responses, parses them with the
 * two private parsers and replaces stored rows by data type: 0 current weather, 1 three-hourly, 2
 * weekly. Emissions made before anyone subscribes to getDataObservable are lost.
 */
package ru.jalremex.hydrometcenter.helpers;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import io.reactivex.subjects.PublishSubject;

import kotlin.Triple;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import org.shredzone.commons.suncalc.SunTimes;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.network.RequestResult;

public class StandardWidgetDataHelper {
    private Context context;
    /**
     * Shared output for every station; onNext is called from io threads inside requestData's work,
     * and each item is a Triple(stationId, city, List[3]).
     */
    private final PublishSubject dataObservable = PublishSubject.create();
    private HydrometcenterDao hydrometcenterDao;
    private ApiClient apiClient;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Subscriptions of the current requestData run, one per station id.
     */
    private List<Disposable> disposable = new ArrayList<>();

    /**
     * The application context must be the App class, or the casts throw ClassCastException.
     */
    public StandardWidgetDataHelper(Context context){
        this.context = context;
        hydrometcenterDao = ((App) context.getApplicationContext()).getHydrometcenterDatabase().hydrometcenterDao();
        apiClient = ((App) context.getApplicationContext()).getHydrometcentreApiClient();
        sharedPreferencesHelper = ((App) context.getApplicationContext()).getSharedPreferencesHelper();
    }
    public Observable getDataObservable() {
        // Subscribes at once, so a result that requestData emits right after already has a
        // subscriber; delivery happens on the main thread.
        return dataObservable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Success depends only on the weekly (type 2) rows: with none stored nothing is emitted and
     * false is returned. Any exception, such as a missing station making getCity fail, also gives
     * false.
     */
    public boolean getDataFromDB(long stationId) {
        try {
            List<WeatherData> detailed_forecast = hydrometcenterDao.getWeatherData(0, stationId);
            List<WeatherData> weekly_forecast = hydrometcenterDao.getWeatherData(2, stationId);
            if (!weekly_forecast.isEmpty()) {
                Station station = hydrometcenterDao.getStationById(stationId);

                // Slot 0 holds the current weather rows, slot 1 is always an empty list here, slot
                // 2 holds the weekly rows.
                Triple result = new Triple(stationId, station.getCity(), new List[]{detailed_forecast, new ArrayList<>(), weekly_forecast});
                dataObservable.onNext(result);
                return true;
            } else return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Earlier per-station subscriptions are disposed first, so that only the new run's
     * subscriptions stay in the list.
     */
    public void requestData(List<Long> ids) {
        for (Disposable d : disposable) {
            if (d != null && !d.isDisposed())
                d.dispose();
        }
        disposable = new ArrayList<>();
        for (Long id : ids) {
            disposable.add(Observable.create(emitter -> {
                try {
                    Calendar update_time = sharedPreferencesHelper.getWeeklyForecastUpdateTime(id);
                    boolean result;
                    // A refresh happens when no update time is saved or it lies more than 15000 ms
                    // from now in either direction; e.g. an update 10 s ago skips to the
                    // database-only branch.
                    if (update_time == null || Math.abs(Calendar.getInstance().getTimeInMillis() - update_time.getTimeInMillis()) > 15000L) {
                        result = false;
                        // At most two attempts, stopping at the first that returns true.
                        for (int i = 0; i < 2; i++) {
                            result = updateData(id);
                            if (result) break;
                        }
                        // Clearing the saved time makes the next call refresh regardless of age.
                        if (!result) sharedPreferencesHelper.setWeeklyForecastUpdateTime(null, id);

                        // Stored rows are still shown after a failed refresh; only when none exist
                        // does an empty Triple with an empty city go out, so subscribers hear back
                        // for each station.
                        if (!getDataFromDB(id))
                            dataObservable.onNext(new Triple(id, "", new List[]{new ArrayList(), new ArrayList(), new ArrayList()}));
                    } else if (!getDataFromDB(id)) {
                        // A recent update time but nothing readable in the database: the time is
                        // cleared and a refresh forced.
                        sharedPreferencesHelper.setWeeklyForecastUpdateTime(null, id);
                        result = false;
                        for (int i = 0; i < 2; i++) {
                            result = updateData(id);
                            if (result) break;
                        }
                        if (!result) sharedPreferencesHelper.setWeeklyForecastUpdateTime(null, id);
                        if (!getDataFromDB(id))
                            dataObservable.onNext(new Triple(id, "", new List[]{new ArrayList(), new ArrayList(), new ArrayList()}));
                    }
                    // The emitted 0 or 1 is ignored by the empty onNext handler below.
                    emitter.onNext(0);
                    emitter.onComplete();
                } catch (Exception ex) {
                    // Exceptions from the block, including those thrown by updateData, become item
                    // 1 instead of onError, so no data is emitted for that station.
                    emitter.onNext(1);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            }, throwable -> Log.e("err", throwable.toString())));
        }
    }

    public boolean updateData(long stationId) {
        // Station time zone in hours, used to shift every parsed time; a missing station throws
        // here and the exception reaches the caller.
        double timezone = hydrometcenterDao.getStationById(stationId).getTimeZone();

        boolean weekly_result = false;
        boolean detailed_result = false;

        Calendar create_date;
        List<WeatherData> weeklyForecast;
        Triple detailedForecastResult;

        RequestResult requestWeeklyResult = apiClient.requestWeeklyForecast(stationId);
        if (requestWeeklyResult.isSuccess()) {
            Pair<List<WeatherData>, Calendar> parse_result = parseWeeklyForecastResponse(requestWeeklyResult.getData(), stationId, timezone);
            create_date = parse_result.second;
            weeklyForecast = parse_result.first;
            // A null creation date means the first line was not a parseable "#" timestamp; then
            // the parsed rows are discarded and nothing is stored.
            if (create_date != null) {
                sharedPreferencesHelper.setWeeklyForecastCreateDate(create_date, stationId);
                try {
                    // Drops weekly rows created more than 864000000 ms, that is ten days, before
                    // now.
                    hydrometcenterDao.deleteWeatherDataByCreateDate(2, stationId, Calendar.getInstance().getTimeInMillis() - 864000000L);
                    for (WeatherData data : weeklyForecast) {
                        // Each new row replaces the stored row with the same date-time, so the
                        // 12:00 and 00:00 rows of a date are updated separately.
                        hydrometcenterDao.deleteWeatherDataByDate(2, stationId, data.getDateTime().getTimeInMillis());
                        hydrometcenterDao.insertWeatherData(data);
                    }
                    // Saved only after all weekly rows were written; requestData compares this
                    // time against its 15 s window.
                    sharedPreferencesHelper.setWeeklyForecastUpdateTime(Calendar.getInstance(), stationId);
                    weekly_result = true;
                } catch (Exception ex) {
                    Log.e("app_err", ex.toString());
                }
            }
        }

        RequestResult requestDetailedForecastResult = apiClient.requestDetailedForecastAndCurWeather(stationId);
        if (requestDetailedForecastResult.isSuccess()) {
            detailedForecastResult = parseDetailedForecastAndCurWeatherResponse(requestDetailedForecastResult.getData(), stationId, timezone);
            // The second element is the current weather row, null when the first response line
            // could not be parsed.
            if (detailedForecastResult.getSecond() != null) {
                try {
                    // Only one current weather row is kept per station.
                    hydrometcenterDao.deleteWeatherDataBy(0, stationId);
                    hydrometcenterDao.insertWeatherData((WeatherData) detailedForecastResult.getSecond());
                    // The 3-hourly rows, when sent, replace all type 1 rows for the station.
                    if (!((List<WeatherData>) detailedForecastResult.getFirst()).isEmpty()) {
                        hydrometcenterDao.deleteWeatherDataBy(1, stationId);
                        hydrometcenterDao.insertWeatherDataList((List<WeatherData>) detailedForecastResult.getFirst());
                    }
                    detailed_result = true;
                } catch (Exception ex) {
                    Log.e("app_err", ex.toString());
                }
            }
        }

        // Since detailed_result implies a successful request, this is true only when the weekly
        // rows were stored and the detailed request succeeded; e.g. weekly stored but the detailed
        // request failed gives false, so requestData tries again.
        return (weekly_result && (detailed_result || requestDetailedForecastResult.isSuccess()));
    }

    /**
     * Returns Triple(three-hourly rows, current row, null). Later lines are parsed by calling this
     * method again on one line at a time, which has no further lines, so only its second element
     * is used.
     */
    private Triple parseDetailedForecastAndCurWeatherResponse(String data, long station_id, double tz) {
        List<WeatherData> forecast = new ArrayList<>();
        WeatherData weather_data = null;

        String[] lines = data.split("\n");

        // Needed because splitting an empty string still yields one empty line.
        if (data.isEmpty() || lines.length == 0) return new Triple(forecast, null, null);

        SimpleDateFormat create_date_format = new SimpleDateFormat("#yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat forecast_date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            // The first line is the current weather. Fewer than 15 columns throws, the exception
            // is logged and the returned row is null.
            String[] params = lines[0].split(";");

            Calendar dt = Calendar.getInstance();
            // Columns 0 and 1 are date and time; the shift is in whole minutes, e.g. tz 3.5 adds
            // 210 minutes.
            dt.setTime(forecast_date_format.parse(params[0] + " " + params[1]));
            dt.add(Calendar.MINUTE, (int) (tz * 60));
            // An empty column gives null instead of a parse error.
            Double pressure = Objects.equals(params[2], "") ? null : Double.parseDouble(params[2]);
            Double temperature = Objects.equals(params[3], "") ? null : Double.parseDouble(params[3]);
            Double wind_direction = Objects.equals(params[4], "") ? null : Double.parseDouble(params[4]);
            Double wind_speed = Objects.equals(params[5], "") ? null : Double.parseDouble(params[5]);
            Double precipitation = Objects.equals(params[7], "") ? null : Double.parseDouble(params[7]);
            Double precipitation_col8 = Objects.equals(params[8], "") ? null : Double.parseDouble(params[8]);
            Double precipitation_col9 = Objects.equals(params[9], "") ? null : Double.parseDouble(params[9]);
            Double precipitation_col10 = Objects.equals(params[10], "") ? null : Double.parseDouble(params[10]);

            // first non-empty value of columns 7..10
            if (precipitation == null) {
                if (precipitation_col8 != null)
                    precipitation = precipitation_col8;
                else if (precipitation_col9 != null)
                    precipitation = precipitation_col9;
                else if (precipitation_col10 != null)
                    precipitation = precipitation_col10;
            }

            // Parsed as double then truncated, e.g. "7.0" becomes 7.
            Integer cloud_amount = Objects.equals(params[13], "") ? null : (int) Double.parseDouble(params[13]);

            String weather_code = "";
            int weather_code_pic = -1;
            if (!Objects.equals(params[6], "")) {
                // Column 6 indexes both tables; an out-of-range code throws and the whole row is
                // lost to the catch below.
                weather_code = Interactor.weatherCodesObserv[(int) Double.parseDouble(params[6])];
                weather_code_pic = Interactor.observ_code2pic[(int) Double.parseDouble(params[6])];
            }
            //Если погода не установлена, пробуем установить погоду по облачности
            if (weather_code_pic == -1 && cloud_amount != null) {
                //погода по облачности
                switch (cloud_amount) {
                    // Text from column 6 is kept when present; only the picture number is taken
                    // from the cloud amount. Amounts outside 0 to 10 leave the picture unset.
                    case 0:
                        if (Objects.equals(weather_code, "")) weather_code = "Ясно";
                        weather_code_pic = 0;
                        break;
                    case 1:
                    case 2:
                    case 3:
                        if (Objects.equals(weather_code, "")) weather_code = "Малооблачно";
                        weather_code_pic = 0;
                        break;
                    case 4:
                    case 5:
                        if (Objects.equals(weather_code, ""))
                            weather_code = "Переменная облачность";
                        weather_code_pic = 6;
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (Objects.equals(weather_code, ""))
                            weather_code = "Облачно с прояснениями";
                        weather_code_pic = 6;
                        break;
                    case 9:
                    case 10:
                        if (Objects.equals(weather_code, "")) weather_code = "Пасмурно";
                        weather_code_pic = 5;
                        break;
                }
            }
            String pic = "";
            if (weather_code_pic != -1) {
                Station station = hydrometcenterDao.getStationById(station_id);
                Calendar cal = Calendar.getInstance();
                // Built from the integer part of tz only: 5.5 gives "GMT+5", -3 gives "GMT-3",
                // since the minus comes from the number itself.
                TimeZone tz1 = TimeZone.getTimeZone("GMT" + ((int) tz >= 0 ? "+" : "") + (int) tz);
                cal.setTimeZone(tz1);
                // Sun times are computed for the station's coordinates at the current moment in
                // that zone, not for the row's own date.
                SunTimes sunTimes = SunTimes.compute().on(cal).at(station.getLatitude(), station.getLongitude()).execute();
                Calendar sunrise = Calendar.getInstance();
                sunrise.setTimeZone(tz1);
                sunrise.setTimeInMillis(sunTimes.getRise().getTime());
                Calendar sunset = Calendar.getInstance();
                sunset.setTimeZone(tz1);
                sunset.setTimeInMillis(sunTimes.getSet().getTime());
                int sunrise_hour = sunrise.get(Calendar.HOUR_OF_DAY);
                // Hours round up past half past, e.g. sunrise 06:45 counts as hour 7.
                if (sunrise.get(Calendar.MINUTE) > 30) sunrise_hour++;
                int sunset_hour = sunset.get(Calendar.HOUR_OF_DAY);
                if (sunset.get(Calendar.MINUTE) > 30) sunset_hour++;
                // Both bounds are inclusive: with sunrise 06:45 and sunset 18:20 the bounds are 7
                // and 18, so 18:00 is day and 19:00 night.
                boolean is_day = dt.get(Calendar.HOUR_OF_DAY) >= sunrise_hour && dt.get(Calendar.HOUR_OF_DAY) <= sunset_hour;
                pic = is_day ? "wi" + weather_code_pic + "d" : "wi" + weather_code_pic + "n";
                //ищем нужную иконку в массиве с альтернативными для поиска целой иконки
                outer:
                for(int i = 0; i < Interactor.pic2pic.length; i++) {
                    for(int j = 0; j < Interactor.pic2pic[i].length; j++) {
                        if (Objects.equals(Interactor.pic2pic[i][j], pic)) {
                            pic = Interactor.pic2pic[i][0];
                            break outer;
                        }
                    }
                }
            }
            Double humidity = Objects.equals(params[11], "") ? null : Double.parseDouble(params[11]);
            Double visibility = Objects.equals(params[12], "") ? null : Double.parseDouble(params[12]);
            Double gusts = Objects.equals(params[14], "") ? null : Double.parseDouble(params[14]);

            // Type 0 with no creation date; updateData stores it as the current weather row.
            weather_data = new WeatherData(0, station_id, null, dt, pressure, temperature,  wind_direction, wind_speed, weather_code, pic, precipitation,
                    humidity, visibility, cloud_amount, gusts);
        } catch (Exception ex) {
            Log.e("app_error", ex.toString());
        }
        // The lines after it: the forecast's "#" creation time, then 3-hourly rows laid out as
        // the first line.
        Calendar create_date = null;
        // A "#" line sets the creation date for the rows after it; rows before any such line get
        // null. A "#" line that fails to parse falls through and is parsed as a data row, which
        // fails and is skipped.
        for (int l = 1; l < lines.length; l++) {
            try {
                if (lines[l].startsWith("#")) {
                    create_date = Calendar.getInstance();
                    create_date.setTime(create_date_format.parse(lines[l]));
                    create_date.add(Calendar.MINUTE, (int) (tz * 60));
                    continue;
                }
            } catch (Exception ex) {
                Log.e("app_error", ex.toString());
            }
            // A row from this line replaces the type 0 set by the recursive call with type 1.
            WeatherData row = (WeatherData) parseDetailedForecastAndCurWeatherResponse(lines[l], station_id, tz).getSecond();
            if (row != null) {
                row.setDataType(1);
                row.setCreateDateTime(create_date);
                forecast.add(row);
            }
        }
        return new Triple(forecast, weather_data, null);
    }

    /**
     * Layout: a "#" creation time line, then one line per half day with date, a "day" marker,
     * pressure, temperature, wind direction, wind speed, weather code and precipitation.
     */
    private Pair<List<WeatherData>, Calendar> parseWeeklyForecastResponse(String data, long station_id, double tz) {
        List<WeatherData> forecast = new ArrayList<>();
        Calendar create_date = null;

        String[] lines = data.split("\n");

        SimpleDateFormat create_date_format = new SimpleDateFormat("#yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat forecast_date_format = new SimpleDateFormat("yyyy-MM-dd");

        if (lines.length >= 1) {
            try {
                create_date = Calendar.getInstance();
                create_date.setTime(create_date_format.parse(lines[0]));
                // Same whole-minute shift by the station time zone as in the detailed parser.
                create_date.add(Calendar.MINUTE, (int)(tz * 60));
            } catch (Exception ex) {
                Log.e("app_err", ex.toString());
                create_date = null;
            }
        }
        try {
            if (lines.length >= 2) {
                for (int i = 1; i < lines.length; i++) {
                    try {
                        String[] params = lines[i].split(";");

                        Calendar dt = Calendar.getInstance();
                        dt.setTime(forecast_date_format.parse(params[0]));
                        // "day" rows sit at 12:00 and any other marker at 00:00, giving each date
                        // two distinct times that updateData replaces separately.
                        dt.set(Calendar.HOUR_OF_DAY, Objects.equals(params[1], "day") ? 12 : 0);
                        dt.set(Calendar.MINUTE, 0);
                        dt.set(Calendar.SECOND, 0);
                        dt.set(Calendar.MILLISECOND, 0);
                        // These four columns have no empty-value check; an empty or bad value
                        // throws and only this line is skipped.
                        Double pressure = Double.parseDouble(params[2]);
                        Double temperature = Double.parseDouble(params[3]);
                        Double wind_direction = Double.parseDouble(params[4]);
                        Double wind_speed = Double.parseDouble(params[5]);
                        String weather_code = "";
                        String pic = "";
                        if (!Objects.equals(params[6], "")) {
                            weather_code = Interactor.weatherCodesWeekly[(int) Double.parseDouble(params[6])];
                            // The picture number from weekly_code2pic gets a "d" or "n" suffix
                            // from the day marker before the pic2pic lookup.
                            pic = "wi" + Interactor.weekly_code2pic[(int) Double.parseDouble(params[6])];
                            pic += Objects.equals(params[1], "day") ? "d" : "n";
                            //ищем нужную иконку в массиве с альтернативными для поиска целой иконки
                            outer:
                            for(int j = 0; j < Interactor.pic2pic.length; j++) {
                                for(int k = 0; k < Interactor.pic2pic[j].length; k++) {
                                    if (Objects.equals(Interactor.pic2pic[j][k], pic)) {
                                        pic = Interactor.pic2pic[j][0];
                                        break outer;
                                    }
                                }
                            }
                        }
                        Double precipitation = Objects.equals(params[7], "") ? null : Double.parseDouble(params[7]);

                        // All rows share one create_date; when it is null, updateData discards
                        // them anyway.
                        forecast.add(new WeatherData(2, station_id, create_date, dt, pressure, temperature, wind_direction,
                                wind_speed, weather_code, pic, precipitation, null, null, null, null));
                    } catch (Exception ex) {
                        Log.e("app_err", ex.toString());
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("app_err", ex.toString());
        }

        return new Pair<>(forecast, create_date);
    }

}
