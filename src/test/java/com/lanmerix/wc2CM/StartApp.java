/*
 * Starts the app the way a launcher would and prints each screen as one line: the launch intent's
 * activity is built and shown, the looper is advanced through the splash's two 1.5 s stages, and
 * the activity it asked for is built and shown with the latest toast. describe walks the content
 * view depth first, printing text views' text, image views' drawable resource names and the class
 * name of any other leaf. It asserts nothing; its output is the printed lines.
 */
package com.lanmerix.wc2CM;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: starts the app in its host, Robolectric, as a launcher would, and prints each screen
 * it shows. Run by the README's start command; the engine stand-in prints what reaches the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-xhdpi")
public class StartApp {
	/**
	 * Builds whatever activity class the intent names and passes it the intent.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void describe(View view, StringBuilder line) {
		// TextView is checked before ViewGroup, and buttons are TextViews, so they print their
		// labels.
		if (view instanceof TextView) {
			line.append(" [").append(((TextView) view).getText()).append(']');
		} else if (view instanceof ImageView) {
			// Needs a drawable created from a resource id; its entry name is printed, such as logo
			// for R.drawable.logo.
			int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			line.append(" image ").append(view.getResources().getResourceEntryName(image));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), line);
			}
		} else {
			line.append(' ').append(view.getClass().getSimpleName());
		}
	}

	private static void show(Activity activity) {
		StringBuilder line = new StringBuilder("screen " + activity.getLocalClassName() + ":");
		describe(activity.findViewById(android.R.id.content), line);
		System.out.println(line);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		show(splash);
		ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		show(splash);
		// The splash ends by calling System.exit; exits() traps it so the run can go on and start
		// the game screen itself.
		if (Engine.exits(() -> ShadowLooper.idleMainLooper(1500, MILLISECONDS))) {
			System.out.println("splash exited its process; the host starts the activity it asked for");
		}
		Activity game = start(shadowOf(splash).getNextStartedActivity());
		show(game);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// One more second lets the game's 300 ms polling run a few times before the run ends.
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
	}
}
