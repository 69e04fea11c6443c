/*
 * Passes reward video results to the BaseScreen held in baseScreen; when baseScreen is null, the
 * result is dropped.
 */
package com.belririx.screen;

public class ScreenManager {
    public static BaseScreen baseScreen;
    //reward video success
    public static void rewardVideoSuccess() {
        if (baseScreen != null) {
            baseScreen.rewardVideoSuccess();
        }
    }
    //reward video skipped
    public static void rewardVideoSkipped() {
        if (baseScreen != null) {
            baseScreen.rewardVideoSkipped();
        }
    }
}
