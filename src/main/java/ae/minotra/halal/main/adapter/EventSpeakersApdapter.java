/*
 * Binds a list of EventPerson entries to item_speaker rows. Each row is held by an
 * EventSpeakerViewHolder that gets the adapter's context and the one View.OnClickListener shared
 * by all rows. The list is held by reference, and refreshRecyclerView replaces it and redraws
 * every row.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.main.viewholder.EventSpeakerViewHolder;
import ae.minotra.halal.model.response.EventPerson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class EventSpeakersApdapter extends RecyclerView.Adapter<EventSpeakerViewHolder> {


    private final Context mContext;
    private List<EventPerson> mEventSpeakerModels;
    private View.OnClickListener mOnClickListener;

    public EventSpeakersApdapter(Context context,
                                 List<EventPerson> eventSpeakerModels,
                                 View.OnClickListener onClickListener) {
        this.mContext=context;
        this.mEventSpeakerModels=eventSpeakerModels;
        this.mOnClickListener=onClickListener;
    }

    @NonNull
    @Override
    public EventSpeakerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the holder receives the adapter's stored
        // context; attachToRoot is false because the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speaker,parent,false);
        return new EventSpeakerViewHolder(mContext,view,mOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull EventSpeakerViewHolder holder, int position) {
        // The position indexes straight into the list, so a list that shrank without a notify call
        // makes get throw IndexOutOfBoundsException.
        holder.bindView(mEventSpeakerModels.get(position));
    }

    @Override
    public int getItemCount() {
        return mEventSpeakerModels.size();
    }

    /**
     * Swaps the list reference and redraws every row; no per-item animation runs.
     */
    public void refreshRecyclerView(List<EventPerson> eventSpeakerModels){
        this.mEventSpeakerModels=eventSpeakerModels;
        notifyDataSetChanged();

    }
}
