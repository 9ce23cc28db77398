/*
 * Walks the startup chain screen by screen under Robolectric, building each next screen from the
 * intent its predecessor started, since nothing launches it by itself. Native graphics mode and a
 * fixed 360 by 720 dp screen let the home screen be drawn to a real bitmap at a set size.
 */
package ae.minotra.halal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ae.minotra.halal.main.activity.LanguageSelectionActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way this host runs it (README): SplashActivity under Robolectric with the backend
 * replacement running, follows the started screens to MainActivityActivity, prints the home screen's texts
 * and writes its picture to target/home-screen.png. Not part of the test suite (its name is no *Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for 3000 ms runs any delayed work the splash screen posted within
        // that time, so its next start is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        LanguageSelectionActivity selection = launch(LanguageSelectionActivity.class,
                nextStarted(splash, LanguageSelectionActivity.class));
        MainActivityActivity main = launch(MainActivityActivity.class, nextStarted(selection, MainActivityActivity.class));
        // The home screen counts as loaded once this week's slider is visible and holds at least
        // one child.
        waitUntil(() -> main.findViewById(R.id.currentWeekEventsSlider).getVisibility() == View.VISIBLE
                && ((ViewGroup) main.findViewById(R.id.currentWeekEventsSlider)).getChildCount() > 0);
        settle();

        View content = main.findViewById(R.id.content_frame);
        System.out.println("=== " + main.getClass().getSimpleName() + ", home screen ===");
        print(content);
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size and the whole window is drawn into it;
        // for PNG the quality argument of 100 is ignored.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Prints the non-empty text of each visible view, depth first; a view that is not visible is
     * skipped along with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
