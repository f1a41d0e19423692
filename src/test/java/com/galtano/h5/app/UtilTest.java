package com.galtano.h5.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.galtano.h5.app.activity.LoginActivity;
import com.galtano.h5.app.loader.Login;
import com.galtano.h5.app.loader.TextLoader;
import com.galtano.h5.app.model.Texts;
import com.galtano.h5.app.util.HlrProperties;
import com.galtano.h5.app.util.HttpUtil;
import com.galtano.h5.app.util.SignUtil;
import com.galtano.h5.app.util.Tool;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest extends ServerCase {

	@Test
	public void textsArriveFromGbkOnceAndFailWithTheErrorMessage() throws Exception {
		Field cache = TextLoader.class.getDeclaredField("texts");
		cache.setAccessible(true);
		cache.set(null, null);
		Activity activity = Robolectric.buildActivity(LoginActivity.class).get();
		Texts texts = new TextLoader(activity).getTexts();
		assertEquals("1", texts.getStatus());
		assertEquals("欢迎来到游戏大厅", texts.getModule().get("welcome"));
		HlrProperties.BASE_URL = "http://127.0.0.1:1";
		assertSame(texts, new TextLoader(activity).getTexts());

		cache.set(null, null);
		texts = new TextLoader(activity).getTexts();
		assertEquals("", texts.getStatus());
		assertEquals("出错啦，请稍后再试！", texts.getMessage());
		HlrProperties.BASE_URL = server.baseUrl();
		assertEquals("1", new TextLoader(activity).getTexts().getStatus());
	}

	@Test
	public void signSortsTheParamsAndHashesTwiceWithTheAppKey() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", "1001");
		params.put("amount", "50");
		String signed = SignUtil.sign(params);
		String t = params.get("t");
		assertTrue(Math.abs(Long.parseLong(t) - System.currentTimeMillis() / 1000) < 5);
		String plain = "amount=50&t=" + t + "&uid=1001";
		String sign = md5(md5(plain) + "YOUR_APP_KEY");
		assertEquals(plain + "&sign=" + sign, signed);
		assertEquals(sign, params.get("sign"));
	}

	@Test
	public void statusIsTrueOnlyForOneAndTrue() {
		assertTrue(Tool.isTrue("1"));
		assertTrue(Tool.isTrue("true"));
		for (String status : new String[] { "", "0", null, "200", "false" }) {
			assertFalse(status, Tool.isTrue(status));
		}
	}

	@Test
	public void datesRollOverMonthAndYear() {
		assertEquals("2027-01", Tool.otherMonth("2026-12", 1));
		assertEquals("2025-12", Tool.otherMonth("2026-01", -1));
		assertEquals("2027-01-02", Tool.otherDay(Tool.getDate("2026-12-30", "yyyy-MM-dd"), 3));
	}

	@Test
	public void formValuesTravelIntactAndAFailedReplyThrows() throws Exception {
		Activity activity = Robolectric.buildActivity(LoginActivity.class).get();
		String password = "a&b=c 中文+";
		String phone = signUp(activity, password);
		assertEquals("1", new Login(activity).login(phone, password).getStatus());
		try {
			HttpUtil.getRequest(server.baseUrl() + "/missing");
			fail("no exception");
		} catch (IOException e) {
			// the loaders turn this into their error answer
		}
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
