/*
 * Static tables for the picture-matching mini game, with one row per level and row i of lvv, lvx
 * and lvy describing the same objects in the same order. frameType picks which of the two picture
 * frames a level sits in. wrongV supplies words that match no object, and qPos gives twelve ways
 * to place four words on four buttons.
 */
package com.belririx.minigame;

/**
 * Mini-game level tables and the answer-button orders shared with the story screens. Level i uses
 * the atlas miniGame/lv/lv<i>.atlas: region "bg" is the picture, regions "0".."8" (and "0g".."8g",
 * highlighted) are its objects, in the order of lvv[i], placed at lvx[i], lvy[i].
 */
public class ActorXY {
    // the square picture and the tall picture, inside the frames MiniGameScreen draws
    public static float[] squareSize = {383, 417};
    public static float[] squarePos = {50, 276};
    public static float[] verticalSize = {277, 450};
    public static float[] verticalPos = {101, 260};

    // 0: square picture, other: tall picture
    public static int[] frameType = {0, 1, 0, 1, 0, 1};

    /**
     * There are six levels, and lvv, lvx, lvy and frameType all hold six rows, so a level index
     * must stay below 6 in every table.
     */
    public static String[][] lvv = {
            {"Cup", "Spoon", "Fork", "Knife", "Plate", "Kettle", "Apple", "Bread"},
            {"Bed", "Lamp", "Pillow", "Clock", "Book", "Slipper"},
            {"Flower", "Tree", "Bird", "Fence", "Butterfly", "Shovel", "Bucket", "Snail", "Sun"},
            {"Mirror", "Towel", "Soap", "Sink", "Toothbrush", "Comb", "Bathtub"},
            {"Desk", "Chair", "Pencil", "Ruler", "Globe", "Eraser", "Backpack"},
            {"Shell", "Crab", "Umbrella", "Ball", "Boat", "Starfish"}
    };

    /**
     * Entry j of row i is the x of lvv[i][j], so adding an object means adding to all three rows
     * at the same position.
     */
    public static float[][] lvx = {
            {70, 190, 310, 70, 190, 310, 90, 300},
            {120, 250, 120, 250, 130, 260},
            {70, 190, 310, 70, 190, 310, 70, 190, 310},
            {120, 250, 120, 250, 120, 250, 180},
            {70, 190, 310, 70, 190, 310, 190},
            {120, 250, 120, 250, 120, 250}
    };

    /**
     * Example: level 0's "Cup" sits at (70, 560) and its "Bread" at (300, 300).
     */
    public static float[][] lvy = {
            {560, 560, 560, 430, 430, 430, 300, 300},
            {600, 600, 440, 440, 290, 290},
            {560, 560, 560, 430, 430, 430, 300, 300, 300},
            {610, 610, 490, 490, 370, 370, 270},
            {560, 560, 560, 430, 430, 430, 300},
            {600, 600, 440, 440, 290, 290}
    };

    // distractors: objects that no picture above shows
    public static String[] wrongV = {"Piano", "Guitar", "Rocket", "Camel", "Violin", "Tractor", "Penguin",
            "Castle", "Candle", "Anchor", "Helmet", "Ladder", "Hammer", "Kite", "Zebra", "Dragon", "Cactus",
            "Trumpet", "Wallet", "Robot"};

    // 12 orders of the four answer buttons; entry i is the button that gets word i
    public static int[][] qPos = {
            {0, 1, 2, 3}, {1, 0, 3, 2}, {2, 3, 0, 1}, {3, 2, 1, 0},
            {0, 2, 1, 3}, {1, 3, 0, 2}, {2, 0, 3, 1}, {3, 1, 2, 0},
            {0, 3, 2, 1}, {1, 2, 3, 0}, {2, 1, 0, 3}, {3, 0, 1, 2}
    };
}
