/*
 * Shows a six-week check-in calendar for one month and lets the user check in. onCreate sets up
 * the title bar and the gesture detector, draws the current month as yyyy-MM, then wires the
 * check-in button. setCalendar rebuilds the day and coin rows from the Checkin loader's data. It
 * also replaces the shared checkin field on every call, so the button acts on the loader made for
 * the month drawn last. A horizontal fling moves month back or forward by one and calls
 * setCalendar again.
 */
package com.galtano.h5.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtano.h5.app.R;
import com.galtano.h5.app.loader.Checkin;
import com.galtano.h5.app.model.CheckinCalendar;
import com.galtano.h5.app.model.Info;
import com.galtano.h5.app.util.Alert;
import com.galtano.h5.app.util.Tool;

import java.util.Calendar;
import java.util.Date;

public class CheckinActivity extends Activity {

	/**
	 * Fed every touch by onTouchEvent; its listener is what changes the month.
	 */
	private GestureDetector gestureDetector;

	/**
	 * Replaced on every setCalendar call; null only until onCreate draws the first calendar.
	 */
	private Checkin checkin = null;
	/**
	 * Month on screen as yyyy-MM; onFling moves it and passes it to setCalendar.
	 */
	private String month;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_checkin);

		// 设置本页正文顶部栏
		View titleView = findViewById(R.id.title);
		settingTitle(titleView);

		gestureDetector = new GestureDetector(this, onGestureListener);

		// 设置日历
		month = Tool.format(new Date(), "yyyy-MM");
		setCalendar(month);

		Button qdButton = (Button) findViewById(R.id.qdButton);
		qdButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the loader created by the latest setCalendar, and shows the returned
				// message in a one-button dialog.
				Info info = checkin.checkin();
				Alert alert = new Alert(CheckinActivity.this);
				alert.info(info.getMessage(), new String[] {"确定"} , null);
			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by child views reach the detector, so a fling there switches
		// months.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Redraws the grid for month (yyyy-MM). Child 0 of the table is the month label, and children
	 * before index skip are left alone. From skip on, children come in pairs: a row of day numbers
	 * followed by a row of coin amounts, six pairs for 42 cells.
	 */
	private void setCalendar(String month) {

		int i;
		TableLayout tableLayout = (TableLayout) findViewById(R.id.checkinLayout);
		TableRow row0 = null;
		TableRow row1 = null;
		int skip = 2;

		int childCount = tableLayout.getChildCount();
		// 清空日历
		for (i = childCount - 1; i >= skip; i--) {
			// Rows are emptied, not removed, because the loop below looks them up again by index.
			TableRow table = (TableRow) tableLayout.getChildAt(i);
			table.removeAllViews();
		}

		String firstDayInMonth = month + "-01";

		// 获取当月第一天的星期
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(Tool.getDate(firstDayInMonth, "yyyy-MM-dd"));
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		// Steps back to the Sunday that starts the first week. DAY_OF_WEEK is 1 for Sunday, so if
		// the 1st is a Wednesday (4), the date moves back 3 days. A result before day 1 rolls into
		// the previous year through the lenient Calendar.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - week + 1);
		// 当月第一个日历日
		Date firstDay = calendar.getTime();

		// A fresh loader per redraw; the check-in button always uses this instance.
		checkin = new Checkin(this);
		// Calendar data is requested by the month's first day, in yyyy-MM-01 form.
		CheckinCalendar checkinCalendar = checkin.getCalendar(firstDayInMonth);

		TableRow.LayoutParams layoutParamsRow0 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParamsRow0.setMargins(1, 1, 1, 0);

		TableRow.LayoutParams layoutParamsRow1 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParamsRow1.setMargins(1, 0, 1, 1);

		int disableColor = getResources().getColor(R.color.date_bgcolor_disable);
		int bgColor = getResources().getColor(R.color.date_bgcolor);
		int checkinedColor = getResources().getColor(R.color.checkined);
		int red = getResources().getColor(R.color.red);

		// 设置月份
		TextView monthView = (TextView) tableLayout.getChildAt(0);
		monthView.setText(month);

		// 42 cells is 6 weeks of 7 days. A 31-day month starting on Saturday needs 6 leading cells
		// plus 31, which is 37, so any month fits.
		for (i = 0; i < 42; i++) {

			if (i % 7 == 0) {
				// At each week start, i*2/7 gives the pair offset. For example, i=7 gives 2, so
				// the second week uses children skip+2 and skip+3.
				row0 = (TableRow) tableLayout.getChildAt(skip + i * 2 / 7);
				row1 = (TableRow) tableLayout.getChildAt(skip + i * 2 / 7 + 1);
				row0.removeAllViews();
				row1.removeAllViews();
			}

			// The day string is sliced as yyyy-MM-dd: characters 0-7 give the month and those from
			// 8 on give the day.
			String day = Tool.otherDay(firstDay, i);
			CheckinCalendar.Day d = null;

			// 判断是否是当月的日期
			if (month.equals(day.substring(0, 7))) {
				// Looked up by the two-digit day; a null result is drawn exactly like an outside
				// day.
				d = checkinCalendar.get(day.substring(8));
			}

			// 设置日期
			TextView dayText = new TextView(this);
			dayText.setLayoutParams(layoutParamsRow0);
			dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			dayText.setGravity(Gravity.CENTER);
			dayText.setPadding(0, 12, 0, 5);

			// 设置金币
			TextView coinText = new TextView(this);
			coinText.setLayoutParams(layoutParamsRow1);
			coinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			coinText.setGravity(Gravity.CENTER);
			coinText.setPadding(0, 5, 0, 12);
			// Without data, only the day number shows, and both cells use the disable colour.
			if (d == null) {
				dayText.setText(day.substring(8));
				dayText.setBackgroundColor(disableColor);
				coinText.setText("");
				coinText.setBackgroundColor(disableColor);
			} else {
				dayText.setText(d.getDate());
				coinText.setText(d.getMoney());
				coinText.setTextColor(red);
				// Checked-in days paint both cells with checkinedColor; the coin text stays red
				// either way.
				if (d.isSignin()) {
					dayText.setBackgroundColor(checkinedColor);
					coinText.setBackgroundColor(checkinedColor);
				} else {
					dayText.setBackgroundColor(bgColor);
					coinText.setBackgroundColor(bgColor);
				}

			}
			
			row0.addView(dayText);
			row1.addView(coinText);
		}

	}

	private void settingTitle(View view) {
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				CheckinActivity.this.finish();
			}

		});
	}

	private OnGestureListener onGestureListener = new SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// 姑且首先判断为左右而不是横向和竖向的滑屏
			float x = e2.getX() - e1.getX();
			// A swipe right (x > 0) shows the previous month and a swipe left shows the next one.
			// x == 0 changes nothing, and vertical distance is ignored, so a diagonal fling also
			// counts.
			if (x > 0) {
				month = Tool.otherMonth(month, -1);
				setCalendar(month);
			} else if (x < 0) {
				month = Tool.otherMonth(month, 1);
				setCalendar(month);
			}

			return true;
		}

	};

}
