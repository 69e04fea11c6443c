/*
 * Builds the level-selection panel for one chapter. The constructor creates a fixed banner and
 * close button once, and each call to showLevel rebuilds the chapter title and a scrollable list
 * of level rows inside levelGroup. Each row's style comes from GameState.instance.levelSolved.
 * Each row's click listener starts the game unless the level lies beyond the next unsolved one.
 * The list is scrolled so that the next unsolved level is roughly in view.
 */
package app.panel;

import app.assets.MedalRegions;
import app.assets.MenuTextures;
import app.button.IconButton;
import app.button.PlainGroupButton;
import app.core.GameContext;
import app.daily.DailyProgress;
import app.game.GameState;
import app.game.LevelRange;
import app.input.TextFormat;
import app.input.WordClickListener;
import zallalia.DigitLabel;
import zallalia.RankLabel;
import zallalia.RankLabelAlt;
import zallalia.TextLabel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class LevelSelectScreen extends BasePanel{
    /**
     * Holds everything showLevel builds; it is emptied and refilled on each call, while rootGroup
     * keeps the constructor's static parts.
     */
    public Group levelGroup;
    public LevelSelectScreen(GameContext game) {
        super(game);

        Image chapterInfoBanner=new Image(MenuTextures.banners[3]);
        chapterInfoBanner.setPosition(240-chapterInfoBanner.getWidth()/2,68);
        rootGroup.addActor(chapterInfoBanner);

        Image cross=new IconButton(MenuTextures.cross);
        cross.setPosition(421,700);
        rootGroup.addActor(cross);
        cross.addListener(new WordClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                LevelSelectScreen.this.game.getMenuScreen().closeLevelSelect();
            }
        });

        levelGroup=new Group();
        rootGroup.addActor(levelGroup);
    }
    public final void addLevelListener(Group g,final int index){
        g.addListener(new WordClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                int i=index;
                // Only levels up to levelSolved+1 start a game, and clicks on later rows do
                // nothing. Example: with levelSolved 4, levels 1 to 5 are playable and level 6 is
                // ignored.
                if (i-1<=GameState.instance.levelSolved){
                    // The clicked level number minus one is stored in currentChapter, and the paid
                    // and daily flags are cleared before startGame(1) is called.
                    GameState.instance.currentChapter=i-1;
                    GameState.instance.isPaid=false;
                    DailyProgress.instance.dailyLoaded=false;
                    LevelSelectScreen.this.game.getGameScreen().startGame(1);
                }
            }
        });
    }
    public void showLevel(final int chapter){
        if(levelGroup!=null){
            levelGroup.clearChildren();
        }
        DigitLabel levelNumber=new TextLabel(chapter+"");
        Image levelText=new Image(MedalRegions.chapterPanelText);
        // The title and chapter number are centred together on x=240: the combined width of text,
        // 5-pixel gap and number is halved, and the number is then placed just right of the text
        // at the same y.
        levelText.setPosition(240-(levelText.getWidth()+5+levelNumber.getWidth())/2,691);
        levelGroup.addActor(levelText);
        levelNumber.setPosition(levelText.getRight()+5,levelText.getY());
        levelGroup.addActor(levelNumber);

        Group levelListGroup=new Group();
        // Both chapter bounds are inclusive, so a chapter from 11 to 20 has 10 levels.
        int levelCount=LevelRange.chapterEnd[chapter]-LevelRange.chapterStart[chapter]+1;

        // The height fits every row plus a 10-pixel gap between neighbours; every row uses
        // level0Icon's size whatever its style.
        levelListGroup.setSize(480,MedalRegions.level0Icon.getRegionHeight()*levelCount+(levelCount-1)*10);

        for(int i=LevelRange.chapterStart[chapter];i<=LevelRange.chapterEnd[chapter];i++){
            // This local name shadows the field levelGroup inside the loop, so the calls below act
            // on the row button; after the loop the name refers to the field again.
            PlainGroupButton levelGroup=new PlainGroupButton();
            levelGroup.setSize(MedalRegions.level0Icon.getRegionWidth(),MedalRegions.level0Icon.getRegionHeight());
            levelGroup.setOrigin(levelGroup.getWidth()/2,levelGroup.getHeight()/2);
            // Solved rows show a medal and clear icon, the next level (levelSolved+1) gets a
            // pulsing button, and later levels use the alternate icon, text, label and button art.
            if(i<= GameState.instance.levelSolved){
                Image levelIcon=new Image(MedalRegions.level0Icon);
                levelIcon.setX(240-levelIcon.getWidth()/2);
                levelGroup.addActor(levelIcon);

                Image levelText0=new Image(MedalRegions.level0Text);
                levelText0.setPosition(57,49);
                levelGroup.addActor(levelText0);
                DigitLabel levelNumberLabel0=new RankLabel(TextFormat.formatWithSeparators(i));
                levelNumberLabel0.setPosition(levelText0.getRight()+3,levelText0.getY());
                levelGroup.addActor(levelNumberLabel0);
                Image medal=new Image(MedalRegions.medal);
                medal.setPosition(190,27);
                levelGroup.addActor(medal);
                Image clearIcon=new Image(MedalRegions.clearIcon);
                clearIcon.setPosition(medal.getRight()+5,56);
                levelGroup.addActor(clearIcon);

                Image levelButton=new Image(MedalRegions.button0);
                levelButton.setOrigin(levelButton.getWidth()/2,levelButton.getHeight()/2);
                levelButton.setPosition(347,22);
                levelGroup.addActor(levelButton);
                levelGroup.setDisabled(true);
            }else if(i==GameState.instance.levelSolved+1){
                Image levelIcon=new Image(MedalRegions.level1Icon);
                levelIcon.setX(240-levelIcon.getWidth()/2);
                levelGroup.addActor(levelIcon);

                Image levelText0=new Image(MedalRegions.level0Text);
                levelText0.setPosition(57,48);
                levelGroup.addActor(levelText0);
                DigitLabel levelNumberLabel0=new RankLabel(TextFormat.formatWithSeparators(i));
                levelNumberLabel0.setPosition(levelText0.getRight()+3,levelText0.getY());
                levelGroup.addActor(levelNumberLabel0);

                Image levelButton=new Image(MedalRegions.button0);
                levelButton.setOrigin(levelButton.getWidth()/2,levelButton.getHeight()/2);
                levelButton.setPosition(347,22);
                levelGroup.addActor(levelButton);
                // The pulse scales around the centre origin: to 0.9 over 0.2 s, then 1.1, 0.95 and
                // 1.02 over about 0.133 s each, and back to 1.0 over 0.1 s. This runs twice, then
                // pauses 1.5 s, and repeats forever.
                levelButton.addAction(Actions.forever(Actions.sequence(
                        Actions.repeat(2,Actions.sequence(
                                Actions.scaleTo(0.90f,0.90f,0.2f),
                                Actions.scaleTo(1.1f,1.1f,0.2f*2/3),
                                Actions.scaleTo(0.95f,0.95f,0.2f*2/3),
                                Actions.scaleTo(1.02f,1.02f,0.2f*2/3),
                                Actions.scaleTo(1.0f,1.0f,0.2f/2)
                        )),
                        Actions.delay(1.5f))));
                levelGroup.setDisabled(true);
            }else{
                Image levelIcon=new Image(MedalRegions.level2Icon);
                levelIcon.setX(240-levelIcon.getWidth()/2);
                levelGroup.addActor(levelIcon);

                Image levelText1 =new Image(MedalRegions.level1Text);
                levelText1.setPosition(57,48);
                levelGroup.addActor(levelText1);
                DigitLabel levelNumberLabel1=new RankLabelAlt(TextFormat.formatWithSeparators(i));
                levelNumberLabel1.setPosition(levelText1.getRight()+3,levelText1.getY());
                levelGroup.addActor(levelNumberLabel1);

                Image levelButton=new Image(MedalRegions.button1);
                levelButton.setOrigin(levelButton.getWidth()/2,levelButton.getHeight()/2);
                levelButton.setPosition(347,22);
                levelGroup.addActor(levelButton);
                levelGroup.setDisabled(false);
            }
            // Rows are stacked top-down in level order. Example: for 3 levels starting at 5 with
            // icon height h, level 5 sits at 2*(h+10)-10 and level 7 at -10.
            levelGroup.setPosition(0,(levelCount-(i-LevelRange.chapterStart[chapter])-1)*(MedalRegions.level0Icon.getRegionHeight()+10)-10);
            System.out.println(levelGroup.getY());
            addLevelListener(levelGroup,i);
            levelListGroup.addActor(levelGroup);
        }
        ScrollPane scrollPane=new ScrollPane(levelListGroup);
        // Up to four rows are shown at full height and centred on the 800-unit layout height;
        // longer lists are clipped to a 595-high scrolling viewport at y=87.
        if(levelCount>4){
            scrollPane.setSize(480,595);
            scrollPane.setPosition(0,87);
        }else{
            scrollPane.setSize(480,levelListGroup.getHeight());
            scrollPane.setPosition(0,800/2-scrollPane.getHeight()/2);
        }
        // scroll so that the next unsolved level is in view
        float visualYBias=0.5f;
        // In ScrollPane a percent of 0 is the top and 1 the bottom; 1 is kept when levelSolved has
        // reached the chapter's end.
        float scrollY=1;
        if(GameState.instance.levelSolved< LevelRange.chapterEnd[chapter]){
            // This is the fraction of rows already solved, less half a row, clamped at 0. Example:
            // chapter 1 to 10 with levelSolved 4 gives (4-1+1-0.5)/10 = 0.35, and a levelSolved
            // below the chapter start gives 0, the top.
            scrollY=Math.max(0,(GameState.instance.levelSolved-LevelRange.chapterStart[chapter]+1-visualYBias)*1f/(LevelRange.chapterEnd[chapter]-LevelRange.chapterStart[chapter]+1));
        }
        // layout computes the scroll limits before the percent is applied, and updateVisualScroll
        // then jumps there at once instead of animating.
        scrollPane.layout();
        scrollPane.setScrollPercentY(scrollY);
        scrollPane.updateVisualScroll();
        levelGroup.addActor(scrollPane);
    }
}
