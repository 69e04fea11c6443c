/*
 * Loads and shows a bid-won Facebook rewarded video for one position. It follows the same token,
 * auction and bid-load sequence as the interstitial adapter, but tracks progress in its own state2
 * field. init stores the listener as bannerView and the host as adsManager, builds the waterfall
 * from the host's interstitial configs and starts the bidder-token task, whose callback triggers
 * load. The shared listener sets state2 to 2 on load and 3 on error, and show2 displays only in
 * state 2. The rewardGranted flag, set before each show and cleared on completion, decides which
 * host method is called when the video closes.
 */
package com.doodlemobile.helper.bidding;

import adplacement.AdConfig;
import adplacement.BannerHost;
import adplacement.LegacyBannerAd;

import bidding.BidWaterfall;
import bidding.BidderFactory;
import bidding.BidderTokenTask;
import bidding.BiddingAdapter;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.auction.AuctionListener;
import com.facebook.biddingkit.bidders.Bidder;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

public class VideoFacebookBiddingAds extends LegacyBannerAd implements BiddingAdapter {
    /**
     * Null until a winning bid is loaded, and again after destroyAd or clearHost.
     */
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Host set in init; it supplies the context and the interstitial configs and receives load,
     * show and close notifications.
     */
    public BannerHost adsManager;
    public RewardedVideoAdListener rewardedAdListener;
    /**
     * Facebook entry from the latest auction, reported to the auction as the display winner in
     * show2.
     */
    public WaterfallEntry winningEntry;
    public BidWaterfall auctionContext;
    public Auction auction;

    public String bidToken;

    /**
     * show2 resets it to true, and only onRewardedVideoCompleted sets it false, so at close it is
     * still true when completion never fired.
     */
    public boolean rewardGranted =true;

    /**
     * Calling this again after the field is null does nothing.
     */
    private void destroyAd(){
        if(rewardedVideoAd != null){
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    public void loadAdWithBid(Bid bid) {
        DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), "initializeFBAdsWithBid");
        destroyAd();
        // state2 1 marks a pending load; onAdLoaded or onError moves it on.
        state2 = 1;
    /*
     * Initialize the ad
     */
        rewardedVideoAd = new RewardedVideoAd(adsManager.getContext(), bid.getPlacementId());

    /*
     * Load a new rewarded video ad
     */
        RewardedVideoAd.RewardedVideoLoadAdConfig config = rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(rewardedAdListener)
                .withBid(bid.getPayload())
                .build();
        // The shared rewardedAdListener and the bid payload go into this load, so results arrive
        // through that listener.
        rewardedVideoAd.loadAd(config);
    }
    /*
        Set bid token
     */
    @Override
    public void onBidTokenReady(String token, String version) {
        // A null or empty value starts no load.
        bidToken = version;
        if(bidToken != null && !bidToken.equals("")){
            load();
        }
    }
    @Override
    public void clearHost() {
        // Only the SDK ad is released, after which isAvailable and show2 return false until a new
        // bid loads.
        destroyAd();
    }

    @Override
    public boolean isAvailable() {
        try{
            // Decided by the SDK ad itself rather than state2: it must exist, be loaded and not be
            // invalidated. Any exception here gives false.
            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
                return true;
            } else {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Load progress: 0 idle, 1 loading, 2 loaded, 3 failed; show2 requires 2.
     */
    public int state2 =0;

    /*
    Load an ad.
     */
    @Override
    public void load(){
        // forceLoad skips the inherited isLoadable check.
        if(!(DoodleAds.forceLoad || isLoadable())){
            return;
        }
        if(config == null)return;
        // Clearing ecpm leaves no old price for the impression and revenue reports if this auction
        // fails.
        config.ecpm = 0;

        state2 = 0;

        DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), " runAuction: " + state2);

        // Same single-bidder auction as the interstitial adapter, but with the rewarded-video bid
        // format.
        Bidder bidder = BidderFactory.createBidder(config, bidToken, FacebookAdBidFormat.REWARDED_VIDEO);
        // Build the auction.
        auction = new Auction.Builder()
                .addBidder(bidder)
                .build();
        AuctionListener mWaterfallController =
                new AuctionListener() {
                    @Override
                    public void onAuctionCompleted(Waterfall waterfall) {
                        // Any exception returns silently without printing, leaving state2 at
                        // whatever value it had reached.
                        try {
                            DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), "auctionDidCompleteWithWaterfall");

                            // A null waterfall sets state2 to 3 without notifying anyone.
                            if (waterfall == null) {
                                state2 = 3;
                                return;
                            }
                            // Load the Facebook bidder's entry if its price beats the floor.
                            for (WaterfallEntry entry : waterfall.entries()) {
                                // Only a FACEBOOK_BIDDER entry with a bid counts, and the first
                                // one that clears the floor ends the loop.
                                String entryName = entry.getEntryName();

                                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), " bidding result item:" + entryName);

                                Bid bid = entry.getBid();

                                if (bid != null) {
                                    if ("FACEBOOK_BIDDER".equals(entryName)) {
                                        winningEntry = entry;
                                        // A price of 250 becomes 2.5 and must exceed the negated
                                        // floorPrice: with a floorPrice of -1.0 the threshold is
                                        // 1.0, so 2.5 loads.
                                        float facebookBid = ((float) bid.getPrice()) / 100.f;
                                        DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), " bidding result facebook price:" + bid.getPrice());
                                        if (facebookBid > config.floorPrice * -1) {

                                            config.ecpm = facebookBid;

                                            // These keys travel with the impression and revenue
                                            // reports.
                                            config.bidderKey = bid.getEncryptedCpm();
                                            config.networkKey = bid.getCurrency();
                                            loadAdWithBid(bid);
                                            return;
                                        }
                                    }
                                }
                            }
                            // No qualifying entry leaves state2 at 3 with no callback.
                            state2 = 3;
                            return;

                        } catch (Exception e) {
                            return;
                        }
                    }
                };

        // Run the auction, remotely when a remote auction name is set.
        if (BidderFactory.defaultName != null && !BidderFactory.defaultName.equals("")) {
            // Both branches report to the same AuctionListener.
            auction.startRemoteAuction(BidderFactory.defaultName, auctionContext, mWaterfallController);
        } else {
            auction.startAuction(auctionContext, mWaterfallController);
        }
    }


    @Override
    public boolean show2() {

        // Requires a created ad that the SDK reports as loaded and state2 equal to 2; otherwise it
        // returns false.
        if( rewardedVideoAd == null  || state2 != 2 || !rewardedVideoAd.isAdLoaded()){
            return false;
        }
        try {
            // An invalidated ad triggers a reload and a false return; state2 is not reset here, so
            // the reload depends on forceLoad or the inherited isLoadable.
            if (rewardedVideoAd.isAdInvalidated()) {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(),
                        "show interstitial failed invalidated, " + "facebook" + position);
                load();
                return false;
            } else {
                // The winner is reported and the host notified before show; rewardGranted is set
                // to true just before show so that close can tell whether completion fired.
                auction.notifyDisplayWinner(winningEntry);
                if(adsManager != null) {
                    adsManager.onAdLoadEnded(AdsType.FacebookBidder);
                }
                rewardGranted = true;
                rewardedVideoAd.show();
                // Revenue is ecpm divided by 1000: an ecpm of 3.0 reports 0.003.
                if(bannerView != null) {
                    bannerView.onAdShown(AdsType.FacebookBidder);
                    bannerView.onAdRevenue(AdsType.FacebookBidder, (float) config.ecpm / 1000, config.bidderKey, config.networkKey, config.label);
                }
            }
        } catch (IllegalStateException e) {
            // The exception is only logged, and the method still returns true.
            DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), "" + "facebook" + position + " show error on show()" );
        }
        DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), "show interstitial success " + "facebook" + position) ;

        return true;
    }
    /**
     * Must run before load: it sets the listener, host and config that load and the callbacks
     * read, and creates the listener that loadAdWithBid attaches.
     */
    @Override
    public void init(AdConfig config, int position, DoodleAdsListener listener, BannerHost adsManager) {
        bannerView = listener;
        this.adsManager = adsManager;
        this.config = config;
        this.position = position;
        state2 = 0;
        DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), "create ");
        createAdListener();

        // The waterfall comes from the host's interstitial configs and is reused for every
        // auction.
        auctionContext =  BidderFactory.buildWaterfall(adsManager.getInterstitialConfigs());
        new BidderTokenTask(adsManager.getContext(), this).execute(false, true);
    }

    /**
     * The listener is built once and reused for every load.
     */
    public void createAdListener(){
        rewardedAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onError：");
                // Failure sets state2 to 3; onAdFailed is called only when an error object is
                // present.
                state2 = 3;
                if(error != null) {
                    DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(),
                            position+" onError：" + "code=" + error.getErrorCode() + "  msg=" + error.getErrorMessage());
                }

                if(error != null){
                    onAdFailed(AdsType.FacebookBidder, error.getErrorCode());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onAdLoaded");
                // state2 2 is what show2 requires; the host is notified through onAdExpired.
                state2 = 2;
                if(adsManager != null) {
                    adsManager.onAdExpired(AdsType.FacebookBidder);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onLoggingImpression");
                if(bannerView != null && config != null) {
                    bannerView.onAdImpression(AdsType.FacebookBidder, (float) config.ecpm / 1000,  config.bidderKey,  config.networkKey, config.label);
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                /**
                 中断播放广告上报adsManager.onAdLoadStarted
                 播放完成后上报adsManager.onAdShown
                 */
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onRewardedVideoClosed");
                // state2 returns to 0. If rewardGranted is still true, meaning completion did not
                // fire, the host gets onAdLoadStarted; otherwise it gets onAdShown, in both cases
                // with AdsType.Facebook. syncView then runs last.
                state2 = 0;
                if(adsManager != null){
                    if(rewardGranted){
                        adsManager.onAdLoadStarted(AdsType.Facebook);
                    } else {
                        adsManager.onAdShown(AdsType.Facebook);
                    }
                }
                if(bannerView != null)
                    bannerView.onAdClosed();

                syncView();
            }

            @Override
            public void onRewardedVideoCompleted() {
                DoodleAds.log(DoodleAds.logLevel, VideoFacebookBiddingAds.class.getSimpleName(), position+" onRewardedVideoCompleted");
                // Clearing the flag here makes the close callback take the onAdShown branch.
                rewardGranted = false;
                if(bannerView != null)
                    bannerView.onAdCompleted();
            }

        };
    }
}
