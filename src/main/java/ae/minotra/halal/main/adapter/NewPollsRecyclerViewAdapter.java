/*
 * Lists Survey polls in item_poll rows through NewPollsViewHolder, which shows each survey's
 * options as radio buttons. The Survey objects themselves hold the answers: a checked change is
 * written back into their options' selected flags, so the caller's list holds the user's choices
 * when it is read later. A null list shows no rows.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NewPollsRecyclerViewAdapter extends RecyclerView.Adapter<NewPollsViewHolder> {

    private List<Survey> surveys;
    private View.OnClickListener onClickListener;

    public NewPollsRecyclerViewAdapter(List<Survey> surveyList,
                                       View.OnClickListener onClickListener) {
        this.surveys = surveyList;
        this.onClickListener = onClickListener;
    }


    @Override
    public NewPollsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poll, parent, false);
        return new NewPollsViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(NewPollsViewHolder holder, int position) {
        // Each bind passes the survey at this position, and the holder rebuilds its buttons from
        // scratch, so a recycled row never shows another poll's options.
        holder.updateView(surveys.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        if (surveys != null) {
            return surveys.size();
        } else {
            return 0;
        }
    }

    /**
     * Rebinding rebuilds the radio buttons, checked as the Survey options' selected flags say.
     */
    public void refreshRecyclerView(List<Survey> surveyList) {
        // Kept by reference, so the Survey objects the holders update are the caller's own.
        this.surveys = surveyList;
        
        notifyDataSetChanged();
    }

}
