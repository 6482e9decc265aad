/*
 * Hosts a native game library inside an Android activity. It loads "lanmerix", sends the APK path,
 * data path and language folder to native code, shows a GL surface view, and forwards pause,
 * resume and shutdown to the native side. Static entry points such as InAppPurchase and showAbout
 * only set static flag fields. A Runnable on the main-thread Handler checks those flags every 300
 * ms and does the UI work: billing, the screen-mode toggle, the exit dialog, and launching the
 * about, SMS-cancel or back-in activities. Billing goes through the GameInterface SDK, and a
 * successful charge is reported to native PurchaseSuccess with the index that InAppPurchase
 * stored. The screen mode is kept in activity preferences under "Screen" and read only in
 * onCreate, so a change takes effect after a restart.
 */
package com.lanmerix.wc2CM;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Wc2Activity extends Activity
{
	//************** 宏定义 ************
   final private static String LEASE_PAYCODE_100medal  =  "PAYCODE_100MEDAL_PLACEHOLDER";   //2元购买100勋章
   final private static String LEASE_PAYCODE_300medal  =  "PAYCODE_300MEDAL_PLACEHOLDER";	 //6元购买500勋章
   final private static String LEASE_PAYCODE_600medal  =  "PAYCODE_600MEDAL_PLACEHOLDER";	 //15元购买1500勋章
   final private static String LEASE_PAYCODE_3000medal =  "PAYCODE_3000MEDAL_PLACEHOLDER";	 //20元购买3000勋章
   /**
    * Purchase() matches these two codes first and bills them through its own doBilling branch,
    * with pay points "000" for WTO and "001" for NATO.
    */
   final private static String LEASE_PAYCODE_WTO       =  "PAYCODE_WTO_PLACEHOLDER";  //新增WTO附加关卡
   final private static String LEASE_PAYCODE_NATO      =  "PAYCODE_NATO_PLACEHOLDER";  //新增NATO附加关卡
	
	//***************** 变量 ****************
	private static final String TAG = "LANMERIX";
    /**
     * Both players are created in onCreate, and every static audio wrapper below dereferences
     * them, so those wrappers throw NullPointerException if called before onCreate.
     */
    private static ecMusic backgroundMusicPlayer;     //Music
    private static ecSound soundPlayer;               //Effect
    
    public String mPackageName;  
    private Button billButton;
	private Button billNextButton;
	private Button cleanButton;
	private Button queryButton;

	private EditText mPaycodeView;
	private ProgressDialog mProgressDialog;
	private static Context context;	
	
	private static String mFeename;
	private static String mPurchaseMsg;
	private static String mSuccessMsg;
	private static String mPaycode;
	
	/**
	 * Set to this activity in onCreate, so that static showWebsite can start an activity without
	 * an instance.
	 */
	static Context Main_context;
	
//************** CM *****************
	private Handler handler = new Handler();
	
//*************** Plat Text ****************	
	public static int display_w = 0;
	/**
	 * Both screen modes fill these with the raw display size; only display_w depends on the mode.
	 */
	public static int screen_w = 0;
	public static int screen_h = 0;
//*************** User Setting ******************	
	public static int screenstate_string = 2;             //"0"for full screen mode
	/**
	 * ChangeScreen sets this to "Yes"; no code in this class reads it.
	 */
	public static String isChanged = "No";
	/**
	 * These string flags hold "Hide", "Show" or "Press" and are polled by the runnable.
	 * Back_Msg_State becomes "Show" in backingame and is never set back to "Hide" within this
	 * class.
	 */
	public static String Back_Msg_State = "Hide";
	public static String Egame_State = "Hide";
	public static String Exit_Msg_State = "Hide";
	public static String Show_About_State = "Hide";
	public static String Cancel_SMS_State = "Hide";
   public static String Lang_able;
   public static String Listen_HOME_State = "Hide";
   
  
// ****************** Callback *********************
   private static int Purchase_Index = -1;
   /**
    * Command code for the polling runnable: 1 runs Purchase, 10 runs ChangeScreen, 101 runs the
    * exit flow; the runnable resets it to 0 after handling it.
    */
   private static int Purchase_Click = 0;
	static
	{
		// Runs once when the class is initialized, so the library is loaded before any native
		// method in this class can be called.
		System.loadLibrary("lanmerix");
	}	 
	
    @SuppressLint("SimpleDateFormat")
	private String printCurTime() {
    	// "hh" is the 12-hour clock field, so 14:05 formats as 02:05 with no AM/PM marker.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");        
    	Date curDate = new Date(System.currentTimeMillis());  //获取当前时间        
    	return format.format(curDate);
	} 
    
    /**
     * Reports success for whatever index was last stored, without going through billing.
     */
    static public void ResPurchase(){
    	PurchaseSuccess(Purchase_Index);
    	
    }

    private static native void PurchaseSuccess(int purchaseIndex);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
//********************* Set ScreenHeight to APP_SETTING ***********
		SharedPreferences getscreenstate = getPreferences(Context.MODE_PRIVATE);
		// A missing key yields 0, so the first launch runs in full-screen mode.
		screenstate_string = getscreenstate.getInt(
				"Screen", 0);

		if (screenstate_string == 0) {
				Toast toast1 = Toast.makeText(this,
						"当前屏幕为“全屏”,您可以到“选项”菜单更改", Toast.LENGTH_LONG);
				toast1.show();
		}
		else  {
				Toast toast1 = Toast.makeText(this,
						"当前屏幕为“保持比例”,您可以到“选项”菜单更改", Toast.LENGTH_LONG);
				toast1.show();
		}
		
		HomeKeyEventBroadCastReceiver mHomeKeyReceiver = new HomeKeyEventBroadCastReceiver();
		// The close-system-dialogs broadcast carries a "reason" extra, which the home-key receiver
		// below inspects.
		registerReceiver(mHomeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		
		IntentFilter iFilter=new IntentFilter();
		iFilter.addAction(Intent.ACTION_SCREEN_OFF);
		iFilter.addAction(Intent.ACTION_SCREEN_ON);
		this.registerReceiver(mScreenReceiver, iFilter);	

		String packageName = getApplication().getPackageName();
		// Must run before the native side needs assets, because it is what passes the APK path,
		// data path and language folder to nativeSetPaths.
		setPackageName(packageName);
		int width;
		int height;
        Display display = getWindowManager().getDefaultDisplay(); 
        // Both orientation branches compute the same values. In full-screen mode display_w is the
        // display width; otherwise it is 1.5 times the height truncated to int, so a height of 480
        // gives 720.
        int Orientation = (getWindowManager().getDefaultDisplay().getOrientation());
        if ((Orientation == Surface.ROTATION_0)||(Orientation == Surface.ROTATION_180))    
        {     
        	// Home Button is at your bottom         
        	width = display.getWidth();
        	height = display.getHeight();
        	if (screenstate_string == 0) {
        		display_w = width;
        		screen_w = display.getWidth();
        		screen_h = display.getHeight();
        	}
        	else {
        		screen_w = display.getWidth(); 
        		screen_h = display.getHeight();
            display_w = (int) (height*1.5);}
        }
        else 
        { 
        	// Home button is at your right-hand
        	width = display.getWidth();
        	height = display.getHeight();        
        	if (screenstate_string == 0) {
        		display_w = width;
        		screen_w = display.getWidth(); 
        		screen_h = display.getHeight();
        	}
        	else {
        		screen_w = display.getWidth(); 
        		screen_h = display.getHeight();
        	display_w = (int) (height*1.5);}
        }

        backgroundMusicPlayer=new ecMusic(this);
        soundPlayer=new ecSound(this);
        Main_context = this;

        ActivityManager am= (ActivityManager)Main_context.getSystemService(Context.ACTIVITY_SERVICE);
       ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(mi);
        long MAX_MEM = 150;
        // Converts bytes to MiB. For example, 200 MiB free is above 150 and gives setOPTIMIZE 0,
        // while 100 MiB free keeps it at 1.
        long availMem = mi.availMem / (1024 * 1024);  
        int setOPTIMIZE = 1;
        if (availMem > MAX_MEM) {
        	setOPTIMIZE = 0;
        }
        
		// The view receives the raw display width and height plus the memory flag, not display_w.
		mGLView = new DemoGLSurfaceView(this,width,height,setOPTIMIZE);
        
        Context wc2Context = getApplicationContext();
		 LayoutInflater factory = (LayoutInflater)
		 wc2Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 LinearLayout imageButtonLinearLayout = new LinearLayout(this);
		 imageButtonLinearLayout.setLayoutParams(new
		 ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		 imageButtonLinearLayout.setOrientation(LinearLayout.VERTICAL);

		//添加按钮布局
		RelativeLayout imageButtonRelativeLayout = (RelativeLayout) factory
				.inflate(R.layout.main, imageButtonLinearLayout, false);
		imageButtonLinearLayout.addView(imageButtonRelativeLayout);

        
       setContentView(mGLView);
       
       //************* CM **************
       GameInterface.initializeApp(this,  "4000000000");
       // Starts the polling loop; the runnable re-posts itself every 300 ms for as long as the
       // process lives.
       handler.post(runnable);
       
        boolean musicEnable = GameInterface.isMusicEnabled();
        if(musicEnable) {
        	Log.i( TAG , "Music enable");
        } else {
        	Log.i( TAG , "Music not enable");
        }

	}
	private Runnable runnable = new Runnable(){
	    @Override
	    public void run() {
	    	// Each check runs in this order on the main thread, so a purchase, screen toggle or
	    	// exit requested from static code is handled within about 300 ms.
	    	if( Purchase_Click == 1 ) {
	    		Purchase();
	    		Purchase_Click = 0;
	    	}
	    	if( Purchase_Click == 10 ) {
	    		ChangeScreen();
	    		Purchase_Click = 0;
	    	}
	    	if( Purchase_Click == 101 ) {
	    		CallExitActivity();
	    		Purchase_Click = 0;
	    	}
	    	// When the exit activity's flag reads "Exit", the native side is shut down first, then
	    	// the activity finishes and the process is killed.
	    	if( ExitMessageActivity.Wanna_Exit == "Exit" ) {
	    		
	    		nativeDone();
	    		finish();
	    		System.exit(0);
	    	}
	    	// These checks launch an activity and reset their flag to "Hide" inside the called
	    	// method, so each request opens one activity.
	    	if( Wc2Activity.Show_About_State == "Show" ) {
	    		CallAbout();
	    	}
	    	if( Wc2Activity.Cancel_SMS_State == "Show" ) {
	    		Cancel_SMS();
	    	}
	    	if( Listen_HOME_State == "Press" ) {
	    		press_home();
	    		Listen_HOME_State = "Hide";
	    	}
	        handler.postDelayed(this, 300);// 300毫秒后再次执行
	    }
	};
	
	  private void exitGame() {
			// Shows the SDK's exit confirmation. Confirming shuts down the native side and ends
			// the process; cancelling does nothing and the game continues.
			GameInterface.exit(this, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {    
					nativeDone();
		    		System.exit(0);
					finish();
				}

				@Override
				public void onCancelExit() {
				}
			});
		}
	/**
	 * Filled by setPackageName; the CN, TW and other-locale branches all choose the same folder.
	 */
	String LangDir = "";
		//***********************************    Background-in Settings **********************************
		  public void press_home() {
			  backingame();
		  }
		  
			private void backingame() {
				Log.w(TAG, Back_Msg_State);
				// The flag is set to "Show" right after the launch, so repeated home presses or
				// screen-on events open no second copy while it stays "Show".
				if (Back_Msg_State == "Hide") {
					Intent intent4 = new Intent(this,
							BackinMessageActivity.class);
					startActivity(intent4);
					Back_Msg_State = "Show";
				}
			}
			
			public void Purchase() {
				// Maps the pay code set by InAppPurchase to the SDK pay-point string: WTO "000",
				// NATO "001", 100 medal "002", 300 medal "003", 600 medal "004", and any other
				// code, including the 3000-medal one, "005".
				if (mPaycode == LEASE_PAYCODE_NATO || mPaycode == LEASE_PAYCODE_WTO) {
					String payPoint;
					if (mPaycode == LEASE_PAYCODE_WTO) {
						payPoint = "000";
					} else {
						payPoint = "001";
					}
					GameInterface.doBilling(this, true, false, payPoint, new GameInterface.BillingCallback() {    
						@Override
						public void onUserOperCancel(String billingIndex) {  
						}

						@Override
						public void onBillingSuccess(String billingIndex) {     
							// Only success is reported back. Cancel and failure leave the native
							// side without a callback, and Purchase_Index is read when the
							// callback fires.
							PurchaseSuccess( Purchase_Index );
						}

						@Override
						public void onBillingFail(String billingIndex) {  
						}    
					});
				} else {
					String payPoint;
					if (mPaycode == LEASE_PAYCODE_100medal) {
						payPoint = "002";
					} else if (mPaycode == LEASE_PAYCODE_300medal) {
						payPoint = "003";
					} else if (mPaycode == LEASE_PAYCODE_600medal) {
						payPoint = "004";
					} else {
						payPoint = "005";
					}
					GameInterface.doBilling(this, true, true, payPoint, new GameInterface.BillingCallback() {    
						@Override
						public void onUserOperCancel(String billingIndex) {  
						}

						@Override
						public void onBillingSuccess(String billingIndex) {     
							PurchaseSuccess( Purchase_Index );
						}

						@Override
						public void onBillingFail(String billingIndex) {  
						}    
					});
				}
			}
		//*************************** Exit Message *********************	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The back key is consumed here and always routed to the SDK exit dialog; other keys keep
    	// default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		CallExitActivity();
    		return true;
    	}
    	else {
    		return super.onKeyDown(keyCode, event);
    	}
    }
	
	public void CallExitActivity() {
    	exitGame();	
	}
   
    /**
     * Turning the screen on pauses the native side and the music and then shows the back-in
     * message; turning it off only pauses. Resuming is left to onResume.
     */
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver(){  
        @Override  
        public void onReceive (Context context, Intent intent) {  
            String action = intent.getAction();  
            if (Intent.ACTION_SCREEN_ON.equals(action)) {  
                Log.d(TAG,"screen is on...");  
                nativePause();
    			pauseBackgroundMusic();
    			backingame();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  
                Log.d(TAG,"screen is off...");  
                nativePause();
    			pauseBackgroundMusic();      
            }  
        }  
    };  
       
    /**
     * A home press is recognised by the "homekey" reason and only raises a flag, which the polling
     * runnable turns into press_home on the main thread. The recent-apps reason is matched but
     * ignored.
     */
    class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {   
        static final String SYSTEM_REASON = "reason";   
        static final String SYSTEM_HOME_KEY = "homekey";   
        static final String SYSTEM_RECENT_APPS = "recentapps";   
        @Override   
        public void onReceive(Context context, Intent intent) {   
            String action = intent.getAction();   
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {   
                String reason = intent.getStringExtra(SYSTEM_REASON);   
                if (reason != null) {   
                    if (reason.equals(SYSTEM_HOME_KEY)) {   
                        // 表示按了home键,程序到了后台  
                        Log.d(TAG, "Press Home Button");  
                        Wc2Activity.Listen_HOME_State = "Press";
                    } else if (reason.equals(SYSTEM_RECENT_APPS)) {   
                        // 长按home键  
                    }
                }   
            }   
        }   
    }  
    
    @Override   
	protected void onStart() {   
		super.onStart();   
	}   
	
	@Override   
	protected void onStop() {   
		super.onStop();   
	}  
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// The process is killed right after the framework's destroy handling, so no static state
		// carries over into a later launch.
		System.exit(0);
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
		{
			 int new_orientation = getResources().getConfiguration().orientation; 
		}
    }

	/**
	 * Stores the index, fills the fee texts and pay code for indices 0 to 5, and sets
	 * Purchase_Click so the runnable calls Purchase on the main thread. Index 10 asks for the
	 * screen toggle and 101 for the exit flow; any other index only stores itself. Dev_Version is
	 * fixed to "Normal", so the immediate-success branch is not taken. For example,
	 * InAppPurchase(2) selects the 600-medal code, and within about 300 ms Purchase bills pay
	 * point "004".
	 */
	static public void InAppPurchase(int idx) {
		Purchase_Index = idx;
		String Dev_Version = ("Normal" ); 
		if ( Dev_Version == "Alpha" ) 
		{ 
			PurchaseSuccess( Purchase_Index ); 
		} 
		else if ( Dev_Version == "Normal" ) 
		{ 
			switch( Purchase_Index ){ 
			case 0: 
				mFeename = "100勋章"; 
				mPurchaseMsg = "您确定要支付￥2.00购买100勋章吗？"; 
				mSuccessMsg = "您已成功购买了100勋章";   
				mPaycode = LEASE_PAYCODE_100medal; 
				Purchase_Click = 1; 
				break; 
			case 1: 
				mFeename = "500勋章"; 
				mPurchaseMsg = "您确定要支付￥6.00购买500勋章吗？"; 
				mSuccessMsg = "您已成功购买了500勋章"; 
				mPaycode = LEASE_PAYCODE_300medal; 
				Purchase_Click = 1; 
				break; 
			case 2: 
				mFeename = "1500勋章";
				mPurchaseMsg = "您确定要支付￥15.00购买1500勋章吗？"; 
				mSuccessMsg = "您已成功购买了1500勋章";
				mPaycode = LEASE_PAYCODE_600medal;
				Purchase_Click = 1; 
				break; 
			case 3:
				mFeename = "3000勋章"; 
				mPurchaseMsg = "您确定要支付￥20.00购买3000勋章吗？"; 
				mSuccessMsg = "您已成功购买了3000勋章";  
				mPaycode = LEASE_PAYCODE_3000medal;  
				Purchase_Click = 1; 
				break; 
			case 4: 
				mFeename = "华约"; 
				mPurchaseMsg = "您确定要支付￥5.00开启“华约组织”关卡吗？"; 
				mSuccessMsg = "您已成功开启“华约组织”关卡";   
				mPaycode = LEASE_PAYCODE_WTO; 
				Purchase_Click = 1; 
				break; 
			case 5: 
				mFeename = "北约"; 
				mPurchaseMsg = "您确定要支付￥5.00开启“北约组织”关卡吗？"; 
				mSuccessMsg = "您已成功开启“北约组织”关卡";   
				mPaycode = LEASE_PAYCODE_NATO; 
				Purchase_Click = 1; 
				break; 
			case 10:
				Purchase_Click = 10;
				break;
			case 101:
				Purchase_Click = 101;
				break;
			default:
			break; 
			} 
		}		
	}
	/**
	 * Re-reads the stored mode instead of trusting the static field, then writes the opposite
	 * value (0 becomes 1, anything else becomes 0). The running layout is left unchanged, and the
	 * toast asks for a restart.
	 */
	public void ChangeScreen() {

			SharedPreferences getscreenstate = getPreferences(Context.MODE_PRIVATE);
			screenstate_string = getscreenstate.getInt(
					"Screen", 0);
			
			SharedPreferences screenstate = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = screenstate.edit();
			 if (screenstate_string == 0) {
				 editor.putInt("Screen", 1);
				 	Toast toast1 = Toast.makeText(this,
				 			"更改屏幕设置为“保持比例”,重启应用生效", Toast.LENGTH_LONG);
					toast1.show();
				 editor.commit();
			 }
			 else {
				 editor.putInt("Screen", 0);
				 	Toast toast1 = Toast.makeText(this,
				 			"更改屏幕设置为“全屏”,重启应用生效", Toast.LENGTH_LONG);
					toast1.show();
				 editor.commit();
			 }
			 Wc2Activity.isChanged = "Yes";
	}
	
	/**
	 * Only raises the flag; the polling runnable starts AboutActivity and sets it back to "Hide".
	 */
	public static void showAbout() {
		Show_About_State = "Show";
	}
		
	private void CallAbout() {
		Intent intent3 = new Intent(this,
				AboutActivity.class);
		startActivity(intent3);
		
		Show_About_State = "Hide";
	}

	private void Cancel_SMS() {
		Intent cancelsms = new Intent(this,
				SmsCancelActivity.class);
		startActivity(cancelsms);
		
		Cancel_SMS_State = "Hide";
	}
	
	/**
	 * Opens the URL with the system VIEW action through Main_context, so onCreate must have run
	 * first.
	 */
	public static void showWebsite(String url) {
		Intent home = new Intent();
		home.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		home.setData(content_url);
		Main_context.startActivity(home);
	}
	
    public static void preloadBackgroundMusic(String path)
    {
    	backgroundMusicPlayer.preloadBackgroundMusic(path);
    }
    
    public static void playBackgroundMusic(boolean isLoop)
    {
    	backgroundMusicPlayer.playBackgroundMusic(isLoop);   	
    }
    
    /**
     * The argument is ignored; the music stops the same way whatever is passed.
     */
    public static void stopBackgroundMusic(boolean e)
    {
    	backgroundMusicPlayer.stopBackgroundMusic();
    }
 
    public static void pauseBackgroundMusic()
    {
    	backgroundMusicPlayer.pauseBackgroundMusic();
    }
    
    public static void resumeBackgroundMusic()
    {
    	backgroundMusicPlayer.resumeBackgroundMusic();
    }
	
    public static float getBackgroundMusicVolume()
    {
    	return backgroundMusicPlayer.getBackgroundVolume();
    }
    
    public static void setBackgroundMusicVolume(float volume)
    {
    	backgroundMusicPlayer.setBackgroundVolume(volume);
    }

    public static int playEffect(String filename) 
    {
    	return soundPlayer.playEffect(filename);
    }
    
    public static float getEffectsVolume() 
    {
    	return soundPlayer.getEffectsVolume();
    }

    public static void setEffectsVolume(float volume) 
    {
    	soundPlayer.setEffectsVolume(volume);
    }

    public static void preloadEffect(String path) 
    {
    	soundPlayer.preloadEffect(path);    
    }
    
    public static void unloadEffect(String path) 
    {
    	soundPlayer.unloadEffect(path);
    }

    public static void stopAllEffects() 
    {
    	soundPlayer.stopAllEffects();
    }    
    
    /**
     * Ends both players; afterwards the static audio wrappers act on ended players.
     */
    public static void end()
    {
    	backgroundMusicPlayer.end();
    	soundPlayer.end();
    }

	/**
	 * Music is paused before the framework's pause handling and the native side after it; onResume
	 * mirrors this order.
	 */
	protected void onPause() {	
		pauseBackgroundMusic();
		  
		super.onPause();
		nativePause();
	}
	 
	protected void onResume() {
		resumeBackgroundMusic();

		super.onResume();
		nativeResume();
	}
	
	/**
	 * Looks up this package's ApplicationInfo; if it cannot be found, the activity aborts with a
	 * RuntimeException instead of passing paths to native code. sourceDir is the APK and dataDir
	 * is the private data folder.
	 */
	protected void setPackageName(String packageName) {
		mPackageName = packageName;
		final PackageManager packageManager = getApplication().getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = packageManager.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		String FilePath = appInfo.dataDir;
		String apkFilePath = appInfo.sourceDir;
		Lang_able = this.getResources().getConfiguration().locale.getCountry();
		if (Lang_able.equals("CN")) {
			LangDir = "zh_CN.lproj";
		}
		else if (Lang_able.equals("TW")) {
			LangDir = "zh_CN.lproj";
		}
		else {
			LangDir = "zh_CN.lproj";
		}
		
		nativeSetPaths(apkFilePath,FilePath,LangDir);
	}
	
	/**
	 * These native calls are made from Java here: nativeSetPaths once during onCreate, nativePause
	 * and nativeResume on lifecycle and screen events, and nativeDone just before the process
	 * exits.
	 */
	private static native void nativeSetPaths(String apkPath,String FilePath,String LangDir);
	public static native void nativeResume();
	private static native void nativePause();
	static native void nativeDone();	
	private DemoGLSurfaceView mGLView;

}
