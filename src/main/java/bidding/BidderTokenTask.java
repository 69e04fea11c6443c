/*
 * Fetches a bidder token off the main thread with AsyncTask: doInBackground calls fetchToken, and
 * onPostExecute passes the result to the callback through deliverToken on the main thread.
 */
package bidding;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.internal.util.common.Preconditions;

public class BidderTokenTask extends AsyncTask<Boolean, Boolean, BidderTokenTask.TokenResult> {

    public Context context;
    public BiddingAdapter callback;

    public BidderTokenTask(Context context, BiddingAdapter callback){
        Preconditions.checkNotNull(context, "Context can not be null.");
        // Keeps the application context rather than the passed one, so the task does not hold on
        // to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }
    // Run on background thread
    public TokenResult fetchToken(Boolean... isFb) {
        String token = "";
        String placementId = "";
        // Requires at least two arguments, and only the second decides whether a token is fetched;
        // otherwise the token stays empty. The placement id is always empty here.
        if (isFb[1])
            token = BidderTokenProvider.getBidderToken(this.context);
        return new TokenResult(placementId, token);
    }

    // Run on main thread
    public void deliverToken(TokenResult result) {
        callback.onTokenFetched(TokenResult.getPlacementId(result), TokenResult.getToken(result));
    }

    public static class TokenResult {
        public String token;
        public String placementId;

        public TokenResult(String placementId, String token) {
            this.token = token;
            this.placementId = placementId;
        }

        public static String getToken(TokenResult result) {
            return result.token;
        }

        public static String getPlacementId(TokenResult result) {
            return result.placementId;
        }
    };

    @Override
    public TokenResult doInBackground(Boolean... isFb) {
        return fetchToken(isFb);
    }

    @Override
    public void onPostExecute(TokenResult result) {
        deliverToken(result);
    }
}
