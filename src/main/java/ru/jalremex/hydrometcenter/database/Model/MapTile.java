/*
 * Holds one map tile as a string key, a Long time value and the raw tile bytes, all in public
 * mutable fields.
 */
package ru.jalremex.hydrometcenter.database.Model;

public class MapTile {
    public String tileKey;
    public Long tileTime;
    public byte[] tileData;

    public MapTile(String tileKey, Long tileTime, byte[] tileData) {
        this.tileKey = tileKey;
        this.tileTime = tileTime;
        this.tileData = tileData;
    }
}
