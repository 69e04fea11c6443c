/*
 * Builds a tutorial panel from a board image, an NPC spine animation and up to three labels whose
 * text, colour and layout depend on textIndex. These sit in an inner group that is not a child
 * actor; the widget forwards act, draw and setPosition to it, so the group follows the widget's
 * position. updateText, setTextScale and setText change the labels after construction.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.GameplayAssets;
import com.belririx.spineActor.NpcSpineActor;

public class XinshouGroup extends Widget {
    Group group = new Group();
    Image banziImage;
    NpcSpineActor npcSpineActor;
    Label label0;
    Label label1;
    Label label2;

    /**
     * Only indexes 0 and 2 create label1, and only 2 creates label2; other values leave them null,
     * so later code that uses label1 or label2 must match the index. Any index other than 0 to 3
     * gets the extra-words text.
     */
    public XinshouGroup(SkeletonRenderer renderer, PolygonSpriteBatch spriteBatch, SkeletonData data, Label.LabelStyle labelStyle, int textIndex) {
        banziImage = new Image(GameplayAssets.yindaoBanziRegion);
        group.addActor(banziImage);

        npcSpineActor = new NpcSpineActor(renderer, spriteBatch, data);
        npcSpineActor.setPosition(80,-13);
        group.addActor(npcSpineActor);

        if (textIndex == 0) {
            label0 = new Label("Swipe the word       to fill the block",labelStyle);
            label1 = new Label("HE",labelStyle);
        } else if (textIndex == 1) {
            label0 = new Label("Great! let's swipe another word",labelStyle);
        } else if (textIndex == 2) {
            label0 = new Label("If you get stuck,tap the", labelStyle);
            label1 = new Label("hint         shuffle", labelStyle);
            label2 = new Label("and              button.", labelStyle);
        } else if (textIndex == 3) {
            label0 = new Label("Look here,coin word!Let's swipe the word to see what can you get...", labelStyle);
        } else {
            label0 = new Label("Find the Extra Words that are not displayed in levels! Fill the bar with Extra Words to earn more coins!",labelStyle);
        }
        // Every label0 wraps at width 410 and scale 0.65 unless index 4 overrides it below.
        label0.setFontScale(0.65f);
        label0.setWrap(true);
        label0.setWidth(410f);
        // The longer extra-words text for index 4 is drawn slightly smaller and on a wider line.
        if(textIndex == 4){
            label0.setFontScale(0.60f);
            label0.setWidth(420);
        }
        label0.setColor(0.47843137f,0.12156863f,0.007843138f,1f);
        label0.setPosition(168,65);
        group.addActor(label0);

        if (textIndex == 0) {
            label1.setFontScale(0.65f);
            label1.setColor(new Color(0.16470589f,0.57647060f,0.03529412f,1f));
            label1.setPosition(335, 78);
            group.addActor(label1);
        } else if (textIndex == 2) {
            // Index 2 raises label0 to y 85 so it sits above the row that label1 and label2 share
            // at y 55.
            label0.setY(85);

            label1.setFontScale(0.65f);
            label1.setColor(new Color(0.16470589f,0.57647060f,0.03529412f,1f));
            label1.setPosition(168, 55);
            group.addActor(label1);

            label2.setFontScale(0.65f);
            label2.setWrap(true);
            label2.setWidth(410);
            label2.setColor(0.47843137f,0.12156863f,0.007843138f,1f);
            // label2 starts 50 units right of label1 on the same row.
            label2.setPosition(218, 55);
            group.addActor(label2);
        }
    }

    /**
     * Only index 1 changes anything, and it expects label1 to exist, which holds only for a group
     * built with index 0 or 2.
     */
    public void updateText(int textIndex){
        if(textIndex==1){
            label0.setText("Great! let's swipe another word");

            label1.setText("THE");
            label1.setPosition(311, 52);
        }
    }

    /**
     * Adjusts label0 only; the width sets where its wrapped text breaks.
     */
    public void setTextScale(float scale,int width){
        label0.setFontScale(scale);
        label0.setWidth(width);
    }
    /**
     * Moves the whole widget and replaces label0's text, blanking label1 when it exists; label2
     * keeps its text.
     */
    public void setText(int x,int y,String str){
        setPosition(x,y);
        label0.setText(str);
        if(label1!=null){
            label1.setText("");
        }
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        // The inner group has no parent actor, so its actions only advance because it is stepped
        // here.
        group.act(delta);
    }



    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        group.setPosition(x,y);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The inner group is drawn here, after the widget itself, with the same parent alpha.
        group.draw(batch,parentAlpha);
    }
}
