/*
 * Static lookups for fullscreen and native loaders. The host argument is not read, so callers must
 * be ready for a null loader.
 */
package adplacement;

/**
 * Default loader factory; every method returns null.
 */
public abstract class AdLoaderFactory {

    public static fullscreen.FullscreenAdLoader getInterstitialLoader(BannerHost host) {
        return null;
    }

    public static fullscreen.FullscreenAdLoader getRewardedLoader(BannerHost host) {
        return null;
    }

    public static nativead.NativeAdLoader getNativeLoader(BannerHost host) {
        return null;
    }

    public static nativead.NativeAdLoader getNativeBannerLoader(BannerHost host) {
        return null;
    }
}
