/*
 * Plays sound effects through one SoundPool with room for five streams: preloadEffect loads each
 * path once and caches its sound id, playEffect loads on demand and plays at the shared volume,
 * and unloadEffect drops both the cache entry and the sample. The stream ids of the last five
 * plays are kept in order, so stopAllEffects and setEffectsVolume reach only those. end releases
 * the pool and clears both collections.
 */
package com.lanmerix.wc2CM;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sound effects for the engine, one SoundPool. A path that starts with "/" is a file, any other an
 * asset. The last streams played are kept so that stop and volume reach them.
 */
public class ecSound {
	private static final String TAG = "ecSound";
	private static final int MAX_SIMULTANEOUS_STREAMS = 5;
	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<String, Integer> mPathSoundIdMap = new HashMap<String, Integer>();
	private ArrayList<Integer> mStreamIds = new ArrayList<Integer>();
	private float mVolume = 1.0f;

	public ecSound(Context context) {
		mContext = context;
		mSoundPool = new SoundPool(MAX_SIMULTANEOUS_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}

	public void preloadEffect(String path) {
		// A failed open leaves no cache entry, so the next call tries again.
		if (!mPathSoundIdMap.containsKey(path)) {
			try {
				int soundId = path.startsWith("/") ? mSoundPool.load(path, 0)
						: mSoundPool.load(mContext.getAssets().openFd(path), 0);
				mPathSoundIdMap.put(path, soundId);
			} catch (Exception e) {
				Log.e(TAG, "cannot open effect " + path, e);
			}
		}
	}

	public int playEffect(String path) {
		preloadEffect(path);
		Integer soundId = mPathSoundIdMap.get(path);
		if (soundId == null) {
			// 0 tells the caller nothing was played, the same value SoundPool returns for a failed
			// play.
			return 0;
		}
		// Same left and right volume, priority 1, no loop, normal rate.
		int streamId = mSoundPool.play(soundId, mVolume, mVolume, 1, 0, 1.0f);
		mStreamIds.add(streamId);
		// Keeps at most five ids, dropping the oldest: a sixth play drops the first id, so
		// stopAllEffects no longer reaches that stream.
		if (mStreamIds.size() > MAX_SIMULTANEOUS_STREAMS) {
			mStreamIds.remove(0);
		}
		return streamId;
	}

	public void unloadEffect(String path) {
		Integer soundId = mPathSoundIdMap.remove(path);
		if (soundId != null) {
			mSoundPool.unload(soundId);
		}
	}

	public void stopAllEffects() {
		for (int streamId : mStreamIds) {
			mSoundPool.stop(streamId);
		}
		mStreamIds.clear();
	}

	public float getEffectsVolume() {
		return mVolume;
	}

	public void setEffectsVolume(float volume) {
		mVolume = volume;
		// Only tracked streams change now; later plays take mVolume in playEffect.
		for (int streamId : mStreamIds) {
			mSoundPool.setVolume(streamId, volume, volume);
		}
	}

	public void end() {
		mSoundPool.release();
		mPathSoundIdMap.clear();
		mStreamIds.clear();
	}
}
