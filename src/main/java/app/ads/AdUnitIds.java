package app.ads;

/**
 * Generated resource id of the ad layout.
 */
public abstract class AdUnitIds {
	/**
	 * Generated layout id; the value must match the build's resource table.
	 */
	public static int doodleads_admob = 0x7f0a0026;
}
