/*
 * Stand-in for the carrier billing SDK, which is not rebuilt here: only the members the game calls.
 * Billing answers unpaid unless a test's own call has set paid; the last billed pay point is kept.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	public static boolean paid = false;
	public static String lastPayPoint;

	public interface BillingCallback {
		void onUserOperCancel(String billingIndex);
		void onBillingSuccess(String billingIndex);
		void onBillingFail(String billingIndex);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public static void initializeApp(Activity activity, String appId) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String payPoint, BillingCallback callback) {
		lastPayPoint = payPoint;
		if (paid) {
			callback.onBillingSuccess(payPoint);
		} else {
			callback.onBillingFail(payPoint);
		}
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("确定要离开游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}
}
