/*
 * Compares the seconds elapsed since hintHalfPriceBeginTime with hintHalfPriceTime hours, and
 * returns true only once the elapsed time exceeds that span.
 */
package app.input;

import app.game.GameState;

/**
 * 
 * 检查给玩家的半价提示时间是否已结束
 *
 */
public abstract class HourlyLimit 
{
	public static boolean isTimeUp()
	{
		long now = System.currentTimeMillis();
		long old = GameState.instance.hintHalfPriceBeginTime;
		long diff = now - old;
		
		return (GameState.instance.hintHalfPriceTime * 3600L - diff/1000) < 0;
	}
}
