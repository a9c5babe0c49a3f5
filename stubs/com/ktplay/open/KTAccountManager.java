// Stand-in for KTPlay accounts: game users found or made by id.
package com.ktplay.open;

/**
 * Logins always succeed synchronously, reusing the user stored under the id.
 */
public class KTAccountManager {
	public interface KTGameUserLoginListener {
		void onLoginResult(boolean success, String gameUserId, KTUser user, KTError error);
	}

	public interface OnSetNicknameListener {
		void onSetNicknameResult(boolean success, String nickname, KTUser user, KTError error);
	}

	public static void loginWithGameUser(String gameUserId, KTGameUserLoginListener listener) {
		KTPlay.current = KTPlay.users.computeIfAbsent(gameUserId, KTUser::new);
		listener.onLoginResult(true, gameUserId, KTPlay.current, null);
	}

	public static void setNickname(String nickname, OnSetNicknameListener listener) {
		KTPlay.current.nickname = nickname;
		listener.onSetNicknameResult(true, nickname, KTPlay.current, null);
	}

	public static KTUser currentAccount() {
		return KTPlay.current;
	}
}
