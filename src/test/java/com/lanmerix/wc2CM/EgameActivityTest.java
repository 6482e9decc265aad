/*
 * Checks the splash screen: after setup it shows a logo chosen by screen size, after 1.5 s of
 * main-looper time it swaps to the game logo without starting anything, and after a further 1.5 s
 * it calls System.exit, trapped by Engine.exits, with the game screen as the next started
 * activity.
 */
package com.lanmerix.wc2CM;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EgameActivityTest {
	/**
	 * Reads, through the Robolectric shadow, the resource id the image view's drawable was created
	 * from.
	 */
	private static int shownLogo(EgameActivity activity) {
		ImageView image = (ImageView) activity.findViewById(R.id.imageView1);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-xhdpi")
	public void splashSwapsLogoThenStartsGameAndExits() {
		EgameActivity activity = Robolectric.buildActivity(EgameActivity.class).setup().get();
		assertEquals(R.drawable.egame_logo_hd, shownLogo(activity));

		// Main-looper time is advanced by hand, so the swap must be due by 1.5 s.
		ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		assertEquals(R.drawable.logo, shownLogo(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());

		assertTrue(Engine.exits(() -> ShadowLooper.idleMainLooper(1500, MILLISECONDS)));
		assertEquals(Wc2Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A 480x800 mdpi screen gets the plain logo where the 640x360 xhdpi screen above gets the HD
	 * one.
	 */
	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void shorterSideOf480GetsTheNormalLayout() {
		EgameActivity activity = Robolectric.buildActivity(EgameActivity.class).setup().get();
		assertEquals(R.drawable.egame_logo, shownLogo(activity));
	}
}
