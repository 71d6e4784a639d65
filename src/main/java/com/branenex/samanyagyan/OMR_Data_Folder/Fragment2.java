/*
 * Lists every lesson from ColorDatabaseHandler.GetAllLesson and, when a row is tapped, asks in a
 * dialog whether to read that paper or take it as a test. The choice goes to ShowAd, which stores
 * the target screen in NextActivity and either shows a loaded interstitial or calls GoNextActivity
 * at once; when the ad closes, its listener calls GoNextActivity. GoNextActivity builds its intent
 * from the two fields set by the tap, GetLessonID and NextActivity. LoadAd has to run after the
 * view is inflated, since it looks up the banner in it, and before the list gets its click
 * listener.
 */
package com.branenex.samanyagyan.OMR_Data_Folder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Comman_Files.Fragment_Adapter;
import com.branenex.samanyagyan.Comman_Files.Fragment_Class;
import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.OMR_Data_Folder.OMR_Paper.OMR_Activity;
import com.branenex.samanyagyan.OMR_Data_Folder.Question_Read.Activity_Read_Question;
import com.branenex.samanyagyan.R;

import java.util.List;

//List of objective papers; a tap offers to read the paper or to take it as the OMR test

public class Fragment2 extends Fragment {

    /**
     * Starts at 0 and is overwritten on every tap before the dialog appears, so either button
     * sends the lesson tapped last.
     */
    int GetLessonID;
    View view;
    ListView omr_Lesson_List_View;
    List<Fragment_Class> fragmentClasses;
    /**
     * Created in LoadAd, which onCreateView calls before setting the click listener, so ShowAd
     * finds it set.
     */
    InterstitialAd interstitialAd;
    // Activity_Read_Question or OMR_Activity, as chosen in the dialog
    Class<?> NextActivity;

    /**
     * Taken in onAttach; used as the dialog's context and for the transition animation.
     */
    FragmentActivity activity;
    ColorDatabaseHandler DB;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment2, container, false);

        omr_Lesson_List_View = (ListView) view.findViewById(R.id.omr_Lesson_List_View);

        // The lesson list is read once per onCreateView, so changed percentages appear only when
        // the view is rebuilt.
        DB = new ColorDatabaseHandler(getActivity());

        LoadAd();

        fragmentClasses = DB.GetAllLesson();
        omr_Lesson_List_View.setAdapter(new Fragment_Adapter(getActivity(), fragmentClasses));

        omr_Lesson_List_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Kept in a field because GoNextActivity may run later from onAdClosed.
                GetLessonID = fragmentClasses.get(position).Id;

                new AlertDialog.Builder(activity)
                        .setTitle(fragmentClasses.get(position).Lesson_Name)
                        .setPositiveButton("OMR टेस्ट दें", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button leads to OMR_Activity and the negative one
                                // to Activity_Read_Question; both go through ShowAd.
                                ShowAd(OMR_Activity.class);
                            }
                        })
                        .setNegativeButton("पेपर पढ़ें", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShowAd(Activity_Read_Question.class);
                            }
                        })
                        .show();
            }
        });

        return view;
    }

    // If an interstitial is ready, navigation waits until the ad closes.
    private void ShowAd(Class<?> next) {
        NextActivity = next;
        // isLoaded stays false until a request has succeeded, so with no ad ready the user moves
        // on without waiting.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            GoNextActivity();
        }
    }

    //    Load banner and interstitial ads on this Fragment
    private void LoadAd() {

        AdView mAdView = (AdView) view.findViewById(R.id.fragment2_Bottom_ad);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.fragment2_Interstitial_ad));
        // One request object serves the interstitial, each of its reloads and the banner.
        final AdRequest OmrAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(OmrAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Navigation comes first so the chosen screen opens as soon as the ad is
                // dismissed; the reload then prepares an ad for a later tap, since an interstitial
                // is shown once per load.
                GoNextActivity();
                interstitialAd.loadAd(OmrAdRequest);
            }
        });
        mAdView.loadAd(OmrAdRequest);
    }

    private void GoNextActivity() {
        // NextActivity holds whatever ShowAd stored last, so both the direct call and onAdClosed
        // start the screen picked in the dialog.
        Intent intent = new Intent(getActivity(), NextActivity);
        // Both screens read the set of questions from this key.
        intent.putExtra("GetLessonID", GetLessonID);
        startActivity(intent);
        // Uses the activity from onAttach to replace the default transition with a fade in and
        // fade out.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
