/*
 * Binds response Question objects to item_question rows through AskViewHolder. Every holder
 * receives the same click listener, attached to the whole row. The holder tags each row with its
 * Question, so the listener can tell which question was tapped.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AskRecyclerViewAdapter extends RecyclerView.Adapter<AskViewHolder> {
    private List<Question> questions;
    private View.OnClickListener onClickListener;

    public AskRecyclerViewAdapter(List<Question> questionList,View.OnClickListener onClickListener) {
        this.questions = questionList;
        this.onClickListener=onClickListener;
    }

    @Override
    public AskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);

        // The listener is passed once per holder, and rebinding only changes the row's tag.
        return new AskViewHolder(itemView,onClickListener);
    }

    @Override
    public void onBindViewHolder(AskViewHolder holder, int position) {
        final Question question = questions.get(position);
        // The position is passed so the holder can number the row starting from 1.
        holder.updateView(question,position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (questions != null) {
            return questions.size();
        }

        return 0;
    }

    public void refreshRecyclerView(List<Question> questions) {
        // Replaces the list reference and redraws all rows.
        this.questions = questions;
        notifyDataSetChanged();
    }

}
