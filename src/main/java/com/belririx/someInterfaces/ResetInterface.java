/*
 * Declares a single no-argument reset() hook that returns nothing.
 */
package com.belririx.someInterfaces;

public interface ResetInterface {
    public void reset();
}
