package com.talrivik.shuduapp;

/**
 * Game settings shared by the screens. smd is the number of blank cells of the chosen level. wz
 * holds, for each cell index 0 to 80, the 1-based numbers of the 21 cells in its row, its column
 * and its 3x3 box, the cell itself included.
 */
public class data {
    public static int smd;
    public static int[][] wz = new int[81][21];

    static {
        for (int i = 0; i < 81; i++) {
            int k = 0;
            for (int j = 0; j < 81; j++) {
                // j/27 is the band and j%9/3 the stack, so both must match for the same box. For
                // cell 40 that is band 1, stack 1.
                if (j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3)) {
                    // k always ends at 21: 9 row cells, 8 more in the column and 4 more in the
                    // box.
                    wz[i][k++] = j + 1;
                }
            }
        }
    }
}
