/*
 * Shows a 50-dp-high Facebook banner whose ad is chosen by a bidding auction before it loads.
 * setup builds and hides the view, then starts a token task; its callback, onBidTokenReady,
 * triggers load. load runs an auction, the auction listener picks the Facebook bid that clears the
 * floor, and loadWithBid loads the view with that bid on the main thread. The integer status field
 * tracks progress: 1 while an auction or load is under way, 2 once the ad has loaded, 3 after a
 * failure, and 4 after the banner is shown. Outcomes reach the banner manager through
 * onLoadSuccess and onLoadFailed, and requestShow reveals the view only at status 2.
 */
package com.doodlemobile.helper.bidding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import adplacement.AdInfo;
import adplacement.BannerAdapter;
import adplacement.BannerHost;
import adplacement.BannerManager;

import com.doodlemobile.helper.DoodleAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.auction.AuctionListener;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

import bidding.BidWaterfall;
import bidding.BidderFactory;
import bidding.BidderTokenTask;
import bidding.BiddingAdapter;

import res.Ids;
import res.Layouts;

import java.util.Iterator;

public class BannerFacebookBiddingAds extends BannerAdapter implements BiddingAdapter {
    public AdView adView;
    public AdInfo adConfig;
    public BannerHost bannerContext;
    public boolean adShown;
    public AdListener adListener;
    public BidWaterfall placementConfig;
    public WaterfallEntry winningEntry;
    public Auction auction;
    public String bidToken;
    /**
     * Bound to the main looper, so the view work in loadWithBid runs on the UI thread whatever
     * thread the auction calls back on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Leaves adView null, which makes isLoaded, isVisible and requestShow report false and stops
     * any already posted load from running.
     */
    public final void destroyAdView() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }

    }

    /**
     * Only onAdLoaded and onError change state. A loaded ad moves status to 2 and reports success
     * for this slot; an error moves it to 3 and reports failure. Clicks and impressions are only
     * logged.
     */
    public void createAdListener() {
        this.adListener = new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + BannerFacebookBiddingAds.this.slot + "" + "  " + BannerFacebookBiddingAds.this.groupIndex + " " + "onAdClicked");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + BannerFacebookBiddingAds.this.slot + "" + "  " + BannerFacebookBiddingAds.this.groupIndex + " " + "onAdLoaded");
                BannerFacebookBiddingAds.this.status = 2;
                if (BannerFacebookBiddingAds.this.manager != null) {
                    BannerFacebookBiddingAds.this.manager.onLoadSuccess(BannerFacebookBiddingAds.this.slot);
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                BannerFacebookBiddingAds.this.status = 3;
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "load bidding fbbanner " + BannerFacebookBiddingAds.this.slot + "" + "  " + BannerFacebookBiddingAds.this.groupIndex + " failed! error_code=" + adError.getErrorCode() + " " + adError.getErrorMessage());
                if (BannerFacebookBiddingAds.this.manager != null) {
                    BannerFacebookBiddingAds.this.manager.onLoadFailed(BannerFacebookBiddingAds.this.slot);
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + BannerFacebookBiddingAds.this.slot + "" + "  " + BannerFacebookBiddingAds.this.groupIndex + " " + "onLoggingImpression");
            }
        };
    }

    public void loadWithBid(final Bid bid) {
        // A banner already at status 2 is not reloaded, and nothing is posted before setup has
        // supplied a host.
        if (!this.isLoaded()) {
            if (this.bannerContext != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "initializeFBAdsWithBid");
                        // Status is set to 1 again on the main thread just before the load,
                        // matching the value load set before the auction.
                        BannerFacebookBiddingAds.this.status = 1;
                        // The load is skipped if destroy has already released adView.
                        if (BannerFacebookBiddingAds.this.adView == null) {
                            return;
                        }
                        // The winning bid's payload goes into the load config together with the
                        // shared listener, so the result arrives in onAdLoaded or onError.
                        AdView.AdViewLoadConfig config = BannerFacebookBiddingAds.this.adView.buildLoadAdConfig().withAdListener(BannerFacebookBiddingAds.this.adListener).withBid(bid.getPayload()).build();
                        BannerFacebookBiddingAds.this.adView.loadAd(config);
                        DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + BannerFacebookBiddingAds.this.slot + "" + "  " + BannerFacebookBiddingAds.this.groupIndex + "" + "load request");
                    }
                });
            }

        }
    }

    @Override
    public void onBidTokenReady(String placementId, String bidToken) {
        this.bidToken = bidToken;
        DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "onBidTokenReady: " + bidToken);
        // A null or empty token leaves the banner idle; a real token lets load start the first
        // auction.
        if (this.bidToken != null && !this.bidToken.equals("")) {
            this.load();
        }
    }

    @Override
    public void setup(AdInfo info, int slotIndex, BannerHost host, BannerManager bannerManager) {
        this.manager = bannerManager;
        this.bannerContext = host;
        this.slot = slotIndex;
        this.adConfig = info;
        DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "create");
        // The ad placement id comes from the AdInfo label.
        this.adView = new AdView(host.getContext(), info.label, AdSize.BANNER_HEIGHT_50);
        this.adView.setBackgroundColor(0);
        Activity act = host.getActivity();
        View view = ((LayoutInflater)act.getSystemService("layout_inflater")).inflate(Layouts.doodleads_admob, (ViewGroup)null);
        // autoRefresh selects the bottom container and its absence the top one. The inflated
        // layout is then added over the whole activity at match-parent size (-1, -1).
        RelativeLayout container = (RelativeLayout)view.findViewById(info.autoRefresh ? Ids.adContainerBottom : Ids.adContainerTop);
        container.addView(this.adView);
        act.addContentView(view, new RelativeLayout.LayoutParams(-1, -1));
        // The view stays hidden until requestShow(true) finds a loaded ad.
        this.adView.setVisibility(View.GONE);
        this.adShown = false;
        this.createAdListener();
        // The waterfall is built once from the host's banner infos and reused by every auction
        // this adapter runs.
        this.placementConfig = BidderFactory.buildWaterfall(host.getBannerInfos());
        BidderTokenTask tokenTask = new BidderTokenTask(host.getContext(), this);
        // The token task reports back through onBidTokenReady, which is what first calls load.
        tokenTask.execute(new Boolean[]{false, true});
    }

    @Override
    public void destroy() {
        this.destroyAdView();
    }

    @Override
    public boolean isLoaded() {
        // Only status 2 counts as loaded. A shown banner at status 4 does not, so load may start a
        // new auction for it.
        return this.adView != null && this.status == 2;
    }

    @Override
    public boolean isVisible() {
        return this.adView != null && this.adShown;
    }

    @Override
    public void load() {
        // Skipped while an auction or load is in flight (status 1), when an ad is loaded, and when
        // no token has arrived yet.
        if (this.status != 1 && !this.isLoaded()) {
            if (this.bidToken != null && !this.bidToken.equals("")) {
                this.status = 1;
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + this.slot + "" + "  " + this.groupIndex + "" + "auction request");
                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "FBBidding: runAuction: " + this.status);
                // Each call builds a new Auction holding one bidder made from the ad config and
                // the token, replacing the previous auction field.
                this.auction = (new Auction.Builder()).addBidder(BidderFactory.createBidder(this.adConfig, this.bidToken, FacebookAdBidFormat.BANNER_HEIGHT_50)).build();
                AuctionListener auctionListener = new AuctionListener() {
                    @Override
                    public void onAuctionCompleted(Waterfall waterfall) {
                        try {
                            DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "auctionDidCompleteWithWaterfall " + "banner " + BannerFacebookBiddingAds.this.groupIndex);
                            if (waterfall == null) {
                                // A null waterfall marks the slot failed, and the manager falls
                                // back.
                                BannerFacebookBiddingAds.this.status = 3;
                                if (BannerFacebookBiddingAds.this.manager != null) {
                                    BannerFacebookBiddingAds.this.manager.onLoadFailed(BannerFacebookBiddingAds.this.slot);
                                }
                                return;
                            }

                            // Entries are walked in waterfall order. The nested loops skip entries
                            // with no bid, then entries not named FACEBOOK_BIDDER, then Facebook
                            // bids that fail the floor test; the first entry that passes all three
                            // is loaded.
                            Iterator iterator = waterfall.entries().iterator();

                            while(true) {
                                WaterfallEntry entry;
                                String entryName;
                                float price;
                                do {
                                    do {
                                        do {
                                            if (!iterator.hasNext()) {
                                                // Running out of entries also sets status 3 and
                                                // tells the manager.
                                                BannerFacebookBiddingAds.this.status = 3;
                                                if (BannerFacebookBiddingAds.this.manager != null) {
                                                    BannerFacebookBiddingAds.this.manager.onLoadFailed(BannerFacebookBiddingAds.this.slot);
                                                }
                                                return;
                                            }

                                            entry = (WaterfallEntry)iterator.next();
                                            entryName = entry.getEntryName();
                                            DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "banner bidding result item:" + entryName + " banner " + BannerFacebookBiddingAds.this.groupIndex);
                                        } while(entry.getBid() == null);
                                    } while(!"FACEBOOK_BIDDER".equals(entryName));

                                    BannerFacebookBiddingAds.this.winningEntry = entry;
                                    // getPrice is divided by 100 before the floor test. The entry
                                    // is recorded as winningEntry even when its price then fails
                                    // that test.
                                    price = (float)entry.getBid().getPrice() / 100.0F;
                                    DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", " bidding result facebook price:" + entry.getBid().getPrice() + " banner " + BannerFacebookBiddingAds.this.groupIndex);
                                } while(!(price > -1.0F * BannerFacebookBiddingAds.this.adConfig.floorPrice));

                                // The floor test is price > -floorPrice. For example, a price of
                                // 250 becomes 2.5, which passes with floorPrice -2.0 (threshold
                                // 2.0) and fails with floorPrice -3.0 (threshold 3.0). The
                                // listener then returns without touching status, which stays 1
                                // until an ad callback changes it.
                                BannerFacebookBiddingAds.this.loadWithBid(entry.getBid());
                                return;
                            }
                        } catch (Exception e) {
                            // An exception here is only printed; status is left as it is and the
                            // manager is not called.
                            e.printStackTrace();
                        }
                    }
                };
                String remoteName = BidderFactory.defaultName;
                // A non-empty default name from BidderFactory runs a remote auction under that
                // name; otherwise the auction runs locally with the same waterfall and listener.
                if (remoteName != null && !remoteName.equals("")) {
                    this.auction.startRemoteAuction(remoteName, this.placementConfig, auctionListener);
                } else {
                    this.auction.startAuction(this.placementConfig, auctionListener);
                }

            }
        }
    }

    @Override
    public boolean requestShow(boolean show) {
        // With no view there is nothing to show or hide, so both directions return false.
        if (this.adView == null) {
            return false;
        } else {
            if (show) {
                // Only status 2 shows the banner and moves it to 4. Any other status, including a
                // banner already shown, hides the view and returns false.
                if (this.status == 2) {
                    DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + this.slot + "" + "  " + this.groupIndex + " " + "show");
                    this.adView.setVisibility(View.VISIBLE);
                    this.adView.setFocusable(true);
                    this.adView.invalidate();
                    this.adShown = true;
                    this.status = 4;
                    return true;
                }

                DoodleAds.q(DoodleAds.l, "BannerFacebookBiddingAds", "fbbanner" + this.slot + "" + "  " + this.groupIndex + " " + "hide");
                this.adView.setVisibility(View.GONE);
                this.adShown = false;
                return false;
            } else {
                // A hide request always returns true and leaves status unchanged, so a shown
                // banner stays at 4.
                this.adView.setVisibility(View.GONE);
                this.adShown = false;
            }

            return true;
        }
    }
}
