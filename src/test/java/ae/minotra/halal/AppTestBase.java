package ae.minotra.halal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.LoginActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.CompanyEvents;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.network.RetrofitSingleton;
import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend replacement, reset to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String COMPANY = "IHA7b0d8";
    public static final String GUEST_EMAIL = "guest@example.com";
    public static final String PASSWORD = "Passw0rd!";

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void resetBackend() {
        BackendServer.reset();
    }

    /** Lets the main looper and the background calls run until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lets pending background calls finish and the main looper drain. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that {@code from} started, which must be of the given class. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts (create, start, resume, visible) the activity the intent names, as the app would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to click", view);
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The company's event with that id, as the app's own events call serves it. */
    public static EventData event(int id) {
        CompanyEvents served = RetrofitSingleton.getInstance().provideClient().getEventsForCompany(COMPANY).blockingGet();
        List<EventData> all = new ArrayList<>(served.getCurrentWeek());
        all.addAll(served.getNext());
        for (EventData event : all) {
            if (event.getId() == id) return event;
        }
        throw new AssertionError("event " + id + " not served");
    }

    /** The event's detail screen, started with the extra the upcoming-events list puts. */
    public static EventDetailActivity detail(int id) {
        return detail(event(id));
    }

    public static EventDetailActivity detail(EventData event) {
        EventDetailActivity detail = launch(EventDetailActivity.class, new Intent().putExtra("key_event_objectss", event));
        settle();
        return detail;
    }

    /**
     * Signs in through the login screen, as the user does, and returns the main-screen intent the
     * login screen then starts (taken off the started-activities queue).
     */
    public static Intent signIn(String email, String password) {
        DataHandler.updatePreferences("KEY_SAVED_COMPANY_CODE", COMPANY);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.edit_text_username, email);
        type(login, R.id.edit_textpassword, password);
        click(login, R.id.button_signin);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        settle();
        return nextStarted(login, MainActivityActivity.class);
    }
}
