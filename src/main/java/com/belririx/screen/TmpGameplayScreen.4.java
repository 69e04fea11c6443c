package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.actors.CoinBox;
import com.belririx.actors.YindaoDialog;
import com.belririx.actors.YindaoXuxian;
import com.belririx.assets.AudioAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.preview.Preview;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.WenziSpineActor;
import com.belririx.ui.group.BezierCurves;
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
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface,
        SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface
        , FangyeSpineActorInterface, SwitchThemePanelInterface,HintInterface,HavingfunPanelInterface,RateusPanelInterface,NewFeaturePanelInterface,GetTheThemePanelInterface,LoginFacebookPanelInterface,CoinBoxInterface
        ,FeedbackPanelInterface,Feedback2PanelInterface,QuanPanelInterface,ToastInterface,ChallengePanelInterface {

	int wordState;
    Group yindao0Group;
	YindaoDialog yindaoDialog;
	YindaoXuxian yindaoXuxian0;
	YindaoXuxian yindaoXuxian1;
	int noHintsError = 0;

	WenziSpineActor[] wenziSpineActors;
	JiesuanSpineActor jiesuanSpineActor;
	BezierCurves bezierCurves;
	String gameLetter;
	String[] gameAnswer;
	int letterIndexBuffer[];
	int letterIndex;
	int dailyErrorTime = 0;
	int notSwipeTimes = 0;

	/**
	 * Judges the swiped string against the level answers, extra words or daily-challenge answers,
	 * then drives feedback, hints and level completion. Result codes: 0 new correct word, 1
	 * already found, 2 wrong.
	 */
	void checkWord() {
        String str = stringBuilder.toString();// 当前为未处理过的单词
		// A swipe of zero or one letter is not judged; it only resets the preview and fades the
		// line. The counter goes off on every single-letter swipe, since the threshold is 1.
		if (str.length() <= 1) {
			if (str.length() == 1) {
				if (++notSwipeTimes >= 1) {
					notSwipeTimes = 0;
					if (!GameData.instance.isDailyChallenge) {
						showToast(4);
					}
				}
			}
			preview.updateState(3);
			bezierCurves.alphaOut();
			return;
		}
		notSwipeTimes = 0;
		int result = 0;// 返回结果： 0-正确 1-已填入 2-错误
		boolean isExtraWord=false;
		// In the daily challenge, found words are kept in isFound rather than wordState, and
		// goJiesuan is not reached from this branch.
		if (GameData.instance.isDailyChallenge) {
			boolean isFind = false;
			if (str.length() == 2) {
				showToast(5);
			}
			for (int i = 0; i < wordCount; i++) {
				if (str.equals(gameAnswer[i])) {
					if (isFound[i]) {
						result = 1;
					} else {
						result = 0;
						isFound[i] = true;
						putWordToBuju(i);
						nextRound();
						setLianxianUnVisible();
					}
					isFind = true;
				}
			}
			if (!isFind) {
				result = 2;
			}
		} else {
			result = 2;
			for (int i = 0; i < wordCount; i++) {
				if (str.equals(gameAnswer[i])) {
					// wordState is a bitmask with bit i set once answer i is shown, so answers
					// beyond index 31 cannot be tracked in an int.
					if ((wordState & (1 << i)) != 0) {
						result = 1;
					} else {
						result = 0;
						setLianxianUnVisible();
						// The coin reward is given only on the newest unsolved level, only once
						// per level, and only for the word whose one-based index matches
						// coinWordIndex; -1 means the level has no coin word.
						if ((GameData.instance.gameIs) == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs] && GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1
								&& GameData.instance.coinWordIndex[GameData.instance.gameIs] == (i + 1)) {
							GameData.instance.isCoined[GameData.instance.gameIs] = true;
							Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
							Prefs.instance.preferences.flush();
							// The coin flight ends at the centre of the word's last cell; the y
							// value is shifted from the 800-high layout into the current viewport
							// top, minus the tall-screen offset.
							final float endX = geziGroup[i][gameAnswer[i].length() - 1].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2;
							final float endY = geziGroup[i][gameAnswer[i].length() - 1].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2 + KeepAspectRatioViewport.top - 800F - KEEPASPECTRATIO_DELTA;
							addCoins(endX - addCoinsProcessorGroup.getWidth() / 2F, endY - addCoinsProcessorGroup.getHeight() / 2F, getCoinValue(), true);
						}
						if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
							if (i == 0) {
								yindaoDialog.updateText(1);
								yindaoDialog.addAction(Actions.sequence(
										Actions.moveTo(-480, yindaoDialog.getY(), 0.5F, Interpolation.pow2Out),
										Actions.moveTo(-480, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA),
										Actions.moveTo(12, KeepAspectRatioViewport.top + 587 - 800 - KEEPASPECTRATIO_DELTA, 0.5F, Interpolation.pow2Out), Actions.run(new Runnable() {
											@Override
											public void run() {
                                            }
										})

								));
								yindaoDialog.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
									@Override
									public void run() {
										for (int i = 0; i < gameAnswer[1].length(); i++) {
											geziGroup[1][i].toFront();
											letter[1][i].toFront();
										}
									}
								})));
								if (yindaoXuxian1 != null) {
									yindaoXuxian0.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.4F)));
									yindaoXuxian1.addAction(Actions.sequence(Actions.alpha(0), Actions.visible(true), Actions.alpha(1, 0.4F)));
								}
								yindaoShouImage.clearActions();
								yindaoShouImage.toFront();
								yindaoShouImage.addAction(Actions.forever(Actions.sequence(Actions.moveTo(letters[0].getX() + 45, letters[0].getY() - 28), Actions.moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5F), Actions.moveTo(letters[2].getX() + 45, letters[2].getY() - 28, 1.5F))));
							} else if (i == 1 && (wordState != 0)) {// 因为可能不完整(yindao0的第一个单词a未填入)
																	// 这样第二个单词b填撒后，就相当于
																	// yindao0完成(因为a填撒了，又填入了b)
								if (yindaoXuxian0 != null) {
									yindaoXuxian0.setVisible(false);
								}
								if (yindaoXuxian1 != null) {
									yindaoXuxian1.setVisible(false);
								}
								GameData.instance.isYindaoed[0] = true;
								Prefs.instance.preferences.putBoolean("isYindaoed0", true);
								Prefs.instance.preferences.flush();
								yindao0Group.setVisible(false);
								if (yindaoShouImage != null) {
									yindaoShouImage.setVisible(false);
								}
							}
						}

                        // 显示字符
						if (GameData.instance.isDailyChallenge || GameData.instance.gameIs != 0 || GameData.instance.isYindaoed[0] || i == 0) {
							wordState |= (1 << i);
							final int j = i;
							final int length = gameAnswer[j].length();
							for (int k = 0; k < length; k++) {
								hintKuangImages[j][k].setVisible(false);
								addActionOnLetter(j, k, k * 0.1f, letter[j][k], geziGroup[j][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2, geziGroup[j][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2);
							}
						}
					}
				}
			}
			// This runs after the main-answer loop and can overwrite its result, so a string that
			// is both an answer and an extra word ends with the extra-word result.
			for (int i = 12; i < WordData.M - 4; i++) {
				if (WordData.data[GameData.instance.gameIs][i] != null && WordData.data[GameData.instance.gameIs][i].length() > 1 && str.toString().equals(WordData.data[GameData.instance.gameIs][i])) {
					// Extra words are kept in rows 12 up to WordData.M - 5 and share one bitmask
					// per level, so row 12 maps to bit 0, row 13 to bit 1, and so on; an int holds
					// at most 32 such rows.
					if ((GameData.instance.extrawordState[GameData.instance.gameIs] & (1 << (i - 11 - 1))) != 0) {
						showToast(3);
						result = 1;
					} else {
						result = 0;
						GameData.instance.extrawordState[GameData.instance.gameIs] |= (1 << (i - 11 - 1));
						GameData.instance.extraWordsCount++;
						FlurryManager.insatance.outPut("Tools", "extra word", "Level" + (GameData.instance.gameIs + 1));
						isExtraWord=true;
					}
				}
			}
			// Called on every judged swipe; goJiesuan itself does nothing until every word bit is
			// set.
			goJiesuan();
		}
		// Every third wrong daily-challenge guess calls lianxian and restarts the count.
		if (GameData.instance.isDailyChallenge && result == 2) {
			if (++dailyErrorTime >= 3) {
				dailyErrorTime = 0;
				lianxian();
			}
		}
		// Streaks, free-hint gifts, sounds and combo animations run only when the curve holds at
		// least two points.
		if (bezierCurves.getPointTotal() > 1) {
			if (result == 0) {
				// 连对次数
				++correctTimes;
			} else if (result == 2) {
				correctTimes = 0;
			}
			if (result != 0) {
				// Every fifth non-correct result, counting repeats as well as misses, calls
				// freeHintsToFreeGift.
				if (++noHintsError >= 5) {
					noHintsError = 0;
					freeHintsToFreeGift();
				}
			}
			if (result == 0) {
				AudioManager.instance.play(AudioAssets.instance.linkRightSound, 0.5F);
			} else {
				AudioManager.instance.play(AudioAssets.instance.linkWrongSound, 0.5F);
			}
			jiesuanSpineActor.toFront();
			if (isExtraWord) {
				jiesuanSpineActor.updateAnimation(1);
			} else {
				if (result == 0) {
					// A streak of 1 shows no combo animation; streaks of 5 or more all share
					// animation 5. An extra word always shows animation 1 instead.
					if (correctTimes == 2) {
						jiesuanSpineActor.updateAnimation(2);
					} else if (correctTimes == 3) {
						jiesuanSpineActor.updateAnimation(3);
					} else if (correctTimes == 4) {
						jiesuanSpineActor.updateAnimation(4);
					} else if (correctTimes >= 5) {
						jiesuanSpineActor.updateAnimation(5);
					}
				}
			}
		}
		if (result == 0) {
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.repeat(2, Actions.sequence(Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F), Actions.scaleTo(lettersScale * 1.05F, lettersScale * 1.05F, 0.2F))), Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F)));
			}
		} else if (result == 1) {
			System.out.println("1111");
			if (!GameData.instance.isDailyChallenge) {
				showToast(3);
			}
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.scaleTo(lettersScale * 1.0F, lettersScale * 1.0F, 0.2F));
			}
		} else if (result == 2) {
			// The same random offset is used for every selected letter, and each shake returns to
			// its start: +x, then twice -2x and +2x, then -x sums to zero.
			float x = MathUtils.random(-5, 5);
			float y = MathUtils.random(-5, 5);
			int i = 0;
			final int len = letterIndex;
			for (; i < len; ++i) {
				letters[letterIndexBuffer[i]].addAction(Actions.sequence(Actions.moveBy(x, y, 0.05F), Actions.repeat(2, Actions.sequence(Actions.moveBy(-x * 2, -y * 2, 0.05F), Actions.moveBy(x * 2, y * 2, 0.05F))), Actions.moveBy(-x, -y, 0.05F)));
			}
		}
		preview.updateState(result);
		// themesColor is indexed by theme, then result, so each theme needs a colour for results 0
		// to 2.
		bezierCurves.setColor(themesColor[GameData.instance.themeIs][result]);
		bezierCurves.alphaOut();
		if (!GameData.instance.isDailyChallenge) {
			if (result != 0) {
				boolean isThisMatch = false;// 是否有长度这的词
				for (int i = 0; i < wordCount; i++) {
					if (str.length() == (gameAnswer[i].length())) {
						isThisMatch = true;
						break;
					}
				}
				// A repeat of a found word never raises the length toast, even when no answer has
				// its length.
				if (!isThisMatch && result != 1) {
					showToast(5);
				}
				// 只看第一个未填入的单词
				for (int i = 0; i < wordCount; i++) {
					if ((wordState & (1 << i)) == 0) {
						if (str.length() != (gameAnswer[i].length())) {
							if (++lengthNotMatch >= 3) {
								lengthNotMatch = 0;
								setTishi(i);
							}
						} else {
							lengthNotMatch = 0;
						}
						break;
					}
				}
			} else {
				lengthNotMatch = 0;
			}
		}
	}

	/**
	 * Runs the level-complete flow once per level: the bitmask must hold all wordCount bits (e.g.
	 * 3 words need wordState >= 7), and jiesuanPanel.isHaveShowed() keeps a second call from
	 * repeating analytics, prefs writes and the panel.
	 */
	void goJiesuan() {
		// For wordCount 4, (1 << 4) - 1 is 15, so all four bits must be set.
		if (wordState >= ((1 << wordCount) - 1)) {
			if (!jiesuanPanel.isHaveShowed()) {
				if(!GameData.instance.newLevelWin[GameData.instance.gameIs]) {
					FlurryManager.insatance.outPut("newLevel", "ReWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				}
				if (GameData.instance.newLevelWin[GameData.instance.gameIs]) {
                    GameData.instance.newLevelWin[GameData.instance.gameIs] = false;
					Prefs.instance.preferences.putBoolean("newLevelWin" + (GameData.instance.gameIs), false);
					Prefs.instance.preferences.flush();
					FlurryManager.insatance.outPut("newLevel", "firstWin", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				}
				FlurryManager.insatance.outPut("newLevel", "Win", "level" + (GameData.instance.gameIs + 1), GameData.instance.gameIs + 1);
				jiesuanPanel.setHaveShowed();
				// 既读数据:已经完成的 关卡
				GameData.instance.levelSolved = Math.max(GameData.instance.levelSolved, GameData.instance.gameIs + 1);
				Prefs.instance.preferences.putInteger("levelSolved", GameData.instance.levelSolved);
				Prefs.instance.preferences.flush();
				// 0.5s后lettersScaleOut,然后过1.5s后jiesuan
				lettersScaleOut();
                // The coin box comes before the result panel only when this level's finish coins
                // are still unclaimed and its reward is positive.
                if(!GameData.instance.gameoverCoined[GameData.instance.gameIs]&&WordData.coinReword[GameData.instance.gameIs]>0) {
                    mask.toFront();
                    mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Input was set to null by lettersScaleOut; it is restored here only
                            // after the 1.5 s delay, so touches during the exit animation are
                            // ignored.
                            Gdx.input.setInputProcessor(inputMultiplexer);
                            coinBox.toFront();
                            coinBox.show();
                        }
                    })));
                }else{
                    mask.addAction(Actions.sequence(Actions.delay(1.5F), Actions.visible(true), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.input.setInputProcessor(inputMultiplexer);
                            showJiesuanPanel();
                        }
                    })));
                }
			}
		}
	}

	/**
	 * Turns off input at once, then after 0.5 s shrinks the letters one by one, 0.1 s apart, and
	 * starts each letter's spine effect at its centre. The caller has to turn input back on.
	 */
	void lettersScaleOut() {
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
			@Override
			public void run() {
				AudioManager.instance.play(AudioAssets.instance.letterOutSound);
				for (int i = 0, length = gameLetter.length(); i < length; i++) {
					letters[i].clearActions();
					letters[i].addAction(Actions.sequence(Actions.delay(i * 0.1F), Actions.scaleTo(0, 0, 0.1F, Interpolation.swingIn)));
					final int j = i;
					wenziSpineActors[i].addAction(Actions.sequence(Actions.delay(i * 0.1F), Actions.run(new Runnable() {
						@Override
						public void run() {
							final float endX = letters[j].getX() + letters[j].getWidth() / 2;
							final float endY = letters[j].getY() + letters[j].getHeight() / 2;
							wenziSpineActors[j].updateAnimation(endX, endY);
						}
					})));
				}
			}
		})));
	}

	public void showJiesuanPanel() {
		showPanel(jiesuanPanel);
	}

	public static final float KEEPASPECTRATIO_DELTA;
	static {
		// Tall screens move tutorial and coin positions down by 50 units; other screens use no
		// offset.
		KEEPASPECTRATIO_DELTA = KeepAspectRatioViewport.isTooHigh ? (50) : 0;
	}
	Image[][] hintKuangImages;

	Image yindaoShouImage;
	
    static final Color[][] themesColor=new Color[5][4];

	boolean[] isFound;
	Group[] letters;
	Group[][] letter;
	Group[][] geziGroup;
	JiesuanPanel jiesuanPanel;
	int lengthNotMatch = 0;
	TextureRegion toumingGeziRegion;
	float lettersScale;
	Preview preview;
	int correctTimes;
	int wordCount;
    CoinBox coinBox;
    InputMultiplexer inputMultiplexer;
    StringBuilder stringBuilder=new StringBuilder();
}
