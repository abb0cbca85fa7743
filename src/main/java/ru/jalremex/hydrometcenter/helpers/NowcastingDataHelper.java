/*
 * Reads precipitation for the current station from radar-style image tiles, one tile per forecast
 * time. updateNowcastingData runs on an IO thread: it reads the station and its time zone, fetches
 * and parses the time stamps, finds the zoom-8 tile and pixel under the station, downloads each
 * tile and turns the pixel colour into a value. The run then publishes the time stamps with the
 * matching values through a subject that delivers them on the main thread. The timeZoneDouble,
 * timeStamps and timeStampsString fields are shared state, so the time zone must be set before
 * requestTimeStamps runs.
 */
package ru.jalremex.hydrometcenter.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.network.RequestResult;
import ru.jalremex.hydrometcenter.utils.SphericalMercator;

public class NowcastingDataHelper {

    Context context;

    private final ApiClient apiClient;
    private final HydrometcenterDao hydrometcenterDao;
    private final SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Holds the latest pair of time stamps and precipitation values; as a BehaviorSubject it
     * replays that pair to each new subscriber, so a screen that subscribes after a run still gets
     * the last result.
     */
    private final Subject<Pair<List<Calendar>,List<Double>>> nowcastingDataObservable = BehaviorSubject.create();

    /**
     * Raw time strings, kept parallel with timeStamps: a string is added only after its parse
     * succeeds, so index i refers to the same moment in both lists and is sent back as the time of
     * the tile request.
     */
    public List<String> timeStampsString = new ArrayList<String>();
    public List<Calendar> timeStamps = new ArrayList<Calendar>();
    List<Bitmap> tilesList = new ArrayList<Bitmap>();
    List<Double> tilesPrecip = new ArrayList<Double>();

    /**
     * Station UTC offset in hours, set by updateNowcastingData before requestTimeStamps reads it.
     */
    public double timeZoneDouble = 0;

    private Disposable disposable;


    /**
     * Results are delivered on the Android main thread.
     */
    public Observable<Pair<List<Calendar>,List<Double>>> getNowcastingDataObservable() {
        return nowcastingDataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public NowcastingDataHelper(Context context) {
        this.context = context;

        hydrometcenterDao = ((App) context.getApplicationContext()).getHydrometcenterDatabase().hydrometcenterDao();
        apiClient = ((App) context.getApplicationContext()).getHydrometcentreApiClient();
        sharedPreferencesHelper = ((App) context.getApplicationContext()).getSharedPreferencesHelper();
    }

    // Pixel position of the point inside its 256x256 tile at zoom 8
    public int[] getTilePixelsCoords(double lat, double lon){

        int[] coords = new int[2];

        double x = SphericalMercator.lon2x(lon);
        double y = SphericalMercator.lat2y(lat);

        // x is shifted to start at the western edge and divided by the full projected width,
        // giving a fraction from 0 to 1; times 65536 (256 tiles of 256 pixels at zoom 8) gives a
        // world pixel, and %256 gives the column inside the tile. Example: lon 0 gives fraction
        // 0.5, pixel 32768, column 0.
        int x1 = (int)((x+2.0037508342789244E7)/4.007501668557849E7*256.0*256.0)%256;
        // Same as for x, but measured down from the northern edge, so row 0 is the top of the
        // tile.
        int y1 = (int)((y-2.0037508342789244E7)/-4.007501668557849E7*256.0*256.0)%256;

        coords[0] = x1;
        coords[1] = y1;

        return coords;
    }

    // Tile indices of the point at zoom 8
    public int[] getTilesCoord(double lat, double lon){

        int[] coords = new int[2];

        double x = SphericalMercator.lon2x(lon);
        double y = SphericalMercator.lat2y(lat);

        // Dividing the world pixel by 256 and truncating gives a tile index from 0 to 255; lon 0
        // gives column 128, and rows count from the north.
        int x0 = (int)((x+2.0037508342789244E7)/4.007501668557849E7*256.0*256.0/256.0);
        int y0 = (int)((y-2.0037508342789244E7)/-4.007501668557849E7*256.0*256.0/256.0);

        coords[0] = x0;
        coords[1] = y0;

        return coords;
    }

    // Maps the pixel colour to a precipitation value; -2.0 for an unknown colour, 0.0 for a transparent pixel
    public Double getTilePixelPrecip(Bitmap bitmap, int[] tilePixelsCoords){

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The whole bitmap is copied, so the coordinates must lie inside it; getTilePixelsCoords
        // returns values up to 255, which fits a 256-pixel tile.
        int[] pixels = new int[width * height];

        bitmap.getPixels(pixels,0,width,0,0,width,height);

        // colors[i] maps to precip[i]; both arrays must keep the same order and at least the 14
        // entries the loop checks.
        int[] colors = {-5461081,	-7895424,	-15436814,	-15854460,	-462051,	-3807184,
                -1137590,	-1481695,	-1494497,	-7407741,	-14895604,	-617764,
                -3521344,	-331546	};

        double[] precip = {0.1,	0.3,	0.5,	1,	3,	5,
                7,  10, 20, 30, 50, 100, 150, 0};

        Double precipFloat;
        int pixel = pixels[tilePixelsCoords[0]+tilePixelsCoords[1]*width];
        // A fully transparent pixel means no precipitation; any other pixel must match a palette
        // colour exactly, alpha included, or the result stays -2.0.
        int alpha = (pixel >> 24) & 0xff;

        if (alpha != 0) {

            precipFloat = -2.0;

            for (int i = 0; i < 14; i++){
                if (pixel == colors[i]){
                    precipFloat = precip[i];
                    break;
                }
            }
        }else{
            precipFloat = 0.0;
        }

        return precipFloat;
    }

    public void requestTimeStamps() {

        RequestResult response = apiClient.getTimeStamps();

        if (response.isSuccess()) {

            try
            {
                // New lists are built rather than cleared, so a pair already sent to subscribers
                // keeps its contents; after a failed response the previous lists stay in place.
                timeStampsString = new ArrayList<String>();
                timeStamps = new ArrayList<Calendar>();

                String[] splited = response.getData().split(",");

                // 'Z' is matched as a literal, so the text is read in the device's default time
                // zone. The offset is then subtracted in whole hours; the cast drops any fraction,
                // so 5.5 becomes -5.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                for (String s : splited) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(df.parse(s));

                        calendar.add(Calendar.HOUR_OF_DAY, (int) -timeZoneDouble);
                        timeStamps.add(calendar);

                        timeStampsString.add(s);
                    } catch ( Exception e){
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                Log.e("app_error", e.toString());
            }
        }
    }

    public void updateNowcastingData(){

        // Only one run at a time: starting a new run cancels the previous one, whose emitter then
        // reports disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Observable.create(emitter -> {

            try {

                long stationId = sharedPreferencesHelper.getCurrentStationId();
                Station station = hydrometcenterDao.getStationById(stationId);
                timeZoneDouble = station.getTimeZone();

                // After the station's time zone is read, which shifts the time stamps.
                requestTimeStamps();

                int[] tilePos = getTilesCoord(station.getLatitude(), station.getLongitude());
                int[] pixelPos = getTilePixelsCoords(station.getLatitude(), station.getLongitude());

                int x0 = tilePos[0];
                // The tile request counts rows from the south, so the north-based index is
                // flipped: equator row 128 becomes 127.
                int y0 = 255 - tilePos[1];

                // The first time stamp is sent as the initial time of every request; an empty list
                // throws here, and the run ends in the catch without publishing.
                long timeInMs = timeStamps.get(0).getTimeInMillis();

                tilesList = new ArrayList<Bitmap>();
                tilesPrecip = new ArrayList<Double>();

                for (int i = 0; i < timeStampsString.size(); i++) {

                    String tileUrl = "https://weather-service.example/res/nowcast/80" + x0 + "0" + y0 +
                            "/ncgi.php?tnz=8&tnx=" + x0 + "&tny=" + y0 + "&inidt=" + timeInMs +
                            "&service=WMS&request=GetMap&layers=1&styles=&format=image%2Fpng" +
                            "&transparent=true&version=1.1.1&continuousWorld=true&time=" +
                            timeStampsString.get(i) + "&height=256&width=256&srs=EPSG%3A3857";

                    Bitmap tile = null;

                    // Up to 5 attempts to load the tile
                    for (int j = 0; j < 5; j++) {
                        tile = apiClient.getTile(tileUrl);

                        if (tile != null)
                            break;

                        Thread.sleep(250);
                    }

                    // A run cancelled meanwhile stops here, before it touches a later run's lists.
                    if (emitter.isDisposed()) return;

                    tilesList.add(tile);

                    // -5.0 marks a tile that could not be loaded
                    if (tile != null)
                        tilesPrecip.add(getTilePixelPrecip(tile, pixelPos));
                    else
                        tilesPrecip.add(-5.0);
                }

                // Only a run that was not cancelled publishes; the emitted 0 just finishes the
                // internal stream, whose subscriber ignores it.
                if (!emitter.isDisposed())
                    nowcastingDataObservable.onNext(new Pair<>(timeStamps, tilesPrecip));

                emitter.onNext(0);
                emitter.onComplete();
            }catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(0);
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                }, throwable -> {

                });
    }
}
