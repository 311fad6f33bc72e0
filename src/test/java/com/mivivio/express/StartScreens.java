package com.mivivio.express;

import android.app.Activity;
import android.content.Intent;

import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of the start area (launcher, sign-in, saved accounts).
 */
public final class StartScreens {
    private StartScreens() {
    }

    /** The screen class that a started Intent names. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the Firestore stand-in at a settings file holding the launcher's two documents. */
    public static void firestore(File dir, int version, String baseUrl) throws IOException {
        File file = File.createTempFile("firestore", ".json", dir);
        String json = "{'AppVersion':{'appVersion':{'version':" + version + "}},"
                + "'DynamicWebLink':{'BaseURL':{'URL':'" + baseUrl + "'}}}";
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.settings", file.getPath());
    }

    /** Dexter asks for permissions from its own screen: run that screen so its listener is called. */
    public static void grantDexter() {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, request).setup();
    }
}
