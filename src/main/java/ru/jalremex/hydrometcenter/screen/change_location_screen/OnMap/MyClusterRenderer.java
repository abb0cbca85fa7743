/*
 * Draws each single station marker with that item's own icon instead of the default pin; clusters
 * keep the base renderer's look.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MyClusterRenderer extends DefaultClusterRenderer<MyClusterItem> {

    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<MyClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(MyClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(item.getIcon());
        // An anchor of 0.5, 0.5 puts the centre of the icon, not its bottom middle, on the
        // station's coordinates.
        markerOptions.anchor(0.5f, 0.5f);
    }
}
