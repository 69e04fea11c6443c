/*
 * Callback for fetchServerTime, which passes the server's date value, or -1 when parsing fails.
 */
package com.doodlemobile.helper;

public interface GetServerTimeListener {

	void onServerTimeRecived(long date);
}
