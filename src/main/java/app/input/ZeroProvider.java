/*
 * Supplies the constant 0 through a static method.
 */
package app.input;

public abstract class ZeroProvider 
{
	public static int defaultValue()
	{
		return 0;
	}
}
