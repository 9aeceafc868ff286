package elnetra.chatstyle.Main_Activity;

/**
 * Ad values from the first entry of the more-apps answer
 * (Driving_Main_Application.MoreAppsResponseHandler), read by the screens that show AdMob ads.
 */
public final class AdConfig {
    public static String adProvider;
    public static String adUnitId;
    public static String appLink;
    public static String shareText;
    public static boolean adEnabled;
}
