package app.ui;

/**
 * Ad layout resource ids.
 */
public abstract class AdIds
{
    /**
     * Static but not final, so reassignable at runtime.
     */
    public static int
	    doodleads_admob = 2131361830;
}
