/*
 * Shows the game catalogue as a grid. onCreate fetches a GameList through GameLoader and wraps its
 * list of string maps in an inline adapter. Each cell loads its icon asynchronously and shows the
 * game name. Tapping either the icon or the name starts GameActivity with a page address built
 * from the entry's gid, passed inside a nested Bundle.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtano.h5.app.R;
import com.galtano.h5.app.loader.GameLoader;
import com.galtano.h5.app.model.GameList;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.Tool;
import com.galtano.h5.app.util.image.AsyncImageLoader;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {

	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// One loader instance is captured by the adapter, so every cell's icon request goes
		// through it.
		final AsyncImageLoader asyncImageLoader = AsyncImageLoader
				.getAsyncImageLoader(this);

		gridView = (GridView) findViewById(R.id.game_grid);
		GameLoader gameLoader = new GameLoader(this);
		// The list is fetched once, during onCreate, and the adapter keeps reading this same list,
		// so the grid shows only what was loaded here.
		GameList gameList = gameLoader.getGameList();
		final List<Map<String, String>> list = gameList.getList();
		BaseAdapter adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh cell is inflated on every call and convertView is ignored, so
				// scrolled-away cells are not reused.
				convertView = LayoutInflater.from(MainActivity.this).inflate(
						R.layout.game_grid_item, null);
				Map<String, String> map = list.get(position);
				getComefrom(map.get("tag"));

				ImageView gameImageView = (ImageView) convertView
						.findViewById(R.id.game_icon);
				// The icon address is BASE_URL, a slash, then the entry's gamehall value; for
				// example, gamehall "img/a.png" gives BASE_URL/img/a.png.
				asyncImageLoader.loadBitmap(gameImageView, HlrProperties.BASE_URL+"/"+map.get("gamehall"));
				gameImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Icon and name get separate listeners with the same address,
				// BASE_URL/web/youxi/<gid>.html?from=android, so gid 7 opens
				// .../web/youxi/7.html?from=android.
				gameImageView
						.setOnClickListener(new OnClickGame(
								HlrProperties.BASE_URL + "/web/youxi/"
										+ map.get("gid") + ".html?from=android"));

				TextView gameTextView = (TextView) convertView
						.findViewById(R.id.game_name);
				gameTextView.setText(map.get("gamename"));
				gameTextView.setOnClickListener(new OnClickGame(
						HlrProperties.BASE_URL + "/web/youxi/" + map.get("gid")
								+ ".html?from=android"));

				return convertView;
			}
		};
		gridView.setAdapter(adapter);

	}

	/**
	 * Builds a source tag from "android_h5_", the given tag, "_no_no_", and today's date as eight
	 * digits in yyyyMMdd form via Tool.format.
	 */
	private String getComefrom(String tag) {
		return "android_h5_" + tag + "_no_no_"
				+ Tool.format(new Date(), "yyyyMMdd");
	}

	/**
	 * A click listener that holds one game address and launches GameActivity on each tap.
	 */
	class OnClickGame implements View.OnClickListener {
		private String url;

		public OnClickGame(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MainActivity.this, GameActivity.class);
			// The address is stored under "url" in an inner Bundle, which is itself attached as
			// the extra "bundle", so the receiver must read both keys.
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			intent.putExtra("bundle", bundle);
			MainActivity.this.startActivity(intent);
		}
	}

}
