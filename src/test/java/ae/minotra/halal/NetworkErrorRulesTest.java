/*
 * Calls the app's real API client and passes each failure to NetworkError.handleError, checking
 * the message the user would see.
 */
package ae.minotra.halal;

import java.net.ConnectException;
import java.util.HashMap;

import ae.minotra.halal.network.ApiInterface;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The messages shown for failed calls: the token call's description, the API's Message, or a network failure. */
public class NetworkErrorRulesTest extends AppTestBase {

    /**
     * Subscribes a TestObserver, blocks until the Single ends and maps its first error; a call
     * that succeeds leaves the error list empty, and get(0) then throws.
     */
    private static String messageOf(Single<?> call) {
        TestObserver<?> observer = call.test();
        observer.awaitTerminalEvent();
        return NetworkError.handleError(observer.errors().get(0));
    }

    @Test
    public void messagesComeFromTheServerElseTellOfTheNetwork() {
        ApiInterface api = RetrofitSingleton.getInstance().provideClient();
        assertEquals("The user name or password is incorrect.", messageOf(api.loginUser(GUEST_EMAIL, "Wrong1!", "password")));
        HashMap<String, Object> body = new HashMap<>();
        body.put("email", "nobody@example.com");
        assertEquals("No user is registered with email 'nobody@example.com'.", messageOf(api.forgotPassword(body)));
        // The ConnectException is built locally, since no server reply is involved in this case.
        assertEquals("Please check your internet connection", NetworkError.handleError(new ConnectException("Connection refused")));
    }
}
