/*
 * Shows EventData items in partial_next_week_event_item rows, each filled by a
 * NextWeekEventViewHolder that gets the adapter's context and a shared View.OnClickListener. The
 * list is held by reference, and notifiedAdapter swaps it and redraws every row.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.main.viewholder.NextWeekEventViewHolder;
import ae.minotra.halal.model.response.EventData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NextWeekEventsAdapter extends RecyclerView.Adapter<NextWeekEventViewHolder> {

    private int mLastPosition = -1;
    private Context mContext;
    /**
     * The constructor always replaces this empty list, so the adapter reads only the list it was
     * given.
     */
    private List<EventData> mList=new ArrayList<>();

    private View.OnClickListener mEventsListener;

    public NextWeekEventsAdapter(Context context, List<EventData> mList, View.OnClickListener onClickListener) {
       this.mContext=context;
       this.mList=mList;
       this.mEventsListener=onClickListener;
    }

    @NonNull
    @Override
    public NextWeekEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the row takes that
        // context's theme.
        View view = LayoutInflater.from(mContext).inflate(R.layout.partial_next_week_event_item,parent,false);
        return new NextWeekEventViewHolder(mContext,view, mEventsListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NextWeekEventViewHolder holder, int position) {
       // updateData fills the row from the item at this position in the current list.
       holder.updateData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every row rebinds with no
     * per-item animation.
     */
    public void notifiedAdapter(List<EventData> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }


}
