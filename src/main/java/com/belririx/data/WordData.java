/*
 * Parses the level table, a comma-separated text asset, into static arrays the rest of the game
 * reads: per-level cell strings, chest coins and each level's chapter. From those it derives each
 * chapter's first level, last level and set of levels. load must run once, after the asset manager
 * has finished loading the file and before any field is read.
 */
package com.belririx.data;

import java.util.HashSet;
import java.util.Set;

import com.belririx.assets.Assets;
import com.belririx.loader.Text;

public class WordData {
    public static int N, M;
    public static String[][] data;
    /**
     * coinReword is indexed by level - 1, but is is indexed by the level itself, so is[0] stays 0.
     */
    public static int[] coinReword;
    public static int[] is;
    public static int[] chapterIs0;
    public static int[] chapterIs1;
    public static int chapterTotal;
    public static Set<Integer>[] sets;

    /**
     * Fills the static tables from LEVEL_FILE_PATH, which the asset manager must have loaded. Row 0
     * is the header, whose column count is M. Each later row is: level (1-based), chapter (1-based),
     * chest coins, level number inside the chapter (not read), then data[level-1][0..M-5]: the
     * letters, 11 answer columns and the extra words.
     */
    public static void load() {
        String[] strings = Assets.instances.assetManager.get(Constants.LEVEL_FILE_PATH, Text.class).getString().split("\\n");

        // A trailing newline adds no row, because split drops trailing empty strings. A blank line
        // in the middle would make parseInt throw.
        N = strings.length - 1;
        M = strings[0].split(",").length;

        // Rows reach index M + 4, which the check screens read.
        data = new String[N][M + 5];
        // Sized like the GameData level arrays; is is indexed by the 1-based level.
        coinReword = new int[Constants.LEVEL_TOTAL + 5];
        is = new int[Constants.LEVEL_TOTAL + 5];
        chapterTotal = 0;
        for (int i = 1; i <= N; i++) {
            // The -1 limit keeps empty cells as "", since Prefs reads columns 1 to 11 without a
            // null check.
            String[] s = strings[i].split(",", -1);
            int level = Integer.parseInt(s[0]);
            is[level] = Integer.parseInt(s[1]);
            coinReword[level - 1] = Integer.parseInt(s[2]);
            // Columns from 4 onward shift down by four, so s[4] lands in data[level-1][0]. A row
            // can hold at most M + 9 columns before it runs past the M + 5 slots.
            for (int j = 4; j < s.length; j++) {
                data[level - 1][j - 4] = s[j];
            }
            // chapterTotal ends as the highest chapter number seen. A chapter number with no
            // levels keeps 0 in chapterIs0 and chapterIs1 and gets an empty set.
            chapterTotal = Math.max(chapterTotal, is[level]);
        }

        // Chapter c runs from level chapterIs0[c] to chapterIs1[c]; sets[c] holds its levels.
        chapterIs0 = new int[chapterTotal + 1];
        chapterIs1 = new int[chapterTotal + 1];
        sets = new Set[chapterTotal + 1];
        for (int c = 1; c <= chapterTotal; c++) {
            sets[c] = new HashSet<Integer>();
        }
        // This loop walks levels 1 to N, so the table must number its levels exactly 1 to N.
        // chapterIs0 keeps the first level met, while chapterIs1 is overwritten up to the last.
        // Example: levels 1 to 3 in chapter 1 and 4 to 5 in chapter 2 give chapterIs0 {0,1,4} and
        // chapterIs1 {0,3,5}.
        for (int level = 1; level <= N; level++) {
            int c = is[level];
            if (chapterIs0[c] == 0) {
                chapterIs0[c] = level;
            }
            chapterIs1[c] = level;
            sets[c].add(level);
        }
    }
}
