package de.pelrivo.webapp.library.tracking;

import de.pelrivo.analytics.AnalyticsClient;

/**
 * Turns the library's playback calls into Firebase events, each with the track's title.
 */
public class FirebaseTracker {

    public void onStreamStart(String title) {
        AnalyticsClient.FIREBASE.track("stream_start", title);
    }

    public void onStreamStop(String title) {
        AnalyticsClient.FIREBASE.track("stream_stop", title);
    }
}
