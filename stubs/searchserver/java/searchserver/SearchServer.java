/*
 * Stand-in for the question search API (ApiConfig.apiBaseUrl + "question/search"), which cannot
 * be reached here: a JDK HttpServer on loopback that searches a small question bank by picture.
 *
 * POST {base}api.php/question/search, multipart/form-data with pic (the photo), num, fields, token.
 * The photo is matched against the bank's reference pictures by an 8x8 grey average hash; pictures
 * within MAX_DISTANCE bits match, nearest first, and their questions are answered, at most num,
 * each with only the fields asked for (dotted paths such as videoDetail.video). GET {base}files/NAME
 * serves a file of the bank. "{base}" in the bank's text stands for this server's own address.
 */
package searchserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Builds a loopback HTTP search service from a folder's question bank. The constructor reads
 * questions.json with {base} already replaced, hashes each listed reference picture and registers
 * the two handlers. start() must then be called before any request is served, and getApiBaseUrl()
 * gives the address to point the client at. A search request flows through readMultipart,
 * averageHash, matches and select. A missing or unreadable photo, or a RuntimeException while
 * handling the request, comes back as HTTP 200 with error_no 400 in the JSON rather than as an
 * HTTP error status.
 */
public class SearchServer {
    /** Bits of the 64-bit hash that may differ for a picture to count as the same. */
    static final int MAX_DISTANCE = 10;

    private final File bankDir;
    private final HttpServer server;
    private final String baseUrl;
    /** Reference picture name to its hash, and to the questions it holds. */
    private final Map<String, Long> pictureHashes = new TreeMap<String, Long>();
    private final Map<String, JSONArray> pictureQuestions = new HashMap<String, JSONArray>();

    private SearchServer(File bankDir) throws IOException {
        this.bankDir = bankDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String bank = new String(Files.readAllBytes(new File(bankDir, "questions.json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl);
        for (Object entry : JSON.parseArray(bank)) {
            JSONObject picture = (JSONObject) entry;
            String name = picture.getString("picture");
            BufferedImage image = ImageIO.read(new File(bankDir, name));
            pictureHashes.put(name, averageHash(image));
            pictureQuestions.put(name, picture.getJSONArray("questions"));
        }
        server.createContext("/api.php/question/search", this::search);
        server.createContext("/files/", this::file);
    }

    public static SearchServer start(File bankDir) throws IOException {
        SearchServer searchServer = new SearchServer(bankDir);
        searchServer.server.start();
        return searchServer;
    }

    /** The value for ApiConfig.apiBaseUrl. */
    public String getApiBaseUrl() {
        return baseUrl + "api.php/";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        try {
            Map<String, byte[]> parts = readMultipart(exchange);
            byte[] picture = parts.get("pic");
            BufferedImage image = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
            if (image == null) {
                answer.put("error_no", 400);
                answer.put("error_msg", picture == null ? "没有上传图片" : "图片无法识别");
            } else {
                int num = parts.containsKey("num") ? Integer.parseInt(text(parts.get("num")).trim()) : 10;
                String fields = parts.containsKey("fields") ? text(parts.get("fields")) : "";
                JSONArray lists = new JSONArray();
                for (String name : matches(averageHash(image))) {
                    for (Object question : pictureQuestions.get(name)) {
                        if (lists.size() < num) {
                            lists.add(select((JSONObject) question, fields));
                        }
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("lists", lists);
                result.put("total", lists.size());
                answer.put("error_no", 200);
                answer.put("error_msg", "");
                answer.put("result", result);
            }
        } catch (RuntimeException e) {
            answer.put("error_no", 400);
            answer.put("error_msg", "请求无法识别: " + e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(bankDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
    }

    /** Names of the reference pictures within MAX_DISTANCE of hash, nearest first. */
    List<String> matches(long hash) {
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, Long> picture : pictureHashes.entrySet()) {
            if (Long.bitCount(picture.getValue() ^ hash) <= MAX_DISTANCE) {
                names.add(picture.getKey());
            }
        }
        names.sort((a, b) -> Long.bitCount(pictureHashes.get(a) ^ hash) - Long.bitCount(pictureHashes.get(b) ^ hash));
        return names;
    }

    /** Average hash: the picture shrunk to 8x8 greys, one bit per cell brighter than the mean. */
    static long averageHash(BufferedImage image) {
        BufferedImage small = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, 8, 8, null);
        g.dispose();
        int[] grey = new int[64];
        long sum = 0;
        for (int i = 0; i < 64; i++) {
            grey[i] = small.getRaster().getSample(i % 8, i / 8, 0);
            sum += grey[i];
        }
        long hash = 0;
        for (int i = 0; i < 64; i++) {
            if (grey[i] * 64L > sum) {
                hash |= 1L << i;
            }
        }
        return hash;
    }

    /** The question with only the comma separated fields; a dotted path keeps that inner field. */
    static JSONObject select(JSONObject question, String fields) {
        JSONObject picked = new JSONObject(true);
        for (String field : fields.split(",")) {
            String[] path = field.trim().split("\\.");
            Object from = question;
            JSONObject to = picked;
            for (int i = 0; i < path.length && from instanceof JSONObject; i++) {
                Object value = ((JSONObject) from).get(path[i]);
                if (value == null) {
                    break;
                }
                if (i == path.length - 1) {
                    to.put(path[i], value);
                } else {
                    if (!(to.get(path[i]) instanceof JSONObject)) {
                        to.put(path[i], new JSONObject(true));
                    }
                    to = to.getJSONObject(path[i]);
                }
                from = value;
            }
        }
        return picked;
    }

    /** The parts of a multipart/form-data body by name: file contents or text as bytes. */
    static Map<String, byte[]> readMultipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("not multipart/form-data");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            String part = new String(body, headersStart, next - headersStart, StandardCharsets.ISO_8859_1);
            int blank = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, Math.max(blank, 0));
            int nameAt = headers.indexOf("name=\"");
            if (blank >= 0 && nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int from = headersStart + blank + 4;
                int to = next - 2; // the CRLF before the delimiter
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
