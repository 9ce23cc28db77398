/*
 * Shows one image full screen, loaded through Universal Image Loader from the path given in the
 * zoomImagePath extra, and closes when its close button is tapped.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ZoomImageActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton closeImageButton;
    private ImageView zoomImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        // initComponent must run first, because initData draws into zoomImageView.
        initComponent();
        initData();
    }

    /**
     * This used to initialize the layout view
     */
    private void initComponent() {
        closeImageButton = findViewById(R.id.close_zoom_image);
        zoomImageView = findViewById(R.id.zoom_image);
        closeImageButton.setOnClickListener(this);
    }

    /**
     * This used to initialize the data
     */
    private void initData() {
        // Without the extra this path is null, and it is handed to the loader as is.
        String imagePath = getIntent().getStringExtra("zoomImagePath");
        ImageLoader.getInstance().displayImage(imagePath, zoomImageView, EventsApplication.getDisplayImageOptions(false));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the close button registers this listener, so no other id reaches this switch.
            case R.id.close_zoom_image:
                finish();
                break;
        }
    }
}
