/*
 * Holds one session row: it attaches the click listener once, then on each bind sets the title,
 * the selected state and the position tag.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Session;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SessionsHorizontalViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout mLLSessionMain;
    private TextView mTvTitle;

    public SessionsHorizontalViewHolder(View v, View.OnClickListener onClickListener) {
        super(v);
        mLLSessionMain = (LinearLayout) v.findViewById(R.id.ll_session_main);
        mTvTitle = (TextView) v.findViewById(R.id.tv_session_title);
        mLLSessionMain.setOnClickListener(onClickListener);
    }

    public void updateView(Session session, int position) {

        mTvTitle.setText(session.getNameEn());

        // The selected flag is set in both branches because a reused row would otherwise keep the
        // previous session's state. State-list drawables on the row can render this state
        // differently.
        if (session.isSelected()) {
            mLLSessionMain.setSelected(true);
        } else {
            mLLSessionMain.setSelected(false);
        }
        // The click listener reads this position tag to know which session was tapped.
        mLLSessionMain.setTag(position);
    }

}
