// Stand-in server (test and start-command code) for the .example servers the app calls, which
// cannot be had here: see the class comment below.
package standin;

import app.common.AppConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import crypto.CryptoHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app calls under the .example hosts, which cannot be had here: the
 * workshop's SAP OData gateway (gateway.example, /sap/opu/odata/SAP/...), the sign-in servers
 * (auth./portal./registration.example, /Digiauth/rest/Digiservices/...), the problem-report mail
 * server (reports.example, /Mobaccess/v2/newemail_v2) and the photo upload server
 * (uploads.example, /Digiauth/rest/Digiservices/upload).
 *
 * It listens on 127.0.0.1 and routes by path only; the app reaches it when the system property
 * digiserv.server is set to url() (see app.network.ApiClient). The gateway part works on an
 * in-memory store seeded from stubs/server/workshop-data.json (or the file named by the system
 * property standin.data); the sign-in part knows the QR tokens it issued and the users registered
 * through it. Gateway calls need the data file's user and password as Basic authorization.
 */
public final class StandInServer {
    private static final String GATEWAY = "/sap/opu/odata/SAP/";
    private static final String SIGN_IN = "/Digiauth/rest/Digiservices/";
    private static final Pattern TODAY = Pattern.compile("\\$today(?:([+-])(\\d+))?");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Workshop workshop;
    private final String appVersion;
    private final String updateUrl;
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** One received photo. */
    public static final class Upload {
        public final String jobCardNo;
        public final String fileType;
        public final String fileName;
        public final byte[] content;

        Upload(String jobCardNo, String fileType, String fileName, byte[] content) {
            this.jobCardNo = jobCardNo;
            this.fileType = fileType;
            this.fileName = fileName;
            this.content = content;
        }
    }

    private StandInServer(int port, JsonObject data) throws IOException {
        workshop = new Workshop(data);
        JsonObject signin = data.has("signin") ? data.getAsJsonObject("signin") : new JsonObject();
        appVersion = OData.str(signin, "appVersion");
        updateUrl = OData.str(signin, "updateUrl");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with fresh data. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port, loadData());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the system property digiserv.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts on the port given as first argument (default 8089), prints url() and keeps running. */
    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.url());
    }

    // ---------------------------------------------------------------- API for tests

    /**
     * Issues a session token for a device and returns the QR text QRCameraActivity decodes:
     * encrypt(androidId + "," + encrypt(token)) with keyD/keyE.
     */
    public synchronized String issueQr(String androidId) {
        byte[] raw = new byte[12];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.put(token, androidId);
        return encrypt(androidId + "," + encrypt(token, AppConstants.keyD, AppConstants.keyE), AppConstants.keyD, AppConstants.keyE);
    }

    /** Registers a user as newregister does (plain values), replacing one of the same dealer and device. */
    public synchronized void registerUser(String username, String dealerCode, String androidId, String pin) {
        JsonObject r = new JsonObject();
        r.addProperty("username", username);
        r.addProperty("dealer_code", dealerCode);
        r.addProperty("imei", androidId == null ? "" : androidId);
        r.addProperty("pin", pin);
        register(r);
    }

    /** The PIN registered for a dealer code (the latest registration), or null. */
    public synchronized String registeredPin(String dealerCode) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (OData.str(registrations.get(i), "dealer_code").equalsIgnoreCase(dealerCode)) {
                return OData.str(registrations.get(i), "pin");
            }
        }
        return null;
    }

    /** Decrypted problem reports received (ReportProblemRequest JSON: from, to, subject, body). */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Photos received, keyed "jobCardNo/fileType". */
    public synchronized Map<String, Upload> uploads() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(uploads));
    }

    /** Mails the gateway sent (ZemailsentSet). */
    public List<JsonObject> mails() {
        synchronized (workshop) {
            return new ArrayList<>(workshop.mails);
        }
    }

    /** i-Alert report requests received (ZHubbleSet posts). */
    public List<JsonObject> hubbleReports() {
        synchronized (workshop) {
            return new ArrayList<>(workshop.hubbleReports);
        }
    }

    /** A job card as stored (header, items, remarks, evir), or null. */
    public JsonObject jobCard(String number) {
        return workshop.jobCard(number);
    }

    /** "METHOD path" of every request received, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The gateway user and password of the data file. */
    public String gatewayUser() {
        return workshop.user;
    }

    public String gatewayPassword() {
        return workshop.password;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(ex.getRequestMethod() + " " + path);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Workshop.Reply reply;
            if (path.startsWith(GATEWAY)) {
                reply = gateway(ex, path.substring(GATEWAY.length()), query, body);
            } else if (path.startsWith(SIGN_IN)) {
                reply = signIn(ex, path.substring(SIGN_IN.length()), body);
            } else if (path.equals("/Mobaccess/v2/newemail_v2")) {
                reply = report(body);
            } else {
                reply = Workshop.Reply.error(404, "NOT_FOUND", "No service at " + path);
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            send(ex, Workshop.Reply.error(500, "INTERNAL", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Workshop.Reply reply) throws IOException {
        byte[] out = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private Workshop.Reply gateway(HttpExchange ex, String rest, Map<String, String> query, byte[] body) {
        if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
            return new Workshop.Reply(401, "text/plain; charset=utf-8", "Unauthorized");
        }
        int slash = rest.indexOf('/');
        if (slash < 0) return Workshop.Reply.error(404, "/IWBEP/CM_MGW_RT/020", "No entity set in " + rest);
        String service = rest.substring(0, slash), resource = rest.substring(slash + 1);
        String method = ex.getRequestMethod();
        if (method.equals("GET")) {
            // Only $filter is passed on from the query. Other OData query options that a service
            // applies when reading a set, such as $top, $skip, $orderby, $expand or $format, are
            // dropped here and have no effect on the reply.
            return workshop.get(resource, query.get("$filter"));
        }
        if (method.equals("POST")) {
            JsonObject json;
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return Workshop.Reply.error(400, "/IWBEP/CX_MGW_BUSI_EXCEPTION", "Malformed request body");
            }
            return workshop.post(service, resource, json);
        }
        // Any method other than GET and POST gets 405 here. This includes PUT, MERGE and DELETE,
        // which OData v2 defines for updating and deleting entries, so no stored entry can be
        // changed or removed through this gateway.
        return Workshop.Reply.error(405, "/IWBEP/CM_MGW_RT/021", "Method " + method + " not allowed");
    }

    private boolean authorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return false;
        try {
            String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            return colon > 0 && workshop.checkLogin(pair.substring(0, colon), pair.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- sign-in, reports, uploads

    private synchronized Workshop.Reply signIn(HttpExchange ex, String call, byte[] body) {
        if (call.equals("upload")) {
            return upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return json(400, status("E", "Malformed request"));
        }
        String version = ex.getRequestHeaders().getFirst("Version");
        boolean outdated = !appVersion.isEmpty() && version != null && !version.equals(appVersion);
        switch (call) {
            case "checkLogin":
                return checkLogin(req, outdated);
            case "validateQR":
                return validateQr(req, outdated);
            case "newregister":
                return newRegister(req);
            case "pinAuth":
                return pinAuth(req);
            case "forgotPin":
                return forgotPin(req);
            default:
                return json(404, status("E", "No service " + call));
        }
    }

    private static Workshop.Reply json(int code, JsonObject o) {
        return new Workshop.Reply(code, "application/json; charset=utf-8", OData.GSON.toJson(o));
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        return o;
    }

    private JsonObject updatePrompt() {
        JsonObject o = status("E", "A new version of DigiServ (" + appVersion + ") is available, please update the app");
        o.addProperty("url", updateUrl);
        return o;
    }

    private Workshop.Reply checkLogin(JsonObject req, boolean outdated) {
        if (outdated) return json(200, updatePrompt());
        String device = decrypt(OData.str(req, "deviceId"), AppConstants.keyD, AppConstants.keyE);
        String session = decrypt(OData.str(req, "tokenId"), AppConstants.keyD, AppConstants.keyE);
        String token = session == null ? null : decryptOrSelf(session, AppConstants.keyD, AppConstants.keyE);
        if (device != null && token != null && device.equals(tokens.get(token))) {
            JsonObject o = status("S", "Session active");
            o.addProperty("url", "");
            return json(200, o);
        }
        return json(301, status("E", "Session expired"));
    }

    private Workshop.Reply validateQr(JsonObject req, boolean outdated) {
        if (outdated) return json(200, updatePrompt());
        String device = OData.str(req, "deviceId"), token = OData.str(req, "tokenId");
        String owner = tokens.get(token);
        JsonObject o;
        if (owner == null) {
            o = status(encrypt("I", AppConstants.keyD, AppConstants.keyE), "Invalid or expired QR code");
        } else if (!owner.equals(device)) {
            return json(301, status("E", "QR code was issued to another device"));
        } else {
            o = status(encrypt("S", AppConstants.keyD, AppConstants.keyE), "QR code validated");
        }
        o.addProperty("url", "");
        return json(200, o);
    }

    private Workshop.Reply newRegister(JsonObject req) {
        JsonObject r = new JsonObject();
        r.addProperty("username", decryptOrSelf(OData.str(req, "username"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV).trim());
        r.addProperty("password", decryptOrSelf(OData.str(req, "password"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV));
        r.addProperty("imei", decryptOrSelf(OData.str(req, "imei"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV));
        r.addProperty("dealer_code", OData.str(req, "dealer_code").trim());
        r.addProperty("pin", OData.str(req, "pin").trim());
        r.addProperty("device_name", OData.str(req, "device_name"));
        r.addProperty("os_version", OData.str(req, "os_version"));
        String error = null;
        if (OData.str(r, "username").isEmpty()) error = "User name is missing";
        else if (OData.str(r, "dealer_code").isEmpty()) error = "Dealer code is missing";
        else if (!OData.str(r, "pin").matches("\\d{4}")) error = "PIN must have 4 digits";
        else if (!workshop.checkLogin(OData.str(r, "username"), OData.str(r, "password"))) error = "Invalid user name or password";
        if (error != null) return json(200, status("E", error));
        boolean replaced = register(r);
        JsonObject o = status("S", replaced ? "Registration updated successfully" : "Registration successful");
        o.addProperty("EMPLOYEE_ID", OData.str(workshop.profile, "EPernr"));
        o.addProperty("EMPLOYEE_NAME", OData.str(workshop.profile, "EName"));
        o.addProperty("PHONE_NO", OData.str(workshop.profile, "Emobno"));
        o.addProperty("deviceid", OData.str(r, "imei"));
        o.addProperty("dealer_code", OData.str(r, "dealer_code"));
        o.addProperty("DealerPlantCode", OData.str(workshop.profile, "Cmid"));
        o.addProperty("validity_date", LocalDate.now().plusYears(1).format(OData.YMD));
        o.addProperty("screte_code", "");
        return json(200, o);
    }

    /** Stores a registration; true when it replaced one of the same dealer code and device. */
    private boolean register(JsonObject r) {
        for (int i = 0; i < registrations.size(); i++) {
            JsonObject old = registrations.get(i);
            if (OData.str(old, "dealer_code").equalsIgnoreCase(OData.str(r, "dealer_code"))
                    && OData.str(old, "imei").equals(OData.str(r, "imei"))) {
                registrations.set(i, r);
                return true;
            }
        }
        registrations.add(r);
        return false;
    }

    /** Device ids a PIN request may carry (plain or encrypted with either key pair). */
    private List<String> devices(JsonObject req) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"request_key", "access_token", "imei", "deviceId", "device_id", "deviceid"}) {
            String v = OData.str(req, k);
            if (v.isEmpty()) continue;
            out.add(v);
            String a = decrypt(v, AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);
            if (a != null) out.add(a);
            String b = decrypt(v, AppConstants.keyD, AppConstants.keyE);
            if (b != null) out.add(b);
        }
        return out;
    }

    private Workshop.Reply pinAuth(JsonObject req) {
        String dealer = OData.str(req, "dealer_code").trim();
        String pin = decryptOrSelf(OData.str(req, "pin"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV).trim();
        List<String> devices = devices(req);
        List<JsonObject> forDealer = new ArrayList<>();
        for (JsonObject r : registrations) if (dealer.isEmpty() || OData.str(r, "dealer_code").equalsIgnoreCase(dealer)) forDealer.add(r);
        if (forDealer.isEmpty()) return json(200, status("E", "Dealer code " + dealer + " is not registered"));
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject r : forDealer) if (devices.contains(OData.str(r, "imei"))) candidates.add(r);
        if (candidates.isEmpty()) {
            if (!devices.isEmpty()) return json(200, status("E", "This device is not registered for dealer code " + dealer));
            candidates = forDealer;
        }
        for (JsonObject r : candidates) {
            if (OData.str(r, "pin").equals(pin)) {
                JsonObject o = status("S", "Login successful");
                o.addProperty("username", OData.str(r, "username"));
                return json(200, o);
            }
        }
        return json(200, status("E", "Invalid PIN"));
    }

    private Workshop.Reply forgotPin(JsonObject req) {
        String dealer = OData.str(req, "dealer_code").trim();
        String name = decryptOrSelf(OData.str(req, "username"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV).trim();
        List<String> devices = devices(req);
        for (int i = registrations.size() - 1; i >= 0; i--) {
            JsonObject r = registrations.get(i);
            boolean known = (!dealer.isEmpty() && OData.str(r, "dealer_code").equalsIgnoreCase(dealer))
                    || (!name.isEmpty() && OData.str(r, "username").equalsIgnoreCase(name))
                    || (!OData.str(r, "imei").isEmpty() && devices.contains(OData.str(r, "imei")));
            if (known) {
                String phone = OData.str(workshop.profile, "Emobno");
                String masked = phone.length() > 4 ? "******" + phone.substring(phone.length() - 4) : phone;
                return json(200, status("S", "The PIN of user " + OData.str(r, "username") + " has been sent to the registered mobile number " + masked));
            }
        }
        return json(200, status("E", "User is not registered"));
    }

    private synchronized Workshop.Reply report(byte[] body) {
        JsonObject answer = new JsonObject();
        try {
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String plain = decrypt(OData.str(req, "IN_DATA"), AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV);
            JsonObject mail = plain == null ? null : JsonParser.parseString(plain).getAsJsonObject();
            if (mail == null || OData.str(mail, "to").isEmpty() || OData.str(mail, "body").isEmpty()) {
                answer.addProperty("Status", encrypt("E", AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV));
                answer.addProperty("Message", "Report could not be read");
            } else {
                reports.add(mail);
                answer.addProperty("Status", encrypt("S", AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV));
                answer.addProperty("Message", "Report sent to " + OData.str(mail, "to"));
            }
        } catch (RuntimeException e) {
            answer.addProperty("Status", encrypt("E", AppConstants.ENCRYPTION_KEY, AppConstants.ENCRYPTION_IV));
            answer.addProperty("Message", "Malformed request");
        }
        return json(200, answer);
    }

    private Workshop.Reply upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Map<String, String> fileNames = new LinkedHashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (m.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + m.group(1);
            int at = text.indexOf(sep);
            while (at >= 0) {
                int start = at + sep.length();
                if (text.startsWith("--", start)) break;
                int next = text.indexOf(sep, start);
                if (next < 0) break;
                String part = text.substring(start, next);
                int split = part.indexOf("\r\n\r\n");
                if (split >= 0) {
                    String head = part.substring(0, split);
                    String content = part.substring(split + 4);
                    if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    if (name.find()) {
                        parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                        if (file.find()) fileNames.put(name.group(1), file.group(1));
                    }
                }
                at = next;
            }
        }
        String jobCard = new String(parts.getOrDefault("jobcardNo", new byte[0]), StandardCharsets.UTF_8).trim();
        String type = new String(parts.getOrDefault("filetype", new byte[0]), StandardCharsets.UTF_8).trim();
        byte[] file = parts.get("attachement");
        JsonObject o;
        if (file == null || file.length == 0 || jobCard.isEmpty() || type.isEmpty()) {
            o = status("E", "jobcardNo, filetype and attachement are required");
            o.addProperty("sap_status", "E");
            o.addProperty("sap_message", "Nothing attached");
        } else {
            uploads.put(jobCard + "/" + type, new Upload(jobCard, type, fileNames.getOrDefault("attachement", ""), file));
            o = status("S", "File received");
            boolean known = workshop.hasJobCard(jobCard);
            o.addProperty("sap_status", known ? "S" : "E");
            o.addProperty("sap_message", known ? "Attached to job card " + jobCard : "Job card " + jobCard + " does not exist");
        }
        return json(200, o);
    }

    // ---------------------------------------------------------------- helpers

    private static String encrypt(String plain, String key, String iv) {
        try {
            return new CryptoHelper().encrypt(plain, key, iv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text is not cipher text under this key. */
    private static String decrypt(String text, String key, String iv) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new CryptoHelper().decrypt(text, key, iv);
        } catch (Exception e) {
            return null;
        }
    }

    private static String decryptOrSelf(String text, String key, String iv) {
        String plain = decrypt(text, key, iv);
        return plain == null ? text : plain;
    }

    private static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty("standin.data", "stubs/server/workshop-data.json"));
        JsonElement data = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8));
        return resolveDates(data).getAsJsonObject();
    }

    /** "$today", "$today-N", "$today+N" become yyyyMMdd dates. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), resolveDates(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolveDates(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TODAY.matcher(e.getAsString());
            if (m.matches()) {
                long days = m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
                return new JsonPrimitive(LocalDate.now().plusDays(days).format(OData.YMD));
            }
        }
        return e;
    }
}
