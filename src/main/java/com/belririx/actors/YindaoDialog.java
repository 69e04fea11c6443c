/*
 * A guide dialog showing a board image, a fox spine character loaded through the shared asset
 * manager, and one text image chosen by index. show makes it visible and, after one second, slides
 * it to the given point over half a second; hide only hides it and leaves any pending slide in
 * place.
 */
package com.belririx.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.spineActor.NpcSpineActor;

public class YindaoDialog extends Group {
    Group rootGroup;
    Image textImage;
    int textIndex;

    public YindaoDialog() {

        rootGroup = new Group();
        addActor(rootGroup);

        Image image = new Image(GameplayAssets.yindaoBanziRegion);
        rootGroup.addActor(image);

        NpcSpineActor spineactor = new NpcSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/npc/fox.json",SkeletonData.class));
        spineactor.setPosition(2,10);
        rootGroup.addActor(spineactor);

        textImage = null;
    }


    /**
     * Removes the previous text image first so only one text sits on the board; textIndex must be
     * a valid index into yindaoTextRegions.
     */
    public void updateText(int textIndex) {
        if (textImage != null) {
            rootGroup.removeActor(textImage);
        }

        this.textIndex = textIndex;
        textImage = new Image(GameplayAssets.yindaoTextRegions[textIndex]);
        textImage.setPosition(160, 40);

        rootGroup.addActor(textImage);
    }

    public int getTextIndex() {
        return textIndex;
    }

    /**
     * The slide starts from the dialog's current position.
     */
    public void show(float x, float y) {
        setVisible(true);
        this.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.moveTo(x, y, 0.5f, Interpolation.pow2Out)
        ));
    }

    public void hide() {
        setVisible(false);
    }
}
