package app.effect;

import app.actors.LookupAnimActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.ixvonia.l_2;

import core.GameContext;

import app.assets.GameAssets;
import app.assets.UiTextures;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.WordClickListener;

/**
 * Free hint button. When active, it shows the free icon and replays its hint animation every 10
 * seconds.
 */
public class FreeHintWidget extends BaseWidget {
	public LookupAnimActor hintSpine;
	/**
	 * These position tables are indexed by theme, so they need five entries each.
	 */
	public float [] hintxlist = {9,8,8,8,8};
	public float [] hintylist = {350,340,280,345,340};
	public float hintTimer = 0f;
	public boolean hintActive;
	public Image normalIcon;
	public Image activeIcon;
	public FreeHintWidget(GameContext screen) {
		super(screen);
 
		// The scale of 0.95 also shrinks the 80 by 80 touch area set below.
		content.setScale(0.95f);
		
		hintActive = false;
	    
		l_2 hintIxvoNia;
	    if (GameState.instance.theme == 0) { 
	    	hintIxvoNia = GameAssets.instance.mainManager.get(GameConstants.hintSpinePaths[GameState.instance.theme], l_2.class);
	  	} else {
	    	hintIxvoNia = GameAssets.instance.themeManager.get(GameConstants.hintSpinePaths[GameState.instance.theme], l_2.class);	
	  	}
			hintSpine = new LookupAnimActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,hintIxvoNia);
			
			content.addActor(hintSpine);
			
			// Create and add both icons
			normalIcon = new Image(UiTextures.hintHalfValue);
			if (GameState.instance.theme==0) {
				normalIcon.setPosition(11, -25);
			} else if (GameState.instance.theme==3) {
				normalIcon.setPosition(12, -27);
			} else {
				normalIcon.setPosition(12, -25);
			}
			
	    content.addActor(normalIcon);
	    activeIcon = new Image(UiTextures.hintFree);
	    if (GameState.instance.theme==0) {
	    	activeIcon.setPosition(6, -25);
			} else if (GameState.instance.theme==3) {
				activeIcon.setPosition(10, -27);
			} else {
				activeIcon.setPosition(10, -25);
			}
	    activeIcon.setVisible (false);
	    content.addActor(activeIcon);
		    
	    content.setPosition(hintxlist[GameState.instance.theme], hintylist[GameState.instance.theme]);
	    
	    // Only theme 2 moves up by 57 after 14 solved levels. For example, its y goes from 280 to
	    // 337.
	    if ((GameState.instance.theme == 2) && (GameState.instance.levelSolved > 14)) {
	    	content.setY(hintylist[GameState.instance.theme]+57);
	    }
	    content.setSize(80,80); // larger touch area
	    content.addListener(new WordClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
				
					super.clicked(event, x, y);
					
					// The preference is saved before the dialog opens, so the free hint state is
					// kept even if the game closes.
					hintActive = false;
					GamePreferences.instance.preferences.putBoolean("isFreeHint", true);
					GamePreferences.instance.preferences.flush();
					screen.freeHintDialog().show();
					// This also swaps the icons back, which the field assignment above does not
					// do.
					setHintActive (false);
				}

			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				if (GameState.instance.theme==0) {
					hintSpine.speakIfKnown("1");
				} else {
					hintSpine.speakIfKnown("3");
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	public void playHint() {
		
	    if (GameState.instance.theme==0) {
	    	hintSpine.speakIfKnown("hint");
	    } else {
	    	hintSpine.speakIfKnown("2");
	    }
	}
	
	@Override
	public void act (float delta) {
		super.act(delta);
		if (hintActive) {
			hintTimer+=delta;
			// Checking with >= and then resetting to 0 drops any extra time, so the interval can
			// drift a little longer than 10 seconds.
			if (hintTimer>=10) {
				hintTimer = 0;
				playHint();
			}
		}

	}
	
	public void setHintActive (boolean active) {
		this.hintActive = active;
		activeIcon.setVisible (active);
		normalIcon.setVisible (!active);
	}
	
	/**
	 * getX and getY return the table position for the theme and ignore both the real position and
	 * the 57 shift for theme 2.
	 */
	@Override
	public float getX() {
		return hintxlist[GameState.instance.theme];
	}

	@Override
	public float getY() {
		return hintylist[GameState.instance.theme];
	}
}
