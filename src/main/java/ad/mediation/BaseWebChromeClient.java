package ad.mediation;

import android.webkit.WebChromeClient;

public final class BaseWebChromeClient extends WebChromeClient {
}
