/*
 * Lists EventCompany entries in item_exhibitor rows that show a company name, phone, email,
 * country and image. The name and the country come in English or Arabic according to
 * EventsApplication.isEnglishSelected(), which is read at bind time, so a language change shows
 * only after rows rebind. Images load through Glide on the application context. The list may be
 * null, in which case getItemCount reports zero, and refreshRecyclerView replaces it.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.EventCompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ExhibitorsRecyclerViewAdapter extends RecyclerView.Adapter<ExhibitorsRecyclerViewAdapter.MyViewHolder> {

    private List<EventCompany> companies;


    /**
     * An inner class; its views are looked up once per holder and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView exhibitorIV;
        TextView exhibitorTV;
        TextView tv_mobile,tv_email,tv_city;

        public MyViewHolder(View view) {
            super(view);

            exhibitorIV = view.findViewById(R.id.img_exhibitor);
            exhibitorTV = view.findViewById(R.id.tv_exhibitor);
            tv_mobile=view.findViewById(R.id.tv_mobile);
            tv_email=view.findViewById(R.id.tv_email);
            tv_city=view.findViewById(R.id.tv_city);
        }

    }

    public ExhibitorsRecyclerViewAdapter(List<EventCompany> companies) {
        this.companies = companies;
    }

    @Override
    public ExhibitorsRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exhibitor, parent, false);

        return new ExhibitorsRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExhibitorsRecyclerViewAdapter.MyViewHolder holder, int position) {
        EventCompany company = companies.get(position);

        // Every field shown is read from the company object inside the EventCompany, and the
        // language flag is checked again on each bind.
        holder.exhibitorTV.setText(EventsApplication.isEnglishSelected() ? company.getCompany().getNameEn() :
                company.getCompany().getNameAr());
        // A missing phone or email shows as empty text.
        holder.tv_mobile.setText(company.getCompany().getPhone() != null ? company.getCompany().getPhone() : "");
        holder.tv_email.setText(company.getCompany().getEmail() != null ? company.getCompany().getEmail() : "");
        // The tv_city view shows the country name from the company's address, so both the address
        // and its country must be present for every company.
        holder.tv_city.setText(EventsApplication.isEnglishSelected() ?company.getCompany().getAddress().getCountry().getNameEn():company.getCompany().getAddress().getCountry().getNameAr());
        String postPhotoPath = company.getCompany().getPhotoFullPath();
        // Glide is given the application context, so loads are not tied to an activity's
        // lifecycle; centerInside fits the whole image without cropping, and the placeholder shows
        // until the image arrives.
        Glide.with(EventsApplication
                .mContext).load(postPhotoPath)
                .centerInside()
                .placeholder(R.drawable.ph_bg_event_detail_banner)
                .into(holder.exhibitorIV);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero, so onBindViewHolder is never called on a
        // null list.
        if(companies != null && companies.size() > 0) {
            return companies.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list by reference (null is allowed) and redraws all rows.
     */
    public void refreshRecyclerView(List<EventCompany> companies){
        this.companies = companies;
        notifyDataSetChanged();
    }

}
