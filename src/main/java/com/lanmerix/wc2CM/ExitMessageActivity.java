/*
 * Confirm-exit dialog in traditional or simplified Chinese, chosen by Wc2Activity.Lang_able. While
 * it is shown, Wc2Activity.Exit_Msg_State is "Show", and every way of closing it sets "Hide".
 * Confirm only records "Exit" in the public static Wanna_Exit, while cancel and the Back key both
 * call nativeResume and resumeBackgroundMusic.
 */
package com.lanmerix.wc2CM;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ExitMessageActivity extends Activity {
	private static String Message, Negative, Positive;
	/**
	 * Both flags start as "Run", and only Wanna_Exit is changed in this class; being static, the
	 * value outlives the dialog instance.
	 */
	public static String Wanna_Exit="Run";
	public static String Wanna_Finish="Run";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exitmessage);
		
		if(Wc2Activity.Lang_able.equals("TW"))
		{
			Message="確定要離開遊戲嗎？";
			Negative="取消";
			Positive="確定";
		}
		else
		{
			Message="确定要离开游戏吗？";
			Negative="取消";
			Positive="确定";
		}
		
		TextView text_msg =(TextView)findViewById(R.id.textView1);
		text_msg.setText(Message);
		
		Button m_button_exit_yes = (Button) findViewById(R.id.button1);
		Button m_button_exit_no = (Button) findViewById(R.id.button2);
		
		m_button_exit_yes.setText(Positive);
		m_button_exit_no.setText(Negative);

		Wc2Activity.Exit_Msg_State="Show";
		
		m_button_exit_yes.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Unlike the cancel path, no resume call is made here.
        	finish();
        	Wanna_Exit="Exit";
        	Wc2Activity.Exit_Msg_State="Hide";
    }
    });
	
		m_button_exit_no.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	finish();
        	Wc2Activity.nativeResume();
        	Wc2Activity.resumeBackgroundMusic();
        	Wc2Activity.Exit_Msg_State="Hide";
    }
    });

	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
            // Back behaves like cancel, resuming native code and music, and is consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	Wc2Activity.Exit_Msg_State="Hide";
            	finish();
            	Wc2Activity.nativeResume();
            	Wc2Activity.resumeBackgroundMusic();
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
