/*
 * Checks Fragment_Adapter's percentage cell and its empty case under Robolectric. Each lesson
 * carries one percentage from a list of band edges, and its row must show that number with a
 * percent sign in the colour of its band.
 */
package com.branenex.samanyagyan.Comman_Files;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.branenex.samanyagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAdapterTest {

    @Test
    public void percentagesTakeTheirColourBandAndAnEmptyListOneRow() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        int[] percentages = {0, 1, 20, 21, 50, 51, 70, 71, 100, 101, -5};
        // Bands: 1–20 color20, 21–50 color50, 51–70 color80, 71–100 color100, and 0, 101 or -5
        // white; each edge is tested on both sides, e.g. 20 gives color20 but 21 gives color50.
        int[] colours = {R.color.white, R.color.color20, R.color.color20, R.color.color50, R.color.color50,
                R.color.color80, R.color.color80, R.color.color100, R.color.color100, R.color.white, R.color.white};
        List<Fragment_Class> lessons = new ArrayList<>();
        for (int p : percentages)
            lessons.add(new Fragment_Class("लेसन", "img13", "", String.valueOf(p), "#FFFFFF"));
        Fragment_Adapter adapter = new Fragment_Adapter(activity, lessons);
        for (int i = 0; i < percentages.length; i++) {
            // A null convertView and parent make getView build a fresh row for each lesson.
            TextView percentage = adapter.getView(i, null, null).findViewById(R.id.Percentage);
            assertEquals(percentages[i] + "%", percentage.getText().toString());
            assertEquals(activity.getResources().getColor(colours[i]), percentage.getCurrentTextColor());
        }

        // An empty list still gives one row, whose lesson_Name carries a not-found message in
        // place of a lesson.
        adapter = new Fragment_Adapter(activity, new ArrayList<Fragment_Class>());
        assertEquals(1, adapter.getCount());
        assertEquals("Data Not Found !", ((TextView) adapter.getView(0, null, null).findViewById(R.id.lesson_Name)).getText().toString());
    }
}
