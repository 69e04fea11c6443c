/*
 * Exposes a phone check method whose body does nothing when called.
 */
package com.belririx.utils;

public class PhoneCheckUtils {
	public static void checkPhone() {
	}
	
}
