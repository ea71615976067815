/*
 * Receives media-button broadcasts and two custom update actions, and routes them to the player,
 * state-saving and media notification singletons. Key-down events for play, pause and stop start
 * or stop metadata polling and periodic state saving, and switch the notification between playing
 * and stopped; the other handled keys are only logged. A metadata update reads playback flags from
 * the extras, strips them from the bundle and pushes the remaining metadata to the player and
 * notification. When no service is bound, it also fires start, stop or completion events to the ad
 * and tracking integrations. Any exception thrown while handling is caught and printed.
 */
package de.pelrivo.webapp.library.player.notification.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media.session.MediaButtonReceiver;

import de.pelrivo.webapp.library.Application;
import de.pelrivo.webapp.library.interfaces.tracking.QuantumCastStreamEvent;
import de.pelrivo.webapp.library.player.Player;
import de.pelrivo.webapp.library.player.PlayerSaveStateHelper;
import de.pelrivo.webapp.library.player.notification.MediaNotification;

import org.apache.commons.lang3.StringUtils;

public class MediaActionReceiver extends MediaButtonReceiver {
    public static final String TAG = "MediaActionReceiver";
    /**
     * Expects extras carrying the playback flags read below, plus track metadata such as "url",
     * which is read after the flags are stripped.
     */
    public static final String ACTION_UPDATE_METADATA = "com.pelrivo.mediaplayer.update.METADATA";
    public static final String ACTION_UPDATE_NOTIFICATION = "com.pelrivo.mediaplayer.update.NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The base receiver runs first for every intent, even before the null check, and
            // anything it throws goes to the catch below, skipping all handling here.
            super.onReceive(context, intent);

            if (intent == null) {
                Log.e(TAG, "onReceive - NULL Intent");

                return;
            }

            // Only these three actions are handled; an intent with any other action passes through
            // with no effect.
            if (StringUtils.equalsAny(
                    intent.getAction(),
                    Intent.ACTION_MEDIA_BUTTON,
                    ACTION_UPDATE_METADATA,
                    ACTION_UPDATE_NOTIFICATION
            )) {
                // Both the action and a key event extra are required; a media-button intent
                // without a key event does nothing here.
                if (StringUtils.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON) && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                    Log.d(TAG, "handling Action :: " + Intent.ACTION_MEDIA_BUTTON);
                    KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    // A press delivers a key down and a key up; only the key down is handled.
                    if(keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN){
                        return;
                    }

                    // Previous, rewind, fast forward and next are only logged, and keys with no
                    // case change nothing.
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            Log.i(TAG, "App :: handleKeyEvent => skip prev");

                            break;
                        case KeyEvent.KEYCODE_MEDIA_REWIND:
                            Log.i(TAG, "App :: handleKeyEvent => rewind");

                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            Log.i(TAG, "App :: handleKeyEvent => stop|pause");

                            // Stop and pause share one branch: metadata polling and periodic state
                            // saving halt first, then the notification is switched to stopped.
                            Player.getInstance().stopMetaDataHandler();
                            PlayerSaveStateHelper.getInstance().stopPlayerStateUpdate(context.getApplicationContext());

                            // Posted to the current thread's looper, so the notification update
                            // runs after onReceive returns rather than inline.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    MediaNotification.getInstance().updateForNotificationPlayStop(false);
                                }
                            });

                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            Log.i(TAG, "App :: handleKeyEvent => play");

                            // Play order: notification switched to playing, metadata polling
                            // started, then state saving resumed under the urlHash of the player's
                            // current metadata.
                            MediaNotification.getInstance().updateForNotificationPlayStop(true);

                            Player.getInstance().startMetaDataHandler();
                            PlayerSaveStateHelper.getInstance().startPlayerStateUpdate(context.getApplicationContext(), Player.getInstance().getMetaData().urlHash);

                            break;
                        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                            Log.i(TAG, "App :: handleKeyEvent => forward");

                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            Log.i(TAG, "App :: handleKeyEvent => skip next");

                            break;
                    }
                }
                // A separate if rather than else-if, but the actions exclude each other, so at
                // most one of these branches runs per intent.
                if (StringUtils.equals(intent.getAction(), ACTION_UPDATE_METADATA)) {
                    Bundle extras = intent.getExtras();
                    Log.d(TAG, "ACTION_UPDATE_METADATA");

                    // Without extras this action does nothing, neither the player update nor any
                    // event.
                    if (extras != null) {
                        // Missing keys default to -1 for positions and lengths, true for
                        // updateControls and false for every other flag; an intent with only
                        // isPlaying=true is treated as a non-live, non-seekable stream with
                        // controls updated.
                        long playbackPos = intent.getLongExtra("playbackPos", -1);
                        long playbackLen = intent.getLongExtra("playbackLen", -1);
                        boolean isCompleted = intent.getBooleanExtra("isCompleted", false);
                        long currentPosInUnixMs = intent.getLongExtra("currentPosInUnixMs", -1);
                        boolean isLive = intent.getBooleanExtra("isLive", false);
                        boolean canSeek = intent.getBooleanExtra("canSeek", false);
                        boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
                        boolean hasPlaylist = intent.getBooleanExtra("hasPlaylist", false);
                        boolean updateControls = intent.getBooleanExtra("updateControls", true);
                        boolean updateNotiAfterAudioFocus = intent.getBooleanExtra("updateNotiAfterAudioFocus", false);
                        boolean mediaSessionIsActive = intent.getBooleanExtra("mediaSessionActive", false);
                        boolean dontUpdateProgressAndNotification = intent.getBooleanExtra("dontUpdateProgressAndNotification", false);
                        String recentPlayedMediaItemId = intent.getStringExtra("recentPlayedMediaItemId");

                        // Removing the flags leaves only track metadata in the bundle handed to
                        // the player, so flags do not appear as metadata entries.
                        extras.remove("playbackPos");
                        extras.remove("playbackLen");
                        extras.remove("currentPosInUnixMs");
                        extras.remove("isCompleted");
                        extras.remove("isLive");
                        extras.remove("canSeek");
                        extras.remove("isPlaying");
                        extras.remove("hasPlaylist");
                        extras.remove("updateControls");
                        extras.remove("mediaSessionActive");
                        extras.remove("recentPlayedMediaItemId");
                        extras.remove("dontUpdateProgressAndNotification");
                        extras.remove("updateNotiAfterAudioFocus");

                        // set meta data within service

                        Player.getInstance().updatePlayerMetadataAndNotification(
                                context.getApplicationContext(),
                                extras,
                                isPlaying,
                                isLive,
                                canSeek,
                                hasPlaylist,
                                updateControls,
                                dontUpdateProgressAndNotification,
                                recentPlayedMediaItemId,
                                updateNotiAfterAudioFocus
                        );


                        // fire stream start / complete events with last meta data

                        String extraUrl = extras.getString("url", "");

                        // Start, stop and completion events fire only while the player reports no
                        // bound service; with one bound, only the metadata update above runs.
                        if (!Player.getInstance().isServiceBound()) {
                            // Three cases: playing and not completed sends start events, not
                            // playing and not completed sends stop events, and completed sends
                            // completion events even when isPlaying is true.
                            if (isPlaying && !isCompleted) {
                                if (isLive) {
                                    // Only a seekable live stream with a positive Unix timestamp
                                    // seeds the player position; 0 or the -1 default skips it.
                                    if (canSeek && currentPosInUnixMs > 0) {
                                        // set the player position starting point in unix ms
                                        Player.getInstance().maybeUpdateLastPlayerPositionInUnixMs(currentPosInUnixMs);
                                    }

                                    Player.getInstance().startMetaDataHandler(100);
                                }

                                // The ad integration is told only when enabled, with the url from
                                // the metadata bundle, or "" if the bundle has none.
                                if (Player.getInstance().isAdswizzEnabled()) {
                                    Application.getInstance().getAdswizz().onPlayerStarted(extraUrl);
                                }

                                // Tracking calls receive playbackPos and playbackLen exactly as
                                // sent, so a missing value arrives as -1.
                                Player.getInstance().onBonusEventPlaybackStart(playbackLen);
                                Player.getInstance().sendQuantyooPlayStartEvent(context.getApplicationContext(), playbackPos, playbackLen);
                                Player.getInstance().fireQuantumStreamEvent(context.getApplicationContext(), QuantumCastStreamEvent.STREAM_START, playbackPos, playbackLen);
                                Application.getInstance().getFirebaseTracker().onStreamStart(Player.getInstance().getCurrentTrackingData().getFirebaseTitle());
                            } else if (!isPlaying && !isCompleted) {
                                // A stop sent with updateControls false still updates metadata
                                // above but fires no stop events.
                                if (updateControls) {
                                    if (Player.getInstance().isAdswizzEnabled()) {
                                        Application.getInstance().getAdswizz().onPlayerStopped(extraUrl);
                                    }

                                    Player.getInstance().onBonusEventPlaybackStop();
                                    Player.getInstance().sendQuantyooPlayStopEvent(context.getApplicationContext(), playbackPos, playbackLen);
                                    Player.getInstance().fireQuantumStreamEvent(context.getApplicationContext(), QuantumCastStreamEvent.STREAM_STOPPED, playbackPos, playbackLen);
                                    Application.getInstance().getFirebaseTracker().onStreamStop(Player.getInstance().getCurrentTrackingData().getFirebaseTitle());
                                }
                            } else if (isCompleted) {
                                if (Player.getInstance().isAdswizzEnabled()) {
                                    Application.getInstance().getAdswizz().onPlayerStopped(extraUrl);
                                }

                                // Completion sends a complete event to the play-event tracker,
                                // while the stream tracker gets STREAM_STOPPED just as in the stop
                                // branch.
                                Player.getInstance().onBonusEventPlaybackEnded();
                                Player.getInstance().sendQuantyooPlayCompleteEvent(context.getApplicationContext(), playbackPos, playbackLen);
                                Application.getInstance().getFirebaseTracker().onStreamStop(Player.getInstance().getCurrentTrackingData().getFirebaseTitle());
                                Player.getInstance().fireQuantumStreamEvent(context.getApplicationContext(), QuantumCastStreamEvent.STREAM_STOPPED, playbackPos, playbackLen);
                            }
                        }
                    }

                } else if (StringUtils.equals(intent.getAction(), ACTION_UPDATE_NOTIFICATION)) {
                    Log.d(TAG, "ACTION_UPDATE_NOTIFICATION");

                    // No extras are read for this action; the notification is rebuilt from the
                    // state the service holds.
                    MediaNotification.getInstance().updateNotificationFromService();
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so a failure in any branch still lets the
            // broadcast finish normally.
            e.printStackTrace();
        }
    }
}
