package app.effect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import core.GameContext;

import app.assets.GameRegions;
import app.assets.GameTextures;
import app.assets.LevelPanelRegions;
import app.assets.LevelRegions;
import app.assets.LevelTextures;
import app.game.GameState;
import app.input.TextFormat;

import zallalia.CoinReward;
import zallalia.CommaLabel;
import zallalia.DigitLabel;
import zallalia.GemReward;
import zallalia.LevelNumberLabel;
import zallalia.ThousandsLabel;

/**
 * Header showing the current chapter, number plus 1. Each theme uses its own label art and digit
 * style.
 */
public class RewardRowWidget extends BaseWidget {

	public RewardRowWidget(GameContext screen) {
		super(screen);
		
		if (GameState.instance.theme==0) {
			Image levelLabel = new Image(GameRegions.levelLabel);
    		content.addActor(levelLabel);

    		// The number is first placed next to the label only so that its width is known. The
    		// final place is set after centring.
    		LevelNumberLabel levelLabel2 = new LevelNumberLabel(GameState.instance.currentChapter + 1);
    		levelLabel2.setPosition(levelLabel.getRight() + 10, levelLabel.getY());

    		// This centres the label, a 10 gap, the number and another 10 around x 240. For
    		// example, with a label 100 wide and a number 60 wide, x is 240 - 180/2 = 150.
    		levelLabel.setPosition(240 - (levelLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
    		// This must come after the label has moved, because the number is placed from the
    		// label's new right edge.
    		levelLabel2.setPosition(levelLabel.getRight() + 10, levelLabel.getY());

    		content.addActor(levelLabel2);

		} else if (GameState.instance.theme==1) {
			addCoinReward();
		} else if (GameState.instance.theme==2) {
			addGemReward();
		} else if (GameState.instance.theme==3) {
			Image chapterLabel = new Image(LevelTextures.levelLabel);
    		content.addActor(chapterLabel);
    		ThousandsLabel levelLabel2 = new ThousandsLabel((GameState.instance.currentChapter + 1));
    		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());

    		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
    		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());

    		content.addActor(levelLabel2);
		} else if (GameState.instance.theme==4) {
			
			addStarReward();
		}

	}
	/**
	 * This is the theme 2 header. It uses digits with thousands separators and a spacing of 3,
	 * centred the same way as theme 0.
	 */
	public void addGemReward() {
		Image chapterLabel = new Image(GameTextures.levelLabel);
		content.addActor(chapterLabel);
		
		DigitLabel levelLabel2 = new CommaLabel(TextFormat.formatWithSeparators (GameState.instance.currentChapter+1));
		levelLabel2.spacing = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		content.addActor(levelLabel2);
	}
	
	/**
	 * This is the theme 4 header, laid out like the others.
	 */
	public void addStarReward() {
		Image chapterLabel = new Image(LevelRegions.levelText);
		content.addActor(chapterLabel);
		
		DigitLabel levelLabel2 = new GemReward(TextFormat.formatWithSeparators (GameState.instance.currentChapter+1));
		levelLabel2.spacing = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		content.addActor(levelLabel2);
	}
	
	/**
	 * This is the theme 1 header, laid out like the others.
	 */
	public void addCoinReward() {
		Image chapterLabel = new Image(LevelPanelRegions.levelText);
		content.addActor(chapterLabel);
		
		DigitLabel levelLabel2 = new CoinReward(TextFormat.formatWithSeparators (GameState.instance.currentChapter+1));
		levelLabel2.spacing = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		content.addActor(levelLabel2);
	}
}
