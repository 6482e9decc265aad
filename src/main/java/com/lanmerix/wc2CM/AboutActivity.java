package com.lanmerix.wc2CM;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen with the about texts. Back leaves it and the game resumes in its own onResume.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
