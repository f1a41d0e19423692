/*
 * Robolectric tests of login, sign-up and automatic login against the StubServer. Users are
 * created through Register by ServerCase.signUp. LoginActivity, RegisterActivity and the Login
 * loader are then driven through their views or methods. Results are read from Userinfo's static
 * slot, the "userinfo" SharedPreferences, the latest dialog and the next started activity.
 */
package com.galtano.h5.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galtano.h5.app.activity.LoginActivity;
import com.galtano.h5.app.activity.MainActivity;
import com.galtano.h5.app.activity.RegisterActivity;
import com.galtano.h5.app.loader.Login;
import com.galtano.h5.app.model.Userinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerCase {

	@Test
	public void loginChecksTheFieldsThenTheServerAndOpensTheGrid() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// The title bar comes from TitleFragment, whose view is read directly as a TextView.
		assertEquals("登录", ((TextView) login.getFragmentManager().findFragmentById(R.id.title).getView()).getText());
		String phone = signUp(login, "secret");
		SharedPreferences prefs = login.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// Stale saved credentials, so the test can see when login replaces or clears them.
		prefs.edit().putString("username", "old").putString("password", "old").commit();
		EditText username = (EditText) login.findViewById(R.id.usernameEditText);
		EditText password = (EditText) login.findViewById(R.id.passwordEditText);
		View button = login.findViewById(R.id.loginButton);

		// Empty fields are rejected before any request is made, first the phone and then the
		// password.
		button.performClick();
		assertEquals("请填写手机号！", text(dialog(), R.id.alert_text));
		username.setText(phone);
		// A password of only spaces counts as empty.
		password.setText("  ");
		button.performClick();
		assertEquals("请填写密码！", text(dialog(), R.id.alert_text));
		// Validation failures leave the saved credentials untouched.
		assertEquals("old", prefs.getString("username", null));

		password.setText("wrong");
		button.performClick();
		// A server rejection shows the server's message, logs nobody in, clears the saved username
		// and stays on this screen.
		assertEquals("用户名或密码错误", text(dialog(), R.id.alert_text));
		assertNull(Userinfo.getUserinfo());
		assertNull(prefs.getString("username", null));
		assertNull(shadowOf(login).getNextStartedActivity());

		password.setText("secret");
		// Success stores the user in Userinfo and the credentials in preferences, opens
		// MainActivity and finishes LoginActivity.
		button.performClick();
		assertEquals(phone, Userinfo.getUserinfo().getUsername());
		assertEquals(phone, prefs.getString("username", null));
		assertEquals("secret", prefs.getString("password", null));
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerButtonLeadsToSignUp() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// Going to sign-up also finishes the login screen.
		login.findViewById(R.id.toRegisterButton).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void autoLoginUsesTheSavedUserUntilLogout() {
		Activity activity = Robolectric.setupActivity(LoginActivity.class);
		// Login is driven directly here, without the activity's views.
		Login login = new Login(activity);
		// There is no saved user yet, so auto() cannot log in.
		assertFalse(login.auto());
		String phone = signUp(activity, "pw");
		login.login(phone, "pw");
		// Clearing the static slot leaves only the saved preferences for auto() to use.
		Userinfo.setUserinfo(null);

		assertTrue(login.auto());
		assertEquals(phone, Userinfo.getUserinfo().getUsername());
		// Logout clears the static user and the saved password, and after that auto() fails.
		assertTrue(login.logout());
		assertNull(Userinfo.getUserinfo());
		assertNull(activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("password", null));
		assertFalse(login.auto());
	}

	@Test
	public void signUpTakesPhoneThenCodeThenPasswordAndLogsTheUserIn() {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		Button next = (Button) register.findViewById(R.id.registerButton);
		String phone = newPhone();
		EditText username = (EditText) register.findViewById(R.id.usernameEditText);
		// A number one digit short keeps the next button disabled, even with the agreement
		// checked.
		username.setText(phone.substring(1));
		((CheckBox) register.findViewById(R.id.userAgreement)).setChecked(true);
		assertFalse(next.isEnabled());
		username.setText(phone);
		assertTrue(next.isEnabled());
		next.performClick();

		// Sign-up is one screen with three stages. The phone line hides, the code line appears,
		// and the button is disabled again.
		assertEquals(View.GONE, register.findViewById(R.id.usernameLine).getVisibility());
		assertEquals(View.VISIBLE, register.findViewById(R.id.securityCodeLine).getVisibility());
		assertFalse(next.isEnabled());
		// Requesting a code shows a toast, and the code is then read from what the server recorded
		// for this phone.
		register.findViewById(R.id.getCodeButton).performClick();
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		((EditText) register.findViewById(R.id.securityCodeEditText)).setText(server.captchas.get(phone));
		next.performClick();

		// Third stage: the password line is shown and the button is relabelled, but it stays
		// disabled.
		assertEquals(View.VISIBLE, register.findViewById(R.id.passwordLine).getVisibility());
		assertEquals("注册", next.getText().toString());
		assertFalse(next.isEnabled());
		EditText password = (EditText) register.findViewById(R.id.passwordEditText);
		// Typing a password and then erasing it must leave the button disabled again.
		password.setText("s");
		password.setText("");
		assertFalse(next.isEnabled());
		password.setText("secret");
		next.performClick();
		// A successful sign-up logs the user in and opens MainActivity.
		assertEquals(phone, Userinfo.getUserinfo().getUsername());
		assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());
	}

	@Test
	public void signUpWithAWrongCodeShowsTheServersMessageAndStays() {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		Button next = (Button) register.findViewById(R.id.registerButton);
		((EditText) register.findViewById(R.id.usernameEditText)).setText(newPhone());
		((CheckBox) register.findViewById(R.id.userAgreement)).setChecked(true);
		next.performClick();
		((EditText) register.findViewById(R.id.securityCodeEditText)).setText("000000");
		// The code "000000" is accepted at this stage; only the final submit shows the server's
		// message, and the screen stays open.
		next.performClick();
		((EditText) register.findViewById(R.id.passwordEditText)).setText("secret");
		next.performClick();
		assertEquals("验证码错误", text(dialog(), R.id.alert_text));
		assertNull(Userinfo.getUserinfo());
		assertFalse(register.isFinishing());
	}
}
