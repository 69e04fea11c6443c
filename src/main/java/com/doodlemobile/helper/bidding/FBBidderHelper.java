/*
 * Builds the bidding waterfall from ad configs, and creates Facebook bidders from a config, a
 * transaction id and an ad format.
 */
package com.doodlemobile.helper.bidding;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.facebook.biddingkit.bidders.Bidder;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class FBBidderHelper {
	public static String BiddingAwsServer = "";

	public static WaterfallImpl GetWaterfall(DAdsConfig[] adConfigMulti) {
		WaterfallImpl waterfall = new WaterfallImpl();
		if (adConfigMulti != null)
			for (int i = 0; i < adConfigMulti.length; i++) {

				// Null slots, Facebook bidder entries and ecpmUpLoad values below 0.01 are left
				// out. The rest enter at ecpmUpLoad times 100 (0.35 becomes 35) and are named by
				// their index in the input array.
				if (adConfigMulti[i] == null
						|| adConfigMulti[i].type == AdsType.FacebookBidder)
					continue;

				if (adConfigMulti[i].ecpmUpLoad < 0.01f)
					continue;

				waterfall.insert(new WaterfallEntryImpl(null,
						adConfigMulti[i].ecpmUpLoad * 100, "Network" + i));
			}
		waterfall.print();
		return waterfall;
	};

	public static Bidder GetFacebookBidder(DAdsConfig adconfig, String tid,
			FacebookAdBidFormat format) {
		FacebookBidder.Builder bidderBuilder = new FacebookBidder.Builder(
				adconfig.id, adconfig.placement, format, tid);
		// Test mode is switched on only when the shared debug flag is set.
		if (DoodleAds.DebugBiddingTestMode)
			bidderBuilder.setTestMode(true);

		return bidderBuilder.build();
	}

}
