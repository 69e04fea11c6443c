/*
 * Base for banner ads ordered by their config's eCPM: compareTo puts a higher eCPM first and
 * breaks near-ties with the lower position. state tracks loading, and isLoadable allows a load
 * from 0, 3 or 4.
 */
package adplacement;

public abstract class BaseBannerAd implements Comparable {
    public AdConfig config;
    public int position;
    // 0 = initial, 2 = loaded, 3 = load failed
    public int state = 0;
    public BannerHost host;

    public abstract boolean isAvailable();

    public void clearHost(){
        host = null;
    }

    public abstract boolean show2();

    public abstract void load();

    /**
     * A missing config allows no placement. Otherwise AdConfig.matchesPlacement decides.
     */
    public boolean allowsPlacement(String placement) {
        if (config == null)
            return false;
        return config.matchesPlacement(placement);
    }



    @Override
    public int compareTo(Object another) {
        BaseBannerAd ad = (BaseBannerAd) another;
       return compareEcpm(ad);
    }


    /**
     * Example: eCPM 2.5 against 1.0 returns -1, so this ad sorts first. 1.005 against 1.0 is
     * within 0.01, so the smaller position sorts first.
     */
    public int compareEcpm(BaseBannerAd another) {
        if (Math.abs(another.config.ecpm - config.ecpm) < 0.01f) {
            return position > another.position ? 1 : -1;
        } else {
            return config.ecpm < another.config.ecpm ? 1 : -1;
        }
    }

    public int getState() {
        return state;
    }
    public boolean isLoadable(){
        return state == 0 || state == 3 || state == 4;
    }

    public String toString() {
        return " type: " + config.type + " ecpm: " + config.ecpm ;
    }
}
