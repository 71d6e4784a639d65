package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.branenex.samanyagyan.Comman_Files.Fragment_Adapter;
import com.branenex.samanyagyan.Comman_Files.Fragment_Class;
import com.branenex.samanyagyan.R;

import java.util.List;

/**
 * Fragment3's list of single papers: the lesson rows of Fragment_Adapter, where the Percentage
 * view marks a paper that has been read instead of showing a percentage.
 */
public class AllLessonReadAdapter extends Fragment_Adapter {

    private List<Fragment_Class> data;

    public AllLessonReadAdapter(FragmentActivity a, List<Fragment_Class> simple_Paper) {
        super(a, simple_Paper);
        data = simple_Paper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = super.getView(position, convertView, parent);
        if (data.size() > 0) {
            ViewHolder holder = (ViewHolder) vi.getTag();
            // Percentage carries yes_no here: "1" once Activity_Simple_Question_Read has opened it.
            holder.Percentage.setText("1".equals(data.get(position).Percentage) ? "✔" : "");
            holder.Percentage.setTextColor(activity.getResources().getColor(R.color.color100));
        }
        return vi;
    }
}
