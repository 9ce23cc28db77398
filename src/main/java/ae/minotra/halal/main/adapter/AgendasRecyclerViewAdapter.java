/*
 * Binds a list of Agenda items to rows inflated from item_agendas. Each row's holder gets the
 * caller's click listener, the login flag and the favourites list, so it can mark agendas the user
 * has favourited. Both lists are held by reference and can be swapped through the two refresh
 * methods. Each refresh redraws every row with notifyDataSetChanged.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.model.response.Favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AgendasRecyclerViewAdapter extends RecyclerView.Adapter<AgendasViewHolder> {
    private List<Agenda> agendas;
    private View.OnClickListener onClickListener;
    private boolean isUserLoggedIn;

    private List<Favourites> favouritesList;
    private Context mContext;


    public AgendasRecyclerViewAdapter(Context mContext, List<Agenda> agendaList, List<Favourites> favouritesList
            , boolean isUserLoggedIn, View.OnClickListener onClickListener) {
        this.agendas = agendaList;
        this.onClickListener=onClickListener;
        this.isUserLoggedIn=isUserLoggedIn;
        this.favouritesList=favouritesList;
        this.mContext=mContext;
    }

    @Override
    public AgendasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One listener instance is shared by every holder, so the caller tells rows apart by the
        // tag each holder sets on the tapped view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agendas, parent, false);

        return new AgendasViewHolder(itemView,onClickListener);
    }

    @Override
    public void onBindViewHolder(AgendasViewHolder holder, int position) {
        final Agenda agenda = agendas.get(position);
        // The full favourites list is passed on every bind, and the holder scans it to decide this
        // row's favourite state.
        holder.updateView(mContext,agenda,position,isUserLoggedIn,favouritesList);

    }

    @Override
    public int getItemCount() {
        // A null agenda list yields zero rows.
        if (agendas != null) {
            return agendas.size();
        }

        return 0;
    }

    /**
     * Replaces the reference without copying it, then rebinds all rows because no item-level
     * change ranges are computed.
     */
    public void refreshRecyclerView(List<Agenda> agendas) {
        this.agendas = agendas;
        notifyDataSetChanged();
    }

    /**
     * The favourites list affects the favourite icon of every row, so all rows are rebound.
     */
    public void refreshFavRecyclerView(List<Favourites> favouritesList) {
        this.favouritesList = favouritesList;
        notifyDataSetChanged();
    }

}
