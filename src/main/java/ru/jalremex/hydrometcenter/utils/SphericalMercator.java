/*
 * Converts between degrees and spherical Mercator metres on a sphere of radius 6378137;
 * lon2x/x2lon and lat2y/y2lat are inverse pairs. TileLayerManager uses the forward pair to find
 * tile indexes.
 */
package ru.jalremex.hydrometcenter.utils;

public class SphericalMercator {
    public static final double RADIUS = 6378137;


    public static double y2lat(double aY) {
        return Math.toDegrees(2 * Math.atan(Math.exp(aY / RADIUS)) - Math.PI / 2);
    }

    public static double x2lon(double aX) {
        return Math.toDegrees(aX / RADIUS);
    }

    public static double lat2y(double aLat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(aLat) / 2)) * RADIUS;
    }

    public static double lon2x(double aLong) {
        return Math.toRadians(aLong) * RADIUS;
    }
}
