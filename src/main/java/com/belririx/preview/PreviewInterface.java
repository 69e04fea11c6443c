/*
 * The calls each hint banner takes: a new state and new text.
 */
package com.belririx.preview;

public interface PreviewInterface {
    public void updateState(int state);

    public void setText(String text);


}
