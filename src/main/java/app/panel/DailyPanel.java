/*
 * Builds a daily popup from banner, logo and text images, an endlessly rotating glow, a close
 * button that opens the shop and a go button. The go button fills the shared daily progress from
 * today's and yesterday's date integers, resets a stored length when the stored day is ahead of
 * today, and then routes to navigation target 7 or 6 depending on a per-day solved flag in the
 * preferences.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.input.DateUtil;
import app.input.WordClickListener;
import core.GameContext;

public class DailyPanel extends BasePanel {
    public DailyPanel(GameContext g) {
        super(g);
        // The root group is lowered 52 units, so every child position below ends up 52 units lower
        // on screen.
        rootGroup.setY(-52.0F);
        Actor actorBanner = new Image(MenuTextures.banners[1]);
        actorBanner.setPosition(240.0F - actorBanner.getWidth() / 2.0F, 288.0F);
        rootGroup.addActor(actorBanner);
        Actor logoImage = new Image(UiTextures.newFeatureLogo);
        logoImage.setPosition(240.0F - logoImage.getWidth() / 2.0F, actorBanner.getTop() - 52.0F);
        rootGroup.addActor(logoImage);
        Actor featureText = new Image(UiTextures.newFeatureText);
        featureText.setPosition(57.0F, 548.0F);
        rootGroup.addActor(featureText);
        Image actorGlowIcon = new Image(UiTextures.glow);
        // Centering the origin makes the endless 360-degree turn every 5 seconds spin the glow in
        // place rather than around its corner.
        actorGlowIcon.setOrigin(actorGlowIcon.getWidth() / 2.0F,actorGlowIcon.getHeight() / 2.0F);
        actorGlowIcon.setPosition(133.0F, 376.0F);
        actorGlowIcon.addAction(Actions.forever(Actions.rotateBy(360.0F, 5.0F)));
        rootGroup.addActor(actorGlowIcon);
        Actor pandaIcon = new Image(UiTextures.pauseDailyChallenge);
        pandaIcon.setPosition(198.0F, 438.0F);
        rootGroup.addActor(pandaIcon);
        Actor actorCloseBtn = new IconButton(MenuTextures.cross);
        actorCloseBtn.setPosition(421.0F, 626.0F);
        rootGroup.addActor(actorCloseBtn);
        actorCloseBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                DailyPanel.this.game.getShops().openShop();
            }
        });

        Actor actorGoBtn = new ActorGroupButton(UiTextures.goButton);
        actorGoBtn.setPosition(140.0F, 319.0F);
        actorGoBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                DailyProgress.instance.finished = true;
                int today = DateUtil.getTodayDateInt();
                DailyProgress.instance.dailyScore = today;
                // A missing "dailyToday" entry reads as -1, which is never greater than today, so
                // a first run leaves "dailyLength" untouched.
                int storedDay = DailyPreferences.instance.preferences.getInteger("dailyToday", -1);
                DailyProgress.instance.dailyBest = DailyPreferences.instance.preferences.getInteger("dailyToday", -1);
                DailyProgress.instance.dailyTotal = DateUtil.getYesterdayDateInt();
                // A stored day greater than today resets "dailyLength" to 0; flush writes the
                // change to storage at once.
                if (storedDay > today) {
                    DailyPreferences.instance.preferences.putInteger("dailyLength", 0);
                    DailyPreferences.instance.preferences.flush();
                }

                // The solved flag key is built per day as "dailySolved" followed by today's
                // integer; when it is set the route is target 7 and dailyLoaded stays as it was,
                // otherwise dailyLoaded is raised before routing to 6.
                if (DailyPreferences.instance.preferences.getBoolean("dailySolved" + today, false)) {
                    DailyPanel.this.game.getNavigator().navigate(7);
                } else {
                    DailyProgress.instance.dailyLoaded = true;
                    DailyPanel.this.game.getNavigator().navigate(6);
                }
            }
        });
        rootGroup.addActor(actorGoBtn);
    }
}
