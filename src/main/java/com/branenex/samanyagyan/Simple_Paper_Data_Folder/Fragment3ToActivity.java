/*
 * Shows a lesson's name and description taken from the launching intent, animates the screen, and
 * on the start button opens Activity_Simple_Question_Read with the same three extras. The
 * interstitial built in LoadBannerAd gates that step: when it is loaded, the click only shows it
 * and the ad's onAdClosed listener does the navigation; otherwise the click handler navigates at
 * once. Both paths forward identical extras and finish this activity. onCreate must run
 * LoadBannerAd before any click, because the handler reads interstitialAd without a null check.
 */
package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.R;

public class Fragment3ToActivity extends AppCompatActivity {

    ImageView lessonLogo;
    TextView lessonName, lessonDes;
    Button start_btn;
    /**
     * Copied from the incoming extras by SetLessonData and forwarded unchanged; without extras
     * they keep their defaults of 0 and null.
     */
    int GetLessonID;
    String GetLessonName, GetLessonDes;
    Toolbar toolbar;
    Animation animation, animation1;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment3toactivity);

        lessonLogo = (ImageView) findViewById(R.id.lessonLogo);
        lessonName = (TextView) findViewById(R.id.lessonName);
        lessonDes = (TextView) findViewById(R.id.lessonDes);
        start_btn = (Button) findViewById(R.id.start_btn);

        LoadBannerAd();
        SetLessonData();
        setLayoutAnimations();
        SetToolbar();

        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When the ad is shown nothing else happens here; the question screen opens only
                // from onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // No ad ready, so go straight on, with the same extras as the onAdClosed path.
                    Intent intent = new Intent(Fragment3ToActivity.this, Activity_Simple_Question_Read.class);
                    intent.putExtra("GetLessonID", GetLessonID);
                    intent.putExtra("GetLessonName", GetLessonName);
                    intent.putExtra("GetLessonDes", GetLessonDes);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
            }
        });
    }

    private void SetToolbar() {
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Empty title so only the layout's own text identifies the lesson.
        setTitle("");
        // Shows the up arrow whose android.R.id.home press is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void setLayoutAnimations() {
        animation1 = AnimationUtils.loadAnimation(this, R.anim.layout_up1);
        // One animation object is shared by the logo, name and description.
        animation = AnimationUtils.loadAnimation(this, R.anim.move);

        start_btn.setAnimation(animation1);
        lessonLogo.setAnimation(animation);
        lessonName.setAnimation(animation);
        lessonDes.setAnimation(animation);

        animation1.start();
    }

    private void SetLessonData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the text views keep the text from the layout.
        if (bundle != null) {
            GetLessonID = bundle.getInt("GetLessonID");
            GetLessonName = bundle.getString("GetLessonName");
            GetLessonDes = bundle.getString("GetLessonDes");

            lessonName.setText(GetLessonName);
            lessonDes.setText(GetLessonDes);
        }
    }

    private void LoadBannerAd() {
        final AdView mAdView = (AdView) findViewById(R.id.Fragment_3_To_Activity_Bottom_Banner_ad);
        //interstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fragment2_Interstitial_ad));
        // One request object serves the first interstitial load, each reload after a close, and
        // the bottom banner.
        final AdRequest Adrequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(Adrequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Mirrors the click handler's direct path, so closing the ad continues to the
                // question screen.
                Intent intent = new Intent(Fragment3ToActivity.this, Activity_Simple_Question_Read.class);
                intent.putExtra("GetLessonID", GetLessonID);
                intent.putExtra("GetLessonName", GetLessonName);
                intent.putExtra("GetLessonDes", GetLessonDes);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                //Load newAd
                interstitialAd.loadAd(Adrequest);
            }
        });
        mAdView.loadAd(Adrequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // The up arrow closes this screen instead of opening a parent activity.
            case android.R.id.home:
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // Same fade transition as the up arrow before leaving.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
        super.onBackPressed();
    }
}
