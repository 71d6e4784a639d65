/*
 * Shows the score for one question set once it ends. onCreate reads the set's questions through
 * DatabaseHandler, and CountRecord tallies them into the total_ fields. SetRecord writes those
 * totals and the elapsed time onto the screen, and SaveRecord stores a summary row and a
 * percentage through ColorDatabaseHandler. The Correct, Incorrect and Skip views open
 * Activity_View_Record for that subset and close this screen. They pass Total_Time and Set_ID so
 * that screen can start this one again on the way back.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.Other.Utils;
import com.branenex.samanyagyan.R;

import java.util.List;

public class Activity_OMR_Result extends AppCompatActivity {

    TextView Correct_Txt,Incorrect_Txt,Skip_Txt,Time_Txt;
    TextView Exit,Correct,Incorrect,Skip;
    Button share_app;
    RelativeLayout animation_Layout;
    Animation animation;
    /**
     * The counters start at zero and only CountRecord adds to them, once per onCreate; calling it
     * a second time would double every total.
     */
    int total_Correct = 0, total_In_Correct = 0, total_Skip = 0, total_Time = 0, selected_All_Answer = 0, Set_ID = 0,TotalPercentage=0;

    ColorDatabaseHandler DB_Record;
    DatabaseHandler DB;
    List<OMR_Question_Paper_Class> Record;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_result);

        DB = new DatabaseHandler(this);
        DB_Record = new ColorDatabaseHandler(this);

        // getExtras returns null when the intent carries no extras, so this screen must always be
        // started with at least Total_Time and Set_ID; a missing int reads as 0.
        Bundle bundle = getIntent().getExtras();
        // Only Total_Time and Set_ID are read. OMR_Activity also sends its remaining mm and tt;
        // a reopen from Activity_View_Record sends neither.
        total_Time = bundle.getInt("Total_Time");
        Set_ID = bundle.getInt("Set_ID");

        // All questions of the set are loaded, answered or not, so the three counts below always
        // add up to Record.size().
        Record = DB.GetReadQuestion1(Set_ID);

        Correct_Txt = (TextView)findViewById(R.id.correct);
        Incorrect_Txt = (TextView)findViewById(R.id.incorrect);
        Skip_Txt = (TextView)findViewById(R.id.skip);
        Time_Txt = (TextView)findViewById(R.id.time);

        Exit = (TextView) findViewById(R.id.Exit);
        share_app = (Button) findViewById(R.id.share_app);
        Correct = (TextView) findViewById(R.id.Result_view2);
        Incorrect = (TextView) findViewById(R.id.Result_view1);
        Skip = (TextView) findViewById(R.id.Result_view3);
        animation_Layout = (RelativeLayout) findViewById(R.id.animation_Layout);

        LoadBannerAd();

        // CountRecord must run first, because SetRecord and SaveRecord read the totals it fills.
        // SaveRecord runs once per test: only OMR_Activity sends tt and mm, so a reopen from
        // Activity_View_Record or a recreation of this screen saves nothing more.
        CountRecord();
        SetRecord();
        if (savedInstanceState == null && bundle.containsKey("tt")) {
            SaveRecord();
        }

        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
            }
        });

        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });

        Correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A skip count of 50 is treated as nothing answered and only shows a message.
                // Below that, an empty correct subset also shows a message instead of opening the
                // list.
                if (total_Skip != 50) {
                    if (total_Correct == 0) {
                        Toast.makeText(Activity_OMR_Result.this, "आपने कोई भी सही जवाब नहीं दिया है|", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Activity_OMR_Result.this, Activity_View_Record.class);
                        intent.putExtra("Total_Time", total_Time);
                        // View_Value 1, 2 and 0 are passed from the Correct, Incorrect and Skip
                        // views respectively, and Activity_View_Record hands the value on to its
                        // adapter.
                        intent.putExtra("View_Value", 1);
                        intent.putExtra("Set_ID", Set_ID);
                        intent.putExtra("Title_Name", "सही जवाब (Correct Answer)");
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "आपने कोई भी प्रश्न हल नहीं किया है|\n पुनः प्रयास करें", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Incorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two checks as the Correct view, but the empty-subset test uses
                // total_In_Correct.
                if (total_Skip != 50) {
                    if (total_In_Correct == 0) {
                        Toast.makeText(Activity_OMR_Result.this, "आपने कोई भी गलत जवाब नहीं दिया है|", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Activity_OMR_Result.this, Activity_View_Record.class);
                        intent.putExtra("Total_Time", total_Time);
                        intent.putExtra("View_Value", 2);
                        intent.putExtra("Set_ID", Set_ID);
                        intent.putExtra("Title_Name", "गलत जवाब (Incorrect Answer)");
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "आपने कोई भी प्रश्न हल नहीं किया है|\n पुनः प्रयास करें", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty skip count is checked here, so when all questions are skipped this
                // view still opens the skipped list.
                if (total_Skip == 0) {
                    Toast.makeText(getApplicationContext(), "आपने कोई भी प्रश्न नहीं छोड़े है|", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(Activity_OMR_Result.this, Activity_View_Record.class);
                    intent.putExtra("Total_Time", total_Time);
                    intent.putExtra("View_Value", 0);
                    intent.putExtra("Set_ID", Set_ID);
                    intent.putExtra("Title_Name", "छोड़े गये प्रश्न (Skipped Answer)");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
            }
        });
    }

    /**
     * A User_Answer of 0 counts as skipped, and any other value counts toward selected_All_Answer,
     * with 1 also counted as correct and 2 as incorrect. For example, codes 1, 1, 2, 0 give 2
     * correct, 1 incorrect, 1 skipped and 3 selected. A value other than 0, 1 or 2 is counted as
     * selected but appears in none of the three totals shown.
     */
    private  void CountRecord(){

        for (int i = 0; i < Record.size(); i++) {
            if (Record.get(i).User_Answer != 0) {
                selected_All_Answer++;

                if (Record.get(i).User_Answer == 1) {
                    total_Correct++;
                } else if (Record.get(i).User_Answer == 2) {
                    total_In_Correct++;
                }
            } else {
                total_Skip++;
            }
        }

    }
    private void SetRecord(){

        Correct_Txt.setText(String.valueOf(total_Correct));
        Incorrect_Txt.setText(String.valueOf(total_In_Correct));
        Skip_Txt.setText(String.valueOf(total_Skip));

        // Shows the elapsed time, total_Time seconds, as minutes and seconds; this equals
        // OMR_Activity's 9-mm and 60-tt, and also holds on a reopen, which sends no mm or tt. For
        // example, 405 gives "6:45". Seconds are not zero-padded, so 365 shows as "6:5".
        int Total_tt=total_Time%60;
        int Total_mm=total_Time/60;
        Time_Txt.setText(Total_mm+":"+Total_tt);

        Correct_Txt.setTypeface(Utils.Mangal);
        Incorrect_Txt.setTypeface(Utils.Mangal);
        Skip_Txt.setTypeface(Utils.Mangal);
        Time_Txt.setTypeface(Utils.Mangal);
    }

    /**
     * AddRecord gets the four totals without Set_ID; only UpdatePercentage is keyed by the set.
     */
    private void SaveRecord(){

        DB_Record.AddRecord(total_Correct, total_In_Correct, total_Skip, total_Time);
        // Integer arithmetic against 50 truncates: 37 correct gives 3700/50 = 74, and 33 correct
        // gives 66.
        TotalPercentage=total_Correct*100/50;
        DB_Record.UpdatePercentage(Set_ID,TotalPercentage);
    }

    private void LoadBannerAd() {


        // The layout must contain the result_OMR ad view, or findViewById returns null and loadAd
        // throws.
        AdView mAdView = (AdView) findViewById(R.id.result_OMR);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
    }


    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        super.onBackPressed();
    }
}
