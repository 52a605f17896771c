package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The mini game: a 6 x 6 grid of orbs, grid[y][x] their kinds 0 to 5. Arrows move the cursor;
 * fire or a tap picks a cell, and on a neighbour of the picked cell swaps the two. A swap stays
 * only when it makes a line of three or more. Whenever no swap would make a line, after the deal
 * and after a swap, the grid is dealt anew; the goal, the counts and the time stay. The goal must
 * be collected within TIME ticks.
 */
public final class BoardScene extends Scene {
    public static final int SIZE = 6;
    public static final int TIME = 1200;
    // segments of the time bar
    private static final int BAR = 10;

    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0x203018);
    public Bitmap tiles = new Bitmap(FarmCanvas.getSprite(FarmCanvas.boardBgTile));
    public AnimSprite back = softKey(0, 7);
    public Sprite orbs = FarmCanvas.getSprite(FarmCanvas.orbsImage);
    public Sprite timebar = FarmCanvas.getSprite(FarmCanvas.timebarImage);
    public int[][] grid = new int[SIZE][SIZE];
    public int cursorX;
    public int cursorY;
    /** the picked cell; pickedX is -1 when none is picked */
    public int pickedX = -1;
    public int pickedY;
    public int[] goal = goal();
    /** orbs of each kind still to collect */
    public int[] left = goal();
    /** ticks left */
    public int time = TIME;
    public int cell;
    public int boardX;
    public int boardY;
    /** the prompt at the end, null while playing */
    public Overlay result;
    public boolean won;

    public BoardScene() {
        cell = orbs.getWidth();
        deal();
    }

    /** deals the grid with no line of three on it, anew until a swap of two neighbours would make one */
    public void deal() {
        do {
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    int k;
                    do {
                        k = FarmCanvas.randomInt(6);
                    } while ((x >= 2 && grid[y][x - 1] == k && grid[y][x - 2] == k)
                            || (y >= 2 && grid[y - 1][x] == k && grid[y - 2][x] == k));
                    grid[y][x] = k;
                }
            }
        } while (!canSwap());
    }

    // true when a swap of two neighbours would make a line of three
    private boolean canSwap() {
        boolean[][] marked = new boolean[SIZE][SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                for (int d = 0; d < 2; d++) {
                    if (x + 1 - d < SIZE && y + d < SIZE) {
                        exchange(x, y, x + 1 - d, y + d);
                        int longest = mark(marked);
                        exchange(x, y, x + 1 - d, y + d);
                        if (longest > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** the orbs of each kind that the selected item's mini game asks for */
    public static int[] goal() {
        int[] counts = new int[6];
        for (int i = 0; i < FarmCanvas.selectedSlot.goals; i++) {
            counts[(FarmCanvas.rowIndex + i) % 6] += 10 + 5 * FarmCanvas.levelIndex;
        }
        return counts;
    }

    /** draws each kind of the goal as a mini orb with its count in left, one a row; returns the y below */
    public static int paintGoal(Graphics g, int[] goal, int[] left, int x, int y) {
        Sprite icons = FarmCanvas.getSprite(FarmCanvas.miniorbsImage);
        CachedSprite font = FarmCanvas.getCachedSprite(FarmCanvas.fontSprites);
        for (int k = 0; k < 6; k++) {
            if (goal[k] > 0) {
                icons.setFrame(k);
                icons.setPosition(x, y);
                icons.paint(g);
                font.drawString(g, String.valueOf(left[k]), x + icons.getWidth() + 4,
                        y + (icons.getHeight() - font.charHeight()) / 2);
                y += icons.getHeight() + 4;
            }
        }
        return y;
    }

    public void show() {
        SceneManager m = FarmCanvas.sceneManager;
        m.add(background);
        m.add(tiles);
        m.add(this);
        m.add(back);
        m.fireScene = this;
        m.softKey1Scene = this;
        m.upScene = this;
        m.downScene = this;
        m.leftScene = this;
        m.rightScene = this;
        m.updateHandler = this;
        m.pointerHandler = this;
    }

    /** the goal and time bar at the top left; the board centred, or at the right on a wide screen */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        boardX = FarmCanvas.portrait == 0 ? FarmCanvas.halfWidth - SIZE * cell / 2 : FarmCanvas.width - SIZE * cell - 4;
        boardY = FarmCanvas.halfHeight - SIZE * cell / 2;
        tiles.setPosition(boardX, boardY);
        tiles.setWidth(SIZE * cell);
        tiles.setHeight(SIZE * cell);
        back.setPosition(0, FarmCanvas.height - back.height);
    }

    public void paint(Graphics g) {
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                orbs.setFrame(grid[y][x]);
                orbs.setPosition(boardX + x * cell, boardY + y * cell);
                orbs.paint(g);
            }
        }
        g.setColor(0xFFFFFF);
        g.drawRect(boardX + cursorX * cell, boardY + cursorY * cell, cell - 1, cell - 1);
        if (pickedX >= 0) {
            g.setColor(0xFFFF00);
            g.drawRect(boardX + pickedX * cell + 2, boardY + pickedY * cell + 2, cell - 5, cell - 5);
        }
        int barY = paintGoal(g, goal, left, 4, 4);
        // the share of the time left, in whole segments
        int full = FarmCanvas.fixedMultiply(FarmCanvas.fixedDivide(time, TIME), BAR << 16) >> 16;
        for (int i = 0; i < BAR; i++) {
            timebar.setFrame(i < full ? 0 : 1);
            timebar.setPosition(4 + i * timebar.getWidth(), barY);
            timebar.paint(g);
        }
    }

    public void onUp() {
        cursorY = Math.max(0, cursorY - 1);
    }

    public void onDown() {
        cursorY = Math.min(SIZE - 1, cursorY + 1);
    }

    public void onLeft() {
        cursorX = Math.max(0, cursorX - 1);
    }

    public void onRight() {
        cursorX = Math.min(SIZE - 1, cursorX + 1);
    }

    /** picks the cursor's cell while playing; on the end prompt goes on to the farm, the ending or the shop */
    public void onFire() {
        if (result == null) {
            select(cursorX, cursorY);
        } else {
            FarmCanvas.postEvent(new Command((short) (!won ? 32 : FarmCanvas.allCompleted ? 41 : 34)));
        }
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 45));
    }

    public boolean handlePointer(int px, int py) {
        if (!Collision.contains(boardX, boardY, SIZE * cell, SIZE * cell, px, py)) {
            return false;
        }
        cursorX = (px - boardX) / cell;
        cursorY = (py - boardY) / cell;
        select(cursorX, cursorY);
        return true;
    }

    public void tick() {
        time--;
        if (time <= 0) {
            end(44);
        }
    }

    /** picks the cell, or swaps it with the picked cell when they are neighbours */
    public void select(int x, int y) {
        if (pickedX < 0 || Math.abs(x - pickedX) + Math.abs(y - pickedY) != 1) {
            pickedX = x;
            pickedY = y;
            return;
        }
        exchange(x, y, pickedX, pickedY);
        if (!resolve()) {
            exchange(x, y, pickedX, pickedY);
        } else if (!canSwap()) {
            deal();
        }
        pickedX = -1;
        for (int k = 0; k < 6; k++) {
            if (left[k] > 0) {
                return;
            }
        }
        won = true;
        FarmCanvas.selectedSlot.state = 2;
        FarmCanvas.advanceLevel();
        FarmCanvas.postEvent(new Command((short) 21, new Byte((byte) (FarmCanvas.progress + 1))));
        end(45);
    }

    private void exchange(int x, int y, int x2, int y2) {
        int k = grid[y][x];
        grid[y][x] = grid[y2][x2];
        grid[y2][x2] = k;
    }

    /**
     * Removes every line of three or more and counts its orbs toward the goal, plays track 2 when
     * a line had four or more (else track 1), lets the orbs above fall and fills from the top,
     * while lines remain. Returns true when anything was removed.
     */
    public boolean resolve() {
        boolean[][] marked = new boolean[SIZE][SIZE];
        boolean removed = false;
        int longest;
        while ((longest = mark(marked)) > 0) {
            removed = true;
            FarmCanvas.sound.playTrack(longest >= 4 ? 2 : 1);
            for (int x = 0; x < SIZE; x++) {
                int to = SIZE - 1;
                for (int y = SIZE - 1; y >= 0; y--) {
                    if (marked[y][x]) {
                        left[grid[y][x]] = Math.max(0, left[grid[y][x]] - 1);
                        marked[y][x] = false;
                    } else {
                        grid[to--][x] = grid[y][x];
                    }
                }
                while (to >= 0) {
                    grid[to--][x] = FarmCanvas.randomInt(6);
                }
            }
        }
        return removed;
    }

    // marks every run of three or more in the rows (d 0) and columns (d 1); returns the longest, or 0
    private int mark(boolean[][] marked) {
        int longest = 0;
        for (int d = 0; d < 2; d++) {
            for (int a = 0; a < SIZE; a++) {
                int run = 1;
                for (int b = 1; b <= SIZE; b++) {
                    if (b < SIZE && at(d, a, b) == at(d, a, b - 1)) {
                        run++;
                        continue;
                    }
                    if (run >= 3) {
                        longest = Math.max(longest, run);
                        for (int i = b - run; i < b; i++) {
                            marked[d == 0 ? a : i][d == 0 ? i : a] = true;
                        }
                    }
                    run = 1;
                }
            }
        }
        return longest;
    }

    private int at(int d, int a, int b) {
        return d == 0 ? grid[a][b] : grid[b][a];
    }

    /** stops the play and shows the end prompt, whose fire comes back to onFire */
    private void end(int text) {
        SceneManager m = FarmCanvas.sceneManager;
        m.leftScene = null;
        m.rightScene = null;
        m.updateHandler = null;
        result = new Overlay(GameText.getText(text), 1, 16);
        result.show();
    }
}
