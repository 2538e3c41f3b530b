/*
 * Splash screen on the SDK's base class, drawn on a white background, which opens GameActivity
 * once the splash stops.
 */
package com.velvato.game.sdks;

import android.content.Intent;

import com.velvato.game.GameActivity;
import com.lejuuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
	
	/**
	 * 获取背景颜色，格式：0xffffffff (ARGB，透明:ff，白色:ffffff)
	 */
	public int getBackgroundColor() {
		return 0xffffffff;
	}
	
	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, GameActivity.class);
		startActivity(intent);
		// Finishing here takes the splash off the back stack, so Back from the game doesn't return
		// to it.
		this.finish();
	}
}
