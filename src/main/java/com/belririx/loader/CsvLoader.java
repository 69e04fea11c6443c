/*
 * Declares an empty loader class with no fields or methods.
 */
package com.belririx.loader;

public class CsvLoader {
}
