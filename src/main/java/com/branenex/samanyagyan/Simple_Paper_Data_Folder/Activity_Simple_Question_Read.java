/*
 * Shows every question of one simple paper in a list and lets the user share the first ten, with
 * their answers, as plain text to one of two messaging apps. onCreate reads the paper id, name and
 * description from the launching intent, then loads a banner ad, sets up the toolbar and fills the
 * list. The share text is built once while the list is filled, so both share buttons send the same
 * text. Filling the list also calls UpdateComplete on the colour database for this paper. Back and
 * up both finish the screen with a fade.
 */
package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.R;

import java.util.List;

//More Important Simple question answer read Activity
public class Activity_Simple_Question_Read extends AppCompatActivity {

    ListView Simple_question_Read;
    TextView whatsapp, facebook;

    Context context = this;

    List<OMR_Question_Paper_Class> simple_Paper;
    DatabaseHandler DB;
    ColorDatabaseHandler DB_Color;

    int Set_ID = 0;
    String GetLessonName, GetLessonDes, Share_Text = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_question_read);


        Simple_question_Read = (ListView) findViewById(R.id.simple_Question_View);

        whatsapp = (TextView) findViewById(R.id.whatsapp);
        facebook = (TextView) findViewById(R.id.facebook);


        Bundle bundle = getIntent().getExtras();
        // GetLessonID selects which questions SetDataOnListView loads, so it has to be read before
        // that call below.
        Set_ID = bundle.getInt("GetLessonID");
        GetLessonName = bundle.getString("GetLessonName");
        GetLessonDes = bundle.getString("GetLessonDes");


        LoadBannerAd();
        SetToolbar();
        // This call also fills Share_Text, and it runs before either click listener is set, so any
        // tap sends the finished text.
        SetDataOnListView();


//        onClick facebook share button
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // share text on facebook
                Intent faIntent = new Intent(Intent.ACTION_SEND);
                faIntent.setType("text/plain");

                // setPackage limits the ACTION_SEND to that one package, so the chooser offers
                // only that app.
                faIntent.setPackage("com.facebook.katana");
                if (faIntent != null) {

                    // The same text goes into both subject and body: the question text, a blank
                    // line, then the shared string resource.
                    faIntent.putExtra(Intent.EXTRA_SUBJECT, Share_Text + "\n\n" +
                            getResources().getString(R.string.Facebook_Share));
                    faIntent.putExtra(Intent.EXTRA_TEXT, Share_Text + "\n\n" +
                            getResources().getString(R.string.Facebook_Share));
                    startActivity(Intent.createChooser(faIntent, "सामान्य ज्ञान"));
                } else {
                    Toast.makeText(context, "No app found to run Facebook!", Toast.LENGTH_LONG).show();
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

                waIntent.setPackage("com.whatsapp");

                if (waIntent != null) {

                    // The body is the question text, one newline, then the app's share string
                    // resource.
                    waIntent.putExtra(Intent.EXTRA_TEXT, Share_Text + "\n" +
                            getResources().getString(R.string.WhatsApp_Share));
                    startActivity(Intent.createChooser(waIntent, "सामान्य ज्ञान"));
                } else {
                    Toast.makeText(context, "No app found to run WhatsApp!", Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    //    Set tool bar for back button and title
    private void SetToolbar() {

        Toolbar toolbar;
        toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    // Set data on list view
    private void SetDataOnListView() {

        DB = new DatabaseHandler(this);
        DB_Color = new ColorDatabaseHandler(this);
        simple_Paper = DB.GetReadQuestion1(Set_ID);

        // The asterisks mark bold text in the messaging app. For i = 0 the entry is a newline and
        // "*1.*" followed by the question, then the first answer in bold, then answers two to four
        // each on its own line, ending with a blank line.
        for (int i = 0; i < 10; i++) {

            Share_Text = Share_Text + "\n*" + (i + 1) + ".*" + simple_Paper.get(i).Question;
            Share_Text = Share_Text + "\n*" + simple_Paper.get(i).Answer1 + "*";
            Share_Text = Share_Text + "\n" + simple_Paper.get(i).Answer2;
            Share_Text = Share_Text + "\n" + simple_Paper.get(i).Answer3;
            Share_Text = Share_Text + "\n" + simple_Paper.get(i).Answer4 + "\n\n";

        }
        // The adapter gets the full list, so the screen shows every question, while the share text
        // covers only the first ten.
        Simple_Paper_Read_Adapter adapter = new Simple_Paper_Read_Adapter(this, simple_Paper);
        Simple_question_Read.setAdapter(adapter);

        // Runs each time the list is filled, passing this paper's id and 1 to UpdateComplete.
        DB_Color.UpdateComplete(Set_ID,1);
    }


    //    Load banner ad on this Activity
    private void LoadBannerAd() {

//        set ad unit id in to variable
        AdView mAdView = (AdView) findViewById(R.id.Simple_Paper_Read_Question_Bottom_Banner_ad);
        // A default request for the bottom banner; this screen loads no interstitial.
        AdRequest ReadQuestionAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(ReadQuestionAdRequest);
    }

    //    Set click listener in back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes the screen with the fade animations and returns true, so the home
                // item goes no further.
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //    Override onBackPressed method
    @Override
    public void onBackPressed() {

        // Back gets the same fade and finish as the up button.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.finish();
        super.onBackPressed();
    }
}
