package app.effect;

import app.actors.IdleActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.ixvonia.l_2;

import core.GameContext;

import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.game.GameState;
import app.input.CountdownTimer;
import app.input.WordClickListener;

import zallalia.TimeColonLabel;

/**
 * Gift box with a countdown label. It hides itself once time is limited or the countdown has run
 * out.
 */
public class GiftBoxWidget extends BaseWidget {

	public TimeColonLabel tooltipLabel;
	public GiftBoxWidget(GameContext screen) {
		super(screen);
		l_2 giftIxvoNia = GameAssets.instance.mainManager.get("ixvoNia/giftbox/giftbox.json", l_2.class);
		
		IdleActor giftSpine = new IdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,giftIxvoNia);
		content.addActor(giftSpine);
	
		tooltipLabel = new TimeColonLabel(1);
		tooltipLabel.setTouchable(Touchable.disabled);
    content.addActor(tooltipLabel);

    // This transparent image only gives the group a 70 by 70 area at the box that can be hit for
    // the click listener.
    Image clickZoneActor = new Image(MenuTextures.transparent);
    clickZoneActor.setPosition(395, 654);
    clickZoneActor.setSize(70, 70); // small region
    content.addActor(clickZoneActor);
		
		content.addListener(new WordClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.giftBoxDialog().show();
			}

		});

	}
	@Override
	public void act (float delta) {
		super.act(delta);
		 // A hidden box skips the countdown check. Nothing in this class makes it visible again.
		 if (!isVisible()) { return; }
		 if ((!GameState.instance.isTimeLimited) && (CountdownTimer.hasTimeRemaining())) {
				// The label is re-centred every frame because the length of the formatted text can
				// change.
				tooltipLabel.setText (CountdownTimer.formatRemaining());
				tooltipLabel.alignAt(426, 652.5f, Align.center);
			} else {
				
				this.setVisible (false);
				
			}
	}
	
	
}
