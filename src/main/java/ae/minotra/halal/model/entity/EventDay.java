/*
 * One day of an event: its date string and the agenda items on it. It is Serializable so it can be
 * put into an Intent or Bundle.
 */
package ae.minotra.halal.model.entity;

import ae.minotra.halal.model.response.Agenda;

import java.io.Serializable;
import java.util.List;

public class EventDay implements Serializable {

    private String date;
    private List<Agenda> agendas;

    public String getDate() {
        return date;
    }

    public List<Agenda> getAgendas() {
        return agendas;
    }
}
