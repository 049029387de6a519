// Stand-in for the Audience Network ad SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {

    default LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Answers the listener's onError, posted on the main looper. */
    default void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Unlike the real SDK, which can load an ad, this always fails.
                config.listener.onError(Ad.this, new AdError());
            }
        });
    }

    class LoadAdConfig {
        AdListener listener;
    }

    class LoadConfigBuilder extends LoadAdConfig {
        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
