// Replacement for the team's servers (test side): HTTPS on 127.0.0.1:443 for the app's host names, serving a data folder.
package com.belravel.server;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.junit.runner.notification.RunListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * GET answers with the file at the request path (a folder with its index.json), plus the headers listed in
 * "path.headers"; 404 when absent. PUT writes the body to that path.
 */
public class TeamServer extends Dispatcher {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private final File root;

    private TeamServer(File root) {
        this.root = root;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            File file = new File(root, request.getRequestUrl().encodedPath().substring(1));
            if (file.isDirectory()) file = new File(file, "index.json");
            if ("PUT".equals(request.getMethod())) {
                Files.write(file.toPath(), request.getBody().clone().readByteArray());
                return new MockResponse();
            }
            if (!file.isFile()) return new MockResponse().setResponseCode(404);
            MockResponse response = new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            File headers = new File(file.getPath() + ".headers");
            if (headers.isFile()) for (String line : Files.readAllLines(headers.toPath())) response.addHeader(line);
            return response;
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    /** Starts the server on the data folder, with the certificate that the JVM trusts. */
    public static MockWebServer start(File root) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new java.io.FileInputStream(trust()), PASSWORD);
        X509Certificate certificate = (X509Certificate) store.getCertificate("server");
        HeldCertificate held = new HeldCertificate(new KeyPair(certificate.getPublicKey(), (PrivateKey) store.getKey("server", PASSWORD)), certificate);
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false);
        server.setDispatcher(new TeamServer(root));
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return server;
    }

    /** Makes the certificate once per JVM and points the trust store properties at it. */
    static synchronized String trust() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path != null) return path;
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("localhost");
        for (String host : new String[] {"localhost", "resources.example", "signon.example", "config.example"}) builder.addSubjectAlternativeName(host);
        HeldCertificate held = builder.build();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", held.keyPair().getPrivate(), PASSWORD, new X509Certificate[] {held.certificate()});
        File file = File.createTempFile("team-server", ".p12");
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        // The JDK's TLS setup must run before Robolectric puts Conscrypt first, which can't do it.
        SSLContext.getDefault().getSocketFactory().createSocket().close();
        return file.getPath();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Named as surefire's listener, so the trust is set when the test JVM starts, before any client is built. */
    public static class Trust extends RunListener {
        public Trust() throws Exception {
            trust();
        }
    }
}
