/*
 * Connects the KTPlay leaderboard and account SDK to Lua. init starts the SDK and logs in with the
 * TalkingData device id as the game user, and the other calls act on that account. getRankList
 * chains two leaderboard queries and passes the results to Lua global functions on the GL thread.
 * Scores and nicknames are sent with listeners that ignore the result.
 */
package org.cocos2dx.lua;

import android.widget.Toast;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTUser;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class KTPlayToLua {
	/**
	 * The same leaderboard id is used for the top-ten query, the query around the player and score
	 * reporting.
	 */
	public static final String RANKLISTID = "1";

	/**
	 * Only controls whether login results are shown as toasts.
	 */
	public static Boolean isDebug = false;
	/**
	 * Empty until init stores the device id that was used as the game-user id for login.
	 */
	public static String UsrId = "";

	public static void init() {
		KTPlay.startWithAppKey(AppActivity.STATIC_REF, "YOUR_KTPLAY_APP_KEY",
				"YOUR_KTPLAY_APP_SECRET");
		UsrId = TalkingDataGA.getDeviceId(AppActivity.STATIC_REF);
		KTAccountManager.loginWithGameUser(UsrId, new KTAccountManager.KTGameUserLoginListener() {

			@Override
			public void onLoginResult(boolean success, String tdId, KTUser ktUser, KTError error) {
				// The login outcome is otherwise ignored, so a failure is visible only when
				// isDebug is set.
				if (success) {
					if (isDebug) {
						Toast.makeText(AppActivity.STATIC_REF, "Login Success",
								5).show();
					}
				} else {
					if (isDebug) {
						Toast.makeText(AppActivity.STATIC_REF, "Login Failed", 5)
								.show();
					}
				}
			}
		});
	}

	public static void setUserName(String usrName) {
		KTAccountManager.setNickname(usrName, new KTAccountManager.OnSetNicknameListener() {

			@Override
			public void onSetNicknameResult(boolean success, String nickname,
					KTUser ktUser, KTError error) {
			}
		});
	}

	public static void getUserInfo() {
		// With no current account, the method returns without calling Lua, so the Lua side gets no
		// reply.
		KTUser usr = KTAccountManager.currentAccount();
		if (usr == null) {
			return;
		}
		// Appending "" turns the boolean into the text "true" or "false" for Lua.
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
				"RankLayer_checkNickName",
				usr.getNeedPresentNickname() + "");
	}

	public static void getRankList() {
		KTLeaderboard.OnGetLeaderboardListener onGetLeaderboardListener = new KTLeaderboard.OnGetLeaderboardListener() {

			@Override
			public void onGetLeaderboardResult(boolean success,
					String leaderboardId, KTLeaderboardPaginator leaderboard,
					KTError error) {
				if (success) {
					// Copied into a final local so the posted Runnable can capture it.
					final int myRank = leaderboard.getMyRank();
					AppActivity.STATIC_REF1.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
									"RankLayer_setMyRank", myRank + "");
						}
					});
					// Its final leaderboard parameter shadows the outer top-ten result, so
					// RankLayer_getCurRank receives the neighbouring entries.
					KTLeaderboard.OnGetLeaderboardListener aroundPlayerListener = new KTLeaderboard.OnGetLeaderboardListener() {

						@Override
						public void onGetLeaderboardResult(boolean success,
								String leaderboardId,
								final KTLeaderboardPaginator leaderboard,
								KTError error) {
							if (success) {
								AppActivity.STATIC_REF1.runOnGLThread(new Runnable() {

									@Override
									public void run() {
										Cocos2dxLuaJavaBridge
												.callLuaGlobalFunctionWithString(
														"RankLayer_getCurRank",
														leaderboard.getUsers()
																.toString());
									}
								});
							}
						}
					};
					// fetch the entries around the player's own rank
					if (myRank == 1) {
						// Rank 1 has no one above, so the request is offset 0, count 2: the player
						// and the next entry. Otherwise rank 5 gives offset 3, count 3: ranks 4 to
						// 6, with rank r at offset r-1 as in the top-ten query.
						KTLeaderboard.globalLeaderboard(RANKLISTID,
								myRank - 1, 2, aroundPlayerListener);
					} else {
						KTLeaderboard.globalLeaderboard(RANKLISTID,
								myRank - 2, 3, aroundPlayerListener);
					}
					AppActivity.STATIC_REF1.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							// Lua receives the list's toString text, so its format depends on how
							// the SDK's user objects print themselves.
							Cocos2dxLuaJavaBridge
									.callLuaGlobalFunctionWithString(
											"RankLayer_getTop10", leaderboard
													.getUsers().toString());
						}
					});
				} else {
					// On failure only a toast with the error text appears; none of the Lua rank
					// functions is called.
					Toast.makeText(AppActivity.STATIC_REF, error.description,
							Toast.LENGTH_SHORT).show();
				}
			}
		};
		// First query: ten entries from offset 0, the top ten. Its listener then starts the query
		// around the player.
		KTLeaderboard.globalLeaderboard(RANKLISTID, 0, 10,
				onGetLeaderboardListener);

	}
	public static void updateScoreToKT(int highScore) {
		KTLeaderboard.OnReportScoreListener onReportScoreListener = new KTLeaderboard.OnReportScoreListener() {

			@Override
			public void onReportScoreResult(boolean success,
					String leaderboardId, long score, KTError error) {
			}
		};
		// Reports highScore to the shared leaderboard; the result callback does nothing.
		KTLeaderboard.reportScore(highScore, RANKLISTID, onReportScoreListener);
	}

}
