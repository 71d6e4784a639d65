package com.branenex.samanyagyan.OMR_Data_Folder.Question_Read;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.R;
import com.branenex.samanyagyan.Simple_Paper_Data_Folder.Simple_Paper_Read_Adapter;

import java.util.List;

//using this Activity show list view of selected question
//adapter use Simple_Paper_Read_Adapter

public class Activity_Read_Question extends AppCompatActivity {

    CountDownTimer countDownTimer;
    InterstitialAd interstitialAd;

    Toolbar toolbar;
    ListView question_Read_ListView;
    List<OMR_Question_Paper_Class> allPaperQuestions;

    DatabaseHandler DB;

    int Set_ID = 0;
    String GetLessonName = "";
    String Share_Text="" ;
    TextView whatsapp,facebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_question);

        question_Read_ListView = (ListView) findViewById(R.id.question_Read_ListView);

        whatsapp = (TextView)findViewById(R.id.whatsapp);
        facebook = (TextView)findViewById(R.id.facebook);

        LoadBannerAd();
        // Starts the first 30-second round before the interstitial has finished loading. onFinish
        // keeps restarting the round until an ad is ready.
        SetCountDownTimer();
        SetToolbar();
        SetDataOnListView();

//        onClick facebook share button
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share text on facebook

                Intent faIntent = new Intent(Intent.ACTION_SEND);
                faIntent.setType("text/plain");

                // Limits the share to the Facebook app, so the chooser lists only that package.
                faIntent.setPackage("com.facebook.katana");

                if (faIntent != null) {

                    // The same text goes into both the subject and the body.
                    faIntent.putExtra(Intent.EXTRA_SUBJECT,Share_Text +"\n\n"+
                            getResources().getString(R.string.Facebook_Share));
                    faIntent.putExtra(Intent.EXTRA_TEXT, Share_Text +"\n\n"+
                            getResources().getString(R.string.Facebook_Share));
                    startActivity(Intent.createChooser(faIntent, "सामान्य ज्ञान"));
                }
                else {
                    Toast.makeText(Activity_Read_Question.this,"No app found to run Facebook!",Toast.LENGTH_LONG).show();
                }
            }
        });


//        onClick WhatsApp share button
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share text on WhatsApp

                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");

                // Limits the share to the WhatsApp app.
                waIntent.setPackage("com.whatsapp");

                if (waIntent != null) {

                    waIntent.putExtra(Intent.EXTRA_TEXT, Share_Text +"\n"+
                            getResources().getString(R.string.WhatsApp_Share));
                    startActivity(Intent.createChooser(waIntent, "सामान्य ज्ञान"));
                }
                else {
                    Toast.makeText(Activity_Read_Question.this,"No app found to run WhatsApp!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // Set data on list view
    private void SetDataOnListView() {

        // The launching intent must carry an int extra named "GetLessonID".
        Set_ID = getIntent().getExtras().getInt("GetLessonID");

        DB = new DatabaseHandler(this);
        allPaperQuestions = DB.GetReadQuestion1(Set_ID);

        // Builds the share text from the first ten questions only, or from all of them when the set
        // holds fewer. The asterisks mark bold in WhatsApp. For i = 0 the entry starts "\n*1.*"
        // followed by the question, then the first answer in bold, then the other three answers.
        for (int i=0; i<10 && i<allPaperQuestions.size();i++) {

            Share_Text = Share_Text+"\n*"+(i+1)+".*"+allPaperQuestions.get(i).Question;
            Share_Text = Share_Text +"\n*"+allPaperQuestions.get(i).Answer1+"*";
            Share_Text = Share_Text+"\n"+allPaperQuestions.get(i).Answer2;
            Share_Text = Share_Text+"\n"+allPaperQuestions.get(i).Answer3;
            Share_Text = Share_Text+"\n"+allPaperQuestions.get(i).Answer4+"\n";

        }
        Simple_Paper_Read_Adapter adapter = new Simple_Paper_Read_Adapter(this, allPaperQuestions);
        question_Read_ListView.setAdapter(adapter);
    }


    //load ads this Activity
    private void LoadBannerAd() {

//        set ad unit id in to variable
        AdView mAdView = (AdView) findViewById(R.id.Read_Question_Bottom_Banner_ad);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Read_Question_Interstitial_ad));
        // One AdRequest is reused for the banner and for every interstitial reload.
        final AdRequest ReadQuestionAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(ReadQuestionAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // When the ad closes, a new round starts and the next interstitial is requested.
                // Ads therefore repeat about every 30 seconds while the screen stays open.
                SetCountDownTimer();
                interstitialAd.loadAd(ReadQuestionAdRequest);
            }
        });
        mAdView.loadAd(ReadQuestionAdRequest);
    }

//    set count timer for interstitial ad
    private void SetCountDownTimer(){

//        Using count down timer open ad every 30 second
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

            }
            // After 30000 ms the ad is shown if it has loaded. Otherwise another round starts, so
            // the ad appears at the first 30-second mark after it loads.
            public void onFinish() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    SetCountDownTimer();
                }
            }
        }.start();
    }

    //    Set click listener in back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                // Each SetCountDownTimer call replaces countDownTimer, so this cancels the latest
                // round. Without it, an ad could show after the screen is left.
                countDownTimer.cancel();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //    Set tool bar for back button and title

    private void SetToolbar() {

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves only the up button in the toolbar.
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    //    Override onBackPressed method
    @Override
    public void onBackPressed() {
        // Cancels the pending ad round before leaving, the same as the up button.
        countDownTimer.cancel();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Also cancels the round when the screen is destroyed without back or up, as on rotation.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
