/*
 * Process-wide image loader. loadBitmap sets a cached bitmap at once; otherwise it queues a
 * download on a pool of three threads. The pool thread decodes the image and posts back to the
 * main looper, which caches the bitmap by URL and sets it on the view. The cache is touched only
 * on the UI thread, so loadBitmap must be called there.
 */
package com.galtano.h5.app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images off the UI thread and sets them on the UI thread. Loaded bitmaps are kept by URL.
 */
public class AsyncImageLoader {

	private static AsyncImageLoader asyncImageLoader;

	/** Read and written on the UI thread only. */
	private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler;

	private AsyncImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Keeps only the application context, so the singleton holds no activity.
	 */
	public static synchronized AsyncImageLoader getAsyncImageLoader(Context context) {
		if (asyncImageLoader == null) {
			asyncImageLoader = new AsyncImageLoader(context.getApplicationContext());
		}
		return asyncImageLoader;
	}

	public void loadBitmap(final ImageView imageView, final String url) {
		Bitmap bitmap = bitmaps.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream is = conn.getInputStream();
					final Bitmap loaded = BitmapFactory.decodeStream(is);
					is.close();
					conn.disconnect();
					// A body that does not decode leaves the view unchanged and caches nothing, so
					// a later call tries again.
					if (loaded == null) {
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							bitmaps.put(url, loaded);
							imageView.setImageBitmap(loaded);
						}
					});
				} catch (Exception e) {
					// Network and decode errors are only printed.
					System.out.println(e);
				}
			}
		});
	}
}
