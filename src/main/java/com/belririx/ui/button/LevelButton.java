/*
 * Builds the level header from a theme-specific label image followed by the level number, which is
 * gameIs plus 1, so a gameIs of 0 shows 1. Themes 0 and 3 build it inline, themes 1, 2 and 4 build
 * it through the add methods, and any other theme leaves the group empty. Every branch uses the
 * same layout. It adds the image, places the number beside it to learn its width, centres the pair
 * around x 240 at y 759, and then places the number again beside the moved image.
 */
package com.belririx.ui.button;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.belririx.ui.interfaces.UiCenter;

import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.data.GameData;
import com.belririx.utils.StringUtils;

import com.belririx.newLabel.WinterLevelNewLabel;
import com.belririx.newLabel.HallowenLevelNewLabel;
import com.belririx.newLabel.NewLabel;
import com.belririx.newLabel.ValentineNewLabel;
import com.belririx.newLabel.ClassicalLevelNewLabel;
import com.belririx.newLabel.LanseLevelNewLabel;

/**
 * Header showing the current level, number plus 1. Each theme uses its own label art and digit
 * style.
 */
public class LevelButton extends UiButton {

	public LevelButton(UiCenter uiCenter) {
		super(uiCenter);
		
		if (GameData.instance.themeIs==0) {
			Image levelLabel = new Image(ClassicalAssets.levelRegion);
    		rootGroup.addActor(levelLabel);

    		// The number is first placed next to the label only so that its width is known. The
    		// final place is set after centring.
    		ClassicalLevelNewLabel levelLabel2 = new ClassicalLevelNewLabel(GameData.instance.gameIs + 1);
    		levelLabel2.setPosition(levelLabel.getRight() + 10, levelLabel.getY());

    		// This centres the label, a 10 gap, the number and another 10 around x 240. For
    		// example, with a label 100 wide and a number 60 wide, x is 240 - 180/2 = 150.
    		levelLabel.setPosition(240 - (levelLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
    		// This must come after the label has moved, because the number is placed from the
    		// label's new right edge.
    		levelLabel2.setPosition(levelLabel.getRight() + 10, levelLabel.getY());

    		// The number is added after the image, so it is drawn on top where the two overlap.
    		rootGroup.addActor(levelLabel2);

		} else if (GameData.instance.themeIs==1) {
			addCoinReward();
		} else if (GameData.instance.themeIs==2) {
			addGemReward();
		} else if (GameData.instance.themeIs==3) {
			Image chapterLabel = new Image(LanseAssets.levelRegion);
    		rootGroup.addActor(chapterLabel);
    		// Theme 3 also passes the raw int and leaves DELTA_WIDTH untouched.
    		LanseLevelNewLabel levelLabel2 = new LanseLevelNewLabel((GameData.instance.gameIs + 1));
    		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());

    		// This uses the same centring as theme 0, and the next line then places the number
    		// from the label's new right edge.
    		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
    		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());

    		rootGroup.addActor(levelLabel2);
		} else if (GameData.instance.themeIs==4) {
			
			addStarReward();
		}

	}
	/**
	 * This is the theme 2 header. It uses digits with thousands separators and a spacing of 3,
	 * centred the same way as theme 0.
	 */
	public void addGemReward() {
		Image chapterLabel = new Image(HalloweenAssets.levelRegion);
		rootGroup.addActor(chapterLabel);
		
		NewLabel levelLabel2 = new HallowenLevelNewLabel(StringUtils.valueToString (GameData.instance.gameIs+1));
		// DELTA_WIDTH is set before getWidth is read for centring.
		levelLabel2.DELTA_WIDTH = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		rootGroup.addActor(levelLabel2);
	}
	
	/**
	 * This is the theme 4 header, laid out like the others.
	 */
	public void addStarReward() {
		Image chapterLabel = new Image(ValentineAssets.levelRegion);
		rootGroup.addActor(chapterLabel);
		
		NewLabel levelLabel2 = new ValentineNewLabel(StringUtils.valueToString (GameData.instance.gameIs+1));
		// As in the other add methods, the spacing is set before the number's width is used.
		levelLabel2.DELTA_WIDTH = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		rootGroup.addActor(levelLabel2);
	}
	
	/**
	 * This is the theme 1 header, laid out like the others.
	 */
	public void addCoinReward() {
		Image chapterLabel = new Image(WinterAssets.levelRegion);
		rootGroup.addActor(chapterLabel);
		
		NewLabel levelLabel2 = new WinterLevelNewLabel(StringUtils.valueToString (GameData.instance.gameIs+1));
		levelLabel2.DELTA_WIDTH = 3;
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		// With a label 120 wide and a number 40 wide, x is 240 - 180/2 = 150, and the number then
		// sits at 280.
		chapterLabel.setPosition(240 - (chapterLabel.getWidth() + 10 + levelLabel2.getWidth() + 10) / 2f, 759);
		levelLabel2.setPosition(chapterLabel.getRight() + 10, chapterLabel.getY());
		
		rootGroup.addActor(levelLabel2);
	}
}
