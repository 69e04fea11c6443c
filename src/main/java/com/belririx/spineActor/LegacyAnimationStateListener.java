/*
 * Adapts Spine's TrackEntry callbacks to four abstract callbacks that take only a track index,
 * plus a loop count for complete, so subclasses never handle the entry itself.
 */
package com.belririx.spineActor;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

/**
 * Keeps the Spine 2.x listener callbacks (track index, loop count) on top of the 3.5 TrackEntry ones.
 */
public abstract class LegacyAnimationStateListener extends AnimationState.AnimationStateAdapter {
	public abstract void start(int trackIndex);
	public abstract void end(int trackIndex);
	public abstract void complete(int trackIndex, int loopCount);
	public abstract void event(int trackIndex, Event event);

	@Override
	public void start(TrackEntry entry) {
		start(entry.getTrackIndex());
	}
	@Override
	public void end(TrackEntry entry) {
		end(entry.getTrackIndex());
	}
	@Override
	public void complete(TrackEntry entry) {
		// 2.x loop count: how many times the clip has played through
		float duration = entry.getAnimationEnd() - entry.getAnimationStart();
		// The loop count is track time divided by the clip span, truncated. A 2 second clip
		// completing at track time 5 gives 2, and a zero span reports 1 instead of dividing by
		// zero.
		complete(entry.getTrackIndex(), duration == 0 ? 1 : (int) (entry.getTrackTime() / duration));
	}
	@Override
	public void event(TrackEntry entry, Event event) {
		event(entry.getTrackIndex(), event);
	}
}
