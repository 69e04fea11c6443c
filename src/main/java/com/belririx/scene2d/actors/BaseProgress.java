/*
 * Groups the shared parts of the progress bars: a background image, a Progress fill and a marker
 * image. It also holds the timing fields that subclasses use to tween from preProgress toward
 * progress.
 */
package com.belririx.scene2d.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.scene2d.Progress;

public class BaseProgress extends Group
{
    Image diImage;
    Progress progressImage;
    Image qiemianImage;

    /**
     * This starts at 100, well above unitProgressTime, so the subclasses' tween in act stays idle
     * until progressTime is reset.
     */
    float progressTime = 100;
    float unitProgressTime = 1;

    float progress;
    float preProgress;

    public void setProgress(float progress)
    {
        this.progress = progress;
    }
}
