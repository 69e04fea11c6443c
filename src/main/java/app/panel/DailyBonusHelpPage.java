/*
 * Builds a static panel in the constructor: a banner, a developers logo and a developers image go
 * into rootGroup, plus a cross button whose click asks the game's help page controller to close
 * the help page. The banner and logo are centred on x = 240, the middle of a 480-wide layout.
 */
package app.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.button.IconButton;
import app.core.GameContext;
import app.input.WordClickListener;

public class DailyBonusHelpPage extends BasePanel {

    public DailyBonusHelpPage(GameContext game) {
        super(game);

        Image zanzhu = new Image(MenuTextures.banners[1]);
        zanzhu.setPosition(240 - zanzhu.getWidth()/2f,289);
        rootGroup.addActor(zanzhu);

        Image devLogo = new Image(MenuTextures.developersLogo);
        // Placed relative to the banner's top, so moving the banner moves the logo with it.
        devLogo.setPosition(240-devLogo.getWidth()/2f, zanzhu.getTop()-52);
        rootGroup.addActor(devLogo);

        Image developers = new Image(MenuTextures.developers);
        developers.setPosition(40, 328);
        rootGroup.addActor(developers);

        IconButton closeButton = new IconButton(MenuTextures.cross);
        closeButton.setPosition(421,627);
        closeButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getHelpPageController().closeHelpPage();
            }
        });
        rootGroup.addActor(closeButton);
        closeButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });
    }
}
