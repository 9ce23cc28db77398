/*
 * Shows an event's sessions as a swipeable row of day tabs. onCreate sets up the toolbar with an
 * up arrow and fills a CustomTabAdapter with thirteen EventAgendasFragment pages labelled "1" to
 * "13" with "MAR". It binds the adapter to the ViewPager and TabLayout, then animates the tabs in.
 * Each page change goes back through highLightCurrentTab, which asks the adapter for the tab
 * views. FadePageTransformer passes each page's scroll position to fadePage, which hides pages
 * more than one page width away.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.CustomTabAdapter;
import ae.minotra.halal.main.fragments.EventAgendasFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class EventDetailWithSessionsActivity extends AppCompatActivity {

    private CustomTabAdapter mTabdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Toolbar mToolBar;
    private int[] tabIcons = {
            R.drawable.ic_agenda,
            R.drawable.ic_badges,
            R.drawable.ic_calendar
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail_with_sessions_activity);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle("world sumit 2019");
        // getSupportActionBar calls below rely on this toolbar having been made the action bar
        // first.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mViewPager = (ViewPager) findViewById(R.id.container);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mTabdapter = new CustomTabAdapter(getSupportFragmentManager(), this);
        mTabdapter.addFragment(new EventAgendasFragment(), "1", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "2", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "3", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "4", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "5", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "6", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "7", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "8", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "9", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "10", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "11", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "12", "MAR");
        mTabdapter.addFragment(new EventAgendasFragment(), "13", "MAR");
        // Order matters: the adapter must be set before setupWithViewPager so the TabLayout
        // creates one tab per page. highLightCurrentTab(0) comes after that, because getTabCount
        // is zero until then.
        mViewPager.setAdapter(mTabdapter);
        mViewPager.setPageTransformer(true, new FadePageTransformer());
        mTabLayout.setupWithViewPager(mViewPager);
        // Gives the first tab its selected look, since onPageSelected is not called for the page
        // shown at start.
        highLightCurrentTab(0);

        /**
         * setting current selected item over viewpager
         */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the tab views on every page change so only the new page's tab looks
                // selected.
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Logs the ViewPager scroll state: 0 is idle, 1 is dragging and 2 is settling.
                Log.d("EventDetailWithSessions", "State : " + state);
            }
        });

        /**
         * animating each tab into view one after another
         */
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);

        // The TabLayout's first child is the strip that holds one view per tab, so this count
        // equals the number of tabs.
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);

            // Starting at zero scale keeps each tab invisible until its own animation begins.
            tabView.setScaleX(0);
            tabView.setScaleY(0);

            // The delay staggers tabs by 150 ms after a 750 ms pause. Tab 0 starts at 750 ms, tab
            // 1 at 900 ms, and tab 12 at 750 + 12 × 150 = 2550 ms, finishing 450 ms later at 3000
            // ms.
            tabView.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setStartDelay(i * 150 + 750)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(450)
                    .start();
        }
    }

    @Override
    public void onBackPressed() {
        // Defers entirely to the default back handling, which finishes this activity.
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key. Returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tab, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here without further action. Other items fall through
            // to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner, non-static class, so it can call the activity's fadePage.
     */
    public class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // The ViewPager calls this for each visible page during a scroll. The activity's
            // fadePage sets the page's alpha.
            fadePage(view, position);
        }
    }

    public void fadePage(View view, float position) {
        int pageWidth = view.getWidth();

        // position is the page's offset from the current page in page widths. For example, -1.5 is
        // hidden, -0.5 is fully opaque, and 1.0 is still opaque because the bound is inclusive.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1){
            view.setAlpha(1);

        } else {
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }

    /**
     * setting highcolor to current selected tab
     */
    private void highLightCurrentTab(int position) {
        // Every tab first gets its plain view from the adapter. This undoes the selected look on
        // whichever tab had it before.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Clearing the custom view before setting a new one replaces it rather than stacking
            // views.
            tab.setCustomView(null);
            tab.setCustomView(mTabdapter.getTabView(i));
        }
        // position comes from onPageSelected or is 0, so it is within the tab count set up from
        // the adapter.
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(mTabdapter.getSelectedTabView(position));
    }

}
