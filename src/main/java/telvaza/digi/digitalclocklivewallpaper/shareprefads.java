/*
 * Wraps one private preference file in static getters and setters, so callers hold no instance and
 * share the stored state through the file. Integer settings go through getInt and setInt, while
 * the two position offsets are stored as floats. A few defaults are computed from the current
 * display size rather than fixed, so they change with the device and its orientation until a value
 * is first saved.
 */
package telvaza.digi.digitalclocklivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The wallpaper's settings, kept in the app's SharedPreferences. Each getter returns the saved
 * value, or its first-run default, which lies inside the range of the control that shows it.
 */
public class shareprefads {
    /** Row 0 is the default typeface; every later entry is a font file under assets. */
    public static String[] Font = {"default", "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSansMono-Bold.ttf", "fonts/DejaVuSerifCondensed-Bold.ttf"};
    /** SimpleDateFormat patterns for the date under the clock. */
    public static String[] DF = {"dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "dd MMM yyyy",
            "EEE, d MMM", "EEEE, d MMMM yyyy"};

    /**
     * Every accessor fetches the file by this name; reading it under any other name would find
     * none of these keys.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shareprefads", Context.MODE_PRIVATE);
    }

    /**
     * Returns def only when the key was never written, so a saved 0 is kept and not replaced by
     * the default.
     */
    private static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    /**
     * apply() updates the in-memory map at once, so a getter called right after sees the new
     * value, while the disk write happens in the background.
     */
    private static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Current pixel size of the display, so the value swaps with height when the device rotates.
     */
    public static int getwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getheight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Half the screen width, used as the clock-size slider's maximum; for example, 1080 px gives
     * 540.
     */
    public static int getclock_size_maxw(Context context) {
        return getwidth(context) / 2;
    }

    /**
     * Stores the tapped row's index into Font; the date format setter below stores an index into
     * DF the same way.
     */
    public static void setfont(Context context, int value) { setInt(context, "font", value); }

    public static void setdate_formate(Context context, int value) { setInt(context, "date_formate", value); }

    /**
     * The first-run default is half the maximum, which is a quarter of the width; for example,
     * 1080 px gives 540, then 270.
     */
    public static int getclock_size(Context context) { return getInt(context, "clock_size", getclock_size_maxw(context) / 2); }

    public static void setclock_size(Context context, int value) { setInt(context, "clock_size", value); }

    public static int getclockcolor(Context context) { return getInt(context, "clockcolor", Color.CYAN); }

    public static void setclockcolor(Context context, int value) { setInt(context, "clockcolor", value); }

    /**
     * The switch settings read as on when the value is 1 and off for any other value; this one and
     * the following off-by-default ones start at 0, and battery, day of week and date start at 1.
     */
    public static int getformate_hr(Context context) { return getInt(context, "formate_hr", 0); }

    public static void setformate_hr(Context context, int value) { setInt(context, "formate_hr", value); }

    public static int getbattery(Context context) { return getInt(context, "battery", 1); }

    public static void setbattery(Context context, int value) { setInt(context, "battery", value); }

    public static int getday_of_week(Context context) { return getInt(context, "day_of_week", 1); }

    public static void setday_of_week(Context context, int value) { setInt(context, "day_of_week", value); }

    public static int getsecond_show(Context context) { return getInt(context, "second_show", 0); }

    public static void setsecond_show(Context context, int value) { setInt(context, "second_show", value); }

    public static int getdate_show_or_no(Context context) { return getInt(context, "date_show_or_no", 1); }

    public static void setdate_show_or_no(Context context, int value) { setInt(context, "date_show_or_no", value); }

    public static int getstyle_stroke(Context context) { return getInt(context, "style_stroke", 0); }

    public static void setstyle_stroke(Context context, int value) { setInt(context, "style_stroke", value); }

    public static int getneon(Context context) { return getInt(context, "neon", 0); }

    public static void setneon(Context context, int value) { setInt(context, "neon", value); }

    /**
     * Defaults to 300, inside the neon-speed slider's maximum of 900.
     */
    public static int getneon_speed(Context context) { return getInt(context, "neon_speed", 300); }

    public static void setneon_speed(Context context, int value) { setInt(context, "neon_speed", value); }

    public static int getclock_shadow(Context context) { return getInt(context, "clock_shadow", 0); }

    public static void setclock_shadow(Context context, int value) { setInt(context, "clock_shadow", value); }

    public static int getbackground_shadow_color(Context context) { return getInt(context, "background_shadow_color", 0); }

    public static void setbackground_shadow_color(Context context, int value) { setInt(context, "background_shadow_color", value); }

    /**
     * Defaults to 75, half of the opacity slider's maximum of 150.
     */
    public static int getbackground_shadow_color_oppacity(Context context) { return getInt(context, "background_shadow_color_oppacity", 75); }

    public static void setbackground_shadow_color_oppacity(Context context, int value) { setInt(context, "background_shadow_color_oppacity", value); }

    /**
     * Stored as a float under its own accessor; reading this key with getInt would throw
     * ClassCastException. The default is a quarter of the width, for example 1080 px gives 270.0.
     */
    public static float gethorizontal(Context context) { return prefs(context).getFloat("horizontal", getwidth(context) / 4f); }

    /**
     * Takes the slider's int and widens it to a float, so the getter returns whole numbers once a
     * value has been saved.
     */
    public static void sethorizontal(Context context, int value) { prefs(context).edit().putFloat("horizontal", value).apply(); }

    /**
     * The default is the height divided by 3.2; for example, 2400 px gives 750.0.
     */
    public static float getvertical(Context context) { return prefs(context).getFloat("vertical", getheight(context) / 3.2f); }

    public static void setvertical(Context context, int value) { prefs(context).edit().putFloat("vertical", value).apply(); }
}
