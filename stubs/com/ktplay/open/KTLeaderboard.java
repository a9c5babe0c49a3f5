// Stand-in for KTPlay leaderboards: the users with a score, best first.
package com.ktplay.open;

import java.util.List;

/**
 * leaderboardId is ignored; one board holds each user's best score, and myRank is 0 for a user
 * without one.
 */
public class KTLeaderboard {
	public interface OnGetLeaderboardListener {
		void onGetLeaderboardResult(boolean success, String leaderboardId,
				KTLeaderboardPaginator leaderboard, KTError error);
	}

	public interface OnReportScoreListener {
		void onReportScoreResult(boolean success, String leaderboardId, long score, KTError error);
	}

	public static void reportScore(long score, String leaderboardId, OnReportScoreListener listener) {
		KTUser user = KTPlay.current;
		if (user.score == null || score > user.score) {
			user.score = score;
		}
		listener.onReportScoreResult(true, leaderboardId, score, null);
	}

	public static void globalLeaderboard(String leaderboardId, int startIndex, int count,
			OnGetLeaderboardListener listener) {
		if (KTPlay.current == null) {
			listener.onGetLeaderboardResult(false, leaderboardId, null, new KTError("Not logged in"));
			return;
		}
		List<KTUser> ranked = KTPlay.users.values().stream().filter(user -> user.score != null)
				.sorted((a, b) -> Long.compare(b.score, a.score)).toList();
		int from = Math.max(0, Math.min(startIndex, ranked.size()));
		KTLeaderboardPaginator page = new KTLeaderboardPaginator();
		page.users = ranked.subList(from, Math.min(from + count, ranked.size()));
		page.myRank = ranked.indexOf(KTPlay.current) + 1;
		listener.onGetLeaderboardResult(true, leaderboardId, page, null);
	}
}
