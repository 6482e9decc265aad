/*
 * Asks the user to confirm giving up a purchase, with buttons to continue or give up. Both buttons
 * close the screen and resume background music, but only giving up also calls
 * Wc2Activity.nativeResume.
 */
package com.lanmerix.wc2CM;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SmsCancelActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smscancel);
		String Message="确定不购买吗？";
		TextView text_msg =(TextView)findViewById(R.id.textView_sms1);
		text_msg.setText(Message);
		
		Button m_button_continue = (Button) findViewById(R.id.button_sms1);
		Button m_button_give_up = (Button) findViewById(R.id.button_sms2);
		
		m_button_continue.setText("继续购买");
		m_button_give_up.setText("放弃购买");
		m_button_continue.setWidth(140);
		m_button_give_up.setWidth(140);
		m_button_continue.setHeight(10);
		m_button_give_up.setHeight(10);

		m_button_continue.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Continuing leaves native code paused, unlike the give-up path below.
        	finish();
        	Wc2Activity.resumeBackgroundMusic();
    }
    });
	
		m_button_give_up.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	finish();
        	Wc2Activity.nativeResume();
        	Wc2Activity.resumeBackgroundMusic();
    }
    });


	}

}
