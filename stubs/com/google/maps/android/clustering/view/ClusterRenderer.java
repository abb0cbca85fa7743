// Stand-in for android-maps-utils' ClusterRenderer: draws one item as a marker.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

public interface ClusterRenderer<T extends ClusterItem> {
    Marker renderItem(T item);
}
