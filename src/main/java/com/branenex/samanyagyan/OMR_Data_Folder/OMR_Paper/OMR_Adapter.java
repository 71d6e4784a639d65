/*
 * Binds each question of a set to a list row with four radio buttons and records the first choice
 * the user makes. getView fills the row from data and places the four answers by Answer_Type. It
 * then restores the saved choice and row colour from DatabaseHandler.GetReadQuestion1, so rows
 * rebuilt while scrolling keep their state. A click writes the chosen button number and a right or
 * wrong mark through DB, calls CountHandledQuestion on the hosting OMR_Activity and locks the
 * other buttons. The activity passed in must be an OMR_Activity, and the saved list for Set_Id
 * must hold the same questions in the same order as data, since both are read by the same
 * position.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_Paper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.Other.Utils;
import com.branenex.samanyagyan.R;

import java.util.ArrayList;
import java.util.List;

public class OMR_Adapter extends BaseAdapter {

    public Activity activity;
    private List<OMR_Question_Paper_Class> data;           //for getting Question in the list
    /**
     * Reloaded from the database on every getView call, so the restored state includes clicks
     * already written; it is only read by position.
     */
    private List<OMR_Question_Paper_Class> Stored_Data;
    private LayoutInflater inflater = null;          // for inflater layout
    public DatabaseHandler DB;
    ArrayList<Integer> Record;
    /**
     * Set_Id selects which saved rows GetReadQuestion1 returns, and Button_value 1 makes every row
     * read-only at the end of getView.
     */
    int Set_Id = 0;
    int Button_value=0;

    // constructor
    public OMR_Adapter(Activity a, List<OMR_Question_Paper_Class> d, int Send_Set_Id,int button_Value) {
        activity = a;
        Set_Id = Send_Set_Id;
        data = d;
        DB = new DatabaseHandler(activity);
        Record = new ArrayList<>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Button_value=button_Value;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {

        // set the question row layout
        View view = inflater.inflate(R.layout.omr_paper_row, null);
        final TextView Question_Number = (TextView) view.findViewById(R.id.Question_Number);
        final TextView Question = (TextView) view.findViewById(R.id.OMR_Question);

        final RadioButton rb1 = (RadioButton) view.findViewById(R.id.Answer1);
        final RadioButton rb2 = (RadioButton) view.findViewById(R.id.Answer2);
        final RadioButton rb3 = (RadioButton) view.findViewById(R.id.Answer3);
        final RadioButton rb4 = (RadioButton) view.findViewById(R.id.Answer4);
        final LinearLayout number_Background=(LinearLayout)view.findViewById(R.id.number_Background);

        rb1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The guard lets only the first choice through. Choosing any button disables the
                // other three, and each handler also needs rb1 or rb2 to be enabled, one of which
                // is then always off. For example, after rb3 is chosen rb1 is disabled, so a
                // second tap on rb3 fails its check of rb1.
                if(rb1.isEnabled()&& rb2.isEnabled()) {
                    ((OMR_Activity) activity).CountHandledQuestion();
                    number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg2));
                    // The second argument is the button number, not the answer slot: with
                    // Answer_Type 2, tapping rb1 stores 1 although rb1 shows Answer2. Restoring by
                    // that number below checks the same text again, because the placement for a
                    // question is fixed.
                    DB.UpDateSelectedAnswer1(data.get(position).Id, 1, 1);
                    // The button's text, not its number, is compared with the correct answer, so
                    // the placement chosen by Answer_Type does not change the score.
                    CheckAnswer(data.get(position).Answer, rb1.getText().toString(), position);

                    rb2.setEnabled(false);
                    rb3.setEnabled(false);
                    rb4.setEnabled(false);
                }
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(rb2.isEnabled()&& rb1.isEnabled()) {
                    ((OMR_Activity) activity).CountHandledQuestion();
                    number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg2));
                    DB.UpDateSelectedAnswer1(data.get(position).Id, 2, 1);
                    CheckAnswer(data.get(position).Answer, rb2.getText().toString(), position);
                    rb1.setEnabled(false);
                    rb3.setEnabled(false);
                    rb4.setEnabled(false);
                }
            }
        });
        rb3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(rb3.isEnabled()&& rb1.isEnabled()) {
                    ((OMR_Activity) activity).CountHandledQuestion();
                    number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg2));
                    DB.UpDateSelectedAnswer1(data.get(position).Id, 3, 1);
                    CheckAnswer(data.get(position).Answer, rb3.getText().toString(), position);
                    rb1.setEnabled(false);
                    rb2.setEnabled(false);
                    rb4.setEnabled(false);
                }
            }
        });
        rb4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(rb4.isEnabled()&& rb1.isEnabled()) {
                    ((OMR_Activity) activity).CountHandledQuestion();
                    number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg2));
                    DB.UpDateSelectedAnswer1(data.get(position).Id, 4, 1);
                    CheckAnswer(data.get(position).Answer, rb4.getText().toString(), position);
                    rb1.setEnabled(false);
                    rb2.setEnabled(false);
                    rb3.setEnabled(false);
                }
            }
        });

        number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg1));

        Question_Number.setText(String.valueOf(data.get(position).Question_Id));
        Question.setText(data.get(position).Question);

        Question_Number.setTypeface(Utils.Mangal);
        Question.setTypeface(Utils.Mangal);

        // Show answer
        if (data.get(position).Answer_Type == 1) {
            rb1.setText(data.get(position).Answer1);
            rb2.setText(data.get(position).Answer2);
            rb3.setText(data.get(position).Answer3);
            rb4.setText(data.get(position).Answer4);
        } else if (data.get(position).Answer_Type == 2) {
            rb1.setText(data.get(position).Answer2);
            rb2.setText(data.get(position).Answer4);
            rb3.setText(data.get(position).Answer3);
            rb4.setText(data.get(position).Answer1);

        } else if (data.get(position).Answer_Type == 3) {
            rb1.setText(data.get(position).Answer3);
            rb2.setText(data.get(position).Answer4);
            rb3.setText(data.get(position).Answer1);
            rb4.setText(data.get(position).Answer2);

        } else if (data.get(position).Answer_Type == 4) {
            rb1.setText(data.get(position).Answer4);
            rb2.setText(data.get(position).Answer1);
            rb3.setText(data.get(position).Answer2);
            rb4.setText(data.get(position).Answer3);
        }
        rb1.setTypeface(Utils.Mangal);
        rb2.setTypeface(Utils.Mangal);
        rb3.setTypeface(Utils.Mangal);
        rb4.setTypeface(Utils.Mangal);


        // Reads the saved state for the whole set each time a row is built, so a choice made in
        // one row shows when any row is rebuilt.
        Stored_Data = DB.GetReadQuestion1(Set_Id);
        int SelectedAnswer = Stored_Data.get(position).Selected_Answer;

        if(Stored_Data.get(position).BG_Color==0){
            number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg1));
        }else{
            number_Background.setBackgroundColor(activity.getResources().getColor(R.color.Num_Bg2));
        }

        // A Selected_Answer of 0, or anything outside 1 to 4, matches no case and leaves all four
        // buttons enabled and unchecked, so the question can still be answered.
        switch (SelectedAnswer){
            case 1:
                rb1.setChecked(true);
                rb2.setEnabled(false);
                rb3.setEnabled(false);
                rb4.setEnabled(false);
                break;
            case 2:
                rb2.setChecked(true);
                rb1.setEnabled(false);
                rb2.setEnabled(true);
                rb3.setEnabled(false);
                rb4.setEnabled(false);
                break;
            case 3:
                rb3.setChecked(true);
                rb1.setEnabled(false);
                rb2.setEnabled(false);
                rb3.setEnabled(true);
                rb4.setEnabled(false);
                break;
            case 4:
                rb4.setChecked(true);
                rb1.setEnabled(false);
                rb2.setEnabled(false);
                rb3.setEnabled(false);
                rb4.setEnabled(true);
                break;
        }
        // Runs after the restore so it overrides any re-enabling done in the switch, such as case
        // 2 enabling rb2 again.
        if(Button_value==1){
            rb1.setEnabled(false);
            rb2.setEnabled(false);
            rb3.setEnabled(false);
            rb4.setEnabled(false);
        }

        return view;
    }

    /**
     * Uses an exact, case-sensitive String.equals and writes 1 for a match and 2 otherwise; these
     * are the codes Activity_OMR_Result.CountRecord counts as correct and incorrect. A null Answer
     * would throw here.
     */
    private void CheckAnswer(String Answer, String User_Answer, int Position) {

        if (Answer.equals(User_Answer)) {
            //Your Answer is Right
            DB.UpDateUserAnswer1(data.get(Position).Id, 1);
        } else {
            //Your Answer is Wrong
            DB.UpDateUserAnswer1(data.get(Position).Id, 2);
        }
    }
}
