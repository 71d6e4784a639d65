/*
 * Holds one question of an answer-sheet style paper set: the question text, four option strings,
 * the answer string, and integer fields named for answer type, user answer, selected answer,
 * background color and saved record. Every field is public, and the two constructors set them
 * without any checks.
 */
package com.branenex.samanyagyan.Comman_Files;

public class OMR_Question_Paper_Class {
    public int Id;
    public int SetID;
    public int Question_Id;
    public String Question;
    public String Answer1;
    public String Answer2;
    public String Answer3;
    public String Answer4;
    public int Answer_Type;
    public String Answer;
    public int User_Answer;
    public int Selected_Answer;
    public int BG_Color;
    public int Save_Record;

    public OMR_Question_Paper_Class(int id, int setID, int question_Id, String question, String answer1, String answer2, String answer3, String answer4, int answer_Type, String answer, int user_Answer, int selected_Answer, int BG_Color, int save_Record) {
        Id = id;
        SetID = setID;
        Question_Id = question_Id;
        Question = question;
        Answer1 = answer1;
        Answer2 = answer2;
        Answer3 = answer3;
        Answer4 = answer4;
        Answer_Type = answer_Type;
        Answer = answer;
        User_Answer = user_Answer;
        Selected_Answer = selected_Answer;
        // Needs the this prefix because the parameter has the same name as the field.
        this.BG_Color = BG_Color;
        Save_Record = save_Record;
    }

    /**
     * Same as the full constructor except that Id is not passed and stays 0; the other arguments
     * keep the same order.
     */
    public OMR_Question_Paper_Class(int setID, int question_Id, String question, String answer1, String answer2, String answer3, String answer4, int answer_Type, String answer, int user_Answer, int selected_Answer, int BG_Color, int save_Record) {
        SetID = setID;
        Question_Id = question_Id;
        Question = question;
        Answer1 = answer1;
        Answer2 = answer2;
        Answer3 = answer3;
        Answer4 = answer4;
        Answer_Type = answer_Type;
        Answer = answer;
        User_Answer = user_Answer;
        Selected_Answer = selected_Answer;
        this.BG_Color = BG_Color;
        Save_Record = save_Record;
    }
}
