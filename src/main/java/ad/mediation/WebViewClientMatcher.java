package ad.mediation;

import android.webkit.WebViewClient;

public final class WebViewClientMatcher implements Predicate {
    @Override
    public final boolean test(final ClientHandle param) {
        return WebViewClient.class.equals(((ClientHandleImpl) param).handle.getType());
    }
}
