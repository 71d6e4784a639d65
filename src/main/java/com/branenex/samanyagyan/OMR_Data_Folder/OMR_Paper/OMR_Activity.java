/*
 * Runs a ten-minute timed answer sheet for one question set. It clears the set's stored answers,
 * lists the questions, and counts down while the user answers. Submit stops the clock: with all 50
 * questions handled it goes to the result screen, otherwise it shows a summary panel from which
 * the user can return and resume the clock or submit anyway. At 00:00 a time-over panel leads to
 * the result. Each route first shows the interstitial ad if one has loaded, and ViewAs_Value tells
 * the ad's close callback which step follows.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_Paper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record.Activity_OMR_Result;
import com.branenex.samanyagyan.R;

import java.util.List;

public class OMR_Activity extends AppCompatActivity {

    ListView omr_ListView;
    Button OMR_Timer,submit,Handel_Question,time_over_btn,returns,submit_Btn;
    Toolbar toolbar;
    RelativeLayout card_Layout,time_Over_Layout;
    TextView nirdesh,btn_Guide_Line,handel_All_Question,not_Handel_All_Question,time,exit;
    Context context=this;
    /**
     * Questions not yet handled. It starts at 50 and only CountHandledQuestion lowers it, so
     * 50-handel is the handled count.
     */
    int handel=50;
    /**
     * Filled from the "GetLessonID" extra in SetDataOnListView and used for every database read
     * and passed to the result screen.
     */
    int Set_ID=0;
    String ri="";
    /**
     * mm and tt are the minutes and seconds shown on OMR_Timer. Time_Second counts every tick the
     * timer has run, across pauses and resumes, and is sent to the result as Total_Time.
     */
    int hh=0,mm=9,tt=60,Time_Second=0;
    InterstitialAd interstitialAd;
    Animation animation;
    List<OMR_Question_Paper_Class>Data;
    CountDownTimer countDownTimer;
    DatabaseHandler DB;
    CardView card_View;
    // 1 = open the result after the ad closes, 2 = show the summary dialog after the ad closes
    int ViewAs_Value=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr);

        omr_ListView=(ListView)findViewById(R.id.OMR_List_View);
        OMR_Timer=(Button)findViewById(R.id.OMR_Timer);
        submit=(Button)findViewById(R.id.submit);
        Handel_Question=(Button)findViewById(R.id.Handel_Question);
        time_over_btn=(Button)findViewById(R.id.time_over_btn);
        card_Layout=(RelativeLayout)findViewById(R.id.card_Layout);
        time_Over_Layout=(RelativeLayout)findViewById(R.id.time_Over_Layout);
        nirdesh=(TextView)findViewById(R.id.nirdesh);
        handel_All_Question=(TextView)findViewById(R.id.handel_All_Question);
        not_Handel_All_Question=(TextView)findViewById(R.id.not_Handel_All_Question);
        btn_Guide_Line=(TextView)findViewById(R.id.btn_Guide_Line);
        time=(TextView)findViewById(R.id.time);
        returns=(Button)findViewById(R.id.returns);
        submit_Btn=(Button)findViewById(R.id.submit_Btn);
        card_View=(CardView)findViewById(R.id.card_View);
        card_View.setVisibility(View.GONE);
        // SetDataOnListView must run before SetCountDownTimer, because it sets DB and Set_ID,
        // which the timer's onFinish reads.
        LoadAd();
        SetDataOnListView();
        SetCountDownTimer();
        SetToolbar();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps mm, tt and Time_Second at their current values, so RETURN can
                // resume from the same point.
                countDownTimer.cancel();
                submit.setVisibility(View.GONE);
                // handel is 0 only when all 50 questions are handled, so the summary panel is
                // skipped and the result opens directly.
                if(handel==0){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        ViewAs_Value=1;
                    } else {
                        // The result screen gets the elapsed seconds, the remaining mm and tt, and
                        // the set, so it can work out the time used.
                        Intent i=new Intent(OMR_Activity.this,Activity_OMR_Result.class);
                        i.putExtra("Total_Time",Time_Second);
                        i.putExtra("tt",tt);
                        i.putExtra("mm",mm);
                        i.putExtra("Set_ID",Set_ID);
                        startActivity(i);
                        finish();
                    }
                }else{
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                        ViewAs_Value=2;
                    }else{
                        SetDialogValue();
                    }
                }
            }
        });

        // Unlike submit, this button goes to the result whatever handel is. It is the way on from
        // the summary panel.
        submit_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    ViewAs_Value=1;
                } else {
                    Intent i=new Intent(OMR_Activity.this,Activity_OMR_Result.class);
                    i.putExtra("Total_Time",Time_Second);
                    i.putExtra("tt",tt);
                    i.putExtra("mm",mm);
                    i.putExtra("Set_ID",Set_ID);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    finish();
                }
            }
        });

        returns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() runs the full 600000 ms again, while mm, tt and Time_Second carry on
                // from their current values, so the test still ends when mm and tt reach 00:00.
                countDownTimer.start();
                animation= AnimationUtils.loadAnimation(context,R.anim.return_dialog);
                card_View.setAnimation(animation);
                animation.start();
                card_View.setVisibility(View.GONE);
                // Submit is shown again and the list reset only after this one-second timer ends,
                // once the card has begun its return animation.
                new CountDownTimer(1000,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        submit.setVisibility(View.VISIBLE);
                        animation= AnimationUtils.loadAnimation(OMR_Activity.this,R.anim.fade_out);
                        card_Layout.setAnimation(animation);
                        animation.start();
                        card_Layout.setVisibility(View.GONE);
                        Data = DB.GetReadQuestion1(Set_ID);
                        // Mode 0 replaces the mode 1 adapter that SetDialogValue put in place for
                        // the summary.
                        OMR_Adapter adapter = new OMR_Adapter(OMR_Activity.this,Data,Set_ID,0);
                        omr_ListView.setAdapter(adapter);
                    }
                }.start();
            }
        });

        // Only reachable once onFinish has shown time_Over_Layout. It always leads to the result,
        // through the ad if one is loaded.
        time_over_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animation= AnimationUtils.loadAnimation(context,R.anim.return_dialog);
                time_Over_Layout.setAnimation(animation);
                animation.start();
                time_Over_Layout.setVisibility(View.GONE);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    ViewAs_Value=1;
                } else {
                    Intent i=new Intent(OMR_Activity.this,Activity_OMR_Result.class);
                    i.putExtra("Total_Time",Time_Second);
                    i.putExtra("tt",tt);
                    i.putExtra("mm",mm);
                    i.putExtra("Set_ID",Set_ID);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                    finish();
                }

            }
        });
    }

    /**
     * Shows the summary: the list is reloaded with adapter mode 1, the card fades in, and the
     * handled count, unhandled count and time used are filled in.
     */
    private void SetDialogValue() {
        Data = DB.GetReadQuestion1(Set_ID);
        OMR_Adapter adapter = new OMR_Adapter(OMR_Activity.this,Data,Set_ID,1);
        omr_ListView.setAdapter(adapter);
        animation= AnimationUtils.loadAnimation(this,R.anim.fade_in);
        card_Layout.setAnimation(animation);
        animation.start();
        card_Layout.setVisibility(View.VISIBLE);
        card_View.setVisibility(View.VISIBLE);
        animation= AnimationUtils.loadAnimation(this,R.anim.submit_dialog);
        card_View.setAnimation(animation);
        animation.start();

        // Time used is counted back from the 9:60 start. After 75 ticks mm=8 and tt=45, so this
        // gives 1 and 15 and shows 1:15. Values are not zero-padded here.
        int Total_tt=60-tt;
        int Total_mm=9-mm;
        nirdesh.setText("निर्देश:");
        handel_All_Question.setText("1. आपने कुल प्रश्न किये हँ ="+String.valueOf(50-handel));
        not_Handel_All_Question.setText("2. आपने प्रश्न नही किये = "+String.valueOf(handel));
        time.setText("3. आपने प्रश्न किये है = "+Total_mm+":"+Total_tt);
        btn_Guide_Line.setText(" RETURN  ");
        // Html.fromHtml turns the font tags into coloured spans, so the words RETURN, SUBMIT and
        // RESULT stand out in white.
        String txt_Color="<font color = #000000>4. अगर आप नहीं किये गये प्रश्नों के उतर देना चाहते है तो</font>" +
                "<font color = #ffffff> RETURN </font>" +
                "<font color = #000000> पर Click करे अन्यथा </font>" +
                "<font color = #ffffff> SUBMIT </font>" +
                "<font color = #000000> पर Click करके अपना </font>" +
                "<font color = #ffffff> RESULT </font>" +
                "<font color = #000000> प्राप्त करें| </font>";
        btn_Guide_Line.setText(Html.fromHtml(txt_Color));
    }

    private void SetDataOnListView() {
        // Bundle.getInt returns 0 when the key is absent.
        Set_ID=getIntent().getExtras().getInt("GetLessonID");
        DB = new DatabaseHandler(this);
        // Stored answers for this set are cleared before the first read, so every visit to the
        // paper starts blank.
        DB.ClearAllSelectedAnswer1(Set_ID);
        Data = DB.GetReadQuestion1(Set_ID);
        OMR_Adapter adapter = new OMR_Adapter(OMR_Activity.this,Data,Set_ID,0);
        omr_ListView.setAdapter(adapter);
    }


    private void SetCountDownTimer() {
        // 600000 ms at 1000 ms per tick matches the 600 ticks that mm and tt take to go from 9:60
        // to 0:00. Each tick lowers tt first, so the first value shown is 09:59.
        countDownTimer=new CountDownTimer(600000,1000) {

            public void onTick(long millisUntilFinished) {
                Time_Second=Time_Second+1;
                // When tt reaches 0 it becomes 60 and mm drops by one, so after 60 ticks the
                // display reads 08:60. At 00:00 the timer stops and the time-over panel is shown.
                tt=tt-1;
                if(tt==0&&mm>0){
                    mm=mm-1;
                    tt=60;
                }else if(mm==0&&tt==0){
                    mm=0;
                    tt=0;
                    countDownTimer.cancel();
                    onFinish();
                }

                // mm=0 with tt=60 holds only on the tick after the last minute rolls over, which
                // is the 540th tick, so the red blink starts once at the final minute.
                if(mm==0&&tt==60){
                    OMR_Timer.setTextColor(Color.RED);
                    animation= AnimationUtils.loadAnimation(OMR_Activity.this,R.anim.blink);
                    OMR_Timer.setAnimation(animation);
                    animation.start();
                }

                // Minutes and seconds below 10 are padded with a zero. For example, mm=8 and tt=5
                // show 08:05, and mm=8 and tt=59 show 08:59.
                if(String.valueOf(tt).length()==1) {
                    if(String.valueOf(mm).length()==1){
                        OMR_Timer.setText("0"+String.valueOf(mm)+":0"+String.valueOf(tt));
                    }else {
                        OMR_Timer.setText(String.valueOf(mm) + ":0" + String.valueOf(tt));
                    }
                }else if(String.valueOf(mm).length()==1) {
                    OMR_Timer.setText("0"+String.valueOf(mm) + ":" + String.valueOf(tt));
                }else {
                    OMR_Timer.setText(String.valueOf(mm) + ":" + String.valueOf(tt));
                }
            }

            // Submit is hidden so that only time_over_btn leads on. The list is rebuilt in mode 0
            // before the time-over panel slides in.
            public void onFinish() {
                submit.setVisibility(View.GONE);
                Data = DB.GetReadQuestion1(Set_ID);
                OMR_Adapter adapter = new OMR_Adapter(OMR_Activity.this,Data,Set_ID,0);
                omr_ListView.setAdapter(adapter);
                animation= AnimationUtils.loadAnimation(context,R.anim.submit_dialog);
                time_Over_Layout.setAnimation(animation);
                animation.start();
                time_Over_Layout.setVisibility(View.VISIBLE);
                countDownTimer.cancel();
            }
        }.start();
    }


    private void LoadAd() {
        AdView mAdView = (AdView)findViewById(R.id.OmrAdView);
        interstitialAd=new InterstitialAd(this);
        // The ad unit comes from a string resource. The same AdRequest serves both this
        // interstitial and the banner.
        interstitialAd.setAdUnitId(getResources().getString(R.string.Omr_Interstitial_ad));
        final AdRequest OmrAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(OmrAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Any value other than 2 opens the result. Both click paths set 1 or 2 right after
                // show().
                if(ViewAs_Value==2){
                    SetDialogValue();
                }else {
                    Intent i = new Intent(OMR_Activity.this, Activity_OMR_Result.class);
                    i.putExtra("Total_Time", Time_Second);
                    i.putExtra("tt", tt);
                    i.putExtra("mm", mm);
                    i.putExtra("Set_ID", Set_ID);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
                // A fresh load is requested after each close, so a later isLoaded() check can
                // succeed again, for example on RETURN then SUBMIT.
                interstitialAd.loadAd(OmrAdRequest);
            }
        });
        mAdView.loadAd(OmrAdRequest);
    }

    /**
     * Each call lowers handel by one and shows the new remaining count, so 50 becomes 49. At 0 it
     * only shows Complete and never goes negative.
     */
    public void CountHandledQuestion() {
        if(handel==0){
            Handel_Question.setText("Complete");
        }else{
            Handel_Question.setText(String.valueOf(handel-1));
            handel=handel-1;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            // The toolbar's up arrow, enabled in SetToolbar, leaves the paper without a result.
            // onDestroy then stops the timer.
            case android.R.id.home:
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void SetToolbar() {
        toolbar=(Toolbar)findViewById(R.id.OMR_Toolbar);
        setSupportActionBar(toolbar);
        setTitle("पेपर");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A paper that is left before time runs out must not finish its test later.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
