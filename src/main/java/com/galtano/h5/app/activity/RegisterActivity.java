/*
 * Runs registration as a three-step form on one screen: step 1 takes an 11-character username plus
 * the agreement checkbox, step 2 a security code, step 3 a password. The step field drives both
 * which input rows setStep shows and which rule checkStep applies. Every input has an OnStep
 * listener that re-runs checkStep on each edit to enable or disable the single action button. That
 * button advances the step, and on the last step it submits through Register, opening MainActivity
 * on success or an Alert otherwise.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.fragment.TitleFragment;
import com.galtano.h5.app.loader.Register;
import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.util.Alert;
import com.galtano.h5.app.util.Tool;

public class RegisterActivity extends Activity {

	private Button getCodeButton;
	private EditText username;
	private EditText securityCode;
	private EditText password;
	private CheckBox userAgreement;
	private Button registerButton;

	/**
	 * The current wizard step, 1 to 3 once setStep(1) has run. It starts at 0, which checkStep
	 * treats like step 3.
	 */
	private int step;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);

		// The title text shown by the TitleFragment placed into the title container.
		Bundle bundle = new Bundle();
		bundle.putString("title", "注册");

		Fragment titleFragment = new TitleFragment();
		titleFragment.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.title, titleFragment);
		fragmentTransaction.commit();

		username = (EditText) findViewById(R.id.usernameEditText);
		userAgreement = (CheckBox) findViewById(R.id.userAgreement);
		securityCode = (EditText) findViewById(R.id.securityCodeEditText);
		getCodeButton = (Button) findViewById(R.id.getCodeButton);
		password = (EditText) findViewById(R.id.passwordEditText);

		username.addTextChangedListener(new OnStep());
		userAgreement.setOnCheckedChangeListener(new OnStep());
		securityCode.addTextChangedListener(new OnStep());
		password.addTextChangedListener(new OnStep());

		// Asks the server to send a code for the username exactly as typed, without trimming.
		// Status is judged by Tool.isTrue: a false status shows the server's message in an Alert,
		// and any exception shows a fixed retry notice instead.
		getCodeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Register register = new Register(RegisterActivity.this);
					Info info = register.sendSecurityCode(username.getText()
							.toString());
					String status = info.getStatus();
					String message = info.getMessage();
					if (Tool.isTrue(status)) {
						Toast toast = Toast.makeText(RegisterActivity.this,
								"验证码已发送", Toast.LENGTH_SHORT);
						toast.show();
					} else {
						Alert alert = new Alert(RegisterActivity.this);
						alert.info(message, new String[] { "确定" }, null);
					}
				} catch (Exception e) {
					System.out.println(e);
					Alert alert = new Alert(RegisterActivity.this);
					alert.info("服务器响应异常，请稍后再试！", new String[] { "确定" }, null);
				}
			}

		});

		registerButton = (Button) findViewById(R.id.registerButton);
		registerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps 1 and 2 only advance the form. No server call happens until the submit
				// branch, which any step other than 1 or 2 reaches.
				if (step == 1) {
					setStep(2);
				} else if (step == 2) {
					setStep(3);
				} else {
					try {
						Register register = new Register(RegisterActivity.this);
						// The username is trimmed here, but the password and code are sent as
						// typed.
						Info info = register.register(username.getText()
								.toString().trim(), password.getText()
								.toString(), securityCode.getText().toString());
						String status = info.getStatus();
						String message = info.getMessage();
						// On success MainActivity starts and this activity finishes, so Back does
						// not return to the form.
						if (Tool.isTrue(status)) {
							Intent intent = new Intent(RegisterActivity.this,
									MainActivity.class);
							startActivity(intent);
							RegisterActivity.this.finish();
						} else {
							Alert alert = new Alert(RegisterActivity.this);
							alert.info(message, new String[] { "确定" }, null);
						}
					} catch (Exception e) {
						System.out.println(e);
						Alert alert = new Alert(RegisterActivity.this);
						alert.info("服务器响应异常，请稍后再试！", new String[] { "确定" },
								null);
					}
				}
			}

		});

		// This must run after registerButton is assigned, because setStep sets the button's text
		// and enabled state. It also sets the starting rows and disables the button.
		setStep(1);

	}

	/**
	 * Enables the action button only when the current step's input passes. For step 1, a trimmed
	 * username of exactly 11 characters with the box checked enables it; a 10-character username,
	 * or an unchecked box, keeps it disabled.
	 */
	private void checkStep(int currStep) {
		if (currStep == 1) {
			String user = username.getText().toString().trim();
			if (user.length() == 11 && userAgreement.isChecked()) {
				registerButton.setEnabled(true);
			} else {
				registerButton.setEnabled(false);
			}
		} else if (currStep == 2) {
			// The code only needs one non-space character.
			String userCode = securityCode.getText().toString().trim();
			if (userCode.length() > 0) {
				registerButton.setEnabled(true);
			} else {
				registerButton.setEnabled(false);
			}
		} else {
			// The password is not trimmed, so a single space is enough to enable the button.
			int len = password.getText().toString().length();
			if (len > 0) {
				registerButton.setEnabled(true);
			} else {
				registerButton.setEnabled(false);
			}
		}
	}

	/**
	 * Stores the step, shows only that step's rows and sets the button label. The button is
	 * disabled on each listed step, so text already in the new step's field leaves it disabled
	 * until the next edit or check change.
	 */
	private void setStep(int step) {
		this.step = step;
		View usernameLine = findViewById(R.id.usernameLine);
		View checkboxLine = findViewById(R.id.checkboxLine);
		View securityCodeLine = findViewById(R.id.securityCodeLine);
		View passwordLine = findViewById(R.id.passwordLine);

		if (step == 1) {
			usernameLine.setVisibility(View.VISIBLE);
			checkboxLine.setVisibility(View.VISIBLE);
			securityCodeLine.setVisibility(View.GONE);
			passwordLine.setVisibility(View.GONE);
			registerButton.setText("下一步");
			registerButton.setEnabled(false);
		} else if (step == 2) {
			usernameLine.setVisibility(View.GONE);
			checkboxLine.setVisibility(View.GONE);
			securityCodeLine.setVisibility(View.VISIBLE);
			passwordLine.setVisibility(View.GONE);
			registerButton.setText("下一步");
			registerButton.setEnabled(false);
		} else if (step == 3) {
			usernameLine.setVisibility(View.GONE);
			checkboxLine.setVisibility(View.GONE);
			securityCodeLine.setVisibility(View.GONE);
			passwordLine.setVisibility(View.VISIBLE);
			registerButton.setText("注册");
			registerButton.setEnabled(false);
		}
	}

	String SENT_SMS_ACTION = "SENT_SMS_ACTION";

	/**
	 * One class serves both the text fields and the checkbox. Each instance only re-evaluates the
	 * current step, so the listeners keep no state of their own.
	 */
	class OnStep implements TextWatcher, CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			checkStep(step);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			checkStep(step);
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}

}
