/*
 * Robolectric tests for the code that talks to Lua. Each test sets up an AppActivity, drives
 * KTPlayToLua or Purchase through static calls, and then checks toasts and the messages logged
 * under tag Lua, where each call into Lua shows as name(value).
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTPlay;
import com.mellario.wnypc.CmgameApplication;

import java.util.List;

import org.cocos2dx.cpp.Purchase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/**
	 * Returns the Lua-tag messages oldest first, so assertions can compare them with an ordered
	 * list.
	 */
	private static List<String> lua() {
		return ShadowLog.getLogsForTag("Lua").stream().map(item -> item.msg).toList();
	}

	/**
	 * Makes the given id the current game user, creating it on first use, and ignores the result.
	 */
	private static void login(String gameUserId) {
		KTAccountManager.loginWithGameUser(gameUserId, (success, id, user, error) -> {});
	}

	@Test
	public void startsFromManifest() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(activity, AppActivity.STATIC_REF);
		assertEquals(activity, AppActivity.STATIC_REF1);
	}

	@Test
	public void initLogsDeviceUserIn() {
		KTPlayToLua.init();
		assertEquals(0, ShadowToast.shownToastCount());
		// The first init is expected to show no toast. This one, with isDebug set, should show
		// "Login Success".
		KTPlayToLua.isDebug = true;
		KTPlayToLua.init();
		assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
		// The device user has no nickname or score yet, so its text is the id, a colon and null.
		assertEquals(KTPlayToLua.UsrId + ":null", KTAccountManager.currentAccount().toString());
	}

	@Test
	public void nicknameCheck() {
		KTPlayToLua.init();
		KTPlayToLua.getUserInfo();
		KTPlayToLua.setUserName("Me");
		KTPlayToLua.getUserInfo();
		// getNeedPresentNickname is true until a nickname is set, so the check gives true before
		// setUserName and false after it.
		assertEquals(List.of("RankLayer_checkNickName(true)", "RankLayer_checkNickName(false)"), lua());
	}

	@Test
	public void rankListAroundPlayer() {
		KTPlayToLua.init();
		// Users p1 to p3 score 100, 200 and 300. The player then scores 150, which ranks third in
		// the order p3, p2, Me, p1.
		for (int i = 1; i <= 3; i++) {
			login("p" + i);
			KTPlayToLua.updateScoreToKT(i * 100);
		}
		login(KTPlayToLua.UsrId);
		KTPlayToLua.setUserName("Me");
		KTPlayToLua.updateScoreToKT(150);
		KTPlayToLua.getRankList();
		// Only a higher report replaces the best score. 700 puts the player first, so the expected
		// window round the player holds just the player and p3.
		KTPlayToLua.updateScoreToKT(700);
		KTPlayToLua.getRankList();
		assertEquals(List.of("RankLayer_setMyRank(3)",
				"RankLayer_getCurRank([p2:200, Me:150, p1:100])",
				"RankLayer_getTop10([p3:300, p2:200, Me:150, p1:100])",
				"RankLayer_setMyRank(1)",
				"RankLayer_getCurRank([Me:700, p3:300])",
				"RankLayer_getTop10([Me:700, p3:300, p2:200, p1:100])"), lua());
	}

	@Test
	public void rankListFailsWithoutLogin() {
		// Restarting KTPlay clears all users and the current one. The leaderboard call then fails
		// with the "Not logged in" error, and nothing reaches Lua.
		KTPlay.startWithAppKey(activity, "", "");
		KTPlayToLua.getUserInfo();
		KTPlayToLua.getRankList();
		assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), lua());
	}

	@Test
	public void billingAnswersUnpaid() {
		Purchase.initSDK();
		// isMusicEnabled returns true. doBilling answers result code 2, which is expected to come
		// back as a failure for item 7.
		assertTrue(Purchase.getMusicStates());
		Purchase.doPurchase(7, 600);
		assertEquals(List.of("ZhiFuCallBackFailed(7)"), lua());
	}
}
