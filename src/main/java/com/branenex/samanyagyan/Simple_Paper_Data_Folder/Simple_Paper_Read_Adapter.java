/*
 * Lists questions as rows showing a number, the question text and a "View Answer" label that turns
 * into the answer when tapped. With an empty list getCount still reports one row, and getView
 * fills that row with "Data Not Found !" instead of reading the list. The constructor loads an
 * interstitial that a tap may show, and its listener requests a fresh ad after each close so later
 * taps can show another. Row views are reused through ViewHolder tags.
 */
package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Comman_Files.OMR_Question_Paper_Class;
import com.branenex.samanyagyan.Other.Utils;
import com.branenex.samanyagyan.R;

import java.util.List;

public class Simple_Paper_Read_Adapter extends BaseAdapter {

    public Activity activity;
    /**
     * Read on every getView call and in each click listener, so the shown rows follow this list's
     * current contents.
     */
    private List<OMR_Question_Paper_Class> data;
    /**
     * Each adapter keeps its own inflater, so no adapter holds on to another activity.
     */
    private LayoutInflater inflater = null;
    InterstitialAd interstitialAd;

    public Simple_Paper_Read_Adapter(Activity context, List<OMR_Question_Paper_Class> questionList) {
        this.activity = context;
        this.data = questionList;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LoadInterstitialAd();
    }

    @Override
    public int getCount() {
        // Example: an empty list gives 1, so the "Data Not Found !" row appears; a list of 12
        // gives 12.
        return data.size() <= 0 ? 1 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the question object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View vi = convertView;
        final ViewHolder holder;
        // Inflate and look up views only for a new row; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.read_question_row, null);
            holder = new ViewHolder();
            holder.question_Number = (TextView) vi.findViewById(R.id.question_Number);
            holder.question = (TextView) vi.findViewById(R.id.question);
            holder.simple_Question_Answer = (TextView) vi.findViewById(R.id.answer);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        if (data.size() <= 0) {
            // Only the question view is set here, so the number and answer views keep the layout's
            // text.
            holder.question.setText("Data Not Found !");
        } else {

            holder.question_Number.setText(String.valueOf(data.get(position).Question_Id));
            holder.question.setText(data.get(position).Question);
            // Resets a recycled row to the label, since it may still show an answer revealed for
            // another position.
            holder.simple_Question_Answer.setText("View Answer");

            holder.question_Number.setTypeface(Utils.Mangal);
            holder.question.setTypeface(Utils.Mangal);
            holder.simple_Question_Answer.setTypeface(Utils.Mangal);

            // Final copy so the click listener below can reach this row's views.
            final ViewHolder holder1 = holder;

            holder.simple_Question_Answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The answer is shown before the ad check, so it appears whether or not an ad
                    // follows.
                    holder1.simple_Question_Answer.setText(data.get(position).Answer);
                    int Value_Ad = data.get(position).Id;

                    // Ad only for items whose Id is a multiple of 5 from 5 to 50: Id 15 with a
                    // loaded ad shows it, while Id 12 or 55 takes the else branch.
                    if (Value_Ad == 5 || Value_Ad == 10 || Value_Ad == 15 || Value_Ad == 20 || Value_Ad == 25 ||
                            Value_Ad == 30 || Value_Ad == 35 || Value_Ad == 40 || Value_Ad == 45 || Value_Ad == 50) {

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            holder1.simple_Question_Answer.setText(data.get(position).Answer);
                            holder1.simple_Question_Answer.setTypeface(Utils.Mangal);
                        }
                    } else {
                        holder1.simple_Question_Answer.setText(data.get(position).Answer);
                        holder1.simple_Question_Answer.setTypeface(Utils.Mangal);
                    }
                }
            });
        }
        return vi;
    }

    /**
     * Cached per row view through setTag, so getView skips findViewById on recycled rows.
     */
    public static class ViewHolder {
        public TextView question_Number;
        public TextView question;
        public TextView simple_Question_Answer;
    }

    private void LoadInterstitialAd() {
        //interstitialAd
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.Simple_Paper_Read_Question_Interstitial_ad));
        final AdRequest ReadQuestionAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(ReadQuestionAdRequest);
        // Reloading on close makes an ad available again for the next qualifying tap.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                //Load newAd
                interstitialAd.loadAd(ReadQuestionAdRequest);
            }
        });
    }
}
