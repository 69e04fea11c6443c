/*
 * Builds bidding inputs from ad descriptions: createBidder turns one provider into a
 * FacebookBidder, and buildWaterfall turns an array of providers into a BidWaterfall of
 * floor-price entries, then prints that waterfall.
 */
package bidding;

import adplacement.AdInfoProvider;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;
import com.facebook.biddingkit.bidders.Bidder;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public abstract class BidderFactory {

    public static String defaultName = "";

    public static Bidder createBidder(AdInfoProvider i, String placementName, FacebookAdBidFormat facebookBid){
        String placementId;
        // The provider's id becomes the bidder placement id, and its label is passed as the launch
        // time.
        placementId = i.getId();
        String launchTime = i.getLabel();
        FacebookBidder.Builder builder =
                new FacebookBidder.Builder(placementId, launchTime, facebookBid, placementName);
        if(DoodleAds.r){
            builder.setTestMode(true);
        }
        return builder.build();
    }

    public static BidWaterfall buildWaterfall(AdInfoProvider[] ads){
        BidWaterfall waterfall = new BidWaterfall();
        if(ads != null){
            for (int idx=0;idx<ads.length;idx++) {
                // Skips null slots, FacebookBidder entries and floors below 0.01; a floor of 0.5
                // becomes 50.0 CPM cents, named by slot, such as Network2 for index 2.
                if ((ads[idx] != null) && (ads[idx].getType() != AdsType.FacebookBidder) && !(ads[idx].getFloorPrice() < 0.01f)) {
                    waterfall.insert(
                            new WaterfallBid(null, ads[idx].getFloorPrice() * 100, "Network" + idx)
                    );
                }
            }
        }
        waterfall.printEntries();
        return waterfall;
    }
}
