/*
 * Coordinates one BannerAdGroup per AdInfo position. The constructor reads the infos and, if
 * auto-loading is on, posts loadAll to the main thread after DoodleAds.loadDelayMs. loadAll builds
 * the RefreshTimer and the groups and starts loading. Adapters report back through onLoadSuccess
 * and onLoadFailed. showBanner activates a group, records activeIndex and arms the timer, and when
 * the timer fires, refresh sets refreshPending and reposts display on the main thread. The static
 * flags apply to every instance.
 */
package adplacement;

import android.os.Handler;
import android.os.Looper;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;

public class BannerManager {


	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public Handler retryHandler = new Handler(Looper.getMainLooper());
	public BannerHost host;
	public AdInfo[] adInfos;


	public BannerAdGroup[] groups;


	public RefreshTimer refreshTimer;
	/**
	 * Used only as the retry delay after every position has failed. Periodic refresh instead uses
	 * each AdInfo's refreshSeconds.
	 */
	public static long refreshIntervalMs = 90000;
	public static boolean refreshOnStart = true;
	/**
	 * When true, readiness and showAll consider every position, the first one that shows wins and
	 * the others are hidden. When false, readiness and showAll look only at position 0.
	 */
	public static boolean exclusiveMode = true;
	public static boolean retryOnFailure = false;

	public boolean[] visibility;
	public int adCount = 0;

	/**
	 * Set by refresh and cleared by a successful show. While it is set, or while nothing is shown,
	 * each load success triggers display.
	 */
	public boolean refreshPending = false;
	/**
	 * -1 means no group is currently shown.
	 */
	public int activeIndex = -1;



	public BannerManager(BannerHost host) {
		this.host = host;
		try {
			if (host != null)
				adInfos = host.getBannerInfos();
			if (adInfos != null && adInfos.length > 0) {
				adCount = adInfos.length;
				visibility = new boolean[adCount];
				for (int i = 0; i < adCount; i++) {
					visibility[i] = false;
				}
				// Posting delays the first load until after loadDelayMs and runs it on the main
				// looper.
				if (refreshOnStart&&DoodleAds.autoLoadBanner) {
					mainHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							loadAll();
						}
					}, DoodleAds.loadDelayMs);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	public void refresh() {
		DoodleAds.log(DoodleAds.TAG," BannerManager ","time to refresh! "+activeIndex);
		// Called from the timer's executor thread, which is why display is posted to mainHandler.
		// reset disarms the timer until the next successful show restarts it.
		refreshTimer.reset();
		refreshPending = true;

		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (hasReadyAd()) {
					if (exclusiveMode) {
						// With nothing shown, visibility[0] stands for the desired state, since
						// showAll keeps every entry equal. Example: activeIndex 2 with
						// visibility[2] true calls showAll(true).
						showAll(activeIndex == -1 ? visibility[0]
								: visibility[activeIndex]);
					} else {
						if (activeIndex != -1)
							showBanner(activeIndex, visibility[activeIndex]);
					}
				}
			}
		});
	}

	

	public void loadAll() {
		try {
			int index = -1;
			activeIndex = index;
			refreshTimer = new RefreshTimer(this);
            groups = new BannerAdGroup[adCount];

			for (int i = 0; i < adCount; i++) {
                // createGroup may return null. refreshUpTo, showAll and destroy skip null entries.
                groups[i] = BannerAdGroup.createGroup(adInfos[i],i, host,
                        this);
			}
			// Starts the first load for every group. Since nothing is visible yet, each active
			// adapter loads in place.
			refreshUpTo(adCount);

		} catch (Error e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroy() {
		try {

			// refreshTimer only exists after loadAll has run.
			refreshTimer.stop();

			for (int i = 0; i < adCount; i++) {
                if(groups[i] != null) {
					// Hides the active adapter before its adapters are destroyed and the slot is
					// cleared.
					groups[i].activate(false);
					// 销毁广告加载器
					groups[i].destroyAll();
					groups[i] = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean hasReadyAd() {
		if (exclusiveMode) {
			for (int i = 0; i < adCount; i++) {
				if (isGroupReady(i))
					return true;
			}
		} else {
			return isGroupReady(0);
		}
		return false;

	}

	/**
	 * Missing groups, or an exception while checking, count as not ready.
	 */
	public boolean isGroupReady(int i) {
		try {
			if (i < 0 || i > adCount)
				return false;
            if (groups != null && groups[i] != null)
                return groups[i].hasReadyAdapter();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final void refreshAll() {
		refreshUpTo(adCount);
	}

	public final void refreshUpTo(int index) {

		try {
			// Clamps the count to adCount, so refreshUpTo(5) with three positions refreshes 0
			// through 2.
			int count = index < adCount ? index : adCount;
			for (int i = 0; i < count; i++) {

				if (groups[i] != null)
                    groups[i].refreshActive();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * Decides whether every position has failed. A position other than the shown one counts as
	 * failed when its active status is 3. The shown position counts as still pending only for an
	 * Admob group whose standby status is not 3. Example: two positions, activeIndex -1 and both
	 * statuses 3 means all have failed, and a retry is scheduled when retryOnFailure is set.
	 */
	public void onLoadFailed(int position) {
		try {

			boolean all_failed = true;
			for (int i = 0; i < adCount; i++) {
				int state = groups[i].getActiveStatus();
				if (activeIndex == i) {
					if (adInfos[i].type == AdsType.Admob
							&& groups[i].getStandbyStatus() != 3) {
						all_failed = false;
						break;
					}
				} else if (state != 3) {
					all_failed = false;
					break;
				}

			}
			if (all_failed) {
				// reload all ads after refreshIntervalMs
				if (retryOnFailure) {
					DoodleAds.log(DoodleAds.TAG," BannerManager ","all ads load failed, reload all ads in " + refreshIntervalMs
							+ " seconds");
					// Posted runnables are messages with what 0, so this clears any earlier queued
					// retry and leaves one pending.
					retryHandler.removeMessages(0);
					retryHandler.postDelayed(() -> refreshAll(), refreshIntervalMs);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onLoadSuccess(int position) {
		DoodleAds.log(DoodleAds.TAG," BannerManager "," load success "+refreshPending+"  "+activeIndex+"  "+position+"  "+visibility[position]);
		// Once a banner is showing and no refresh is due, a newly loaded ad is not displayed and
		// waits as standby.
		if (refreshPending || activeIndex == -1) {
			if (exclusiveMode) {
				showAll(visibility[position]);
			} else {
				showBanner(position, visibility[position]);
			}
		}
	}

	/**
	 * Resets activeIndex first, and a successful showBanner sets it again. When showing, positions
	 * are tried in order, the first that accepts wins and the later ones are hidden.
	 */
	public void showAll(boolean visible) {
		activeIndex = -1;
		if (exclusiveMode) {
			if (!visible) {
				if (refreshTimer != null)
					refreshTimer.reset();
				for (int i = 0; i < adCount; i++) {
					showBanner(i, false);
				}
			} else {
				boolean suc = false;
				for (int i = 0; i < adCount; i++) {
					if (groups == null || groups[i] == null)
						continue;
					if (suc) {
						showBanner(i, false);
					} else {
						if (showBanner(i, true)) {
							suc = true;
						}
					}
					visibility[i] = true;
				}

			}
			// Overwrites every entry, including positions skipped for a null group, so all entries
			// match the requested state.
			for (int i = 0; i < adCount; i++)
				visibility[i] = visible;
		} else {
			// In non-exclusive mode only position 0 is affected.
			showBanner(0, visible);
		}
	}

	/**
	 * Records the requested visibility and activates the group. A successful show clears
	 * refreshPending, sets activeIndex and arms the timer when refreshSeconds is positive.
	 * refreshActive then always runs, so a visible group loads its standby and a hidden one
	 * reloads in place. Example: refreshSeconds 60 makes refresh fire about 60 ticks later.
	 */
	public boolean showBanner(int position, boolean visible) {
		if (!exclusiveMode) {
			// In non-exclusive mode every call clears activeIndex, and only a successful show sets
			// it again.
			activeIndex = -1;
		}

		DoodleAds.log(DoodleAds.TAG," BannerManager "," show banner called: visible=" + visible + " index=" + position);

		try {

			if (position < 0 || position >= adCount)
				return false;
			visibility[position] = visible;
			if (groups != null) {
				BannerAdGroup group = groups[position];
				if (group != null) {
					boolean suc = group.activate(visible);

					if (suc) {
						if (visible) {
							refreshPending = false;
							activeIndex = position;

								int refresh = adInfos[position].refreshSeconds;
								if (refresh > 0) {
									refreshTimer.start(refresh);
								}

						}
					}
					groups[position].refreshActive();
					return suc;
				}
			}
		} catch (Exception e) {
			DoodleAds.log(DoodleAds.TAG," BannerManager ",e.toString());
		}
		return false;
	}
}
