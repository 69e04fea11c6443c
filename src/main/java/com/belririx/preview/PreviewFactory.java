/*
 * Builds a new hint banner for the current theme, choosing by GameData.instance.themeIs from 0 to
 * 4. Any other value falls back to the classic Preview0.
 */
package com.belririx.preview;

import com.belririx.data.GameData;

public class PreviewFactory {

    public static Preview getPreView() {
        if (GameData.instance.themeIs == 0) {
            return new Preview0();
        } else if (GameData.instance.themeIs == 1) {
            return new Preview1();
        } else if (GameData.instance.themeIs == 2) {
            return new Preview2();
        } else if (GameData.instance.themeIs == 3) {
            return new Preview3();
        } else if (GameData.instance.themeIs == 4) {
            return new Preview4();
        }
        return new Preview0();
    }
}
