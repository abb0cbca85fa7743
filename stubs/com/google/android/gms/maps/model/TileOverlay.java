// Stand-in for play-services-maps' TileOverlay: keeps its flags and the tiles its provider returned.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TileOverlay {
    private final TileProvider provider;
    private final Runnable refresh;
    private final Map<String, Tile> tiles = new ConcurrentHashMap<>();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private volatile boolean visible;
    private volatile boolean removed;
    private volatile float transparency;

    /** refresh asks the map to request the visible tiles again. */
    public TileOverlay(TileOverlayOptions options, Runnable refresh) {
        this.provider = options.tileProvider;
        this.refresh = refresh;
        this.visible = options.visible;
        this.transparency = options.transparency;
    }

    public void clearTileCache() {
        tiles.clear();
        refresh.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) refresh.run();
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void remove() {
        removed = true;
    }

    /** Asks the provider on the executor for each {x, y, zoom} not held yet; a null tile is asked again later. */
    public void fetch(List<int[]> wanted, Executor executor) {
        if (removed || !visible) return;
        for (int[] xyz : wanted) {
            String key = xyz[0] + "/" + xyz[1] + "/" + xyz[2];
            if (tiles.containsKey(key) || !pending.add(key)) continue;
            executor.execute(() -> {
                try {
                    Tile tile = removed || !visible ? null : provider.getTile(xyz[0], xyz[1], xyz[2]);
                    if (tile != null) tiles.put(key, tile);
                } finally {
                    pending.remove(key);
                }
            });
        }
    }
}
