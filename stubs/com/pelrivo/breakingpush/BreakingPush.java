// Stand-in for the maker's push library, which is not served: no push server is reached; it keeps
// and logs the topics it is subscribed to.
package com.pelrivo.breakingpush;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BreakingPush {
    private static final BreakingPush INSTANCE = new BreakingPush();

    private final List<String> topics = new CopyOnWriteArrayList<>();

    public static BreakingPush getInstance() {
        return INSTANCE;
    }

    public void subscribe(String topic) {
        Log.i("BreakingPush", "subscribe: " + topic);
        topics.add(topic);
    }

    public List<String> getTopics() {
        return topics;
    }
}
