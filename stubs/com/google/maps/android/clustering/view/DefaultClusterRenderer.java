// Stand-in for android-maps-utils' DefaultClusterRenderer: a marker at the item's position, styled by onBeforeClusterItemRendered.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;

    /**
     * The context and manager are not kept; the library's renderer uses them.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    @Override
    public Marker renderItem(T item) {
        MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
        onBeforeClusterItemRendered(item, markerOptions);
        return map.addMarker(markerOptions);
    }
}
