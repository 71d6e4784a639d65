/*
 * Checks the seeded data of a fresh DatabaseHandler: each of sets 1 to 30 returns 50 questions
 * through GetReadQuestion1, in order of Question_Id from 1 to 50 and each tagged with its set.
 */
package com.branenex.samanyagyan.Database_Folder;

import static org.junit.Assert.assertEquals;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void aFreshInstallHoldsThirtySetsOfFiftyQuestions() {
        DatabaseHandler DB = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (int set = 1; set <= 30; set++) {
            List<OMR_Question_Paper_Class> paper = DB.GetReadQuestion1(set);
            assertEquals(50, paper.size());
            for (int i = 0; i < 50; i++) {
                OMR_Question_Paper_Class q = paper.get(i);
                assertEquals(set, q.SetID);
                assertEquals(i + 1, q.Question_Id);
                // Answer1 holds the same text as Answer, the right answer.
                assertEquals(q.Answer1, q.Answer);
                // An untouched question has User_Answer, Selected_Answer, BG_Color and Save_Record
                // adding up to 0.
                assertEquals(0, q.User_Answer + q.Selected_Answer + q.BG_Color + q.Save_Record);
            }
        }
    }
}
