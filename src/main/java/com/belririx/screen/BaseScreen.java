/*
 * Base screen that keeps a stack of modal panels above a shared mask and handles shop, Facebook,
 * toast and coin-fly callbacks from the UI interfaces. It also switches screens by a numeric id.
 * The constructor registers this instance in ScreenManager.baseScreen. show creates the UiCenter
 * and the empty panel stack, so panel methods need show to have run first. mask, coinGroup, the
 * panels, mubuSpineActor and addCoinsProcessorGroup are left for subclasses to assign. Some
 * callers check them for null, while updateMubuSpineActor expects mubuSpineActor to be set.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.ToastActor;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.ui.coinGroup.CoinGroup;
import com.belririx.ui.interfaces.AddCoinsProcessorInterface;
import com.belririx.ui.interfaces.BaseScreenInterface;
import com.belririx.ui.interfaces.ChooseShopPanelInterface;
import com.belririx.ui.interfaces.FacebookLogoutPanelInterface;
import com.belririx.ui.interfaces.FacebookShopPanelInterface;
import com.belririx.ui.interfaces.MubuSpineActorInterface;
import com.belririx.ui.interfaces.ShopPanelInterface;
import com.belririx.ui.interfaces.TimeLimitShopPanelInterface;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.ui.panel.FacebookLogoutPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.RestTimeUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class BaseScreen implements Screen, BaseScreenInterface, ChooseShopPanelInterface, ShopPanelInterface, FacebookShopPanelInterface,
        TimeLimitShopPanelInterface, MubuSpineActorInterface, FacebookLogoutPanelInterface, AddCoinsProcessorInterface
{
    MyGame game;
    // UI
    UiCenter uiCenter;
    AddCoinsProcessorGroup addCoinsProcessorGroup;

    /**
     * Used as a stack: the last element is the top visible panel. showPanel pushes onto it and
     * hidePanel pops from it.
     */
    Array<Panel> panels;
    ShopPanel shopPanel;
    FacebookShopPanel facebookShopPanel;
    TimeLimitShopPanel timeLimitShopPanel;
    FacebookLogoutPanel facebookLogoutPanel;
    Image mask;

    MubuSpineActor mubuSpineActor;
    Image[] coinActors;
    CoinGroup coinGroup;

    public BaseScreen(MyGame game)
    {
        // Each newly built screen overwrites this static reference, so it points at the most
        // recently constructed screen.
        ScreenManager.baseScreen = this;
        this.game = game;
    }

    @Override
    public void show()
    {
        // panels is created here, so onBack, showPanel and hidePanel assume show has already run.
        uiCenter = new UiCenter();

        uiCenter.setChooseShopPanelInterface(this);
        uiCenter.setMubuSpineActorInterface(this);

        panels = new Array<Panel>();
    }

    /**
     * 检查本地数据合理性
     */
    public boolean check(String type)
    {
        // Returns true for any type.
        return true;
    }

    /**
     * 清理日常游戏数据
     */
    public void clearDailyData()
    {
    }

    @Override
    public void resize(int width, int height)
    {
        // Recomputes the shared viewport bounds. The width and height arguments are not passed on.
        KeepAspectRatioViewport.init();
    }

    @Override
    public void render(float delta)
    {
        // Clears color and depth to opaque black each frame.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void hide()
    {
        // Uploads data before disposing, so leaving a screen both saves and releases it.
        PlatformManager.instance.dynamoDBUpdate();
        dispose();
    }

    @Override
    public void pause()
    {
        // Also uploads on pause, so data is saved when the app goes to the background.
        PlatformManager.instance.dynamoDBUpdate();
    }

    @Override
    public void resume()
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void onBack()
    {
        // Back closes only the top panel and does nothing when no panel is open.
        if(panels.size == 0)
            return;
        hidePanel(panels.get(panels.size - 1));
    }

    @Override
    public void showPanel(Panel panel)
    {
        if(panel == null)
            return;
        // The isShowing check stops the same panel from being pushed twice. The panel is brought
        // to the front before showMask so the mask can go right under it.
        if(!panel.isShowing)
        {
            panels.add(panel);
            panel.show();
            panel.toFront();
            showMask();
        }
    }

    @Override
    public void hidePanel(Panel panel)
    {
        if(panel == null)
            return;
        if(panel.isShowing)
        {
            // This pops the top entry, not necessarily the given panel, so panels must be hidden
            // in the reverse order they were shown.
            panels.pop();
            panel.hide();
            showMask();
        }
    }

    /**
     * 显示mask
     */
    void showMask()
    {
        // Without a mask, panel changes still update the stack, but the mask and coinGroup
        // ordering are skipped.
        if(mask == null)
        {
            System.out.println("mask is null error");
            return;
        }
        if(panels.size == 0)
            mask.setVisible(false);
        else
        {
            mask.setVisible(true);
            // The mask goes just under the top panel; a panel at z-index 5 puts the mask at 4.
            mask.setZIndex(panels.peek().getZIndex() - 1);

            // A panel that wants coins visible brings coinGroup above everything. Otherwise
            // coinGroup is pushed under the mask so it is covered.
            if(panels.peek().isCoinGroupFront)
            {
                if(coinGroup != null)
                {
                    coinGroup.toFront();
                }
            }
            else
            {
                if(coinGroup != null && coinGroup.getZIndex() > mask.getZIndex())
                {
                    coinGroup.setZIndex(mask.getZIndex() - 1);
                }
            }
        }
    }

    @Override
    public void showShopPanel()
    {
        showPanel(shopPanel);
    }

    @Override
    public void hideShopPanel()
    {
        hidePanel(shopPanel);
    }

    @Override
    public void chooseShopPanel()
    {
        // The time-limited shop shows only when its offer has not been bought and RestTimeUtils
        // reports reset time; every other case opens the regular shop.
        if(!GameData.instance.isTimeLimited)
        {
            if(RestTimeUtils.isResetTime())
            {
                showTimeLimitShopPanel();
            }
            else
            {
                showShopPanel();
            }
        }
        else
        {
            showShopPanel();
        }
    }

    @Override
    public void showTimeLimitShopPanel()
    {
        // 显示限时购界面
        showPanel(timeLimitShopPanel);
    }

    @Override
    public void hideTimeLimitShopPanel()
    {
        hidePanel(timeLimitShopPanel);
    }

    @Override
    public void updateMubuSpineActor(int assetIs)
    {
        // Input is turned off and the transition animation is raised above everything, with the
        // screen id passed through to the animation.
        Gdx.input.setInputProcessor(null);
        mubuSpineActor.toFront();
        mubuSpineActor.updateAnimation("1", assetIs);
    }

    void changeScreen(int assetIs)
    {
        // When isPhoneGood is set, the target screen is built directly: 0 main, 1 gameplay, 2
        // level, 4 load, 6 daily, 7 daily result, 8 bathroom, 9 wild, 10 classroom, 11 story
        // result. Id 3 and unlisted ids change nothing. Otherwise the id is stored in GameData and
        // LoadScreen is opened.
        if(GameData.instance.isPhoneGood)
        {
            if(assetIs == 0)
            {
                game.setScreen(new MainScreen(game));
            }
            else if(assetIs == 1)
            {
                game.setScreen(new GameplayScreen(game));
            }
            else if(assetIs == 3)
            {
            }
            else if(assetIs == 4)
            {
                game.setScreen(new LoadScreen(game));
            }
            else if(assetIs == 2)// 跳层级
            {
                game.setScreen(new LevelScreen(game));
            }
            else if(assetIs == 6)// daily map
            {
                game.setScreen(new DailyGameScreen(game));
            }
            else if(assetIs == 7)// daily jiesuan
            {
                game.setScreen(new DailyJiesuanScreen(game));
            }
            else if(assetIs == 8)// bathroom
            {
                game.setScreen(new BathroomScreen(game));
            }
            else if(assetIs == 9)// wild
            {
                game.setScreen(new WildScreen(game));
            }
            else if(assetIs == 10)// classroom
            {
                game.setScreen(new ClassroomScreen(game));
            }
            else if(assetIs == 11)// story jiesuan
            {
                game.setScreen(new StoryJiesuanScreen(game));
            }
        }
        else
        {
            GameData.instance.assetIs = assetIs;
            if(assetIs == 6 || assetIs == 4)
            {
                // The daily map and a theme switch are redirected to target 1 after loading.
                GameData.instance.assetIs = 1;
            }
            game.setScreen(new LoadScreen(game));
        }
    }

    @Override
    public void freeHintsToFreeGift()
    {

    }

    @Override
    public void freeGiftToFreeHints()
    {
    }

    @Override
    public void rewardVideoSuccess()
    {
    }

    @Override
    public void rewardVideoSkipped()
    {
    }

    @Override
    public void facebookLogin()
    {
        // The first-login flag is only put here. The flush below writes it together with
        // isFacebookLogined.
        System.out.println("facebooklogin");
        // 标记有登录过
        if(!GameData.instance.haveFacebookLogined)
        {
            GameData.instance.haveFacebookLogined = true;
            Prefs.instance.preferences.putBoolean("haveFacebookLogined", true);
        }
        // 隐藏额外界面
        if(facebookShopPanel != null)
        {
            hideFacebookShopPanel();
        }
        GameData.instance.isFacebookLogined = true;
        Prefs.instance.preferences.putBoolean("isFacebookLogined", true);
        Prefs.instance.preferences.flush();

        GameData.instance.isFacebookTokenValid = true;

        // 输出link界面到facebook成功打点
        FlurryManager.insatance.outPut("Facebook", "facebook_link", "facebook_link_success");

        // Queries DynamoDB again after login.
        DynamoDBUtils.query();// 再次下载一次数据
    }

    @Override
    public void facebookLogout()
    {
        // Logout does nothing if not logged in. Token validity is then rechecked on the platform
        // rather than assumed false.
        if(!GameData.instance.isFacebookLogined)
        {
            return;
        }
        GameData.instance.isFacebookLogined = false;
        Prefs.instance.preferences.putBoolean("isFacebookLogined", false);
        Prefs.instance.preferences.flush();
        GameData.instance.isFacebookTokenValid = PlatformManager.instance.checkFacebookTokenValid();
    }

    @Override
    public void facebookShare()
    {
        // Called when a share ends; screens that need it add their own handling.
    }

    @Override
    public void limitTimeOfferSuccess()
    {
        // 不会再弹出限时购
        GameData.instance.isTimeLimited = true;
        // 隐藏商店界面
        hidePanel(shopPanel);
        // 隐藏限时购界面
        hidePanel(timeLimitShopPanel);
    }

    @Override
    public void showFacebookLogoutPanel()
    {
        showPanel(facebookLogoutPanel);
    }

    @Override
    public void hideFacebookLogoutPanel()
    {
        hidePanel(facebookLogoutPanel);
    }

    @Override
    public void showFacebookShopPanel()
    {
        // Opens facebookShopPanel.
        showPanel(facebookShopPanel);
    }

    @Override
    public void hideFacebookShopPanel()
    {
        hidePanel(facebookShopPanel);
    }

    @Override
    public void showToast(ToastActor toastActor)
    {
        if(toastActor == null)
            return;
        // The toast is raised above the panels before it is shown.
        toastActor.toFront();

        toastActor.show();
    }

    @Override
    public void addCoins(float startX, float startY, int addCoinCounts, boolean isFixedSpeed)
    {
        // With no processor, the call is a no-op. The coins fly to (right - 163, top - 52). When
        // right is 480 and top is 800 that is (317, 748), so the target stays at a fixed offset
        // from the top-right corner.
        if(addCoinsProcessorGroup == null)
            return;

        addCoinsProcessorGroup.toFront();
        addCoinsProcessorGroup.addCoins(startX, startY, KeepAspectRatioViewport.right + 317 - 480, KeepAspectRatioViewport.top + 748 - 800,
                addCoinCounts, isFixedSpeed);
    }

    @Override
    public void addJiesuanCoins(float startX, float startY, int addCoinCounts, boolean isFixedSpeed)
    {
        if(addCoinsProcessorGroup == null)
            return;

        addCoinsProcessorGroup.toFront();
        // Same target as addCoins, but isFixedSpeed is not passed on.
        addCoinsProcessorGroup.addJiesuanCoins(startX, startY, KeepAspectRatioViewport.right + 317 - 480, KeepAspectRatioViewport.top + 748 - 800,
                addCoinCounts);
    }
}
