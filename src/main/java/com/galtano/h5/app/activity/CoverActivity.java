/*
 * Cover screen shown before MainActivity. onCreate records network availability in netok. That
 * flag gates the first-open install count, the URL and image loading, the update check and all
 * fling handling. Online, cover images and then ad images go into the ViewFlipper with ids 0
 * through covers.length + ads.length - 1. Flings page through them, after each move the enter
 * button is visible only on the last page, and a left fling there opens MainActivity. Offline, a
 * single placeholder image and a warning text are shown instead.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galtano.h5.app.R;
import com.galtano.h5.app.loader.InstallCountLoader;
import com.galtano.h5.app.loader.UpdateVersion;
import com.galtano.h5.app.loader.UrlLoader;
import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.model.Urls;
import com.galtano.h5.app.util.NetUtil;
import com.galtano.h5.app.util.image.AsyncImageLoader;

public class CoverActivity extends Activity {

	/**
	 * Image URLs from UrlLoader. Their combined length fixes the id of the last page, and they are
	 * filled only when netok is true, which is also the only case onFling reads them.
	 */
	private String[] covers;
	private String[] ads;

	private GestureDetector gestureDetector;
	private ViewFlipper viewFlipper;
	private Button enterButton;

	/**
	 * Set once in onCreate; setInstallCount and onFling both depend on it.
	 */
	private boolean netok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cover);

		// 网络状态
		if (!NetUtil.isNetworkAvailable(this)) {
			netok = false;
		} else {
			netok = true;
		}

		// Must run after netok is set, since the count is only sent online.
		setInstallCount();

		gestureDetector = new GestureDetector(this, onGestureListener);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

		if (netok) {

			// 加载封面和广告图片url
			loadNetImages();

			// 检测更新
			UpdateVersion updateVersion = new UpdateVersion(this);
			updateVersion.checkUpdate();

		} else { // 网络不可用
			// Offline path: one placeholder fills the flipper, and onFling ignores it because
			// netok is false.
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.nonet);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewFlipper.addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			TextView nonet = (TextView) findViewById(R.id.nonet);
			nonet.setText(R.string.net_warning);
		}

		enterButton = (Button) findViewById(R.id.enter);
		enterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The enter button opens MainActivity without finishing this screen.
				Intent intent = new Intent(CoverActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});

	}

	private void loadNetImages() {

		int i;
		UrlLoader urlLoader = new UrlLoader(this);
		Urls urls = urlLoader.getUrls();

		covers = urls.getCover();
		ads = urls.getAd();

		AsyncImageLoader asyncImageLoader = AsyncImageLoader.getAsyncImageLoader(this);

		// 设置封面
		LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		for (i = 0; i < covers.length; i++) {
			ImageView iv = new ImageView(this);
			// Ids double as page positions: covers take 0 to covers.length-1 and ads follow. For
			// example, 3 covers and 2 ads give ids 0-4, and onFling treats id 4 as the last page.
			iv.setId(i);
			asyncImageLoader.loadBitmap(iv, covers[i]);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewFlipper.addView(iv, imageLayoutParams);
		}

		// 设置广告
		for (i = 0; i < ads.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setId(covers.length + i);
			asyncImageLoader.loadBitmap(iv, ads[i]);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewFlipper.addView(iv, imageLayoutParams);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns false, leaving the event unhandled, when no detector exists.
		if (gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		} else {
			return false;
		}
	}

	private OnGestureListener onGestureListener = new SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// 如果没有网络或没有图片，直接返回
			if (!netok || viewFlipper.getChildCount() == 0) {
				return true;
			}

			// 姑且首先判断为左右而不是横向和竖向的滑屏
			float x = e2.getX() - e1.getX();
			if (x > 0) {

				// A right swipe goes back but is ignored on page id 0, so paging never wraps
				// backwards.
				if (viewFlipper.getCurrentView().getId() != 0) {
					// 上一页
					Animation rInAnim = AnimationUtils.loadAnimation(CoverActivity.this,
							R.anim.push_right_in);
					Animation rOutAnim = AnimationUtils.loadAnimation(CoverActivity.this,
							R.anim.push_right_out);
					viewFlipper.setInAnimation(rInAnim);
					viewFlipper.setOutAnimation(rOutAnim);
					viewFlipper.showPrevious();
					// After the move, the enter button is shown only if the new page is the last
					// one.
					if (viewFlipper.getCurrentView().getId() == covers.length + ads.length - 1) {
						enterButton.setVisibility(View.VISIBLE);
					} else {
						enterButton.setVisibility(View.GONE);
					}
				}
			} else if (x < 0) {
				// A left swipe on the last page leaves for MainActivity instead of letting
				// showNext wrap to the first page.
				if (viewFlipper.getCurrentView().getId() == covers.length + ads.length - 1) {
					// 如果是最后一页
					Intent intent = new Intent(CoverActivity.this, MainActivity.class);
					startActivity(intent);
				} else {
					// 下一页
					Animation lInAnim = AnimationUtils.loadAnimation(CoverActivity.this,
							R.anim.push_left_in);
					Animation lOutAnim = AnimationUtils.loadAnimation(CoverActivity.this,
							R.anim.push_left_out);
					viewFlipper.setInAnimation(lInAnim);
					viewFlipper.setOutAnimation(lOutAnim);
					viewFlipper.showNext();
					if (viewFlipper.getCurrentView().getId() == covers.length + ads.length - 1) {
						enterButton.setVisibility(View.VISIBLE);
					} else {
						enterButton.setVisibility(View.GONE);
					}
				}
			}

			return true;

		}

	};

	/**********************************************************************
	 * 安装启动
	 **********************************************************************/

	private void setInstallCount() {
		// 读取标记位
		SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
		// The firstopen flag lives in the private userinfo preferences; null or empty means no
		// install has been counted yet.
		String firstopen = preferences.getString("firstopen", null);

		// 第一次打开，安装启动计数
		if ((firstopen == null || firstopen.length() == 0) && netok) {
			InstallCountLoader installCountLoader = new InstallCountLoader(this);
			Info info = installCountLoader.setInstallCount();
			// The flag is written only when the server status is "0", so a failed count is tried
			// again on the next launch with network.
			if (info.getStatus().equals("0")) {
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("firstopen", "no");
				editor.commit();
			}
		}
	}

}
