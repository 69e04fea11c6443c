/*
 * Shows the results bar at y = 300. It eases to each new target with pow2Out and moves a Spine
 * background, squashed to 80% height, along the fill edge. The getters return the background's
 * bounds, so layout code sees the bar rather than the group. setProgress restarts the timer, and
 * act then drives the fill and the Spine actor until the timer passes unitProgressTime.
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

public class JiesuanProgress extends BaseProgress
{
    BgSpineActor bgSpineActor;

    public JiesuanProgress()
    {
        NinePatch jindu = new NinePatch(GameplayAssets.countTimeJindu0Region, 15, 15, 0, 0);
        jindu.setMiddleWidth(301);
        diImage = new Image(jindu);
        diImage.setPosition(240 - diImage.getWidth() / 2, 300);
        addActor(diImage);

        progressImage = new Progress(GameplayAssets.countTimeJindu1Region);
        progressImage.setPosition(diImage.getX(), diImage.getY());
        addActor(progressImage);

        bgSpineActor = new BgSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/bg/bg.json", SkeletonData.class));
        bgSpineActor.setScale(1, 0.8f);
        bgSpineActor.setVisible(true);
        addActor(bgSpineActor);
    }

    /**
     * All four bound getters read diImage, so moving the group does not change what they report.
     */
    @Override
    public float getX()
    {
        return diImage.getX();
    }

    @Override
    public float getY()
    {
        return diImage.getY();
    }

    @Override
    public float getWidth()
    {
        return diImage.getWidth();
    }

    @Override
    public float getHeight()
    {
        return diImage.getHeight();
    }

    @Override
    public void setProgress(float progress)
    {
        // The previous target becomes the start of the new tween, and the timer restarts from 0.
        progressTime = 0;
        preProgress = this.progress;
        this.progress = progress;
    }

    public void act(float delta)
    {
        super.act(delta);
        if(progressTime <= unitProgressTime)
        {
            progressTime += delta;
            // pow2Out at half time gives 0.75. Going from 0 to 0.8, the bar shows 0.6 halfway
            // through; past the end, apply is fixed at 1.
            float apply = progressTime < unitProgressTime ? Interpolation.pow2Out.apply(progressTime / unitProgressTime) : 1;
            float currentProgress = preProgress + (progress - preProgress) * apply;
            setNewProgress(currentProgress);

            // bg
            bgSpineActor.setPosition(progressImage.getX() + progressImage.getWidth() * currentProgress - 310, progressImage.getY() - 448 + 94);
            // It shows only from 5% progress on, so an empty bar has no Spine effect.
            bgSpineActor.setVisible(currentProgress >= 0.05f);
        }
    }

    private void setNewProgress(float newProgress)
    {
        progressImage.setProgress(newProgress);
    }

}
