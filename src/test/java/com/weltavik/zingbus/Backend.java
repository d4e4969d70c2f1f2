package com.weltavik.zingbus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;

/**
 * The stand-in backend (stubs/server) for the tests: started once per test JVM on ports 80 and 443,
 * reached through the placeholder host names that the pom's hosts file points at this machine.
 */
public final class Backend {
    static final String HOST = "http://www.coachline.example";
    /** The server's process id, JVM-wide: each Robolectric sandbox loads this class anew. */
    private static final String PID = "stub.backend.pid";

    private Backend() {}

    /** Starts the server unless this JVM's own answers already, then resets its data. */
    public static synchronized void start() throws Exception {
        if (System.getProperty(PID) == null && healthy()) {
            // a server that a crashed test JVM left behind: stopped, as this JVM reads its own server's output
            System.setProperty(PID, new JSONObject(call("GET", "/stub/health", null)).getJSONObject("data").optString("pid"));
            stop();
        }
        if (!healthy()) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process p = new ProcessBuilder(java, "-cp", "target/server/classes", "StubServer",
                    "--data", "stubs/server/data.json", "--keystore", "target/server/server.p12", "--storepass", "changeit")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            System.setProperty(PID, String.valueOf(p.pid()));
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = out.readLine()) != null; ) {
                System.out.println("[backend] " + line);
                if (line.startsWith("STUB-SERVER READY")) break;
            }
            Thread log = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) System.out.println("[backend] " + line);
                } catch (Exception ignored) {
                }
            });
            log.setDaemon(true);
            log.start();
        }
        call("POST", "/stub/reset", "{}");
        // each test is a fresh start of the app's process: its preferences wrapper binds anew
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.weltavik.zingbus.storage.SharedPreferencesManager.class, "sharedPreferencesManager", null);
        // Robolectric creates no manifest content providers; the Facebook and Firebase SDKs initialise from theirs
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        org.robolectric.Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
    }

    /** Stops the server this JVM started, as if the backend could not be reached. */
    public static synchronized void stop() throws Exception {
        String pid = System.getProperty(PID);
        if (pid != null) {
            ProcessHandle.of(Long.parseLong(pid)).ifPresent(p -> {
                p.destroy();
                p.onExit().join();
            });
            System.clearProperty(PID);
        }
    }

    /** Logs in through the server as the app does (OTP request, then OTP) and returns the token. */
    public static String token(String mobileNo) throws Exception {
        call("POST", "/v1/login", "{\"mobileNo\":\"" + mobileNo + "\",\"source\":\"B2CANDROID\"}");
        String otp = otp(mobileNo);
        return new JSONObject(call("POST", "/v1/login",
                "{\"mobileNo\":\"" + mobileNo + "\",\"otp\":\"" + otp + "\",\"source\":\"B2CANDROID\"}")).getString("data");
    }

    private static boolean healthy() {
        try {
            return new JSONObject(call("GET", "/stub/health", null)).optString("statusCode").equals("ok");
        } catch (Exception e) {
            return false;
        }
    }

    /** The last OTP the server sent to that number. */
    public static String otp(String mobileNo) throws Exception {
        return new JSONObject(call("GET", "/stub/otp?mobileNo=" + mobileNo, null)).getJSONObject("data").getString("otp");
    }

    public static String call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(2000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, for at most 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met within 20 s");
    }
}
