/*
 * Builds and runs the theme picker: a scrolling list of theme rows, where tapping a row either
 * switches to an installed theme or downloads and unpacks it. Rows 1 to 4 get a download overlay
 * (progress bar, percent label, arrow and highlight Spine actors, tap/finish badges), and row 1 is
 * also gated behind a Facebook login. The download runs through Gdx.net and writes into a local
 * zip that unzip extracts under data/. Progress and outcome go into GameData.themeJindu and
 * GameData.themeDownloadState, which act polls every frame to move the bar and swap to the
 * finished look. Each array field is indexed by theme number.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button4;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.ThemeDataPath;
import com.belririx.newLabel.JinduLabel;
import com.belririx.scene2d.Progress;
import com.belririx.spineActor.BgSpineActor;
import com.belririx.spineActor.DownloadjiantouSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ThemesPanel extends Panel {

    /**
     * Per-row actor arrays sized to THEME_TOTAL; only rows 1 to 4 fill the download-related ones,
     * so entries for rows 0 and 5 stay null.
     */
    Button4[] themeGroup;
    Image[] themeKuangImage;
    Image[] themeSeceltedImage;
    Group[] texiao;
    Group[] themeDownloadGroup;
    Progress[] themeDownloadJindu1Image;
    Image[] themeDownloadJindu0Image;
    JinduLabel[] jinduLabels;
    Image[] downloadImage;
    Image[] taptodownloadImage;
    Image[] finishImage;
    DownloadjiantouSpineActor[] downloadjiantouSpineActors;
    BgSpineActor[] downloadTexiaoSpineActors;

    /**
     * Created only when row 1 is built while the player is not logged in to Facebook, otherwise
     * null; updateFacebookState checks for that.
     */
    Image loginFaceImage;


    public ThemesPanel(UiCenter uiCenter) {
        super(uiCenter);

        Image banziImage = new Image(GongyongAssets.banziRegions[3]);
        banziImage.setPosition(240 - banziImage.getWidth() / 2, 68);
        rootGroup.addActor(banziImage);

        Image image;

        image = new Image(GameplayAssets.themesLogoRegion);
        image.setPosition(240 - image.getWidth() / 2, banziImage.getTop() - 52);
        rootGroup.addActor(image);

        image = new Image(GameplayAssets.themesTextRegion);
        image.setPosition(240 - image.getWidth() / 2, 785);

        Group group = new Group();
        // Provisional size; it is replaced after the rows are built, once the first row's art
        // height is known.
        group.setSize(480, 123 * 6 + 30);
        group.addActor(image);

        themeGroup = new Button4[Constants.THEME_TOTAL];

        themeKuangImage = new Image[Constants.THEME_TOTAL];
        themeSeceltedImage = new Image[Constants.THEME_TOTAL];

        texiao = new Group[Constants.THEME_TOTAL];
        themeDownloadGroup = new Group[Constants.THEME_TOTAL];
        themeDownloadJindu1Image = new Progress[Constants.THEME_TOTAL];
        themeDownloadJindu0Image = new Image[Constants.THEME_TOTAL];
        jinduLabels = new JinduLabel[Constants.THEME_TOTAL];
        downloadImage = new Image[Constants.THEME_TOTAL];
        taptodownloadImage = new Image[Constants.THEME_TOTAL];
        finishImage = new Image[Constants.THEME_TOTAL];
        downloadjiantouSpineActors = new DownloadjiantouSpineActor[Constants.THEME_TOTAL];
        downloadTexiaoSpineActors = new BgSpineActor[Constants.THEME_TOTAL];

        // Both skeletons must already be loaded by the asset manager before this panel is
        // constructed, because get does not load on demand.
        SkeletonData downloadjiantouSkeletonData = Assets.instances.assetManager.get("ixvoNia/downloadJiantou/jiantou.json", SkeletonData.class);
        SkeletonData downloadTexiaoSkeletonData = Assets.instances.assetManager.get("ixvoNia/bg/bg.json", SkeletonData.class);

        for (int i = 0; i < Constants.THEME_TOTAL; i++) {

            themeGroup[i] = new Button4();
            // Rows are stacked from the top, 130 apart: row 0 sits at y = 650 and row 5 at y = 0.
            themeGroup[i].setPosition(0, (6 - i - 1) * (130));
            themeGroup[i].setSize(GameplayAssets.themesRegion[i].getRegionWidth(), GameplayAssets.themesRegion[i].getRegionHeight());
            themeGroup[i].setOrigin(GameplayAssets.themesRegion[i].getRegionWidth() / 2, GameplayAssets.themesRegion[i].getRegionHeight() / 2);
            image = new Image(GameplayAssets.themesRegion[i]);
            image.setX(240 - image.getWidth() / 2);
            themeGroup[i].addActor(image);

            themeKuangImage[i] = new Image(GameplayAssets.themeKuangRegion);
            themeKuangImage[i].setX(240 - themeKuangImage[i].getWidth() / 2);
            themeGroup[i].addActor(themeKuangImage[i]);

            themeSeceltedImage[i] = new Image(GameplayAssets.themeSelectedRegion);
            themeSeceltedImage[i].setPosition(358, 82);
            themeGroup[i].addActor(themeSeceltedImage[i]);

            texiao[i] = new Group();
            // Only rows 1 to 4 get the download overlay; any code reaching the download arrays
            // must stay in that range or null-check.
            if (i != 0 && i <= 4) {

                themeDownloadGroup[i] = new Group();
                themeDownloadGroup[i].addActor(texiao[i]);
                // The progress effect stays hidden until a download starts (the click handler) or
                // is found in progress (updateState).
                texiao[i].setVisible(false);

                themeDownloadJindu0Image[i] = new Image(GameplayAssets.themeDownloadJindu0Region);
                themeDownloadJindu0Image[i].setPosition(240 - themeDownloadJindu0Image[i].getWidth() / 2, 44.5f);
                texiao[i].addActor(themeDownloadJindu0Image[i]);
                texiao[i].setSize(themeDownloadJindu0Image[i].getWidth(), themeDownloadJindu0Image[i].getHeight());
                texiao[i].setOrigin(200, 17.5f);

                themeDownloadJindu1Image[i] = new Progress(GameplayAssets.themeDownloadJindu1Region);
                // A 0.045 floor keeps a sliver of the bar showing at 0%; act maps real progress
                // onto the range 0.045 to 1.
                themeDownloadJindu1Image[i].setProgress(0.045f);
                themeDownloadJindu1Image[i].setPosition(4 + themeDownloadJindu0Image[i].getX(), 48.5f);
                texiao[i].addActor(themeDownloadJindu1Image[i]);

                themeGroup[i].addActor(themeDownloadGroup[i]);

                // Installed themes need no overlay at all.
                if (GameData.instance.themeDownloadState[i] == 1) {
                    themeDownloadGroup[i].setVisible(false);
                }

                if (i != 0 && i != 5) {
                    taptodownloadImage[i] = new Image(GameplayAssets.taptodownloadRegion);
                    taptodownloadImage[i].setPosition(432 - taptodownloadImage[i].getWidth(), 12);
                    themeDownloadGroup[i].addActor(taptodownloadImage[i]);

                    finishImage[i] = new Image(GameplayAssets.finishRegion);
                    finishImage[i].setPosition(432 - finishImage[i].getWidth(), 15);
                    themeDownloadGroup[i].addActor(finishImage[i]);

                    // The tap badge shows until the theme is installed, then the finish badge
                    // replaces it; act makes the same swap when a download completes.
                    if (GameData.instance.themeDownloadState[i] == 1) {
                        taptodownloadImage[i].setVisible(false);
                        finishImage[i].setVisible(true);
                    } else {
                        taptodownloadImage[i].setVisible(true);
                        finishImage[i].setVisible(false);
                    }

                }

                downloadTexiaoSpineActors[i] = new BgSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, downloadTexiaoSkeletonData);
                downloadTexiaoSpineActors[i].setPosition(-195, -195 - 191);
                Group group1 = new Group();
                group1.addActor(downloadTexiaoSpineActors[i]);
                // The highlight is squashed to 68% height about y = 13.5 so it fits the bar; act
                // slides its x with progress.
                group1.setOriginY(27 / 2f);
                group1.setScaleY(0.68f);
                texiao[i].addActor(group1);

                downloadjiantouSpineActors[i] = new DownloadjiantouSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, downloadjiantouSkeletonData);
                downloadjiantouSpineActors[i].setPosition(0, -175 - 92);
                downloadjiantouSpineActors[i].setScale(0.5f);
                // Installed rows start the arrow on the same "animation" that act switches to when
                // a download finishes.
                if (GameData.instance.themeDownloadState[i] == 1) {
                    downloadjiantouSpineActors[i].updateAnimation("animation");
                }
                themeDownloadGroup[i].addActor(downloadjiantouSpineActors[i]);

                jinduLabels[i] = new JinduLabel("0%");
                jinduLabels[i].setPosition(224, 51);
                texiao[i].addActor(jinduLabels[i]);
            }

            // Theme 1 shows a login prompt instead of its download overlay until the player logs
            // in to Facebook.
            if (i == 1 && GameData.instance.isFacebookLogined == false) {
                loginFaceImage = new Image(GameplayAssets.loginfaceRegion);
                loginFaceImage.setPosition(432 - loginFaceImage.getWidth(), 12);
                themeGroup[i].addActor(loginFaceImage);

                themeDownloadGroup[1].setVisible(false);
            }

            // The row index is captured by the listener and picks which theme state and URL it
            // uses.
            addListenderOnThemeGroup(i, themeGroup[i]);

            downloadImage[i] = new Image(GameplayAssets.downloadingRegion);
            downloadImage[i].setPosition(240 - downloadImage[i].getWidth() / 2, 83);
            texiao[i].addActor(downloadImage[i]);


            group.addActor(themeGroup[i]);
        }
        // Six 130-pixel rows give 780, minus the blank gap under the last row's art, plus 42; for
        // example a 123-pixel art height gives 780 - 7 + 42 = 815.
        group.setSize(480, 780 - (130 - GameplayAssets.themesRegion[0].getRegionHeight()) + 42);

        ScrollPane scrollPane = new ScrollPane(group);
        // Vertical scrolling stays active even when the content fits the 596-pixel viewport.
        scrollPane.setForceScroll(false, true);
        scrollPane.setSize(480, 596);
        scrollPane.setPosition(0, banziImage.getY() - 35 + 53);
        rootGroup.addActor(scrollPane);

        Button0 button = new Button0(GongyongAssets.chaRegion);
        button.setPosition(420, 700);
        rootGroup.addActor(button);

        button.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ThemesPanel.this.uiCenter.getThemesPanelInterface().hideThemesPanel();
            }
        });

        // Row 5 cannot be pressed; its click listener also returns at once.
        themeGroup[5].setEnabled(false);

    }

    /**
     * Click flow per row: unlock or gate theme 1, select an installed theme, or start a download
     * if none is running for that row.
     */
    private void addListenderOnThemeGroup(final int i, Group group) {

        group.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                if(i == 5)
                    return;

                if (i == 1) {
                    // A Facebook login unlocks theme 1 permanently, so the flag is persisted
                    // before the lock check below.
                    if (GameData.instance.haveFacebookLogined && GameData.instance.isFacebookLogined && GameData.instance.isThemeLocked) {
                        GameData.instance.isThemeLocked = false;
                        Prefs.instance.preferences.putBoolean("isThemeLocked", GameData.instance.isThemeLocked);
                        Prefs.instance.preferences.flush();
                    }

                    // Still locked means the panel offering ways to get the theme opens instead of
                    // downloading.
                    if (i == 1 && GameData.instance.isThemeLocked) {
                        uiCenter.getGetTheThemePanelInterface().showGetTheThemePanel();
                        return;
                    }
                }

                if (GameData.instance.themeDownloadState[i] == 1) {
                    // Tapping the theme already in use does nothing.
                    if (GameData.instance.themeIs == i)
                        return;
                    GameData.instance.themeIs = i;
                    GameData.instance.assetIs = 1;
                    // Selecting a theme sets themeIs and assetIs, then triggers the mubu Spine
                    // actor update with argument 4.
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(4);
                } else {
                    // State 1 is installed, 0 is downloading, and -1 is failed; a tap during state
                    // 0 is ignored, while -1 or any other value starts a fresh download.
                    if (GameData.instance.themeDownloadState[i] != 0) {

                        // The progress effect pops in: it starts at half scale, becomes visible,
                        // then swings to full size over 0.5 seconds.
                        texiao[i].addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f), Actions.visible(true), Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.swingOut))));
                        jinduLabels[i].setText("0%");
                        // Setting state 0 before sending the request blocks repeat taps and lets
                        // act start animating the bar.
                        GameData.instance.themeDownloadState[i] = 0;


                        Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
                        // THEME_PATH is offset by one because row 0 has no download, so theme 1
                        // uses entry 0.
                        httpRequest.setUrl(ThemeDataPath.THEME_PATH[i - 1]);
                        downloadjiantouSpineActors[i].updateAnimation("animation3");
                        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {


                            @Override
                            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                                int fileLength = Integer.parseInt(httpResponse.getHeader("Content-Length"));

                                try {


                                    if (downloadjiantouSpineActors[i] != null) {
                                        downloadjiantouSpineActors[i].setVisible(true);
                                    }

                                    InputStream inputStream = httpResponse.getResultAsStream();

                                    FileHandle fileHandle = Gdx.files.local("data/theme" + i + ".zip");

                                    if (fileHandle.parent().exists() == false) {

                                        fileHandle.parent().mkdirs();
                                    }

                                    if (fileHandle.exists()) {
                                        // Any earlier or partial zip for this theme is removed so
                                        // the new download starts from an empty file.
                                        fileHandle.delete();
                                    }

                                    // Mode "rwd" writes each file-content update through to
                                    // storage synchronously.
                                    RandomAccessFile downloadFile = new RandomAccessFile(fileHandle.file(), "rwd");

                                    // The file is presized to the Content-Length value, which is
                                    // also the denominator for the progress fraction.
                                    downloadFile.setLength(fileLength);

                                    downloadFile.seek(0);

                                    byte[] bytes = new byte[1024];
                                    int length = -1;
                                    int total = 0;           // 总共读取的字节数

                                    while ((length = inputStream.read(bytes)) != -1) {
                                        downloadFile.write(bytes, 0, length);
                                        total += length;
                                        // For example, with a 200000-byte file, after three
                                        // 1024-byte reads total is 3072 and percent is about
                                        // 0.0154; values at or below 0.01 are not published.
                                        float percent = total * 1.0f / fileLength;
                                        if (percent > 0.01f) {
                                            GameData.instance.themeJindu[i] = percent;
                                        }
                                    }

                                    downloadFile.close();
                                    inputStream.close();

                                    // The state is marked installed and persisted only after unzip
                                    // returns and the zip is gone. An IOException during the
                                    // download or unzip sets the state to -1.
                                    unzip("data/theme" + i + ".zip");
                                    // unzip catches its own IOException and deletes the zip only
                                    // on success, so a zip still present signals a failed
                                    // extraction.
                                    if (Gdx.files.local("data/theme" + i + ".zip").exists()) {
                                        throw new IOException("unzip failed");
                                    }

                                    GameData.instance.themeDownloadState[i] = 1;
                                    System.out.println("i  = " + i + "  down");

                                    Prefs.instance.preferences.putInteger("themeDownloadState" + i, 1);
                                    Prefs.instance.preferences.flush();

                                } catch (IOException e) {
                                    GameData.instance.themeDownloadState[i] = -1;
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failed(Throwable t) {
                                GameData.instance.themeDownloadState[i] = -1;
                                System.out.println("fail");
                            }
                            public void cancelled() {}
                        });
                    }

                    super.clicked(event, x, y);
                }
            }
        });
    }

    /**
     * Extracts every entry of the local zip into data/ under its stored name, then deletes the
     * zip; any IOException is printed and leaves the zip in place for the caller to detect.
     */
    private void unzip(String path) {
        try {

            File file = Gdx.files.local(path).file();

            ZipFile zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                String name = zipEntry.getName();
                System.out.println(name);
                FileHandle fileHandle = Gdx.files.local("data/" + name);
                File zipOutFile = fileHandle.file();
                // skip entries that would resolve outside the data directory
                String dataRoot = Gdx.files.local("data").file().getCanonicalPath() + File.separator;
                // Canonical paths resolve any ".." segments, so only entries landing inside data/
                // are written.
                if (!zipOutFile.getCanonicalPath().startsWith(dataRoot)) {
                    inputStream.close();
                    continue;
                }
                // Entries whose names end in "/" are directories and only need creating.
                if (name.endsWith("/")) {
                    zipOutFile.mkdirs();
                    continue;
                }
                // Parent folders are made here too, since a zip need not list directory entries
                // before the files inside them.
                if (fileHandle.parent().exists() == false) {
                    fileHandle.parent().mkdirs();
                }
                System.err.println(zipOutFile.getAbsolutePath());
                FileOutputStream fileOutputStream = new FileOutputStream(zipOutFile);
                int b;
                byte[] bytes = new byte[8192];
                while ((b = inputStream.read(bytes, 0, bytes.length)) != -1) {
                    fileOutputStream.write(bytes, 0, b);
                }
                fileOutputStream.close();
                inputStream.close();
            }
            zipFile.close();
            // The zip is deleted only after every entry has been handled; an exception on the way
            // skips this line.
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();

        for (int i = 0; i < Constants.THEME_TOTAL; i++) {
            themeKuangImage[i].setVisible(i == GameData.instance.themeIs);
            themeSeceltedImage[i].setVisible(i == GameData.instance.themeIs);
        }

        updateFacebookState();

        updateState();

    }

    /**
     * Theme 1's download overlay shows only when the player is logged in to Facebook and the theme
     * is not yet installed; the login prompt shows in the opposite login case.
     */
    public void updateFacebookState() {

        // facebook
        if (loginFaceImage != null) {
            loginFaceImage.setVisible(!GameData.instance.isFacebookLogined);
        }

        if (themeDownloadGroup[1] != null) {
            themeDownloadGroup[1].setVisible(GameData.instance.isFacebookLogined);

            if (GameData.instance.themeDownloadState[1] == 1) {
                themeDownloadGroup[1].setVisible(false);
            }
        }
    }

    /**
     * Re-shows the progress effect for any download still running, for example after the panel was
     * closed and reopened mid-download.
     */
    public void updateState() {
        for (int i = 1; i <= 4; i++) {

            if (GameData.instance.themeDownloadState[i] == 0) {

                texiao[i].setVisible(true);
                jinduLabels[i].setText((int) (GameData.instance.themeJindu[i] * 100) + "%");

            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (isShowing) {
            for (int i = 1; i <= 4; i++) {


                if (GameData.instance.themeDownloadState[i] == 0 && texiao[i].isVisible()) {

                    // Example: progress 0.5 gives a bar fill of 0.045 + 0.4775 = 0.5225.
                    themeDownloadJindu1Image[i].setProgress(0.045f + GameData.instance.themeJindu[i] * 0.955f);

                    if (downloadTexiaoSpineActors[i] != null) {
                        // The highlight moves from x = -188 at 0% and hides once x passes 51,
                        // which happens above progress of about 0.970 (239 / 246.39).
                        float x = -188.0f + GameData.instance.themeJindu[i] * 246.39f;
                        if (x <= 51) {
                            downloadTexiaoSpineActors[i].setVisible(true);
                            downloadTexiaoSpineActors[i].setX(x);
                        } else {
                            downloadTexiaoSpineActors[i].setVisible(false);
                        }
                    }

                    jinduLabels[i].setText((int) (GameData.instance.themeJindu[i] * 100) + "%");

                } else if (GameData.instance.themeDownloadState[i] == 1) {

                    if (finishImage[i] == null)
                        continue;

                    // The effect is hidden here, so this finishing swap runs only once per
                    // completed download.
                    if (texiao[i].isVisible()) {
                        texiao[i].setVisible(false);

                        taptodownloadImage[i].setVisible(false);
                        finishImage[i].setVisible(true);

                        DownloadjiantouSpineActor downloadjiantouSpineActor = downloadjiantouSpineActors[i];

                        if (downloadjiantouSpineActor != null) {
                            downloadjiantouSpineActor.updateAnimation("animation");
                        }
                    }
                }
            }
        }
    }
}
