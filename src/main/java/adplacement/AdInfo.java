/*
 * Describes one banner position: network type, unit id, label, refresh interval in seconds,
 * auto-refresh flag, size, eCPM and floor price. A positive refreshSeconds makes BannerAdGroup
 * build an adapter pair and makes BannerManager arm its refresh timer. The shorter constructors
 * chain down, filling -1 and null.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;

public class AdInfo implements AdInfoProvider {
    public String unitId;
    public AdsType type;
    public int refreshSeconds;
    public String label;
    public boolean autoRefresh;
    public BannerSize size;
    public float ecpm;
    public float floorPrice;
    @Override
    public AdsType getType() {
        return type;
    }

    @Override
    public float getFloorPrice() {
        return floorPrice;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getId() {
        return unitId;
    }
    public AdInfo(AdsType type, String unitId, boolean autoRefresh, BannerSize size) {

        // Because refreshSeconds becomes -1, a banner built this way gets a single adapter and
        // never starts the refresh timer.
        this(type, unitId,null,-1,autoRefresh, size);
    }

    public AdInfo(AdsType type, String unitId, String label, int refreshSeconds, boolean autoRefresh, BannerSize size) {

        this(type, unitId,label,refreshSeconds,autoRefresh,size,-1,-1);
    }

    public AdInfo(AdsType type, String unitId, String label, int refreshSeconds, boolean autoRefresh, BannerSize size, float ecpm, float floorPrice) {
        this.type = type;
        this.refreshSeconds = refreshSeconds;
        this.label = label;
        this.autoRefresh = autoRefresh;
        this.size = size;
        this.unitId = unitId;
        this.ecpm = ecpm;
        this.floorPrice = floorPrice;
    }
}
