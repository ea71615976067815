/*
 * Robolectric tests of what starting the Application sets up: library instance, analytics tracker,
 * Android Auto service config, ad setup, upload notification channel, Cast, push topics, car
 * playback tracking, and the consent manager on terminate. Robolectric has already run onCreate
 * before each test. Tests that call onCreate again check how a second start behaves against state
 * the first one left. Events are read from the shared static Matomo list, emptied in setUp.
 */
package lu.syribex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.pelrivo.automotiveutils.models.ChannelModel;
import com.pelrivo.automotiveutils.service.KonsoleAutoService;
import com.pelrivo.breakingpush.BreakingPush;

import de.pelrivo.analytics.AnalyticsClient;
import de.pelrivo.chromecast.KonsoleCast;
import de.pelrivo.usercentrics.UserCentricsManager;
import de.pelrivo.webapp.library.utils.SettingsHelper;

import java.util.Arrays;
import java.util.List;

import lu.syribex.app.utils.AppMatomoTracker;

import net.gotev.uploadservice.UploadServiceConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;
    /**
     * The assertions compare against this reference after the app logs events, so it is the live
     * shared list, not a copy.
     */
    private final List<List<Object>> matomo = AnalyticsClient.MATOMO.getEvents();

    @Before
    public void setUp() {
        app = (Application) RuntimeEnvironment.getApplication();
        matomo.clear();
    }

    @Test
    public void startSetsUpTheAppsParts() {
        assertSame(app, de.pelrivo.webapp.library.Application.getInstance());
        assertTrue(app.getMatomoTracker() instanceof AppMatomoTracker);
        // The tracker logs the same event that browsing the root does.
        app.getMatomoTracker().onAndroidAutoOpened();
        assertEquals(List.of(List.of("Android Auto opened")), matomo);

        // onCreate hands the service a config with 20 retries 3000 ms apart, retry on network
        // return, and the app itself as playback listener.
        KonsoleAutoService.KonsoleAutoConfig config = KonsoleAutoService.getConfig();
        assertEquals(20, config.retryCount);
        assertEquals(3000L, config.retryDelay);
        assertTrue(config.retryWhenNetworkRestored);
        assertSame(app, config.playerAnalyticsListener);
        assertTrue(app.getAdswizz().isAdswizzEnabled());
        assertEquals("10003", UploadServiceConfig.getDefaultNotificationChannel());
    }

    @Test
    public void castIsEnabledOnlyWithPlayServices() {
        // The Cast flag is static and already set by the first start, so it is reset before each
        // onCreate to see what that start alone decides.
        KonsoleCast.enableCastFeature(false);
        app.onCreate();
        assertFalse(KonsoleCast.isCastFeatureEnabled());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing the Play Services package is what flips the next onCreate to enabling Cast.
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.onCreate();
        assertTrue(KonsoleCast.isCastFeatureEnabled());
    }

    @Test
    public void pushIsSubscribedOnlyAtTheFirstStart() {
        List<String> topics = BreakingPush.getInstance().getTopics();
        // The first start subscribed "DEF" last and stored pref_key_first_start.
        assertEquals("DEF", topics.get(topics.size() - 1));
        assertTrue(SettingsHelper.contains(app, "pref_key_first_start"));

        int subscriptions = topics.size();
        // With that preference present, a second start must add no topic.
        app.onCreate();
        assertEquals(subscriptions, topics.size());
    }

    @Test
    public void carPlaybackIsTrackedByStreamType() {
        // Pause and ended are logged as "Stop" too. A channel without a stream type leaves an
        // empty prefix (" Start"). Extras without a channel log nothing, so eight calls give six
        // events.
        app.onPlayerStartEvent("live", channelExtras(ChannelModel.StreamType.LIVE));
        app.onPlayerStartEvent("podcast", channelExtras(ChannelModel.StreamType.PODCAST));
        app.onPlayerStartEvent("other", channelExtras(null));
        app.onPlayerStopEvent("live", channelExtras(ChannelModel.StreamType.LIVE));
        app.onPlayerPauseEvent("podcast", channelExtras(ChannelModel.StreamType.PODCAST));
        app.onPlayerEndedEvent("other", channelExtras(null));
        app.onPlayerStartEvent("none", new Bundle());
        app.onPlayerStopEvent("none", new Bundle());

        assertEquals(Arrays.asList(
                List.of("Car stream start", "name", "Stream Start"),
                List.of("Car stream start", "name", "Podcast Start"),
                List.of("Car stream start", "name", " Start"),
                List.of("Car stream stop", "name", "Stream Stop"),
                List.of("Car stream stop", "name", "Podcast Stop"),
                List.of("Car stream stop", "name", " Stop")), matomo);
    }

    @Test
    public void terminateCleansConsentManager() {
        int cleaned = UserCentricsManager.getInstance().getCleanCount();
        app.onTerminate();
        // Terminating cleans the consent manager exactly once.
        assertEquals(cleaned + 1, UserCentricsManager.getInstance().getCleanCount());
    }

    private static Bundle channelExtras(ChannelModel.StreamType streamType) {
        ChannelModel channel = new ChannelModel();
        channel.name = "name";
        channel.streamType = streamType;
        Bundle extras = new Bundle();
        // Playback callbacks find the channel under the key "channelObj".
        extras.putSerializable("channelObj", channel);
        return extras;
    }
}
