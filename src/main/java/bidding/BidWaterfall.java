/*
 * Keeps waterfall entries in a TreeSet, so iteration follows each entry's compareTo; with
 * WaterfallBid entries that means highest CPM first. Bids are wrapped into WaterfallBid on insert,
 * and a copy holds the same entry objects in a new set.
 */
package bidding;

import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

import java.util.SortedSet;
import java.util.TreeSet;

public class BidWaterfall implements Waterfall {

    public SortedSet entries;

    public BidWaterfall(){
        entries = new TreeSet<WaterfallEntry>();
    }

    public void printEntries(){
        for(Object entry : entries){
            System.out.println(entry);
        }
    }

    @Override
    public Waterfall createWaterfallCopy() {
        BidWaterfall cp = new BidWaterfall();
        for(Object bid : entries){
            cp.insert((WaterfallEntry)bid);
        }
        return cp;
    }

    @Override
    public Iterable entries() {
        return entries;
    }

    @Override
    public void insert(WaterfallEntry bid) {
        entries.add(bid);
    }

    @Override
    public void insert(Bid bid){
        // Uses the bid's price as the CPM in cents and its bidder name as the entry name.
        entries.add(new WaterfallBid(bid,bid.getPrice(),bid.getBidderName()));
    }
}
