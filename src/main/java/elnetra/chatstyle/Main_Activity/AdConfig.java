package elnetra.chatstyle.Main_Activity;

/**
 * Ad values from the first entry of the more-apps answer
 * (Driving_Main_Application.MoreAppsResponseHandler), read by the screens that show AdMob ads.
 */
public final class AdConfig {
    public static String admobInter;
    public static String admobBanner;
    public static String admobNative;
    public static String admobAppId;
    public static boolean adEnabled;
}
