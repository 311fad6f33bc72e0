// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds every collection in memory, keyed by its path ("AdList", "AdList/{id}/ViewerList"), each
 * collection holding its documents by id. The start data comes from the JSON file named by the
 * system property "firestore.settings"; when the property names another file, the next
 * getInstance() starts afresh from that file.
 */
public class FirebaseFirestore {

    /** A snapshot listener: looks at the store after every write and reports what changed. */
    interface Watch {
        void refresh();
    }

    private static FirebaseFirestore instance;
    private static String loadedSettings;

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        String settings = System.getProperty("firestore.settings");
        if (instance == null || !Objects.equals(settings, loadedSettings)) {
            instance = new FirebaseFirestore(settings);
            loadedSettings = settings;
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private FirebaseFirestore(String settings) {
        if (settings == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(settings), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> collection : root.entrySet()) {
                TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
                for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                    documents.put(document.getKey(), (Map<String, Object>) fromJson(document.getValue()));
                }
                collections.put(collection.getKey(), documents);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read Firestore settings " + settings, e);
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String collectionPath, String id) {
        return documents(collectionPath).get(id);
    }

    synchronized TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new TreeMap<>() : documents;
    }

    /** Stores a copy of data as the whole document (null deletes it), then wakes the listeners. */
    @SuppressWarnings("unchecked")
    synchronized void write(String collectionPath, String id, Object data) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(collectionPath, documents);
        }
        if (data == null) {
            documents.remove(id);
        } else {
            documents.put(id, (Map<String, Object>) normalize(data));
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.refresh();
        }
    }

    synchronized ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.refresh();
        return () -> unwatch(watch);
    }

    private synchronized void unwatch(Watch watch) {
        watches.remove(watch);
    }

    /** Runs a listener callback on the main thread, as the real client does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Deep copy in Firestore's own types: maps, lists, Long for whole numbers, Double for others. */
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Other objects go through Gson's field serialization here, which reads fields, private
        // ones included; Firestore maps custom objects by their public getters and public fields.
        return fromJson(new Gson().toJsonTree(value));
    }

    static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        try {
            return primitive.getAsBigDecimal().longValueExact();
        } catch (ArithmeticException notWhole) {
            return primitive.getAsDouble();
        }
    }

    /** Firestore value order: null, booleans, numbers (compared by value), strings. */
    static int compare(Object a, Object b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            // Double.compare puts NaN above every number here, while Firestore sorts NaN before
            // all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        // Lists, maps and any other type share one rank and compare as equal here; Firestore gives
        // arrays and maps their own places after strings.
        return 0;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
