package de.pelrivo.webapp.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public final class Utils {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private Utils() {
    }

    /**
     * True only when Google Play services are installed on the device.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The folder that holds the document stores.
     */
    public static File getCloudantStoreFile(Context context) {
        return new File(context.getFilesDir(), "cloudant");
    }

    /**
     * Now, in seconds since the epoch.
     */
    public static int getUnixTimestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
