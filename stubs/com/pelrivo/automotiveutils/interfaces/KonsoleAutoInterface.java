// Stand-in for the maker's Android Auto library, which is not served: the contract through which
// its media service asks the app for the browse tree, song info, artwork and live metadata.
package com.pelrivo.automotiveutils.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pelrivo.automotiveutils.models.ChannelModel;

import java.util.List;
import java.util.Map;

public interface KonsoleAutoInterface {
    List<ChannelModel> getStreamChannels(Context context);

    List<ChannelModel> getSubChannels(Context context, ChannelModel channelModel);

    boolean needCustomSerializationForChannels();

    boolean interceptStreamMetadataResponse();

    String getSongInfoURLWithQueryParams(Context context, Map<String, String> queryParams);

    Uri getIconUriForChannel(Context context, ChannelModel channel);

    Bitmap getBitmapForChannel(Context context, ChannelModel channel);

    Map<String, String> customMetadata(String response, ChannelModel channel);

    String getUrlForStreamChannels(Context context);

    List<ChannelModel> getChannelsFromResponse(String response);
}
