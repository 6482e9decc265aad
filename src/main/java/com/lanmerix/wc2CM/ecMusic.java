/*
 * Keeps one MediaPlayer for background music: preload builds and prepares a player for a path,
 * play starts it from the beginning, pause and resume toggle it, and stop or end release it.
 * mCurrentPath survives end(), so a play after a stop rebuilds a player from the last preloaded
 * path. The volume is stored apart from the player, applied to each new player in
 * createMediaplayer and to the live one in setBackgroundVolume.
 */
package com.lanmerix.wc2CM;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Background music for the engine. A path that starts with "/" is a file, any other an asset.
 * Resume only plays on music that a pause stopped.
 */
public class ecMusic {
	private static final String TAG = "ecMusic";
	private Context mContext;
	private MediaPlayer mBackgroundMediaPlayer;
	/**
	 * Last preloaded path; kept after end() so playBackgroundMusic can recreate the player.
	 */
	private String mCurrentPath;
	/**
	 * True only between a pause that stopped a playing player and the next play, resume or end.
	 */
	private boolean mIsPaused = false;
	private float mVolume = 1.0f;

	public ecMusic(Context context) {
		mContext = context;
	}

	public void preloadBackgroundMusic(String path) {
		// Preloading the same path again keeps the current player and its position; a new path, or
		// a released or failed player, causes a rebuild.
		if (!path.equals(mCurrentPath) || mBackgroundMediaPlayer == null) {
			end();
			mCurrentPath = path;
			// Stores null when the path cannot be opened; play then retries from mCurrentPath.
			mBackgroundMediaPlayer = createMediaplayer(path);
		}
	}

	public void playBackgroundMusic(boolean isLoop) {
		// Recreates the player after stop, end or a failed load, as long as some path was
		// preloaded.
		if (mBackgroundMediaPlayer == null && mCurrentPath != null) {
			mBackgroundMediaPlayer = createMediaplayer(mCurrentPath);
		}
		if (mBackgroundMediaPlayer == null) {
			Log.e(TAG, "playBackgroundMusic: no music loaded");
			return;
		}
		mBackgroundMediaPlayer.setLooping(isLoop);
		// Play always restarts at 0, so calling it on playing music jumps back to the start rather
		// than resuming.
		mBackgroundMediaPlayer.seekTo(0);
		mBackgroundMediaPlayer.start();
		mIsPaused = false;
	}

	public void stopBackgroundMusic() {
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.stop();
		}
		end();
	}

	public void pauseBackgroundMusic() {
		// Music that is stopped or never played is not marked paused, so a later resume leaves it
		// silent.
		if (mBackgroundMediaPlayer != null && mBackgroundMediaPlayer.isPlaying()) {
			mBackgroundMediaPlayer.pause();
			mIsPaused = true;
		}
	}

	public void resumeBackgroundMusic() {
		if (mBackgroundMediaPlayer != null && mIsPaused) {
			mBackgroundMediaPlayer.start();
			mIsPaused = false;
		}
	}

	public float getBackgroundVolume() {
		return mVolume;
	}

	public void setBackgroundVolume(float volume) {
		// Stored first so players created later start at this volume too.
		mVolume = volume;
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.setVolume(volume, volume);
		}
	}

	public void end() {
		if (mBackgroundMediaPlayer != null) {
			mBackgroundMediaPlayer.release();
			mBackgroundMediaPlayer = null;
		}
		mIsPaused = false;
	}

	private MediaPlayer createMediaplayer(String path) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// A leading slash means an absolute file path, for example "/sdcard/music/title.ogg";
			// anything else is opened from the APK assets.
			if (path.startsWith("/")) {
				mediaPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(path);
				mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			}
			// prepare() is synchronous, so the player is ready to start on return.
			mediaPlayer.prepare();
			mediaPlayer.setVolume(mVolume, mVolume);
		} catch (Exception e) {
			Log.e(TAG, "cannot open music " + path, e);
			mediaPlayer.release();
			return null;
		}
		return mediaPlayer;
	}
}
