/*
 * Hosts the main screen: a toolbar with a 3D navigation drawer whose rows swap fragments into
 * R.id.content_frame, plus a language spinner and a header showing the signed-in user. onCreate
 * finds the toolbar, drawer and change-password link, wires the drawer toggle and runs
 * initComponent. Only then does it call displaySelectedScreen, because that method uses all three.
 * The logged-in flag from DataHandler decides which drawer rows appear, and onResume fills the
 * header from the stored JSON profile. Language lists arrive through updateLanguagePreferences,
 * and onItemSelected saves the pick and restarts this activity in a fresh task when the language
 * actually changes.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.LanguageSpinnerAdapter;
import ae.minotra.halal.main.fragments.HistoryFragment;
import ae.minotra.halal.main.fragments.NetworkingFragment;
import ae.minotra.halal.main.fragments.UpcomingEventsFragment;
import ae.minotra.halal.main.fragments.UserProfileFragment;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.LanguageResponse;
import ae.minotra.halal.model.response.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;

import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ID;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_IS_LOGGED_IN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

public class MainActivityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Holds the fragment most recently chosen for the content frame; displaySelectedScreen
     * replaces it and loadFragment commits it. The blank initial instance is never committed,
     * because onCreate shows the home screen before anything else loads.
     */
    public Fragment mFragment = new Fragment();
    private NavigationView mNavigationView;
    private Advance3DDrawerLayout mDrawer;
    private Toolbar mToolbar;
    private TextView tv_email, tvUserName,tv_english,tv_arabic,tvChangePassword;
    private Switch switch_language;
    private ImageView ivProfile;
    private LinearLayout mLLHomeItemContainer;
    private LinearLayout mLLProfileItemContainer;
    private LinearLayout mLLLogoutITemContainer;
    private LinearLayout llLoginItemContainer;
    private LinearLayout llNetworkingItemContainer;
    private LinearLayout llHistoryItemContainer;
    private Spinner languageSpinner;
    /**
     * Holds the languages last passed to updateLanguagePreferences. onItemSelected indexes this
     * list by spinner position, so it has to be the same list the adapter is showing.
     */
    private List<LanguageResponse> languageResponseList;

    private LanguageSpinnerAdapter languageSpinnerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvChangePassword = (TextView)(findViewById(R.id.tv_change_password));
        tvChangePassword.setOnClickListener(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawer = (Advance3DDrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState draws the
        // indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        initComponent();
        // The events list is shown on every creation, including the fresh instance started by
        // restartApp.
        displaySelectedScreen(R.id.llHomeItemContainer);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // A drawer left open when another screen was started on top is closed once this activity
        // becomes visible again.
        if (mDrawer.isDrawerOpen(Gravity.START))
            mDrawer.closeDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, so only a second press leaves the activity.
        if (mDrawer.isDrawerOpen(Gravity.START))
            mDrawer.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a profile stored while another screen was on top appears in the
        // drawer header. When no profile string is stored, Gson returns null and the header is
        // left as it was.
        if (DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
            String userCkeckProfile = DataHandler.getStringPreferences(KEY_USER_RPOFILE);
            Gson gson = new Gson();
            UserProfile userProfile = gson.fromJson(userCkeckProfile, UserProfile.class);
            if (userProfile != null) {
                // Glide is given the application context rather than this activity. The profile
                // placeholder drawable shows until the photo has loaded.
                Glide.with(EventsApplication.mContext).load(userProfile.getPhotoFullPath()).
                        centerInside().placeholder(R.drawable.profile_picture).into(ivProfile);
                tvUserName.setText(userProfile.getFirstName() + " " + userProfile.getLastName());
                tv_email.setText(userProfile.getEmail());
                tv_email.setVisibility(View.VISIBLE);
            }

        }
    }
    /**
     * Finds the drawer header views and item rows inside the NavigationView and routes every row
     * click to onClick. Row visibility is computed only here, at creation; onResume refreshes the
     * header but never these rows.
     */
    private void initComponent() {
        ivProfile = (ImageView) mNavigationView.findViewById(R.id.ivProfile);
        tvUserName = (TextView) mNavigationView.findViewById(R.id.tvUserName);
        tv_email = (TextView) mNavigationView.findViewById(R.id.tv_email);

        languageSpinner = (Spinner) mNavigationView.findViewById(R.id.languageSpinner);
        languageSpinner.setOnItemSelectedListener(this);
        languageSpinnerAdapter = new LanguageSpinnerAdapter(getApplicationContext());
        languageSpinner.setAdapter(languageSpinnerAdapter);

        mLLHomeItemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llHomeItemContainer);
        mLLProfileItemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llProfileItemContainer);
        llHistoryItemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llHistoryItemContainer);
        mLLLogoutITemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llLogoutItemContainer);
        llLoginItemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llLoginItemContainer);
        llNetworkingItemContainer = (LinearLayout) mNavigationView.findViewById(R.id.llNetworkingItemContainer);
        llLoginItemContainer.setOnClickListener(this);
        mLLHomeItemContainer.setOnClickListener(this);
        mLLProfileItemContainer.setOnClickListener(this);
        llHistoryItemContainer.setOnClickListener(this);
        mLLLogoutITemContainer.setOnClickListener(this);
        llNetworkingItemContainer.setOnClickListener(this);
        // Signed in, every row except Login is shown. Signed out, only Home and Login are shown,
        // and Profile, History, Networking and Logout are hidden.
        if (DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
            mLLHomeItemContainer.setVisibility(View.VISIBLE);
            mLLProfileItemContainer.setVisibility(View.VISIBLE);
            mLLLogoutITemContainer.setVisibility(View.VISIBLE);
            llLoginItemContainer.setVisibility(View.GONE);
            llNetworkingItemContainer.setVisibility(View.VISIBLE);
            llHistoryItemContainer.setVisibility(View.VISIBLE);
        } else {
            llNetworkingItemContainer.setVisibility(View.GONE);
            llHistoryItemContainer.setVisibility(View.GONE);
            mLLHomeItemContainer.setVisibility(View.VISIBLE);
            mLLProfileItemContainer.setVisibility(View.GONE);
            mLLLogoutITemContainer.setVisibility(View.GONE);
            llLoginItemContainer.setVisibility(View.VISIBLE);

        }
    }

    /*
    * This is used to update Language Data*/
    public void updateLanguagePreferences(List<LanguageResponse> languageResponseList){
        // A null or empty list is ignored, which leaves both the spinner and languageResponseList
        // unchanged.
        if(languageResponseList!=null && languageResponseList.size()>0){
            this.languageResponseList=languageResponseList;
            // The saved choice is matched by language id rather than by position, so a reordered
            // list still selects the same language.
            LanguageResponse languageResponse=(LanguageResponse) DataHandler.getObjectPreferences(KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT,LanguageResponse.class);
            if(languageSpinnerAdapter!=null){
                languageSpinnerAdapter.setData(languageResponseList);
                if(languageResponse==null) {
                    // With nothing saved yet, the first entry is selected; the resulting
                    // onItemSelected call then saves it as the first choice.
                    languageSpinner.setSelection(0);
                }else{
                    // The loop never breaks, so if several entries share the saved id, the last
                    // one is selected. If none matches, the spinner keeps the selection it already
                    // had.
                    for(int index=0;index<languageResponseList.size();index++){
                        if(languageResponseList.get(index).getLanguageId()==languageResponse.getLanguageId()){
                            languageSpinner.setSelection(index);
                        }
                    }
                }
            }
        }
    }
    /*
    * Called when a language is selected in the language spinner*/
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Compares the picked language with the saved one by id. Example: saved id 1, and the user
        // picks the position whose id is 2, so id 2 is saved and the app restarts. Picking id 1
        // again does nothing, which keeps the setSelection calls in updateLanguagePreferences from
        // triggering a restart loop.
        LanguageResponse languageResponse=(LanguageResponse) DataHandler.getObjectPreferences(KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT,LanguageResponse.class);
        if(languageResponse!=null){
                /*This means user has selected some new language*/
            if(languageResponse.getLanguageId()!=languageResponseList.get(position).getLanguageId()){
                DataHandler.updatePreferences(KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT,languageResponseList.get(position));
                restartApp();
            }
        }else{
            /*Initially if the language is not set*/
            DataHandler.updatePreferences(KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT,languageResponseList.get(position));
            /*No restart is needed when English is selected, as English is the default*/

            if(!languageResponseList.get(position).getLanguage().getNameEn().equalsIgnoreCase("english")) {
                // This is the first choice and it has already been saved; only the restart depends
                // on the language. The English name is compared ignoring case, so "English" and
                // "ENGLISH" both skip it.
                restartApp();
            }
        }
    }

    /*
    * Restarts the main screen so the selected language is applied*/
    private void restartApp(){
        // Called before the new instance is started, so whatever application-level data it
        // refreshes is ready by the time that instance's onCreate runs.
        EventsApplication.updatePreferencesData();
        Intent intent = new Intent(MainActivityActivity.this, MainActivityActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes this activity and every other one in the task.
        // The new instance therefore becomes the root, and Back cannot return to a screen built in
        // the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Clearing the selection leaves the saved language as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // If the content frame already holds an UpcomingEventsFragment, Home only closes the
            // drawer, so the events list is not rebuilt.
            case R.id.llHomeItemContainer:
                if (mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.closeDrawer(Gravity.START);
                }
                if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof UpcomingEventsFragment)
                    return;

                displaySelectedScreen(R.id.llHomeItemContainer);
                break;
            // There is no explicit drawer close here, because displaySelectedScreen closes the
            // drawer for every item.
            case R.id.llHistoryItemContainer:
                displaySelectedScreen(R.id.llHistoryItemContainer);
                break;
            case R.id.llNetworkingItemContainer:
                displaySelectedScreen(R.id.llNetworkingItemContainer);
                break;
            case R.id.llProfileItemContainer:
                if (mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.closeDrawer(Gravity.START);
                }
                displaySelectedScreen(R.id.llProfileItemContainer);
                break;
            case R.id.llLoginItemContainer:
                if (mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.closeDrawer(Gravity.START);
                }
                // The login screen opens on top of this activity, which stays in the back stack.
                Intent switchActivityIntent = new Intent(this, LoginActivity.class);
                startActivity(switchActivityIntent);

                break;
            case R.id.llLogoutItemContainer:

                // Logout resets the logged-in flag, access token, token type and user id. It then
                // starts the language selection screen in a cleared task, so no screen from the
                // signed-in session remains.
                DataHandler.updatePreferences(KEY_USER_IS_LOGGED_IN, false);
                DataHandler.updatePreferences(KEY_USER_ACCESS_TOKEN, "");
                DataHandler.updatePreferences(KEY_USER_TOKEN_TYPE, "");
                DataHandler.updatePreferences(KEY_USER_ID, 0);
                Intent intent = new Intent(this, LanguageSelectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            // The change-password link is visible only while the profile screen is shown, because
            // displaySelectedScreen hides it for every other item.
            case R.id.tv_change_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
        }
    }

    /**
     * Maps a drawer row id to its fragment and toolbar title, closes the drawer and swaps the
     * fragment in. Any unknown id falls back to the events list. Networking sets no title, so the
     * toolbar keeps the title of the previous screen. The change-password link is hidden first and
     * shown again only for Profile.
     */
    public void displaySelectedScreen(int itemId) {
        tvChangePassword.setVisibility(View.GONE);
        if (itemId == R.id.llHomeItemContainer) {
            mToolbar.setTitle(R.string.dashboard_title);
            mFragment = UpcomingEventsFragment.newInstance();
        } else if (itemId == R.id.llHistoryItemContainer) {
            mToolbar.setTitle(R.string.history);
            mFragment = HistoryFragment.newInstance();
        } else if (itemId == R.id.llProfileItemContainer) {
            tvChangePassword.setVisibility(View.VISIBLE);
            mToolbar.setTitle(R.string.profile);
            mFragment = UserProfileFragment.newInstance();
        } else if (itemId == R.id.llNetworkingItemContainer) {
            mFragment = NetworkingFragment.newInstance();
        } else{
            mFragment= UpcomingEventsFragment.newInstance();
        }
        if (mDrawer.isDrawerOpen(Gravity.START))
            mDrawer.closeDrawer(Gravity.START);

        if (mFragment != null) {
            loadFragment();
        }
    }

    /**
     * The fragment is replaced rather than added and is not put on the back stack, so Back never
     * steps through earlier screens. commit() runs asynchronously, so findFragmentById in onClick
     * sees the new fragment only after the transaction has executed.
     */
    private void loadFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, mFragment);
        fragmentTransaction.commit();
    }
}
