/*
 * Splash screen that picks a layout by screen size, swaps the image to the logo after 1.5 seconds,
 * and after 3 seconds starts Wc2Activity and calls System.exit(0). Both steps are posted to one
 * Handler on the main thread, so they run in that order.
 */
package com.lanmerix.wc2CM;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

public class EgameActivity extends Activity {

	private Handler handler = new Handler();

	private void Call_Game() {
		Intent intent4 = new Intent(this, Wc2Activity.class);
		startActivity(intent4);
	}

	private Runnable pic_easy = new Runnable() {
		public void run() {
			ImageView img = (ImageView) findViewById(R.id.imageView1);
			img.setImageResource(R.drawable.logo);
		}
	};
	private Runnable finish_this = new Runnable() {
		public void run() {
			Call_Game();
			System.exit(0);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		String screen_w = Integer.toString(dm.widthPixels);
		String screen_h = Integer.toString(dm.heightPixels);
		Log.v("LANMERIX", screen_w + "X" + screen_h);
		int Size;
		if (dm.widthPixels > dm.heightPixels)
			Size = dm.heightPixels;
		else
			Size = dm.widthPixels;
		// Uses the shorter side, so orientation doesn't matter: 1280x720 gives 720 and the HD
		// layout, while 800x480 gives 480 and the standard one.
		if (Size > 480)
			setContentView(R.layout.activity_egame_hd);
		else
			setContentView(R.layout.activity_egame);
		handler.postDelayed(pic_easy, 1500);
		handler.postDelayed(finish_this, 3000);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is swallowed so the splash cannot be dismissed before the timed steps run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
