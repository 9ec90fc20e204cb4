/*
 * Holds the app's ad unit identifiers, developer and publisher names, a config server address and
 * spare string slots as public static fields that other classes read by name. None of the fields
 * is final, so any code can reassign them at run time, and readers see whatever value was last
 * stored.
 */
package telvaza.digi.digitalclocklivewallpaper;

public class Ad_Id {
    public static String Developer_name = "Sample Studio";
    public static String Publisher_Name = "Sample Studio";
    public static String Server="https://config.example/jsondata/main/A_MD_105";

    public static  String Application_Id = "ca-app-pub-3940256099942544~3347511713";
    public static  String App_Open_ID = "/6499/example/app-open";
    public static  String Rewarded_Ad_ID = "/6499/example/rewarded";
    public static  String Rewarded_Inter_Ad_ID = "/21775744923/example/rewarded_interstitial";

    public static  String Banner_Ad_ID1 = "YOUR_BANNER_AD_UNIT_ID";
    public static  String Banner_Ad_ID2 = "YOUR_BANNER_AD_UNIT_ID";

    public static  String InterstitialAd_ID1= "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static  String InterstitialAd_ID2= "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static  String NativeAd_ID1 = "YOUR_NATIVE_AD_UNIT_ID";
    public static  String NativeAd_ID2 = "YOUR_NATIVE_AD_UNIT_ID";

    public static  String Extra1 = "Want_To_Put_1";
    public static  String Extra2 = "Want_To_Put_2";

    public static String TS="YOUR_TS_ID";



}
