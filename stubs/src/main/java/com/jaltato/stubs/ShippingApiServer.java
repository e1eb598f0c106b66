// Stand-in for the shipping company's REST server, which can't be had here. A small in-memory
// server (the JDK's HttpServer and Gson) seeded from stubs/seed.json. It serves only the endpoints
// the app's jobs call, at JaltaToApi's paths, and computes every answer from its state and the
// request: cost from its price table, fees from the COD value, dashboard counts from the stored
// packages, tracking by stored barcode, uploads kept and listed.
// Start: java ... com.jaltato.stubs.ShippingApiServer [port]   (see README)
package com.jaltato.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShippingApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String> NOT_YET_DELIVERED =
            List.of("PENDING", "BEING_PROCESSED", "IN_PROGRESS", "IN_CAR", "POSTPONED");
    private static final List<String> COLLECTED = List.of("DELIVERED", "PARTIALLY_DELIVERED", "SWAPPED", "BROUGHT");
    /** The admin's names of the statuses that its dashboard counts under other fields. */
    private static final Map<String, String> ADMIN_STATUSES = Map.of("UNCOMPLETED", "FAILED", "RETURNED_IN_CAR", "RETURNED");

    private final HttpServer http;
    private JsonObject seed;
    private final List<JsonObject> packages = new ArrayList<>();
    private final List<JsonObject> addressBooks = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final Map<String, Integer> uploads = new LinkedHashMap<>();
    /** Driver requests and logged exceptions, kept as received. */
    public final List<JsonObject> driverRequests = new ArrayList<>();
    public final List<JsonObject> loggedExceptions = new ArrayList<>();
    private int logouts;
    private long nextId = 1000;

    private ShippingApiServer(int port) throws IOException {
        try (InputStream in = ShippingApiServer.class.getResourceAsStream("/stubs/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("addressBooks")) addressBooks.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("notifications")) notifications.add(dated(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("payments")) payments.add(dated(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("packages")) addSeedPackage(e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static ShippingApiServer start(int port) throws IOException {
        ShippingApiServer server = new ShippingApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ShippingApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shipping API stand-in on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized int logouts() {
        return logouts;
    }

    /**
     * Stores a package as the seed file gives one: status, daysAgo, cod, shipmentType and the ids
     * of its sender and receiver address books. Returns its barcode.
     */
    public synchronized String addSeedPackage(JsonObject spec) {
        JsonObject p = dated(spec);
        JsonObject sender = book(p.remove("senderAddressBook").getAsLong());
        JsonObject receiver = book(p.remove("receiverAddressBook").getAsLong());
        p.addProperty("senderName", str(sender, "fullName"));
        p.addProperty("senderPhone", str(sender, "phone1"));
        p.add("originAddress", sender.get("address").deepCopy());
        p.addProperty("receiverName", str(receiver, "fullName"));
        p.addProperty("receiverPhone", str(receiver, "phone1"));
        p.add("destinationAddress", receiver.get("address").deepCopy());
        store(p);
        return p.get("barcode").getAsString();
    }

    // ------------------------------------------------------------------ routing

    private interface Route {
        Object answer(Matcher path, Map<String, String> query, HttpExchange ex) throws IOException;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    {
        on("DELETE api/auth/(customer|admin)/logout", (m, q, ex) -> { logouts++; return new JsonObject(); });
        on("GET api/customers/info", (m, q, ex) -> seed.get("customer"));
        on("GET api/guests/companies/info-by-domain", (m, q, ex) -> {
            JsonObject company = seed.getAsJsonObject("company");
            boolean match = company.get("id").getAsString().equals(q.get("id"))
                    || company.get("domain").getAsString().equals(q.get("name"));
            return match ? company : error(404, "Company not found");
        });
        on("GET api/customers/parcels", (m, q, ex) -> page("parcelTypes", list(seed.getAsJsonArray("parcelTypes"), x -> true)));
        on("GET api/addresses/villages", (m, q, ex) -> {
            String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            return page("data", list(seed.getAsJsonArray("villages"), v ->
                    str(v, "name").toLowerCase(Locale.ROOT).contains(search)
                            || str(v, "cityName").toLowerCase(Locale.ROOT).contains(search)));
        });
        on("GET api/customers/sender-address-books", (m, q, ex) -> books(b -> "SENDER".equals(str(b, "type"))));
        on("GET api/customers/sender-address-book/default", (m, q, ex) -> books(b ->
                "SENDER".equals(str(b, "type")) && b.has("isDefault") && b.get("isDefault").getAsBoolean()).get(0));
        on("GET api/customers/receiver-address-books", (m, q, ex) -> {
            String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            return books(b -> "RECEIVER".equals(str(b, "type")) && (str(b, "fullName").toLowerCase(Locale.ROOT).contains(search)
                    || str(b, "phone1").contains(search)));
        });
        on("POST api/customers/address-books", (m, q, ex) -> {
            JsonObject book = addressBookFrom(body(ex));
            book.addProperty("id", nextId++);
            addressBooks.add(book);
            return book;
        });
        on("PUT api/customers/address-books/(\\d+)", (m, q, ex) -> {
            JsonObject old = book(Long.parseLong(m.group(1)));
            if (old == null) return error(404, "Address book not found");
            JsonObject book = addressBookFrom(body(ex));
            for (String key : book.keySet()) old.add(key, book.get(key));
            return old;
        });
        on("GET api/customers/service-types/dropdown", (m, q, ex) -> seed.getAsJsonArray("serviceTypes"));
        on("GET api/customers/service-types/(\\d+)/vehicle-types", (m, q, ex) -> {
            JsonObject type = byId(seed.getAsJsonArray("serviceTypes"), Long.parseLong(m.group(1)));
            if (type == null) return error(404, "Service type not found");
            JsonArray out = new JsonArray();
            for (JsonElement id : type.getAsJsonArray("vehicleTypeIds")) {
                out.add(byId(seed.getAsJsonArray("vehicleTypes"), id.getAsLong()));
            }
            return out;
        });
        on("POST api/customers/package/cost", (m, q, ex) -> {
            Double cost = cost(body(ex));
            if (cost == null) return error(400, "No price for this route");
            JsonObject out = new JsonObject();
            out.addProperty("cost", cost);
            return out;
        });
        on("POST api/customers/packages/additional-fees", (m, q, ex) -> {
            JsonObject b = body(ex);
            double cod = num(b, "cod");
            JsonObject fees = seed.getAsJsonObject("fees");
            JsonObject out = new JsonObject();
            out.addProperty("cod", Math.max(num(fees, "minCodFee"), round(cod * num(fees, "codPercent") / 100)));
            out.addProperty("insurance", round(cod * num(fees, "insurancePercent") / 100));
            return out;
        });
        on("POST api/ship/customer/request", (m, q, ex) -> {
            JsonObject b = body(ex);
            JsonObject p = b.getAsJsonObject("pkg").deepCopy();
            p.add("originAddress", b.get("originAddress"));
            p.add("destinationAddress", b.get("destinationAddress"));
            p.addProperty("status", "PENDING");
            p.addProperty("createdDate", LocalDate.now().toString());
            p.remove("id");
            store(p);
            return p;
        });
        on("PUT api/customers/packages/(\\d+)/modify", (m, q, ex) -> {
            JsonObject p = packageById(Long.parseLong(m.group(1)));
            if (p == null) return error(404, "Package not found");
            JsonObject b = body(ex);
            for (String key : b.keySet()) {
                if (!b.get(key).isJsonNull() && !List.of("id", "barcode", "status", "createdDate").contains(key)) p.add(key, b.get(key));
            }
            p.addProperty("cost", priceOf(p));
            return p;
        });
        on("POST api/(customers/packages/v2|admin/packages)", (m, q, ex) -> {
            String asked = str(body(ex), "status");
            String status = m.group(1).startsWith("admin") ? ADMIN_STATUSES.getOrDefault(asked, asked) : asked;
            String search = q.getOrDefault("search", "");
            List<JsonObject> found = packagesIn(q, p -> (status.isEmpty() || status.equals(str(p, "status")))
                    && (str(p, "barcode").contains(search) || str(p, "receiverName").contains(search)));
            return page("pkgs", found);
        });
        on("GET api/(customers|admin)/packages/tracking", (m, q, ex) -> {
            for (JsonObject p : packages) {
                if (p.get("barcode").getAsString().equals(q.get("barcode")) || p.get("id").getAsString().equals(q.get("id"))) return p;
            }
            return error(404, "No shipment has this barcode");
        });
        on("POST api/customers/packages/attachment/upload-multipart", (m, q, ex) -> {
            byte[] data = ex.getRequestBody().readAllBytes();
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(data, StandardCharsets.ISO_8859_1));
            String url = baseUrl() + "uploads/" + (nextId++) + "-" + (name.find() ? name.group(1) : "image");
            uploads.put(url, data.length);
            JsonObject out = new JsonObject();
            out.addProperty("fileUrl", url);
            return out;
        });
        on("DELETE api/customers/image", (m, q, ex) -> {
            String url = str(body(ex), "url");
            return uploads.remove(url) != null ? new JsonObject() : error(404, "No such image");
        });
        on("GET api/customers/packages/(\\d+)/signature", (m, q, ex) -> {
            JsonObject p = packageById(Long.parseLong(m.group(1)));
            if (p == null) return error(404, "Package not found");
            JsonObject out = new JsonObject();
            out.add("urls", p.has("attachments") && !p.get("attachments").isJsonNull() ? p.get("attachments") : new JsonArray());
            return out;
        });
        on("GET api/customer/dashboard/v2/info", (m, q, ex) -> customerDashboard(packagesIn(q, p -> true)));
        on("GET api/(customers|admin)/notifications", (m, q, ex) -> page("notificationsList", notifications));
        on("GET api/(customers|admin)/notifications/unread", (m, q, ex) -> {
            JsonObject out = new JsonObject();
            out.addProperty("notificationsCount", notifications.stream().filter(n -> !n.get("isRead").getAsBoolean()).count());
            return out;
        });
        on("GET api/(customers|admin)/cod", (m, q, ex) -> {
            String type = q.getOrDefault("type", "ALL");
            List<JsonObject> reports = new ArrayList<>();
            for (JsonObject p : packagesIn(q, p -> num(p, "cod") != 0 && ("ALL".equals(type) || type.equals(codStage(p))))) {
                JsonObject r = new JsonObject();
                r.add("id", p.get("id"));
                r.add("barcode", p.get("barcode"));
                r.addProperty("codSum", num(p, "cod"));
                r.add("createdDate", p.get("createdDate"));
                reports.add(r);
            }
            return page("data", reports);
        });
        on("GET api/customers/mass-packages", (m, q, ex) -> {
            String archived = q.get("isArchived");
            return page("data", inRange(payments, q, p -> archived == null
                    || archived.equals(p.get("isArchived").getAsString())));
        });
        on("POST api/customers/draft-pickup", (m, q, ex) -> { driverRequests.add(body(ex)); return new JsonObject(); });
        on("POST api/customers/api-exception", (m, q, ex) -> { loggedExceptions.add(body(ex)); return new JsonObject(); });
        on("GET api/admin/dashboard/info", (m, q, ex) -> adminDashboard(packagesIn(q, p -> true)));
        on("GET api/admin/failure-reasons", (m, q, ex) -> {
            JsonObject out = new JsonObject();
            out.add("reasons", seed.get("failureReasons"));
            return out;
        });
    }

    private void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Object answer = null;
        synchronized (this) {
            for (Map.Entry<String, Route> r : routes.entrySet()) {
                String[] mp = r.getKey().split(" ", 2);
                Matcher m = Pattern.compile(mp[1]).matcher(path);
                if (mp[0].equals(ex.getRequestMethod()) && m.matches()) {
                    try {
                        answer = r.getValue().answer(m, query, ex);
                    } catch (RuntimeException e) {
                        answer = error(400, "Bad request: " + e);
                    }
                    break;
                }
            }
        }
        if (answer == null) answer = error(404, "No such endpoint: " + ex.getRequestMethod() + " " + path);
        int status = 200;
        if (answer instanceof Error) {
            status = ((Error) answer).status;
            JsonObject body = new JsonObject();
            body.addProperty("message", ((Error) answer).message);
            answer = body;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Error {
        final int status;
        final String message;

        Error(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    private static Error error(int status, String message) {
        return new Error(status, message);
    }

    // ------------------------------------------------------------------ state

    private void store(JsonObject p) {
        p.addProperty("id", nextId++);
        if (!p.has("barcode") || p.get("barcode").isJsonNull()) p.addProperty("barcode", "NW" + p.get("id").getAsLong());
        p.addProperty("cost", priceOf(p));
        for (String side : new String[] {"sender", "receiver"}) {
            String[] name = str(p, side + "Name").split(" ", 2);
            p.addProperty(side + "FirstName", name[0]);
            p.addProperty(side + "LastName", name.length > 1 ? name[1] : "");
        }
        JsonArray route = new JsonArray();
        JsonObject created = new JsonObject();
        created.addProperty("name", "Shipment created");
        created.add("createdDate", p.get("createdDate"));
        route.add(created);
        if (!"PENDING".equals(str(p, "status"))) {
            JsonObject now = new JsonObject();
            now.addProperty("name", "Status: " + str(p, "status"));
            now.add("createdDate", p.get("createdDate"));
            route.add(now);
        }
        p.add("deliveryRoute", route);
        packages.add(p);
    }

    private JsonObject packageById(long id) {
        for (JsonObject p : packages) if (p.get("id").getAsLong() == id) return p;
        return null;
    }

    private JsonObject book(long id) {
        for (JsonObject b : addressBooks) if (b.get("id").getAsLong() == id) return b;
        return null;
    }

    private List<JsonObject> books(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : addressBooks) if (filter.test(b)) out.add(b);
        return out;
    }

    /** The book a create or edit request describes, its address named from the villages table. */
    private JsonObject addressBookFrom(JsonObject request) {
        JsonObject address = request.getAsJsonObject("address");
        JsonObject village = byId(seed.getAsJsonArray("villages"), address.get("villageID").getAsLong());
        if (village == null) throw new IllegalArgumentException("No such village");
        address.add("village", village.get("name"));
        address.add("city", village.get("cityName"));
        address.add("region", village.get("regionName"));
        JsonObject book = new JsonObject();
        book.add("fullName", request.get("name"));
        book.add("phone1", request.get("mobileNumber"));
        book.add("businessName", request.get("businessName"));
        book.add("email", request.get("email"));
        book.add("type", request.get("addressBookType"));
        book.add("address", request.get("address"));
        return book;
    }

    private List<JsonObject> packagesIn(Map<String, String> query, Predicate<JsonObject> filter) {
        return inRange(packages, query, filter);
    }

    /** The from and to queries bound createdDate, both days included; a missing bound is open. */
    private static List<JsonObject> inRange(List<JsonObject> items, Map<String, String> query, Predicate<JsonObject> filter) {
        String from = query.get("from");
        String to = query.get("to");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items) {
            String day = str(p, "createdDate");
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0) && filter.test(p)) {
                out.add(p);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ computed answers

    /** Route price for the two regions, plus the parcel, service and vehicle type extras and the weight. */
    private Double cost(JsonObject request) {
        JsonElement from = request.get("senderRegionId");
        JsonElement to = request.get("receiverRegionId");
        if (from == null || from.isJsonNull() || to == null || to.isJsonNull()) return null;
        Double route = null;
        for (JsonElement e : seed.getAsJsonArray("prices")) {
            JsonObject price = e.getAsJsonObject();
            if (price.get("fromRegion").getAsLong() == from.getAsLong() && price.get("toRegion").getAsLong() == to.getAsLong()) {
                route = num(price, "price");
            }
        }
        if (route == null) return null;
        return route + extra("parcelTypes", request.get("parcelTypeId")) + extra("serviceTypes", request.get("serviceTypeId"))
                + extra("vehicleTypes", request.get("vehicleTypeId")) + num(request, "weight") * num(seed, "pricePerKg");
    }

    private double priceOf(JsonObject p) {
        JsonObject request = new JsonObject();
        request.add("senderRegionId", region(p.get("originAddress")));
        request.add("receiverRegionId", region(p.get("destinationAddress")));
        request.add("parcelTypeId", p.get("parcelTypeID"));
        request.add("serviceTypeId", p.get("serviceTypeId"));
        request.add("vehicleTypeId", p.get("vehicleTypeId"));
        request.add("weight", p.get("weight"));
        Double cost = cost(request);
        return cost == null ? 0 : cost;
    }

    private static JsonElement region(JsonElement address) {
        return address == null || address.isJsonNull() ? JsonNull.INSTANCE : address.getAsJsonObject().get("regionID");
    }

    private double extra(String table, JsonElement id) {
        if (id == null || id.isJsonNull()) return 0;
        JsonObject row = byId(seed.getAsJsonArray(table), id.getAsLong());
        return row == null ? 0 : num(row, "extraCost");
    }

    private static String codStage(JsonObject p) {
        String status = str(p, "status");
        if (NOT_YET_DELIVERED.contains(status)) return "FUTURE";
        if (COLLECTED.contains(status)) return "AT_HAND";
        if ("COMPLETED".equals(status)) {
            return p.has("codDelivered") && p.get("codDelivered").getAsBoolean() ? "WITH_CUSTOMER" : "READY_TO_DELIVER";
        }
        return "NONE";
    }

    private static JsonObject customerDashboard(List<JsonObject> in) {
        Map<String, Integer> count = new HashMap<>();
        Map<String, Double> cod = new HashMap<>();
        for (JsonObject p : in) {
            count.merge(str(p, "status"), 1, Integer::sum);
            cod.merge(codStage(p), num(p, "cod"), Double::sum);
        }
        JsonObject out = new JsonObject();
        out.addProperty("allCount", in.size());
        String[][] fields = {{"pendingCount", "PENDING"}, {"inCarCount", "IN_CAR"}, {"deliveredCount", "DELIVERED"},
                {"inProgressCount", "IN_PROGRESS"}, {"processedCount", "BEING_PROCESSED"}, {"returnedCount", "RETURNED"},
                {"cancelledCount", "CANCELLED"}, {"failedCount", "FAILED"}, {"postponedCount", "POSTPONED"},
                {"completedCount", "COMPLETED"}, {"partiallyDelivered", "PARTIALLY_DELIVERED"}, {"swapped", "SWAPPED"},
                {"brought", "BROUGHT"}};
        for (String[] f : fields) out.addProperty(f[0], count.getOrDefault(f[1], 0));
        out.addProperty("futureCod", cod.getOrDefault("FUTURE", 0.0));
        out.addProperty("codAtHand", cod.getOrDefault("AT_HAND", 0.0));
        out.addProperty("readyToDeliverCod", cod.getOrDefault("READY_TO_DELIVER", 0.0));
        out.addProperty("codWithCustomer", cod.getOrDefault("WITH_CUSTOMER", 0.0));
        int done = count.getOrDefault("DELIVERED", 0) + count.getOrDefault("COMPLETED", 0)
                + count.getOrDefault("PARTIALLY_DELIVERED", 0);
        out.addProperty("serviceLevel", in.isEmpty() ? 0 : done * 100.0 / in.size());
        return out;
    }

    private static JsonObject adminDashboard(List<JsonObject> in) {
        Map<String, Integer> count = new HashMap<>();
        double total = 0;
        double carried = 0;
        double due = 0;
        double costs = 0;
        for (JsonObject p : in) {
            count.merge(str(p, "status"), 1, Integer::sum);
            total += num(p, "cod");
            costs += num(p, "cost");
            if (COLLECTED.contains(str(p, "status"))) carried += num(p, "cod");
            if ("READY_TO_DELIVER".equals(codStage(p))) due += num(p, "cod");
        }
        JsonObject out = new JsonObject();
        String[][] fields = {{"inCarPackagesCount", "IN_CAR"}, {"cancelledPackagesCount", "CANCELLED"},
                {"postponedPackagesCount", "POSTPONED"}, {"pendingPickupPackagesCount", "PENDING"},
                {"broughtPackagesCount", "BROUGHT"}, {"deliveredPackagesCount", "DELIVERED"},
                {"completedPackagesCount", "COMPLETED"}, {"swappedPackagesCount", "SWAPPED"},
                {"partiallyDeliveredPackagesCount", "PARTIALLY_DELIVERED"}, {"inCarReturnedPackagesCount", "RETURNED"},
                {"inHubPackagesCount", "BEING_PROCESSED"}, {"toDeliverPackagesCount", "IN_PROGRESS"},
                {"unCompletedPackagesCount", "FAILED"}};
        for (String[] f : fields) out.addProperty(f[0], count.getOrDefault(f[1], 0));
        out.addProperty("totalPackagesCount", in.size());
        out.addProperty("totalPackagesCod", total);
        out.addProperty("totalDriversCarriedCod", carried);
        out.addProperty("customersDueCod", due);
        out.addProperty("packagesCostSum", costs);
        out.addProperty("customersCount", 1);
        out.addProperty("newCustomersCount", 0);
        int delivered = count.getOrDefault("DELIVERED", 0) + count.getOrDefault("COMPLETED", 0);
        out.addProperty("delvieryRate", in.isEmpty() ? 0 : round(delivered * 100.0 / in.size()));
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject page(String name, List<JsonObject> items) {
        JsonObject out = new JsonObject();
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        out.add(name, array);
        out.addProperty("totalRecordsNo", items.size());
        return out;
    }

    private static List<JsonObject> list(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(JsonArray array, long id) {
        for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject dated(JsonObject spec) {
        JsonObject o = spec.deepCopy();
        o.addProperty("createdDate", LocalDate.now().minusDays(o.remove("daysAgo").getAsLong()).toString());
        return o;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
