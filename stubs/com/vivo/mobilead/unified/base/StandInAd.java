// Stand-in for the vivo ad SDK (not served anywhere; the ad service is not rebuilt): what every
// stand-in ad shares. A load answers later on the main thread: onAdFailed for an empty position
// id, else onAdReady with a plain placeholder, a solid block with the word 广告 in place of a
// fetched ad. destroy() stops the ad's callbacks.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final Consumer<VivoAdError> onFailed;
    private boolean destroyed;

    protected StandInAd(Activity activity, AdParams params, Consumer<VivoAdError> onFailed) {
        this.activity = activity;
        this.params = params;
        this.onFailed = onFailed;
    }

    public void loadAd() {
        main.post(live(() -> {
            String positionId = params.getPositionId();
            if (positionId == null || positionId.isEmpty()) {
                onFailed.accept(new VivoAdError(VivoAdError.NO_ID, "position id is empty"));
            } else {
                onLoaded();
            }
        }));
    }

    public void destroy() {
        destroyed = true;
    }

    protected abstract void onLoaded();

    /** The callback, run only while the ad is not destroyed. */
    protected Runnable live(Runnable callback) {
        return () -> {
            if (!destroyed) {
                callback.run();
            }
        };
    }

    /** Fills view with the placeholder: onShow runs when it is shown, onClick on a tap. */
    protected void placeholder(FrameLayout view, int color, int heightDp, Runnable onShow, Runnable onClick) {
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(24);
        word.setGravity(Gravity.CENTER);
        word.setBackgroundColor(color);
        word.setMinHeight(Math.round(heightDp * activity.getResources().getDisplayMetrics().density));
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> live(onClick).run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                live(onShow).run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Runs the callback millis from now if the view is still on screen then. */
    protected void whileShownFor(View view, long millis, Runnable callback) {
        main.postDelayed(live(() -> {
            if (view.getParent() != null) {
                callback.run();
            }
        }), millis);
    }

    /** Puts a mark with the given word, such as 关闭, in the placeholder's top right corner. */
    protected void mark(FrameLayout view, String word, Runnable onTap) {
        TextView mark = new TextView(activity);
        mark.setText(word);
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(0xCC000000);
        mark.setPadding(24, 12, 24, 12);
        mark.setOnClickListener(v -> live(onTap).run());
        view.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
