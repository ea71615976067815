// Stand-in for the analytics services (Matomo, Firebase, Quantyoo, QuantumCast and the bonus
// service), whose SDKs are not served and whose servers are not reached here: one client a
// service, each keeping and logging the events it gets.
package de.pelrivo.analytics;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsClient {
    public static final AnalyticsClient MATOMO = new AnalyticsClient("Matomo");
    public static final AnalyticsClient FIREBASE = new AnalyticsClient("Firebase");
    public static final AnalyticsClient QUANTYOO = new AnalyticsClient("Quantyoo");
    public static final AnalyticsClient QUANTUM_CAST = new AnalyticsClient("QuantumCast");
    public static final AnalyticsClient BONUS = new AnalyticsClient("Bonus");

    private final String service;
    private final List<List<Object>> events = new CopyOnWriteArrayList<>();

    private AnalyticsClient(String service) {
        this.service = service;
    }

    public void track(Object... values) {
        List<Object> event = Arrays.asList(values);
        Log.i(service, "event: " + event);
        events.add(event);
    }

    public List<List<Object>> getEvents() {
        return events;
    }
}
