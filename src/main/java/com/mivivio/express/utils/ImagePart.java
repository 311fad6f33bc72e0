package com.mivivio.express.utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns an image the user picked (a content Uri) into the multipart part the upload endpoints take.
 */
public final class ImagePart {

    private ImagePart() {
    }

    public static MultipartBody.Part fromUri(Context context, String partName, Uri uri) {
        // Stays empty when the resolver gives no stream, so the part is then zero bytes long.
        byte[] bytes = new byte[0];
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                bytes = out.toByteArray();
            }
        } catch (IOException e) {
            // A failed read is rethrown unchecked, so no part is built from half the image.
            throw new IllegalStateException("Could not read the picked image", e);
        }
        // A Uri without path segments is sent as image.jpg.
        String name = uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment();
        return MultipartBody.Part.createFormData(partName, name, RequestBody.create(bytes, MediaType.parse("image/*")));
    }
}
