/*
 * Lists gift packs from LbLoader and lets the user claim a code or view one again. init loads the
 * list once. Each pack is kept as a string map, and the user's codes as a packageid-to-code map,
 * both shared by the adapter's click handlers. Pressing a button labelled "领取" asks the server for
 * a code. On success the button label, the pack's stored buttonText and myCodes are all updated,
 * so later presses show the saved code with a copy option.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galtano.h5.app.R;
import com.galtano.h5.app.activity.fragment.TitleFragment;
import com.galtano.h5.app.loader.LbLoader;
import com.galtano.h5.app.model.LbCode;
import com.galtano.h5.app.model.LbList;
import com.galtano.h5.app.util.Alert;
import com.galtano.h5.app.util.Tool;
import com.galtano.h5.app.util.image.AsyncImageLoader;

import java.util.List;
import java.util.Map;

public class LbActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lb);

		init();
	}

	private void init() {
		// 设置顶部tab
		Bundle bundle = new Bundle();
		bundle.putString("title", "新游礼包");
		Fragment titleFragment = new TitleFragment();
		titleFragment.setArguments(bundle);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.title, titleFragment);
		transaction.commit();

		// Declared final so the adapter and its click handlers can capture them.
		final AsyncImageLoader asyncImageLoader = AsyncImageLoader.getAsyncImageLoader(this);
		final LbLoader lbLoader = new LbLoader(LbActivity.this);
		// Loaded once; after that, claims change only these in-memory maps.
		LbList lbList = lbLoader.getLbs();
		final List<Map<String, String>> lbs = lbList.getList();
		final Map<String, String> myCodes = lbList.getMyLbCodes();
		final ListView lbListView = (ListView) findViewById(R.id.lbList);
		BaseAdapter adapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return lbs.size();
			}

			@Override
			public Object getItem(int position) {
				return lbs.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are inflated fresh on every call and convertView is ignored, so row state
				// must live in the lb map, not in the view.
				View view = LayoutInflater.from(LbActivity.this).inflate(R.layout.view_lb_list,
						null);

				final Map<String, String> lb = lbs.get(position);

				ImageView iv = (ImageView) view.findViewById(R.id.icon);
				// Each pack map is read by the keys icon, name, surplus, buttonText and packageid.
				asyncImageLoader.loadBitmap(iv, lb.get("icon"));

				TextView name = (TextView) view.findViewById(R.id.name);
				name.setText(lb.get("name"));

				TextView surplus = (TextView) view.findViewById(R.id.surplus);
				surplus.setText(lb.get("surplus"));

				Button button = (Button) view.findViewById(R.id.gettingButton);
				// The label comes from buttonText, which the claim path rewrites, so a row drawn
				// again after a claim shows "已领取".
				button.setText(lb.get("buttonText"));
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View b) {

						Button button = (Button) b;
						String packageid = lb.get("packageid");
						final Alert alert = new Alert(LbActivity.this);
						// The label decides the path: only "领取" calls the server, and any other
						// label reads myCodes.
						if ("领取".equals(button.getText())) {
							LbCode lbCode = lbLoader.getCode(packageid);
							final String code = lbCode.getCode();
							// On success, the view, the pack map and myCodes are updated together,
							// so a second press or a redrawn row takes the view-code path.
							if (Tool.isTrue(lbCode.getStatus())) {
								button.setText("已领取");
								myCodes.put(packageid, code);
								lb.put("buttonText", "已领取");
								alert.info("恭喜您获得礼包激活码！您可以现在复制卡号，打开游戏激活您所获得的礼包，您领到的卡号是："
										+ code, new String[] {"复制", "关闭"}, new Alert.OnClickListener() {
									@Override
									public void onClick(String buttonText) {
										// "复制" copies the code as plain text to the clipboard and
										// shows a short toast; "关闭" only closes the dialog.
										if ("复制".equals(buttonText)) {
											ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
											cm.setPrimaryClip(ClipData.newPlainText("礼包激活码", code));
											Toast toast = Toast.makeText(LbActivity.this, "复制成功",
													Toast.LENGTH_SHORT);
											toast.show();
										}
									}
								});
							} else {
								alert.info(lbCode.getMessage(), new String[] {"确定"}, null);
							}
						} else {
							// The code comes from myCodes, filled either by getMyLbCodes or by an
							// earlier claim in this screen.
							final String code = myCodes.get(packageid);
							alert.info("您已经获得礼包激活码！您领到的卡号是：" + code, new String[] {"复制", "关闭"},
									new Alert.OnClickListener() {
										@Override
										public void onClick(String buttonText) {
											if ("复制".equals(buttonText)) {
												ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
												cm.setPrimaryClip(ClipData.newPlainText("礼包激活码", code));
												Toast toast = Toast.makeText(LbActivity.this, "复制成功",
														Toast.LENGTH_SHORT);
												toast.show();
											}
										}
									});
						}

					}

				});

				return view;
			}

		};

		lbListView.setAdapter(adapter);
	}

}
