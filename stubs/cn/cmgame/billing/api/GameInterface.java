// Stand-in for the carrier billing SDK: each billing fails.
package cn.cmgame.billing.api;

import android.content.Context;

/**
 * Billing reports code 2 synchronously; initialization does nothing.
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void initializeApp(Context context) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Context context, int mode, int repeat, String billingIndex,
			String extra, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}
}
