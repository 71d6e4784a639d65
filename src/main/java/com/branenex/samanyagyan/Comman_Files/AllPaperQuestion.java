/*
 * Holds one multiple-choice question of a paper set: its text, four option strings, an answer
 * string and an integer selection, all as public mutable fields that the constructors set without
 * any checks.
 */
package com.branenex.samanyagyan.Comman_Files;

public class AllPaperQuestion
{
    public int Id;
    public int SetID;
    public int Question_Id;
    public String Question;
    public String Answer1;
    public String Answer2;
    public String Answer3;
    public String Answer4;
    public String Answer;
    public int  Selected_Answer;

    public AllPaperQuestion(int id, int setID, int question_Id, String question, String answer1, String answer2, String answer3, String answer4, String answer, int selected_Answer)
    {
        Id = id;
        SetID = setID;
        Question_Id = question_Id;
        Question = question;
        Answer1 = answer1;
        Answer2 = answer2;
        Answer3 = answer3;
        Answer4 = answer4;
        Answer = answer;
        Selected_Answer = selected_Answer;
    }

    /**
     * Same as the first constructor except that Id is not passed and keeps the int default 0;
     * every other field comes from the arguments in the same order.
     */
    public AllPaperQuestion( int setID, int question_Id, String question, String answer1, String answer2, String answer3, String answer4, String answer, int selected_Answer)
    {
        SetID = setID;
        Question_Id = question_Id;
        Question = question;
        Answer1 = answer1;
        Answer2 = answer2;
        Answer3 = answer3;
        Answer4 = answer4;
        Answer = answer;
        Selected_Answer = selected_Answer;
    }
}
