/*
 * Shows a list of EventSessionsModel items in a RecyclerView, one partial_event_session_item row
 * per item. Each row is held by a VHEventSession that gets the adapter's context and click
 * listener when it is created and fills itself from the model in onBindViewHolder. notifiedAdapter
 * swaps in a whole new list.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.main.listener.OnClickEventSessionItem;
import ae.minotra.halal.main.viewholder.VHEventSession;
import ae.minotra.halal.model.entity.EventSessionsModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EventSessionAdapter extends RecyclerView.Adapter<VHEventSession>{

    private Context mContext;
    /**
     * The constructor always replaces this starting empty list, so the adapter never reads it.
     */
    private List<EventSessionsModel> mList=new ArrayList<>();

    private OnClickEventSessionItem mEventsListener;

    public EventSessionAdapter(Context context, List<EventSessionsModel> mList, OnClickEventSessionItem onEventSessionItem) {
       this.mContext=context;
       // The caller's list is kept by reference, and changes to it show only after a notify call.
       this.mList=mList;
       this.mEventsListener=onEventSessionItem;
    }

    @NonNull
    @Override
    public VHEventSession onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.partial_event_session_item,parent,false);
        return new VHEventSession(mContext,view, mEventsListener);
    }

    @Override
    public void onBindViewHolder(@NonNull VHEventSession holder, int position) {
       holder.bindView(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps in the new list by reference and calls notifyDataSetChanged, so every row rebinds with
     * no per-item animation.
     */
    public void notifiedAdapter(List<EventSessionsModel> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }


}
