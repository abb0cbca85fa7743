// Stand-in for android-maps-utils' ClusterManager: every item gets its own marker; it takes the map's marker taps.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private final Map<Marker, T> markers = new HashMap<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
        map.setOnMarkerClickListener(this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    /** The stand-in never animates. */
    public void setAnimation(boolean animate) {
    }

    /**
     * Stored but never called, as no clusters are formed.
     */
    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** Replaces this manager's markers by one marker per item. */
    public void cluster() {
        // Runs at once on the calling thread and never groups items; the library clusters in the
        // background and may merge nearby items.
        for (Marker marker : markers.keySet()) marker.remove();
        markers.clear();
        for (T item : items) markers.put(renderer.renderItem(item), item);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = markers.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
