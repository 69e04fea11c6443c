/*
 * Builds a countdown bar from a stretched nine-patch background with a Progress fill on top at the
 * same origin. setProgress writes straight to the fill, with no animation. The tween in act runs
 * only while the inherited progressTime is at most unitProgressTime, and it starts at 100.
 */
package com.belririx.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.scene2d.Progress;

public class DailyTaskCountTimeProgress extends BaseProgress
{
    public DailyTaskCountTimeProgress()
    {
        // The caps are 15 pixels on the left and right and none on the top and bottom. With a
        // middle width of 301 the image is 15 + 301 + 15 = 331 wide.
        NinePatch jindu = new NinePatch(GameplayAssets.countTimeJindu0Region, 15, 15, 0, 0);
        jindu.setMiddleWidth(301);
        diImage = new Image(jindu);
        // The bar is centered on 240 and then shifted 30 to the right: 240 - 165.5 + 30 = 104.5,
        // at y = 691.
        diImage.setPosition(240 - diImage.getWidth() / 2 + 30, 691);
        addActor(diImage);

        progressImage = new Progress(GameplayAssets.countTimeJindu1Region);
        progressImage.setPosition(diImage.getX(), diImage.getY());
        addActor(progressImage);
    }

    @Override
    public void setProgress(float progress)
    {
        progressImage.setProgress(progress);
    }

    public void act(float delta)
    {
        super.act(delta);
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
    }
}
