/*
 * Builds and runs the daily challenge screen: a calendar covering the current month and the two
 * before it, each day's star result, a monthly star progress bar with three reward medals, a play
 * panel for the selected date and a daily bonus ratio streak. show() first loads saved solved
 * flags into GameData, then builds the calendar, progress bar, bonus and play groups in an order
 * where later builders read arrays and actors made by earlier ones. The per-month arrays are
 * indexed 0 to 2, with 2 as the current month, and nowMonth records which month the progress bar
 * and reward claims refer to. Leaving the screen runs a curtain animation on a second stage, and
 * its finish callback switches screens.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.actors.ToastActor;
import com.belririx.assets.Assets;
import com.belririx.assets.DailyChallengeAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.BonusRatio0NewLabel;
import com.belririx.newLabel.BonusRatio1NewLabel;
import com.belririx.newLabel.DailyChallengeData0NewLabel;
import com.belririx.newLabel.DailyChallengeData1NewLabel;
import com.belririx.newLabel.DailyChallengeDateNewLabel;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.BoxCoinSpineActor;
import com.belririx.spineActor.DailyBoxSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.interfaces.DailyHowtoplayPanelInterface;
import com.belririx.ui.panel.DailyHowtoplayPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class DailyChallengeScreen extends BaseScreen implements DailyHowtoplayPanelInterface {
    /**
     * Second stage that holds only the curtain animation; render draws it after the main stage, so
     * the curtain covers everything else.
     */
    Stage mubuStage;


    Stage stage;
    /**
     * Containers for the upper half (calendar, month switcher, progress bar) and the lower half
     * (bonus ratio, play panel, coin animation), so show() can shift each half as one unit on tall
     * screens.
     */
    Group topGroup,buttomGroup;
    Group achievementGroup;
    Image achievement1Image;

    /**
     * Pixel width of the progress bar background; achievementGroupLoad sets it, and calcStars
     * reuses it to size the filled part.
     */
    float achievementWidth=360f;



    /**
     * Screen position of the calendar cell for the first weekday column in the top row;
     * initMonthInfo offsets every day cell from here.
     */
    private static final float START_X=65,START_Y=628;
    /**
     * Horizontal step between weekday columns and vertical step between week rows in the calendar
     * grid.
     */
    private static final float DELTA_X=51,DELTA_Y=50;

    // stars needed for each of the three monthly rewards
    private static final int[] STARS={25,50,80};
    private static final String[] HOWTOPLAY_TEXT={"swipe to form a word with the given word lengths. find enough words to enter the next level.",
            "play everyday and increase your bonus ratio\uff01"};

    Group playGroup;
    Group ratioGroup;


    ToastActor preToast;
    ToastActor followToast;

    BoxCoinSpineActor boxCoinSpineActor;


    Button1 playButton;
    Button1 play2Button;
    Button1 claimButton;
    Button1 claim0Button;

    Image solvedImage;



    Image[] jiangpaiNumberImages;
    Image[] jiangpaiImages;
    Image [] dajiangpaiImages;
    Image[] rewardImages;

    /**
     * Holds the current ratio and the claim button; it is visible only while today's bonus is
     * unclaimed, and updatePlayGroupInfo checks it to decide whether to show the greyed claim
     * button.
     */
    Group unClaimGroup;


    /**
     * Index (0 to 2) of the month the progress bar shows; reward claim preference keys and star
     * sums in the medal listener are read through it.
     */
    int nowMonth;

    public DailyChallengeScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        PlatformManager.instance.showBannerAds();
         // Starts on the current month, which sits at index 2 in every per-month array.
         nowMonth=2;

        // The stage hooks two inputs: the platform back key goes to onBack, and any touch first
        // hides open reward previews before normal dispatch, so a preview closes on the next tap
        // anywhere.
        stage=new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480,800),Assets.instances.batch){
            @Override
            public boolean keyUp(int keyCode) {
                if(keyCode==Constants.BACK_KEY_CODE){
                    onBack();
                }
                return super.keyUp(keyCode);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                setRewardImagesNotVisible();
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        // Centers the camera on the 480x800 design area so that layout coordinates stay the same
        // whatever extra width or height the extend viewport adds.
        stage.getCamera().position.set(240,400,0);
        Gdx.input.setInputProcessor(stage);

        // The daily atlas must be loaded into DailyChallengeAssets before any builder below reads
        // its regions.
        DailyChallengeAssets.load(Assets.instances.assetManager.get("dailyChallenge/dailyChallenge.atlas", TextureAtlas.class));

        topGroup=new Group();
        buttomGroup=new Group();



        diLoad();

        CoinGroupLoad();

        // Must run before initMonthInfo and achievementGroupLoad, because both read
        // GameData.dailyChallengeStars to draw stars and sum progress.
        loadDailyChallengeStars();

        // Fills the year, month, totalDays and nowDay arrays that achievementGroupLoad,
        // playGroupLoad and updatePlayGroupInfo index, so it has to come before them.
        initMonthInfo();
        ButtonLoad();
        leftandrightButtonLoad();

        achievementGroupLoad();

        banziImageLoad();

        // Creates claimButton, claim0Button and unClaimGroup, which updatePlayGroupInfo later
        // toggles when a date is tapped.
        ratioGroupLoad();

        playGroupLoad();
        maskLoad();
        toastLoad();

        BoxCoinSpineActorLoad();
        DailyHowtoplayPanelLoad();
        facebookShopPanelLoad();

        MubuSpineActorLoad();


        // The two groups are added after every other actor, so they draw above all actors placed
        // directly on the stage.
        stage.addActor(topGroup);
        stage.addActor(buttomGroup);

        // On screens taller than the design ratio, the upper half moves up 40 and the lower half
        // moves down 40 to spread the layout.
        if(KeepAspectRatioViewport.isTooHigh){
            topGroup.setY(40);
            buttomGroup.setY(-40);
        }
    }

    void diLoad(){
        Image di=new Image(GongyongAssets.zhuobuRegion);
        // The background covers the whole visible area reported by KeepAspectRatioViewport, not
        // just the 480x800 design box.
        di.setPosition(KeepAspectRatioViewport.x,KeepAspectRatioViewport.y);
        di.setSize(KeepAspectRatioViewport.width,KeepAspectRatioViewport.height);
        stage.addActor(di);

        Image logoImage=new Image(DailyChallengeAssets.dailyChallengeLogoRegion);
        // Offset from the top edge: 759-800 is relative to the design top, so the logo keeps the
        // same distance from the real top edge when extra height is visible.
        logoImage.setPosition(145,759-800+KeepAspectRatioViewport.top);
        stage.addActor(logoImage);
    }

    void toastLoad(){
        preToast=new ToastActor(GongyongAssets.toastDiRegion,DailyChallengeAssets.toastText0Region);
        // Both toasts are centered vertically on y=400; the second toast also uses preToast's
        // height, so the two line up only while both textures share a height.
        preToast.setPosition(0,400-preToast.getHeight()/2);
        stage.addActor(preToast);


        followToast=new ToastActor(GongyongAssets.toastDiRegion,DailyChallengeAssets.toastText1Region);
        followToast.setPosition(0,400-preToast.getHeight()/2);
        stage.addActor(followToast);


    }

    void facebookShopPanelLoad(){
        // The panel and this screen are linked through uiCenter, which is how other code reaches
        // the shop panel interface.
        facebookShopPanel=new FacebookShopPanel(uiCenter);
        uiCenter.setFacebookShopPanelInterface(this);
        stage.addActor(facebookShopPanel);
    }

    void CoinGroupLoad(){
        coinGroup= CoinGroupFactory.getCoinGroup(0,uiCenter);
        // The coin display is created hidden.
        coinGroup.setVisible(false);
        stage.addActor(coinGroup);
    }

    void BoxCoinSpineActorLoad(){
        boxCoinSpineActor=new BoxCoinSpineActor(Assets.instances.skeletonRenderer,Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
        // Placed at y=500; the medal listener moves only its x to the tapped medal before playing
        // the coins animation.
        boxCoinSpineActor.setPosition(240,500);
        boxCoinSpineActor.setVisible(false);
        buttomGroup.addActor(boxCoinSpineActor);
    }

    /**
     * Hides the reward preview under each of the three medals; the null check tolerates entries
     * not yet created.
     */
    void setRewardImagesNotVisible(){
        for(int i=0;i<3;i++){
            if(rewardImages[i]!=null)
                rewardImages[i].setVisible(false);
        }
    }

    void banziImageLoad(){
        Image banzi=new Image(DailyChallengeAssets.banziRegion);
        // Horizontally centered on the 480-wide design at x=240.
        banzi.setPosition(240-banzi.getWidth()/2,54);
        buttomGroup.addActor(banzi);
    }
    void maskLoad(){
        // Full-screen shade, created hidden and sized like the background.
        mask=new Image(GongyongAssets.yingyingRegion);
        mask.setPosition(KeepAspectRatioViewport.x,KeepAspectRatioViewport.y);
        mask.setSize(KeepAspectRatioViewport.width,KeepAspectRatioViewport.height);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    void ButtonLoad(){
         wenhaoButtonLoad();
         chaButtonLoad();

    }
    DailyHowtoplayPanel dailyHowtoplayPanel;
    void DailyHowtoplayPanelLoad(){
        // Registering this screen as the how-to-play interface lets the question-mark button open
        // the panel through uiCenter.
        dailyHowtoplayPanel=new DailyHowtoplayPanel(uiCenter);
        uiCenter.setDailyHowtoplayPanelInterface(this);
        stage.addActor(dailyHowtoplayPanel);
    }

    void MubuSpineActorLoad(){
        // A stretch viewport on the curtain stage makes the animation fill the whole screen
        // whatever the aspect ratio.
        mubuStage=new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480,800),Assets.instances.batch);
        mubuSpineActor=new MubuSpineActor(Assets.instances.skeletonRenderer,Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int screenKind) {
                System.out.println("finished");
                changeScreen(screenKind);
            }
        });
        mubuStage.addActor(mubuSpineActor);
    }
    void achievementGroupLoad(){
        // The bar is 300 wide when the current month is 9 and 350 otherwise; it is right-aligned
        // at x=415.
        achievementWidth=month[2]==9?300:350;


        achievementGroup=new Group();

        // Only the left and right borders are fixed (15 and 10 pixels), so the bar stretches
        // horizontally without distorting its ends.
        NinePatch bgNp=new NinePatch(DailyChallengeAssets.achievementJindu0Region,15,15,0,0);
        NinePatch jinduNP=new NinePatch(DailyChallengeAssets.achievementJindu1Region,10,10,0,0);
        Image bg=new Image(bgNp);
        bg.setWidth(achievementWidth);
        System.out.println("achievementWidth:"+achievementWidth);
        bg.setPosition(415-achievementWidth,385);
        achievementGroup.addActor(bg);

        // Sums the current month's stars over the days it actually has; calcStars later sums all
        // 31 entries instead.
        int stars=0;
        for(int i=0;i<totalDays[2];i++){
            stars+= GameData.instance.dailyChallengeStars[2][i];
        }
        achievement1Image=new Image(jinduNP);

        // Caps at the top reward (80) so the filled width never passes the background; for
        // example, 40 stars on a 350 bar gives 175, though calcStars(2) below overwrites this
        // width.
        if(stars>=STARS[2]) stars=STARS[2];
        achievement1Image.setWidth(((stars*1f)/STARS[2])*bg.getWidth());
        if(stars==0){
            achievement1Image.setVisible(false);
        }
        achievement1Image.setPosition(415-achievementWidth+4,390);
        achievementGroup.addActor(achievement1Image);

        jiangpaiImages=new Image[3];
        rewardImages=new Image[3];
        jiangpaiNumberImages=new Image[3];

        for(int i=0;i<3;i++){
            jiangpaiNumberImages[i]=new Image(DailyChallengeAssets.xiaojiangpaiNumberRegions[i]);
            // Each medal sits at the fraction STARS[i]/80 along the bar, right-aligned to that
            // point; on a 350 bar starting at x=65, the 25-star marker ends at 65+350*0.3125 =
            // about 174.4.
            jiangpaiNumberImages[i].setPosition(bg.getX()+bg.getWidth()*((STARS[i]*1f)/STARS[2])-jiangpaiNumberImages[i].getWidth(),389);
            achievementGroup.addActor(jiangpaiNumberImages[i]);

            jiangpaiImages[i]=new Image(DailyChallengeAssets.dajiangpaiRegions[i]);
            jiangpaiImages[i].setPosition(bg.getX()+3+bg.getWidth()*((STARS[i]*1f)/STARS[2])-jiangpaiImages[i].getWidth(),345);
            achievementGroup.addActor(jiangpaiImages[i]);
            addListenerOnJiangpai(jiangpaiImages[i],i);

            rewardImages[i]=new Image(DailyChallengeAssets.rewardsRegion[i]);
            // The reward preview hangs just below its medal, shifted 35 to the left.
            rewardImages[i].setPosition(jiangpaiImages[i].getX()-35,jiangpaiImages[i].getY()-rewardImages[i].getHeight()+5);

            achievementGroup.addActor(rewardImages[i]);
        }
        setRewardImagesNotVisible();

        topGroup.addActor(achievementGroup);

        // One large medal per tier, stacked at the same spot near the top; at most one of them is
        // made visible to show the highest tier reached.
        dajiangpaiImages=new Image[3];
        for(int i=0;i<3;i++){
            dajiangpaiImages[i]=new Image(DailyChallengeAssets.dajiangpaiRegions[i]);
            dajiangpaiImages[i].setPosition(150,710);
            dajiangpaiImages[i].setVisible(false);
            stage.addActor(dajiangpaiImages[i]);
        }
        if(stars>=STARS[2]) dajiangpaiImages[2].setVisible(true);
        else if(stars>=STARS[1])  dajiangpaiImages[1].setVisible(true);
        else if(stars>=STARS[0])  dajiangpaiImages[0].setVisible(true);

        // Recomputes the bar, large medal and medal tints for the current month, and sets nowMonth
        // to 2.
        calcStars(2);

    }

    /**
     * Tapping a medal always shows its reward preview while that tier is unclaimed; the coin grant
     * follows only when the viewed month has enough stars and the tier's preference flag is still
     * at its default of true.
     */
    private void addListenerOnJiangpai(Image image,final int index){
        image.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                for(int i=0;i<3;i++){
                    rewardImages[i].setVisible(false);

                }
                // The preference key is built from the viewed month's year, month and tier index;
                // a missing key counts as unclaimed.
                if(Prefs.instance.preferences.getBoolean("y"+year[nowMonth]+"m"+month[nowMonth]+"r"+index,true))
                    rewardImages[index].setVisible(true);
                int stars=0;
                // Sums all 31 slots of the viewed month; slots past the month's length contribute
                // whatever GameData holds there.
                for(int i=0;i<31;i++) {
                    stars += GameData.instance.dailyChallengeStars[nowMonth][i];
                }
                if(stars<STARS[index]) return;

                if(!Prefs.instance.preferences.getBoolean("y"+year[nowMonth]+"m"+month[nowMonth]+"r"+index,true))return;

                // Tier 0, 1 and 2 pay 200, 400 and 600 coins into GameData.coinBuffer.
                GameData.instance.coinBuffer=index==0?200:(index==1?400:600);
                System.out.println("xx = "+GameData.instance.coinBuffer);
                boxCoinSpineActor.setVisible(true);
                boxCoinSpineActor.setX(jiangpaiImages[index].getX()+20);
                boxCoinSpineActor.updateAnimation("coins",false);
                // Writing false and flushing marks the tier as claimed for this month, so a second
                // tap shows neither the preview nor the coins.
                Prefs.instance.preferences.putBoolean("y"+year[nowMonth]+"m"+month[nowMonth]+"r"+index,false);
                Prefs.instance.preferences.flush();

            }
        });
    }
    /**
     * Refreshes all progress visuals for month index m and makes it the month that reward claims
     * use.
     */
    void calcStars(int m){
        nowMonth=MathUtils.clamp(m,0,2);
        int stars=0;
        for(int i=0;i<31;i++) {
            stars += GameData.instance.dailyChallengeStars[m][i];
        }
        // Example: 60 stars reaches the second tier, so large medal 1 shows and
        // setJiangpaiColor(2) brightens the first two small medals.
        if(stars>=STARS[2]) stars=STARS[2];

        for(int i=0;i<3;i++)
            dajiangpaiImages[i].setVisible(false);

        if(stars>=STARS[0]){
            int a=stars>=STARS[2]?2:(stars>=STARS[1]?1:0);
            dajiangpaiImages[a].setVisible(true);
        }

             achievement1Image.setVisible(stars>0);
        // Fill width is the star fraction of the bar minus 8, kept between 20 and the full width;
        // for example, 40 of 80 stars on a 350 bar gives 175-8 = 167, and 1 star gives 20.
        achievement1Image.setWidth(MathUtils.clamp((stars*1f/STARS[2])*achievementWidth -8,20,achievementWidth));

            if(stars>=STARS[2])
                setJiangpaiColor(3);
            else if(stars>=STARS[1])
                setJiangpaiColor(2);
            else if(stars>=STARS[0])
                setJiangpaiColor(1);
            else
                setJiangpaiColor(0);

    }
    /**
     * m is the number of tiers reached: every medal is first greyed to half brightness, then the
     * first m are restored to full color.
     */
    void setJiangpaiColor(int m){
        for(int i=0;i<3;i++){
            if(jiangpaiImages[i]!=null) jiangpaiImages[i].setColor(.5f,.5f,.5f,1);
        }
        for(int i=0;i<m;i++){
            if(jiangpaiImages[i]!=null) jiangpaiImages[i].setColor(1,1,1,1);
        }
    }

    Image[] monthImages;
    Group leftAndrigheGroup;
    Button0 leftButton;
    Button0 rightButton;

    void leftandrightButtonLoad(){
        leftAndrigheGroup=new Group ();

        // Twelve month-name images are stacked at one spot, and the month shown is chosen by
        // visibility; they ignore touches so taps do not land on them.
        monthImages=new Image[12];
        for(int i=0;i<12;i++){
            monthImages[i]=new Image(DailyChallengeAssets.monthRegions[i]);
            monthImages[i].setVisible(false);
            // Centered at x=240 and vertically centered on the arrow button's height at y=701.
            monthImages[i].setPosition(240-monthImages[i].getWidth()/2,701+ DailyChallengeAssets.leftButtonRegion.getRegionHeight()/2f-monthImages[i].getHeight()/2);
            monthImages[i].setTouchable(Touchable.disabled);
            leftAndrigheGroup.addActor(monthImages[i]);
        }
        // Starts on the calendar month; the clamp keeps the index inside 0 to 11.
        monthImages[MathUtils.clamp(CalendarUtils.getMonth()-1,0,11)].setVisible(true);

        leftButton=new Button0(DailyChallengeAssets.leftButtonRegion);
        leftButton.setPosition(114,701);

        leftButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // On the oldest month (index 0) the left arrow shows a toast instead of moving;
                // otherwise it shows the month one step earlier.
                if(monthGroup[0].isVisible()){
                    showToast(preToast);
                }else if(monthGroup[1].isVisible()){
                    for(int k=0;k<3;k++){
                        monthGroup[k].setVisible(k==0);
                    }
                }else if(monthGroup[2].isVisible()){
                    for(int k=0;k<3;k++){
                        monthGroup[k].setVisible(k==1);
                    }
                }
                // Runs after every tap, even when the month did not change.
                updateMonthlabel();
            }
        });
        leftAndrigheGroup.addActor(leftButton);

        rightButton=new Button0(DailyChallengeAssets.rightButtonRegion);
        rightButton.setPosition(320,701);
        rightButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // On the current month (index 2) the right arrow shows a toast instead of moving;
                // otherwise it shows the month one step later.
                if(monthGroup[2].isVisible()){
                    showToast(followToast);
                }else if(monthGroup[0].isVisible()){
                    for(int k=0;k<3;k++){
                        monthGroup[k].setVisible(k==1);
                    }
                }else if(monthGroup[1].isVisible()){
                    for(int k=0;k<3;k++){
                        monthGroup[k].setVisible(k==2);
                    }                }

                updateMonthlabel();
            }
        });
        leftAndrigheGroup.addActor(rightButton);
        topGroup.addActor(leftAndrigheGroup);
    }
    /**
     * Finds the visible month group, shows its name image and calls calcStars for it, which also
     * switches nowMonth so medal taps refer to the month on screen.
     */
    private void updateMonthlabel(){

        for(int k=0;k<12;k++){
            monthImages[k].setVisible(false);
        }
        for(int i=0;i<3;i++){
            if(monthGroup[i].isVisible()){
                monthImages[ MathUtils.clamp(month[i]-1,0,11)].setVisible(true);
                calcStars(i);
            }
        }

    }
    void wenhaoButtonLoad(){
        Button0 wenhao=new Button0(DailyChallengeAssets.wenhaoRegion);
        // Anchored to the top-right corner: 432-480 keeps it 48 pixels in from the visible right
        // edge, and 750-800 keeps it 50 below the visible top.
        wenhao.setPosition(432+KeepAspectRatioViewport.right-480,750-800+ KeepAspectRatioViewport.top);
        wenhao.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getDailyHowtoplayPanelInterface().showDailyHowtoplayPanel();
            }
        });
        stage.addActor(wenhao);
    }

    void chaButtonLoad(){
        Button0 cha=new Button0(DailyChallengeAssets.chaRegion);
        // Anchored to the top-left corner, one pixel in from the visible left edge.
        cha.setPosition(1+KeepAspectRatioViewport.x,750-800+ KeepAspectRatioViewport.top);
        cha.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Starts the curtain with kind 0; when the animation ends, the curtain listener
                // passes that kind on to changeScreen.
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
            }
        });
        stage.addActor(cha);
    }
    Image[] dateMonthImages;
    Label playDateLabel;
    Image[] xing1Image;
    DailyChallengeDateNewLabel dayNewLabel,yearNewLabel;
    /**
     * Builds the panel for the selected date: a date line, three star slots and three actors at
     * one spot (active play, greyed play, solved badge), of which visibility picks one.
     */
    void playGroupLoad(){
        playGroup=new Group();

        Image xiushi=new Image(DailyChallengeAssets.xiushiDiRegion);
        xiushi.setPosition(240-xiushi.getWidth()/2,149);
        playGroup.addActor(xiushi);

        dateMonthImages=new Image[12];
        for(int i=0;i<12;i++){
            dateMonthImages[i]=new Image(DailyChallengeAssets.monthRegions[i]);
            dateMonthImages[i].setPosition(35,148);
            dateMonthImages[i].setVisible(false);
            playGroup.addActor(dateMonthImages[i]);
        }
        // Starts on today; month[2] is 1-based, hence the -1 index into the 12 images.
        dateMonthImages[month[2]-1].setVisible(true);


        // The constructor text is immediately replaced by setText.
        dayNewLabel=new DailyChallengeDateNewLabel("1");
        dayNewLabel.setText(""+CalendarUtils.getDay()+".");
        // The day and year labels are laid out left to right, each 3 pixels after the right edge
        // of the one before.
        dayNewLabel.setPosition(dateMonthImages[month[2]-1].getRight()+3,153);
        playGroup.addActor(dayNewLabel);

        yearNewLabel=new DailyChallengeDateNewLabel("100");
        yearNewLabel.setText(""+year[2]);
        yearNewLabel.setPosition(dayNewLabel.getRight()+3,153);
        playGroup.addActor(yearNewLabel);


        float[] xingXPos={75,118,163};
        xing1Image=new Image[3];

        for(int i=0;i<3;i++){
            Image xing0Image=new Image(GongyongAssets.xingxing0Region);
            xing0Image.setPosition(xingXPos[i],98);
            playGroup.addActor(xing0Image);

            xing1Image[i] =new Image(GongyongAssets.xingxing1Region);
            // The filled star image sits over the empty one, offset by (-2,-3), so hiding it shows
            // an empty slot.
            xing1Image[i].setPosition(xingXPos[i]-2,98-3);
            playGroup.addActor(xing1Image[i]);
        }





        play2Button=new Button1(DailyChallengeAssets.playButtonRegion);
        play2Button.setPosition(240+7,77);
        play2Button.setVisible(false);
        // Greyed copy of the play button, used when a date other than today is selected.
        play2Button.setEnabled(false);
        play2Button.setColor(.65f,.65f,.65f,1);
        playGroup.addActor(play2Button);

        playButton=new Button1(DailyChallengeAssets.playButtonRegion);
        playButton.setPosition(240+7,77);
        playButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Marks the upcoming game as the daily challenge before the curtain runs with kind
                // 6.
                DailyGameData.instance.isDailyChellenge=true;
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(6);
            }
        });
        playGroup.addActor(playButton);

        solvedImage=new Image(DailyChallengeAssets.solvedRegion);
        solvedImage.setPosition(240+7,77);
        playGroup.addActor(solvedImage);

        for(int i=0;i<3;i++)
            xing1Image[i].setVisible(i<GameData.instance.dailyChallengeStars[2][CalendarUtils.getDay()-1]);
        solvedImage.setVisible(GameData.instance.dailyChallengeStars[2][CalendarUtils.getDay()-1]!=0);
        playButton.setVisible(GameData.instance.dailyChallengeStars[2][CalendarUtils.getDay()-1]==0);

        buttomGroup.addActor(playGroup);
    }


    void ratioGroupLoad(){
        ratioGroup=new Group();


        int d=1;
        // Works out the streak length d: claimed yesterday gives the stored days plus 1; already
        // claimed today keeps the stored days; a gap, or a day of year smaller than the stored one
        // (as after the year wraps), resets the stored days to 0 and d to 1.
        if(CalendarUtils.getYearDay()==GameData.instance.bonusRatioLastDay+1){
            d=GameData.instance.bonusRatioDays+1;
        }else if(CalendarUtils.getYearDay()>GameData.instance.bonusRatioLastDay+1||CalendarUtils.getYearDay()<GameData.instance.bonusRatioLastDay){
            GameData.instance.bonusRatioDays=0;
            d=1;
        }else if(CalendarUtils.getYearDay() == GameData.instance.bonusRatioLastDay){
            d=GameData.instance.bonusRatioDays;
        }
        // Ratio is 1.1 to the power d, truncated to two decimals and capped at 3: d=3 gives 1.331,
        // shown as 1.33; d=12 gives about 3.138, which becomes 3.
        float nowNum= ((int)((float)Math.pow(1.1f, d)*100f))/100f;
        if(nowNum>3.0f) nowNum=3;


        unClaimGroup=new Group();
        Image xiushi=new Image(DailyChallengeAssets.xiushiDiRegion);
        xiushi.setPosition(240-xiushi.getWidth()/2,264);
        unClaimGroup.addActor(xiushi);


        Image currentbonusratioImage=new Image(DailyChallengeAssets.currentbonusratioRegion);
        currentbonusratioImage.setPosition(33,268);
        unClaimGroup.addActor(currentbonusratioImage);



        BonusRatio0NewLabel currentbonusratio=new BonusRatio0NewLabel(0);
        currentbonusratio.setText(""+nowNum);
        currentbonusratio.setPosition(110,208);
        unClaimGroup.addActor(currentbonusratio);

        ratioGroup.addActor(unClaimGroup);

        float nextNum=(float)Math.pow(1.1f, d+1);
        nowNum=nowNum>3?3:nowNum;
        final Group claimGroup=new Group();

        Image loginTomorrowImage=new Image(DailyChallengeAssets.loginTomorrowRegion);
        loginTomorrowImage.setPosition(164,221);
        claimGroup.addActor(loginTomorrowImage);
        claimGroup.setVisible(false);


        // The next-day ratio shown after claiming is today's truncated ratio times 1.1, capped at
        // 3 and not truncated (1.33 becomes about 1.463); it replaces the power computed above.
        nextNum=nowNum*1.1f;
        nextNum=nextNum>3.0?3:nextNum;
        BonusRatio1NewLabel nextbonusratio=new BonusRatio1NewLabel(1);
        nextbonusratio.setText("*"+nextNum);
        nextbonusratio.setPosition(250,220);
        claimGroup.addActor(nextbonusratio);

        Group boxGroup=new Group();
        DailyBoxSpineActor dailyBoxSpineActor=new DailyBoxSpineActor(Assets.instances.skeletonRenderer,Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/box/box.json", SkeletonData.class));
        // The box animation is shrunk to half size inside its own group so that scaling does not
        // affect the labels next to it.
        boxGroup.setPosition(-20,48);
        boxGroup.addActor(dailyBoxSpineActor);
        boxGroup.setScale(.5f);
        claimGroup.addActor(boxGroup);

        ratioGroup.addActor(claimGroup);

        claimButton=new Button1(DailyChallengeAssets.claimButtonRegion);
        claimButton.setPosition(248,189);
        claimButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Claiming swaps to the claimed view and saves today as the last claim day with a
                // streak one longer; the ratio labels are not recomputed here.
                claimButton.setVisible(false);
                unClaimGroup.setVisible(false);
                claimGroup.setVisible(true);
                GameData.instance.bonusRatioLastDay=CalendarUtils.getYearDay();
                GameData.instance.bonusRatioDays++;
                Prefs.instance.preferences.putInteger("bonusRatioDays",GameData.instance.bonusRatioDays);
                Prefs.instance.preferences.putLong("bonusRatioLastDay",GameData.instance.bonusRatioLastDay);
                Prefs.instance.preferences.flush();
            }
        });
        unClaimGroup.addActor(claimButton);

        claim0Button=new Button1(DailyChallengeAssets.claimButtonRegion);
        claim0Button.setPosition(248,189);
        claim0Button.setEnabled(false);
        claim0Button.setColor(.65f,.65f,.65f,1);
        claim0Button.setVisible(false);
        ratioGroup.addActor(claim0Button);


        // Already claimed today shows the claimed view; any other day shows the unclaimed view
        // with the live claim button.
        claimGroup.setVisible(CalendarUtils.getYearDay()==GameData.instance.bonusRatioLastDay);
        unClaimGroup.setVisible(!(CalendarUtils.getYearDay()==GameData.instance.bonusRatioLastDay));

        buttomGroup.addActor(ratioGroup);
    }



    /**
     * Marks every day saved as solved with 3 stars in GameData, for the current month and the two
     * before it; month m=0 is two months back, and a month below 1 moves into the previous year
     * (January minus 2 gives month 11 of the year before).
     */
    public void loadDailyChallengeStars(){
        int[] month=new int[3];
        for(int m=0;m<3;m++){
            int yyear=CalendarUtils.getYear();
            int mmonth=CalendarUtils.getMonth()-(m==0?2:(m==1?1:0));
            if(mmonth<1){
                mmonth=12+mmonth;
                yyear--;

            }
            month[m]=mmonth;
            // Key base is year*10000 + month*100, and slot index i (0 to 30) is added to it, so
            // each key identifies one day slot; entries not found as solved are left unchanged.
            long yyyymm=yyear*10000+mmonth*100;

            for(int i=0;i<31;i++){
                boolean lt=DailyPrefs.instance.preferences.getBoolean("dailySolved"+(yyyymm+i),false);
                if(lt){
                    GameData.instance.dailyChallengeStars[m][i]=3;
                }

            }

        }
    }
    Group [] monthGroup;
    /**
     * Per month index: one group per day cell, holding its background, highlight and star or
     * number.
     */
    Group[][] dateGroup;
    /**
     * Per month index: the selection highlight of each day cell; exactly one is shown after a tap.
     */
    Image [][] dayDi1Images;
    Group monthInfoGroup;

    int []year;
    int[]month;
    int []totalDays;
    int []weekDay;


    /**
     * Last playable day number per month index: today for the current month, 100 for the earlier
     * months so that all their days count as past.
     */
    int []nowDay;
    void initMonthInfo(){
        monthInfoGroup=new Group();


        Image weekendDiImage=new Image(DailyChallengeAssets.weekendDiRegion);
        weekendDiImage.setPosition(10,315);
        monthInfoGroup.addActor(weekendDiImage);


        float[] weekXPos={67,116,168,217,270,328,373,373+2};
        float[] weekYPos={683,682,684,683,684,683,683,683};
        // Only the first seven positions are used, one per weekday header.
        for(int i=0;i<7;i++){
            Image weekImage=new Image(DailyChallengeAssets.weekRegions[i]);
            weekImage.setPosition(weekXPos[i],weekYPos[i]);
            weekImage.setTouchable(Touchable.disabled);
            monthInfoGroup.addActor(weekImage);
        }

        monthGroup=new Group[3];
        dateGroup=new Group[3][];
        dayDi1Images=new Image[3][];

         year=new int[3];
         month=new int[3];
         totalDays=new int[3];
         weekDay =new int[3];
         nowDay=new int[3];


        for(int m=0;m<3;m++){
            year[m]=CalendarUtils.getYear();
            // Same month arithmetic as loadDailyChallengeStars, so index m points to the same
            // month in both.
            month[m]=CalendarUtils.getMonth()-(m==0?2:(m==1?1:0));
            if(month[m]<1){
                year[m]=year[m]-1;
                month[m]=month[m]+12;
            }

        }

        for(int m=0;m<3;m++){
            // totalDays is the day count used to size the cell arrays; weekDay is the 1-based grid
            // column of the first day, as the column formula below shows.
            totalDays[m]= CalendarUtils.getWeekDays(year[m],month[m]);
            weekDay[m]= CalendarUtils.getFirstDayWeek(year[m], month[m]-1);
            nowDay[m]=m==2? CalendarUtils.getDay():100;

            monthGroup[m]=new Group();
            dateGroup[m]=new Group[totalDays[m]];
            dayDi1Images[m]=new Image[totalDays[m]];
            for(int i=0;i<totalDays[m];i++){
                dateGroup[m][i]=new Group();

                // Days up to nowDay get the normal background; later days in the current month get
                // the future-day background.
                Image dayDi0=new Image((i+1)<=nowDay[m]?DailyChallengeAssets.dayDi0Region:DailyChallengeAssets.dayDi2Region);
                dateGroup[m][i].addActor(dayDi0);


                dayDi1Images[m][i]=new Image(DailyChallengeAssets.dayDi1Region);
                dayDi1Images[m][i].setVisible((i+1)==nowDay[m]);
                dateGroup[m][i].addActor(dayDi1Images[m][i]);

                // A saved result of 1 to 3 shows the matching star image; otherwise a day number
                // is drawn, in one label style for reachable days and another for future days.
                if(GameData.instance.dailyChallengeStars[m][i]>0&& GameData.instance.dailyChallengeStars[m][i]<=3){
                    Image xingxingImage=new Image(DailyChallengeAssets.starsRegion[GameData.instance.dailyChallengeStars[m][i]-1]);
                    dateGroup[m][i].addActor(xingxingImage);

                }else if((i+1)<=nowDay[m]){
                    DailyChallengeData0NewLabel dianshu0Label=new DailyChallengeData0NewLabel(i+1);
                    dianshu0Label.setPosition(dayDi0.getWidth()/2-dianshu0Label.getWidth()/2+.5f,8.5f);
                    dateGroup[m][i].addActor(dianshu0Label);
                }else{
                    DailyChallengeData1NewLabel dianshu1Label=new DailyChallengeData1NewLabel(i+1);
                    dianshu1Label.setPosition(dayDi0.getWidth()/2-dianshu1Label.getWidth()/2+.5f,8.5f);
                    dateGroup[m][i].addActor(dianshu1Label);
                }

                int h=0;
                if(i+weekDay[m]<=7){
                    h=0;
                }else {
                    // Row index of day i, equal to (i+weekDay-1)/7: with weekDay=3, day index 4
                    // stays in row 0 at column 6, index 5 opens row 1 at column 0, and index 11 is
                    // in row 1 at column 6.
                    h=(i-7+weekDay[m])/7+1+(((i-7+weekDay[m])%7)==0?-1:0);
                }

                dateGroup[m][i].setPosition(DELTA_X*(((i+weekDay[m]-1)%7))+START_X,START_Y-h*DELTA_Y);
                addButtonListenerOnDateGroup(dateGroup[m][i],m,i);

                monthGroup[m].addActor(dateGroup[m][i]);
            }
            // Only the current month's grid starts visible; the arrow buttons switch which group
            // shows.
            monthGroup[m].setVisible(m==2);
            monthInfoGroup.addActor(monthGroup[m]);
        }

        topGroup.addActor(monthInfoGroup);
    }
    /**
     * Taps on future days are ignored; otherwise the highlight moves to the tapped day and the
     * play panel shows that date.
     */
    private void addButtonListenerOnDateGroup(Group dateGroup,final int m,final  int i){
        dateGroup.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                System.out.println("addButtonListeneronDateGroup click");
                if(i+1>nowDay[m]) return;
                for(int k=0;k<totalDays[m];k++){
                    dayDi1Images[m][k].setVisible(i==k);
                }
                updatePlayGroupInfo(m,i);
            }
        });
    }
    /**
     * Shows the tapped date, its saved stars and the matching controls: today gets either play or
     * solved plus the live claim button, and any other day gets the greyed play button and, while
     * the bonus is unclaimed, the greyed claim button.
     */
    void updatePlayGroupInfo(int m,int i){

        for(int k=0;k<12;k++){
            dateMonthImages[k].setVisible(false);
        }
        dateMonthImages[month[m]-1].setVisible(true);

        dayNewLabel.setText((i+1)+".");
        dayNewLabel.setPosition(dateMonthImages[month[m]-1].getRight()+3,153);

        yearNewLabel.setText(""+year[m]);
        yearNewLabel.setPosition(dayNewLabel.getRight()+3,153);

        for(int k=0;k<3;k++){
            xing1Image[k].setVisible(k< GameData.instance.dailyChallengeStars[m][i]);
        }

        System.out.println("m:"+m);
        System.out.println("index:"+i);
        System.out.println("nowDay:"+nowDay[2]);

        if(m==2&&i==nowDay[2]-1){
            boolean hasSolo=GameData.instance.dailyChallengeStars[2][i]!=0;
            play2Button.setVisible(false);
            playButton.setVisible(!hasSolo);
            solvedImage.setVisible(hasSolo);
            // claimButton lives inside unClaimGroup, so it only appears while today's bonus is
            // still unclaimed.
            claimButton.setVisible(true);
            claim0Button.setVisible(false);
        }else{
            playButton.setVisible(false);
            solvedImage.setVisible(false);
            play2Button.setVisible(true);
            claimButton.setVisible(false);

            if(unClaimGroup.isVisible()) claim0Button.setVisible(true);
        }
    }
    @Override
    public void render(float delta) {
        // The null check covers frames after dispose, which sets both stages to null.
        if(stage!=null){
            stage.act();
            mubuStage.act();
        }

        if(stage!=null){
            super.render(delta);
            // The curtain stage draws last so the animation sits on top of the whole screen.
            stage.draw();
            mubuStage.draw();
        }

    }

    @Override
    public void dispose() {
        super.dispose();
        // Daily assets are unloaded on dispose unless GameData.isPhoneGood is set.
        if(!GameData.instance.isPhoneGood) Assets.instances.unloadDailyAssets();
        if(stage!=null){
            stage.dispose();
            stage=null;
            mubuStage.dispose();
            mubuStage=null;
        }
    }

    @Override
    public void onBack() {
        // With no panel open, back starts the curtain with kind 0; the base handler runs in both
        // cases.
        if(panels.size==0){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(0);
        }
        super.onBack();
    }

    @Override
    public void showDailyHowtoplayPanel() {
        showPanel(dailyHowtoplayPanel);
    }

    @Override
    public void hideDailyHowtoplayPanel() {
        hidePanel(dailyHowtoplayPanel);
    }
}
