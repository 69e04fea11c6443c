package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.actors.YindaoXuxian;
import com.belririx.assets.AudioAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.particleEffect.ParticleEffectActor;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.ui.button.HintButton;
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
import com.belririx.ui.panel.DailyJiesuanPanel;
import com.belririx.ui.panel.DevelopsPanel;
import com.belririx.ui.panel.ExtraWordPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.HowtoplayPanel;
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.ui.panel.LimitTimeOfferPanel;
import com.belririx.ui.panel.PausePanel;
import com.belririx.ui.panel.RateusPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.SwitchThemePanel;
import com.belririx.ui.panel.ThemesPanel;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface, PausePanelInterface,
        ThemesPanelInterface, SettingsPanelInterface,
        HowtoplayPanelInterface, DevelopPanelInterface,
        LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface,
        ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface,
        HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface,
        GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface,
        FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface,ToastInterface,ChallengePanelInterface {

    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40f : 0;
    Stage gameStage, uiStage,mubuStage;
    String gameLetter;
    int wordCount, wordState;
    String[] gameAnswer;
    Group letters[];
    float originX, originY;
    int[] rank;

    JiesuanPanel jiesuanPanel;
    DailyJiesuanPanel dailyJiesuanPanel;
    PausePanel pausePanel;
    ThemesPanel themesPanel;
    SettingsPanel settingsPanel;
    HowtoplayPanel howtoplayPanel;
    DevelopsPanel developsPanel;
    LimitTimeOfferPanel limitTimeOfferPanel;
    FreeHintsPanel freeHintsPanel;
    ExtraWordPanel extraWordPanel;
    FangyeSpineActor fangyeSpineActor;
    SwitchThemePanel switchThemePanel;
    RateusPanel rateusPanel;

    HintButton hintButton;
    int hintId;
    int[] hintLength;
    int[] hintIndex;
    boolean isHintFree;
    Image yindaoShouImage;

    ParticleEffectActor particleEffectActor;
    TextureRegion toumingGeziRegion;
    Image[][] hintKuangImages;
    boolean[] isFound;

    Group lianxianGroup;

    Group[] geziGroup[];
    Group letter[][];


    @Override
    public void render(float dt) {
        // The frame delta is capped at 1/30 s so the countdown and idle timers don't jump after a
        // stall.
        if (dt > 1 / 30f) dt = 1 / 30f;

        calcChallengeCountDownTime(dt);
        updateNoTouchTime(dt);
        // Stages exist only after setup. Before that, nothing is acted or drawn, including
        // super.render.
        if (gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }
        if (gameStage != null ) {
            super.render(dt);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }


    void lianxian() {
        // The guide line is shown only in daily challenge (once, tracked by isDailyLianxian) or on
        // early normal levels: solved count under 25, and never on level index 0.
        if (!GameData.instance.isDailyChallenge && GameData.instance.levelSolved >= 25)
            return;
        if (GameData.instance.isDailyChallenge && GameData.instance.isDailyLianxian)
            return;
        if (GameData.instance.gameIs==0&&!GameData.instance.isDailyChallenge)
            return;
        // Any repeated letter aborts the guide, because the letter-to-position lookup by character
        // could not tell duplicate tiles apart.
        int num = gameLetter.length();
        for (int k = 0; k < num; k++)
            for (int l = k + 1; l < num; l++) {
                if (gameLetter.charAt(k) == gameLetter.charAt(l)) return;
            }
        // With 3 words, the value (1 << 3) - 1 = 7 means every word is solved, so there is nothing
        // left to guide.
        if (wordState == (1 << wordCount) - 1) return;
        for (int i = 0; i < wordCount; i++) {
            //拼过的单词不画虚线
            if ((wordState & (1 << i)) != 0) continue;
            // The use counts are reset before each position lookup sequence, so lines and hand
            // moves for one word start from the same tile state.
            resetYindaoLetterUseCount();
            if (gameAnswer[i].length() == 2) {
                lianxianGroup.clear();
                YindaoXuxian xuxian = new YindaoXuxian();
                xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(0)), getXuxianY(gameAnswer[i].charAt(0)),
                        getXuxianX(gameAnswer[i].charAt(1)), getXuxianY(gameAnswer[i].charAt(1)));
                lianxianGroup.addActor(xuxian);
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 1),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            } else if (gameAnswer[i].length() == 3) {
                lianxianGroup.clear();
                // A word of n letters needs n - 1 dashed segments between consecutive letters.
                for (int j = 0; j < 2; j++) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian xuxian = new YindaoXuxian();
                    xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)),
                            getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(xuxian);
                }
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 0.75f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(2)), getYindaoshouY(gameAnswer[i].charAt(2)), 0.75f),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            } else if (gameAnswer[i].length() == 4) {
                lianxianGroup.clear();
                for (int j = 0; j < 3; j++) {
                    resetYindaoLetterUseCount();
                    YindaoXuxian xuxian = new YindaoXuxian();
                    xuxian.setPoint(getXuxianX(gameAnswer[i].charAt(j)), getXuxianY(gameAnswer[i].charAt(j)),
                            getXuxianX(gameAnswer[i].charAt(j + 1)), getXuxianY(gameAnswer[i].charAt(j + 1)));
                    lianxianGroup.addActor(xuxian);
                }
                lianxianGroup.setVisible(true);
                resetYindaoLetterUseCount();
                yindaoShouImage.addAction(Actions.sequence(
                        Actions.repeat(2, Actions.sequence(
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(0)), getYindaoshouY(gameAnswer[i].charAt(0))),
                                Actions.visible(true),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(1)), getYindaoshouY(gameAnswer[i].charAt(1)), 0.5f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(2)), getYindaoshouY(gameAnswer[i].charAt(2)), 0.5f),
                                Actions.moveTo(getYindaoshouX(gameAnswer[i].charAt(3)), getYindaoshouY(gameAnswer[i].charAt(3)), 0.5f),
                                Actions.delay(0.15f)
                        )),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                lianxianGroup.setVisible(false);
                                yindaoShouImage.setVisible(false);
                            }
                        })
                ));
            }
            yindaoShouImage.toFront();
            // Only the first unsolved word gets a guide. Words longer than 4 letters get none, but
            // the loop still stops here.
            break;
        }

    }

    @Override
    public void showPausePanel() {
        showPanel(pausePanel);
    }

    @Override
    public void hidePausePanel() {
        hidePanel(pausePanel);
    }

    @Override
    public void showThemesPanel() {
        showPanel(themesPanel);
    }

    @Override
    public void hideThemesPanel() {
        hidePanel(themesPanel);
    }

    @Override
    public void showLimitTimeOfferPanel() {
        showPanel(limitTimeOfferPanel);
    }

    @Override
    public void hideLimitTimeOfferPanel() {
        hidePanel(limitTimeOfferPanel);
    }

    @Override
    public void showDevelopPanel() {
        showPanel(developsPanel);
    }

    @Override
    public void hideDevelopPanel() {
        hidePanel(developsPanel);
    }

    @Override
    public void showHowtoplayPanel() {
        showPanel(howtoplayPanel);
    }

    @Override
    public void hideHowtoplayPanel() {
        hidePanel(howtoplayPanel);
    }


    @Override
    public void showSettingsPanel() {
        showPanel(settingsPanel);
    }

    @Override
    public void hideSettingsPanel() {
        hidePanel(settingsPanel);
    }

    @Override
    public void showFreeHintsPanel() {
        showPanel(freeHintsPanel);
    }

    @Override
    public void hideFreeHintsPanel() {
        hidePanel(freeHintsPanel);
    }

    @Override
    public void showExtraWordPanel() {
        showPanel(extraWordPanel);
    }

    @Override
    public void hideExtraWordPanel() {
        hidePanel(extraWordPanel);
    }

    @Override
    public void shuffleLetters() {
        int n = gameLetter.length();
        shuffle(n);
        float rotation;
        for (int i = 0; i < n; i++) {
            // Each tile gets a random tilt of ±3 to 6 degrees after it flies back to its new slot.
            rotation = MathUtils.random(3, 6) * (MathUtils.randomBoolean() ? 1 : -1);
            letters[i].addAction(Actions.sequence(
                    Actions.moveTo(originX - letters[0].getWidth() / 2f, originY - letters[0].getHeight() / 2f, 0.15f, Interpolation.pow2Out),
                    Actions.delay(0.2f),
                    Actions.rotateTo(0),
                    Actions.moveTo(getPositionXByRank(rank[i], n), getPositionYByRank(rank[i], n), 0.15f, Interpolation.pow2Out),
                    Actions.rotateBy(rotation, 0.45f, Interpolation.pow2Out),
                    Actions.rotateBy(0, 0.225f, Interpolation.pow2Out)
            ));
        }
    }


    @Override
    public void onBack() {

        // While a result panel is open, back triggers a transition animation instead of closing
        // panels. With no panel open, back leaves via the curtain actor.
        if (!GameData.instance.isDailyChallenge && jiesuanPanel != null && jiesuanPanel.isShowing) {
            uiCenter.getFangyeSpineActorInterface().updateFangyeSpineActor(1);
            return;
        }
        if (dailyJiesuanPanel != null && dailyJiesuanPanel.isShowing) {
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            return;
        }
        if(panels.size==0){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            return;
        }
        super.onBack();

    }

    @Override
    public void updateFangyeSpineActor(int id) {
        // Input is disabled while the page-turn animation plays, so taps can't act on a screen
        // that is being replaced.
        Gdx.input.setInputProcessor(null);
        fangyeSpineActor.toFront();
        fangyeSpineActor.updateAnimation(1);
        AudioManager.instance.play(AudioAssets.instance.fangyeSound);
    }

    @Override
    public void showSwitchThemePanel() {
        showPanel(switchThemePanel);
    }

    @Override
    public void hideSwitchPanel() {
        hidePanel(switchThemePanel);
    }

    @Override
    public void hint() {
        // A free hint is consumed here, before the coin check. If coins are short on a paid hint,
        // isHintFree was already false, so nothing is lost; a free hint (cost 0) always passes the
        // check below.
        int Coinpay;
        if (isHintFree) {
            isHintFree = false;
            Coinpay = 0;
        } else {
            Coinpay = 60;
        }
        // With a coin balance of 50 and a cost of 60, no hint is given and the shop opens instead.
        // No state besides the free flag changes on that path.
        if (GameData.instance.coinNumber < Coinpay) {
            AudioManager.instance.play(AudioAssets.instance.buttonClickSound);
            uiCenter.getChooseShopPanelInterface().chooseShopPanel();
        } else {
            AudioManager.instance.play(AudioAssets.instance.hintSound);
            boolean canHint = false;
            if (GameData.instance.isDailyChallenge) {
                for (int i = 0; i < wordCount; i++) {
                    if (!isFound[i] && hintIndex[i] < hintLength[i]) {
                        canHint = true;
                        break;
                    }
                }
                if (!canHint) return;
                // Loops until it finds a word that still needs a hint. This ends only because the
                // check just above found at least one such word; removing that check would make an
                // all-done state spin forever.
                while (true) {
                    // Daily challenge tracks solved words in isFound, while the other branch uses
                    // the wordState bitmask. The two modes must not be mixed when choosing the
                    // word to hint.
                    if (!isFound[hintId] && hintIndex[hintId] < hintLength[hintId])
                        break;
                    hintId++;
                    if (hintId == wordCount) hintId = 0;
                }
            } else {
                for (int i = 0; i < wordCount; i++) {
                    if ((wordState & (1 << i)) == 0 && hintIndex[i] < hintLength[i]) {
                        canHint = true;
                        break;
                    }
                }
                if (!canHint) return;
                // Same round-robin search as the daily branch, but solved words are read from the
                // wordState bitmask. The pre-check above guarantees this loop terminates.
                while (true) {
                    if ((wordState & (1 << hintId)) == 0 && hintIndex[hintId] < hintLength[hintId])
                        break;
                    hintId++;
                    if (hintId == wordCount) hintId = 0;
                }
            }

            FlurryManager.insatance.outPut("Tools", "hint", "Level" + (GameData.instance.gameIs + 1));

            GameData.instance.addCoinNumber(-Coinpay);
            coinGroup.setText(GameData.instance.coinNumber);
            if (Coinpay > 0) {
                coinGroup.hint();
            }
            if (!GameData.instance.isDailyChallenge) {
                // The stored per-level progress is advanced and flushed before the animation
                // starts, so a hint the player has paid for survives a restart even if the screen
                // is left mid-animation.
                GameData.instance.hintIndex[GameData.instance.gameIs][hintId]++;
                Prefs.instance.preferences.putInteger("hintIndex" + GameData.instance.gameIs + hintId, GameData.instance.hintIndex[GameData.instance.gameIs][hintId]);
                Prefs.instance.preferences.flush();
                if (hintIndex[hintId] < hintLength[hintId]) {
                    particleEffectActor.toFront();
                    particleEffectActor.addAction(Actions.sequence(
                            Actions.moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y +KEEPASPECTRATIO_BUTTOM + 40),
                            Actions.moveTo(letter[hintId][hintIndex[hintId]].getX() + toumingGeziRegion.getRegionWidth() / 2f, letter[hintId][hintIndex[hintId]].getY() + toumingGeziRegion.getRegionHeight() / 2f, 0.2f),
                            Actions.moveTo(-100, -5000)
                    ));
                    addActionOnLetter(0.3f, letter[hintId][hintIndex[hintId]]);
                    // The post-increment advances hintIndex[hintId] only after both the letter and
                    // its frame at the old index have been animated. Moving it earlier would
                    // animate the next cell and skip one.
                    addActionOnLetter(0.3f, hintKuangImages[hintId][hintIndex[hintId]++]);
                }
                // This is checked after the increment above, so revealing the last letter (for
                // example index 2 of a 3-letter word becomes 3) completes the word in this same
                // call.
                if (hintIndex[hintId] >= hintLength[hintId]) {
                    // The coin reward is granted only on the newest unsolved level, only once per
                    // level, and only when the completed word is the coin word. coinWordIndex is
                    // 1-based (hintId + 1), and -1 means no coin word.
                    if (GameData.instance.gameIs == GameData.instance.levelSolved && !GameData.instance.isCoined[GameData.instance.gameIs] &&
                            GameData.instance.coinWordIndex[GameData.instance.gameIs] != -1 && GameData.instance.coinWordIndex[GameData.instance.gameIs] == hintId + 1) {
                        GameData.instance.isCoined[GameData.instance.gameIs] = true;
                        Prefs.instance.preferences.putBoolean("isCoined" + GameData.instance.gameIs, GameData.instance.isCoined[GameData.instance.gameIs]);
                        Prefs.instance.preferences.flush();
                        GameData.instance.coinBuffer = getCoinValue();
                    }
                    // The word is marked solved in the bitmask before goJiesuan runs, so the
                    // completion check can see it.
                    wordState |= (1 << hintId);

                    int l = gameAnswer[hintId].length();
                    for (int i = 0; i < l; i++) {
                        Image hintKuang = hintKuangImages[hintId][i];
                        // A missing frame image is reported to analytics and skipped rather than
                        // stopping the reveal of the remaining letters.
                        if (hintKuang != null){
                            hintKuang.clearActions();
                            hintKuangImages[hintId][i].setVisible(false);
                            letter[hintId][i].clearActions();
                            addActionOnLetter(hintId, i, i * 0.1f, letter[hintId][i],
                                    geziGroup[hintId][i].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[wordCount] / 2f,
                                    geziGroup[hintId][i].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[wordCount] / 2f
                            );
                        }else {
                            FlurryManager.insatance.outPut("HintError", "HintError", "level" + GameData.instance.gameIs);
                        }
                    }
                    goJiesuan();
                }
                // The next hint starts from the following word and wraps to 0, spreading hints
                // across words instead of finishing one word first.
                hintId++;
                if (hintId == wordCount) hintId = 0;
            } else {
                hintIndex[hintId]++;
                putWordToBuju(hintId);
                if (hintIndex[hintId] >= hintLength[hintId]) {
                    isFound[hintId] = true;
                    putWordToBuju(hintId);
                    // When a daily word is completed, the search start moves past it before
                    // nextRound. The wrap at the end keeps hintId below wordCount.
                    hintId++;
                    nextRound();
                }
            }
            // Final guard so hintId is always a valid index, for example after the daily branch
            // increments it past the last word.
            if (hintId >= wordCount) hintId = 0;
        }
    }


    @Override
    public void showRateusPanel() {
        showPanel(rateusPanel);
    }


    @Override
    public void hideRateusPanel() {
        hidePanel(rateusPanel);
    }
}
