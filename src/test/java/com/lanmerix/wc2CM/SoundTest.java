/*
 * Drives the static sound entry points of Wc2Activity and reads the private players of the ecMusic
 * and ecSound objects it holds in static fields by reflection. Robolectric's media shadow gives
 * every data source a 60 s length, so file paths prepare, while an asset path the app does not
 * contain fails to open. Each test starts the game first so the pause and resume test has an
 * activity to drive.
 */
package com.lanmerix.wc2CM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private ActivityController<Wc2Activity> game;

	/**
	 * Reads a private field by reflection; owner null reads a static field.
	 */
	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static MediaPlayer music() throws Exception {
		// The ecMusic held in Wc2Activity's static backgroundMusicPlayer; its player is null once
		// released.
		return (MediaPlayer) field(ecMusic.class, field(Wc2Activity.class, null, "backgroundMusicPlayer"), "mBackgroundMediaPlayer");
	}

	@Before
	public void startGame() {
		// Every source reports 60000 ms with no preparation delay, so prepare succeeds at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		game = Engine.startGame();
	}

	@Test
	public void backgroundMusicPlaysPausesResumesAndStopsAtItsVolume() throws Exception {
		Wc2Activity.setBackgroundMusicVolume(0.5f);
		Wc2Activity.preloadBackgroundMusic("/sdcard/music/title.ogg");
		Wc2Activity.playBackgroundMusic(true);
		MediaPlayer player = music();
		assertTrue(player.isPlaying() && player.isLooping());
		assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0);
		// A volume change reaches the live player as well as the stored value.
		Wc2Activity.setBackgroundMusicVolume(0.25f);
		assertEquals(0.25f, shadowOf(player).getLeftVolume(), 0);
		assertEquals(0.25f, Wc2Activity.getBackgroundMusicVolume(), 0);

		Wc2Activity.pauseBackgroundMusic();
		assertFalse(player.isPlaying());
		Wc2Activity.resumeBackgroundMusic();
		assertTrue(player.isPlaying());

		Wc2Activity.stopBackgroundMusic(true);
		// Stop releases the player but keeps the path, so the next play builds a new, non-looping
		// player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		Wc2Activity.playBackgroundMusic(false);
		assertTrue(music().isPlaying() && !music().isLooping());
		Wc2Activity.end();
		assertNull(music());
	}

	@Test
	public void resumeStartsOnlyMusicThatAPauseStopped() throws Exception {
		Wc2Activity.preloadBackgroundMusic("/sdcard/music/title.ogg");
		// A pause and resume with music preloaded but never played must not start it.
		game.pause().resume();
		assertFalse(music().isPlaying());

		Wc2Activity.playBackgroundMusic(true);
		// Pausing playing music pauses the engine too, and resume restarts both, giving the two
		// lines in that order.
		String engine = Engine.lines(() -> game.pause());
		assertFalse(music().isPlaying());
		engine += Engine.lines(() -> game.resume());
		assertTrue(music().isPlaying());
		assertEquals("nativePause()\nnativeResume()\n", engine);

		// After a stop the player stays released across pause and resume.
		Wc2Activity.stopBackgroundMusic(true);
		game.pause().resume();
		assertNull(music());

		// An asset that cannot be opened leaves no player, and play only logs.
		Wc2Activity.preloadBackgroundMusic("music/missing.ogg");
		Wc2Activity.playBackgroundMusic(true);
		assertNull(music());
	}

	@Test
	public void effectsPlayAtTheirVolumeAndReloadAfterUnload() throws Exception {
		String path = "/sdcard/sound/shot.ogg";
		Wc2Activity.setEffectsVolume(0.5f);
		Wc2Activity.preloadEffect(path);
		// A positive stream id means it played; unload then makes the next play load the sample
		// again under a new sound id, as the two playbacks show.
		assertTrue(Wc2Activity.playEffect(path) > 0);
		Wc2Activity.unloadEffect(path);
		Wc2Activity.playEffect(path);
		Wc2Activity.stopAllEffects();

		SoundPool pool = (SoundPool) field(ecSound.class, field(Wc2Activity.class, null, "soundPlayer"), "mSoundPool");
		List<ShadowSoundPool.Playback> plays = shadowOf(pool).getPathPlaybacks(path);
		assertEquals(2, plays.size());
		assertEquals(0.5f, plays.get(0).leftVolume, 0);
		assertNotEquals(plays.get(0).soundId, plays.get(1).soundId);
		// An effect that fails to load returns 0 instead of playing.
		assertEquals(0, Wc2Activity.playEffect("sound/missing.ogg"));
	}
}
