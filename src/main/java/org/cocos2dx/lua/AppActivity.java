/*
 * An activity extending Cocos2dxActivity; onCreate runs the parent setup first, then stores this
 * instance in both static fields.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity STATIC_REF;
	public static AppActivity STATIC_REF1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		STATIC_REF = this;
		STATIC_REF1 = this;
	}
}
