/*
 * Shows a three-digit value on three spinning reels, paired with a Spine actor whose animation is
 * switched when a spin starts and when it ends. The inner LaohujiGroup holds three columns of ten
 * stacked images that scroll downward. An image that leaves the bottom is moved back to the top,
 * and drawing is clipped to a one-row window. The outer methods choose the start animation and
 * queue the reel spin. When the third reel stops it calls setSlot(2), which chooses the end
 * animation from canAdd and GameData's bonusRatioDays. For a spin started by setTureValue,
 * setSlot(2) also sets isValueEnded, which makes later true spins and timed spins return early.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.managers.AudioManager;
import com.belririx.spineActor.LaganSpineActor;

public class BonusRatioGroup extends Group {
    boolean canAdd;
    /**
     * Declared as a non-static inner class so it can read the outer isValueEnded and call the
     * outer setSlot.
     */
    public class LaohujiGroup extends Group {
        Group viewGroup;
        /**
         * index[i] is the image in column i that sits lowest and will be recycled next; it runs 0
         * to 9 and then wraps.
         */
        int index[] = new int[3];
        Group bonusGroup[];
        Image bonusImages[][];

        public LaohujiGroup() {
            for (int i = 0; i < 3; i++) {
                index[i] = 0;
            }
            bonusGroup = new Group[3];
            bonusImages = new Image[3][10];
            for (int i = 0; i < 3; i++) {
                bonusGroup[i] = new Group();
                for (int j = 0; j < 10; j++) {
                    bonusImages[i][j] = new Image(GameplayAssets.bonusRegions[j]);
                    // Image j sits j image-heights up its column, so a column moved down by n
                    // heights puts image n at the column's base.
                    bonusImages[i][j].setPosition(0,j * bonusImages[i][j].getHeight());
                    bonusGroup[i].addActor(bonusImages[i][j]);
                }
                // The three columns sit side by side, and the group's x of 240 minus 1.5 image
                // widths centres all three on x = 240.
                bonusGroup[i].setX(i * bonusImages[i][0].getWidth());
                addActor(bonusGroup[i]);
                setPosition(240 - bonusImages[0][0].getWidth() * 1.5f, 380);
            }
        }

        @Override
        public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
            // The clip window is three images wide and 0.8 of one image tall, starting 10 units
            // above the group, so only one row of images is visible.
            clipBegin(getX(), getY()+10, bonusImages[0][0].getWidth() * 3, bonusImages[0][0].getHeight()*0.8f);
            super.draw(batch, parentAlpha);
            clipEnd();
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            for (int i = 0; i < 3; i++) {
                // recycle the image that scrolled below the bottom to the top of its column
                if (bonusGroup[i].getY()+bonusImages[i][index[i]].getY()+bonusImages[i][index[i]].getHeight() < 0) {
                    // The recycled image goes one height above its predecessor in the ring; for
                    // example, image 0 goes above image 9. The +10 keeps the modulo from going
                    // negative when index is 0.
                    bonusImages[i][index[i]].setY(bonusImages[i][(index[i] - 1 + 10) % 10].getY() + bonusImages[i][index[i]].getHeight());
                    index[i]++;
                    if (index[i] >= 10) {
                        index[i] = 0;
                    }
                }
            }
        }

        /**
         * Stops any spin, restacks every column and resets index, then jumps each column down by
         * its digit times one height. For example, 375 gives 3, 7 and 5, so the columns move to
         * -3h, -7h and -5h. A value of 1000 or more gives a first digit above 9.
         */
        public void setValue(int value) {
            for (int i = 0; i < 3; i++) {
                bonusGroup[i].clearActions();
                for (int j = 0; j < 10; j++) {
                    bonusImages[i][j].setPosition(0, j * bonusImages[i][j].getHeight());
                }
                index[i] = 0;
            }
            int num[] = new int[3];
            num[0] = value / 100;
            num[1] = (value / 10) % 10;
            num[2] = value % 10;
            for (int i = 0; i < 3; i++) {

                bonusGroup[i].addAction(Actions.moveTo(bonusGroup[i].getX(), -num[i] * bonusImages[0][0].getHeight()));
            }
            setSlot(0);
        }
        /**
         * Does nothing once the value has ended; otherwise it snaps to zero first so each spin
         * starts from a known layout.
         */
        public void setValue(int value,float time) {
            if (isValueEnded) {
                return;
            }
            this.setValue(0);
            int num[] = new int[3];
            num[0] = value / 100;
            num[1] = (value / 10) % 10;
            num[2] = value % 10;
            for (int i = 0; i < 3; i++) {
                final int id = i;
                // Each column scrolls ten heights in 0.5 s, then repeats that i more times, so the
                // columns spin one, two and three full turns. Each then eases down its digit in
                // 0.3 s and waits 0.3 s before reporting; column 2 reports after 2.1 s.
                bonusGroup[i].addAction(Actions.sequence(
                        Actions.moveBy(0,-10*bonusImages[0][0].getHeight(),0.5f),
                        Actions.repeat(i,Actions.moveBy(0,-10*bonusImages[0][0].getHeight(),0.5f)),
                        Actions.moveBy(0, -num[i] * bonusImages[0][0].getHeight(),0.3f, Interpolation.pow2Out),
                        Actions.delay(0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setSlot(id);
                            }
                        })
                ));
            }
        }

    }

    private boolean isValueEnded = false;
    private boolean isCoinAdded = false;
    LaganSpineActor laganSpineActor;

    public void setSlot(int slot) {
        // Only slot 2, the last reel to stop, changes the animation. A true spin plays "end2" when
        // bonusRatioDays is positive and "end3" otherwise, and locks the value; any other spin
        // plays "end".
        if (canAdd&&slot == 2) {
            System.out.println("111");
            if(GameData.instance.bonusRatioDays>0)
            {
                System.out.println("222");
                laganSpineActor.updateAnimation("end2");
            }
            else{
                System.out.println("333");
                laganSpineActor.updateAnimation("end3");
            }
            isValueEnded = true;

        } else if(slot == 2){
            laganSpineActor.updateAnimation("end");
        }
    }

    public int slotCount = 0;
    public BonusRatioGroup(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch spriteBatch) {
        laohujiGroup = new LaohujiGroup();
        addActor(laohujiGroup);
    }

    /**
     * Reads the coin-added flag from the Spine actor.
     */
    public boolean getIsCoinAdded() {
        return laganSpineActor.getIsCoinAdded();
    }

    public boolean getIsValueEnded() {
        return isValueEnded;
    }

    /**
     * Shows a value at once without spinning. isValueEnded is set before the reels snap, so any
     * later setTureValue or timed inner spin returns early.
     */
    public void setValue(int value) {
        this.lagan();
        laganSpineActor.setAddValue(value);
        isValueEnded = true;
        laohujiGroup.setValue(value);
    }
    /**
     * The reel spin is queued as a zero-delay action on the reel group, so it begins on that
     * group's next act rather than inside this call.
     */
    public void setTureValue(final int value,final float time) {
        if (isValueEnded) {
            return;
        }

        canAdd = true;
        System.out.println("value0 = "+value);
        laganSpineActor.setAddValue(value);
        this.trueLagan();
        AudioManager.instance.play(AudioAssets.instance.luckywheelWinSound,0.3f);
        laohujiGroup.addAction(Actions.sequence(
                Actions.delay(0),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        laohujiGroup.setValue(value, time);
                    }
                })
        ));

    }
    /**
     * Sets canAdd to false, so the final setSlot(2) plays "end" and leaves isValueEnded unset.
     * This path does not pass the value to the Spine actor.
     */
    public void setFalseValue(final int value,final float time) {
        canAdd = false;
        this.falseLagan();
        AudioManager.instance.play(AudioAssets.instance.luckywheelWinSound,0.3f);
        laohujiGroup.addAction(Actions.sequence(
                Actions.delay(0),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        laohujiGroup.setValue(value, time);
                    }
                })
        ));

    }

    /**
     * The start animation depends on bonusRatioDays in the same way as the "end2"/"end3" choice in
     * setSlot.
     */
    void trueLagan()
    {
        if(GameData.instance.bonusRatioDays>0)
            laganSpineActor.updateAnimation("begain2");
        else
            laganSpineActor.updateAnimation("begain");
    }
    void falseLagan()
    {
        laganSpineActor.updateAnimation("begain");
    }
    public void lagan()
    {
        laganSpineActor.updateAnimation("begain");
    }

    LaohujiGroup laohujiGroup;

}
