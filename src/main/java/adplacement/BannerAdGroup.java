/*
 * Wraps the one or two BannerAdapters behind a single banner position. activeIndex marks the
 * adapter on screen, and in a pair 1 - activeIndex is the standby that loads the next creative in
 * the background. Adapters are built reflectively by class name, and any creation failure makes
 * the whole group null. BannerManager drives loading through refreshActive and display through
 * activate.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;

public class BannerAdGroup {
    public BannerAdapter[] adapters;
    public int activeIndex = 0;

    public static BannerAdGroup createGroup(AdInfo info, int position, BannerHost host, BannerManager manager) {
        BannerAdGroup group = new BannerAdGroup();
        AdsType type = info.type;
        // A pair is built only for these five types and only with a positive refresh. For example,
        // MAX with refreshSeconds 30 gets two adapters, while UnityAds, or any type with -1, gets
        // one.
        if ((type == AdsType.Admob || type == AdsType.AdManager || type == AdsType.FacebookBidder || type == AdsType.APS || type == AdsType.MAX) && info.refreshSeconds > 0) {
            group.adapters = new BannerAdapter[2];
        } else {
            group.adapters = new BannerAdapter[1];
        }
        if ((type == AdsType.AdManager || type == AdsType.Admob || type == AdsType.FacebookBidder || type == AdsType.APS || type == AdsType.MAX)&& info.refreshSeconds > 0) {
            // If the second adapter cannot be created, the first one is dropped too and the caller
            // receives null.
            for (int i = 0; i < 2; i++) {
                BannerAdapter adapter = createAdapter(info, position, host, manager);
                if (adapter == null)
                    return null;
                adapter.groupIndex = i;
                group.adapters[i] = adapter;
            }
        } else {
            // Single-adapter path: a null adapter here makes the whole group null, as for a
            // pair.
            group.adapters[0] = createAdapter(info, position, host, manager);
            if (group.adapters[0] == null)
                return null;
            group.adapters[0].groupIndex = 0;
        }

        return group;
    }

    /**
     * Maps the type to a helper class name, instantiates it with DoodleAds.createInstance, casts
     * it and calls setup. Types without a branch, or a null instance, return null. setup runs
     * before the caller assigns groupIndex, so it still sees 0.
     */
    public static BannerAdapter createAdapter(AdInfo info, int position, BannerHost host, BannerManager manager) {
        BannerAdapter adapter = null;
        AdsType type = info.type;
        if (type == AdsType.Admob) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.BannerAdmob");
            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);
            }
        } else if (type == AdsType.AdManager) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.BannerAdManager");

            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);

            }
        } else if (type == AdsType.UnityAds) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.BannerUnityAds");
            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);
            }
        } else if (type == AdsType.FacebookBidder) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.bidding.BannerFacebookBiddingAds");

            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);

            }
        } else if (type == AdsType.APS) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.BannerAps");

            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);

            }
        } else if (type == AdsType.MAX) {
            Object o = DoodleAds.createInstance("com.doodlemobile.helper.BannerMax");

            if (o != null) {
                adapter = (BannerAdapter) o;
                adapter.setup(info, position, host, manager);

            }
        }

        return adapter;
    }

    // 遍历 destroy 所有 adapter
    public void destroyAll() {
        // Every slot is non-null here, because createGroup returns null rather than a group with
        // an empty slot.
        for (int i = 0; i < adapters.length; i++) {
            adapters[i].destroy();
        }
    }

    /**
     * With one adapter the standby and the active adapter are the same. With a pair and
     * activeIndex 0, this reads adapters[1].status.
     */
    public int getStandbyStatus() {
        if (adapters.length == 2)
            return adapters[1 - activeIndex].status;
        else
            return adapters[activeIndex].status;
    }

    public int getActiveStatus() {
        return adapters[activeIndex].status;
    }

    public boolean hasReadyAdapter() {
        for (int i = 0; i < adapters.length; i++) {
            if (adapters[i].isLoaded())
                return true;
        }
        return false;
    }

    /**
     * While the active banner is visible, loading goes to the standby so the shown creative is not
     * replaced mid-display. With a single visible adapter, nothing loads. A hidden active adapter
     * reloads in place.
     */
    public void refreshActive() {
        if (adapters[activeIndex].isVisible())
            refreshStandby();
        else{
            adapters[activeIndex].load();
        }
    }

    public void refreshStandby() {
        if (adapters.length == 2)
            adapters[1 - activeIndex].load();
    }

    /**
     * Showing asks each adapter in order, and the first one that accepts becomes active while
     * every later one is told to hide. Example: adapters[0] refuses and adapters[1] accepts,
     * giving activeIndex 1. If none accept, activeIndex is kept and false is returned. Hiding
     * touches only the active adapter.
     */
    public boolean activate(boolean visible) {
        if (visible) {
            boolean suc = false;
            int index = -1;
            for (int i = 0; i < adapters.length; i++) {
                if (suc) {
                    adapters[i].requestShow(false);
                } else {
                    if (adapters[i].requestShow(true)) {
                        suc = true;
                        index = i;
                    }
                }
            }
            if (index != -1) {
                activeIndex = index;
                return true;
            } else
                return false;
        } else {
            return adapters[activeIndex].requestShow(false);
        }
    }
}
