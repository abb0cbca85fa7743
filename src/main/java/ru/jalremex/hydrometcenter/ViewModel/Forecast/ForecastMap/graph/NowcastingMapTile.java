/*
 * Groups the tiles for one moment: a Calendar plus a list of pairs of an int array and a Bitmap,
 * which starts empty. getTiles returns the list itself, so callers can add to it directly, and
 * setTiles replaces it.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NowcastingMapTile {
    private Calendar tilesTime;
    private List<Pair<int[], Bitmap>> tiles = new ArrayList<>();

    public NowcastingMapTile(Calendar tilesTime) {
        this.tilesTime = tilesTime;
    }

    public Calendar getTilesTime() {
        return tilesTime;
    }

    public void setTilesTime(Calendar tilesTime) {
        this.tilesTime = tilesTime;
    }

    public List<Pair<int[], Bitmap>> getTiles() {
        return tiles;
    }

    public void setTiles(List<Pair<int[], Bitmap>> tiles) {
        this.tiles = tiles;
    }
}
