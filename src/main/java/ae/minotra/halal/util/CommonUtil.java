package ae.minotra.halal.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import ae.minotra.halal.EventsApplication;

public class CommonUtil {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * An indeterminate progress dialog, built but not shown.
     */
    public static MaterialDialog getProgressDialog(Activity activity, String title, String message) {
        return new MaterialDialog.Builder(activity).title(title).content(message).progress(true, 0).build();
    }

    /**
     * A message dialog with one button that closes it, built but not shown.
     */
    public static MaterialDialog getAlertDialog(Activity activity, String title, String message, String button) {
        return new MaterialDialog.Builder(activity).title(title).content(message).positiveText(button).build();
    }

    public static MaterialDialog getAlertDialog(Activity activity, String title, int messageRes, String button) {
        return new MaterialDialog.Builder(activity).title(title).content(messageRes).positiveText(button).build();
    }

    public static void showToast(String message) {
        Toast.makeText(EventsApplication.mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean emailValidator(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    /**
     * Opens the system crop screen on the file; the result comes back to the activity with
     * requestCode. The file's path also goes along as the "image-path" extra.
     */
    public static void startCropImageFromGallery(Activity activity, File file, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        intent.putExtra("image-path", file.getPath());
        activity.startActivityForResult(intent, requestCode);
    }
}
