/*
 * Login screen. The login button first runs validate, which requires a non-blank phone number and
 * password. It then calls Login: on a true status it opens MainActivity and finishes, otherwise it
 * shows the server's message. Any exception from the request shows a generic server error dialog
 * instead. The register button replaces this screen with RegisterActivity.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.fragment.TitleFragment;
import com.galtano.h5.app.loader.Login;
import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.util.Alert;
import com.galtano.h5.app.util.Tool;

public class LoginActivity extends Activity {

	private EditText username;
	private EditText password;
	private Button loginButton;
	private Button toRegisterButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);

		// 设置本页正文顶部栏
		Bundle bundle = new Bundle();
		bundle.putString("title", "登录");
		Fragment titleFragment = new TitleFragment();
		titleFragment.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.title, titleFragment);
		transaction.commit();

		username = (EditText) findViewById(R.id.usernameEditText);
		password = (EditText) findViewById(R.id.passwordEditText);

		loginButton = (Button) findViewById(R.id.loginButton);
		loginButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is sent when validate fails, because it has already shown its own
				// dialog.
				if (validate()) {
					try {
						Login login = new Login(LoginActivity.this);
						// The raw field text is sent; trimming applies only to the blank check in
						// validate.
						Info info = login.login(username.getText().toString(), password.getText()
								.toString());
						String status = info.getStatus();
						String message = info.getMessage();
						// Tool.isTrue decides success from the status string; finish means Back
						// will not return to this screen.
						if (Tool.isTrue(status)) {
							Intent intent = new Intent(LoginActivity.this, MainActivity.class);
							startActivity(intent);
							finish();
						} else {
							Alert alert = new Alert(LoginActivity.this);
							alert.info(message, new String[] {"确定"} , null);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Alert alert = new Alert(LoginActivity.this);
						alert.info("服务器响应异常，请稍后再试！", new String[] {"确定"} , null);
					}
				}
			}
		});

		toRegisterButton = (Button) findViewById(R.id.toRegisterButton);
		toRegisterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				// Finishing here means leaving registration does not land back on login.
				finish();
			}
		});

	}

	/**
	 * Checks the username and then the password, stopping at the first one that is blank after
	 * trimming, so only one dialog ever shows. For example, "  " counts as blank.
	 */
	private boolean validate() {
		boolean flag = false;
		if (username.getText().toString().trim().equals("")) {
			Alert alert = new Alert(LoginActivity.this);
			alert.info("请填写手机号！", new String[] {"确定"} , null);
		} else if (password.getText().toString().trim().equals("")) {
			Alert alert = new Alert(LoginActivity.this);
			alert.info("请填写密码！", new String[] {"确定"} , null);
		} else {
			flag = true;
		}
		return flag;
	}
}
