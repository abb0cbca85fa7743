// Stand-in for the Hydrometcenter weather data server (stations, forecasts, warnings, radar time stamps and tiles), loopback only.
package ru.jalremex.hydrometcenter.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves, from the data files beside it, what ApiClient asks for:
 * GET /stations, /forecast/weekly?station=, /forecast/detailed?station=, /warnings?page=&region=&tz=,
 * /nowcast/timestamps, the radar tiles .../ncgi.php?tnz=&tnx=&tny=(rows from the south)&time= and the
 * special maps /res/special/{model}/{run}/{name}{lead}.png.
 * Every answer is computed from the request and the clock. start() points ApiClient at it through
 * the system property hydrometcenter.server; after stop() that address is closed ("server down").
 */
public class DataServer {
    public static final int DEFAULT_PORT = 8765;
    private static final long HOUR = 3600000L;
    // radar palette in rising order, with the least amount (mm) of each colour
    private static final int[] COLORS = {0xFFACABA7, 0xFF878680, 0xFF1473F2, 0xFF0E1484, 0xFFF8F31D,
            0xFFC5E830, 0xFFEEA44A, 0xFFE96421, 0xFFE9321F, 0xFF8EF783, 0xFF1CB60C, 0xFFF692DC, 0xFFCA44C0};
    private static final double[] AMOUNTS = {0.1, 0.3, 0.5, 1, 3, 5, 7, 10, 20, 30, 50, 100, 150};

    private final List<String[]> stations = read("stations.txt");
    private final List<String[]> forecast = read("forecast.txt");
    private final List<String[]> warnings = read("warnings.txt");
    private final List<String[]> cells = read("precipitation.txt");
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        DataServer dataServer = new DataServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Data server at " + dataServer.getUrl());
    }

    /** Binds to 127.0.0.1 (port 0 = any free port) and sets hydrometcenter.server to its address. */
    public DataServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("hydrometcenter.server", getUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        long now = System.currentTimeMillis();
        byte[] body;
        String type = "text/plain; charset=UTF-8";
        try {
            if (path.equals("/stations")) body = text(stations());
            else if (path.equals("/forecast/weekly")) body = text(weekly(row(forecast, q.get("station")), now));
            else if (path.equals("/forecast/detailed")) body = text(detailed(row(forecast, q.get("station")), row(stations, q.get("station")), now));
            else if (path.equals("/warnings")) body = text(warnings(q.get("region"), Double.parseDouble(q.get("tz")), now));
            else if (path.equals("/nowcast/timestamps")) body = text(timeStamps(now));
            else if (path.endsWith("/ncgi.php")) {
                body = tile(Integer.parseInt(q.get("tnz")), Integer.parseInt(q.get("tnx")), Integer.parseInt(q.get("tny")), time(q.get("time"), now));
                type = "image/png";
            } else if (path.startsWith("/res/special/") && path.endsWith(".png")) {
                body = special(path.split("/"));
                type = "image/png";
            } else body = null;
        } catch (RuntimeException ex) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private String stations() {
        StringBuilder sb = new StringBuilder();
        for (String[] s : stations) sb.append(String.join(";", s)).append('\n');
        return sb.toString();
    }

    // header = creation time (UTC), then a day and a night row for today .. today+8 (local dates)
    private String weekly(String[] f, long now) {
        StringBuilder sb = new StringBuilder(format("#yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"), now));
        String[] codes = f[8].split(",");
        for (int d = 0; d <= 8; d++) {
            LocalDate date = LocalDate.now().plusDays(d);
            long day = date.toEpochDay();
            int code = Integer.parseInt(codes[(int) (day % codes.length)]);
            for (boolean isDay : new boolean[]{true, false}) {
                double temp = num(f[1]) + (isDay ? 0.5 : -0.5) * num(f[2]) + 3 * Math.sin(day * 0.9);
                sb.append('\n').append(date).append(';').append(isDay ? "day" : "night").append(';')
                        .append(n(num(f[3]) + 4 * Math.cos(day * 0.7))).append(';').append(n(temp)).append(';')
                        .append(n((num(f[4]) + 30 * Math.sin(day) + 360) % 360)).append(';')
                        .append(n(num(f[5]) + 1.5 * Math.sin(day * 1.3) + (isDay ? 1 : 0))).append(';')
                        .append(code).append(';').append(n(code >= 50 ? num(f[6]) * (2 + Math.sin(day)) : 0));
            }
        }
        return sb.toString();
    }

    // line 0: current observation; then "#creation time" and 3-hourly rows, all on UTC hours
    private String detailed(String[] f, String[] station, long now) {
        long hour = now / HOUR * HOUR;
        StringBuilder sb = new StringBuilder(weatherLine(f, station, hour));
        sb.append('\n').append(format("#yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"), now));
        long start = now / (3 * HOUR) * (3 * HOUR) - 3 * HOUR;
        for (long t = start; t <= start + 75 * HOUR; t += 3 * HOUR) sb.append('\n').append(weatherLine(f, station, t));
        return sb.toString();
    }

    // 15 columns: date;time;pressure;temperature;wind direction;wind speed;code;precipitation x4;humidity;visibility;clouds;gusts
    private String weatherLine(String[] f, String[] station, long t) {
        double localHour = ((t + (long) (num(station[7]) * HOUR)) % (24 * HOUR)) / (double) HOUR;
        long day = Math.floorDiv(t, 24 * HOUR);
        String[] codes = f[8].split(",");
        int code = Integer.parseInt(codes[(int) (day % codes.length)]);
        double temp = num(f[1]) + num(f[2]) / 2 * Math.sin(2 * Math.PI * (localHour - 9) / 24) + 3 * Math.sin(day * 0.9);
        int clouds = code >= 50 ? 10 : new int[]{0, 3, 6, 9}[Math.min(code, 3)];
        return format("yyyy-MM-dd;HH:mm", TimeZone.getTimeZone("UTC"), t) + ";" + n(num(f[3]) + 4 * Math.cos(day * 0.7)) + ";"
                + n(temp) + ";" + n((num(f[4]) + 30 * Math.sin(day) + 360) % 360) + ";" + n(num(f[5]) + Math.sin(localHour)) + ";"
                + code + ";" + n(code >= 50 ? num(f[6]) : 0) + ";;;;" + n(70 - 20 * Math.sin(2 * Math.PI * (localHour - 9) / 24)) + ";"
                + (code >= 50 ? 4000 : 10000) + ";" + clouds + ";" + n(num(f[7]));
    }

    // eventName;level;icon;description;start;end, times as yyyy-MM-dd HH:mm at GMT+tz
    private String warnings(String region, double tz, long now) {
        StringBuilder sb = new StringBuilder();
        TimeZone zone = new SimpleTimeZone((int) (tz * HOUR), "GMT" + tz);
        for (String[] w : warnings) {
            if (!w[0].equals(region)) continue;
            long start = now / HOUR * HOUR + Long.parseLong(w[5]) * HOUR;
            sb.append(w[1]).append(';').append(w[2]).append(';').append(w[3]).append(';').append(w[4]).append(';')
                    .append(format("yyyy-MM-dd HH:mm", zone, start)).append(';')
                    .append(format("yyyy-MM-dd HH:mm", zone, start + Long.parseLong(w[6]) * HOUR)).append('\n');
        }
        return sb.toString();
    }

    // 13 stamps 10 minutes apart; the first (the run) is 10 minutes before the last whole 10 minutes
    private String timeStamps(long now) {
        long run = now / 600000L * 600000L - 600000L;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 13; i++) list.add(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"), run + i * 600000L));
        return String.join(",", list);
    }

    // special map /res/special/{model}/{run yyyyMMddHH}/{name}{lead hours}.png: the field over Europe at run + lead
    private byte[] special(String[] segments) {
        String name = segments[5];
        String lead = name.substring(0, name.length() - 4).replaceAll(".*?(\\d+)$", "$1");
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHH");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return tile(2, 2, 2, df.parse(segments[4]).getTime() + Long.parseLong(lead) * HOUR);
        } catch (java.text.ParseException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    private long time(String s, long now) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            return df.parse(s).getTime();
        } catch (Exception ex) {
            return now;
        }
    }

    // 256x256 RGBA PNG of the precipitation field at time t; rows counted from the south (TMS)
    private byte[] tile(int z, int x, int tny, long t) {
        double world = 256.0 * (1 << z);
        int rowNorth = (1 << z) - 1 - tny;
        double h = ((t / (double) HOUR) % 6) - 3;
        int[] argb = new int[256 * 256];
        for (int py = 0; py < 256; py++) {
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (rowNorth * 256 + py + 0.5) / world))));
            for (int px = 0; px < 256; px++) {
                double lon = (x * 256 + px + 0.5) / world * 360 - 180;
                double mm = 0;
                for (String[] c : cells) {
                    double cLat = num(c[0]) + num(c[5]) * h / 111.2;
                    double cLon = num(c[1]) + num(c[4]) * h / (111.2 * Math.cos(Math.toRadians(cLat)));
                    double dy = (lat - cLat) * 111.2, dx = (lon - cLon) * 111.2 * Math.cos(Math.toRadians(lat));
                    double d = Math.sqrt(dx * dx + dy * dy) / num(c[2]);
                    if (d < 1) mm = Math.max(mm, num(c[3]) * (1 - d * d));
                }
                for (int i = AMOUNTS.length - 1; i >= 0; i--) {
                    if (mm >= AMOUNTS[i]) {
                        argb[py * 256 + px] = COLORS[i];
                        break;
                    }
                }
            }
        }
        return png(argb);
    }

    private static byte[] png(int[] argb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream zip = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 256; y++) {
                    zip.write(0);
                    for (int x = 0; x < 256; x++) {
                        int p = argb[y * 256 + x];
                        zip.write(new byte[]{(byte) (p >> 16), (byte) (p >> 8), (byte) p, (byte) (p >>> 24)});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 1, 0, 0, 0, 1, 0, 8, 6, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeAndData = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typeAndData, 0, 4);
        System.arraycopy(data, 0, typeAndData, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        out.write(intBytes(data.length));
        out.write(typeAndData);
        out.write(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static String[] row(List<String[]> rows, String id) {
        for (String[] r : rows) if (r[0].equals(id)) return r;
        throw new IllegalArgumentException("unknown station " + id);
    }

    private static String format(String pattern, TimeZone zone, long t) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.ROOT);
        df.setTimeZone(zone);
        return df.format(new Date(t));
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static String n(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static List<String[]> read(String name) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(DataServer.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split(";"));
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return rows;
    }
}
