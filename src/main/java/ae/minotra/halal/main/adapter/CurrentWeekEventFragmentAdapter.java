/*
 * Pages through EventData items and builds a CurrentWeekEventFragment for each one.
 * FragmentStatePagerAdapter destroys pages far from the current one and keeps only their saved
 * state. Every page is reported as changed, so a data refresh recreates the visible fragments from
 * the current list.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.main.fragments.CurrentWeekEventFragment;
import ae.minotra.halal.model.response.EventData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CurrentWeekEventFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<EventData> mEventsList;


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A null object never matches; otherwise the page matches when the fragment's root view is
        // the given view.
        if(object!=null)return ((Fragment) object).getView() == view;
        else
            return false;
    }

    public CurrentWeekEventFragmentAdapter(FragmentManager fragmentManager, Context context, List<EventData> mEventsList) {
        super(fragmentManager);
        this.context=context;
        this.mEventsList = mEventsList;

    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built from the event at this position each time the pager needs one.
        return CurrentWeekEventFragment.newInstance(mEventsList.get(position),context);

    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mEventsList==null?0:mEventsList.size();

    }

    /**
     * Titles depend only on the position, so position 2 gives "Title 2" whatever the event.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return "Title " + String.valueOf(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all current fragments are rebuilt.
        return POSITION_NONE;
    }


}
