// Stand-in for the ad integration, whose ad SDK is not served and whose ad server is not reached
// here: enabled once init ran, it keeps the urls the player tells it of and serves no ads.
package de.pelrivo.adswizz;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.pelrivo.media.library.service.abstraction.KonsolePlayer;

import de.pelrivo.webapp.library.interfaces.advertising.Adswizz;
import de.pelrivo.webapp.library.interfaces.advertising.data.AdswizzZoneIdsData;
import de.pelrivo.webapp.library.interfaces.advertising.data.PlaybackData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdswizzManager implements Adswizz {
    private static final String TAG = "Adswizz";

    private boolean enabled;
    private final List<String> startedUrls = new CopyOnWriteArrayList<>();
    private final List<String> stoppedUrls = new CopyOnWriteArrayList<>();

    @Override
    public void init(Context context) {
        Log.i(TAG, "init");
        enabled = true;
    }

    @Override
    public void cleanUp() {
        Log.i(TAG, "cleanUp");
        enabled = false;
    }

    @Override
    public boolean isAdswizzEnabled() {
        return enabled;
    }

    @Override
    public void requestClientSideAdSpots(AdswizzZoneIdsData adswizzZoneIdsData, KonsolePlayer player, PlaybackData playbackData) {
        Log.i(TAG, "requestClientSideAdSpots: no ads here");
    }

    @Override
    public void setCompanionBannerLayout(View companionLayout) {
        Log.i(TAG, "setCompanionBannerLayout");
    }

    @Override
    public void onVolumeChanged(Double volume) {
        Log.i(TAG, "onVolumeChanged: " + volume);
    }

    @Override
    public String getAdswizzAdServer(Context context) {
        return null;
    }

    @Override
    public void setServerSideCompanionZone(String zoneId, View layout) {
        Log.i(TAG, "setServerSideCompanionZone: " + zoneId);
    }

    @Override
    public void clearServerSideCompanionConfig() {
        Log.i(TAG, "clearServerSideCompanionConfig");
    }

    @Override
    public void prepareServerSidePlayer(KonsolePlayer konsolePlayer) {
        Log.i(TAG, "prepareServerSidePlayer");
    }

    @Override
    public void updateAdswizzConsent(Context context) {
        Log.i(TAG, "updateAdswizzConsent");
    }

    @Override
    public void setUserConsent(Context context, boolean useIDFA) {
        Log.i(TAG, "setUserConsent: " + useIDFA);
    }

    @Override
    public void onPlayerStarted(String url) {
        Log.i(TAG, "onPlayerStarted: " + url);
        startedUrls.add(url);
    }

    @Override
    public void onPlayerStopped(String url) {
        Log.i(TAG, "onPlayerStopped: " + url);
        stoppedUrls.add(url);
    }

    public List<String> getStartedUrls() {
        return startedUrls;
    }

    public List<String> getStoppedUrls() {
        return stoppedUrls;
    }
}
