package com.belririx.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.data.GameData;
import com.belririx.data.WordData;
import com.belririx.particleEffect.ParticleEffectActor;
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
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, ChallengePanelInterface {
    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40 : 0;
    int wordCount;
    String gameLetter;
    String gameAnswer[];
    boolean[] isFound;
    int[] hintIndex;
    Stage uiStage;
    TextureRegion toumingGeziRegion;

    Image hintKuangImages[][];

    float GEZI_MIDDLE_Y;
    Group geziGroup[][];
    Group letter[][];
    Group lianxianGroup;

    Image yindaoShouImage;
    Image tishiKuangImages[][];

    Group letters[];

    HintButton hintButton;
    ParticleEffectActor particleEffectActor;

    void putWordToBuju(final int index) {
        if (GameData.instance.isDailyChallenge && dailyGeziGroups != null) dailyGeziGroups.setVisible(false);
        int findCount = 0;
        for (int i = 0; i < wordCount; i++)
            if ((isFound[i]) || hintIndex[i] != 0) findCount++;

        // one word per row, or two columns of rows when there are many words
        boolean isOneLines = true;

        // Three or fewer words always use one column, five or more always use two, and exactly
        // four depends on the letter total below.
        if (findCount >= 4) {
            if (findCount == 4) {
                int rowCount = 0;
                int lengthCount = 0;
                for (int i = 0; i < wordCount; i++)
                    if ((isFound[i]) || hintIndex[i] != 0) {
                        // Sums the lengths of the last found word and the last word of the first
                        // half; with four words these are the 2nd and 4th, and a total over 6
                        // letters keeps the single-column layout.
                        if (rowCount == findCount - 1 || rowCount == (findCount + 1) / 2 - 1) {
                            lengthCount += gameAnswer[i].length();
                        }
                        rowCount++;
                    }
                isOneLines = lengthCount > 6;
            } else isOneLines = false;
        }

        // The scale is stored per word count so later positioning of this layout reuses the same
        // value.
        if (isOneLines) deltaScale[findCount] = getDailyOnelineDeltaScale(findCount);
        else deltaScale[findCount] = getDailyNotOnelineDeltaScale(findCount);

        float gezijianjuX, gezijianjuY;
        int tmpCount = 1;
        for (int i = 0; i < wordCount; i++) {
            if ((isFound[i]) || hintIndex[i] != 0) {
                int L = gameAnswer[i].length();
                if (isOneLines) {
                    // Centres the word on x = 240. For even L the centre falls between two cells,
                    // so half a gap and L/2 whole cells lie left of it; for odd L it falls on the
                    // middle cell, so L/2 gaps and L/2 + 0.5 cells lie left.
                    if (L % 2 == 0) gezijianjuX = (240) - (deltaWidth[findCount] * ((L / 2 - 1) + 0.5f)) - (toumingGeziRegion.getRegionWidth() * (L / 2) * (deltaScale[findCount]));
                    else gezijianjuX = (240) - (deltaWidth[findCount] * ((L / 2))) - (toumingGeziRegion.getRegionWidth() * ((L / 2) + 0.5f) * (deltaScale[findCount]));
                    // Rows are stacked downward from a top edge chosen so the whole block of
                    // findCount rows is vertically centred on GEZI_MIDDLE_Y; each row steps down
                    // by one spacing plus one scaled cell height, and tmpCount starts at 1 so the
                    // first row sits one step below that top edge.
                    gezijianjuY = GEZI_MIDDLE_Y + ((findCount - 1) / 2.0f + 1) * deltaheight[findCount] + (((toumingGeziRegion.getRegionHeight()) * (findCount) * deltaScale[findCount]) / 2.0f) - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount);
                } else {
                    int tmpTwoLineCount = (findCount + 1) / 2;
                    gezijianjuY = GEZI_MIDDLE_Y + ((tmpTwoLineCount - 1) / 2.0f + 1) * deltaheight[findCount] + (((toumingGeziRegion.getRegionHeight()) * (tmpTwoLineCount) * deltaScale[findCount]) / 2.0f);
                    // In the two-column layout a word whose index reaches the first-half count
                    // goes to the right column; note this compares the raw word index, not the
                    // count of found words before it.
                    if (i >= tmpTwoLineCount) {
                        gezijianjuX = -deltaWidth[findCount] + 50;
                        int tmpW = 0;
                        // Finds the length of the last word in the left column so the right column
                        // starts just past its cells plus a 20 unit margin.
                        for (int j = 0, count = 0; j < wordCount; j++) {
                            if ((isFound[j]) || hintIndex[j] != 0) {
                                if (count == tmpTwoLineCount - 1) {
                                    tmpW = gameAnswer[j].length();
                                    break;
                                }
                                count++;
                            }
                        }
                        gezijianjuX = gezijianjuX + (deltaWidth[findCount] + (toumingGeziRegion.getRegionWidth()) * deltaScale[findCount]) * tmpW + 20;
                        gezijianjuY = gezijianjuY - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount - tmpTwoLineCount);
                    } else {
                        gezijianjuX = 50;
                        gezijianjuY = gezijianjuY - (deltaheight[findCount] + ((toumingGeziRegion.getRegionHeight()) * deltaScale[findCount])) * (tmpCount);
                    }
                }
                tmpCount++;
                for (int k = 0; k < L; k++) {
                    geziGroup[i][k].setPosition(gezijianjuX + (deltaWidth[findCount] + (toumingGeziRegion.getRegionWidth() * deltaScale[findCount])) * k, gezijianjuY);
                    geziGroup[i][k].setScale(deltaScale[findCount]);
                    geziGroup[i][k].setVisible(true);
                    // Cells are scaled about their corner, so the letter is moved by half the
                    // difference between the scaled and unscaled cell size to keep it centred in
                    // its cell.
                    letter[i][k].setPosition(geziGroup[i][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionWidth() / 2, geziGroup[i][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    letter[i][k].setScale(deltaScale[findCount]);
                    letter[i][k].setOrigin(letter[i][k].getWidth() / 2, letter[i][k].getHeight() / 2);
                    hintKuangImages[i][k].setPosition(geziGroup[i][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionWidth() / 2, geziGroup[i][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2 - toumingGeziRegion.getRegionHeight() / 2);
                    hintKuangImages[i][k].setScale(deltaScale[findCount]);
                    hintKuangImages[i][k].setOrigin(letter[i][k].getWidth() / 2, letter[i][k].getHeight() / 2);
                }
            }
        }

        // A found word animates every letter at once with no stagger; a hinted word only animates
        // the one newly revealed letter.
        if (isFound[index]) {
            System.out.println("error1");
            int L = gameAnswer[index].length();
            for (int k = 0; k < L; k++) {
                hintKuangImages[index][k].setVisible(false);
                addActionOnLetter(index, k, (k) * 0.0f, letter[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                for (int i = 0; i < wordCount; i++) {
                    if (isFound[i]) {
                    }
                }
            }
        } else {
            System.out.println("error2");
            gameAnswer[index].length();
            // This loop runs once, for the letter just revealed by the latest hint, at position
            // hintIndex - 1; hintIndex must be at least 1 here.
            for (int k = hintIndex[index] - 1; k < hintIndex[index]; k++) {
                particleEffectActor.toFront();
                // The particle jumps to the hint button, flies in 0.2 seconds to the revealed
                // letter, then is parked off screen.
                particleEffectActor.addAction(sequence(moveTo(hintButton.getX() + KeepAspectRatioViewport.x + 40, hintButton.getY() + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM + 40), moveTo(letter[index][k].getX() + toumingGeziRegion.getRegionWidth() / 2, letter[index][k].getY() + toumingGeziRegion.getRegionHeight() / 2, 0.2f), moveTo(-100, -5000)));
                if (uiStage != null) {
                    // Re-adding the letter and its hint frame to the stage puts them on top of
                    // everything else so the fly-in animation is not hidden.
                    uiStage.addActor(letter[index][k]);
                    uiStage.addActor(hintKuangImages[index][k]);
                }
                addActionOnLetter(index, k, (k) * 0.1f, letter[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                addActionOnLetter(index, k, (k) * 0.1f, hintKuangImages[index][k], geziGroup[index][k].getX() + toumingGeziRegion.getRegionWidth() * deltaScale[findCount] / 2, geziGroup[index][k].getY() + toumingGeziRegion.getRegionHeight() * deltaScale[findCount] / 2);
                letter[index][k].addAction(alpha(0.8f));
            }
        }
    }

    /**
     * Flashes the outline of every cell of the word: fade in over one second, fade out over one
     * second, then hide. Clearing actions first stops an earlier flash from overlapping.
     */
    void setTishi(int index) {
        System.out.println("index = " + index);
        int l = gameAnswer[index].length();
        for (int i = 0; i < l; i++) {
            tishiKuangImages[index][i].clearActions();
            tishiKuangImages[index][i].toFront();
            tishiKuangImages[index][i].addAction(
                    sequence(alpha(0),
                            visible(true),
                            alpha(1, 1, Interpolation.pow2Out),
                            alpha(0, 1, Interpolation.pow2Out),
                            visible(false)));
        }
    }

    void lettersAlphaIn() {
        int l = gameLetter.length();
        for (int i = 0; i < l; i++) {
            letters[i].addAction(sequence(alpha(0), alpha(1, 0.45f)));
        }
    }

    void lettersAlphaOut() {
        int l = gameLetter.length();
        for (int i = 0; i < l; i++) {
            letters[i].addAction(sequence(alpha(0, 0.45f)));
        }
    }

    /**
     * Reward steps by the value from WordData: up to 10 gives 80, up to 50 gives 100, up to 100
     * gives 120, anything above falls back to 80.
     */
    int getCoinValue() {
        int tmp = WordData.is[GameData.instance.gameIs];
        if (tmp <= 10) return 80;
        else if (tmp <= 50) return 100;
        else if (tmp <= 100) return 120;
        return 80;
    }

    Group dailyGeziGroups;

    /**
     * Uses the last found or hinted word to pick the largest scale, capped at 1, that fits its
     * letters into 360 units wide and all findCount rows into 230 (daily) or 250 units tall.
     * Returns 0.5 when no word is found or hinted yet.
     */
    float getDailyOnelineDeltaScale(int findCount) {
        for (int k = wordCount - 1; k >= 0; k--) {
            if ((isFound[k]) || hintIndex[k] != 0) {
                int L = gameAnswer[k].length();
                // Width budget of 360 minus the gaps, shared among L cells; for example, with a
                // gap of 10 and L = 5, each cell gets (360 - 30) / 5 = 66 units before dividing by
                // the cell width.
                float scale1 = (360 - deltaWidth[findCount] * (L - 2)) / L / toumingGeziRegion.getRegionWidth();
                if (scale1 > 1) scale1 = 1;
                float scale2 = ((GameData.instance.isDailyChallenge ? 230 : 250) - deltaheight[findCount] * (findCount - 1)) / findCount / toumingGeziRegion.getRegionHeight();
                return (scale1 > scale2) ? (scale2) : (scale1);
            }
        }
        return 0.5f;
    }

    /**
     * Fits the two widest-row candidates (last word overall and last of the first column) side by
     * side within 360 units. L is zero when no word is found or hinted, which would divide by
     * zero, so this is only reached with at least five words.
     */
    float getDailyNotOnelineDeltaScale(int findCount) {
        int L = 0, k2 = 0;
        for (int k = 0; k < wordCount; k++) if ((isFound[k]) || hintIndex[k] != 0) {
            if (k2 == findCount - 1 || k2 == (findCount + 1) / 2 - 1)
                L += gameAnswer[k].length();
            k2++;
        }
        return (360 - deltaWidth[findCount] * (L - 2)) / L / toumingGeziRegion.getRegionWidth();
    }

    /**
     * Only the daily challenge advances rounds here; the screen switch waits 0.65 seconds so the
     * letter fade-out (0.45 seconds) finishes first.
     */
    void nextRound() {
        if (!GameData.instance.isDailyChallenge) return;
        showJinbiSpineActor();
        GameData.instance.coinBuffer = 10;

        GameData.instance.dailyPassLevel++;
        lettersAlphaOut();
        mask.addAction(sequence(delay(0.65f), run(new Runnable() {
            @Override
            public void run() {
                GameData.instance.useReadyGo = false;
                // The new screen is created on the next frame through postRunnable instead of
                // inside the running action.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        game.setScreen(new GameplayScreen(game));
                    }
                });
            }
        })));
    }

    void setLianxianUnVisible() {
        // In the regular game at level index 0 the line and guide hand stay visible.
        if ((!GameData.instance.isDailyChallenge) && GameData.instance.gameIs == 0) return;
        if (yindaoShouImage != null) {
            yindaoShouImage.clearActions();
            yindaoShouImage.setVisible(false);
        }
        if (lianxianGroup != null) lianxianGroup.setVisible(false);
        if (yindaoShouImage != null) yindaoShouImage.setVisible(false);
    }
}
