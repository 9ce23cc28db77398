/*
 * Shows a three-column grid of photos for the event passed in the launching intent and opens a
 * full-size overlay when a tile is tapped. onCreate wires the views, binds an adapter to the
 * shared galleryImages list, reads the event from the extras, then requests that event's photos.
 * When the server answers, the list and adapter are filled. onClick uses the same list, indexing
 * it by the position tag of the tapped tile. A second flow picks an image from the camera or
 * gallery, copies it to a timestamped file and crops it. The crop is then scaled to a 250x250 PNG
 * and Base64-encoded before it is passed to saveImageToServer.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.main.adapter.GalleryRecyclerViewAdapter;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.model.response.Photo;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_OBJECT;

/**
 * This activity is used to show Gallery for the current selected event.
 */
public class GalleryActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView galleryRecyclerView;
    private GalleryRecyclerViewAdapter galleryRecyclerViewAdapter;
    /**
     * Backing list for the grid, filled only in onSuccess; onClick reads it with each tile's
     * integer tag as the index, so positions must line up with the adapter's items.
     */
    private List<Photo> galleryImages = new ArrayList<>();
    /**
     * Holds the image-source chooser built in selectCropImage; the progress dialog in
     * getImagesFromApi is a separate local with the same name.
     */
    private AlertDialog dialog;
    private EventData eventsModel;
    private Bitmap photo;
    private Bitmap tempBitmap;
    private TextView tv_no_data_available;
    private int eventId;
    /**
     * File URI the camera app is told to write to; it is set before the capture intent starts and
     * read back when PICK_FROM_CAMERA returns.
     */
    private Uri mImageCaptureUri;
    /**
     * Timestamped copy of the captured or picked image that is handed to the crop step; it is
     * replaced on every pick.
     */
    private File mFileTemp;
    private Toolbar toolbar;
    private RelativeLayout rl_image;
    private ImageView iv_image_large, iv_close;
    /**
     * Request codes that onActivityResult switches on; both pick paths finish by starting the crop
     * with CROP_FROM_CAMERA.
     */
    private static final int PICK_FROM_CAMERA = 2;
    private static final int CROP_FROM_CAMERA = 3;
    private static final int SCAN_REQUEST = 0x01;
    private static final int PICK_FROM_FILE = 4;

    /**
     * Order matters: the adapter must exist before the response can refresh it, and parseBundle
     * must set eventsModel before getImagesFromApi reads its id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initComponent();
        initData();
        parseBundle();
        getImagesFromApi();
    }

    /**
     * Hides the full-size overlay until a tile is tapped, routes the close icon to onClick, and
     * installs the toolbar as the action bar with an up arrow and no title.
     */
    private void initComponent() {
        galleryRecyclerView = (RecyclerView) findViewById(R.id.gallery_recycler_view);
        tv_no_data_available = (TextView) findViewById(R.id.tv_no_data_available);
        rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        rl_image.setVisibility(View.GONE);
        iv_image_large = (ImageView) findViewById(R.id.iv_image_large);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    /**
     * The up arrow (android.R.id.home) closes this screen; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * galleryImages is set at declaration and never reassigned, so the adapter is always created
     * here over the same list that onClick reads.
     */
    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        galleryRecyclerView.setLayoutManager(gridLayoutManager);

        if (galleryImages != null) {
            galleryRecyclerViewAdapter = new GalleryRecyclerViewAdapter(
                    galleryImages, this);
            galleryRecyclerView.setAdapter(galleryRecyclerViewAdapter);
        }
    }

    /**
     * The launcher must put the event under KEY_EVENTS_OBJECT; with no extras eventsModel stays
     * null and the eventsModel.getId() call in getImagesFromApi throws.
     */
    private void parseBundle() {

        Bundle bundleData = getIntent().getExtras();
        if (bundleData != null) {
            eventsModel = (EventData)
                    bundleData.getSerializable(KEY_EVENTS_OBJECT);
        }

    }

    private void getImagesFromApi() {

        // The progress dialog stays up for the whole request and is dismissed in both callbacks
        // unless the user has already cancelled it.
        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        // The numeric event id is sent as a string, e.g. id 42 becomes "42"; the work runs on the
        // io scheduler and results return on the main thread so views can be changed.
        RetrofitSingleton.getInstance().provideClient().getPhotos(eventsModel.getId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Photo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the disposables collection inherited from BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<Photo> photos) {
                        // A null list and an empty list both show the no-data label; a non-empty
                        // list is appended to galleryImages and also handed to the adapter.
                        if (null != photos) {
                            if (photos.size() > 0) {
                                galleryImages.addAll(photos);
                                galleryRecyclerViewAdapter.refreshRecyclerView(photos);
                                tv_no_data_available.setVisibility(View.GONE);
                            } else {
                                tv_no_data_available.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_no_data_available.setVisibility(View.VISIBLE);
                        }

                        if (!dialog.isCancelled())
                            dialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // On failure the dialog is dismissed and the toast shows NetworkError's
                        // message for e; the no-data label keeps its layout state.
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }


    /**
     * Handles the close icon, the grid tiles and a back button id; each tile carries its list
     * position as an Integer tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.gallery_root_item:
                // The tag must be a valid position in galleryImages, e.g. the fourth tile has tag
                // 3 and loads galleryImages.get(3).
                int pos = (int) v.getTag();
                // With no full path Glide is skipped, but the overlay still opens and shows
                // whatever iv_image_large last held.
                if (galleryImages.get(pos).getPhotoFullPath() != null) {
                    Glide.with(EventsApplication.mContext)
                            .load(galleryImages.get(pos).getPhotoFullPath())
                            .centerCrop()
                            .placeholder(R.drawable.ph_bg_event_detail_banner)
                            .into(iv_image_large);
                }
                rl_image.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_close:
                // Only hides the overlay; the last loaded image stays in iv_image_large.
                rl_image.setVisibility(View.GONE);
                break;

        }

    }


    /**
     * Receives the Base64 PNG built in the CROP_FROM_CAMERA branch of onActivityResult.
     */
    private void saveImageToServer(String profilePictureStr) {
    }

    private void selectCropImage() {
        final CharSequence[] items = {"Take from camera", "Select from gallery", "Cancel"};
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The current milliseconds make each capture file unique in the external
                    // storage root, e.g. tmp_avatar_<millis>.jpg.
                    mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                    try {
                        intent.putExtra("return-data", true);

                        // With no camera app this throws ActivityNotFoundException, which is
                        // caught and only logged, so nothing changes on screen.
                        startActivityForResult(intent, PICK_FROM_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (item == 1) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICK_FROM_FILE);

                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Any result other than RESULT_OK, including the user cancelling, leaves everything
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        InputStream inputStream;
        FileOutputStream fileOutputStream;
        switch (requestCode) {
            // Copies the camera output at mImageCaptureUri into a fresh timestamped file, then
            // crops that copy; the cropped result comes back as CROP_FROM_CAMERA.
            case PICK_FROM_CAMERA:

                try {
                    Uri mImageCaptureUriData = mImageCaptureUri;
                    // callback method of Camera Request

                    String state = Environment.getExternalStorageState();
                    String timeSampleString = String.valueOf(System.nanoTime());
                    String timeStampedImageName = "imageMessage" + timeSampleString + ".jpg";
                    // External storage is used only when it is mounted; otherwise the copy goes to
                    // the app's private files directory.
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        mFileTemp = new File(Environment.getExternalStorageDirectory(), timeStampedImageName);
                    } else {
                        mFileTemp = new File(this.getFilesDir(), timeStampedImageName);
                    }
                    inputStream = this.getContentResolver().openInputStream(mImageCaptureUriData);

                    fileOutputStream = new FileOutputStream(mFileTemp);
                    Log.e("", "inputStream" + inputStream);
                    Log.e("", "fileOutputStream" + fileOutputStream);
                    CommonUtil.copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    // Any exception while opening or copying is caught and logged before this
                    // line, so the crop is not started.
                    CommonUtil.startCropImageFromGallery(this, mFileTemp, CROP_FROM_CAMERA);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case CROP_FROM_CAMERA:
                // Path of the cropped file, which the crop activity returns under the extra
                // "image-path".
                String path = imageReturnedIntent.getStringExtra("image-path");

                photo = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                // Scales to exactly 250x250 without filtering and ignores the aspect ratio, so a
                // 1000x500 crop is squashed to 250x250.
                photo = Bitmap.createScaledBitmap(photo, 250, 250, false);
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100.
                photo.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);

                // compressed PNG bytes of the bitmap
                byte[] byteArray = bytearrayoutputstream.toByteArray();
                // Base64 string of the image
                String encodedImg = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // With Base64.DEFAULT the string is wrapped with a line break every 76 characters
                // and ends in a newline.
                saveImageToServer(encodedImg);

                break;
            // Same copy-then-crop path as the camera case, but the source is the content URI in
            // the returned intent's data.
            case PICK_FROM_FILE:

                try {
                    String state = Environment.getExternalStorageState();
                    String timeSampleString = String.valueOf(System.nanoTime());
                    String timeStampedImageName = "imageMessage" + timeSampleString + ".jpg";
                    if (Environment.MEDIA_MOUNTED.equals(state)) {
                        mFileTemp = new File(Environment.getExternalStorageDirectory(), timeStampedImageName);
                    } else {
                        mFileTemp = new File(this.getFilesDir(), timeStampedImageName);
                    }
                    Uri data = imageReturnedIntent.getData();
                    inputStream = this.getContentResolver().openInputStream(data);
                    fileOutputStream = new FileOutputStream(mFileTemp);
                    Log.e("", "inputStream" + inputStream);
                    Log.e("", "fileOutputStream" + fileOutputStream);
                    CommonUtil.copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    CommonUtil.startCropImageFromGallery(this, mFileTemp, CROP_FROM_CAMERA);

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
