/*
 * Creates interstitial ad objects from the host's config slots, chooses which ready ad to show,
 * retries failed loads with a growing delay, and passes ad lifecycle and revenue events back to
 * the host. The constructor counts prioritized configs to choose between two show strategies. It
 * then creates the ads either at once or, after a main-thread delay, on DoodleAds.executor, so ads
 * stays null until creation runs. showAd either rotates through prioritized slots using
 * showCounter or sorts the array and shows the first available ad, and a failed show triggers
 * reloadAds. scheduleDeferred and showWhenLoaded form a one-shot window in which a later call can
 * still show an ad.
 */
package adplacement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;

import java.util.Arrays;

public class InterstitialManager {

    /**
     * Slot array indexed like the host's configs; a slot stays null for a null config or an
     * unsupported type, and the whole array is null until createAds runs.
     */
    public CallbackBannerAd[] ads;
    public int adCount;
    public BannerHost host;
    /**
     * Bound to the main looper, so the delayed creation trigger and the backoff reload are posted
     * to the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static and shared by every manager; when false, onAdLoadFailed only reports to the host and
     * schedules no retry.
     */
    public static boolean autoReload = true;
    public long lastShowTime = 0;

    /**
     * showAd rejects a call made less than this many milliseconds after the last successful show.
     */
    public static long minShowInterval = 200;//milli second

    public InterstitialManager(final BannerHost host, AdsListener listener) {
        this.host = host;
        this.adCount = 0;
        AdConfig[] configs = host.getBannerConfigs();
        try {
            // adCount stays 0 for null or empty configs, which turns the rest of construction into
            // a no-op.
            if (configs != null && configs.length > 0) {
                this.adCount = configs.length;
            }
            // A slot counts as prioritized when its priority is zero or more; e.g. priorities [0,
            // 1, -1] give flagCount 2 and turn flagMode on, while all-negative priorities leave
            // flagMode off so showAd takes the sorted path.
            int enabledCount = 0;
            for (int i = 0; i < adCount; ++i) {
                // This runs before createAds, so enabled slots are counted from the configs.
                if (configs != null && configs[i] != null && configs[i].priority >= 0) {
                    ++enabledCount;
                }
            }
            flagCount = enabledCount;
            flagMode = flagCount > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (adCount>0 && host.getActivity() != null) {
                // With delayed creation the runnable waits adsCreationDelay on the main thread and
                // then hands createAds to the executor, so the ads are built off the UI thread;
                // until then showAd and hasAdsReady see a null array and return false.
                if (DoodleAds.delayAdsCreation) {
                    final AdConfig[] finalConfigs = configs;
                    final Runnable createAdLaterCall = new Runnable() {
                        private void createAdsLater(AdConfig[] configs) {
                            createAds(configs);
                        }
                        @Override
                        public void run() {
                            DoodleAds.executor.execute(() -> createAdsLater(finalConfigs));
                        }
                    };
                    handler.postDelayed(createAdLaterCall, DoodleAds.adsCreationDelay);
                } else {
                    createAds(configs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager, no active network or any
     * exception, so callers treat every uncertain case as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if(context == null)
            return false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (connectivityManager.getActiveNetworkInfo() != null) {
                    return connectivityManager.getActiveNetworkInfo().isAvailable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Seconds before the backoff reload; each all-failed round in onAdLoadFailed doubles it, 5 to
     * 10, 20, 40, then capped at 60, or sets it to 240 when offline.
     */
    public int reloadDelay = 5;

    /* Defer show on ad loaded */
    public long deferUntil = 0;
    /**
     * When true before the deadline, the next showWhenLoaded call drops the pending show instead
     * of performing it; scheduleDeferred and clearDeferred reset it.
     */
    public boolean deferCancelled = false;

    /**
     * Consumes a pending deferral: a zero deadline means nothing is pending, and every later path
     * ends in clearDeferred, so at most one show comes from each window. Here showPlace is an
     * index into ads, not the placement string of showWithPlace. Example: scheduleDeferred(3000)
     * at time T followed by a call at T+3500 only logs a timeout.
     */
    public void showWhenLoaded(int showPlace) {
        if (deferUntil == 0) return;
        if (System.currentTimeMillis() > deferUntil) {
            clearDeferred();
            DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager",
                    "show_interstitial_on_loaded timeout" + showPlace);
            return;
        }
        if (deferCancelled) {
            clearDeferred();
            DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager",
                    "show_interstitial_on_loaded canceled" + showPlace);
            return;
        }
        if (showPlace >= 0 && showPlace < ads.length && ads[showPlace] != null) {
            ads[showPlace].show2();
        }
        clearDeferred();
        DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager",
                "show_interstitial_on_loaded deferred" + showPlace);
    }

    public void clearDeferred() {
        deferUntil = 0;
        deferCancelled = false;
    }

    /**
     * Maps each config's type to a class name created through DoodleAds.createInstance; MAX needs
     * sdkVersion 16 or later and both Facebook types need 14 or later, otherwise the slot is left
     * null. An unknown type throws, and the outer catch ends the loop, so earlier slots keep their
     * ads while later ones stay null.
     */
    public final void createAds(AdConfig[] configs) {
        try {
            if (adCount <= 0) return;
            ads = new CallbackBannerAd[adCount];
            for (int i = 0; i < adCount; ++i) {
                if(configs[i]==null)
                    continue;
                Object o = null;
                if(configs[i].type == AdsType.Admob) {
                    o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialAdmob");
                } else if(configs[i].type == AdsType.MAX) {
                    if (DoodleAds.sdkVersion >= 16) {
                        o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialMax");
                    }
                } else if(configs[i].type == AdsType.Facebook) {
                    if (DoodleAds.sdkVersion >= 14) {
                        o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialFacebook");
                    }
                } else if (configs[i].type == AdsType.FacebookBidder) {
                    if (DoodleAds.sdkVersion >= 14) {
                        o = DoodleAds.createInstance("com.doodlemobile.helper.bidding.InterstitialFacebookBiddingAds");
                    }
                } else if(configs[i].type == AdsType.UnityAds) {
                    o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialUnityAds");
                } else if(configs[i].type == AdsType.Vungle) {
                    o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialVungle");
                } else if(configs[i].type == AdsType.IronSource) {
                    o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialIronSource");
                } else if(configs[i].type == AdsType.AppLovin){
                    o = DoodleAds.createInstance("com.doodlemobile.helper.InterstitialApplovin");
                } else {
                    throw new RuntimeException("no interstitial ads type class found: " + configs[i].type);
                }
                if (o != null) {
                    ads[i] = (CallbackBannerAd) o;
                    ads[i].init(configs[i], i, host, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches each created ad from its host and empties its slot; the array keeps its length, so
     * createAds must run again before anything can be shown.
     */
    public void destroyAds() {
        for (int i = 0; i < adCount; i++) {
            if (ads[i] != null) {
                ads[i].clearHost();
                ads[i] = null;
            }
        }
    }

    /**
     * True as soon as any non-null slot reports isAvailable, logging the first such index; false
     * while ads is null.
     */
    public boolean hasAdsReady() {
        if (ads == null) return false;
        for (int i = 0; i < adCount; i++) {
            if (ads[i] == null) continue;
            if(ads[i].isAvailable()) {
                DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", "hasAdsReady " + i);
                return true;
            }
        }
        return false;
    }

    /**
     * Loads every created ad whose position is at most totalCount; showAd passes adCount and the
     * backoff passes 6. The outer catch also stops an Error thrown during loading, not only an
     * Exception, from reaching the caller.
     */
    public void reloadAds(int totalCount) {
        try {
            try {
                for (int i = 0; i < adCount; i++) {
                    if (ads[i] != null && ads[i].position <= totalCount) {
                        ads[i].load();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Every failure is reported to the host, but a retry is scheduled only when every non-null
     * slot reports state 3; the first slot in any other state ends the method.
     */
    public void onAdLoadFailed(AdsType type, int errorCode, int position){
        if (host != null) {
            host.onBannerFailed(type, errorCode);
        }
        if (!autoReload) return;
        for (int idx = 0; idx < adCount; idx++) {
            if (ads[idx] == null) continue;
            if (ads[idx].getState() != 3) return;
        }
        reloadDelay *= 2;
        if (reloadDelay > 60) reloadDelay = 60;
        // Being offline overrides the doubled value, so the next round waits 240 seconds; a later
        // failure while online doubles that and is capped back to 60.
        if (!isNetworkAvailable(host.getContext())) {
            reloadDelay = 4 * 60;
        }
        DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", "all ads load failed, reload all ads in " + reloadDelay + " seconds");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadAds(6);
            }
        }, reloadDelay * 1000);
    }

    public void notifyAdClosed() {
        try {
            if (host != null) {
                host.refreshAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAdShown() {
        try {
            if (host != null) {
                host.startRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last argument of trackRevenue is always an empty string here.
     */
    public void notifyAdImpression(AdsType type, float value, String currencyCode, String ad_network, String ad_unit_id) {
        try {
            if (host != null) {
                host.trackRevenue(type, value, currencyCode, ad_network, ad_unit_id, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAdRequested(AdsType type) {
        try {
            if (host != null) {
                host.onAdRequested(type);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAdDismissed(AdsType type) {
        try {
            if (host != null) {
                host.onAdDismissed(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with an empty revenueType.
     */
    public void notifyAdRevenue(AdsType type, float revenue, String currencyCode, String ad_network, String ad_unit_id) {
        reportAdRevenue(type, revenue, currencyCode, ad_network, ad_unit_id, "");
    }

    public void reportAdRevenue(AdsType type, float revenue, String currencyCode, String ad_network, String ad_unit_id, String revenueType) {
        try {
            if (host != null) {
                host.trackRequest(type, revenue, currencyCode, ad_network, ad_unit_id, revenueType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any slot that finishes loading makes the host resume its ads; the index is only logged.
     */
    public void onAdLoaded(int idx){
        DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", " onInterstitialAdLoaded " + idx);
        try {
            if (host != null) {
                host.resumeAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAdFailed(AdsType adsType){
        try {
            if (host != null) {
                host.onBannerLoaded(adsType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it reflects the latest showAd call across all managers; it is cleared once a call
     * passes the interval check and set only on a successful show.
     */
    public static boolean lastShowSucceeded = false;

    /**
     * Opens a window of delayMillis from now in which showWhenLoaded will still show; a second
     * call replaces the earlier deadline.
     */
    public final void scheduleDeferred(long delayMillis) {
        deferUntil = System.currentTimeMillis() + delayMillis;
        deferCancelled = false;
    }

    /**
     * A null or empty place falls back to showAd; otherwise the first created ad that accepts the
     * place and is available is shown and the search stops, without the interval throttle or
     * showCounter update that showAd applies.
     */
    public void showWithPlace(String showPlace) {
        DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", "show interstitial with showPlace:" + showPlace);
        if (showPlace == null || showPlace.equals("")) {
            showAd();
        } else {
            for (int i = 0; i < adCount; i++) {
                if (ads[i] != null && ads[i].allowsPlacement(showPlace) && ads[i].isAvailable()) {
                    ads[i].show2();
                    DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", "show interstitial success showPlace:" + showPlace);
                    return;
                }
            }
            DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", "show interstitial failed showPlace:" + showPlace);
        }
    }

    /**
     * Counts shows by prioritized slots; showAd uses showCounter % flagCount to decide whose turn
     * it is.
     */
    public int showCounter = 0;
    public boolean flagMode = false;
    /**
     * The initial 2 and false are replaced in the constructor by the prioritized-config count,
     * unless the config scan throws.
     */
    public int flagCount = 2;

    public boolean showAd() {
        long currentTime = System.currentTimeMillis();
        // The throttle applies only when lastShowTime is earlier than now; e.g. a show at 1000 ms
        // and a call at 1150 ms give 150 < 200, so the call is rejected, while a clock that moved
        // backwards skips the check.
        if (lastShowTime < currentTime && currentTime - lastShowTime < minShowInterval) {
            DoodleAds.logWarning(DoodleAds.logEnabled, "InterstitialManager"," show interstitial is called! but too short time interval<" + minShowInterval);
            return false;
        }
        DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager"," show interstitial is called! totalCount=" + adCount);

        boolean result = false;

        lastShowSucceeded = false;
        if (ads == null) return false;
        if (flagMode) {
            // Slots are scanned in index order, and a negative-priority slot skips the turn check,
            // so an available one wins over any later slot. With flagCount 2 and showCounter 3,
            // only priority 1 is eligible among prioritized slots; a flagCount below 2 turns the
            // rotation off.
            for (int i = 0; i < adCount; ++i) {
                if (ads == null || ads[i] == null || ads[i].config == null || !ads[i].isAvailable()) continue;
                AdConfig config = ads[i].config;
                // Ads with a priority take turns according to showCounter
                if (config.priority >= 0 && flagCount >= 2
                        && config.priority != (showCounter % flagCount)) continue;
                if (ads[i].show2()) {
                    result = true;
                    DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager",
                            " show interstitial success index=" + i + "  flag=" + config.priority);
                    // Only a prioritized show advances the turn, so after a negative-priority show
                    // the same priority's turn is still pending.
                    showCounter += (config.priority >= 0 ? 1 : 0);
                    break;
                }
            }
        } else {
            // Sorts in place by the element type's natural ordering, so after this, array indexes
            // no longer match the slot indexes given to init or the indexes used by
            // showWhenLoaded.
            Arrays.sort(ads);
            for (int i = 0; i < adCount; i++) {
                System.out.println("interstitial sort: " + ads[i]);
            }
            // minEcpm starts high so the first available ad sets it; e.g. available ads with ecpm
            // 2.5 and 1.0 give max 2.5 and min 1.0.
            float maxEcpm = 0, minEcpm = 99999;
            boolean allFilled = true;
            for (int i = 0; i < adCount; i++) {
                System.out.println("interstitial sort: " + ads[i]);
                BaseBannerAd ad = ads[i];
                if (!ad.isAvailable()) {
                    allFilled = false;
                } else {
                    maxEcpm = Math.max(maxEcpm, ad.config.ecpm);
                    minEcpm = Math.min(minEcpm, ad.config.ecpm);
                }
            }

            for (int i = 0; i < adCount; i++) {
                if (ads[i] == null || !ads[i].isAvailable())
                    continue;
                if (ads[i].show2()) {
                    result = true;
                    // Margins go to the host only when every slot was available and the ad just
                    // shown is a MAX ad.
                    if (allFilled && ads[i].config.type == AdsType.MAX) {
                        host.setBannerMargin(maxEcpm, minEcpm);
                    }
                    DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", " show interstitial success index=" + i);
                    break;
                }
            }
        }
        if (result) {
            lastShowTime = currentTime;
            lastShowSucceeded = true;
        } else {
            DoodleAds.logInfo(DoodleAds.logEnabled, "InterstitialManager", " reload all interstitial ads!");
            // A failed show reloads every ad whose position is at most adCount.
            reloadAds(adCount);
        }
        return result;
    }

    /**
     * Tries an immediate show and, only if it fails, opens a deferral window of delayMillis for
     * showWhenLoaded.
     */
    public void showOrDefer(long delayMillis) {
        boolean result = showAd();
        if (!result) scheduleDeferred(delayMillis);
    }
}
