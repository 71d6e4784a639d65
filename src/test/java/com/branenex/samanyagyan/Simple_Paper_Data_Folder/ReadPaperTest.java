/*
 * Drives the question-reading screens under Robolectric and checks them against the rows
 * DatabaseHandler returns for the same set. The helper assertPaperShown compares one list row and
 * its tap-to-reveal answer with the database record, then presses both share buttons and inspects
 * the text each one sends. The tests reach that helper in two ways: by starting
 * Activity_Read_Question directly with a lesson ID, and by walking from the home list through the
 * intro screen to Activity_Simple_Question_Read. The last test relies on order, because the read
 * mark on the home list only appears after the paper screen has been opened.
 */
package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.Menu_Folder.Activity_HomeGK;
import com.branenex.samanyagyan.OMR_Data_Folder.Question_Read.Activity_Read_Question;
import com.branenex.samanyagyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadPaperTest {

    // The questions with "View Answer" until tapped, and both shares of the first ten
    void assertPaperShown(Activity screen, int listId, int set) {
        // The expected rows come straight from the database, so the screen is checked against the
        // same data it reads rather than against fixed strings.
        List<OMR_Question_Paper_Class> paper = new DatabaseHandler(screen).GetReadQuestion1(set);
        ListView list = screen.findViewById(listId);
        assertEquals(50, list.getAdapter().getCount());
        // Passing null as the recycled view makes the adapter inflate a fresh row for position 11,
        // the twelfth question.
        View row = list.getAdapter().getView(11, null, list);
        assertEquals(paper.get(11).Question, ((TextView) row.findViewById(R.id.question)).getText().toString());
        TextView answer = row.findViewById(R.id.answer);
        assertEquals("View Answer", answer.getText().toString());
        // The answer stays hidden behind "View Answer" until the click swaps in the record's
        // Answer field.
        answer.performClick();
        assertEquals(paper.get(11).Answer, answer.getText().toString());

        String[] packages = {"com.whatsapp", "com.facebook.katana"};
        int[] buttons = {R.id.whatsapp, R.id.facebook};
        for (int i = 0; i < 2; i++) {
            screen.findViewById(buttons[i]).performClick();
            // The screen starts a chooser, and the share intent sits inside it under EXTRA_INTENT,
            // so that inner intent carries the target package and the text.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(packages[i], share.getPackage());
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            // Index 9 is the tenth question, numbered "*10.*" in the text with Answer1 in bold
            // above Answer2; the next line shows the eleventh question is left out.
            assertTrue(text.contains("*10.*" + paper.get(9).Question + "\n*" + paper.get(9).Answer1 + "*\n" + paper.get(9).Answer2));
            assertFalse(text.contains(paper.get(10).Question));
        }
    }

    @Test
    public void readingAPaperShowsItsQuestionsAndSharesTheFirstTen() {
        // Pass 0 leaves through the back button and pass 1 through the action bar's home item;
        // each pass builds a fresh activity.
        for (int way = 0; way < 2; way++) {
            Activity_Read_Question read = Robolectric.buildActivity(Activity_Read_Question.class,
                    new Intent().putExtra("GetLessonID", 9)).setup().get();
            assertPaperShown(read, R.id.question_Read_ListView, 9);
            if (way == 0) read.onBackPressed();
            else read.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(read.isFinishing());
        }
    }

    @Test
    public void aShortSetSharesAllItsQuestionsAndADestroyedScreenStopsItsAdTimer() {
        // Deleting every question of set 14 with an ID above 5 leaves five rows, so the list and
        // the share text must shrink to match.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("TABLE_OMR_PAPER_SET1", "set_id = ? AND question_id > ?", new String[]{"14", "5"});
        ActivityController<Activity_Read_Question> read = Robolectric.buildActivity(Activity_Read_Question.class,
                new Intent().putExtra("GetLessonID", 14)).setup();
        assertEquals(5, ((ListView) read.get().findViewById(R.id.question_Read_ListView)).getAdapter().getCount());
        read.get().findViewById(R.id.whatsapp).performClick();
        Intent share = shadowOf(read.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With only five questions, the share text ends at "*5.*" instead of stopping at ten.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("*5.*"));

        read.pause().stop().destroy();
        // Advancing the main looper 31 s runs anything due in that span, and ZERO from
        // getNextScheduledTaskTime then means no delayed task is still queued after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void singlePaperOpensThroughItsIntroAndIsMarkedRead() {
        Activity_HomeGK home = Robolectric.setupActivity(Activity_HomeGK.class);
        // Idling runs work the home screen posted during setup, so its lists are filled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView papers = home.findViewById(R.id.simple_Question_List_View);
        assertEquals(30, papers.getAdapter().getCount());
        // The Percentage field is blank for a paper that has not been read yet.
        assertEquals("", ((TextView) papers.getAdapter().getView(11, null, papers).findViewById(R.id.Percentage)).getText().toString());
        papers.performItemClick(papers.getAdapter().getView(11, null, papers), 11, 11);
        Intent intro = shadowOf(home).getNextStartedActivity();
        assertEquals(Fragment3ToActivity.class.getName(), intro.getComponent().getClassName());

        Fragment3ToActivity start = Robolectric.buildActivity(Fragment3ToActivity.class, intro).setup().get();
        // Position 11 is shown as lesson 12, so the label and the GetLessonID extra are the
        // zero-based position plus one.
        assertEquals("लेसन 12", ((TextView) start.findViewById(R.id.lessonName)).getText().toString());
        assertEquals(intro.getStringExtra("GetLessonDes"), ((TextView) start.findViewById(R.id.lessonDes)).getText().toString());
        start.findViewById(R.id.start_btn).performClick();
        Intent questions = shadowOf(start).getNextStartedActivity();
        assertEquals(Activity_Simple_Question_Read.class.getName(), questions.getComponent().getClassName());
        assertEquals(12, questions.getIntExtra("GetLessonID", 0));

        Activity_Simple_Question_Read read = Robolectric.buildActivity(Activity_Simple_Question_Read.class, questions).setup().get();
        assertPaperShown(read, R.id.simple_Question_View, 12);

        // A new home activity has to read the stored state again: only row 11 now shows the tick,
        // and row 10 stays blank.
        home = Robolectric.setupActivity(Activity_HomeGK.class);
        shadowOf(Looper.getMainLooper()).idle();
        papers = home.findViewById(R.id.simple_Question_List_View);
        assertEquals("✔", ((TextView) papers.getAdapter().getView(11, null, papers).findViewById(R.id.Percentage)).getText().toString());
        assertEquals("", ((TextView) papers.getAdapter().getView(10, null, papers).findViewById(R.id.Percentage)).getText().toString());
    }
}
