package telvaza.digi.digitalclocklivewallpaper;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network's side, which is not rebuilt here: the interstitials, the native
 * banner and the ad counter the screens call. It shows no ad and does nothing.
 */
public class Ad_Function {
    public void Pre_Interstial_Show(Context context) {
    }

    public void Native(Context context, RelativeLayout banner, int type, int a, int b, int c) {
    }

    public void Increase_Ads(Context context) {
    }

    public void Pre_Interstial_Show_End(Context context) {
    }
}
