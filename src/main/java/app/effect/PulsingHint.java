package app.effect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.ixvonia.l_2;

import core.GameContext;

import app.actors.LookupActor;
import app.assets.GameAssets;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GameState;
import app.input.WordClickListener;

/**
 * Hint button that plays its spine animation when touched, and again every 3 seconds once the hint
 * count reaches its limit.
 */
public class PulsingHint extends BaseWidget {

	public LookupActor hintActor;
	public float elapsed;
	
	public PulsingHint(GameContext screen) {
		super(screen);
		l_2 hintIxvoNia;
    // Theme 0 loads from the main manager and the other themes from the theme manager, so the
    // spine data must be loaded into that manager first.
    if (GameState.instance.theme == 0) { 
    	hintIxvoNia = GameAssets.instance.mainManager.get(GameConstants.extraWordSpinePaths[GameState.instance.theme], l_2.class);
  	} else {
    	hintIxvoNia = GameAssets.instance.themeManager.get(GameConstants.extraWordSpinePaths[GameState.instance.theme], l_2.class);	
  	}
		hintActor = new LookupActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,hintIxvoNia);
		content.addActor(hintActor);
		
		// These tables are indexed by theme, so they need one entry for each theme from 0 to 4.
		float [] hintxlist1 = {10,10,10,10,0};
		float [] hintylist1 = {10,10,10,10,0};
		
		float [] hintxlist2 = {10,10,10,10,10};
		float [] hintylist2 = {70,63,63,63,63};
		
		// Past 14 solved levels the button moves to the second table, for example theme 0 goes
		// from y 10 to y 70.
		if ((GameState.instance.levelSolved > 14)){
			content.setPosition(hintxlist2[GameState.instance.theme], hintylist2[GameState.instance.theme]);
		} else {
			content.setPosition(hintxlist1[GameState.instance.theme], hintylist1[GameState.instance.theme]);
		}
		
		content.addListener(new WordClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				super.clicked(event, x, y);
				screen.extraWordsDialog().show();
			}
			@Override
			public boolean touchDown(InputEvent event, float x,	float y, int pointer, int button) {
				if (GameState.instance.theme==0) {
					hintActor.speakIfKnown("1");
				} else {
					hintActor.speakIfKnown("3");
				}
					
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		content.setSize(90,90); // larger touch area
		elapsed = 0;
		
	}
	public void playHintAnimation(String animName) {
		
	    if (GameState.instance.theme == 0) {
	    	hintActor.speakIfKnown("1");
	    } else {
	    	hintActor.speakIfKnown("3");
	    	
	    }
	}

	
	@Override
	public void act (float delta) {
		super.act(delta);
		
		int hintsUsed,hintLimit;
		// In daily mode both the count and the limit come from the daily progress. Otherwise both
		// come from the game state, so the two always come from the same source.
		if (DailyProgress.instance.dailyLoaded) {
			hintsUsed = DailyProgress.instance.extraWordsCount;
		} else {
			hintsUsed = GameState.instance.extraWordsCount;
		}
		
		if (DailyProgress.instance.dailyLoaded) {
			hintLimit = GameConstants.penaltyAmounts[DailyProgress.instance.extraWordsLevel];
		} else {
			hintLimit = GameConstants.hintLimits[GameState.instance.extraWordsLevel];
		}
		
		if (hintsUsed >= hintLimit) {
			elapsed+=delta;
			// The timer only runs while the limit is reached, and resetting it to 0 keeps the
			// replay to once every 3 seconds.
			if (elapsed > 3) {
				elapsed = 0;
			
		    if (GameState.instance.theme==0) {
		    	
		    	hintActor.speakIfKnown("1");
		    } else {
		    	
		    	hintActor.speakIfKnown("3");
		    }

			}	
		}
	}
}
