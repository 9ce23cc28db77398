/*
 * Checks that the drawer's Profile item opens UserProfileFragment with the signed-in guest's name,
 * email and mobile. It also checks that the main screen's change-password link is hidden until
 * then.
 */
package ae.minotra.halal;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.fragments.UserProfileFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J22ProfileTest extends AppTestBase {

    @Test
    public void drawerProfileShowsTheProfileAndTheChangePasswordLink() {
        MainActivityActivity main = launch(MainActivityActivity.class, signIn(GUEST_EMAIL, PASSWORD));
        // The link is found in the main screen's own views rather than the fragment, and it is
        // hidden before the profile is opened.
        assertEquals(View.GONE, main.findViewById(R.id.tv_change_password).getVisibility());
        click(main, R.id.llProfileItemContainer);
        settle();
        Fragment profile = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(profile instanceof UserProfileFragment);
        View view = profile.getView();
        assertEquals("Sara Guest", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(GUEST_EMAIL, ((TextView) view.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("0501234567", ((TextView) view.findViewById(R.id.tv_mobile)).getText().toString());
        // Opening the profile is what makes the link visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_change_password).getVisibility());
    }
}
