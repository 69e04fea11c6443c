/*
 * Checks two formatters: comma grouping every three digits for the coin counter, and
 * hours:minutes:seconds with two-digit fields, where negative seconds show as zero.
 */
package com.belririx.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {
	@Test
	public void coinCounterGroupsEveryThirdDigit() {
		assertEquals("999", StringUtils.valueToString(999));
		assertEquals("1,000", StringUtils.valueToString(1000));
		assertEquals("1,234,567", StringUtils.valueToString(1234567));
	}

	@Test
	public void countdownPadsAndClampsSeconds() {
		// 3665 seconds is 1 hour, 1 minute and 5 seconds.
		assertEquals("01:01:05", StringUtils.timeToString(3665));
		assertEquals("00:00:00", StringUtils.timeToString(-5));
	}
}
