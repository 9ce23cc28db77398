/*
 * Shows Photo images, one item_gallery cell each, loaded by Glide from each photo's full path with
 * centre cropping. Every cell's root layout shares one click listener and carries its position as
 * a tag, so the listener can map a tap back to a photo. refreshRecyclerView replaces the list and
 * redraws every cell.
 */
package ae.minotra.halal.main.adapter;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.response.Photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class GalleryRecyclerViewAdapter extends RecyclerView.Adapter<GalleryRecyclerViewAdapter.MyViewHolder> {

    private List<Photo> galleryImages;
    private View.OnClickListener onClickListener;

    /**
     * An inner class, so its constructor can read the adapter's onClickListener when it attaches
     * it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView galleryImageView;
        LinearLayout rootGalleryView;

        public MyViewHolder(View view) {
            super(view);

            galleryImageView = view.findViewById(R.id.img_gallery);
            rootGalleryView = view.findViewById(R.id.gallery_root_item);
            // Set once per holder; the position tag written in onBindViewHolder is what tells the
            // cells apart.
            rootGalleryView.setOnClickListener(onClickListener);
        }

    }

    public GalleryRecyclerViewAdapter(List<Photo> galleryImages, View.OnClickListener onClickListener) {
        this.galleryImages = galleryImages;
        this.onClickListener = onClickListener;
    }

    @Override
    public GalleryRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false);

        return new GalleryRecyclerViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GalleryRecyclerViewAdapter.MyViewHolder holder, int position) {
        Photo galleryPhoto = galleryImages.get(position);
        String postPhotoPath = galleryPhoto.getPhotoFullPath();

        // centerCrop fills the cell and trims any overflow, and the placeholder covers the
        // recycled image until the new one loads.
        Glide.with(EventsApplication
                .mContext).load(postPhotoPath)
                .centerCrop()
                .placeholder(R.drawable.ph_bg_event_detail_banner)
                .into(holder.galleryImageView);


        // Re-tagged on every bind because holders are reused: a holder first bound at 0 and later
        // at 12 must report 12.
        holder.rootGalleryView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null.
        return galleryImages.size();
    }

    public void refreshRecyclerView(List<Photo> galleryImages){
        this.galleryImages = galleryImages;
        notifyDataSetChanged();
    }

}
