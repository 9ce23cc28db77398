/*
 * Backs a filterable ArrayAdapter of the user's companies, showing and matching each entry by its
 * company's English name. getFilter hands out the single filter instance. Its performFiltering,
 * which the Filter contract runs off the UI thread, scans the full snapshot in allItems.
 * publishResults, which runs on the UI thread, replaces the adapter's contents with the matches.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.UserCompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UserCompaniesTypeAdapter extends ArrayAdapter<UserCompany> {
    /**
     * This is the list passed to ArrayAdapter as its backing storage, so clear() and add() in
     * publishResults also change this same list object.
     */
    List<UserCompany> items;
    List<UserCompany> allItems;
    List<UserCompany> suggestions;

    public UserCompaniesTypeAdapter(Context context, List<UserCompany> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        // This snapshot keeps every company, so later filter passes still search the full set
        // after the adapter has been cleared down to the matches.
        this.allItems = new ArrayList<UserCompany>(items);
        this.suggestions = new ArrayList<UserCompany>(items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UserCompany item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.autocomplete_layout, parent, false);
        }
        TextView title = (TextView) convertView
                .findViewById(R.id.title);
        // The null check skips filling a layout that has no view with id title. Each entry's name
        // comes through its nested company object.
        if (title != null) {
            title.setText(item.getCompany().getNameEn());
        }
        return convertView;

    }

    Filter myFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // When an entry is picked, its company's English name is the text that represents it.
            return ((UserCompany) (resultValue)).getCompany().getNameEn();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass fills a new list, so a list already handed to publishResults on the UI
                // thread is never emptied or changed by a later pass.
                suggestions = new ArrayList<UserCompany>();
                for (UserCompany item : allItems) {
                    // This is a case-insensitive prefix match on the company's English name. For
                    // example, "al" matches "Alpha Foods" and "ALTA" but not "Royal".
                    if (item.getCompany().getNameEn().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint returns empty results with count zero, which publishResults
                // treats as leaving the current list as it is.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<UserCompany> filterList = (ArrayList<UserCompany>) results.values;
            // With no matches, nothing is cleared, so the previously shown companies remain in the
            // adapter.
            if (results != null && results.count > 0) {
                clear();
                for (UserCompany item : filterList) {
                    add(item);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
