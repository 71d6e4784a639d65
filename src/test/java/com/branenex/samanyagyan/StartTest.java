/*
 * Launches the app at its splash screen, lets its two-second handoff run, and then opens the home
 * activity with the intent the splash started. On the home screen it checks the title, the fonts
 * held in Utils, both tabs with their 30-row lesson lists, and the four-item drawer, printing each
 * row along the way. The tabs are visited in order, and the looper is idled after each selection
 * so the pager builds that page's list before it is read.
 */
package com.branenex.samanyagyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.samanyagyan.Menu_Folder.Activity_HomeGK;
import com.branenex.samanyagyan.Other.Utils;
import com.branenex.samanyagyan.Splash.Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app from its launcher activity and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashGivesWayToHomeWithBothTabsAndTheDrawer() {
        Activity_Splash splash = Robolectric.setupActivity(Activity_Splash.class);
        // Advancing the clock two seconds runs the splash's delayed step, which starts home and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_HomeGK.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
        System.out.println("after 2 s: Activity_Splash -> " + next.getComponent().getShortClassName());

        // Building home from the captured intent gives it the same extras the splash passed.
        ActivityController<Activity_HomeGK> controller = Robolectric.buildActivity(Activity_HomeGK.class, next).setup();
        Activity_HomeGK home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("title: " + home.getTitle());
        assertEquals("सामान्य ज्ञान", home.getTitle().toString());
        // App, the manifest's application, hands its fonts to the screens
        assertNotNull(Utils.Mangal);
        assertNotNull(Utils.baloo);

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        ViewPager pager = home.findViewById(R.id.viewPager);
        String[] titles = {"ऑब्जेक्टिव पेपर", "सिंगल पेपर"};
        int[] lists = {R.id.omr_Lesson_List_View, R.id.simple_Question_List_View};
        assertEquals(2, tabs.getTabCount());
        for (int t = 0; t < 2; t++) {
            // ViewPager.findViewById searches the pages it currently holds, so the tab is selected
            // and the looper idled before its list is looked up.
            tabs.getTabAt(t).select();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = pager.findViewById(lists[t]);
            System.out.println("tab: " + tabs.getTabAt(t).getText() + ", " + list.getAdapter().getCount() + " lessons");
            assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
            assertEquals(30, list.getAdapter().getCount());
            // Each row is inflated fresh and prints its name, description and read mark, which
            // stays blank until a paper has been opened.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                System.out.println("  " + ((TextView) row.findViewById(R.id.lesson_Name)).getText()
                        + " - " + ((TextView) row.findViewById(R.id.Lesson_Des)).getText()
                        + "  " + ((TextView) row.findViewById(R.id.Percentage)).getText());
            }
        }

        ListView drawer = home.findViewById(R.id.left_drawer);
        // The drawer adapter holds exactly four entries, and each one is printed by name.
        assertEquals(4, drawer.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            TextView name = drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.drawer_Name);
            System.out.println("drawer: " + name.getText());
        }
    }
}
