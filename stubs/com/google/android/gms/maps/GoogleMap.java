// Stand-in for play-services-maps' GoogleMap: camera within the preferences, Web-Mercator view, recorded shapes, tiles fetched off the main thread.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** View size in dp used while the map view has not been laid out. */
    private static final int DEFAULT_WIDTH_DP = 320;
    private static final int DEFAULT_HEIGHT_DP = 480;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single daemon thread, so getTile calls run one after another; the SDK may call a tile
     * provider from several threads at once.
     */
    private final ExecutorService tileExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "map-tiles");
        thread.setDaemon(true);
        return thread;
    });
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();

    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private LatLngBounds targetBounds;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Returns true for any non-null style without reading its JSON; the SDK parses the style and
     * returns false when that finds problems.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    /** A minimum above the current maximum is used for both, as the SDK documents. */
    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (maxZoom < minZoom) maxZoom = minZoom;
    }

    /** A maximum below the current minimum is used for both, as the SDK documents. */
    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        if (minZoom > maxZoom) minZoom = maxZoom;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    public void moveCamera(CameraUpdate update) {
        zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
        double lat = update.target.latitude;
        double lng = update.target.longitude;
        if (targetBounds != null && !targetBounds.contains(update.target)) {
            lat = Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, lat));
            lng = Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, lng));
        }
        target = new LatLng(lat, lng);
        mainHandler.post(() -> {
            if (moveListener != null) moveListener.onCameraMove();
        });
        // Tiles are requested again only when this posted task runs on the main looper, after the
        // idle callback; the SDK loads tiles as the view changes.
        mainHandler.post(() -> {
            if (idleListener != null) idleListener.onCameraIdle();
            for (TileOverlay overlay : new ArrayList<>(tileOverlays)) requestTiles(overlay);
        });
    }

    /** The animation is instant. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition.Builder().target(target).zoom(zoom).build();
    }

    /** A new region on every call, from the camera, the zoom and the view size (Web Mercator). */
    public Projection getProjection() {
        float density = view.getResources().getDisplayMetrics().density;
        double width = view.getWidth() > 0 ? view.getWidth() / density : DEFAULT_WIDTH_DP;
        double height = view.getHeight() > 0 ? view.getHeight() / density : DEFAULT_HEIGHT_DP;
        double world = 256 * Math.pow(2, zoom);
        double x = (target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double north = yToLat(Math.max(0, y - height / 2) / world);
        double south = yToLat(Math.min(world, y + height / 2) / world);
        double west = width >= world ? -180 : (x - width / 2) / world * 360 - 180;
        double east = width >= world ? 180 : (x + width / 2) / world * 360 - 180;
        LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        return new Projection(new VisibleRegion(bounds));
    }

    private static double yToLat(double fraction) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * fraction))));
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay[] added = new TileOverlay[1];
        added[0] = new TileOverlay(options, () -> mainHandler.post(() -> requestTiles(added[0])));
        tileOverlays.add(added[0]);
        requestTiles(added[0]);
        return added[0];
    }

    public void clear() {
        for (TileOverlay overlay : tileOverlays) overlay.remove();
        tileOverlays.clear();
        markers.clear();
        polygons.clear();
    }

    /** Asks the overlay for every tile of the visible region at the truncated zoom, rows counted from the north. */
    private void requestTiles(TileOverlay overlay) {
        if (!tileOverlays.contains(overlay)) return;
        LatLngBounds bounds = getProjection().getVisibleRegion().latLngBounds;
        int z = (int) Math.floor(zoom);
        int n = 1 << z;
        double eps = 1e-9;
        int x0 = (int) Math.floor(lngToX(bounds.southwest.longitude, n) - eps);
        int x1 = (int) Math.floor(lngToX(bounds.northeast.longitude, n) + eps);
        if (x1 < x0) x1 += n;
        int y0 = Math.max(0, (int) Math.floor(latToY(bounds.northeast.latitude, n) - eps));
        int y1 = Math.min(n - 1, (int) Math.floor(latToY(bounds.southwest.latitude, n) + eps));
        List<int[]> tiles = new ArrayList<>();
        for (int x = x0; x <= Math.min(x1, x0 + n - 1); x++) {
            for (int y = y0; y <= y1; y++) tiles.add(new int[]{Math.floorMod(x, n), y, z});
        }
        overlay.fetch(tiles, tileExecutor);
    }

    private static double lngToX(double lng, int n) {
        return (lng + 180) / 360 * n;
    }

    private static double latToY(double lat, int n) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * n;
    }

    /** Test hook: the markers now on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Test hook: the polygons now on the map. */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Test hook: the tile overlays now on the map. */
    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    /** Test hook: waits until the tile requests made so far have been answered. */
    public void awaitTileRequests() throws Exception {
        tileExecutor.submit(() -> { }).get();
    }

    /** Test hook: a tap on a marker, as the map's marker-click listener receives it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
