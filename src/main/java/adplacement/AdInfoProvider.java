/*
 * Read-only view of an ad unit's type, floor price, label and id, shared by AdConfig and AdInfo.
 */
package adplacement;

import com.doodlemobile.helper.AdsType;

public interface AdInfoProvider {
    AdsType getType();
    float getFloorPrice();
    String getLabel();
    String getId();
}
