/*
 * Shows a one-time reward panel with pictures and a claim button. Claiming sets and stores the
 * isNewVersionRewarded flag, logs an analytics event, puts 200 into coinBuffer, shows a skeleton
 * animation and closes the panel after half a second. updateRewardState switches between the
 * claimable state and the claimed state, in which doneImage replaces the button. show() applies it
 * with no delay, so reopening the panel reflects the saved flag.
 */
package app.panel;

import app.actors.DelayedShowActor;
import app.analytics.Analytics;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.RewardRegions;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameState;
import app.game.PreferenceWriter;
import app.input.WordClickListener;
import app.ixvonia.SkeletonJsonData;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class RewardScreen extends BasePanel{
    public ActorGroupButton rewardButton;
    public Image doneImage;
    public DelayedShowActor spineActor;
    public RewardScreen(GameContext game){
        super(game);

        Image infoBanner=new Image(MenuTextures.banners[3]);
        infoBanner.setPosition(240-infoBanner.getWidth()/2,69);
        rootGroup.addActor(infoBanner);

        Image whatnewLogo=new Image(RewardRegions.whatnewLogo);
        whatnewLogo.setPosition(240-whatnewLogo.getWidth()/2,infoBanner.getTop()-52);
        rootGroup.addActor(whatnewLogo);

        Image whatnewValue=new Image(RewardRegions.whatnewValue);
        whatnewValue.setPosition(55,320);
        rootGroup.addActor(whatnewValue);

        // These are the positions of the five frames, with x values in pics and y values in pics1,
        // paired by index.
        float[] pics={26,24,419,434,409};
        float[] pics1={569,236,594,496,117};

        for(int i=0;i<5;i++){
            Image pictureImage=new Image(RewardRegions.whatnewFrames[i]);
            pictureImage.setPosition(pics[i],pics1[i]);
            rootGroup.addActor(pictureImage);
        }

        rewardButton =new ActorGroupButton(RewardRegions.claim);
        rewardButton.setPosition(143,110);

        // doneImage sits at the button's position and is added first, so the button covers it
        // until updateRewardState hides the button.
        doneImage=new Image(RewardRegions.claim1);
        doneImage.setPosition(143,110);
        rootGroup.addActor(doneImage);

        rewardButton.addListener(new WordClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameState.instance.isNewVersionRewarded=true;
                PreferenceWriter.instance.putBooleanOptionalFlush("isNewVersionRewarded", true, true);
                Analytics.instance.logEvent("whatnew","whatnew","version63");
                GameState.instance.coinBuffer=200;
                // This passes a 1-second delay, so the swap from button to doneImage is scheduled
                // after the close queued below at 0.5 s.
                updateRewardState(1);
                // show() runs as an action on the panel, so it is called when the panel next acts
                // rather than inside the click handler.
                addAction(Actions.sequence(Actions.run(new Runnable(){
                    @Override
                    public void run() {
                        spineActor.show();
                    }
                })));
                rewardButton.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable(){
                    @Override
                    public void run() {
                        RewardScreen.this.game.getHomeScreen().closeRewardPanel();
                    }
                })));

            }

        });
        rootGroup.addActor(rewardButton);

        Image cross=new IconButton(MenuTextures.cross);
        cross.setPosition(420,700);
        cross.addListener(new WordClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                RewardScreen.this.game.getHomeScreen().closeRewardPanel();
            }
        });
        rootGroup.addActor(cross);

        Image whatnewText=new Image(RewardRegions.whatnewText);
        whatnewText.setPosition(51,450);
        rootGroup.addActor(whatnewText);

        // The skeleton data is fetched from the asset manager, so it must already be loaded there
        // when this panel is constructed; the actor stays hidden until the reward is claimed.
        spineActor=new DelayedShowActor(GameAssets.instance.gameData,GameAssets.instance.polygonBatch,GameAssets.instance.mainManager.get("ixvoNia/zhang/red.json", SkeletonJsonData.class));
        spineActor.setPosition(-18,14);
        rootGroup.addActor(spineActor);
        spineActor.setVisible(false);

    }

    @Override
    public void show() {
        super.show();
        updateRewardState(0);
    }

    public void updateRewardState(float delay){
        // In the claimed state, input and touch are turned off at once and spineActor is shown
        // immediately, while the visibility swap waits for the given delay.
        if(GameState.instance.isNewVersionRewarded){
            inputEnabled=false;
            rewardButton.setTouchable(Touchable.disabled);
            rewardButton.addAction(Actions.sequence(Actions.delay(delay),Actions.visible(false)));
            doneImage.addAction(Actions.sequence(Actions.delay(delay),Actions.visible(true)));
            spineActor.setVisible(true);
        }else{
            // In the unclaimed state, everything is reset, including the button's color to opaque
            // white.
            inputEnabled=true;
            rewardButton.setTouchable(Touchable.enabled);
            rewardButton.setColor(1,1,1,1);
            rewardButton.setVisible(true);
            doneImage.setVisible(false);
            spineActor.setVisible(false);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }
}
