/*
 * Splash screen that loads four typefaces from the app's font assets, applies them and a
 * two-colour HTML line to its text views, then opens Activity_HomeGK after two seconds. The
 * CountDownTimer is kept in a field so onDestroy can cancel it. Its onFinish starts the home
 * screen and finishes this activity.
 */
package com.branenex.samanyagyan.Splash;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.branenex.samanyagyan.Menu_Folder.Activity_HomeGK;
import com.branenex.samanyagyan.R;

public class Activity_Splash extends AppCompatActivity {
    TextView social, gen, apps, apps_web, company, life_Happy, simple_Things, theme_Line;
    Typeface volterounded_bold, gidolinya_regular, volterounded_light, volterounded_semibold;
    /**
     * Held so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //Font
        volterounded_bold = Typeface.createFromAsset(getAssets(), "font/volterounded_bold.otf");
        gidolinya_regular = Typeface.createFromAsset(getAssets(), "font/gidolinya_regular.otf");
        volterounded_light = Typeface.createFromAsset(getAssets(), "font/volterounded_light.otf");
        volterounded_semibold = Typeface.createFromAsset(getAssets(), "font/volterounded_semibold.otf");

        social = (TextView) findViewById(R.id.social);
        gen = (TextView) findViewById(R.id.gen);
        apps = (TextView) findViewById(R.id.apps);
        apps_web = (TextView) findViewById(R.id.apps_web);
        company = (TextView) findViewById(R.id.company);
        life_Happy = (TextView) findViewById(R.id.life_Happy);
        simple_Things = (TextView) findViewById(R.id.simple_Things);
        theme_Line = (TextView) findViewById(R.id.theme_Line);

        SetFontAndColorOnTextView();

        // Runs 2000 ms with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        countDownTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Intent intent = new Intent(Activity_Splash.this, Activity_HomeGK.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes the splash from the back stack, so Back from the home screen
                // does not return here.
                finish();
            }
        }.start();

    }

    private void SetFontAndColorOnTextView() {
        social.setTypeface(volterounded_bold);
        // Only this view gets a colour from resources; the others keep the layout's colours.
        social.setTextColor(getResources().getColor(R.color.Yellow));

        gen.setTypeface(volterounded_light);

        apps.setTypeface(volterounded_bold);

        apps_web.setTypeface(gidolinya_regular);

        company.setTypeface(gidolinya_regular);

        life_Happy.setTypeface(gidolinya_regular);

        simple_Things.setTypeface(gidolinya_regular);

        // Two font tags colour the two phrases differently; Html.fromHtml turns them into coloured
        // spans.
        String them_Line_Color = "<font color = #ffffff> we are here to"
                + "</font>"
                + "<font color = #69CCE2> LEARN. "
                + "</font>";

        theme_Line.setText(Html.fromHtml(them_Line_Color));
        // The typeface applies to the whole view, while the spans from fromHtml keep their
        // colours.
        theme_Line.setTypeface(volterounded_bold);
    }

    @Override
    protected void onDestroy() {
        // Back or a rotation during the splash must not open the home screen from this instance.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
