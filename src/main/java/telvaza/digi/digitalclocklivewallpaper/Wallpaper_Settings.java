/*
 * Builds the settings screen for the clock wallpaper, where each widget reads its starting value
 * from shareprefads and writes the user's change back to it. onCreate sets up a full-screen window
 * and the layout, then Listner wires every control: seek bars for sizes, speeds, opacity and
 * offsets, on/off switches stored as 0 or 1, a colour picker, and buttons that open the date
 * format, font and privacy policy screens. Some switch changes also call
 * MainActivity.adf.Increase_Ads. onResume sometimes shows a rating prompt that links to the app's
 * store page.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Wallpaper_Settings extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ads_context can be used this early because field initialisers run when the activity is
        // constructed, before the system calls onCreate.
        MainActivity.adf.Pre_Interstial_Show(ads_context);
        // requestWindowFeature must come before setContentView, or Android throws an exception;
        // this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);
        MainActivity.adf.Native(ads_context,findViewById(R.id.banner),1,10,0,0);
        // Listner calls findViewById for every control, so it can only run after setContentView
        // has inflated the layout.
        Listner();
    }
    /**
     * globle and ads_context both refer to this activity; globle is passed to shareprefads and
     * ads_context to MainActivity.adf.
     */
    Context globle = this;
    Context ads_context = this;
    @SuppressWarnings("deprecation")
	private void Listner()
    {
        SeekBar clock_size = findViewById(R.id.Seek_Clock_Size);
        // The maximum is set before the progress because SeekBar clamps progress to the current
        // maximum. With the default maximum of 100, a stored size of 150 would be cut to 100.
        clock_size.setMax(shareprefads.getclock_size_maxw(globle));
        clock_size.setProgress(shareprefads.getclock_size(globle));
        clock_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            // Starts with the progress as restored above, so releasing the thumb without moving it
            // writes back the same value. If the stored value was clamped, the clamped value is
            // written.
            int progress=clock_size.getProgress();
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // The value is stored only when the finger lifts, not on each move, so the stored
                // setting changes once per drag.
                shareprefads.setclock_size(globle, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // This field shadows the parameter, so this.progress is needed to keep the latest
                // position until onStopTrackingTouch saves it.
                this.progress = progress;
            }
        });
        TextView txt_clock_color = findViewById(R.id.Txt_Clock_Color);
        txt_clock_color.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// The text label and the colour swatch below open the same picker, and both pass
            	// true so the picker shows an alpha control.
            	openDialog(true);
            }
        });
        View selected_color = findViewById(R.id.Selected_Color);
        // The swatch shows the stored clock colour when the screen opens, and openDialog repaints
        // it after a new colour is chosen.
        selected_color.setBackgroundColor(shareprefads.getclockcolor(globle));
        selected_color.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	openDialog(true);
            }
        });
        final SwitchButton Switch_Time_Formate = findViewById(R.id.Switch_Time_Formate);
        // Any non-zero stored value shows the switch as on; only 0 shows it as off.
        if (shareprefads.getformate_hr(globle) == 0)
        {
            Switch_Time_Formate.setChecked(false);
        }
        else
        {
            Switch_Time_Formate.setChecked(true);
        }

        Switch_Time_Formate.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // The new state comes from flipping the stored value, not from isChecked. A stored
                // 0 becomes 1 and the switch is set on; any other value becomes 0 and the switch
                // is set off.
                if (shareprefads.getformate_hr(globle) == 0)
                {
                    Switch_Time_Formate.setChecked(true);
                    shareprefads.setformate_hr(globle, 1);
                    // For this switch, Increase_Ads runs only when the setting is turned on, never
                    // when it is turned off.
                    MainActivity.adf.Increase_Ads(ads_context);
                }
                else
                {
                    Switch_Time_Formate.setChecked(false);
                    shareprefads.setformate_hr(globle, 0);
                }
            }
        });
        final SwitchButton Switch_Battery = findViewById(R.id.Switch_Battery);
        if (shareprefads.getbattery(globle) == 0)
        {
            Switch_Battery.setChecked(false);
        } else
        {
            Switch_Battery.setChecked(true);
        }

        Switch_Battery.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Same flip on the stored value as the time format switch. Here Increase_Ads runs
                // in the branch that turns the setting off.
                if (shareprefads.getbattery(globle) == 0)
                {
                    Switch_Battery.setChecked(true);
                    shareprefads.setbattery(globle, 1);
                   
                }
                else
                {
                    Switch_Battery.setChecked(false);
                    shareprefads.setbattery(globle, 0);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
            }
        });
        final SwitchButton Switch_Day_Of_Week = findViewById(R.id.Switch_Day_Of_Week);
        if (shareprefads.getday_of_week(globle) == 0)
        {
            Switch_Day_Of_Week.setChecked(false);
        } else
        {
            Switch_Day_Of_Week.setChecked(true);
        }

        Switch_Day_Of_Week.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Day of week uses the same 0/1 flip, and neither branch calls MainActivity.adf.
                if (shareprefads.getday_of_week(globle) == 0)
                {
                    Switch_Day_Of_Week.setChecked(true);
                    shareprefads.setday_of_week(globle, 1);
                }
                else
                {
                    Switch_Day_Of_Week.setChecked(false);
                    shareprefads.setday_of_week(globle, 0);
                }
            }
        });
        final SwitchButton Switch_Second_Show = findViewById(R.id.Switch_Second_Show);
        if (shareprefads.getsecond_show(globle) == 0)
        {
            Switch_Second_Show.setChecked(false);
        } else
        {
            Switch_Second_Show.setChecked(true);
        }

        Switch_Second_Show.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Turning seconds on calls Increase_Ads; turning them off only stores 0.
                if (shareprefads.getsecond_show(globle) == 0)
                {
                    Switch_Second_Show.setChecked(true);
                    shareprefads.setsecond_show(globle, 1);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
                else
                {
                    Switch_Second_Show.setChecked(false);
                    shareprefads.setsecond_show(globle, 0);
                }
            }
        });
        final SwitchButton Switch_Date_Show_Or_No = findViewById(R.id.Switch_Date_Show_Or_No);
        if (shareprefads.getdate_show_or_no(globle) == 0)
        {
            Switch_Date_Show_Or_No.setChecked(false);
        } else
        {
            Switch_Date_Show_Or_No.setChecked(true);
        }

        Switch_Date_Show_Or_No.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Date display calls Increase_Ads when it is switched off, like the battery
                // switch.
                if (shareprefads.getdate_show_or_no(globle) == 0)
                {
                    Switch_Date_Show_Or_No.setChecked(true);
                    shareprefads.setdate_show_or_no(globle, 1);
                }
                else
                {
                    Switch_Date_Show_Or_No.setChecked(false);
                    shareprefads.setdate_show_or_no(globle, 0);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
            }
        });
        TextView date_formate = findViewById(R.id.Txt_Date_Formate);
        date_formate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The date format and font screens are separate activities. This screen does not
                // wait for a result from them, so any setting they change is saved by those
                // screens.
                Intent intent = new Intent(Wallpaper_Settings.this, Date_Formate.class);
                startActivity(intent);
            }
        });
        TextView ClockFont = findViewById(R.id.Txt_Font);
        ClockFont.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Wallpaper_Settings.this, Clock_Font.class);
                startActivity(intent);
            }
        });
        final SwitchButton Switch_Style_Stroke = findViewById(R.id.Switch_Style_Stroke);
        if (shareprefads.getstyle_stroke(globle)== 0)
        {
        	Switch_Style_Stroke.setChecked(false);
        } else
        {
        	Switch_Style_Stroke.setChecked(true);
        }

        Switch_Style_Stroke.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Stroke style follows the flip pattern and calls Increase_Ads when it is turned
                // on.
                if (shareprefads.getstyle_stroke(globle) == 0)
                {
                	Switch_Style_Stroke.setChecked(true);
                    shareprefads.setstyle_stroke(globle, 1);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
                else
                {
                	Switch_Style_Stroke.setChecked(false);
                    shareprefads.setstyle_stroke(globle, 0);
                }
            }
        });
        final SwitchButton Switch_Neon = findViewById(R.id.Switch_Neon);
        if (shareprefads.getneon(globle)== 0)
        {
        	Switch_Neon.setChecked(false);
        } else
        {
        	Switch_Neon.setChecked(true);
        }

        Switch_Neon.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // Neon is flipped between 0 and 1 with no call to MainActivity.adf in either
                // branch.
                if (shareprefads.getneon(globle) == 0)
                {
                	Switch_Neon.setChecked(true);
                    shareprefads.setneon(globle, 1);
                }
                else
                {
                	Switch_Neon.setChecked(false);
                    shareprefads.setneon(globle, 0);

                }
            }
        });
        SeekBar neon_speed = findViewById(R.id.Seek_Neon_Speed);
        // Neon speed runs from 0 to 900. A stored value above 900 is clamped by setProgress and
        // then saved clamped on the next release.
        neon_speed.setMax(900);
        neon_speed.setProgress(shareprefads.getneon_speed(globle));
        neon_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            int progress=neon_speed.getProgress();
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                shareprefads.setneon_speed(globle, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                this.progress = progress;
            }
        });
        final SwitchButton Switch_Clock_Shadow = findViewById(R.id.Switch_Clock_Shadow);
        if (shareprefads.getclock_shadow(globle)== 0)
        {
        		Switch_Clock_Shadow.setChecked(false);
        } else
        {
        		Switch_Clock_Shadow.setChecked(true);
        }

        Switch_Clock_Shadow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // The clock shadow switch calls Increase_Ads in the off branch, like the battery
                // and date switches.
                if (shareprefads.getclock_shadow(globle)== 0)
                {
                		Switch_Clock_Shadow.setChecked(true);
                    shareprefads.setclock_shadow(globle, 1);
                }
                else
                {
                	Switch_Clock_Shadow.setChecked(false);
                    shareprefads.setclock_shadow(globle, 0);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
            }
        });
        final SwitchButton Switch_Back_Shadow_Color = findViewById(R.id.Switch_Back_Shadow_Color);
        if (shareprefads.getbackground_shadow_color(globle) == 0)
        {
            Switch_Back_Shadow_Color.setChecked(false);
        }
        else
        {
            Switch_Back_Shadow_Color.setChecked(true);
        }
        Switch_Back_Shadow_Color.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked)
            {
                // The background shadow colour switch calls Increase_Ads when it is turned on.
                if (shareprefads.getbackground_shadow_color(globle) == 0)
                {
                    Switch_Back_Shadow_Color.setChecked(true);
                    shareprefads.setbackground_shadow_color(globle, 1);
                    MainActivity.adf.Increase_Ads(ads_context);
                }
                else
                {
                    Switch_Back_Shadow_Color.setChecked(false);
                    shareprefads.setbackground_shadow_color(globle, 0);
                }
            }
        });
        SeekBar background_shadow_color_oppacity = findViewById(R.id.Seek_Back_Color_Oppacity);
        // Opacity runs from 0 to 150. As with the other bars, only the position when the finger
        // lifts is written back.
        background_shadow_color_oppacity.setMax(150);
        background_shadow_color_oppacity.setProgress(shareprefads.getbackground_shadow_color_oppacity(globle));
        background_shadow_color_oppacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
        	int progress=background_shadow_color_oppacity.getProgress();
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                shareprefads.setbackground_shadow_color_oppacity(globle, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            	this.progress=progress;
            }
        });
        SeekBar horizontal_space = findViewById(R.id.Seek_Horizontal_Space);
        // Integer division happens before the multiply. A width of 1080 gives 1080/4 = 270, then
        // 540. A width of 1082 also gives 540, because 270.5 is truncated first.
        horizontal_space.setMax(shareprefads.getwidth(globle)/4*2);
        // gethorizontal's result is cast to int, so any fraction in the stored offset is dropped
        // before the bar shows it.
        horizontal_space.setProgress((int) shareprefads.gethorizontal(globle));
        horizontal_space.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
        	int progress=horizontal_space.getProgress();
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                shareprefads.sethorizontal(globle, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            	this.progress=progress;
            }
        });
        SeekBar vertical_space = findViewById(R.id.Seek_Vertical_Space);
        // Dividing by 3.2 makes this double arithmetic, and the cast truncates the result. A
        // height of 1920 gives 600 × 2 = 1200. A height of 2340 gives 731.25 × 2 = 1462.5, stored
        // as a maximum of 1462.
        vertical_space.setMax((int)(shareprefads.getheight(globle)/3.2*2));
        // The stored vertical offset is cast to int the same way, and the slider returns whole
        // numbers to setvertical.
        vertical_space.setProgress((int) shareprefads.getvertical(globle));
        vertical_space.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
        	int progress=vertical_space.getProgress();
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                shareprefads.setvertical(globle, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
            	this.progress=progress;
            }
        });
		TextView Txt_PP = findViewById(R.id.Txt_PP);
    	Txt_PP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The privacy policy screen is opened from the application context without waiting
				// for a result, and nothing on this screen depends on it.
				Intent i = new Intent(getApplicationContext(),PrivacyPolicyActivity.class);
		        startActivity(i);
			}
	});

        
    }
    /**
     * Opens the colour picker at the stored clock colour. On OK the swatch and the stored colour
     * are updated together; on cancel a toast is shown and nothing is stored.
     */
    private void openDialog(boolean supportsAlpha)
    {
    	AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, shareprefads.getclockcolor(globle), supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
	        @Override
	        public void onOk(AmbilWarnaDialog dialog, int color) {
	        	// The swatch is looked up again here because the local view from Listner is not in
	        	// scope, so it shows the same colour that setclockcolor saves.
	        	findViewById(R.id.Selected_Color).setBackgroundColor(color);
                shareprefads.setclockcolor(globle, color);
	        }
	                 
	        @Override
	        public void onCancel(AmbilWarnaDialog dialog) {
	                Toast.makeText(getApplicationContext(), "Action canceled!",
	                		Toast.LENGTH_SHORT).show();
	        }
	    });
	    dialog.show();
	}
   
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed runs first and finishes the activity; the ad call comes after,
        // passing this activity as context.
        super.onBackPressed();
        MainActivity.adf.Pre_Interstial_Show_End(ads_context);
       
    }
    @Override
    protected void onResume()
    {
        // Occasionally ask the user to rate the app
        Random r = new Random();
        // nextInt(20) + 1 gives 1 to 20 with equal chance, so the prompt shows on about one resume
        // in twenty (5%).
        int n = r.nextInt(20) + 1;
        if(n==10)
        {
            // No record is kept of earlier prompts or answers, so every resume rolls again,
            // including after the user has pressed No.
            Rate_App();
        }
        super.onResume();
    }
    /**
     * Builds a three-button rating dialog. Only Yes does anything beyond closing; the other two
     * buttons just cancel.
     */
    private void Rate_App()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(globle.getString(R.string.app_name));
        builder.setMessage("Please Rate Our Application")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // The market scheme asks the device's store app to open this package's
                        // listing, using the runtime package name so the link follows the
                        // installed app.
                        Uri uri = Uri.parse("market://details?id=" + globle.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack once the user
                        // leaves it. NEW_DOCUMENT together with MULTIPLE_TASK opens it in its own
                        // task instead of on top of this screen.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // If no app handles the market scheme, startActivity throws
                            // ActivityNotFoundException, and the same listing is opened as a web
                            // page instead. This fallback intent has no flags and no catch of its
                            // own.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + globle.getPackageName())));
                        }
                    }
                })
                .setNeutralButton("Remind Me Later", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Remind Me Later and No both only dismiss the dialog, so the two answers
                        // have the same effect.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        // create and show run on each call, so every roll of 10 in onResume builds and shows a new
        // dialog.
        alert.show();
    }
}
