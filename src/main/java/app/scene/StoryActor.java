package app.scene;

import callbacks.DoneListener;

import app.actors.StageActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

import app.ixvonia.Clip;
import app.ixvonia.Config;
import app.ixvonia.Director;
import app.ixvonia.Event;
import app.ixvonia.GameData;
import app.ixvonia.Player;
import app.ixvonia.SkeletonData;

/**
 * Plays story clips on track 0 and steps through numbered stages as each clip completes.
 */
public class StoryActor extends StageActor {
    public Clip label;
    public int remaining;
    public String stage=null;

    public StoryActor(GameData game, PolygonSpriteBatch batch, SkeletonData skel, final DoneListener listener) {
        super(game, batch);
        player = new Player(skel);
        player.setPosition(0, 0);
        Config config = new Config(skel);
        config.setMix(0.3f);
        director = new Director(config);

        director.addListener(new Director.Listener() {
            @Override
            public void started(int track) {}
            @Override
            public void eventFired(int track, Event event) {}
            @Override
            public void ended(int track) {}
            @Override
            public void completed(int track, int count) {
                // Only "N_1" stages are handled by countDown. Of the rest, only "N_3" stages
                // notify the listener. A null stage throws here.
                if (!countDown()) {
                    if (stage.equals("1_3")) {
                        listener.done();
                    } else if (stage.equals("2_3")) {
                        listener.done();
                    } else if (stage.equals("3_3")) {
                        listener.done();
                    } else if (stage.equals("4_3")) {
                        listener.done();
                    } else if (stage.equals("5_3")) {
                        listener.done();
                    }
                }
            }
        });
    }
    
    /**
     * For an "N_1" stage, replays the clip until remaining reaches zero, then switches to the
     * endless "N_2a" loop. Returns false for every other stage. Example: remaining 3 gives three
     * plays, then "N_2a".
     */
    public boolean countDown() {
		if (stage.equals("1_1")) {
			remaining -= 1;
			
			if (remaining == 0)
			{
				startStage(false, "1_2a", 999999999);
			}
			else
				startStage(false, "1_1", remaining);
			return true;
		}
		if (stage.equals("2_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				startStage(false, "2_2a", 999999999);
			}
			else
				startStage(false, "2_1", remaining);
			return true;
		}
		if (stage.equals("3_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				startStage(false, "3_2a", 999999999);
			}
			else
				startStage(false, "3_1", remaining);
			return true;
		}
		if (stage.equals("4_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				startStage(false, "4_2a", 999999999);
			}
			else
				startStage(false, "4_1", remaining);
			return true;
		}
		if (stage.equals("5_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				startStage(false, "5_2a", 999999999);
			}
			else
				startStage(false, "5_1", remaining);
			return true;
		}
    	return false;
    }
    
    public void setText(String txt) {
        player.setText(txt);
    }

    public void reset() {
        player.clear();
        director.clearTrack(0);
    }

    /**
     * Stops pending actions first. The track is cleared only when reset is true. A loop count
     * above 99 makes the clip loop forever; 99 or less plays it once.
     */
    public void startStage(Boolean reset, String animation, int loop) {
        clearActions();
        if (reset) {
            player.clear();
            director.clearTrack(0);
        }
        // more than 99 repetitions plays the animation as an endless loop
        if (loop > 99) 
        	director.setAnimation(0, animation, true);
        else
        	director.setAnimation(0, animation, false);
        label = player.getAnimations().findAnimation(animation);
        stage = animation;
        // Set last, so countDown reads this stage's name and count.
        remaining = loop;
    }
}
