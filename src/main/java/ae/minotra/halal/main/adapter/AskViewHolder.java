/*
 * Fills one question row with a 1-based heading and the English question text. It also tags the
 * row view with its Question for the shared click listener.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AskViewHolder extends RecyclerView.ViewHolder{
    private TextView tv_title,tv_question;

    public AskViewHolder(View v, View.OnClickListener onClickListener) {
        super(v);
        tv_title = (TextView) v.findViewById(R.id.tv_question_title);
        tv_question = (TextView) v.findViewById(R.id.tv_question);
        // Attached once per holder; the tag set on each bind identifies the question.
        v.setOnClickListener(onClickListener);

    }

    public void updateView(Question cData, int position) {
        // Position 0 is shown as "Question # 1".
        tv_title.setText("Question # "+(position+1));
        // String concatenation turns a null questionEn into the text "null".
        tv_question.setText(""+cData.questionEn);
        itemView.setTag(cData);
    }
}
