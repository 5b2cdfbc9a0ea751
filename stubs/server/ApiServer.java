// Stand-in for the app's API server, which can't be had: JDK only, kept in memory.
// Start: java stubs/server/ApiServer.java [port] [sessions.csv]   (port 7000 unless given)
// POST createUser (device_id, token, device_type) registers a device, or finds it again.
// POST getReport (user_id, number) answers the sessions that the CSV file holds for that number,
// one a line: number,online_created,offline_created.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static final String FAILURE = "{\"status\":0}";
    private static final Map<String, String> users = new HashMap<>();   // device_id -> user JSON
    private static final List<String[]> sessions = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = 7000;
        for (String arg : args) {
            if (arg.matches("\\d+")) {
                port = Integer.parseInt(arg);
            } else {
                for (String line : Files.readAllLines(Paths.get(arg))) {
                    String[] session = line.split(",");
                    if (session.length == 3) {
                        sessions.add(session);
                    }
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/createUser", exchange -> answer(exchange, createUser(form(exchange))));
        server.createContext("/getReport", exchange -> answer(exchange, getReport(form(exchange))));
        server.start();
        System.out.println("API server stand-in on http://127.0.0.1:" + port + "/ with " + sessions.size() + " sessions");
    }

    private static synchronized String createUser(Map<String, String> form) {
        String deviceId = form.get("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return FAILURE;
        }
        String user = users.get(deviceId);
        if (user == null) {
            // A new user has no plan: plan "0", and the plan ends where it starts.
            String start = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            user = String.format("{\"id\":\"%d\",\"start\":\"%s\",\"end\":\"%s\",\"plan_id\":\"0\"}", users.size() + 1, start, start);
            users.put(deviceId, user);
        }
        return "{\"status\":1,\"result\":[" + user + "]}";
    }

    private static String getReport(Map<String, String> form) {
        String userId = form.get("user_id");
        String number = form.get("number");
        if (userId == null || userId.isEmpty() || number == null || number.isEmpty()) {
            return FAILURE;
        }
        List<String> found = new ArrayList<>();
        for (String[] session : sessions) {
            // Numbers match on their digits, so "+1 555-0100" finds 15550100.
            if (session[0].replaceAll("\\D", "").equals(number.replaceAll("\\D", ""))) {
                found.add(String.format("{\"online_created\":\"%s\",\"offline_created\":\"%s\"}", session[1], session[2]));
            }
        }
        return "{\"status\":1,\"result\":[" + String.join(",", found) + "]}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
