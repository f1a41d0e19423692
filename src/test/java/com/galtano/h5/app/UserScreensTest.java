package com.galtano.h5.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galtano.h5.app.activity.CheckinActivity;
import com.galtano.h5.app.activity.HlcardActivity;
import com.galtano.h5.app.activity.LbActivity;
import com.galtano.h5.app.activity.ShareActivity;
import com.galtano.h5.app.model.Userinfo;
import com.galtano.h5.app.util.HlrProperties;

import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends ServerCase {

	@Test
	public void checkinCalendarShowsTheMonthAndChecksInToday() {
		loggedIn();
		CheckinActivity checkin = Robolectric.setupActivity(CheckinActivity.class);
		TableLayout table = (TableLayout) checkin.findViewById(R.id.checkinLayout);
		YearMonth month = YearMonth.now();
		assertEquals(month.toString(), ((TextView) table.getChildAt(0)).getText().toString());
		for (int week = 0; week < 6; week++) {
			assertEquals(7, ((TableRow) table.getChildAt(2 + 2 * week)).getChildCount());
			assertEquals(7, ((TableRow) table.getChildAt(3 + 2 * week)).getChildCount());
		}
		// the 1st stands under its weekday; a day before it is greyed
		int first = month.atDay(1).getDayOfWeek().getValue() % 7;
		assertEquals("01", text(table, first, 0));
		assertEquals(R.color.date_bgcolor, color(checkin, table, first, 0));
		assertEquals(coins(month.atDay(1)), text(table, first, 1));
		assertEquals(checkin.getColor(R.color.red), ((TextView) cell(table, first, 1)).getCurrentTextColor());
		assertEquals(R.color.date_bgcolor_disable, color(checkin, table, first + month.lengthOfMonth(), 0));
		int today = first + LocalDate.now().getDayOfMonth() - 1;
		assertEquals(R.color.date_bgcolor, color(checkin, table, today, 0));

		checkin.findViewById(R.id.qdButton).performClick();
		assertEquals("签到成功，获得" + coins(LocalDate.now()) + "金币", text(dialog(), R.id.alert_text));
		checkin.findViewById(R.id.qdButton).performClick();
		assertEquals("今天已经签到过了", text(dialog(), R.id.alert_text));

		fling(checkin, -200);
		assertEquals(month.plusMonths(1).toString(), ((TextView) table.getChildAt(0)).getText().toString());
		fling(checkin, 200);
		assertEquals(month.toString(), ((TextView) table.getChildAt(0)).getText().toString());
		assertEquals(R.color.checkined, color(checkin, table, today, 0));
		assertEquals(R.color.checkined, color(checkin, table, today, 1));

		checkin.findViewById(R.id.title).performClick();
		assertTrue(checkin.isFinishing());
	}

	@Test
	public void giftCodesAreClaimedCopiedAndShownAgain() {
		loggedIn();
		LbActivity lb = Robolectric.setupActivity(LbActivity.class);
		ListView list = (ListView) lb.findViewById(R.id.lbList);
		ListAdapter adapter = list.getAdapter();
		// the package whose icon is not a .jpg is left out
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(0, null, list);
		assertEquals("星际跑酷新手礼包", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.surplus)).getText().toString().matches("剩余：\\d+"));
		Button button = (Button) row.findViewById(R.id.gettingButton);
		assertEquals("领取", button.getText().toString());

		button.performClick();
		String message = text(dialog(), R.id.alert_text);
		String code = message.substring(message.indexOf("卡号是：") + 4);
		assertTrue(code.startsWith("LB1-"));
		assertEquals("已领取", button.getText().toString());
		press(dialog(), "复制");
		assertEquals(code, clipboard(lb));
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		button.performClick();
		assertEquals("您已经获得礼包激活码！您领到的卡号是：" + code, text(dialog(), R.id.alert_text));

		adapter.getView(1, null, list).findViewById(R.id.gettingButton).performClick();
		assertEquals("礼包已领完", text(dialog(), R.id.alert_text));

		LbActivity again = Robolectric.setupActivity(LbActivity.class);
		list = (ListView) again.findViewById(R.id.lbList);
		row = list.getAdapter().getView(0, null, list);
		assertEquals("", ((TextView) row.findViewById(R.id.surplus)).getText().toString());
		row.findViewById(R.id.gettingButton).performClick();
		assertEquals("您已经获得礼包激活码！您领到的卡号是：" + code, text(dialog(), R.id.alert_text));
	}

	@Test
	public void cardFormHoldsTheUserAndWaitsForAnAmount() {
		Userinfo user = loggedIn();
		HlcardActivity card = Robolectric.setupActivity(HlcardActivity.class);
		assertEquals(user.getUsername(), ((EditText) card.findViewById(R.id.account)).getText().toString());
		View submit = card.findViewById(R.id.submitButton);
		assertFalse(submit.isEnabled());
		((EditText) card.findViewById(R.id.amount)).setText("50");
		assertTrue(submit.isEnabled());
	}

	@Test
	public void sharePageCopiesAndSharesTheReferralLink() {
		Userinfo user = loggedIn();
		ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
		String text = ((TextView) share.findViewById(R.id.linkText)).getText().toString();
		assertTrue(text.endsWith(HlrProperties.BASE_URL + "/accounts/register/refby/" + user.getUserid()));

		share.findViewById(R.id.fzButton).performClick();
		assertEquals(text, clipboard(share));
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

		((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
		share.findViewById(R.id.tgButton).performClick();
		assertEquals(text, clipboard(share));
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static String coins(LocalDate day) {
		return day.getDayOfWeek().getValue() == 7 ? "20" : "10";
	}

	/** Cell i of the six weeks: line 0 is the day, line 1 its coins. */
	private static View cell(TableLayout table, int i, int line) {
		return ((TableRow) table.getChildAt(2 + 2 * (i / 7) + line)).getChildAt(i % 7);
	}

	private static String text(TableLayout table, int i, int line) {
		return ((TextView) cell(table, i, line)).getText().toString();
	}

	/** The colour resource that the cell's background has, among the calendar's four. */
	private static int color(Context context, TableLayout table, int i, int line) {
		int color = ((ColorDrawable) cell(table, i, line).getBackground()).getColor();
		for (int id : new int[] { R.color.date_bgcolor, R.color.date_bgcolor_disable, R.color.checkined }) {
			if (context.getColor(id) == color) {
				return id;
			}
		}
		return 0;
	}

	private static String clipboard(Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}
}
