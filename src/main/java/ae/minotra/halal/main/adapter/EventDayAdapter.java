/*
 * Pages through event days, with each page being an AgendaFragment for one EventDay. Pages are
 * titled "Day 1", "Day 2" and so on. FragmentPagerAdapter keeps created fragments in the manager,
 * so getItem runs only when a page's fragment does not exist yet.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.main.fragments.AgendaFragment;
import ae.minotra.halal.model.entity.EventDay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class EventDayAdapter extends FragmentPagerAdapter {
    private List<EventDay> mEventDays;
    /**
     * With this constructor mEventDays stays null, while getCount and getItem read it directly.
     */
    public EventDayAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public EventDayAdapter(FragmentManager fragmentManager, List<EventDay> eventDays) {
        super(fragmentManager);
        this.mEventDays = eventDays;
    }

    @Override
    public Fragment getItem(int position) {

        return AgendaFragment.newInstance(mEventDays.get(position));
    }

    @Override
    public int getCount() {

        return mEventDays.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The title is 1-based, so position 0 is titled "Day 1".
        return "Day " + (position + 1);
    }

}
