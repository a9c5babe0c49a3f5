// Stand-in for the cocos2d-x Lua bridge: each call is logged as name(value), tag Lua.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String name, String value) {
		Log.i("Lua", name + "(" + value + ")");
		return 0;
	}
}
