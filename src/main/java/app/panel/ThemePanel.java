/*
 * Builds a timed-offer popup with a banner, a ruler image, a skeleton actor, a coin counter, a
 * countdown label, a close button and a time-limit button. While the panel is active, each frame
 * refreshes the label from CountdownTimer and closes the panel through the panels manager once
 * time runs out or the time-limited flag is set. The time-limit button sets that flag and a coin
 * buffer of 2500 directly on desktop, and elsewhere requests ad 6 from AdManager.
 */
package app.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actors.ExtraOneActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.game.GameState;
import app.input.CountdownTimer;
import app.input.WordClickListener;
import app.ixvonia.SkeletonData;
import zallalia.CoinCounter;
import zallalia.TimerLabel;
import core.GameContext;
import platform.AdManager;

public class ThemePanel extends BasePanel {
    public CoinCounter coinCounter;
    public TimerLabel messageLabel;

    public ThemePanel(GameContext g) {
        super(g);
        rootGroup.setY(-52.0F);
        Actor actorBanner = new Image(MenuTextures.banners[1]);
        actorBanner.setPosition(240.0F - actorBanner.getWidth() / 2.0F, 288.0F);
        rootGroup.addActor(actorBanner);
        Actor actorRuler = new Image(MenuTextures.ruler);
        actorRuler.setPosition(240.0F - actorRuler.getWidth() / 2.0F, actorBanner.getTop() - 52.0F);
        rootGroup.addActor(actorRuler);
        ExtraOneActor spineRulerInner = new ExtraOneActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/temai/temai.skel", SkeletonData.class));
        rootGroup.addActor(spineRulerInner);
        Actor actorLabelBg = new Image(MenuTextures.timeLimitLabelBg);
        actorLabelBg.setPosition(52.0F, 331.0F);
        rootGroup.addActor(actorLabelBg);
        this.coinCounter = new CoinCounter(0);
        rootGroup.addActor(this.coinCounter);
        Actor actorCloseBtn = new IconButton(MenuTextures.cross);
        actorCloseBtn.setPosition(421.0F, 626.0F);
        rootGroup.addActor(actorCloseBtn);
        actorCloseBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Closing goes through the same panels manager call as the timeout path in act.
                ThemePanel.this.game.getPanels().closePanel();
            }
        });
        this.messageLabel = new TimerLabel(0);
        rootGroup.addActor(this.messageLabel);
        Actor actorTimeBtn = new ActorGroupButton(MenuTextures.timeLimitValue);
        actorTimeBtn.setPosition(233.0F, 316.0F);
        rootGroup.addActor(actorTimeBtn);
        actorTimeBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Because isTimeLimited becomes true here, the next act call while the panel is
                // active takes the close path.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    GameState.instance.isTimeLimited = true;
                    GameState.instance.coinBuffer = 2500;
                } else {
                    AdManager.instance.showAd(6);
                }
            }
        });
        // Input starts enabled for this panel, unlike the base default of false.
        setInputEnabled(true);
    }

    @Override
    public void act(float delta) {
        // Running the base act first advances this panel's actions, such as the open animation,
        // before the countdown check.
        super.act(delta);
        if (active) {
            if (CountdownTimer.hasTimeRemaining() && !GameState.instance.isTimeLimited) {
                messageLabel.setText(CountdownTimer.formatRemaining());
                // The label is re-aligned after every text update at (122, 337), so its position
                // follows the width of the new text.
                messageLabel.alignAt(122.0F, 337.0F, 1);
            } else {
                game.getPanels().closePanel();
            }
        }
    }
}
