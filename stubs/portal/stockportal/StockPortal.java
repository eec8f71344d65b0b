/*
 * A stand-in replacement for the stock portal server, written from the app's calls
 * (Server/APIInterface.java) and the models that read its answers. It serves only the endpoints
 * the app calls, under /PVC/api/, on 127.0.0.1. Every answer is computed from the data file read
 * at start (portal-data.json) and from what the app posted since; posted data lives in memory
 * for the life of the server and the data file is never written.
 */
package stockportal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StockPortal {

    /** The app compares this text to open its update dialog (HomeData.versionText). */
    static final String VERSION_TEXT = "New Version Available.Please Update Your APP";
    static final String BASE_PATH = "/PVC/api/";
    /** Retailer keys copied as they are from the data file into RetailerDetailsPojo's answer. */
    static final String[] RETAILER_KEYS = {"Retailer_Code", "Retailer_Name", "MOBILE_NUMBER", "Depot_code",
            "Depot_Name", "DISTRICT_NAME", "Division_Name", "Circle_name", "Email", "Supervisor", "Address",
            "Questionflag", "FromDate", "ToDate", "LastbankRemitteddate", "TotalChallanAmount"};

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    // What the app changed or posted, by user id, retailer code or request
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> flags = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String[]> lastLogins = new HashMap<>();
    /** Uploaded scans not yet covered by a verification: retailer -> scanned code -> row. */
    private final Map<String, Map<String, JsonObject>> scans = new HashMap<>();
    /** Last submitted verification per retailer. */
    private final Map<String, Map<String, Object>> verifications = new HashMap<>();
    /** Transfer scans: "S:request" or "R:request" -> scanned code -> row. */
    private final Map<String, Map<String, JsonObject>> transfers = new HashMap<>();

    private StockPortal(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static StockPortal start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StockPortal portal = new StockPortal(server, data);
        server.createContext("/", portal::handle);
        server.start();
        return portal;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/PVC/api";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/portal/portal-data.json";
        System.out.println(start(port, dataFile).baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int httpCode = 200;
        Object reply;
        try {
            // getPath() is decoded: "IOTScanning/POST%20" arrives as "IOTScanning/POST "
            String path = exchange.getRequestURI().getPath().trim();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = body(exchange.getRequestBody());
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            if (path.regionMatches(true, 0, BASE_PATH, 0, BASE_PATH.length())) {
                synchronized (this) {
                    reply = route(path.substring(BASE_PATH.length()).trim(), query, body, ip);
                }
            } else {
                reply = null;
            }
            if (reply == null) {
                httpCode = 404;
                reply = answer(false, "No such service: " + path, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpCode = 500;
            reply = answer(false, "Request could not be processed: " + e, null);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String service, Map<String, String> q, JsonObject body, String ip) {
        String version = q.isEmpty() ? versionOf(body) : versionOf(q);
        if (version != null && outdated(version)) {
            return answer(false, VERSION_TEXT, null);
        }
        switch (service.toLowerCase()) {
            case "pv/login": return login(q, ip);
            case "pv/pvcchangepassword": return changePassword(q);
            case "pv/pvcchangepasswordpost": return changePasswordPost(body);
            case "pv/retaillerget": return retailerGet(q);
            case "pv/scanningpercentageget": return scanningPercentageGet(q);
            case "pv/productsget": return productsGet(q);
            case "pv/pvcscanningpost": return scanningPost(body);
            case "pv/pvcscanningget": return scanningGet(q);
            case "pv/physicalscanningstock_post_new": return verificationPost(body);
            case "iotscanning/requestsget": return requestsGet(q);
            case "iotscanning/healdownload": return healDownload(q);
            case "iotscanning/post": return transferPost(body, "S");
            case "iotscanning/receiverpost": return transferPost(body, "R");
            default: return null;
        }
    }

    /** Query parameters by lower-case name. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(name).toLowerCase(), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The JSON body; a body sent as a JSON string holding JSON text is unwrapped. */
    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        if (json.isJsonPrimitive()) {
            json = JsonParser.parseString(json.getAsString());
        }
        return json.getAsJsonObject();
    }

    private static String versionOf(Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (e.getKey().startsWith("version")) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String versionOf(JsonObject body) {
        for (String key : body.keySet()) {
            if (key.toLowerCase().startsWith("version")) {
                return s(body, key);
            }
        }
        return null;
    }

    private boolean outdated(String version) {
        try {
            return Integer.parseInt(version.trim()) < data.get("version").getAsInt();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static Map<String, Object> answer(boolean status, String message, Object payload) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Code", status ? 200 : 400);
        map.put("Status", status);
        map.put("Message", message);
        map.put("Data", payload);
        return map;
    }

    // ---- sign in and password ----

    private Object login(Map<String, String> q, String ip) {
        JsonObject user = find("users", "id", p(q, "userid"));
        if (user == null) {
            return answer(false, "Invalid User ID", null);
        }
        String id = s(user, "id");
        if (!password(user).equals(p(q, "password"))) {
            return answer(false, "Invalid Password", null);
        }
        String[] last = lastLogins.put(id, new String[]{now(), ip});
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("LOGIN_ID", id);
        d.put("USER_ID", id);
        d.put("USER_NAME", s(user, "name"));
        d.put("LAST_LOGIN_DATE", last == null ? "" : last[0]);
        d.put("LAST_LOGIN_IP", last == null ? "" : last[1]);
        d.put("ROLE_ID", s(user, "roleId"));
        d.put("ROLE_NAME", s(user, "role"));
        d.put("PASSWORD", "");
        d.put("TOKENID", UUID.randomUUID().toString());
        d.put("Flag", flags.getOrDefault(id, s(user, "flag")));
        return answer(true, "Login Successful", d);
    }

    private String password(JsonObject user) {
        return passwords.getOrDefault(s(user, "id"), s(user, "password"));
    }

    private Object changePassword(Map<String, String> q) {
        JsonObject user = find("users", "id", p(q, "loginid"));
        if (user == null) {
            return answer(false, "Invalid User ID", null);
        }
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(s(user, "id"), otp);
        // The app reads it with new JSONObject(getData().toString()): Data is the JSON text
        return answer(true, "OTP generated for " + s(user, "id"), gson.toJson(Collections.singletonMap("OTP", otp)));
    }

    private Object changePasswordPost(JsonObject body) {
        JsonObject user = find("users", "id", s(body, "Loginid"));
        if (user == null) {
            return answer(false, "Invalid User ID", null);
        }
        String id = s(user, "id");
        String otp = otps.get(id);
        if (otp == null || !otp.equals(s(body, "OTP"))) {
            return answer(false, "Invalid OTP", null);
        }
        if (s(body, "Password").isEmpty()) {
            return answer(false, "Enter Password", null);
        }
        passwords.put(id, s(body, "Password"));
        flags.put(id, "Y");
        otps.remove(id);
        return answer(true, "Password changed successfully for " + id, null);
    }

    // ---- physical verification ----

    private Object retailerGet(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : RETAILER_KEYS) {
            d.put(key, s(r, key));
        }
        List<Object> brands = new ArrayList<>();
        double saleValue = 0;
        for (JsonElement e : r.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject p = find("products", "code", s(b, "product"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Brand_Code", s(p, "brand"));
            row.put("BRAND_NAME", s(p, "name"));
            row.put("Pack_Size", s(p, "units"));
            row.put("Size_In_ML", s(p, "size"));
            row.put("Available_Bottles", String.valueOf(available(b)));
            row.put("PRODUCT_CODE", s(p, "code"));
            row.put("Supplier_Name", s(p, "supplier"));
            row.put("Supplier_Code", s(p, "supplierCode"));
            row.put("MRP", s(b, "mrp"));
            brands.add(row);
            saleValue += b.get("sale").getAsInt() * Double.parseDouble(s(b, "mrp"));
        }
        d.put("Brands", brands);
        d.put("Questions", data.getAsJsonArray("questions"));
        d.put("Desigination", data.getAsJsonArray("designations"));
        d.put("SaleValue", String.format("%.2f", saleValue));
        Map<String, Object> done = verifications.get(s(r, "Retailer_Code"));
        d.put("MsgFlag", done == null ? "N" : "Y");
        // The app splits Msg on commas into date, location and device
        d.put("Msg", done == null ? "" : "Verified on " + done.get("date") + ",Location " + done.get("location")
                + ",Device " + done.get("device"));
        return answer(true, "Retailer details", Collections.singletonList(d));
    }

    private Object scanningPercentageGet(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        int total = 0;
        for (JsonElement e : r.getAsJsonArray("brands")) {
            total += available(e.getAsJsonObject());
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("AvailableBottles", total);
        d.put("ScanningPercentage", r.get("minPercent").getAsInt());
        return answer(true, "Scanning percentage", d);
    }

    private Object productsGet(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        List<Object> rows = new ArrayList<>();
        int iml = 0, beer = 0;
        if (r != null) {
            for (JsonElement e : r.getAsJsonArray("brands")) {
                JsonObject p = find("products", "code", s(e.getAsJsonObject(), "product"));
                if ("IML".equals(s(p, "type"))) {
                    rows.add(productRow(p, s(p, "code")));
                    iml++;
                } else {
                    // The app looks a scanned beer barcode up as the product code
                    for (JsonElement code : array(p, "barcodes")) {
                        rows.add(productRow(p, code.getAsString()));
                        beer++;
                    }
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Status", r != null);
        reply.put("Code", r != null ? 200 : 400);
        reply.put("Message", r != null ? rows.size() + " products" : "Invalid Retailer Code");
        reply.put("ProductsData", rows);
        reply.put("IMLCount", String.valueOf(iml));
        reply.put("BEERCount", String.valueOf(beer));
        reply.put("LastDate", now());
        return reply;
    }

    private static Map<String, Object> productRow(JsonObject p, String code) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PRODUCT_CODE", code);
        row.put("UNITS_PER_CASE", s(p, "units"));
        row.put("PRODUCT_TYPE", s(p, "type"));
        row.put("Supplier_Name", s(p, "supplier"));
        row.put("BRAND_NAME", s(p, "name"));
        row.put("SIZE_IN_ML", s(p, "size"));
        row.put("BRAND_NUMBER", s(p, "brand"));
        return row;
    }

    private Object scanningPost(JsonObject body) {
        JsonObject r = find("retailers", "Retailer_Code", s(body, "Retailer_Code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        JsonArray details = array(body, "Details");
        if (details.size() == 0) {
            return answer(false, "No scanned data", null);
        }
        Map<String, JsonObject> stored = scans.computeIfAbsent(s(r, "Retailer_Code"), k -> new LinkedHashMap<>());
        for (JsonElement e : details) {
            stored.put(s(e.getAsJsonObject(), "HEAL_CODE"), e.getAsJsonObject());
        }
        return answer(true, details.size() + " scanned rows uploaded for " + s(r, "Retailer_Code"), null);
    }

    private Object scanningGet(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        String code = s(r, "Retailer_Code");
        Map<String, Integer> physical = new HashMap<>();
        for (JsonObject row : scans.getOrDefault(code, Collections.emptyMap()).values()) {
            String scanned = s(row, "HEAL_CODE");
            String type = s(row, "PRODUCT_TYPE") + "/" + s(row, "FLAG");
            JsonObject p = null;
            int bottles = 0;
            if (type.equals("IML/C")) {
                p = find("products", "code", s(row, "Product_Code"));
                p = p != null ? p : caseProduct(scanned);
                bottles = p == null ? 0 : p.get("units").getAsInt();
            } else if (type.equals("IML/P")) {
                p = caseProduct(caseOf(scanned));
                bottles = 1;
            } else if (type.equals("BEER/P")) {
                p = beerProduct(scanned);
                bottles = number(s(row, "QUANTITY"));
            }
            if (p != null) {
                physical.merge(s(p, "code"), bottles, Integer::sum);
            }
        }
        List<Object> brands = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject p = find("products", "code", s(b, "product"));
            int avail = available(b);
            int phys = physical.getOrDefault(s(p, "code"), 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Product_Type", s(p, "type"));
            row.put("Retailer_Code", code);
            row.put("Brand_Code", s(p, "brand"));
            row.put("BRAND_NAME", s(p, "name"));
            row.put("Pack_Size", s(p, "units"));
            row.put("Size_In_ML", s(p, "size"));
            row.put("Opening_Stock", s(b, "opening"));
            row.put("Sale_Quantity", s(b, "sale"));
            row.put("Available_Bottles", String.valueOf(avail));
            row.put("Supplier_Name", s(p, "supplier"));
            row.put("Supplier_Code", s(p, "supplierCode"));
            row.put("PRODUCT_CODE", s(p, "code"));
            row.put("MRP", s(b, "mrp"));
            row.put("PACK_TYPE", s(p, "pack"));
            row.put("PhysicalStock", String.valueOf(phys));
            row.put("TALLIED", avail == phys ? "Y" : "N");
            row.put("VARIENT_COUNT", String.valueOf(avail - phys));
            brands.add(row);
        }
        return answer(true, "Verification details of " + code, Collections.singletonMap("Brands", brands));
    }

    private Object verificationPost(JsonObject body) {
        JsonObject r = find("retailers", "Retailer_Code", s(body, "Retailer_Code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        if (find("designations", "DesignationID", s(body, "DesignationID")) == null) {
            return answer(false, "Invalid Designation", null);
        }
        if (s(body, "verifiedBY").isEmpty()) {
            return answer(false, "Enter Verifier Name", null);
        }
        String code = s(r, "Retailer_Code");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("date", s(body, "Scanned_date").isEmpty() ? now() : s(body, "Scanned_date"));
        record.put("location", (s(body, "Latitude") + " " + s(body, "Longitude")).replace(',', ' '));
        record.put("device", s(body, "Device_ID").replace(',', ' '));
        record.put("user", s(body, "UserId"));
        record.put("verifiedBY", s(body, "verifiedBY"));
        record.put("designation", s(body, "DesignationID"));
        record.put("remarks", s(body, "Remarks"));
        record.put("answers", array(body, "Question"));
        // The scans uploaded so far belong to this verification; the next one starts afresh
        record.put("scans", scans.remove(code));
        verifications.put(code, record);
        return answer(true, "Physical verification submitted for " + code, null);
    }

    // ---- transfers between retailers ----

    private Object requestsGet(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        String flag = p(q, "flag").toUpperCase();
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        if (!flag.equals("S") && !flag.equals("R")) {
            return answer(false, "Invalid Flag, send S or R", null);
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject req : requestsOf(s(r, "Retailer_Code"), flag)) {
            JsonObject sender = find("retailers", "Retailer_Code", s(req, "from"));
            for (JsonElement e : req.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = find("products", "code", s(line, "product"));
                int total = line.get("cases").getAsInt() * p.get("units").getAsInt() + line.get("bottles").getAsInt();
                JsonObject brand = find(sender.getAsJsonArray("brands"), "product", s(p, "code"));
                double mrp = brand == null ? 0 : Double.parseDouble(s(brand, "mrp"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Request_Number", s(req, "no"));
                row.put("Request_Date", s(req, "date"));
                row.put("Reason", s(req, "reason"));
                row.put("FROM_RetailerCode", s(req, "from"));
                row.put("TO_RetailerCode", s(req, "to"));
                row.put("Brand_Number", s(p, "brand"));
                row.put("Supplier_Code", s(p, "supplierCode"));
                row.put("Product_Code", s(p, "code"));
                row.put("Size_In_ML", s(p, "size"));
                row.put("Product_Type", s(p, "type"));
                row.put("Transfered_Cases", s(line, "cases"));
                row.put("Transefered_PartBottles", s(line, "bottles"));
                row.put("TransferedValue", String.format("%.2f", total * mrp));
                row.put("Transfered_TotalBottles", String.valueOf(total));
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return answer(false, "No transfer requests for " + s(r, "Retailer_Code"), null);
        }
        return answer(true, rows.size() + " request lines", rows);
    }

    private Object healDownload(Map<String, String> q) {
        JsonObject r = find("retailers", "Retailer_Code", p(q, "retailer_code"));
        String flag = p(q, "flag").toUpperCase();
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        boolean ok = r != null && (flag.equals("S") || flag.equals("R"));
        if (ok) {
            Set<String> products = new LinkedHashSet<>();
            for (JsonObject req : requestsOf(s(r, "Retailer_Code"), flag)) {
                for (JsonElement e : req.getAsJsonArray("lines")) {
                    products.add(s(e.getAsJsonObject(), "product"));
                }
            }
            for (String code : products) {
                JsonObject p = find("products", "code", code);
                JsonObject brand = find(r.getAsJsonArray("brands"), "product", code);
                String avail = String.valueOf(brand == null ? 0 : available(brand));
                if ("IML".equals(s(p, "type"))) {
                    for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("cases").entrySet()) {
                        if (s(p, "code").equals(s(caseProduct(c.getKey()), "code"))) {
                            for (JsonElement heal : c.getValue().getAsJsonArray()) {
                                rows.add(healRow(p, heal.getAsString(), c.getKey(), avail));
                            }
                        }
                    }
                } else {
                    for (JsonElement barcode : array(p, "barcodes")) {
                        rows.add(healRow(p, barcode.getAsString(), "", avail));
                    }
                }
            }
        }
        reply.put("Status", ok);
        reply.put("Code", ok ? 200 : 400);
        reply.put("Message", r == null ? "Invalid Retailer Code" : ok ? rows.size() + " codes" : "Invalid Flag, send S or R");
        reply.put("Data", rows);
        return reply;
    }

    private static Map<String, Object> healRow(JsonObject p, String code, String caseBarcode, String avail) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PRODUCT_TYPE", s(p, "type"));
        row.put("SIZE_IN_ML", s(p, "size"));
        row.put("SH_CODE", code);
        row.put("BRAND_NUMBER", s(p, "brand"));
        row.put("PRODUCT_CODE", s(p, "code"));
        row.put("AvailableBottles", avail);
        row.put("BRAND_NAME", s(p, "name"));
        row.put("units_per_case", s(p, "units"));
        row.put("case_barcode", caseBarcode);
        return row;
    }

    /** Stores the sender's ("S") or the receiver's ("R") scans of a request. */
    private Object transferPost(JsonObject body, String flag) {
        JsonObject r = find("retailers", "Retailer_Code", s(body, "Retailer_code"));
        if (r == null) {
            return answer(false, "Invalid Retailer Code", null);
        }
        JsonArray details = array(body, "Details");
        if (details.size() == 0) {
            return answer(false, "No scanned data", null);
        }
        String code = s(r, "Retailer_Code");
        List<String> numbers = new ArrayList<>();
        for (JsonElement e : details) {
            String no = s(e.getAsJsonObject(), "RequestNo");
            JsonObject req = find("requests", "no", no);
            if (req == null) {
                return answer(false, "Invalid Request Number " + no, null);
            }
            if (!code.equals(s(req, flag.equals("S") ? "from" : "to"))) {
                return answer(false, "Request " + no + " is not " + (flag.equals("S") ? "from " : "to ") + code, null);
            }
            numbers.add(s(req, "no"));
        }
        for (int i = 0; i < details.size(); i++) {
            JsonObject row = details.get(i).getAsJsonObject();
            transfers.computeIfAbsent(flag + ":" + numbers.get(i), k -> new LinkedHashMap<>()).put(s(row, "HEAL_CODE"), row);
        }
        return answer(true, details.size() + (flag.equals("S") ? " sent" : " received") + " rows saved for request "
                + String.join(", ", new LinkedHashSet<>(numbers)), null);
    }

    private List<JsonObject> requestsOf(String retailer, String flag) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("requests")) {
            if (retailer.equals(s(e.getAsJsonObject(), flag.equals("S") ? "from" : "to"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- data look-ups ----

    private JsonObject find(String list, String key, String value) {
        return find(data.getAsJsonArray(list), key, value);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), key).equalsIgnoreCase(value.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product of an IML case barcode: its characters 3-15 (4-16 with a dash in the first five). */
    private JsonObject caseProduct(String barcode) {
        if (barcode == null || barcode.length() <= 17) {
            return null;
        }
        String code = barcode.substring(0, 5).contains("-") ? barcode.substring(4, 16) : barcode.substring(3, 15);
        return find("products", "code", code);
    }

    /** The case barcode holding an IML heal code, or null. */
    private String caseOf(String heal) {
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("cases").entrySet()) {
            for (JsonElement h : c.getValue().getAsJsonArray()) {
                if (h.getAsString().equalsIgnoreCase(heal)) {
                    return c.getKey();
                }
            }
        }
        return null;
    }

    private JsonObject beerProduct(String barcode) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (JsonElement b : array(e.getAsJsonObject(), "barcodes")) {
                if (b.getAsString().equalsIgnoreCase(barcode)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static int available(JsonObject brand) {
        return brand.get("opening").getAsInt() - brand.get("sale").getAsInt();
    }

    /** A string value of a JSON object, "" when absent or null. */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String p(Map<String, String> q, String name) {
        return q.getOrDefault(name, "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
