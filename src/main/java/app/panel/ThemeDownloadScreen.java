/*
 * Builds a scrolling list of six theme rows and keeps it in step with the shared download state in
 * GameState. Rows 1 to 4 carry a progress strip, download and finished icons, and animations.
 * ThemeDownloadListener fills themeDownloadStates and positions from the network callback, and
 * act() polls them every frame, switching a row to its finished look once its state turns 1.
 * show() marks the current theme, applies the login lock on row 1 and reopens strips that are
 * still downloading. Each row has its own ThemeItemClickListener, and unzipArchive extracts a
 * finished archive into data/.
 */
package app.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import k3.GameContext;

public class ThemeDownloadScreen extends BasePanel {
	/**
	 * Each per-row array has six slots indexed by theme number; detailGroups, progressBars,
	 * progressFrames, percentLabels, downloadIcons, checkIcons, choiceActors and bgAnims are
	 * filled only for rows 1 to 4 and stay null for rows 0 and 5.
	 */
	public app.button.PlainGroupButton[] rowGroups;
	public Image[] selectedFrames;
	public Image[] currentMarks;
	public Group[] progressGroups;
	public Group[] detailGroups;
	public y2.XpBar[] progressBars;
	public Image[] progressFrames;
	public zallalia.PercentLabel[] percentLabels;
	public Image[] itemTitles;
	public Image[] downloadIcons;
	public Image[] checkIcons;
	public app.actors.ChoiceActor[] choiceActors;
	public app.actors.LoadingAnimActor[] bgAnims;
	/**
	 * Created only when row 1 is locked at construction time, so it may be null.
	 */
	public Image lockedLabel;

	public ThemeDownloadScreen(GameContext context) {
		super(context);

		Image bannerImage = new Image(app.assets.MenuTextures.banners[3]);
		bannerImage.setPosition(240f - bannerImage.getWidth() / 2f, 68f);
		this.rootGroup.addActor(bannerImage);

		Image titleImage = new Image(app.assets.UiTextures.themesLogo);
		titleImage.setPosition(240f - titleImage.getWidth() / 2f, bannerImage.getTop() - 52f);
		this.rootGroup.addActor(titleImage);

		Image themesTextImage = new Image(app.assets.UiTextures.themesText);
		themesTextImage.setPosition(240f - themesTextImage.getWidth() / 2f, 785f);

		Group listGroup = new Group();
		// Provisional size; it is replaced once all rows are built.
		listGroup.setSize(480f, 6 * 123f + 30f);
		listGroup.addActor(themesTextImage);

		rowGroups = new app.button.PlainGroupButton[6];
		selectedFrames = new Image[6];
		currentMarks = new Image[6];
		progressGroups = new Group[6];
		detailGroups = new Group[6];
		progressBars = new y2.XpBar[6];
		progressFrames = new Image[6];
		percentLabels = new zallalia.PercentLabel[6];
		itemTitles = new Image[6];
		downloadIcons = new Image[6];
		checkIcons = new Image[6];
		choiceActors = new app.actors.ChoiceActor[6];
		bgAnims = new app.actors.LoadingAnimActor[6];

		app.ixvonia.SkeletonData downloadSkeletonData = app.assets.GameAssets.instance.mainManager
				.get("ixvoNia/downloadJiantou/jiantou.json", app.ixvonia.SkeletonData.class);
		app.ixvonia.SkeletonData bgSkeletonData = app.assets.GameAssets.instance.mainManager.get("ixvoNia/bg/bg.json", app.ixvonia.SkeletonData.class);

		for (int index = 0; index < 6; index++) {
			rowGroups[index] = new app.button.PlainGroupButton();
			// Rows stack upward 130 pixels apart, with row 0 at y = 650 and row 5 at y = 0, so row
			// 0 sits at the top of the list.
			rowGroups[index].setPosition(0f, (5 - index) * 130);
			rowGroups[index].setSize(app.assets.UiTextures.themeImages[index].getRegionWidth(),
					app.assets.UiTextures.themeImages[index].getRegionHeight());
			rowGroups[index].setOrigin(app.assets.UiTextures.themeImages[index].getRegionWidth() / 2,
					app.assets.UiTextures.themeImages[index].getRegionHeight() / 2);

			Image themeArtImage = new Image(app.assets.UiTextures.themeImages[index]);
			themeArtImage.setX(240f - themeArtImage.getWidth() / 2f);
			rowGroups[index].addActor(themeArtImage);

			selectedFrames[index] = new Image(app.assets.UiTextures.themeFrame);
			selectedFrames[index].setX(240f - selectedFrames[index].getWidth() / 2f);
			rowGroups[index].addActor(selectedFrames[index]);

			currentMarks[index] = new Image(app.assets.UiTextures.themeSelected);
			currentMarks[index].setPosition(358f, 82f);
			rowGroups[index].addActor(currentMarks[index]);

			progressGroups[index] = new Group();
			// Only rows 1 to 4 get download widgets; rows 0 and 5 keep a bare progress group that
			// is never attached to their row.
			if (index != 0 && index <= 4) {
				detailGroups[index] = new Group();
				detailGroups[index].addActor(progressGroups[index]);
				progressGroups[index].setVisible(false);

				progressFrames[index] = new Image(app.assets.UiTextures.themeDownloadProgress0);
				progressFrames[index].setPosition(240f - progressFrames[index].getWidth() / 2f, 44.5f);
				progressGroups[index].addActor(progressFrames[index]);
				progressGroups[index].setSize(progressFrames[index].getWidth(), progressFrames[index].getHeight());
				// Scale origin for the pop-in animation that the click listener runs on this
				// strip.
				progressGroups[index].setOrigin(200f, 17.5f);

				progressBars[index] = new y2.XpBar(app.assets.UiTextures.themeDownloadProgress1);
				// 0.045 is the empty look; act() maps progress p to 0.045 + 0.955p, so p = 1 fills
				// the bar exactly to 1.
				progressBars[index].setProgress(0.045f);
				progressBars[index].setPosition(progressFrames[index].getX() + 4f, 48.5f);
				progressGroups[index].addActor(progressBars[index]);
				rowGroups[index].addActor(detailGroups[index]);
				// A finished download hides the whole detail group, so that row shows no strip or
				// icon.
				if (app.game.GameState.instance.themeDownloadStates[index] == 1) {
					detailGroups[index].setVisible(false);
				}

				if (index != 0 && index != 5) {
					downloadIcons[index] = new Image(app.assets.UiTextures.tapToDownload);
					downloadIcons[index].setPosition(432f - downloadIcons[index].getWidth(), 12f);
					detailGroups[index].addActor(downloadIcons[index]);

					checkIcons[index] = new Image(app.assets.UiTextures.finish);
					checkIcons[index].setPosition(432f - checkIcons[index].getWidth(), 15f);
					detailGroups[index].addActor(checkIcons[index]);

					if (app.game.GameState.instance.themeDownloadStates[index] == 1) {
						downloadIcons[index].setVisible(false);
						checkIcons[index].setVisible(true);
					} else {
						downloadIcons[index].setVisible(true);
						checkIcons[index].setVisible(false);
					}
				}

				bgAnims[index] = new app.actors.LoadingAnimActor(app.assets.GameAssets.instance.gameData, app.assets.GameAssets.instance.polygonBatch,
						bgSkeletonData);
				bgAnims[index].setPosition(-195f, -386f);
				Group bgGroup = new Group();
				bgGroup.addActor(bgAnims[index]);
				bgGroup.setOriginY(13.5f);
				// The background animation is squashed to 68% height around y = 13.5 to fit inside
				// the strip.
				bgGroup.setScaleY(0.68f);
				progressGroups[index].addActor(bgGroup);

				choiceActors[index] = new app.actors.ChoiceActor(app.assets.GameAssets.instance.gameData, app.assets.GameAssets.instance.polygonBatch,
						downloadSkeletonData);
				choiceActors[index].setPosition(0f, -267f);
				choiceActors[index].setScale(0.5f);
				// Already-downloaded rows start on the same "animation" clip that act() selects
				// when a download completes.
				if (app.game.GameState.instance.themeDownloadStates[index] == 1) {
					choiceActors[index].choose("animation");
				}

				detailGroups[index].addActor(choiceActors[index]);

				percentLabels[index] = new zallalia.PercentLabel("0%");
				percentLabels[index].setPosition(224f, 51f);
				progressGroups[index].addActor(percentLabels[index]);
			}

			// Row 1 depends on login: without it the locked tag replaces the row's detail group,
			// and updateLockState reverses this later.
			if (index == 1 && !app.game.GameState.instance.isFacebookLogined) {
				lockedLabel = new Image(app.assets.UiTextures.themeLockedTag);
				lockedLabel.setPosition(432f - lockedLabel.getWidth(), 12f);
				rowGroups[index].addActor(lockedLabel);
				detailGroups[1].setVisible(false);
			}

			bindGroupClick(index, rowGroups[index]);
			// Every row gets the downloading title inside its progress group, but only rows 1 to 4
			// attach that group to the row.
			itemTitles[index] = new Image(app.assets.UiTextures.downloadingLabel);
			itemTitles[index].setPosition(240f - itemTitles[index].getWidth() / 2f, 83f);
			progressGroups[index].addActor(itemTitles[index]);
			listGroup.addActor(rowGroups[index]);
		}

		// Final list height is 822 minus the gap between the 130-pixel row pitch and the art
		// height; for example, art 120 pixels tall gives 812.
		listGroup.setSize(480f, 822 - (130 - app.assets.UiTextures.themeImages[0].getRegionHeight()));
		ScrollPane scrollPane = new ScrollPane(listGroup);
		// Vertical scrolling is forced even when the list fits, inside a 596-pixel viewport placed
		// just above the banner.
		scrollPane.setForceScroll(false, true);
		scrollPane.setSize(480f, 596f);
		scrollPane.setPosition(0f, bannerImage.getY() + 18f);
		this.rootGroup.addActor(scrollPane);

		Actor closeButton = new app.button.IconButton(app.assets.MenuTextures.cross);
		closeButton.setPosition(420f, 700f);
		this.rootGroup.addActor(closeButton);
		closeButton.addListener(new app.input.WordClickListener() {
			@Override
			public void clicked(InputEvent inputEvent, float x, float y) {
				super.clicked(inputEvent, x, y);
				ThemeDownloadScreen.this.game.getThemeController().closeThemes();
			}
		});

		rowGroups[5].setDisabled(false);
	}

	/**
	 * Static bridge the listener uses to run extraction on the given screen; extraction runs on
	 * the calling thread, so the listener waits until it ends.
	 */
	public static void unzipDownloaded(ThemeDownloadScreen screen, String zipFilePath) {
		screen.unzipArchive(zipFilePath);
	}

	/**
	 * Each row gets its own listener carrying its index, and that listener passes the same index
	 * on to the download callback.
	 */
	public final void bindGroupClick(int index, Group group) {
		group.addListener(new ThemeItemClickListener(this, index));
	}

	// Extracts every entry of the local zip into data/, then deletes the archive.
	public final void unzipArchive(String zipFilePath) {
		// Any IOException aborts the remaining entries and skips the delete, leaving the archive
		// in place; ThemeDownloadListener treats a surviving archive as a failed extraction.
		try {
			File zipFile = Gdx.files.local(zipFilePath).file();
			ZipFile archive = new ZipFile(zipFile);
			Enumeration entries = archive.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				InputStream inputStream = archive.getInputStream(entry);
				String entryName = entry.getName();
				System.out.println(entryName);

				// Entry names resolve under data/; for example, an entry a/b.png becomes
				// data/a/b.png.
				FileHandle destinationHandle = Gdx.files.local("data/" + entryName);
				File destinationFile = destinationHandle.file();
				// Entries whose canonical path leaves data/, such as one named ../x, are skipped
				// after their stream is closed.
				if (!isInsideDirectory(Gdx.files.local("data").file(), destinationFile)) {
					inputStream.close();
					continue;
				}
				// A name ending in a slash is a directory entry, so only the directory is created.
				if (entryName.endsWith("/")) {
					destinationFile.mkdirs();
				} else {
					// Parent folders are created here because a file entry may come before its
					// directory entry, or without one.
					if (!destinationHandle.parent().exists()) {
						destinationHandle.parent().mkdirs();
					}

					System.err.println(destinationFile.getAbsolutePath());
					java.io.OutputStream outputStream = new FileOutputStream(destinationFile);
					byte[] buffer = new byte[8192];

					while (true) {
						// Copies in 8 KiB chunks; reaching the end closes both the output file and
						// the entry stream.
						int readCount = inputStream.read(buffer, 0, 8192);
						if (readCount == -1) {
							outputStream.close();
							inputStream.close();
							break;
						}

						outputStream.write(buffer, 0, readCount);
					}
				}
			}

			// The archive is closed before its file is deleted, and that deletion is what tells
			// the listener extraction succeeded.
			archive.close();
			zipFile.delete();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, which resolve .. segments and links. Appending the separator stops
	 * a sibling such as /app/data2 from matching the base /app/data; the base itself also counts
	 * as inside.
	 */
	private static boolean isInsideDirectory(File baseDirectory, File target) throws IOException {
		String basePath = baseDirectory.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Derives row 1 from login: the locked tag shows only when logged out, and the detail group
	 * shows only when logged in and not yet downloaded.
	 */
	public void updateLockState() {
		if (this.lockedLabel != null) {
			this.lockedLabel.setVisible(!app.game.GameState.instance.isFacebookLogined);
		}

		if (this.detailGroups[1] != null) {
			this.detailGroups[1].setVisible(app.game.GameState.instance.isFacebookLogined);
			if (app.game.GameState.instance.themeDownloadStates[1] == 1) {
				this.detailGroups[1].setVisible(false);
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.active) {
			int index = 1;

			// Mirrors the download progress of themes 1..4 into their bars and labels.
			while (true) {
				if (index > 4) {
					break;
				}

				// State 0 means a download is in progress; the strip must also be visible, which
				// the click listener or refreshProgress arranges.
				if (app.game.GameState.instance.themeDownloadStates[index] == 0 && this.progressGroups[index].isVisible()) {
					this.progressBars[index]
							.setProgress(0.045f + 0.955f * app.game.GameState.instance.positions[index]);
					if (this.bgAnims[index] != null) {
						// The glow follows the bar tip: p = 0 puts it at -188 and p = 0.5 at about
						// -64.8; beyond p ≈ 0.970 it would pass 51, so it is hidden.
						float animX = -188f + 246.39f * app.game.GameState.instance.positions[index];
						if (animX <= 51f) {
							this.bgAnims[index].setVisible(true);
							this.bgAnims[index].setX(animX);
						} else {
							this.bgAnims[index].setVisible(false);
						}
					}

					// The percentage is truncated, so p = 0.456 shows 45%.
					this.percentLabels[index]
							.setText((int) (100f * app.game.GameState.instance.positions[index]) + "%");
				} else if (app.game.GameState.instance.themeDownloadStates[index] == 1
						&& this.checkIcons[index] != null
						&& this.progressGroups[index].isVisible()) {
					// Runs once per completion, because hiding the strip makes the visibility test
					// fail on later frames.
					this.progressGroups[index].setVisible(false);
					this.downloadIcons[index].setVisible(false);
					this.checkIcons[index].setVisible(true);
					if (this.choiceActors[index] != null) {
						this.choiceActors[index].choose("animation");
					}
				}

				index++;
			}
		}
	}

	@Override
	public void show() {
		super.show();
		int index = 0;

		while (true) {
			if (index < 6) {
				// Only the row matching GameState.theme shows its frame and its current-theme
				// mark.
				this.selectedFrames[index].setVisible(index == app.game.GameState.instance.theme);
				this.currentMarks[index].setVisible(index == app.game.GameState.instance.theme);
				index++;
				continue;
			}

			// Lock state and progress are re-read on each show because both can change while the
			// panel is hidden.
			this.updateLockState();
			this.refreshProgress();
			return;
		}

	}

	/**
	 * Reshows the strip and current percentage for every row whose download is still in progress,
	 * for example after the panel is closed and reopened mid-download.
	 */
	public void refreshProgress() {
		int index = 1;

		while (true) {
			if (index > 4) {
				return;
			}

			if (app.game.GameState.instance.themeDownloadStates[index] == 0) {
				this.progressGroups[index].setVisible(true);
				this.percentLabels[index]
						.setText((int) (100f * app.game.GameState.instance.positions[index]) + "%");
			}

			index++;
		}
	}
}
