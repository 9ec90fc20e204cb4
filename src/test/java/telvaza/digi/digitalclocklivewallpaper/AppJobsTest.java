/*
 * Robolectric tests that drive the app from its launcher through each screen, then read the
 * results back through the shareprefads getters. Started screens are not launched by Robolectric,
 * so each test takes the recorded intent with getNextStartedActivity and builds the next activity
 * from it. Dialogs and toasts are read through ShadowAlertDialog and ShadowToast. The main looper
 * is idled wherever a click or dialog posts work that must finish before an assertion.
 */
package telvaza.digi.digitalclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of ../shared/JOBS.md, each started from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Maps each switch's view id to the getter for its saved state.
     */
    private static final Map<Integer, ToIntFunction<Context>> SWITCHES = new LinkedHashMap<>();
    /**
     * The slider ids are kept in a LinkedHashMap because the slider test pairs each entry with the
     * max array by position, so the insertion order below must match that array.
     */
    private static final Map<Integer, ToIntFunction<Context>> SLIDERS = new LinkedHashMap<>();

    static {
        SWITCHES.put(R.id.Switch_Time_Formate, shareprefads::getformate_hr);
        SWITCHES.put(R.id.Switch_Battery, shareprefads::getbattery);
        SWITCHES.put(R.id.Switch_Day_Of_Week, shareprefads::getday_of_week);
        SWITCHES.put(R.id.Switch_Second_Show, shareprefads::getsecond_show);
        SWITCHES.put(R.id.Switch_Date_Show_Or_No, shareprefads::getdate_show_or_no);
        SWITCHES.put(R.id.Switch_Style_Stroke, shareprefads::getstyle_stroke);
        SWITCHES.put(R.id.Switch_Neon, shareprefads::getneon);
        SWITCHES.put(R.id.Switch_Clock_Shadow, shareprefads::getclock_shadow);
        SWITCHES.put(R.id.Switch_Back_Shadow_Color, shareprefads::getbackground_shadow_color);
        SLIDERS.put(R.id.Seek_Clock_Size, shareprefads::getclock_size);
        SLIDERS.put(R.id.Seek_Neon_Speed, shareprefads::getneon_speed);
        SLIDERS.put(R.id.Seek_Back_Color_Oppacity, shareprefads::getbackground_shadow_color_oppacity);
        // The position offsets are stored as floats; the cast truncates them, for example 270.0 to
        // 270, so they can be compared with the SeekBar's int progress.
        SLIDERS.put(R.id.Seek_Horizontal_Space, c -> (int) shareprefads.gethorizontal(c));
        SLIDERS.put(R.id.Seek_Vertical_Space, c -> (int) shareprefads.getvertical(c));
    }

    /**
     * Follows the real start-up: MainActivity starts the settings screen and finishes, and the
     * intent it recorded is replayed into a new controller taken through create, start and resume.
     */
    private static ActivityController<Wallpaper_Settings> openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Wallpaper_Settings.class, next).setup();
    }

    /**
     * Clicks the entry view, checks that the intent it started names the expected screen class,
     * and then builds that screen from the same intent, so any extras it carries are kept.
     */
    private static <T extends Activity> ActivityController<T> openFrom(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Reads the raw int with -1 for a missing key, so a saved 0 is not confused with nothing
     * saved. It is used for the keys that have setters but no getters.
     */
    private static int saved(Context context, String key) {
        return context.getSharedPreferences("shareprefads", Context.MODE_PRIVATE).getInt(key, -1);
    }

    /**
     * Idling runs the work the click posted, such as dismissing the dialog or showing a toast,
     * before the caller checks the result.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resumes the screen until a new rate prompt shows; 1 in 20 a resume, 600 tries. */
    private static AlertDialog resumeUntilRatePrompt(ActivityController<?> screen) {
        // The dialog showing beforehand is captured so that the loop stops only when a different
        // dialog object appears. At the stated 1 in 20, all 600 tries missing has a chance of
        // about 0.95^600, roughly 4e-14.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < 600 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
            // Each pause and resume runs onPause and then onResume, which is where the prompt can
            // appear.
            screen.pause().resume();
        }
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Compares references: the prompt must be a new dialog and must still be showing.
        assertTrue(prompt != before && prompt.isShowing());
        assertEquals("Please Rate Our Application", shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    @Test
    public void startOpensTheSettingsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // finish() called inside onCreate already marks the activity as finishing once setup
        // returns.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Wallpaper_Settings.class.getName(), next.getComponent().getClassName());
        Wallpaper_Settings settings = Robolectric.buildActivity(Wallpaper_Settings.class, next).setup().get();
        // The privacy entry is found only if the settings layout was inflated.
        assertNotNull(settings.findViewById(R.id.Txt_PP));
    }

    @Test
    public void controlsShowDefaultsThenSavedValues() {
        // The first pass checks the first-run defaults; the setters at the end of it store values
        // that differ from each default (for example, neon speed 300 becomes 42 and cyan becomes
        // red), so the second pass, on a fresh screen, must show them.
        for (int run = 0; run < 2; run++) {
            Wallpaper_Settings settings = openSettings().get();
            for (Map.Entry<Integer, ToIntFunction<Context>> s : SWITCHES.entrySet()) {
                SwitchButton view = settings.findViewById(s.getKey());
                // A switch must be checked exactly when its getter returns 1.
                assertEquals(s.getValue().applyAsInt(settings) == 1, view.isChecked());
            }
            for (Map.Entry<Integer, ToIntFunction<Context>> s : SLIDERS.entrySet()) {
                SeekBar bar = settings.findViewById(s.getKey());
                // A slider's progress is the stored value itself, with no scaling.
                assertEquals(s.getValue().applyAsInt(settings), bar.getProgress());
            }
            ColorDrawable swatch = (ColorDrawable) settings.findViewById(R.id.Selected_Color).getBackground();
            assertEquals(shareprefads.getclockcolor(settings), swatch.getColor());
            // Second run: values saved by an earlier session.
            shareprefads.setformate_hr(settings, 1);
            shareprefads.setbattery(settings, 0);
            shareprefads.setneon(settings, 1);
            shareprefads.setneon_speed(settings, 42);
            shareprefads.sethorizontal(settings, 7);
            shareprefads.setvertical(settings, 9);
            shareprefads.setclockcolor(settings, Color.RED);
        }
    }

    @Test
    public void eachSwitchFlipsAndSavesThenFlipsBack() {
        // Each switch is clicked twice from whatever state it starts in, so both directions of the
        // listener are checked against the view and the stored value.
        Wallpaper_Settings settings = openSettings().get();
        for (Map.Entry<Integer, ToIntFunction<Context>> s : SWITCHES.entrySet()) {
            SwitchButton view = settings.findViewById(s.getKey());
            boolean was = view.isChecked();
            view.performClick();
            assertEquals(!was, view.isChecked());
            // A checked switch stores 1 and an unchecked one stores 0.
            assertEquals(was ? 0 : 1, s.getValue().applyAsInt(settings));
            view.performClick();
            assertEquals(was, view.isChecked());
            assertEquals(was ? 1 : 0, s.getValue().applyAsInt(settings));
        }
    }

    @Test
    public void slidersSaveTheValueAtReleaseWithinTheirMaximum() {
        Wallpaper_Settings settings = openSettings().get();
        // The maxima follow SLIDERS order: half the width, 900, 150, then twice each offset's
        // default. The width is divided before doubling, so 1082 px gives 270 * 2 = 540, and a
        // height of 2400 px gives 750.0 * 2, that is 1500.
        int[] max = {shareprefads.getclock_size_maxw(settings), 900, 150,
                shareprefads.getwidth(settings) / 4 * 2, (int) (shareprefads.getheight(settings) / 3.2 * 2)};
        int i = 0;
        for (Map.Entry<Integer, ToIntFunction<Context>> s : SLIDERS.entrySet()) {
            SeekBar bar = settings.findViewById(s.getKey());
            assertEquals(max[i++], bar.getMax());
            // A third of the maximum plus one is above zero and differs from each default, for
            // example 301 against neon speed 300 and 51 against opacity 75, so a save is visible.
            int value = bar.getMax() / 3 + 1;
            // The listener is fetched from the shadow so that the touch callbacks can be called
            // directly, without real motion events.
            SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
            int saved = s.getValue().applyAsInt(settings);
            // A start and stop with no movement must leave the stored value unchanged.
            drag.onStartTrackingTouch(bar);
            drag.onStopTrackingTouch(bar);
            assertEquals("a tap keeps the saved value", saved, s.getValue().applyAsInt(settings));
            drag.onStartTrackingTouch(bar);
            // Moving the progress between start and stop stands in for a drag; the value is
            // checked only after the release.
            bar.setProgress(value);
            drag.onStopTrackingTouch(bar);
            assertEquals(value, s.getValue().applyAsInt(settings));
        }
    }

    @Test
    public void clockColourPickerSavesOnOkAndCancelSavesNothing() {
        Wallpaper_Settings settings = openSettings().get();
        // A distinct colour is preset so that the picker's old-colour swatch can be matched
        // against it.
        shareprefads.setclockcolor(settings, 0xFF204060);
        settings.findViewById(R.id.Txt_Clock_Color).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the dialog finish its posted setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF204060, ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor).getBackground()).getColor());
        // The top left corner of the saturation and brightness square is white.
        picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(picker, DialogInterface.BUTTON_POSITIVE);
        // OK both saves the colour and repaints the swatch on the settings screen.
        assertEquals(Color.WHITE, shareprefads.getclockcolor(settings));
        assertEquals(Color.WHITE, ((ColorDrawable) settings.findViewById(R.id.Selected_Color).getBackground()).getColor());

        // The picker opens from the swatch as well as from the label.
        settings.findViewById(R.id.Selected_Color).performClick();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1000, 0));
        click(picker, DialogInterface.BUTTON_NEGATIVE);
        // Cancel shows this toast and leaves the stored colour unchanged.
        assertEquals("Action canceled!", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.WHITE, shareprefads.getclockcolor(settings));
    }

    @Test
    public void dateFormatListsTodayInEachPatternAndSavesTheTappedRow() {
        Date_Formate screen = openFrom(openSettings().get(), R.id.Txt_Date_Formate, Date_Formate.class).get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(shareprefads.DF.length, list.getAdapter().getCount());
        for (int i = 0; i < shareprefads.DF.length; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            // Row i shows today's date formatted with DF[i], so the rows follow the array's order.
            assertEquals(new SimpleDateFormat(shareprefads.DF[i]).format(new Date()), row.getText().toString());
        }
        shadowOf(list).performItemClick(2);
        // Tapping a row stores its index and closes the screen.
        assertEquals(2, saved(screen, "date_formate"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clockFontListsEachStyleInItsFontAndSavesTheTappedRow() {
        Clock_Font screen = openFrom(openSettings().get(), R.id.Txt_Font, Clock_Font.class).get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(shareprefads.Font.length, list.getAdapter().getCount());
        TextView first = (TextView) list.getAdapter().getView(0, null, list);
        for (int i = 0; i < shareprefads.Font.length; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            // Rows are numbered from 1 and end in two pairs of digits separated by a colon.
            assertTrue(row.getText().toString().matches("Clock Style " + (i + 1) + " :-  \\d\\d:\\d\\d"));
            if (i > 0) {
                // Each later row must use a typeface different from row 0's; rows are compared
                // only with the first row, not with each other.
                assertNotEquals(first.getTypeface(), row.getTypeface());
            }
        }
        shadowOf(list).performItemClick(1);
        assertEquals(1, saved(screen, "font"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyEntryShowsThePolicy() {
        PrivacyPolicyActivity screen = openFrom(openSettings().get(), R.id.Txt_PP, PrivacyPolicyActivity.class).get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The policy text is the first child of the ScrollView, which is the first child of the
        // content frame.
        TextView policy = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.privacy_policy), policy.getText().toString());
    }

    @Test
    public void ratePromptYesOpensTheStorePage() {
        ActivityController<Wallpaper_Settings> settings = openSettings();
        AlertDialog prompt = resumeUntilRatePrompt(settings);
        // The prompt's title is the app's name.
        assertEquals(settings.get().getString(R.string.app_name), shadowOf(prompt).getTitle().toString());
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        // Yes must start a view intent for the store's market-scheme details page of this package.
        assertEquals(Uri.parse("market://details?id=telvaza.digi.digitalclocklivewallpaper"),
                shadowOf(settings.get()).getNextStartedActivity().getData());
    }

    @Test
    public void ratePromptOnDateFormatClosesOnNoAndLaterAndFallsBackToTheWeb() {
        ActivityController<Date_Formate> screen = openFrom(openSettings().get(), R.id.Txt_Date_Formate, Date_Formate.class);
        // No and Later must each close the prompt; each round waits for a new prompt before
        // clicking.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            AlertDialog prompt = resumeUntilRatePrompt(screen);
            click(prompt, button);
            assertFalse(prompt.isShowing());
        }
        // No store app: only a browser takes the web link.
        shadowOf(screen.get().getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=telvaza.digi.digitalclocklivewallpaper");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        click(resumeUntilRatePrompt(screen), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(screen.get()).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesTheSettingsScreen() {
        Wallpaper_Settings settings = openSettings().get();
        settings.onBackPressed();
        // Back finishes the settings screen, with nothing shown in between.
        assertTrue(settings.isFinishing());
    }
}
