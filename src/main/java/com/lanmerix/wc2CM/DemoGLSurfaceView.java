/*
 * GL surface that hands its size and optimize flag to a DemoRenderer and forwards every touch
 * event to that renderer's queue.
 */
package com.lanmerix.wc2CM;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

class DemoGLSurfaceView extends GLSurfaceView {
	DemoRenderer mRenderer;
    public DemoGLSurfaceView(Context context, int w, int h,int OPTIMIZE) {
        super(context);
  
        mRenderer = new DemoRenderer(w, h,OPTIMIZE);
        setRenderer(mRenderer);
    }

	@Override
    public boolean onTouchEvent(MotionEvent event) {
		mRenderer.onTouch(event);
	
		return true;
    }
}
