package ru.jalremex.hydrometcenter.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;

/**
 * Synchronous client of the weather data server; call it off the main thread. The server's address
 * is read on every request from the system property hydrometcenter.server (default
 * http://localhost:8765), so tile URLs keep only their path and query.
 */
public class ApiClient {
    public static final String SERVER_PROPERTY = "hydrometcenter.server";
    public static final String DEFAULT_SERVER = "http://localhost:8765";
    private static final int TIMEOUT_MS = 10000;

    private String getServer() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /**
     * Radar tile for an absolute tile URL, sent to the configured server; null on any failure.
     */
    public Bitmap getTile(String url) {
        try {
            byte[] body = get(new URL(url).getFile());
            return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
        } catch (Exception ex) {
            return null;
        }
    }

    public RequestResult getTimeStamps() {
        return getText("/nowcast/timestamps");
    }

    public RequestResult requestWeeklyForecast(long stationId) {
        return getText("/forecast/weekly?station=" + stationId);
    }

    public RequestResult requestDetailedForecastAndCurWeather(long stationId) {
        return getText("/forecast/detailed?station=" + stationId);
    }

    /**
     * Warnings of a region. Each line is eventName;level;icon;description;start;end with start and
     * end as yyyy-MM-dd HH:mm in the time zone timeZone (hours from GMT). Empty on failure.
     */
    public List<WarningsData> getWarningsDataList(long pageNum, long regionId, double timeZone) {
        List<WarningsData> list = new ArrayList<>();
        RequestResult result = getText("/warnings?page=" + pageNum + "&region=" + regionId + "&tz=" + timeZone);
        if (!result.isSuccess()) return list;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        long offset = (long) (timeZone * 3600000L);
        for (String line : result.getData().split("\n")) {
            try {
                String[] p = line.split(";");
                list.add(new WarningsData(regionId, p[0], Integer.parseInt(p[1]), p[2], p[3],
                        format.parse(p[4]).getTime() - offset, format.parse(p[5]).getTime() - offset));
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    /**
     * The station catalogue for the first run, one station a line:
     * id;wmo;latitude;longitude;city;country;area;timeZone;isCapital(0/1);pageNum;regionId;regionName;regionTimeZone.
     * Null when the request fails.
     */
    public List<Station> requestStations() {
        RequestResult result = getText("/stations");
        if (!result.isSuccess()) return null;
        List<Station> list = new ArrayList<>();
        for (String line : result.getData().split("\n")) {
            try {
                String[] p = line.split(";");
                list.add(new Station(Long.parseLong(p[0]), Long.parseLong(p[1]), Double.parseDouble(p[2]),
                        Double.parseDouble(p[3]), p[4], p[5], p[6], Double.parseDouble(p[7]), "1".equals(p[8]), 0,
                        Long.parseLong(p[9]), Long.parseLong(p[10]), p[11], Double.parseDouble(p[12])));
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    private RequestResult getText(String pathAndQuery) {
        try {
            byte[] body = get(pathAndQuery);
            if (body == null) return new RequestResult(false, "HTTP error for " + pathAndQuery);
            return new RequestResult(new String(body, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            return new RequestResult(false, ex.toString());
        }
    }

    // Body of a 200 response, null for any other status.
    private byte[] get(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getServer() + pathAndQuery).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
