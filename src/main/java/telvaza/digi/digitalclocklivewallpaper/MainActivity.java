package telvaza.digi.digitalclocklivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the settings screen and closes. Holds the ad helper that every screen
 * calls, created when the class loads so a screen opened directly finds it too.
 */
public class MainActivity extends Activity {
    public static Ad_Function adf = new Ad_Function();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Wallpaper_Settings.class));
        finish();
    }
}
