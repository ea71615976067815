/*
 * Application class that handles app startup and also serves a car media browser. The browser has
 * a fixed root of Home, Mediatheik and Bookmarks nodes, and getSubChannels builds each node's
 * children on demand by matching its channelId or tag. Children come from local document stores
 * (live streams, the first car user's subscriptions and favorites) and from three blocking HTTP
 * requests whose base URLs are read lazily from the "baseCfg" document into four shared fields.
 * The same ChannelModel objects are used to look up icons and bitmaps, to build live song-info
 * URLs and to expire stale live metadata, and player callbacks become analytics events.
 * getStreamChannels, getSubChannels and getBitmapForChannel synchronize on this object.
 */
package lu.syribex.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.pelrivo.automotiveutils.interfaces.KonsoleAutoInterface;
import com.pelrivo.automotiveutils.interfaces.PlayerAnalyticsListener;
import com.pelrivo.automotiveutils.models.ChannelModel;
import com.pelrivo.automotiveutils.service.KonsoleAutoService;
import com.pelrivo.breakingpush.BreakingPush;

import de.pelrivo.chromecast.KonsoleCast;
import de.pelrivo.usercentrics.UserCentricsManager;
import de.pelrivo.webapp.library.datasources.LocalDocumentStore;
import de.pelrivo.webapp.library.datasources.SyncDocumentStore;
import de.pelrivo.webapp.library.utils.Constants;
import de.pelrivo.webapp.library.utils.SettingsHelper;
import de.pelrivo.webapp.library.utils.UIHelper;
import de.pelrivo.webapp.library.utils.Utils;
import de.pelrivo.webapp.library.web.webbridge.commands.SubCommandInterface;
import de.pelrivo.webapp.library.web.webbridge.util.JSONUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lu.syribex.app.utils.AppMatomoTracker;
import lu.syribex.app.utils.ResourceHelper;

import net.gotev.uploadservice.UploadServiceConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Acts both as the car media source (browse tree, icons, live metadata) and as the player
 * analytics listener, which onCreate registers by passing this to the auto service config.
 */
public class Application extends de.pelrivo.webapp.library.Application implements KonsoleAutoInterface, PlayerAnalyticsListener {

    private static final String TAG = Application.class.getSimpleName();

    /**
     * Used only by loadHomeChannels, and only for the stream whose id is "stream_live" when none
     * of its five image fields is set; other streams without an image keep a null cover and get
     * the placeholder bitmap.
     */
    private static final String STREAM_FALLBACK_COVER = "https://media-data.example/lux/placeholder_square.png";

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * One client serves all three HTTP loads. Each request runs synchronously with execute(), so a
     * browse call can block its caller for up to 6 s to connect and 9 s per read.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(6000, TimeUnit.MILLISECONDS)
            .readTimeout(9000, TimeUnit.MILLISECONDS)
            .writeTimeout(6000, TimeUnit.MILLISECONDS)
            .build();

    /**
     * These four URL fields are null until getShowAndEpisodeUrl first runs. They become "" when
     * the base config is missing, so a later emptiness check triggers another config read.
     */
    private String showsAZUrl; // Android Auto
    private String showEpisodesAZUrl; // Android Auto
    private String serviceAudioUrl; // Android Auto
    private String songInfoUrl; // Android Auto

    /**
     * Browse node ids. getSubChannels compares them case-insensitively with a node's channelId, or
     * with its tag for show nodes.
     */
    private static final String AUTO_HOME_CHANNEL = "home_chn";
    private static final String AUTO_STREAMS_CHANNEL = "streams_chn";
    private static final String AUTO_MEDIATHEK_CHANNEL = "mediathek_chn";
    private static final String AUTO_SUBS_CHANNEL = "subs_chn";
    private static final String AUTO_SUBS_EPISODES_CHANNEL = "subs_eposides_chn";
    private static final String AUTO_BOOKMARK_CHANNEL = "bookmarks_chn";
    private static final String AUTO_A_Z_CHANNEL = "a_z_chn";
    private static final String AUTO_A_Z_EPISODES_CHANNEL = "a_z_episodes_chn";


    /**
     * Sent to the server as the "limit" query parameter and also enforced in the episode loop, so
     * at most 30 episodes are listed even if the server ignores the limit.
     */
    private static final int MAX_EPISODES_PER_PODCAST_AUTO = 30;

    private static final String NEWS_CUSTOM_ACTION_ID = "news-custom-action";
    private static final String PANORAMA_CUSTOM_ACTION_ID = "panorama-custom-action";


    @Override
    public void onCreate() {
        super.onCreate();

        // The tracker is stored in the inherited mMatomoTracker field, which getMatomoTracker()
        // returns in the browse and player callbacks below. It is therefore created right after
        // the base setup.
        mMatomoTracker = new AppMatomoTracker();
        mMatomoTracker.init(getApplicationContext());
        // Sets up the car playback service with up to 20 retries 3000 ms apart, plus a retry when
        // the network comes back. Registering this object as analytics listener routes the
        // onPlayer*Event callbacks here.
        KonsoleAutoService.setConfig(new KonsoleAutoService.KonsoleAutoConfig.Builder()
                .setRetryCount(20)
                .setRetryDelay(3000L)
                .setRetryWhenNetworkRestored(true)
                .setPlayerAnalyticsListener(this)
                .build());

        // check if we can use Google Play Services inside app
        if (!Utils.isPlayServicesAvailable(getApplicationContext())) {
            Log.e("GooglePlayServices", "Google PlayServices not available, Cast feature cannot be enabled");
        }
        else {
            KonsoleCast.enableCastFeature(true);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Clears the UserCentricsManager singleton after the base class has terminated.
        UserCentricsManager.getInstance().clean();
    }

    @Override
    protected ResourceHelper getResourceHelperInternal() {
        // Each call builds a new ResourceHelper; nothing is cached here.
        return new ResourceHelper();
    }

    @Override
    protected void initUploadService() {
        // Initializes the upload library with this context, "10003" as its default notification
        // channel id and debug logging turned off.
        UploadServiceConfig.initialize(this, "10003", false);
    }

    @Override
    public String getApplicationID() {
        // Identity values are fixed constants rather than read from the installed package, so they
        // change only when edited here.
        return "lu.syribex.app";
    }

    @Override
    public int getVersionCode() {
        return 1101;
    }

    @Override
    public String getVersionName() {
        return "2.0.1";
    }

    @Override
    protected void firstAppStartSettings() {
        // The push topic "DEF" is subscribed once. The flag is written only after subscribe()
        // returns, so if subscribe throws, the next start tries again.
        if (!SettingsHelper.contains(getApplicationContext(), "pref_key_first_start")) {
            BreakingPush.getInstance().subscribe("DEF");
            SettingsHelper.set(getApplicationContext(), "pref_key_first_start", true);
        }
    }

    /**
     * Builds the browse root. It is also reached through getSubChannels when the parent is null,
     * so every root load is counted as an open event.
     */
    @Override
    public List<ChannelModel> getStreamChannels(final Context context) {

        getMatomoTracker().onAndroidAutoOpened();

        // This lock is shared with getSubChannels and getBitmapForChannel. While a sub-channel
        // load waits on the network, bitmap lookups for resource-named covers wait too.
        synchronized (this) {
            List<ChannelModel> channelList = new ArrayList<>();

            ChannelModel homeChannel = new ChannelModel();
            homeChannel.name = "Home";
            homeChannel.isBrowsable = true;
            homeChannel.fetchIcyMetadata = false;
            homeChannel.channelId = AUTO_HOME_CHANNEL;
            homeChannel.channelKey = AUTO_HOME_CHANNEL;
            // "home", "subs" and "bookmark" are drawable resource names, not URLs.
            // getIconUriForChannel returns Uri.EMPTY for them and getBitmapForChannel decodes them
            // from resources.
            homeChannel.coverUrl = "home";
            homeChannel.subChannels = new ArrayList<ChannelModel>();
            // Content style 1 is set on Home and Bookmarks here and on the subscribed-shows node,
            // but not on Mediatheik or A-Z.
            homeChannel.subChannelsContentStyle = 1;

            channelList.add(homeChannel);

            ChannelModel mediathekChannel = new ChannelModel();
            mediathekChannel.name = "Mediatheik";
            mediathekChannel.isBrowsable = true;
            mediathekChannel.fetchIcyMetadata = false;
            mediathekChannel.channelId = AUTO_MEDIATHEK_CHANNEL;
            mediathekChannel.channelKey = AUTO_MEDIATHEK_CHANNEL;
            mediathekChannel.coverUrl = "subs";
            mediathekChannel.subChannels = new ArrayList<ChannelModel>();

            channelList.add(mediathekChannel);

            ChannelModel bookmarkChannel = new ChannelModel();
            bookmarkChannel.name = "Bookmarks";
            bookmarkChannel.isBrowsable = true;
            bookmarkChannel.fetchIcyMetadata = false;
            bookmarkChannel.channelId = AUTO_BOOKMARK_CHANNEL;
            bookmarkChannel.channelKey = AUTO_BOOKMARK_CHANNEL;
            bookmarkChannel.coverUrl = "bookmark";
            bookmarkChannel.subChannelsContentStyle = 1;
            bookmarkChannel.subChannels = new ArrayList<ChannelModel>();

            channelList.add(bookmarkChannel);

            return channelList;
        }
    }

    @Override
    public List<ChannelModel> getSubChannels(final Context context, final ChannelModel channelModel) {

        if (channelModel == null) {
            return getStreamChannels(context);
        }

        // The lock stays held through the store reads and any blocking HTTP call in the chosen
        // loader.
        synchronized (this) {
            if (StringUtils.equalsIgnoreCase(channelModel.channelId, AUTO_HOME_CHANNEL)) {
                return loadHomeChannels(context);
            } else if (StringUtils.equalsIgnoreCase(channelModel.channelId, AUTO_MEDIATHEK_CHANNEL)) {
                return loadMediathekChannels(context);
            } else if (StringUtils.equalsIgnoreCase(channelModel.channelId, AUTO_BOOKMARK_CHANNEL)) {
                return loadBookmarkAudios(context);
            } else if (StringUtils.equalsIgnoreCase(channelModel.channelId, AUTO_SUBS_CHANNEL)) {
                return loadSubscribedShowsChannels(context);
            } else if (StringUtils.equalsIgnoreCase(channelModel.channelId, AUTO_A_Z_CHANNEL)) {
                return loadA_Z_Shows(context);
            } else if (StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(channelModel.tag), AUTO_A_Z_EPISODES_CHANNEL)
                    || StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(channelModel.tag), AUTO_SUBS_EPISODES_CHANNEL)) {
                return getEpisodesForShow(context, channelModel);
            }
        }

        // no other channels are browsable
        return null;
    }

    /**
     * Opens a new store handle on each call and reads the "baseCfg" document. A missing or empty
     * document yields null.
     */
    private Map<String, Object> loadBaseConfigData(final Context context) {
        Log.d(TAG, "loadBaseConfigData");
        File storeDbPath = Utils.getCloudantStoreFile(context);
        SyncDocumentStore dataFilesStore = new SyncDocumentStore(Constants.DATA_FILES_STORE_NAME, storeDbPath);
        Map<String, Object> data = dataFilesStore.getDoc("baseCfg");

        if (data != null && data.size() > 0) {
            return data;
        }

        return null;
    }

    /**
     * Loads the four car URLs from the base config. A missing config resets all four to "".
     */
    private void getShowAndEpisodeUrl(final Context context) {
        Map<String, Object> baseConfig = loadBaseConfigData(context);
        if (baseConfig == null || baseConfig.isEmpty()) {
            showsAZUrl = "";
            showEpisodesAZUrl = "";
            serviceAudioUrl = "";
            songInfoUrl = "";
            return;
        }


        // Only keys present in the config overwrite a field; an absent key keeps the field's
        // previous value, which may still be null. For example, a config with only "carShowUrl"
        // leaves songInfoUrl null, so getSongInfoURLWithQueryParams reloads the config on its next
        // call.
        if (baseConfig.containsKey("carShowUrl")) {
            showsAZUrl = SubCommandInterface.convertToString(baseConfig.get("carShowUrl"));
        }

        if (baseConfig.containsKey("carShowEpisodesUrl")) {
            showEpisodesAZUrl = SubCommandInterface.convertToString(baseConfig.get("carShowEpisodesUrl"));
        }

        if (baseConfig.containsKey("carServiceAudioUrl")) {
            serviceAudioUrl = SubCommandInterface.convertToString(baseConfig.get("carServiceAudioUrl"));
        }

        if (baseConfig.containsKey("carSongInfoUrl")) {
            songInfoUrl = SubCommandInterface.convertToString(baseConfig.get("carSongInfoUrl"));
        }
    }

    /**
     * Returns null, not an empty list, when there is no car user or it has no subscriptions. Only
     * the first "carUser" document is used, with results sorted by "pos" ascending.
     */
    private List<ChannelModel> loadSubscribedShowsChannels(final Context context) {
        List<ChannelModel> channels = null;

        File storeDbPath = Utils.getCloudantStoreFile(context);
        LocalDocumentStore userStore = new LocalDocumentStore(Constants.LOCAL_DATA_STORE_NAME, storeDbPath);

        ArrayList<Map<String, String>> sort = new ArrayList<Map<String, String>>();
        HashMap<String, String> sortMap = new HashMap<String, String>();
        sortMap.put("pos", "asc");
        sort.add(sortMap);

        Map<String, Object> userData = userStore.getData("carUser", 0L, 0L, sort);
        if (userData != null && userData.containsKey("data")) {
            // These unchecked casts assume "data" holds a list of maps. Any other type raises
            // ClassCastException out of the method.
            List<Map<String, Object>> users = (List<Map<String, Object>>) userData.get("data");
            if (users != null && users.size() > 0) {
                Map<String, Object> user = users.get(0);

                List<Map<String, Object>> subscriptions = (List<Map<String, Object>>) user.get("subscriptions");
                if (subscriptions != null && subscriptions.size() > 0) {
                    channels = new ArrayList<>();
                    for (Map<String, Object> subscription : subscriptions) {
                        ChannelModel channel = new ChannelModel();
                        // channelId and channelKey both hold the subscription id.
                        // getEpisodesForShow sends channelKey as showId and copies channelId into
                        // each episode's channelKey.
                        channel.channelId = SubCommandInterface.convertToString(subscription.get("id"));
                        channel.channelKey = SubCommandInterface.convertToString(subscription.get("id"));
                        channel.name = SubCommandInterface.convertToString(subscription.get("title"));
                        channel.isBrowsable = true;
                        channel.shortDesc = SubCommandInterface.convertToString(subscription.get("description"));
                        channel.coverUrl = SubCommandInterface.convertToString(subscription.get("img"));
                        channel.streamType = ChannelModel.StreamType.PODCAST;
                        channel.fetchIcyMetadata = false;

                        // This tag is what routes the node to getEpisodesForShow when it is
                        // opened.
                        channel.tag = AUTO_SUBS_EPISODES_CHANNEL;

                        channel.subChannels = new ArrayList<ChannelModel>();
                        channels.add(channel);
                    }
                }
            }
        }

        return channels;
    }

    /**
     * Always returns a list, never null. It is empty when the show key or episodes URL is missing,
     * the URL does not parse, the response is not successful, the body is empty, or parsing
     * throws.
     */
    private List<ChannelModel> getEpisodesForShow(final Context context, final ChannelModel show) {
        List<ChannelModel> channels = new ArrayList<>();
        if (StringUtils.isEmpty(show.channelKey)) {
            return channels;
        }

        // The config is re-read only while the URL is empty or null. Because a missing config
        // resets the URL to "", each browse retries the store until the config exists.
        if (StringUtils.isEmpty(showEpisodesAZUrl)) {
            getShowAndEpisodeUrl(context.getApplicationContext());
        }

        if (StringUtils.isEmpty(showEpisodesAZUrl)) {
            return channels;
        }

        HttpUrl parsedHttpUrl = HttpUrl.parse(showEpisodesAZUrl);
        if (parsedHttpUrl == null) {
            return channels;
        }

        // Appends showId, car=1 and limit=30 to the configured base URL. For show key "42" the
        // query becomes showId=42&car=1&limit=30.
        HttpUrl url = parsedHttpUrl.newBuilder()
                .addQueryParameter("showId", show.channelKey)
                .addQueryParameter("car", "1")
                .addQueryParameter("limit", String.valueOf(MAX_EPISODES_PER_PODCAST_AUTO))
                .build();

        Log.d("AndroidAuto", "loadEpisodesAZ :: url = " + url.url().toString());

        Request request = new Request.Builder()
                .url(url.url())
                .build();

        String response = "";
        Map<String, Object> responseData = null;
        // Network, timeout and JSON errors are caught here. responseData then stays null and the
        // method returns the empty list.
        try {
            Response resp = okHttpClient.newCall(request).execute();
            if (!resp.isSuccessful()) {
                // The unsuccessful response is closed before returning so its connection is
                // released.
                resp.close();
                return channels;
            }

            ResponseBody responseBody = resp.body();
            // string() reads the whole body into memory. A missing body is treated like an empty
            // one.
            response = responseBody != null ? responseBody.string() : StringUtils.EMPTY;
            if (StringUtils.isEmpty(response)) {
                return channels;
            }

            responseData = JSONUtils.JSONToMap(response);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (responseData != null && responseData.containsKey("data")) {
            List<Map<String, Object>> episodes = (List<Map<String, Object>>) responseData.get("data");
            if (episodes == null || episodes.size() <= 0) {
                return channels;
            }
            // idx counts only episodes that were added, and no episode is skipped in this loop, so
            // the cap equals the first 30 entries.
            int idx = 0;
            for (Map<String, Object> episode : episodes) {
                if (idx >= MAX_EPISODES_PER_PODCAST_AUTO) {
                    break;
                }
                // Cover priority is srcSquare, then src, then the show's own cover. An empty value
                // or "false", as text or as a JSON boolean, counts as absent.
                String cover = "";
                if (episode.containsKey("srcSquare") && episode.get("srcSquare") != null) {
                    cover = SubCommandInterface.convertToString(episode.get("srcSquare"));
                    if (StringUtils.isEmpty(cover) || StringUtils.equalsIgnoreCase(cover, "false")) {
                        cover = "";
                    }
                }
                if (StringUtils.isEmpty(cover) && episode.get("src") != null) {
                    cover = SubCommandInterface.convertToString(episode.get("src"));
                    if (StringUtils.isEmpty(cover) || StringUtils.equalsIgnoreCase(cover, "false")) {
                        cover = "";
                    }
                }

                // For example, srcSquare "false" and src "" both end up empty, so the episode
                // takes the show's cover. That cover may itself be null or empty.
                if (StringUtils.isEmpty(cover)) {
                    cover = show.coverUrl;
                }

                ChannelModel episodeModel = new ChannelModel();
                episodeModel.channelId = SubCommandInterface.convertToString(episode.get("id"));
                episodeModel.name = SubCommandInterface.convertToString(episode.get("title"));
                episodeModel.isBrowsable = false;
                // Episodes are leaf nodes: not browsable, and played directly from the "audio"
                // field.
                episodeModel.streamUrl = SubCommandInterface.convertToString(episode.get("audio"));

                // Descriptions may contain HTML. Jsoup keeps only the text; a missing description
                // becomes "".
                episodeModel.shortDesc = episode.get("description") != null ? Jsoup.parse(SubCommandInterface.convertToString(episode.get("description"))).text() : "";
                // The episode's channelKey is the parent show's channelId, not the episode id, so
                // each episode links back to its show.
                episodeModel.channelKey = show.channelId;
                episodeModel.coverUrl = cover;
                episodeModel.streamType = ChannelModel.StreamType.PODCAST;
                episodeModel.fetchIcyMetadata = false;

                channels.add(episodeModel);
                idx++;
            }
        }

        return channels;
    }

    /**
     * Follows the same lazy-config and fetch pattern as getEpisodesForShow but appends only car=1,
     * and it also returns an empty list rather than null on any failure.
     */
    private List<ChannelModel> loadA_Z_Shows(final Context context) {
        List<ChannelModel> channels = new ArrayList<>();

        if (StringUtils.isEmpty(showsAZUrl)) {
            Log.w("AndroidAuto", "loadShows :: showsAZUrl is empty, try loading again!!");
            getShowAndEpisodeUrl(context.getApplicationContext());
        }

        if (StringUtils.isEmpty(showsAZUrl)) {
            Log.e("AndroidAuto", "loadshows :: showsAZUrl is still empty, return empty!!");
            return channels;
        }

        Log.d("AndroidAuto", "loadShows :: ShowsAZ URL = "+showsAZUrl);

        HttpUrl parsedHttpUrl = HttpUrl.parse(showsAZUrl);
        if (parsedHttpUrl == null) {
            return channels;
        }

        HttpUrl requestUrl = parsedHttpUrl.newBuilder()
                .addQueryParameter("car", "1")
                .build();

        Request request = new Request.Builder()
                .url(requestUrl.url())
                .build();

        String response = "";
        Map<String, Object> responseData = null;
        try {
            Response resp = okHttpClient.newCall(request).execute();
            if (!resp.isSuccessful()) {
                Log.e("AndroidAuto", "loadShowsAZ :: Response failed = "+resp.code());
                resp.close();
                return channels;
            }

            ResponseBody responseBody = resp.body();
            response = responseBody != null ? responseBody.string() : StringUtils.EMPTY;
            if (StringUtils.isEmpty(response)) {
                Log.e("AndroidAuto", "loadShowsAZ :: EMPTY Response body!");
                return channels;
            }

            responseData = JSONUtils.JSONToMap(response);
        }
        catch (Exception e) {
            // Only the exception message is logged here; responseData stays null, so the else
            // branch below logs that no data arrived.
            Log.e("AndroidAuto", "Exception :: "+e.getMessage());
            e.printStackTrace();
        }

        if (responseData != null && responseData.containsKey("data")) {
            List<Map<String, Object>> shows = (List<Map<String, Object>>) responseData.get("data");
            if (shows == null || shows.size() <= 0) {
                Log.e("AndroidAuto", "loadShowsAZ :: EMPTY Shows list received, no shows!");
                return channels;
            }

            Log.d("AndroidAuto", "loadShowsAZ :: Shows Received = "+shows.size());

            if (shows.size() > 0) {

		        // Every show becomes a browsable node whose channelId and channelKey are both the
		        // show id. The A-Z episodes tag routes it back to getEpisodesForShow.
		        for (Map<String, Object> show : shows) {
                    ChannelModel channel = new ChannelModel();
                    channel.channelId = SubCommandInterface.convertToString(show.get("id"));
                    channel.channelKey = SubCommandInterface.convertToString(show.get("id"));
                    channel.name = SubCommandInterface.convertToString(show.get("title"));
                    channel.shortDesc = SubCommandInterface.convertToString(show.get("description"));
                    channel.isBrowsable = true;
                    channel.fetchIcyMetadata = false;

                    channel.tag = AUTO_A_Z_EPISODES_CHANNEL;

                    channel.streamType = ChannelModel.StreamType.PODCAST;
                    channel.coverUrl = SubCommandInterface.convertToString(show.get("img"));
                    channel.subChannels = new ArrayList<ChannelModel>();
                    channels.add(channel);
                }
            }

            Log.d("AndroidAuto", "loadShowsAZ :: Return Shows A-Z = "+channels.size());
            return channels;
        }
        else  {
            Log.e("AndroidAuto", "loadShowsAZ :: no 'data' available!");
        }

        return channels;
    }

    /**
     * Returns null when there is no car user or no favorites. The list can still be empty if every
     * favorite is skipped by the rules below.
     */
    private List<ChannelModel> loadBookmarkAudios(final Context context) {
        List<ChannelModel> channels = null;

        File storeDbPath = Utils.getCloudantStoreFile(context);
        LocalDocumentStore userStore = new LocalDocumentStore(Constants.LOCAL_DATA_STORE_NAME, storeDbPath);

        ArrayList<Map<String, String>> sort = new ArrayList<Map<String, String>>();
        HashMap<String, String> sortMap = new HashMap<String, String>();
        sortMap.put("pos", "asc");
        sort.add(sortMap);

        Map<String, Object> userData = userStore.getData("carUser", 0L, 0L, sort);
        if (userData != null && userData.containsKey("data")) {
            List<Map<String, Object>> users = (List<Map<String, Object>>) userData.get("data");
            if (users != null && users.size() > 0) {
                Map<String, Object> user = users.get(0);

                List<Map<String, Object>> favorites = (List<Map<String, Object>>) user.get("favorites");
                if (favorites != null && favorites.size() > 0) {
                    channels = new ArrayList<>();
                    for (Map<String, Object> favorite : favorites) {
                        ChannelModel channel = new ChannelModel();
                        channel.channelId = SubCommandInterface.convertToString(favorite.get("id"));
                        channel.channelKey = SubCommandInterface.convertToString(favorite.get("id"));

                        // A title of "false" or "" counts as absent. The name comes from title,
                        // else showTitle, and a favorite with neither is left out.
                        if (favorite.get("title") != null && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("title")), "false") && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("title")), "")) {
                            channel.name = SubCommandInterface.convertToString(favorite.get("title"));
                        }
                        else if (favorite.get("showTitle") != null && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("showTitle")), "false") && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("showTitle")), "")) {
                            channel.name = SubCommandInterface.convertToString(favorite.get("showTitle"));
                        }
                        else {
                            // channel has no name, bypass!
                            continue;
                        }
                        channel.isBrowsable = false;
                        channel.shortDesc = SubCommandInterface.convertToString(favorite.get("description"));

                        // When img is absent or "false", coverUrl stays unset, so
                        // getIconUriForChannel gives Uri.EMPTY and getBitmapForChannel gives the
                        // placeholder.
                        if (favorite.get("img") != null && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("img")), "false") && !StringUtils.equalsIgnoreCase(SubCommandInterface.convertToString(favorite.get("img")), "")) {
                            channel.coverUrl = SubCommandInterface.convertToString(favorite.get("img"));
                        }
                        channel.streamType = ChannelModel.StreamType.PODCAST;
                        // A favorite is kept only when "audio" is a map; the instanceof test also
                        // rejects null. Its "url" entry becomes the stream URL of this
                        // non-browsable, directly playable entry.
                        if (favorite.containsKey("audio") && favorite.get("audio") instanceof Map) {
                            Map<String, Object> audio = (Map<String, Object>)favorite.get("audio");
                            if (audio == null || audio.isEmpty()) {
                                continue;
                            }
                            channel.streamUrl = SubCommandInterface.convertToString(audio.get("url"));
                        }
                        else {
                            continue;
                        }
                        channel.fetchIcyMetadata = false;

                        // The tag is not among the ids getSubChannels checks against channelId,
                        // and the node is not browsable, so it never has children.
                        channel.tag = AUTO_BOOKMARK_CHANNEL;

                        channel.subChannels = new ArrayList<ChannelModel>();
                        channels.add(channel);
                    }
                }
            }
        }

        return channels;
    }

    /**
     * Builds two fixed nodes, subscribed shows and A-Z, without touching the store or the network.
     * Their ids send them to loadSubscribedShowsChannels and loadA_Z_Shows.
     */
    private List<ChannelModel> loadMediathekChannels(final Context context) {
        List<ChannelModel> channels = new ArrayList<>();

        ChannelModel subscribeChannel = new ChannelModel();
        subscribeChannel.name = "Abonn\u00e9iert Emissiounen";
        subscribeChannel.isBrowsable = true;
        subscribeChannel.fetchIcyMetadata = false;
        subscribeChannel.channelId = AUTO_SUBS_CHANNEL;
        subscribeChannel.channelKey = AUTO_SUBS_CHANNEL;
        subscribeChannel.coverUrl = "home";
        subscribeChannel.subChannels = new ArrayList<ChannelModel>();
        subscribeChannel.subChannelsContentStyle = 1;
        channels.add(subscribeChannel);

        ChannelModel azChannel = new ChannelModel();
        azChannel.name = "A-Z";
        azChannel.isBrowsable = true;
        azChannel.fetchIcyMetadata = false;
        azChannel.channelId = AUTO_A_Z_CHANNEL;
        azChannel.channelKey = AUTO_A_Z_CHANNEL;
        azChannel.coverUrl = "subs";
        azChannel.subChannels = new ArrayList<ChannelModel>();
        channels.add(azChannel);

        return channels;
    }

    /**
     * Live streams come first, read from local "stream" documents sorted by "pos". Then up to two
     * podcast entries, latest news and latest panorama, come from one request to serviceAudioUrl.
     * Each later failure returns what was collected so far, so the live streams still appear when
     * the network is down.
     */
    private List<ChannelModel> loadHomeChannels(final Context context) {

        List<ChannelModel> channels = new ArrayList<>();

        final File storeDbPath = Utils.getCloudantStoreFile(context);
        final SyncDocumentStore streamsDocumentStore = new SyncDocumentStore(Constants.DATA_FILES_STORE_NAME, storeDbPath);
        ArrayList<Map<String, String>> sort = new ArrayList<Map<String, String>>();
        HashMap<String, String> sortMap = new HashMap<String, String>();
        sortMap.put("pos", "asc");
        sort.add(sortMap);

        Map<String, Object> streamsData = streamsDocumentStore.getData("stream", 0L, 0L, sort);
        if (streamsData != null && streamsData.containsKey("data")) {
            List<Map<String, Object>> streams = (List<Map<String, Object>>) streamsData.get("data");
            if (streams != null && streams.size() > 0) {
                for (Map<String, Object> stream : streams) {
                    ChannelModel channel = new ChannelModel();
                    channel.channelId = SubCommandInterface.convertToString(stream.get("id"));
                    channel.name = SubCommandInterface.convertToString(stream.get("name"));
                    channel.isBrowsable = false;
                    // The stream URL comes from "mp3hq" and channelKey from "skey". Streams are
                    // typed LIVE, and getSongInfoURLWithQueryParams builds a song-info URL only
                    // for LIVE streams.
                    channel.streamUrl = SubCommandInterface.convertToString(stream.get("mp3hq"));
                    // some more we can use
                    channel.shortDesc = SubCommandInterface.convertToString(stream.get("short"));
                    channel.channelKey = SubCommandInterface.convertToString(stream.get("skey"));
                    // Covers are tried in the order logo, picplayer, cover, img, imgSq. If all are
                    // empty, only the "stream_live" id gets the fallback URL; other streams keep a
                    // null cover and show the placeholder bitmap.
                    if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(stream.get("logo")))) {
                        // what we use in the car - maybe different as in phone!
                        channel.coverUrl = SubCommandInterface.convertToString(stream.get("logo"));
                    }
                    else if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(stream.get("picplayer")))) {
                        // what we use in the car - maybe different as in phone!
                        channel.coverUrl = SubCommandInterface.convertToString(stream.get("picplayer"));
                    }
                    else if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(stream.get("cover")))) {
                        channel.coverUrl = SubCommandInterface.convertToString(stream.get("cover"));
                    }
                    else if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(stream.get("img")))) {
                        channel.coverUrl = SubCommandInterface.convertToString(stream.get("img"));
                    }
                    else if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(stream.get("imgSq")))) {
                        channel.coverUrl = SubCommandInterface.convertToString(stream.get("imgSq"));
                    }
                    else if (StringUtils.equalsIgnoreCase("stream_live", channel.channelId)){
                        channel.coverUrl = STREAM_FALLBACK_COVER;
                    }

                    channel.fetchIcyMetadata = false;
                    channel.streamType = ChannelModel.StreamType.LIVE;

                    channels.add(channel);
                }
            }
        }

        // This is the same lazy config reload as in the other loaders. If the URL is still empty,
        // the list returned holds only the live streams.
        if (StringUtils.isEmpty(serviceAudioUrl)) {
            Log.w("AndroidAuto", "loadHome :: serviceAudioUrl is empty, try loading again!!");
            getShowAndEpisodeUrl(context.getApplicationContext());
        }

        if (StringUtils.isEmpty(serviceAudioUrl)) {
            Log.e("AndroidAuto", "loadHome :: serviceAudioUrl is still empty, return empty!!");
            return channels;
        }

        Log.d("AndroidAuto", "loadHome :: ServiceAudio URL = "+serviceAudioUrl);

        HttpUrl parsedHttpUrl = HttpUrl.parse(serviceAudioUrl);
        if (parsedHttpUrl == null) {
            return channels;
        }

        Request request = new Request.Builder()
                .url(parsedHttpUrl.url())
                .build();

        String response = "";
        Map<String, Object> responseData = null;
        try {
            Response resp = okHttpClient.newCall(request).execute();
            if (!resp.isSuccessful()) {
                Log.e("AndroidAuto", "loadHome :: Response failed = "+resp.code());
                resp.close();
                return channels;
            }

            ResponseBody responseBody = resp.body();
            response = responseBody != null ? responseBody.string() : StringUtils.EMPTY;
            if (StringUtils.isEmpty(response)) {
                Log.e("AndroidAuto", "loadHome :: EMPTY Response body!");
                return channels;
            }

            responseData = JSONUtils.JSONToMap(response);
        }
        catch (Exception e) {
            Log.e("AndroidAuto", "Exception :: "+e.getMessage());
            e.printStackTrace();
        }

        // This check only logs. The null test on lastNews below is the one that returns.
        if (responseData == null || !responseData.containsKey("lastNews")) {
            Log.e("AndroidAuto", "loadHome :: no 'lastNews' available!");
        }

        Map<String, Object> lastNews = responseData != null ? (Map<String, Object>) responseData.get("lastNews") : null;
        if (lastNews == null || lastNews.size() <= 0) {
            Log.e("AndroidAuto", "loadHome :: EMPTY Shows list received, no shows!");
            return channels;
        }

        Log.d("AndroidAuto", "loadHome :: Shows Received = "+lastNews.size());

        ChannelModel newsChannel = new ChannelModel();
        newsChannel.channelId = SubCommandInterface.convertToString(lastNews.get("id"));
        newsChannel.channelKey = SubCommandInterface.convertToString(lastNews.get("id"));
        String postfix = "";
        // ts is read in seconds and multiplied by 1000 for milliseconds. If it falls on today's
        // date the suffix is " - HH:mm haut", on yesterday's " - HH:mm gëschter", and otherwise
        // the time followed by the full day, month and year. Any conversion error leaves the
        // suffix "".
        if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(lastNews.get("ts")))) {
            try {
                long ts = SubCommandInterface.convertToLong(lastNews.get("ts"));
                TimeZone tz = TimeZone.getDefault();
                Calendar now = Calendar.getInstance(tz);
                // isSameDay compares only YEAR and DAY_OF_YEAR, so only the date part of now and
                // yesterday matters. Calendar.add rolls across years, so on 1 January the
                // yesterday value is 31 December of the previous year.
                resetTimeToMidnight(now);

                Calendar yesterday = (Calendar) now.clone();
                yesterday.add(Calendar.DAY_OF_YEAR, -1);

                Calendar cal = Calendar.getInstance(tz);
                cal.setTimeInMillis(ts * 1000L);

                String day = "";
                if (isSameDay(cal, now)) {
                    day = "haut";
                } else if (isSameDay(cal, yesterday)) {
                    day = "gëschter";
                }

                // SimpleDateFormat uses the default time zone, the same zone used for the day
                // comparison above, so the printed time and the today/yesterday label agree.
                Date d = new Date(ts * 1000L);
                if (StringUtils.isNotEmpty(day)) {
                    postfix = " - " + new SimpleDateFormat("HH:mm").format(d) + " " + day;
                } else {
                    postfix = " - " + new SimpleDateFormat("HH:mm dd.MM.yyyy").format(d);
                }
            }
            catch (Exception e) {
                Log.e(TAG, e.getMessage());
                postfix = "";
            }
        }
        String title = "";
        // An empty title falls back to "show_title", and the date suffix is appended either way.
        if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(lastNews.get("title")))) {
            title = SubCommandInterface.convertToString(lastNews.get("title")) + postfix;
        } else {
            title = SubCommandInterface.convertToString(lastNews.get("show_title"))  + postfix;
        }
        newsChannel.name = title;
        newsChannel.shortDesc = SubCommandInterface.convertToString(lastNews.get("description"));
        // The news item is a playable leaf; its home tag is not one of the ids getSubChannels
        // routes on.
        newsChannel.isBrowsable = false;
        newsChannel.fetchIcyMetadata = false;

        newsChannel.tag = AUTO_HOME_CHANNEL;

        newsChannel.streamType = ChannelModel.StreamType.PODCAST;
        newsChannel.streamUrl = SubCommandInterface.convertToString(lastNews.get("audio"));
        newsChannel.coverUrl = SubCommandInterface.convertToString(lastNews.get("cover"));
        newsChannel.subChannels = new ArrayList<ChannelModel>();

        channels.add(newsChannel);


        // responseData is known to be non-null here, because lastNews was read from it and passed
        // the null check.
        if (!responseData.containsKey("lastPanorama")) {
            Log.e("AndroidAuto", "loadHome :: no 'lastPanorama' available!");
        }

        // A missing or empty panorama returns the streams plus the news item. Otherwise panorama
        // gets the same title and suffix treatment as news.
        Map<String, Object> panoramaLast = (Map<String, Object>) responseData.get("lastPanorama");
        if (panoramaLast == null || panoramaLast.size() <= 0) {
            Log.e("AndroidAuto", "loadHome :: EMPTY Shows list received, no shows!");
            return channels;
        }

        Log.d("AndroidAuto", "loadHome :: Shows Received = "+panoramaLast.size());

        ChannelModel panoramaChannel = new ChannelModel();
        panoramaChannel.channelId = SubCommandInterface.convertToString(panoramaLast.get("id"));
        panoramaChannel.channelKey = SubCommandInterface.convertToString(panoramaLast.get("id"));
        String panoramaPostfix = "";
        if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(panoramaLast.get("ts")))) {
            try {
                long ts = SubCommandInterface.convertToLong(panoramaLast.get("ts"));
                TimeZone tz = TimeZone.getDefault();
                Calendar now = Calendar.getInstance(tz);
                resetTimeToMidnight(now);

                Calendar yesterday = (Calendar) now.clone();
                yesterday.add(Calendar.DAY_OF_YEAR, -1);

                Calendar cal = Calendar.getInstance(tz);
                cal.setTimeInMillis(ts * 1000L);

                String day = "";
                if (isSameDay(cal, now)) {
                    day = "haut";
                } else if (isSameDay(cal, yesterday)) {
                    day = "gëschter";
                }

                Date d = new Date(ts * 1000L);
                if (StringUtils.isNotEmpty(day)) {
                    panoramaPostfix = " - " + new SimpleDateFormat("HH:mm").format(d) + " " + day;
                } else {
                    panoramaPostfix = " - " + new SimpleDateFormat("HH:mm dd.MM.yyyy").format(d);
                }
            }
            catch (Exception e) {
                Log.e(TAG, e.getMessage());
                panoramaPostfix = "";
            }
        }
        String panoramaTitle = "";
        if (StringUtils.isNotEmpty(SubCommandInterface.convertToString(panoramaLast.get("title")))) {
            panoramaTitle = SubCommandInterface.convertToString(panoramaLast.get("title")) + panoramaPostfix;
        } else {
            panoramaTitle = SubCommandInterface.convertToString(panoramaLast.get("show_title"))  + panoramaPostfix;
        }
        panoramaChannel.name = panoramaTitle;
        panoramaChannel.shortDesc = SubCommandInterface.convertToString(panoramaLast.get("description"));
        panoramaChannel.fetchIcyMetadata = false;

        panoramaChannel.tag = AUTO_HOME_CHANNEL;

        panoramaChannel.streamType = ChannelModel.StreamType.PODCAST;
        panoramaChannel.streamUrl = SubCommandInterface.convertToString(panoramaLast.get("audio"));
        panoramaChannel.coverUrl = SubCommandInterface.convertToString(panoramaLast.get("cover"));
        panoramaChannel.subChannels = new ArrayList<ChannelModel>();

        channels.add(panoramaChannel);

        Log.d("AndroidAuto", "loadShowsAZ :: Return Shows A-Z = "+channels.size());

        return channels;
    }

    /**
     * Clears the time fields to midnight; the date fields are left as they were.
     */
    private void resetTimeToMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Two calendars count as the same day when they share year and day-of-year, whatever their
     * time of day.
     */
    private boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean needCustomSerializationForChannels() {
        return false;
    }

    @Override
    public boolean interceptStreamMetadataResponse() {
        return true;
    }

    /**
     * A streamType parameter that is present but not LIVE returns null. So does one that does not
     * parse, because streamType then stays null. A missing parameter is allowed through.
     */
    @Override
    public String getSongInfoURLWithQueryParams(final Context context, Map<String, String> queryParams) {
        String sInfoStreamType = queryParams.get("streamType");
        if (StringUtils.isNotEmpty(sInfoStreamType)) {
            ChannelModel.StreamType streamType = null;
            try {
                streamType = ChannelModel.StreamType.valueOf(sInfoStreamType);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            if (streamType != ChannelModel.StreamType.LIVE) {
                return null;
            }
        }

        // The config is reloaded only while songInfoUrl is null. After a missing config sets it to
        // "", the string resource is used instead.
        if (songInfoUrl == null) {
            getShowAndEpisodeUrl(context);
        }

        String infoUrl = StringUtils.isNotEmpty(songInfoUrl) ? songInfoUrl : getString(R.string.song_info_url);
        if (StringUtils.isEmpty(infoUrl)) {
            return null;
        }

        String channelKey = queryParams.get("channelKey");
        if (StringUtils.isEmpty(channelKey)) {
            return null;
        }

        HttpUrl parsedHttpUrl = HttpUrl.parse(infoUrl);
        // Appends the channel key as "k"; for key "abc" the result is the song-info base URL with
        // ?k=abc added.
        HttpUrl url = parsedHttpUrl.newBuilder()
                .addQueryParameter("k", channelKey)
                .build();

        return url.toString();
    }

    @Override
    protected UIHelper getUiHelperInternal() {
        return null;
    }

    /**
     * Only covers starting with "http" become icon URIs. Resource names such as "home" get
     * Uri.EMPTY and are drawn through getBitmapForChannel.
     */
    @Override
    public Uri getIconUriForChannel(Context context, ChannelModel channel) {
        if (channel == null) {
            return Uri.EMPTY;
        }

        if (StringUtils.isNotEmpty(channel.coverUrl) && channel.coverUrl.startsWith("http")) {
            // URL icons are handed over as Uri
            return Uri.parse(channel.coverUrl);
        }

        // no icon Uri possible for Bitmaps
        return Uri.EMPTY;
    }

    @Override
    public Bitmap getBitmapForChannel(Context context, ChannelModel channel) {
        synchronized (this) {
            // A non-http cover is looked up as a drawable in this package. An unknown name yields
            // null rather than the placeholder, while empty and http covers fall through to the
            // placeholder.
            if (StringUtils.isNotEmpty(channel.coverUrl) && !channel.coverUrl.startsWith("http")) {
                int resId = getResources().getIdentifier(channel.coverUrl, "drawable", getPackageName());
                if (resId > 0) {
                    return BitmapFactory.decodeResource(context.getResources(), resId);
                } else {
                    return null;
                }
            }
        }

        // use placeholder by default
        return BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_rectangle);
    }

    @Override
    public Map<String, String> customMetadata(String response, ChannelModel channel) {
        // Returns null for an empty or unparsable response, so the caller gets no custom metadata
        // in those cases.
        if (StringUtils.isEmpty(response)) {
            return null;
        }


        JSONObject responseJSON = null;
        try {
            responseJSON = new JSONObject(response);
        }
        catch (JSONException je) {
            Log.e("AndroidAuto", je.getMessage());
        }

        if (responseJSON == null) {
            return null;
        }

        // ts and duration are in seconds. Metadata counts as valid when either is missing or
        // non-positive, or while now minus 2 is still below ts plus duration. For example, with ts
        // 1000 and duration 180 it is valid until now reaches 1182.
        int timestamp = responseJSON.optInt("ts", 0);
        int duration = responseJSON.optInt("duration", 0);
        int currentTimestamp = Utils.getUnixTimestamp() - 2; // subtract 2 seconds

        HashMap<String, String> customMetadata = new HashMap<>();

        // check if current metadata already vanished!!
        if (timestamp <= 0 || duration <= 0 || currentTimestamp < (timestamp + duration)) {
            Log.w("AndroidAuto", "current metadata is valid");
            // put fetched stream title at last
            customMetadata.put("title", responseJSON.optString("title",""));
            customMetadata.put("artist", responseJSON.optString("artist",""));
            customMetadata.put("cover", responseJSON.optString("cover",""));
        }
        else {
            // Expired metadata is replaced with the channel's own name, the label "Live" and the
            // channel cover.
            Log.w("AndroidAuto", "current metadata expired - show default data");
            // metadata is out of date - overwrite it with defaults
            customMetadata.put("title", channel.name);
            customMetadata.put("artist", "Live");
            customMetadata.put("cover", channel.coverUrl);
        }

        return customMetadata;
    }

    /**
     * The channel comes from the "channelObj" extra. LIVE is reported as "Stream Start", PODCAST
     * as "Podcast Start", and any other type as " Start".
     */
    @Override
    public void onPlayerStartEvent(String channelId, Bundle extras) {
        ChannelModel channel = (ChannelModel) extras.getSerializable("channelObj");
        if (channel != null) {

            String sEventAction = channel.streamType == ChannelModel.StreamType.LIVE ?
                    "Stream" :
                    channel.streamType == ChannelModel.StreamType.PODCAST ?
                            "Podcast" : "";
            getMatomoTracker().onStreamStartCar(channel.name, sEventAction.concat(" Start"));
        }
    }

    /**
     * Stop, pause and end all report the same stop event, so a pause is tracked like a stop.
     */
    @Override
    public void onPlayerStopEvent(String channelId, Bundle extras) {
        matomoPlayerStopEvent(channelId, extras);
    }

    @Override
    public void onPlayerPauseEvent(String channelId, Bundle extras) {
        matomoPlayerStopEvent(channelId, extras);
    }

    @Override
    public void onPlayerEndedEvent(String channelId, Bundle extras) {
        matomoPlayerStopEvent(channelId, extras);
    }

    /**
     * Builds the action label the same way as onPlayerStartEvent but with " Stop", and does
     * nothing when the extra holds no channel.
     */
    private void matomoPlayerStopEvent(String channelId, Bundle extras) {
        ChannelModel channel = (ChannelModel) extras.getSerializable("channelObj");
        if (channel != null) {

            String sEventAction = channel.streamType == ChannelModel.StreamType.LIVE ?
                    "Stream" :
                    channel.streamType == ChannelModel.StreamType.PODCAST ?
                            "Podcast" : "";

            getMatomoTracker().onStreamStopCar(channel.name, sEventAction.concat(" Stop"));
        }
    }

    /**
     * No stream-list URL or response parsing is provided here; channel lists come from
     * getStreamChannels and getSubChannels.
     */
    @Override
    public String getUrlForStreamChannels(Context context) {
        return null;
    }

    @Override
    public List<ChannelModel> getChannelsFromResponse(String response) {
        return null;
    }
}
