/*
 * Draws zoom 7 weather tiles on a GoogleMap as ground overlays, one per tile cell, and keeps them
 * in step with the visible area and the selected run. updateVisibleTile turns the camera bounds,
 * widened by a quarter on each side, into tile indices. It queues a background load for each tile
 * whose stored version differs from the current inidt and timeStr, and removes overlays outside
 * that range. getTile serves a tile from the database or downloads it with getBitmapFromURL, which
 * recolours it; the PNG bytes are then stored. updateUI attaches the result on the main thread,
 * and setTileParam sets the run that loads and version checks compare against.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.utils.SphericalMercator;

public class CustomTileOverlay {
    /**
     * Indexed [x][y] by tile. The constructor fills only cells 0..127, the 2^7 = 128 tiles per
     * axis at zoom 7.
     */
    private final GroundOverlayOptions[][] groundOverlayOptions = new GroundOverlayOptions[256][256];
    private final GroundOverlay[][] groundOverlays = new GroundOverlay[256][256];
    /**
     * Holds z + inidt + timeStr for the tile shown in a cell. z + inidt is numeric addition before
     * the concatenation, so z = 7, inidt = 100 and timeStr "06" give "107" + "06" = "10706".
     */
    private final String[][] versionOverlays = new String[256][256];
    private final HydrometcenterDao hydrometcenterDao;
    private final List<Disposable> disposableList = new ArrayList<>();
    Context context;
    GoogleMap googleMap;
    long inidt;
    String timeStr;
    /**
     * Indexed by zoom. Row z holds inclusive {minX, maxX, minY, maxY} bounds of the tiles that
     * getBitmapFromURL downloads, and only row 7 has values.
     */
    int[][] tileBorder = new int[][]{{}, {}, {}, {}, {}, {}, {}, {71, 85, 31, 46}, {}};
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36 Edg/118.0.2088.69";

    /**
     * Presets every zoom 7 cell with 0.3 transparency and its geographic bounds. Images are
     * attached later in updateUI.
     */
    public CustomTileOverlay(HydrometcenterDao hydrometcenterDao, GoogleMap googleMap, Context context) {

        this.hydrometcenterDao = hydrometcenterDao;
        this.googleMap = googleMap;
        this.context = context;

        for (int x = 0; x < 128; x++) {
            for (int y = 0; y < 128; y++) {
                groundOverlayOptions[x][y] = new GroundOverlayOptions()
                        .transparency(0.3f)
                        .positionFromBounds(
                                pixelToBounds(x, y, 7));
            }

        }

    }

    /**
     * tile is {x, y, z}. inidt and timeStr travel with the result so updateUI can tell a stale
     * tile from a current one. Each subscription is kept in disposableList.
     */
    public void addDataInBackground(int[] tile, long inidt, String timeStr) {
        // getTile runs on the io scheduler because it does database and network work. The bitmap
        // is paired with the tile and with the run it was requested for, then delivered to
        // updateUI on the main thread, where map objects may be changed.
        disposableList.add((Observable.fromCallable(() -> Pair.create(Pair.create(getTile(tile[0], tile[1], tile[2], inidt, timeStr), tile)
                , Pair.create(inidt, timeStr))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUI
                        , this::handleError));
    }

    private void updateUI(Pair<Pair<Bitmap, int[]>, Pair<Long, String>> data) {
        // Drops results requested for a run other than the one setTileParam holds now. The
        // non-short-circuit & evaluates both sides.
        if (data.second.first == inidt & Objects.equals(data.second.second, timeStr)) {
            int x = data.first.second[0];
            int y = data.first.second[1];
            int z = data.first.second[2];

            // The first result for a cell creates the overlay from its preset options, and later
            // results only swap the image. Each cell therefore has at most one overlay on the map.
            if (groundOverlays[x][y] == null) {
                (groundOverlayOptions[x][y]).image(BitmapDescriptorFactory.fromBitmap(data.first.first));

                groundOverlays[x][y] = googleMap.addGroundOverlay(groundOverlayOptions[x][y]);
            } else {
                groundOverlays[x][y].setImage(BitmapDescriptorFactory.fromBitmap(data.first.first));
            }
            versionOverlays[x][y] = z + inidt + timeStr;
        }

    }

    /**
     * Any error ends that tile's stream with no retry. If it occurs before the version is written,
     * the next updateVisibleTile requests the tile again.
     */
    private void handleError(Throwable error) {
        // Ошибки загрузки тайла игнорируются
    }

    /**
     * New loads use these values, and version checks compare against them. Overlays already shown
     * refresh on the next updateVisibleTile.
     */
    public void setTileParam(long inidt, String timeStr) {
        this.inidt = inidt;
        this.timeStr = timeStr;
    }

    public void updateVisibleTile(LatLngBounds latLngBounds, int z) {

        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;

        double latDelta = Math.abs(southwest.latitude - northeast.latitude);
        double lonDelta = Math.abs(southwest.longitude - northeast.longitude);

        // Расширяем границы на 25%
        double expansionFactor = 0.25;
        // Each side moves out by a quarter of the span. A view 4° tall becomes 6° tall, with 1°
        // added to the north and 1° to the south.
        latDelta *= expansionFactor;
        lonDelta *= expansionFactor;

        // Создаем новые границы
        LatLngBounds expandedLatLngBounds = new LatLngBounds.Builder()
                .include(new LatLng(southwest.latitude - latDelta, southwest.longitude - lonDelta)) // Юго-запад
                .include(new LatLng(northeast.latitude + latDelta, northeast.longitude + lonDelta)) // Северо-восток
                .build();

        LatLng northeastExp = expandedLatLngBounds.northeast;
        LatLng southwestExp = expandedLatLngBounds.southwest;
        // Northeast gives the largest x and the smallest y, because tile rows grow southward. So x
        // runs from start to finish, and y runs from finish to start.
        int[] finish = geoToPixels(northeastExp.latitude, northeastExp.longitude, 7);
        int[] start = geoToPixels(southwestExp.latitude, southwestExp.longitude, 7);

        for (int x = start[0]; x <= finish[0]; x++) {
            for (int y = finish[1]; y <= start[1]; y++) {

                // Empty cells and cells whose version is from another run are both requested.
                if (versionOverlays[x][y] == null) {
                    addDataInBackground(new int[]{x, y, 7}, inidt, timeStr);
                } else {
                    // Uses the same string form as updateUI, with 7 + inidt added as numbers
                    // before timeStr is appended.
                    if (!Objects.equals(versionOverlays[x][y], 7 + inidt + timeStr)) {
                        addDataInBackground(new int[]{x, y, 7}, inidt, timeStr);
                    }
                }

            }
        }

        // Overlays outside the widened range are removed and their versions cleared. Scrolling
        // back reloads them, from the database when a row exists.
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                // The non-short-circuit | marks a cell as outside when either axis is out of
                // range.
                if ((x < start[0] || finish[0] < x) | (y < finish[1] || start[1] < y)) {
                    if (groundOverlays[x][y] != null) {
                        groundOverlays[x][y].remove();
                        groundOverlays[x][y] = null;
                        versionOverlays[x][y] = null;
                    }

                }
            }
        }

    }

    /**
     * Runs on a background thread. A missing row or undecodable bytes fall through to a download,
     * whose PNG bytes are stored under the same key. Insert errors are ignored and the bitmap is
     * still returned. Null means both the cache and the download failed.
     */
    public Bitmap getTile(int X, int Y, int z, long inidt, String timeStr) {
        Bitmap bitmap = null;

        // Joined with spaces: x = 77, y = 39, z = 7 give "77 39 7 ", followed by inidt, a space
        // and timeStr.
        String tileKey = "" + X + " " + Y + " " + z + " " + inidt + " " + timeStr;
        MapTile mapTile = hydrometcenterDao.getTileByKey(tileKey);

        if (mapTile != null) {
            byte[] tileBitm = mapTile.tileData;
            bitmap = BitmapFactory.decodeByteArray(tileBitm, 0, tileBitm.length);
        }

        if (bitmap == null) {
            bitmap = getBitmapFromURL(X, Y, z, inidt, timeStr);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                try {

                    hydrometcenterDao.insertTile(new MapTile(tileKey, inidt, stream.toByteArray()));

                } catch (Exception r) {

                }

            }
        }

        return bitmap;
    }

    public Bitmap getBitmapFromURL(int x, int y, int z, long inidt, String timeStr) {

        // Sets the process-wide http.agent property, which HttpURLConnection uses as the
        // User-Agent header of every later request.
        System.setProperty("http.agent", USER_AGENT);

        try {
            int[] tile = tileBorder[z];
            // Only tiles inside the zoom's inclusive bounds are fetched. Others get a 1×1 filled
            // bitmap, which the overlay stretches over the cell. A zoom whose row is empty throws
            // on tile[0], and the catch below returns null.
            if (tile[0] <= x & x <= tile[1] & tile[2] <= y & y <= tile[3]) {
                String baseUrl = "https://tiles.example/res/nowcast/%d0%d0%d/ncgi.php?tnz=%d&tnx=%d&tny=%d&inidt=%d";
                // The server counts rows from the bottom. At zoom 7, y = 39 gives tny = 128 − 39 −
                // 1 = 88.
                int tny = (1 << z) - y - 1;
                // The format fills z, x and tny twice each, into the path and into the query. time
                // is added through Uri.Builder, so it is encoded.
                URL url = new URL(Uri.parse(String.format(baseUrl, z, x, tny, z, x, tny, inidt)).buildUpon()
                        .appendQueryParameter("time", timeStr).build().toString());

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // decodeStream returns null for data that is not an image. That null is returned
                // without any drawing.
                Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                connection.disconnect();

                if (bitmap != null) {

                    // Recolours at the source size, then scales to 512 with filtering off, so the
                    // replaced colours are not blended.
                    bitmap = replaceColors(bitmap);
                    bitmap = Bitmap.createScaledBitmap(bitmap, 512, 512, false);

                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setColor(Color.GREEN);
                    paint.setTextSize(50f);
                    Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                    paint.setTypeface(boldTypeface);
                    // Writes the tile's z, x and y in green near the centre, then outlines the
                    // four edges in red.
                    canvas.drawText("z " + z + " x " + x + " y " + y, 150, 250, paint);


                    paint = new Paint();
                    paint.setColor(Color.RED);
                    paint.setStrokeWidth(5f);

                    canvas.drawLine(0, 0, 0, bitmap.getHeight(), paint);
                    canvas.drawLine(0, 0, bitmap.getWidth(), 0, paint);
                    canvas.drawLine(bitmap.getWidth(), bitmap.getHeight(),
                            bitmap.getWidth(), 0, paint);
                    canvas.drawLine(bitmap.getWidth(), bitmap.getHeight(),
                            0, bitmap.getHeight(), paint);
                }

                return bitmap;
            } else {
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.parseColor("#997373"));
                return bitmap;
            }


        } catch (Exception e) {

            // A network, decode or index failure yields null, which getTile treats as a failed
            // download.
            return null;
        }

    }

    /**
     * Converts a coordinate to tile indices at the given zoom. x counts east from the left edge
     * and y south from the top. The int cast truncates toward zero, and points beyond the
     * Mercator limits are held to the edge tiles 0 and 2^zoom − 1.
     */
    private int[] geoToPixels(double latitude, double longitude, int zoom) {
        double x = SphericalMercator.lon2x(longitude);
        double y = SphericalMercator.lat2y(latitude);

        // Половина и полная длина экватора в проекции EPSG:3857, м
        double halfEquator = 2.0037508342789244E07;
        double equator = 4.007501668557849E07;
        double tilesCount = Math.pow(2.0, zoom);

        // Вычисляем тайлы x и y
        int tileX = (int) Math.max(0, Math.min(tilesCount - 1, (x + halfEquator) / equator * tilesCount));
        // Dividing by −equator flips the axis, because metres grow northward while rows grow
        // southward. y = halfEquator gives row 0.
        int tileY = (int) Math.max(0, Math.min(tilesCount - 1, (y - halfEquator) / -equator * tilesCount));

        return new int[]{tileX, tileY};
    }

    /**
     * Inverse of geoToPixels: it turns tile edges in metres into degrees. For x = 64 at z = 7, the
     * west edge is at 0 m and the east edge is one tile width, equator / 128, further east.
     */
    private LatLngBounds pixelToBounds(int x, int y, int z) {

        double halfEquator = 2.0037508342789244E07;
        double equator = 4.007501668557849E07;

        double west = SphericalMercator.x2lon(x / Math.pow(2.0, z) * equator - halfEquator);
        double north = SphericalMercator.y2lat(y / Math.pow(2.0, z) * -equator + halfEquator);
        double east = SphericalMercator.x2lon((x + 1) / Math.pow(2.0, z) * equator - halfEquator);
        double south = SphericalMercator.y2lat((y + 1) / Math.pow(2.0, z) * -equator + halfEquator);

        return new LatLngBounds(
                new LatLng(south, west),
                new LatLng(north, east));
    }

    /**
     * Builds a new ARGB_8888 bitmap. Each non-transparent pixel whose full ARGB value equals
     * oldColors[j] takes newColors[j], and the first match wins. Other pixels copy unchanged. Both
     * arrays must keep the same length and order.
     */
    public static Bitmap replaceColors(Bitmap bitmap) {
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
                -6720653,
        };

        // Замена цветов на новые значения
        for (int i = 0; i < pixels.length; i++) {

            // Alpha is the top byte, and pixels with alpha 0 are left unchanged.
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
