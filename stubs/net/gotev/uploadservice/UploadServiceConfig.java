// Stand-in for the upload service library, which is not served: no upload runs; it keeps the
// notification channel it is initialised with.
package net.gotev.uploadservice;

import android.app.Application;
import android.util.Log;

public final class UploadServiceConfig {
    private static String defaultNotificationChannel;

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        Log.i("UploadServiceConfig", "initialize: " + context.getPackageName() + ", " + defaultNotificationChannel + ", debug " + debug);
        UploadServiceConfig.defaultNotificationChannel = defaultNotificationChannel;
    }

    public static String getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }
}
