// Stand-in for the maker's Cast library, which is not served: no Cast device is reached; it keeps
// whether the Cast feature is enabled.
package de.pelrivo.chromecast;

import android.util.Log;

public class KonsoleCast {
    private static boolean castFeatureEnabled;

    public static void enableCastFeature(boolean enabled) {
        Log.i("KonsoleCast", "enableCastFeature: " + enabled);
        castFeatureEnabled = enabled;
    }

    public static boolean isCastFeatureEnabled() {
        return castFeatureEnabled;
    }
}
