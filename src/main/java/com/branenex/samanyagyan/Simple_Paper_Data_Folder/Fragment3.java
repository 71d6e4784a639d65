/*
 * Lists the simple papers read from the colour database and, when one is tapped, opens
 * Fragment3ToActivity with that paper's id, name and description. The tap handler first stores the
 * chosen paper in fields, then shows the interstitial if one has loaded. The next screen opens
 * either at once when no ad is ready or from the ad's close callback, which also requests a new
 * ad. Because GoNextActivity reads those fields, they are set before either path runs.
 */
package com.branenex.samanyagyan.Simple_Paper_Data_Folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Comman_Files.Fragment_Class;
import com.branenex.samanyagyan.Database_Folder.ColorDatabaseHandler;
import com.branenex.samanyagyan.R;

import java.util.List;

//List of simple papers; opens the selected one

public class Fragment3 extends Fragment {

    /**
     * Together with GetLessonName and GetLessonDes, this holds the most recently tapped paper
     * until GoNextActivity sends it on.
     */
    int GetLessonID;
    View view;
    ListView simple_Question_List_View;
    List<Fragment_Class> fragmentClasses;
    InterstitialAd interstitialAd;
    String GetLessonName, GetLessonDes;

    FragmentActivity activity;
    ColorDatabaseHandler DB;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept for runOnUiThread in the tap handler and for the transition in
        // GoNextActivity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment3, container, false);

        simple_Question_List_View = (ListView) view.findViewById(R.id.simple_Question_List_View);

        DB = new ColorDatabaseHandler(getActivity());

        // This must run after the view is inflated, because it looks up the banner in it; it also
        // creates interstitialAd, which the tap handler reads.
        LoadAd();

        fragmentClasses = DB.GetSimplePaper();
        simple_Question_List_View.setAdapter(new AllLessonReadAdapter(getActivity(), fragmentClasses));

        simple_Question_List_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes fragmentClasses directly because the adapter was built from
                // this same list.
                GetLessonID = fragmentClasses.get(position).Id;
                GetLessonName = fragmentClasses.get(position).Lesson_Name;
                GetLessonDes = fragmentClasses.get(position).Lesson_Des;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            GoNextActivity();
                        }
                    }
                });
            }
        });

        return view;
    }

    //    Load banner and interstitial ads on this Fragment
    private void LoadAd() {

//        set ad unit id in to variable
        AdView mAdView = (AdView) view.findViewById(R.id.fragment3_Bottom_ad);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.fragment3_Interstitial_ad));
        final AdRequest SimplePaperAdRequest = new AdRequest.Builder().build();
        // The same request serves the first interstitial load, each reload after a close, and the
        // banner.
        interstitialAd.loadAd(SimplePaperAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad is the second path to the next screen; the reload that follows
                // readies an ad for the next tap.
                GoNextActivity();
                interstitialAd.loadAd(SimplePaperAdRequest);
            }
        });
        mAdView.loadAd(SimplePaperAdRequest);
    }

    private void GoNextActivity() {
        Intent intent = new Intent(getActivity(), Fragment3ToActivity.class);
        intent.putExtra("GetLessonID", GetLessonID);
        intent.putExtra("GetLessonName", GetLessonName);
        intent.putExtra("GetLessonDes", GetLessonDes);
        startActivity(intent);
        // The fade is applied through the host activity, since the transition belongs to it and
        // not to the fragment.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
