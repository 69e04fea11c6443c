/*
 * Loads and shows a bid-won Facebook interstitial for one placement position. init stores the
 * manager, host and config, builds the auction waterfall from the host's banner configs, and
 * starts a bidder-token task. That task's callback, onBidTokenReady, calls load. load runs a
 * one-bidder auction, and if the Facebook entry's price beats the floor, loadAdWithBid creates an
 * InterstitialAd and loads it with the bid payload. One shared SDK listener moves the inherited
 * state field and reports to the manager. show2 only displays an ad in state 2 and reports revenue
 * from config.ecpm.
 */
package com.doodlemobile.helper.bidding;

import adplacement.AdConfig;
import adplacement.BannerHost;
import adplacement.CallbackBannerAd;
import adplacement.InterstitialManager;

import bidding.BidWaterfall;
import bidding.BidderFactory;
import bidding.BidderTokenTask;
import bidding.BiddingAdapter;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.biddingkit.auction.Auction;
import com.facebook.biddingkit.auction.AuctionListener;
import com.facebook.biddingkit.bidders.Bidder;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

public class InterstitialFacebookBiddingAds extends CallbackBannerAd implements BiddingAdapter {
    /**
     * Holds the version argument of onBidTokenReady and is passed to BidderFactory.createBidder on
     * every load.
     */
    public String bidToken;
    /**
     * Null until a winning bid is loaded, and again after destroyAd; loadAdWithBid replaces it on
     * each winning bid.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built once in init and reused for every load, so all callbacks act on this object's current
     * position, config and state.
     */
    public InterstitialAdListener adListener;
    /**
     * Built once in init and passed unchanged to every auction that load starts.
     */
    public BidWaterfall auctionContext;
    /**
     * The auction from the latest load; show2 reports the displayed winner to it.
     */
    public Auction auction;
    /**
     * Facebook entry from the latest auction, stored even when its price then fails the floor
     * check.
     */
    public WaterfallEntry winningEntry;
    public void createAdListener(){
        adListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                DoodleAds.log(DoodleAds.logLevel, "InterstitialFacebookBiddingAds", "onInterstitialLoaded facebook"+position);
                // onLoaded runs before showWhenLoaded, so the adapter is marked loaded before the
                // manager tries to show it.
                onLoaded();
                if(listener != null){
                    listener.showWhenLoaded(position);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // State 3 makes isLoadable true again, so the next load reruns the auction.
                state = 3;
                DoodleAds.log(DoodleAds.logLevel, "InterstitialFacebookBiddingAds", "result LoadFbAd"+position+" failed! error_code=" + adError.getErrorCode()+" "+adError.getErrorMessage());
                if(listener != null){
                    listener.onAdLoadFailed(AdsType.FacebookBidder, adError.getErrorCode(), position);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if(listener != null && config != null){
                    // ecpm is divided by 1000 to give a per-impression value: an ecpm of 2.5
                    // reports 0.0025.
                    listener.notifyAdImpression(AdsType.FacebookBidder, (float) config.ecpm / 1000,  config.bidderKey,  config.networkKey, config.label);
                }

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if(listener != null) {
                    listener.notifyAdShown();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                DoodleAds.log(DoodleAds.logLevel, "InterstitialFacebookBiddingAds", "onInterstitialDismissed facebook"+position);
                // Reset to 0 so isLoadable allows the next auction; the manager hears of the
                // dismissal and close before onClosed runs.
                state = 0;
                if(listener != null) {
                    listener.notifyAdDismissed(AdsType.FacebookBidder);
                    listener.notifyAdClosed();
                }

                onClosed();
            }
        };

    }
    /**
     * Calling this again after the field is null does nothing; show2's null check then fails until
     * a new ad is created.
     */
    private void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
    /**
     * Must run before load, because load and the callbacks read the config, host and listener set
     * here; the token task later calls onBidTokenReady, which starts the first load.
     */
    @Override
    public void init(AdConfig config, int position, BannerHost host, InterstitialManager manager) {
        listener = manager;
        this.host = host;
        this.config = config;
        this.position = position;
        state = 0;
        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "create");
        createAdListener();

        auctionContext =  BidderFactory.buildWaterfall(host.getBannerConfigs());
        new BidderTokenTask(host.getContext(), this).execute(false, true);
    }

    public void loadAdWithBid(Bid bid) {
        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "initializeFBAdsWithBid");
        // The previous SDK ad is destroyed first, so one ad is held at a time; state 1 keeps
        // isLoadable false while this load is pending.
        destroyAd();
        state = 1;
    /*
     * Initialize the ad
     */
        interstitialAd = new InterstitialAd(host.getContext(), bid.getPlacementId());

        /*
         * Load a new interstitial ad
         */
        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .withBid(bid.getPayload())
                .build();
        // The local load config shadows the AdConfig field inside this method; it carries the
        // shared listener and the bid payload, so SDK results arrive through adListener.
        interstitialAd.loadAd(config);
    }
    /*
    Set bid token
     */
    @Override
    public void onBidTokenReady(String token, String version) {
        // A null or empty value starts no load, leaving the adapter idle until the next callback.
        bidToken = version;
        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "onBidTokenReady: " + version);
        if(bidToken != null && !bidToken.equals("")){
            load();
        }
    }

    @Override
    public void clearHost() {
        super.clearHost();
        destroyAd();
    }

    /*
    Whether a new load may start.
     */
    @Override
    public boolean isLoadable(){
        // Only idle (0) or failed (3) allow a new auction; loading (1) and loaded (2) block it
        // unless DoodleAds.forceLoad is set.
        return state == 0 || state == 3;
    }

    @Override
    public boolean isAvailable() {
        return  state == 2;
    }
    /*
    Load an ad.
     */
    @Override
    public void load(){
        // forceLoad skips the state check, so an ad that is already loading or loaded can be
        // replaced.
        if(!(DoodleAds.forceLoad || isLoadable())){
            return;
        }
        if(config == null)return;
        // Clearing ecpm means an auction that fails leaves no old price behind for the impression
        // and revenue reports.
        config.ecpm = 0;
        state = 0;

        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "FBBidding: runAuction: " + state);

        Bidder bidder = BidderFactory.createBidder(config, bidToken, FacebookAdBidFormat.INTERSTITIAL);
        // Build the auction.
        auction = new Auction.Builder()
                .addBidder(bidder)
                .build();
        // Runs on auction completion; every path either loads the winning bid or sets state 3,
        // except the exception path.
        AuctionListener mWaterfallController =
                new AuctionListener() {
                    @Override
                    public void onAuctionCompleted(Waterfall waterfall) {
                        // Exceptions are printed and swallowed, so state keeps whatever value it
                        // had reached (0 from load, or 1 once loadAdWithBid started).
                        try {
                            DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(),
                                    " auctionDidCompleteWithWaterfall:" + auction + " waterfall:" + waterfall);

                            // A null waterfall sets failure without notifying the listener.
                            if (waterfall == null) {
                                state = 3;
                                return;
                            }
                            // Load the Facebook bidder's entry if its price beats the floor.
                            for (WaterfallEntry entry : waterfall.entries()) {
                                // Only an entry named FACEBOOK_BIDDER with a non-null bid is
                                // considered, and the first such entry that clears the floor ends
                                // the loop.
                                String entryName = entry.getEntryName();

                                DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), " bidding result item:" + entryName);

                                Bid bid = entry.getBid();

                                if (bid != null) {
                                    if ("FACEBOOK_BIDDER".equals(entryName)) {
                                        winningEntry = entry;
                                        // The price is divided by 100: a price of 250 gives 2.5.
                                        // That is compared with the negated floorPrice, so with a
                                        // floorPrice of -1.0 it must exceed 1.0, and 2.5 loads.
                                        float facebookBid = ((float) bid.getPrice()) / 100.f;
                                        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), " bidding result facebook price:" + bid.getPrice());
                                        if (facebookBid > config.floorPrice * -1) {

                                            config.ecpm = facebookBid;

                                            // The encrypted CPM and the currency are stored for
                                            // the impression and revenue reports to send.
                                            config.bidderKey = bid.getEncryptedCpm();
                                            config.networkKey = bid.getCurrency();
                                            loadAdWithBid(bid);
                                            return;
                                        }
                                    }
                                }
                            }
                            // When no entry qualifies, the state is set to failed and the listener
                            // is not told.
                            state = 3;
                            return;

                        } catch (Exception e) {
                            e.printStackTrace();

                            return;
                        }
                    }
                };

        // Run the auction, remotely when a remote auction name is set.
        if (BidderFactory.defaultName != null && !BidderFactory.defaultName.equals("")) {
            // Both the remote and the local auction report to the same listener, so completion
            // handling is identical.
            auction.startRemoteAuction(BidderFactory.defaultName, auctionContext, mWaterfallController);
        } else {
            auction.startAuction(auctionContext, mWaterfallController);
        }
    }
    /*
    * Show the ad.
    */
    @Override
    public boolean show2() {

        // Needs a created ad that the SDK reports as loaded and state 2; otherwise it returns
        // false with no side effects.
        if(interstitialAd == null || state != 2 || !interstitialAd.isAdLoaded()){
            return false;
        }
        try {
            // An invalidated ad is dropped by resetting state to 0, so the following load passes
            // isLoadable, and show2 returns false.
            if (interstitialAd.isAdInvalidated()) {
                DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(),
                        "show interstitial failed invalidated, " + "facebook" + position);
                state = 0;
                load();
                return false;
            } else {
                // The winner is reported before show, using the entry from the auction that
                // produced this ad.
                auction.notifyDisplayWinner(winningEntry);
                interstitialAd.show();
                if(listener != null) {
                    listener.notifyAdFailed(AdsType.FacebookBidder);
                    // Revenue is ecpm per thousand divided by 1000, the same value the impression
                    // callback reports.
                    listener.notifyAdRevenue(AdsType.FacebookBidder, (float) config.ecpm / 1000, config.bidderKey, config.networkKey, config.label);
                }
            }
        } catch (IllegalStateException e) {
            // The exception is only logged, and execution still clears the deferred request and
            // returns true.
            DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "" + "facebook" + position + " show error on show()" );
        }

        if(listener != null){
            listener.clearDeferred();
        }
        DoodleAds.log(DoodleAds.logLevel, InterstitialFacebookBiddingAds.class.getSimpleName(), "show interstitial success " + "facebook" + position) ;

        // Returns true for any attempt that passed the checks above, including one whose show
        // threw.
        return true;
    }
}
