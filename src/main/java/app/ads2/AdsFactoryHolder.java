/*
 * Holds one shared CsiUrlBuilder_Factory instance, created when the class first loads.
 */
package app.ads2;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

public abstract class AdsFactoryHolder {

    public static final CsiUrlBuilder_Factory urlBuilderFactory = new CsiUrlBuilder_Factory();
}
