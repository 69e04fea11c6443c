/*
 * Maps an index to one of five CoinGroup subclasses, each built with the same UiCenter owner.
 */
package com.belririx.ui.coinGroup;

import com.belririx.ui.interfaces.UiCenter;

/**
 * 创建不同金币按键的工厂类
 * Function:获取需要显示的金币按键
 */
public abstract class CoinGroupFactory {
    /**
     * Levels 0 to 4 map to ButtonOne through ButtonFive; any other value returns null, so callers
     * must check the result.
     */
    public static CoinGroup getCoinGroup(int level, UiCenter owner) {
        // Each call builds a new group and nothing is cached, so two calls give two separate
        // actors.
        if (level == 0) {
            return new ButtonOne(owner);
        } else if (level == 1) {
            return new ButtonTwo(owner);
        } else
        if (level == 2) {
            return new ButtonThree(owner);
        } else if (level == 3) {
            return new ButtonFour(owner);
        } else if (level == 4) {
            return new ButtonFive(owner);
        } else {
            return null;
        }
    }

}
