/*
 * Exposes the activity_main layout resource id as a static field.
 */
package app.layout;

import com.belririx.wordpuzzle.R;

public abstract class LayoutRes {
	public static int activity_main = R.layout.activity_main;
}
