/*
 * Shows one of several timestamped tile layers on a Google map. The selected layer sits at 0.3
 * transparency, and nearby layers are added at full transparency. initMapOverlays must run first:
 * it builds one tile provider per timestamp, adds only the first overlay, and subscribes three Rx
 * handlers that run on the main thread. Providers report tile progress on mapOverlaysStateSubject,
 * and finished tiles are recorded per layer. A debounced check compares those tiles with the ones
 * the camera currently covers, then reveals the layer or shows the progress card. Camera callbacks
 * and setTileLayer feed mapCameraStateSubject, which shows neighbour layers after the camera
 * settles and hides them while it moves.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.utils.SphericalMercator;
import ru.jalremex.hydrometcenter.screen.main_screen.map_tab.TimeStampObject;

public class TileLayerManager {

    private final GoogleMap map;
    /**
     * One overlay per timestamp, at the same index as its provider; a slot stays null until that
     * layer is first added to the map.
     */
    private TileOverlay[] tileOverlayList;
    /**
     * Rebuilt by every initMapOverlays call, one provider per element of the timestamp list, in
     * list order.
     */
    private GoogleMapTileProvider[] googleMapTileProviderList;
    /**
     * Index of the selected layer; the handlers read it when they run, not when their event was
     * sent.
     */
    private int curLayerNum = 0;
    /**
     * Each provider publishes int arrays here; the handler reads index 0 as the layer, index 3 as
     * the state, and indexes 1, 2 and 4 as the tile key.
     */
    private final PublishSubject<int[]> mapOverlaysStateSubject = PublishSubject.create();

    /**
     * Carries ON_CAMERA_IDLE_EVENT, ON_CAMERA_MOVE_EVENT or 111; 111 is sent once layer 0 is
     * shown, so that its neighbours get added.
     */
    private final PublishSubject<Integer> mapCameraStateSubject = PublishSubject.create();
    /**
     * The value sent also picks the debounce: tile events send 0 and wait 100 ms, while
     * setTileLayer sends 1 and passes at once.
     */
    private PublishSubject<Integer> checkLayerLoadStatusSubject = PublishSubject.create();
    /** The handlers' subscriptions, disposed when initMapOverlays subscribes them again. */
    private final CompositeDisposable handlerDisposables = new CompositeDisposable();

    /**
     * Tiles the camera covers, each {x, y, zoom}, rebuilt by updateCurVisibleBoundsAndZoomLevel.
     */
    List<int[]> curVisibleTiles = new ArrayList<>();

    /**
     * For each layer, every tile reported done, stored as {event[1], event[2], event[4]} and
     * compared field by field with curVisibleTiles; a list only grows until the next
     * initMapOverlays.
     */
    List<int[]>[] layersTilesList;

    /**
     * True once every visible tile of that layer is in its done list; set false whenever a
     * provider reports a tile as loading.
     */
    boolean[] layerStateList;
    /**
     * Last zoom and bounds seen; both are null until the first camera callback, which forces the
     * first tile computation.
     */
    private Float curZoomLevel;
    private LatLngBounds curVisibleBounds;

    private final HydrometcenterDao hydrometcenterDao;
    private final CardView cardViewProgressbar;

    /**
     * Event codes for both subjects; tile events also send 0, so they get the idle-length debounce
     * on the load check.
     */
    public static final int ON_CAMERA_IDLE_EVENT = 0, ON_CAMERA_MOVE_EVENT = 1;

    /**
     * Only stores its collaborators; none of the other methods can work until initMapOverlays has
     * filled the arrays.
     */
    public TileLayerManager(GoogleMap map, HydrometcenterDao hydrometcenterDao, CardView cardViewProgressbar) {
        this.map = map;
        this.hydrometcenterDao = hydrometcenterDao;

        this.cardViewProgressbar = cardViewProgressbar;
    }

    /**
     * Replaces all layers for a new timestamp list. Each provider gets the first timestamp's
     * millis and its own timestamp string, and only layer 0 is added, at 0.3 transparency; the
     * others are added later on demand. With an empty list both arrays are empty and get(0) is
     * never reached.
     */
    @SuppressLint("CheckResult")
    public void initMapOverlays(List<TimeStampObject> timeStampList) {
        // Old overlays have to leave the map before the array is replaced, since nothing else
        // keeps a reference that could remove them.
        if (tileOverlayList != null) for (TileOverlay tileOverlay : tileOverlayList) {
            if (tileOverlay != null) tileOverlay.remove();
        }
        googleMapTileProviderList = new GoogleMapTileProvider[timeStampList.size()];

        tileOverlayList = new TileOverlay[timeStampList.size()];
        for (int i = 0; i < timeStampList.size(); i++) {
            googleMapTileProviderList[i] = new GoogleMapTileProvider(timeStampList.get(0).getTimeStampMillis(), timeStampList.get(i).getTimeStampStr(),
                    hydrometcenterDao, i, mapOverlaysStateSubject);
            if (i == 0) {
                tileOverlayList[i] = map.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(googleMapTileProviderList[i])
                        .fadeIn(false)
                        .transparency((float) 0.3)
                        .visible(true)
                );
            }
        }

        // Clearing the old subscriptions first keeps a repeated init from handling each event
        // twice; the state handler also resets the per-layer tile lists.
        handlerDisposables.clear();
        initOverlaysStateHandler();
        initCameraStateHandler();
    }

    /**
     * Sets the layer's flag to true only when every tile in curVisibleTiles has a match in that
     * layer's done list, stopping at the first tile without one. With no visible tiles the result
     * is true. Example: visible {1,2,3} and {2,2,3} with only {1,2,3} done gives false.
     */
    private void checkLayerLoadStatus(int curLayerNum) {
        boolean isLoaded = true;
        for (int[] curTile : curVisibleTiles) {
            isLoaded = false;
            for (int[] layerTile : layersTilesList[curLayerNum]) {
                isLoaded |= curTile[0] == layerTile[0] && curTile[1] == layerTile[1] && curTile[2] == layerTile[2];
                if (isLoaded) {
                    break;
                }
            }
            if (!isLoaded) {
                break;
            }
        }
        layerStateList[curLayerNum] = isLoaded;
    }

    @SuppressLint("CheckResult")
    private void initOverlaysStateHandler() {
        // Both arrays have 13 slots whatever the timestamp count, and they are rebuilt empty, so
        // tiles from an earlier init are forgotten.
        layersTilesList = new List[13];
        layerStateList = new boolean[13];
        for (int i = 0; i < 13; i++) {
            layersTilesList[i] = new ArrayList<>();
        }

        handlerDisposables.add(checkLayerLoadStatusSubject
                .debounce(event -> {
                    if (event == ON_CAMERA_IDLE_EVENT) {
                        return Observable.timer(100, TimeUnit.MILLISECONDS);
                    } else {
                        return Observable.timer(0, TimeUnit.MILLISECONDS);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // One snapshot of the selected index, used for both the check and the overlay
                    // pass.
                    int curLayerNum = this.curLayerNum;
                    checkLayerLoadStatus(curLayerNum);

                    // Once the layer is complete, it is raised to 0.3 and every other overlay is
                    // set to 1.0, which is fully transparent, so a half-loaded layer is never what
                    // the user sees.
                    if (layerStateList[curLayerNum]) {
                        cardViewProgressbar.setVisibility(View.INVISIBLE);
                        for (int i = 0; i < tileOverlayList.length; i++) {
                            if (curLayerNum != i) {
                                if (tileOverlayList[i] != null) {
                                    tileOverlayList[i].setTransparency((float) 1.0);
                                }
                            } else {
                                if (tileOverlayList[i] == null) {
                                    tileOverlayList[i] = map.addTileOverlay(new TileOverlayOptions()
                                            .tileProvider(googleMapTileProviderList[i])
                                            .fadeIn(false)
                                            .transparency((float) 0.3)
                                            .visible(true)
                                    );
                                } else {
                                    tileOverlayList[i].setTransparency((float) 0.3);
                                    tileOverlayList[i].setVisible(true);
                                }
                            }
                        }
                        // After layer 0 is first ready, 111 asks the camera handler to add its
                        // neighbours; 111 is not the idle value, so its debounce is 0 ms.
                        if (curLayerNum == 0) {
                            mapCameraStateSubject.onNext(111);
                        }
                    } else {
                        // Incomplete: the progress card appears, and the overlays keep their
                        // current transparency.
                        cardViewProgressbar.setVisibility(View.VISIBLE);
                    }
                }));

        //устанавливаем слушатель загрузки слоя на оверлей
        handlerDisposables.add(mapOverlaysStateSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A loading report marks the layer incomplete, and a done report records the
                    // tile; in both cases a 0 goes to the debounced load check.
                    if (event[3] == GoogleMapTileProvider.OVERLAYS_STATE_LOAD) {
                        layerStateList[event[0]] = false;
                        checkLayerLoadStatusSubject.onNext(0);
                    } else {
                        if (event[3] == GoogleMapTileProvider.OVERLAYS_STATE_DONE) {
                            layersTilesList[event[0]].add(new int[]{event[1], event[2], event[4]});
                            checkLayerLoadStatusSubject.onNext(0);
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void initCameraStateHandler() {
        handlerDisposables.add(mapCameraStateSubject
                .debounce(event -> {
                    // An idle event is emitted only if no other camera event follows within 750
                    // ms; a move or 111 passes at once and drops any pending idle.
                    if (event == ON_CAMERA_IDLE_EVENT) {
                        return Observable.timer(750, TimeUnit.MILLISECONDS);
                    } else {
                        return Observable.timer(0, TimeUnit.MILLISECONDS);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event == ON_CAMERA_IDLE_EVENT || event == 111) {
                        for (int i = 0; i < tileOverlayList.length; i++) {
                            // Window of up to six layers on each side of the selected one: for
                            // curLayerNum 3 that is layers 0 to 9 except 3. New overlays are added
                            // at 1.0 and existing ones are only made visible, so they stay unseen
                            // while the map can request their tiles.
                            if (i > curLayerNum - 7 && i < curLayerNum + 7 && i != curLayerNum) {
                                if (tileOverlayList[i] == null) {
                                    tileOverlayList[i] = map.addTileOverlay(new TileOverlayOptions()
                                            .tileProvider(googleMapTileProviderList[i])
                                            .fadeIn(false)
                                            .transparency((float) 1.0)
                                            .visible(true)
                                    );
                                } else {
                                    tileOverlayList[i].setVisible(true);
                                }
                            }
                        }
                    }
                    // While the camera moves, every layer except the selected one is hidden and
                    // reset to full transparency.
                    if (event == ON_CAMERA_MOVE_EVENT) {
                        for (int i = 0; i < tileOverlayList.length; i++) {
                            if (i != curLayerNum) {
                                if (tileOverlayList[i] != null) {
                                    tileOverlayList[i].setVisible(false);
                                    tileOverlayList[i].setTransparency((float) 1.0);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Switches to curLayerNum. The layer is added or shown at 1.0, so it stays hidden until the
     * load check finds all its visible tiles done and raises it to 0.3. Sending 1 runs that check
     * at once, and the idle event refreshes the neighbour window after 750 ms. The index must be
     * within the arrays built by initMapOverlays.
     */
    public void setTileLayer(int numOfLastLayer, int curLayerNum) {
        this.curLayerNum = curLayerNum;
        Log.d("qwe", "setTileLayer " + this.curLayerNum);
        if (tileOverlayList[this.curLayerNum] == null) {
            tileOverlayList[this.curLayerNum] = map.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(googleMapTileProviderList[this.curLayerNum])
                    .fadeIn(false)
                    .transparency((float) 1.0)
                    .visible(true)
            );
        } else {
            tileOverlayList[this.curLayerNum].setTransparency((float) 1.0);
            tileOverlayList[this.curLayerNum].setVisible(true);
        }

        checkLayerLoadStatusSubject.onNext(1);
        mapCameraStateSubject.onNext(ON_CAMERA_IDLE_EVENT);
    }

    /**
     * Recomputes curVisibleTiles only when the zoom or bounds differ from the stored ones. The
     * zoom is truncated (10.7 becomes 10), and the north-west and south-east corners become tile
     * indexes; every tile in the inclusive rectangle between them is listed. Example: corners at
     * tiles (4,2) and (5,3) give four tiles.
     */
    private void updateCurVisibleBoundsAndZoomLevel() {
        if (curZoomLevel == null || curVisibleBounds == null ||
                map.getCameraPosition().zoom != curZoomLevel ||
                map.getProjection().getVisibleRegion().latLngBounds != curVisibleBounds) {
            curZoomLevel = map.getCameraPosition().zoom;
            curVisibleBounds = map.getProjection().getVisibleRegion().latLngBounds;

            int z = (int) (float) curZoomLevel;
            int[] leftTopCords = geoToPixels(
                    curVisibleBounds.northeast.latitude,
                    curVisibleBounds.southwest.longitude, z);
            int[] rightBottomCords = geoToPixels(
                    curVisibleBounds.southwest.latitude,
                    curVisibleBounds.northeast.longitude, z);

            curVisibleTiles.clear();
            for (int i = leftTopCords[0]; i <= rightBottomCords[0]; i++) {
                for (int j = leftTopCords[1]; j <= rightBottomCords[1]; j++) {
                    curVisibleTiles.add(new int[]{i, j, (int) (float) curZoomLevel});
                }
            }
        }
    }

    /**
     * Both camera callbacks refresh the visible tiles before publishing, so the next load check
     * compares against the current view.
     */
    public void onCameraIdle() {
        updateCurVisibleBoundsAndZoomLevel();

        mapCameraStateSubject.onNext(ON_CAMERA_IDLE_EVENT);
    }

    public void onCameraMove() {
        updateCurVisibleBoundsAndZoomLevel();

        mapCameraStateSubject.onNext(ON_CAMERA_MOVE_EVENT);
    }

    // Converts latitude/longitude to tile x/y indexes at zoom level z
    private int[] geoToPixels(double lat, double lon, int z) {
        int[] cords = new int[2];

        double x = SphericalMercator.lon2x(lon);
        double y = SphericalMercator.lat2y(lat);

        // The constant is half the Mercator world width, pi times RADIUS. Adding it shifts x into
        // 0..world width, which is scaled to 0..1 and then to 2^z tiles; y is flipped so that
        // north is row 0. Example: lat 0, lon 0 at z 3 gives 0.5 * 8 = 4 for both. The casts
        // truncate toward zero.
        cords[0] = (int) ((x + 2.0037508342789244E07) / 4.007501668557849E07 * Math.pow(2, z));
        cords[1] = (int) ((y - 2.0037508342789244E07) / -4.007501668557849E07 * Math.pow(2, z));
        return cords;
    }
}
