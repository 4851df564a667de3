// Stand-in for the shop's API (API_ADDRESS, ApiService) and the geocoder (API_YANDEX, YandexService) on 127.0.0.1.
// Data: /stubs/backend.json and /stubs/places.json on the class path. State (users, tokens, orders) lives in memory.
// Registration prints the SMS code to stdout ("SMS to <phone>: <code>"); lastCode(phone) returns it to tests.
// Data calls need HTTP Basic auth "phone:password" of a user whose password was set (else 403).
// POST /stub/deliver?order_id=N marks an order delivered: it moves from the "new" to the "old" order history.
// GET /stub/image.png serves a small PNG (an image address for pushes).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** One HTTP server answering both base addresses of the app. */
public class BackendStub {
    private static final ZoneId ZONE = ZoneId.of("Asia/Tashkent");
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data = load("backend.json");
    private final JsonArray places = load("places.json").getAsJsonArray("places");
    private final Map<String, User> users = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static class User {
        long id;
        String phone, password, token, code;
        boolean verified;
    }

    private static class Order {
        long id, userId;
        int code, commented;
        String created, comment;
        boolean delivered;
        double total, delivery;
        JsonObject manufacturer, request;
        JsonArray lines = new JsonArray();
    }

    private static class Refusal extends Exception {
        Refusal(String message) { super(message); }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendStub start() {
        try {
            return new BackendStub(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.code;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stub on " + stub.baseUrl());
    }

    private JsonObject load(String name) {
        try (Reader reader = new InputStreamReader(BackendStub.class.getResourceAsStream("/stubs/" + name), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.equals("stub/image.png")) {
            image(exchange);
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object result;
        try {
            JsonObject body = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
            if (path.equals("1.x/")) result = geocode(query.get("geocode"));
            else if (path.equals("v1.0/register")) result = register(body);
            else if (path.equals("v1.0/check/code")) result = checkCode(body);
            else if (path.equals("v1.0/set/password")) result = setPassword(body);
            else if (path.equals("stub/deliver")) result = ok(deliver(Long.parseLong(query.get("order_id"))));
            else {
                User user = authorize(exchange.getRequestHeaders().getFirst("Authorization"));
                if (user == null) status = 403;
                result = user == null ? error("Доступ запрещён") : data(path, query, body, user);
            }
        } catch (Refusal e) {
            result = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            result = error("Bad request: " + e);
        }
        if (result == null) status = 404;
        byte[] bytes = gson.toJson(result == null ? error("Not found") : result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small one-colour PNG, for pushes that carry an image address. */
    private static void image(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private Object data(String path, Map<String, String> query, JsonObject body, User user) throws Refusal {
        switch (path) {
            case "v2.0/get/group":
                return ok(group(Long.parseLong(query.get("group_id")), Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng"))));
            case "v2.0/get/manufacturer":
                return ok(item(manufacturer(Long.parseLong(query.get("man_id")))));
            case "v2.0/get/products":
                return ok(catalogue(manufacturer(Long.parseLong(query.get("man_id")))));
            case "v1.0/get/products":
                return ok(products(manufacturer(body.get("manufacturer_id").getAsLong()), body.get("category_id").getAsLong()));
            case "v1.0/get/product":
                return ok(product(manufacturer(body.get("manufacturer_id").getAsLong()), body.get("product_id").getAsString()));
            case "v1.0/get/payments":
                return ok(payments(manufacturer(body.get("manufacturer_id").getAsLong())));
            case "v1.0/make/order":
                return ok(makeOrder(user, body));
            case "v1.0/get/orderHistory":
                return ok(history(user, body.get("order_type").getAsString()));
            case "v2.0/get/order_by_id":
                return ok(detail(order(user, Long.parseLong(query.get("order_id")))));
            case "v2.0/create/order_comment":
                return ok(comment(order(user, body.get("order_id").getAsLong()), body.get("text").getAsString()));
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> response = new HashMap<>();
        response.put("success", true);
        response.put("data", data);
        return response;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> response = new HashMap<>();
        response.put("success", false);
        response.put("error", message);
        return response;
    }

    // Registration

    private Object register(JsonObject body) throws Refusal {
        String phone = body.get("phone").getAsString();
        if (!phone.matches("998\\d{9}")) throw new Refusal("Неверный номер телефона");
        User user = users.computeIfAbsent(phone, p -> new User());
        user.phone = phone;
        user.token = UUID.randomUUID().toString();
        user.code = String.valueOf(1000 + random.nextInt(9000));
        user.verified = false;
        System.out.println("SMS to " + phone + ": " + user.code);
        return ok(Map.of("token", user.token));
    }

    private Object checkCode(JsonObject body) throws Refusal {
        User user = users.get(body.get("phone").getAsString());
        if (user == null || user.verified || !body.get("token").getAsString().equals(user.token)
                || !String.valueOf(body.get("code").getAsInt()).equals(user.code)) throw new Refusal("Неверный код");
        user.token = UUID.randomUUID().toString();
        user.verified = true;
        return ok(Map.of("new_token", user.token));
    }

    private Object setPassword(JsonObject body) throws Refusal {
        String token = body.get("token").getAsString();
        User user = users.values().stream().filter(u -> u.verified && token.equals(u.token)).findFirst()
                .orElseThrow(() -> new Refusal("Сессия истекла, войдите заново"));
        user.password = body.get("password").getAsString();
        if (user.id == 0) user.id = users.values().stream().mapToLong(u -> u.id).max().orElse(0) + 1;
        Map<String, Object> result = new HashMap<>();
        result.put("phone", user.phone);
        result.put("password", user.password);
        result.put("user_id", user.id);
        return ok(result);
    }

    private User authorize(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        User user = users.get(credentials[0]);
        return user != null && user.password != null && credentials.length == 2 && user.password.equals(credentials[1]) ? user : null;
    }

    // Catalogue

    private JsonObject manufacturer(long id) throws Refusal {
        for (JsonElement m : data.getAsJsonArray("manufacturers"))
            if (m.getAsJsonObject().get("manufacturer_id").getAsLong() == id) return m.getAsJsonObject();
        throw new Refusal("Ресторан не найден");
    }

    private static boolean isOpen(String start, String finish) {
        LocalTime from = LocalTime.parse(start), to = LocalTime.parse(finish), now = LocalTime.now(ZONE);
        if (from.equals(to)) return true;
        return from.isBefore(to) ? !now.isBefore(from) && now.isBefore(to) : !now.isBefore(from) || now.isBefore(to);
    }

    private static boolean closed(JsonObject m) {
        return m.get("closed").getAsInt() == 1 || !isOpen(m.get("work_start").getAsString(), m.get("work_finish").getAsString());
    }

    /** The restaurant as ManufacturerItem: its own fields with "closed" computed for now. */
    private static JsonObject item(JsonObject m) {
        JsonObject item = m.deepCopy();
        for (String key : new String[]{"group_id", "radius_km", "payments", "categories"}) item.remove(key);
        item.addProperty("closed", closed(m) ? 1 : 0);
        item.addProperty("available", !closed(m));
        item.addProperty("status", 1);
        return item;
    }

    /** Restaurants of the group whose delivery radius covers the point. */
    private List<JsonObject> group(long groupId, double lat, double lng) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("manufacturers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("group_id").getAsLong() == groupId && m.get("radius_km").getAsDouble() >= distanceKm(lat, lng, m.get("lat").getAsDouble(), m.get("lon").getAsDouble()))
                result.add(item(m));
        }
        return result;
    }

    private static double minPrice(JsonObject product) {
        double min = Double.MAX_VALUE;
        for (JsonElement o : product.getAsJsonArray("options")) min = Math.min(min, o.getAsJsonObject().get("price").getAsDouble());
        return min;
    }

    private static List<Map<String, Object>> catalogue(JsonObject m) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement c : m.getAsJsonArray("categories")) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> row = new HashMap<>();
                for (String key : new String[]{"id", "_id", "name", "image"}) row.put(key, p.get(key).getAsString());
                row.put("active", p.get("active").getAsInt());
                row.put("price", minPrice(p));
                products.add(row);
            }
            result.add(Map.of("name", c.getAsJsonObject().get("name").getAsString(), "products", products));
        }
        return result;
    }

    /** A product as Product: numeric id, lowest option price, options. */
    private static JsonObject full(JsonObject p) {
        JsonObject product = new JsonObject();
        product.addProperty("id", p.get("id").getAsLong());
        for (String key : new String[]{"name", "description", "image"}) product.add(key, p.get(key));
        product.addProperty("price", minPrice(p));
        product.add("options", p.get("options"));
        return product;
    }

    private static List<JsonObject> products(JsonObject m, long categoryId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement c : m.getAsJsonArray("categories"))
            if (c.getAsJsonObject().get("id").getAsLong() == categoryId)
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) result.add(full(p.getAsJsonObject()));
        return result;
    }

    private static JsonObject findProduct(JsonObject m, String key, String value) throws Refusal {
        for (JsonElement c : m.getAsJsonArray("categories"))
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                if (key.equals("id") && p.getAsJsonObject().get("id").getAsString().equals(value)) return p.getAsJsonObject();
                if (key.equals("product_id")) for (JsonElement o : p.getAsJsonObject().getAsJsonArray("options"))
                    if (o.getAsJsonObject().get(key).getAsString().equals(value)) return p.getAsJsonObject();
            }
        throw new Refusal("Товар не найден");
    }

    private static JsonObject product(JsonObject m, String id) throws Refusal {
        return full(findProduct(m, "id", id));
    }

    private JsonArray payments(JsonObject m) {
        JsonArray result = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("payments"))
            for (JsonElement p : data.getAsJsonArray("payments"))
                if (p.getAsJsonObject().get("id").equals(id)) result.add(p);
        return result;
    }

    // Orders

    private Object makeOrder(User user, JsonObject body) throws Refusal {
        JsonObject m = manufacturer(body.get("manufacturer_id").getAsLong());
        if (closed(m)) throw new Refusal(m.get("closedVal").getAsString());
        if (!m.getAsJsonArray("payments").contains(body.get("payment_id"))) throw new Refusal("Выберите способ оплаты");
        JsonArray items = body.getAsJsonArray("products");
        if (items == null || items.size() == 0) throw new Refusal("Корзина пуста");
        Order order = new Order();
        for (JsonElement e : items) {
            String optionId = e.getAsJsonObject().get("id").getAsString();
            JsonObject product = findProduct(m, "product_id", optionId);
            if (product.get("active").getAsInt() == 0) throw new Refusal("Товар недоступен: " + product.get("name").getAsString());
            for (JsonElement o : product.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                if (!option.get("product_id").getAsString().equals(optionId)) continue;
                JsonObject line = new JsonObject();
                int quantity = e.getAsJsonObject().get("count").getAsInt();
                line.addProperty("id", order.lines.size() + 1);
                line.addProperty("name", product.get("name").getAsString() + " (" + option.get("name").getAsString() + ")");
                line.addProperty("price", option.get("price").getAsDouble());
                line.addProperty("price_without_discount", option.get("price").getAsDouble());
                line.addProperty("quantity", quantity);
                line.addProperty("old_quantity", quantity);
                line.addProperty("product_id", option.get("product_id").getAsInt());
                line.addProperty("parent_product", product.get("id").getAsInt());
                line.addProperty("comment", e.getAsJsonObject().has("comment") ? e.getAsJsonObject().get("comment").getAsString() : "");
                order.lines.add(line);
                order.total += option.get("price").getAsDouble() * quantity;
            }
        }
        boolean discount = m.get("is_discount").getAsBoolean() && order.total >= m.get("limit_total_price").getAsDouble();
        order.delivery = body.get("pickup").getAsInt() == 1 ? 0 : m.get(discount ? "price" : "original_price").getAsDouble();
        order.id = orders.size() + 1;
        order.code = 10000 + (int) order.id;
        order.userId = user.id;
        order.manufacturer = m;
        order.request = body;
        order.created = LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"));
        for (JsonElement line : order.lines) line.getAsJsonObject().addProperty("order_id", order.id);
        orders.add(order);
        return Map.of("order_id", order.id);
    }

    private List<Map<String, Object>> history(User user, String type) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId != user.id || o.delivered != type.equals("old")) continue;
            Map<String, Object> row = new HashMap<>();
            row.put("order_id", o.id);
            row.put("code", o.code);
            row.put("created", o.created);
            row.put("delivery_price", o.delivery);
            row.put("total_price", o.total);
            row.put("price_without_discount", o.total);
            row.put("manufacturer_id", o.manufacturer.get("manufacturer_id").getAsInt());
            row.put("manufacturer_name", o.manufacturer.get("name").getAsString());
            row.put("manufacturer_image", o.manufacturer.get("mainImage").getAsString());
            row.put("manufacturer_tracking_active", 0);
            row.put("status", o.delivered ? "Доставлен" : "Принят");
            row.put("status_id", o.delivered ? 4 : 1);
            row.put("tracking_id", 0);
            row.put("trackingName", "");
            result.add(0, row);
        }
        return result;
    }

    private Order order(User user, long id) throws Refusal {
        for (Order o : orders) if (o.id == id && o.userId == user.id) return o;
        throw new Refusal("Заказ не найден");
    }

    private static Map<String, Object> detail(Order o) {
        Map<String, Object> result = new HashMap<>();
        result.put("id", o.id);
        result.put("order_code", o.code);
        result.put("commented", o.commented);
        result.put("delivery_price", o.delivery);
        result.put("total_price", o.total);
        result.put("options", o.lines);
        return result;
    }

    private static Object comment(Order o, String text) throws Refusal {
        if (!o.delivered) throw new Refusal("Отзыв можно оставить после доставки");
        o.comment = text;
        o.commented = 1;
        return null;
    }

    private Object deliver(long id) throws Refusal {
        for (Order o : orders) if (o.id == id) { o.delivered = true; return Map.of("order_id", id); }
        throw new Refusal("Заказ не найден");
    }

    // Geocoder

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private Object geocode(String text) {
        List<JsonObject> found = new ArrayList<>();
        String[] point = text.trim().split("\\s*,\\s*");
        if (point.length == 2 && point[0].matches("-?\\d+(\\.\\d+)?") && point[1].matches("-?\\d+(\\.\\d+)?")) {
            // For coordinates, this keeps at most one place: the nearest one within 3 km, with a
            // tie going to the later place. The Yandex geocoder instead answers a point with a
            // list of objects, up to ten by default.
            double lon = Double.parseDouble(point[0]), lat = Double.parseDouble(point[1]), best = 3;
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                double d = distanceKm(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
                if (d <= best) { best = d; found.clear(); found.add(p); }
            }
        } else for (JsonElement e : places)
            if (e.getAsJsonObject().get("text").getAsString().toLowerCase().contains(text.trim().toLowerCase())) found.add(e.getAsJsonObject());
        List<Object> members = new ArrayList<>();
        for (JsonObject p : found) members.add(Map.of("GeoObject", Map.of(
                "name", p.get("name").getAsString(),
                "metaDataProperty", Map.of("GeocoderMetaData", Map.of("text", p.get("text").getAsString())),
                "Point", Map.of("pos", p.get("lon").getAsString() + " " + p.get("lat").getAsString()))));
        // The answer is always JSON whatever the format parameter says, while the Yandex geocoder
        // answers in XML unless format=json is asked for.
        return Map.of("response", Map.of("GeoObjectCollection", Map.of("featureMember", members)));
    }
}
