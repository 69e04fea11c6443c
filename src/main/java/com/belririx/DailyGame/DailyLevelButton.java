/*
 * Builds the level or daily-count header inside the button's root group, choosing images and a
 * number label by the current theme index 0 to 4; any other theme adds nothing. Positions are
 * either fixed or centred around x 240, and some themes shift the label according to how many
 * digits the game number has.
 */
package com.belririx.DailyGame;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.assets.ValentineAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.data.GameData;
import com.belririx.newLabel.ClassicalLevelNewLabel;
import com.belririx.newLabel.LanseLevelNewLabel;
import com.belririx.newLabel.WinterLevelNewLabel;
import com.belririx.newLabel.XingNewLabel;
import com.belririx.ui.button.UiButton;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.StringUtils;

public class DailyLevelButton extends UiButton {

	public DailyLevelButton(UiCenter center) {
		super(center);

		if (GameData.instance.themeIs == 0) {
			Image levelRegion = new Image(ClassicalAssets.levelRegion);
			rootGroup.addActor(levelRegion);
			ClassicalLevelNewLabel dailyCounts = new ClassicalLevelNewLabel(
					DailyGameData.instance.dailyGameIs);
			// Centres image and label as one row: the two 10 px gaps are added to both widths, the
			// total is halved and taken from 240. For example, widths 60 and 40 give 240 - 60 =
			// 180, and the label then sits at 250.
			levelRegion.setPosition(
					240 - (levelRegion.getWidth() + 10 + dailyCounts.getWidth() + 10)
							/ 2, 759);
			dailyCounts.setPosition(levelRegion.getRight() + 10,
					levelRegion.getY());
			rootGroup.addActor(dailyCounts);
		} else if (GameData.instance.themeIs == 1) {
			Image diRegion = new Image(WinterAssets.labelDiRegion);
			diRegion.setPosition(17, 752);
			rootGroup.addActor(diRegion);

			Image levelRegion = new Image(WinterAssets.levelRegion);
			levelRegion.setPosition(88, 760);
			rootGroup.addActor(levelRegion);

			Image levelDiRegion = new Image(WinterAssets.levelDiRegion);
			// Centres this image on x 240 and lines its top up with y 800.
			float levelDiX = 240 - levelDiRegion.getWidth() / 2;
			float levelDiY = 800 - levelDiRegion.getHeight();
			levelDiRegion.setPosition(levelDiX, levelDiY);
			rootGroup.addActor(levelDiRegion);

			WinterLevelNewLabel level = new WinterLevelNewLabel(
					StringUtils.valueToString(DailyGameData.instance.dailyGameIs));
			float levelX = 240;
			float levelY = 770;
			level.setPosition(levelX, levelY, Align.center);
			rootGroup.addActor(level);

		} else if (GameData.instance.themeIs == 2) {
			// Stretchable background with 20 px fixed ends; the middle grows from 110 to 120 once
			// the game number reaches 99, so longer numbers fit.
			NinePatch diRegion = new NinePatch(HalloweenAssets.labelDiRegion,
					20, 20, 0, 0);
			if (GameData.instance.gameIs < 99) {
				diRegion.setMiddleWidth(110);
			} else {
				diRegion.setMiddleWidth(120);
			}
			Image hollowenDiImage = new Image(diRegion);
			hollowenDiImage.setPosition(240 - hollowenDiImage.getWidth() / 2,
					755);
			rootGroup.addActor(hollowenDiImage);

			Image levelRegion = new Image(HalloweenAssets.levelRegion);
			levelRegion.setPosition(
					240 - hollowenDiImage.getWidth() / 2 + 18.0f, 758);
			rootGroup.addActor(levelRegion);

			XingNewLabel level = new XingNewLabel(GameData.instance.gameIs + 1);
			// The label's centre moves with the digit count: offset 115 below 99, 120 below 999,
			// and 118 above that, all measured from the background's left edge.
			if (GameData.instance.gameIs < 99)
				level.setPosition(
						240 - hollowenDiImage.getWidth() / 2 + 115.0f,
						levelRegion.getY(), Align.center);
			else if (GameData.instance.gameIs < 999)
				level.setPosition(
						240 - hollowenDiImage.getWidth() / 2 + 120.0f,
						levelRegion.getY(), Align.center);
			else
				level.setPosition(
						240 - hollowenDiImage.getWidth() / 2 + 118.0f,
						levelRegion.getY(), Align.center);
			rootGroup.addActor(level);
		} else if (GameData.instance.themeIs == 3) {
			Image levelRegion = new Image(LanseAssets.levelRegion);
			rootGroup.addActor(levelRegion);
			LanseLevelNewLabel dailyCounts = new LanseLevelNewLabel(
					DailyGameData.instance.dailyGameIs);
			levelRegion.setPosition(
					240 - (levelRegion.getWidth() + 10 + dailyCounts.getWidth() + 10)
							/ 2, 759);
			dailyCounts.setPosition(levelRegion.getRight() + 10,
					levelRegion.getY());
			rootGroup.addActor(dailyCounts);
		} else if (GameData.instance.themeIs == 4) {
			Image diRegion = new Image(ValentineAssets.levelDiRegion);
			// The whole root group is moved here, so the positions below are relative to (160,
			// 754) rather than absolute.
			rootGroup.setPosition(160, 754);
			rootGroup.addActor(diRegion);

			Image levelRegion = new Image(ValentineAssets.levelRegion);
			if (GameData.instance.gameIs < 99) {
				levelRegion.setPosition(30, 7);
			} else {
				levelRegion.setPosition(20, 7);
			}
			// From 999 upward this overrides the x set just above and pulls the image further
			// left.
			if (GameData.instance.gameIs >= 999)
				levelRegion.setX(12);
			rootGroup.addActor(levelRegion);

			XingNewLabel level = new XingNewLabel(
					DailyGameData.instance.dailyGameIs);
			// Same digit-count rule as theme 2, but with centres at 127.5, 122 and 119 inside the
			// moved group.
			if (GameData.instance.gameIs < 99)
				level.setPosition(127.5f, 7, Align.center);
			else if (GameData.instance.gameIs < 999)
				level.setPosition(122, 7, Align.center);
			else
				level.setPosition(119, 7, Align.center);
			rootGroup.addActor(level);
		}

	}

}
