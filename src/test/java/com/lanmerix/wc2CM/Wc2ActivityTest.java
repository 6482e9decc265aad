/*
 * Checks the game screen's setup and its input path on a 640x360 mdpi screen. The screen mode
 * saved in the activity's preferences under "Screen" (0 full screen, 1 keep ratio) picks the drawn
 * width and the toast shown at start. The renderer sets a centred viewport and hands queued
 * touches to the engine in screen coordinates on the next frame. InAppPurchase(10) flips the saved
 * mode.
 */
package com.lanmerix.wc2CM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class Wc2ActivityTest {
	/**
	 * Saves the mode through a started game so the next startGame reads it.
	 */
	private static void saveScreenMode(int mode) {
		Engine.startGame().get().getPreferences(Context.MODE_PRIVATE).edit().putInt("Screen", mode).commit();
	}

	/**
	 * Builds a MotionEvent from x, y pairs, one pointer per pair, with each pointer id equal to
	 * its index.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// The trailing arguments are meta state, button state, x and y precision, device, edge
		// flags, source and flags.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void gameScreenUsesSavedModeAndHandsEngineItsPaths() {
		final Wc2Activity[] game = new Wc2Activity[1];
		String engine = Engine.lines(() -> game[0] = Engine.startGame().get());
		assertEquals("当前屏幕为“全屏”,您可以到“选项”菜单更改", ShadowToast.getTextOfLatestToast());
		// Full screen: the drawn width equals the 640 px screen width.
		assertArrayEquals(new int[] {640, 360, 640},
				new int[] {Wc2Activity.screen_w, Wc2Activity.screen_h, Wc2Activity.display_w});
		ApplicationInfo info = game[0].getApplicationInfo();
		// At start the engine receives the APK path, the data directory and a zh_CN.lproj language
		// folder.
		assertTrue(engine, engine.contains("nativeSetPaths(" + info.sourceDir + ", " + info.dataDir + ", zh_CN.lproj)"));
		assertTrue(((ViewGroup) game[0].findViewById(android.R.id.content)).getChildAt(0) instanceof DemoGLSurfaceView);

		saveScreenMode(1);
		Engine.startGame();
		assertEquals("当前屏幕为“保持比例”,您可以到“选项”菜单更改", ShadowToast.getTextOfLatestToast());
		// Keep ratio draws 540 px wide inside 640, since 360 * 3 / 2 = 540.
		assertArrayEquals(new int[] {640, 360, 540},
				new int[] {Wc2Activity.screen_w, Wc2Activity.screen_h, Wc2Activity.display_w});
	}

	@Test
	public void rendererCentresViewportAndReplaysEachTouchOnce() {
		saveScreenMode(1);
		Wc2Activity game = Engine.startGame().get();
		DemoGLSurfaceView view = (DemoGLSurfaceView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		final DemoRenderer renderer = view.mRenderer;
		final int[] viewport = new int[4];
		// A GL10 proxy that records the glViewport arguments and ignores every other call.
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glViewport")) {
						for (int i = 0; i < 4; i++) {
							viewport[i] = (Integer) args[i];
						}
					}
					return null;
				});
		// A touch before the surface exists is kept and replayed with the later ones.
		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 10));
		String init = Engine.lines(() -> {
			renderer.onSurfaceCreated(gl, null);
			renderer.onSurfaceChanged(gl, 640, 360);
		});
		// Only the start of the init line is checked.
		assertTrue(init, init.startsWith("nativeInit(640, 360, 0, "));
		// Centred viewport: x = (640 - 540) / 2 = 50, width 540, full height.
		assertArrayEquals(new int[] {50, 0, 540, 360}, viewport);

		// Second finger down, with pointer index 1 packed into the action bits.
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 10, 590, 20));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 104, 11, 590, 21));
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 104, 11, 590, 21));
		view.onTouchEvent(touch(MotionEvent.ACTION_UP, 104, 11));
		String frames = Engine.lines(() -> {
			renderer.onDrawFrame(gl);
			renderer.onDrawFrame(gl);
		});
		// Touches are replayed on the first frame only, with x mapped from the 540-wide area back
		// to 640: 50 gives (50 - 50) * 640 / 540 = 0, 104 gives 54 * 640 / 540 = 64 and 590 gives
		// 640, while y is unchanged. Codes follow MotionEvent's DOWN 0, UP 1 and MOVE 2: a pointer
		// down or up sends only its own pointer, a move sends every pointer, and the second frame
		// only renders.
		assertEquals("nativeTouch(0, 0.0, 10.0)\nnativeTouch(0, 640.0, 20.0)\n"
				+ "nativeTouch(2, 64.0, 11.0)\nnativeTouch(2, 640.0, 21.0)\n"
				+ "nativeTouch(1, 640.0, 21.0)\nnativeTouch(1, 64.0, 11.0)\n"
				+ "nativeRender()\nnativeRender()\n", frames);
	}

	@Test
	public void inAppPurchase10FlipsTheSavedScreenModeBothWays() {
		Wc2Activity game = Engine.startGame().get();
		Wc2Activity.InAppPurchase(10);
		Engine.loop();
		// The first call turns full screen (0) into keep ratio (1) and the second turns it back to
		// 0, each with a toast naming the new mode.
		assertEquals(1, game.getPreferences(Context.MODE_PRIVATE).getInt("Screen", 0));
		assertEquals("更改屏幕设置为“保持比例”,重启应用生效", ShadowToast.getTextOfLatestToast());

		Wc2Activity.InAppPurchase(10);
		Engine.loop();
		assertEquals(0, game.getPreferences(Context.MODE_PRIVATE).getInt("Screen", 1));
		assertEquals("更改屏幕设置为“全屏”,重启应用生效", ShadowToast.getTextOfLatestToast());
	}
}
