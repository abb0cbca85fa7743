// Stand-in for play-services-maps' TileOverlayOptions.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    TileProvider tileProvider;
    boolean fadeIn = true;
    float transparency;
    boolean visible = true;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileOverlayOptions fadeIn(boolean fade) {
        fadeIn = fade;
        return this;
    }

    /**
     * No range check; the SDK rejects values outside 0 to 1.
     */
    public TileOverlayOptions transparency(float value) {
        transparency = value;
        return this;
    }

    public TileOverlayOptions visible(boolean value) {
        visible = value;
        return this;
    }
}
