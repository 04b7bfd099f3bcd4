package com.talrivik.shuduapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes a new complete Sudoku grid, row by row: a valid base pattern whose digits, bands, stacks
 * and the rows and columns within them are shuffled, which keeps every row, column and box valid.
 */
public class ShuduData {

    public List<Integer> generateShuDu() {
        List<Integer> digits = shuffled(9);
        List<Integer> rows = order();
        List<Integer> cols = order();
        List<Integer> grid = new ArrayList<>();
        for (int r : rows) {
            for (int c : cols) {
                // The base pattern shifts each row by three and each band by one more. For
                // example, r=1, c=0 gives index 3, and r=3, c=0 gives (9+1)%9 = 1.
                grid.add(digits.get((r * 3 + r / 3 + c) % 9) + 1);
            }
        }
        return grid;
    }

    // A random order of the nine rows (or columns) that keeps each band of three together.
    private List<Integer> order() {
        List<Integer> order = new ArrayList<>();
        for (int band : shuffled(3)) {
            for (int i : shuffled(3)) {
                // Rows are picked band by band, so a band's three rows stay adjacent, which keeps
                // every box valid.
                order.add(band * 3 + i);
            }
        }
        return order;
    }

    // 0 to n-1 in random order.
    private List<Integer> shuffled(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        return list;
    }
}
