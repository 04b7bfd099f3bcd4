/*
 * Robolectric tests that drive the real screens. Each board is opened through the launcher's level
 * buttons; the tests tap cells and digit keys, then check the text, colours, toasts and dialogs
 * shown. The helpers read the board's public fields directly: weizhi holds the blank positions,
 * daan the full answer, and child i of the RecyclerView is treated as cell i. Taps are followed by
 * idling the main looper, so posted work runs before assertions. The last two tests check data.wz
 * and ShuduData without any activity.
 */
package com.talrivik.shuduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShuduTest {

    /** Starts the launcher, taps a level button and opens the board with the intent it sent. */
    private static shuduActivity open(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Robolectric records the intent instead of starting the activity. The board is then built
        // from that same intent, while the level itself reaches the board through the static
        // data.smd.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(shuduActivity.class.getName(), started.getComponent().getClassName());
        shuduActivity board = Robolectric.buildActivity(shuduActivity.class, started).setup().get();
        // Idling after setup lets layout and any posted work finish before the grid's children are
        // read.
        idle();
        return board;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static TextView cell(shuduActivity board, int position) {
        // Each grid item is a ViewGroup whose first child is the cell's TextView.
        return (TextView) ((ViewGroup) board.mRecyclerView.getChildAt(position)).getChildAt(0);
    }

    private static View key(shuduActivity board, int digit) {
        // Keys are found by resource name at run time, text1 to text9, so the digit passed picks
        // the key with that number.
        return board.findViewById(board.getResources().getIdentifier("text" + digit, "id", board.getPackageName()));
    }

    private static String shown(shuduActivity board, int position) {
        return cell(board, position).getText().toString();
    }

    private static int firstBlank(shuduActivity board) {
        // The first entry of weizhi, which the blank-count tests show is never empty.
        return board.weizhi.get(0);
    }

    // Searched from the end, away from cell 0 that the board starts with selected.
    private static int lastGiven(shuduActivity board) {
        // Steps down past blanks. With at most 50 of 81 cells blank, it stops long before reaching
        // 0.
        int p = 80;
        while (board.weizhi.contains(p)) p--;
        return p;
    }

    private static int blanks(shuduActivity board) {
        int empty = 0;
        for (int p = 0; p < 81; p++) {
            // Cells in note mode show a mask such as "x2xxxxxxx", so only truly empty text counts
            // as blank.
            if (shown(board, p).isEmpty()) empty++;
        }
        return empty;
    }

    private static void fillAll(shuduActivity board) {
        // Iterates over a copy, so changes the board makes to weizhi while answers go in cannot
        // disturb the loop.
        for (int p : new ArrayList<>(board.weizhi)) {
            tap(cell(board, p));
            // After the last blank gets its answer, the finishing test expects the completion
            // dialog.
            tap(key(board, board.daan.get(p)));
        }
    }

    private static int background(TextView view) {
        // Assumes cell backgrounds are plain colours; a drawable resource would fail the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int drawable(View view) {
        // Gives the resource id the background was loaded from, for comparing with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachLevelButtonOpensItsBoard() {
        int[] buttons = {R.id.rongyi, R.id.zhongdeng, R.id.kunnan, R.id.zhuanjia};
        String[] names = {"容易", "中等", "困难", "专家"};
        // Parallel to buttons: easy 50 blanks, then 40, 30, and expert 20.
        int[] empty = {50, 40, 30, 20};
        for (int i = 0; i < 4; i++) {
            shuduActivity board = open(buttons[i]);
            assertEquals(names[i], board.text.getText().toString());
            assertEquals("第1关", board.number.getText().toString());
            assertEquals(81, board.mRecyclerView.getChildCount());
            assertEquals(empty[i], blanks(board));
        }
    }

    @Test
    public void boardShowsTheAnswerOutsideTheBlanks() {
        shuduActivity board = open(R.id.rongyi);
        for (int p = 0; p < 81; p++) {
            if (board.weizhi.contains(p)) {
                assertEquals("", shown(board, p));
            } else {
                assertEquals(String.valueOf(board.daan.get(p)), shown(board, p));
            }
        }
    }

    @Test
    public void selectingACellHighlightsItsGroupAndItsDigit() {
        shuduActivity board = open(R.id.zhuanjia);
        // A given cell is chosen so that its digit is non-empty and the same-digit highlight can
        // be checked.
        int selected = lastGiven(board);
        tap(cell(board, selected));
        List<Integer> group = new ArrayList<>();
        for (int z : data.wz[selected]) group.add(z - 1);
        String digit = shown(board, selected);
        for (int p = 0; p < 81; p++) {
            // Order matters: group contains the selected cell itself, so the selected test must
            // come first. Group membership also outranks the same-digit colour.
            int expected = p == selected ? R.color.shudua
                    : group.contains(p) ? R.color.shudub
                    : shown(board, p).equals(digit) ? R.color.shuduc : R.color.bai;
            assertEquals("cell " + p, board.getColor(expected), background(cell(board, p)));
        }
    }

    @Test
    public void enteredDigitShowsInColourOrRedWhenItClashes() {
        shuduActivity board = open(R.id.rongyi);
        int blank = firstBlank(board);
        int clash = 0;
        for (int z : data.wz[blank]) {
            // Ends with the answer of the last given cell in the blank's row, column or box. The
            // blank's own answer cannot equal that digit, so entering it must clash.
            if (!board.weizhi.contains(z - 1)) clash = board.daan.get(z - 1);
        }
        tap(cell(board, blank));
        tap(key(board, clash));
        assertEquals(String.valueOf(clash), shown(board, blank));
        assertEquals(board.getColor(R.color.red), cell(board, blank).getCurrentTextColor());

        int answer = board.daan.get(blank);
        // The cell is still selected, so typing the answer replaces the clashing digit without
        // another tap.
        tap(key(board, answer));
        assertEquals(String.valueOf(answer), shown(board, blank));
        assertEquals(board.getColor(R.color.colorPrimary), cell(board, blank).getCurrentTextColor());

        int given = lastGiven(board);
        tap(cell(board, given));
        // daan % 9 + 1 is always a different digit, e.g. 9 becomes 1 and 4 becomes 5. The given
        // cell must keep its own.
        tap(key(board, board.daan.get(given) % 9 + 1));
        assertEquals(String.valueOf(board.daan.get(given)), shown(board, given));
    }

    @Test
    public void noteModeTogglesDigitsInTheCellMask() {
        shuduActivity board = open(R.id.rongyi);
        tap(board.but3);
        assertEquals(R.drawable.bjb, drawable(board.image));
        assertEquals(R.drawable.bg_two, drawable(key(board, 5)));

        int blank = firstBlank(board);
        tap(cell(board, blank));
        tap(key(board, 2));
        // Digit d toggles position d-1 of the mask between d and x. So 2 gives "x2xxxxxxx", and
        // tapping 2 again clears it.
        assertEquals("x2xxxxxxx", shown(board, blank));
        assertEquals(11f, cell(board, blank).getTextSize(), 0.01f);
        tap(key(board, 1));
        assertEquals("12xxxxxxx", shown(board, blank));
        tap(key(board, 2));
        assertEquals("1xxxxxxxx", shown(board, blank));

        tap(board.but3);
        assertEquals(R.drawable.bja, drawable(board.image));
        assertEquals(R.drawable.bg_textview, drawable(key(board, 5)));
    }

    @Test
    public void undoAndEraseEmptyTheSelectedCell() {
        shuduActivity board = open(R.id.rongyi);
        int blank = firstBlank(board);
        tap(cell(board, blank));
        // Both undo and erase are checked the same way: fill in the answer, press the button,
        // expect an empty cell.
        for (View button : new View[] {board.but1, board.but2}) {
            tap(key(board, board.daan.get(blank)));
            assertEquals(String.valueOf(board.daan.get(blank)), shown(board, blank));
            tap(button);
            assertEquals("", shown(board, blank));
        }

        tap(board.but3);
        tap(key(board, 2));
        // Erase in note mode clears the whole mask, so the next note leaves only 5.
        tap(board.but2);
        tap(key(board, 5));
        assertEquals("xxxx5xxxx", shown(board, blank));

        int given = lastGiven(board);
        tap(cell(board, given));
        // On a given cell, undo and erase both leave the digit untouched.
        tap(board.but1);
        tap(board.but2);
        assertEquals(String.valueOf(board.daan.get(given)), shown(board, given));
    }

    @Test
    public void hintToastsTheAnswerUntilTheLimit() {
        shuduActivity board = open(R.id.rongyi);
        int blank = firstBlank(board);
        tap(cell(board, blank));
        // 104 hints are answered on the same cell; the 105th gets the limit message.
        for (int i = 0; i < 104; i++) {
            board.but4.performClick();
            assertEquals("这格答案是：" + board.daan.get(blank), ShadowToast.getTextOfLatestToast());
        }
        board.but4.performClick();
        assertEquals("超过提示限制，请自己想！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishingLevelsCountsStagesPerLevel() {
        shuduActivity board = open(R.id.zhongdeng);
        for (int stage = 2; stage <= 3; stage++) {
            // Snapshot of the answer, to show the next stage brings a new grid.
            List<Integer> before = new ArrayList<>(board.daan);
            fillAll(board);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog's positive button starts the next stage of the same level.
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals("第" + stage + "关", board.number.getText().toString());
            assertNotEquals(before, board.daan);
            assertEquals(40, blanks(board));
        }
        // Stage counts are kept per level: reopening medium resumes at stage 3, while easy still
        // shows stage 1.
        assertEquals("第3关", open(R.id.zhongdeng).number.getText().toString());
        assertEquals("第1关", open(R.id.rongyi).number.getText().toString());
    }

    @Test
    public void backButtonAndBackKeyCloseTheBoard() {
        shuduActivity board = open(R.id.rongyi);
        ArrayList<View> found = new ArrayList<>();
        // The back button is found by its label.
        board.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        assertTrue(board.isFinishing());

        board = open(R.id.rongyi);
        board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(board.isFinishing());
    }

    @Test
    public void relatedCellsAreRowColumnAndBox() {
        for (int i = 0; i < 81; i++) {
            Set<Integer> related = new HashSet<>();
            for (int z : data.wz[i]) related.add(z);
            // Row 9 plus column 9 plus box 9, minus the row-column, row-box and column-box
            // overlaps (1, 3 and 3), plus the cell counted in all three, gives 21 distinct cells.
            assertEquals(21, related.size());
            assertTrue(related.contains(i + 1));
        }
        int[] centre = data.wz[40].clone();
        Arrays.sort(centre);
        // Centre cell 40 is 41 one-based. Its column gives 5, 14, ... 77, its row 37 to 45, and
        // its box adds 31 to 33 and 49 to 51.
        assertEquals(Arrays.toString(new int[] {5, 14, 23, 31, 32, 33, 37, 38, 39, 40, 41, 42, 43, 44, 45,
                49, 50, 51, 59, 68, 77}), Arrays.toString(centre));
    }

    @Test
    public void generatedGridsAreValidAndDiffer() {
        Set<List<Integer>> grids = new HashSet<>();
        for (int n = 0; n < 20; n++) {
            List<Integer> grid = new ShuduData().generateShuDu();
            assertEquals(81, grid.size());
            for (int i = 0; i < 9; i++) {
                Set<Integer> row = new HashSet<>(), column = new HashSet<>(), box = new HashSet<>();
                for (int j = 0; j < 9; j++) {
                    row.add(grid.get(i * 9 + j));
                    column.add(grid.get(j * 9 + i));
                    // Box i starts at row i/3*3 and column i%3*3; j walks it row by row. For
                    // example, i=4, j=0 gives index 30.
                    box.add(grid.get((i / 3 * 3 + j / 3) * 9 + i % 3 * 3 + j % 3));
                }
                Set<Integer> digits = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
                assertEquals(digits, row);
                assertEquals(digits, column);
                assertEquals(digits, box);
            }
            grids.add(grid);
        }
        // Twenty shuffled grids all being identical would mean the shuffling does nothing.
        assertTrue(grids.size() > 1);
    }
}
