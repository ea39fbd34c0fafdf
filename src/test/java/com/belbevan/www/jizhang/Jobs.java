package com.belbevan.www.jizhang;

import android.os.Looper;

import com.belbevan.stub.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: runs the main looper while the app's background work and network calls finish. */
public final class Jobs {
    private static StubServer server;

    private Jobs() {
    }

    /** The stand-in server, started once on the port of the api.host that the build sets for the tests. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(Integer.parseInt(System.getProperty("api.host").replaceAll(".*:", "")));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            idle(20);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
