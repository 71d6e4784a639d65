/*
 * Exercises Activity_HomeGK under Robolectric: its navigation drawer rows and the objective lesson
 * list that Fragment2 fills. clickDrawerItem opens the drawer, clicks one row, runs the main
 * looper, checks that the drawer closed and returns the intent the click started. The first test
 * walks rows 0 to 3 and checks each outgoing intent. The second seeds a percentage, checks one
 * lesson row's contents, then follows both dialog buttons to their screens.
 */
package com.branenex.samanyagyan.Menu_Folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.OMR_Data_Folder.OMR_Paper.OMR_Activity;
import com.branenex.samanyagyan.OMR_Data_Folder.Question_Read.Activity_Read_Question;
import com.branenex.samanyagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeGKTest {

    private Intent clickDrawerItem(Activity_HomeGK home, int position) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        ListView list = home.findViewById(R.id.left_drawer);
        // A row view is built from the adapter and passed in, with position used as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Running the main looper lets work posted by the click finish before the drawer state and
        // the started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Started intents are recorded rather than launched, and getNextStartedActivity takes the
        // intent off the queue, so each click's call sees its own intent.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsRateShareMoreAppsAndLike() {
        Activity_HomeGK home = Robolectric.setupActivity(Activity_HomeGK.class);

        Intent rate = clickDrawerItem(home, 0);
        // Row 0 opens a view intent on this app's page, keyed by its package name.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.branenex.samanyagyan", rate.getDataString());

        Intent chooser = clickDrawerItem(home, 1);
        // Row 1 wraps a text/plain send intent, carrying the share subject and text strings, in a
        // chooser that holds it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.share_app_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(home.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent moreApps = clickDrawerItem(home, 2);
        // Row 2 opens a view intent on the developer's page.
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=ExampleDeveloper", moreApps.getDataString());

        // No Facebook app here: the page's web URL
        Intent like = clickDrawerItem(home, 3);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals(Activity_HomeGK.FACEBOOK_URL, like.getDataString());
    }

    @Test
    public void objectiveTabShowsEachLessonAndOpensItsPaperOrItsTest() {
        // Lesson 3 gets 60 percent before the activity starts, so the row at position 2 must show
        // 60% in the color80 band (51–70).
        new ColorDatabaseHandler(org.robolectric.RuntimeEnvironment.getApplication()).UpdatePercentage(3, 60);
        Activity_HomeGK home = Robolectric.setupActivity(Activity_HomeGK.class);
        // Runs work posted during start-up so the lesson list exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = home.findViewById(R.id.omr_Lesson_List_View);

        View row = list.getAdapter().getView(2, null, list);
        TextView percentage = row.findViewById(R.id.Percentage);
        assertEquals("60%", percentage.getText().toString());
        assertEquals(home.getResources().getColor(R.color.color80), percentage.getCurrentTextColor());
        assertEquals("लेसन 3", ((TextView) row.findViewById(R.id.lesson_Name)).getText().toString());
        assertEquals("चरखा, रंग, धारिया", ((TextView) row.findViewById(R.id.Lesson_Des)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.lesson_Image)).getDrawable());

        Class<?>[] screens = {Activity_Read_Question.class, OMR_Activity.class};
        // Index 0 pairs the negative button with the reading screen, index 1 the positive button
        // with the test screen.
        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE};
        for (int i = 0; i < 2; i++) {
            // The row at position 6 is clicked afresh on each pass because its button dismisses
            // each dialog; the intent must carry that lesson's Id, 7.
            list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The intent is expected at once, which holds when no interstitial has loaded and
            // ShowAd calls GoNextActivity directly.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(7, next.getIntExtra("GetLessonID", 0));
        }
    }
}
