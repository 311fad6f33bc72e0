package com.mivivio.express;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivivio.express.store.AppSessionManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/** Test side of the backend stand-in: answer files, the signed-in session, and waiting for requests. */
public final class TestBackend {
    public final File data;
    public final BackendStandIn server;

    public TestBackend(File data) {
        this.data = data;
        this.server = BackendStandIn.start(data, 0);
    }

    /** The session that sign-in stores, pointing at this backend. */
    public void signIn(String userId) {
        new AppSessionManager(RuntimeEnvironment.getApplication()).createLoginSession(userId, userId, "secret",
                "1", "1", "Member " + userId, "Dhaka", "Company", server.baseUrl(), "", "01700000000");
    }

    public void answer(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    public List<BackendStandIn.Request> requests(String path) {
        return server.requests().stream().filter(r -> r.path.equals("/" + path)).collect(Collectors.toList());
    }

    /** Waits until {@code count} requests to {@code path} are answered, without running their callbacks. */
    public void served(String path, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (requests(path).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** Waits until {@code count} requests to {@code path} are answered, then runs what they posted to the main looper. */
    public List<BackendStandIn.Request> await(String path, int count) throws InterruptedException {
        served(path, count);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return requests(path);
    }
}
