/* Stand-in for the Firebase Realtime Database client, which is not served here (see README). */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Listens to a node. The file is read afresh when a listener is added; the events are posted to
 * the main thread, as the real client delivers them, and a listener removed by then gets none.
 */
public class Query {
    private static final Set<Object> LISTENING = Collections.newSetFromMap(new IdentityHashMap<>());
    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    /**
     * Only the children present when the file is read are sent, once; unlike Firebase, later
     * changes never reach onChildChanged, onChildRemoved, onChildMoved or onDataChange.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        post(listener, node -> {
            String previous = null;
            for (DataSnapshot child : node.getChildren()) {
                listener.onChildAdded(child, previous);
                previous = child.getKey();
            }
        }, listener::onCancelled);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        post(listener, listener::onDataChange, listener::onCancelled);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        LISTENING.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }

    private void post(Object listener, Consumer<DataSnapshot> onData, Consumer<DatabaseError> onError) {
        LISTENING.add(listener);
        Runnable event;
        try {
            DataSnapshot node = new DataSnapshot(new DatabaseReference(path), read());
            event = () -> onData.accept(node);
        } catch (IOException | JsonParseException e) {
            DatabaseError error = new DatabaseError(e.getMessage());
            event = () -> onError.accept(error);
        }
        Runnable delivered = event;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LISTENING.contains(listener)) delivered.run();
        });
    }

    /** The JSON at this path; JsonNull where the file or a key is missing. */
    private JsonElement read() throws IOException {
        String name = System.getProperty("firebase.database.file");
        if (name == null || !new File(name).isFile()) return JsonNull.INSTANCE;
        JsonElement node;
        try (Reader reader = new FileReader(name)) {
            node = JsonParser.parseReader(reader);
        }
        for (String key : path) {
            node = node.isJsonObject() && node.getAsJsonObject().has(key) ? node.getAsJsonObject().get(key) : JsonNull.INSTANCE;
        }
        return node;
    }
}
