package ru.jalremex.hydrometcenter.utils;

/**
 * EPSG:3857 bounds of a map tile, for the bbox of a WMS GetMap request.
 */
public class GeoServerTileProvider {
    private static final double HALF_WORLD = 20037508.342789244;

    /**
     * Returns {minx, miny, maxx, maxy} in metres of tile (x, y) at zoom z, y counted from the north.
     */
    public static double[] getBoundingBox(int x, int y, int z) {
        double size = 2 * HALF_WORLD / (1 << z);
        double minx = -HALF_WORLD + x * size;
        double maxy = HALF_WORLD - y * size;
        return new double[]{minx, maxy - size, minx + size, maxy};
    }
}
