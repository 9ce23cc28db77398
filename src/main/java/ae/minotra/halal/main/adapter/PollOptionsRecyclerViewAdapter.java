/*
 * Lists the options of one poll, each row showing the option text in the chosen language and a
 * radio-style icon for its checked state. The shared click listener is attached to each row's root
 * view. Each bind stores the PollOption itself as the root view's tag, so the listener receives
 * the option object rather than a position. PollRecyclerViewAdapter creates one of these per poll
 * row with a null list and fills it through refreshRecyclerView.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.PollOption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PollOptionsRecyclerViewAdapter extends RecyclerView.Adapter<PollOptionsRecyclerViewAdapter.MyViewHolder> {

    private List<PollOption> pollOptions;
    private View.OnClickListener onClickListener;

    public PollOptionsRecyclerViewAdapter(List<PollOption> pollOptions, View.OnClickListener onClickListener) {
        this.pollOptions = pollOptions;
        this.onClickListener = onClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pollOptionRoot;
        TextView pollOptionTV;
        ImageView pollOptionIV;

        public MyViewHolder(View view) {
            super(view);
            pollOptionRoot = (LinearLayout) view.findViewById(R.id.root_poll_option);
            pollOptionTV = (TextView) view.findViewById(R.id.tv_poll_option);
            pollOptionIV = (ImageView) view.findViewById(R.id.iv_poll_option);
            pollOptionRoot.setOnClickListener(onClickListener);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poll_option, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PollOption option = pollOptions.get(position);

        // Only the stored value "English" selects the English text; any other stored value shows
        // the Arabic text.
        if (DataHandler.getStringPreferences("selected_language").equals("English")) {
            holder.pollOptionTV.setText(option.getOptionEn());
        } else {
            holder.pollOptionTV.setText(option.getOptionAr());
        }

        // The icon is read from the option on every bind. After toggling isChecked, a refresh is
        // enough to redraw the radio state.
        if (option.isChecked()) {
            holder.pollOptionIV.setImageDrawable(EventsApplication.mContext.getResources().getDrawable(R.drawable.radio_check));
        } else
            holder.pollOptionIV.setImageDrawable(EventsApplication.mContext.getResources().getDrawable(R.drawable.radio_uncheck));
        // Unlike the other adapters here, the tag holds the option object, so the listener can
        // change it directly.
        holder.pollOptionRoot.setTag(option);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, which is what lets this adapter be built with a
        // null list before any poll is bound.
        if (pollOptions != null && pollOptions.size() > 0) return pollOptions.size();
        else
            return 0;
    }

    public void refreshRecyclerView(List<PollOption> poll_options) {
        this.pollOptions = poll_options;
        notifyDataSetChanged();
    }


}
