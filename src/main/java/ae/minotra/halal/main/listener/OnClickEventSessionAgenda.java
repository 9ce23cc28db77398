/*
 * Callback that receives the agenda model whose answer radio button was clicked.
 */
package ae.minotra.halal.main.listener;

import ae.minotra.halal.model.entity.EventSessionAgendaModel;

public interface OnClickEventSessionAgenda {
    public void onAnswerRadioButtonClicked(EventSessionAgendaModel agendaModel);
}
