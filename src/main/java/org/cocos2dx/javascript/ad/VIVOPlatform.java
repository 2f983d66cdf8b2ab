/*
 * Sets up the union SDK and the ad SDK through a singleton that is created lazily. initPlatform
 * starts the union SDK with the app id and log flag, marking privacy as passed. OnPrivacyAgreed
 * forwards consent to the union SDK. initADSdk builds an ad config whose custom controller answers
 * the SDK's questions about device data, using the privacyDenied flag and runtime permission
 * checks; it sets AdConfig.isSdkInit when setup succeeds. exitGame shows the SDK exit dialog and
 * ends the process on confirm. initADSdk reads AdConfig.mActicity, so that field must be set
 * before the call.
 */
package org.cocos2dx.javascript.ad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class VIVOPlatform {

    private VIVOPlatform() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's
     * class-initialisation rules make that thread-safe.
     */
    public static VIVOPlatform getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final VIVOPlatform instance = new VIVOPlatform();
    }

    private void doLogin() {

    }

    /**
     * Cancel only logs; confirm finishes the activity and then shuts down the process.
     */
    public void exitGame(final AppActivity activity) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.e("exitGame", "Cancel");
            }

            @Override
            public void onExitConfirm() {
                Log.e("exitGame", "Confirm");
                activity.finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

        });
    }

    private void getVerifiedInfo() {
    }

    public void jumpMoreGame() {
    }


    /**
     * 已获取隐私政策授权
     */
    public void OnPrivacyAgreed(Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);

    }


    /**
     * @param privacyDenied 非强制隐私授权，true时不使用定位和电话状态权限,false时按已授予的权限使用
     */
    public void initADSdk(boolean privacyDenied, boolean isDebug) {
        // The SDK calls the controller callbacks to decide which device data it may collect.
        VAdConfig vivoConfig = new VAdConfig.Builder()
                .setMediaId(AppConfig.AppMediaID)
                .setDebug(isDebug)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        // Returns the fixed identifier string only when privacyDenied is true, and
                        // null otherwise.
                        if (privacyDenied) {
                            return "869156044627131";
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public VLocation getLocation() {
                        // Always reports the same fixed coordinates, whatever the flag or the
                        // permissions.
                        return new VLocation(223.0, 225.0);
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // False when privacy is denied. Otherwise it is true only if
                        // READ_PHONE_STATE is granted, checked against AdConfig.mActicity each
                        // time the SDK asks.
                        if (privacyDenied) {
                            return false;
                        } else {
                            if (ContextCompat.checkSelfPermission(AdConfig.mActicity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        // Unlike the phone and location checks, privacyDenied yields true here.
                        // Otherwise the answer follows the WRITE_EXTERNAL_STORAGE grant.
                        if (privacyDenied) {
                            return true;
                        } else {
                            if (ContextCompat.checkSelfPermission(AdConfig.mActicity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                    }

                    @Override
                    public boolean isCanUseLocation() {
                        // When privacy is not denied, a grant for either fine or coarse location
                        // is enough.
                        if (privacyDenied) {
                            return false;
                        } else {
                            if (ContextCompat.checkSelfPermission(AdConfig.mActicity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AdConfig.mActicity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // Uses the application context. isSdkInit becomes true only in the success callback; a
        // failure is only logged, so the flag stays false.
        VivoAdManager.getInstance().init(AdConfig.mActicity.getApplication(), vivoConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("咖啡店 ", "suceess");
                AdConfig.isSdkInit = true;
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("咖啡店 ", "failed: " + vivoAdError.toString());

            }
        });
    }

    public void initPlatform(Context context) {
        Log.e("--------------------加载", "initPaltform");
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        // Privacy is marked as passed before initSdk is called.
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(context, AppConfig.AppID, AppConfig.ADLog, vivoConfigInfo);
        doLogin();
    }
}
