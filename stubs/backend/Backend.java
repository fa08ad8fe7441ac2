/*
 * Backend stand-in: a small working replacement for the app's backend server, which can't be had
 * here. Written from the app's ApiService calls and its models; everything is kept in memory, the
 * catalogue comes from the plain data file beside this source (catalogue.txt).
 *
 *   java stubs/backend/Backend.java <port> [dataFile]
 *
 * Listens on 127.0.0.1 only. Answers /<any prefix>/mobile/<endpoint>[/<id>]. A refused request
 * gets a non-2xx status and {"status":false,"message":m,"error":m}. One-time codes are sent through
 * the stand-in's SMS gateway, which prints "SMS to <mobile>: <code>" on standard output.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;

public class Backend {

    static final int MAX = 10000;          // records kept per store
    static final int MAX_BODY = 64 * 1024; // bytes of a form body
    static final Set<String> GETS = Set.of("get_car_brand", "get_car_model", "get_services", "get_sub_category",
            "get_schedule_services", "get_package_price", "get_car_list", "delete_car", "get_history",
            "order_cancel", "version");
    static final Set<String> POSTS = Set.of("login", "sign_up", "activate_account", "forgot_password", "confirm_pass",
            "social_sign_up", "social_phone_submit", "add_car", "place_order", "price_quote", "coupon_code");

    /** A refused request: HTTP status and the message the app shows. */
    static class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message); this.code = code; }
    }

    // ---- catalogue (from the data file) ----
    record Brand(String id, String name) {}
    record Model(int id, String brandId, String name, int petrol, int diesel, int cng, int rate) {}
    record Service(int id, String name, String img, int pack) {}
    record Sub(int id, int serviceId, String key, String name, String price, String market, String description) {}
    record Pack(int id, int serviceId, String name, String key, int price, int market) {}
    record Sched(int catId, String name, String basic, String standard, String comprehensive, String description) {}

    final Map<String, String> settings = new HashMap<>();
    final Map<String, Integer> aliases = new HashMap<>();
    final List<Brand> brands = new ArrayList<>();
    final Map<Integer, Model> models = new LinkedHashMap<>();
    final Map<Integer, Service> services = new LinkedHashMap<>();
    final Map<Integer, Sub> subs = new LinkedHashMap<>();
    final Map<Integer, Pack> packs = new LinkedHashMap<>();
    final List<Sched> schedule = new ArrayList<>();
    final Map<String, String> coupons = new HashMap<>();

    // ---- state (in memory) ----
    static class User { int id, status; String name, email, mobile, gender, picture, salt, hash; }
    static class Car { int id, userId, modelId, year, mileage, odometer; String brandId, brand, model, fuel, reg; }
    record Item(int serviceId, int itemId, String name, int price, int market, boolean pack) {}
    static class Order {
        int id, userId, amount; Integer carId;
        String name, email, phone, address, payment, pickDate, timeSlot, carName, carModel, fuel, reg, createdAt;
        String status = "Booked", serviceStatus = "Pending";
        List<Item> items = new ArrayList<>();
    }
    static class Code { String value; int tries; }
    record Profile(String name, String email, String picture) {}

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Car> cars = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> quotes = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();          // "activate:<userId>" / "reset:<userId>"
    final Map<String, Profile> socialProfiles = new HashMap<>(); // social id -> profile from sign-in
    final Map<String, Integer> socialPending = new HashMap<>();  // social id -> user, phone not verified yet
    final Map<String, Integer> socialTied = new HashMap<>();     // social id -> user
    int nextUser = 1, nextCar = 1, nextOrder = 1;
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/backend/Backend.java <port> [dataFile]");
            System.exit(2);
        }
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs/backend/catalogue.txt");
        if (args.length < 2 && !Files.exists(data)) data = Path.of("catalogue.txt");
        Backend backend = new Backend();
        backend.load(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 50);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    void load(Path file) throws IOException {
        for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "setting" -> settings.put(f[1], f[2]);
                case "alias" -> aliases.put(f[1].toUpperCase(Locale.ROOT), Integer.parseInt(f[2]));
                case "brand" -> brands.add(new Brand(f[1], f[2]));
                case "model" -> models.put(num(f[1]), new Model(num(f[1]), f[2], f[3], num(f[4]), num(f[5]), num(f[6]), num(f[7])));
                case "service" -> services.put(num(f[1]), new Service(num(f[1]), f[2], f[3], num(f[4])));
                case "sub" -> subs.put(num(f[1]), new Sub(num(f[1]), num(f[2]), f[3], f[4], f[5], f[6], f[7]));
                case "package" -> packs.put(num(f[1]), new Pack(num(f[1]), num(f[2]), f[3], f[4], num(f[5]), num(f[6])));
                case "schedule" -> schedule.add(new Sched(num(f[1]), f[2], f[3], f[4], f[5], f[6]));
                case "coupon" -> coupons.put(f[1].toUpperCase(Locale.ROOT), f[2]);
                default -> throw new IOException("unknown record in " + file + ": " + line);
            }
        }
    }

    static int num(String s) { return Integer.parseInt(s.trim()); }

    // ---- HTTP ----
    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            String[] seg = ex.getRequestURI().getPath().split("/");
            int at = -1;
            for (int i = seg.length - 1; i > 0 && at < 0; i--)
                if (seg[i - 1].equals("mobile") && (GETS.contains(seg[i]) || POSTS.contains(seg[i]))) at = i;
            if (at < 0) throw new Refused(404, "Unknown endpoint");
            String name = seg[at];
            String method = ex.getRequestMethod();
            if (!method.equals(GETS.contains(name) ? "GET" : "POST")) throw new Refused(405, "Method not allowed");
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            if (method.equals("POST")) p.putAll(parse(readBody(ex.getRequestBody())));
            String id = at + 1 < seg.length ? seg[at + 1] : null;
            synchronized (this) {
                reply = dispatch(name, id, p);
            }
        } catch (Refused r) {
            code = r.code;
            reply = obj("status", false, "message", r.getMessage(), "error", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = obj("status", false, "message", "Internal error", "error", "Internal error");
        }
        byte[] out = json(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
    }

    static String readBody(InputStream in) throws IOException {
        byte[] b = in.readNBytes(MAX_BODY + 1);
        if (b.length > MAX_BODY) throw new Refused(413, "Request too large");
        return new String(b, StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new Refused(400, "Malformed request");
            }
        }
        return m;
    }

    Object dispatch(String name, String id, Map<String, String> p) {
        return switch (name) {
            case "version" -> version(p);
            case "sign_up" -> signUp(p);
            case "activate_account" -> activate(p);
            case "login" -> login(p);
            case "forgot_password" -> forgotPassword(p);
            case "confirm_pass" -> confirmPassword(p);
            case "social_sign_up" -> socialSignUp(p);
            case "social_phone_submit" -> socialPhoneSubmit(p);
            case "get_car_brand" -> ok("Car brands", brands.stream().map(b -> obj("car_brand_id", b.id(), "car_brand_name", b.name())).toList());
            case "get_car_model" -> ok("Car models", models.values().stream().map(this::modelJson).toList());
            case "get_services" -> ok("Services", services.values().stream()
                    .map(s -> obj("id", s.id(), "name", s.name(), "img", s.img(), "pack", s.pack())).toList());
            case "get_sub_category" -> subCategories(p);
            case "get_schedule_services" -> ok("Schedule services", schedule.stream().map(s -> obj("cat_id", s.catId(), "name", s.name(),
                    "available", 1, "general_service", s.basic(), "standard_services", s.standard(),
                    "comprehensive_service", s.comprehensive(), "description", s.description())).toList());
            case "get_package_price" -> packagePrices(p);
            case "add_car" -> addCar(p);
            case "get_car_list" -> carList(p);
            case "delete_car" -> deleteCar(p);
            case "place_order" -> placeOrder(p);
            case "get_history" -> history(p);
            case "order_cancel" -> cancelOrder(id);
            case "price_quote" -> priceQuote(p);
            case "coupon_code" -> coupon(p);
            default -> throw new Refused(404, "Unknown endpoint");
        };
    }

    // ---- helpers ----
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = obj("status", true, "message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refused(400, key + " is required");
        return v.trim();
    }

    static int reqInt(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(req(p, key));
        } catch (NumberFormatException e) {
            throw new Refused(400, key + " must be a number");
        }
    }

    static int optInt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.trim().isEmpty() ? 0 : reqInt(p, key);
    }

    static void room(Map<?, ?> store) {
        if (store.size() >= MAX) throw new Refused(507, "Storage full");
    }

    static boolean validMobile(String m) { return m.matches("\\+?[0-9]{10,15}"); }

    String randomCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User u, String password) {
        byte[] s = new byte[8];
        random.nextBytes(s);
        u.salt = HexFormat.of().formatHex(s);
        u.hash = hash(u.salt, password);
    }

    /** Issues a one-time code through the stand-in's SMS gateway (standard output). */
    void sendCode(String purpose, User u) {
        Code c = new Code();
        c.value = randomCode();
        codes.put(purpose + ":" + u.id, c);
        System.out.println("SMS to " + u.mobile + ": " + c.value);
        System.out.flush();
    }

    void checkCode(String purpose, User u, String value) {
        Code c = codes.get(purpose + ":" + u.id);
        if (c == null) throw new Refused(400, "No code was sent, please request a new one");
        if (!c.value.equals(value)) {
            if (++c.tries >= 5) codes.remove(purpose + ":" + u.id);
            throw new Refused(400, "Invalid otp");
        }
        codes.remove(purpose + ":" + u.id);
    }

    User findUser(String username) {
        for (User u : users.values())
            if (username.equalsIgnoreCase(u.email) || username.equals(u.mobile)) return u;
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Refused(404, "User not found");
        return u;
    }

    Model model(int id) {
        Model m = models.get(id);
        if (m == null) throw new Refused(404, "Car model not found");
        return m;
    }

    static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "name", u.name, "email", u.email, "mobile", u.mobile, "gender", u.gender,
                "picture", u.picture, "status", u.status);
    }

    static String scaled(String base, Model m) {
        return base.equalsIgnoreCase("NA") ? "NA" : String.valueOf(Integer.parseInt(base) * m.rate() / 100);
    }

    static int scaled(int base, Model m) { return base * m.rate() / 100; }

    Map<String, Object> modelJson(Model m) {
        Map<String, Object> j = obj("car_model_id", m.id(), "car_brand_id", m.brandId(), "model", m.name(),
                "petrol", m.petrol(), "diesel", m.diesel(), "cng", m.cng());
        for (Sub s : subs.values()) j.put(s.key(), scaled(s.price(), m));
        for (Pack k : packs.values()) {
            j.put(k.key(), String.valueOf(scaled(k.price(), m)));
            j.put(k.key() + "1", String.valueOf(scaled(k.market(), m)));
        }
        return j;
    }

    Map<String, Object> subJson(Sub s, String price, String market) {
        return obj("id", s.id(), "service_id", s.serviceId(), "name", services.get(s.serviceId()).name(),
                "sub_service_name", s.name(), "description", s.description(),
                "price", obj("price", price, "market_price", market),
                "request_quote", price.equalsIgnoreCase("NA") ? 1 : 0, "status", 1);
    }

    static Map<String, Object> packJson(Pack k, int price, int market) {
        return obj("id", k.id(), "service_id", k.serviceId(), "name", k.name(), "price", obj("price", price, "market_price", market));
    }

    /** A service_type as the app sends it: the service id, its name, or an alias from the data file. */
    Service service(String type) {
        String t = type.trim();
        Integer id = t.matches("[0-9]+") ? Integer.valueOf(t) : aliases.get(t.toUpperCase(Locale.ROOT));
        if (id != null && services.containsKey(id)) return services.get(id);
        for (Service s : services.values()) if (s.name().equalsIgnoreCase(t)) return s;
        throw new Refused(404, "Unknown service type");
    }

    static String fuelName(String code) {
        return switch (code) {
            case "1" -> "Diesel";
            case "2" -> "Petrol";
            case "3" -> "CNG";
            default -> code;
        };
    }

    static String fuelOf(Model m) { return m.diesel() == 1 ? "Diesel" : m.cng() == 1 ? "CNG" : "Petrol"; }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    // ---- accounts ----
    Object version(Map<String, String> p) {
        String[] have = req(p, "version").split("\\."), min = settings.getOrDefault("min_version", "0").split("\\.");
        try {
            for (int i = 0; i < Math.max(have.length, min.length); i++) {
                int a = i < have.length ? Integer.parseInt(have[i]) : 0, b = i < min.length ? Integer.parseInt(min[i]) : 0;
                if (a != b) return a > b ? ok("App is up to date", null) : obj("status", false, "message", "Please update your app");
            }
        } catch (NumberFormatException e) {
            throw new Refused(400, "Invalid version");
        }
        return ok("App is up to date", null);
    }

    Object signUp(Map<String, String> p) {
        String name = req(p, "name"), email = req(p, "email"), mobile = req(p, "mobile"), password = req(p, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(400, "Please enter a valid email");
        if (!validMobile(mobile)) throw new Refused(400, "Please enter a valid mobile no");
        if (password.length() < 6) throw new Refused(400, "Password should be at least 6 characters");
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email)) throw new Refused(409, "Email already registered");
            if (mobile.equals(u.mobile)) throw new Refused(409, "Mobile number already registered");
        }
        room(users);
        User u = new User();
        u.id = nextUser++;
        u.name = name;
        u.email = email;
        u.mobile = mobile;
        setPassword(u, password);
        users.put(u.id, u);
        sendCode("activate", u);
        return ok("Otp sent to " + mobile, null);
    }

    Object activate(Map<String, String> p) {
        String code = req(p, "code");
        User u = findUser(req(p, "username"));
        if (u == null) throw new Refused(404, "User not found");
        checkCode("activate", u, code);
        u.status = 1;
        socialPending.entrySet().removeIf(e -> {
            if (e.getValue() != u.id) return false;
            socialTied.put(e.getKey(), u.id);
            return true;
        });
        return ok("Account verified", userJson(u));
    }

    Object login(Map<String, String> p) {
        User u = findUser(req(p, "username"));
        String password = req(p, "password");
        if (u == null || u.hash == null || !u.hash.equals(hash(u.salt, password)))
            throw new Refused(401, "Invalid username or password");
        return ok("Login successful", userJson(u));
    }

    Object forgotPassword(Map<String, String> p) {
        User u = findUser(req(p, "username"));
        if (u == null) throw new Refused(404, "No account found for this username");
        sendCode("reset", u);
        return ok("Otp sent to your registered mobile", null);
    }

    Object confirmPassword(Map<String, String> p) {
        User u = findUser(req(p, "username"));
        String password = req(p, "password"), code = req(p, "code");
        if (u == null) throw new Refused(404, "No account found for this username");
        if (password.length() < 6) throw new Refused(400, "Password should be at least 6 characters");
        checkCode("reset", u, code);
        setPassword(u, password);
        return ok("Password updated successfully", null);
    }

    Object socialSignUp(Map<String, String> p) {
        String socialId = req(p, "social_id");
        Integer tied = socialTied.get(socialId), pending = socialPending.get(socialId);
        if (tied != null) {
            User u = users.get(tied);
            byte[] t = new byte[16];
            random.nextBytes(t);
            String token = HexFormat.of().formatHex(t);
            Map<String, Object> r = ok("Login successful", obj("action", "login", "social_id", socialId, "customer_id", u.id,
                    "mobile", u.mobile, "access_token", token, "user_info", userJson(u)));
            r.put("access_token", token);
            r.put("token_type", "Bearer");
            r.put("expires_in", "3600");
            return r;
        }
        if (pending != null) {
            User u = users.get(pending);
            sendCode("activate", u);
            return ok("Otp sent to " + u.mobile, obj("action", "otp_screen", "social_id", socialId, "customer_id", u.id, "mobile", u.mobile));
        }
        if (socialProfiles.size() >= MAX) socialProfiles.clear();
        socialProfiles.put(socialId, new Profile(p.get("name"), p.get("email"), p.get("picture")));
        return ok("Please add your mobile number", obj("action", "phone_screen", "social_id", socialId));
    }

    Object socialPhoneSubmit(Map<String, String> p) {
        String socialId = req(p, "social_id"), mobile = req(p, "mobile");
        if (!validMobile(mobile)) throw new Refused(400, "Please enter a valid phone no");
        Profile profile = socialProfiles.get(socialId);
        if (profile == null && !socialPending.containsKey(socialId)) throw new Refused(404, "Please sign in again");
        User u = findUser(mobile);
        if (u == null) {
            String email = profile == null ? null : profile.email();
            if (email != null && !email.isEmpty() && findUser(email) != null)
                throw new Refused(409, "This email is registered with another mobile number");
            room(users);
            u = new User();
            u.id = nextUser++;
            u.mobile = mobile;
            if (profile != null) {
                u.name = profile.name();
                u.email = email;
                u.picture = profile.picture();
            }
            users.put(u.id, u);
        }
        socialPending.put(socialId, u.id);
        sendCode("activate", u);
        return ok("Otp sent to " + mobile, obj("action", "otp_screen", "social_id", socialId, "customer_id", u.id, "mobile", mobile));
    }

    // ---- catalogue ----
    Object subCategories(Map<String, String> p) {
        Model m = model(reqInt(p, "car_model_id"));
        Service s = service(req(p, "service_type"));
        List<Object> list = new ArrayList<>();
        for (Sub sub : subs.values())
            if (sub.serviceId() == s.id()) list.add(subJson(sub, scaled(sub.price(), m), scaled(sub.market(), m)));
        return ok(s.name(), list);
    }

    Object packagePrices(Map<String, String> p) {
        Model m = model(reqInt(p, "car_model_id"));
        Service s = service(req(p, "service_type"));
        List<Object> list = new ArrayList<>();
        for (Pack k : packs.values())
            if (k.serviceId() == s.id()) list.add(packJson(k, scaled(k.price(), m), scaled(k.market(), m)));
        if (list.isEmpty()) throw new Refused(404, "No packages for this service");
        return ok(s.name(), list);
    }

    // ---- cars ----
    Object addCar(Map<String, String> p) {
        User u = user(reqInt(p, "user_id"));
        Model m = model(reqInt(p, "car_model_id"));
        String brandId = p.get("car_brand_id");
        if (brandId != null && !brandId.trim().isEmpty() && !brandId.trim().equals(m.brandId()))
            throw new Refused(400, "The car model does not belong to this brand");
        room(cars);
        Car c = new Car();
        c.id = nextCar++;
        c.userId = u.id;
        c.modelId = m.id();
        c.brandId = m.brandId();
        c.brand = brands.stream().filter(b -> b.id().equals(m.brandId())).map(Brand::name).findFirst().orElse(p.get("brand"));
        c.model = m.name();
        String fuel = p.get("fuel_type");
        c.fuel = fuel == null || fuel.trim().isEmpty() ? fuelOf(m) : fuelName(fuel.trim());
        c.reg = p.getOrDefault("registration_no", "").trim();
        c.year = optInt(p, "year");
        c.mileage = optInt(p, "average_mileage");
        c.odometer = optInt(p, "odometer_reading");
        cars.put(c.id, c);
        return ok("Car added successfully", null);
    }

    Object carList(Map<String, String> p) {
        User u = user(reqInt(p, "user_id"));
        List<Object> list = new ArrayList<>();
        for (Car c : cars.values()) {
            if (c.userId != u.id) continue;
            int done = 0;
            String last = null;
            for (Order o : orders.values())
                if (c.id == (o.carId == null ? -1 : o.carId) && !o.status.equals("Cancelled")) {
                    done++;
                    last = o.pickDate;
                }
            list.add(obj("id", c.id, "brand", c.brand, "model", c.model, "year", c.year, "average_mileage", c.mileage,
                    "fuel_type", c.fuel, "odometer_reading", c.odometer, "no_of_transaction", done,
                    "last_service_date", last, "next_service_date", null, "registration_no", c.reg,
                    "car_model_id", c.modelId, "car_brand_id", Integer.parseInt(c.brandId)));
        }
        return ok("Cars", list);
    }

    Object deleteCar(Map<String, String> p) {
        int userId = reqInt(p, "user_id");
        Car c = cars.get(reqInt(p, "car_id"));
        if (c == null || c.userId != userId) throw new Refused(404, "Car not found");
        cars.remove(c.id);
        return ok("Car deleted successfully", null);
    }

    // ---- orders ----
    Object placeOrder(Map<String, String> p) {
        if (p.get("user_id") == null) throw new Refused(401, "Please login to place an order");
        User u = user(reqInt(p, "user_id"));
        Car car = p.get("car_id") == null ? null : cars.get(optInt(p, "car_id"));
        if (car != null && car.userId != u.id) car = null;
        Model m = car != null ? model(car.modelId) : model(reqInt(p, "car_model_id"));
        Order o = new Order();
        o.name = req(p, "name");
        o.email = req(p, "email");
        o.phone = req(p, "phone");
        o.address = req(p, "address");
        o.payment = req(p, "payment_option");
        o.pickDate = req(p, "pick_date");
        o.timeSlot = req(p, "time_slot");
        for (String pair : req(p, "services").split(",")) {
            String[] ids = pair.trim().split("#");
            Service s;
            int itemId;
            try {
                s = services.get(Integer.parseInt(ids[0]));
                itemId = Integer.parseInt(ids[1]);
            } catch (RuntimeException e) {
                throw new Refused(400, "Invalid services: " + pair);
            }
            if (s == null) throw new Refused(404, "Unknown service in " + pair);
            if (s.pack() == 1) {
                Pack k = packs.get(itemId);
                if (k == null || k.serviceId() != s.id()) throw new Refused(404, "Unknown package in " + pair);
                o.items.add(new Item(s.id(), k.id(), k.name(), scaled(k.price(), m), scaled(k.market(), m), true));
            } else {
                Sub sub = subs.get(itemId);
                if (sub == null || sub.serviceId() != s.id()) throw new Refused(404, "Unknown service in " + pair);
                if (sub.price().equalsIgnoreCase("NA")) throw new Refused(400, sub.name() + " is available on quote only");
                o.items.add(new Item(s.id(), sub.id(), sub.name(), Integer.parseInt(scaled(sub.price(), m)),
                        Integer.parseInt(scaled(sub.market(), m)), false));
            }
        }
        o.amount = o.items.stream().mapToInt(Item::price).sum();
        if (p.get("amount") != null && optInt(p, "amount") != o.amount)
            throw new Refused(400, "Order amount does not match the price list (" + o.amount + ")");
        room(orders);
        o.id = nextOrder++;
        o.userId = u.id;
        o.carId = car == null ? null : car.id;
        o.carName = brands.stream().filter(b -> b.id().equals(m.brandId())).map(Brand::name).findFirst().orElse("");
        o.carModel = m.name();
        o.fuel = car != null ? car.fuel : fuelOf(m);
        o.reg = car != null ? car.reg : "";
        o.createdAt = now();
        orders.put(o.id, o);
        return ok("Order placed successfully", obj("order_id", String.valueOf(o.id)));
    }

    Object history(Map<String, String> p) {
        User u = user(reqInt(p, "user_id"));
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId != u.id) continue;
            List<Object> sch = new ArrayList<>(), non = new ArrayList<>();
            for (Item i : o.items) {
                if (i.pack()) sch.add(packJson(packs.get(i.itemId()), i.price(), i.market()));
                else non.add(subJson(subs.get(i.itemId()), String.valueOf(i.price()), String.valueOf(i.market())));
            }
            list.add(0, obj("id", o.id, "order_id", String.valueOf(o.id), "status", o.status, "pick_date", o.pickDate,
                    "time_slot", o.timeSlot, "amount", String.valueOf(o.amount), "buyer_name", o.name, "address", o.address,
                    "car_model", o.carModel, "car_name", o.carName, "fuelType", o.fuel, "registration_no", o.reg,
                    "service_status", o.serviceStatus, "created_at", o.createdAt, "services", obj("sch", sch, "non", non)));
        }
        return ok("Orders", list);
    }

    Object cancelOrder(String id) {
        Order o;
        try {
            o = orders.get(Integer.parseInt(id));
        } catch (RuntimeException e) {
            throw new Refused(400, "Invalid order id");
        }
        if (o == null) throw new Refused(404, "Order not found");
        if (o.status.equals("Cancelled")) throw new Refused(409, "Order already cancelled");
        o.status = "Cancelled";
        o.serviceStatus = "Cancelled";
        return ok("Order cancelled", null);
    }

    Object priceQuote(Map<String, String> p) {
        String name = req(p, "name"), mobile = req(p, "mobile"), query = req(p, "query"), location = req(p, "location");
        Sub sub = subs.get(reqInt(p, "service_sub_id"));
        if (sub == null) throw new Refused(404, "Unknown service");
        if (quotes.size() >= MAX) throw new Refused(507, "Storage full");
        quotes.add(obj("name", name, "mobile", mobile, "query", query, "location", location, "service_sub_id", sub.id(),
                "car_model_id", p.get("car_model_id"), "user_id", p.get("user_id"), "created_at", now()));
        return ok("Thank you, we will call you with a quote for " + sub.name(), null);
    }

    Object coupon(Map<String, String> p) {
        String d = coupons.get(req(p, "coupon").toUpperCase(Locale.ROOT));
        if (d == null) throw new Refused(404, "Coupon code invalid");
        return ok("Coupon applied: " + d, null);
    }

    // ---- JSON writer ----
    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object v : c) {
                sb.append(sep);
                write(sb, v);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : o.toString().toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> {
                        if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                    }
                }
            }
            sb.append('"');
        }
    }
}
