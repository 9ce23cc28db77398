/*
 * Backs a tab pager whose pages are fragments added in order. Each fragment is paired with a day
 * label and a month label, stored in three parallel lists. The day label serves as the page title.
 * getTabView and getSelectedTabView each build a new custom tab view showing both labels, and the
 * selected version uses a different text colour. addFragment does not notify the pager, so
 * fragments added after the pager has read getCount need a notifyDataSetChanged call.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomTabAdapter extends FragmentStatePagerAdapter {
    private Context context;

    /**
     * The three lists stay index-aligned, so entry i of each describes tab i.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mDatesList = new ArrayList<>();
    private final List<String> mMonthList = new ArrayList<>();

    public CustomTabAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context=context;

    }

    // Override abstract method
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    // Add fragments and their titles into their corresponding ArrayList
    public void addFragment(Fragment fragment, String days, String month) {
        // Appending to all three lists together keeps them aligned; duplicate fragments or labels
        // are not rejected.
        mFragmentList.add(fragment);
        mDatesList.add(days);
        mMonthList.add(month);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the day label is used as the page title, not the month.
        return mDatesList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * A fresh view is inflated on every call and nothing is cached, so callers must place the
     * returned view themselves.
     */
    public View getTabView(int position) {
        // Inflates res/layout/custom_tab.xml and fills its date and month TextViews
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        // Inflating with a null parent means the root element's layout attributes from custom_tab
        // are not applied.
        TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
        TextView tvMonth = (TextView) v.findViewById(R.id.tvMonth);

        tvDate.setText(mDatesList.get(position));
        tvMonth.setText(mMonthList.get(position));

        return v;
    }
 public View getSelectedTabView(int position) {
        // Same as getTabView, with the selected text colour applied
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
        TextView tvMonth = (TextView) v.findViewById(R.id.tvMonth);
        // Resources.getColor(int) is the overload without a theme argument.
        tvDate.setTextColor(context.getResources().getColor(R.color.colorfffff));
        tvMonth.setTextColor(context.getResources().getColor(R.color.colorfffff));

        tvDate.setText(mDatesList.get(position));
        tvMonth.setText(mMonthList.get(position));

        return v;
    }


}
