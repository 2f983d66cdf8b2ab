// Stand-in for the Cocos2d-x engine's activity, which can't be had here and is not rebuilt: its
// content is a plain game surface, and the GL thread is the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameSurface = new View(this);
        gameSurface.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        setContentView(gameSurface);
    }

    /** Posts the task to the main thread, where the stand-in runs what the engine's GL thread would. */
    public void runOnGLThread(Runnable task) {
        // The engine instead queues the task on its GLSurfaceView's render thread.
        getWindow().getDecorView().post(task);
    }
}
