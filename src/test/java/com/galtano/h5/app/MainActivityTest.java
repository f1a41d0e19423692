/*
 * Robolectric tests of the game grid. The grid lists the games the StubServer returns and loads
 * their icons in the background. A tap on an icon or name opens GameActivity with the game's web
 * page. The panel buttons lead to login and sign-up, and the grid stays empty when the server is
 * unreachable.
 */
package com.galtano.h5.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galtano.h5.app.activity.GameActivity;
import com.galtano.h5.app.activity.LoginActivity;
import com.galtano.h5.app.activity.MainActivity;
import com.galtano.h5.app.activity.RegisterActivity;
import com.galtano.h5.app.util.HlrProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerCase {

	@Test
	public void gridShowsTheGamesAndATapOpensTheGamePage() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.game_grid);
		ListAdapter adapter = grid.getAdapter();
		String[] names = { "星际跑酷", "宝石消消乐", "三国战记" };
		assertEquals(names.length, adapter.getCount());
		View[] cells = new View[names.length];
		for (int i = 0; i < names.length; i++) {
			// Cells are built through the adapter directly, as the grid would build them on
			// layout.
			cells[i] = adapter.getView(i, null, grid);
			assertEquals(names[i], ((TextView) cells[i].findViewById(R.id.game_name)).getText().toString());
		}
		final ImageView icon = (ImageView) cells[0].findViewById(R.id.game_icon);
		// Icons load in the background, so the test waits until the first cell's icon is set.
		await(() -> icon.getDrawable() != null);
		assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		// Both the icon and the name respond to taps, and the URL is the base URL plus the game's
		// page path and "from=android".
		icon.performClick();
		assertEquals(HlrProperties.BASE_URL + "/web/youxi/101.html?from=android", gamePage(main));
		cells[2].findViewById(R.id.game_name).performClick();
		assertEquals(HlrProperties.BASE_URL + "/web/youxi/103.html?from=android", gamePage(main));
	}

	@Test
	public void panelLeadsToLoginAndSignUp() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.toPersonalCenter).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// ServerCase logs everyone out before each test, so the personal-centre entry leads to
		// login.
		main.findViewById(R.id.toLogin).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.toRegister).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreachableServerGivesAnEmptyGrid() {
		HlrProperties.BASE_URL = "http://127.0.0.1:1";
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// A failed game list leaves the adapter in place but empty.
		assertEquals(0, ((GridView) main.findViewById(R.id.game_grid)).getAdapter().getCount());
	}

	/** Starts the GameActivity that main asked for, and answers the URL its WebView loaded. */
	private static String gamePage(Activity main) {
		// Robolectric only records the Intent, so building GameActivity from it runs its onCreate
		// and the page load.
		Intent intent = shadowOf(main).getNextStartedActivity();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		return shadowOf((WebView) game.findViewById(R.id.web)).getLastLoadedUrl();
	}
}
