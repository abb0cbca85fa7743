// Stand-in for android-maps-utils' Cluster: the stand-in manager never groups items, so it is never made.
package com.google.maps.android.clustering;

public interface Cluster<T extends ClusterItem> {
}
