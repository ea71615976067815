package de.pelrivo.webapp.library.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import de.pelrivo.analytics.AnalyticsClient;
import de.pelrivo.webapp.library.Application;
import de.pelrivo.webapp.library.interfaces.tracking.QuantumCastStreamEvent;
import de.pelrivo.webapp.library.player.notification.MediaNotification;

/**
 * The app's side of the player: the current track and state as the player service sends them,
 * metadata polling, and the playback events for the ad and analytics services.
 */
public class Player {

    /**
     * How often metadata polling refreshes the notification.
     */
    private static final long METADATA_INTERVAL_MS = 10000L;

    private static final Player INSTANCE = new Player();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable metaDataPolling = new Runnable() {
        @Override
        public void run() {
            MediaNotification.getInstance().updateNotificationFromService();
            handler.postDelayed(this, METADATA_INTERVAL_MS);
        }
    };

    private MetaData metaData = new MetaData(new Bundle());

    private boolean playing;

    private long lastPlayerPositionInUnixMs = -1;

    public static Player getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the track's metadata (extras such as "url", "title" and "artist") and whether it plays,
     * and refreshes the notification unless dontUpdateProgressAndNotification.
     */
    public void updatePlayerMetadataAndNotification(Context context, Bundle extras, boolean isPlaying, boolean isLive,
                                                    boolean canSeek, boolean hasPlaylist, boolean updateControls,
                                                    boolean dontUpdateProgressAndNotification,
                                                    String recentPlayedMediaItemId, boolean updateNotiAfterAudioFocus) {
        metaData = new MetaData(extras);
        playing = isPlaying;
        if (!dontUpdateProgressAndNotification) {
            MediaNotification.getInstance().updateNotificationFromService();
        }
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public MetaData getCurrentTrackingData() {
        return metaData;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startMetaDataHandler() {
        startMetaDataHandler(0);
    }

    /**
     * Polls the metadata first after delayMs, then every METADATA_INTERVAL_MS until stopped.
     */
    public void startMetaDataHandler(int delayMs) {
        handler.removeCallbacks(metaDataPolling);
        handler.postDelayed(metaDataPolling, delayMs);
    }

    public void stopMetaDataHandler() {
        handler.removeCallbacks(metaDataPolling);
    }

    /**
     * Keeps the starting point of a seekable live stream's position; the caller decides when it
     * changes.
     */
    public void maybeUpdateLastPlayerPositionInUnixMs(long positionInUnixMs) {
        lastPlayerPositionInUnixMs = positionInUnixMs;
    }

    public long getLastPlayerPositionInUnixMs() {
        return lastPlayerPositionInUnixMs;
    }

    /**
     * Whether a connection to the player service is held. The service and its binding are not
     * part of this code, so none is held and the app reports playback itself.
     */
    public boolean isServiceBound() {
        return false;
    }

    public boolean isAdswizzEnabled() {
        return Application.getInstance().getAdswizz().isAdswizzEnabled();
    }

    public void onBonusEventPlaybackStart(long playbackLen) {
        AnalyticsClient.BONUS.track("playback_start", metaData.title, playbackLen);
    }

    public void onBonusEventPlaybackStop() {
        AnalyticsClient.BONUS.track("playback_stop", metaData.title);
    }

    public void onBonusEventPlaybackEnded() {
        AnalyticsClient.BONUS.track("playback_ended", metaData.title);
    }

    public void sendQuantyooPlayStartEvent(Context context, long playbackPos, long playbackLen) {
        AnalyticsClient.QUANTYOO.track("play_start", metaData.url, playbackPos, playbackLen);
    }

    public void sendQuantyooPlayStopEvent(Context context, long playbackPos, long playbackLen) {
        AnalyticsClient.QUANTYOO.track("play_stop", metaData.url, playbackPos, playbackLen);
    }

    public void sendQuantyooPlayCompleteEvent(Context context, long playbackPos, long playbackLen) {
        AnalyticsClient.QUANTYOO.track("play_complete", metaData.url, playbackPos, playbackLen);
    }

    public void fireQuantumStreamEvent(Context context, QuantumCastStreamEvent event, long playbackPos, long playbackLen) {
        AnalyticsClient.QUANTUM_CAST.track(event, metaData.url, playbackPos, playbackLen);
    }

    /**
     * The current track, as the player service sent it.
     */
    public static class MetaData {
        public final String title;
        public final String artist;
        public final String url;

        /**
         * Identifies the current url, such as for the state saved for it.
         */
        public final String urlHash;

        MetaData(Bundle extras) {
            title = extras.getString("title", "");
            artist = extras.getString("artist", "");
            url = extras.getString("url", "");
            urlHash = Integer.toHexString(url.hashCode());
        }

        /**
         * The title that analytics report for this track.
         */
        public String getFirebaseTitle() {
            return title;
        }
    }
}
