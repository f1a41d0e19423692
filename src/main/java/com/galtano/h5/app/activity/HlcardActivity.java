/*
 * Screen with a title fragment, an account field prefilled with the logged-in username, an amount
 * field and a submit button. Any change to the amount text enables the submit button through the
 * OnEnter watcher registered on the amount field.
 */
package com.galtano.h5.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.fragment.TitleFragment;
import com.galtano.h5.app.model.Userinfo;

@SuppressLint("HandlerLeak")
public class HlcardActivity extends Activity {

	private EditText account;
	private EditText amount;
	private Button submitButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hlcard);

		// 设置本页正文顶部栏
		Bundle bundle = new Bundle();
		bundle.putString("title", "购买欢乐卡");
		Fragment titleFragment = new TitleFragment();
		titleFragment.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.title, titleFragment);
		transaction.commit();

		// 设置充值账号
		account = (EditText) findViewById(R.id.account);
		// Prefills the account from the shared Userinfo instance.
		account.setText(Userinfo.getUserinfo().getUsername());

		// 设置充值金额
		amount = (EditText) findViewById(R.id.amount);
		// Every edit enables submit, including one that deletes all the text.
		amount.addTextChangedListener(new OnEnter());

		submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});

	}

	/**
	 * Both listener callbacks only enable the submit button and never disable it. Only the
	 * TextWatcher side is registered, on amount.
	 */
	class OnEnter implements TextWatcher, OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			submitButton.setEnabled(true);
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			submitButton.setEnabled(true);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

}
