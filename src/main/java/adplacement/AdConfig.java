/*
 * Holds one ad unit's settings: network type, unit id, label, priority, eCPM, floor price and the
 * placements it may serve. Every constructor chains down to the seven-argument one, which fills
 * unset numbers with -1 and unset references with null. The settings are exposed through
 * AdInfoProvider, and placement eligibility is decided by matchesPlacement.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;

public class AdConfig implements AdInfoProvider {
    public String unitId;
    public AdsType type;
    public int priority;
    public String label;
    public String[] allowedPlacements;
    public float ecpm;
    public float floorPrice;
    public String networkKey;
    public String bidderKey;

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
    public AdConfig(AdsType type, String unitId) {
        // Resolves to the priority/placements constructor, so priority, ecpm and floorPrice all
        // end up -1 and label and allowedPlacements end up null.
        this(type, unitId,null,-1,null);
    }

    public AdConfig(AdsType type, String unitId, String label) {
        this(type, unitId, label,-1,null);
    }

    public AdConfig(AdsType type, String unitId, String label, float ecpm, float floorPrice) {
        // No constructor assigns networkKey or bidderKey, so both stay null unless set directly.
        this(type, unitId, label,-1,ecpm, floorPrice,null);
    }

    public AdConfig(AdsType type, String unitId, String label, int priority, String[] allowedPlacements) {
        this(type, unitId, label,priority,-1,-1, allowedPlacements);
    }

    public AdConfig(AdsType type, String unitId, String label, int priority, float ecpm, float floorPrice, String[] allowedPlacements) {
        this.type = type;
        this.unitId = unitId;
        this.label = label;
        this.priority = priority;
        this.ecpm = ecpm;
        this.floorPrice = floorPrice;
        this.allowedPlacements = allowedPlacements;
    }

    @Override
    public String getId() {
        return unitId;
    }
    /**
     * A null placement matches every config. A non-null placement needs an exact, case-sensitive
     * equals match, and a null array matches nothing. For example, with {"home","level"}, "level"
     * gives true and "Level" gives false.
     */
    public boolean matchesPlacement(String placement) {
        if (placement == null) {
            return true;
        }
        if (allowedPlacements == null)
            return false;
        for (int i = 0; i < allowedPlacements.length; i++) {
            if (allowedPlacements[i] != null
                    && allowedPlacements[i].equals(placement)) {
                return true;
            }
        }

        return false;
    }


}
