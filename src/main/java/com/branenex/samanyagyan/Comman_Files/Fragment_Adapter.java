/*
 * Feeds a ListView of lessons from a list of Fragment_Class entries, inflating the row layout only
 * when no recycled row is given and reusing rows through a ViewHolder kept in each view's tag. An
 * empty list still reports one row, which getView fills with a not-found message instead of lesson
 * data. For real entries the image is looked up by name among mipmap resources, and the percentage
 * text is parsed to pick its color from fixed ranges.
 */
package com.branenex.samanyagyan.Comman_Files;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.samanyagyan.R;

import java.util.List;

public class Fragment_Adapter extends BaseAdapter
{
    public FragmentActivity activity;
    private LayoutInflater inflater = null;
    private List<Fragment_Class> data;

    public Fragment_Adapter(FragmentActivity a, List<Fragment_Class> lessonList)
    {
        activity = a;
        data = lessonList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns 1 for an empty list so the placeholder row appears; getView repeats the same size
     * check so it never calls get(0) on the empty list.
     */
    public int getCount() {
        if (data.size() <= 0)
            return 1;
        return data.size();
    }

    /**
     * Returns the position itself rather than the lesson object.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row reads the cached
        // holder from its tag, so the tag must be set here.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.all_lesson_raw, null);
            holder = new ViewHolder();
            holder.Lesson_Name = (TextView) vi.findViewById(R.id.lesson_Name);
            holder.Lesson_Image = (ImageView) vi.findViewById(R.id.lesson_Image);
            holder.Lesson_Des = (TextView) vi.findViewById(R.id.Lesson_Des);
            holder.Percentage = (TextView) vi.findViewById(R.id.Percentage);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();
        if (data.size() <= 0)
        {
            holder.Lesson_Name.setText("Data Not Found !");
            // Clears the image and texts explicitly because a recycled row may still show an
            // earlier lesson.
            holder.Lesson_Image.setImageDrawable(null);
            holder.Lesson_Des.setText("");
            holder.Percentage.setText("");
        } else
            {
                holder.Lesson_Name.setText(data.get(position).Lesson_Name);
                // getIdentifier turns the stored image name into a mipmap resource id, and returns
                // 0 when no resource has that name.
                holder.Lesson_Image.setImageResource(activity.getResources().getIdentifier(data.get(position).Lesson_Image, "mipmap", activity.getPackageName()));

                holder.Lesson_Des.setText(data.get(position).Lesson_Des);
                holder.Percentage.setText(data.get(position).Percentage+"%");

                // Percentage must hold a plain integer string; parseInt throws
                // NumberFormatException on null or on text such as "45.5".
                int Previous_Percentage = Integer.parseInt(data.get(position).Percentage);

                // Ranges 1 to 20, 21 to 50, 51 to 70 and 71 to 100 each get their own color
                // resource; for example 35 lands in the second branch, while 0, negatives and
                // values above 100 all fall through to white.
                if (Previous_Percentage >= 1 && Previous_Percentage <= 20)
                {
                    holder.Percentage.setTextColor(activity.getResources().getColor(R.color.color20));
                }else if (Previous_Percentage >= 21 && Previous_Percentage <= 50)
                {
                    holder.Percentage.setTextColor(activity.getResources().getColor(R.color.color50));
                }else if (Previous_Percentage >= 51 && Previous_Percentage <= 70)
                {
                    holder.Percentage.setTextColor(activity.getResources().getColor(R.color.color80));
                }
                else if (Previous_Percentage >= 71 && Previous_Percentage <= 100)
                {
                    holder.Percentage.setTextColor(activity.getResources().getColor(R.color.color100));
                }
                else
                {
                holder.Percentage.setTextColor(activity.getResources().getColor(R.color.white));
                }
        }
        return vi;
    }
    /**
     * Caches a row's three text views and its image so getView can skip findViewById when it
     * reuses a row.
     */
    public static class ViewHolder
    {
        public TextView Lesson_Name, Lesson_Des, Percentage;
        public ImageView Lesson_Image;
    }
}
