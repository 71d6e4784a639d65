/*
 * Supplies list rows for saved question records: each row is inflated from view_record_row, its
 * views are cached in a ViewHolder, and it is filled from the question list given to the
 * constructor. A row's card is shown only when that question's Save_Record equals the View_Value
 * passed in, and is collapsed to GONE otherwise. This lets one adapter over the full list show
 * just the questions of one record kind. An empty list still yields a single row that carries a
 * not-found message.
 */
package com.branenex.samanyagyan.OMR_Data_Folder.OMR_View_Record;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Database_Folder.DatabaseHandler;
import com.branenex.samanyagyan.R;

import java.util.ArrayList;
import java.util.List;

//    Adapter to behind data to view record row

public class View_Record_Adapter extends BaseAdapter{

    public Activity activity;
    int Set_Id = 0;
    /**
     * The value a question's Save_Record must equal for its row to be shown; it is set once in the
     * constructor.
     */
    int View_Value = 0;
    private LayoutInflater inflater = null;

public DatabaseHandler DB;
private List<OMR_Question_Paper_Class> data;

ArrayList<Integer> Record;


/**
 * Keeps a reference to the caller's list, so later changes to that list appear on the next
 * getView; the inflater comes from the activity's system service.
 */
public View_Record_Adapter(Activity a, List<OMR_Question_Paper_Class> questionList, int set_Id, int view_Value) {
        activity = a;
        Set_Id = set_Id;
        data = questionList;
        DB = new DatabaseHandler(activity);
        Record = new ArrayList<>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View_Value = view_Value;
}

    @Override
    public int getCount() {
        // An empty list still reports one row so getView can show the not-found message; a list of
        // three questions reports three.
        if (data.size() <= 0)
            return 1;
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

    /**
     * Holds a row's views and is stored on the row with setTag, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ViewHolder {

        public TextView question, answer,question_Number;
        public CardView card_View_Record;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored as the tag; otherwise the holder comes back from the tag.
        if (convertView == null) {

            vi = inflater.inflate(R.layout.view_record_row, null);

            holder = new ViewHolder();

            holder.question_Number = (TextView)vi.findViewById(R.id.view_Question_Number);
            holder.question = (TextView) vi.findViewById(R.id.view_Question);
            holder.answer = (TextView) vi.findViewById(R.id.view_Answer);
            holder.card_View_Record = (CardView) vi.findViewById(R.id.card_View_Record);

            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        // Only the question text is set here, at position 0, the single row that getCount reports
        // for an empty list.
        if (data.size() <= 0) {
            holder.question.setText("Data Not Found !");


        } else {

            // Non-matching rows stay in the list but take no space once GONE; a matching row sets
            // VISIBLE again because a recycled view may have been hidden before.
            if(data.get(position).Save_Record == View_Value){

                holder.card_View_Record.setVisibility(View.VISIBLE);
                holder.question_Number.setText(String.valueOf(data.get(position).Question_Id));
                holder.question.setText(data.get(position).Question);
                holder.answer.setText(data.get(position).Answer);

            }else{
                holder.card_View_Record.setVisibility(View.GONE);
            }


        }
        return vi;
    }
}
