/*
 * Loads native, banner and native-banner ads, each with a Placement listener that puts the
 * rendered view into the given container only when onAdLoaded fires; nothing in the container
 * changes on an error. FBInterstitial works differently: it shows a non-cancelable loading dialog
 * while a network is active, shows the interstitial once it loads, and starts the caller's intent
 * when the ad is dismissed or fails.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Loads the screens' ads with the ad SDK; each goes into its container once it has loaded.
 */
public class MyAdsManager {

    /**
     * Watch the argument order: here and in Load_FB_Native_Banner the id comes before the
     * container, but Load_FB_Banner takes it after.
     */
    public static void Load_Native(Context context, String id, LinearLayout container) {
        NativeAd nativeAd = new NativeAd(context, id);
        // The listener travels in the load config; on success, NativeAdView.render builds a view
        // from the SDK's own native template.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new Placement(container) {
            @Override
            public void onAdLoaded(Ad ad) {
                show(NativeAdView.render(context, nativeAd));
            }
        }).build());
    }

    public static void Load_FB_Banner(Context context, LinearLayout container, String id) {
        // A banner with a fixed height of 50dp.
        AdView adView = new AdView(context, id, AdSize.BANNER_HEIGHT_50);
        // The AdView itself is the view placed, and it goes into the container only after it has
        // loaded.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new Placement(container) {
            @Override
            public void onAdLoaded(Ad ad) {
                show(adView);
            }
        }).build());
    }

    public static void Load_FB_Native_Banner(Context context, String id, LinearLayout container) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, id);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new Placement(container) {
            @Override
            public void onAdLoaded(Ad ad) {
                // HEIGHT_100 selects the 100dp native-banner template.
                show(NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
            }
        }).build());
    }

    /** LoginActivity.FBInterstitial, except that the calling screen stays. */
    public static void FBInterstitial(Context context, Intent intent, String id) {
        CustomDialogClass customDialogClass = new CustomDialogClass(context);
        // A transparent window background leaves only the layout's own content over the screen.
        customDialogClass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so Back does not close it; it closes only in onAdLoaded
        // or next().
        customDialogClass.setCancelable(false);
        // The dialog shows only when there is an active network, but the ad load runs either way.
        // If it fails, next() calls dismiss, which does nothing to a dialog that was never shown,
        // and then starts the intent.
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            customDialogClass.show();
        }
        InterstitialAd interstitialAd = new InterstitialAd(context, id);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Both dismissal and error lead to next(), so the caller's intent starts whichever
                // way the ad ends.
                next();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                next();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown before the dialog is dismissed, so the screen stays covered
                // throughout; the intent waits for onInterstitialDismissed.
                interstitialAd.show();
                customDialogClass.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            private void next() {
                customDialogClass.dismiss();
                // The intent starts exactly as given, with no flags added, on the caller's
                // context.
                context.startActivity(intent);
            }
        }).build());
    }

    /** Puts a loaded ad into its container; a failed load leaves the container empty. */
    private abstract static class Placement implements NativeAdListener {
        private final LinearLayout container;

        Placement(LinearLayout container) {
            this.container = container;
        }

        void show(View ad) {
            // Clearing the container first means a later load replaces an earlier ad instead of
            // adding a second one.
            container.removeAllViews();
            container.addView(ad);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        /**
         * Errors are ignored, so the container keeps whatever it already held.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
