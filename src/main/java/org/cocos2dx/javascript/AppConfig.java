/*
 * Holds the app-wide strings and the switch that are read at start: the agreement pages' asset
 * URLs, the union SDK's app id, and the ad SDK's media id and debug switch. They are mutable
 * statics that tests overwrite and restore.
 */
package org.cocos2dx.javascript;

/**
 * App-wide settings: the two agreement pages, the vivo ids and the SDK log switch.
 */
public class AppConfig {
    /**
     * AgreementActivity loads this for type 0 and USERPrivateURL for type 1.
     */
    public static String USERAgreementURL = "file:///android_asset/user_agreement.html" ;
    public static String USERPrivateURL = "file:///android_asset/privacy_policy.html" ;
    public static String AppMediaID = "YOUR_MEDIA_ID" ;
    public static String AppID = "YOUR_APP_ID" ;
    /**
     * Passed to initADSdk as the ad SDK's debug flag.
     */
    public static boolean ADLog = true ;
}
