/*
 * Lists the answers of one question set after the result screen picks a subset. onCreate reads
 * Total_Time, View_Value, Set_ID and Title_Name from the intent. It loads every question of the
 * set through DatabaseHandler and hands them, with View_Value, to View_Record_Adapter, which
 * decides what the list shows. The toolbar title comes from Title_Name. Both the back key and the
 * toolbar home button start a fresh Activity_OMR_Result with the same time and set, then close
 * this screen.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.R;

import java.util.List;

public class Activity_View_Record extends AppCompatActivity {

    ListView view_Record;
    DatabaseHandler DB;
    List<OMR_Question_Paper_Class> Data;
    /**
     * total_Time is used here only to be handed back to the result screen, so the time shown there
     * stays the same after a round trip.
     */
    int total_Time = 0, Set_ID = 0, View_Value = 0;
    String Title_Name = "";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_record);

        DB = new DatabaseHandler(this);

        view_Record = (ListView) findViewById(R.id.view_Record);

        // This screen must be started with extras: getExtras returns null otherwise. A missing int
        // reads as 0, and a missing Title_Name leaves a null title.
        Bundle bundle = getIntent().getExtras();
        total_Time = bundle.getInt("Total_Time");
        View_Value = bundle.getInt("View_Value");
        Set_ID = bundle.getInt("Set_ID");
        Title_Name = bundle.getString("Title_Name");

        // The whole set is passed; any filtering by View_Value happens in the adapter.
        Data = DB.GetReadQuestion1(Set_ID);
        View_Record_Adapter adapter = new View_Record_Adapter(Activity_View_Record.this, Data, Set_ID, View_Value);
        view_Record.setAdapter(adapter);

        SetToolbar();
        LoadBannerAdView();
    }

    @Override
    public void onBackPressed() {
        // Starts a new Activity_OMR_Result instead of returning to one, because that screen
        // finished itself when it opened this one. Only Total_Time and Set_ID are passed, so the
        // result screen recounts from the database and saves no other record.
        Intent intent = new Intent(Activity_View_Record.this, Activity_OMR_Result.class);
        intent.putExtra("Total_Time", total_Time);
        intent.putExtra("Set_ID", Set_ID);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean finished = false;
        switch (item.getItemId()) {
            // Home does the same as back. Returning true marks the event as handled, so
            // super.onOptionsItemSelected is not called for it.
            case android.R.id.home:
                Intent intent = new Intent(Activity_View_Record.this, Activity_OMR_Result.class);
                intent.putExtra("Total_Time", total_Time);
                intent.putExtra("Set_ID", Set_ID);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finished = true;
                finish();
                break;
            default:
                finished = super.onOptionsItemSelected(item);
        }
        return finished;
    }

    private void SetToolbar() {

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        setTitle(Title_Name);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // getSupportActionBar returns this toolbar only after setSupportActionBar above, so these
        // calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void LoadBannerAdView() {

        AdView mAdView = (AdView) findViewById(R.id.activity_View_Record);
        AdRequest LessonAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(LessonAdRequest);
    }
}
