/*
 * Base for menu panels: showing one marks play as stopped, and hiding one may queue an
 * interstitial ad half a second later once at least 15 levels are solved.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import k3.GameContext;

public abstract class MenuScreen extends BasePanel {
	public MenuScreen(GameContext context) {
		super(context);
	}

	@Override
	public void show() {
		super.show();
		app.game.GameState.instance.isPlaying = false;
	}

	@Override
	public void hide() {
		super.hide();
		// The ad is skipped while a game is running or when no interstitial is loaded yet.
		if (app.game.GameState.instance.levelSolved >= 15
				&& !app.game.GameState.instance.isPlaying
				&& t2.AdManager.instance.isInterstitialReady()) {
			this.rootGroup.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
				@Override
				public void run() {
					MenuScreen.this.game.getAdController().showInterstitial();
				}
			})));
		}
	}
}
