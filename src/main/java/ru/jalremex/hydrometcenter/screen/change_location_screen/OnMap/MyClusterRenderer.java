package ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;

import h5.f_2;

public class MyClusterRenderer extends f_2<MyClusterItem> {

    public MyClusterRenderer(Context context, p3.c_2 map, f5.c_2<MyClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    /**
     * Called before an item's marker is drawn. It applies the item's own icon, so selected and
     * unselected stations look different.
     */
    @Override
    public void onBeforeClusterItemRendered(MyClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(item.getIcon());
        markerOptions.M(0.5f, 0.5f);
    }
}
