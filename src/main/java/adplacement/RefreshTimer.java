/*
 * One-second ticker on its own scheduled executor. Each tick counts a second and calls
 * manager.refresh once tick reaches targetTick. start arms a target relative to the current tick,
 * and reset disarms it with -1, so each arming yields one refresh.
 */
package adplacement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RefreshTimer {
	public BannerManager manager;
	public ScheduledExecutorService executor;
	public int targetTick;
	public volatile boolean paused = false;
	public int tick = 0;

	public RefreshTimer(BannerManager manager) {
		this.manager = manager;
		paused = false;
		executor = Executors.newScheduledThreadPool(5);

		executor.scheduleAtFixedRate(new Runnable() {

			@Override
			public void run() {
				try {

					tick();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, 1, TimeUnit.SECONDS);
	}
	 public void stop()
	 {
		 // The executor becomes null here, so stop can run only once per timer.
		 executor.shutdown();
		 executor = null;
	 }

	public void start(int seconds) {

		// Example: at tick 10, start(30) sets targetTick to 40.
		targetTick = tick + seconds;
		paused = false;


	}

	public void reset() {
		targetTick = -1;
	}

	public final void tick() {
		if(paused)
			return;
		tick++;

			// A targetTick of 0 or -1 is disarmed. Once armed, refresh fires on the first tick at
			// or past the target, and refresh then calls reset.
			if (targetTick > 0 && targetTick <= tick) {
			    manager.refresh();

			}

	}
}
