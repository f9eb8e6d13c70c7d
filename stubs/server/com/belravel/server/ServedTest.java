// Test side: the replacement server on the test data (or the folder that -Ddata names), up for a whole test class (before its application starts).
package com.belravel.server;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;

public abstract class ServedTest {
    protected static final File DATA = new File(System.getProperty("data", "target/test-classes/data"));
    protected static MockWebServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = TeamServer.start(DATA);
    }

    @AfterClass
    public static void down() throws Exception {
        server.shutdown();
    }
}
