// Stand-in for the maker's Android Auto library, which is not served: the listener its media
// service tells of car playback; the extras hold the channel as "channelObj".
package com.pelrivo.automotiveutils.interfaces;

import android.os.Bundle;

public interface PlayerAnalyticsListener {
    void onPlayerStartEvent(String channelId, Bundle extras);

    void onPlayerStopEvent(String channelId, Bundle extras);

    void onPlayerPauseEvent(String channelId, Bundle extras);

    void onPlayerEndedEvent(String channelId, Bundle extras);
}
