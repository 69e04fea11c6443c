/*
 * Orders strings shorter first, then by compareTo within equal lengths, so "zoo" comes before
 * "apple".
 */
package com.belririx.utils;

import java.util.Comparator;

public class StringComparator implements Comparator<String> {
	@Override
	public int compare(String o1, String o2) {
		if (o1.length() == o2.length()) {
			return o1.compareTo(o2);
		} else {
			return o1.length() < o2.length() ? -1 : 1;
		}
	}
}
