/*
 * Stand-in for the app's backend web API (and for the billing service's payment page), for local runs
 * and tests. It is not the real service: a small HTTP server on localhost that answers the relative paths
 * of ae.minotra.halal.constant.WebServiceConstant from its own in-memory state, built at start from the
 * classpath resource /seed.json (stubs/backend/seed.json; its "@day(..)", "@now(..)", "@base/" notation is
 * explained at its top). Payments always end unpaid.
 * It also stands in for the outside QR chart service: GET chart?cht=qr&chs=WxH&chl=TEXT answers an image/png
 * of the QR code of TEXT, drawn with zxing core.
 * Run: mvn -o test-compile exec:java   (port: -Dbackend.port=N or env BACKEND_PORT; default 8765).
 * Tests: BackendServer.start(), then assert on state() or the list getters at the bottom.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers HTTP requests on localhost from one static, in-memory JSON state built from the seed by
 * reset(). The state is linked with copies of persons and companies, and each handled request may
 * read or change it. handle reads the body, then calls route while holding the class lock, which
 * reset, start and state() also hold, so requests and test reads see one state at a time. route
 * matches on the method and the lower-cased path and returns one of four kinds of reply: a
 * JsonElement, an HTML String, PNG bytes or {code, body}. handle turns that kind into the status
 * and content type. Bearer tokens and the nextId counter live beside the state, and reset() drops
 * both.
 */
public class BackendServer {

    public static final int PORT = port();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern DAY = Pattern.compile("@day\\((-?\\d+),(\\d\\d):(\\d\\d)\\)");
    private static final Pattern NOW = Pattern.compile("@now\\(([-+]?\\d+)\\)");
    private static final String[] LISTS = {"attendances", "pollAnswers", "ratings", "questions", "favourites",
            "passwordResets", "payments"};
    private static boolean started;
    private static JsonObject state;
    private static Map<String, Integer> tokens;
    private static int nextId;

    public static void main(String[] args) throws InterruptedException {
        reset();
        if (!bind()) {
            System.err.println("Port " + PORT + " is already in use.");
            System.exit(1);
        }
        System.out.println("Backend stand-in listening on http://localhost:" + PORT + "/");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; a port already bound by another instance is not an error. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        if (state == null) {
            reset();
        }
        if (!bind()) {
            System.out.println("Port " + PORT + " is in use: the backend already running there answers.");
        }
    }

    private static int port() {
        String p = System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        return p == null || p.trim().isEmpty() ? 8765 : Integer.parseInt(p.trim());
    }

    /** Binds from a daemon thread: the server's threads inherit it, so they never keep a test JVM alive. */
    private static boolean bind() {
        boolean[] bound = new boolean[1];
        Thread binder = new Thread(() -> {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
                server.createContext("/", BackendServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                bound[0] = true;
            } catch (BindException e) {
                bound[0] = false;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        binder.setDaemon(true);
        binder.start();
        try {
            binder.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bound[0];
    }

    /** Rebuilds the state from the seed (dates relative to now) and forgets every token and record. */
    public static synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the classpath");
        }
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        resolve(state, LocalDateTime.now().withSecond(0).withNano(0));
        link(state);
        for (String name : LISTS) {
            state.add(name, new JsonArray());
        }
        tokens = new HashMap<>();
        nextId = 1000;
    }

    private static JsonElement resolve(JsonElement e, LocalDateTime now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                return new JsonPrimitive(FMT.format(now.toLocalDate().plusDays(Integer.parseInt(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))));
            }
            m = NOW.matcher(s);
            if (m.matches()) {
                return new JsonPrimitive(FMT.format(now.plusMinutes(Integer.parseInt(m.group(1)))));
            }
            if (s.startsWith("@base/")) {
                return new JsonPrimitive("http://localhost:" + PORT + "/" + s.substring(6));
            }
        }
        return e;
    }

    private static void link(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(BackendServer::link);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            o.entrySet().forEach(entry -> link(entry.getValue()));
            JsonObject person = byId("persons", num(o.get("personId")));
            if (person != null && !o.has("person")) {
                o.add("person", person.deepCopy());
            }
            JsonObject company = byId("companies", num(o.get("companyId")));
            if (company != null && !o.has("company")) {
                o.add("company", company.deepCopy());
            }
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        Object reply;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (BackendServer.class) {
                reply = route(ex.getRequestMethod(), path, form(ex.getRequestURI().getRawQuery()),
                        body.toString("UTF-8"), ex.getRequestHeaders().getFirst("Authorization"));
            }
            if (reply instanceof Object[]) {
                code = (Integer) ((Object[]) reply)[0];
                reply = ((Object[]) reply)[1];
            }
            if (reply instanceof String) {
                type = "text/html; charset=utf-8";
            } else if (reply instanceof byte[]) {
                type = "image/png";
            }
        } catch (Exception e) {
            code = 500;
            reply = message(e.toString());
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one request: a JsonElement (200), a String (HTML page), byte[] (PNG image) or {code, body}. */
    private static Object route(String method, String path, Map<String, String> query, String body, String auth) {
        String p = path.toLowerCase();
        String[] seg = p.split("/");
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        JsonElement in = post && !body.trim().isEmpty() && !p.equals("token") ? JsonParser.parseString(body) : new JsonObject();
        JsonObject req = in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
        JsonObject user = byId("users", tokens.get(auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s+", "")));
        String now = FMT.format(LocalDateTime.now());

        if (get && p.equals("api/event/geteventsgroupingbyweek")) {
            if (query.get("companyCode") == null || query.get("companyCode").trim().isEmpty()) {
                return new Object[]{400, message("A company code is required.")};
            }
            JsonObject groups = new JsonObject();
            JsonArray currentWeek = new JsonArray();
            JsonArray next = new JsonArray();
            JsonObject tenant = tenant(query.get("companyCode"));
            if (tenant != null) {
                LocalDateTime weekEnd = LocalDateTime.now().plusDays(7);
                for (JsonElement e : tenant.getAsJsonArray("events")) {
                    JsonObject event = eventOut(e.getAsJsonObject());
                    boolean soon = LocalDateTime.parse(event.get("startDate").getAsString()).isBefore(weekEnd);
                    (soon ? currentWeek : next).add(event);
                }
            }
            groups.add("currentWeek", currentWeek);
            groups.add("next", next);
            return groups;
        }
        if (get && p.equals("api/company/getcompanypreferredlanguages")) {
            JsonArray list = new JsonArray();
            JsonObject tenant = tenant(query.get("companyCode"));
            if (tenant != null) {
                for (JsonElement id : tenant.getAsJsonArray("languageIds")) {
                    JsonObject language = new JsonObject();
                    language.addProperty("id", num(tenant.get("id")) * 10 + id.getAsInt());
                    language.add("companyId", tenant.get("id"));
                    language.add("languageId", id);
                    language.add("language", byId("languages", id.getAsInt()));
                    list.add(language);
                }
            }
            return list;
        }
        if (get && p.equals("api/registrationtype/getregistrationtypes")) {
            return state.get("registrationTypes");
        }
        if (post && p.equals("token")) {
            Map<String, String> f = form(body);
            if (!"password".equals(f.get("grant_type"))) {
                return new Object[]{400, tokenError("unsupported_grant_type", "The grant type is not supported.")};
            }
            JsonObject found = userByEmail(f.get("username"));
            if (found == null || !found.get("password").getAsString().equals(f.get("password"))) {
                return new Object[]{400, tokenError("invalid_grant", "The user name or password is incorrect.")};
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, num(found.get("id")));
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("token_type", "bearer");
            // The token lifetime is a fixed number of seconds here, and the tokens map keeps every
            // token until reset(). A token therefore never expires in this stub, unlike an OAuth
            // 2.0 server, where expires_in states when the access token stops being accepted.
            answer.addProperty("expires_in", 1209599);
            answer.addProperty("userId", String.valueOf(num(found.get("id"))));
            Integer type = num(found.get("registrationTypeId"));
            answer.addProperty("registrationTypeId", String.valueOf(type == null ? 1 : type));
            // The answer goes out with only a Content-Type header, since handle sets no other. An
            // OAuth 2.0 token endpoint must also send Cache-Control: no-store with a token.
            return answer;
        }
        if (post && p.equals("api/account/register")) {
            String email = str(req, "email");
            String password = str(req, "password");
            if (email.isEmpty() || password.isEmpty()) {
                return new Object[]{400, invalid("Email and password are required.")};
            }
            if (!password.equals(str(req, "confirmPassword"))) {
                return new Object[]{400, invalid("The password and confirmation password do not match.")};
            }
            if (userByEmail(email) != null) {
                return new Object[]{400, invalid("Email '" + email + "' is already taken.")};
            }
            JsonObject created = new JsonObject();
            created.addProperty("id", newUserId());
            for (String key : new String[]{"email", "password", "firstName", "lastName", "phoneNumber"}) {
                created.addProperty(key, str(req, key));
            }
            created.add("photoFullPath", JsonNull.INSTANCE);
            created.add("companyId", JsonNull.INSTANCE);
            created.add("personId", JsonNull.INSTANCE);
            Integer type = num(req.get("registrationTypeId"));
            created.addProperty("registrationTypeId", type == null ? 1 : type);
            created.addProperty("isActive", true);
            created.addProperty("createdOn", now);
            created.add("userCompanies", new JsonArray());
            state.getAsJsonArray("users").add(created);
            return new JsonObject();
        }
        if (post && p.equals("api/account/forgotpassword")) {
            JsonObject found = userByEmail(str(req, "email"));
            if (found == null) {
                return new Object[]{400, message("No user is registered with email '" + str(req, "email") + "'.")};
            }
            record("passwordResets", "email", found.get("email"), "userId", found.get("id"), "requestedOn", now);
            return new JsonObject();
        }
        if (get && seg.length == 4 && p.startsWith("api/eventuser/getattendeehistory/")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("attendances")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject event = event(num(a.get("eventId")));
                JsonObject type = byId("registrationTypes", num(a.get("registrationTypeId")));
                if (num(a.get("userId")) == Integer.parseInt(seg[3]) && event != null) {
                    JsonObject h = new JsonObject();
                    h.add("eventId", event.get("id"));
                    h.add("eventNameEn", event.get("nameEn"));
                    h.add("eventNameAr", event.get("nameAr"));
                    h.add("startDate", event.get("startDate"));
                    h.add("attendedAs", type == null ? JsonNull.INSTANCE : type.get("nameEn"));
                    h.add("userId", a.get("userId"));
                    list.add(h);
                }
            }
            return data(list);
        }
        if (get && p.equals("api/photo/getphotosbyeventid")) {
            return filter(state.getAsJsonArray("photos"), "eventId", num(query.get("eventId")));
        }
        if (get && seg.length == 5 && p.startsWith("api/favoriteevent/getfavoriteevents/user/")) {
            return data(filter(state.getAsJsonArray("favourites"), "userId", Integer.parseInt(seg[4])));
        }
        if (post && p.equals("api/favoriteevent/addtofavorite")) {
            JsonArray mine = filter(state.getAsJsonArray("favourites"), "userId", num(req.get("UserId")));
            if (filter(mine, "agendaId", num(req.get("AgendaId"))).size() == 0) {
                record("favourites", "favoriteAgendaId", nextId++, "userId", num(req.get("UserId")),
                        "agendaId", num(req.get("AgendaId")), "eventId", num(req.get("EventId")),
                        "speakerId", num(req.get("SpeakerId")), "createdOn", now);
            }
            return new JsonObject();
        }
        if (post && seg.length == 4 && p.startsWith("api/favoriteevent/removefavorite/")) {
            JsonArray favourites = state.getAsJsonArray("favourites");
            JsonArray gone = filter(favourites, "favoriteAgendaId", Integer.parseInt(seg[3]));
            if (gone.size() == 0) {
                return new Object[]{400, message("Favorite not found.")};
            }
            favourites.remove(gone.get(0));
            return new JsonObject();
        }
        if (get && seg.length == 5 && p.startsWith("api/survey/getagendasurveys/")) {
            JsonObject event = event(Integer.parseInt(seg[3]));
            JsonArray surveys = filter(event == null ? new JsonArray() : event.getAsJsonArray("surveys"),
                    "agendaId", Integer.parseInt(seg[4]));
            JsonObject answer = data(surveys);
            answer.addProperty("successed", surveys.size() > 0);
            answer.addProperty("errorMessage", surveys.size() > 0 ? null : "No poll for this session.");
            return answer;
        }
        if (post && p.equals("api/polling/submitsurvey")) {
            if (!in.isJsonArray() || in.getAsJsonArray().size() == 0) {
                return new Object[]{400, message("No answers were sent.")};
            }
            for (JsonElement e : in.getAsJsonArray()) {
                JsonObject answer = e.getAsJsonObject().deepCopy();
                answer.addProperty("submittedOn", now);
                state.getAsJsonArray("pollAnswers").add(answer);
            }
            return new JsonObject();
        }
        if (get && seg.length == 5 && p.startsWith("api/polling/getguestquestion/")) {
            return filter(filter(state.getAsJsonArray("questions"), "agendaId", Integer.parseInt(seg[3])),
                    "userId", Integer.parseInt(seg[4]));
        }
        if (post && p.equals("api/payment/makepayment")) {
            String ref = "PAY" + nextId++;
            JsonObject order = req.has("order") ? req.getAsJsonObject("order") : new JsonObject();
            record("payments", "paymentref", ref, "reference", order.get("reference"), "amount", order.get("amount"),
                    "email", req.get("email"), "status", "unpaid", "createdOn", now);
            JsonObject answer = new JsonObject();
            answer.addProperty("paymentref", ref);
            answer.add("reference", order.has("reference") ? order.get("reference") : JsonNull.INSTANCE);
            answer.addProperty("url", "http://localhost:" + PORT + "/pay/" + ref);
            return answer;
        }
        if (get && p.equals("chart") && "qr".equals(query.get("cht"))) {
            // Only cht, chl and chs are read, with chs defaulting to 360x360. The chld parameter,
            // with which the Google Chart QR service sets the error-correction level and margin,
            // is ignored here, and zxing's defaults apply.
            return qrPng(query.get("chl"), query.getOrDefault("chs", "360x360"));
        }
        if (get && p.equals("pay/return")) {
            return "<html><body><h3>Payment result: unpaid</h3></body></html>";
        }
        if (get && seg.length == 2 && seg[0].equals("pay")) {
            String back = "http://localhost:" + PORT + "/pay/return?result=unpaid";
            return "<html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"2;url=" + back + "\">"
                    + "<title>Payment</title></head><body><h3>Payment " + path.substring(4) + "</h3>"
                    + "<p>The payment was not completed.</p><a href=\"" + back + "\">Back to the app</a></body></html>";
        }

        // Everything below needs a signed-in user (bearer token from "token").
        boolean known = p.equals("api/user/get") || p.equals("api/user/addcompany") || p.equals("api/account/changepassword")
                || p.equals("api/eventuser/eventuseradd") || p.equals("api/speaker/submitspeakerrating")
                || p.equals("api/polling/userpollquestion");
        if (known && user == null) {
            // This 401 carries no WWW-Authenticate header, since handle sets only Content-Type.
            // HTTP and OAuth 2.0 bearer-token servers must send that header with a 401.
            return new Object[]{401, message("Authorization has been denied for this request.")};
        }
        if (get && p.equals("api/user/get")) {
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            return profile;
        }
        if (post && p.equals("api/user/addcompany")) {
            JsonObject tenant = tenant(query.get("companyCode"));
            if (tenant == null) {
                return new Object[]{400, message("Company code '" + query.get("companyCode") + "' is not valid.")};
            }
            JsonArray userCompanies = user.getAsJsonArray("userCompanies");
            if (filter(userCompanies, "companyId", num(tenant.get("id"))).size() == 0) {
                JsonObject company = new JsonObject();
                company.add("id", tenant.get("id"));
                company.add("nameEn", tenant.get("nameEn"));
                company.add("nameAr", tenant.get("nameAr"));
                JsonObject link = new JsonObject();
                link.addProperty("id", nextId++);
                link.add("companyId", tenant.get("id"));
                link.add("company", company);
                userCompanies.add(link);
            }
            return new JsonObject();
        }
        if (post && p.equals("api/account/changepassword")) {
            if (!user.get("password").getAsString().equals(str(req, "oldPassword"))) {
                return new Object[]{400, message("Incorrect password.")};
            }
            if (str(req, "newPassword").isEmpty() || !str(req, "newPassword").equals(str(req, "confirmPassword"))) {
                return new Object[]{400, invalid("The new password and confirmation password do not match.")};
            }
            user.addProperty("password", str(req, "newPassword"));
            return new JsonObject();
        }
        if (post && p.equals("api/eventuser/eventuseradd")) {
            JsonObject event = event(num(req.get("eventId")));
            Integer userId = req.has("userId") ? num(req.get("userId")) : num(user.get("id"));
            if (event == null || byId("registrationTypes", num(req.get("registrationTypeId"))) == null) {
                return new Object[]{400, message("Unknown event or registration type.")};
            }
            JsonArray attendances = state.getAsJsonArray("attendances");
            filter(filter(attendances, "userId", userId), "eventId", num(event.get("id"))).forEach(attendances::remove);
            record("attendances", "eventId", num(event.get("id")), "registrationTypeId", num(req.get("registrationTypeId")),
                    "userId", userId, "createdOn", now);
            return new JsonObject();
        }
        if (post && p.equals("api/speaker/submitspeakerrating")) {
            Integer userId = req.has("userId") ? num(req.get("userId")) : num(user.get("id"));
            if (byId("persons", num(req.get("personId"))) == null || !req.has("rating")) {
                return new Object[]{400, message("Unknown speaker or missing rating.")};
            }
            JsonArray ratings = state.getAsJsonArray("ratings");
            filter(filter(ratings, "userId", userId), "personId", num(req.get("personId"))).forEach(ratings::remove);
            record("ratings", "personId", num(req.get("personId")), "userId", userId,
                    "rating", req.get("rating").getAsDouble(), "createdOn", now);
            return new JsonObject();
        }
        if (post && p.equals("api/polling/userpollquestion")) {
            if (str(req, "questionEn").trim().isEmpty()) {
                return new Object[]{400, message("The question is empty.")};
            }
            Integer userId = req.has("userId") ? num(req.get("userId")) : num(user.get("id"));
            record("questions", "id", nextId++, "agendaId", num(req.get("agendaId")), "userId", userId,
                    "questionEn", str(req, "questionEn"), "createdOn", now);
            return new JsonObject();
        }
        return new Object[]{404, message("No HTTP resource was found.")};
    }

    /** An event as served: speakers' ratings follow the submitted ones, event-level surveys only, counts. */
    private static JsonObject eventOut(JsonObject source) {
        JsonObject e = source.deepCopy();
        int speakers = 0;
        for (JsonElement element : e.getAsJsonArray("eventPersons")) {
            JsonObject eventPerson = element.getAsJsonObject();
            JsonArray given = filter(state.getAsJsonArray("ratings"), "personId", num(eventPerson.get("personId")));
            if (given.size() > 0) {
                double sum = 0;
                for (JsonElement r : given) {
                    sum += r.getAsJsonObject().get("rating").getAsDouble();
                }
                eventPerson.addProperty("rating", Math.round(sum / given.size() * 10) / 10.0);
            }
            speakers += Integer.valueOf(1).equals(num(eventPerson.get("personTypeId"))) ? 1 : 0;
        }
        JsonArray surveys = new JsonArray();
        for (JsonElement s : e.getAsJsonArray("surveys")) {
            Integer agendaId = num(s.getAsJsonObject().get("agendaId"));
            if (agendaId == null || agendaId == 0) {
                surveys.add(s);
            }
        }
        e.add("surveys", surveys);
        JsonArray agenda = new JsonArray();
        e.getAsJsonArray("sessions").forEach(s -> agenda.addAll(s.getAsJsonObject().getAsJsonArray("agenda")));
        e.add("agenda", agenda);
        e.addProperty("sessionCount", e.getAsJsonArray("sessions").size());
        e.addProperty("speakersCount", speakers);
        e.addProperty("sponsorsCount", filter(e.getAsJsonArray("eventCompanies"), "companyTypeId", 1).size());
        e.addProperty("exhibitorsCount", filter(e.getAsJsonArray("eventCompanies"), "companyTypeId", 2).size());
        e.addProperty("registeredUsersCount", filter(state.getAsJsonArray("attendances"), "eventId", num(e.get("id"))).size());
        return e;
    }

    private static JsonObject tenant(String code) {
        for (JsonElement t : state.getAsJsonArray("tenants")) {
            if (t.getAsJsonObject().get("code").getAsString().equals(code)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject event(Integer id) {
        for (JsonElement t : state.getAsJsonArray("tenants")) {
            JsonArray found = filter(t.getAsJsonObject().getAsJsonArray("events"), "id", id);
            if (found.size() > 0) {
                return found.get(0).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userByEmail(String email) {
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static int newUserId() {
        int max = 0;
        for (JsonElement u : state.getAsJsonArray("users")) {
            max = Math.max(max, num(u.getAsJsonObject().get("id")));
        }
        return max + 1;
    }

    private static JsonObject byId(String list, Integer id) {
        JsonArray found = id == null || !state.has(list) ? new JsonArray() : filter(state.getAsJsonArray(list), "id", id);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    /** The objects of list whose key holds the number value (null matches nothing). */
    private static JsonArray filter(JsonArray list, String key, Integer value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            if (value != null && value.equals(num(e.getAsJsonObject().get(key)))) {
                found.add(e);
            }
        }
        return found;
    }

    /** Appends {k1: v1, k2: v2, ...} to one of the state's record lists. */
    private static void record(String list, Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        state.getAsJsonArray(list).add(o);
    }

    /** A number sent as a JSON number, a string or a query value; null when absent or not a number. */
    private static Integer num(Object value) {
        if (value instanceof JsonElement) {
            value = ((JsonElement) value).isJsonPrimitive() ? ((JsonElement) value).getAsString() : null;
        }
        try {
            return value == null ? null : (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** The QR code of text as a PNG of size "WxH", dark modules black on white. */
    private static byte[] qrPng(String text, String size) {
        String[] wh = size.split("x");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE,
                    Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static JsonObject data(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    private static JsonObject invalid(String text) {
        JsonObject o = message("The request is invalid.");
        JsonObject modelState = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(text);
        modelState.add("InvalidDataExceptionBase", errors);
        o.add("ModelState", modelState);
        return o;
    }

    private static JsonObject tokenError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    // Read access for tests: copies of what the server holds.

    /** The whole state: seed tables (users, tenants with events, persons, ...) and the record lists. */
    public static synchronized JsonObject state() {
        if (state == null) {
            reset();
        }
        return state.deepCopy();
    }

    public static JsonArray users() {
        return state().getAsJsonArray("users");
    }

    /** {eventId, registrationTypeId, userId, createdOn} */
    public static JsonArray attendances() {
        return state().getAsJsonArray("attendances");
    }

    /** The PollsRequest objects as sent {AgendaId, EventId, SurveyId, UserId, SurveyOptionId} + submittedOn. */
    public static JsonArray pollAnswers() {
        return state().getAsJsonArray("pollAnswers");
    }

    /** {personId, userId, rating, createdOn}, one per user and person. */
    public static JsonArray ratings() {
        return state().getAsJsonArray("ratings");
    }

    /** {id, agendaId, userId, questionEn, createdOn} */
    public static JsonArray questions() {
        return state().getAsJsonArray("questions");
    }

    /** {favoriteAgendaId, userId, agendaId, eventId, speakerId, createdOn} */
    public static JsonArray favourites() {
        return state().getAsJsonArray("favourites");
    }

    /** Forgot-password mails "sent": {email, userId, requestedOn}. */
    public static JsonArray passwordResets() {
        return state().getAsJsonArray("passwordResets");
    }

    /** {paymentref, reference, amount, email, status "unpaid", createdOn} */
    public static JsonArray payments() {
        return state().getAsJsonArray("payments");
    }
}
