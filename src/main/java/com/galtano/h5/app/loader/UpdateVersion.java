/*
 * Checks the server for a newer build, asks the user, downloads the APK on a background thread and
 * opens it with the package installer. The chain is checkUpdate → isUpdate, which fetches on the
 * calling thread and fills the version field, → showNoticeDialog → showDownloadDialog →
 * DownloadApkThread. The download thread shares progress, cancelUpdate, mSavePath and version with
 * the UI thread. It reports back only by posting DOWNLOAD and DOWNLOAD_FINISH to mHandler, which
 * moves the bar or calls installApk on the handler's thread. version must be set by isUpdate
 * before any download starts.
 */
package com.galtano.h5.app.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.galtano.h5.app.R;
import com.galtano.h5.app.model.Version;
import com.galtano.h5.app.util.Alert;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.JsonUtil;
import com.galtano.h5.app.util.Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class UpdateVersion {

	/* 下载中 */
	private static final int DOWNLOAD = 1;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;
	/**
	 * Directory, not file: the thread sets it to external storage plus ROOT_PATH and APK, and
	 * installApk reads it back to find the file.
	 */
	private String mSavePath;
	/* 记录进度条数量 */
	private int progress;
	/* 是否取消更新 */
	private boolean cancelUpdate = false;
	private Dialog mDownloadDialog;
	private ProgressBar mProgress;

	private Activity activity;
	/**
	 * Filled by isUpdate; the download thread reads its URL and name, and installApk rebuilds the
	 * file name from it.
	 */
	private Version version;

	// 更新UI线程
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// DOWNLOAD reads the shared progress field when the message is handled, so several
			// posts may show the same or a later value.
			switch (msg.what) {
			// 正在下载
			case DOWNLOAD:
				// 设置进度条位置
				mProgress.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				// 安装文件
				installApk();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * The mHandler initializer runs with this constructor and binds to the constructing thread's
	 * Looper, so build this on the UI thread.
	 */
	public UpdateVersion(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Does network I/O on the calling thread through isUpdate before any dialog appears.
	 */
	public void checkUpdate() {
		if (isUpdate()) {
			showNoticeDialog();
		}
	}

	// 判断是否应该更新
	public boolean isUpdate() {
		// If the package lookup fails this is 0, so any positive server code counts as newer.
		int versionCode = getVersionCode(activity);
		version = getServiceVersion();
		// Only a strictly higher code triggers an update: installed 5 and server 7 gives true,
		// server 5 gives false; a failed fetch has empty status.
		if (version != null && Tool.isTrue(version.getStatus())
				&& version.getCode() > versionCode) {
			return true;
		}
		return false;
	}

	// 获取最新版本信息
	private Version getServiceVersion() {
		// Never returns null; any exception leaves status empty with the error message set and
		// code, name and url unset.
		Version version = new Version();
		try {
			String url = HlrProperties.BASE_URL
					+ "/Tpl/Template_www/h5_app/android/h5/UpdateVersion.json";
			String value = HttpUtil.getRequest(url);
			JSONObject json = JsonUtil.getObject(value);
			version.setStatus("1");
			version.setMessage("");
			version.setCode(json.getInt("code"));
			version.setName(json.getString("name"));
			// The JSON url is appended to BASE_URL, so "/apk/x.apk" becomes BASE_URL +
			// "/apk/x.apk".
			version.setUrl(HlrProperties.BASE_URL + json.getString("url"));
		} catch (Exception e) {
			System.out.println(e);
			version.setStatus("");
			version.setMessage("出错啦，请稍后再试！");
		}
		return version;
	}

	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					"com.galtano.h5.app", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	// 显示软件更新对话框
	private void showNoticeDialog() {
		// 构造对话框
		Alert alert = new Alert(activity);
		// Only the first label starts the download; Alert dismisses the dialog for either button.
		alert.info(R.string.soft_update_info, new String[] { "更新", "取消" },
				new Alert.OnClickListener() {
					@Override
					public void onClick(String buttonText) {
						if ("更新".equals(buttonText)) {
							// 显示下载对话框
							showDownloadDialog();
						}
					}
				});
	}

	// 显示软件下载对话框
	private void showDownloadDialog() {
		// 构造软件下载对话框
		Alert alert = new Alert(activity);
		// Cancel only raises the flag; the download loop checks it after each written chunk.
		mDownloadDialog = alert.progress(new String[] { "取消" },
				new Alert.OnClickListener() {
					@Override
					public void onClick(String buttonText) {
						if ("取消".equals(buttonText)) {
							cancelUpdate = true;
						}
					}
				});
		// Read after progress(), because Alert fills its bar field there and returns null before.
		mProgress = alert.getProgressBar();
		// Runs last, once mDownloadDialog and mProgress exist, because the thread and mHandler use
		// both.
		downloadApk();
	}

	private class DownloadApkThread extends Thread {
		@Override
		public void run() {
			// When external storage is not mounted nothing is fetched and the dialog is simply
			// dismissed.
			try {
				// 判断SD卡是否存在，并且是否具有读写权限
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// 获得存储卡的路径
					String sdpath = Environment.getExternalStorageDirectory()
							.toString();
					mSavePath = sdpath + "/" + HlrProperties.ROOT_PATH + "/" + HlrProperties.APK;
					URL url = new URL(version.getUrl());
					// 创建连接
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					// 获取文件大小
					int length = conn.getContentLength();
					// 创建输入流
					InputStream is = conn.getInputStream();

					File file = new File(mSavePath);
					// 判断文件目录是否存在
					if (!file.exists()) {
						file.mkdirs();
					}
					// A version name "1.2" gives "1.2.apk" inside mSavePath, the same path
					// installApk rebuilds.
					File apkFile = new File(mSavePath, version.getName() + ".apk");
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					// 缓存
					byte buf[] = new byte[1024];
					// 写入到文件中
					do {
						// read returns -1 at end of stream, which sends DOWNLOAD_FINISH and leaves
						// the loop; with length 204800 and count 102400, progress is 50.
						int numread = is.read(buf);
						count += numread;
						// 计算进度条位置
						progress = (int) (((float) count / length) * 100);
						// 更新进度
						mHandler.sendEmptyMessage(DOWNLOAD);
						if (numread <= 0) {
							// 下载完成
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						// 写入文件
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);// 点击取消就停止下载
					fos.close();
					is.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 关闭下载对话框
			mDownloadDialog.dismiss();
		}

	};

	// 下载apk文件
	private void downloadApk() {
		// 启动新线程下载软件
		new DownloadApkThread().start();
	}

	// 安装apk文件
	private void installApk() {
		// Runs on the handler thread after DOWNLOAD_FINISH; a cancelled download never posts that
		// message, so no install follows.
		File apkfile = new File(mSavePath, version.getName() + ".apk");
		if (!apkfile.exists()) {
			return;
		}
		// 通过Intent安装APK文件
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(
				Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		activity.startActivity(i);
	}

}
