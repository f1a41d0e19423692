/*
 * A printout rather than a check. It launches CoverActivity against the StubServer and waits for
 * every flipper image. It then prints the page count, each image's size or "not loaded", the
 * warning text, the enter button and any showing dialog with its visible buttons.
 */
package com.galtano.h5.app;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galtano.h5.app.activity.CoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -B -q test -Dtest=StartScreen): launches CoverActivity against the
 * stand-in, as a phone does at first launch, and prints what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen extends ServerCase {

	@Test
	public void show() throws Exception {
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		ViewFlipper flipper = (ViewFlipper) cover.findViewById(R.id.viewFlipper);
		try {
			// Waits until no page lacks a drawable, so an empty flipper passes at once.
			await(() -> {
				for (int i = 0; i < flipper.getChildCount(); i++) {
					if (((ImageView) flipper.getChildAt(i)).getDrawable() == null) {
						return false;
					}
				}
				return true;
			});
		} catch (AssertionError e) {
			// printed below as not loaded
		}
		System.out.println("\n=== Start screen, fed from " + server.baseUrl() + " ===");
		System.out.println("images in the flipper: " + flipper.getChildCount());
		for (int i = 0; i < flipper.getChildCount(); i++) {
			// Pages are read as ImageViews holding BitmapDrawables, as CoverActivityTest also
			// reads them.
			BitmapDrawable image = (BitmapDrawable) ((ImageView) flipper.getChildAt(i)).getDrawable();
			System.out.println("  page " + (i + 1) + ": " + (image == null ? "not loaded"
					: "loaded, " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight()));
		}
		System.out.println("warning: \"" + ((TextView) cover.findViewById(R.id.nonet)).getText() + "\"");
		TextView enter = (TextView) cover.findViewById(R.id.enter);
		System.out.println("button: " + enter.getText() + (enter.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
		// The latest dialog may already be dismissed, so only a showing one is printed, with its
		// visible buttons.
		Dialog dialog = dialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + text(dialog, R.id.alert_title) + ": " + text(dialog, R.id.alert_text));
			for (int id : new int[] { R.id.alert_button0, R.id.alert_button1, R.id.alert_button2 }) {
				if (dialog.findViewById(id).getVisibility() == View.VISIBLE) {
					System.out.println("  [" + text(dialog, id) + "]");
				}
			}
		}
	}
}
