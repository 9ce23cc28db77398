package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AskRecyclerViewAdapter extends RecyclerView.Adapter<AskViewHolder> {
    private List<Question> certificates;
    private View.OnClickListener onClickListener;

    public AskRecyclerViewAdapter(List<Question> certificateList,View.OnClickListener onClickListener) {
        this.certificates = certificateList;
        this.onClickListener=onClickListener;
    }

    @Override
    public AskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);

        return new AskViewHolder(itemView,onClickListener);
    }

    @Override
    public void onBindViewHolder(AskViewHolder holder, int position) {
        final Question certificate = certificates.get(position);
        holder.updateView(certificate,position);

    }

    @Override
    public int getItemCount() {
        if (certificates != null) {
            return certificates.size();
        }

        return 0;
    }

    public void refreshRecyclerView(List<Question> certificates) {
        this.certificates = certificates;
        notifyDataSetChanged();
    }

}
