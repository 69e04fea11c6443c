package app.resources;

/**
 * Generated view id constants.
 */
public abstract class RegistryIds {
	/**
	 * Generated view id constant; the value must match the build's generated resource table.
	 */
	public static int view_tree_saved_state_registry_owner = 0x7f0700e7;
}
