// Stand-in for a KTPlay leaderboard page.
package com.ktplay.open;

import java.util.List;

public class KTLeaderboardPaginator {
	List<KTUser> users;
	int myRank;

	public List<KTUser> getUsers() {
		return users;
	}

	public int getMyRank() {
		return myRank;
	}
}
