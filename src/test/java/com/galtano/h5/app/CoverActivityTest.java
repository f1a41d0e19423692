/*
 * Robolectric tests of the start screen against the StubServer that ServerCase starts. They check
 * five things. First launch fills the ViewFlipper with cover and ad images and records one
 * install. Flings move through the pages, and the last page leads to MainActivity. A failed server
 * call is not kept. An offline start shows a placeholder. The update dialog either downloads and
 * installs the APK or does nothing.
 */
package com.galtano.h5.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galtano.h5.app.activity.CoverActivity;
import com.galtano.h5.app.activity.MainActivity;
import com.galtano.h5.app.loader.UrlLoader;
import com.galtano.h5.app.util.HlrProperties;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest extends ServerCase {

	@Test
	public void firstLaunchShowsCoversThenAdsAndCountsTheInstallOnce() throws Exception {
		// Read before launch because the shared server keeps its count across tests.
		int installs = server.installs();
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		final ViewFlipper flipper = (ViewFlipper) cover.findViewById(R.id.viewFlipper);
		assertEquals(3, flipper.getChildCount());
		// Images arrive from background threads, so await idles the main looper until all three
		// pages have a bitmap.
		await(() -> width(flipper, 0) > 0 && width(flipper, 1) > 0 && width(flipper, 2) > 0);
		// two covers (96 wide), then the ad (120 wide)
		assertEquals(96, width(flipper, 0));
		assertEquals(96, width(flipper, 1));
		assertEquals(120, width(flipper, 2));
		// Exactly one install is recorded, and the "firstopen" preference set to "no" marks it as
		// done.
		assertEquals(installs + 1, server.installs());
		assertEquals("no", cover.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("firstopen", null));

		// A second launch sees that preference and must not report the install again.
		Robolectric.setupActivity(CoverActivity.class);
		assertEquals(installs + 1, server.installs());
	}

	@Test
	public void flingsPageOnAndTheLastPageLeadsToTheGrid() {
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		ViewFlipper flipper = (ViewFlipper) cover.findViewById(R.id.viewFlipper);
		View enter = cover.findViewById(R.id.enter);
		// A rightward fling on the first page stays at page 0, with no wrap backward.
		fling(cover, 200);
		assertEquals(0, flipper.getDisplayedChild());
		fling(cover, -200);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(View.GONE, enter.getVisibility());
		fling(cover, -200);
		assertEquals(2, flipper.getDisplayedChild());
		assertEquals(View.VISIBLE, enter.getVisibility());
		fling(cover, 200);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(View.GONE, enter.getVisibility());
		// Arriving on the last page starts nothing; only a further leftward fling while already on
		// it opens MainActivity.
		fling(cover, -200);
		assertNull(shadowOf(cover).getNextStartedActivity());

		fling(cover, -200);
		assertEquals(2, flipper.getDisplayedChild());
		assertEquals(MainActivity.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
		// The enter button, visible only on the last page, opens MainActivity too.
		enter.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aServerFailureIsNotKeptAndTheNextStartAsksAgain() throws Exception {
		// Clears UrlLoader's static urls cache by reflection, so this launch must ask the server.
		Field cache = UrlLoader.class.getDeclaredField("urls");
		cache.setAccessible(true);
		cache.set(null, null);
		// An address where no server is expected, so every request fails.
		HlrProperties.BASE_URL = "http://127.0.0.1:1";
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		assertEquals(0, ((ViewFlipper) cover.findViewById(R.id.viewFlipper)).getChildCount());
		// With no pages, flings start no activity.
		fling(cover, 200);
		fling(cover, -200);
		assertNull(shadowOf(cover).getNextStartedActivity());

		// With the server back, the next start loads all three pages, which shows the failure was
		// not cached.
		HlrProperties.BASE_URL = server.baseUrl();
		cover = Robolectric.setupActivity(CoverActivity.class);
		assertEquals(3, ((ViewFlipper) cover.findViewById(R.id.viewFlipper)).getChildCount());
	}

	@Test
	public void offlineShowsThePlaceholderAndTheEnterButtonLeadsOn() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the device read as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		int installs = server.installs();
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);

		ViewFlipper flipper = (ViewFlipper) cover.findViewById(R.id.viewFlipper);
		assertEquals(1, flipper.getChildCount());
		ImageView placeholder = (ImageView) flipper.getChildAt(0);
		assertEquals(R.drawable.nonet, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
		assertEquals(cover.getString(R.string.net_warning), ((TextView) cover.findViewById(R.id.nonet)).getText().toString());
		// An offline start asks the server for nothing, so the install count is unchanged and no
		// update dialog appears.
		assertEquals(installs, server.installs());
		assertNull(dialog());

		// Flinging over the single placeholder starts nothing; only the enter button leads on.
		fling(cover, -200);
		assertNull(shadowOf(cover).getNextStartedActivity());
		cover.findViewById(R.id.enter).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void acceptedUpdateDownloadsTheApkAndStartsItsInstall() throws Exception {
		// Mounted external storage is needed for the APK to be written under HlrH5/apk.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		Dialog notice = dialog();
		assertEquals(cover.getString(R.string.soft_update_info), text(notice, R.id.alert_text));
		// Accepting replaces the notice with a new dialog that holds a progress bar.
		press(notice, "更新");
		Dialog progress = dialog();
		assertNotSame(notice, progress);
		assertNotNull(progress.findViewById(R.id.alert_progress));

		// The download runs in the background, so the test waits for the install Intent.
		await(() -> shadowOf(cover).peekNextStartedActivity() != null);
		Intent install = shadowOf(cover).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "HlrH5/apk/" + StubServer.VERSION_NAME + ".apk");
		assertEquals("file://" + apk, install.getData().toString());
		// A partial write would fail this length check.
		assertEquals(5000, apk.length());
	}

	@Test
	public void cancelledUpdateStartsNothing() {
		CoverActivity cover = Robolectric.setupActivity(CoverActivity.class);
		Dialog notice = dialog();
		// Cancelling opens no progress dialog and starts no install.
		press(notice, "取消");
		assertSame(notice, dialog());
		assertNull(shadowOf(cover).getNextStartedActivity());
	}

	/**
	 * Width of a page's bitmap, or 0 while the image has not loaded; the widths tell covers (96)
	 * from the ad (120).
	 */
	private static int width(ViewFlipper flipper, int child) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) flipper.getChildAt(child)).getDrawable();
		return drawable == null ? 0 : drawable.getBitmap().getWidth();
	}
}
