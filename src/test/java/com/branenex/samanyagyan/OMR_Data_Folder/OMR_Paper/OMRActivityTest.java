/*
 * Drives OMR_Activity under Robolectric with a set id passed as GetLessonID, and reads back what
 * it stores through DatabaseHandler.GetReadQuestion1. The helpers start a set, build a fresh row
 * view, tap an option chosen through RIGHT_SLOT and check that the result screen was started and
 * the sheet is finishing. The tests cover option order and locking after a pick, the submit
 * summary with its return and submit buttons, an immediate result when all fifty are answered, the
 * ten-minute timer running out, and a paper left early. Each test works on a different set.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_Paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record.Activity_OMR_Result;
import com.branenex.samanyagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OMRActivityTest {

    /**
     * Ids of the four option buttons in on-screen order, indexed by slot 0 to 3.
     */
    static final int[] ANSWER = {R.id.Answer1, R.id.Answer2, R.id.Answer3, R.id.Answer4};
    // OMR_Adapter's option order: the slot of answer1, the right answer, for answer_type 1–4
    static final int[] RIGHT_SLOT = {0, 3, 2, 1};

    OMR_Activity start(int set) {
        // GetLessonID is the same extra Fragment2 sends; setup takes the activity through create,
        // start and resume and makes it visible.
        return Robolectric.buildActivity(OMR_Activity.class,
                new Intent().putExtra("GetLessonID", set)).setup().get();
    }

    View row(OMR_Activity omr, int position) {
        ListView list = omr.findViewById(R.id.OMR_List_View);
        // No recycled view is passed, so each call builds the row from the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    // Picks the right option of a row, or the one after it
    void answer(OMR_Activity omr, OMR_Question_Paper_Class q, int position, boolean right) {
        // E.g. Answer_Type 2 gives slot 3 when right; wrong takes the next slot, (3 + 1) % 4 = 0,
        // wrapping round to the first option.
        int slot = (RIGHT_SLOT[q.Answer_Type - 1] + (right ? 0 : 1)) % 4;
        row(omr, position).findViewById(ANSWER[slot]).performClick();
    }

    void assertResultStarted(OMR_Activity omr, int set) {
        Intent result = shadowOf(omr).getNextStartedActivity();
        assertEquals(Activity_OMR_Result.class.getName(), result.getComponent().getClassName());
        // Besides Set_ID, the result must get the time extras Total_Time, mm and tt.
        assertEquals(set, result.getIntExtra("Set_ID", 0));
        for (String key : new String[]{"Total_Time", "mm", "tt"})
            assertTrue(key, result.hasExtra(key));
        assertTrue(omr.isFinishing());
    }

    @Test
    public void optionsFollowAnswerTypeAndAPickIsStoredAndLocksTheRow() {
        OMR_Activity omr = start(1);
        List<OMR_Question_Paper_Class> paper = new DatabaseHandler(omr).GetReadQuestion1(1);
        assertEquals(50, ((ListView) omr.findViewById(R.id.OMR_List_View)).getAdapter().getCount());
        for (int i = 0; i < 50; i++) {
            OMR_Question_Paper_Class q = paper.get(i);
            View v = row(omr, i);
            assertEquals(String.valueOf(i + 1), ((TextView) v.findViewById(R.id.Question_Number)).getText().toString());
            // Rows are numbered from 1, and the right answer's text sits in the slot RIGHT_SLOT
            // gives for the row's Answer_Type.
            assertEquals(q.Answer1, ((RadioButton) v.findViewById(ANSWER[RIGHT_SLOT[q.Answer_Type - 1]])).getText().toString());
        }

        answer(omr, paper.get(0), 0, true);
        // Question 1 is answered right and question 2 wrong; question 3 is left alone.
        answer(omr, paper.get(1), 1, false);
        List<OMR_Question_Paper_Class> stored = new DatabaseHandler(omr).GetReadQuestion1(1);
        assertEquals(1, stored.get(0).User_Answer);
        // User_Answer is 1 for right, 2 for wrong and 0 when untouched; Selected_Answer is the
        // picked slot counted from 1, e.g. slot 3 is stored as 4.
        assertEquals(RIGHT_SLOT[paper.get(0).Answer_Type - 1] + 1, stored.get(0).Selected_Answer);
        assertEquals(2, stored.get(1).User_Answer);
        assertEquals(0, stored.get(2).User_Answer);
        // Handel_Question shows the questions left: 50 − 2 = 48.
        assertEquals("48", ((Button) omr.findViewById(R.id.Handel_Question)).getText().toString());

        // The row is rebuilt from the database: the pick is checked and the others locked
        View v = row(omr, 0);
        int slot = RIGHT_SLOT[paper.get(0).Answer_Type - 1];
        for (int s = 0; s < 4; s++) {
            RadioButton rb = v.findViewById(ANSWER[s]);
            assertEquals(s == slot, rb.isChecked());
            assertEquals(s == slot, rb.isEnabled());
        }
        // A second pick in the same row changes nothing
        v.findViewById(ANSWER[(slot + 1) % 4]).performClick();
        // Still 1 and 48 after the extra click, because the locked row ignored it.
        assertEquals(1, new DatabaseHandler(omr).GetReadQuestion1(1).get(0).User_Answer);
        assertEquals("48", ((Button) omr.findViewById(R.id.Handel_Question)).getText().toString());
    }

    @Test
    public void submitWithQuestionsLeftShowsTheSummaryThenReturnOrSubmit() {
        OMR_Activity omr = start(2);
        Button timer = omr.findViewById(R.id.OMR_Timer);
        // 09:59 right after setup, 09:54 after five idle seconds: the timer counts down once a
        // second.
        assertEquals("09:59", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("09:54", timer.getText().toString());

        answer(omr, new DatabaseHandler(omr).GetReadQuestion1(2).get(0), 0, true);
        omr.findViewById(R.id.submit).performClick();
        // With questions still open, submit shows the summary card instead of starting the result.
        assertEquals(View.VISIBLE, omr.findViewById(R.id.card_Layout).getVisibility());
        assertEquals("1. आपने कुल प्रश्न किये हँ =1", ((TextView) omr.findViewById(R.id.handel_All_Question)).getText().toString());
        assertEquals("2. आपने प्रश्न नही किये = 49", ((TextView) omr.findViewById(R.id.not_Handel_All_Question)).getText().toString());
        // The timer showed 09:54, so 600 − 594 = 6 seconds were used, written as minutes:seconds
        // without zero padding.
        assertEquals("3. आपने प्रश्न किये है = 0:6", ((TextView) omr.findViewById(R.id.time)).getText().toString());
        assertEquals(null, shadowOf(omr).getNextStartedActivity());

        omr.findViewById(R.id.returns).performClick();
        // The looper is advanced one second before the card is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Return hides the summary and brings the submit button back.
        assertEquals(View.GONE, omr.findViewById(R.id.card_Layout).getVisibility());
        assertEquals(View.VISIBLE, omr.findViewById(R.id.submit).getVisibility());

        omr.findViewById(R.id.submit).performClick();
        // Submit reopens the summary, and its submit_Btn goes on to the result even with 49
        // unanswered.
        omr.findViewById(R.id.submit_Btn).performClick();
        assertResultStarted(omr, 2);
    }

    @Test
    public void submitWithAllFiftyAnsweredOpensTheResultAtOnce() {
        OMR_Activity omr = start(3);
        List<OMR_Question_Paper_Class> paper = new DatabaseHandler(omr).GetReadQuestion1(3);
        for (int i = 0; i < 50; i++)
            answer(omr, paper.get(i), i, i % 2 == 0);
        assertEquals("0", ((Button) omr.findViewById(R.id.Handel_Question)).getText().toString());
        omr.findViewById(R.id.submit).performClick();
        // With no question open, submit skips the summary card.
        assertEquals(View.GONE, omr.findViewById(R.id.card_Layout).getVisibility());
        assertResultStarted(omr, 3);
    }

    @Test
    public void whenTenMinutesEndTheTimeOverPanelLeadsToTheResult() {
        OMR_Activity omr = start(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // RETURN from the summary goes on with the time left, not ten more minutes
        omr.findViewById(R.id.submit).performClick();
        omr.findViewById(R.id.returns).performClick();
        // 5 + 595 = 600 seconds, exactly ten minutes, so 00:00 is reached only if the countdown
        // went on from where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(595));
        assertEquals("00:00", ((Button) omr.findViewById(R.id.OMR_Timer)).getText().toString());
        assertEquals(View.VISIBLE, omr.findViewById(R.id.time_Over_Layout).getVisibility());
        // When time runs out, the time-over panel takes the place of the submit button.
        assertEquals(View.GONE, omr.findViewById(R.id.submit).getVisibility());
        omr.findViewById(R.id.time_over_btn).performClick();
        assertResultStarted(omr, 4);
    }

    @Test
    public void aPaperLeftEarlyStopsItsTimerAndASetWithoutQuestionsShowsNoRow() {
        ActivityController<OMR_Activity> paper = Robolectric.buildActivity(OMR_Activity.class,
                new Intent().putExtra("GetLessonID", 10)).setup();
        // The paper is left through back, then taken down to destroy.
        paper.get().onBackPressed();
        paper.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Ten minutes of idling after destroy must not bring up the time-over panel, so the timer
        // was stopped.
        assertEquals(View.GONE, paper.get().findViewById(R.id.time_Over_Layout).getVisibility());

        // Set 31 lies past the seeded sets 1 to 30, so the list has no rows.
        OMR_Activity omr = start(31);
        assertEquals(0, ((ListView) omr.findViewById(R.id.OMR_List_View)).getAdapter().getCount());
    }
}
