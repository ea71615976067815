package de.pelrivo.webapp.library.tracking;

import android.content.Context;
import android.util.Log;

import de.pelrivo.analytics.AnalyticsClient;

/**
 * Turns the library's tracking calls into Matomo events: what happened, then the channel's name
 * and the action where there are any. Events before init are not sent.
 */
public class MatomoTracker {

    private static final String TAG = "MatomoTracker";

    private AnalyticsClient matomo;

    public void init(Context context) {
        Log.d(TAG, "init for " + context.getPackageName());
        matomo = AnalyticsClient.MATOMO;
    }

    public void onAndroidAutoOpened() {
        track("Android Auto opened");
    }

    public void onStreamStartCar(String name, String action) {
        track("Car stream start", name, action);
    }

    public void onStreamStopCar(String name, String action) {
        track("Car stream stop", name, action);
    }

    private void track(Object... event) {
        if (matomo == null) {
            Log.w(TAG, "not initialised, event dropped");
            return;
        }
        matomo.track(event);
    }
}
