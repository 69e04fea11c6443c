/*
 * Holds one static, non-final integer resource id named view_tree_lifecycle_owner.
 */
package app.resources2;

public abstract class ResourceIds {
	
	public static int view_tree_lifecycle_owner = 0x7f0700e5;
}
