/*
 * Exposes the launcher and ico36 drawable resource ids as static fields.
 */
package app.layout;

import com.belririx.wordpuzzle.R;

public abstract class DrawableRes {
	public static int ic_launcher = R.drawable.ic_launcher;
	public static int ico36 = R.drawable.ico36;
}
