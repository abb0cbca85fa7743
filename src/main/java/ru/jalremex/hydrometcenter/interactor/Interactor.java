/*
 * Screens call the request methods, which read the DAO, the preferences or the network and push
 * the result into one of the subjects; the screens listen through the matching get…Observable
 * methods. The current station id kept in the preferences ties these together: requestWeatherData,
 * the update and the name and coordinate reads look it up afresh each time, and changePlace writes
 * it, reorders the recent list and then fires changePlace so that listeners reload. The static
 * tables turn weather codes into text and picture numbers and rank pictures by severity. Except
 * for requestCurPlaceName and the update, each request does its DAO or network work on the
 * caller's thread.
 */
package ru.jalremex.hydrometcenter.interactor;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph.NowcastingGraphData;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.helpers.NowcastingDataHelper;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.screen.main_screen.map_tab.TimeStampObject;
import ru.jalremex.hydrometcenter.utils.WindToText;

/**
 * Joins the screens to the database, the prefs and ApiClient of the current station. Data streams
 * replay their last value to late subscribers; status, event and time-stamp streams do not. Every
 * stream except the update relay delivers on the main thread.
 */
public class Interactor {

    // [Calendar.MONTH], appended right after the day number
    public static final String[] months = {" января", " февраля", " марта", " апреля", " мая", " июня",
            " июля", " августа", " сентября", " октября", " ноября", " декабря"};
    /**
     * Same indexing by Calendar.MONTH as months, with shortened names.
     */
    public static final String[] monthsCut = {" янв", " фев", " мар", " апр", " мая", " июн",
            " июл", " авг", " сен", " окт", " ноя", " дек"};
    // [Calendar.DAY_OF_WEEK], 1 = Sunday; index 0 is never read
    public static final String[] weekDays = {"", "Воскресенье, ", "Понедельник, ", "Вторник, ", "Среда, ",
            "Четверг, ", "Пятница, ", "Суббота, "};
    /**
     * Same indexing by Calendar.DAY_OF_WEEK as weekDays, short names with no separator;
     * weekDaysCut2 adds ", " after each.
     */
    public static final String[] weekDaysCut = {"", "Вс", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб"};
    public static final String[] weekDaysCut2 = {"", "Вс, ", "Пн, ", "Вт, ", "Ср, ", "Чт, ", "Пт, ", "Сб, "};

    // Present weather codes 0..99 of an observation; codes 0..3 carry no weather, so the cloud
    // amount decides (observ_code2pic -1)
    public static final String[] weatherCodesObserv = {
            "", "", "", "", "Дым", "Мгла", "Пыль", "Пыль", "Пыльные вихри", "Пыльная буря",
            "Дымка", "Туман местами", "Туман", "Зарница", "Осадки в поле зрения", "Осадки в поле зрения", "Осадки в поле зрения", "Гроза", "Шквал", "Смерч",
            "Морось", "Дождь", "Снег", "Дождь со снегом", "Переохлажденный дождь", "Ливневый дождь", "Ливневый снег", "Град", "Туман", "Гроза",
            "Пыльная буря", "Пыльная буря", "Пыльная буря", "Сильная пыльная буря", "Сильная пыльная буря", "Сильная пыльная буря", "Поземок", "Поземок", "Метель", "Метель",
            "Туман вдали", "Туман местами", "Туман", "Туман", "Туман", "Туман", "Туман", "Туман", "Туман, изморозь", "Туман, изморозь",
            "Слабая морось", "Слабая морось", "Морось", "Морось", "Сильная морось", "Сильная морось", "Переохлажденная морось", "Переохлажденная морось", "Морось с дождем", "Морось с дождем",
            "Слабый дождь", "Слабый дождь", "Дождь", "Дождь", "Сильный дождь", "Сильный дождь", "Переохлажденный дождь", "Переохлажденный дождь", "Дождь со снегом", "Дождь со снегом",
            "Слабый снег", "Слабый снег", "Снег", "Снег", "Сильный снег", "Сильный снег", "Ледяные иглы", "Снежные зерна", "Снежные кристаллы", "Ледяной дождь",
            "Слабый ливневый дождь", "Ливневый дождь", "Сильный ливень", "Ливневый дождь со снегом", "Ливневый дождь со снегом", "Ливневый снег", "Ливневый снег", "Снежная крупа", "Снежная крупа", "Град",
            "Град", "Дождь, гроза", "Дождь, гроза", "Снег, гроза", "Снег, гроза", "Гроза с дождем", "Гроза с градом", "Сильная гроза", "Гроза с пыльной бурей", "Сильная гроза с градом"};
    // Picture N of each code, shown as "wiNd" / "wiNn"; -1 means none
    public static final int[] observ_code2pic = {
            -1, -1, -1, -1, 1, 1, 1, 1, 1, 1,
            2, 2, 2, 25, 4, 4, 4, 25, 20, 20,
            4, 9, 12, 13, 8, 21, 12, 23, 2, 25,
            1, 1, 1, 1, 1, 1, 20, 20, 20, 20,
            2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            4, 4, 4, 4, 4, 4, 8, 8, 9, 10,
            9, 9, 10, 10, 11, 11, 8, 8, 13, 13,
            12, 12, 14, 14, 17, 17, 50, 50, 50, 50,
            21, 21, 11, 13, 13, 14, 14, 23, 23, 23,
            23, 54, 54, 55, 55, 54, 56, 54, 25, 56};
    // Weekly forecast codes 0..99: the same weather, with codes 0..3 as the sky state
    public static final String[] weatherCodesWeekly = weatherCodesObserv.clone();
    /**
     * Static fields initialise in textual order, so both observation tables already exist when
     * they are cloned here. Cloning keeps the static block's edits to codes 0..3 out of the
     * observation tables.
     */
    public static final int[] weekly_code2pic = observ_code2pic.clone();

    static {
        // Only the weekly copies change. For example, weekly code 2 becomes "Переменная
        // облачность" with picture 6, while observation code 2 keeps "" and -1.
        String[] sky = {"Ясно", "Малооблачно", "Переменная облачность", "Пасмурно"};
        int[] skyPic = {0, 0, 6, 5};
        for (int i = 0; i < sky.length; i++) {
            weatherCodesWeekly[i] = sky[i];
            weekly_code2pic[i] = skyPic[i];
        }
    }

    // {existing picture, names it stands for}
    public static final String[][] pic2pic = {{"wi1d", "wi1n"}, {"wi2d", "wi2n"}, {"wi4d", "wi4n"},
            {"wi5d", "wi5n"}, {"wi8d", "wi8n"}, {"wi11d", "wi11n"}, {"wi13d", "wi13n"}, {"wi17d", "wi17n"},
            {"wi20d", "wi20n"}, {"wi23d", "wi23n"}, {"wi25d", "wi25n"}, {"wi50d", "wi50n"}};

    // Picture numbers from the lightest weather to the heaviest
    private static final int[] picWeight = {0, 6, 5, 1, 2, 4, 9, 12, 10, 13, 14, 21, 8, 11, 17, 20, 50, 23, 25, 54, 55, 56};

    public static String convertWindToText(Double angle) {
        return WindToText.convertWindToText(angle);
    }

    // Rank of a picture "wiNd" / "wiNn" by how heavy its weather is; -1 for none
    public static int getImageWeight(String picture) {
        if (picture == null) return -1;
        // Keeps only the digits: "wi13n" gives "13", which sits at index 9 of picWeight, so the
        // weight is 9. A name whose number is not listed falls through to -1.
        String number = picture.replaceAll("\\D", "");
        for (int i = 0; i < picWeight.length; i++)
            if (String.valueOf(picWeight[i]).equals(number)) return i;
        return -1;
    }

    /**
     * Taken once from the app in the constructor, so the app must have its database, API client
     * and preferences ready before an Interactor is built.
     */
    private final App app;
    private final HydrometcenterDao hydrometcenterDao;
    private final ApiClient apiClient;
    private final SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * LiveData's setValue must run on the main thread, so setItemId may only be called there.
     */
    private final MutableLiveData<Integer> itemId = new MutableLiveData<>();

    /**
     * A BehaviorSubject, so a screen subscribing later still gets the last name. toSerialized lets
     * the io and main threads call onNext safely.
     */
    private final Subject<String> curPlaceName = BehaviorSubject.<String>create().toSerialized();
    /**
     * A PublishSubject: a region name emitted before a screen subscribes is lost to that screen.
     */
    private final Subject<String> curRegionName = PublishSubject.<String>create().toSerialized();
    /**
     * Kind 0 rows from getWeatherData. detailedWeatherData carries kind 1 and weeklyWeatherData
     * kind 2, as requestWeatherData fills them.
     */
    private final Subject<List<WeatherData>> curWeatherData = BehaviorSubject.<List<WeatherData>>create().toSerialized();
    private final Subject<List<WeatherData>> detailedWeatherData = BehaviorSubject.<List<WeatherData>>create().toSerialized();
    private final Subject<List<WeatherData>> weeklyWeatherData = BehaviorSubject.<List<WeatherData>>create().toSerialized();
    private final Subject<Pair<Double, List<WarningsData>>> warningsData = BehaviorSubject.<Pair<Double, List<WarningsData>>>create().toSerialized();
    /**
     * Emits from both the caller's thread (0) and the io thread (1 or 2), so it is serialized.
     */
    private final Subject<Integer> updateDataStatus = PublishSubject.<Integer>create().toSerialized();
    private final Subject<Long> changePlace = PublishSubject.<Long>create().toSerialized();
    private final Subject<Integer> doUpdate = PublishSubject.<Integer>create().toSerialized();
    /**
     * A PublishSubject, so requestLastPlace must run after the screen has subscribed.
     */
    private final Subject<List<Station>> lastPlace = PublishSubject.<List<Station>>create().toSerialized();
    private final Subject<List<TimeStampObject>> timeStamps = PublishSubject.<List<TimeStampObject>>create().toSerialized();
    private final Subject<Integer> progressBar = PublishSubject.<Integer>create().toSerialized();
    /**
     * Filled only by requestSpecialImages, and only when every lead time loaded.
     */
    private final Subject<List<Bitmap>> specialImages = PublishSubject.<List<Bitmap>>create().toSerialized();
    private final Subject<List<NowcastingGraphData>> nowcastingGraphData = PublishSubject.<List<NowcastingGraphData>>create().toSerialized();

    public Interactor(App app) {
        this.app = app;
        hydrometcenterDao = app.getHydrometcenterDatabase().hydrometcenterDao();
        apiClient = app.getHydrometcentreApiClient();
        sharedPreferencesHelper = app.getSharedPreferencesHelper();
    }

    public HydrometcenterDao getHydrometcenterDao() {
        return hydrometcenterDao;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public SharedPreferencesHelper getSharedPreferencesHelper() {
        return sharedPreferencesHelper;
    }

    // Bottom-navigation id of the tab to show
    public MutableLiveData<Integer> getItemId() {
        return itemId;
    }

    public void setItemId(int id) {
        itemId.setValue(id);
    }

    public Observable<String> getCurPlaceNameObservable() {
        // Each call builds a new chain. The BehaviorSubject still replays its latest value to the
        // new subscriber, now on the main thread.
        return curPlaceName.observeOn(AndroidSchedulers.mainThread());
    }

    // Called on the main thread, so the read runs on io
    public void requestCurPlaceName() {
        // fromCallable turns a null station into an error. That error only reaches the logging
        // handler, so no name is emitted when the current station is missing.
        Observable.fromCallable(this::getCurStation).subscribeOn(Schedulers.io())
                .subscribe(station -> curPlaceName.onNext(station.getCity()), e -> Log.e("app_err", e.toString()));
    }

    public Observable<String> getCurRegionNameObservable() {
        return curRegionName.observeOn(AndroidSchedulers.mainThread());
    }

    public void requestCurRegionName() {
        // Reads the DAO on the caller's thread, and emits nothing when the station row is missing.
        Station station = getCurStation();
        if (station != null) curRegionName.onNext(station.getRegionName());
    }

    public Observable<List<WeatherData>> getCurWeatherDataObservable() {
        return curWeatherData.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<WeatherData>> getDetailedWeatherDataObservable() {
        return detailedWeatherData.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<WeatherData>> getWeeklyWeatherDataObservable() {
        return weeklyWeatherData.observeOn(AndroidSchedulers.mainThread());
    }

    // first: the region's UTC offset in hours, second: the region's warnings
    public Observable<Pair<Double, List<WarningsData>>> getWarningsDataObservable() {
        return warningsData.observeOn(AndroidSchedulers.mainThread());
    }

    // 0 when an update starts, then 1 (done) or 2 (failed); the home tab adds 999
    public Observable<Integer> getUpdateDataStatusObservable() {
        return updateDataStatus.observeOn(AndroidSchedulers.mainThread());
    }

    public Subject<Integer> getUpdateDataStatus() {
        return updateDataStatus;
    }

    // Fires with the new station id after the current station has changed
    public Observable<Long> getChangePlaceObservable() {
        return changePlace.observeOn(AndroidSchedulers.mainThread());
    }

    // The graph tab's pull-to-refresh, relayed to the home tab
    public Subject<Integer> getDoUpdateObservable() {
        return doUpdate;
    }

    // Time of the last successful update of the current station, null if never
    public Calendar getLastDataUpdateTimes() {
        // The date is stored per station, so after changePlace this reads the new station's date,
        // or null if it was never updated.
        return sharedPreferencesHelper.getDataUpdateDate(sharedPreferencesHelper.getCurrentStationId());
    }

    // Emits the stored data of the current station
    public void requestWeatherData() {
        long stationId = sharedPreferencesHelper.getCurrentStationId();
        Station station = hydrometcenterDao.getStationById(stationId);
        // The three kinds are emitted even when the station row is missing, so screens still get
        // the rows (possibly empty lists).
        curWeatherData.onNext(hydrometcenterDao.getWeatherData(0, stationId));
        detailedWeatherData.onNext(hydrometcenterDao.getWeatherData(1, stationId));
        weeklyWeatherData.onNext(hydrometcenterDao.getWeatherData(2, stationId));
        if (station != null) {
            curPlaceName.onNext(station.getCity());
            // Pairs the region's time zone with its warnings so that a screen can show warning
            // times in that region's hours.
            warningsData.onNext(new Pair<>(station.getRegionTimeZone(), hydrometcenterDao.getWarningsData(station.getRegionId())));
        }
    }

    // Called on the main thread: fetches and stores the current station's forecast, observation
    // and warnings on io
    public void updateForecastAndCurWeather(int mode) {
        // Sent synchronously before the io work starts, so subscribers always see 0 before the 1
        // or 2 of the same attempt.
        updateDataStatus.onNext(0);
        // Read on the caller's thread at call time, so a changePlace made while the work runs does
        // not redirect this update.
        long stationId = sharedPreferencesHelper.getCurrentStationId();
        Observable.fromCallable(() -> {
            // The widget data helper's update decides the outcome. When it returns false, the
            // result is status 2, and neither the warnings nor the update dates are touched.
            if (!app.getStandardWidgetDataHelper().updateData(stationId)) return false;
            Station station = hydrometcenterDao.getStationById(stationId);
            List<WarningsData> warnings = apiClient.getWarningsDataList(station.getPageNum(), station.getRegionId(), station.getRegionTimeZone());
            if (warnings != null) {
                // Deleting the region's rows first makes the new list replace the stored one
                // instead of adding to it.
                hydrometcenterDao.deleteWarningsDataByRegionId(station.getRegionId());
                hydrometcenterDao.insertWarningsDataList(warnings);
                sharedPreferencesHelper.setWarningsUpdateDate(Calendar.getInstance(), stationId);
            }
            // Set only after the forecast part succeeded, so getLastDataUpdateTimes moves only on
            // a successful update.
            sharedPreferencesHelper.setDataUpdateDate(Calendar.getInstance(), stationId);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(result -> updateDataStatus.onNext(result ? 1 : 2),
                e -> {
                    // Any exception in the chain, including one from the DAO or the network, ends
                    // as status 2, the same as a false result.
                    Log.e("app_err", e.toString());
                    updateDataStatus.onNext(2);
                });
    }

    public void changePlace(long stationId) {
        // The preference is written first, so anything reacting to the later emissions that reads
        // the current station already sees the new id.
        sharedPreferencesHelper.setCurrentStationId(stationId);
        // Moves the station into the recent list that getAllLastStations returns.
        hydrometcenterDao.setPosInLastStation(stationId);
        Station station = hydrometcenterDao.getStationById(stationId);
        if (station != null) curPlaceName.onNext(station.getCity());
        changePlace.onNext(stationId);
    }

    // Recent stations, the current one first
    public Observable<List<Station>> getLastPlaceObservable() {
        return lastPlace.observeOn(AndroidSchedulers.mainThread());
    }

    public void requestLastPlace() {
        // A DAO read on the caller's thread. The list reaches only subscribers that already exist,
        // because lastPlace does not replay.
        lastPlace.onNext(hydrometcenterDao.getAllLastStations());
    }

    // {latitude, longitude} of the current station, null if it is unknown
    public double[] getStationCoord() {
        Station station = getCurStation();
        if (station == null) return null;
        return new double[]{station.getLatitude(), station.getLongitude()};
    }

    public Observable<List<TimeStampObject>> getTimeStampsObservable() {
        return timeStamps.observeOn(AndroidSchedulers.mainThread());
    }

    // The published radar time stamps; an empty list when they cannot be read
    public void requestTimeStamps() {
        List<TimeStampObject> list = new ArrayList<>();
        try {
            NowcastingDataHelper helper = new NowcastingDataHelper(app);
            helper.requestTimeStamps();
            // The label uses the device's default time zone; the server's own string for each
            // stamp is kept alongside it.
            SimpleDateFormat label = new SimpleDateFormat("HH:mm");
            for (int i = 0; i < helper.timeStamps.size(); i++) {
                Calendar time = helper.timeStamps.get(i);
                list.add(new TimeStampObject(time.getTimeInMillis(), helper.timeStampsString.get(i), label.format(time.getTime()), false, 0));
            }
        } catch (Exception e) {
            Log.e("app_err", e.toString());
            list = new ArrayList<>();
        }
        timeStamps.onNext(list);
    }

    public Boolean getLegendState() {
        return sharedPreferencesHelper.getLegendState();
    }

    public void setLegendState(boolean legendState) {
        sharedPreferencesHelper.setLegendState(legendState);
    }

    private Station getCurStation() {
        return hydrometcenterDao.getStationById(sharedPreferencesHelper.getCurrentStationId());
    }

    // Older screens' name of updateForecastAndCurWeather
    public void requestUpdateData() {
        // Always passes mode 0.
        updateForecastAndCurWeather(0);
    }

    // Loading progress of the special maps in percent; -1 when they cannot be loaded
    public Observable<Integer> getProgressBarObservable() {
        return progressBar.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Bitmap>> getSpecialImagesObservable() {
        return specialImages.observeOn(AndroidSchedulers.mainThread());
    }

    // One map of a model run per lead time, e.g. cosmo6/2023121500/fm_Europe_PMSL+Prec03h+CLCM_003.png
    public void requestSpecialImages(String model, String runTime, String regionPrefix, String dataPrefix, String[] leadHours) {
        List<Bitmap> images = new ArrayList<>();
        for (int i = 0; i < leadHours.length; i++) {
            // One request per lead hour, in order, on the caller's thread.
            Bitmap image = apiClient.getTile("https://weather-service.example/res/special/" + model + "/" + runTime + "/" + regionPrefix + dataPrefix + leadHours[i] + ".png");
            if (image == null) {
                // The first missing image reports -1 and stops. The images loaded so far are
                // dropped, and specialImages emits nothing.
                progressBar.onNext(-1);
                return;
            }
            images.add(image);
            // Integer percent after each image. With 3 lead hours this gives 33, 66, 100. An empty
            // array sends no progress and emits an empty list.
            progressBar.onNext((i + 1) * 100 / leadHours.length);
        }
        specialImages.onNext(images);
    }

    public Observable<List<NowcastingGraphData>> getNowcastingGraphDataObservable() {
        return nowcastingGraphData.observeOn(AndroidSchedulers.mainThread());
    }

    // Precipitation min, median and max of the n radar pixels around the point, per time stamp
    public void requestNowcastingGraphData(double lat, double lon, int n) throws IOException {
        NowcastingDataHelper helper = new NowcastingDataHelper(app);
        // The time stamps are fetched anew on every call, so the graph follows the server's latest
        // list.
        helper.requestTimeStamps();
        int[] tile = helper.getTilesCoord(lat, lon);
        int[] pixel = helper.getTilePixelsCoords(lat, lon);
        // The window is the largest square that fits in n. n = 9 gives side 3 and 9 pixels; n = 10
        // also gives side 3; n = 0 gives no pixels.
        int side = (int) Math.sqrt(n);
        List<NowcastingGraphData> list = new ArrayList<>();
        for (int i = 0; i < helper.timeStamps.size(); i++) {
            // The tile row goes into the URL as 255 - tile[1], mirrored across the 256 rows of
            // zoom 8. inidt is always the first time stamp, while time changes per frame.
            Bitmap bitmap = apiClient.getTile("https://weather-service.example/res/nowcast/80" + tile[0] + "0" + (255 - tile[1]) +
                    "/ncgi.php?tnz=8&tnx=" + tile[0] + "&tny=" + (255 - tile[1]) + "&inidt=" + helper.timeStamps.get(0).getTimeInMillis() +
                    "&service=WMS&request=GetMap&layers=1&styles=&format=image%2Fpng" +
                    "&transparent=true&version=1.1.1&continuousWorld=true&time=" +
                    helper.timeStampsString.get(i) + "&height=256&width=256&srs=EPSG%3A3857");
            // One missing frame aborts the whole call with IOException, and nothing is emitted.
            if (bitmap == null) throw new IOException("no tile for " + helper.timeStampsString.get(i));
            List<Double> values = new ArrayList<>();
            // The offsets run from -side/2 to side - side/2 - 1. Side 3 gives -1..1; side 4 gives
            // -2..1, one more pixel before the centre than after it.
            for (int dx = -side / 2; dx < side - side / 2; dx++)
                for (int dy = -side / 2; dy < side - side / 2; dy++) {
                    // Clamped to 0..255 so that the window stays inside the one fetched tile; near
                    // an edge, border pixels are read more than once.
                    int[] at = {Math.min(255, Math.max(0, pixel[0] + dx)), Math.min(255, Math.max(0, pixel[1] + dy))};
                    Double value = helper.getTilePixelPrecip(bitmap, at);
                    // an unknown colour gives a negative value
                    if (value >= 0) values.add(value);
                }
            // After sorting, the first value is the minimum and the last the maximum. size/2 is
            // the median for odd counts and the upper middle for even ones (4 values give index
            // 2).
            Collections.sort(values);
            // A frame where no pixel had a known colour gets nulls for all three values but keeps
            // its time stamp.
            if (values.isEmpty())
                list.add(new NowcastingGraphData(null, null, null, helper.timeStamps.get(i)));
            else
                list.add(new NowcastingGraphData(values.get(0), values.get(values.size() / 2), values.get(values.size() - 1), helper.timeStamps.get(i)));
        }
        nowcastingGraphData.onNext(list);
    }
}
