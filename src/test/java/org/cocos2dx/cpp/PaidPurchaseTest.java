/*
 * A Robolectric test that swaps GameInterface.doBilling for a shadow answering result code 1, then
 * checks which purchases reach Lua as successes. instrumentedPackages lets Robolectric shadow the
 * billing package, which is not an Android class.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPurchaseTest.PaidGameInterface.class, instrumentedPackages = "cn.cmgame.billing.api")
public class PaidPurchaseTest {
	@Implements(GameInterface.class)
	public static class PaidGameInterface {
		/**
		 * The third callback argument is static because the shadow method is static, and the test
		 * changes it between purchases.
		 */
		static Object arg = "0";

		@Implementation
		protected static void doBilling(Context context, int mode, int repeat, String billingIndex,
				String extra, GameInterface.IPayCallback callback) {
			callback.onResult(1, billingIndex, arg);
		}
	}

	@Test
	public void paidPurchaseSucceeds() {
		Robolectric.setupActivity(AppActivity.class);
		Purchase.doPurchase(12, 600);
		PaidGameInterface.arg = "10";
		// With the argument now "10", this purchase is expected to log nothing, so only purchase
		// 12 appears.
		Purchase.doPurchase(3, 600);
		assertEquals(1, ShadowLog.getLogsForTag("Lua").size());
		assertEquals("ZhiFuCallBackSuccess(12)", ShadowLog.getLogsForTag("Lua").get(0).msg);
	}
}
