/*
 * Shows a promotional message with a registration referral link for the current Userinfo user and
 * offers two actions on it. One button copies the text and opens the system share chooser; the
 * other only copies it and confirms with a toast. The text is built once in onCreate and reused by
 * both handlers.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.fragment.TitleFragment;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;

public class ShareActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share);

		Bundle bundle = new Bundle();
		bundle.putString("title", "推广");

		Fragment titleFragment = new TitleFragment();
		titleFragment.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.title, titleFragment);
		fragmentTransaction.commit();

		TextView linkText = (TextView) findViewById(R.id.linkText);
		// Computed once and captured by both click handlers, so a later change to the user id is
		// not reflected until the activity is created again.
		final String text = loadShareData();
		linkText.setText(text);

		Button tgButton = (Button) findViewById(R.id.tgButton);
		tgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClipboardManager cm = (ClipboardManager) ShareActivity.this
						.getSystemService(CLIPBOARD_SERVICE);
				// The text is copied before sharing, so it stays on the clipboard even if the
				// chooser is cancelled.
				cm.setPrimaryClip(ClipData.newPlainText("推广信息", text));
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
				intent.putExtra(Intent.EXTRA_TEXT, text);
				// NEW_TASK is set on the inner send intent; the chooser that wraps it uses the
				// activity's title as its heading.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ShareActivity.this.startActivity(Intent.createChooser(intent,
						ShareActivity.this.getTitle()));
			}
		});

		Button fzButton = (Button) findViewById(R.id.fzButton);
		fzButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClipboardManager cm = (ClipboardManager) ShareActivity.this
						.getSystemService(CLIPBOARD_SERVICE);
				cm.setPrimaryClip(ClipData.newPlainText("推广信息", text));

				Toast toast = Toast.makeText(ShareActivity.this, "复制成功",
						Toast.LENGTH_SHORT);
				toast.show();
			}
		});

	}

	/**
	 * Appends to a fixed promotional sentence the path BASE_URL/accounts/register/refby/ followed
	 * by the user id; for example, id 42 ends the text with /refby/42. Userinfo.getUserinfo() must
	 * return a non-null instance, or this throws.
	 */
	private String loadShareData() {
		String data = "欢乐人，玩家的福利平台，国内首创免费玩游戏的模式，活动期间注册即送10个现金！"
				+ HlrProperties.BASE_URL + "/accounts/register/refby/"
				+ Userinfo.getUserinfo().getUserid();
		return data;
	}

}
