/*
 * Picks the banner class from the current game theme: 0 small, 1 medium, 2 large, 3 compact, 4
 * wide.
 */
package ui.banner;

import app.game.GameState;

public abstract class BannerFactory {

    public static BannerBase create() {
        int theme = GameState.instance.theme;
        if (theme == 0) {
            return new BannerSmall();
        } else if (theme == 1) {
            return new BannerMedium();
        } else if (theme == 2) {
            return new BannerLarge();
        } else if (theme == 3) {
            return new BannerCompact();
        } else if (theme == 4) {
            return new BannerWide();
        } else {
            // Any other theme value falls back to the small banner.
            return new BannerSmall();
        }
    }
}
