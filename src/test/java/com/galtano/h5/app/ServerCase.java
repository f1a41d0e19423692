/*
 * Base class for the Robolectric tests. Before each test it starts the StubServer on first use,
 * points HlrProperties.BASE_URL at it and logs the user out. It also creates accounts through
 * Register and Login, waits on background work by pumping the main looper, and builds flings and
 * dialog clicks.
 */
package com.galtano.h5.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galtano.h5.app.activity.LoginActivity;
import com.galtano.h5.app.loader.Login;
import com.galtano.h5.app.loader.Register;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/**
 * Runs the stand-in server in-process, once for all tests, and points the app at it.
 */
public abstract class ServerCase {
	protected static StubServer server;
	/**
	 * Counts up from a fixed start, so each newPhone call gives a number unused in this run.
	 */
	private static long phone = 13900000000L;

	@Before
	public void pointAtServer() throws Exception {
		if (server == null) {
			// Kept in a static field, so accounts and counters persist across tests.
			server = StubServer.start(0);
		}
		// Reset every time because some tests point BASE_URL at an unreachable address.
		HlrProperties.BASE_URL = server.baseUrl();
		Userinfo.setUserinfo(null);
	}

	/** A new phone number, signed up on the stand-in through Register. */
	protected static String signUp(Activity activity, String password) {
		String mobile = newPhone();
		Register register = new Register(activity);
		// The code must be requested first; the server's record of it then completes the
		// registration.
		register.sendSecurityCode(mobile);
		register.register(mobile, password, server.captchas.get(mobile));
		return mobile;
	}

	/** A phone number that no account has yet. */
	protected static String newPhone() {
		return String.valueOf(++phone);
	}

	/** Signs up a new user and logs it in through Login, as the app does. */
	protected static Userinfo loggedIn() {
		Activity activity = Robolectric.buildActivity(LoginActivity.class).get();
		return new Login(activity).login(signUp(activity, "secret"), "secret");
	}

	/** Runs the main looper until done holds, giving background threads time. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 25 ms, about ten seconds, before failing.
		for (int i = 0; i < 400; i++) {
			// Runs posted UI work, such as image callbacks, before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/** A horizontal fling over the activity, dx pixels long. */
	protected static void fling(Activity activity, float dx) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up events 10 ms apart at y 400. A positive dx moves right and flips back;
		// a negative dx flips forward.
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 400, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300 + dx, 400, 0));
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Clicks the dialog's button that has the given word. */
	protected static void press(Dialog dialog, String word) {
		// Dialogs have up to three buttons, and the first one whose label equals word is clicked.
		for (int id : new int[] { R.id.alert_button0, R.id.alert_button1, R.id.alert_button2 }) {
			if (text(dialog, id).equals(word)) {
				dialog.findViewById(id).performClick();
				return;
			}
		}
		fail("no button " + word);
	}
}
