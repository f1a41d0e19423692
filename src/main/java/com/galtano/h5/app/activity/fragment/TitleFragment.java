/*
 * Inflates the title bar from fragment_title and fills its text from the fragment's "title"
 * argument. A tap on that text finishes the hosting activity, so the bar works as a back button.
 */
package com.galtano.h5.app.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtano.h5.app.R;

/**
 * The bar at the top of a screen. It shows the "title" argument, and a tap on it closes the screen.
 */
public class TitleFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_title, container, false);
		TextView title = (TextView) layout.findViewById(R.id.title);
		// The fragment must be added with an arguments Bundle holding "title", because nothing is
		// set otherwise.
		title.setText(getArguments().getString("title"));
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		return layout;
	}
}
