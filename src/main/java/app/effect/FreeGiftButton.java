package app.effect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.ixvonia.l_2;

import core.GameContext;

import app.actors.LookupSpeechActor;
import app.assets.GameAssets;
import app.game.GameState;
import app.input.WordClickListener;

import services.Analytics;
import services.AdManager;

/**
 * Free gift button. Tapping it claims the gift when autoClaim is set, then shows a video or a
 * dialog.
 */
public class FreeGiftButton extends BaseWidget {
	public LookupSpeechActor giftSpine;
	public boolean autoClaim;	
	public FreeGiftButton(GameContext screen) {
		super(screen);

		// The offsets are written out as sums, giving an x of 409 and a y of 280.
		content.setPosition(372f+37f, 242+38);
		
		
		l_2 giftIxvoNia = GameAssets.instance.mainManager.get("ixvoNia/freegift/freegift.json", l_2.class);
		
    giftSpine = new LookupSpeechActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,giftIxvoNia);
		content.addActor(giftSpine);
		content.setSize(80,80);
		
		content.addListener(new WordClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				super.clicked(event, x, y);
				Analytics.instance.logEvent("freeHints", "show", "click");
				if (autoClaim) {
					claimFreeGift();
				}
					
				// When the reminder is turned off, a video plays straight away, or message 7 is
				// shown if no video is ready. isLoaded is set to 3 before that happens.
				if (GameState.instance.isNoRemider) {
					GameState.instance.isLoaded=3;
					AdManager adManager = AdManager.instance;
					if (adManager.isVideoReady())
						adManager.showVideo();
					else
						screen.messageDialog().show(7);
				} else {
					screen.freeGiftDialog().show();
				}
				
			}
		});
		
	}
public void playLevelAnimation() {
		
	    // Themes 3 and 4 map to animations "5" and "4", out of order. Any other theme plays
	    // nothing.
	    if (GameState.instance.theme==0) {
	    	giftSpine.speakIfKnown("1");
	    } else if (GameState.instance.theme == 1) {
	    	giftSpine.speakIfKnown("2");
	    } else if (GameState.instance.theme == 2) {
	    	giftSpine.speakIfKnown("3");
	    } else if (GameState.instance.theme == 3) {
	    	giftSpine.speakIfKnown("5");
	    } else if (GameState.instance.theme == 4) {
	    	giftSpine.speakIfKnown("4");
	    }
	    
	}

/**
 * It has no body, so autoClaim has no effect yet.
 */
public void claimFreeGift() {
	
}
}
