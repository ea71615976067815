package de.pelrivo.webapp.library.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import de.pelrivo.webapp.library.utils.SettingsHelper;

/**
 * Saves the player's state, its last position, in the app's settings under the url hash of the
 * track that plays.
 */
public class PlayerSaveStateHelper {

    /**
     * How often the state is saved while the track plays.
     */
    private static final long SAVE_INTERVAL_MS = 5000L;

    private static final PlayerSaveStateHelper INSTANCE = new PlayerSaveStateHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Runnable stateUpdate;

    private String urlHash;

    public static PlayerSaveStateHelper getInstance() {
        return INSTANCE;
    }

    public void startPlayerStateUpdate(final Context context, String urlHash) {
        stopPlayerStateUpdate(context);
        this.urlHash = urlHash;
        stateUpdate = new Runnable() {
            @Override
            public void run() {
                saveState(context);
                handler.postDelayed(this, SAVE_INTERVAL_MS);
            }
        };
        handler.postDelayed(stateUpdate, SAVE_INTERVAL_MS);
    }

    /**
     * Saves the state once more and stops; does nothing when no update runs.
     */
    public void stopPlayerStateUpdate(Context context) {
        if (stateUpdate == null) {
            return;
        }
        handler.removeCallbacks(stateUpdate);
        stateUpdate = null;
        saveState(context);
    }

    private void saveState(Context context) {
        SettingsHelper.set(context, urlHash, Player.getInstance().getLastPlayerPositionInUnixMs());
    }
}
