/*
 * Starts the billing SDK and runs purchases. Each item index becomes a three-digit billing code,
 * and the outcome goes back to Lua global functions as that code with its leading zeros removed.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class Purchase {

	public static void initSDK() {
		GameInterface.initializeApp(AppActivity.STATIC_REF1);
	}
	
	public static boolean getMusicStates(){
		return GameInterface.isMusicEnabled();
	} 

	/**
	 * The index is zero-padded to at least three digits and the callback strips the zeros again.
	 * For example, 5 is billed as "005" and Lua receives "5", while 1234 passes as "1234" because
	 * %03d only pads.
	 */
	public static void doPurchase(int index, int money) {
		Log.e("aaa", "inde is " + index);
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg) {
				Log.e("aaa", billingIndex + "|" + resultCode);
				// strip leading zeros from the billing code
				String billingId = billingIndex.replaceFirst("^0+", "");

				// Only result codes 1, 2 and 3 reach Lua; any other code is dropped.
				switch (resultCode) {
				case 1:
					// Code 1 counts as success unless arg's text is "10", in which case Lua gets
					// no call at all.
					if(!"10".equals(arg.toString())){
						Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
								"ZhiFuCallBackSuccess", billingId);
					}
					break;
				// Codes 2 and 3 share the failure handler.
				case 2:
				case 3:
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(
							"ZhiFuCallBackFailed", billingId);
					break;
				}
			}
		};
		GameInterface.doBilling(AppActivity.STATIC_REF, 2, 2,
				String.format("%03d", index), null, payCallback);
	}
}
