/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine's
 * loopback that answers the app's api interfaces (DistrictPageApi, InfoApi, QueryApi) from its
 * own data file, stubs/server/data.json, computing each answer from the request, and serves the
 * placeholder images in stubs/server/images. Start it with: mvn -q compile exec:java
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class StubServer {

    /** The port of the app's RetrofitClient.BASE_URL. */
    public static final int PORT = 18089;
    public static final Path DIR = Paths.get("stubs", "server");
    private static final int DEFAULT_LIMIT = 5;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;

    private StubServer(int port, Path dir) throws IOException {
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/district", exchange -> answer(exchange, () -> district(params(exchange))));
        http.createContext("/schools", exchange -> answer(exchange, () -> schools(params(exchange))));
        http.createContext("/query", exchange -> answer(exchange, () -> query(params(exchange))));
        http.createContext("/images/", exchange -> {
            Path file = dir.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        http.start();
    }

    public static StubServer start(int port, Path dir) throws IOException {
        return new StubServer(port, dir);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, args.length > 1 ? Paths.get(args[1]) : DIR);
        System.out.println("stand-in server on http://localhost:" + port + "/");
    }

    /** An error answer: its HTTP status, and the code and message the app shows. */
    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An area of one part of the data file: "areas" for the pages, "search" for the search. */
    private JsonObject area(String part, String id) {
        JsonObject area = data.getAsJsonObject(part).getAsJsonObject(id);
        if (area == null) {
            throw new Failure(404, "没有这个区域: " + id);
        }
        return area;
    }

    /** The area's page under the name of the parameter that chose it. */
    private JsonObject district(Map<String, String> params) {
        JsonObject page = area("areas", params.getOrDefault("district_type", "")).deepCopy();
        JsonObject districts = (JsonObject) page.remove("districts");
        if (districts != null) {
            JsonArray names = new JsonArray();
            districts.keySet().forEach(names::add);
            page.add("xuequ_list", names);
        }
        JsonObject answer = new JsonObject();
        answer.add("district_type", page);
        return answer;
    }

    /** A school district's primary and middle schools, one page from the page token on. */
    private JsonObject schools(Map<String, String> params) {
        String name = params.getOrDefault("district_id", "");
        JsonObject districts = area("areas", params.getOrDefault("district_type", "")).getAsJsonObject("districts");
        JsonObject district = districts == null ? null : districts.getAsJsonObject(name);
        if (district == null) {
            throw new Failure(404, "没有这个学区: " + name);
        }
        int limit = number(params.get("limit"), DEFAULT_LIMIT);
        int from = number(params.get("page_token"), 0);
        JsonArray info = new JsonArray();
        boolean more = false;
        for (String level : new String[]{"primary", "middle"}) {
            JsonArray all = district.getAsJsonArray(level);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                page.add(all.get(i));
            }
            more |= all.size() > from + limit;
            JsonObject list = new JsonObject();
            list.add("title", data.getAsJsonObject("titles").get(level));
            list.add("list", page);
            info.add(list);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", params.get("district_type"));
        answer.addProperty("name", name);
        answer.addProperty("next", more ? String.valueOf(from + limit) : "");
        answer.add("info", info);
        return answer;
    }

    private JsonObject query(Map<String, String> params) {
        String action = params.getOrDefault("action", "");
        String keyword = params.getOrDefault("keyword", "");
        JsonObject answer = new JsonObject();
        if (action.equals("search")) {
            // [before, after]: the schools and the buildings whose names hold the keyword
            JsonArray result = new JsonArray();
            for (String when : new String[]{"before", "after"}) {
                Map<String, String> found = new LinkedHashMap<>();
                for (String id : data.getAsJsonObject("search").keySet()) {
                    JsonObject served = area("search", id).getAsJsonObject(when);
                    for (String school : served.keySet()) {
                        if (school.contains(keyword)) {
                            found.put(school, "school");
                        }
                        for (JsonElement building : served.getAsJsonArray(school)) {
                            if (building.getAsString().contains(keyword)) {
                                found.putIfAbsent(building.getAsString(), "building");
                            }
                        }
                    }
                }
                JsonArray list = new JsonArray();
                found.forEach((name, type) -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type);
                    item.addProperty("name", name);
                    item.addProperty("icon", "/images/icon_" + type + ".png");
                    list.add(item);
                });
                result.add(list);
            }
            answer.add("result", result);
        } else if (action.equals("detail")) {
            // the filter picks the assignment before the change, else the one after it
            JsonObject served = area("search", params.getOrDefault("district_id", ""))
                    .getAsJsonObject("on".equals(params.get("filter")) ? "before" : "after");
            JsonArray buildings = new JsonArray();
            JsonArray schools = new JsonArray();
            String type = params.getOrDefault("type", "");
            if (type.equals("school")) {
                if (served.has(keyword)) {
                    schools.add(keyword);
                    buildings = served.getAsJsonArray(keyword);
                }
            } else if (type.equals("building")) {
                buildings.add(keyword);
                for (String school : served.keySet()) {
                    if (served.getAsJsonArray(school).contains(new JsonPrimitive(keyword))) {
                        schools.add(school);
                    }
                }
            } else {
                throw new Failure(400, "未知的类型: " + type);
            }
            answer.add("buildings", buildings);
            answer.add("schools", schools);
        } else {
            throw new Failure(400, "未知的操作: " + action);
        }
        return answer;
    }

    private static int number(String value, int fallback) {
        try {
            int number = Integer.parseInt(value);
            return number >= 0 ? number : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Sends the answer, or the error answer {code, message}; images get this server's address. */
    private static void answer(HttpExchange exchange, Supplier<JsonObject> compute) throws IOException {
        JsonObject body;
        int status = 200;
        try {
            body = compute.get();
            absolute(body, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } catch (Failure failure) {
            status = failure.status;
            body = new JsonObject();
            body.addProperty("code", String.valueOf(status));
            body.addProperty("message", failure.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void absolute(JsonElement element, String origin) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> absolute(item, origin));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                boolean image = entry.getKey().equals("image") || entry.getKey().equals("icon");
                if (image && value.getAsString().startsWith("/")) {
                    entry.setValue(new JsonPrimitive(origin + value.getAsString()));
                } else {
                    absolute(value, origin);
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
