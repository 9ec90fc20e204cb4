/*
 * Shows a full-screen list of date and time formats and saves the one the user picks. Each row
 * shows the current moment formatted with one pattern from shareprefads.DF, and tapping a row
 * saves its index through shareprefads.setdate_formate and closes the screen. It triggers the same
 * ad calls as the font picker on create. Each time the screen resumes, there is a random chance of
 * showing a rating dialog that links to the Play Store.
 */
package telvaza.digi.digitalclocklivewallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Date_Formate extends Activity {
    Context globle = this;
    Context ads_context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.adf.Pre_Interstial_Show(ads_context);
        // This must precede setContentView; Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dateformate);
        ListView listView;
          MainActivity.adf.Native(ads_context, findViewById(R.id.banner),  2,10,0,0);

        listView = findViewById(R.id.list);
        // Each DF entry is used as a SimpleDateFormat pattern, and it is formatted again every
        // time its row is bound.
        listView.setAdapter(new CustomAdapter(getApplicationContext(), shareprefads.DF));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos,
                                    long id) {
                // The stored value is the row position, an index into shareprefads.DF, not the
                // pattern string.
                shareprefads.setdate_formate(globle, pos);
                finish();

            }
        });
        

   }

    private String Get_Data(String pattern) {

        Date currentTime = Calendar.getInstance().getTime();
        // SimpleDateFormat throws IllegalArgumentException for an invalid pattern and
        // NullPointerException for null. For example, "HH:mm" at 14:05 yields "14:05".
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        return format.format(currentTime);
    }

    public class CustomAdapter extends BaseAdapter {
        Context context;
        String[] items;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, String[] items) {
            this.context = applicationContext;
            this.items = items;
            inflter = LayoutInflater.from(applicationContext);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row instead of reusing convertView.
            convertView = inflter.inflate(R.layout.activity_dateformate_adapter, null);
            TextView row = convertView.findViewById(R.id.textView);

            // The row shows only the formatted time and date, with no label, so the user chooses
            // by appearance.
            row.setText(Get_Data(items[position]));

            return convertView;
        }
    }

    @Override
    protected void onResume() {
        // About one resume in twenty asks the user for a rating
        int min = 1;
        int max = 20;
        Random r = new Random();
        // nextInt(20) yields 0 to 19, so n ranges 1 to 20; matching only 10 gives a 1 in 20
        // chance, 5% per resume.
        int n = r.nextInt(max - min + 1) + min;
        if (n == 10) {
            // The dialog is built on this activity before super.onResume runs.
            Rate_App();
        }
        super.onResume();
    }

    /**
     * Builds a cancelable dialog with three buttons. Only "Yes" leaves the app; the other two
     * dismiss the dialog.
     */
    private void Rate_App() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(globle.getString(R.string.app_name));
        builder.setMessage(
                "Please Rate Our Application")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The market: URI opens the installed store app, if one can handle it.
                        Uri uri = Uri.parse("market://details?id=" + globle.getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store page out of the back stack. MULTIPLE_TASK
                        // with NEW_DOCUMENT opens it as its own task instead of inside this one.
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the market: scheme, the same listing is opened
                            // as a web URL instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + globle.getPackageName())));
                        }
                    }
                })
                .setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        // Neither dismissal button stores the choice, so the 1-in-20 draw keeps
                        // running on later resumes.
                        dialog.cancel();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();

    }
}
