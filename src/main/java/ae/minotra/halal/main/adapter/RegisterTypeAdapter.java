/*
 * Backs a filterable ArrayAdapter of register types, showing and matching each entry by its
 * English name. getFilter hands out the single filter instance. Its performFiltering, which the
 * Filter contract runs off the UI thread, scans the full snapshot in allItems. publishResults,
 * which runs on the UI thread, replaces the adapter's contents with the matches.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.RegisterType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RegisterTypeAdapter extends ArrayAdapter<RegisterType> {
    /**
     * This is the list passed to ArrayAdapter as its backing storage. Because of that, clear() and
     * add() in publishResults also change this same list object.
     */
    List<RegisterType> items;
    List<RegisterType> allItems;
    List<RegisterType> suggestions;

    public RegisterTypeAdapter(Context context, List<RegisterType> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        // This snapshot keeps every entry, so later filter passes still search the full set after
        // publishResults has cleared the adapter down to a few matches.
        this.allItems = new ArrayList<RegisterType>(items);
        this.suggestions = new ArrayList<RegisterType>(items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RegisterType item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.autocomplete_layout, parent, false);
        }
        TextView title = (TextView) convertView
                .findViewById(R.id.title);
        // The null check keeps a layout without a view with id title from failing here; the row is
        // then returned unfilled.
        if (title != null) {
            title.setText(item.getNameEn());
        }
        return convertView;

    }

    Filter myFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // When a result is picked, its English name is the text that represents it.
            return ((RegisterType) (resultValue)).getNameEn();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass fills a new list, so a list already handed to publishResults on the UI
                // thread is never emptied or changed by a later pass.
                suggestions = new ArrayList<RegisterType>();
                for (RegisterType item : allItems) {
                    // This is a case-insensitive prefix match. For example, "re" matches "Retail"
                    // and "RESEARCH" but not "Store".
                    if (item.getNameEn().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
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
            ArrayList<RegisterType> filterList = (ArrayList<RegisterType>) results.values;
            // With no matches, nothing is cleared, so the previously shown entries remain in the
            // adapter.
            if (results != null && results.count > 0) {
                clear();
                for (RegisterType item : filterList) {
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
