/*
 * Reports the network as connected on every call by returning true.
 */
package com.belririx.utils;

public class NetUtils {
	
	public static boolean isNetConnectting(){
		return true;
	}
}
