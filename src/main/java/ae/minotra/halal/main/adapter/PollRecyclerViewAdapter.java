/*
 * Lists polls, each row holding its question and a horizontal nested RecyclerView of that poll's
 * options. Each holder builds its own PollOptionsRecyclerViewAdapter once, starting with a null
 * list and the shared click listener. Every bind then passes the current poll's option list into
 * that nested adapter. As a result, a tap on any option of any poll reaches the same listener,
 * with the tapped PollOption as the view tag.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.entity.Poll;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PollRecyclerViewAdapter extends RecyclerView.Adapter<PollRecyclerViewAdapter.MyViewHolder> {

    private List<Poll> polls;
    private Context context;
    private View.OnClickListener onClickListener;


    public PollRecyclerViewAdapter(List<Poll> polls, Context context, View.OnClickListener onClickListener) {
        this.polls = polls;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView pollQuestionTV;
        PollOptionsRecyclerViewAdapter pollOptionsRecyclerViewAdapter;


        public MyViewHolder(View view) {
            super(view);
            pollQuestionTV = (TextView) view.findViewById(R.id.tv_poll_question);
            RecyclerView pollOptionsRV = (RecyclerView) view.findViewById(R.id.rv_poll_options);
            // The outer adapter's context and listener are reachable here because MyViewHolder is
            // an inner class. They are read once, when the holder is created.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            pollOptionsRecyclerViewAdapter = new PollOptionsRecyclerViewAdapter(null, onClickListener);
            pollOptionsRV.setLayoutManager(layoutManager);
            pollOptionsRV.setAdapter(pollOptionsRecyclerViewAdapter);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poll, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Poll myPoll = polls.get(position);
        // English text is left-aligned; any other language value gets the Arabic question
        // right-aligned.
        if (DataHandler.getStringPreferences("selected_language").equals("English")) {
            holder.pollQuestionTV.setText(myPoll.getQuestionEn());
            holder.pollQuestionTV.setGravity(Gravity.LEFT);
        } else {
            holder.pollQuestionTV.setText(myPoll.getQuestionAr());
            holder.pollQuestionTV.setGravity(Gravity.RIGHT);
        }
        // A recycled holder keeps its nested adapter, so the option list is swapped on every bind;
        // otherwise the previous poll's options would stay visible.
        holder.pollOptionsRecyclerViewAdapter.refreshRecyclerView(myPoll.getQuestionOptions());
    }

    @Override
    public int getItemCount() {
        // A null or empty poll list gives zero rows.
        if (polls != null && polls.size() > 0) {
            return polls.size();
        } else
            return 0;
    }

    public void refreshRecyclerView(List<Poll> my_polls) {
        this.polls = my_polls;
        notifyDataSetChanged();
    }

}
