/*
 * Callbacks for a session row: a click that reports the position, view and holder, and an agenda's
 * answer radio-button click that reports its model.
 */
package ae.minotra.halal.main.listener;

import ae.minotra.halal.model.entity.EventSessionAgendaModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnClickEventSessionItem {
    public void onClicked(int position, View view, RecyclerView.ViewHolder viewHolder);
    public void onAnswerRadioButtonClicked( EventSessionAgendaModel agendaModel);
}
