// Stand-in for the app's backend services (every service code's HTTP API), which can't be had here.
// One small HTTP server on this machine: it answers from the seed data folder (stubs/backend by
// default, or the system property xh.backend.seed) and keeps what the app sends.
//
// Seed layout: the request path as folders, a folder named "_" standing for any one segment (an id;
// a folder named by the id itself wins where it leads to a seed), and in the last folder one file
// per method, GET.json, POST.json, ...: its content is the reply.
// A file GET.from holds "METHOD /path": that GET then answers with the last body sent there (a "_"
// segment there is the GET's own segment at that place: a user's GET reads what was sent for that
// user), and with GET.json until something was sent; "METHOD /path field=key" takes only a body
// whose field is the value of the GET's query key (the result of the game asked for). A file
// GET.key=value.json answers, before GET.json, a request whose query holds key=value (a list's next
// page); so does POST.key=value.json for a JSON body whose field key is value or a list holding
// value (the questions of one passage, asked by questionIdList). A path or method without a seed
// file answers 404 (logged on stderr). The addresses of the services point here through xh-server.properties.
// A file METHOD.png is served as is, as an image (a book's cover), and so are METHOD.zip (a book's
// package) and METHOD.wav (a word's recording); "{server}" in a seed's reply stands for this stand-in's own address, so a seed can
// point at a file served here, "{body.field}" for that field of the JSON body sent (the id of the
// game submitted); "{now-7d}" (or "{now+2d}", "{now}") stands for that time, in epoch
// milliseconds, relative to the request, so that a window of time a seed opens stays open on a
// later day.
// A test may have a path answer otherwise for its own run (answer), before the seed files.
// A round against the robot has no live rival, so the PK socket stand-in records no result for it:
// its submit (POST /api/v1/pk/game/student/{uid}/game/result, robotPk true) is settled here as the
// socket stand-in settles a live game (more right answers win, as many draw) and kept as sent to
// /api/v1/pk/game/user/{uid}/game/result, from where the report reads it.
// A file METHOD.files takes a multipart upload (the file server's zip upload): each file part is
// kept and served back at /files/uploaded/<n>/<name>, and the reply lists their URLs in order.
// A seed whose whole reply is "{uploaded}" (the file server's upload) keeps them so too and answers
// one file's URL as plain text, several as that list.
package com.xh.standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {

    private final File seedDir;
    private final Map<String, List<String>> received = new LinkedHashMap<>();
    private final Map<String, String> answers = new LinkedHashMap<>();
    private final Map<String, byte[]> uploaded = new LinkedHashMap<>();
    private HttpServer server;

    public BackendServer() {
        this(new File(System.getProperty("xh.backend.seed", "stubs/backend")));
    }

    public BackendServer(File seedDir) {
        this.seedDir = seedDir;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The bodies the app sent with this method to this path (concrete, or with "_" segments); a GET's, its query. */
    public synchronized List<String> received(String method, String path) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : received.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            if (key[0].equals(method) && matches(path, key[1])) {
                out.addAll(e.getValue());
            }
        }
        return out;
    }

    /** Has method at path ("_" for any segment) answer with reply (null: as the seed files) until stopped, before the seed files. */
    public synchronized void answer(String method, String path, String reply) {
        if (reply == null) {
            answers.remove(method + " " + path);
        } else {
            answers.put(method + " " + path, reply);
        }
    }

    private synchronized String answered(String method, String path) {
        for (Map.Entry<String, String> e : answers.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            if (key[0].equals(method) && matches(key[1], path)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String timed(String reply) {
        Matcher m = Pattern.compile("\\{now(?:([+-]\\d+)d)?}").matcher(reply);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(out, String.valueOf(System.currentTimeMillis() + days * 86_400_000L));
        }
        return m.appendTail(out).toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        byte[] kept;
        synchronized (this) {
            kept = uploaded.get(path);
        }
        if (kept != null && "GET".equals(method)) {
            send(exchange, 200, "application/octet-stream", kept);
            return;
        }
        synchronized (this) {
            received.computeIfAbsent(method + " " + path, k -> new ArrayList<>())
                    .add("GET".equals(method) ? String.valueOf(exchange.getRequestURI().getRawQuery()) : body);
            String robot = robotResult(method, path, body);
            if (robot != null) {
                received.computeIfAbsent("POST " + path.replace("/game/student/", "/game/user/"), k -> new ArrayList<>()).add(robot);
            }
        }
        File dir = find(path);
        String reply = answered(method, path);
        if (reply == null && dir != null && new File(dir, method + ".files").isFile()) {
            reply = keep(exchange.getRequestHeaders().getFirst("Content-Type"), raw, false);
        }
        if (reply == null && dir != null) {
            File from = new File(dir, method + ".from");
            if (from.isFile()) {
                String[] source = new String(Files.readAllBytes(from.toPath()), StandardCharsets.UTF_8).trim().split(" ", 3);
                String[] want = source[1].split("/");
                String[] own = path.split("/");
                for (int i = 0; i < want.length && i < own.length; i++) {
                    if (want[i].equals("_")) {
                        want[i] = own[i];
                    }
                }
                List<String> sent = received(source[0], String.join("/", want));
                if (source.length > 2) {
                    String[] field = source[2].split("=", 2);
                    sent.removeIf(sentBody -> !bodyPairs(sentBody).contains(field[0] + "=" + queried(exchange, field[1])));
                }
                if (!sent.isEmpty()) {
                    reply = sent.get(sent.size() - 1);
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            List<String> pairs = new ArrayList<>(Arrays.asList(query == null ? new String[0] : query.split("&")));
            pairs.addAll(bodyPairs(body));
            for (String pair : pairs) {
                File byQuery = new File(dir, method + "." + pair + ".json");
                if (reply == null && byQuery.isFile()) {
                    reply = new String(Files.readAllBytes(byQuery.toPath()), StandardCharsets.UTF_8);
                }
            }
            File file = new File(dir, method + ".json");
            if (reply == null && file.isFile()) {
                reply = timed(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", getBaseUrl()));
                for (String pair : bodyPairs(body)) {
                    String[] field = pair.split("=", 2);
                    reply = reply.replace("{body." + field[0] + "}", field[1]);
                }
                if (reply.trim().equals("{uploaded}")) {
                    reply = keep(exchange.getRequestHeaders().getFirst("Content-Type"), raw, true);
                }
            }
            for (String type : new String[]{"png", "zip", "wav"}) {
                File asIs = new File(dir, method + "." + type);
                if (reply == null && asIs.isFile()) {
                    send(exchange, 200, type.equals("png") ? "image/png" : type.equals("zip") ? "application/zip" : "audio/wav", Files.readAllBytes(asIs.toPath()));
                    return;
                }
            }
        }
        if (reply == null) {
            System.err.println("backend stand-in: no seed for " + method + " " + path);
        }
        send(exchange, reply == null ? 404 : 200, reply == null ? "text/plain" : "application/json; charset=utf-8",
                (reply == null ? "no seed for " + method + " " + path : reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The result of a robot PK's submitted round, in the form the socket stand-in records a live game's; null for any other request. */
    private static String robotResult(String method, String path, String body) {
        if (!"POST".equals(method) || !matches("/api/v1/pk/game/student/_/game/result", path)) {
            return null;
        }
        JsonObject game;
        try {
            game = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        if (!game.has("robotPk") || !game.get("robotPk").getAsBoolean()) {
            return null;
        }
        // the robot's right answers: the numbers (from 1) of its questions the app drew as right
        List<Integer> robotRight = new ArrayList<>();
        for (JsonElement n : game.has("robotQuestionRightList") ? game.getAsJsonArray("robotQuestionRightList") : new JsonArray()) {
            robotRight.add(n.getAsInt());
        }
        JsonArray own = new JsonArray();
        JsonArray rival = new JsonArray();
        int right = 0;
        long time = 0;
        JsonArray questions = game.getAsJsonArray("questions");
        for (int i = 0; questions != null && i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            int answered = question.has("right") ? question.get("right").getAsInt() : 0;
            right += answered;
            time += question.has("timeConsuming") ? question.get("timeConsuming").getAsLong() : 0;
            JsonObject mine = new JsonObject();
            mine.addProperty("right", answered);
            own.add(mine);
            JsonObject robots = new JsonObject();
            robots.addProperty("right", robotRight.contains(i + 1) ? 1 : 0);
            rival.add(robots);
        }
        JsonObject result = new JsonObject();
        result.add("gameId", game.get("pkId"));
        result.add("studentId", game.get("studentId"));
        result.addProperty("result", right == robotRight.size() ? 0 : right > robotRight.size() ? 1 : 2);
        result.addProperty("rivalResult", right == robotRight.size() ? 0 : right > robotRight.size() ? 2 : 1);
        result.addProperty("rightCount", right);
        result.add("pkQuestionResultDtoList", own);
        result.add("rivalPkQuestionResultDtoList", rival);
        result.addProperty("timeConsuming", time);
        result.addProperty("rivalTimeConsuming", game.has("robotTimeConsuming") ? game.get("robotTimeConsuming").getAsLong() : 0);
        // the robot's title, as the app names the robot among the game's users (user id -1)
        for (JsonElement user : game.has("users") ? game.getAsJsonArray("users") : new JsonArray()) {
            if (user.getAsJsonObject().has("title") && user.getAsJsonObject().get("userId").getAsInt() == -1) {
                result.add("title", user.getAsJsonObject().get("title"));
            }
        }
        return result.toString();
    }

    /** The value of key in the request's query (decoded), or null. */
    private static String queried(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return null;
    }

    /** Keeps each file part of a multipart body and answers [{"url": where it is served back}, ...] in their order (plain: one file's URL alone). */
    private synchronized String keep(String contentType, byte[] raw, boolean plain) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        List<String> urls = new ArrayList<>();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                String at = "/files/uploaded/" + (uploaded.size() + 1) + "/" + name.group(1);
                uploaded.put(at, part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                urls.add(getBaseUrl() + at);
            }
        }
        return plain && urls.size() == 1 ? urls.get(0) : urls.stream().map(url -> "{\"url\":\"" + url + "\"}").collect(Collectors.joining(",", "[", "]"));
    }

    /** A JSON object body's fields as key=value, a list field once for each of its values. */
    private static List<String> bodyPairs(String body) {
        List<String> pairs = new ArrayList<>();
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            return pairs;
        }
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                Iterable<JsonElement> values = field.getValue().isJsonArray() ? field.getValue().getAsJsonArray()
                        : Collections.singletonList(field.getValue());
                for (JsonElement value : values) {
                    if (value.isJsonPrimitive()) {
                        pairs.add(field.getKey() + "=" + value.getAsString());
                    }
                }
            }
        }
        return pairs;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The seed folder of a path: each segment by its own name, else by "_"; where the named
     * folder leads nowhere, the "_" folder is tried (a user's own folder holds only what differs).
     */
    private File find(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return find(seedDir, segments, 0);
    }

    private static File find(File dir, List<String> segments, int index) {
        if (!dir.isDirectory()) {
            return null;
        }
        if (index == segments.size()) {
            return dir;
        }
        File found = find(new File(dir, segments.get(index)), segments, index + 1);
        return found != null ? found : find(new File(dir, "_"), segments, index + 1);
    }

    private static boolean matches(String pattern, String path) {
        String[] p = pattern.split("/");
        String[] s = path.split("/");
        if (p.length != s.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals("_") && !p[i].equals(s[i])) {
                return false;
            }
        }
        return true;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on the port of xh-server.properties' default address (8080) until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("backend stand-in at " + new BackendServer().start(port));
    }
}
