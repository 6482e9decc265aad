/*
 * Shows a "welcome back" screen whose text is in Traditional or Simplified Chinese, depending on
 * Wc2Activity.Lang_able. While the screen is up, Wc2Activity.Back_Msg_State reads "Show". The OK
 * button and the back key both close the screen, call Wc2Activity.nativeResume, resume background
 * music and set the state back to "Hide".
 */
package com.lanmerix.wc2CM;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class BackinMessageActivity extends Activity {
	/**
	 * These are static, so their values outlast each instance, but onCreate rewrites both before
	 * they are read.
	 */
	private static String Message,Positive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backinmessage);
		
		// Any Lang_able value other than "TW" gets the Simplified Chinese strings.
		if(Wc2Activity.Lang_able.equals("TW"))
		{
			Message="歡迎回來";
			Positive="確定";
		}
		else
		{
			Message="欢迎回来";
			Positive="确定";
		}
		
		TextView text_msg =(TextView)findViewById(R.id.textView2);		
		text_msg.setText(Message);
		
		// Both dismissal paths below reset this to "Hide", so it reads "Show" only while this
		// screen is open.
		Wc2Activity.Back_Msg_State="Show";
		
		Button m_button_ok = (Button) findViewById(R.id.button4);
		
		m_button_ok.setText(Positive);
		m_button_ok.setWidth(150);
		
		m_button_ok.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	finish();
        	Wc2Activity.nativeResume();
        	Wc2Activity.Back_Msg_State="Hide";
        	Wc2Activity.resumeBackgroundMusic();
    }
    });
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
            // The back key closes the screen the same way the button does, and other keys keep the
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	Wc2Activity.Back_Msg_State="Hide";
            	finish();
            	Wc2Activity.nativeResume();
            	Wc2Activity.resumeBackgroundMusic();
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
          super.onConfigurationChanged(newConfig);
          // Neither branch does anything.
          if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏显示
          } 
          if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏显示
          }
    }
}
