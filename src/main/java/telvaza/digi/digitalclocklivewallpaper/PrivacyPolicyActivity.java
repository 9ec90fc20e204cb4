/*
 * Builds its screen in code instead of a layout: the policy string in a padded TextView, wrapped
 * in a ScrollView.
 */
package telvaza.digi.digitalclocklivewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows the app's privacy policy text. */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setPadding(32, 32, 32, 32);
        policy.setText(R.string.privacy_policy);
        // The ScrollView lets policy text longer than the screen scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        setContentView(scroll);
    }
}
