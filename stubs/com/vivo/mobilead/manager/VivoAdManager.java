// Stand-in for the vivo ad SDK (not served anywhere; the ad service is not rebuilt): init checks
// the media id and asks the custom controller what the SDK may use, as the SDK would.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Answers later on the main thread: failed for an empty media id, else suceess. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String mediaId = config.getMediaId();
            if (mediaId == null || mediaId.isEmpty()) {
                callback.failed(new VivoAdError(VivoAdError.NO_ID, "media id is empty"));
                return;
            }
            VCustomController c = config.getCustomController();
            Log.i("VivoAdManager", "init " + mediaId + " debug=" + config.isDebug()
                    + " wifiState=" + c.isCanUseWifiState() + " imei=" + c.getImei()
                    + " location=" + c.getLocation() + " phoneState=" + c.isCanUsePhoneState()
                    + " writeExternal=" + c.isCanUseWriteExternal() + " useLocation=" + c.isCanUseLocation()
                    + " personalRecommend=" + c.isCanPersonalRecommend());
            callback.suceess();
        });
    }
}
