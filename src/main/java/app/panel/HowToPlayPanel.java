/*
 * Runs a five-page tutorial in which each page is a Group holding one frame image, and only the
 * page at pageIndex is visible. Pages turn through the arrow images or a horizontal drag over the
 * pages group. Both go through showPreviousPage and showNextPage, which clamp pageIndex to 0..4,
 * hide the arrow at each end, and move a marker along five dots. The cross closes through the
 * how-to-play screen, and each show logs an analytics event.
 */
package app.panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.assets.HowToPlayRegions;
import app.assets.MenuTextures;
import app.button.IconButton;
import app.core.GameContext;
import app.input.WordClickListener;
import app.services.Analytics;

public class HowToPlayPanel extends BasePanel {
	public Group[] pageGroups;
	public int pageIndex;
	/**
	 * Horizontal drag distance summed since the last touch down on the pages group.
	 */
	public float panDistance;
	public Group pages;
	public Image nextButton, prevButton,pageMarker;

	public HowToPlayPanel(GameContext g) {
		super(g);
		Actor iActor;

		Actor banner = new Image(MenuTextures.banners[2]);
		banner.setPosition(240 - banner.getWidth() / 2, 205);
		rootGroup.addActor(banner);

		iActor = new Image(HowToPlayRegions.howToPlayLogo);
		iActor.setPosition(240 - iActor.getWidth() / 2, banner.getTop() - 52);
		rootGroup.addActor(iActor);

		pages = new Group();
		// Per-page frame offsets, indexed by page. Both arrays must have one entry for each of the
		// five pageGroups.
		float[] gx = new float[] { 39, 48, 51, 61, 77 };
		float[] gy = new float[] { 259, 262, 283, 278, 281 };
		pageGroups = new Group[5];
		for (int i = 0; i < pageGroups.length; i++) {
			pageGroups[i] = new Group();
			pageGroups[i].setPosition(0, 0);

			iActor = new Image(HowToPlayRegions.howToPlayFrames[i]);
			iActor.setPosition(gx[i], gy[i]);
			pageGroups[i].addActor(iActor);

			pageGroups[i].setVisible(i == 0);
			pages.addActor(pageGroups[i]);
		}
		rootGroup.addActor(pages);

		// The arrow region is copied, then flipped horizontally so it points left. The region that
		// nextButton uses stays unflipped.
		TextureRegion tempFlipRegion = new TextureRegion(HowToPlayRegions.howToPlayArrow);
		tempFlipRegion.flip(true, false);
		prevButton = new Image(tempFlipRegion);
		prevButton.setPosition(10, 454);
		// Hidden because the panel starts on page 0.
		prevButton.setVisible(false);
		rootGroup.addActor(prevButton);
		prevButton.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				showPreviousPage();
			}
		});

		nextButton = new Image(HowToPlayRegions.howToPlayArrow);
		// Places the right arrow 10 units from the right edge of a 480-wide layout.
		nextButton.setPosition(480 - nextButton.getWidth() - 10, 454);
		rootGroup.addActor(nextButton);
		nextButton.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				showNextPage();
			}
		});

		pages.addListener(new ActorGestureListener() {
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				super.pan(event, x, y, deltaX, deltaY);
				panDistance += deltaX;
				// A page turns once the drag reaches at least 5 units. A positive sum, from a drag
				// to the right, goes back, and a negative sum goes forward. For example, deltas of
				// -3 then -4 give -7, which calls showNextPage.
				if (Math.abs(panDistance) >= 5 && Math.abs(panDistance) <= 480) {
					if (panDistance > 5)
						showPreviousPage();
					else
						showNextPage();
					// far out of range, so the rest of this drag turns no more pages
					panDistance = -1.2345679E8f;
				}
			}

			@Override
			public void touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
					int button) {
				// Resetting on every touch down makes each drag start from zero, so it can turn at
				// most one page.
				panDistance = 0;
				super.touchDown(event, x, y, pointer, button);
			}
		});

		int centerX = 240, centerY = 235;
		int size = 25;
		// Dots sit at x = 240 - i*25 for i from -2 to 2, giving centres at 290, 265, 240, 215 and
		// 190.
		for (int i = -2; i <= 2; i++) {
			iActor = new Image(HowToPlayRegions.howToPlayCircleBg);
			iActor.setPosition(centerX - i * size - iActor.getWidth() / 2, centerY);
			rootGroup.addActor(iActor);
		}

		pageIndex = 0;
		pageMarker = new Image(HowToPlayRegions.howToPlayCircle);
		// The marker starts on the leftmost dot, centre 190, and sits 1.5 units lower than the
		// dots.
		pageMarker.setPosition(centerX - 2 * size - pageMarker.getWidth() / 2, centerY - 1.5f);
		rootGroup.addActor(pageMarker);

		iActor = new IconButton(MenuTextures.cross);
		iActor.setPosition(421, 627);
		rootGroup.addActor(iActor);
		iActor.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getHowToPlayScreen().close();
			}
		});

	}

	@Override
	public void show() {
		super.show();
		Analytics.tracker.logEvent("howtoplay", "howtoplay", "howtoplay");
	}

	public void showPreviousPage() {
		// Does nothing on the first page, so pageIndex never goes below 0.
		if (pageIndex == 0) {
			return;
		}
		pageIndex--;
		nextButton.setVisible(true);
		if (pageIndex == 0) {
			prevButton.setVisible(false);
		}
		for (int i = 0; i < pageGroups.length; i++) {
			pageGroups[i].setVisible(i == pageIndex);
		}
		// The marker centre is 240 + (pageIndex-2)*25. Page 0 gives 190 and page 4 gives 290,
		// matching the dots from left to right.
		pageMarker.setX(240 + (pageIndex-2)*25 - pageMarker.getWidth() / 2);
	}

	public void showNextPage() {
		// Index 4 is the last of the five pages, so pageIndex never goes past it.
		if (pageIndex >= 4) {
			return;
		}
		prevButton.setVisible(true);
		pageIndex++;
		if (pageIndex == 4) {
			nextButton.setVisible(false);
		}
		for (int i = 0; i < pageGroups.length; i++) {
			pageGroups[i].setVisible(i == pageIndex);
		}
		pageMarker.setX(240 + (pageIndex-2)*25 - pageMarker.getWidth() / 2);
	}
}
