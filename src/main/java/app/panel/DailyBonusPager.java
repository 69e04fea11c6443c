/*
 * Shows a two-page guide with dot indicator, arrows and swipe paging, in a panel lowered by 52
 * units. Both pages are built up front inside pageGroup and only the one at pageIndex is visible.
 * previousPage and nextPage are the only methods that change pageIndex, arrow and page visibility
 * and the indicator position; the arrows and the pan gesture just call them. The cross button
 * hands closing to the game's pager controller.
 */
package app.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.assets.DailyRegions;
import app.assets.HowToPlayRegions;
import app.assets.MenuTextures;
import app.button.IconButton;
import app.core.GameContext;
import app.input.WordClickListener;

public class DailyBonusPager extends BasePanel {
    public Image leftArrow;
    public Image rightArrow;

    public Group pageGroup;
    /**
     * Current page, 0 or 1, kept in range by the guards in previousPage and nextPage.
     */
    public int pageIndex;
    public Image indicator;
    public Group[] pageGroups;
    /**
     * Horizontal pan distance summed since the last touch down on pageGroup.
     */
    public float swipeOffset;

    public DailyBonusPager(GameContext game) {
        super(game);
        rootGroup.setY(-52);
        Image banner = new Image(MenuTextures.banners[2]);
        banner.setPosition(240 - banner.getWidth()/2f, 257 - 52);
        rootGroup.addActor(banner);

        Image logo = new Image(HowToPlayRegions.howToPlayLogo);
        logo.setPosition(240-logo.getWidth()/2f, banner.getTop()-52);
        rootGroup.addActor(logo);

        pageGroup = new Group();


        float[] offsetX = new float[]{42,59,51,60,77};
        float[] offsetY = new float[]{284,281,283,281,281};


        int count = 2;
        pageGroups = new Group[count];
        for (int i=0; i<count; i++) {
            pageGroups[i] = new Group();
            pageGroups[i].setPosition(0, 0);
            final Image image = new Image(DailyRegions.guideImages[i]);
            image.setPosition(offsetX[i], offsetY[i]);
            pageGroups[i].addActor(image);

            // Only page 0 starts visible, matching pageIndex = 0 and the hidden left arrow.
            pageGroups[i].setVisible(i==0);
            pageGroup.addActor(pageGroups[i]);
        }

        rootGroup.addActor(pageGroup);


        TextureRegion leftRegion = new TextureRegion(HowToPlayRegions.howToPlayArrow);
        // A new region is flipped so the right arrow's shared region stays unmirrored.
        leftRegion.flip(true, false);
        leftArrow = new Image(leftRegion);
        leftArrow.setPosition(10, 454);
        leftArrow.setVisible(false);
        rootGroup.addActor(leftArrow);
        leftArrow.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                previousPage();
            }
        });

        rightArrow = new Image(HowToPlayRegions.howToPlayArrow);
        rightArrow.setPosition(480-rightArrow.getWidth()-10, 454);
        rootGroup.addActor(rightArrow);
        rightArrow.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                nextPage();
            }
        });

        pageGroup.addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);
                swipeOffset+=deltaX;

                // Turns a page once the summed pan reaches 5 units either way; dragging right
                // (positive) goes back, dragging left goes forward, e.g. deltas of -3 then -4 sum
                // to -3 and then -7, which calls nextPage.
                if (Math.abs(swipeOffset) >= 5&&Math.abs(swipeOffset)<=480) {

                    if (swipeOffset > 5)
                        previousPage();
                    else
                        nextPage();
                    // out-of-range value so one swipe turns only one page until the next touch
                    swipeOffset = -123456789;
                }
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Resetting here re-arms paging after the out-of-range value set by a finished
                // swipe.
                swipeOffset = 0;
                super.touchDown(event, x, y, pointer, button);
            }
        });

        // Runs for i = -1 and i = 1, placing two background dots centred at x = 252.5 and x =
        // 227.5.
        for (int i=-1; i<=2; i+=2) {
            final Image circle = new Image(HowToPlayRegions.howToPlayCircleBg);
            circle.setPosition(240-i*25/2f-circle.getWidth()/2, 235);
            rootGroup.addActor(circle);
        }

        pageIndex = 0;
        indicator = new Image(HowToPlayRegions.howToPlayCircle);
        // Starts on the left dot (centre 227.5), which stands for page 0, set 1.5 lower than the
        // dots.
        indicator.setPosition(227.5f-indicator.getWidth()/2, 235-1.5f);
        rootGroup.addActor(indicator);

        IconButton closeButton = new IconButton(MenuTextures.cross);
        closeButton.setPosition(421,627);
        rootGroup.addActor(closeButton);
        closeButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getPagerController().closePager();
            }
        });

    }

    /**
     * Does nothing on page 0; otherwise steps back, shows the right arrow and hides the left arrow
     * once page 0 is reached.
     */
    public void previousPage() {
        if (pageIndex == 0)
            return;
        pageIndex--;

        rightArrow.setVisible(true);
        if (pageIndex == 0) {
            leftArrow.setVisible(false);
        }

        for (int i=0; i<2; i++) {
            pageGroups[i].setVisible(i==pageIndex);
        }

        // Page 0 gives centre 240 - 12.5 = 227.5 and page 1 gives 240 + 12.5 = 252.5, the centres
        // of the two dots.
        indicator.setX(240-(pageIndex==0?1:-1)*12.5f-indicator.getWidth()/2);

    }

    /**
     * Does nothing from page 1 on; otherwise steps forward, shows the left arrow and hides the
     * right arrow on the last page.
     */
    public void nextPage() {
        if (pageIndex >=1)
            return;

        leftArrow.setVisible(true);
        pageIndex++;
        if (pageIndex == 1) {
            rightArrow.setVisible(false);
        }

        for (int i=0; i<2; i++) {
            pageGroups[i].setVisible(i==pageIndex);
        }

        indicator.setX(240-(pageIndex==0?1:-1)*12.5f-indicator.getWidth()/2);
    }
}
