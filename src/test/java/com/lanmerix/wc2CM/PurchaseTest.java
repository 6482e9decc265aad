/*
 * Checks the purchase path from Wc2Activity.InAppPurchase through GameInterface: an item index
 * maps to a pay point string, billing runs with a poll after each call, and the engine prints
 * PurchaseSuccess only when billing reports success. GameInterface.paid picks success or failure
 * and lastPayPoint records the pay point billed. Index 101 is not an item; it opens the same exit
 * dialog as the Back key.
 */
package com.lanmerix.wc2CM;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Test
	public void purchaseBillsTheItemAndGrantsItOnlyWhenPaid() {
		Engine.startGame();
		String unpaid = Engine.lines(() -> {
			Wc2Activity.InAppPurchase(2);
			Engine.loop();
		});
		// Item 2 bills pay point 004; with paid false the engine gets no PurchaseSuccess line.
		assertEquals("004", GameInterface.lastPayPoint);
		assertFalse(unpaid, unpaid.contains("PurchaseSuccess"));

		GameInterface.paid = true;
		String paid = Engine.lines(() -> {
			Wc2Activity.InAppPurchase(3);
			Engine.loop();
		});
		assertEquals("005", GameInterface.lastPayPoint);
		assertTrue(paid, paid.contains("PurchaseSuccess(3)"));
	}

	@Test
	public void eachItemHasItsOwnPayPoint() {
		Engine.startGame();
		// Items 0 to 5 map to 002, 003, 004, 005, 000, 001, so item n bills (n + 2) mod 6,
		// zero-padded to three digits.
		String[] payPoints = new String[6];
		for (int item = 0; item < 6; item++) {
			Wc2Activity.InAppPurchase(item);
			Engine.loop();
			payPoints[item] = GameInterface.lastPayPoint;
		}
		assertArrayEquals(new String[] {"002", "003", "004", "005", "000", "001"}, payPoints);
	}

	@Test
	public void backKeyAndInAppPurchase101OpenTheExitConfirm() {
		Wc2Activity game = Engine.startGame().get();
		// Back opens the exit dialog; cancelling closes it, prints nothing and leaves the game
		// running.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		final AlertDialog cancelled = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		String kept = Engine.lines(() -> {
			cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Idling the main looper runs any work the click posted before the checks.
			shadowOf(getMainLooper()).idle();
		});
		assertFalse(cancelled.isShowing());
		assertFalse(game.isFinishing());
		assertEquals("", kept);

		// 101 opens a new exit dialog; confirming it prints nativeDone() and then asks to exit the
		// process.
		Wc2Activity.InAppPurchase(101);
		Engine.loop();
		final AlertDialog confirmed = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(cancelled, confirmed);
		final boolean[] exited = new boolean[1];
		String ended = Engine.lines(() -> exited[0] = Engine.exits(() -> {
			confirmed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}));
		assertTrue(exited[0]);
		assertEquals("nativeDone()\n", ended);
	}
}
