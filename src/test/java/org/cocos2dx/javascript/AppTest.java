/*
 * Base for the Robolectric tests. Before each test it resets the ad singletons and the SDK flag,
 * and it holds the steps every test shares. start() builds AppActivity and returns the consent
 * dialog. startAgreed() also agrees and idles until the ad SDK has answered. The helpers run the
 * main looper, read logged messages by tag and reach private fields by reflection.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.xxhd.wddhk.vivo.R;

import org.cocos2dx.javascript.ad.AdConfig;
import org.cocos2dx.javascript.ad.BannerAd;
import org.cocos2dx.javascript.ad.NativeAd;
import org.cocos2dx.javascript.ad.ViedoAd;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as its launcher does; static state lives on between tests, so it is reset here. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by start(); it stays null in a test that never calls it.
     */
    protected AppActivity activity;

    @Before
    public void resetStatics() throws Exception {
        // Nulling each singleton's static "instance" means no test sees one that was made for an
        // earlier test's activity.
        for (Class<?> singleton : new Class<?>[]{BannerAd.class, NativeAd.class, ViedoAd.class}) {
            setStatic(singleton, "instance", null);
        }
        // A successful SDK init sets this true; tests that expect it false need it cleared.
        AdConfig.isSdkInit = false;
    }

    /** The app started: the consent dialog is showing. */
    protected Dialog start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    /** The app started and agreed to, the ad SDK started; the log is cleared. */
    protected void startAgreed() {
        start().findViewById(R.id.protocol_ok).performClick();
        // Idling first lets the SDK's init answer and the ad loads land before the log is cleared,
        // so a test's logs() holds only what that test caused.
        idle();
        ShadowLog.clear();
    }

    protected static void idle() {
        // Runs the tasks that are due now; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs whatever falls due, such as an ad's
        // display timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the game's scripts were asked to run, through Cocos2dxJavascriptJavaBridge.evalString. */
    protected static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    protected static List<String> logs(String tag) {
        // Gives the messages only, oldest first; a tag that was never logged gives an empty list.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, value);
    }
}
