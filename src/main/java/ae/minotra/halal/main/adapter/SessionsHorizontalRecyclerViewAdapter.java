/*
 * Shows sessions as rows inflated from item_sessions_horizontal. The adapter hands each row's
 * setup to SessionsHorizontalViewHolder, passing it the shared click listener at creation and the
 * session with its position on every bind. refreshRecyclerView swaps in a new list and redraws all
 * rows.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SessionsHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<SessionsHorizontalViewHolder> {

    private List<Session> sessions;
    private View.OnClickListener onClickListener;

    public SessionsHorizontalRecyclerViewAdapter(List<Session> sessions, View.OnClickListener onClickListener) {
        this.sessions = sessions;
        this.onClickListener = onClickListener;
    }


    @Override
    public SessionsHorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sessions_horizontal, parent, false);
        return new SessionsHorizontalViewHolder(itemView, onClickListener);
    }

    @Override
    public void onBindViewHolder(SessionsHorizontalViewHolder holder, int position) {
        // The position is passed along so the holder can tag the row for the click listener.
        holder.updateView(sessions.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before any sessions arrive.
        return sessions != null ? sessions.size() : 0;
    }

    public void refreshRecyclerView(List<Session> sessions) {
        this.sessions = sessions;
        notifyDataSetChanged();
    }


}
