// Stand-in for play-services-maps' TileProvider: called off the main thread, y counted from the north.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);
}
