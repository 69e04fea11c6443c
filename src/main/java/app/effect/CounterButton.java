package app.effect;

import app.screen.ScreenRelay;

import app.actors.CounterSpine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.ixvonia.l_2;

import core.GameContext;

import app.assets.GameAssets;
import app.game.GameConstants;
import app.game.GameState;
import app.input.WordClickListener;

/**
 * Shuffle button. Every fifth tap also tells the current screen about repeated tapping.
 */
public class CounterButton extends BaseWidget {

	public CounterSpine counterSpine;
	public int clickCount = 0;
	public CounterButton(GameContext screen) {
		super(screen);
		content.setScale(0.95f);
		

		l_2 shuffleIxvoNia;
	    if (GameState.instance.theme == 0) { 
	    	shuffleIxvoNia = GameAssets.instance.mainManager.get(GameConstants.shuffleSpinePaths[GameState.instance.theme], l_2.class);
	  	} else {
	    	shuffleIxvoNia = GameAssets.instance.themeManager.get(GameConstants.shuffleSpinePaths[GameState.instance.theme], l_2.class);	
	  	}
			counterSpine = new CounterSpine(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,shuffleIxvoNia);
			content.addActor(counterSpine);
				    
	    content.setSize(80,80); // larger touch area
	    // These tables are indexed by theme with five entries. For theme 2 past 14 solved levels,
	    // y becomes 278 + 57 = 335.
	    float [] ctrxlist = {395,395,395,395,395};
	    float [] ctrylist = {347,340,278,345,338};
			content.setPosition(ctrxlist[GameState.instance.theme], ctrylist[GameState.instance.theme]);
	    
	    if ((GameState.instance.theme == 2) && (GameState.instance.levelSolved > 14)) {
	    	content.setY(ctrylist[GameState.instance.theme]+57);
	    }
		
			content.addListener(new WordClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The shuffle runs before counting, so every tap shuffles, including the
					// fifth.
					screen.shuffleController().shuffle();
					clickCount++;
					if (clickCount >=5) {
						// The counter goes back to 0, so the signal is sent again at taps 10, 15
						// and so on.
						clickCount= 0;
						ScreenRelay.current.onRepeatedTap();
					}
				}
			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				if (GameState.instance.theme==0) {
					counterSpine.speakIfKnown("1");
				} else {
					counterSpine.speakIfKnown("3");
				}
					
				return super.touchDown(event, x, y, pointer, button);
			}
			});
			
			
	}


}
