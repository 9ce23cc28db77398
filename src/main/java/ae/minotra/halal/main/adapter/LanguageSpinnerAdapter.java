/*
 * Feeds a spinner with language choices and shows each entry's English language name in an
 * item_language_spinner view. It owns its list, which starts empty in the constructor. setData
 * copies a caller's entries into that list and notifies the spinner, and each item's id comes from
 * the entry's getId().
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.LanguageResponse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LanguageSpinnerAdapter extends BaseAdapter {
    Context context;
    private List<LanguageResponse> languageResponses;

    public LanguageSpinnerAdapter(Context context) {
        this.context = context;
        // The adapter keeps its own list, so the clear and addAll in setData never touch the
        // caller's list.
        languageResponses = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return languageResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The spinner passes this id, not the position, in callbacks such as onItemSelected and
        // getSelectedItemId.
        return languageResponses.get(position).getId();
    }


    public void  setData(List<LanguageResponse> list){
        // Clearing before addAll makes each call a full replace, so repeated calls do not pile up
        // duplicates.
        languageResponses.clear();
        languageResponses.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A new view is inflated on every call, and with a null parent the layout root's own
        // layout params are dropped.
        View listItem = mInflater.inflate(R.layout.item_language_spinner, null);

        final TextView mContentView = listItem.findViewById(R.id.textView);
        mContentView.setText(languageResponses.get(position).getLanguage().getNameEn());
        return listItem;
    }

}
