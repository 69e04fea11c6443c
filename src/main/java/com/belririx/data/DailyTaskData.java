/*
 * Loads the daily task CSV into static arrays that share a row index; load() must run before any
 * field is read, and each call replaces them all.
 */
package com.belririx.data;

import com.badlogic.gdx.Gdx;

public class DailyTaskData {
    public static int N,M;
    public static String[] strings;
    public static String[][] data;
    public static int[] reward;
    public static int[] request;
    public static int[] id;

    public static void load() {
        // read the daily task table from the internal assets

        strings = Gdx.files.internal("fileData/daliy task.csv").readString().split("\\n");

        // Row 0 is a header, so N counts only later rows; split drops trailing empty strings, so a
        // final newline adds no row.
        N = strings.length - 1;
        M = strings[0].split(",").length - 3;

        System.out.println("M = " + M);

        data = new String[N][M];
        reward = new int[N];
        request = new int[N];
        id = new int[N];
        for (int i = 1; i <= N; i++) {
            // Splits each strings we read from the file by commas
            String[] s = strings[i].split(",");
            // Assign each string by the appropriate information
            id[i - 1] = Integer.parseInt(s[0]);
            reward[i - 1] = Integer.parseInt(s[2]);

            // Starts at -1, gains one per cell of two or more characters, capped at 3: cells "ab",
            // "c", "de" give 1.
            request[i - 1] = -1;

            for (int j = 3; j < s.length; j++) {
                data[i - 1][j - 3] = s[j];
                data[i - 1][j - 3] = data[i - 1][j - 3].toLowerCase();

                if (data[i-1][j-3].length() >= 2) {
                    request[i - 1] ++;
                }
                if(request[i - 1] > 3){
                    request[i - 1] = 3;
                }
            }
        }
    }

}
