package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.ClassicalAssets;
import com.belririx.assets.HalloweenAssets;
import com.belririx.assets.LanseAssets;
import com.belririx.assets.WinterAssets;
import com.belririx.data.DailyTaskData;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.preview.Preview;
import com.belririx.preview.PreviewFactory;
import com.belririx.spineActor.StartxSpineActor;
import com.belririx.ui.interfaces.ChallengePanelInterface;
import com.belririx.ui.interfaces.CoinBoxInterface;
import com.belririx.ui.interfaces.DailyJiesuanPanelInterface;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExtraWordPanelInterface;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.Feedback2PanelInterface;
import com.belririx.ui.interfaces.FeedbackPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.GetTheThemePanelInterface;
import com.belririx.ui.interfaces.HavingfunPanelInterface;
import com.belririx.ui.interfaces.HintInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.LimitTimeOfferPanelInterface;
import com.belririx.ui.interfaces.LoginFacebookPanelInterface;
import com.belririx.ui.interfaces.NewFeaturePanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
import com.belririx.ui.interfaces.RateusPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.ShuffleInterface;
import com.belririx.ui.interfaces.SwitchThemePanelInterface;
import com.belririx.ui.interfaces.ThemesPanelInterface;
import com.belririx.ui.interfaces.ToastInterface;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface, PausePanelInterface,
		ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface,
		LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface,
		FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface,QuanPanelInterface,ToastInterface,ChallengePanelInterface {

    Stage gameStage;
    float GEZI_MIDDLE_Y;
    Preview preview;

    Image xianshikuangImage;
    TextureRegion maxGeziRegion;
    TextureRegion toumingGeziRegion;
    TextureRegion kuangRegion;
    TextureRegion jiangliCoinRegion;

    TextureRegion jiangliGeziRegion;
    TextureRegion woodRegion;
    TextureRegion[] letterTextureRegion;
    StartxSpineActor[] startxSpineActors;
    int starIndex = 0;

    /**
     * Reveals a letter after delayTime, plays the next star effect at (x, y + 5) and gives the
     * letter a pop: an instant drop to half scale, a grow to 1.15x, then a settle back. xx and yy
     * index the coin and hint-frame arrays, so they must lie inside those rows.
     */
    protected void addActionOnLetter(final int xx, final int yy, float delayTime, final Actor group, final float x, final float y) {
        group.addAction(Actions.alpha(1));
        group.addAction(Actions.sequence(Actions.delay(delayTime), Actions.visible(true), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Star actors are used round-robin. starIndex wraps at 10, so startxSpineActors
                // must hold at least 10 entries.
                startxSpineActors[starIndex].toFront();
                startxSpineActors[starIndex++].updateAnimation(x, y + 5);
                if (starIndex == 10) {
                    starIndex = 0;
                }
                if(jiangliCoinImage[xx][yy]!=null){
                    jiangliCoinImage[xx][yy].setVisible(false);
                }
                if(hintKuangImages[xx][yy]!=null){
                    hintKuangImages[xx][yy].setVisible(false);
                }

                // Daily challenge uses a shorter pop (0.2s + 0.13s) than normal levels (0.3s +
                // 0.2s).
                if (GameData.instance.isDailyChallenge) {
                    // The scale is read when the runnable runs, so the pop returns to whatever
                    // scale the letter has at that moment.
                    group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() / 2, group.getScaleY() / 2), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15F, 0.2f), Actions.scaleTo(group.getScaleX(), group.getScaleY(), 0.13f)));
                } else {
                    group.addAction(Actions.sequence(Actions.scaleTo(group.getScaleX() / 2, group.getScaleY() / 2), Actions.scaleTo(group.getScaleX() * 1.15f, group.getScaleY() * 1.15F, 0.3f), Actions.scaleTo(group.getScaleX(), group.getScaleY(), 0.2f)));
                }

            }
        })));
    }



	void initPreview(){
		preview = PreviewFactory.getPreView();
		gameStage.addActor(preview);
	}


	int []hintIndex;
	int []hintLength;
	Image[][]hintKuangImages;
	Image[][]tishiKuangImages;
	Image[][]jiangliCoinImage;
	Group bujuGroup;

	/**
	 * Two-column cell scale. The 360 width is shared by the last word of the left column (index
	 * (m+1)/2-1) and the last word overall (index m-1). With m = 5 those are gameAnswer[2] and
	 * gameAnswer[4]. totalWidth - 2 gaps are subtracted before the width is split per cell.
	 */
	float getDeltaScale(int m) {
		int totalWidth = 0;
		totalWidth += gameAnswer[m - 1].length();
		totalWidth += gameAnswer[(m + 1) / 2 - 1].length();
		return ((360-deltaWidth[m]* (totalWidth - 2)) / totalWidth) / toumingGeziRegion.getRegionWidth();
	}

	/**
	 * One-column cell scale. It is the smaller of a width-based scale, capped at 1 so cells never
	 * grow past their region size, and a height-based scale that fits m rows with m - 1 gaps.
	 */
	float getOnelineDeltaScale(int m) {
		float deltaScale1 = ((360-deltaWidth[m]* (gameAnswer[m - 1].length() - 2)) / gameAnswer[m - 1].length()) / toumingGeziRegion.getRegionWidth();
		if (deltaScale1 > 1) {
			deltaScale1 = 1;
		}
		float height = xianshikuangImage.getHeight();
		// Each theme reserves a different margin inside the display frame. Any other themeIs value
		// uses the full frame height.
		if (GameData.instance.themeIs == 0) {
			height -= 120;
		} else if (GameData.instance.themeIs == 1) {
			height -= 150;
		} else if (GameData.instance.themeIs == 2) {
			height -= 140;
		}else if (GameData.instance.themeIs == 3) {
			height -= 60;
		}
		float deltaScale2 = ((height - deltaheight[m] * (m - 1)) / m) / toumingGeziRegion.getRegionHeight();
		if (deltaScale1 > deltaScale2) deltaScale1 = deltaScale2;
		return deltaScale1;
	}

	/**
	 * Vertical gap between rows in two-column layout, where lines = ceil(m / 2). It is only called
	 * when the layout is not one column, so m >= 4 and lines >= 2, which keeps the division away
	 * from zero. The gap is capped at 30.
	 */
	float getDeltaHeight(int m) {
		float height = xianshikuangImage.getHeight();
		if (GameData.instance.themeIs == 0) {
			height -= 120;
		} else if (GameData.instance.themeIs == 1) {
			height -= 150;
		} else if (GameData.instance.themeIs == 2) {
			height -= 140;
		}else if (GameData.instance.themeIs == 3) {
			height -= 60;
		}
		int lines = (m + 1) / 2;
		float deltaHeight1 = (height - toumingGeziRegion.getRegionHeight() * lines * deltaScale[m]) / (lines - 1);
		if (deltaHeight1 > 30) deltaHeight1 = 30;
		return deltaHeight1;
	}
    int wordCount;
    String[] gameAnswer;
    int wordState;
    Group[][] geziGroup;
    Group[][] letter;
    boolean[] isFound;
    int hintId;

    void initBuju() {
		// deltaWidth, deltaheight and deltaScale are indexed by word count, so each must be longer
		// than DailyTaskData.M + 5.
		if (DailyTaskData.M + 5 > deltaWidth.length || DailyTaskData.M + 5 > deltaheight.length || DailyTaskData.M + 5 > deltaScale.length) {
            Gdx.app.exit();
        }
		bujuGroup = new Group();
		float minusHeight = 50;
		NinePatch ninePatch;
		// The frame is a nine-patch with 100px borders. Its stretchable middle fills the space
		// between the viewport top (less minusHeight) and the preview top, with a per-theme
		// adjustment.
		if(GameData.instance.themeIs==0){
            ninePatch = new NinePatch(ClassicalAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+64);
		}else if(GameData.instance.themeIs==1){
            ninePatch = new NinePatch(WinterAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+0-40);
		}else  if(GameData.instance.themeIs==2){
            ninePatch = new NinePatch(HalloweenAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 50;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+9-40);
		}else if(GameData.instance.themeIs==3){
            ninePatch = new NinePatch(LanseAssets.xianshikuangRegion, 100, 100, 100, 100);
            minusHeight = 70;
			ninePatch.setMiddleHeight(KeepAspectRatioViewport.top-minusHeight-preview.getTop()-200+20);
		}else{
            ninePatch = null;
        }
		if(ninePatch!=null){
			xianshikuangImage = new Image(ninePatch);
			// The frame is centred on the midpoint between the preview top and the viewport top
			// less minusHeight. GEZI_MIDDLE_Y below uses the same midpoint.
			xianshikuangImage.setPosition(0, (KeepAspectRatioViewport.top-minusHeight +preview.getTop())/ 2 - ninePatch.getTotalHeight() / 2);
			gameStage.addActor(xianshikuangImage);
		}
		int n = wordCount;
		GEZI_MIDDLE_Y = (KeepAspectRatioViewport.top-minusHeight + preview.getTop());
		GEZI_MIDDLE_Y = GEZI_MIDDLE_Y / 2;
		if(GameData.instance.themeIs==2){
			GEZI_MIDDLE_Y+=3;
		}else if(GameData.instance.themeIs==3){
			GEZI_MIDDLE_Y+=3;
		}

		// coinWordIndex is 1-based, matching i in the layout loop. A stale value past the word
		// count is replaced by a random word in 1..n.
		if (!GameData.instance.isDailyChallenge && GameData.instance.coinWordIndex[GameData.instance.gameIs] > n) {
			GameData.instance.coinWordIndex[GameData.instance.gameIs] = MathUtils.random(1, n);
		}
		hintId = 0;
		// These arrays have 5 spare slots. Only the first n entries are reset here.
		isFound = new boolean[n + 5];
		hintIndex = new int[n + 5];
		hintLength = new int[n + 5];
		for (int i = 0; i < n; i++) {
			isFound[i] = false;
			hintIndex[i] = 0;
			hintLength[i] = gameAnswer[i].length();
		}
		geziGroup = new Group[n][];
		letter = new Group[n][];
		hintKuangImages=new Image[n][];
		tishiKuangImages = new Image[n][];
		jiangliCoinImage=new Image[n][];
		// Words are laid out in a single column when there are few of them or two columns would be too wide
		boolean Oneline = false;
		if (n <= 3) {
			Oneline = true;
		} else if (n == 4) {
			if ((gameAnswer[(n + 1) / 2 - 1].length() + gameAnswer[n - 1].length()) > 6) {
				Oneline = true;
			}
		}

        // A 4-word one-column layout uses a tight 3px row gap. The two-column value is replaced by
        // getDeltaHeight below.
        if (n == 4) {
            if (!Oneline) {
                deltaheight[4] = 10;
            } else {
                deltaheight[4] = 3;
            }
        }

        // deltaScale[n] must be set before the layout loop, because every position below depends
        // on it.
        if (Oneline) {
            deltaScale[n] = getOnelineDeltaScale(n);
        } else {
            deltaScale[n] = getDeltaScale(n);
            deltaheight[n] = getDeltaHeight(n);
        }

        for (int i = 1; i <= wordCount; i++) {
            boolean isJiangli = false;
            String str = gameAnswer[i - 1];
            int strLength = str.length();
            geziGroup[i - 1] = new Group[strLength];
            letter[i - 1] = new Group[strLength];
            hintKuangImages[i-1]=new Image[strLength];
            tishiKuangImages[i-1]=new Image[strLength];
            jiangliCoinImage[i-1]=new Image[strLength];
            // Only the current unsolved level can show the coin word, and only while its coin has
            // not been collected.
            if (GameData.instance.levelSolved == GameData.instance.gameIs){
                if (!GameData.instance.isCoined[GameData.instance.gameIs] &&
                        GameData.instance.coinWordIndex[GameData.instance.gameIs] == i) {
                    isJiangli = true;
                }
            }

			float geziDeltaWidth = toumingGeziRegion.getRegionWidth() * deltaScale[n] + deltaWidth[n];
			float startX;
			float startY;
			if (Oneline) {
				// Centres the word on x = 240. For strLength 4: startX = 240 - 1.5 * gap - 2 *
				// scaledCellWidth.
				if (strLength % 2 == 0) {
					startX = 240 - (strLength / 2 - 1 + 0.5f) * deltaWidth[n] - strLength / 2 * toumingGeziRegion.getRegionWidth() * deltaScale[n];
				} else {
					startX = 240 - (strLength / 2) * deltaWidth[n] - (strLength / 2 + 0.5f) * toumingGeziRegion.getRegionWidth() * deltaScale[n];
				}
				// startY starts one row above the top of a block of n rows centred on
				// GEZI_MIDDLE_Y. Subtracting i rows then gives row i.
				startY = GEZI_MIDDLE_Y + ((n - 1) / 2.0f + 1) * deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n] * n / 2;
				if (GameData.instance.themeIs == 1) {
					if (n == 3) {
						startY = startY - 5;
					}
				}
				startY = startY - i * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
			} else {
				startX = 50;
				// In two-column layout the first ceil(n / 2) words form the left column. The rest
				// go in the right column, placed after the width of the left column's last word
				// plus a 20px margin.
				startY = GEZI_MIDDLE_Y + (((n + 1) / 2 - 1) / 2.0f + 1) * deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n] * ((n + 1) / 2) / 2;
				if (i <= (n + 1) / 2) {
					startY = startY - i * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
				} else {
					int index = (n + 1) / 2 - 1;
					startX = startX + (geziDeltaWidth) * gameAnswer[index].length() + 20 - deltaWidth[n];
					startY = startY - (i - (n + 1) / 2) * (deltaheight[n] + toumingGeziRegion.getRegionHeight() * deltaScale[n]);
				}
			}
			for (int j = 0; j < strLength; j++) {
				geziGroup[i - 1][j] = new Group();
				Image geziImage;
                // On level 0, until guidance for it has been seen, the highlighted guidance cell
                // replaces the normal cell.
                if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
                    geziImage = new Image(ClassicalAssets.yindaoMaxGeziRegion);
                } else {
                    Image toumingIamge;
                    if (isJiangli) {
                        toumingIamge = new Image(jiangliGeziRegion);
                    } else {
                        toumingIamge = new Image(toumingGeziRegion);
                    }
                    geziImage = toumingIamge;
                }
				geziGroup[i - 1][j].addActor(geziImage);

				if(isJiangli){
					jiangliCoinImage[i-1][j]=new Image(jiangliCoinRegion);
					jiangliCoinImage[i-1][j].setPosition(geziImage.getWidth()/2-jiangliCoinImage[i-1][j].getWidth()/2,geziImage.getHeight()/2-jiangliCoinImage[i-1][j].getHeight()/2);
					geziGroup[i-1][j].addActor(jiangliCoinImage[i-1][j]);
				}

				// Each cell step is one scaled cell width plus deltaWidth[n].
				geziGroup[i - 1][j].setPosition(geziDeltaWidth * j + startX, startY);
				geziGroup[i - 1][j].setScale(deltaScale[n]);
                    if (GameData.instance.isDailyChallenge) {
                        geziGroup[i - 1][j].setVisible(false);
                    }
                    bujuGroup.addActor(geziGroup[i - 1][j]);
                    letter[i - 1][j] = new Group();

                    if (maxGeziRegion != null) {
                        Image maxImage = new Image(maxGeziRegion);
                        letter[i - 1][j].addActor(maxImage);
                    }

                    if (GameData.instance.themeIs != 2) {
                        if(woodRegion!=null){
                            Image woodImage = new Image(woodRegion);
                            letter[i - 1][j].addActor(woodImage);
                        }
                    }


                    // Maps 'a'..'z' to 0..25. Any other character is clamped into that range
                    // instead of indexing out of bounds.
                    Image letterImage = new Image(letterTextureRegion[MathUtils.clamp(str.charAt(j) - 97, 0, 25)]);
                    letter[i - 1][j].addActor(letterImage);
                    letter[i - 1][j].setSize(letterImage.getWidth(), letterImage.getHeight());
                    // The letter is placed at unscaled size and scaled about its centre. The
                    // offset makes its scaled image land centred on the scaled cell.
                    letter[i - 1][j].setPosition(
                            geziGroup[i - 1][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[n] / 2 - toumingGeziRegion.getRegionWidth() / 2,
                            geziGroup[i - 1][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[n] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    letter[i - 1][j].setScale(deltaScale[n]);
                    letter[i - 1][j].setOrigin(letter[i - 1][j].getWidth() / 2, letter[i - 1][j].getHeight() / 2);
                    letter[i - 1][j].setVisible(false);
                    bujuGroup.addActor(letter[i - 1][j]);

                }
            }


        // The frame images are added after all letters, so they draw above them in bujuGroup.
        for (int i = 1; i <= wordCount; i++) {
            String str = gameAnswer[i - 1];
            int strLength = str.length();
            for (int j = 0; j < strLength; j++) {
                tishiKuangImages[i-1][j] = new Image(kuangRegion);
                tishiKuangImages[i-1][j].setColor(tishiKuangColor[GameData.instance.themeIs]);
                tishiKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY());
                tishiKuangImages[i - 1][j].setScale(deltaScale[n]);
                tishiKuangImages[i - 1][j].setOrigin(tishiKuangImages[i - 1][j].getWidth() / 2, tishiKuangImages[i - 1][j].getHeight() / 2);
                tishiKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(tishiKuangImages[i - 1][j]);

                hintKuangImages[i - 1][j] = new Image(kuangRegion);
                hintKuangImages[i - 1][j].setColor(hintKuangColor[GameData.instance.themeIs]);
                hintKuangImages[i - 1][j].setPosition(letter[i - 1][j].getX(), letter[i - 1][j].getY());
                hintKuangImages[i - 1][j].setScale(deltaScale[n]);
                hintKuangImages[i - 1][j].setOrigin(hintKuangImages[i - 1][j].getWidth() / 2, hintKuangImages[i - 1][j].getHeight() / 2);
                hintKuangImages[i - 1][j].setVisible(false);
                bujuGroup.addActor(hintKuangImages[i - 1][j]);
            }
        }

		if (!GameData.instance.isDailyChallenge) {
            for (int i = 0; i < wordCount; i++) {
                // Saved hint progress is clamped to the word length so a stored value can never
                // index past the letters.
                GameData.instance.hintIndex[GameData.instance.gameIs][i] = Prefs.instance.preferences.getInteger("hintIndex" + GameData.instance.gameIs + i, 0);
                if (GameData.instance.hintIndex[GameData.instance.gameIs][i] > gameAnswer[i].length()) {
                    GameData.instance.hintIndex[GameData.instance.gameIs][i] = gameAnswer[i].length();
                }
            }
            for (int j = 0; j < wordCount; j++) {
                for (int k = 0; k < GameData.instance.hintIndex[GameData.instance.gameIs][j]; k++) {
                    // hintIndex[j] ends as the number of letters already hinted in word j.
                    hintIndex[j] = Math.max(hintIndex[j], k + 1);
                    addActionOnLetter(0, hintKuangImages[j][k]);
                    addActionOnLetter(0, letter[j][k]);
                }
            }
            hintId = 0;
            // The next hint goes to the first word that has fewer hinted letters than the word
            // before it. If no such word exists, hintId stays 0.
            for (int j = 1; j < wordCount; j++) {
                if (hintIndex[j] < hintIndex[j - 1]) {
                    hintId = j;
                    break;
                }
            }

			if(GameData.instance.gameIs==GameData.instance.levelSolved){
				for(int i=0;i<wordCount;i++) {
					// Bit i of wordState marks word i as already found. Its letters are replayed
					// with a 0.1s stagger after a 0.5s delay.
					if ((wordState & (1 << i)) != 0) {
						int length = gameAnswer[i].length();
						for (int j = 0; j < length; j++) {
							if (hintKuangImages[i][j] != null) {
								hintKuangImages[i][j].setVisible(false);
								hintKuangImages[i][j].addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
                                addActionOnLetter(i, j, 0.5f + j * 0.1f, letter[i][j], geziGroup[i][j].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[n] / 2, geziGroup[i][j].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[n] / 2);
                            } else {
                                // A found word is expected to have every hint frame. A null frame
                                // is only reported, and that letter is skipped.
                                FlurryManager.insatance.outPut("HintError", "HintError", "level" + GameData.instance.gameIs);
                            }

						}
					}
				}
			}
		}
		// bujuGroup is added last so the whole board draws above the frame and preview.
		gameStage.addActor(bujuGroup);

	}

}
