/*
 * Builds and runs a daily-challenge screen: a three-month calendar of per-day star results, a
 * month switcher, a star-total achievement bar with three coin medals, a summary of the selected
 * day with a play button, and a consecutive-login bonus multiplier. show() creates a fresh Stage
 * and calls the build methods in a fixed order, because later builders read arrays that earlier
 * ones fill: months, years and daysInMonth from buildCalendar, and the star counts that
 * loadSolvedDays writes into GameState.instance.chapterLayouts. Month index 0 is two months back,
 * 1 is last month and 2 is the current month throughout. Clicks then route through showDay and
 * updateProgressBar, which share selectedMonth and the visibility of monthGroups, and claims are
 * saved through GamePreferences.
 */
package app.screen;

import app.actors.CoinsActor;
import app.actors.ListenerTrackActor;
import app.actors.TimedDrawActor;
import app.actors2.FadingHintGroup;
import app.ads.AdManager;
import app.assets.DailyRegions;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.callback.IntListener;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.DateUtil;
import app.input.WordClickListener;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.lifecycle.ScreenLifecycle;
import app.panel.DailyBonusPager;
import app.panel.LevelMapScreen;
import app.particle.ButtonFactory;
import app.ixvonia.SkeletonData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import zallalia.FutureDayLabel;
import zallalia.MultiplierLabel;
import zallalia.PastDayLabel;
import zallalia.PeriodLabel;
import zallalia.RatioLabel;

/**
 * Implements ScreenLifecycle so that onPause and onResume2 can show and hide the daily helper
 * popup.
 */
public class DailyChallengeScreen
        extends BaseScreen  implements ScreenLifecycle
{
    /**
     * Cumulative star totals needed for the three medals. The last entry, 80, is also the total
     * that fills the achievement bar, so medal positions are fractions of it: 25/80 puts the first
     * medal 31.25% along the bar.
     */
    public static final int[] starThresholds = new int[]{25, 50, 80};
    public static int[] getStarThresholds()
    {
        return starThresholds;
    }

    public static final String[] tips = new String[]{"swipe to form a word with the given word lengths. find enough words to enter the next level.", "play everyday and increase your bonus ratio！"};
    public Stage stage;
    public Stage effectStage;
    public Group mainGroup;
    public Group popupGroup;
    /**
     * One month-name image per month for the day summary, indexed by month number minus one;
     * showDay keeps only the selected month's image visible.
     */
    public Image[] dayMarks;
    public Group progressGroup;
    public Group calendarGroup;
    /**
     * Only one group is visible at a time, and the arrow listeners treat that visibility as the
     * current page.
     */
    public Group[] monthGroups;
    /**
     * dayCells[m][d] is the cell for 0-based day d of month index m; dayStamps holds each cell's
     * selection highlight at the same indices.
     */
    public Group[][] dayCells;
    public Image[][] dayStamps;
    public PeriodLabel dayLabel;
    public PeriodLabel countLabel;
    public Image[] starImages;
    public FadingHintGroup leftCurtain;
    public FadingHintGroup rightCurtain;
    /**
     * Month-name images for the switcher header, indexed like dayMarks; updateProgressMarks shows
     * the one for the visible month.
     */
    public Image[] progressMarks;
    public IconButton leftArrow;
    public IconButton rightArrow;
    public Image[] rewardMarks;
    public Image[] claimedMarks;
    public Image[] rewardIcons;
    public Image[] rewardPopupIcons;
    public Group summaryGroup;
    public ActorGroupButton claimButton;
    public ActorGroupButton claimedButton;
    public Image claimedIcon;
    public Image progressBarFill;
    public CoinsActor coinsAnimation;
    /**
     * Month index last passed to updateProgressBar, clamped to 0..2. The medal listeners read it
     * to pick which month's stars and claim keys apply.
     */
    public int selectedMonth;
    public Group bonusPanel;
    public Group bonusGroup;
    public ActorGroupButton bonusButton;
    public ActorGroupButton bonusDisabledButton;
    public DailyBonusPager helper;
    public int[] daysInMonth;
    /**
     * Per month index: 100 for past months, so every day is clickable, and today's day of month
     * for the current month, so later days stay locked.
     */
    public int[] daysAvailable;
    /**
     * Weekday of day 1 as returned by DateUtil, used as a 1-based column shift in the grid: a
     * value of 1 puts day 1 in column 0.
     */
    public int[] startOffsets;
    public int[] years;
    public int[] months;
    public Group achievementGroup;
    /**
     * Reset in buildAchievementBar; updateProgressBar scales the fill against it.
     */
    public float barWidth = 360.0F;

    public DailyChallengeScreen(GameApp game)
    {
        super(game);
    }


    /**
     * Places a question-mark button near the top right, with x measured from ViewportScaler.right,
     * that forwards clicks to the platform's onQuestionClicked and stays on this screen.
     */
    public void addExitButton()
    {
        Actor gb = new IconButton(DailyRegions.questionIcon);
        gb.setPosition(ViewportScaler.right + 432f - 480f, ViewportScaler.maxX + 750f - 800f);
        gb.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                uiRouter.getPlatform().onQuestionClicked();
            }
        });
        stage.addActor(gb);
    }

    public void addBackButton()
    {
        // A cross icon at the top left that returns to screen 0.
        Actor gb = new IconButton(DailyRegions.crossIcon);
        gb.setPosition(ViewportScaler.offsetX + 1f, ViewportScaler.maxX + 750f - 800f);
        gb.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                uiRouter.getScreenRouter().showScreen(0);
            }
        });
        stage.addActor(gb);
    }

    public void buildMonthSwitcher()
    {
        //月切换
        progressGroup = new Group();
        // Twelve labels share one centred spot at x=240, and only the visible month's label is
        // shown.
        progressMarks = new Image[12+1-1];
        for (int i = 0; i < 12+1-1; i++)
        {
            progressMarks[i] = new Image(DailyRegions.monthLabels[i]);
            progressMarks[i].setVisible(false);
            progressMarks[i].setPosition(240f - (progressMarks[i].getWidth()/ 2f), DailyRegions.leftButton.getRegionHeight() / 2F + 701f - progressMarks[i].getHeight() / 2f);
            progressMarks[i].setTouchable(Touchable.disabled);
            progressGroup.addActor(progressMarks[i]);
        }
        // Shows the current month's label at first; the clamp keeps the index inside 0..11.
        progressMarks[MathUtils.clamp(DateUtil.getMonth() - 1, 0, 12-1)].setVisible(true);

        //左箭头
        leftArrow = new IconButton(DailyRegions.leftButton);
        leftArrow.setPosition(114f, 701f);
        leftArrow.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // Steps back 2→1→0. Month 0 has nothing older, so the left toast appears instead.
                // In every case updateProgressMarks then re-syncs the label and progress bar with
                // the visible month.
                if (monthGroups[0].isVisible())
                    showOverlay(leftCurtain);
                else if (monthGroups[1].isVisible())
                {
                    for (int i = 0; i < 3; i++)
                        monthGroups[i].setVisible(i == 0);
                } else if (monthGroups[2].isVisible()) {
                    for (int i = 0; i < 3; i++)
                        monthGroups[i].setVisible(i == 1);
                }

                updateProgressMarks();
            }
        });
        progressGroup.addActor(leftArrow);
        //右箭头
        rightArrow = new IconButton(DailyRegions.rightButton);
        rightArrow.setPosition(320f, 701f);
        rightArrow.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // Mirror of the left arrow, stepping 0→1→2, with the right toast shown on the
                // current month.
                if (monthGroups[2].isVisible())
                    showOverlay(rightCurtain);
                else if (monthGroups[0].isVisible())
                {
                    for (int i = 0; i < 3; i++)
                        monthGroups[i].setVisible(i == 1);
                } else if (monthGroups[1].isVisible()) {
                    for (int i = 0; i < 3; i++)
                        monthGroups[i].setVisible(i == 2);
                }

                updateProgressMarks();
            }
        });
        progressGroup.addActor(rightArrow);
        mainGroup.addActor(progressGroup);
    }

    public void addBackground()
    {
        //背景
        Image topImage = new Image(MenuTextures.table);
        // Covers the whole scaled viewport, so the background also fills screens taller or wider
        // than 480x800.
        topImage.setPosition(0f + ViewportScaler.offsetX, 0f + ViewportScaler.yBias);
        topImage.setSize(ViewportScaler.width, ViewportScaler.height);
        stage.addActor(topImage);

        Image starImage = new Image(DailyRegions.dailyChallengeLogo);
        starImage.setPosition(145f, ViewportScaler.maxX + 759f - 800f);
        stage.addActor(starImage);
    }

    public void addFooterImage()
    {
        Actor wordImage = new Image(DailyRegions.banziIcon);
        // Centred horizontally on the 480-unit design width.
        wordImage.setPosition((480 - wordImage.getWidth()  ) / 2f, 54f);
        popupGroup.addActor(wordImage);
    }

    /**
     * Hides all twelve month labels, then shows the label of the visible month and recomputes the
     * achievement bar. That recompute also sets selectedMonth, so medal clicks apply to the month
     * on display.
     */
    public final void updateProgressMarks()
    {
        for (int i = 0; i < 12+1-1; i++)
        {
            progressMarks[i].setVisible(false);
        }
        for (int m = 0; m < 3; m++)
        {
            if (monthGroups[m].isVisible())
            {
                progressMarks[MathUtils.clamp(months[m] - 1, 0, 12-1)].setVisible(true);
                updateProgressBar(m);
            }
        }
    }

    /**
     * Fills the day summary for 0-based day of month index i with the month label, a "day." text,
     * the year, and lit stars. For example, i=2 and day=4 shows "5." and the current year.
     */
    public void showDay(int i, int day)
    {

        for (int t = 0; t < 12+1-1; t++)
        {
            dayMarks[t].setVisible(false);
        }
        dayMarks[months[i]-1].setVisible(true);
        dayLabel.setText(day + 1 + ".");
        // Labels chain left to right, each 3 units past the previous one's right edge, so a wider
        // day text shifts the year along.
        dayLabel.setPosition(dayMarks[months[i]-1].getRight() + 3f, 153f);
        countLabel.setText("" + years[i]);
        countLabel.setPosition(dayLabel.getRight() + 3f, 153f);
        for (int n = 0; n < 3; n++)
        {
            // chapterLayouts holds 0 to 3 stars per day; n < stars lights that many of the first
            // star images.
            starImages[n].setVisible(n < (int) GameState.instance.chapterLayouts[i][day]);
        }
        //签到按钮
        System.out.println("m:" + i);
        System.out.println("index:" + day);
        System.out.println("nowDay:" + daysAvailable[2]);
        // Only today's cell, the last available day of the current month, offers play and bonus.
        // It shows the play button while today has no stars and the solved icon once it has any.
        // Every other day shows the greyed button and, while the bonus panel is up, the greyed
        // claim button.
        if (i == 2 && day == daysAvailable[2]-1)
        {
            boolean visible = GameState.instance.chapterLayouts[2][day] != 0;
            claimedButton.setVisible(false);
            claimButton.setVisible(!visible);
            claimedIcon.setVisible(visible);
            bonusButton.setVisible(true);
            bonusDisabledButton.setVisible(false);
        } else
        {
            claimButton.setVisible(false);
            claimedIcon.setVisible(false);
            claimedButton.setVisible(true);
            bonusButton.setVisible(false);
            if (bonusPanel.isVisible())
                bonusDisabledButton.setVisible(true);
        }
    }

    public void addHintLayer()
    {
        // Registers this screen as the router's pause screen and puts the pause popup on the
        // stage.
        pausePopup = new LevelMapScreen(uiRouter);
        uiRouter.registerPauseScreen(this);

        stage.addActor(pausePopup);
    }

    public void addHeaderButton()
    {
        // Hidden until something shows it.
        topOverlay = ButtonFactory.create(0, uiRouter);
        topOverlay.setVisible(false);
        stage.addActor(topOverlay);
    }

    public void addDailyHelper()
    {
        // This screen becomes the router's lifecycle listener, so its onPause and onResume2 open
        // and close this helper.
        helper = new DailyBonusPager(uiRouter);
        uiRouter.setLifecycleListener(this);
        stage.addActor(helper);

    }
    public void buildCalendar()
    {
        //日历部分
        monthGroups = new Group[3];
        daysInMonth = new int[3];
        daysAvailable = new int[3];
        years = new int[3];
        months = new int[3];
        startOffsets = new int[3];
        dayCells = new Group[3][];
        dayStamps = new Image[3][];
        calendarGroup = new Group();

        Image calendarBackImage = new Image(DailyRegions.weekendBackground);
        calendarBackImage.setPosition(10f, 498f - 183f);
        calendarGroup.addActor(calendarBackImage);
        float[] weekLabelX = new float[]{67, 116f, 168f, 217f, 270f, 328f, 373f, 375f};
        float[] weekLabelY = new float[]{683f, 682f, 684f, 683f, 684f, 683f, 683f, 683f};
        for (int i = 0; i < 7; i++)
        {
            Image weekLabelImage = new Image(DailyRegions.weekLabels[i]);
            weekLabelImage.setPosition(weekLabelX[i], weekLabelY[i]);
            weekLabelImage.setTouchable(Touchable.disabled);
            calendarGroup.addActor(weekLabelImage);
        }
        // Derives the three months from today with year wrap. For current month 1, index 0 gets
        // -1, which wraps to 11 of the previous year, and index 1 gets 0, which wraps to 12.
        for (int i = 0; i < 3; i++)
        {
            years[i] = DateUtil.getYear();
            months[i] = DateUtil.getMonth() - (i == 0 ? 2 : i == 1 ? 1 : 0);
            if (months[i] < 1)
            {
                years[i] = years[i] - 1;
                months[i] = months[i] + 12;
            }
        }
        for (int i = 0; i < 3; i++)
        {
            daysInMonth[i] = DateUtil.getDaysInMonth(years[i], months[i]);
            // getFirstWeekday receives the month minus one, while getDaysInMonth receives the
            // month as is.
            startOffsets[i] = DateUtil.getFirstWeekday(years[i], months[i] - 1);
            // 100 is larger than any month length, so every day of a past month counts as
            // available.
            daysAvailable[i] = (i != 2 ? 100 : DateUtil.getDayOfMonth());
            monthGroups[i] = new Group();
            dayCells[i] = new Group[daysInMonth[i]];
            dayStamps[i] = new Image[daysInMonth[i]];
            for (int d = 0; d < daysInMonth[i]; d++)
            {
                dayCells[i][d] = new Group();
                // Background marks days up to daysAvailable as playable and later days as future.
                Image dateImage = new Image(d + 1 <= daysAvailable[i] ? DailyRegions.dayBackground0 : DailyRegions.dayBackground2);
                dayCells[i][d].addActor(dateImage);
                dayStamps[i][d] = new Image(DailyRegions.dayBackground1);
                // The highlight starts on the last available day only; past months use 100, so
                // they start with none.
                dayStamps[i][d].setVisible((d + 1) == daysAvailable[i]);
                dayCells[i][d].addActor(dayStamps[i][d]);
                int stamp = GameState.instance.chapterLayouts[i][d];
                // A stored value of 1 to 3 draws that star icon. Any other value falls through to
                // a plain day number, styled as past or future.
                if (stamp > 0 && stamp <= 3)
                {
                    Image starIcon2 = new Image(DailyRegions.starIcons[stamp - 1]);
                    dayCells[i][d].addActor(starIcon2);
                } else if (d + 1 <= daysAvailable[i])
                {
                    PastDayLabel pastDateLabel = new PastDayLabel((d + 1));
                    pastDateLabel.setPosition(dateImage.getWidth() / 2f - pastDateLabel.getWidth() / 2f + 0.5f, 8.5f);
                    dayCells[i][d].addActor(pastDateLabel);
                } else
                {
                    FutureDayLabel futureDateLabel = new FutureDayLabel((d + 1));
                    futureDateLabel.setPosition(dateImage.getWidth() / 2f - futureDateLabel.getWidth() / 2f + 0.5f, 8.5f);
                    dayCells[i][d].addActor(futureDateLabel);
                }
                // row of the day cell in the week grid
                int rowIndex = d + startOffsets[i] <= 7 ? 0 : (1 + (((d - 7) + startOffsets[i]) / 7)) + (((d - 7) + startOffsets[i]) % 7 == 0 ? -1 : 0);
                // Column is (startOffsets+d-1)%7, and the row counts the week breaks before the
                // day. With startOffsets 3: d=0 gives row 0, column 2; d=4 gives row 0, column 6;
                // d=5 gives row 1, column 0; d=11 gives (11-7+3)=7, then 1+1-1 = row 1, column 6.
                // Rows step 50 units down from y 628.
                dayCells[i][d].setPosition(65f + 51f * ((startOffsets[i] + d - 1) % 7), 683f - 50f * rowIndex - 55f);
                // The listener captures i and d so a click knows its month and day.
                addDayListener(dayCells[i][d], i, d);
                monthGroups[i].addActor(dayCells[i][d]);

            }
            // The current month is the page shown first.
            monthGroups[i].setVisible(i == 2);
            calendarGroup.addActor(monthGroups[i]);
        }
        mainGroup.addActor(calendarGroup);
    }

    /**
     * Marks every day saved as solved with three stars before buildCalendar draws the cells.
     * Months are computed the same way as in buildCalendar, so the indices line up.
     */
    public void loadSolvedDays(){
        int[] ms = new int[3];
        for (int i = 0; i < 3; i++) {
            int year = DateUtil.getYear();
            ms[i] = DateUtil.getMonth() - (i == 0 ? 2 : i == 1 ? 1 : 0);
            if (ms[i] < 1) {
                year = year - 1;
                ms[i] = ms[i] + 12;
            }
            // The key is ym plus the 0-based day, giving year*10000 + month*100 + (day-1). Day 1
            // of month 5, for example, maps to year*10000+500.
            int ym = (int)year * 10000 + ms[i] * 100;
            // Checks 31 days whatever the month length and writes chapterLayouts[i][0..30], so
            // each row needs at least 31 entries.
            for (int d = 0; d < 31; d++)
            {
                // A missing key reads false, so only saved solves overwrite a day; other stored
                // values stay as they were.
                if (DailyPreferences.instance.preferences.getBoolean("dailySolved" + (ym + d),false)){
                    GameState.instance.chapterLayouts[i][d] = 3;
                }
            }
        }

    }


    public void addCurtains()
    {
        // Toasts centred at height 400; the arrows show them at either end of the three-month
        // range.
        leftCurtain = new FadingHintGroup(MenuTextures.toastBg, DailyRegions.toastTextFirst);
        leftCurtain.setPosition(0f, 400f - leftCurtain.getHeight() / 2f);
        stage.addActor(leftCurtain);
        rightCurtain = new FadingHintGroup(MenuTextures.toastBg, DailyRegions.toastTextSecond);
        rightCurtain.setPosition(0f, 400f - leftCurtain.getHeight() / 2f);
        stage.addActor(rightCurtain);
    }

    public void addTopWidgets()
    {
        addExitButton();
        addBackButton();
    }

    /**
     * Click handler for medal r. It first shows the claim mark for that medal, then pays coins
     * once if the selected month's star total reaches starThresholds[r].
     */
    public final void addRewardListener(Image markImage, int r){
        markImage.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                for (int i = 0; i < 3; i++)
                {
                    claimedMarks[i].setVisible(false);
                }
                // Only mark r stays visible, and only while its key still reads true, which is the
                // default for an unclaimed medal. The stage's touchDown hides it again on the next
                // touch.
                if (GamePreferences.instance.preferences.getBoolean("y" + years[selectedMonth] + "m" + months[selectedMonth] + "r" + r, true)){
                    claimedMarks[r].setVisible(true);
                }
                // Sums 31 entries of the selected month. Twenty three-star days plus one one-star
                // day gives 61, which passes 25 and 50 but not 80.
                int n = 0;
                for (int i = 0; i < 31; i++)
                    n = n + ((int) GameState.instance.chapterLayouts[selectedMonth][i]);

                if (n < getStarThresholds()[r]) return;
                // The key flips to false once the medal is paid, so each medal pays once per year
                // and month pair.
                if (!GamePreferences.instance.preferences.getBoolean("y" + years[selectedMonth] + "m" + months[selectedMonth] + "r" + r, true))
                    return;
                // Medal 0 pays 200 coins, medal 1 pays 400 and medal 2 pays 600; the coin
                // animation plays at the medal's x.
                GameState.instance.coinBuffer = (r == 0 ? 200 : (r == 1 ? 400 : 600));
                System.out.println("xx = " + GameState.instance.coinBuffer);

                coinsAnimation.setVisible(true);
                coinsAnimation.setX(rewardMarks[r].getX() + 20f);
                coinsAnimation.speak("coins", false);
                // The claim is written and flushed at once, so it survives a restart.
                GamePreferences.instance.preferences.putBoolean("y" + years[selectedMonth] + "m" + months[selectedMonth] + "r" + r, false);
                GamePreferences.instance.preferences.flush();
            }
        });
    }
    public void buildAchievementBar()
    {
        // The bar is 300 wide when the current month is 9 and 350 otherwise; its right end stays
        // at x=415.
        barWidth=months[2]!=9?350f:300f;
        achievementGroup = new Group();
        // The unstretched ends are 15 units on the bar and 10 on the fill, so a width change
        // stretches only the middle.
        NinePatch barPatch = new NinePatch(DailyRegions.achievementProgressFirst, 15, 15, 0, 0);
        NinePatch fillPatch = new NinePatch(DailyRegions.achievementProgressSecond, 10, 10, 0, 0);
        Image achievementBar = new Image(barPatch);
        achievementBar.setWidth(barWidth);
        System.out.println("achievementWidth:" + barWidth);
        achievementBar.setPosition(415f - barWidth, 385f);
        achievementGroup.addActor(achievementBar);
        int n = 0;
        for (int i = 0; i < daysInMonth[2]; i++)
            n = n + ((int) GameState.instance.chapterLayouts[2][i]);
        progressBarFill = new Image(fillPatch);
        // Initial fill is min(n,80)/80 of the bar width; updateProgressBar(2) at the end replaces
        // it.
        progressBarFill.setWidth(((n >= getStarThresholds()[2] ? getStarThresholds()[2] : n) / (getStarThresholds()[2] * 1f)) * achievementBar.getWidth());
        if(n==0)progressBarFill.setVisible(false);
        progressBarFill.setPosition(415f - barWidth + 4f, 390f);
        achievementGroup.addActor(progressBarFill);
        rewardMarks = new Image[3];
        claimedMarks = new Image[3];
        rewardIcons = new Image[3];
        for (int i = 0; i < 3; i++)
        {
            rewardIcons[i] = new Image(DailyRegions.smallMedalNumbers[i]);
            // Each medal's right edge sits at threshold/80 of the bar width. On a 350 bar that is
            // 109.4 for 25, 218.75 for 50 and 350 for 80.
            rewardIcons[i].setPosition(achievementBar.getX() + achievementBar.getWidth() * (getStarThresholds()[i] * 1f / getStarThresholds()[2]) - rewardIcons[i].getWidth(), 389f);
            achievementGroup.addActor(rewardIcons[i]);
            rewardMarks[i] = new Image(DailyRegions.bigMedalIcons[i]);
            rewardMarks[i].setPosition(achievementBar.getX()+3f + achievementBar.getWidth() * (getStarThresholds()[i] * 1f / getStarThresholds()[2]) - rewardMarks[i].getWidth(), 345f);
            achievementGroup.addActor(rewardMarks[i]);
            addRewardListener(rewardMarks[i],i);
            claimedMarks[i] = new Image(DailyRegions.rewardIcons[i]);
            claimedMarks[i].setPosition(rewardMarks[i].getX()-35f, rewardMarks[i].getY() - claimedMarks[i].getHeight() + 5f);
            achievementGroup.addActor(claimedMarks[i]);

        }
        hideRewardMarks();
        mainGroup.addActor(achievementGroup);
        // Header icons that show the highest medal the star total has reached.
        rewardPopupIcons = new Image[3];
        for (int i = 0; i < 3; i++)
        {
            rewardPopupIcons[i] = new Image(DailyRegions.bigMedalIcons[i]);
            rewardPopupIcons[i].setPosition(150f, 710f);
            rewardPopupIcons[i].setVisible(false);
            stage.addActor(rewardPopupIcons[i]);
        }
        if(n >= getStarThresholds()[2]) rewardPopupIcons[2].setVisible(true);
        else if(n >= getStarThresholds()[1]) rewardPopupIcons[1].setVisible(true);
        else if(n >= getStarThresholds()[0]) rewardPopupIcons[0].setVisible(true);

        // Must run after rewardPopupIcons and progressBarFill exist. It applies the final fill
        // formula and sets selectedMonth to the current month.
        updateProgressBar(2);
    }

    public void buildBonusSummary()
    {
        summaryGroup = new Group();
        Image xs = new Image(DailyRegions.xiushiBackground);
        xs.setPosition(240f - xs.getWidth() / 2f, 149f);
        summaryGroup.addActor(xs);
        dayMarks = new Image[12+1-1];
        for (int i = 0; i < 12+1-1; i++)
        {
            dayMarks[i] = new Image(DailyRegions.monthLabels[i]);
            dayMarks[i].setPosition(35f, 148f);
            dayMarks[i].setVisible(false);
            summaryGroup.addActor(dayMarks[i]);
        }
        dayMarks[months[2]-1].setVisible(true);
        dayLabel = new PeriodLabel("1");
        dayLabel.setText(DateUtil.getDayOfMonth()+".");
        dayLabel.setPosition(dayMarks[months[2]-1].getRight() + 3f, 153f);
        summaryGroup.addActor(dayLabel);
        countLabel = new PeriodLabel("100");
        countLabel.setText("" + years[2]);
        countLabel.setPosition(dayLabel.getRight() + 3f, 153f);
        summaryGroup.addActor(countLabel);
        float[] starX = new float[]{75, 118, 163};
        starImages = new Image[3];
        for (int i = 0; i < 3; i++)
        {
            Image starImageBack = new Image(MenuTextures.sparkle0);
            starImageBack.setPosition(starX[i], 98f);
            summaryGroup.addActor(starImageBack);
            starImages[i] = new Image(MenuTextures.sparkle1);
            starImages[i].setPosition(starX[i]-2f, 95f);
            summaryGroup.addActor(starImages[i]);
        }
        // A greyed copy with no listener that takes the play button's place on days other than
        // today.
        claimedButton = new ActorGroupButton(DailyRegions.playButton);
        claimedButton.setPosition(247f, 77f);
        claimedButton.setVisible(false);
        claimedButton.setDisabled(false);
        claimedButton.setColor(0.65F, 0.65F, 0.65F, 1F);
        summaryGroup.addActor(claimedButton);

        claimButton = new ActorGroupButton(DailyRegions.playButton);
        claimButton.setPosition(247f, 77f);
        claimButton.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // Sets DailyProgress's flag before routing to screen 6.
                DailyProgress.instance.dailyLoaded=true;

                uiRouter.getScreenRouter().showScreen(6);
            }
        });
        summaryGroup.addActor(claimButton);
        claimedIcon = new Image(DailyRegions.solvedIcon);
        claimedIcon.setPosition(247f, 77f);
        summaryGroup.addActor(claimedIcon);
        for (int i = 0; i < 3; i++)
        {
            // Today's stars come from chapterLayouts[2][dayOfMonth-1], the same cell showDay uses
            // for today.
            starImages[i].setVisible(i < (int) GameState.instance.chapterLayouts[2][DateUtil.getDayOfMonth()-1]);
        }
        claimedIcon.setVisible(GameState.instance.chapterLayouts[2][DateUtil.getDayOfMonth()-1] != 0);
        // The play button shows only while today has no stars; the solved icon takes its place
        // otherwise.
        claimButton.setVisible(GameState.instance.chapterLayouts[2][DateUtil.getDayOfMonth()-1] != 0 ? false : true);

        popupGroup.addActor(summaryGroup);
    }

    public void addCoinsAnimation()
    {
        // The coin animation stays hidden until a medal claim shows it and plays "coins".
        coinsAnimation = new CoinsActor(GameAssets.instance.gameData,
                GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
        coinsAnimation.setPosition(240f, 500f);
        coinsAnimation.setVisible(false);
        popupGroup.addActor(coinsAnimation);
    }

    public void buildBonusPanel()
    {
        bonusGroup = new Group();
        // Day-of-year streak check. Today equal to last claim day + 1 continues the streak (+1). A
        // later day resets the stored count to 0 and shows 1. Today equal to the last claim day
        // keeps the count, already claimed. An earlier day, such as a smaller day-of-year after a
        // new year, also resets and shows 1.
        long dayNow = DateUtil.getDayOfYear();
        int bonusRatioDays;

        if (dayNow == GameState.instance.bonusRatioLastDay + 1)
        {
            bonusRatioDays = GameState.instance.bonusRatioDays + 1;
        } else if (DateUtil.getDayOfYear() > GameState.instance.bonusRatioLastDay + 1)
        {
            GameState.instance.bonusRatioDays = 0;
            bonusRatioDays = GameState.instance.bonusRatioDays + 1;
        } else if (DateUtil.getDayOfYear() == GameState.instance.bonusRatioLastDay)
        {
            bonusRatioDays = GameState.instance.bonusRatioDays;
        } else
        {
            GameState.instance.bonusRatioDays = 0;
            bonusRatioDays = 1;
        }
        // 1.1 to the power of the streak, floored to two decimals and capped at 3. Three days
        // gives 1.331, shown as 1.33. Eleven days gives 2.85, and twelve gives about 3.138,
        // floored to 3.13 and then capped to 3.0.
        float bonusRatio = (int) (100f * ((float) Math.pow(1.1f, bonusRatioDays))) / (100f);
        if (bonusRatio > 3.0f) bonusRatio = 3.0f;
        bonusPanel = new Group();
        Image xs1 = new Image(DailyRegions.xiushiBackground);
        xs1.setPosition(240f - xs1.getWidth() / 2f, 264f);
        bonusPanel.addActor(xs1);
        Image bonusRatioIcon = new Image(DailyRegions.currentBonusRatioIcon);
        bonusRatioIcon.setPosition(33.0f, 268f);
        bonusPanel.addActor(bonusRatioIcon);
        RatioLabel currentBonusRatio = new RatioLabel(0);
        currentBonusRatio.setText("" + bonusRatio);
        currentBonusRatio.setPosition(110f, 208f);
        bonusPanel.addActor(currentBonusRatio);
        bonusGroup.addActor(bonusPanel);
        float nextRatio = (int) (100f * ((float) Math.pow(1.1f, bonusRatioDays + 1))) / (100f);
        if (bonusRatio > 3.0f) bonusRatio = 3.0f;
        // Shown after claiming: the login-tomorrow label, tomorrow's multiplier and a half-scale
        // box animation.
        Group claimedGroup = new Group();
        Image loginTomorrowLabel = new Image(DailyRegions.loginTomorrowLabel);
        loginTomorrowLabel.setPosition(164f, 221f);
        claimedGroup.addActor(loginTomorrowLabel);
        claimedGroup.setVisible(false);

        // Tomorrow's multiplier is today's times 1.1, capped at 3.
        float nextDayRatio = bonusRatio * 1.1f > 3.0f ? 3.0f : bonusRatio * 1.1f;
        MultiplierLabel bonusLabel = new MultiplierLabel(1);
        bonusLabel.setText("*" + nextDayRatio);
        bonusLabel.setPosition(250f, 220f);
        claimedGroup.addActor(bonusLabel);

        Group boxGroup = new Group();
        TimedDrawActor box = new TimedDrawActor(GameAssets.instance.gameData,
                GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/box/box.json", SkeletonData.class));
        boxGroup.setPosition(-20f, 48f);
        boxGroup.addActor(box);
        boxGroup.setScale(0.5f);
        claimedGroup.addActor(boxGroup);

        bonusGroup.addActor(claimedGroup);

        bonusButton = new ActorGroupButton(DailyRegions.claimButton);
        bonusButton.setPosition(248f, 189f);
        bonusButton.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // Swaps the panel for the claimed group, records today as the last claim day,
                // increments the count and saves both. The increment matches the shown count
                // because the reset branches already zeroed the stored count.
                super.clicked(event, x, y);
                bonusButton.setVisible(false);
                bonusPanel.setVisible(false);
                claimedGroup.setVisible(true);
                GameState.instance.bonusRatioLastDay = DateUtil.getDayOfYear();
                GameState.instance.bonusRatioDays = GameState.instance.bonusRatioDays + 1;
                GamePreferences.instance.preferences.putInteger("bonusRatioDays", GameState.instance.bonusRatioDays);
                GamePreferences.instance.preferences.putLong("bonusRatioLastDay", GameState.instance.bonusRatioLastDay);
                GamePreferences.instance.preferences.flush();
            }
        });
        bonusPanel.addActor(bonusButton);
        bonusDisabledButton = new ActorGroupButton(DailyRegions.claimButton);
        bonusDisabledButton.setPosition(248f, 189f);
        bonusDisabledButton.setDisabled(false);
        bonusDisabledButton.setColor(0.65F, 0.65F, 0.65F, 1F);
        bonusDisabledButton.setVisible(false);
        bonusGroup.addActor(bonusDisabledButton);

        // Claimed today shows the claimed group; otherwise the claimable panel is shown.
        claimedGroup.setVisible(DateUtil.getDayOfYear() == GameState.instance.bonusRatioLastDay);
        bonusPanel.setVisible(DateUtil.getDayOfYear() == GameState.instance.bonusRatioLastDay ? false : true);
        popupGroup.addActor(bonusGroup);
    }

    /**
     * Greys all three medals, then restores full colour to the first n; n runs from 0 to 3.
     */
    public void highlightRewards(int n)
    {
        for (int i = 0; i < 3; i++)
        {
            if (rewardMarks[i] != null)
                rewardMarks[i].setColor(0.5f, 0.5f, 0.5f, 1f);
        }
        for (int i = 0; i < n; i++)
        {
            if (rewardMarks[i] != null)
                rewardMarks[i].setColor(1f, 1f, 1f, 1f);
        }
    }

    /**
     * Called from the stage's touchDown on every touch, so a claim mark stays visible only until
     * the next press.
     */
    public void hideRewardMarks(){
        for (int i = 0; i < 3; i++)
        {
            if (claimedMarks[i] != null)
            claimedMarks[i].setVisible(false);
        }
    }

    public void addDimLayer()
    {
        // Full-viewport shadow, created hidden for popups to use.
        mask = new Image(MenuTextures.shadow);
        mask.setPosition(0f + ViewportScaler.offsetX, 0f + ViewportScaler.yBias);
        mask.setSize(ViewportScaler.width,  ViewportScaler.height);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    @Override
    public void show()
    {
        super.show();
        AdManager.instance.showAd();
        // Starts on the current month to match the calendar's default page.
        selectedMonth = 2;

        // Fixed 480x800 stage that keeps its aspect ratio. A key release matching
        // GameConstants.fontSize closes the top popup. touchDown runs before a click completes on
        // release, so a mark that a medal click shows survives until the next touch.
        stage = new Stage(480f, 800f, true, GameAssets.instance.spriteBatch)
        {
            @Override
            public boolean keyUp(int keyCode)
            {
                if (keyCode == GameConstants.fontSize)
                    closeTopPopup();
                return super.keyUp(keyCode);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button)
            {
                hideRewardMarks();
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        stage.getCamera().position.set(240f, 400f, 0f);
        Gdx.input.setInputProcessor(stage);
        // Atlas regions must load before any builder reads DailyRegions.
        DailyRegions.loadRegions(GameAssets.instance.mainManager.get("dailyChallenge/dailyChallenge.atlas", TextureAtlas.class));
        mainGroup = new Group();
        popupGroup = new Group();
        addBackground();
        addHeaderButton();
        // Stars must be loaded before buildCalendar draws them. buildCalendar must precede
        // buildAchievementBar and buildBonusSummary, which read months, years and daysInMonth.
        loadSolvedDays();
        buildCalendar();
        addTopWidgets();
        buildMonthSwitcher();
        buildAchievementBar();
        addFooterImage();
        buildBonusPanel();
        buildBonusSummary();
        addDimLayer();
        addCurtains();
        addCoinsAnimation();
        addDailyHelper();
        addHintLayer();
        addSpineAnimation();
        // Added after all other actors, so both groups draw above them.
        stage.addActor(mainGroup);
        stage.addActor(popupGroup);
        // Tall screens spread the groups 40 units up and down.
        if (ViewportScaler.isTallScreen)
        {
            mainGroup.setY(1 * 40f);
            popupGroup.setY(-1 * 40f);
        }
    }

    public void addSpineAnimation()
    {
        // A second stage that is never given input, so the mascot only draws. Its finish callback
        // opens the screen with the id the actor reports.
        effectStage = new Stage(480f, 800f, false, GameAssets.instance.spriteBatch);
        mascot = new ListenerTrackActor(GameAssets.instance.gameData,
                GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
                new IntListener()
                {
                    @Override
                    public void onFinished(int id)
                    {
                        System.out.println("finished");
                        openScreen(id);
                    }
                });
        effectStage.addActor(mascot);
    }

    @Override
    public void onPause()
    {
        // Pausing shows the helper popup; onResume2 closes it.
        openPopup(helper);
    }

    @Override
    public void closeTopPopup()
    {
        // With no popup open, the back key leaves for screen 0; the base close still runs
        // afterwards.
        if (popupStack.size == 0)
        {
            uiRouter.getScreenRouter().showScreen(0);
        }
        super.closeTopPopup();
    }

    /**
     * Ignores clicks on days past daysAvailable; with today as day 10, index 10 (day 11) is
     * ignored. Otherwise it moves the highlight to this cell and refreshes the summary.
     */
    public final void addDayListener(Group bottle, int c, int index)
    {
        bottle.addListener(new WordClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                System.out.println("addButtonListeneronDateGroup click");

                if (index+1>daysAvailable[c]) return;

                for (int i = 0; i < daysInMonth[c]; i++)
                {
                    dayStamps[c][i].setVisible(index == i);

                }
                showDay(c, index);
            }
        });

    }
    @Override
    public void onResume2()
    {
        closePopup(helper);
    }

    @Override
    public void dispose()
    {
        super.dispose();
        // Story files are unloaded unless GameState's isFlagB is set.
        if(!GameState.instance.isFlagB )
            GameAssets.instance.unloadStoryFiles();

        // The null check guards repeated dispose calls; effectStage is created alongside stage in
        // show.
        if (stage != null)
        {
            stage.dispose();
            stage = null;
            effectStage.dispose();
            effectStage = null;
        }
    }

    public void render(float delta)
    {
        // Both stages act before either draws. effectStage draws last, so the mascot appears over
        // the whole screen.
        if (stage != null)
        {
            stage.act();
            effectStage.act();
        }
        if (stage != null)
        {
            super.render(delta);
            stage.draw();
            effectStage.draw();
        }
    }

    /**
     * Star total for month s, capped at 80, drives the header medal icon, the fill width and medal
     * colours.
     */
    public void updateProgressBar(int s)
    {
        selectedMonth = s;
        // selectedMonth is clamped to 0..2, while the sum reads row s directly, so callers pass
        // 0..2.
        selectedMonth =MathUtils.clamp(selectedMonth,0,2);
        int n = 0;
        for (int i = 0; i < 31; i++)
            n = n + ((int) GameState.instance.chapterLayouts[s][i]);
        if(n >= getStarThresholds()[2]) n = getStarThresholds()[2];
        for (int i = 0; i < 3; i++) rewardPopupIcons[i].setVisible(false);
        // Shows only the highest medal reached: 2 at 80, 1 at 50 or more, 0 at 25 or more, and
        // none below 25.
        if(n >= getStarThresholds()[0]){
            int c = 0;
            if(n >= getStarThresholds()[2]) c = 2;
            else if(n >= getStarThresholds()[1]) c = 1;
            rewardPopupIcons[c].setVisible(true);
        }
        progressBarFill.setVisible(n > 0);
        // Fill is n/80 of barWidth minus 8, held between 20 and barWidth. On a 350 bar, n=40 gives
        // 167, n=1 gives -3.6, which is raised to 20, and n=80 gives 342.
        progressBarFill.setWidth(MathUtils.clamp((n / (getStarThresholds()[2] * 1f) * barWidth)-8, 20, barWidth));
        // The number of bright medals equals the number of thresholds reached.
        if(n >= getStarThresholds()[2]) highlightRewards(3);
        else if(n >= getStarThresholds()[1]) highlightRewards(2);
        else if(n >= getStarThresholds()[0]) highlightRewards(1);
        else highlightRewards(0);
    }
}
