/*
 * Lists History entries in item_history rows through HistoryViewHolder, which puts the click
 * listener on each row and fills in its title, role and date. A null list shows no rows, and
 * refreshRecyclerView swaps the list and rebinds every row.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.History;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<HistoryViewHolder>{

    private List<History> histories;
    private View.OnClickListener onClickListener;

    public HistoryRecyclerViewAdapter(List<History> historyList,
                                      View.OnClickListener onClickListener) {
        this.histories = historyList;
        this.onClickListener = onClickListener;
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history,parent,false);
        // The holder sets the click listener on its whole row, once, at creation.
        return new HistoryViewHolder(view,onClickListener);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // The holder receives both the entry and its position.
        holder.updateView(histories.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero, so onBindViewHolder never reads from it.
        if(histories != null) {
            return histories.size();
        } else {
            return 0;
        }
    }

    public void refreshRecyclerView(List<History> historyList){
        this.histories=historyList;
        notifyDataSetChanged();
    }

}
