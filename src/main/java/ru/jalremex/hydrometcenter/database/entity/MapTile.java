/*
 * Room entity that caches one map tile's raw bytes under a non-null string primary key, with a
 * numeric time stored beside them.
 */
package ru.jalremex.hydrometcenter.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MapTile {
    @PrimaryKey
    @NonNull
    public String tileKey;
    public Long tileTime;
    public byte[] tileData;

    public MapTile(String tileKey, Long tileTime, byte[] tileData) {
        this.tileKey = tileKey;
        this.tileTime = tileTime;
        this.tileData = tileData;
    }
}
