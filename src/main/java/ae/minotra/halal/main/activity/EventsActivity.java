/*
 * Shows a list of events with a toggle between all events and the signed-in user's own events,
 * inside a toolbar and a navigation drawer. onCreate sets up the drawer toggle, then initComponent
 * finds the views and registers this activity as their click listener, then initData applies the
 * stored language and attaches the adapter to allEventModels. Login state and user id are read
 * from DataHandler preferences at each use rather than held in fields. The isAllEventSelected flag
 * decides which list a language change or an event tap refers to.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.EventsRecyclerViewAdapter;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.EventModel;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so one onClick switch handles the toolbar buttons, the drawer
 * entries and event rows; the root_view_event case expects the clicked view's tag to hold an
 * Integer position.
 */
public class EventsActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView eventsRecyclerView;

    private EventsRecyclerViewAdapter eventsRecyclerViewAdapter;

    /**
     * allEventModels is the list given to the adapter when it is created; myEventModels holds the
     * user's events and is matched against it by id in isMyEvent.
     */
    private List<EventModel> allEventModels = new ArrayList<>();
    private List<EventModel> myEventModels = new ArrayList<>();
    private Button allEventsBtn, myEventsBtn;
    /**
     * True while All Events is the active tab; it picks the list refreshed on a language change
     * and the extras sent to the detail screen.
     */
    private boolean isAllEventSelected = true;

    /**
     * Strings passed as the jsonEventArray extra together with the tapped position; which one is
     * sent follows isAllEventSelected.
     */
    private String myEventsString, allEventsString;

    private ImageButton notificationBtn;
    private TextView mProfile, mLogOutText, mLogInText, screenTitle;
    private TextView mHome;
    private LinearLayout mLlEnLanguage, mLlArLanguage;
    private Toolbar mToolbar;
    private DrawerLayout mDrawer;
    private NavigationView mNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The title is hidden because the layout's screenTitle view shows the localized title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle ties the toolbar's navigation button to the drawer; syncState runs after
        // registering it so the icon matches the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.setDrawerListener(toggle);
        toggle.syncState();
        // Drawer entries are looked up inside this NavigationView, so it must be assigned before
        // initComponent runs.
        mNavigationView = findViewById(R.id.nav_view);

        initComponent();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each return to the screen so the drawer follows a login or logout done
        // elsewhere: the value "Yes" shows Logout and Profile, any other value shows only Login.
        if (DataHandler.getStringPreferences("isLogin").equals("Yes")) {
            mLogOutText.setVisibility(View.VISIBLE);
            mLogInText.setVisibility(View.GONE);
            mProfile.setVisibility(View.VISIBLE);

        } else {
            mProfile.setVisibility(View.GONE);
            mLogOutText.setVisibility(View.GONE);
            mLogInText.setVisibility(View.VISIBLE);
        }
        // A drawer left open when another screen was launched from it is closed on return.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    private void initComponent() {
        eventsRecyclerView = findViewById(R.id.events_recycler_view);
        notificationBtn = findViewById(R.id.btn_notifications);
        allEventsBtn = findViewById(R.id.btn_all_events);
        mHome = mNavigationView.findViewById(R.id.tvHome);
        mProfile = mNavigationView.findViewById(R.id.tvProfile);
        mLogOutText = mNavigationView.findViewById(R.id.tvLogout);
        mLogInText = mNavigationView.findViewById(R.id.tvLogin);
        mLlEnLanguage = mNavigationView.findViewById(R.id.llEnLanguage);
        mLlArLanguage = mNavigationView.findViewById(R.id.llArLanguage);
        myEventsBtn = findViewById(R.id.btn_my_events);
        screenTitle = findViewById(R.id.events_screen_title);

        notificationBtn.setOnClickListener(this);
        allEventsBtn.setOnClickListener(this);
        myEventsBtn.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mProfile.setOnClickListener(this);
        mLogOutText.setOnClickListener(this);
        mLogInText.setOnClickListener(this);
        mLlEnLanguage.setOnClickListener(this);
        mLlArLanguage.setOnClickListener(this);


    }

    /**
     * Takes the event at pos in allEventModels and returns true when myEventModels has an entry
     * with the same id, so pos must index allEventModels. Example: all ids [5, 8, 9] and my ids
     * [8] give true for pos 1 and false for pos 2.
     */
    private boolean isMyEvent(int pos) {
        if (myEventModels != null) {
            EventModel eventModel = allEventModels.get(pos);
            for (int i = 0; i < myEventModels.size(); i++) {
                if (myEventModels.get(i).getId() == eventModel.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initData() {
        // Only "English" or "Arabic" relabels the screen here; any other stored value leaves the
        // layout text as it is but is still handed to the adapter.
        String language = DataHandler.getStringPreferences("selected_language");
        if (language.equals("English")) {
            // Passes false because the adapter does not exist yet, and a refresh would use it.
            changeLanguage(language, false);
        } else if (language.equals("Arabic")) {
            changeLanguage(language, false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(EventsActivity.this);
        eventsRecyclerView.setLayoutManager(layoutManager);

        if (allEventModels != null) {
            eventsRecyclerViewAdapter = new EventsRecyclerViewAdapter(allEventModels, EventsActivity.this, language);
            eventsRecyclerView.setAdapter(eventsRecyclerViewAdapter);
        }

        getEventsFromApi();

        // The user's events are requested only when a non-empty user id is stored.
        if (DataHandler.getStringPreferences("userId").length() > 0) {
            getMyEventsFromApi(false);
        }
    }

    /**
     * Sets the drawer labels from string resources and the title and tab labels from fixed English
     * or Arabic text; any value other than "English" takes the Arabic branch. Only one language
     * row is visible at a time. With isLanguageChanged true it also reloads the adapter with the
     * active tab's list in the new language.
     */
    private void changeLanguage(String language, boolean isLanguageChanged) {

        if (language.equals("English")) {
            mHome.setText(getResources().getString(R.string.drawer_option_home));
            mProfile.setText(getResources().getString(R.string.drawer_option_profile));
            mLogInText.setText(getResources().getString(R.string.drawer_option_login));
            mLogOutText.setText(getResources().getString(R.string.drawer_option_logout));
            mLlArLanguage.setVisibility(View.GONE);
            mLlEnLanguage.setVisibility(View.VISIBLE);

            screenTitle.setText("Events");
            allEventsBtn.setText("All Events");
            myEventsBtn.setText("My Events");
        } else {
            mHome.setText(getResources().getString(R.string.drawer_option_home));
            mProfile.setText(getResources().getString(R.string.drawer_option_profile));
            mLogInText.setText(getResources().getString(R.string.drawer_option_login));
            mLogOutText.setText(getResources().getString(R.string.drawer_option_logout));
            mLlArLanguage.setVisibility(View.VISIBLE);
            mLlEnLanguage.setVisibility(View.GONE);
            screenTitle.setText("الفعاليات");
            allEventsBtn.setText("جميع الفعاليات");
            myEventsBtn.setText("الفعاليات الخاصة بي");
        }
        // Needs the adapter to exist, which is why initData passes false.
        if (isLanguageChanged) {
            if (isAllEventSelected) {
                eventsRecyclerViewAdapter.refreshRecyclerView(allEventModels, language);
            } else {
                eventsRecyclerViewAdapter.refreshRecyclerView(myEventModels, language);
            }

        }

    }

    private void getEventsFromApi() {
    }

    private void getMyEventsFromApi(boolean isProgress) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 777 is the request code used when opening an event below; a result under it or 888
        // requests the user's events again without a progress indicator, if a user id is stored.
        if (requestCode == 777 || requestCode == 888) {
            if (DataHandler.getStringPreferences("userId").length() > 0) {
                getMyEventsFromApi(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_notifications:
                if (DataHandler.getStringPreferences("userId").length() > 0) {
                    startActivity(new Intent(EventsActivity.this, NotificationsActivity.class));
                } else {
                    CommonUtil.showToast("You are not logged in.");
                }
                break;

            case R.id.btn_all_events:
                // A bold typeface marks the active tab.
                allEventsBtn.setTypeface(null, Typeface.BOLD);
                myEventsBtn.setTypeface(null, Typeface.NORMAL);
                isAllEventSelected = true;
                // The language is read again so the adapter refresh uses the current preference.
                String language = DataHandler.getStringPreferences("selected_language");
                eventsRecyclerViewAdapter.refreshRecyclerView(allEventModels, language);
                break;

            case R.id.btn_my_events:
                // Only a user with a non-empty user id can switch tabs; otherwise the tab state
                // stays as it was and a toast is shown. The switch calls getMyEventsFromApi(true)
                // rather than refreshing the adapter from myEventModels directly.
                if (DataHandler.getStringPreferences("userId").length() > 0) {
                    allEventsBtn.setTypeface(null, Typeface.NORMAL);
                    myEventsBtn.setTypeface(null, Typeface.BOLD);
                    isAllEventSelected = false;
                    getMyEventsFromApi(true);
                } else {
                    CommonUtil.showToast("You are not logged in.");
                }

                break;

            case R.id.root_view_event:
                // The row's tag must hold an Integer, or the cast fails.
                int pos = (int) view.getTag();

                Intent intent = new Intent(EventsActivity.this, MainActivityActivity.class);
                // On All Events the registration flag comes from isMyEvent; on My Events every
                // entry is the user's, so it is true. Starting for a result with 777 makes the
                // return path in onActivityResult run.
                if (isAllEventSelected) {
                    intent.putExtra("jsonEventArray", allEventsString);
                    intent.putExtra("isRegistered", isMyEvent(pos));
                } else {
                    intent.putExtra("jsonEventArray", myEventsString);
                    intent.putExtra("isRegistered", true);
                }
                intent.putExtra("position", pos);
                startActivityForResult(intent, 777);

                break;

            case R.id.tvLogout:
                logoutApi();
                break;

            case R.id.tvLogin:
                startActivity(new Intent(EventsActivity.this, LoginActivity.class));
                break;

            // The drawer shows the current language's option; tapping it switches to the other one.
            case R.id.llEnLanguage:
                DataHandler.updatePreferences("selected_language", "Arabic");
                changeLanguage("Arabic", true);
                break;
            case R.id.llArLanguage:
                DataHandler.updatePreferences("selected_language", "English");
                changeLanguage("English", true);
                break;

            case R.id.tvHome:
                // Starts a new instance of this same activity rather than only closing the drawer.
                startActivity(new Intent(EventsActivity.this, EventsActivity.class));
                break;
            case R.id.tvProfile:
                // The drawer is closed before the profile screen opens so it is not left open on
                // return.
                if (mDrawer.isDrawerOpen(Gravity.START)) {
                    mDrawer.closeDrawer(Gravity.START);
                }
                startActivity(new Intent(EventsActivity.this, ProfileActivity.class));
                break;
            default:
                break;
        }
    }

    private void logoutApi() {
    }
}
