// Stand-in for the Cocos2d-x engine's Java-to-script bridge: there is no script engine here, so
// each script handed in is logged under the tag "Cocos2dxJavascriptJavaBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * The engine's evalString is native, runs the script and returns an int.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
