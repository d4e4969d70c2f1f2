/*
* Stand-in for the app's backend, for local runs and tests (the real server cannot be had).
* A plain JDK program: com.sun.net.httpserver on 127.0.0.1, HTTP (port 80) and HTTPS (port 443),
* in-memory data seeded from stubs/server/data.json. Requests are routed by path only (the host is
* ignored), so every placeholder host the app names reaches the same handlers (see Api.java).
*
* Run:   stubs/server/run.sh            (compiles into target/server/classes, then starts)
*        java -cp <classes> StubServer [--http-port N] [--https-port N] [--data FILE] [--address 127.0.0.N]
*             [--keystore FILE] [--storepass PASS]
*        Env: STUB_ADDRESS, STUB_HTTP_PORT, STUB_HTTPS_PORT, STUB_DATA, STUB_KEYSTORE, STUB_STOREPASS.
*        A port of 0 picks a free one; -1 turns that listener off. The chosen ports are printed
*        as "STUB-SERVER READY http=<p> https=<p>".
*
* Test helper endpoints (only tests use them; the app never calls them):
*   GET  /stub/otp?mobileNo=<10 digits>   -> {"statusCode":"ok","data":{"mobileNo":..,"otp":"1234"}} (or ?emailId=: a corporate email's)
*        the last OTP sent to that number by POST /v1/login (404 when none). The OTP is also
*        written to stdout as "OTP for <mobileNo>: <otp>".
*   POST /stub/pay {"order":"<order id>"} or {"sessionId":"<X-SESSION value>"} [,"status":"failed"]
*        marks that payment captured (or failed), as a gateway would: a booking becomes CONFIRMED,
*        a prime/pass/card/home-pickup purchase becomes active. Answers the PAY_STATUS shape.
*   POST /stub/reset   reloads data.json and forgets every booking, hold, OTP and token.
*   GET  /stub/health  {"statusCode":"ok","data":{"pid":<the server's process id>}}
*/
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

  static Api api;
  private static HttpServer http, https;
  /** The JDK server ends a request's URI at a raw space (a device's client encodes it; the JDK's
   *  HttpURLConnection sends it raw) and keeps the whole request line only in its debug log: read there. */
  private static final java.util.logging.Logger jdkLog = java.util.logging.Logger.getLogger("com.sun.net.httpserver");
  private static final ThreadLocal<String> requestLine = new ThreadLocal<>();

  public static void main(String[] a) throws Exception {
    Map<String, String> opt = new LinkedHashMap<>();
    for (int i = 0; i + 1 < a.length; i += 2) opt.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    int httpPort = Integer.parseInt(opt(opt, "http-port", "STUB_HTTP_PORT", "80"));
    int httpsPort = Integer.parseInt(opt(opt, "https-port", "STUB_HTTPS_PORT", "443"));
    String data = opt(opt, "data", "STUB_DATA", "stubs/server/data.json");
    String ks = opt(opt, "keystore", "STUB_KEYSTORE", "target/server/server.p12");
    String pass = opt(opt, "storepass", "STUB_STOREPASS", "changeit");
    // a loopback address of its own lets several checkouts on one machine each run their server
    String address = opt(opt, "address", "STUB_ADDRESS", "127.0.0.1");

    api = new Api(Paths.get(data));
    jdkLog.setLevel(java.util.logging.Level.FINE);
    jdkLog.addHandler(new java.util.logging.Handler() {
      public void publish(java.util.logging.LogRecord l) { if ("Exchange request line: {0}".equals(l.getMessage())) requestLine.set((String) l.getParameters()[0]); }
      public void flush() {}
      public void close() {}
    });
    int hp = -1, sp = -1;
    if (httpPort >= 0) {
      http = HttpServer.create(new InetSocketAddress(address, httpPort), 64);
      http.createContext("/", StubServer::handle);
      http.setExecutor(Executors.newFixedThreadPool(16, StubServer::daemon));
      http.start();
      hp = http.getAddress().getPort();
    }
    if (httpsPort >= 0) {
      KeyStore store = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(ks)) { store.load(in, pass.toCharArray()); }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(store, pass.toCharArray());
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      HttpsServer hs = HttpsServer.create(new InetSocketAddress(address, httpsPort), 64);
      hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
      https = hs;
      https.createContext("/", StubServer::handle);
      https.setExecutor(Executors.newFixedThreadPool(16, StubServer::daemon));
      https.start();
      sp = https.getAddress().getPort();
    }
    System.out.println("STUB-SERVER READY http=" + hp + " https=" + sp);
    System.out.flush();
  }

  /** Stops both listeners (for tests that start the server in their own JVM through main). */
  public static void stop() {
    if (http != null) http.stop(0);
    if (https != null) https.stop(0);
    http = https = null;
  }

  private static String opt(Map<String, String> opt, String key, String env, String def) {
    if (opt.containsKey(key)) return opt.get(key);
    String e = System.getenv(env);
    return e != null && !e.isEmpty() ? e : def;
  }

  static void log(String s) {
    System.out.println(s);
    System.out.flush();
  }

  @SuppressWarnings("unchecked")
  private static void handle(HttpExchange ex) throws IOException {
    Req r = new Req();
    r.ex = ex;
    r.method = ex.getRequestMethod().toUpperCase();
    String rl = requestLine.get(), uri = rl == null ? ex.getRequestURI().toString() : rl.substring(rl.indexOf(' ') + 1, rl.lastIndexOf(' '));
    requestLine.remove(); // a line is this request's only: none left for the thread's next one
    r.path = ex.getRequestURI().getRawPath();
    r.rawQuery = uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null;
    if (r.rawQuery != null) {
      for (String kv : r.rawQuery.split("&")) {
        if (kv.isEmpty()) continue;
        int eq = kv.indexOf('=');
        String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
        r.q.put(dec(k), dec(v));
      }
    }
    Object out;
    try (InputStream in = ex.getRequestBody()) {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      in.transferTo(bo);
      r.rawBody = bo.toString(StandardCharsets.UTF_8);
      String t = r.rawBody.trim();
      if (t.startsWith("{")) r.body = (J) Json.parse(t);
      out = api.route(r);
    } catch (Exception e) {
      e.printStackTrace(System.out);
      out = Json.obj("statusCode", "error", "details", "Something went wrong: " + e.getMessage());
    }
    int code = 200;
    String type = "application/json; charset=utf-8";
    ex.getResponseHeaders().set("Connection", "close");
    if (out instanceof Raw) {
      Raw raw = (Raw) out;
      ex.getResponseHeaders().set("Content-Type", raw.type);
      ex.sendResponseHeaders(raw.code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
      try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
      log(r.method + " " + uri + " -> " + raw.code);
      return;
    }
    if (out instanceof Lines) {
      ex.getResponseHeaders().set("Content-Type", "application/x-ndjson; charset=utf-8");
      ex.sendResponseHeaders(200, 0);
      try (OutputStream os = ex.getResponseBody()) {
        for (Object line : ((Lines) out).lines) {
          os.write((Json.write(line) + "\n").getBytes(StandardCharsets.UTF_8));
          os.flush();
        }
      }
      log(r.method + " " + uri + " -> 200 (" + ((Lines) out).lines.size() + " lines)");
      return;
    }
    if (out == null) {
      code = 404;
      out = Json.obj("statusCode", "error", "details", "No such endpoint: " + r.method + " " + r.path);
    }
    byte[] bytes = Json.write(out).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, bytes.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    log(r.method + " " + uri + " -> " + code);
  }

  private static String dec(String s) {
    try { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
    catch (IllegalArgumentException e) { return s; }
  }

  private static Thread daemon(Runnable r) {
    Thread t = new Thread(r, "stub-server");
    t.setDaemon(true);
    return t;
  }
}

/** One request as the handlers see it. */
final class Req {
  String method, path, rawQuery;
  final Map<String, String> q = new LinkedHashMap<>();
  J body = new J();
  String rawBody = "";
  HttpExchange ex;

  String h(String name) { return ex.getRequestHeaders().getFirst(name); }
  String p(String k) { return q.get(k); }
  String p(String k, String def) { String v = q.get(k); return v == null || v.isEmpty() ? def : v; }
  Object b(String k) { return body.get(k); }
  String bs(String k) { Object v = body.get(k); return v == null ? null : String.valueOf(v); }
}

/** A streamed answer (NDJSON): each element is written as one line. */
final class Lines {
  final List<Object> lines;
  Lines(List<Object> lines) { this.lines = lines; }
}

/** A non-JSON answer. */
final class Raw {
  final int code; final String type; final byte[] bytes;
  Raw(int code, String type, byte[] bytes) { this.code = code; this.type = type; this.bytes = bytes; }
}
