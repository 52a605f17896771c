/*
 * Tests BoardScene by driving it through the SceneManager's handler fields as keys and taps would.
 * The board helper shows a fresh board, lays a chosen grid with lay, scripts later fills with
 * script and puts proxy Players on tracks 1 and 2 that append their track number to played on each
 * start. swap then makes a move, and the tests check the grid as text, the counts in left, the
 * tracks played and what was posted. After each test the proxies, random and soundOn are reset.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Random;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class BoardSceneTest {
    private static SceneManager m;
    /**
     * Shared by all tests; board clears it, and the proxy players add one character per start.
     */
    private static StringBuffer played = new StringBuffer();

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, so every test uses the same sceneManager.
        Game.start();
        m = FarmCanvas.sceneManager;
    }

    @After
    public void quiet() {
        // Dropping the proxies makes tracks 1 and 2 build real players on their next play.
        FarmCanvas.sound.players[1] = null;
        FarmCanvas.sound.players[2] = null;
        FarmCanvas.random = new Random();
        FarmCanvas.soundOn = false;
    }

    /** from here on randomInt gives 2, 3, 4, 5, 2, ... */
    static void script() {
        FarmCanvas.random = new Random() {
            int next;

            public int nextInt(int n) {
                // The bound n is ignored: the calls return 2, 3, 4, 5 and then repeat.
                return 2 + next++ % 4;
            }
        };
    }

    /** lays kinds 2 to 5 with no line on the grid, then the cells given as x, y, kind */
    static void lay(BoardScene b, int... cells) {
        for (int i = 0; i < 36; i++) {
            // Kind is 2 + (x + 2y) % 4: row 0 reads 2 3 4 5 2 3 and row 1 reads 4 5 2 3 4 5, so
            // rows cycle through four kinds and each column alternates two, leaving no three
            // alike.
            b.grid[i / 6][i % 6] = 2 + (i % 6 + 2 * (i / 6)) % 4;
        }
        for (int i = 0; i < cells.length; i += 3) {
            // The grid is indexed [y][x] while each cell triple gives x first.
            b.grid[cells[i + 1]][cells[i]] = cells[i + 2];
        }
    }

    /** fire on the first cell, a tap on the second */
    static void swap(BoardScene b, int x, int y, int x2, int y2) {
        b.cursorX = x;
        b.cursorY = y;
        FarmCanvas.sceneManager.fireScene.onFire();
        // The tap lands one pixel inside the second cell's top-left corner.
        assertTrue(FarmCanvas.sceneManager.pointerHandler.handlePointer(b.boardX + x2 * b.cell + 1, b.boardY + y2 * b.cell + 1));
    }

    /** the board for the level's crops, laid out, with scripted fills and players for tracks 1 and 2 that note their starts */
    private static BoardScene board(int... cells) {
        FarmCanvas.rowIndex = 0;
        FarmCanvas.selectedSlot = FarmCanvas.slots[0][FarmCanvas.levelIndex];
        // A plain Random for the deal, which lay then overwrites; the scripted fills start only
        // afterwards.
        FarmCanvas.random = new Random();
        BoardScene b = (BoardScene) Game.show(new BoardScene());
        lay(b, cells);
        script();
        played.setLength(0);
        // Both flags must allow sound, or playTrack returns before reaching the proxies.
        FarmCanvas.sound.muted = false;
        FarmCanvas.soundOn = true;
        for (int i = 1; i < 3; i++) {
            String track = String.valueOf(i);
            FarmCanvas.sound.players[i] = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                    new Class[] {Player.class}, (p, method, args) -> {
                        if (method.getName().equals("start")) {
                            played.append(track);
                        }
                        // A null from a method returning long would fail to unbox, so those get 0.
                        return method.getReturnType() == long.class ? (Object) 0L : null;
                    });
        }
        return b;
    }

    private static String grid(BoardScene b) {
        String rows = "";
        for (int y = 0; y < 6; y++) {
            // Rows are joined by spaces, giving strings such as "252323 234545 ...".
            rows += y == 0 ? "" : " ";
            for (int x = 0; x < 6; x++) {
                rows += b.grid[y][x];
            }
        }
        return rows;
    }

    @Test
    public void theBoardIsDealtWithNoLineOfThree() throws Exception {
        CoreTest.level(0);
        for (int i = 0; i < 30; i++) {
            FarmCanvas.selectedSlot = FarmCanvas.slots[0][0];
            // On each of 30 deals, resolve must report nothing to clear.
            assertFalse(((BoardScene) Game.show(new BoardScene())).resolve());
        }
    }

    @Test
    public void aSwapThatMakesNoLineIsUndone() throws Exception {
        CoreTest.level(0);
        BoardScene b = board();
        String dealt = grid(b);
        // Fire picks the cell, right moves the cursor, fire again tries the swap with that
        // neighbour.
        m.fireScene.onFire();
        m.rightScene.onRight();
        m.fireScene.onFire();
        assertEquals(dealt, grid(b));
        assertEquals(-1, b.pickedX);
        assertEquals("", played.toString());
        Game.paint();
    }

    @Test
    public void aLineIsRemovedAndCountedTheOrbsAboveFallNewOnesFillAndCascadesRepeat() throws Exception {
        CoreTest.level(0);
        // the swap makes 0 0 0 in the bottom row; their fall makes 1 1 1 in the row above
        BoardScene b = board(0, 5, 0, 1, 5, 0, 2, 4, 0, 1, 3, 1, 2, 3, 1, 3, 4, 1);
        swap(b, 2, 4, 2, 5);
        assertEquals("252323 234545 434323 252545 434323 232345", grid(b));
        // Two lines were cleared, the swap's and the cascade's, so track 1 started twice.
        assertArrayEquals(new int[] {7, 7, 0, 0, 0, 0}, b.left);
        assertEquals("11", played.toString());
    }

    /** true when a line of three is on the grid */
    private static boolean line(int[][] g) {
        String lines = "";
        for (int a = 0; a < 72; a++) {
            // Builds twelve groups of six, the rows for a below 36 and then the columns, each led
            // by a space so a run cannot join two groups; the pattern finds one digit three times
            // in a row.
            lines += (a % 6 == 0 ? " " : "") + (a < 36 ? g[a / 6][a % 6] : g[a % 6][a / 6 - 6]);
        }
        return lines.matches(".*(\\d)\\1\\1.*");
    }

    /** true when a swap of two neighbours makes a line of three */
    private static boolean move(int[][] g) {
        for (int i = 0; i < 72; i++) {
            // For i below 36 the neighbour is to the right, otherwise below: i = 40 gives x 4, y
            // 0, x2 4, y2 1.
            int x = i % 6, y = i / 6 % 6, x2 = x + 1 - i / 36, y2 = y + i / 36;
            if (x2 < 6 && y2 < 6) {
                int k = g[y][x];
                g[y][x] = g[y2][x2];
                g[y2][x2] = k;
                boolean made = line(g);
                // The swap is undone before returning, so the grid is left as it was.
                g[y2][x2] = g[y][x];
                g[y][x] = k;
                if (made) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void whenNoSwapWouldMakeALineTheGridIsDealtAnew() throws Exception {
        CoreTest.level(0);
        // the swap makes 0 0 0 down column 4; the fills 0 0 1 from below leave no swap that makes a line
        BoardScene b = board(4, 5, 0, 4, 4, 0, 5, 3, 0);
        final int[] fills = {0, 0, 1};
        FarmCanvas.random = new Random() {
            int next;

            public int nextInt(int n) {
                // The first three fills come out 0, 0, 1, then real random values.
                return next < fills.length ? fills[next++] : super.nextInt(n);
            }
        };
        b.time = 500;
        swap(b, 4, 3, 5, 3);
        assertFalse(line(b.grid));
        assertTrue(move(b.grid));
        assertArrayEquals(new int[] {7, 10, 0, 0, 0, 0}, b.left);
        // The time is still 500 after the swap and the new deal.
        assertEquals(500, b.time);
    }

    @Test
    public void aLineOfFourPlaysTrack2() throws Exception {
        CoreTest.level(0);
        BoardScene b = board(0, 5, 0, 1, 5, 0, 3, 5, 0, 2, 4, 0);
        swap(b, 2, 4, 2, 5);
        // Four zeros leave left[0] at 6, one below the 7 that a line of three leaves.
        assertEquals(6, b.left[0]);
        assertEquals("2", played.toString());
    }

    /** wins the board for slot with a line of three and returns what fire on the prompt posts */
    private static String win(Slot slot) {
        BoardScene b = board(0, 5, 0, 1, 5, 0, 2, 4, 0);
        FarmCanvas.selectedSlot = slot;
        FarmCanvas.progress = 3;
        // Three zeros left, so the one line of three meets the goal.
        b.left = new int[] {3, 0, 0, 0, 0, 0};
        swap(b, 2, 4, 2, 5);
        assertEquals(2, slot.state);
        assertEquals(new Byte((byte) 4), ((Command) FarmCanvas.eventQueue.elementAt(0)).data);
        assertEquals("21:4", Game.posted());
        assertEquals(GameText.getText(45), b.result.label.text);
        m.fireScene.onFire();
        return Game.posted();
    }

    @Test
    public void meetingTheGoalMarksTheItemDoneAdvancesSavesAndGoesToTheFarmOrTheEnding() throws Exception {
        CoreTest.level(0);
        FarmCanvas.slots[1][0].state = 2;
        FarmCanvas.slots[3][0].state = 2;
        // With the items of rows 1 and 3 already done, winning row 0's item also makes row 2's
        // item open.
        assertEquals("34", win(FarmCanvas.slots[0][0]));
        assertEquals(1, FarmCanvas.slots[2][0].state);
        CoreTest.level(4);
        FarmCanvas.slots[0][4].state = 2;
        FarmCanvas.slots[1][4].state = 2;
        FarmCanvas.slots[3][4].state = 2;
        FarmCanvas.slots[2][4].state = 1;
        // With item 4 done in all four rows, the prompt posts a different command and allCompleted
        // is set.
        assertEquals("41", win(FarmCanvas.slots[2][4]));
        assertTrue(FarmCanvas.allCompleted);
    }

    @Test
    public void backPausesAndRunningOutOfTimeEndsInTheShop() throws Exception {
        CoreTest.level(0);
        BoardScene b = board();
        m.softKey1Scene.onSoftKey1();
        assertEquals("45", Game.posted());
        // With 2 left, the first update shows no result and the second shows text 44 and stops the
        // ticking.
        b.time = 2;
        m.update();
        assertNull(b.result);
        m.update();
        assertEquals(GameText.getText(44), b.result.label.text);
        assertNull(m.updateHandler);
        m.fireScene.onFire();
        assertEquals("32", Game.posted());
    }
}
