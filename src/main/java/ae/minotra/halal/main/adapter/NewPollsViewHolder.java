package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Survey;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One poll question. A RadioGroup holds buttons built on each bind from the survey's options.
 */
public class NewPollsViewHolder extends RecyclerView.ViewHolder {


    private TextView tv_title;
    private final RadioGroup radiogroup_answers;

    public NewPollsViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);

        tv_title = itemView.findViewById(R.id.tv_poll_question);
        radiogroup_answers = itemView.findViewById(R.id.radiogroup_answers);

    }

    public void updateView(Survey survey, int position) {

        tv_title.setText(EventsApplication.isEnglishSelected() ?survey.getNameEn():survey.getNameAr());
        // a recycled holder still holds the previous survey's buttons, and its listener, which must
        // not write the checks restored below into the previous survey
        radiogroup_answers.setOnCheckedChangeListener(null);
        radiogroup_answers.removeAllViews();
        // Child index i matches option index i, and the checked listener relies on that order.
        // Each button is checked as its option's selected flag says, once it is in the group.
        for (int i = 0; i < survey.getSurveyOptions().size(); i++) {
            RadioButton rdbtn = new RadioButton(EventsApplication.mContext);
            rdbtn.setText(EventsApplication.isEnglishSelected() ?survey.getSurveyOptions().get(i).getNameEn():survey.getSurveyOptions().get(i).getNameAr());
            radiogroup_answers.addView(rdbtn);
            rdbtn.setChecked(survey.getSurveyOptions().get(i).isSelected());
        }


        // Replaces the listener from the previous bind, so only the current survey's options are
        // updated.
        radiogroup_answers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every option's flag is rewritten, so at most the checked button's option ends up
                // selected.
                for (int i = 0; i < radiogroup_answers.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) radiogroup_answers.getChildAt(i);
                    if (radioButton.isChecked()) {
                        survey.getSurveyOptions().get(i).setSelected(true);
                    }else {
                        survey.getSurveyOptions().get(i).setSelected(false);
                    }
                }
            }
        });

    }




}
