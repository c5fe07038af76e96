package com.oblatix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stands in for the vendor's cloud server, which can't be had here. A plain HTTP server on a
 * loopback port that keeps the account's devices, cameras, detectors and settings in memory,
 * seeded from stubs/cloud-data.json, answers the app's requests from that state and changes it
 * on writes.
 *
 * Every answer is JSON with "resultCode" (0: success) and "resultDes", plus the handler's fields.
 * A request without the account's session (header or parameter "sessionId") gets 99997.
 *
 * To add requests: write a class with a static register(CloudServer) that calls
 * route(method, pattern, handler) for each request, and add it to AREAS below (one line).
 * A pattern's "{name}" segments are read with Request.param("name"), like query and form values.
 */
public class CloudServer {

    /** The route areas: one line each. */
    static final List<Consumer<CloudServer>> AREAS = Arrays.asList(
            DeviceRoutes::register,
            DeviceConfigRoutes::register,
            SocketRoutes::register,
            PlaybackRoutes::register,
            CloudPageRoutes::register,
            CarrierRoutes::register,
            DefenceRoutes::register,
            RealPlayRoutes::register,
            DoorCallRoutes::register,
            ChimeRoutes::register,
            WhistleDetectionRoutes::register,
            CallRecordRoutes::register,
            DeviceSettingRoutes::register,
            RelationRoutes::register);

    public static final int UNKNOWN_SESSION = 99997;
    public static final int PARAM_ERROR = 10001;
    public static final int NOT_FOUND = 10404;
    public static final int DEVICE_NOT_EXIST = 20002;

    /** An answer with this member is sent as that HTML page instead of JSON. */
    public static final String PAGE = "page";

    public static final String DEFAULT_DATA = "stubs/cloud-data.json";

    /** Answers one request from the state; throws ApiError for an error answer. */
    public interface Handler {
        JsonObject handle(Request request) throws ApiError;
    }

    /** An error answer with the server's code. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String des) {
            super(des);
            this.code = code;
        }
    }

    /** A request: its method, path, and its path, query and form values by name. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) throws ApiError {
            String value = params.get(name);
            if (value == null) {
                throw new ApiError(PARAM_ERROR, "missing parameter " + name);
            }
            return value;
        }

        public int intParam(String name) throws ApiError {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                throw new ApiError(PARAM_ERROR, "bad parameter " + name);
            }
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Request request, String[] parts) {
            if (!method.equals(request.method) || parts.length != segments.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    found.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            request.params.putAll(found);
            return true;
        }
    }

    public final Gson gson = new Gson();
    /** The whole state: "session", "devices", "cameras", ... as in the data file. */
    public final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public CloudServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            state = gson.fromJson(reader, JsonObject.class);
        }
        for (Consumer<CloudServer> area : AREAS) {
            area.accept(this);
        }
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts on the loopback port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext(FILES, this::serveFile);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String session() {
        return state.get("session").getAsString();
    }

    // ---- helpers for handlers ----

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The device with the serial, or DEVICE_NOT_EXIST. */
    public JsonObject device(String serial) throws ApiError {
        for (JsonElement device : list("devices")) {
            if (serial.equals(device.getAsJsonObject().get("deviceSerial").getAsString())) {
                return device.getAsJsonObject();
            }
        }
        throw new ApiError(DEVICE_NOT_EXIST, "device not exist");
    }

    /** The object member of a parent, made empty first if missing. */
    public static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** The array member of a parent, made empty first if missing. */
    public static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonArray()) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    public static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 0);
        answer.addProperty("resultDes", "ok");
        return answer;
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), request.params);
        }
        JsonObject answer;
        try {
            String session = exchange.getRequestHeaders().getFirst("sessionId");
            if (session == null) {
                session = request.params.get("sessionId");
            }
            if (!session().equals(session)) {
                throw new ApiError(UNKNOWN_SESSION, "session invalid");
            }
            try {
                answer = dispatch(request);
            } catch (RuntimeException e) {
                throw new ApiError(PARAM_ERROR, "bad request: " + e.getMessage());
            }
        } catch (ApiError e) {
            answer = new JsonObject();
            answer.addProperty("resultCode", e.code);
            answer.addProperty("resultDes", e.getMessage());
        }
        boolean page = answer.has(PAGE);
        byte[] body = (page ? answer.get(PAGE).getAsString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject dispatch(Request request) throws ApiError {
        String[] parts = request.path.split("/");
        for (Route route : routes) {
            if (route.matches(request, parts)) {
                return route.handler.handle(request);
            }
        }
        throw new ApiError(NOT_FOUND, "no such request " + request.method + " " + request.path);
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The download host's files (device guides), under stubs/device-image; no session needed. */
    static final String FILES = "/device/image/";

    private void serveFile(HttpExchange exchange) throws IOException {
        Path root = Paths.get("stubs/device-image").toAbsolutePath();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(FILES.length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in: CloudServer PORT [DATA_FILE]. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        CloudServer cloud = new CloudServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        int bound = cloud.start(port);
        System.out.println("stand-in cloud on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + bound
                + " session " + cloud.session());
    }
}
