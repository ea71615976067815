/*
 * Robolectric tests for the Application's Android Auto side: its browse tree (root, Home,
 * Mediatheik, Bookmarks, shows and episodes), its song info URL, its artwork and its live
 * metadata. Each test builds its own fixture. It writes JSON documents as files into the app's
 * store folders through writeDoc and queues replies on a MockWebServer. writeBaseConfig points
 * every car URL of the base config at that server, so tests that skip it run against the app's
 * built-in defaults. The app's replies are then read back as lists of names and covers.
 */
package lu.syribex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.net.Uri;

import com.pelrivo.automotiveutils.models.ChannelModel;

import de.pelrivo.analytics.AnalyticsClient;
import de.pelrivo.webapp.library.utils.Constants;
import de.pelrivo.webapp.library.utils.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh server. server.url() is only
     * usable after start() in setUp, and queued replies are served in the order they were
     * enqueued.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The cast only holds because the manifest names this package's Application, which
        // Robolectric creates before each test.
        app = (Application) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rootListsHomeMediatheikBookmarksAndCountsEachOpening() {
        // The event list is static and kept across tests, so it is emptied here to count only this
        // test's events.
        AnalyticsClient.MATOMO.getEvents().clear();

        // Asking for the root by getStreamChannels and by getSubChannels with a null parent gives
        // the same three entries.
        assertEquals(List.of("Home", "Mediatheik", "Bookmarks"), names(app.getStreamChannels(app)));
        assertEquals(List.of("Home", "Mediatheik", "Bookmarks"), names(app.getSubChannels(app, null)));
        // Each of the two root requests above logs one "Android Auto opened" event, hence two
        // copies.
        assertEquals(Collections.nCopies(2, List.of("Android Auto opened")), AnalyticsClient.MATOMO.getEvents());
    }

    @Test
    public void homeListsStreamsByPosThenLatestNewsAndPanorama() throws Exception {
        writeBaseConfig();
        // Documents are written out of pos order, so the expected A, B, Live, C can only come from
        // sorting by pos. The 'show' document x is expected to be left out despite pos 0.
        writeDoc(Constants.DATA_FILES_STORE_NAME, "b", "{'type':'stream','id':'b','name':'B','pos':2,'imgSq':'sq','skey':'kb'}");
        writeDoc(Constants.DATA_FILES_STORE_NAME, "stream_live", "{'type':'stream','id':'stream_live','name':'Live','pos':3}");
        writeDoc(Constants.DATA_FILES_STORE_NAME, "a", "{'type':'stream','id':'a','name':'A','pos':1,'picplayer':'pp','cover':'c','mp3hq':'http://a.mp3'}");
        writeDoc(Constants.DATA_FILES_STORE_NAME, "c", "{'type':'stream','id':'c','name':'C','pos':4}");
        writeDoc(Constants.DATA_FILES_STORE_NAME, "x", "{'type':'show','id':'x','name':'X','pos':0}");
        // Only the day and hour are moved; minutes and seconds stay as now, which is why the
        // expected Panorama time is formatted from this same Calendar.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        long now = System.currentTimeMillis() / 1000L;
        long noonYesterday = yesterday.getTimeInMillis() / 1000L;
        // News carries ts as a number and Panorama as a quoted string, so both forms must parse.
        // Panorama's empty title gives way to show_title.
        server.enqueue(new MockResponse().setBody(json("{'lastNews':{'id':'n','title':'News','ts':" + now + ",'audio':'http://n.mp3'},"
                + "'lastPanorama':{'id':'p','title':'','show_title':'Panorama','ts':'" + noonYesterday + "'}}")));

        // Index 0 of the root is Home, which triggers the single request to the audio URL.
        List<ChannelModel> home = app.getSubChannels(app, app.getStreamChannels(app).get(0));

        String hour = "HH:mm";
        // News from today is labelled "haut" and Panorama from yesterday "gëschter", each after
        // "title - HH:mm".
        assertEquals(List.of("A", "B", "Live", "C",
                "News - " + new SimpleDateFormat(hour).format(new Date(now * 1000L)) + " haut",
                "Panorama - " + new SimpleDateFormat(hour).format(yesterday.getTime()) + " gëschter"), names(home));
        // A expects picplayer "pp" over its cover "c", and B its imgSq. Live, which has no image,
        // gets the placeholder square, while C gets null. The two server items get empty strings.
        assertEquals(Arrays.asList("pp", "sq", "https://media-data.example/lux/placeholder_square.png", null, "", ""),
                covers(home));
        // A's playable URL comes from its mp3hq field.
        assertEquals("http://a.mp3", home.get(0).streamUrl);
        // Stream entries are LIVE, while the News item at index 4 is a PODCAST.
        assertEquals(ChannelModel.StreamType.LIVE, home.get(1).streamType);
        assertEquals(ChannelModel.StreamType.PODCAST, home.get(4).streamType);
        // The one request goes to carServiceAudioUrl from the base config.
        assertEquals("/audio", server.takeRequest().getPath());
    }

    @Test
    public void homeStillListsStreamsWhenServerFails() throws Exception {
        writeBaseConfig();
        writeDoc(Constants.DATA_FILES_STORE_NAME, "a", "{'type':'stream','id':'a','name':'A','pos':1}");
        // A 500 reply must not empty Home: the locally stored streams still come back, just
        // without News and Panorama.
        server.enqueue(new MockResponse().setResponseCode(500));

        assertEquals(List.of("A"), names(app.getSubChannels(app, app.getStreamChannels(app).get(0))));
    }

    @Test
    public void mediatheikListsSubscribedShowsAndAToZ() {
        // No base config and no queued reply here, so Mediatheik's two entries must be built
        // without network access.
        List<ChannelModel> mediatheik = app.getSubChannels(app, app.getStreamChannels(app).get(1));

        assertEquals(List.of("Abonnéiert Emissiounen", "A-Z"), names(mediatheik));
    }

    @Test
    public void bookmarksAreTheFirstCarUsersPlayableFavorites() throws Exception {
        ChannelModel bookmarks = app.getStreamChannels(app).get(2);
        // Before any carUser document exists, Bookmarks gives null rather than an empty list.
        assertNull(app.getSubChannels(app, bookmarks));

        // Only f1 and f2 are expected to survive. f2's title is the string "false", so showTitle
        // "Two" is used instead. f3 has an empty title, f4 has no audio, and f5's audio has no
        // url.
        writeDoc(Constants.LOCAL_DATA_STORE_NAME, "user", "{'type':'carUser','pos':1,'favorites':["
                + "{'id':'f1','title':'One','img':'http://one.png','audio':{'url':'http://one.mp3'}},"
                + "{'id':'f2','title':'false','showTitle':'Two','audio':{'url':'http://two.mp3'}},"
                + "{'id':'f3','title':'','audio':{'url':'http://three.mp3'}},"
                + "{'id':'f4','title':'Four'},"
                + "{'id':'f5','title':'Five','audio':{}}]}");
        // A second car user with pos 2 adds nothing, since only the first one's favorites are
        // listed.
        writeDoc(Constants.LOCAL_DATA_STORE_NAME, "user2", "{'type':'carUser','pos':2,'favorites':[{'id':'g','title':'G','audio':{'url':'u'}}]}");

        List<ChannelModel> favorites = app.getSubChannels(app, bookmarks);
        assertEquals(List.of("One", "Two"), names(favorites));
        assertEquals("http://two.mp3", favorites.get(1).streamUrl);
    }

    @Test
    public void subscribedShowsBrowseToTheirLatestEpisodes() throws Exception {
        writeBaseConfig();
        // The show id contains a space, which checks that it is sent encoded and still reads back
        // as "s 1".
        writeDoc(Constants.LOCAL_DATA_STORE_NAME, "user", "{'type':'carUser','subscriptions':[{'id':'s 1','title':'Show','img':'http://show.png'}]}");
        // Cover precedence for episodes: e0 uses srcSquare. e1's srcSquare is the string "false",
        // so it falls back to src. e2 has a boolean false and no src, so it takes the show's img.
        StringBuilder episodes = new StringBuilder("{'data':[{'id':'e0','title':'E0','srcSquare':'http://sq.png','src':'http://src.png','description':'<p>Hello <b>car</b></p>'},"
                + "{'id':'e1','title':'E1','srcSquare':'false','src':'http://src.png'},{'id':'e2','title':'E2','srcSquare':false}");
        // Adds e3 to e34, giving 35 episodes in the reply, so the expected size of 30 checks that
        // the list is capped at the requested limit.
        for (int i = 3; i < 35; i++) {
            episodes.append(",{'id':'e").append(i).append("'}");
        }
        server.enqueue(new MockResponse().setBody(json(episodes + "]}")));

        ChannelModel mediatheik = app.getStreamChannels(app).get(1);
        // Index 0 of Mediatheik is the subscribed shows entry.
        List<ChannelModel> shows = app.getSubChannels(app, app.getSubChannels(app, mediatheik).get(0));
        assertEquals(List.of("Show"), names(shows));
        List<ChannelModel> episodeList = app.getSubChannels(app, shows.get(0));

        assertEquals(30, episodeList.size());
        assertEquals(List.of("http://sq.png", "http://src.png", "http://show.png"), covers(episodeList).subList(0, 3));
        // The HTML description is expected with its tags stripped.
        assertEquals("Hello car", episodeList.get(0).shortDesc);
        // Each episode carries its show's id as channelKey.
        assertEquals("s 1", episodeList.get(0).channelKey);
        RecordedRequest request = server.takeRequest();
        assertEquals("/episodes", request.getRequestUrl().encodedPath());
        assertEquals("s 1", request.getRequestUrl().queryParameter("showId"));
        assertEquals("1", request.getRequestUrl().queryParameter("car"));
        // Episodes are asked for with showId, car=1 and limit=30.
        assertEquals("30", request.getRequestUrl().queryParameter("limit"));
    }

    @Test
    public void aToZShowsComeFromCarShowUrlAndBrowseToEpisodes() throws Exception {
        writeBaseConfig();
        // The two replies are used in order: first the A-Z show list, then the episodes of the
        // first show, Alpha.
        server.enqueue(new MockResponse().setBody(json("{'data':[{'id':'az1','title':'Alpha','img':'http://alpha.png'},{'id':'az2','title':'Beta'}]}")));
        server.enqueue(new MockResponse().setBody(json("{'data':[{'id':'ep','title':'Episode','audio':'http://ep.mp3'}]}")));

        ChannelModel mediatheik = app.getStreamChannels(app).get(1);
        List<ChannelModel> shows = app.getSubChannels(app, app.getSubChannels(app, mediatheik).get(1));
        List<ChannelModel> episodes = app.getSubChannels(app, shows.get(0));

        assertEquals(List.of("Alpha", "Beta"), names(shows));
        // The show list is fetched from carShowUrl with car=1 appended.
        assertEquals("/shows?car=1", server.takeRequest().getPath());
        assertEquals(List.of("Episode"), names(episodes));
        assertEquals("http://ep.mp3", episodes.get(0).streamUrl);
        // The episode has no image of its own, so it inherits Alpha's img.
        assertEquals("http://alpha.png", episodes.get(0).coverUrl);
        assertEquals("az1", server.takeRequest().getRequestUrl().queryParameter("showId"));
    }

    @Test
    public void songInfoUrlComesFromBaseConfigForLiveChannels() throws Exception {
        writeBaseConfig();

        // channelKey is appended as k. A missing streamType counts as live.
        assertEquals(server.url("/songinfo") + "?k=radio", app.getSongInfoURLWithQueryParams(app, Map.of("streamType", "LIVE", "channelKey", "radio")));
        assertEquals(server.url("/songinfo") + "?k=radio", app.getSongInfoURLWithQueryParams(app, Map.of("channelKey", "radio")));
        // A podcast, or a live channel without channelKey, gets no song info URL at all.
        assertNull(app.getSongInfoURLWithQueryParams(app, Map.of("streamType", "PODCAST", "channelKey", "radio")));
        assertNull(app.getSongInfoURLWithQueryParams(app, Map.of("streamType", "LIVE")));
    }

    @Test
    public void songInfoUrlFallsBackToTheStringResource() {
        // With no base config written, the URL is built from the string resource instead.
        assertEquals(app.getString(R.string.song_info_url) + "?k=radio",
                app.getSongInfoURLWithQueryParams(app, Map.of("streamType", "LIVE", "channelKey", "radio")));
    }

    @Test
    public void artworkIsUriForUrlsAndBitmapForDrawableNames() {
        // Only a cover that parses as a URL is returned as a Uri. A drawable name like "home"
        // gives Uri.EMPTY and is drawn through getBitmapForChannel instead.
        assertEquals(Uri.parse("http://cover.png"), app.getIconUriForChannel(app, channel("n", "http://cover.png")));
        assertSame(Uri.EMPTY, app.getIconUriForChannel(app, channel("n", "home")));

        Bitmap home = app.getBitmapForChannel(app, channel("n", "home"));
        assertEquals(48, home.getWidth());
        // A name with no matching drawable gives a null Bitmap.
        assertNull(app.getBitmapForChannel(app, channel("n", "unknown")));
        // A null cover gives a 96×54 placeholder bitmap.
        Bitmap placeholder = app.getBitmapForChannel(app, channel("n", null));
        assertEquals(96, placeholder.getWidth());
        assertEquals(54, placeholder.getHeight());
    }

    @Test
    public void liveMetadataIsCurrentOrTheChannelsDefaults() {
        ChannelModel channel = channel("Radio", "http://radio.png");
        long now = System.currentTimeMillis() / 1000L;

        // The song started now and lasts 180 s, so it is still playing and its own title, artist
        // and cover are used.
        assertEquals(Map.of("title", "Song", "artist", "Band", "cover", "http://song.png"), app.customMetadata(
                json("{'ts':" + now + ",'duration':180,'title':'Song','artist':'Band','cover':'http://song.png'}"), channel));
        // It started 200 s ago with a length of 180 s, so it has ended and the channel's name,
        // "Live" and the channel's cover are used.
        assertEquals(Map.of("title", "Radio", "artist", "Live", "cover", "http://radio.png"), app.customMetadata(
                json("{'ts':" + (now - 200) + ",'duration':180,'title':'Song'}"), channel));
        // An empty or unparsable response gives null rather than defaults.
        assertNull(app.customMetadata("", channel));
        assertNull(app.customMetadata("{broken", channel));
    }

    private void writeBaseConfig() throws Exception {
        // The base config is stored as document "baseCfg" in the data store and holds all four car
        // URLs, each on the mock server.
        writeDoc(Constants.DATA_FILES_STORE_NAME, "baseCfg", json("{'carShowUrl':'" + server.url("/shows") + "',"
                + "'carShowEpisodesUrl':'" + server.url("/episodes") + "','carServiceAudioUrl':'" + server.url("/audio") + "',"
                + "'carSongInfoUrl':'" + server.url("/songinfo") + "'}"));
    }

    private void writeDoc(String store, String id, String doc) throws Exception {
        // Documents go into one folder per store under the app's store file, as "<id>.json".
        // mkdirs creates the folder on the first write.
        File dir = new File(Utils.getCloudantStoreFile(app), store);
        dir.mkdirs();
        Files.write(new File(dir, id + ".json").toPath(), json(doc).getBytes(StandardCharsets.UTF_8));
    }

    private static String json(String singleQuoted) {
        // Every single quote becomes a double quote, so fixture text itself cannot contain an
        // apostrophe.
        return singleQuoted.replace('\'', '"');
    }

    private static ChannelModel channel(String name, String coverUrl) {
        ChannelModel channel = new ChannelModel();
        channel.name = name;
        channel.coverUrl = coverUrl;
        return channel;
    }

    private static List<String> names(List<ChannelModel> channels) {
        List<String> names = new ArrayList<>();
        channels.forEach(channel -> names.add(channel.name));
        return names;
    }

    private static List<String> covers(List<ChannelModel> channels) {
        List<String> covers = new ArrayList<>();
        channels.forEach(channel -> covers.add(channel.coverUrl));
        return covers;
    }
}
