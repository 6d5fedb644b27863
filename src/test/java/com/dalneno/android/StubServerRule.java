package com.dalneno.android;

import com.google.firebase.FirebaseApp;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import stubs.StubServer;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 over a copy of a data folder, and points
 * the app at it through the dalneno.admin.url system property; afterwards it clears Firebase's
 * static instances and Crashlytics' handler of uncaught exceptions. Every test that starts the app uses it.
 */
public final class StubServerRule extends ExternalResource {
    private final Path source;
    private final TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private Path data;
    private String previousUrl;

    public StubServerRule(String sourceFolder) {
        this.source = Paths.get(sourceFolder).toAbsolutePath();
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.getRoot().toPath();
        try (Stream<Path> files = Files.walk(source)) {
            files.forEach(file -> copy(file, data.resolve(source.relativize(file).toString())));
        }
        server = new StubServer(data, 0);
        previousUrl = System.setProperty("dalneno.admin.url", server.getUrl());
    }

    @Override
    protected void after() {
        if (previousUrl == null) {
            System.clearProperty("dalneno.admin.url");
        } else {
            System.setProperty("dalneno.admin.url", previousUrl);
        }
        server.close();
        folder.delete();
        // Each test gets a new Application, while Firebase keeps its default app, and firebase-messaging
        // its topic store on that app's preferences, in static fields: the next test's start makes its own.
        FirebaseApp.clearInstancesForTest();
        try {
            Field topics = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
            topics.setAccessible(true);
            topics.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Crashlytics' handler of uncaught exceptions ends the process (System.exit) when no default
        // handler stands under it, and a thread that a test left running may still throw (its log then
        // reaches Crashlytics without the cleared app): the next start's handler hands such exceptions
        // to one that only prints them, as the JVM does, so they don't end the whole test run.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /** Starts the server again over the same data, on a new port, as if it came back up. */
    public void restart() throws IOException {
        server.close();
        server = new StubServer(data, 0);
        System.setProperty("dalneno.admin.url", server.getUrl());
    }

    public StubServer server() {
        return server;
    }

    public Path data() {
        return data;
    }

    private static void copy(Path from, Path to) {
        try {
            if (Files.isDirectory(from)) {
                Files.createDirectories(to);
            } else {
                Files.copy(from, to);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
