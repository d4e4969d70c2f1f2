/*
 * Answers the app's backend calls entirely from memory. The data file is read once at start and
 * again on POST /stub/reset. Users, OTPs, held seats, bookings, payments and carpool rides live
 * only in this object's maps, so they are lost when the process stops or the state is reset. A
 * live backend keeps them in its own storage across restarts.
 */
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
* The stand-in backend's endpoints and its in-memory state.
* Every answer is computed from the request and the data: trips are made daily from the services'
* schedules, seats are held and booked per trip, bookings get a PNR, payments are settled by the
* test helper /stub/pay, cancellations refund by the cancellation policy.
*/
@SuppressWarnings("unchecked")
final class Api {
  private static final String OK = "ok";
  private static final long MIN = 60_000L, HOUR = 3_600_000L, DAY = 86_400_000L;
  private static final int ZINGCASH_CAP = 500; // the most zingcash one booking takes (the seat screens' maxDiscount)
  private final Path dataFile;
  private final SecureRandom rnd = new SecureRandom();
  private final ZoneId zone = ZoneId.systemDefault();
  private final byte[] secret = new byte[32];

  private J data, app;
  private List<J> cities, services, coupons;
  private Map<String, J> stations;
  // state
  private final Map<String, J> users = new LinkedHashMap<>();
  private final Map<String, String[]> otps = new HashMap<>();          // mobile -> {otp, tries, sentAt}
  private final Map<String, Map<String, J>> seats = new HashMap<>(); // trip -> label -> state
  private final Map<String, J> bookings = new LinkedHashMap<>();
  private final Map<String, J> payments = new LinkedHashMap<>(); // sessionId -> payment
  private final Map<String, J> carpoolBookings = new LinkedHashMap<>();
  private final Map<String, String> aadharTxns = new HashMap<>();
  private int passengerSeq = 100;

  Api(Path dataFile) throws Exception {
    this.dataFile = dataFile;
    // The token signing key is drawn fresh at every start, so a token issued before a restart
    // fails the signature check in user() and the app is told its session expired.
    rnd.nextBytes(secret);
    load();
  }

  private void load() throws Exception {
    data = (J) Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    app = m(data, "app");
    cities = l(data, "cities");
    services = l(data, "services");
    coupons = l(data, "coupons");
    stations = new LinkedHashMap<>();
    for (J s : l(data, "stations")) stations.put(s(s, "_id"), s);
    users.clear(); otps.clear(); seats.clear(); bookings.clear(); payments.clear(); carpoolBookings.clear();
    for (J u : l(data, "users")) newUser(s(u, "mobileNo")).putAll(copy(u));
    for (J u : l(data, "users"))
      for (J sb : l(u, "bookings")) { // the user's paid trips, some already travelled
        var usr = users.get(s(u, "mobileNo"));
        var t = trip(dataTripId(sb));
        var picked = pickSeats(t, (List<String>) (Object) sb.get("seats"), null);
        int[] sg = {0, t.stops.size() - 1};
        var q = quote(t, sg, picked, usr, sb);
        confirm(book(t, sg, picked, usr, l(usr, "passengers"), sb, q), i(q.get("totalPayablePrice")));
      }
  }

  // ------------------------------------------------------------------ routing

  synchronized Object route(Req r) throws Exception {
    sweep();
    String p = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
    String k = r.method + " " + p;
    switch (k) {
      // test helpers
      case "GET /stub/health": return ok(o("pid", ProcessHandle.current().pid()));
      case "GET /stub/otp": return stubOtp(r);
      case "POST /stub/pay": return stubPay(r);
      // Reset re-reads the data file and clears every map that load() clears. The /stub paths are
      // test helpers for driving this server and are not part of the app's API.
      case "POST /stub/reset": load(); return ok(null);
      // start
      case "GET /v1/android/app/version": return ok(o("version", app.get("version")));
      case "GET /v1/offers": return "true".equals(r.p("offersv2")) ? allOffers(r) : ok(carousel());
      case "GET /v1/marketing/selfHelpPage": return ok(o("PLATINUM", carousel()));
      case "GET /v1/user/jwt/valid": return ok(o("isValid", user(r) != null));
      // cities
      case "GET /v1/cities": return citiesSearch(r);
      case "GET /v1/cities/popular": return popularCities();
      case "GET /v1/cities/popular/to": return popularToCities(r);
      case "POST /v1/cities/details": return citiesDetails(r);
      // login
      case "POST /v1/login": return login(r);
      // search and trip details
      case "GET /v1/search/buses": case "GET /v1/search": return search(r, false);
      case "GET /v1/search/valuebus": return search(r, true);
      case "POST /v1/search/route/recommendations": return recommendations(r);
      case "GET /v1/search/filters": return searchFilters(r);
      case "GET /v1/search/trip/details": return tripDetails(r);
      case "GET /v1/search/service/amenities": return o("statusCode", OK, "amenities", amenities());
      case "GET /v1/search/service/route": return timeline(r);
      case "GET /v1/search/cancellationPolicy": return tripPolicy(r);
      case "GET /v1/lounge": return loungeDetails(r);
      // stations, seats
      case "GET /v1/search/bus/bp-dp": return bpDp(r);
      case "GET /v1/search/nearest/station": return nearestStation(r);
      case "GET /v1/search/bus/route": return seatMap(r);
      case "GET /v1/search/seatLayout": return partnerSeatLayout(r);
      case "GET /v1/search/bus/route/seat": return seatCheck(r);
      default:
    }
    Object o = route2(r, k, p);
    if (o != null) return o;
    if ("GET".equals(r.method) && !p.startsWith("/v1/")) return page(p);
    return null;
  }

  // ------------------------------------------------------------------ small helpers

  static J o(Object... kv) { return Json.obj(kv); }
  static List<Object> a(Object... items) { return Json.arr(items); }

  static J m(J o, String k) { Object v = o == null ? null : o.get(k); return v instanceof Map ? (J) v : null; }
  static List<J> l(J o, String k) { Object v = o == null ? null : o.get(k); return v instanceof List ? (List<J>) v : new ArrayList<>(); }
  static String s(J o, String k) { Object v = o == null ? null : o.get(k); return v == null ? null : String.valueOf(v); }
  static String s(J o, String k, String def) { String v = s(o, k); return v == null || v.isEmpty() ? def : v; }
  static double d(Object v) {
    if (v instanceof Number) return ((Number) v).doubleValue();
    try { return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
  }
  static int i(Object v) { return (int) Math.round(d(v)); }
  static long lg(Object v) { return v instanceof Number ? ((Number) v).longValue() : (long) d(v); }
  static boolean bool(Object v) { return v instanceof Boolean ? (Boolean) v : v != null && "true".equalsIgnoreCase(String.valueOf(v).trim()); }
  static int fi(J b) { return i(b.get("fromIdx")); }
  static int ti(J b) { return i(b.get("toIdx")); }
  Trip bt(J b) { return trip(s(b, "tripId")); }
  static J copy(J o) { return (J) Json.parse(Json.write(o)); }
  static List<Object> list(Collection<?> c) { return new ArrayList<>(c); }

  /** {statusCode:"ok", status:"OK", data, ...more keys and values}. */
  static J ok(Object data, Object... more) {
    J r = o("statusCode", OK, "status", "OK", "data", data);
    r.putAll(o(more));
    return r;
  }
  static J err(String msg) {
    return o("statusCode", "error", "status", "error", "details", msg, "detail", msg, "message", msg, "data", msg);
  }
  static J expired() {
    String msg = "Your session has expired, please login again";
    return o("statusCode", "expired", "status", "unauthorized", "details", msg, "detail", msg, "message", msg);
  }

  private String code(String alphabet, int n) {
    StringBuilder b = new StringBuilder();
    for (int k = 0; k < n; k++) b.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
    return b.toString();
  }
  private String hex(int n) { return code("0123456789abcdef", n); }
  private static final String UP = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

  private long now() { return System.currentTimeMillis(); }
  private String fmt(long ms, String pattern) { return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(Instant.ofEpochMilli(ms).atZone(zone)); }
  private String hhmm(long ms) { return fmt(ms, "hh:mma"); }
  private static String dur(long ms) { long mins = ms / MIN; return (mins / 60) + "h " + String.format("%02d", mins % 60) + "m"; }

  /** Reads yyyy-MM-dd, dd-MM-yyyy or epoch millis. */
  private LocalDate date(String v) {
    if (v == null || v.isEmpty()) return LocalDate.now(zone);
    v = v.trim();
    try {
      if (v.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(v.substring(0, 10));
      if (v.matches("\\d{2}-\\d{2}-\\d{4}")) return LocalDate.parse(v, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
      if (v.matches("\\d{9,}")) return Instant.ofEpochMilli(Long.parseLong(v)).atZone(zone).toLocalDate();
    } catch (Exception ignored) { }
    return LocalDate.now(zone);
  }

  // ------------------------------------------------------------------ users and tokens

  private J newUser(String mobile) {
    var u = users.get(mobile);
    if (u != null) return u;
    u = o("mobileNo", mobile, "userId", "u" + mobile, "cuid", "cu" + hex(12), "name", "", "email", "",
        "gender", "", "zingCash", 0, "referralCode", "ZB" + mobile.substring(Math.max(0, mobile.length() - 4)) + code(UP, 4),
        "isReferralUsed", false, "createdOn", now());
    u.put("passengers", new ArrayList<>());
    u.put("transactions", new ArrayList<>());
    u.put("purchases", new ArrayList<>());
    users.put(mobile, u);
    return u;
  }

  private String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

  private String sign(String data) throws Exception {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(secret, "HmacSHA256"));
    return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
  }

  private String token(J u) throws Exception {
    String head = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    String body = b64(Json.write(o("sub", u.get("mobileNo"), "userId", u.get("userId"), "iat", now() / 1000)).getBytes(StandardCharsets.UTF_8));
    return head + "." + body + "." + sign(head + "." + body);
  }

  /** The user of the request's token (Authorization with or without "Bearer "), or null. */
  private J user(Req r) {
    String a = r.h("Authorization");
    if (a == null) return null;
    a = a.trim();
    if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
    var parts = a.split("\\.");
    if (parts.length != 3) return null;
    try {
      if (!sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
      var claims = (J) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
      return newUser(s(claims, "sub"));
    } catch (Exception e) {
      return null;
    }
  }

  private Object stubOtp(Req r) {
    if (emailOtps.containsKey(r.p("emailId", ""))) return ok(o("emailId", r.p("emailId"), "otp", emailOtps.get(r.p("emailId"))));
    var o = otps.get(r.p("mobileNo", ""));
    if (o == null) return new Raw(404, "application/json", Json.write(err("No OTP sent to this number")).getBytes(StandardCharsets.UTF_8));
    return ok(o("mobileNo", r.p("mobileNo"), "otp", o[0]));
  }

  // one endpoint for send-OTP (no otp in the body) and verify-OTP
  private Object login(Req r) throws Exception {
    String mobile = r.bs("mobileNo") == null ? "" : r.bs("mobileNo").trim();
    if (!mobile.matches("[6-9]\\d{9}")) return err("Please enter a valid 10 digit mobile number");
    String otp = r.bs("otp");
    if (otp == null) {
      String code = String.format("%04d", rnd.nextInt(10000));
      otps.put(mobile, new String[]{code, "0", String.valueOf(now())});
      // The login code goes only to this server's log and to GET /stub/otp. No SMS is sent, so a
      // tester reads the code from either place.
      StubServer.log("OTP for " + mobile + ": " + code);
      var u = users.get(mobile);
      boolean referral = u == null || !bool(u.get("isReferralUsed"));
      return o("statusCode", OK, "status", "OK", "referralApplicable", referral, "details", "OTP sent to " + mobile);
    }
    // the older login screen (no distinctId in its body) reads a refused OTP from an "ok" envelope without data
    String refused = r.body.containsKey("distinctId") ? "error" : OK;
    var sent = otps.get(mobile);
    if (sent == null || now() - Long.parseLong(sent[2]) > 10 * MIN) {
      otps.remove(mobile);
      return o("statusCode", refused, "status", "error", "detail", "OTP expired, please request a new one", "reload", true);
    }
    if (!sent[0].equals(otp.trim())) {
      int tries = Integer.parseInt(sent[1]) + 1;
      sent[1] = String.valueOf(tries);
      if (tries >= 3) {
        otps.remove(mobile);
        return o("statusCode", refused, "status", "error", "detail", "Too many incorrect attempts, please request a new OTP", "reload", true);
      }
      return o("statusCode", refused, "status", "error", "detail", "Incorrect OTP");
    }
    otps.remove(mobile);
    boolean isNew = !users.containsKey(mobile);
    var u = newUser(mobile);
    String ref = r.bs("referralCode");
    if (isNew) walletTxn(u, "CREDIT", i(app.get("signUpGift")), "Welcome gift");
    if (isNew && ref != null && !ref.isEmpty()) applyReferral(u, ref);
    var out = ok(token(u), "signUpGift", isNew,
        "cuid", u.get("cuid"), "userId", u.get("userId"));
    if (!s(u, "name", "").isEmpty()) out.put("name", u.get("name"));
    if (!s(u, "email", "").isEmpty()) out.put("email", u.get("email"));
    return out;
  }

  // ------------------------------------------------------------------ start, offers, cities

  private List<Object> carousel() {
    var out = new ArrayList<>();
    long t = now();
    for (J c : l(data, "carousel")) {
      var o = copy(c);
      o.remove("from"); o.remove("to");
      o.put("fromDate", t - 7 * DAY); o.put("toDate", t + 30 * DAY); o.put("status", "ACTIVE");
      o.put("popupLink", c.get("link")); o.put("hyperlink", s(c, "hyperlink", ""));
      if ("SEARCH".equals(c.get("linkType"))) {
        J f = city(s(c, "from")), to = city(s(c, "to"));
        o.put("fromCity", o("_id", f.get("_id"), "name", f.get("value")));
        o.put("toCity", o("_id", to.get("_id"), "name", to.get("value")));
      }
      out.add(o);
    }
    return out;
  }

  private Object allOffers(Req r) {
    var out = new ArrayList<>();
    for (J o : l(data, "offers")) {
      var c = coupon(s(o, "code"));
      out.add(o("_id", o.get("_id"), "category", o.get("category"), "code", o.get("code"), "isConditionalOffer", false,
          "sameSearchCount", 0, "description", o.get("description"), "endDate", fmt(now() + i(o.get("days")) * DAY, "yyyy-MM-dd"),
          "labelInfo", o.get("offerTag"), "offerTag", o.get("offerTag"), "priority", o.get("priority"),
          "specification", c == null ? list(List.of()) : a(o("title", "Terms", "body", String.join(" ", (List<String>) (Object) c.get("sentences")))),
          "title", o.get("title"), "type", o.get("code") == null ? o.get("category") : "COUPON"));
    }
    return o("statusCode", OK, "details", "", "data", out);
  }

  private J city(String key) {
    if (key == null) return null;
    String k = key.trim();
    for (J c : cities)
      if (k.equalsIgnoreCase(s(c, "_id")) || k.equalsIgnoreCase(s(c, "value")) || k.equalsIgnoreCase(s(c, "name"))
          || k.equalsIgnoreCase(s(c, "name").split(",")[0])) return c;
    return null;
  }
  private String cityName(J c) { return c == null ? "" : s(c, "name").split(",")[0]; }
  private J cityJson(J c) { return o("_id", c.get("_id"), "name", c.get("name"), "value", c.get("value")); }

  // search= typed text, city= the chosen from-city: only cities reachable from it
  private Object citiesSearch(Req r) {
    String text = r.p("search", "").toLowerCase(Locale.ROOT);
    var from = city(r.p("city"));
    var out = new ArrayList<>();
    for (J c : cities) {
      if (!text.isEmpty() && !s(c, "name").toLowerCase(Locale.ROOT).contains(text) && !s(c, "value").contains(text)) continue;
      if (from != null && (c == from || !connected(s(from, "_id"), s(c, "_id")))) continue;
      out.add(cityJson(c));
    }
    return ok(out);
  }

  private boolean connected(String fromCityId, String toCityId) {
    for (J svc : services) if (seg(stops(svc), fromCityId, toCityId) != null) return true;
    return false;
  }

  private Object popularCities() {
    var out = new ArrayList<>();
    for (J c : cities) if (bool(c.get("popular"))) out.add(cityJson(c));
    return ok(out);
  }

  private Object popularToCities(Req r) {
    var from = city(r.p("source"));
    var out = new ArrayList<>();
    if (from != null)
      for (J c : cities)
        if (c != from && connected(s(from, "_id"), s(c, "_id")))
          out.add(o("toCityId", c.get("_id"), "toCity", c.get("value"), "name", c.get("name")));
    return ok(out);
  }

  private Object citiesDetails(Req r) {
    var out = new ArrayList<>();
    for (Object v : (List<Object>) r.body.getOrDefault("cities", List.of())) {
      var c = city(String.valueOf(v));
      if (c != null) out.add(o("cityName", c.get("value"), "value", c.get("value"), "_id", c.get("_id"), "name", c.get("name")));
    }
    return ok(out);
  }

  // ------------------------------------------------------------------ trips

  /** A service's run on one day; its id is "<serviceId>_<yyyyMMdd>" of the first stop's departure. */
  final class Trip {
    final J svc; final LocalDate day; final String id; final long start; final List<List<Object>> stops;
    Trip(J svc, LocalDate day) {
      this.svc = svc; this.day = day;
      id = s(svc, "id") + "_" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
      start = ZonedDateTime.of(day, LocalTime.parse(s(svc, "dep")), zone).toInstant().toEpochMilli();
      stops = stops(svc);
    }
    String station(int k) { return String.valueOf(stops.get(k).get(0)); }
    J st(int k) { return stations.get(station(k)); }
    String cityId(int k) { return s(stations.get(station(k)), "cityId"); }
    long time(int k) { return start + lg(stops.get(k).get(1)) * MIN; }
    double km(int k) { return d(stops.get(k).get(2)); }
    int index(String stationId) { for (int k = 0; k < stops.size(); k++) if (station(k).equals(stationId)) return k; return -1; }
    boolean marketplace() { return bool(svc.get("marketplace")); }
    J layout() { return m(m(data, "layouts"), s(svc, "layout")); }
    /** A checkout option (insurance, zingCash, payAtBoarding): as the service's data says, else own-fleet trips have it. */
    boolean offers(String k) { return bool(svc.getOrDefault(k, !marketplace())); }
    /** Pay at boarding for that many seats: where offered, up to the service's payAtBoardingMaxSeats. */
    boolean pab(int n) { return offers("payAtBoarding") && n <= i(svc.getOrDefault("payAtBoardingMaxSeats", n)); }
  }

  private List<List<Object>> stops(J svc) { return (List<List<Object>>) svc.get("stops"); }

  /** First stop in fromCity and the last stop of toCity after it, or null. */
  private int[] seg(List<List<Object>> st, String fromCityId, String toCityId) {
    int a = -1, b = -1;
    for (int k = 0; k < st.size(); k++) {
      String c = s(stations.get(String.valueOf(st.get(k).get(0))), "cityId");
      if (a < 0 && c.equals(fromCityId)) a = k;
      else if (a >= 0 && c.equals(toCityId)) b = k;
    }
    return a >= 0 && b > a ? new int[]{a, b} : null;
  }

  private Trip trip(String id) {
    if (id == null) return null;
    int u = id.lastIndexOf('_');
    if (u < 0) return null;
    for (J svc : services)
      if (s(svc, "id").equals(id.substring(0, u)))
        try { return new Trip(svc, LocalDate.parse(id.substring(u + 1), DateTimeFormatter.BASIC_ISO_DATE)); } catch (Exception e) { return null; }
    return null;
  }

  /** The trips leaving fromCity on that date (by the boarding city's departure), partner or own. */
  private List<Trip> trips(String fromCityId, String toCityId, LocalDate date, boolean marketplace) {
    List<Trip> out = new ArrayList<>();
    for (J svc : services) {
      if (bool(svc.get("marketplace")) != marketplace) continue;
      var sg = seg(stops(svc), fromCityId, toCityId);
      if (sg == null) continue;
      for (int back = 0; back <= 1; back++) {
        var t = new Trip(svc, date.minusDays(back));
        if (Instant.ofEpochMilli(t.time(sg[0])).atZone(zone).toLocalDate().equals(date) && t.time(sg[0]) > now()) out.add(t);
      }
    }
    out.sort(Comparator.comparingLong(t -> t.time(seg(t.stops, fromCityId, toCityId)[0])));
    return out;
  }

  /** Boarding and drop indexes from explicit station ids, else from the cities. */
  private int[] seg(Trip t, String fromStationId, String toStationId, String fromCity, String toCity) {
    int a = t.index(fromStationId == null ? "" : fromStationId), b = t.index(toStationId == null ? "" : toStationId);
    if (a >= 0 && b > a) return new int[]{a, b};
    J f = city(fromCity), to = city(toCity);
    var sg = f != null && to != null ? seg(t.stops, s(f, "_id"), s(to, "_id")) : null;
    if (sg == null) sg = new int[]{0, t.stops.size() - 1};
    if (a >= 0 && a < sg[1]) sg[0] = a;
    if (b > sg[0]) sg[1] = b;
    return sg;
  }

  // ------------------------------------------------------------------ seats

  /** Seats of a trip's layout: {label, code, deck(1|2), row, col}. */
  private List<J> seatList(Trip t) {
    List<J> out = new ArrayList<>();
    var lay = t.layout();
    String[] decks = {"lower", "upper"};
    for (int dk = 0; dk < 2; dk++) {
      var spec = (List<Object>) lay.get(decks[dk]);
      if (spec == null) continue;
      var cells = String.valueOf(spec.get(0)).split(" ");
      int n = 0;
      for (int row = 0; row < i(spec.get(1)); row++)
        for (int col = 0; col < cells.length; col++)
          if (!"_".equals(cells[col]))
            out.add(o("label", spec.get(2) + String.valueOf(++n), "code", cells[col], "deck", dk + 1, "row", row, "col", col));
    }
    return out;
  }

  private J seatOf(Trip t, String idOrLabel) {
    if (idOrLabel == null) return null;
    String label = idOrLabel.startsWith(t.id + "_") ? idOrLabel.substring(t.id.length() + 1) : idOrLabel;
    for (J st : seatList(t)) if (s(st, "label").equals(label)) return st;
    return null;
  }

  private List<Object> seatType(String code) { return (List<Object>) m(data, "seatTypes").get(code); }

  private int fare(Trip t, String code, int[] sg) {
    return (int) Math.round((t.km(sg[1]) - t.km(sg[0])) * d(t.svc.get("perKm")) * d(seatType(code).get(1)));
  }
  private int withGst(int fare) { return (int) Math.round(fare * (100 + d(app.get("gstPercent"))) / 100.0); }

  private Map<String, J> tripSeats(Trip t) { return seats.computeIfAbsent(t.id, k -> new HashMap<>()); }

  /** True when the seat can be taken by that holder (free, or held by the holder, or hold lapsed). */
  private boolean free(Trip t, String label, String holder) {
    var st = tripSeats(t).get(label);
    if (st == null) return true;
    if ("HELD".equals(st.get("status"))) return lg(st.get("until")) < now() || Objects.equals(st.get("holder"), holder) || "anon".equals(st.get("holder"));
    return false;
  }

  /** Lapsed holds are dropped; unpaid bookings past their deadline fail and free their seats. */
  private void sweep() {
    for (Map<String, J> ts : seats.values())
      ts.values().removeIf(st -> "HELD".equals(st.get("status")) && lg(st.get("until")) < now());
    for (J b : bookings.values())
      if ("CREATED".equals(b.get("status")) && b.containsKey("confirmAt")) { if (lg(b.get("confirmAt")) < now()) confirm(b, i(b.get("paid"))); }
      else if ("CREATED".equals(b.get("status")) && lg(b.get("payBy")) < now()) failBooking(b);
  }

  private void failBooking(J b) {
    b.put("status", "FAILED");
    var t = bt(b);
    for (J p : l(b, "seats")) {
      p.put("status", "FAILED");
      tripSeats(t).remove(s(p, "seatLabel"));
    }
    var pay = payments.get(s(b, "sessionId"));
    if (pay != null && !"captured".equals(pay.get("status"))) pay.put("status", "failed");
    refundWallet(b, lg(m(b, "price").get("zingCashDiscount")), "Refund of ZingCash for failed booking " + b.get("bookingCode"));
  }

  private int openSeats(Trip t) {
    int n = 0;
    for (J st : seatList(t)) if (free(t, s(st, "label"), null)) n++;
    return n;
  }

  private J seatCell(Trip t, J st, int[] sg) {
    String label = s(st, "label"), code = s(st, "code");
    var state = tripSeats(t).get(label);
    boolean open = free(t, label, null);
    int fare = fare(t, code, sg);
    return o("fare", fare, "gstFare", withGst(fare), "seatType", seatType(code).get(0), "id", label, "seatChartId", t.id + "_" + label,
        "isFemale", state != null && "F".equals(state.get("gender")), "status", open ? "OPEN" : ("HELD".equals(s(state, "status")) ? "BLOCKED" : "BOOKED"),
        "deckNo", st.get("deck"), "dimension", seatType(code).get(2), "seatLabel", label,
        "isReservedForFemale", false, "isReservedForMale", false);
  }

  /** {upperDeck:{available, seatGraph}, lowerDeck:{available, isDeckAvailableForBooking, seatGraph}} */
  private J seatMapJson(Trip t, int[] sg) {
    var lay = t.layout();
    var out = new J();
    for (int dk = 2; dk >= 1; dk--) {
      var spec = (List<Object>) lay.get(dk == 1 ? "lower" : "upper");
      var deck = o("available", spec != null);
      if (dk == 1) deck.put("isDeckAvailableForBooking", true);
      if (spec != null) {
        int width = String.valueOf(spec.get(0)).split(" ").length;
        var rows = new ArrayList<>();
        for (int row = 0; row < i(spec.get(1)); row++) {
          var cells = new ArrayList<>();
          for (int c = 0; c < width; c++) cells.add(new J());
          rows.add(cells);
        }
        for (J st : seatList(t))
          if (i(st.get("deck")) == dk) ((List<Object>) rows.get(i(st.get("row")))).set(i(st.get("col")), seatCell(t, st, sg));
        deck.put("seatGraph", rows);
      }
      out.put(dk == 1 ? "lowerDeck" : "upperDeck", deck);
    }
    return o("seatMap", out);
  }

  // ------------------------------------------------------------------ search

  private J tripJson(Trip t, int[] sg, J u) {
    J from = city(t.cityId(sg[0])), to = city(t.cityId(sg[1]));
    int min = Integer.MAX_VALUE, open = 0;
    Set<String> types = new HashSet<>();
    for (J st : seatList(t)) {
      types.add(String.valueOf(seatType(s(st, "code")).get(0)));
      if (!free(t, s(st, "label"), null)) continue;
      open++;
      min = Math.min(min, fare(t, s(st, "code"), sg));
    }
    if (min == Integer.MAX_VALUE) min = 0;
    var best = bestCoupon(min);
    int disc = best == null ? 0 : couponDiscount(best, min);
    long a = t.time(sg[0]), b = t.time(sg[1]);
    var o = o("stationImageArr", a(t.station(sg[0]) + ".jpg", t.station(sg[1]) + ".jpg"),
        "id", t.id, "tripId", t.id, "serviceName", t.svc.get("name"), "serviceId", t.svc.get("id"), "isAc", t.svc.get("isAc"),
        "vehicleType", t.svc.get("vehicleType"), "useZingCash", t.offers("zingCash"), "busStatus", open > 0 ? "available" : "soldOut",
        "name", t.svc.get("name"), "type", t.layout().get("name"), "brandName", t.svc.get("brandName"),
        "startTime", hhmm(a), "endTime", hhmm(b), "timeDifference", dur(b - a), "timeDifference2", dur(b - a),
        "fare", min, "discountFare", min - disc, "gstFare", withGst(min), "couponCode", best == null ? "" : best.get("couponCode"),
        "seatsAvailable", open, "fromCity", cityName(from), "toCity", cityName(to), "fromCityId", from.get("_id"), "toCityId", to.get("_id"),
        "isVirtualTrip", false, "serviceStartTimeInMills", a, "endTimeInMills", b, "startTimeInMills", a, "scheduleId", "undefined",
        "className", t.layout().get("name"), "dOJ", fmt(a, "yyyy-MM-dd"), "layOffTime", "", "changeTime", "", "changeCity", "");
    o.putAll(o("isZingbus", !t.marketplace(), "isGdsTrip", false, "gdsType", "", "isCoreConnectingTrip", false, "isGdsConnectingTrip", false,
        "csid", "", "loungeId", bool(t.st(sg[0]).get("isLounge")) ? "lg_" + t.station(sg[0]) : "",
        "isWaitingLoungeAvailable", bool(t.st(sg[0]).get("isLounge")), "lobTag", t.marketplace() ? "VALUEBUS" : "ZINGBUS",
        "tripTags", list(List.of()), "isMaxxService", "sleeper".equals(t.svc.get("layout")), "isBharatService", "seater".equals(t.svc.get("layout")),
        "isPartialPaymentAllowed", i(t.svc.get("advancePercent")) > 0, "partialPaymentText", i(t.svc.get("advancePercent")) > 0 ? "Pay " + t.svc.get("advancePercent") + "% now, the rest at boarding" : "",
        "isPayAtBoardingAvailable", t.offers("payAtBoarding"), "payAtBoardingTitle", t.offers("payAtBoarding") ? "Pay at boarding" : "",
        "isLoyaltyPassEligibleForTrip", routePass(s(from, "_id"), s(to, "_id")) != null, "isLoyaltyPassAppliedOnTrip", activePass(u, s(from, "_id"), s(to, "_id")) != null,
        "isEarlyAccessCardApplicableOnTrip", eacFor(s(from, "_id"), s(to, "_id")) != null, "earlyAccessCardDiscount", eacDiscount(s(from, "_id"), s(to, "_id"), min),
        "zingpassDiscount", 0, "useZingpass", false, "discountPercentage", min == 0 ? 0 : disc * 100 / min,
        "singleSeatsCount", 0, "isSeaterAvailable", types.contains("seater"), "isSleeperAvailable", types.contains("sleeper"),
        "isSemiSleeperAvailable", types.contains("semiSleeper"), "isLaunchOfferApplicable", false, "isAlternatePickupsAvailable", false,
        "alternatePickups", list(List.of()), "photos", list(List.of()), "showOnTimeClaimBanner", !t.marketplace(), "isLiveTrackingAvailable", !t.marketplace()));
    var avail = new TreeSet<String>(); // seat types as the filters name them
    for (String ty : types) avail.add(ty.equals("seater") ? "SEATER" : ty.equals("semiSleeper") ? "SEMI_SLEEPER" : t.marketplace() ? "SINGLE_SLEEPER" : "SLEEPER");
    o.put("availableSeatType", list(avail));
    return o;
  }

  private List<Object> pointList(List<Trip> ts, J fc, J tc, boolean boarding) {
    Map<String, J> pts = new LinkedHashMap<>();
    for (Trip t : ts) {
      var sg = seg(t.stops, s(fc, "_id"), s(tc, "_id"));
      for (int k = boarding ? sg[0] : sg[0] + 1; k <= (boarding ? sg[1] - 1 : sg[1]); k++) {
        if (!t.cityId(k).equals(s(boarding ? fc : tc, "_id"))) continue;
        J st = t.st(k);
        J p = pts.computeIfAbsent(s(st, "name"), n -> o("name", n, "isPriorityStation", false,
            "isLounge", bool(st.get("isLounge")), "trips", new ArrayList<>(), "isSelected", false));
        ((List<Object>) p.get("trips")).add(t.id);
      }
    }
    List<Object> out = new ArrayList<>(pts.values());
    if (!out.isEmpty()) ((J) out.get(0)).put("isPriorityStation", true);
    return out;
  }

  private boolean matches(Req r, Trip t, int[] sg) {
    String bp = r.p("bp", ""), dp = r.p("dp", "");
    if (!bp.isEmpty() && !Arrays.asList(bp.split(",")).contains(s(t.st(sg[0]), "name"))) {
      boolean any = false;
      for (int k = 0; k < sg[1]; k++) any |= t.cityId(k).equals(t.cityId(sg[0])) && Arrays.asList(bp.split(",")).contains(s(t.st(k), "name"));
      if (!any) return false;
    }
    if (!dp.isEmpty()) {
      boolean any = false;
      for (int k = sg[0] + 1; k < t.stops.size(); k++) any |= t.cityId(k).equals(t.cityId(sg[1])) && Arrays.asList(dp.split(",")).contains(s(t.st(k), "name"));
      if (!any) return false;
    }
    return true;
  }

  // NDJSON for the V3 screen, which sends androidAppVersion / isGdsAllowed; plain JSON otherwise
  private Object search(Req r, boolean marketplace) {
    J fc = city(r.p("fromCity")), tc = city(r.p("toCity"));
    var u = user(r);
    boolean stream = !marketplace && (r.p("isGdsAllowed") != null || r.p("isFmcAllowed") != null || r.h("androidAppVersion") != null);
    if (fc == null || tc == null) return stream ? new Lines(new ArrayList<>()) : err("Please select valid cities");
    List<Trip> all = trips(s(fc, "_id"), s(tc, "_id"), date(r.p("tripDate", r.p("date"))), marketplace);
    List<Trip> ts = new ArrayList<>();
    for (Trip t : all) if (matches(r, t, seg(t.stops, s(fc, "_id"), s(tc, "_id")))) ts.add(t);
    var result = new ArrayList<>();
    for (Trip t : ts) result.add(tripJson(t, seg(t.stops, s(fc, "_id"), s(tc, "_id")), u));
    List<Object> bps = pointList(all, fc, tc, true), dps = pointList(all, fc, tc, false);
    if (marketplace)
      return ok(o("showLaunchOfferBanner", false, "boardingPoints", bps, "dropPoints", dps,
          "totalBoardingPointsCount", bps.size(), "totalDropPointsCount", dps.size(), "marketPlaceResult", result));
    boolean showPass = u == null || activeZingpass(u) == null;
    if (stream) {
      var lines = new ArrayList<>();
      for (int k = 0; k < result.size(); k++) {
        var line = o("trips", a(result.get(k)));
        if (k == 0) {
          var meta = o("totalBoardingPointsCount", bps.size(), "totalDropPointsCount", dps.size(),
              "showFreeReturnBanner", false, "boardingPoints", bps, "dropPoints", dps, "showBuyZingpassBanner", showPass);
          var rp = routePass(s(fc, "_id"), s(tc, "_id"));
          if (rp != null) meta.put("loyaltyPassDetails", passBookingJson(rp, activePass(u, s(fc, "_id"), s(tc, "_id"))));
          var eac = eacFor(s(fc, "_id"), s(tc, "_id"));
          meta.put("isEarlyAccessCardApplicableOnRoute", eac != null);
          if (eac != null) meta.put("earlyAccessCardDetails", eacJson(eac, u));
          line.put("tripMetaData", meta);
        }
        lines.add(line);
      }
      return new Lines(lines);
    }
    var filters = new ArrayList<>();
    for (Object[] fl : new Object[][]{{"Boarding Point", bps}, {"Drop Point", dps}}) {
      var boxes = new ArrayList<>();
      for (Object b : (List<Object>) fl[1]) boxes.add(o("id", s((J) b, "name"), "name", s((J) b, "name")));
      filters.add(o("heading", fl[0], "checkBoxArr", boxes));
    }
    return ok(o("result", result, "filterList", filters, "showBuyZingpassBanner", showPass));
  }

  // the reverse route (or the same cities) on that date when it has trips
  private Object recommendations(Req r) {
    J fc = city(r.bs("fromCity")), tc = city(r.bs("toCity")), sug = city(r.bs("suggestedCity"));
    var out = new ArrayList<>();
    LocalDate day = date(r.bs("tripDate"));
    if (sug != null && fc != null && sug != fc && !trips(s(sug, "_id"), s(tc, "_id"), day, false).isEmpty())
      out.add(o("fromCity", sug.get("value"), "toCity", tc.get("value")));
    if (fc != null && tc != null && !trips(s(fc, "_id"), s(tc, "_id"), day.plusDays(1), false).isEmpty())
      out.add(o("fromCity", fc.get("value"), "toCity", tc.get("value"), "tripDate", day.plusDays(1).toString()));
    return o("statusCode", OK, "data", out);
  }

  private Object searchFilters(Req r) {
    J fc = city(r.p("fromCity")), tc = city(r.p("toCity"));
    if (fc == null || tc == null) return err("Please select valid cities");
    List<Trip> ts = trips(s(fc, "_id"), s(tc, "_id"), date(r.p("tripDate")), false);
    return o("statusCode", OK, "stations", pointList(ts, fc, tc, !"dp".equalsIgnoreCase(r.p("type", "bp"))));
  }

  private List<Object> amenities() {
    var out = new ArrayList<>();
    for (List<Object> a : (List<List<Object>>) (Object) data.get("amenities"))
      out.add(o("amenityName", a.get(0), "imageUrl", a.get(1), "maxxAmenityName", a.get(0)));
    return out;
  }

  private J stationJson(J st) {
    return o("_id", st.get("_id"), "cityId", st.get("cityId"), "type", "BOTH", "status", "ACTIVE", "name", st.get("name"), "address", st.get("address"),
        "lat", st.get("lat"), "lng", st.get("lng"), "isLounge", st.get("isLounge"),
        "stationImagemain", st.get("_id") + ".jpg", "stationImageopposite", st.get("_id") + "_opp.jpg");
  }

  private List<Object> timelineJson(Trip t, int[] sg) {
    var out = new ArrayList<>();
    for (int k = 0; k < t.stops.size(); k++) {
      var st = t.st(k);
      out.add(o("_id", t.id + "_" + k, "status", k >= sg[0] && k <= sg[1] ? "ACTIVE" : "INACTIVE", "millisFromStart", t.time(k) - t.start,
          "stationTime", t.time(k), "isChangePoint", false, "layoverTime", 0, "isPrimary", k == sg[0] || k == sg[1],
          "stationId", st.get("_id"), "station", stationJson(st)));
    }
    return out;
  }

  private Trip tripOrService(Req r) {
    var t = trip(r.p("tripId"));
    if (t != null) return t;
    for (J svc : services)
      if (s(svc, "id").equals(r.p("serviceId"))) return new Trip(svc, date(r.p("tripDate")));
    return null;
  }

  // the route timeline, for the legacy and the V3 screens
  private Object timeline(Req r) {
    var t = tripOrService(r);
    if (t == null) return err("Unknown service");
    return ok(timelineJson(t, seg(t, null, null, r.p("fromCityId"), r.p("toCityId"))));
  }

  /** POLICY {cancellationPolicyComparison, platformCancellationPolicy, itemsArr}. */
  private J policyJson(boolean prime) {
    var cp = m(data, "cancellationPolicy");
    List<Object> details = new ArrayList<>(), primeDetails = new ArrayList<>();
    var cond = o("maxCancellationAllowed", cp.get("maxCancellationAllowed"), "thresholdTime", i(cp.get("thresholdDays")) * DAY);
    for (String tier : i(cp.get("maxCancellationAllowed")) > 0 ? new String[]{"freeRules", "rules"} : new String[]{"rules"}) { // the free tier, then the policy after it
      List<Object> rules = new ArrayList<>(), primeRules = new ArrayList<>();
      for (List<Object> rl : (List<List<Object>>) (Object) cp.get(tier)) {
        int pct = i(rl.get(0));
        long from = i(rl.get(2)) < 0 ? -1 : i(rl.get(2)) * HOUR, to = i(rl.get(1)) * HOUR;
        int primePct = pct * (100 - i(cp.get("primeDiscount"))) / 100;
        rules.add(o("cancellationPercentage", pct, "fromCancellationTime", from, "toCancellationTime", to));
        primeRules.add(o("cancellationPercentage", pct, "primeCancellationPercentage", primePct, "fromCancellationTime", from, "toCancellationTime", to));
      }
      details.add(o("conditions", cond, "rule", rules));
      primeDetails.add(o("conditions", cond, "rule", primeRules));
    }
    return o("cancellationPolicyComparison", prime ? o("details", primeDetails) : o(),
        "platformCancellationPolicy", o("details", details),
        "itemsArr", cp.get("items"));
  }

  private String policyHtml() {
    StringBuilder b = new StringBuilder("<html><body><h3>Cancellation policy</h3><table>");
    for (List<Object> rl : (List<List<Object>>) (Object) m(data, "cancellationPolicy").get("rules"))
      b.append("<tr><td>").append(i(rl.get(2)) < 0 ? "More than " + rl.get(1) + " hrs" : "Between " + rl.get(1) + "-" + rl.get(2) + " hrs")
          .append(" before departure</td><td>").append(rl.get(0)).append("% deduction</td></tr>");
    return b.append("</table></body></html>").toString();
  }

  private Object tripPolicy(Req r) {
    return o("statusCode", OK, "status", "OK", "policy", policyJson(bool(r.p("isZingPrimeUser"))), "data", policyHtml());
  }

  private J loungeJson(J st) {
    return o("_id", "lg_" + st.get("_id"), "name", st.get("name") + " Lounge", "address", st.get("address"),
        "cityName", cityName(city(s(st, "cityId"))), "loungeImages", a("https://images.example/lounge/" + st.get("_id") + ".jpg"),
        "timings", "06:00 AM - 11:59 PM", "lat", st.get("lat"), "lng", st.get("lng"), "days", "All days",
        "faqs", a(o("q", "Is the lounge free?", "a", "Yes, for passengers of the day's trips.", "isOpen", false)),
        "amenities", a("washroom", "chargingPoint", "wifi")); // the keys the lounge sheet reads
  }

  private Object loungeDetails(Req r) {
    String id = r.p("loungeId", "");
    var st = stations.get(id.startsWith("lg_") ? id.substring(3) : id);
    return st == null ? err("Unknown lounge") : ok(loungeJson(st));
  }

  private Object tripDetails(Req r) {
    var t = tripOrService(r);
    if (t == null) return err("Unknown trip");
    var sg = seg(t, null, null, r.p("fromCityId"), r.p("toCityId"));
    var from = t.st(sg[0]);
    var lounge = bool(from.get("isLounge")) ? loungeJson(from) : null;
    if (lounge != null) { // this sheet reads one image and amenity objects
      lounge.put("loungeImages", ((List<Object>) lounge.get("loungeImages")).get(0));
      var am = new ArrayList<>();
      var names = Map.of("washroom", "Washroom", "chargingPoint", "Charging Point", "wifi", "Free Wifi");
      for (Object k : (List<Object>) lounge.get("amenities")) {
        String n = names.getOrDefault(String.valueOf(k), String.valueOf(k));
        am.add(o("amenityName", n, "imageUrl", "https://images.example/amenities/" + n.replace(' ', '_') + ".png"));
      }
      lounge.put("amenities", am);
    }
    var out = o("timelineArr", timelineJson(t, sg), "amenitiesArr", amenities(),
        "cancellationPolicyObj", o("policy", policyJson(bool(r.p("isZingPrimeUser")))),
        "carouselImageArr", a("https://images.example/bus/" + t.svc.get("layout") + "_1.jpg", "https://images.example/bus/" + t.svc.get("layout") + "_2.jpg"),
        "titleText", t.svc.get("name"));
    if (lounge != null) out.put("loungeDetails", lounge);
    return ok(out);
  }

  // ------------------------------------------------------------------ stations and seat maps

  private J stJson(Trip t, int k, int limit) {
    var st = t.st(k);
    var o = o("_id", st.get("_id"), "cityId", st.get("cityId"), "lat", st.get("lat"), "lng", st.get("lng"),
        "name", st.get("name"), "type", "BOTH", "isLounge", st.get("isLounge"), "isPrimary", k == 0 || k == t.stops.size() - 1,
        "time", t.time(k), "distanceText", "", "distanceValue", 0.0, "isClosest", false, "address", st.get("address"),
        "stationStartTime", hhmm(t.time(k)), "stationEndTime", hhmm(t.time(k) + 10 * MIN), "amenities", a("Washroom", "Waiting area"),
        "isCabStation", false, "seatSelectionLimit", limit, "isRecommended", k == 0);
    if (bool(st.get("isLounge"))) o.put("loungeDetails", loungeJson(st));
    return o;
  }

  // boarding and drop points, as StationModels
  private Object bpDp(Req r) {
    var u = user(r);
    if (u == null) return expired();
    var t = trip(r.p("tripId"));
    if (t == null) t = trip(r.p("scheduleId"));
    if (t == null) return o("statusCode", "error", "status", "error", "details", "Trip not found");
    var sg = seg(t, null, null, r.p("fromCityId"), r.p("toCityId"));
    int limit = 6;
    List<Object> from = new ArrayList<>(), to = new ArrayList<>();
    for (int k = 0; k < t.stops.size(); k++) {
      if (k < sg[1] && t.cityId(k).equals(t.cityId(sg[0]))) from.add(stJson(t, k, limit));
      else if (k > sg[0] && t.cityId(k).equals(t.cityId(sg[1]))) to.add(stJson(t, k, limit));
    }
    String userLat = r.p("userLat"), userLng = r.p("userLng");
    if (userLat != null && userLng != null) for (Object o : from) distance((J) o, d(userLat), d(userLng));
    String cc = r.p("couponCode", "undefined");
    var c = "undefined".equals(cc) ? bestCoupon(fare(t, "S", sg)) : coupon(cc);
    var zp = m(data, "zingstore");
    J pass = m(zp, "pass"), prime = m(zp, "prime");
    var dataOut = o("fromStation", from, "toStation", to, "fromCity", cityName(city(t.cityId(sg[0]))),
        "toCity", cityName(city(t.cityId(sg[1]))), "isGdsTrip", false, "isMarketPlace", t.marketplace(), "isPartialPaymentAllowed", false,
        "partialPaymentText", "", "isVirtualTrip", false, "service", o("id", t.svc.get("id"), "name", t.svc.get("name")),
        "showZingprimePopUp", false, "useCoupon", c != null, "useZingCash", t.offers("zingCash"), "useZingpass", activeZingpass(u) != null,
        "zingcash", o("type", "PERCENTAGE", "maxDiscount", Math.min(i(u.get("zingCash")), ZINGCASH_CAP), "value", app.get("zingCashMaxPercent")),
        "zingprimeBenefits", primeBenefits());
    if (c != null) dataOut.put("coupon", o("isApplicableWithZingCash", true, "totalCouponZingcashCapping", 500, "couponCode", c.get("couponCode"),
        "couponValue", c.get("couponValue"), "isSeatLevel", false, "maxDiscount", c.get("maxDiscount"),
        "percentDiscount", "ABSOLUTE".equals(c.get("couponType")) ? 0 : c.get("couponValue"), "percentDiscout", "ABSOLUTE".equals(c.get("couponType")) ? 0 : c.get("couponValue"),
        "type", c.get("couponType")));
    return ok(dataOut);
  }

  /** The prime and pass benefits shown on the stops screen (data "primeBenefits" plus the store's values). */
  private J primeBenefits() {
    J b = copy(m(data, "primeBenefits")), pr = m(m(data, "zingstore"), "prime"), zp = m(m(data, "zingstore"), "pass");
    b.put("freeCancellation", pr.get("freeCancellation"));
    m(b, "zingBusProtection").putAll(o("maxDiscount", pr.get("maxDiscount"), "value", pr.get("discountValue")));
    J d = m(b, "zingpassDetails");
    for (String k : new String[]{"discountType", "discountValue", "maxDiscount", "noOfDaysValidFor", "zingCash"}) d.put(k, zp.get(k));
    d.putAll(o("zingpassHighPrice", zp.get("amount"), "zingpassLowPrice", zp.get("amount"), "zingpassSavingsUpto", i(zp.get("maxDiscount")) * i(zp.get("noOfBookingValidFor"))));
    return b;
  }

  private void distance(J st, double lat, double lng) {
    double dlat = Math.toRadians(d(st.get("lat")) - lat), dlng = Math.toRadians(d(st.get("lng")) - lng);
    double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(st.get("lat")))) * Math.sin(dlng / 2) * Math.sin(dlng / 2);
    double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    st.put("distanceValue", Math.round(meters) * 1.0);
    st.put("distanceText", String.format(Locale.ROOT, "%.1f km", meters / 1000));
    st.put("durationValue", Math.round(meters / 8.0) * 1.0);
    st.put("durationText", Math.max(1, Math.round(meters / 8.0 / 60)) + " mins");
  }

  private Object nearestStation(Req r) {
    var t = trip(r.p("tripId"));
    if (t == null) return o("status", "error", "statusCode", "error", "data", list(List.of()));
    var sg = seg(t, null, null, r.p("fromCity"), r.p("toCity"));
    boolean drop = "toStation".equals(r.p("type"));
    List<J> out = new ArrayList<>();
    for (int k = 0; k < t.stops.size(); k++) {
      if (drop ? !(k > sg[0] && t.cityId(k).equals(t.cityId(sg[1]))) : !(k < sg[1] && t.cityId(k).equals(t.cityId(sg[0])))) continue;
      J o = stJson(t, k, 6);
      o.remove("loungeDetails");
      o.put("status", "ACTIVE"); o.put("oppLat", o.get("lat")); o.put("oppLng", o.get("lng"));
      distance(o, d(r.p("currentLat")), d(r.p("currentLng")));
      out.add(o);
    }
    out.sort(Comparator.comparingDouble(o -> d(o.get("distanceValue"))));
    if (!out.isEmpty()) out.get(0).put("isClosest", true);
    return o("status", OK, "statusCode", OK, "data", out);
  }

  // stations and the seat map of every boarding/drop pair
  private Object seatMap(Req r) {
    var t = trip(r.p("tripId"));
    if (t == null) return err("Trip not found");
    var sg = seg(t, null, null, r.p("fromCity"), r.p("toCity"));
    var pairs = new J();
    List<Object> from = new ArrayList<>(), to = new ArrayList<>();
    for (int a = 0; a < sg[1]; a++) {
      if (!t.cityId(a).equals(t.cityId(sg[0]))) continue;
      from.add(stJson(t, a, 6));
      for (int b = a + 1; b < t.stops.size(); b++)
        if (t.cityId(b).equals(t.cityId(sg[1]))) pairs.put(t.station(a) + " - " + t.station(b), seatMapJson(t, new int[]{a, b}));
    }
    for (int b = sg[0] + 1; b < t.stops.size(); b++) if (t.cityId(b).equals(t.cityId(sg[1]))) to.add(stJson(t, b, 6));
    var c = coupon(r.p("couponCode"));
    if (c == null) c = bestCoupon(fare(t, "S", sg));
    var u = user(r);
    return ok(o("routes", a(pairs), "fromStation", from, "toStation", to, "changeStation", list(List.of()),
        "coupon", o("type", c == null ? "ABSOLUTE" : c.get("couponType"), "maxDiscount", c == null ? 0 : c.get("maxDiscount"),
            "percentDiscout", c == null || "ABSOLUTE".equals(c.get("couponType")) ? 0 : c.get("couponValue"), "couponCode", c == null ? "" : c.get("couponCode")),
        "zingcash", o("type", "PERCENTAGE", "maxDiscount", u == null ? 0 : Math.min(i(u.get("zingCash")), ZINGCASH_CAP), "value", app.get("zingCashMaxPercent"))));
  }

  // the partner bus's open seats grouped by type, plus the seat map
  private Object partnerSeatLayout(Req r) {
    var t = trip(r.p("tripId"));
    if (t == null) return err("Trip not found");
    var sg = seg(t, r.p("bpId"), r.p("dpId"), r.p("fromCityId"), r.p("toCityId"));
    Map<String, J> types = new LinkedHashMap<>();
    for (J st : seatList(t)) {
      if (!free(t, s(st, "label"), null)) continue;
      String type = String.valueOf(seatType(s(st, "code")).get(0));
      int f = fare(t, s(st, "code"), sg);
      J g = types.computeIfAbsent(type, k -> o("seatType", k, "actualFare", (double) withGst(f), "totalCount", 0, "valuebusDiscount", 0));
      g.put("totalCount", i(g.get("totalCount")) + 1);
    }
    String key = t.station(sg[0]) + " - " + t.station(sg[1]);
    return ok(o("seatSelectionLimit", 6, "seatTypes", list(types.values()), "routes", a(o(key, seatMapJson(t, sg)))));
  }

  // ------------------------------------------------------------------ coupons and prices

  private J coupon(String code) {
    if (code == null || code.isEmpty()) return null;
    for (J c : coupons) if (s(c, "couponCode").equalsIgnoreCase(code.trim())) return c;
    return null;
  }

  private int couponDiscount(J c, int base) {
    if (c == null || base < i(c.get("minFare"))) return 0;
    int v = "ABSOLUTE".equals(c.get("couponType")) ? i(c.get("couponValue")) : base * i(c.get("couponValue")) / 100;
    return Math.min(Math.min(v, i(c.get("maxDiscount"))), base);
  }

  /** The default trip coupon giving the most off that fare. */
  private J bestCoupon(int fare) {
    J best = null;
    for (J c : coupons)
      if (bool(c.get("isDefault")) && couponDiscount(c, fare) > couponDiscount(best, fare)) best = c;
    return best;
  }

  /** Why a coupon can't be used, or null. */
  private String couponProblem(J c, int base, J u, List<String> route) {
    if (c == null) return "Not a Valid Coupon";
    if (base < i(c.get("minFare"))) return "This coupon needs a booking of at least Rs " + c.get("minFare");
    if ("GOLD".equals(c.get("category")) && (u == null || purchase(u, "COUPON", s(c, "_id")) == null)) return "Buy this gold coupon from the store first";
    if (c.get("route") != null && !c.get("route").equals(route)) return "This coupon is not valid on this route";
    return null;
  }

  /** Resolves seat ids, labels or (partner buses) seat types to seats of the trip. */
  private List<J> pickSeats(Trip t, Collection<String> tokens, String holder) {
    List<J> out = new ArrayList<>();
    for (String tok : tokens) {
      String tk = tok.trim();
      if (tk.isEmpty()) continue;
      var st = seatOf(t, tk);
      if (st == null)
        for (J cand : seatList(t))
          if (String.valueOf(seatType(s(cand, "code")).get(0)).equalsIgnoreCase(tk) && !out.contains(cand) && free(t, s(cand, "label"), holder)) { st = cand; break; }
      if (st == null || out.contains(st)) return null; // a seat named twice is refused, as the service does
      out.add(st);
    }
    return out;
  }

  /** The price of some seats of a trip with the options asked for; "_"-keys are not price fields. */
  private J quote(Trip t, int[] sg, List<J> picked, J u, Map<String, ?> o) {
    int base = 0, shown = 0;
    var perSeat = new ArrayList<>();
    for (J st : picked) {
      int f = fare(t, s(st, "code"), sg);
      base += f;
      shown += withGst(f); // the seats' fares with GST, each rounded, as the seat screens add them up
      perSeat.add(o("seatType", seatType(s(st, "code")).get(0), "seatAmount", withGst(f), "fare", f, "seatLabel", st.get("label")));
    }
    int gst = shown - base, total = shown;
    var q = o("basePrice", base, "gst", gst, "totalPrice", total, "couponValue", 0, "zingCashDiscount", 0,
        "travelInsurancePrice", 0, "convenienceCharge", 0, "climes", 0, "zingpassDiscount", 0, "zingpassPrice", 0,
        "earlyAccessCardDiscount", 0, "earlyAccessCardPrice", 0, "loyaltyPassPrice", 0, "routePassDiscount", 0,
        "valuebusDiscount", 0, "gdsDiscount", 0, "advanceAmount", 0);
    String code = o.get("couponCode") == null ? "" : String.valueOf(o.get("couponCode"));
    boolean useCoupon = !code.isEmpty() && !"undefined".equals(code) && !"null".equals(code) && (o.get("useCouponCode") == null || bool(o.get("useCouponCode")));
    var c = useCoupon ? coupon(code) : null;
    String problem = useCoupon ? couponProblem(c, base, u, List.of(t.cityId(sg[0]), t.cityId(sg[1]))) : null;
    int disc = problem == null && c != null ? couponDiscount(c, base) : 0;
    q.put("couponValue", disc);
    q.put("_coupon", problem == null ? c : null);
    q.put("_couponError", problem);
    String fc = t.cityId(sg[0]), tc = t.cityId(sg[1]);
    int other = 0;
    var eac = eacFor(fc, tc);
    if (eac != null && (bool(o.get("useEarlyAccessCard")) && activeEac(u, eac) != null || bool(o.get("purchaseAndUseEarlyAccessCard")))) {
      int ed = eacDiscount(fc, tc, base - disc);
      q.put("earlyAccessCardDiscount", ed); other += ed;
      if (bool(o.get("purchaseAndUseEarlyAccessCard")) && activeEac(u, eac) == null) q.put("earlyAccessCardPrice", eac.get("cardPrice"));
    }
    var zp = m(m(data, "zingstore"), "pass");
    if (bool(o.get("useZingpass")) && activeZingpass(u) != null || bool(o.get("purchaseAndUseZingpass"))) {
      int zd = Math.min((base - disc) * i(zp.get("discountValue")) / 100, i(zp.get("maxDiscount")));
      q.put("zingpassDiscount", zd); other += zd;
      if (bool(o.get("purchaseAndUseZingpass")) && activeZingpass(u) == null) q.put("zingpassPrice", zp.get("amount"));
    }
    J rp = routePass(fc, tc), mine = activePass(u, fc, tc);
    if (rp != null && (bool(o.get("useLoyaltyPass")) && mine != null || bool(o.get("purchaseAndUseLoyaltyPass")))) {
      int rd = 0, left = mine == null ? i(rp.get("noOfSeatsValidFor")) : i(mine.get("noOfSeatsValidFor")) - i(mine.get("noOfSeatsAppliedFor"));
      for (J st : picked) {
        if (left-- <= 0) break;
        String type = String.valueOf(seatType(s(st, "code")).get(0));
        String key = type.equals("seater") || type.equals("semiSleeper") ? "seater" : type.equals("sideSleeper") ? "singleSleeper" : "sleeper";
        rd += Math.max(0, Math.min(fare(t, s(st, "code"), sg) - i(rp.get(key + "Fare")), i(rp.get(key + "MaxDiscount"))));
      }
      q.put("routePassDiscount", rd); other += rd;
      if (bool(o.get("purchaseAndUseLoyaltyPass")) && mine == null) q.put("loyaltyPassPrice", rp.get("amount"));
    }
    if (bool(o.get("useTravelInsurance")) && t.offers("insurance")) q.put("travelInsurancePrice", i(app.get("insurancePerSeat")) * picked.size());
    int extras = i(q.get("travelInsurancePrice")) + i(q.get("earlyAccessCardPrice")) + i(q.get("zingpassPrice")) + i(q.get("loyaltyPassPrice"));
    int payable = Math.max(0, total - disc - other);
    if (bool(o.get("useZingCash")) && u != null && t.offers("zingCash")) {
      // the percentage of the seats' fare with GST, rounded as the seat screen rounds it (own fleet: down, capped as it caps it)
      int pct = t.marketplace() ? (int) Math.round(shown * i(app.get("zingCashMaxPercent")) / 100.0) : Math.min(shown * i(app.get("zingCashMaxPercent")) / 100, ZINGCASH_CAP);
      int zc = Math.min(i(u.get("zingCash")), Math.min(payable, pct));
      q.put("zingCashDiscount", zc); payable -= zc;
    }
    q.put("discountedTotalPrice", total - disc);
    q.put("totalPayablePrice", payable + extras);
    q.put("advanceAmount", total * i(t.svc.get("advancePercent")) / 100); // on the seats' fare, whatever the options
    q.put("_perSeat", perSeat);
    return q;
  }

  private static J priceOnly(J q) {
    var p = new J(q);
    p.keySet().removeIf(k -> k.startsWith("_"));
    return p;
  }

  private String holder(J u) { return u == null ? "anon" : s(u, "mobileNo"); }

  // availability, hold and price
  private Object seatCheck(Req r) {
    var t = trip(r.p("tripId"));
    if (t == null) return err("Trip not found");
    var u = user(r);
    var sg = seg(t, r.p("fromStationId"), r.p("toStationId"), r.p("fromCity"), r.p("toCity"));
    List<String> tokens = new ArrayList<>(Arrays.asList(r.p("seats", r.p("firstLegSeats", "")).split(",")));
    var picked = pickSeats(t, tokens, holder(u));
    boolean available = picked != null && !picked.isEmpty();
    if (available) for (J st : picked) available &= free(t, s(st, "label"), holder(u));
    var out = o("isSeatAvailable", available);
    if (!available) picked = new ArrayList<>();
    else for (J st : picked)
      tripSeats(t).put(s(st, "label"), o("status", "HELD", "holder", holder(u), "until", now() + i(app.get("holdMinutes")) * MIN,
          "gender", "true".equals(r.p("allSeatsFemale")) ? "F" : "M"));
    var q = quote(t, sg, picked, u, r.q);
    int zc = i(q.get("zingCashDiscount")), bal = u == null ? 0 : i(u.get("zingCash"));
    var c = (J) q.get("_coupon");
    out.put("price", priceOnly(q));
    if (c != null && i(q.get("couponValue")) > 0)
      out.put("coupon", o("couponType", c.get("couponType"), "couponCode", c.get("couponCode"), "couponValue", q.get("couponValue")));
    out.put("zingCash", o("balance", bal, "remainingBalance", bal - zc, "usedAmount", zc));
    J fs = t.st(sg[0]), ts = t.st(sg[1]);
    var eac = eacFor(t.cityId(sg[0]), t.cityId(sg[1]));
    boolean pab = t.pab(picked.size());
    out.putAll(o("showTravelInsuranceCheckBox", t.offers("insurance"), "travelInsurancePerSeatCost", app.get("insurancePerSeat"),
        "serviceId", t.svc.get("id"), "isCouponApplied", c != null && q.get("_couponError") == null, "couponError", q.get("_couponError"),
        "cancellationPolicy", policyHtml(),
        "couponResponse", o("couponCategory", c == null ? "" : c.get("category"), "couponCode", c == null ? "" : c.get("couponCode")),
        "couponStationDate", t.time(sg[0]), "isPayBoardingActive", pab, "showPayAtBoardingOption", t.offers("payAtBoarding"),
        "showEmailValidationFlow", bool(t.svc.get("corporateEmail")), "payAtBoardingText", o("title", "Pay at boarding", "subtitle", !t.offers("payAtBoarding") ? "Not available on this trip"
            : pab ? "Pay Rs " + q.get("totalPayablePrice") + " when you board if the online payment fails" : "Only for bookings of up to " + t.svc.get("payAtBoardingMaxSeats") + " seats"),
        "showBuyZingpassBanner", u == null || activeZingpass(u) == null, "isZingCashCheckBoxAvailable", bal > 0 && t.offers("zingCash"),
        "isZingpassCheckBoxAvailable", u != null && activeZingpass(u) != null, "seatDetails", q.get("_perSeat"),
        "boardingDetails", o("fromStation", o("name", fs.get("name"), "address", fs.get("address"), "time", t.time(sg[0]), "isLounge", fs.get("isLounge"),
                "city", o("name", cityName(city(s(fs, "cityId"))))),
            "toStation", o("name", ts.get("name"), "address", ts.get("address"), "time", t.time(sg[1]), "isLounge", ts.get("isLounge"),
                "city", o("name", cityName(city(s(ts, "cityId")))))),
        "isFestiveCoupon", false, "zingpassDiscount", q.get("zingpassDiscount"), "isEarlyAccessCardApplicableOnRoute", eac != null,
        "isEarlyAccessCardApplicableOnTrip", eac != null, "useEarlyAccessCard", bool(r.p("useEarlyAccessCard")),
        "purchaseAndUseEarlyAccessCard", bool(r.p("purchaseAndUseEarlyAccessCard")), "isFreeReturnCoupon", c != null && "FREERETURN".equals(c.get("category")),
        "isFreeCancellationCoupon", c != null && "FREECANCEL".equals(c.get("category"))));
    return ok(out);
  }

  private J couponInfo(J c, String applied) {
    return o("_id", c.get("_id"), "couponCode", c.get("couponCode"), "description", c.get("description"), "couponType", c.get("couponType"),
        "couponValue", c.get("couponValue"), "maxDiscount", c.get("maxDiscount"), "isDefault", c.get("isDefault"),
        "applied", String.valueOf(s(c, "couponCode").equalsIgnoreCase(applied)), "couponLink", "", "sentences", c.get("sentences"));
  }

  private Object couponTerms(Req r) {
    String code = r.p("couponCode", "");
    var out = new ArrayList<>();
    for (J c : coupons) if (code.isEmpty() || s(c, "couponCode").equalsIgnoreCase(code)) out.add(couponInfo(c, code));
    return out.isEmpty() ? err("No such coupon") : ok(out);
  }

  private Object couponList(Req r) {
    var out = new ArrayList<>();
    for (J c : coupons) if (bool(c.get("isDefault"))) out.add(couponInfo(c, r.p("appliedCouponCode", "")));
    return ok(out);
  }

  /** Trip, seats and segment from a coupon/booking body ({seatDetails:{...}} or flat). */
  private Object[] tripOfBody(J b, String holder) {
    var t = bt(b);
    if (t == null) return null;
    var sg = seg(t, s(b, "fromStationId"), s(b, "toStationId"), s(b, "fromCity"), s(b, "toCity"));
    List<String> tokens = new ArrayList<>();
    Object seatsField = b.containsKey("seats") ? b.get("seats") : b.get("firstLegSeats");
    if (seatsField instanceof List) for (Object o : (List<Object>) seatsField) tokens.add(String.valueOf(o));
    else if (seatsField != null) tokens.addAll(Arrays.asList(String.valueOf(seatsField).split(",")));
    for (J p : l(b, "seatsToBook"))
      tokens.add(s(p, "seatChartId", s(p, "seatLabel", s(p, "seatType", ""))));
    var picked = pickSeats(t, tokens, holder);
    return picked == null ? null : new Object[]{t, sg, picked};
  }

  private Object applyCoupon(Req r) {
    var u = user(r);
    var sd = r.body.containsKey("seatDetails") ? m(r.body, "seatDetails") : r.body;
    var opts = new J(sd);
    opts.putAll(r.body);
    opts.remove("seatDetails");
    Object[] tp = tripOfBody(sd, holder(u));
    if (tp == null) return o("statusCode", "error", "result", o("message", "Please select your seats again"), "details", "Trip not found");
    var q = quote((Trip) tp[0], (int[]) tp[1], (List<J>) tp[2], u, opts);
    var c = coupon(s(opts, "couponCode"));
    String problem = (String) q.get("_couponError");
    if (problem == null && c == null) problem = "Not a Valid Coupon";
    if (problem != null) return o("statusCode", "error", "result", o("message", problem), "details", problem, "data", priceOnly(q));
    var cp = m(data, "cancellationPolicy");
    var rules = new ArrayList<>();
    if ("FREECANCEL".equals(c.get("category")))
      rules.add(o("rule", a(o("cancellationPercentage", 0, "fromCancellationTime", -1, "toCancellationTime", 6 * HOUR),
          o("cancellationPercentage", 100, "fromCancellationTime", 6 * HOUR, "toCancellationTime", 0))));
    var coupon = o("couponCode", c.get("couponCode"), "couponType", c.get("couponType"), "couponValue", c.get("couponValue"), "couponCategory", c.get("category"),
        "isApplicableWithZingCash", true, "isFemale", false, "description", c.get("description"));
    if (!rules.isEmpty()) coupon.put("cancellationPolicy", rules);
    var price = priceOnly(q);
    return ok(price, "result", o("price", price, "coupon", coupon,
        "showTravelInsuranceCheckBox", ((Trip) tp[0]).offers("insurance"), "isCouponApplied", true, "isFreeReturnCoupon", "FREERETURN".equals(c.get("category")),
        "isFreeCancellationCoupon", "FREECANCEL".equals(c.get("category")), "isFestiveCoupon", false,
        "useEarlyAccessCard", bool(opts.get("useEarlyAccessCard")), "purchaseAndUseEarlyAccessCard", bool(opts.get("purchaseAndUseEarlyAccessCard")),
        "isEarlyAccessCardApplicableOnRoute", i(price.get("earlyAccessCardDiscount")) > 0, "isEarlyAccessCardApplicableOnTrip", i(price.get("earlyAccessCardDiscount")) > 0,
        "message", "Coupon " + c.get("couponCode") + " applied: you save Rs " + q.get("couponValue"), "items", cp.get("items")));
  }

  private J offerJson(J c, int amount, J u, List<String> route) {
    String problem = couponProblem(c, amount, u, route);
    boolean gold = "GOLD".equals(c.get("category"));
    if (gold && problem != null && problem.startsWith("Buy")) problem = null;
    return o("_id", c.get("_id"), "zingStoreId", c.get("_id"), "title", c.get("description"), "couponTitle", c.get("description"),
        "description", c.get("description"), "sentences", c.get("sentences"), "couponCode", c.get("couponCode"), "couponType", c.get("couponType"),
        "couponValue", c.get("couponValue"), "maxDiscount", c.get("maxDiscount"), "isValid", problem == null, "msg", problem == null ? "" : problem,
        "isFemale", false, "isPurchased", gold && u != null && purchase(u, "COUPON", s(c, "_id")) != null, "isApplicableWithZingCash", true,
        "isApplicableWithOtherOffer", false, "isCoupon", true, "applied", "false", "isFreeCancellationCoupon", "FREECANCEL".equals(c.get("category")),
        "isFestiveCoupon", false, "isFreeReturnCoupon", "FREERETURN".equals(c.get("category")), "isSpecialCouponForFirstTimeUsers", "FIRST100".equals(c.get("couponCode")),
        "zingCashAmountForPurchase", c.getOrDefault("zingCashPrice", 0));
  }

  private Object offersForTrip(Req r) {
    var u = user(r);
    var td = r.body.containsKey("tripDetails") ? m(r.body, "tripDetails") : r.body;
    int amount = i(td.get("amount"));
    var route = Arrays.asList(s(td, "fromCityId"), s(td, "toCityId"));
    Map<String, List<Object>> g = new LinkedHashMap<>();
    for (String k : new String[]{"bankOffers", "goldCoupons", "tripCoupons", "freeCancellationCoupons"}) g.put(k, new ArrayList<>());
    for (J c : coupons) {
      String cat = s(c, "category");
      g.get(cat.equals("BANK") ? "bankOffers" : cat.equals("GOLD") ? "goldCoupons" : cat.equals("FREECANCEL") ? "freeCancellationCoupons" : "tripCoupons").add(offerJson(c, amount, u, route));
    }
    J out = new J(g);
    out.put("bannerData", o("show", true, "header", "Offers for you", "description", "Apply a coupon to save more", "subtitle", ""));
    return ok(out);
  }

  // ------------------------------------------------------------------ passengers, corporate email

  private Object passengers(J u) {
    return ok(o("history", l(u, "passengers")));
  }

  private String gender(Object g) {
    String s = g == null ? "" : String.valueOf(g).trim();
    return s.toUpperCase(Locale.ROOT).startsWith("F") ? "F" : s.isEmpty() ? "" : "M";
  }

  private Object savePassenger(Req r, J u, boolean update) {
    String name = r.bs("name");
    int age = i(r.b("age"));
    if (name == null || name.trim().isEmpty()) return err("Please enter the passenger's name");
    if (age <= 0 || age > 120) return err("Please enter a valid age");
    var ps = l(u, "passengers");
    if (update) {
      for (J p : ps)
        if (i(p.get("id")) == i(r.b("id"))) { p.put("name", name.trim()); p.put("age", age); p.put("gender", gender(r.b("gender"))); return ok(p); }
      return err("Passenger not found");
    }
    var p = o("id", ++passengerSeq, "name", name.trim(), "age", age, "gender", gender(r.b("gender")));
    ps.add(p);
    u.put("passengers", ps);
    return ok(p);
  }

  private Object deletePassenger(Req r, J u) {
    boolean removed = l(u, "passengers").removeIf(p -> i(p.get("id")) == i(r.p("id")));
    return removed ? ok(null) : err("Passenger not found");
  }

  // a code is "mailed" (logged) to a company address and checked
  private final Map<String, String> emailOtps = new HashMap<>();
  private Object corpEmail(Req r, J u, boolean verify) {
    String email = r.bs("emailId") == null ? "" : r.bs("emailId").trim().toLowerCase(Locale.ROOT);
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+")) return err("Please enter a valid email address");
    if (email.matches(".*@(gmail|yahoo|hotmail|outlook)\\.com")) return err("Please use your company email address");
    if (!verify) {
      String code = String.format("%04d", rnd.nextInt(10000));
      emailOtps.put(email, code);
      // As with the login code, this code is never emailed. It can be read from the log or from
      // GET /stub/otp with emailId.
      StubServer.log("Email OTP for " + email + ": " + code);
      return o("statusCode", OK, "status", "ok", "details", "OTP sent to " + email);
    }
    boolean good = String.valueOf(i(r.b("otp"))).equals(String.valueOf(i(emailOtps.get(email))));
    if (good) { emailOtps.remove(email); u.put("corporateEmail", email); }
    return o("statusCode", good ? OK : "error", "status", good ? "ok" : "error", "details", good ? "Email verified" : "Incorrect OTP",
        "data", o("isEmailValidated", good));
  }

  // ------------------------------------------------------------------ bookings and payments

  private J newPayment(String kind, String ref, int amount, J u) {
    // No payment gateway is contacted. The session and order ids are random local strings, and the
    // payment stays "created" until /stub/pay or payLater changes it.
    String session = "ses_" + hex(20), order = "order_" + code("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 14);
    var p = o("sessionId", session, "order", order, "kind", kind, "ref", ref, "amount", amount, "status", "created",
        "user", s(u, "mobileNo"), "createdOn", now());
    payments.put(session, p);
    return p;
  }

  /** PAY_INIT data for a payment. */
  private J payInit(J p) {
    var u = users.get(s(p, "user"));
    // The payment page is on an example host. The SDK payload carries fixed merchant and client
    // ids and a locally made token rather than ones a gateway issued, so payments here are settled
    // only through POST /stub/pay.
    return o("order", p.get("order"), "sessionId", p.get("sessionId"), "amountToPay", p.get("amount"), "status", "CREATED",
        "paymentPage", "https://www.coachline.example/pay/" + p.get("order"),
        "sdkPayload", o("requestId", hex(32), "service", "in.dortarix.hyperpay", "payload", o("action", "paymentPage",
            "merchantId", "local-merchant", "clientId", "local-client", "orderId", p.get("order"), "amount", String.valueOf(p.get("amount")),
            "customerId", s(u, "userId"), "customerPhone", s(u, "mobileNo"), "customerEmail", s(u, "email"),
            "clientAuthToken", "tkn_" + hex(24), "clientAuthTokenExpiry", fmt(now() + 15 * MIN, "yyyy-MM-dd'T'HH:mm:ssXXX"))));
  }

  private J paymentOf(Req r) {
    String ses = r.h("X-SESSION");
    return ses == null ? null : payments.get(ses.trim());
  }

  private Object payStatus(Req r) {
    var p = paymentOf(r);
    if (p == null) return err("Payment session not found");
    String st = s(p, "status");
    var out = o("status", st, "amount", d(p.get("amount")), "order", p.get("order"), "orderId", p.get("order"));
    if ("BOOKING".equals(p.get("kind"))) {
      var b = bookings.get(s(p, "ref"));
      out.put("bookingCode", p.get("ref"));
      boolean pab = "failed".equals(st) && b != null && "CREATED".equals(b.get("status")) && bt(b).pab(l(b, "seats").size());
      out.put("isPabAllowed", pab);
      if (pab) out.put("expiryTime", lg(b.get("payBy")));
    }
    if ("failed".equals(st)) out.put("reason", s(p, "reason", "Payment was declined"));
    if ("captured".equals(st) && ("PASS".equals(p.get("kind")) || "COUPON".equals(p.get("kind")))) { // the store's purchase, as the store reads it
      boolean pass = "PASS".equals(p.get("kind"));
      var item = pass ? m(m(data, "zingstore"), "pass") : byId(coupons, s(p, "ref"));
      out.put("reward", a(zsItem(item, purchase(users.get(s(p, "user")), s(p, "kind"), pass ? null : s(p, "ref")))));
    }
    return ok(out);
  }

  // /stub/pay: settles a payment as a gateway would
  private Object stubPay(Req r) {
    // Settles on request, as a gateway's callback would. A body status of "failed" declines the
    // payment with the given reason, and any other body captures it through settle(). A failed
    // payment can be settled again, while a captured or cancelled one is refused.
    var p = payments.get(s(r.body, "sessionId", ""));
    if (p == null) for (J q : payments.values()) if (q.get("order").equals(r.body.get("order"))) p = q;
    if (p == null) return new Raw(404, "application/json", Json.write(err("No such order")).getBytes(StandardCharsets.UTF_8));
    if (!"created".equals(p.get("status")) && !"failed".equals(p.get("status"))) return err("Payment already " + p.get("status"));
    if ("failed".equals(s(r.body, "status"))) {
      p.put("status", "failed");
      p.put("reason", s(r.body, "reason", "Payment was declined by the bank"));
    } else settle(p);
    return ok(o("status", p.get("status"), "order", p.get("order"), "sessionId", p.get("sessionId"), "kind", p.get("kind"), "ref", p.get("ref")));
  }

  private void settle(J p) {
    var u = users.get(s(p, "user"));
    String kind = s(p, "kind"), ref = s(p, "ref");
    if ("BOOKING".equals(kind)) {
      var b = bookings.get(ref);
      if (b == null || !"CREATED".equals(b.get("status"))) { p.put("status", "failed"); p.put("reason", "The booking has expired"); return; }
      int later = i(bt(b).svc.get("confirmMinutes")); // the operator confirms the seats that much later: paid, still pending
      if (later > 0) b.putAll(o("confirmAt", now() + later * MIN, "paid", p.get("amount")));
      else confirm(b, i(p.get("amount")));
    } else if ("HOMEPICKUP".equals(kind)) {
      var b = bookings.get(ref);
      var hp = m(b, "homePickup");
      hp.put("status", "CONFIRMED");
      hp.put("paid", p.get("amount"));
    } else activate(u, kind, ref, i(p.get("amount")));
    p.put("status", "captured");
    p.put("capturedOn", now());
  }

  private void confirm(J b, int paid) {
    var u = users.get(s(b, "mobileNo"));
    b.put("status", "CONFIRMED");
    m(b, "price").put("paidAmount", i(m(b, "price").get("zingCashDiscount")) + paid);
    int all = 0;
    for (J s : l(b, "seats")) all += i(s.get("paidAmount")) + i(s.get("travelInsuranceAmount"));
    int whole = i(m(b, "price").get("paidAmount")), left = whole;
    for (J s : l(b, "seats")) { // each seat's share of what was paid, rounded down; the rest goes to the first seats
      s.put("status", "CONFIRMED");
      s.put("paidAmount", (int) ((long) whole * (i(s.get("paidAmount")) + i(s.get("travelInsuranceAmount"))) / Math.max(1, all)));
      left -= i(s.get("paidAmount"));
    }
    for (J s : l(b, "seats")) if (left > 0) { s.put("paidAmount", i(s.get("paidAmount")) + 1); left--; }
    var pr = m(b, "price");
    if (i(pr.get("earlyAccessCardPrice")) > 0) activate(u, "EAC", s(eacFor(s(b, "fromCityId"), s(b, "toCityId")), "_id"), i(pr.get("earlyAccessCardPrice")));
    if (i(pr.get("zingpassPrice")) > 0) activate(u, "PASS", s(m(m(data, "zingstore"), "pass"), "_id"), i(pr.get("zingpassPrice")));
    if (i(pr.get("loyaltyPassPrice")) > 0) activate(u, "ROUTEPASS", s(routePass(s(b, "fromCityId"), s(b, "toCityId")), "_id"), i(pr.get("loyaltyPassPrice")));
    if (i(pr.get("routePassDiscount")) > 0) {
      var mine = activePass(u, s(b, "fromCityId"), s(b, "toCityId"));
      if (mine != null) mine.put("noOfSeatsAppliedFor", Math.min(i(mine.get("noOfSeatsValidFor")), i(mine.get("noOfSeatsAppliedFor")) + l(b, "seats").size()));
    }
    if (i(pr.get("zingpassDiscount")) > 0) {
      var zp = activeZingpass(u);
      if (zp != null) zp.put("noOfTimesApplied", i(zp.get("noOfTimesApplied")) + 1);
    }
    if (i(pr.get("earlyAccessCardDiscount")) > 0) {
      var e = activeEac(u, eacFor(s(b, "fromCityId"), s(b, "toCityId")));
      if (e != null) { e.put("availedBookingsCount", i(e.get("availedBookingsCount")) + 1); e.put("totalSavings", i(e.get("totalSavings")) + i(pr.get("earlyAccessCardDiscount"))); }
    }
  }

  private void walletTxn(J u, String type, int amount, String comment) {
    if (u == null || amount <= 0) return;
    u.put("zingCash", i(u.get("zingCash")) + ("CREDIT".equals(type) ? amount : -amount));
    var tx = o("_id", "tx_" + hex(10), "transactionType", type, "createdOn", now(), "amount", amount, "comment", comment);
    if ("CREDIT".equals(type)) tx.put("expiryDate", now() + 365 * DAY);
    var txs = l(u, "transactions");
    txs.add(0, tx);
    u.put("transactions", txs);
  }

  private void refundWallet(J b, long amount, String comment) {
    walletTxn(users.get(s(b, "mobileNo")), "CREDIT", (int) amount, comment);
  }

  private Object createBooking(Req r) {
    var u = user(r);
    if (u == null) return expired();
    var people = l(r.body, "seatsToBook");
    if (people.isEmpty()) return err("Please select your seats");
    if (people.size() > 6) return ok(o("limitExceeded", true, "details", "You can book at most 6 seats in one booking"));
    for (J p : people)
      if (s(p, "name", "").trim().isEmpty()) return err("Please enter every passenger's name");
    Object[] tp = tripOfBody(r.body, holder(u));
    if (tp == null) return err("Seats are no longer available");
    var t = (Trip) tp[0];
    var sg = (int[]) tp[1];
    var picked = (List<J>) tp[2];
    for (J st : picked)
      if (!free(t, s(st, "label"), holder(u))) return err("Seats are no longer available");
    if (t.time(sg[0]) < now()) return err("This bus has already left");
    var q = quote(t, sg, picked, u, r.body);
    if (q.get("_couponError") != null) return err((String) q.get("_couponError"));
    var b = book(t, sg, picked, u, people, r.body, q);
    String code = s(b, "bookingCode");
    walletTxn(u, "DEBIT", i(q.get("zingCashDiscount")), "Used for booking " + code);
    boolean partial = bool(r.body.get("usePayPartial")) && i(q.get("advanceAmount")) > 0; // the rest is paid at boarding
    int payable = i(q.get(partial ? "advanceAmount" : "totalPayablePrice"));
    if (partial) b.putAll(o("isPartialPayment", true, "amountToCollect", i(q.get("totalPayablePrice")) - payable));
    var p = newPayment("BOOKING", code, payable, u);
    b.put("sessionId", p.get("sessionId"));
    b.put("order", p.get("order"));
    StubServer.log("Booking " + code + " created for " + s(u, "mobileNo") + ", payable " + payable + ", order " + p.get("order") + ", session " + p.get("sessionId"));
    if (payable == 0) {
      settle(p);
      b.put("transactionType", "WALLET");
      return ok(o("bookingStatus", "CONFIRMED", "bookingCode", code, "bookingType", b.get("bookingCollection"), "sessionId", p.get("sessionId"), "status", "CONFIRMED"));
    }
    var out = payInit(p);
    out.put("bookingCode", code);
    out.put("bookingStatus", "CREATED");
    out.put("bookingType", b.get("bookingCollection"));
    return ok(out);
  }

  /** The booking record (status CREATED) of those seats for those people, its seats marked booked. */
  private J book(Trip t, int[] sg, List<J> picked, J u, List<J> people, J body, J q) {
    String code = "ZB" + code(UP, 8);
    String email = s(body, "bookingEmail", s(body, "email", s(u, "email", "")));
    if (s(u, "email", "").isEmpty() && !email.isEmpty()) u.put("email", email);
    var b = o("bookingCode", code, "bookingCollection", t.marketplace() ? "MARKETPLACE" : "ZINGBUS", "mobileNo", s(u, "mobileNo"),
        "contactNo", s(body, "mobileNo", s(u, "mobileNo")), "email", email, "name", s(people.get(0), "name"), "tripId", t.id, "fromIdx", sg[0], "toIdx", sg[1],
        "fromCityId", t.cityId(sg[0]), "toCityId", t.cityId(sg[1]), "couponCode", q.get("_coupon") == null ? "" : s((J) q.get("_coupon"), "couponCode"),
        "couponCategory", q.get("_coupon") == null ? "" : s((J) q.get("_coupon"), "category"),
        "status", "CREATED", "createdOn", now(), "payBy", now() + i(app.get("payMinutes")) * MIN, "transactionType", "ONLINE",
        "demandSource", s(body, "demandSource", "B2CANDROID"), "isWhatsAppEnabled", bool(body.get("isWhatsAppEnabled")));
    var seatRows = new ArrayList<>();
    for (int k = 0; k < picked.size(); k++) {
      J st = picked.get(k), p = people.get(Math.min(k, people.size() - 1));
      int f = fare(t, s(st, "code"), sg);
      seatRows.add(o("id", "tc_" + hex(10), "tripChartCode", code + "-" + (k + 1), "seatLabel", st.get("label"),
          "seatChartId", t.id + "_" + st.get("label"), "seatType", seatType(s(st, "code")).get(0), "name", s(p, "name").trim(),
          "age", i(p.get("age")), "gender", gender(p.get("gender")), "fare", f, "paidAmount", withGst(f), "status", "CREATED",
          "travelInsuranceAmount", bool(body.get("useTravelInsurance")) && t.offers("insurance") ? app.get("insurancePerSeat") : 0, "climes", 0));
      tripSeats(t).put(s(st, "label"), o("status", "BOOKED", "bookingCode", code, "gender", gender(p.get("gender"))));
    }
    b.put("seats", seatRows);
    var price = priceOnly(q);
    price.put("paidAmount", 0);
    b.put("price", price);
    bookings.put(code, b);
    return b;
  }

  /** The booking a request may see: by X-SESSION, or owned by the token's user. */
  private J bookingFor(Req r, String pnr) {
    var b = pnr == null ? null : bookings.get(pnr.trim());
    var p = paymentOf(r);
    if (b == null && p != null && "BOOKING".equals(p.get("kind"))) b = bookings.get(s(p, "ref"));
    if (b == null) return null;
    if (p != null && (p.get("sessionId").equals(b.get("sessionId")) || p.get("ref").equals(b.get("bookingCode")))) return b;
    var u = user(r);
    return u != null && s(u, "mobileNo").equals(b.get("mobileNo")) ? b : null;
  }

  // a failed payment becomes pay-at-boarding
  private Object payLater(Req r) {
    var p = paymentOf(r);
    var b = p == null ? null : bookings.get(s(p, "ref"));
    if (b == null || !"CREATED".equals(b.get("status")) || !bt(b).pab(l(b, "seats").size()))
      return err("Pay at boarding is not available for this booking");
    p.put("status", "cancelled");
    b.put("transactionType", "PAY_AT_BOARDING");
    b.put("amountToCollect", p.get("amount"));
    confirm(b, 0);
    return ok(o("pnr", b.get("bookingCode")));
  }

  // ------------------------------------------------------------------ booking views

  private J point(Trip t, int k, boolean v3) {
    var st = t.st(k);
    var c = city(s(st, "cityId"));
    var o = o("name", st.get("name"), "address", st.get("address"), "city", cityName(c), "state", c.get("state"),
        "time", t.time(k), "cityId", c.get("_id"));
    if (v3) {
      o.putAll(o("lat", st.get("lat"), "lng", st.get("lng"), "isLounge", st.get("isLounge")));
      if (bool(st.get("isLounge"))) o.put("loungeDetails", loungeJson(st));
    }
    return o;
  }

  private J busType(Trip t) {
    return o("name", t.layout().get("name"), "_id", t.svc.get("layout"), "isAc", t.svc.get("isAc"), "seatArrangementTypeId", t.svc.get("layout"));
  }

  private List<Object> tripChart(J b) {
    var out = new ArrayList<>();
    for (J p : l(b, "seats"))
      out.add(o("id", p.get("id"), "gender", p.get("gender"), "name", p.get("name"), "seatLabel", p.get("seatLabel"),
          "paidAmount", p.get("paidAmount"), "status", "FAILED".equals(p.get("status")) ? "CANCELLED" : p.get("status"),
          "tripChartCode", p.get("tripChartCode"), "travelInsuranceAmount", p.get("travelInsuranceAmount"), "climes", 0, "age", p.get("age")));
    return out;
  }

  private boolean canCancel(J b) {
    if (!"CONFIRMED".equals(b.get("status")) || bt(b).time(fi(b)) <= now()) return false;
    for (J p : l(b, "seats")) if ("CONFIRMED".equals(p.get("status"))) return true;
    return false;
  }

  private J seatTypeMapping(J b) {
    var out = o("seater", 0, "lastRowSeat", 0, "semiSleeper", 0, "sideSleeper", 0, "sleeper", 0, "lastRowSleeper", 0);
    for (J p : l(b, "seats")) out.put(s(p, "seatType"), i(out.get(s(p, "seatType"))) + 1);
    return out;
  }

  /** LEGACY_BOOKING, plus the CHECKOUT_BOOKING fields. */
  private J legacyBooking(J b) {
    var t = bt(b);
    int a = fi(b), z = ti(b);
    var pr = m(b, "price");
    var price = o("totalPrice", pr.get("totalPrice"), "basePrice", pr.get("basePrice"), "gst", pr.get("gst"),
        "couponValue", pr.get("couponValue"), "paidAmount", pr.get("paidAmount"), "zingCashDiscount", pr.get("zingCashDiscount"), "climes", 0,
        "advanceAmount", 0, "zingpassDiscount", pr.get("zingpassDiscount"), "discountedTotalPrice", pr.get("discountedTotalPrice"),
        "travelInsuranceAmount", pr.get("travelInsurancePrice"));
    boolean pab = "PAY_AT_BOARDING".equals(b.get("transactionType"));
    return o("name", b.get("name"), "mobileNo", Long.parseLong(s(b, "contactNo", s(b, "mobileNo"))), "email", b.get("email"), "bookingCode", b.get("bookingCode"),
        "price", price, "status", b.get("status"), "createdOn", b.get("createdOn"), "boardingPoint", point(t, a, false), "dropPoint", point(t, z, false),
        "departureDate", t.time(a), "toStationDate", t.time(z), "tripChart", tripChart(b), "transactionType", b.get("transactionType"), "id", b.get("bookingCode"),
        "returnCouponDescription", "", "demandSource", b.get("demandSource"), "otaPartner", "", "isVirtualTrip", false, "busType", busType(t),
        "showChangeBp", false, "showChangeDp", false, "couponApplied", s(b, "couponCode", ""), "canCancel", canCancel(b),
        "isCashCollectionAvailable", pab, "isPartialCancellationAllowed", true, "amountToCollect", i(b.get("amountToCollect")),
        "isMarketPlaceBooking", "MARKETPLACE".equals(b.get("bookingCollection")), "isPartialPayment", bool(b.get("isPartialPayment")), "marketPlaceText", "",
        "fromStationStartDate", t.time(a), "fromStationEndDate", t.time(a) + 10 * MIN, "seatTypeMapping", seatTypeMapping(b),
        "payAtBoardingText", o("paymentMode", pab ? "PAY_AT_BOARDING" : "ONLINE", "tagName", pab ? "Pay at boarding" : "",
            "subtext", pab ? "Pay Rs " + i(b.get("amountToCollect")) + " to the marshal" : "", "payButtonText", pab ? "Pay now" : ""),
        "cancellationPolicy", policyHtml(), "refundAmount", i(b.get("refundAmount")), "cancellationReason", s(b, "cancellationReason", ""));
  }

  /** BOOKING_V3 (read by the V3 ticket screen). */
  private J bookingV3(J b) {
    var t = bt(b);
    int a = fi(b), z = ti(b);
    var o = legacyBooking(b);
    var pr = new J(m(b, "price"));
    pr.put("travelInsuranceAmount", pr.get("travelInsurancePrice"));
    pr.put("executedRefundAmount", i(b.get("refundAmount")));
    o.put("price", pr);
    o.put("boardingPoint", point(t, a, true));
    o.put("dropPoint", point(t, z, true));
    var raw = new ArrayList<>();
    for (Object dtl : (List<Object>) m(policyJson(false), "platformCancellationPolicy").get("details")) raw.add(dtl);
    boolean isMax = "sleeper".equals(t.svc.get("layout"));
    var otg = m(data, "onTimeGuarantee");
    int rh = i(m(data, "rescheduling").get(s(t.svc, "id"))); // the service reschedules until that many hours before departure
    // The boarding OTP and the marshal phone come from hash codes of the booking code and the trip
    // id. They stay the same for a given booking, but no operator issues them, and the tracking
    // links point at an example host.
    o.putAll(o("isMaxxService", isMax, "bookingCollection", b.get("bookingCollection"),
        "couponDetails", o("couponCategory", s(b, "couponCategory", ""), "couponApplied", s(b, "couponCode", ""), "couponAmount", pr.get("couponValue")),
        "unableToCancelReason", canCancel(b) ? "" : "CONFIRMED".equals(b.get("status")) ? "The bus has already left" : "",
        "showInsurancePolicy", i(pr.get("travelInsurancePrice")) > 0, "fromStationDate", t.time(a), "showTracking", "CONFIRMED".equals(b.get("status")),
        "serviceName", t.svc.get("name"), "trackingUrl", "https://tracer.travelco.example/customerTracking/" + b.get("bookingCode") + "?initiator=B2CANDROID",
        "trackingUrlApp", "https://tracer.travelco.example/customerTracking/" + b.get("bookingCode") + "?initiator=B2CANDROID",
        "vehicleType", t.svc.get("vehicleType"), "tripDate", fmt(t.time(a), "yyyy-MM-dd"), "isGdsBooking", false, "serviceType", t.marketplace() ? "VALUEBUS" : "ZINGBUS",
        "fromStationUpdatedOnce", false, "toStationUpdatedOnce", false, "zingpoolBooking", false,
        "departureDate", fmt(t.time(a), "dd MMM yyyy"), "departureTime", hhmm(t.time(a)), "arrivalDate", fmt(t.time(z), "dd MMM yyyy"), "arrivalTime", hhmm(t.time(z)),
        "changeStationStartDate", 0, "changeStationEndDate", 0, "showOnTimeClaimBanner", claimable(b), "claimOtgId", claimable(b) ? b.get("bookingCode") : "",
        "isOnTimeRefundClaimRaised", b.containsKey("claim"), "onTimeCashBackValue", otg.get("Cashback"), "onTimeCouponValue", otg.get("Coupon"),
        "returnJourneyCouponCode", s(coupon(s(b, "couponCode")), "returnCoupon", ""), "returnCouponDescription", s(coupon(s(coupon(s(b, "couponCode")), "returnCoupon")), "description", ""), "boardingOtp", Math.abs(s(b, "bookingCode").hashCode()) % 9000 + 1000,
        "cancelledOnDate", lg(b.get("cancelledOn")), "marshalPhone", 9000000000L + Math.abs(t.id.hashCode()) % 999999999,
        "isChangeStationAvailable", false, "isLoungeAccessAvailable", bool(t.st(a).get("isLounge")),
        "isCabPickupAvailable", false, "isCabDropAvailable", false,
        "userAlternatePickupIntent", cabPickups(b, t, a),
        "bookingModifications", o("isModifyAvailable", canCancel(b), "isModifyContactDetailsAvailable", canCancel(b), "isBookingReschedulingAllowed", rh > 0 && canCancel(b) && t.time(a) - now() > rh * HOUR,
            "showReschedulingOption", rh > 0 && canCancel(b), "showModifyContactOption", canCancel(b), "isModifyBpDpAllowed", canCancel(b), "showModifyBpDp", canCancel(b)),
        "showChangeBp", canCancel(b), "showChangeDp", canCancel(b),
        "cancellationPolicyRaw", raw, "cancellationPolicyItemsArr", m(data, "cancellationPolicy").get("items")));
    if (b.containsKey("homePickup") || canCancel(b)) { // offered (status CREATED) on every open booking until one is bought
      var hp = b.containsKey("homePickup") ? m(b, "homePickup") : o("status", "CREATED");
      // The marshal number, pickup radius and vehicle registration are fixed values, the same on
      // every booking.
      o.put("homePickupDetails", o("status", hp.get("status"), "marshalNo", "9000000001", "radius", 8000, "pickupTime", t.time(a) - 45 * MIN,
          "isAvailable", true, "stationName", t.st(a).get("name"), "rcNo", "HR55AB1234"));
    }
    return o;
  }

  /** An entry of the V3 "My trips" list. */
  private J historyItem(J b) {
    var t = bt(b);
    int a = fi(b), z = ti(b);
    J out = o("_id", b.get("bookingCode"), "bookingCode", b.get("bookingCode"), "bookingCollection", b.get("bookingCollection"),
        "status", b.get("status"), "fromCity", cityName(city(t.cityId(a))), "toCity", cityName(city(t.cityId(z))),
        "departureDate", fmt(t.time(a), "dd MMM yyyy"), "departureTime", hhmm(t.time(a)), "arrivalDate", fmt(t.time(z), "dd MMM yyyy"), "arrivalTime", hhmm(t.time(z)),
        "bookingAmount", i(m(b, "price").get("totalPayablePrice")), "fromStationDate", t.time(a), "toStationDate", t.time(z),
        "zingPoolBookingCode", "", "zingpoolBooking", false, "showRateNow", "CONFIRMED".equals(b.get("status")) && t.time(z) < now() && !b.containsKey("rating"),
        "showOnTimeClaimBanner", claimable(b), "isMaxxService", "sleeper".equals(t.svc.get("layout")), "alternatePickupsAvailable", list(List.of()));
    for (int k : new int[]{a, z}) {
      var st = t.st(k);
      var c = city(s(st, "cityId"));
      out.put(k == a ? "fromStation" : "toStation", o("id", st.get("_id"), "cityId", c.get("_id"), "cityName", cityName(c), "cityGroupId", c.get("_id"),
          "stateName", c.get("state"), "stationName", st.get("name"), "stationAddress", st.get("address"),
          "stationCoordinates", o("lat", st.get("lat"), "lng", st.get("lng")), "expectedReachingTime", t.time(k), "kmsFromStart", i(t.km(k))));
    }
    return out;
  }

  private List<J> userBookings(J u) {
    List<J> out = new ArrayList<>();
    for (J b : bookings.values()) if (s(u, "mobileNo").equals(b.get("mobileNo"))) out.add(b);
    out.sort((x, y) -> Long.compare(bt(y).time(fi(y)), bt(x).time(fi(x))));
    return out;
  }

  private Object bookingHistory(Req r, J u, boolean recent) {
    var out = new ArrayList<>();
    String filter = r.p("filter", r.p("type", "")).toUpperCase(Locale.ROOT);
    for (J b : userBookings(u)) {
      long dep = bt(b).time(fi(b));
      if (recent && dep < now() - 365 * DAY) continue;
      if (filter.contains("UPCOMING") && (dep < now() || !"CONFIRMED".equals(b.get("status")))) continue;
      if (filter.contains("CANCEL") && !"CANCELLED".equals(b.get("status"))) continue;
      if (filter.contains("COMPLETED") && (dep > now() || !"CONFIRMED".equals(b.get("status")))) continue;
      out.add(historyItem(b));
    }
    for (J b : carpoolBookings.values()) // carpool rides are listed too, opened by their code
      if (s(u, "mobileNo").equals(b.get("mobileNo")) && (!filter.contains("CANCEL") || "Cancelled".equals(b.get("status")))) {
        J pb = poolBookingJson(b);
        out.add(o("_id", b.get("_id"), "bookingCode", b.get("_id"), "bookingCollection", "ZINGPOOL", "status", "Cancelled".equals(b.get("status")) ? "CANCELLED" : b.get("status"),
            "fromCity", m(pb, "poolTrip").get("fromCity"), "toCity", m(pb, "poolTrip").get("toCity"), "departureDate", fmt(lg(pb.get("fromStationDate")), "dd MMM yyyy"),
            "departureTime", hhmm(lg(pb.get("fromStationDate"))), "arrivalDate", fmt(lg(pb.get("toStationDate")), "dd MMM yyyy"), "arrivalTime", hhmm(lg(pb.get("toStationDate"))),
            "bookingAmount", b.get("bookingAmount"), "fromStationDate", pb.get("fromStationDate"), "toStationDate", pb.get("toStationDate"),
            "zingPoolBookingCode", b.get("_id"), "zingpoolBooking", true, "showRateNow", false, "showOnTimeClaimBanner", false, "isMaxxService", false,
            "fromStation", pb.get("fromStation"), "toStation", pb.get("toStation"), "vehicleDetails", m(pb, "poolTrip").get("vehicleDetails")));
      }
    return o("statusCode", OK, "status", "OK", "endIndex", out.size(), "data", out);
  }

  private Object pnrSearch(String pnr) {
    var b = bookings.get(pnr.trim().toUpperCase(Locale.ROOT));
    if (b == null) return err("No booking found for this PNR");
    var o = legacyBooking(b);
    return ok(o);
  }

  private Object tracking(Req r, J u) {
    var b = bookings.get(r.p("pnr", ""));
    if (b == null || u == null || !s(u, "mobileNo").equals(b.get("mobileNo"))) return err("No booking found");
    var t = bt(b);
    long dep = t.time(fi(b)), arr = t.time(ti(b));
    boolean show = "CONFIRMED".equals(b.get("status")) && now() < arr && dep - now() < 12 * HOUR;
    long left = Math.max(0, dep - now());
    return ok(o("showSnackbar", show, "hours", show ? (int) (left / HOUR) : null, "minutes", show ? (int) (left % HOUR / MIN) : null,
        "title", now() >= dep ? "Your bus is on the way" : "Your bus leaves in " + dur(left)));
  }

  // ------------------------------------------------------------------ cancellation

  /** Deduction percentage for cancelling now (prime members pay less; FREECANCEL is free up to 6 h; the free tier's
   *  rules while the user cancelled fewer bookings than maxCancellationAllowed within the rolling days). */
  private int deduction(J b) {
    var t = bt(b);
    double hours = (t.time(fi(b)) - now()) / (double) HOUR;
    if ("FREECANCEL".equals(b.get("couponCategory")) && hours >= 6) return 0;
    var cp = m(data, "cancellationPolicy");
    int pct = 100, used = 0;
    for (J x : bookings.values()) if (s(b, "mobileNo").equals(x.get("mobileNo")) && lg(x.get("cancelledOn")) > now() - i(cp.get("thresholdDays")) * DAY) used++;
    for (List<Object> rl : (List<List<Object>>) (Object) cp.get(used < i(cp.get("maxCancellationAllowed")) ? "freeRules" : "rules"))
      if (hours >= d(rl.get(1)) && (i(rl.get(2)) < 0 || hours < d(rl.get(2)))) pct = i(rl.get(0));
    var u = users.get(s(b, "mobileNo"));
    if (u != null && primeActive(u)) pct = pct * (100 - i(cp.get("primeDiscount"))) / 100;
    return pct;
  }

  private Object cancel(Req r) {
    var u = user(r);
    var b = bookings.get(s(r.body, "bookingCode", ""));
    if (b == null || (u != null && !s(u, "mobileNo").equals(b.get("mobileNo")))) return err("Booking not found");
    if (!canCancel(b)) return err("This booking can no longer be cancelled");
    Set<String> codes = new HashSet<>();
    Object tc = r.body.get("tripChartCode");
    if (tc instanceof List) for (Object o : (List<Object>) tc) codes.add(String.valueOf(o));
    else if (tc != null && !String.valueOf(tc).isEmpty()) codes.addAll(Arrays.asList(String.valueOf(tc).split(",")));
    int pct = deduction(b), refund = 0, count = 0, ins = 0;
    var t = bt(b);
    var pr = m(b, "price");
    for (J p : l(b, "seats")) {
      if (!"CONFIRMED".equals(p.get("status")) || !codes.isEmpty() && !codes.contains(s(p, "tripChartCode")) && !codes.contains(s(p, "id"))) continue;
      ins += i(p.get("travelInsuranceAmount"));
      refund += i(p.get("paidAmount")) - i(p.get("travelInsuranceAmount"));
      p.put("status", "CANCELLED");
      tripSeats(t).remove(s(p, "seatLabel"));
      count++;
    }
    if (count == 0) return err("No seats to cancel");
    refund = (100 - pct) * Math.max(0, refund) / 100 + ins; // as the ticket's sheet computes it: the seats' paid share less the deduction, insurance in full
    boolean all = true;
    for (J p : l(b, "seats")) all &= !"CONFIRMED".equals(p.get("status"));
    if (all) b.put("status", "CANCELLED");
    b.put("refundAmount", i(b.get("refundAmount")) + refund);
    b.put("cancelledOn", now());
    Object reason = r.body.get("bookingCancellationReason");
    if (reason != null) b.put("cancellationReason", reason instanceof List && !((List<Object>) reason).isEmpty() ? String.valueOf(((List<Object>) reason).get(0)) : String.valueOf(reason));
    // ZingCash used goes back to the wallet first; the rest goes back to the payment source
    int toWallet = Math.min(refund, i(pr.get("zingCashDiscount")) - i(b.get("walletRefunded")));
    b.put("walletRefunded", i(b.get("walletRefunded")) + toWallet);
    refundWallet(b, toWallet, "Refund for cancelled booking " + b.get("bookingCode"));
    StubServer.log("Booking " + b.get("bookingCode") + ": " + count + " seat(s) cancelled, deduction " + pct + "%, refund " + refund);
    return ok(o("bookingCode", b.get("bookingCode"), "cancelledSeats", count, "deductionPercentage", pct, "refundAmount", refund, "status", b.get("status")));
  }

  private Object cancellationPolicy(Req r) {
    var b = bookings.get(s(r.body, "bookingCode", ""));
    if (b == null) return err("Booking not found");
    return ok(o("deductionPercentage", deduction(b), "canCancel", canCancel(b)));
  }

  // ------------------------------------------------------------------ routes needing a user, and the rest

  private Object route2(Req r, String k, String p) throws Exception {
    // public calls (no token)
    switch (k) {
      case "GET /v1/coupon/fetchcoupons": return couponTerms(r);
      case "GET /v1/coupon/fetchCoupons": return couponList(r);
      case "GET /v1/payment/status": case "GET /v1/zingstore/status": case "GET /v1/eac/status": return payStatus(r);
      case "POST /v1/booking/payLater": return payLater(r);
      case "GET /v1/user/afterbooking": case "GET /v1/user/afterbooking/v3": {
        var b = bookingFor(r, r.p("pnr"));
        if (b == null) return err("Booking not found");
        return ok(a(p.endsWith("/v3") ? bookingV3(b) : legacyBooking(b)));
      }
      case "GET /v1/explore/places": return explore();
      default:
    }
    if (p.startsWith("/v1/booking/pnr/")) return pnrSearch(p.substring("/v1/booking/pnr/".length()));
    if (p.startsWith("/v1/offerings/")) return offering(p.substring("/v1/offerings/".length()));
    if (!p.startsWith("/v1/")) return null;
    var u = user(r);
    if (u == null) return known(k, p) ? expired() : null;
    switch (k) {
      case "POST /v1/coupon": return applyCoupon(r);
      case "POST /v1/coupon/offers": return offersForTrip(r);
      case "GET /v1/user/passengers": return passengers(u);
      case "POST /v1/user/passenger": return savePassenger(r, u, false);
      case "PUT /v1/user/passenger/update": return savePassenger(r, u, true);
      case "DELETE /v1/user/passenger": return deletePassenger(r, u);
      case "POST /v1/user/corporateEmail": return corpEmail(r, u, false);
      case "POST /v1/user/corporateEmail/verifyOtp": return corpEmail(r, u, true);
      case "POST /v1/booking/whatWentWrong": u.put("lastFeedback", r.body); return ok(null);
      case "POST /v1/booking": return createBooking(r);
      case "GET /v1/booking/fetch": {
        var b = bookingFor(r, r.p("pnr"));
        return b == null ? err("Booking not found") : ok(a(bookingV3(b)));
      }
      case "GET /v1/user/booking": {
        var out = new ArrayList<>();
        for (J b : userBookings(u)) if (!"CREATED".equals(b.get("status"))) out.add(legacyBooking(b));
        return ok(out);
      }
      case "GET /v1/user/bookings/recent": return bookingHistory(r, u, true);
      case "GET /v1/user/bookings": return bookingHistory(r, u, false);
      case "GET /v1/booking/tracking": return tracking(r, u);
      case "GET /v1/user/bookings/count": {
        int n = 0;
        for (J b : userBookings(u)) if (!"CREATED".equals(b.get("status")) && !"FAILED".equals(b.get("status"))) n++;
        return ok(o("bookingsCount", n));
      }
      case "POST /v1/booking/cancel": return cancel(r);
      case "POST /v1/user/cancellationPolicy": return cancellationPolicy(r);
      case "POST /v1/booking/cancellationSurvey": return ok(data.get("cancellationReasons"));
      case "POST /v1/booking/bpDpPoints": return bpDpPoints(r, u);
      case "POST /v1/booking/changeBpDp": return changeBpDp(r, u);
      case "POST /v1/homePickup/distance": case "POST /v1/homePickup/checkout": case "POST /v1/homePickup/booking": return homePickup(r, u, p);
      case "POST /v1/cab/booking": return cabBooking(r, u);
      case "POST /v1/booking/claimGuarantee": return claim(r, u);
      case "POST /v1/ratings/submit": return rate(r, u);
      case "GET /v1/user/profile": return profile(u);
      case "PATCH /v1/user": case "PATCH /v1/user/profile": return updateProfile(r, u);
      case "POST /v1/referral": {
        String msg = applyReferral(u, s(r.body, "referralCode", ""));
        return msg.startsWith("OK:") ? ok(msg.substring(3)) : err(msg);
      }
      case "GET /v1/user/variables": return userVariables();
      case "GET /v1/referral/invite": return ok("Travel with me! Use my code " + u.get("referralCode") + " on your first bus booking and get Rs "
          + app.get("refereeBonus") + " ZingCash. https://links.travelco.example/?link=https://www.travelco.example/refer*" + u.get("referralCode") + "*");
      case "GET /v1/user/zingcash": return ok(o("amount", i(u.get("zingCash")), "transactions", l(u, "transactions")));
      case "GET /v1/zingstore": return store(u);
      case "GET /v1/zingstore/profile": return primeProfile(u);
      case "POST /v1/zingstore/buy": {
        var pr = m(m(data, "zingstore"), "prime");
        if (primeActive(u)) return err("You are already a prime member");
        var pay = newPayment("PRIME", s(pr, "_id"), i(pr.get("discountedPrice")), u);
        var out = payInit(pay);
        out.put("rewardId", pr.get("_id"));
        return o("statusCode", OK, "data", out);
      }
      case "POST /v1/zingstore/purchase": return storePurchase(r, u);
      case "GET /v1/zingstore/goldCoupons": return goldCoupons(u);
      case "GET /v1/zingstore/rewards": return rewards(u);
      case "GET /v1/zingstore/purchaseHistory": return purchaseHistory(u);
      case "POST /v1/zingstore/purchaseWithCoupon": return passWithCode(r, u);
      case "GET /v1/loyaltyPass": return loyaltyPasses(u);
      case "GET /v1/loyaltyPass/transactions": return passTransactions(u);
      case "POST /v1/loyaltyPass/purchase": {
        var rp = byId(l(data, "routePasses"), s(r.body, "passId"));
        if (rp == null) return err("Route pass not found");
        if (activePass(u, s(rp, "from"), s(rp, "to")) != null) return err("You already have an active pass on this route");
        return o("statusCode", OK, "data", payInit(newPayment("ROUTEPASS", s(rp, "_id"), i(rp.get("amount")), u)));
      }
      case "POST /v1/loyaltyPass/coupon": case "POST /v1/loyaltyPass/buy": return passCoupon(r, u, p.endsWith("/buy"));
      case "GET /v1/eac": return eacList(u);
      case "GET /v1/eac/history": return eacHistory(u);
      case "POST /v1/eac/purchase": {
        var e = byId(l(data, "eacCards"), s(r.body, "earlyAccessCardStoreId"));
        if (e == null) return err("Card not found");
        if (activeEac(u, e) != null) return err("You already have this card");
        return o("statusCode", OK, "data", payInit(newPayment("EAC", s(e, "_id"), i(e.get("cardPrice")), u)));
      }
      default:
    }
    if (k.equals("GET /v1/carpool/search")) return poolSearch(r, u);
    if (p.startsWith("/v1/carpool/")) return carpool(r, u, k, p);
    return null;
  }

  private boolean known(String k, String p) {
    return p.startsWith("/v1/user") || p.startsWith("/v1/booking") || p.startsWith("/v1/zingstore") || p.startsWith("/v1/loyaltyPass")
        || p.startsWith("/v1/eac") || p.startsWith("/v1/carpool") || p.startsWith("/v1/coupon") || p.startsWith("/v1/referral")
        || p.startsWith("/v1/homePickup") || p.startsWith("/v1/cab") || p.startsWith("/v1/ratings");
  }

  private static J byId(List<J> items, String id) {
    for (J x : items) if (s(x, "_id").equals(id) || Objects.equals(s(x, "zingStoreId"), id)) return x;
    return null;
  }

  // ------------------------------------------------------------------ post-booking services

  private J ownBooking(J u, String code) {
    var b = code == null ? null : bookings.get(code);
    return b != null && s(u, "mobileNo").equals(b.get("mobileNo")) ? b : null;
  }

  private boolean isDrop(String type) { String t = type == null ? "" : type.toLowerCase(Locale.ROOT); return t.contains("drop") || t.startsWith("to"); }

  private Object bpDpPoints(Req r, J u) {
    var b = ownBooking(u, s(r.body, "bookingCode"));
    if (b == null) return err("Booking not found");
    var t = bt(b);
    int a = fi(b), z = ti(b);
    boolean drop = isDrop(s(r.body, "stationType"));
    var out = new ArrayList<>();
    for (int k = 0; k < t.stops.size(); k++) {
      if (drop ? !(k > a && t.cityId(k).equals(t.cityId(z))) : !(k < z && t.cityId(k).equals(t.cityId(a)))) continue;
      var st = stationJson(t.st(k));
      st.put("stationTimeInMills", t.time(k));
      out.add(o("millisFromStart", t.time(k) - t.start, "status", "ACTIVE", "isChangePoint", false, "layoverTime", 0,
          "stationId", t.station(k), "locationType", drop ? "DROPPING" : "BOARDING", "station", st));
    }
    return ok(out);
  }

  private Object changeBpDp(Req r, J u) {
    var b = ownBooking(u, s(r.body, "bookingCode"));
    if (b == null) return err("Booking not found");
    if (!canCancel(b)) return err("This booking can no longer be changed");
    var t = bt(b);
    boolean drop = isDrop(s(r.body, "stationType"));
    int k = t.index(s(r.body, "pickedStationId", ""));
    int a = fi(b), z = ti(b);
    if (k < 0 || (drop ? !(k > a && t.cityId(k).equals(t.cityId(z))) : !(k < z && t.cityId(k).equals(t.cityId(a))))) return err("Please pick a stop of this trip");
    if (bool(b.get(drop ? "toStationUpdatedOnce" : "fromStationUpdatedOnce"))) return err("The stop can be changed only once");
    b.put(drop ? "toIdx" : "fromIdx", k);
    b.put(drop ? "toStationUpdatedOnce" : "fromStationUpdatedOnce", true);
    return ok(o("showChangeBp", !bool(b.get("fromStationUpdatedOnce")), "showChangeDp", !bool(b.get("toStationUpdatedOnce")),
        "fromStation", o("name", t.st(fi(b)).get("name")), "toStation", o("name", t.st(ti(b)).get("name"))));
  }

  private Object homePickup(Req r, J u, String p) {
    var b = ownBooking(u, s(r.body, "bookingCode"));
    if (b == null) return err("Booking not found");
    if (!canCancel(b)) return err("Home pickup is not available for this booking");
    var t = bt(b);
    var st = new J(t.st(fi(b)));
    var from = m(r.body, "from");
    distance(st, d(from == null ? null : from.get("lat")), d(from == null ? null : from.get("lng")));
    int meters = (int) d(st.get("distanceValue")), fare = 99 + meters / 1000 * 10;
    if (p.endsWith("/distance")) return ok(o("distance", meters, "radius", 8000));
    if (meters > 8000) return err("Your location is out of the pickup range");
    if (p.endsWith("/checkout")) {
      var ps = new ArrayList<>();
      for (J x : l(b, "seats")) if ("CONFIRMED".equals(x.get("status"))) ps.add(o("name", x.get("name"), "gender", x.get("gender"), "age", x.get("age")));
      return ok(o("fare", fare, "email", b.get("email"), "mobileNo", s(b, "contactNo", s(b, "mobileNo")),
          "boardingDetails", o("toStation", o("name", st.get("name"), "time", t.time(fi(b)))), "passengerDetails", ps));
    }
    var pay = newPayment("HOMEPICKUP", s(b, "bookingCode"), fare, u);
    b.put("homePickup", o("status", "CREATED", "location", s(r.body, "pickupLocationName", ""), "from", from, "sessionId", pay.get("sessionId")));
    var init = payInit(pay);
    return ok(o("sdkPayload", init.get("sdkPayload"), "sessionId", pay.get("sessionId"), "order", pay.get("order"), "amountToPay", fare));
  }

  /** First-mile cab: the city's other stops, offered on an open booking until a cab is requested. */
  private J cabPickups(J b, Trip t, int a) {
    var arr = new ArrayList<>();
    if (canCancel(b) && !b.containsKey("cab"))
      for (J st : stations.values())
        if (s(st, "cityId").equals(t.cityId(a)) && !s(st, "_id").equals(t.station(a)))
          arr.add(o("id", st.get("_id"), "stationName", st.get("name"), "stationTime", t.time(a) - 60 * MIN,
              "cityName", cityName(city(t.cityId(a))), "cabServiceName", "City cab"));
    return o("isAlternatePickupsAvailable", !arr.isEmpty(), "isIntentSet", b.containsKey("cab"), "stationsArr", arr,
        "cityIfIntentSet", b.containsKey("cab") ? cityName(city(t.cityId(a))) : "");
  }

  private Object cabBooking(Req r, J u) {
    var b = ownBooking(u, s(r.body, "bookingCode"));
    if (b == null) return err("Booking not found");
    if (!canCancel(b)) return err("Cab pickup is not available for this booking");
    // No cab provider is called. The request is only recorded on the booking with status
    // REQUESTED, which hides the cab offer in cabPickups().
    b.put("cab", o("id", s(r.body, "id"), "status", "REQUESTED"));
    return ok(o("selectedLeadCity", cityName(city(s(b, "fromCityId")))));
  }

  /** The trip id of a data entry naming a service and a day relative to today ("service", "daysFromToday"). */
  private String dataTripId(J x) {
    return s(x, "service") + "_" + LocalDate.now(zone).plusDays(i(x.get("daysFromToday"))).format(DateTimeFormatter.BASIC_ISO_DATE);
  }

  /** A travelled trip that arrived later than the on-time guarantee's grace (data "delays"). */
  private boolean claimable(J b) {
    var t = bt(b);
    for (J dl : l(data, "delays"))
      if (t.id.equals(dataTripId(dl)))
        return "CONFIRMED".equals(b.get("status")) && t.time(ti(b)) < now() && i(dl.get("minutes")) > i(m(data, "onTimeGuarantee").get("graceMinutes"));
    return false;
  }

  private Object claim(Req r, J u) {
    var b = ownBooking(u, s(r.body, "bookingId"));
    if (b == null || !claimable(b)) return err("No claim is possible for this booking");
    if (b.containsKey("claim")) return err("You have already claimed for this booking");
    int value = i(m(data, "onTimeGuarantee").get(s(r.body, "refundType", "Cashback")));
    b.put("claim", o("refundType", s(r.body, "refundType", "ZINGCASH"), "value", value, "createdOn", now()));
    walletTxn(u, "CREDIT", value, "On-time guarantee for booking " + b.get("bookingCode"));
    return ok(o("value", value));
  }

  private Object rate(Req r, J u) {
    var b = ownBooking(u, s(r.body, "bookingId"));
    int rating = i(r.b("rating"));
    if (b == null) return err("Booking not found");
    if (rating < 1 || rating > 5) return err("Please give a rating from 1 to 5");
    b.put("rating", o("rating", rating, "comment", s(r.body, "comment", ""), "tags", r.body.get("tags")));
    return ok(null);
  }

  // ------------------------------------------------------------------ profile, referral, wallet

  private Object profile(J u) {
    return ok(o("name", u.get("name"), "email", u.get("email"), "mobileNo", Long.parseLong(s(u, "mobileNo")), "zingCashWalletAmount", i(u.get("zingCash")),
        "referralCode", u.get("referralCode"), "isReferralUsed", bool(u.get("isReferralUsed")), "referralBonus", app.get("refereeBonus"),
        "referrerBonus", app.get("refereeBonus"), "isUserProfileUpdateMarked", bool(u.get("profileBonusGiven")), "gender", u.get("gender"),
        "profileImg", s(u, "profileImg", ""), "dateOfBirth", lg(u.get("dateOfBirth"))));
  }

  // completing name and email the first time gives a ZingCash bonus
  private Object updateProfile(Req r, J u) {
    String email = s(r.body, "email");
    if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]+")) return err("Please enter a valid email address");
    String name = s(r.body, "name");
    if (name != null && name.trim().isEmpty()) return err("Please enter your name");
    for (String key : new String[]{"name", "email", "profileImg", "gender", "dateOfBirth"})
      if (r.body.containsKey(key)) u.put(key, r.body.get(key) instanceof String ? ((String) r.body.get(key)).trim() : r.body.get(key));
    boolean bonus = false;
    if (!bool(u.get("profileBonusGiven")) && !s(u, "name", "").isEmpty() && !s(u, "email", "").isEmpty()) {
      u.put("profileBonusGiven", true);
      walletTxn(u, "CREDIT", 50, "Bonus for completing your profile");
      bonus = true;
    }
    return ok(o("isZingCashBonusApplied", bonus, "name", u.get("name"), "email", u.get("email")));
  }

  /** "OK:<message>" or an error message. */
  private String applyReferral(J u, String code) {
    if (code == null || code.trim().isEmpty()) return "Invalid Referral Code";
    if (bool(u.get("isReferralUsed"))) return "You have already used a referral code";
    J owner = null;
    for (J x : users.values()) if (code.trim().equalsIgnoreCase(s(x, "referralCode")) || code.trim().equals(s(x, "mobileNo"))) owner = x;
    if (owner == null || owner == u) return "Invalid Referral Code";
    if (!userBookings(u).isEmpty()) return "Referral codes are only for new users";
    u.put("isReferralUsed", true);
    walletTxn(u, "CREDIT", i(app.get("refereeBonus")), "Referral bonus (code " + code.trim().toUpperCase(Locale.ROOT) + ")");
    walletTxn(owner, "CREDIT", i(app.get("referrerBonus")), "Your friend joined with your referral code");
    return "OK:Referral applied! Rs " + app.get("refereeBonus") + " ZingCash added to your wallet";
  }

  private Object userVariables() {
    J v = copy(m(data, "referAndEarn"));
    v.putAll(o("zingcashReferee", app.get("refereeBonus"), "zingcashReferrer", app.get("referrerBonus"), "supportMobileNo", app.get("supportMobileNo"), "supportEmail", app.get("supportEmail")));
    return ok(v);
  }

  // ------------------------------------------------------------------ store: prime, zingpass, gold coupons

  /** The user's active purchase of that kind (and item), or null. */
  private J purchase(J u, String type, String itemId) {
    if (u == null) return null;
    for (J x : l(u, "purchases"))
      if (type.equals(x.get("type")) && (itemId == null || itemId.equals(x.get("itemId"))) && lg(x.get("expiresOn")) > now() && "ACTIVE".equals(x.get("status"))) return x;
    return null;
  }

  private J activeZingpass(J u) {
    var x = purchase(u, "PASS", null);
    return x != null && i(x.get("noOfTimesApplied")) < i(x.get("noOfBookingValidFor")) ? x : null;
  }
  private boolean primeActive(J u) { return purchase(u, "PRIME", null) != null; }

  private J activate(J u, String kind, String itemId, int amount) {
    long days;
    var x = o("_id", "pu_" + hex(12), "type", kind, "itemId", itemId, "userId", u.get("userId"), "transactionId", "txn_" + hex(12),
        "dateOfPurchase", now(), "createdOn", now(), "amount", amount, "paidAmount", amount, "status", "ACTIVE", "transactionMode", amount > 0 ? "ONLINE" : "ZINGCASH");
    switch (kind) {
      case "PASS": {
        var zp = m(m(data, "zingstore"), "pass");
        days = lg(zp.get("noOfDaysValidFor"));
        x.putAll(o("noOfBookingValidFor", zp.get("noOfBookingValidFor"), "noOfTimesApplied", 0));
        walletTxn(u, "CREDIT", i(zp.get("zingCash")), "ZingCash with your ZingPass");
        break;
      }
      case "PRIME": days = lg(m(m(data, "zingstore"), "prime").get("noOfMonthsValidFor")) * 30; break;
      case "ROUTEPASS": {
        var rp = byId(l(data, "routePasses"), itemId);
        days = lg(rp.get("noOfMonthsValidFor")) * 30;
        x.putAll(o("noOfSeatsValidFor", rp.get("noOfSeatsValidFor"), "noOfSeatsAppliedFor", 0, "totalSavings", 0));
        break;
      }
      case "EAC": days = lg(byId(l(data, "eacCards"), itemId).get("expiryInMonths")) * 30; x.putAll(o("availedBookingsCount", 0, "totalSavings", 0)); break;
      default: days = 30;
    }
    x.put("expiresOn", now() + days * DAY);
    var ps = l(u, "purchases");
    ps.add(x);
    u.put("purchases", ps);
    StubServer.log("Purchase " + kind + " " + itemId + " active for " + u.get("mobileNo"));
    return x;
  }

  private J zsItem(J item, J bought) {
    var o = o("_id", item.get("_id"), "zingStoreId", item.get("_id"), "type", item.getOrDefault("type", "COUPON"),
        "status", bought != null ? "ACTIVE" : "AVAILABLE", "isPurchased", bought != null, "activeForPurchase", bought == null,
        "discountType", item.getOrDefault("discountType", item.get("couponType")), "discountValue", item.getOrDefault("discountValue", item.get("couponValue")),
        "maxDiscount", item.get("maxDiscount"), "gdsDiscountValue", item.getOrDefault("gdsDiscountValue", 0), "gdsMaxDiscount", item.getOrDefault("gdsMaxDiscount", 0),
        "noOfBookingValidFor", item.getOrDefault("noOfBookingValidFor", 1), "noOfDaysValidFor", item.getOrDefault("noOfDaysValidFor", 30),
        "zingCash", item.getOrDefault("zingCash", item.getOrDefault("zingCashPrice", 0)), "amount", item.getOrDefault("amount", item.getOrDefault("zingCashPrice", 0)),
        "zingpassLowPrice", item.getOrDefault("amount", 0), "zingpassHighPrice", item.getOrDefault("amount", 0), "minBookingsToActivate", 0, "totalBookingsToActivate", 0,
        "noOfCancellationsValidFor", 0, "totalCancellations", 0, "noOfBookingsDoneByUser", 0);
    if (bought != null) o.putAll(o("userId", bought.get("userId"), "transactionId", bought.get("transactionId"), "dateOfPurchase", bought.get("dateOfPurchase"),
        "expiryDate", fmt(lg(bought.get("expiresOn")), "dd MMM, yyyy"), "expiresOn", bought.get("expiresOn"), "noOfTimesApplied", i(bought.get("noOfTimesApplied")),
        "isZingpassUsed", i(bought.get("noOfTimesApplied")) > 0, "expireInNoOfDays", (lg(bought.get("expiresOn")) - now()) / DAY, "createdOn", bought.get("createdOn")));
    if (item.containsKey("couponCode")) o.put("coupon", o("_id", item.get("_id"), "couponCode", item.get("couponCode"), "couponCount", 1,
        "couponValue", item.get("couponValue"), "couponType", item.get("couponType"), "isDefault", false, "maxDiscount", item.get("maxDiscount"),
        "status", "ACTIVE", "totalCuponCount", 1000, "isSeatLevel", false, "isZingStoreCoupon", true, "couponChannel", "B2CANDROID", "perUserUsageLimit", 1));
    return o;
  }

  private Object store(J u) {
    J zp = m(m(data, "zingstore"), "pass"), pr = m(m(data, "zingstore"), "prime");
    var gold = new ArrayList<>();
    boolean anyBought = false;
    int savings = 0;
    for (J c : coupons)
      if ("GOLD".equals(c.get("category"))) {
        var b = purchase(u, "COUPON", s(c, "_id"));
        anyBought |= b != null;
        gold.add(zsItem(c, b));
      }
    var mine = activeZingpass(u);
    for (J b : userBookings(u)) if ("CONFIRMED".equals(b.get("status"))) savings += i(m(b, "price").get("zingpassDiscount"));
    var prime = o("storeZingpass", zsItem(zp, null));
    J last = mine;
    for (J x : l(u, "purchases")) if (last == null && "PASS".equals(x.get("type"))) last = x;
    prime.put("purchasedZingpass", last == null ? o() : zsItem(zp, last)); // the parser needs the key even without a pass
    boolean history = last != null;
    return ok(o("zingstoreCoupons", gold, "zingprime", prime, "isZingstoreCouponPurchased", anyBought, "isZingpassActive", mine != null,
        "totalZingstoreSavings", savings, "zingpassHistory", history, "goldCouponDiscountUpto", 200,
        "zingprimeBenefits", o("freeCancellation", pr.get("freeCancellation"), "zingBusProtection", o("value", pr.get("discountValue"), "type", "PERCENTAGE",
            "maxDiscount", pr.get("maxDiscount")), "freeTravelInsurance", o("coverage", "Rs 5 lakh"))));
  }

  private Object primeProfile(J u) {
    J pr = m(m(data, "zingstore"), "prime"), mine = purchase(u, "PRIME", null);
    int rides = 0, savings = 0;
    if (mine != null)
      for (J b : userBookings(u))
        if ("CONFIRMED".equals(b.get("status")) && lg(b.get("createdOn")) >= lg(mine.get("createdOn"))) { rides++; savings += i(m(b, "price").get("couponValue")); }
    long pastExpiry = 0;
    for (J x : l(u, "purchases")) if ("PRIME".equals(x.get("type")) && lg(x.get("expiresOn")) < now()) pastExpiry = Math.max(pastExpiry, lg(x.get("expiresOn")));
    var z = o("discountValue", pr.get("discountValue"), "discountedPrice", pr.get("discountedPrice"), "displayPrice", pr.get("displayPrice"),
        "expiresOn", mine == null ? 0 : mine.get("expiresOn"), "pastPrimeExpiredDate", pastExpiry, "maxDiscount", pr.get("maxDiscount"),
        "noOfMonthsValidFor", pr.get("noOfMonthsValidFor"), "status", mine == null ? (pastExpiry > 0 ? "RENEW" : "NEW") : "ACTIVE",
        "totalRides", i(pr.get("noOfRidesValidFor")), "totalSavings", savings, "usedRides", rides); // the rides it covers, those taken
    return ok(o("zingstore", z, "zingstoreProfile", z));
  }

  private Object storePurchase(Req r, J u) {
    var items = l(r.body, "zingStorePurchase");
    if (items.isEmpty()) return err("Nothing to buy");
    var it = items.get(0);
    String type = s(it, "type", ""), id = s(it, "zingStoreItemId", "");
    var zp = m(m(data, "zingstore"), "pass");
    boolean pass = "PASS".equals(type) || id.equals(zp.get("_id"));
    var item = pass ? zp : byId(coupons, id);
    if (item == null) return err("This item is not available");
    if (pass ? activeZingpass(u) != null : purchase(u, "COUPON", id) != null) return err("You have already bought this");
    boolean sdk = r.p("useDortarix") != null || r.p("useDortaRix") != null; // else paid with ZingCash
    if (sdk) {
      var out = payInit(newPayment(pass ? "PASS" : "COUPON", s(item, "_id"), i(pass ? item.get("amount") : item.get("zingCashPrice")), u));
      out.put("rewardId", item.get("_id"));
      return o("statusCode", OK, "data", out);
    }
    int price = i(pass ? item.get("amount") : item.get("zingCashPrice"));
    if (i(u.get("zingCash")) < price) return err("Not enough ZingCash: you need " + price);
    walletTxn(u, "DEBIT", price, "Bought " + (pass ? "ZingPass" : item.get("couponCode")) + " from the store");
    var b = activate(u, pass ? "PASS" : "COUPON", s(item, "_id"), 0);
    b.put("paidAmount", price); // the history shows it as "<n> zingcash"
    return o("statusCode", OK, "data", a(zsItem(item, b)));
  }

  private Object goldCoupons(J u) {
    for (J c : coupons)
      if ("GOLD".equals(c.get("category")) && purchase(u, "COUPON", s(c, "_id")) == null) {
        J cp = m(zsItem(c, null), "coupon");
        cp.putAll(o("validFromDate", now() - 30 * DAY, "validToDate", now() + 60 * DAY, "createdOn", now() - 30 * DAY, "lastModifiedOn", now() - DAY,
            "isApplicableWithZingCash", true, "totalCouponZingcashCap", 100, "pastBookingCount", o("gte", 0)));
        return ok(o("isGoldCouponAvailable", true, "goldCoupon", o("_id", c.get("_id"), "type", "COUPON", "couponId", c.get("_id"),
            "noOfDaysValidFor", 30, "zingCash", c.get("zingCashPrice"), "status", "ACTIVE", "createdOn", now() - 30 * DAY, "lastModifiedOn", now() - DAY,
            "activeForPurchase", true, "coupon", cp)));
      }
    return ok(o("isGoldCouponAvailable", false));
  }

  // the user's store coupons; a coupon counts as used once a confirmed booking since its purchase carried its code
  private Object rewards(J u) {
    var out = new ArrayList<>();
    for (J x : l(u, "purchases")) {
      var c = "COUPON".equals(x.get("type")) ? byId(coupons, s(x, "itemId")) : null;
      if (c == null) continue;
      long used = 0;
      for (J b : userBookings(u))
        if ("CONFIRMED".equals(b.get("status")) && s(c, "couponCode").equals(b.get("couponCode")) && lg(b.get("createdOn")) >= lg(x.get("createdOn")))
          used = Math.max(used, lg(b.get("createdOn")));
      var o = zsItem(c, x);
      o.putAll(o("isCouponUsed", used > 0, "dateOfLastUsed", used > 0 ? fmt(used, "dd MMM, yyyy") : ""));
      out.add(o);
    }
    return ok(out);
  }

  // dates as the screen shows them; modes as it names them (PG, ZINGCASH, CODE)
  private Object purchaseHistory(J u) {
    var out = new ArrayList<>();
    for (J x : l(u, "purchases")) {
      var c = byId(coupons, s(x, "itemId"));
      String mode = !s(x, "code", "").isEmpty() ? "CODE" : "ONLINE".equals(x.get("transactionMode")) ? "PG" : s(x, "transactionMode");
      out.add(o("_id", x.get("_id"), "type", x.get("type"), "transactionMode", mode, "paidAmount", x.get("paidAmount"),
          "expiryDate", fmt(lg(x.get("expiresOn")), "dd MMM, yyyy"), "dateOfPurchase", fmt(lg(x.get("dateOfPurchase")), "dd MMM, yyyy"), "status", lg(x.get("expiresOn")) > now() ? x.get("status") : "EXPIRED",
          "codeApplied", s(x, "code", ""), "coupon", c == null ? null : zsItem(c, x).get("coupon"), "pastBookingCount", userBookings(u).size()));
    }
    return ok(out);
  }

  // a ZingPass bought with a purchase code
  private Object passWithCode(Req r, J u) {
    String code = s(r.body, "zingpassPurchaseCode", "");
    var zp = m(m(data, "zingstore"), "pass");
    for (J c : l(data, "passCoupons"))
      if (s(c, "couponCode").equalsIgnoreCase(code) && s(c, "zingStoreId").equals(zp.get("_id"))) {
        if (activeZingpass(u) != null) return err("You already have an active ZingPass");
        var b = activate(u, "PASS", s(zp, "_id"), Math.max(0, i(zp.get("amount")) - i(c.get("value"))));
        b.put("code", code);
        if (!primeActive(u)) activate(u, "PRIME", s(m(m(data, "zingstore"), "prime"), "_id"), 0).put("code", code); // the prime home's membership too
        var out = zsItem(zp, b); // the sheet reads the pass from data itself
        out.put("transactionStatus", "CONFIRMED");
        return ok(out);
      }
    return o("statusCode", "error", "details", "This code is invalid or expired", "data", o("transactionStatus", "failed"));
  }

  // ------------------------------------------------------------------ route passes, early access cards

  private J routePass(String fromCityId, String toCityId) {
    for (J rp : l(data, "routePasses")) if (s(rp, "from").equals(fromCityId) && s(rp, "to").equals(toCityId)) return rp;
    return null;
  }

  private J activePass(J u, String fromCityId, String toCityId) {
    var rp = routePass(fromCityId, toCityId);
    return rp == null ? null : purchase(u, "ROUTEPASS", s(rp, "_id"));
  }

  private J passJson(J rp, J mine) {
    J f = city(s(rp, "from")), t = city(s(rp, "to"));
    return o("_id", rp.get("_id"), "status", mine == null ? "NEW" : "ACTIVE", "zingStoreId", rp.get("zingStoreId"), "noOfMonthsValidFor", rp.get("noOfMonthsValidFor"),
        "totalSavings", mine == null ? 0 : i(mine.get("totalSavings")), "seaterMaxDiscount", rp.get("seaterMaxDiscount"), "singleSleeperMaxDiscount", rp.get("singleSleeperMaxDiscount"),
        "sleeperMaxDiscount", rp.get("sleeperMaxDiscount"), "newPassSavings", i(rp.get("sleeperMaxDiscount")) * i(rp.get("noOfSeatsValidFor")),
        "expiresOn", mine == null ? now() + i(rp.get("noOfMonthsValidFor")) * 30 * DAY : mine.get("expiresOn"),
        "connections", a(o("fromCity", cityName(f), "toCity", cityName(t))), "name", a(cityName(f), cityName(t)), "blackoutDates", a(),
        "seaterFare", rp.get("seaterFare"), "singleSleeperFare", rp.get("singleSleeperFare"), "sleeperFare", rp.get("sleeperFare"),
        "noOfSeatsValidFor", rp.get("noOfSeatsValidFor"), "noOfSeatsAppliedFor", mine == null ? 0 : i(mine.get("noOfSeatsAppliedFor")), "amount", rp.get("amount"));
  }

  /** LOYALTY_PASS_BOOKING, as the search's tripMetaData carries it. */
  private J passBookingJson(J rp, J mine) {
    var o = passJson(rp, mine);
    o.putAll(o("passName", cityName(city(s(rp, "from"))) + " - " + cityName(city(s(rp, "to"))) + " Route Pass", "bannerAmount", rp.get("amount"), "isPassActive", mine != null,
        "defaultAddLoyaltyPassPurchase", false, "paidAmount", mine == null ? 0 : mine.get("paidAmount"), "noOfDaysValidFor", i(rp.get("noOfMonthsValidFor")) * 30));
    return o;
  }

  private Object loyaltyPasses(J u) {
    var out = new ArrayList<>();
    for (J rp : l(data, "routePasses")) out.add(passJson(rp, purchase(u, "ROUTEPASS", s(rp, "_id"))));
    return ok(out);
  }

  private Object passTransactions(J u) {
    var out = new ArrayList<>();
    for (J x : l(u, "purchases"))
      if ("ROUTEPASS".equals(x.get("type"))) {
        var rp = byId(l(data, "routePasses"), s(x, "itemId"));
        out.add(o("expiresOn", x.get("expiresOn"), "_id", x.get("_id"), "name", passJson(rp, x).get("name"), "paidAmount", x.get("paidAmount"),
            "purchasedDate", x.get("dateOfPurchase"), "status", lg(x.get("expiresOn")) > now() ? "ACTIVE" : "EXPIRED"));
      }
    return o("statusCode", OK, "data", out);
  }

  private Object passCoupon(Req r, J u, boolean buy) {
    String storeId = s(r.body, buy ? "passId" : "zingStoreId", "");
    var rp = byId(l(data, "routePasses"), storeId);
    if (rp == null) return o("statusCode", "error", "data", "Route pass not found");
    J c = null;
    for (J x : l(data, "passCoupons"))
      if (s(x, "couponCode").equalsIgnoreCase(s(r.body, "couponCode", "")) && (s(x, "zingStoreId").equals(rp.get("zingStoreId")) || s(x, "zingStoreId").equals(rp.get("_id")))) c = x;
    if (c == null) return o("statusCode", "error", "data", "Invalid coupon code");
    int remaining = Math.max(0, i(rp.get("amount")) - i(c.get("value")));
    if (!buy) return o("statusCode", OK, "data", o("remainingAmount", remaining));
    if (activePass(u, s(rp, "from"), s(rp, "to")) != null) return o("statusCode", "error", "data", "You already have an active pass on this route");
    if (remaining == 0) {
      activate(u, "ROUTEPASS", s(rp, "_id"), 0).put("code", c.get("couponCode"));
      return o("statusCode", OK, "data", o("amountToPay", 0, "status", "CONFIRMED"));
    }
    var out = payInit(newPayment("ROUTEPASS", s(rp, "_id"), remaining, u));
    out.put("status", "CREATED");
    return o("statusCode", OK, "data", out);
  }

  private J eacFor(String fromCityId, String toCityId) {
    for (J e : l(data, "eacCards")) if (s(e, "from").equals(fromCityId) && s(e, "to").equals(toCityId)) return e;
    return null;
  }
  private J activeEac(J u, J e) {
    if (e == null) return null;
    var x = purchase(u, "EAC", s(e, "_id"));
    return x != null && i(x.get("availedBookingsCount")) < i(e.get("bookingLimit")) ? x : null;
  }
  private int eacDiscount(String fromCityId, String toCityId, int fare) {
    var e = eacFor(fromCityId, toCityId);
    if (e == null) return 0;
    var dsc = m(e, "discount");
    return "PERCENTAGE".equals(dsc.get("type")) ? fare * i(dsc.get("value")) / 100 : Math.min(fare, i(dsc.get("value")));
  }

  private J eacJson(J e, J u) {
    J mine = activeEac(u, e), f = city(s(e, "from")), t = city(s(e, "to"));
    return o("_id", e.get("_id"), "accessRewardCardId", e.get("_id"), "cardName", e.get("cardName"), "status", mine == null ? "INACTIVE" : "ACTIVE",
        "isCardActive", mine != null, "expiryInMonths", e.get("expiryInMonths"), "totalSavings", mine == null ? 0 : i(mine.get("totalSavings")),
        "expireOn", mine == null ? 0 : mine.get("expiresOn"), "connections", a(o("fromCityId", f.get("_id"), "fromCityName", cityName(f),
            "toCityId", t.get("_id"), "toCityName", cityName(t))), "seatLimit", e.get("seatLimit"), "discount", e.get("discount"),
        "cardPrice", e.get("cardPrice"), "dummyPrice", e.get("dummyPrice"), "cutOffTime", e.get("cutOffTime"), "bookingLimit", e.get("bookingLimit"),
        "availedBookingsCount", mine == null ? 0 : i(mine.get("availedBookingsCount")),
        "lineOfBusiness", o("isBharatApplicable", true, "isMaxxApplicable", true, "isValuebusApplicable", false, "isZingbusCoreApplicable", true));
  }

  private Object eacList(J u) {
    var out = new ArrayList<>();
    for (J e : l(data, "eacCards")) out.add(eacJson(e, u));
    return ok(out);
  }

  private Object eacHistory(J u) {
    var out = new ArrayList<>();
    for (J x : l(u, "purchases"))
      if ("EAC".equals(x.get("type")))
        out.add(o("_id", x.get("_id"), "cardName", byId(l(data, "eacCards"), s(x, "itemId")).get("cardName"), "purchaseDate", x.get("dateOfPurchase"),
            "cardPrice", x.get("paidAmount"), "status", lg(x.get("expiresOn")) > now() ? "ACTIVE" : "EXPIRED", "expireOn", x.get("expiresOn")));
    return o("statusCode", OK, "data", out);
  }

  // ------------------------------------------------------------------ carpool

  private J poolRide(String poolTripId) {
    if (poolTripId == null) return null;
    int u = poolTripId.lastIndexOf('_');
    var ride = byId(l(m(data, "carpool"), "rides"), u < 0 ? poolTripId : poolTripId.substring(0, u));
    if (ride == null) return null;
    LocalDate day = u < 0 ? LocalDate.now(zone).plusDays(1) : LocalDate.parse(poolTripId.substring(u + 1), DateTimeFormatter.BASIC_ISO_DATE);
    var o = new J(ride);
    o.put("id", s(ride, "_id") + "_" + day.format(DateTimeFormatter.BASIC_ISO_DATE));
    o.put("start", ZonedDateTime.of(day, LocalTime.parse(s(ride, "dep")), zone).toInstant().toEpochMilli());
    return o;
  }

  /** Seats still free on every leg from route stop a to stop z of that ride. */
  private int poolSeatsLeft(J ride, int a, int z) {
    int most = 0;
    for (int leg = a; leg < z; leg++) {
      int n = 0;
      for (J b : carpoolBookings.values())
        if (ride.get("id").equals(b.get("poolTripId")) && !"Cancelled".equals(b.get("status")) && fi(b) <= leg && leg < ti(b)) n += l(b, "userDetails").size();
      most = Math.max(most, n);
    }
    return i(ride.get("noOfSeatsOffered")) - most;
  }

  private List<Object> poolRoute(J ride) {
    var out = new ArrayList<>();
    var route = (List<List<Object>>) ride.get("route");
    for (int k = 0; k < route.size(); k++) {
      var st = stations.get(String.valueOf(route.get(k).get(0)));
      var c = city(s(st, "cityId"));
      out.add(o("_id", ride.get("id") + "_r" + k, "stationName", st.get("name"), "stationAddress", st.get("address"),
          "stationCoordinates", o("lat", st.get("lat"), "lng", st.get("lng")), "cityName", cityName(c), "stateName", c.get("state"),
          "expectedReachingTime", lg(ride.get("start")) + lg(route.get(k).get(1)) * MIN, "kmsFromStart", route.get(k).get(2),
          "cityGroupId", c.get("_id"), "cityId", c.get("_id"), "distanceText", route.get(k).get(2) + " km"));
    }
    return out;
  }

  private J publisher(J ride) {
    var pp = byId(l(m(data, "carpool"), "publishers"), s(ride, "poolPublisherId"));
    return o("_id", pp.get("_id"), "userId", pp.get("userId"), "name", pp.get("name"), "email", pp.get("email"), "gender", pp.get("gender"),
        "mobileNo", pp.get("mobileNo"), "birthDate", 0, "profileImg", o("resourceKey", "", "url", ""),
        "ratingCounts", ratingCounts(pp));
  }

  /** The publisher's counts from data.json, plus the ratings users gave its rides. */
  private J ratingCounts(J pp) {
    var counts = new J(m(pp, "ratingCounts"));
    for (J b : carpoolBookings.values())
      if (b.containsKey("rating") && pp.get("_id").equals(poolRide(s(b, "poolTripId")).get("poolPublisherId")))
        counts.put(s(b, "rating"), i(counts.get(s(b, "rating"))) + 1);
    return counts;
  }

  private J rideJson(J ride, J u) {
    var route = poolRoute(ride);
    var v = m(ride, "vehicle");
    int left = poolSeatsLeft(ride, 0, route.size() - 1);
    var combos = new J(); // "<boarding route id>-<drop route id>" for every boarding stop before a drop stop
    for (int a = 0; a < route.size(); a++)
      for (int z = a + 1; z < route.size(); z++) combos.put(((J) route.get(a)).get("_id") + "-" + ((J) route.get(z)).get("_id"), o("seatsAvailable", poolSeatsLeft(ride, a, z)));
    var co = new ArrayList<>();
    for (J b : carpoolBookings.values())
      if (ride.get("id").equals(b.get("poolTripId")) && !"Cancelled".equals(b.get("status")) && !s(u, "mobileNo").equals(b.get("mobileNo")))
        for (J p : l(b, "userDetails")) co.add(o("name", p.get("name"), "gender", p.get("gender"), "age", p.get("age"), "ratingCounts", o()));
    J first = (J) route.get(0), last = (J) route.get(route.size() - 1);
    return o("_id", ride.get("id"), "poolPublisherId", ride.get("poolPublisherId"), "status", lg(last.get("expectedReachingTime")) < now() ? "Completed" : "ACTIVE", "noOfSeatsOffered", ride.get("noOfSeatsOffered"),
        "startTime", first.get("expectedReachingTime"), "endTime", last.get("expectedReachingTime"), "fromCity", first.get("cityName"), "toCity", last.get("cityName"),
        "route", route, "acceptRideAutomatically", !"false".equals(s(ride, "acceptRideAutomatically")), "routePolyline", "", "seatFare", ride.get("seatFare"),
        "vehicleDetails", o("RC", v.get("RC"), "attempt", 1, "brand", v.get("brand"), "carType", v.get("carType"), "color", v.get("color"),
            "fuelType", v.get("fuelType"), "model", v.get("model"), "status", "VERIFIED", "uploadDate", now() - 90 * DAY, "yearManufacture", 2021),
        "poolPublisher", publisher(ride), "canUserMakeBooking", left > 0, "coPassengers", co,
        "aadharDetails", o("attempt", i(u.get("aadharAttempts")), "isVerified", bool(u.get("aadharVerified")), "retryRemaining", 3 - i(u.get("aadharAttempts"))),
        "seatsAvailable", left, "zingpoolTripSeatManagementCombinations", combos);
  }

  private J poolBookingJson(J b) {
    var ride = poolRide(s(b, "poolTripId"));
    var rj = rideJson(ride, users.get(s(b, "mobileNo")));
    var route = (List<Object>) rj.get("route");
    J from = (J) route.get(fi(b)), to = (J) route.get(ti(b));
    var o = new J(b);
    o.remove("fromIdx"); o.remove("toIdx");
    o.putAll(o("fromCityId", from.get("cityId"), "toCityId", to.get("cityId"), "ratingByUserGiven", b.containsKey("rating"),
        "fromStation", from, "toStation", to, "fromStationDate", from.get("expectedReachingTime"),
        "toStationDate", to.get("expectedReachingTime"), "fromStationRouteId", from.get("_id"),
        "poolTrip", o("_id", rj.get("_id"), "poolPublisherId", rj.get("poolPublisherId"), "status", rj.get("status"), "noOfSeatsOffered", rj.get("noOfSeatsOffered"),
            "startTime", rj.get("startTime"), "endTime", rj.get("endTime"), "route", route, "acceptRideAutomatically", rj.get("acceptRideAutomatically"), "fromCity", rj.get("fromCity"),
            "toCity", rj.get("toCity"), "seatFare", rj.get("seatFare"), "vehicleDetails", rj.get("vehicleDetails")),
        "poolUser", o("_id", b.get("poolUserId"), "userId", b.get("userId"), "mobileNo", lg(b.get("mobileNo")), "status", "ACTIVE", "gender", gender(users.get(s(b, "mobileNo")).get("gender"))), "coPassengers", rj.get("coPassengers"), "publisherDetails", rj.get("poolPublisher")));
    return o;
  }

  private Object carpool(Req r, J u, String k, String p) {
    if (p.startsWith("/v1/carpool/ride/") || k.equals("GET /v1/carpool/points")) {
      String id = k.equals("GET /v1/carpool/points") ? r.p("poolTripId") : p.substring("/v1/carpool/ride/".length()).split("/")[0];
      var ride = poolRide(id);
      return ride == null ? err("Ride not found") : ok(rideJson(ride, u));
    }
    switch (k) {
      case "POST /v1/carpool/booking": {
        var ride = poolRide(s(r.body, "poolTripId"));
        var failed = ok(a(o("status", "FAILED", "zingPoolBookingCode", "", "bookingAmount", 0))); // a booking that can't be made ends FAILED
        if (ride == null) return failed;
        var ps = l(r.body, "userDetails");
        if (ps.isEmpty()) return err("Please add the passengers");
        int a = -1, z = -1;
        String rid = s(ride, "id");
        for (int q = 0; q < ((List<Object>) ride.get("route")).size(); q++) {
          if ((rid + "_r" + q).equals(s(r.body, "fromRouteId"))) a = q;
          if ((rid + "_r" + q).equals(s(r.body, "toRouteId"))) z = q;
        }
        if (a < 0) a = 0;
        if (z <= a) z = ((List<Object>) ride.get("route")).size() - 1;
        if (poolSeatsLeft(ride, a, z) < ps.size()) return failed;
        String status = "false".equals(s(ride, "acceptRideAutomatically")) ? "CREATED" : "CONFIRMED"; // CREATED: the publisher accepts it later
        String code = "ZP" + code(UP, 8);
        var details = new ArrayList<>();
        for (J x : ps)
          details.add(o("_id", "pu_" + hex(8), "name", x.get("name"), "age", i(x.get("age")), "gender", gender(x.get("gender")), "status", status,
              "seatAmount", ride.get("seatFare"), "tripChartCode", code + "-" + (details.size() + 1)));
        var b = o("_id", code, "zingPoolBookingCode", code, "poolTripId", rid, "fromRouteId", rid + "_r" + a, "toRouteId", rid + "_r" + z,
            "fromIdx", a, "toIdx", z, "userId", u.get("userId"), "userDetails", details, "poolUserId", u.get("userId"), "createdByUserId", u.get("userId"),
            "bookingAmount", i(ride.get("seatFare")) * ps.size(), "demandSource", s(r.body, "demandSource", "B2CANDROID"), "status", status,
            "mobileNo", s(u, "mobileNo"), "email", s(r.body, "email", s(u, "email", "")));
        carpoolBookings.put(code, b);
        return ok(a(o("status", status, "zingPoolBookingCode", code, "bookingAmount", b.get("bookingAmount"))));
      }
      case "POST /v1/carpool/aadhar/otp": {
        String n = s(r.body, "aadharNumber", "").replace(" ", "");
        if (!n.matches("[2-9]\\d{11}")) return err("Please enter a valid 12 digit Aadhaar number");
        int attempts = i(u.get("aadharAttempts")) + 1;
        if (attempts > 3) return ok(o("retryRemaining", -1, "decentroTxnId", ""));
        u.put("aadharAttempts", attempts);
        // No identity-verification service is called. The transaction id and the six-digit code
        // are made here, kept in aadharTxns and only written to the log. The verify call compares
        // against that map.
        String txn = "dtx_" + hex(16), otp = String.format("%06d", rnd.nextInt(1000000));
        aadharTxns.put(txn, s(u, "mobileNo") + ":" + otp);
        StubServer.log("Aadhaar OTP for " + u.get("mobileNo") + " (" + txn + "): " + otp);
        return ok(o("retryRemaining", 3 - attempts, "decentroTxnId", txn));
      }
      case "POST /v1/carpool/aadhar/verify": {
        String v = aadharTxns.get(s(r.body, "transactionId", ""));
        boolean good = v != null && v.equals(s(u, "mobileNo") + ":" + s(r.body, "otp", "").trim());
        if (good) { u.put("aadharVerified", true); aadharTxns.remove(s(r.body, "transactionId")); }
        return ok(o("isAadharVerified", good)); // the app reads a wrong OTP as ok with isAadharVerified false
      }
      case "POST /v1/carpool/booking/cancel": {
        var b = carpoolBookings.get(s(r.body, "zingPoolBookingCode", ""));
        if (b == null || !s(u, "mobileNo").equals(b.get("mobileNo"))) return err("Booking not found");
        if ("Cancelled".equals(b.get("status"))) return err("This booking is already cancelled");
        b.put("status", "Cancelled");
        for (J x : l(b, "userDetails")) x.put("status", "Cancelled");
        return ok(null);
      }
      case "POST /v1/carpool/ratings": {
        var b = carpoolBookings.get(s(r.body, "poolBookingId", ""));
        if (b == null) for (J x : carpoolBookings.values()) if (x.get("_id").equals(r.body.get("poolBookingId"))) b = x;
        if (b == null) return err("Booking not found");
        int rating = i(r.b("rating"));
        if (rating < 1 || rating > 5) return err("Please give a rating from 1 to 5");
        b.put("rating", rating);
        return ok(null);
      }
      // Only logged: no call is placed or queued.
      case "GET /v1/carpool/callback": StubServer.log("Callback requested by " + u.get("mobileNo")); return ok(o("message", "We will call you back shortly"));
      case "POST /v1/carpool/redirection": {
        // The token is random and only stored on the user. No web session is created behind it,
        // and the redirect URL is echoed back as sent.
        String t = hex(32);
        u.put("carpoolWebToken", t);
        return ok(o("token", t, "redirectURL", s(r.body, "redirectURL", "")));
      }
      default:
    }
    if (k.startsWith("GET /v1/carpool/booking/")) {
      var b = carpoolBookings.get(p.substring("/v1/carpool/booking/".length()));
      return b == null || !s(u, "mobileNo").equals(b.get("mobileNo")) ? err("Booking not found") : ok(a(poolBookingJson(b)));
    }
    return null;
  }

  /** The rides of tripDate with a stop in fromCity before one in toCity, as CarpoolParser.parseTripSearch reads them. */
  private Object poolSearch(Req r, J u) {
    J fc = city(r.p("fromCity")), tc = city(r.p("toCity"));
    if (fc == null || tc == null) return err("Please select valid cities");
    var out = new ArrayList<>();
    for (J x : l(m(data, "carpool"), "rides")) {
      var ride = poolRide(s(x, "_id") + "_" + date(r.p("tripDate")).format(DateTimeFormatter.BASIC_ISO_DATE));
      int[] sg = seg((List<List<Object>>) ride.get("route"), s(fc, "_id"), s(tc, "_id"));
      if (sg == null) continue;
      int a = sg[0], z = sg[1];
      var route = poolRoute(ride);
      J from = (J) route.get(a), to = (J) route.get(z), rj = rideJson(ride, u);
      long dep = lg(from.get("expectedReachingTime")), arr = lg(to.get("expectedReachingTime"));
      out.add(o("poolTripId", ride.get("id"), "fromCityId", fc.get("_id"), "toCityId", tc.get("_id"), "fromRouteId", from.get("_id"), "toRouteId", to.get("_id"),
          "fromStationDate", dep, "toStationDate", arr, "fromStationDateString", hhmm(dep), "toStationDateString", hhmm(arr), "timeDiff", dur(arr - dep),
          "fromCityGroupId", fc.get("_id"), "toCityGroupId", tc.get("_id"), "fare", o("USER", ride.get("seatFare")),
          "fromCity", o("_id", fc.get("_id"), "name", cityName(fc)), "toCity", o("_id", tc.get("_id"), "name", cityName(tc)), "route", route,
          "vehicleDetails", rj.get("vehicleDetails"), "noOfSeatsOffered", ride.get("noOfSeatsOffered"), "poolPublisherId", ride.get("poolPublisherId"),
          "seatAvailable", poolSeatsLeft(ride, a, z), "publisherDetails", rj.get("poolPublisher"), "acceptRideAutomatically", rj.get("acceptRideAutomatically")));
    }
    return ok(out);
  }

  // ------------------------------------------------------------------ content

  private Object offering(String type) {
    var o = m(m(data, "offerings"), type.toUpperCase(Locale.ROOT));
    if (o == null) return err("No such offering");
    String t = type.toUpperCase(Locale.ROOT), img = "https://images.example/offerings/" + t.toLowerCase(Locale.ROOT);
    var feats = new ArrayList<>();
    var fs = (List<Object>) o.get("features");
    for (int k = 0; k < fs.size(); k++) feats.add(o("id", k + 1, "img", img + "/f" + (k + 1) + ".png", "title", fs.get(k), "description", fs.get(k)));
    return ok(o("offeringsType", t, "backgroundImgUrl", img + "/bg.png", "foregroundImgUrl", img + "/fg.png", "offeringBrandImgUrl", img + "/brand.png",
        "offeringTagImgUrl", img + "/tag.png", "offeringTitle", o.get("title"), "backgroundColor", "#1D1A33", "images", a(img + "/1.png", img + "/2.png"),
        "featuresHeading", "What you get", "features", feats, "faqHeading", "FAQs",
        "faq", a(o("id", 1, "title", "How do I book?", "description", "Search your route and pick a " + t.toLowerCase(Locale.ROOT) + " bus.")),
        "partnerHeading", "Our partners", "partnerDescription", "Buses run with trusted operators.", "partnerTags", o.get("tags")));
  }

  // states, their cities and each city's places (ExploreResponse); "book now" searches Delhi to that city
  // (the route's names are the cities' search values: the app puts them into the search URL as they are)
  private Object explore() {
    var states = new ArrayList<>();
    J from = city("delhi");
    boolean first = true;
    for (J st : l(data, "explore")) {
      var cs = new ArrayList<>();
      for (J c : l(st, "cities")) {
        J to = city(String.valueOf(c.get("cityName")).toLowerCase(Locale.ROOT));
        var places = new ArrayList<>();
        for (List<Object> pl : (List<List<Object>>) c.get("places"))
          places.add(o("_id", String.valueOf(pl.get(0)).replace(" ", "_").toLowerCase(Locale.ROOT), "name", pl.get(0), "title", pl.get(0),
              "about", pl.get(1), "carousalPhotos", a("https://images.example/original/images/offbeat/" + String.valueOf(pl.get(0)).replace(" ", "_") + ".png"),
              "activities", a(o("data", pl.get(1), "url", "")),
              "fromCity", from == null ? null : o("_id", from.get("_id"), "name", from.get("value")),
              "toCity", to == null ? null : o("_id", to.get("_id"), "name", to.get("value"))));
        cs.add(o("placeholderText", c.get("cityName"), "locations", places));
      }
      states.add(o("name", st.get("stateName"), "isEnable", first, "cities", cs));
      first = false;
    }
    return ok(o("offBeatData", states, "faq", a(o("question", "What are offbeat places?", "answer", "Quiet spots near our routes.", "isOpen", false))));
  }

  /** A 1x1 purple PNG served for every image path. */
  private static final byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOo1voPAALIAaWlYyydAAAAAElFTkSuQmCC");

  /** Web pages the app opens in WebViews, and images (a small generated PNG). */
  private Object page(String p) throws Exception {
    String low = p.toLowerCase(Locale.ROOT);
    if (low.endsWith(".png") || low.endsWith(".jpg") || low.endsWith(".jpeg") || low.endsWith(".webp") || low.endsWith(".gif")) {
      return new Raw(200, "image/png", png);
    }
    String title = p.equals("/") ? "Bus booking" : p.substring(1).replace('/', ' ').replace('-', ' ');
    String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>"
        + (p.contains("tnc") ? "<p>Terms and conditions apply.</p>" : p.startsWith("/customerTracking") ? "<p>Live tracking of your bus.</p>" : "<p>Local page.</p>")
        + "</body></html>";
    return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }
}
