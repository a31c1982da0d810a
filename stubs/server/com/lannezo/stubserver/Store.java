// Stand-in server state: every table the stub server keeps, in memory.
package com.lannezo.stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tables of JSON records by id, in insertion order. Names the areas share: users (id = token =
 * account id), smsCodes (by mobile), projects (picked items), comments, meetings, vcs
 * (organisations), deliveries, uploads (key → size, url, bytes in base64), feedback, groups (chat groups).
 */
public class Store {

    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);

    /** Every call received, "name {params}", in order. */
    public final List<String> log = new ArrayList<>();

    public synchronized Map<String, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }
}
