// Stand-in for the maker's consent library, which is not served: no consent service is reached; it
// counts how often its resources were released.
package de.pelrivo.usercentrics;

import android.util.Log;

public class UserCentricsManager {
    private static final UserCentricsManager INSTANCE = new UserCentricsManager();

    private int cleanCount;

    public static UserCentricsManager getInstance() {
        return INSTANCE;
    }

    public void clean() {
        Log.i("UserCentricsManager", "clean");
        cleanCount++;
    }

    public int getCleanCount() {
        return cleanCount;
    }
}
