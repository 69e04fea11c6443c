package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.scene2d.actors.DailyTaskCountTimeProgress;
import com.belririx.ui.button.AskFriendsButton;
import com.belririx.ui.button.ExtraWordButton;
import com.belririx.ui.button.FreeHintButton;
import com.belririx.ui.button.HintButton;
import com.belririx.ui.button.PauseButton;
import com.belririx.ui.button.ShuffleButton;
import com.belririx.ui.coinGroup.CoinGroupFactory;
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
import com.belririx.ui.panel.ChallengePanel;
import com.belririx.ui.panel.DevelopsPanel;
import com.belririx.ui.panel.ExtraWordPanel;
import com.belririx.ui.panel.FacebookLogoutPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.Feedback2Panel;
import com.belririx.ui.panel.FeedbackPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.GetTheThemePanel;
import com.belririx.ui.panel.HavingfunPanel;
import com.belririx.ui.panel.HowtoplayPanel;
import com.belririx.ui.panel.PausePanel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.RateusPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.ThemesPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.RewardVideoUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

@SuppressWarnings("Duplicates")
public class TmpGameplayScreen extends BaseScreen implements  DailyJiesuanPanelInterface, PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface,
        HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface, ExtraWordPanelInterface
        , ShuffleInterface ,FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface,
        HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface
        , GetTheThemePanelInterface, LoginFacebookPanelInterface, CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface,
        QuanPanelInterface, ToastInterface , ChallengePanelInterface
{

    public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40f : 0f;
    Stage gameStage, uiStage;

    String gameLetter;
    Group[] letters;

    //////////////////////////////////////////////////////////////////////////////手指引导
    Image yindaoShouImage;
    Group lianxianGroup;
    int[] yindaoLetterUseCount;
    //////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////闹钟动画
    Group dailyNaozhong;
    Image naozhongImage;
    DailyTaskCountTimeProgress dailyTaskCountTimeProgress;
    Label naozhongLabel;
    //////////////////////////////////////////////////////////////////////////////


    void yindaoXuxianLoad() {
        yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
        yindaoShouImage.setScale(0.75f);
        yindaoShouImage.setVisible(false);
        uiStage.addActor(yindaoShouImage);

        lianxianGroup = new Group();
        uiStage.addActor(lianxianGroup);
    }


    /**
     * Returns the first position in gameLetter holding the letter and bumps that slot's use count.
     * If the letter is absent it prints "error" and falls back to index 0, so the guide then
     * points at the first letter.
     */
    int getLetterIndex(char letter) {
        int size = gameLetter.length();
        for (int i = 0; i < size; i++) {
            if (gameLetter.charAt(i) == letter) {
                yindaoLetterUseCount[i]++;
                return i;
            }
        }
        System.out.println("error");
        return 0;
    }

    float getYindaoshouX(char letter) {
        // The position is measured from the chosen letter's corner plus half of letters[0]'s size,
        // so this assumes all letter groups are the same size. The hand is drawn 80 units below
        // the center. Each call also counts as a use in yindaoLetterUseCount.
        return letters[getLetterIndex(letter)].getX() + letters[0].getWidth() / 2;
    }
    float getYindaoshouY(char letter) {
        return letters[getLetterIndex(letter)].getY() + letters[0].getHeight() / 2-80;
    }

    float getXuxianX(char letter) {
        // Center of the letter, used for the guide line. It also increments the use count.
        return letters[getLetterIndex(letter)].getX() + letters[0].getWidth() / 2f;
    }
    float getXuxianY(char letter) {
        return letters[getLetterIndex(letter)].getY() + letters[0].getHeight() / 2f;
    }

    /**
     * Only the first gameLetter.length() slots are cleared, so the array must be at least that
     * long.
     */
    void resetYindaoLetterUseCount() {
        int size = gameLetter.length();
        for (int i = 0; i < size; i++) {
            yindaoLetterUseCount[i] = 0;
        }
    }


    void AskFriendsButtonLoad() {
        if(GameData.instance.isDailyChallenge){
            return;
        }
        askFriendsButton = new AskFriendsButton(uiCenter);
        askFriendsButton.setPosition(KeepAspectRatioViewport.right - 480,KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        // During the first-level guide (gameIs 0 and isYindaoed[0] not set), this button goes on
        // gameStage instead of uiStage, as do the shuffle, hint and pause buttons and the coin
        // group.
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(askFriendsButton);
        } else {
            uiStage.addActor(askFriendsButton);
        }
    }
    AskFriendsButton askFriendsButton;


    void ExtraWordButtonLoad() {
        if(GameData.instance.isDailyChallenge){
            return;
        }
        // The extra-word button appears only after more than 20 solved levels, and never in a
        // daily challenge.
        if (GameData.instance.levelSolved > 20) {
            extraWordButton = new ExtraWordButton(uiCenter);
            extraWordButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
            uiStage.addActor(extraWordButton);
        }
    }

    ExtraWordButton extraWordButton;


    void ShuffleButtonLoad() {
        shuffleButton = new ShuffleButton(uiCenter);
        shuffleButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiCenter.setShuffleInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(shuffleButton);
        } else {
            uiStage.addActor(shuffleButton);
        }
    }

    ShuffleButton shuffleButton;

    boolean isHintFree;
    void HintButtonLoad() {
        hintButton = new HintButton(uiCenter);
        // Makes the hint free from 3 solved levels up until the "isFreeHint" preference is set.
        if (GameData.instance.levelSolved >= 3&&!Prefs.instance.preferences.getBoolean("isFreeHint", false)) {
            isHintFree = true;
            hintButton.hintState(true);
        }
        hintButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiCenter.setHintInterface(this);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(hintButton);
        } else {
            uiStage.addActor(hintButton);
        }
    }

    HintButton hintButton;


    void FreeHintButtonLoad() {
        // The free-hint button needs at least 15 solved levels and is not created in a daily
        // challenge.
        if (GameData.instance.levelSolved < 15) return;
        if(GameData.instance.isDailyChallenge){
            return;
        }
        freeHintButton = new FreeHintButton(uiCenter);
        freeHintButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM);
        uiStage.addActor(freeHintButton);
    }

    FreeHintButton freeHintButton;


    void pauseButtonLoad() {
        pauseButton = new PauseButton(uiCenter);
        pauseButton.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(pauseButton);
        } else {
            uiStage.addActor(pauseButton);
        }
    }

    PauseButton pauseButton;


    /**
     * Each panel is added to uiStage in this order, so panels loaded later draw above earlier
     * ones.
     */
    void uiPanelLoad() {
        ShopPanelLoad();
        TimeLimitShopPanelLoad();
        PausePanelLoad();
        ThemesPanelLoad();
        SettingPanelLoad();
        HowtoplayPanelLoad();
        DevelopsPanelLoad();
        FreeHintsPanelLoad();
        ExtraWordPanelLoad();
        HavingfunPanelLoad();
        RateusPanelLoad();
        GetTheThemePanelLoad();
        FacebookLogoutPanelLoad();
        QuanPanelLoad();
        facebookShopPanelLoad();
        feedbackPanelLoad();
        feedback2PanelLoad();
        DailyJiesuanPanelLoad();
    }


    void feedback2PanelLoad() {
        feedback2Panel = new Feedback2Panel(uiCenter);
        uiCenter.setFeedback2PanelInterface(this);
        uiStage.addActor(feedback2Panel);
    }

    Feedback2Panel feedback2Panel;


    void feedbackPanelLoad() {
        feedbackPanel = new FeedbackPanel(uiCenter);
        uiCenter.setFeedbackPanelInterface(this);
        uiStage.addActor(feedbackPanel);
    }

    FeedbackPanel feedbackPanel;

    void facebookShopPanelLoad() {
        facebookShopPanel = new FacebookShopPanel(uiCenter);
        uiCenter.setFacebookShopPanelInterface(this);
        uiStage.addActor(facebookShopPanel);
    }

    void QuanPanelLoad() {
        quanPanel = new QuanPanel(uiCenter);
        uiCenter.setQuanPanelInterface(this);
        uiStage.addActor(quanPanel);
    }

    QuanPanel quanPanel;

    void FacebookLogoutPanelLoad() {
        facebookLogoutPanel = new FacebookLogoutPanel(uiCenter);
        uiCenter.setFacebookLogoutPanelInterface(this);
        uiStage.addActor(facebookLogoutPanel);
    }

    void GetTheThemePanelLoad() {
        getTheThemePanel = new GetTheThemePanel(uiCenter);
        uiCenter.setGetTheThemePanelInterface(this);
        uiStage.addActor(getTheThemePanel);
    }

    GetTheThemePanel getTheThemePanel;


    void RateusPanelLoad() {
        rateusPanel = new RateusPanel(uiCenter);
        uiCenter.setRateusPanelInterface(this);
        uiStage.addActor(rateusPanel);
    }

    RateusPanel rateusPanel;


    void HavingfunPanelLoad() {
        havingfunPanel = new HavingfunPanel(uiCenter);
        uiCenter.setHavingfunPanelInterface(this);
        uiStage.addActor(havingfunPanel);
    }

    HavingfunPanel havingfunPanel;


    void TimeLimitShopPanelLoad() {
        timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
        uiCenter.setTimeLimitShopPanelInterface(this);
        uiStage.addActor(timeLimitShopPanel);
    }

    void ExtraWordPanelLoad() {
        extraWordPanel = new ExtraWordPanel(uiCenter);
        uiCenter.setExtraWordPanelInterface(this);
        uiStage.addActor(extraWordPanel);
    }

    ExtraWordPanel extraWordPanel;


    void FreeHintsPanelLoad() {
        freeHintsPanel = new FreeHintsPanel(uiCenter);
        uiCenter.setFreeHintsPanelInterface(this);
        uiStage.addActor(freeHintsPanel);
    }

    FreeHintsPanel freeHintsPanel;


    void SettingPanelLoad() {
        settingsPanel = new SettingsPanel(uiCenter);
        uiCenter.setSettingsPanelInterface(this);
        uiStage.addActor(settingsPanel);
    }

    SettingsPanel settingsPanel;

    void HowtoplayPanelLoad() {
        howtoplayPanel = new HowtoplayPanel(uiCenter);
        uiCenter.setHowtoplayPanelInterface(this);
        uiStage.addActor(howtoplayPanel);
    }

    HowtoplayPanel howtoplayPanel;


    void DevelopsPanelLoad() {
        developsPanel = new DevelopsPanel(uiCenter);
        uiCenter.setDevelopPanelInterface(this);
        uiStage.addActor(developsPanel);
    }

    DevelopsPanel developsPanel;


    void ThemesPanelLoad() {
        themesPanel = new ThemesPanel(uiCenter);
        uiCenter.setThemesPanelInterface(this);
        uiStage.addActor(themesPanel);
    }

    ThemesPanel themesPanel;

    void PausePanelLoad() {
        pausePanel = new PausePanel(uiCenter);
        uiCenter.setPausePanelInterface(this);
        uiStage.addActor(pausePanel);
    }

    void challengePanelLoad() {
        challengePanel = new ChallengePanel(uiCenter);
        uiCenter.setChallengePanelInterface(this);
        uiStage.addActor(challengePanel);
        // This panel opens as soon as it is loaded.
        showChallengePanel();
    }

    void ShopPanelLoad() {
        shopPanel = new ShopPanel(uiCenter);
        uiCenter.setShopPanelInterface(this);
        uiStage.addActor(shopPanel);
    }

    void CoinGroupLoad() {
        coinGroup = CoinGroupFactory.getCoinGroup(GameData.instance.themeIs, uiCenter);
        if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
            gameStage.addActor(coinGroup);
        } else {
            uiStage.addActor(coinGroup);
        }
    }

    PausePanel pausePanel;

    ChallengePanel challengePanel;

    boolean isCancountTime = false;

    float countDownTime;

    /**
     * Drives the daily-challenge clock once per frame. It does nothing outside a daily challenge,
     * and nothing while any panel is open, so an open panel freezes the label, progress bar and
     * timeout check.
     */
    void calcChallengeCountDownTime(float delta) {
        if(!GameData.instance.isDailyChallenge){
            return;
        }
        if(panels.size>0){
            return;
        }
        if (isCancountTime) {
            // Remaining seconds are measured from the stored start time, not summed from delta.
            // For example, 45,500 ms after the start this gives 60 - 45.5 = 14.5. The value goes
            // negative once 60 s have passed, and the timeout check below depends on that.
            countDownTime = 60 - (System.currentTimeMillis() - GameData.instance.dailyTaskBeginTime) / 1000f;

        }

        if (naozhongLabel != null) {
            // Shows the clamped value rounded up, so 14.5 displays as 15 and a negative value
            // displays as 0.
            naozhongLabel.setText(MathUtils.ceil(MathUtils.clamp(countDownTime, 0, 60)) + "");
            // Black above 10 seconds. At 10 or below the label switches to a red tint.
            if(countDownTime>10){
                naozhongLabel.setColor(Color.BLACK);
            }else{
                naozhongLabel.setColor(0.8470588235294118f,0f,0.00784313725490196f,1);
            }
            // Centers the text on the clock image, with a fixed 9-pixel downward offset. This has
            // to run after setText so the text bounds match the new text.
            naozhongLabel.setPosition(naozhongImage.getX()+naozhongImage.getWidth()/2- naozhongLabel.getTextBounds().width/2,
                    naozhongImage.getY()+naozhongImage.getHeight()/2- naozhongLabel.getTextBounds().height/2-9);
        }
        // Checked before the clamp below, because after clamping countDownTime is never under 0.
        // The isTimeout flag makes the settle-and-finish step run once per challenge.
        if (countDownTime < 0&&!isTimeout) {
            isTimeout = true;
            dailyNaozhong.clearActions();
            // Clears the shake and returns the clock to upright before the result flow starts.
            dailyNaozhong.addAction(Actions.rotateTo(0));
            goDailyJiesuan();
        }
        // From here on countDownTime stays in [0, 60], so the progress bar gets a fraction from 0
        // to 1. For example, 14.5 gives about 0.24.
        countDownTime = MathUtils.clamp(countDownTime, 0, 60);
        dailyTaskCountTimeProgress.setProgress(countDownTime * 1.0f / 60);
        // Starts the shake once when under 10 seconds remain. Each cycle takes 0.2 s, so 100
        // repeats last about 20 s, which is longer than the time left.
        if(countDownTime<10&&!isNaozhong){
            isNaozhong = true;
            dailyNaozhong.addAction(Actions.repeat(100,Actions.sequence(
                    Actions.rotateTo(-20, 0.1f, Interpolation.pow2Out),
                    Actions.rotateTo(20, 0.1f, Interpolation.pow2Out)
            )));
        }
    }

    void goDailyJiesuan() {
        // Routes input back through the multiplexer before any result panel can appear.
        Gdx.input.setInputProcessor(inputMultiplexer);
        // On a first timeout, or when no reward video is ready, the result panel is shown here.
        // Otherwise nothing is shown from this method.
        if (GameData.instance.isDailyFirstTimeover) {
            showDailyJiesuanPanel();
        } else {
            if (!RewardVideoUtils.isVideoReady()) {
                showDailyJiesuanPanel();
            }
        }
    }


    InputMultiplexer inputMultiplexer;

    float noTouchTime;
    float hintButtonTime;
    float lianxianTime;

    boolean isTimeout = false;

    boolean isNaozhong = false;

    boolean haveTouched = false;

    /**
     * Idle timers for the hint nudge, free gift and connection guide. Any new touch resets all
     * three and returns early, so no timer can fire on the frame the player touches.
     */
    void updateNoTouchTime(float delta) {
        if (Gdx.input.justTouched()) {
            noTouchTime = 0;
            hintButtonTime = 0;
            lianxianTime = 0;
            haveTouched = true;

            return;
        }
        // While the mask is showing, only the free-gift timer is held at zero. The return also
        // stops the other two timers from advancing.
        if (mask.isVisible()) {
            noTouchTime = 0;
            return;
        }
        // The free-gift timer only starts after the first touch of the screen. Reaching 14.5 s of
        // idle then triggers freeHintsToFreeGift and the timer starts again.
        if (haveTouched) noTouchTime += delta;
        if (noTouchTime >= 14.5f) {
            noTouchTime = 0;
            freeHintsToFreeGift();
        }

        hintButtonTime += delta;
        // Every 10 s, counted from the last touch, the hint button plays its hint. This happens
        // only from 25 solved levels up, and only while the button is not in its free state.
        if (hintButtonTime >= 10 && GameData.instance.levelSolved >= 25 && !hintButton.isFree) {
            hintButtonTime = 0;
            hintButton.hint();
        }

        // The connection guide repeats every 7.5 s in normal play and every 4 s in a daily
        // challenge.
        if (!GameData.instance.isDailyChallenge) {
            lianxianTime += delta;
            if (lianxianTime >= 7.5f) {
                lianxianTime = 0;
                lianxian();
            }
        } else {
            lianxianTime += delta;
            if (lianxianTime >= 4) {
                lianxianTime = 0;
                lianxian();
            }
        }
    }

}
