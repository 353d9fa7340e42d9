/*
 * Unlike Pixabay, which serves its own catalogue and images from its servers, this answers from
 * the fixed sixteen entries below, and each image is a 90 by 160 PNG of one colour.
 */
package com.pelronor.wallppro.aliwalhost;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Pixabay-style wallpaper API, which can't be reached here: a small HTTP server
 * on this machine with its own catalogue. GET /api/ filters and sorts that catalogue by the query
 * (order=popular|latest, category, color, q, per_page); GET /get/ID.png is the entry's image, a
 * PNG of its colour.
 */
public class AliwalApiServer {

    record Entry(int id, String tags, String category, String color, int likes, int downloads, String date) {
    }

    static final List<Entry> CATALOGUE = List.of(
            new Entry(101, "mountain, lake, sunrise", "nature", "blue", 420, 9100, "2026-03-02"),
            new Entry(102, "forest, trees, fog", "nature", "green", 380, 7300, "2026-05-19"),
            new Entry(103, "cat, kitten, pet", "animals", "gray", 510, 12000, "2026-01-11"),
            new Entry(104, "tiger, wild, jungle", "animals", "orange", 290, 5100, "2026-07-08"),
            new Entry(105, "city, skyline, night", "buildings", "black", 330, 8800, "2026-06-21"),
            new Entry(106, "bridge, river, city", "buildings", "blue", 150, 2600, "2026-09-30"),
            new Entry(107, "guitar, concert, stage", "music", "red", 220, 4400, "2026-04-14"),
            new Entry(108, "piano, keys, music", "music", "white", 95, 1900, "2026-10-03"),
            new Entry(109, "coffee, breakfast, cup", "food", "brown", 270, 6100, "2026-02-27"),
            new Entry(110, "strawberry, fruit, summer", "food", "red", 180, 3900, "2026-08-16"),
            new Entry(111, "laptop, code, desk", "computer", "gray", 140, 3000, "2026-11-05"),
            new Entry(112, "football, stadium, grass", "sports", "green", 205, 4700, "2026-06-02"),
            new Entry(113, "beach, palm, travel", "travel", "turquoise", 460, 10100, "2026-07-27"),
            new Entry(114, "flower, tulip, spring", "nature", "pink", 350, 6900, "2026-04-01"),
            new Entry(115, "abstract, texture, pattern", "backgrounds", "lilac", 120, 2200, "2026-12-01"),
            new Entry(116, "sunflower, field, summer", "nature", "yellow", 240, 5500, "2026-08-29"));

    static final Map<String, Integer> COLOURS = Map.ofEntries(Map.entry("red", 0xD32F2F),
            Map.entry("orange", 0xF57C00), Map.entry("yellow", 0xFBC02D), Map.entry("green", 0x388E3C),
            Map.entry("turquoise", 0x00ACC1), Map.entry("blue", 0x1976D2), Map.entry("lilac", 0x9575CD),
            Map.entry("pink", 0xF06292), Map.entry("white", 0xFAFAFA), Map.entry("gray", 0x9E9E9E),
            Map.entry("black", 0x212121), Map.entry("brown", 0x6D4C41));

    private final HttpServer server;

    private AliwalApiServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Serves on the loopback address; port 0 picks a free one.
     */
    public static AliwalApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AliwalApiServer api = new AliwalApiServer(server);
        server.createContext("/api/", api::search);
        server.createContext("/get/", api::image);
        server.start();
        return api;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String q = query.getOrDefault("q", "");
        if (query.getOrDefault("key", "").isEmpty()) {
            send(exchange, 400, "text/plain", "[ERROR 400] Invalid or missing API key".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (q.length() > 100) {
            send(exchange, 400, "text/plain", "[ERROR 400] \"q\" exceeds the maximum length of 100 characters."
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> words = Arrays.stream(q.toLowerCase(Locale.ROOT).split("[\\s+]+")).filter(w -> !w.isEmpty())
                .collect(Collectors.toList());
        Stream<Entry> hits = CATALOGUE.stream()
                .filter(e -> !query.containsKey("category") || e.category().equals(query.get("category")))
                .filter(e -> !query.containsKey("color") || e.color().equals(query.get("color")))
                .filter(e -> words.stream().allMatch(w -> Arrays.asList(e.tags().split(", ")).contains(w)));
        if ("latest".equals(query.get("order"))) {
            hits = hits.sorted(Comparator.comparing(Entry::date).reversed());
        } else {
            hits = hits.sorted(Comparator.comparingInt(Entry::downloads).reversed());
        }
        List<Entry> all = hits.collect(Collectors.toList());
        // The page parameter is ignored, so only the first per_page hits are ever returned, and
        // per_page is not held to Pixabay's range of 3 to 200.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        List<Map<String, Object>> page = all.stream().limit(perPage).map(e -> {
            // Each hit carries only these five fields, far fewer than a Pixabay hit.
            Map<String, Object> hit = new LinkedHashMap<>();
            hit.put("id", e.id());
            hit.put("tags", e.tags());
            hit.put("largeImageURL", baseUrl() + "get/" + e.id() + ".png");
            hit.put("likes", e.likes());
            hit.put("downloads", e.downloads());
            return hit;
        }).collect(Collectors.toList());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total", all.size());
        // Pixabay caps totalHits, 500 by default, below total when more match; here both are the
        // full count.
        body.put("totalHits", all.size());
        body.put("hits", page);
        send(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/get/".length());
        Entry entry = CATALOGUE.stream().filter(e -> name.equals(e.id() + ".png")).findFirst().orElse(null);
        if (entry == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, COLOURS.get(entry.color()));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
