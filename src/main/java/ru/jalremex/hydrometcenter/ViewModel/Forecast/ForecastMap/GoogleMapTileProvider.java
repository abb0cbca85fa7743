/*
 * Supplies tiles to a Google Maps tile overlay, which calls it on the map's own threads. Each step
 * of every request is reported through mapOverlaysStateSubject as {layerNum, x, y, state, z}.
 * getTile checks the database under the same key format as CustomTileOverlay, then downloads,
 * recolours and stores the PNG bytes. Tiles up to zoom 8 are fetched directly, and deeper tiles
 * are cut from their zoom 8 parent. updateTime switches the run for later requests.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.MapTile;

public class GoogleMapTileProvider implements TileProvider {
    private final HydrometcenterDao hydrometcenterDao;
    public static final int OVERLAYS_STATE_REQUEST = 0;
    public static final int OVERLAYS_STATE_CACHE = 1;
    public static final int OVERLAYS_STATE_LOAD = 2;
    public static final int OVERLAYS_STATE_ERROR = 3;
    public static final int OVERLAYS_STATE_SUCCESS = 4;
    public static final int OVERLAYS_STATE_DONE = 5;
    private Long inidt;
    private String timeStr;
    private final Integer layerNum;
    private final PublishSubject<int[]> mapOverlaysStateSubject;

    /**
     * Static, so raw zoom 8 tiles are shared by every provider instance, on the map's tile
     * threads. Each zoom 8 download drops the entries of other runs (inidt).
     */
    private final static Map<String, Bitmap> cache = new ConcurrentHashMap<>();


    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) "+
            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36 Edg/118.0.2088.69";

    public GoogleMapTileProvider(Long inidt, String timeStr, HydrometcenterDao hydrometcenterDao, int layerNum, PublishSubject<int[]> mapOverlaysStateSubject) {
        // Sets the process-wide http.agent property, used as the User-Agent header by later
        // HttpURLConnection requests.
        System.setProperty("http.agent", USER_AGENT);

        this.hydrometcenterDao = hydrometcenterDao;
        this.inidt = inidt;
        this.timeStr = timeStr;
        this.layerNum = layerNum;
        this.mapOverlaysStateSubject = mapOverlaysStateSubject;
    }
    /**
     * Emits REQUEST, then CACHE or LOAD, then SUCCESS or ERROR after a load, and finally DONE.
     * Downloaded tiles are 1024 px to match the size declared here.
     */
    @Override
    public Tile getTile(int x, int y, int z) {
        mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_REQUEST,z});
        byte[] onlineImg;
        // Same space-separated key format as CustomTileOverlay.getTile.
        String tileKey = "" + x + " " + y + " " + z + " " + inidt + " " + timeStr;
        MapTile mapTile = hydrometcenterDao.getTileByKey(tileKey);
        if (mapTile != null) {
            mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_CACHE,z});
            onlineImg = mapTile.tileData;

        } else {
            mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_LOAD,z});
            Bitmap bitmap = getBitmapFromURL( x, y, z);
            if (bitmap != null) {
                mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_SUCCESS,z});
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                onlineImg = stream.toByteArray();
                hydrometcenterDao.insertTile(new MapTile(tileKey, inidt, onlineImg));
            } else {
                mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_ERROR,z});
                 onlineImg = null;
            }
        }
        mapOverlaysStateSubject.onNext(new int[]{layerNum,x,y,OVERLAYS_STATE_DONE,z});
        return new Tile(1024,1024, onlineImg);

    }
    public void updateTime(Long inidt, String timeStr) {
        this.inidt = inidt;
        this.timeStr = timeStr ;
    }

    public Bitmap getBitmapFromURL( int x, int y,int z) {

        // Flips the row to count from the bottom. At z = 8, y = 79 gives 256 − 79 − 1 = 176.
        int tny = (1 << z) - y - 1;
        // For the listed tiles, replaceColors maps the last colour of its table to 0, which is
        // fully transparent, in place of its usual value.
        boolean nonCheck = (z == 8 & x == 154 & y == 78) |
                (z == 8 & x == 154 & y == 79) |
                (z == 8 & x == 155 & y == 79) |
                (z == 7 & x == 77 & y == 39) |
                (z == 6 & x == 38 & y == 19);

        try {
            if (z <= 8) {


                String baseUrl = "https://tiles.example/res/nowcast/%d0%d0%d/ncgi.php?tnz=%d&tnx=%d&tny=%d&inidt=%d";
                URL url = new URL(Uri.parse(String.format(baseUrl, z, x, tny, z, x, tny, inidt)).buildUpon()
                        .appendQueryParameter("time", timeStr).build().toString());

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                connection.disconnect();
                if (bitmap == null) return null;
                // Keeps the raw zoom 8 bitmap, before recolouring, so deeper zooms can cut pieces
                // from it without a second download.
                if (z == 8) {
                    String key8 =""+x+" "+y+" "+z+" "+inidt+" "+timeStr;
                    // Removes entries whose key lacks " inidt ", which are those from other runs.
                    // With inidt 100, the key "154 79 8 100 06" stays.
                    cache.keySet().removeIf(key -> !key.contains(" " + inidt + " "));
                    if (!cache.containsKey(key8)) cache.put(key8,bitmap);
                }
                // Scaled with filtering off, so the replaced colours stay exact.
                return Bitmap.createScaledBitmap(replaceColors(bitmap,nonCheck), 2 * 512, 2 * 512, false);
            } else {
                // Тайлы крупнее 8-го масштаба вырезаются из тайла 8-го масштаба
                int pow = (int) (Math.pow(2, z - 8));
                // The parent is a zoom 8 tile, with pow = 2^(z − 8). For z = 10, x = 618, y = 317:
                // pow = 4, parentX = 154, parentY = 79, tny = 706, and parentTny = 176, the parent's
                // row counted from the bottom.
                int parentX = x / pow;
                int parentTny = tny / pow;
                int parentY = y / pow;
                // Below zoom 8 the flag depends only on the zoom 8 parent, so every child of a
                // listed parent is treated alike.
                nonCheck = (parentX == 154 & parentY == 78) |
                        (parentX == 154 & parentY == 79) |
                        (parentX == 155 & parentY == 79);
                String key8 =""+parentX+" "+parentY+" 8 "+inidt+" "+timeStr;
                Bitmap bitmap = cache.get(key8);
                // A parent fetched here serves only this tile and is not put in cache.
                if (bitmap == null) {
                    String baseUrl = "https://tiles.example/res/nowcast/%d0%d0%d/ncgi.php?tnz=%d&tnx=%d&tny=%d&inidt=%d";
                    URL url = new URL(Uri.parse(String.format(baseUrl, 8, parentX, parentTny, 8, parentX, parentTny, inidt)).buildUpon()
                            .appendQueryParameter("time", timeStr).build().toString());

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                     bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                    connection.disconnect();
                    if (bitmap == null) return null;
                }
                // Assumes a 256 px parent. With pow = 4 the piece is 64 px, taken at (256 × 2 / 4,
                // 256 × 1 / 4) = (128, 64), then scaled to 1024. Above z = 16 the piece is the one
                // pixel that holds the tile.
                return Bitmap.createScaledBitmap(Bitmap.createBitmap(replaceColors(bitmap,nonCheck), 256 * (x % pow) / pow, 256 * (y % pow) / pow, Math.max(1, 256 / pow), Math.max(1, 256 / pow)), 2 * 512, 2 * 512, false);
            }

        } catch (IOException e) {
            // IOException from the connection or the stream gives null, which getTile reports as
            // ERROR.
            return null;
        }

    }

    /**
     * Uses the same colour mapping as CustomTileOverlay.replaceColors. The one difference is that
     * nonCheck sets the last replacement to 0, so pixels of that colour become fully transparent.
     */
    public static Bitmap replaceColors(Bitmap bitmap, boolean nonCheck) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];

        // Получения пикселей изображения
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] oldColors = {
                -5461081,
                -7895424,
                -15436814,
                -15854460,
                -462051,
                -3807184,
                -1137590,
                -1481695,
                -1494497,
                -7407741,
                -14895604,
                -617764,
                -3521344,
                -331546,
        };

        int[] newColors = {
                -7628371,
                -9535335,
                -11769972,
                -14661504,
                -15781018,
                -16767655,
                -16770240,
                -16771272,
                -16772048,
                -16772823,
                -16773599,
                -16774374,
                -16775148,
                nonCheck ? 0 : -6720653,
        };


        // Замена цветов на новые значения
        for (int i = 0; i < pixels.length; i++) {

            int alpha = (pixels[i] >> 24) & 0xFF;

            if (alpha != 0) {
                for (int j = 0; j < oldColors.length; j++) {
                    int oldColor = oldColors[j];

                    if (pixels[i] == oldColor) {
                        pixels[i] = newColors[j];
                        break;
                    }
                }
            }
        }

        // Создание нового изображения с замененными цветами
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return newBitmap;
    }


}
