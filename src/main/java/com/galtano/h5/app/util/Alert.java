/*
 * Builds modal dialogs from app layouts: an info dialog with a title, text and up to three
 * labelled buttons, and a progress dialog with a bar. Both are non-cancelable, so only a button
 * closes them. A click passes the button's label to the caller's listener and then dismisses the
 * dialog. progress() keeps the bar so getProgressBar can return it afterwards.
 */
package com.galtano.h5.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtano.h5.app.R;

public class Alert {
	private Context context;
	/**
	 * Set only by progress(); stays null until that has run on this instance.
	 */
	private ProgressBar progressBar;

	public Alert(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Inflated with a null parent, so the layout's root layout params are not applied to the
	 * dialog view.
	 */
	public AlertDialog info(String alertText, String[] buttonText,final OnClickListener on) {
		View root = LayoutInflater.from(context).inflate(
				R.layout.dialog_alert, null);
		TextView title = (TextView) root.findViewById(R.id.alert_title);
		title.setText("信息");
		TextView text = (TextView) root.findViewById(R.id.alert_text);
		text.setText(alertText);
		// setCancelable(false) blocks back and outside touches, leaving the buttons as the only
		// way out.
		final AlertDialog dialog = new AlertDialog.Builder(context).setView(root)
				.setCancelable(false).create();
		Button button0 = (Button) root.findViewById(R.id.alert_button0);
		Button button1 = (Button) root.findViewById(R.id.alert_button1);
		Button button2 = (Button) root.findViewById(R.id.alert_button2);
		Button[] buttons = new Button[] { button0, button1, button2 };
		// At most three buttons get labels; extra labels are dropped, and buttons without one keep
		// their layout visibility.
		for (int i = 0; i < buttonText.length && i < buttons.length; i++) {
			buttons[i].setText(buttonText[i]);
			buttons[i].setVisibility(View.VISIBLE);
			buttons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View button) {
					Button b = (Button) button;
					if (on!=null) {
						// The listener gets the label text, not an index, so two buttons with the
						// same label are indistinguishable.
						on.onClick(b.getText().toString());
					}
					// Dismisses after the listener runs, even when no listener was given.
					dialog.dismiss();
				}
			});
		}
		dialog.show();
		return dialog;
	}

	/**
	 * Resolves the string resource and delegates, but drops the dialog the String overload
	 * returns.
	 */
	public void info(int alertText, String[] buttonText, OnClickListener on) {
		String text = context.getResources().getString(alertText);
		info(text, buttonText, on);
	}
	
	public AlertDialog progress(String[] buttonText,final OnClickListener on) {
		View root = LayoutInflater.from(context).inflate(
				R.layout.dialog_progress, null);
		// Kept in the field so callers can move the bar after the dialog is shown.
		progressBar = (ProgressBar) root.findViewById(R.id.alert_progress);
		TextView title = (TextView) root.findViewById(R.id.alert_title);
		title.setText("进度");
		final AlertDialog dialog = new AlertDialog.Builder(context).setView(root)
				.setCancelable(false).create();
		Button button0 = (Button) root.findViewById(R.id.alert_button0);
		Button button1 = (Button) root.findViewById(R.id.alert_button1);
		Button button2 = (Button) root.findViewById(R.id.alert_button2);
		Button[] buttons = new Button[] { button0, button1, button2 };
		for (int i = 0; i < buttonText.length && i < buttons.length; i++) {
			buttons[i].setText(buttonText[i]);
			buttons[i].setVisibility(View.VISIBLE);
			buttons[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View button) {
					Button b = (Button) button;
					if (on!=null) {
						on.onClick(b.getText().toString());
					}
					dialog.dismiss();
				}
			});
		}
		dialog.show();
		return dialog;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}



	public interface OnClickListener {
		public void onClick(String buttonText);
	}
}
