package de.pelrivo.webapp.library.interfaces.advertising;

import android.content.Context;
import android.view.View;

import com.pelrivo.media.library.service.abstraction.KonsolePlayer;

import de.pelrivo.webapp.library.interfaces.advertising.data.AdswizzZoneIdsData;
import de.pelrivo.webapp.library.interfaces.advertising.data.PlaybackData;

/**
 * Contract for the ad integration; init is expected before the other calls and cleanUp releases
 * what init set up.
 */
public interface Adswizz {
    void init(Context context);
    void cleanUp();
    boolean isAdswizzEnabled();
    /**
     * Initializes the client-side AdSpots from Adswizz.
     */
    void requestClientSideAdSpots(AdswizzZoneIdsData adswizzZoneIdsData, KonsolePlayer player, PlaybackData playbackData);

    /**
     * Sets the layout used for the companion banner.
     */
    void setCompanionBannerLayout(View companionLayout);
    /**
     * Boxed Double, so callers may pass null; how that is handled is left to the implementation.
     */
    void onVolumeChanged(Double volume);
    String getAdswizzAdServer(Context context);

    /**
     * Server-side companion settings pair a zone id with the view that displays its banner;
     * clearServerSideCompanionConfig drops that pairing.
     */
    void setServerSideCompanionZone(String zoneId, View layout);

    void clearServerSideCompanionConfig();

    /**
     * Prepares a Konsole Service Abstraction Player instance for server-side ads.
     *
     * @param konsolePlayer - Service Abstraction Player instance
     */
    void prepareServerSidePlayer(KonsolePlayer konsolePlayer);

    /**
     * Kept for existing callers; setUserConsent carries the consent choice explicitly.
     */
    @Deprecated
    void updateAdswizzConsent(Context context);

    /**
     * @param context app context
     * @param useIDFA - use IDFA => idfaEnabled = true, no IDFA => idfaEnabled = false
     */
    void setUserConsent(Context context, boolean useIDFA);

    /**
     * Tells the ad integration that playback of url started.
     */
    void onPlayerStarted(String url);

    /**
     * Tells the ad integration that playback of url stopped or ended.
     */
    void onPlayerStopped(String url);
}
