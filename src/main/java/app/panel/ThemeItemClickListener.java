/*
 * Handles a tap on one theme row. If the theme is already downloaded, it becomes the active theme
 * and the game reloads; otherwise an archive download starts and its response goes to
 * ThemeDownloadListener. Row 5 does nothing. Row 1 first requires login, and clears and persists
 * its lock flag once the login flags allow it.
 */
package app.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ThemeItemClickListener extends app.input.WordClickListener {
	public final ThemeDownloadScreen screen;
	/**
	 * Row number used for GameState slots and the screen's arrays, and offset by one to index
	 * themeZipUrls.
	 */
	public final int index;

	public ThemeItemClickListener(ThemeDownloadScreen screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent inputEvent, float x, float y) {
		super.clicked(inputEvent, x, y);
		if (this.index == 5) {
			return;
		}

		// A stored lock is lifted only when both login flags are set; if the lock still holds, the
		// login prompt replaces any other action.
		if (this.index == 1) {
			if (app.game.GameState.instance.haveFacebookLogined
					&& app.game.GameState.instance.isFacebookLogined
					&& app.game.GameState.instance.isThemeLocked) {
				app.game.GameState.instance.isThemeLocked = false;
				app.game.GamePreferences.instance.preferences.putBoolean("isThemeLocked", false);
				app.game.GamePreferences.instance.preferences.flush();
			}

			if (this.index == 1 && app.game.GameState.instance.isThemeLocked) {
				this.screen.game.getLoginController().promptLogin();
				return;
			}
		}

		if (app.game.GameState.instance.themeDownloadStates[this.index] == 1) {
			// Tapping the current theme again does nothing; otherwise the new theme and a hint
			// countdown of 1 are set before the reload.
			if (app.game.GameState.instance.theme == this.index) {
				return;
			}

			app.game.GameState.instance.theme = this.index;
			app.game.GameState.instance.hintCountdown = 1;
			this.screen.game.getGameController().reload(4);
		} else {
			// Not downloaded yet (or failed before): start the download.
			if (app.game.GameState.instance.themeDownloadStates[this.index] != 0) {
				// State 0 (in progress) skips this block, so repeated taps during a download start
				// nothing new; any other state, including -1 after a failure, starts a fresh
				// download.
				Group progressGroup = this.screen.progressGroups[this.index];
				// The strip pops in: it snaps to half size, becomes visible, then scales to full
				// size over 0.5 s with swing-out easing.
				progressGroup.addAction(Actions.sequence(Actions.scaleTo(0.5F, 0.5F), Actions.visible(true),
						Actions.parallel(Actions.scaleTo(1F, 1F, 0.5F, Interpolation.swingOut))));
				this.screen.percentLabels[this.index].setText("0%");
				app.game.GameState.instance.themeDownloadStates[this.index] = 0;
				Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
				// Rows 1 to 4 map to URL slots 0 to 3.
				httpRequest.setUrl(app.game.ThemeUrls.themeZipUrls[this.index - 1]);
				this.screen.choiceActors[this.index].choose("animation3");
				Gdx.net.sendHttpRequest(httpRequest, new ThemeDownloadListener(this));
			}
			super.clicked(inputEvent, x, y);
		}
	}
}
