/*
 * Shows a list of Question entities in item_question rows, one question per row. Each row shows
 * the English text when the language string equals "English" and the Arabic text for any other
 * value. The list is held by reference and replaced as a whole through refreshRecyclerView.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.entity.Question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AskQuestionRecyclerViewAdapter extends RecyclerView.Adapter<AskQuestionRecyclerViewAdapter.MyViewHolder> {

    private List<Question> questions;
    private String language;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView questionTV;
        public MyViewHolder(View view) {
            super(view);
            // Only the question text view is looked up, and no click handling is attached to the
            // row.
            questionTV = view.findViewById(R.id.tv_question);
        }
    }


    public AskQuestionRecyclerViewAdapter(List<Question> questionsList, String language) {
        this.questions = questionsList;
        this.language=language;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Question cData = questions.get(position);
        // The match is exact and case-sensitive, so "english" would select the Arabic text.
        if(language.equals("English"))
        {
            holder.questionTV.setText(cData.getQuestionEn());
        }
        else
        holder.questionTV.setText(cData.getQuestionAr());
    }

    @Override
    public int getItemCount() {
            // The list is not null-checked here, so it must be non-null whenever the RecyclerView
            // asks for the count.
            return questions.size();

    }

    public void refreshRecyclerView(List<Question> questions) {
        // Replaces the list reference and rebinds every row.
        this.questions = questions;
        notifyDataSetChanged();
    }

}
