/*
 * Builds a hint-offer popup from a banner, logo and text images, a close button and a watch
 * button. Closing logs an analytics event and asks the popups manager to show hints; watching sets
 * the shared load marker to 6 and requests a rewarded video from AdManager.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.game.GameState;
import app.input.WordClickListener;
import core.GameContext;
import platform.AdManager;
import platform.Analytics;

public class HintPanel extends BasePanel {
    public HintPanel(GameContext g) {
        super(g);
        // The root offset of -80 moves every child down, and the watch button follows the banner,
        // sitting 30 units above the banner's bottom edge.
        rootGroup.setY(-80.0F);
        Actor actorBanner = new Image(MenuTextures.banners[0]);
        actorBanner.setPosition(240.0F - actorBanner.getWidth() / 2.0F, 413.0F);
        rootGroup.addActor(actorBanner);
        Actor logoImage = new Image(MenuTextures.freeHintsLogo);
        logoImage.setPosition(240.0F - logoImage.getWidth() / 2.0F, actorBanner.getTop() - 52.0F);
        rootGroup.addActor(logoImage);
        Actor hintText = new Image(MenuTextures.freeHintsText);
        hintText.setPosition(69.0F, 546.0F);
        rootGroup.addActor(hintText);
        Actor actorCloseBtn = new IconButton(MenuTextures.cross);
        actorCloseBtn.setPosition(421.0F, 626.0F);
        rootGroup.addActor(actorCloseBtn);
        actorCloseBtn.addListener(new WordClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Analytics.instance.logEvent("freeHints", "cha", "cha");
                HintPanel.this.game.getPopups().showHints();
            }
        });
        Actor actorWatchBtn = new ActorGroupButton(MenuTextures.freeWatch);
        actorWatchBtn.setPosition(140.0F, actorBanner.getY() + 30.0F);
        rootGroup.addActor(actorWatchBtn);
        actorWatchBtn.addListener(new WordClickListener() {


            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The marker is written before the request so it already holds 6 when the video
                // starts; the settlement panel writes 2 and 5 before the same call.
                GameState.instance.isLoaded = 6;
                AdManager.instance.showRewardedVideo();
            }
        });
    }
}
