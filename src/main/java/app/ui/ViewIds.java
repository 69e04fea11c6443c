/*
 * Holds view resource ids as static, non-final ints that are read at run time.
 */
package app.ui;

/**
 * View resource ids.
 */
public abstract class ViewIds
{
    /**
     * Values rise with the names' alphabetical order but leave gaps, so none can be derived from
     * its neighbour.
     */
    public static int
    		adContainerBottom = 2131165243,
    		adContainerTop = 2131165244,
    		adjust_height = 2131165246,
    		adjust_width = 2131165247,
    		auto = 2131165252,
    		button = 2131165263,
    		center = 2131165267,
    		dark = 2131165291,
    		icon_only = 2131165313,
			light = 2131165322,
			none = 2131165333,
			normal = 2131165334,
			radio = 2131165349,
			standard = 2131165379,
			text = 2131165398,
			text2 = 2131165399,
			wide = 2131165417,
			wrap_content = 2131165419;
}
