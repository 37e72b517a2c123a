package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiClient;

/**
 * Stands in for the house app's HTTP API server (there is none here): JDK HttpServer on
 * 127.0.0.1 answering the calls of unnamed.ApiService from the data set in stubs/standin/data,
 * and serving the images, the APK and the web pages the answers name.
 */
public final class HouseServer {

    /**
     * One API call: answers from the request's parameters (query and form).
     */
    private interface Route {
        JsonObject answer(Map<String, String> p);
    }

    private static final Pattern ARTICLE = Pattern.compile("/article/([a-z]+)/(\\d+)\\.html");
    private static final Pattern HOUSE_PAGE = Pattern.compile("/house/(\\d+)/(\\d+)\\.html");
    private static final Pattern FILE = Pattern.compile("/files/([a-z0-9_]+\\.png)");

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer sServer;
    private static HouseData sData;

    private HouseServer() {
    }

    private static void routes(HouseData d) {
        ROUTES.put("/app/splash", p -> d.splash());
        ROUTES.put("/app/version", p -> d.version());
        ROUTES.put("/city/list", p -> d.cities());
        ROUTES.put("/home/headline", p -> d.headlines(p.get("site")));
        ROUTES.put("/home/menu", p -> d.menu());
        ROUTES.put("/news/category", p -> d.newsCategories(p.get("site")));
        ROUTES.put("/news/list", p -> d.newsList(p.get("site"), p.get("catid"), p.get("keyword"), HouseData.intParam(p.get("page"))));
        ROUTES.put("/house/filter", p -> d.filterConditions(HouseData.intParam(p.get("type")), p.get("site")));
        ROUTES.put("/house/new", p -> d.houses(114, p));
        ROUTES.put("/house/resold", p -> d.houses(116, p));
        ROUTES.put("/house/rent", p -> d.houses(117, p));
        ROUTES.put("/search/think", p -> d.searchThink(p.get("site"), p.get("keyword"), HouseData.intParam(p.get("modelid"))));
        ROUTES.put("/map/list", p -> d.mapHouses(p.get("site")));
        ROUTES.put("/map/detail", p -> d.mapDetail(p.get("id")));
        ROUTES.put("/house/new/detail", p -> d.newHouseDetails(p.get("id")));
        ROUTES.put("/house/resold/detail", p -> d.resoldDetails(116, p.get("id")));
        ROUTES.put("/house/rent/detail", p -> d.resoldDetails(117, p.get("id")));
        ROUTES.put("/comment/list", p -> d.comments(HouseData.intParam(p.get("modelid")), p.get("id"), p.get("uid")));
        ROUTES.put("/comment/commit", p -> d.commitComment(p.get("uid"), HouseData.intParam(p.get("type")), p.get("id"),
                p.get("replyto"), p.get("content")));
        ROUTES.put("/comment/praise", p -> d.praise(p.get("uid"), p.get("id")));
        ROUTES.put("/attention/state", p -> d.attentionState(p.get("uid"), p.get("id")));
        ROUTES.put("/attention/toggle", p -> d.toggleAttention(p.get("uid"), p.get("id")));
        ROUTES.put("/attention/list", p -> d.attentionList(p.get("uid"), HouseData.intParam(p.get("page"))));
        ROUTES.put("/share/info", p -> d.share(HouseData.intParam(p.get("type")), p.get("id")));
        ROUTES.put("/user/authcode", p -> d.sendAuthCode(p.get("mobile")));
        ROUTES.put("/user/login", p -> d.login(p.get("mobile"), p.get("code"), p.get("city")));
        ROUTES.put("/user/bind", p -> d.bind(p.get("uid"), p.get("mobile"), p.get("code")));
        ROUTES.put("/user/logout", p -> d.logout(p.get("uid")));
    }

    /**
     * Starts the server once on 127.0.0.1 at the port of ApiClient's base URL, or on a free port
     * when that one is taken, and points ApiClient at it.
     */
    public static synchronized void start() {
        if (sServer != null) {
            return;
        }
        try (InputStream in = HouseServer.class.getResourceAsStream("/standin/data/house-data.json")) {
            sData = new HouseData(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(loopback, URI.create(ApiClient.BASE_URL).getPort()), 0);
            } catch (BindException e) {
                server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            }
            routes(sData);
            server.createContext("/", HouseServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "house-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            sData.setBaseUrl(baseUrl);
            ApiClient.setBaseUrl(baseUrl);
            sServer = server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    /**
     * The auth code last issued for a mobile number (what the user reads in the SMS), or null.
     */
    public static synchronized String lastAuthCode(String mobile) {
        return sData == null ? null : sData.authCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("house stand-in server on " + ApiClient.getBaseUrl());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Route route = ROUTES.get(path);
            Matcher file = FILE.matcher(path);
            Matcher article = ARTICLE.matcher(path);
            Matcher housePage = HOUSE_PAGE.matcher(path);
            if (route != null) {
                Map<String, String> params = params(exchange);
                JsonObject reply;
                synchronized (HouseServer.class) {
                    try {
                        reply = route.answer(params);
                    } catch (HouseData.ApiError e) {
                        reply = new JsonObject();
                        reply.addProperty("status", 0);
                        reply.addProperty("msg", e.getMessage());
                    }
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (file.matches()) {
                byte[] png = file(file.group(1));
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            } else if (path.equals("/map/static")) {
                Map<String, String> params = params(exchange);
                boolean point = params.containsKey("lng") && params.containsKey("lat")
                        && params.get("lng").matches("-?[\\d.]+") && params.get("lat").matches("-?[\\d.]+");
                send(exchange, point ? 200 : 400, "image/png", point ? file("map.png") : new byte[0]);
            } else if (path.equals("/app/apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
            } else if (article.matches()) {
                page(exchange, () -> Pages.article(sData, article.group(1), article.group(2)));
            } else if (housePage.matches()) {
                page(exchange, () -> Pages.house(sData, HouseData.intParam(housePage.group(1)), housePage.group(2)));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private interface PageSource {
        String html();
    }

    private static void page(HttpExchange exchange, PageSource source) throws IOException {
        String html;
        int code = 200;
        synchronized (HouseServer.class) {
            try {
                html = source.html();
            } catch (HouseData.ApiError e) {
                html = "<html><body><p>" + e.getMessage() + "</p></body></html>";
                code = 404;
            }
        }
        send(exchange, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * The APK of the latest version: stand-in bytes of the size the data set gives.
     */
    private static byte[] apk() {
        byte[] apk = new byte[HouseData.intParam(sData.app("apkSize"))];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        apk[0] = 'P';
        apk[1] = 'K';
        return apk;
    }

    private static byte[] file(String name) throws IOException {
        try (InputStream in = HouseServer.class.getResourceAsStream("/standin/data/files/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> params) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            params.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
    }
}
