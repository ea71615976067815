/*
 * Builds and posts the player's one notification from Player's current metadata each time it is
 * called. Player's metadata updates and its polling go through updateNotificationFromService,
 * which reads Player.isPlaying and passes it on. The action's pending intent carries a
 * media-button key event addressed to MediaActionReceiver.
 */
package de.pelrivo.webapp.library.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import de.pelrivo.webapp.library.Application;
import de.pelrivo.webapp.library.R;
import de.pelrivo.webapp.library.player.Player;
import de.pelrivo.webapp.library.player.notification.receiver.MediaActionReceiver;

/**
 * The player's notification: the current title and artist, and one action, stop while playing and
 * play while stopped, which sends a media button to MediaActionReceiver.
 */
public class MediaNotification {

    /**
     * The id is fixed, so each post replaces the previous notification; the tests read the posted
     * one by this id.
     */
    public static final int NOTIFICATION_ID = 1;

    private static final String CHANNEL_ID = "player";

    private static final MediaNotification INSTANCE = new MediaNotification();

    public static MediaNotification getInstance() {
        return INSTANCE;
    }

    public void updateForNotificationPlayStop(boolean isPlaying) {
        // The Application's onCreate must have run first; before that the instance is null and the
        // next call throws.
        Context context = Application.getInstance();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // This runs on every call, which does no harm, because creating a channel that already
        // exists with the same values changes nothing.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));

        // Playing asks for ACTION_STOP, so the key event inside is KEYCODE_MEDIA_STOP. Stopped
        // asks for ACTION_PLAY, which gives KEYCODE_MEDIA_PLAY.
        PendingIntent mediaButton = MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                new ComponentName(context, MediaActionReceiver.class),
                isPlaying ? PlaybackStateCompat.ACTION_STOP : PlaybackStateCompat.ACTION_PLAY);
        Player.MetaData metaData = Player.getInstance().getMetaData();
        // The notification is ongoing only while playing, so a stopped player's notification can
        // be swiped away.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(metaData.title)
                .setContentText(metaData.artist)
                .setOngoing(isPlaying)
                .addAction(new Notification.Action.Builder(Icon.createWithResource(context, R.drawable.ic_notification),
                        isPlaying ? "Stop" : "Play", mediaButton).build())
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Posts the notification again from the player's current state.
     */
    public void updateNotificationFromService() {
        updateForNotificationPlayStop(Player.getInstance().isPlaying());
    }
}
