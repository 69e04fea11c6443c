/*
 * Fits a 480x800 virtual layout to the screen, keeping the whole base area visible and extending
 * it along the longer side. updateViewport fills the shared static fields with the view size,
 * centring offsets, scale ratios and extra space. It then logs the resolution to analytics, once
 * as a first-run event and on every call as a session event.
 */
package app.layout;

import com.badlogic.gdx.Gdx;

import app.game.GamePreferences;
import app.game.GameState;
import services.Analytics;

public abstract class ViewportScaler {
	public static float viewWidth;
	public static float viewHeight;

	public static float offsetX;
	public static float offsetY;

	public static float right; 
	public static float maxX;

	public static boolean isTallScreen;
	
    public static float scaleX;
    public static float scaleY;
	
    public static float extraWidth;
    public static float extraHeight;
    
	// fit to width or height
	public static void updateViewport() {
		float width = (float)Gdx.graphics.getWidth();
		float height = (float)Gdx.graphics.getHeight();
		
		float aspect = height / width;
		
		// Aspect is height over width, so a 1080x2160 screen (2.0) counts as tall.
		isTallScreen = aspect >= 1.9f;
		// 600/360 equals 800/480, about 1.667. A 768x1024 screen (aspect 1.333) fits height:
		// viewWidth = (768 - 614.4) * 0.78125 + 480 = 600, so offsetX = -60 and right = 540.
		if(aspect < (float)600 / 360) {
			// fit to height
			viewWidth = (width - height / 800f * 480) * (800f / height) + 480;
			viewHeight = 800;
		} else {
			// fit to width
			viewWidth = 480;
			// A 1080x1920 screen (aspect 1.778) fits width: (1920 - 1800) * (480/1080) + 800 ≈
			// 853.3, giving offsetY ≈ -26.7.
			viewHeight =  (height - width / 480f * 800) * (480f / width) + 800;
		}
		
		// center
		offsetX = (480 - viewWidth) / 2;
		offsetY = (800 - viewHeight) / 2;
		
        float size = Math.min((float)Gdx.graphics.getWidth() / 480, (float) Gdx.graphics.getHeight() / 800);

		right = offsetX + viewWidth; 

		// Top edge of the view minus fontScale divided by the smaller of the two screen-to-base
		// ratios.
		maxX = (offsetY + viewHeight - GameState.instance.fontScale / size);
		
		scaleX = viewWidth / 480;
		scaleY = viewHeight / 800;
		
		extraHeight = viewHeight - 800;
		extraWidth = viewWidth - 480;
		
		String fLR = width + " * " + height;
		Gdx.app.log("viewport", viewWidth + " " + viewHeight);
		
		// The flag defaults to true, so the first call on a fresh install logs firstIn, then
		// stores false and flushes.
		if(GamePreferences.instance.preferences.getBoolean("newViewportFirst", true)) {
			Analytics.instance.track("newViewport", "firstIn", fLR);
			
			
			
			GamePreferences.instance.preferences.putBoolean("newViewportFirst", false);
			
			GamePreferences.instance.preferences.flush();
		}
		
		Analytics.instance.track("newViewport", "session", fLR);
		
	}
}
