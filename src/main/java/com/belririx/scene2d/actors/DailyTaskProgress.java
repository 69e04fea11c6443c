/*
 * Shows a task bar that eases from its previous target to a new one over unitProgressTime seconds.
 * A marker image and a Spine background follow the moving fill edge. setProgress only records a
 * new target and restarts the timer. Each act then recomputes the shown value and moves the fill,
 * marker and Spine actor to match. Both extras hide once the bar is almost full.
 */
package com.belririx.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.scene2d.Progress;
import com.belririx.spineActor.BgSpineActor;

public class DailyTaskProgress extends BaseProgress
{
    BgSpineActor bgSpineActor;

    public DailyTaskProgress()
    {
        NinePatch jindu = new NinePatch(GameplayAssets.countTimeJindu0Region, 15, 15, 0, 0);
        jindu.setMiddleWidth(301);
        diImage = new Image(jindu);
        // Centered on 240, so x = 240 - 331 / 2 = 74.5, at y = 691.
        diImage.setPosition(240 - diImage.getWidth() / 2, 691);
        addActor(diImage);

        progressImage = new Progress(GameplayAssets.countTimeJindu1Region);
        progressImage.setPosition(diImage.getX(), diImage.getY());
        addActor(progressImage);

        qiemianImage = new Image(GameplayAssets.qiemianRegion);
        qiemianImage.setVisible(false);
        addActor(qiemianImage);

        bgSpineActor = new BgSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/bg/bg.json", SkeletonData.class));
        bgSpineActor.setVisible(false);
        addActor(bgSpineActor);
    }

    /**
     * Reports the background's x instead of the group's, so callers place things relative to the
     * bar itself.
     */
    public float getX()
    {
        return diImage.getX();
    }

    @Override
    public void setProgress(float progress)
    {
        // This restarts the tween. Its start value is the previous target, not the value on
        // screen, so a call during a running tween jumps to that old target first.
        progressTime = 0;
        preProgress = this.progress;
        this.progress = progress;
    }

    public void act(float delta)
    {
        super.act(delta);
        // The shown value is computed after the timer advances. Once the timer passes
        // unitProgressTime, apply is exactly 1, so the last frame lands on the target. The next
        // frame fails this test and the bar stops updating.
        if(progressTime <= unitProgressTime)
        {
            progressTime += delta;
            float apply = progressTime < unitProgressTime ? Interpolation.exp10Out.apply(progressTime / unitProgressTime) : 1;
            float newProgress = preProgress + (progress - preProgress) * apply;
            setNewProgress(newProgress);
        }
    }

    private void setNewProgress(float newProgress)
    {
        progressImage.setProgress(newProgress);

        // qiemian
        qiemianImage.setVisible(true);
        // The marker is centered on the fill's right edge and raised 10 above the bar. With the
        // bar at x = 74.5, width 200 and progress 0.5, the edge is at 174.5.
        qiemianImage.setPosition(progressImage.getX() + progressImage.getWidth() * newProgress - qiemianImage.getWidth() / 2,
                progressImage.getY() + 10);
        // bg
        bgSpineActor.setVisible(true);
        // The Spine actor keeps a fixed offset from the marker: 310 to the left and 458 below.
        bgSpineActor.setPosition(qiemianImage.getX() - 310, qiemianImage.getY() - 448 - 10);
        // Above 0.99 both extras are hidden, so a full bar shows no marker.
        if(newProgress > 0.99f)
        {
            qiemianImage.setVisible(false);
            bgSpineActor.setVisible(false);
        }
    }

    /**
     * A fixed width of 331, equal to the nine-patch's 15 + 301 + 15.
     */
    public float getWidth()
    {
        return 181 + 150;
    }

    /**
     * The string argument is ignored. This behaves exactly like setProgress(progress).
     */
    public void setProgress(float progress, String string)
    {
        setProgress(progress);
    }

}
