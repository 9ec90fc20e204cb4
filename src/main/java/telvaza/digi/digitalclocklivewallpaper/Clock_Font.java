/*
 * Shows a full-screen list of clock font styles and saves the one the user picks. Each row shows
 * the current time as hh:mm in one font from shareprefads.Font, and tapping a row saves its index
 * with shareprefads.setfont and closes the screen. On create it also triggers the interstitial and
 * native ad calls on the shared MainActivity.adf object.
 */
package telvaza.digi.digitalclocklivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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

public class Clock_Font extends Activity {
    Context globle = this;
    Context ads_context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.adf.Pre_Interstial_Show(ads_context);

        // requestWindowFeature must run before setContentView, or Android throws, so the title bar
        // is removed before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dateformate);
        ListView listView;
        // The native ad is given the R.id.banner view, which findViewById only returns after
        // setContentView has set the layout.
        MainActivity.adf.Native(ads_context, findViewById(R.id.banner),  2,10,0,0);


        listView = findViewById(R.id.list);
        // The row count equals the length of shareprefads.Font, and row positions line up with
        // that array's indexes.
        listView.setAdapter(new CustomAdapter(getApplicationContext(), shareprefads.Font));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos,
                                    long id) {
                // The saved value is the row position, which is the index into shareprefads.Font,
                // not a font path.
                shareprefads.setfont(globle, pos);
                finish();

            }
        });


    }

    private String Get_Data(String pattern) {

        // The preview always shows hh:mm; only the font differs per row
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm");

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
            // A fresh row is inflated on every call and convertView is ignored, so no recycled row
            // can keep a typeface from an earlier position.
            convertView = inflter.inflate(R.layout.activity_dateformate_adapter, null);
            TextView row = convertView.findViewById(R.id.textView);

            // For example, position 2 shows "Clock Style 3 :-  " followed by the current hh:mm
            // time.
            row.setText("Clock Style "+(position+1)+" :-  " + Get_Data(items[position]));
            // Row 0 keeps the layout's default typeface. Every other row loads the asset at the
            // matching Font path each time it is bound.
            if(position!=0)
                row.setTypeface(Typeface.createFromAsset(globle.getAssets(),shareprefads.Font[position]));
            return convertView;
        }
    }
}
