/*
 * Abstract base for network-specific banners that BannerAdGroup creates and BannerManager
 * coordinates.
 */
package adplacement;

public abstract class BannerAdapter {
    /**
     * Read through BannerAdGroup.getActiveStatus and getStandbyStatus. BannerManager.onLoadFailed
     * treats 3 as a failed load.
     */
    public int status;
    /**
     * Slot within the owning group (0 or 1), assigned by createGroup only after setup returns.
     */
    public int groupIndex = 0;
    public BannerManager manager;
    public int slot;
    public abstract void setup(AdInfo info, int position, BannerHost host,
                        BannerManager manager);
    public abstract void load();
    public abstract boolean requestShow(boolean show);
    public abstract boolean isLoaded();
    public abstract boolean isVisible();

    /** 销毁底层广告。在 BannerManager.destroy() 时调用。 */
    public abstract void destroy();
}
