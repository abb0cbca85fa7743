// Stand-in for play-services-maps' Polygon: records the options it was added with.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<List<LatLng>> getHoles() {
        return options.holes;
    }
}
