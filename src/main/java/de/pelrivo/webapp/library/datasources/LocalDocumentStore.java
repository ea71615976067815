package de.pelrivo.webapp.library.datasources;

import android.util.Log;

import de.pelrivo.webapp.library.web.webbridge.util.JSONUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A store of JSON documents kept on the device: each document is the file "id.json" in the
 * store's own folder, named like the store, inside the folder of the stores.
 */
public class LocalDocumentStore {

    private static final String TAG = "DocumentStore";

    private final File storeDir;

    public LocalDocumentStore(String name, File storesDir) {
        storeDir = new File(storesDir, name);
    }

    /**
     * The document with that id, or null when the store has none or it can't be read.
     */
    public Map<String, Object> getDoc(String id) {
        return readDoc(new File(storeDir, id + ".json"));
    }

    /**
     * Gives {"data": documents} with the documents whose "type" is type, ordered by the sort list
     * (each entry {field: "asc" or "desc"}, a missing field last), less the first skip of them and
     * at most limit of them; 0 means no skip or no limit.
     */
    public Map<String, Object> getData(String type, long skip, long limit, List<Map<String, String>> sort) {
        List<Map<String, Object>> docs = new ArrayList<>();
        File[] files = storeDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                Map<String, Object> doc = readDoc(file);
                if (doc != null && type.equals(doc.get("type"))) {
                    docs.add(doc);
                }
            }
        }

        Comparator<Map<String, Object>> order = (a, b) -> 0;
        for (Map<String, String> sortEntry : sort) {
            for (Map.Entry<String, String> field : sortEntry.entrySet()) {
                Comparator<Map<String, Object>> byField = Comparator.comparing(doc -> doc.get(field.getKey()),
                        Comparator.nullsLast(LocalDocumentStore::compareValues));
                order = order.thenComparing("desc".equalsIgnoreCase(field.getValue()) ? byField.reversed() : byField);
            }
        }
        docs.sort(order);

        int from = (int) Math.min(skip, docs.size());
        int to = limit > 0 ? (int) Math.min(from + limit, docs.size()) : docs.size();

        Map<String, Object> result = new HashMap<>();
        result.put("data", new ArrayList<>(docs.subList(from, to)));
        return result;
    }

    /**
     * Numbers by value, other values by their text.
     */
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }

    private static Map<String, Object> readDoc(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            return JSONUtils.JSONToMap(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        catch (Exception e) {
            Log.e(TAG, "can't read " + file + ": " + e.getMessage());
            return null;
        }
    }
}
