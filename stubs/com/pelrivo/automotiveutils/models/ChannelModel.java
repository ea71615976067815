// Stand-in for the maker's Android Auto library, which is not served: one entry of the browse
// tree. Serializable, since it travels in a Bundle as "channelObj".
package com.pelrivo.automotiveutils.models;

import java.io.Serializable;
import java.util.List;

public class ChannelModel implements Serializable {
    public enum StreamType {
        LIVE,
        PODCAST
    }

    public String channelId;
    public String channelKey;
    public String name;
    public String shortDesc;
    public String coverUrl;
    public String streamUrl;
    public StreamType streamType;
    public boolean isBrowsable;
    public boolean fetchIcyMetadata;
    public Object tag;
    public List<ChannelModel> subChannels;
    public int subChannelsContentStyle;
}
