/*
 * Replacement for the app's content API (the real server can't be had here). A small HTTP server
 * on port 8080 serving /ayurveda_app/ from the tab-separated data files beside it, with real
 * like/dislike counters kept in memory, and plain placeholder PNG images.
 *
 * Run from the project's root: java stubs/server/RemediesServer.java [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class RemediesServer {

    /** A category: its rows, and the columns holding the id used in URLs and the like count. */
    record Category(List<Map<String, String>> rows, String idColumn, String likeColumn) {
    }

    private static final Map<String, Category> CATEGORIES = new LinkedHashMap<>();
    private static final Pattern LIST = Pattern.compile("/ayurveda_app/(\\w+)/get\\.json");
    private static final Pattern REMEDIES = Pattern.compile("/ayurveda_app/remedies/get/([^/]+)\\.json");
    private static final Pattern LIKE = Pattern.compile("/ayurveda_app/(\\w+)/(like|dislike)/([^/]+)\\.json");
    private static final Pattern IMAGE = Pattern.compile("/ayurveda_app/images/([\\w-]+)\\.png");

    public static void main(String[] args) throws IOException {
        Path data = Path.of(System.getProperty("remedies.data", "stubs/server/data"));
        load(data, "fruits", "FruitID", "FruitLike");
        load(data, "vegetables", "VegetableID", "VegetableLike");
        load(data, "plants", "PlantsID", "PlantsLike");
        load(data, "yogas", "YogaID", "YogaLike");
        load(data, "diseases", "DiseaseID", null);
        load(data, "remedies", "RemediesID", "RemediesLike");
        load(data, "quick_remedies_tips", "QuickRemediesTipsID", "QuickRemediesTipsLike");

        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ayurveda_app/", RemediesServer::handle);
        server.start();
        System.out.println("Content API replacement listening on http://127.0.0.1:" + port + "/ayurveda_app/");
    }

    private static void load(Path dir, String name, String idColumn, String likeColumn) throws IOException {
        List<String> lines = Files.readAllLines(dir.resolve(name + ".tsv"), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], cells[i]);
            }
            rows.add(row);
        }
        CATEGORIES.put(name, new Category(rows, idColumn, likeColumn));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Matcher m;
            if ((m = REMEDIES.matcher(path)).matches()) {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> row : CATEGORIES.get("remedies").rows()) {
                    if (row.get("RemediesDiseaseID").equals(m.group(1))) {
                        found.add(row);
                    }
                }
                send(exchange, 200, "application/json", dataJson(found));
            } else if ((m = LIST.matcher(path)).matches() && CATEGORIES.containsKey(m.group(1))) {
                send(exchange, 200, "application/json", dataJson(CATEGORIES.get(m.group(1)).rows()));
            } else if ((m = LIKE.matcher(path)).matches() && CATEGORIES.containsKey(m.group(1))
                    && CATEGORIES.get(m.group(1)).likeColumn() != null) {
                String counter = count(CATEGORIES.get(m.group(1)), m.group(3), m.group(2).equals("like") ? 1 : -1);
                if (counter == null) {
                    send(exchange, 404, "application/json", "{\"error\":\"unknown id\"}");
                } else {
                    send(exchange, 200, "application/json", "{\"response\":{\"counter\":\"" + counter + "\"}}");
                }
            } else if ((m = IMAGE.matcher(path)).matches()) {
                send(exchange, 200, "image/png", placeholder(m.group(1)));
            } else {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"error\":\"" + escape(e.toString()) + "\"}");
        }
    }

    /** Adds delta to the stored count of the row with that id, not below 0; null for no such row. */
    private static synchronized String count(Category category, String id, int delta) {
        for (Map<String, String> row : category.rows()) {
            if (row.get(category.idColumn()).equals(id)) {
                String value = String.valueOf(Math.max(0, Integer.parseInt(row.get(category.likeColumn())) + delta));
                row.put(category.likeColumn(), value);
                return value;
            }
        }
        return null;
    }

    private static synchronized String dataJson(List<Map<String, String>> rows) {
        StringBuilder json = new StringBuilder("{\"response\":{\"data\":[");
        for (int r = 0; r < rows.size(); r++) {
            json.append(r == 0 ? "{" : ",{");
            int c = 0;
            for (Map.Entry<String, String> cell : rows.get(r).entrySet()) {
                json.append(c++ == 0 ? "" : ",").append('"').append(cell.getKey()).append("\":");
                if (cell.getKey().equals("id")) {
                    json.append(Integer.parseInt(cell.getValue()));
                } else {
                    json.append('"').append(escape(cell.getValue())).append('"');
                }
            }
            json.append('}');
        }
        return json.append("]}}").toString();
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char ch : text.toCharArray()) {
            switch (ch) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                default -> {
                    if (ch < 0x20) {
                        out.append(String.format("\\u%04x", (int) ch));
                    } else {
                        out.append(ch);
                    }
                }
            }
        }
        return out.toString();
    }

    /** A plain square in a colour of its own for each image name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        graphics.fillRect(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
