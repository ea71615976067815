/*
 * Drives the player through broadcasts and checks what follows from them: the notification that
 * Robolectric's NotificationManager holds, the position saved in the settings file, the ad
 * manager's url lists and the events each AnalyticsClient records. Every send idles the main
 * looper, so the receiver and any handler task already due have run before the next assertion.
 * idleFor moves the clock on so that Player's polling and the periodic save can fire. All metadata
 * intents share one url, so the url hash, and with it the settings key, stays the same throughout.
 */
package de.pelrivo.webapp.library.player.notification.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import de.pelrivo.adswizz.AdswizzManager;
import de.pelrivo.analytics.AnalyticsClient;
import de.pelrivo.webapp.library.interfaces.tracking.QuantumCastStreamEvent;
import de.pelrivo.webapp.library.player.Player;
import de.pelrivo.webapp.library.player.notification.MediaNotification;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaActionReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mediaButtonsStartAndStopPollingStateSavingAndNotification() {
        // This is the file SettingsHelper writes: the package name plus _preferences, opened with
        // mode 0, which is MODE_PRIVATE.
        SharedPreferences settings = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        // A playing, seekable live track at position 1234; this is the value that must later
        // appear under the url hash.
        send(metadata("One", true).putExtra("isLive", true).putExtra("canSeek", true).putExtra("currentPosInUnixMs", 1234L));
        String urlHash = Player.getInstance().getMetaData().urlHash;
        // The pause leaves the player stopped, so the play below is what starts the metadata
        // polling and the state saving.
        sendMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);

        sendMediaButton(KeyEvent.KEYCODE_MEDIA_PLAY);
        // While playing, the notification shows the stop action, and its pending intent holds a
        // KEYCODE_MEDIA_STOP key event.
        assertNotification("One", "Stop", KeyEvent.KEYCODE_MEDIA_STOP);
        // Two arrives without a notification refresh, so only the polling can bring its title into
        // the notification.
        send(metadata("Two", true).putExtra("dontUpdateProgressAndNotification", true));
        // Ten seconds cover one polling interval of 10000 ms and two saves at 5000 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotification("Two", "Stop", KeyEvent.KEYCODE_MEDIA_STOP);
        // 1234 reached the settings while the track was still playing, through the periodic save.
        assertEquals(1234L, settings.getLong(urlHash, -1));

        // The settings are cleared, so the value read next can only come from the save made on
        // stopping.
        settings.edit().clear().commit();
        sendMediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertNotification("Two", "Play", KeyEvent.KEYCODE_MEDIA_PLAY);
        // Stopping saved the position once more, so 1234 is back under the same key.
        assertEquals(1234L, settings.getLong(urlHash, -1));

        // Three arrives silently, followed by a next button and a button broadcast with no key
        // event. After 30 s the notification still shows Two, so neither of them restarted the
        // polling that stopped with the pause.
        send(metadata("Three", true).putExtra("dontUpdateProgressAndNotification", true));
        sendMediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        send(new Intent(Intent.ACTION_MEDIA_BUTTON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotification("Two", "Play", KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    @Test
    public void metadataUpdateSendsStartStopAndCompleteEvents() {
        // Both lists belong to the ad manager that this test's Application made in onCreate. The
        // references are read once, so later assertions see every url added since.
        List<String> adStarts = ((AdswizzManager) de.pelrivo.webapp.library.Application.getInstance().getAdswizz()).getStartedUrls();
        List<String> adStops = ((AdswizzManager) de.pelrivo.webapp.library.Application.getInstance().getAdswizz()).getStoppedUrls();
        // Only the analytics events are cleared; the ad lists start out empty in this test's own
        // Application.
        for (AnalyticsClient client : List.of(AnalyticsClient.BONUS, AnalyticsClient.QUANTYOO, AnalyticsClient.QUANTUM_CAST, AnalyticsClient.FIREBASE)) {
            client.getEvents().clear();
        }

        // A start at position 5 with length 60: BONUS gets the title and the length, QUANTYOO and
        // QUANTUM_CAST get the url with both numbers, and FIREBASE gets only the title.
        send(metadata("Song", true).putExtra("playbackPos", 5L).putExtra("playbackLen", 60L));
        assertNotification("Song", "Stop", KeyEvent.KEYCODE_MEDIA_STOP);
        assertEquals(List.of("http://song.mp3"), adStarts);
        assertEquals(List.of("playback_start", "Song", 60L), last(AnalyticsClient.BONUS));
        assertEquals(List.of("play_start", "http://song.mp3", 5L, 60L), last(AnalyticsClient.QUANTYOO));
        assertEquals(List.of(QuantumCastStreamEvent.STREAM_START, "http://song.mp3", 5L, 60L), last(AnalyticsClient.QUANTUM_CAST));
        assertEquals(List.of("stream_start", "Song"), last(AnalyticsClient.FIREBASE));

        // A stop sent with updateControls false adds no Firebase event, so the count stays at the
        // one start.
        send(metadata("Song", false).putExtra("updateControls", false));
        assertEquals(1, AnalyticsClient.FIREBASE.getEvents().size());

        send(metadata("Song", false));
        assertEquals(List.of("http://song.mp3"), adStops);
        assertEquals(List.of("playback_stop", "Song"), last(AnalyticsClient.BONUS));
        // This metadata has no playbackPos or playbackLen extras, so both numbers arrive as -1.
        assertEquals(List.of("play_stop", "http://song.mp3", -1L, -1L), last(AnalyticsClient.QUANTYOO));
        assertEquals(List.of(QuantumCastStreamEvent.STREAM_STOPPED, "http://song.mp3", -1L, -1L), last(AnalyticsClient.QUANTUM_CAST));
        assertEquals(List.of("stream_stop", "Song"), last(AnalyticsClient.FIREBASE));

        // Completion brings a second ad stop, the ended and complete events, and a third Firebase
        // event.
        send(metadata("Song", true).putExtra("isCompleted", true));
        assertEquals(2, adStops.size());
        assertEquals(List.of("playback_ended", "Song"), last(AnalyticsClient.BONUS));
        assertEquals(List.of("play_complete", "http://song.mp3", -1L, -1L), last(AnalyticsClient.QUANTYOO));
        assertEquals(3, AnalyticsClient.FIREBASE.getEvents().size());
    }

    @Test
    public void notificationBroadcastRepostsFromPlayerState() {
        // dontUpdateProgressAndNotification keeps this first metadata from posting any
        // notification.
        send(metadata("Quiet", false).putExtra("dontUpdateProgressAndNotification", true));
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MediaNotification.NOTIFICATION_ID));

        // The update broadcast reposts from Player's state, which is not playing, so the
        // notification shows the play action.
        send(new Intent(MediaActionReceiver.ACTION_UPDATE_NOTIFICATION));
        assertNotification("Quiet", "Play", KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    /**
     * Every track has the artist Artist and the same url, which assertNotification and the ad and
     * QUANTYOO checks rely on.
     */
    private static Intent metadata(String title, boolean isPlaying) {
        return new Intent(MediaActionReceiver.ACTION_UPDATE_METADATA).putExtra("title", title).putExtra("artist", "Artist")
                .putExtra("url", "http://song.mp3").putExtra("isPlaying", isPlaying);
    }

    private void sendMediaButton(int keyCode) {
        // Only a key-down event is sent, with no key-up after it.
        send(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before send
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertNotification(String title, String action, int keyCode) {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(MediaNotification.NOTIFICATION_ID);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Artist", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(action, notification.actions[0].title);
        // The action's pending intent keeps the intent it wraps, and that intent's key event tells
        // which media key the button sends.
        KeyEvent button = shadowOf(notification.actions[0].actionIntent).getSavedIntent().getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        assertEquals(keyCode, button.getKeyCode());
    }

    private static List<Object> last(AnalyticsClient client) {
        // Returns the most recently recorded event of that client as its list of values.
        return client.getEvents().get(client.getEvents().size() - 1);
    }
}
