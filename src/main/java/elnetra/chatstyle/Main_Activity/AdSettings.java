/*
 * Holds one settings entry from the ad service's answer as public fields that other screens read
 * directly, for example checkAdMain and checkAdTapMain choosing between "admob" and "fb" and
 * fbInter2 or fbInter3 naming Facebook interstitial placements. Each setter only assigns, so a
 * field whose setter is never called stays null. Driving_MainActivity and
 * Driving_Tap_Main_Activity call equals on checkAdMain and checkAdTapMain of the first entry, so
 * those two must be set before either screen's button is tapped.
 */
package elnetra.chatstyle.Main_Activity;

/**
 * One row of ad settings from the ad service's answer to the splash screen. The splash calls the
 * setters in the order of the answer's keys; each field holds the key named beside it.
 */
public final class AdSettings {

    /**
     * The one boxed Boolean field, so unset means null rather than false; AppStartTest expects
     * Boolean.FALSE here from the shipped data file.
     */
    public Boolean localAd;    // check_localad
    public String checkAd;    // check_ad
    /**
     * AppStartTest reads "admob-interstitial-1" here from the shipped data file.
     */
    public String admobInterId;    // admob_interid
    public String admobAppId;    // admob_appid
    /**
     * AppStartTest expects "admob" here to make the splash show its interstitial about five
     * seconds after loading, with the main screen opening when it closes.
     */
    public String checkAdSplash;    // check_ad_splash
    /**
     * Driving_MainActivity's Start button shows the AdMob interstitial for "admob" and the
     * fbInter2 ad for "fb"; any other value, such as "off", opens the hub at once.
     */
    public String checkAdMain;    // check_ad_chatstyle_main
    /**
     * Read the same way by the hub's three buttons, with fbInter3 as the Facebook placement.
     */
    public String checkAdTapMain;    // check_ad_chatstyle_tapmain
    public String checkAdMainAct;    // check_ad_chatstyle_mainact
    public String checkAdAdvExit;    // check_ad_chatstyle_adv_exit
    public String fbInter1;    // fb_inter1
    /**
     * Placement of the Facebook interstitial that Driving_MainActivity builds.
     */
    public String fbInter2;    // fb_inter2
    /**
     * Placement of the Facebook interstitial that Driving_Tap_Main_Activity builds.
     */
    public String fbInter3;    // fb_inter3
    public String fbInter4;    // fb_inter4
    public String fbInter5;    // fb_inter5
    public String nativeBanner1;    // native_banner1
    public String nativeBanner2;    // native_banner2
    public String nativeBanner3;    // native_banner3
    public String nativeBanner4;    // native_banner4
    public String nativeBanner5;    // native_banner5
    public String nativeBanner6;    // native_banner6
    public String fbNative1;    // fb_native1
    public String fbNative2;    // fb_native2

    /**
     * Setters for later keys can be called in any order, since none reads another field.
     */
    public final void setLocalAd(Boolean localAd) {
        this.localAd = localAd;
    }

    public final void setCheckAd(String checkAd) {
        this.checkAd = checkAd;
    }

    public final void setAdmobInterId(String admobInterId) {
        this.admobInterId = admobInterId;
    }

    public final void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public final void setCheckAdSplash(String checkAdSplash) {
        this.checkAdSplash = checkAdSplash;
    }

    public final void setCheckAdMain(String checkAdMain) {
        this.checkAdMain = checkAdMain;
    }

    public final void setCheckAdTapMain(String checkAdTapMain) {
        this.checkAdTapMain = checkAdTapMain;
    }

    public final void setCheckAdMainAct(String checkAdMainAct) {
        this.checkAdMainAct = checkAdMainAct;
    }

    public final void setCheckAdAdvExit(String checkAdAdvExit) {
        this.checkAdAdvExit = checkAdAdvExit;
    }

    public final void setFbInter1(String fbInter1) {
        this.fbInter1 = fbInter1;
    }

    public final void setFbInter2(String fbInter2) {
        this.fbInter2 = fbInter2;
    }

    public final void setFbInter3(String fbInter3) {
        this.fbInter3 = fbInter3;
    }

    public final void setFbInter4(String fbInter4) {
        this.fbInter4 = fbInter4;
    }

    public final void setFbInter5(String fbInter5) {
        this.fbInter5 = fbInter5;
    }

    public final void setNativeBanner1(String nativeBanner1) {
        this.nativeBanner1 = nativeBanner1;
    }

    public final void setNativeBanner2(String nativeBanner2) {
        this.nativeBanner2 = nativeBanner2;
    }

    public final void setNativeBanner3(String nativeBanner3) {
        this.nativeBanner3 = nativeBanner3;
    }

    public final void setNativeBanner4(String nativeBanner4) {
        this.nativeBanner4 = nativeBanner4;
    }

    public final void setNativeBanner5(String nativeBanner5) {
        this.nativeBanner5 = nativeBanner5;
    }

    public final void setNativeBanner6(String nativeBanner6) {
        this.nativeBanner6 = nativeBanner6;
    }

    public final void setFbNative1(String fbNative1) {
        this.fbNative1 = fbNative1;
    }

    public final void setFbNative2(String fbNative2) {
        this.fbNative2 = fbNative2;
    }
}
