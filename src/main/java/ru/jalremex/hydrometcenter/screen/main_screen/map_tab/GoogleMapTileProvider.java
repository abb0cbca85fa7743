/*
 * Serves map overlay tiles for one forecast layer, requested from a WMS endpoint for a given inidt
 * and time. getTile first looks in the database under a key of tile coordinates, inidt and time.
 * On a miss, getBitmapFromURL downloads the tile, recolours it and enlarges it to 1024 pixels, and
 * its PNG bytes are saved. Zoom 7 and below are fetched directly; deeper zooms are cut from the
 * covering zoom-7 tile. Each served tile is recorded in layersTiles, and checkLayerLoadStatus
 * pushes to the subject whether every visible tile has been served; updateTime switches the time
 * and resets that record.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.TileProvider;

import io.reactivex.subjects.Subject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.network.ApiClient;
import ru.jalremex.hydrometcenter.utils.GeoServerTileProvider;

public class GoogleMapTileProvider implements TileProvider {

    protected final static int MINX = 0;

    protected final static int MINY = 1;

    protected final static int MAXX = 2;

    protected final static int MAXY = 3;

    private final HydrometcenterDao hydrometcenterDao;
    private final ApiClient apiClient;
    /**
     * Shared by all instances, on the map's tile threads. It holds only zoom-7 tiles, keyed by x,
     * y, zoom, inidt and time. Nothing here removes entries.
     */
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();
    /**
     * inidt and timeStr enter every request URL and every cache and database key; updateTime
     * replaces them.
     */
    private Long inidt;
    private String timeStr;
    /**
     * Identifies this layer in the pairs sent on mapOverlaysStateSubject.
     */
    private final Integer layerNum;

    private Subject<Pair<Integer, Boolean>> mapOverlaysStateSubject;

    /**
     * Read on each getTile call; when false, tiles come back empty without touching the database
     * or the network.
     */
    public boolean downloadPermission = true;

    /**
     * Tiles on screen as {x, y, zoom}, replaced by setCurVisibleTiles. layersTiles holds the tiles
     * served since the last updateTime; it is written from the tile threads while
     * checkLayerLoadStatus reads it.
     */
    private List<int[]> curVisibleTiles = new ArrayList<>();
    private List<int[]> layersTiles = new CopyOnWriteArrayList<>();


    Context context;


    public GoogleMapTileProvider( Long inidt, String timeStr, HydrometcenterDao hydrometcenterDao, ApiClient apiClient, int elemNum, Subject<Pair<Integer, Boolean>> mapOverlaysStateSubject, Context context) {
        this.hydrometcenterDao = hydrometcenterDao;
        this.apiClient = apiClient;
        this.inidt = inidt;
        this.timeStr = timeStr;
        this.layerNum = elemNum;
        this.mapOverlaysStateSubject = mapOverlaysStateSubject;
        this.context = context;
    }

    /**
     * Reports true only when every visible tile has a matching {x, y, zoom} in layersTiles. The
     * inner loop stops at the first match, and the outer loop stops at the first visible tile
     * without one. An empty visible list or an empty layersTiles leaves loadIsOk false.
     */
    private void checkLayerLoadStatus(boolean isloadByMove) {
        boolean loadIsOk = false;
        for (int i = 0; i < curVisibleTiles.size(); i++) {
            for (int j = 0; j < layersTiles.size(); j++) {
                if (curVisibleTiles.get(i)[0] == layersTiles.get(j)[0]
                        && curVisibleTiles.get(i)[1] == layersTiles.get(j)[1]
                        && curVisibleTiles.get(i)[2] == layersTiles.get(j)[2]) {
                    loadIsOk = true;
                } else {
                    loadIsOk = false;
                }
                if (loadIsOk) {
                    break;
                }
            }
            if (!loadIsOk) {
                break;
            }
        }
        // Published on every call, even when the value has not changed.
        mapOverlaysStateSubject.onNext(new Pair<Integer, Boolean>(layerNum, loadIsOk));
    }

    /**
     * Swaps each pixel whose ARGB value exactly matches an entry of sourceColors for the entry at
     * the same index of destinationColors. Transparent pixels and unlisted colours are copied
     * unchanged, and a new ARGB_8888 bitmap is returned.
     */
    public static Bitmap replaceColors(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // The two arrays are paired by index and must stay the same length.
        int[] sourceColors =         new int[] {0xffACABA7, 0xff878680, 0xff1473F2, 0xff0E1484, 0xffF8F31D, 0xffC5E830, 0xffEEA44A, 0xffE96421, 0xffE9321F, 0xff8EF783, 0xff1CB60C, 0xffF692DC, 0xffCA44C0, 0xffFAF0E6};
        int[] destinationColors =    new int[] {0xff90A0B2, 0xff6F87A5, 0xff506E97, 0xff31568A, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff043E7C, 0xff997373};

        for (int i = 0; i < pixels.length; i++) {
            if (((pixels[i] >> 24) & 0xFF) != 0) { //если альфа-канал пикселя отличен от нуля, то ищем цвет и заменяем


                for (int j = 0; j < sourceColors.length; j++) {
                    if (pixels[i] == sourceColors[j]) {
                        pixels[i] = destinationColors[j];
                        break;
                    }
                }
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBitmap;
    }

    /**
     * Recolours through a grey-level stage so the tile can be enlarged with corner smoothing.
     * Pixels become levels: 255 for empty or unlisted, 239 - 16j for palette index j.
     * upscaleImage4 enlarges the level grid, and each level is then mapped back through
     * destinationColors. The enlargement is fixed at four times.
     */
    public static Bitmap upscaleAndReplaceColors(Bitmap bitmap, int scaleFactor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // x and y walk the flat pixel array as a row-major grid.
        int x = 0;
        int y = 0;
        int[][] newPixels = new int[height][width];

        int[] sourceColors = new int[] {0xffFAF0E6, 0xffACABA7, 0xff878680, 0xff1473F2, 0xff0E1484, 0xffF8F31D, 0xffC5E830, 0xffEEA44A, 0xffE96421, 0xffE9321F, 0xff8EF783, 0xff1CB60C, 0xffF692DC, 0xffCA44C0};
        int grey = 239;
        for (int i = 0; i < pixels.length; i++) {
            if (((pixels[i] >> 24) & 0xFF) != 0) { //если альфа-канал пикселя отличен от нуля, заменяем цвет

                // Reset per pixel, because the inner loop lowers grey by 16 on each mismatch.
                // Index j gives 239 - 16j, so j=0 gives 239 and j=13 gives 31. A colour not in
                // the palette stays transparent.
                grey = 239;
                newPixels[y][x] = 255;
                for (int j = 0; j < sourceColors.length; j++) {
                    if (pixels[i] == sourceColors[j]) {
                        newPixels[y][x] = grey;
                        break;
                    }
                    grey -= 16;
                }
            } else { //если пиксель пустой заменяем цвет на белый с макс. прозрачностью
                newPixels[y][x] = 255;
            }

            x++;
            if (x == width) {

                x = 0;
                y++;
            }
        }

        // Indexed by (255 - level) / 16. Level 255 gives index 0, transparent white, and palette
        // index j gives index j + 1. For j = 2, level 207 gives (255 - 207) / 16 = 3.
        int[] destinationColors =    new int[] {
                                                0x00FFFFFF,
                                                0xff997373,
                                                0xff8B99AD,
                                                0xff6E8099,
                                                0xff4C678C,
                                                0xff204880,
                                                0xff0F3366,
                                                0xff002559,
                                                0xff001B40,
                                                0xff001738,
                                                0xff001430,
                                                0xff001129,
                                                0xff000E21,
                                                0xff000B1A,
                                                0xff000814};
        // upscaleImage4 only copies levels already in the grid, so every value stays 255 or 239 -
        // 16j and the lookup below stays inside destinationColors.
        int[][] bigPixels = upscaleImage4(newPixels);

        width = bigPixels[0].length;
        height = bigPixels.length;
        int[] finalPixels = new int[width*height];
        int index = 0;
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                finalPixels[index] = destinationColors[(255 - bigPixels[y][x])/16];
                index++;
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(finalPixels, 0, width, 0, 0, width, height);
        return newBitmap;
    }

    /**
     * Turns each input cell into a 4 by 4 block. Blocks along the outer edge are plain copies.
     * Inside, only the four corner cells of a block may take a neighbour's value, and the other
     * twelve copy the cell. An empty input throws when reading inputImage[0].
     */
    private static int[][] upscaleImage4(int[][] inputImage) {                 //метод  для получения растянутого изображения, краевые точки соответствуют изначальным
        int inputHeight = inputImage.length;
        int inputWidth = inputImage[0].length;
        int outputHeight = inputHeight * 4;
        int outputWidth = inputWidth * 4;
        int[][] outputImage = new int[outputHeight][outputWidth];

        // Обработка граней изображения
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < outputWidth; j++) {
                outputImage[i][j] = inputImage[0][j/4];
            }
        }

        for (int i = outputHeight - 4; i < outputHeight; i++) {
            for (int j = 0; j < outputWidth; j++) {
                outputImage[i][j] = inputImage[inputHeight - 1][j/4];
            }
        }

        for (int i = 4; i < outputHeight - 4; i++) {
            for (int j = 0; j < 4; j++) {
                outputImage[i][j] = inputImage[i/4][0];
            }
        }

        for (int i = 4; i < outputHeight - 4; i++) {
            for (int j = 0; j < 4; j++) {
                outputImage[i][j] = inputImage[i/4][0];
            }
        }

        for (int i = 4; i < outputHeight - 4; i++) {
            for (int j = outputWidth - 4; j < outputWidth; j++) {
                outputImage[i][j] = inputImage[i/4][inputWidth - 1];
            }
        }

        // Обработка внутренних точек изображения
        for (int i = 4; i < outputHeight - 4; i++) {
            // Rows and columns 4 to size-5 keep inputV and inputH between 1 and size-2, so the
            // reads one cell away stay inside the input.
            for (int j = 4; j < outputWidth - 4; j++) {
                // For i = 9 and j = 14, inputV = 2 and inputH = 3. The cell sits at block row 1,
                // column 2, so it takes the plain copy at the end.
                int inputV = i/4;
                int inputH = j/4;
                int itemColor = inputImage[inputV][inputH];
                int topNeighbor = 0;
                int bottomNeighbor = 0;
                int leftNeighbor = 0;
                int rightNeighbor = 0;

                if(i%4 == 0) {          //верхняя граница четверки
                    // At a block's top-left corner, a cell lower than the cells above, to the left
                    // and diagonally above-left takes the smaller of the above and left values. A
                    // cell higher than both the above and left values takes the larger of them.
                    if(j%4 == 0) {
                        bottomNeighbor = inputImage[inputV - 1][inputH];
                        if(itemColor < bottomNeighbor) {
                            leftNeighbor = inputImage[inputV][inputH - 1];          //значение левого соседа
                            if (itemColor < leftNeighbor && itemColor < inputImage[inputV - 1][inputH - 1]) {
                                // Example with levels: cell 207, above 239, left 223, diagonal
                                // 239; all are higher, so the corner becomes min(239, 223) = 223.
                                outputImage[i][j] = Math.min(bottomNeighbor, leftNeighbor);
                                continue;
                            }
                        }
                        if(itemColor > bottomNeighbor) {
                            rightNeighbor = inputImage[inputV][inputH - 1];
                            if (itemColor > rightNeighbor) {
                                outputImage[i][j] = Math.max(bottomNeighbor, rightNeighbor);
                                continue;
                            }
                        }
                        outputImage[i][j] = itemColor;
                        continue;
                    }
                    // The top-right corner applies the same tests with the cell to the right and
                    // the diagonal above-right.
                    if(j%4 == 3) {
                        bottomNeighbor = inputImage[inputV - 1][inputH ];
                        if(itemColor < bottomNeighbor) {
                            leftNeighbor = inputImage[inputV][inputH + 1];
                            if (itemColor < leftNeighbor && itemColor < inputImage[inputV - 1][inputH + 1]) {
                                outputImage[i][j] = Math.min(bottomNeighbor, leftNeighbor);
                                continue;
                            }
                        }
                        if(itemColor > bottomNeighbor) {
                            rightNeighbor = inputImage[inputV][inputH + 1];
                            if (itemColor > rightNeighbor) {
                                outputImage[i][j] = Math.max(bottomNeighbor, rightNeighbor);
                                continue;
                            }
                        }
                        outputImage[i][j] = itemColor;
                        continue;
                    }
                    outputImage[i][j] = itemColor;      //Center
                    continue;
                }

                if(i%4 == 3) {          //нижняя граница четверки
                    // The bottom corners repeat the tests against the row below instead of the row
                    // above.
                    if(j%4 == 0) {
                        topNeighbor = inputImage[inputV + 1][inputH];
                        if(itemColor < topNeighbor) {
                            leftNeighbor = inputImage[inputV][inputH - 1];          //значение левого соседа
                            if (itemColor < leftNeighbor &&itemColor < inputImage[inputV + 1][inputH - 1]) {
                                outputImage[i][j] = Math.min(topNeighbor, leftNeighbor);
                                continue;
                            }
                        }
                        if(itemColor > topNeighbor) {
                            rightNeighbor = inputImage[inputV][inputH - 1];
                            if (itemColor > rightNeighbor) {
                                outputImage[i][j] = Math.max(topNeighbor, rightNeighbor);
                                continue;
                            }
                        }
                        outputImage[i][j] = itemColor;
                        continue;
                    }
                    if(j%4 == 3) {
                        topNeighbor = inputImage[inputV + 1][inputH ];
                        if(itemColor < topNeighbor) {
                            leftNeighbor = inputImage[inputV][inputH + 1];
                            if (itemColor < leftNeighbor && itemColor < inputImage[inputV + 1][inputH + 1]) {
                                outputImage[i][j] = Math.min(topNeighbor, leftNeighbor);
                                continue;
                            }
                        }
                        if(itemColor > topNeighbor) {
                            rightNeighbor = inputImage[inputV][inputH + 1];
                            if (itemColor > rightNeighbor) {
                                outputImage[i][j] = Math.max(topNeighbor, rightNeighbor);
                                continue;
                            }
                        }
                        outputImage[i][j] = itemColor;
                        continue;
                    }
                    outputImage[i][j] = itemColor;      //Center
                    continue;
                }

                outputImage[i][j] = itemColor;      //средние строки четверки
            }
        }

        return outputImage;
    }

    /**
     * Rows count from the top but the request row counts from the bottom: tnz = 3, tny = 2 gives 8
     * - 2 - 1 = 5. Any exception from the request or the bitmap calls is logged and yields null,
     * as does a failed download.
     */
    public Bitmap getBitmapFromURL(int tnx, int tny, int tnz) {
        int y = (1 << tnz) - tny - 1;

        try {

            if (tnz <= 7) {
                // The bounding box uses the unflipped tny, while the path and the tny parameter
                // carry the flipped row.
                double[] bbox = GeoServerTileProvider.getBoundingBox(tnx, tny, tnz);

                String url =
                        "https://jalremex.ru/res/nowcast/" + tnz + "0" + tnx + "0" + y + "/ncgi.php" +
                                "?tnz=" + tnz + "&tnx=" + tnx + "&tny=" + y +
                                "&inidt=" + inidt +
                                "&service=WMS&request=GetMap&layers=1&styles=&format=image%2Fpng&transparent=true&version=1.1.1&continuousWorld=true" +
                                "&time=" + timeStr +
                                "&height=256&width=256&srs=EPSG%3A3857" +
                                "&bbox=" + bbox[0] + "," + bbox[1] + "," + bbox[2] + "," + bbox[3];

                Bitmap bm = apiClient.getTile(url);


                if (bm != null) {
                    // Only zoom-7 downloads go into the memory cache, keyed with the unflipped
                    // tny, as the deeper-zoom branch looks them up; an existing entry is kept.
                    if (tnz == 7) {
                        String key6 = "" + tnx + " " + tny + " " + tnz + " " + inidt + " " + timeStr;
                        if (!cache.containsKey(key6)) {
                            cache.put(key6, bm);
                        }
                    }
                    // Enlarged to 1024 by 1024 without filtering, so the recoloured palette is not
                    // blended between pixels.
                    return Bitmap.createScaledBitmap(replaceColors(bm), 1024, 1024, false);
                } else return null;
            } else {
                // Each zoom-7 tile covers scaleFactor by scaleFactor tiles at this zoom. For tnz =
                // 9 the factor is 4, so tnx = 10 lies in zoom-7 column 2, at position 10 % 4 = 2
                // inside it.
                int scaleFactor = (int) Math.pow(2, tnz - 7);
                int tnx7 = tnx / scaleFactor;
                int tny7 = y / scaleFactor;
                String key7 = "" + tnx7 + " " + tny / scaleFactor + " 7 " + inidt + " " + timeStr;
                Bitmap bm7 = cache.get(key7);
                if (bm7 == null) {
                    double[] bbox7 = GeoServerTileProvider.getBoundingBox(tnx7, tny / scaleFactor, 7);
                    String uurl7 =
                            "https://jalremex.ru/res/nowcast/" + "70" + tnx7 + "0" + tny7 + "/ncgi.php" +
                                    "?tnz=" + 7 + "&tnx=" + tnx7 + "&tny=" + tny7 +
                                    "&inidt=" + inidt +
                                    "&service=WMS&request=GetMap&layers=1&styles=&format=image%2Fpng&transparent=true&version=1.1.1&continuousWorld=true" +
                                    "&time=" + timeStr +
                                    "&height=256&width=256&srs=EPSG%3A3857" +
                                    "&bbox=" + bbox7[0] + "," + bbox7[1] + "," + bbox7[2] + "," + bbox7[3];

                    bm7 = apiClient.getTile(uurl7);
                    if (bm7 == null) {
                        return null;
                    }
                }

                // With a 256-pixel zoom-7 tile and a factor of 4, each piece is 64 pixels and tnx
                // = 10 starts at x = 2 * 64 = 128. Rows use the unflipped tny, so offsets count
                // from the top. From zoom 16 the factor exceeds 256, the piece size becomes 0, and
                // createBitmap throws, which the catch turns into null.
                int quarterWidth = bm7.getWidth() / scaleFactor;
                int quarterHeight = bm7.getHeight() / scaleFactor;

                int offsetX = (tnx % scaleFactor) * quarterWidth;
                int offsetY = (tny % scaleFactor) * quarterHeight;

                Bitmap quarterImage = Bitmap.createBitmap(bm7, offsetX, offsetY, quarterWidth, quarterHeight);

                // The piece gets the same 1024-pixel size as a direct tile, so each source pixel
                // covers a larger block.
                return Bitmap.createScaledBitmap(replaceColors(quarterImage), 1024, 1024, false);

            }
        } catch (Exception e){
            Log.e("err", e.toString());
            return null;
        }

    }


    @Override
    public com.google.android.gms.maps.model.Tile getTile(int tnx, int tny, int tnz) {
        if (downloadPermission) {
            byte[] imageBytes = null;
            try {
                // Same layout as the memory cache key, so one entry exists per coordinates,
                // forecast run and time.
                String key = "" + tnx + " " + tny + " " + tnz + " " + inidt + " " + timeStr;
                MapTile tile = hydrometcenterDao.getTileByKey(key);

                if (tile != null) {
                    // Stored bytes are served as they are; they were recoloured and enlarged
                    // before saving.
                    imageBytes = tile.tileData;
                } else {
                    Bitmap bitmap = getBitmapFromURL(tnx, tny, tnz);
                    if (bitmap == null) {
                        return null;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    imageBytes = stream.toByteArray();
                    try {

                        MapTile tileNew = new MapTile(key, inidt, imageBytes);
                        hydrometcenterDao.insertTile(tileNew);

                    } catch (Exception e) {
                        // ошибка сохранения в БД не мешает отдать тайл
                    }
                }
            } catch (Exception e) {
                // A database read error also yields null, without trying the network.
                return null;
            }
            if (imageBytes == null) {
                return null;
            }
            // Each tile is recorded once, so layersTiles grows only with distinct coordinates
            // until updateTime clears it.
            int[] layerTilesTemp = {tnx, tny, tnz};
            boolean isTileKnown = false;
            for (int k = 0; k < layersTiles.size(); k++) {
                if (Arrays.equals(layersTiles.get(k), layerTilesTemp)) {
                    isTileKnown = true;
                    break;
                }
            }
            if (!isTileKnown) {
                layersTiles.add(layerTilesTemp);
            }
            checkLayerLoadStatus(false);
            // Declared 1024 by 1024 to match the enlarged bitmap.
            return new com.google.android.gms.maps.model.Tile(1024, 1024, imageBytes);
        } else {
            // An empty 256 by 256 tile with no data is returned rather than null, and nothing is
            // recorded or reported.
            return new com.google.android.gms.maps.model.Tile(256, 256, null);
        }
    }


    /**
     * Keeps the given list itself and reports status at once, so the subject updates when the view
     * moves even if no new tile is requested.
     */
    public void setCurVisibleTiles(List<int[]> tilesArray) {
        curVisibleTiles = tilesArray;
        checkLayerLoadStatus(true);
    }

    /**
     * Later requests and keys use the new values. Entries stored under the old values stay in the
     * cache and the database; the tiles served for the old time no longer count as loaded.
     */
    public void updateTime(Long inidtNew, String timeStrNew) {
        inidt = inidtNew;
        timeStr = timeStrNew;
        layersTiles.clear();
    }


}
