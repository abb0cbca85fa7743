/*
 * Shows one of several time-stamped map tile layers on a GoogleMap and downloads the others ahead
 * of time. Camera callbacks, layer choices and per-layer download results each enter through a
 * PublishSubject and are handled on the Android main thread. The handlers share the current layer
 * index, the per-layer downloaded flags and the list of visible tiles. initMapOverlays must run
 * before setTileLayer, because it sizes the per-layer arrays that every other method indexes. Once
 * the visible layer is fully downloaded and the camera is idle, later layers are preloaded one at
 * a time as each finishes.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.utils.SphericalMercator;

public class TileLayerManager {

    private final GoogleMap map;

    MapTabFragment mapTabFragment;

    List<TimeStampObject> timeStamps;

    Context context;

    /**
     * One flag per time stamp, set from the status pairs the providers emit; true means that layer
     * has finished downloading.
     */
    private boolean[] layerDownloadStatus = new boolean[]{};

    private Float curZoomLevel;

    private LatLngBounds curVisibleBounds;

    /**
     * Each entry is {x, y, zoom}, covering the visible region inclusively.
     */
    List<int[]> curVisibleTiles = new ArrayList<>();

    private final HydrometcenterDao hydrometcenterDao;

    private final CardView cardViewProgressbar;
    private final ApiClient apiClient;

    /**
     * Same indexing as the time stamps; an overlay is only added to the map the first time its
     * layer is shown or preloaded.
     */
    private TileOverlay[] tileOverlayList = new TileOverlay[]{};

    private GoogleMapTileProvider[] tileProviderList = new GoogleMapTileProvider[]{};

    public static final int ON_CAMERA_IDLE_EVENT = 0;

    public static final int ON_CAMERA_MOVE_EVENT = 1;



    /**
     * Only slots 0 to 2 are filled; the rest stay null and are skipped by stopDownload.
     */
    Disposable[] downloadDisposables = new Disposable[8];
//    0 mapOverlaysStateSubject
//    1 mapCameraStateSubject
//    2 updateCurVisibleBoundsAndZoomLevelSubject

    private final PublishSubject mapOverlaysStateSubject = PublishSubject.create();
    private final PublishSubject mapCameraStateSubject = PublishSubject.create();

    /**
     * Starts as idle, so an idle event that arrives first takes neither branch of
     * handleCameraState.
     */
    private int curCameraState = ON_CAMERA_IDLE_EVENT;





    /**
     * Layer index whose download permission was most recently granted by preloadNext or
     * setTileLayer.
     */
    private int preloadLayerNum = 0;

    private int lastLayerNum = 1;

    private int curLayerNum = 0;

    private final PublishSubject updateCurVisibleBoundsAndZoomLevelSubject = PublishSubject.create();


    public TileLayerManager(GoogleMap map,
                            HydrometcenterDao hydrometcenterDao,
                            ApiClient apiClient,
                            CardView cardViewProgressbar,
                            MapTabFragment mapTabFragment,
                            Context context) {
        this.map = map;
        this.hydrometcenterDao = hydrometcenterDao;
        this.apiClient = apiClient;
        this.cardViewProgressbar = cardViewProgressbar;
        this.mapTabFragment = mapTabFragment;
        this.context = context;
        initCameraStateHandler();
        initOverlaysStateHandler();
        initUpdateCurVisibleBoundsAndZoomLevelHandler();
    }

    private void changeProgressbarVisibility(boolean visible) {
        cardViewProgressbar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Converts a latitude and longitude into tile column and row at zoom z. The second constant is
     * exactly twice the first, so each projected coordinate is shifted and scaled into the 0..1
     * range, then multiplied by 2^z. For example, x2 = 0 at z = 3 gives 0.5 * 8 = 4. Row values
     * increase southward because y is measured down from the top.
     */
    private int[] geoToPixels(double lat, double lon, int z) {
        double y2;
        double x2;
        int[] xy = new int[2];

        x2 = SphericalMercator.lon2x(lon);
        y2 = SphericalMercator.lat2y(lat);

        xy[0] = (int) (((x2 + 2.0037508342789244E07) / 4.007501668557849E07) * Math.pow(2,z));
        xy[1] = (int) (((y2 - 2.0037508342789244E07) / -4.007501668557849E07) * Math.pow(2,z));
        return xy;
    }

    /**
     * A move event that arrives within the 500 ms window drops the pending idle event. Idle is
     * therefore handled only after the camera has rested for that long.
     */
    @SuppressLint("CheckResult")
    private void initCameraStateHandler(){
        // idle events are delayed by 500 ms, move events pass at once
        downloadDisposables[1] = mapCameraStateSubject
                .debounce(integer -> Observable.timer(((Integer) integer).intValue() == ON_CAMERA_IDLE_EVENT ? 500L : 0L, TimeUnit.MILLISECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    handleCameraState((Integer) o);
                });
    }

    /**
     * Carries (layer index, downloaded flag) pairs. The emitting providers each receive this
     * subject and their own index in initMapOverlays.
     */
    @SuppressLint("CheckResult")
    private void initOverlaysStateHandler() {
        downloadDisposables[0] = mapOverlaysStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    handleOverlaysState((Pair<Integer, Boolean>) o);
                });

    }

    /**
     * Emits the latest request at most once per 250 ms, so a burst of camera moves causes a single
     * recomputation. The integer value itself is ignored.
     */
    @SuppressLint("CheckResult")
    private void initUpdateCurVisibleBoundsAndZoomLevelHandler(){
        downloadDisposables[2] = updateCurVisibleBoundsAndZoomLevelSubject
                .sample(250L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    updateCurVisibleBounds((Integer) o);
                });
    }

    /**
     * The value 111 is handled the same way as idle. On entering move, every overlay except the
     * current one is made transparent and hidden, so only the chosen layer shows while panning.
     */
    private void handleCameraState(Integer event) {
        if (curCameraState != ON_CAMERA_IDLE_EVENT &&
                (event == ON_CAMERA_IDLE_EVENT || event == 111)) {
            curCameraState = ON_CAMERA_IDLE_EVENT;
            updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
        } else if (curCameraState != event && event == ON_CAMERA_MOVE_EVENT) {
            curCameraState = ON_CAMERA_MOVE_EVENT;
            for (int i = 0; i < tileOverlayList.length; i++) {
                TileOverlay nextTileOverlay = tileOverlayList[i];
                if (nextTileOverlay != null && i != curLayerNum) {
                    nextTileOverlay.setTransparency(1f);
                    tileOverlayList[i].setVisible(false);
                }
            }
        }
    }

    /**
     * Records the flag and mirrors the whole array onto the fragment's buttons. When the current
     * layer becomes complete, it is shown at 0.3 transparency and every other overlay goes fully
     * transparent. When it is incomplete, the progress bar is shown instead. Every path ends in
     * preloadNext, which continues the preload chain.
     */
    private void handleOverlaysState(Pair<Integer, Boolean> data) {
        layerDownloadStatus[data.first] = data.second;
        mapTabFragment.setTimeStampButtonsState(layerDownloadStatus);
        if (curLayerNum == data.first)
        {
            if(data.second) {
                changeProgressbarVisibility(false);
                for (int i = 0; i < tileOverlayList.length; i++) {
                    TileOverlay nextTileOverlay = tileOverlayList[i];
                    if (nextTileOverlay != null){
                        if(i == curLayerNum){
                            nextTileOverlay.setTransparency(0.3f);
                            if(!tileOverlayList[i].isVisible())
                            {
                                tileOverlayList[i].setVisible(true);
                            }
                        } else {
                            nextTileOverlay.setTransparency(1f);
                        }
                    }
                }
                preloadNext();
                return;
            }
            changeProgressbarVisibility(true);
        }
        preloadNext();
    }

    /**
     * Recomputes only when the zoom or bounds differ from the stored values. The float zoom is
     * truncated, so 5.7 becomes 5.
     */
    private void updateCurVisibleBounds(Integer event) {
        if (curZoomLevel == null ||
                curVisibleBounds == null ||
                map.getCameraPosition().zoom != curZoomLevel ||
                map.getProjection().getVisibleRegion().latLngBounds != curVisibleBounds ) {
            curZoomLevel = map.getCameraPosition().zoom;
            curVisibleBounds = map.getProjection().getVisibleRegion().latLngBounds;

            int zoom = curZoomLevel.intValue();
            // The north-east latitude with the south-west longitude gives the top-left tile, and
            // the opposite corner gives the bottom-right. For example, lt = (3, 2) and rb = (4, 3)
            // produce four tiles.
            int[] lt = geoToPixels(curVisibleBounds.northeast.latitude, curVisibleBounds.southwest.longitude, zoom);
            int[] rb = geoToPixels(curVisibleBounds.southwest.latitude, curVisibleBounds.northeast.longitude, zoom);
            curVisibleTiles.clear();
            for (int x = lt[0]; x <= rb[0]; x++) {
                for (int y = lt[1]; y <= rb[1]; y++) {
                    curVisibleTiles.add(new int[]{x, y, zoom});
                }
            }

            // The same list object is handed to every provider. Providers nulled by stopDownload
            // are skipped.
            if (tileProviderList != null) {
                for (int i = 0; i < tileProviderList.length; i++) {
                    if (tileProviderList[i] != null) {
                        tileProviderList[i].setCurVisibleTiles(curVisibleTiles);
                    }
                }
            }
        }
    }

    /**
     * Runs only while the camera is idle and the current layer is complete. It scans up to seven
     * layers ahead and picks the first one not yet downloaded. For example, with curLayerNum = 2
     * and layers 3 and 4 done, layer 5 is chosen. Only one layer is started per call, and that
     * layer's own completion pair triggers the next call.
     */
    private void preloadNext() {
        if(curCameraState != ON_CAMERA_IDLE_EVENT){
            return;
        }
        if(!layerDownloadStatus[curLayerNum]){
            return;
        }
        for (int i = 1; i <= 7; i++) {
            int nextLayer = curLayerNum + i;
            if (nextLayer >= 0 && nextLayer < layerDownloadStatus.length) {
                if (!layerDownloadStatus[nextLayer]) {
                    preloadLayerNum = nextLayer;
                    boolean visibleTileDownloadSetting = false;
                    if (tileProviderList[preloadLayerNum] != null) {
                        // True when downloads for this layer had been switched off; its cached
                        // tiles are then cleared below so they get requested again.
                        visibleTileDownloadSetting = !tileProviderList[preloadLayerNum].downloadPermission;
                        tileProviderList[preloadLayerNum].downloadPermission = true;
                    }
                    if(tileOverlayList[nextLayer] == null) {
                        // The overlay is added visible but fully transparent, so it stays on the
                        // map without being seen.
                        tileOverlayList[nextLayer] = map.addTileOverlay(
                                new TileOverlayOptions()
                                        .tileProvider(tileProviderList[preloadLayerNum])
                                        .fadeIn(false)
                                        .transparency(1.0F)
                                        .visible(true));
                    } else {
                        tileOverlayList[preloadLayerNum].setTransparency(1f);
                        tileOverlayList[preloadLayerNum].setVisible(true);
                        if (visibleTileDownloadSetting) {
                            tileOverlayList[preloadLayerNum].clearTileCache();
                        }
                    }
                    updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds all per-layer arrays at the size of timeStamps, which drops any existing overlays
     * from these arrays. Every provider receives the first entry's millis together with its own
     * entry's string and index. An empty list leaves zero-length arrays, on which setTileLayer
     * would fail.
     */
    public void initMapOverlays(List<TimeStampObject> timeStamps) {
        this.timeStamps = timeStamps;
        layerDownloadStatus = new boolean[timeStamps.size()];
        tileOverlayList = new TileOverlay[timeStamps.size()];
        tileProviderList = new GoogleMapTileProvider[timeStamps.size()];
        for (int i = 0; i < timeStamps.size(); i++) {
            tileProviderList[i] = new GoogleMapTileProvider(timeStamps.get(0).getTimeStampMillis() , timeStamps.get(i).getTimeStampStr(), hydrometcenterDao, apiClient, i, mapOverlaysStateSubject, context);
        }
        updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
    }

    public void onCameraIdle(){
        updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
        mapCameraStateSubject.onNext(ON_CAMERA_IDLE_EVENT);
    }

    public void onCameraMove() {
        updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
        mapCameraStateSubject.onNext(ON_CAMERA_MOVE_EVENT);
    }

    /**
     * Switches to the given layer index, which must be within the time stamp count.
     */
    public void setTileLayer(int layer) {
        lastLayerNum = curLayerNum;
        curLayerNum = layer;
        preloadLayerNum = layer;
        // Stops an unfinished previous layer from downloading any further.
        if(!layerDownloadStatus[lastLayerNum]){
            if (tileProviderList[lastLayerNum] != null) {
                tileProviderList[lastLayerNum].downloadPermission = false;
            }
        }

        // The permission of the chosen layer is switched off here and then switched back on just
        // below, because curLayerNum equals preloadLayerNum. The before-value captured below
        // therefore always reads false, unless the provider is null.
        if(!layerDownloadStatus[preloadLayerNum]){
            if (tileProviderList[preloadLayerNum] != null) {
                tileProviderList[preloadLayerNum].downloadPermission = false;
            }
        }

        boolean visibleTileDownloadSetting = false;
        if(tileProviderList[curLayerNum] != null){
            visibleTileDownloadSetting = !tileProviderList[curLayerNum].downloadPermission;
            tileProviderList[curLayerNum].downloadPermission = true;
        }

        // A first-time layer can't have tiles yet, so it is added transparent and revealed by
        // handleOverlaysState when its completion pair arrives.
        if (tileOverlayList[curLayerNum] == null) {
            changeProgressbarVisibility(true);
            tileOverlayList[curLayerNum] = map.addTileOverlay(
                    new TileOverlayOptions()
                            .tileProvider(tileProviderList[curLayerNum])
                            .fadeIn(false)
                            .transparency(1.0F)
                            .visible(true));
        } else {
            changeProgressbarVisibility(!layerDownloadStatus[curLayerNum]);
            if(!visibleTileDownloadSetting && layerDownloadStatus[curLayerNum]){
                for (int i = 0; i < tileOverlayList.length; i++) {
                    TileOverlay nextTileOverlay = tileOverlayList[i];
                    if (nextTileOverlay != null){
                        if(i == curLayerNum){
                            nextTileOverlay.setTransparency(0.3f);
                            // A camera move may have hidden it.
                            nextTileOverlay.setVisible(true);
                        } else {
                            nextTileOverlay.setTransparency(1f);
                        }
                    }
                }

            } else {
                tileOverlayList[curLayerNum].setTransparency(1f);
                tileOverlayList[curLayerNum].setVisible(true);
                if(visibleTileDownloadSetting){
                    tileOverlayList[curLayerNum].clearTileCache();
                }
            }
        }
        // Refreshes the visible tiles so the providers learn which tiles to fetch now.
        updateCurVisibleBoundsAndZoomLevelSubject.onNext(0);
    }

    /**
     * Disposing the subscriptions means that later camera or status events reach no handler.
     * Nulling the providers leaves the overlays in place, but no provider remains for them to use.
     */
    public void stopDownload() {
        for (int i = 0; i < downloadDisposables.length; i++) {
            if (downloadDisposables[i] != null && !downloadDisposables[i].isDisposed()) {
                downloadDisposables[i].dispose();
            }
        }
        for (int i = 0; i < tileProviderList.length; i++) {
            if (tileProviderList[i] != null ) {
                tileProviderList[i].downloadPermission = false;
                tileProviderList[i] = null;
            }
        }
    }
}
