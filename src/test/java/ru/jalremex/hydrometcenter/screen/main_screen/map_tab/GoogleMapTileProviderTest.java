package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import ru.jalremex.hydrometcenter.network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapTileProviderTest {
    @Test
    public void aTileAboveZoom7AsksForTheBoundsOfItsOwnZoom7Parent() {
        List<String> urls = new ArrayList<>();
        ApiClient apiClient = new ApiClient() {
            @Override
            public Bitmap getTile(String url) {
                urls.add(url);
                return null;
            }
        };
        GoogleMapTileProvider provider = new GoogleMapTileProvider(0L, "t", null, apiClient, 0, PublishSubject.create(), null);

        provider.getBitmapFromURL(309, 160, 9); // inside tile x 77, y 40 of zoom 7

        String[] bbox = urls.get(0).substring(urls.get(0).indexOf("&bbox=") + 6).split(",");
        double[] expected = {4070118.882129065, 7200979.560689885, 4383204.949985147, 7514065.628545966};
        assertArrayEquals(expected, Arrays.stream(bbox).mapToDouble(Double::parseDouble).toArray(), 0.01);
    }
}
