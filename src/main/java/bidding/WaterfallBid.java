package bidding;

import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

/**
 * Wraps a bid, or null for a floor entry, with a CPM in cents and a name, and orders entries so
 * that a higher CPM comes first.
 */
public class WaterfallBid implements WaterfallEntry, Comparable{
    public Bid bid;
    public double cpmCents;
    public String entryName;

    public WaterfallBid(Bid bid, double cpmCents, String entryName){
        this.bid = bid;
        this.cpmCents = cpmCents;
        this.entryName = entryName;
    }

    public int compareCpm(WaterfallBid other) {
       // Never returns 0: equal CPMs give -1, so a TreeSet keeps both entries and places the later
       // one first.
       return other.getCPMCents() > this.getCPMCents() ? 1 : -1; // higher CPM sorts first
    }
    @Override
    public int compareTo(Object obj) {
        return compareCpm((WaterfallBid)obj);
    }

    @Override
    public Bid getBid() {
        return bid;
    }

    @Override
    public double getCPMCents() {
        return cpmCents;
    }

    @Override
    public String getEntryName() {
        return entryName;
    }

    @Override
    public String toString() {
        return "waterfall entry: " + entryName + "  " + cpmCents;
    }
}
