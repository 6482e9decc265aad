/*
 * Drives the notice screens that sit over the game (exit confirm, welcome back, about, purchase
 * cancel) and checks their texts and the engine calls that each button or Back produces, captured
 * by Engine.lines as printed lines such as "nativeResume()\n". Each test first resets the shared
 * static states through Engine.startGame, since the game screen polls those statics in Engine.loop
 * and opens the matching screen. A second copy of a prompt is often built to check that another
 * way out, such as Back, gives the same result.
 */
package com.lanmerix.wc2CM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	/**
	 * One shared Back-down event handed to each prompt's onKeyDown.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes it;
	 * null means nothing was started since the last check.
	 */
	private static String started(Activity game) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns what the engine printed during the click; an empty string means the click made no
	 * engine call.
	 */
	private static String click(final Activity activity, final int id) {
		return Engine.lines(() -> activity.findViewById(id).performClick());
	}

	@Test
	public void exitPromptConfirmMakesTheGameLoopEndTheGame() {
		Engine.startGame();
		Activity prompt = Robolectric.buildActivity(ExitMessageActivity.class).setup().get();
		assertEquals("确定要离开游戏吗？", text(prompt, R.id.textView1));
		assertEquals("确定", text(prompt, R.id.button1));
		// Confirm prints nothing itself; the game's next poll then ends the engine and exits, as
		// checked below.
		assertEquals("", click(prompt, R.id.button1));
		assertTrue(prompt.isFinishing());

		final boolean[] exited = new boolean[1];
		// Nested capture: lines() collects what the poll prints while exits() traps the
		// System.exit that follows; exactly nativeDone() is printed.
		String ended = Engine.lines(() -> exited[0] = Engine.exits(Engine::loop));
		assertTrue(exited[0]);
		assertEquals("nativeDone()\n", ended);
	}

	@Test
	public void exitPromptCancelAndBackResumeTheGame() {
		Engine.startGame();
		Activity prompt = Robolectric.buildActivity(ExitMessageActivity.class).setup().get();
		assertEquals("nativeResume()\n", click(prompt, R.id.button2));
		final Activity second = Robolectric.buildActivity(ExitMessageActivity.class).setup().get();
		assertEquals("nativeResume()\n", Engine.lines(() -> second.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertTrue(prompt.isFinishing() && second.isFinishing());
		// Cancel and Back leave the shared exit flag at Run, so the game keeps going.
		assertEquals("Run", ExitMessageActivity.Wanna_Exit);
	}

	/**
	 * The zh-rTW resource qualifier selects the traditional-character strings for both prompts.
	 */
	@Test
	@Config(qualifiers = "zh-rTW")
	public void taiwanLocaleGetsTraditionalTexts() {
		Engine.startGame();
		Activity prompt = Robolectric.buildActivity(ExitMessageActivity.class).setup().get();
		assertEquals("確定要離開遊戲嗎？", text(prompt, R.id.textView1));
		Activity notice = Robolectric.buildActivity(BackinMessageActivity.class).setup().get();
		assertEquals("歡迎回來", text(notice, R.id.textView2));
	}

	@Test
	public void homeKeyOpensWelcomeBackOnceAndItResumes() {
		Wc2Activity game = Engine.startGame().get();
		// The same broadcast the system sends for the home key, with the extra reason homekey.
		Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
		game.sendBroadcast(home);
		Engine.loop();
		assertEquals(BackinMessageActivity.class.getName(), started(game));
		// A second home press starts no second notice.
		game.sendBroadcast(home);
		Engine.loop();
		assertNull(started(game));

		Activity notice = Robolectric.buildActivity(BackinMessageActivity.class).setup().get();
		assertEquals("欢迎回来", text(notice, R.id.textView2));
		// Both the button and Back resume the engine and leave Back_Msg_State at Hide.
		assertEquals("nativeResume()\n", click(notice, R.id.button4));
		assertEquals("Hide", Wc2Activity.Back_Msg_State);
		final Activity second = Robolectric.buildActivity(BackinMessageActivity.class).setup().get();
		assertEquals("nativeResume()\n", Engine.lines(() -> second.onKeyDown(KeyEvent.KEYCODE_BACK, BACK)));
		assertTrue(notice.isFinishing() && second.isFinishing());
		assertEquals("Hide", Wc2Activity.Back_Msg_State);
	}

	@Test
	public void screenOffPausesAndScreenOnAlsoOpensWelcomeBack() {
		final Wc2Activity game = Engine.startGame().get();
		// Screen off pauses the engine and opens nothing.
		assertEquals("nativePause()\n", Engine.lines(() -> {
			game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
			ShadowLooper.idleMainLooper();
		}));
		assertNull(started(game));
		// Screen on also prints nativePause() and opens the welcome-back notice; a second
		// screen-on opens nothing.
		assertEquals("nativePause()\n", Engine.lines(() -> {
			game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
			ShadowLooper.idleMainLooper();
		}));
		assertEquals(BackinMessageActivity.class.getName(), started(game));
		game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		ShadowLooper.idleMainLooper();
		assertNull(started(game));
	}

	@Test
	public void showAboutOpensTheAboutScreenOnce() {
		Wc2Activity game = Engine.startGame().get();
		// showAbout only sets state; the next poll opens the about screen and sets
		// Show_About_State back to Hide, so the poll after it opens nothing.
		Wc2Activity.showAbout();
		Engine.loop();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Hide", Wc2Activity.Show_About_State);
		Engine.loop();
		assertNull(started(game));

		Activity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		View content = about.findViewById(android.R.id.content);
		ArrayList<View> shown = new ArrayList<View>();
		// Exactly two views must carry the title and version strings.
		content.findViewsWithText(shown, about.getString(R.string.about_title), View.FIND_VIEWS_WITH_TEXT);
		content.findViewsWithText(shown, about.getString(R.string.about_version), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(2, shown.size());
	}

	@Test
	public void purchaseCancelPromptOpensOnceAndItsButtonsResume() {
		Wc2Activity game = Engine.startGame().get();
		// Set by hand; the next poll opens the cancel prompt once.
		Wc2Activity.Cancel_SMS_State = "Show";
		Engine.loop();
		assertEquals(SmsCancelActivity.class.getName(), started(game));
		Engine.loop();
		assertNull(started(game));

		Activity prompt = Robolectric.buildActivity(SmsCancelActivity.class).setup().get();
		assertEquals("继续购买", text(prompt, R.id.button_sms1));
		// Continuing the purchase makes no engine call, while the other button resumes the engine.
		assertEquals("", click(prompt, R.id.button_sms1));
		Activity second = Robolectric.buildActivity(SmsCancelActivity.class).setup().get();
		assertEquals("nativeResume()\n", click(second, R.id.button_sms2));
		assertTrue(prompt.isFinishing() && second.isFinishing());
	}

	@Test
	public void showWebsiteStartsAViewIntent() {
		Wc2Activity game = Engine.startGame().get();
		// The view intent starts at once, without waiting for a poll.
		Wc2Activity.showWebsite("http://localhost/game");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/game"), intent.getData());
	}
}
