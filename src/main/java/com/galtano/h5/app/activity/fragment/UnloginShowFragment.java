/*
 * Shows the screen for a user who is not logged in. It inflates the layout and wires three text
 * views: the personal-center and login entries both open LoginActivity, and the register entry
 * opens RegisterActivity.
 */
package com.galtano.h5.app.activity.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.LoginActivity;
import com.galtano.h5.app.activity.RegisterActivity;

/**
 * 未登录显示
 * 
 * @description 未登录显示
 */
public class UnloginShowFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself; attaching it here as well would give the view two parents.
		View layout = inflater.inflate(R.layout.fragment_unlogin_show, container, false);
		TextView personalCenter = (TextView) layout.findViewById(R.id.toPersonalCenter);
		personalCenter.setOnClickListener(new OnClickPersonalButton());

		TextView toLoginButton = (TextView) layout.findViewById(R.id.toLogin);
		toLoginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
		});
		TextView toRegisterButton = (TextView) layout.findViewById(R.id.toRegister);
		toRegisterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), RegisterActivity.class);
				startActivity(intent);
			}
		});
		return layout;

	}

	/**
	 * Non-static inner class so it can call the fragment's getActivity and startActivity; it sends
	 * a personal-center tap to the login screen, the same as the toLogin listener.
	 */
	class OnClickPersonalButton implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
		}
	}
}
