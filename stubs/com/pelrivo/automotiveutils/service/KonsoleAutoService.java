// Stand-in for the maker's Android Auto media service, which is not served and is not rebuilt
// here: it keeps the config it is given and takes media buttons, so that MediaButtonReceiver has a
// service to hand them to.
package com.pelrivo.automotiveutils.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.pelrivo.automotiveutils.interfaces.PlayerAnalyticsListener;

public class KonsoleAutoService extends Service {
    private static final String TAG = "KonsoleAutoService";

    private static KonsoleAutoConfig config;

    public static void setConfig(KonsoleAutoConfig config) {
        Log.i(TAG, "setConfig: " + config.retryCount + " retries, " + config.retryDelay + " ms");
        KonsoleAutoService.config = config;
    }

    public static KonsoleAutoConfig getConfig() {
        return config;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: " + intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class KonsoleAutoConfig {
        public final int retryCount;
        public final long retryDelay;
        public final boolean retryWhenNetworkRestored;
        public final PlayerAnalyticsListener playerAnalyticsListener;

        private KonsoleAutoConfig(Builder builder) {
            retryCount = builder.retryCount;
            retryDelay = builder.retryDelay;
            retryWhenNetworkRestored = builder.retryWhenNetworkRestored;
            playerAnalyticsListener = builder.playerAnalyticsListener;
        }

        public static class Builder {
            private int retryCount;
            private long retryDelay;
            private boolean retryWhenNetworkRestored;
            private PlayerAnalyticsListener playerAnalyticsListener;

            public Builder setRetryCount(int retryCount) {
                this.retryCount = retryCount;
                return this;
            }

            public Builder setRetryDelay(long retryDelay) {
                this.retryDelay = retryDelay;
                return this;
            }

            public Builder setRetryWhenNetworkRestored(boolean retryWhenNetworkRestored) {
                this.retryWhenNetworkRestored = retryWhenNetworkRestored;
                return this;
            }

            public Builder setPlayerAnalyticsListener(PlayerAnalyticsListener playerAnalyticsListener) {
                this.playerAnalyticsListener = playerAnalyticsListener;
                return this;
            }

            public KonsoleAutoConfig build() {
                return new KonsoleAutoConfig(this);
            }
        }
    }
}
