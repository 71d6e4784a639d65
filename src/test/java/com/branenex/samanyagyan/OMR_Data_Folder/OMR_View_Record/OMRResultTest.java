/*
 * Tests Activity_OMR_Result and Activity_View_Record under Robolectric. storeAnswers writes right
 * and wrong marks into a set through UpDateUserAnswer1, and result starts the result screen with
 * the same extras OMR_Activity sends. The tests check the counts and time shown, the Record row
 * and lesson percentage kept in ColorDatabaseHandler, the buttons that open each answer category
 * or show a toast when it is empty, and the way back from a category list, which must save no
 * second record.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OMRResultTest {

    // Stores answers as OMR_Adapter does: 1 right, 2 wrong; the rest stay skipped (0)
    void storeAnswers(int set, int right, int wrong) {
        DatabaseHandler DB = new DatabaseHandler(RuntimeEnvironment.getApplication());
        List<OMR_Question_Paper_Class> paper = DB.GetReadQuestion1(set);
        // The first right questions get 1 and the next wrong ones get 2; e.g. 7 and 3 mark
        // questions 1–7 right and 8–10 wrong.
        for (int i = 0; i < right + wrong; i++)
            DB.UpDateUserAnswer1(paper.get(i).Id, i < right ? 1 : 2);
    }

    Activity_OMR_Result result(int set, int mm, int tt) {
        // Total_Time is the seconds used, from the minutes and seconds left: mm 7 and tt 30 give
        // (9 − 7) × 60 + 60 − 30 = 150, shown as 2:30.
        Intent intent = new Intent().putExtra("Total_Time", (9 - mm) * 60 + 60 - tt)
                .putExtra("mm", mm).putExtra("tt", tt).putExtra("Set_ID", set);
        return Robolectric.buildActivity(Activity_OMR_Result.class, intent).setup().get();
    }

    String text(Activity_OMR_Result r, int id) {
        return ((TextView) r.findViewById(id)).getText().toString();
    }

    @Test
    public void resultCountsTheStoredAnswersSavesARecordAndThePercentage() {
        storeAnswers(5, 7, 3);
        Activity_OMR_Result r = result(5, 7, 30);
        assertEquals("7", text(r, R.id.correct));
        assertEquals("3", text(r, R.id.incorrect));
        // Skipped = 50 − 7 − 3 = 40.
        assertEquals("40", text(r, R.id.skip));
        assertEquals("2:30", text(r, R.id.time));
        for (int id : new int[]{R.id.correct, R.id.incorrect, R.id.skip, R.id.time}) {
            View value = r.findViewById(id);
            // Each value must end within its parent's width, not run past its right edge.
            assertTrue(value.getRight() <= ((View) value.getParent()).getWidth());
        }

        ColorDatabaseHandler colors = new ColorDatabaseHandler(r);
        // One Record row holds these counts, with the time stored as 150 seconds.
        assertEquals(1, DatabaseUtils.queryNumEntries(colors.getReadableDatabase(), "Record",
                "correct_answer = 7 AND in_correct_answer = 3 AND skip_answer = 40 AND time = 150"));
        // Set 5 is the lesson at index 4; 7 of 50 right makes 14 percent.
        assertEquals("14", colors.GetAllLesson().get(4).Percentage);

        int[] counts = {R.id.Result_view2, R.id.Result_view1, R.id.Result_view3};
        // Result_view2 lists the correct answers (View_Value 1), Result_view1 the incorrect ones
        // (2) and Result_view3 the skipped ones (0), each with its title.
        int[] values = {1, 2, 0};
        String[] titles = {"सही जवाब (Correct Answer)", "गलत जवाब (Incorrect Answer)", "छोड़े गये प्रश्न (Skipped Answer)"};
        for (int i = 0; i < 3; i++) {
            // A new result screen for each pass, because each click finishes the one before.
            r = result(5, 7, 30);
            r.findViewById(counts[i]).performClick();
            Intent list = shadowOf(r).getNextStartedActivity();
            assertEquals(Activity_View_Record.class.getName(), list.getComponent().getClassName());
            assertEquals(values[i], list.getIntExtra("View_Value", -1));
            assertEquals(5, list.getIntExtra("Set_ID", 0));
            assertEquals(150, list.getIntExtra("Total_Time", 0));
            assertEquals(titles[i], list.getStringExtra("Title_Name"));
            assertTrue(r.isFinishing());
        }

        r = result(5, 7, 30);
        r.findViewById(R.id.share_app).performClick();
        // Share starts a chooser whose wrapped intent carries the share text.
        Intent share = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(r.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
        r.findViewById(R.id.Exit).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void anEmptyCountOrNothingAnsweredGivesAToast() {
        storeAnswers(6, 50, 0);
        Activity_OMR_Result r = result(6, 5, 10);
        // Set 6 is the lesson at index 5; 50 of 50 right makes 100.
        assertEquals("100", new ColorDatabaseHandler(r).GetAllLesson().get(5).Percentage);
        r.findViewById(R.id.Result_view1).performClick();
        assertEquals("आपने कोई भी गलत जवाब नहीं दिया है|", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.Result_view3).performClick();
        assertEquals("आपने कोई भी प्रश्न नहीं छोड़े है|", ShadowToast.getTextOfLatestToast());
        // The incorrect and skipped buttons show toasts and start nothing, since both counts are
        // 0.
        assertNull(shadowOf(r).getNextStartedActivity());

        // Set 7 has nothing stored, so all 50 count as skipped; mm 9 and tt 60 give a Total_Time
        // of 0.
        r = result(7, 9, 60);
        assertEquals("50", text(r, R.id.skip));
        for (int id : new int[]{R.id.Result_view2, R.id.Result_view1}) {
            r.findViewById(id).performClick();
            assertEquals("आपने कोई भी प्रश्न हल नहीं किया है|\n पुनः प्रयास करें", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void answerListShowsOnlyItsCategoryAndBackOrUpReopensTheResult() {
        // Set 8 has 4 right, 6 wrong and 40 skipped; the expected counts below are indexed by
        // View_Value 0, 1 and 2.
        storeAnswers(8, 4, 6);
        List<OMR_Question_Paper_Class> paper = new DatabaseHandler(RuntimeEnvironment.getApplication()).GetReadQuestion1(8);
        for (int value = 0; value < 3; value++) {
            Intent intent = new Intent().putExtra("Total_Time", 200).putExtra("View_Value", value)
                    .putExtra("Set_ID", 8).putExtra("Title_Name", "title " + value);
            Activity_View_Record list = Robolectric.buildActivity(Activity_View_Record.class, intent).setup().get();
            assertEquals("title " + value, list.getTitle().toString());
            ListView view = list.findViewById(R.id.view_Record);
            int shown = 0;
            for (int i = 0; i < 50; i++) {
                View row = view.getAdapter().getView(i, null, view);
                // Every question keeps a row; only the rows of the chosen category have a visible
                // card.
                if (row.findViewById(R.id.card_View_Record).getVisibility() == View.VISIBLE) {
                    shown++;
                    assertEquals(value, paper.get(i).Save_Record);
                    // A shown row's question has Save_Record equal to View_Value and shows the
                    // right answer.
                    assertEquals(paper.get(i).Answer, ((TextView) row.findViewById(R.id.view_Answer)).getText().toString());
                }
            }
            assertEquals(new int[]{40, 4, 6}[value], shown);

            // Back for View_Value 0, the toolbar's home item for the others; either one must
            // reopen the result with Set_ID and Total_Time and finish the list.
            if (value == 0) list.onBackPressed();
            else list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Intent back = shadowOf(list).getNextStartedActivity();
            assertEquals(Activity_OMR_Result.class.getName(), back.getComponent().getClassName());
            assertEquals(8, back.getIntExtra("Set_ID", 0));
            assertEquals(200, back.getIntExtra("Total_Time", 0));
            assertTrue(list.isFinishing());

            // The reopened result shows the same time and saves no second record
            Activity_OMR_Result r = Robolectric.buildActivity(Activity_OMR_Result.class, back).setup().get();
            // 200 seconds shows as 3:20.
            assertEquals("3:20", text(r, R.id.time));
            // The whole Record table is counted, so none of the three reopened screens may have
            // written a row.
            assertEquals(0, DatabaseUtils.queryNumEntries(new ColorDatabaseHandler(r).getReadableDatabase(), "Record"));
        }
    }
}
