/*
 * Shows an integer as a row of Spine digit actors, one for each character of its decimal form. The
 * constructor builds all N actors up front from one skeleton and hides them. setText then switches
 * animations and visibility, so it should run before any setPosition variant, because those lay
 * out only the visible actors from left to right. getWidth adds up the visible widths plus gaps,
 * and the centred and right-aligned layouts depend on it.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.Assets;
import com.belririx.spineActor.ShuziSpineActor;

public class ShuziNewLabel extends Group{
    /**
     * A pool of reusable digit actors that setText reuses instead of creating new ones; N is a
     * compile-time constant, so it can be used here before its declaration.
     */
    ShuziSpineActor[] shuziSpineActors = new ShuziSpineActor[N];
    static final int N = 10;
    /**
     * Horizontal gap in pixels between neighbouring digit actors, used both in layout and in
     * getWidth.
     */
    static final int DELTA_WIDTH = 5;
    public ShuziNewLabel(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch polygonSpriteBatch){
        SkeletonData skeletonData = Assets.instances.assetManager.get("ixvoNia/shuzi/shuzi.skel", SkeletonData.class);
        for(int i=0;i<N;i++){
            shuziSpineActors[i] = new ShuziSpineActor(skeletonRenderer, polygonSpriteBatch, skeletonData);
            shuziSpineActors[i].setVisible(false);
            addActor(shuziSpineActors[i]);
        }
    }

    public void setText(int n){
        // Hiding every actor first stops digits of a longer earlier number from staying on screen;
        // for example, going from 120 to 7 hides the last two actors.
        for(int i=0;i<N;i++) shuziSpineActors[i].setVisible(false);

        String str = Integer.toString(n);
        int length = str.length();
        for(int i=0;i<length;i++){
            // The animation name is the digit itself as a string, so '4' becomes "4".
            shuziSpineActors[i].updateAnimation(""+(str.charAt(i) - '0'));
            shuziSpineActors[i].setVisible(true);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // digits are laid out centred around x = 240 at a fixed height
        float x1 = 240 - getWidth()/2-DELTA_WIDTH;
        // setText makes the first digits visible in order, so each one can be chained after its
        // predecessor. For two 30-pixel digits, getWidth is 65 and x1 is 240 - 32.5 - 5 = 202.5.
        for(int i=0;i<N;i++){
            if(shuziSpineActors[i].isVisible()){
                shuziSpineActors[i].setPosition(i==0?x1:shuziSpineActors[i-1].getX()+shuziSpineActors[i-1].getWidth()+DELTA_WIDTH, 580);
            }
        }
    }

    /**
     * The flag is not read; this overload starts the visible actors at the given x and y instead
     * of the fixed centre.
     */
    public void setPosition(float x, float y, boolean flag) {
        super.setPosition(x, y);
        for(int i=0;i<N;i++){
            if(shuziSpineActors[i].isVisible()){
                shuziSpineActors[i].setPosition(i==0?x:shuziSpineActors[i-1].getX()+shuziSpineActors[i-1].getWidth()+DELTA_WIDTH, y);
            }
        }
    }

    public void setPosition(float x, float y, int alignMent) {
        // Every branch calls the two-argument setPosition, which places the digits around x = 240
        // either way; the alignment only shifts the group itself, e.g. alignment 1 with width 65
        // moves the group to x - 32.5.
        if(alignMent==0){
            setPosition(x, y);
        }else if(alignMent==1){
            setPosition(x-getWidth()/2, y);
        }else {
            setPosition(x-getWidth(), y);
        }
    }

    @Override
    public float getWidth() {
        // Each float width is added into an int, so fractional parts are dropped, and n visible
        // digits contribute n - 1 gaps.
        int width = 0;
        for(int i=0;i<N;i++){
            if(shuziSpineActors[i].isVisible()){
                width+=shuziSpineActors[i].getWidth();
                // Prints each visible actor's width to standard output on every call.
                System.out.println("i = "+i+" width = "+shuziSpineActors[i].getWidth());
                if(i!=0)width+=DELTA_WIDTH;
            }
        }
        return width;
    }
}
