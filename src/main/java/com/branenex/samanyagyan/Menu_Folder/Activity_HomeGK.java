/*
 * Hosts the home screen: a toolbar, two tab pages from Fragment2 and Fragment3 in a ViewPager, a
 * navigation drawer with four actions, and an interstitial ad. A drawer tap stores the chosen
 * action in view_Item_Id, then either shows the loaded ad or runs the action at once. When the ad
 * closes, its listener runs that same action and requests a new ad. The actions open a store page,
 * a share chooser, a developer page, or a Facebook page in the app or the browser.
 */
package com.branenex.samanyagyan.Menu_Folder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.branenex.samanyagyan.Navigation_File.DrawerItem;
import com.branenex.samanyagyan.Navigation_File.DrawerItemCustomAdapter;
import com.branenex.samanyagyan.OMR_Data_Folder.Fragment2;
import com.branenex.samanyagyan.R;
import com.branenex.samanyagyan.Simple_Paper_Data_Folder.Fragment3;

public class Activity_HomeGK extends AppCompatActivity
{
    Context context = this;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    Toolbar toolbar;

    ViewPager viewPager;
    TabLayout tabLayout;
    PagerAdapter pagerAdapter;
    int rowId = 0;
    /**
     * Holds the pending drawer action; the ad listener reads it again after the ad closes, so
     * selectItem must set it before calling ShowAd.
     */
    int view_Item_Id = 0;
    int navigationPosition = 0;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;


    AdView mAdView;
    InterstitialAd interstitialAd;
    AdRequest LessonAdRequest;


    private String RateUsLink = "https://play.google.com/store/apps/details?id=com.branenex.samanyagyan";
    private String CompanyMarketLink = "market://search?q=pub:ExampleDeveloper";
    private String CompanyMarketLink2 = "http://play.google.com/store/apps/developer?id=ExampleDeveloper";
    private String FeedbackEmail = "feedback@exampledeveloper.example";

    public static String FACEBOOK_URL = "https://www.facebook.com/ExampleDeveloper";
    public static String FACEBOOK_PAGE_ID = "ExampleDeveloper";

    public static String urlPrivacyPolicy = "http://www.exampledeveloper.example/mobile-privacy-policy/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homegk);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        setTitle("सामान्य ज्ञान");

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Load the interstitial ad
        LoadInterstitialAd();

        // Tabs follow the order in which fragments are added, so tab 0 is Fragment2 and tab 1 is
        // Fragment3, each added with its own title string.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new Fragment2(),"ऑब्जेक्टिव पेपर");
        pagerAdapter.addFragment(new Fragment3(),"सिंगल पेपर");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Hide the keyboard from open when activity starts
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Both titles start as the activity's current title.
        mTitle = mDrawerTitle = getTitle();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        setupToolbar();

            // The four entries match cases 0 to 3 in selectItem and ViewItem; an entry's index is
            // the position the click listener passes on.
            DrawerItem[] drawerItem = new DrawerItem[4];

            drawerItem[0] = new DrawerItem(R.drawable.rad_rate,"रेटिंग करें");
            drawerItem[1] = new DrawerItem(R.drawable.rad_share,"ऍप मित्र को भेजें");
            drawerItem[2] = new DrawerItem(R.drawable.rad_more_apps,"हमारी और ऐप्स");
            drawerItem[3] = new DrawerItem(R.drawable.rad_like,"लाइक करें");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this, drawerItem);

            mDrawerList.setAdapter(adapter);

            // Set the list's click listener
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

            // Looks up the same drawer again; setupDrawerToggle needs mDrawerLayout and toolbar to
            // be set before it runs.
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            setupDrawerToggle();

            // Registering the toggle as the drawer listener lets the toolbar icon follow the
            // drawer as it opens and closes.
            mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator again after the view state is restored, so it matches whether the
        // drawer is open.
        mDrawerToggle.syncState();
    }

    void setupToolbar() {
        // Sets the toolbar as the action bar again; onCreate already did this before calling here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    void setupDrawerToggle(){
        // Uses the app name string for both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,toolbar,R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }
    /** Handles a selection in the navigation drawer */
    private void selectItem(int position)
    {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        navigationPosition = position;

        // Positions 0 to 3 each store their own index as the pending action and call ShowAd; any
        // other position only closes the drawer.
        switch(position)
        {
            case 0:

                view_Item_Id = 0;
                ShowAd(0);

                break;

            case 1:

                view_Item_Id = 1;
                ShowAd(1);

                break;

            case 2:

                view_Item_Id = 2;
                ShowAd(2);

                break;

            case 3:
                view_Item_Id = 3;
                ShowAd(3);


                break;

        }

            // Close the drawer
            mDrawerLayout.closeDrawers();
    }

    /**
     * If an ad is ready, it is shown and the action waits for onAdClosed; otherwise the action
     * runs now. The action comes from the field view_Item_Id, which selectItem set just before.
     */
    private void ShowAd(int View_Item_Id) {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            ViewItem(view_Item_Id);
        }
    }

    private void ViewItem(int view_item_id)
    {
        switch (view_item_id)
        {
            case 0:
                // Opens the store listing in whatever app handles that link.
                Intent intentRate = new Intent(Intent.ACTION_VIEW, Uri.parse(RateUsLink));
                startActivity(intentRate);
                break;

            case 1:
                // Share App
                final Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));

                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
                sendIntent.setType("text/plain");
                // The chooser lets the user pick which app receives the shared plain text.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));

                break;

            case 2:
                Intent intentMoreApps = new Intent(Intent.ACTION_VIEW, Uri.parse(CompanyMarketLink2));
                startActivity(intentMoreApps);

                break;

            case 3:

                // Wrapped in try because startActivity throws when no app can handle the link; the
                // user then sees a toast instead.
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    String facebookUrl = getFacebookPageURL(context);
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "No app found to run Facebook!", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    /**
     * Builds the Facebook link from the installed app's version code. At or above the threshold,
     * the web page URL is wrapped in a fb facewebmodal link; below it, a fb page-id link is used.
     * If the app is not installed, NameNotFoundException makes it fall back to the plain web URL.
     */
    private String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    private void LoadInterstitialAd() {

        // Requests an interstitial for the drawer's ad unit; the AdRequest is kept in a field so
        // the close listener can reuse it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Navigation_InterstitialAd));
        LessonAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(LessonAdRequest);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // Runs the action the user picked before the ad appeared, then loads a new ad,
                // because an interstitial that has been shown cannot be shown again.
                ViewItem(view_Item_Id);
                interstitialAd.loadAd(LessonAdRequest);
            }
        });
    }

    /**
     * Overridden with an empty body, so pressing Back does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        // Disabled back button
    }

    /** The click listener for ListView in the navigation drawer */
    private class DrawerItemClickListener implements ListView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Passes the row position straight through; it equals the drawerItem index.
            selectItem(position);
        }
    }
}
