/*
 * Drives a native OpenGL game and feeds it touch input. onTouch runs on the UI thread and turns
 * each MotionEvent into queued records with code 0 for down, 1 for up and 2 for move. onDrawFrame
 * runs on the GL thread, replays those records to nativeTouch with x rescaled, empties the queue
 * and then calls nativeRender. The viewport set in onSurfaceChanged is display_w wide and centred
 * inside screen_w, and the x rescale undoes that offset.
 */
package com.lanmerix.wc2CM;

import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DemoRenderer implements GLSurfaceView.Renderer {
	
	final int hd_version = 0, set_optimize;
	/**
	 * Shared by the UI thread and the GL thread. Vector's own add locks the same monitor as the
	 * synchronized block in onDrawFrame, so new touches wait until a replay finishes.
	 */
	final Vector<_list_touch> vector = new Vector<_list_touch>();
	int m_screen_width, m_screen_height;

	public DemoRenderer(int w, int h,int OPTIMIZE) {
		set_optimize = OPTIMIZE;
		m_screen_width = w;
		m_screen_height = h;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The width comes from Wc2Activity.screen_w, the height from the constructor, and
		// hdVersion is always 0.
		nativeInit(Wc2Activity.screen_w, m_screen_height, this.hd_version, set_optimize);
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		// Example: with screen_w 1280 and display_w 960, move_x is 160, so the viewport spans x
		// 160 to 1120 at full surface height.
		int move_x = (Wc2Activity.screen_w-Wc2Activity.display_w)/2;
		gl.glViewport(move_x, 0, Wc2Activity.display_w, h);
	}

	public void onDrawFrame(GL10 gl) {
		// Map queued touch x coordinates from the centered viewport back to screen space
		synchronized (vector) {
		for(int i = 0; i < vector.size(); i++){
			_list_touch list_touch = vector.get(i);
			int move_x = (Wc2Activity.screen_w-Wc2Activity.display_w)/2;
			// Using the same numbers, touches at x 160, 640 and 1120 map to 0, 640 and 1280. A
			// touch left of the viewport gives a negative value.
			float re_x = ((list_touch.point_x-move_x)*Wc2Activity.screen_w)/Wc2Activity.display_w;
			nativeTouch(list_touch.event_action, re_x, list_touch.point_y);
		}
		// Clearing after the replay, under the same lock as the adds, sends each queued touch to
		// native code once.
		vector.clear();
		}
		
		nativeRender();
	}

	public void onTouch(MotionEvent event)
	{
		int max_touch_num = 3;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		int count = event.getPointerCount();
		// The upper bits of the action hold the index of the pointer that changed. Only the
		// POINTER_DOWN and POINTER_UP cases read it.
		int idPointerDown = event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:/* Note: if pointer 0 has been down, ACTION_POINTER_DOWN will not be triggered */
			_list_touch list_touch_d;
			list_touch_d = new _list_touch();
			list_touch_d.event_action = 0;
			list_touch_d.point_x = event.getX(0);
			list_touch_d.point_y = event.getY(0);
			vector.add(list_touch_d);
			break;
		case MotionEvent.ACTION_UP:

			_list_touch list_touch_u,list_touch_Correct;
			
			list_touch_u = new _list_touch();
			list_touch_u.point_x = event.getX(0);
			list_touch_u.point_y = event.getY(0);
			list_touch_u.event_action = 1;
			vector.add(list_touch_u);
			int num = vector.size();
			// Because max_touch_num is 3, this branch runs once the queue holds two or more
			// records. The up record is swapped for an equal one at the end of the queue, and the
			// size is logged.
			if(num>=max_touch_num-1)
			{	
				vector.remove(list_touch_u);
				Log.v("Touch_ed Num>="+(max_touch_num),"Num="+num);
				list_touch_Correct = new _list_touch();
				list_touch_Correct.point_x = event.getX(0);
				list_touch_Correct.point_y = event.getY(0);
				list_touch_Correct.event_action = 1;
				vector.add(list_touch_Correct);				
			}
			
			break;
		case MotionEvent.ACTION_POINTER_UP:
			_list_touch list_touch_pu;
			list_touch_pu = new _list_touch();
			list_touch_pu.point_x = event.getX(idPointerDown);
			list_touch_pu.point_y = event.getY(idPointerDown);
			list_touch_pu.event_action = 1;
			vector.add(list_touch_pu);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			_list_touch list_touch_pd;
			list_touch_pd = new _list_touch();
			list_touch_pd.point_x = event.getX(idPointerDown);
			list_touch_pd.point_y = event.getY(idPointerDown);
			list_touch_pd.event_action = 0;
			vector.add(list_touch_pd);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move queues one record per active pointer, each with code 2.
			for(int i = 0; i < count; i++){
				_list_touch list_touch;
				list_touch = new _list_touch();
				list_touch.point_x = event.getX(i);
				list_touch.point_y = event.getY(i);
				list_touch.event_action = 2;
				vector.add(list_touch);
			}
			break;
		}
	}

	private static native void nativeInit(int screenWidth, int screenHeight, int hdVersion, int optimize);
    private static native void nativeResize(int w, int h);
    private static native void nativeRender();
    private static native void nativeTouch(int action,float x,float y);
}
