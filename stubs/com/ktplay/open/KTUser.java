// Stand-in for a KTPlay user.
package com.ktplay.open;

/**
 * Nickname prompt needed until set.
 */
public class KTUser {
	final String id;
	String nickname;
	Long score;

	KTUser(String id) {
		this.id = id;
	}

	public boolean getNeedPresentNickname() {
		return nickname == null;
	}

	@Override
	public String toString() {
		return (nickname == null ? id : nickname) + ":" + score;
	}
}
