/*
 * Lists EventSessionAgendaModel items in a RecyclerView, one partial_event_session_agenda_item row
 * per item. Each row's VHEventSessionAgenda gets the adapter's context and
 * OnClickEventSessionAgenda listener at creation and fills itself from its model when bound.
 * notifiedAdapter replaces the whole list.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.main.listener.OnClickEventSessionAgenda;
import ae.minotra.halal.main.viewholder.VHEventSessionAgenda;
import ae.minotra.halal.model.entity.EventSessionAgendaModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EventSessionAgendasAdapter extends RecyclerView.Adapter<VHEventSessionAgenda> {

    private Context mContext;
    /**
     * The constructor always overwrites this empty list, so it is never the list the adapter
     * reads.
     */
    private List<EventSessionAgendaModel> mList=new ArrayList<>();

    private OnClickEventSessionAgenda mEventsListener;

    public EventSessionAgendasAdapter(Context context, List<EventSessionAgendaModel> mList, OnClickEventSessionAgenda onEventSessionItem) {
       this.mContext=context;
       // Held by reference, and its size drives getItemCount, so the list must not shrink without
       // a notify call.
       this.mList=mList;
       this.mEventsListener=onEventSessionItem;
    }

    @NonNull
    @Override
    public VHEventSessionAgenda onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.partial_event_session_agenda_item,parent,false);
        return new VHEventSessionAgenda(mContext,view, mEventsListener);
    }

    @Override
    public void onBindViewHolder(@NonNull VHEventSessionAgenda holder, int position) {
       holder.bindView(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list and redraws every row through notifyDataSetChanged; no diff is computed,
     * so no per-item animations run.
     */
    public void notifiedAdapter(List<EventSessionAgendaModel> mList){
        this.mList=mList;
        notifyDataSetChanged();
    }


}
