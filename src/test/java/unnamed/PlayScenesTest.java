/*
 * Checks the scenes of a round of play: the shop, the tutorial, the briefing, the pause menu, the
 * farm, and a whole round from the shop through the board to the farm. Before showing a scene,
 * tests set the level with CoreTest.level and set rowIndex, progress and the houses flags, because
 * the scenes read them. Results are read back from the slots, from selectedSlot and from the
 * posted commands.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayScenesTest {
    private static SceneManager m;
    private static Slot[][] slots;

    @BeforeClass
    public static void start() throws Exception {
        Game.start();
        m = FarmCanvas.sceneManager;
        slots = FarmCanvas.slots;
    }

    @Test
    public void theShopOpensItsColumnsOpenItemOrElseShowsItsText() throws Exception {
        CoreTest.level(1);
        FarmCanvas.rowIndex = 1;
        FarmCanvas.progress = 0;
        // houses[1] set marks the first visit to shop 1; the scene shows the shop's text and
        // clears the flag.
        FarmCanvas.houses[1] = true;
        ShopScene s = (ShopScene) Game.show(new ShopScene());
        assertEquals(GameText.getText(64), s.names[1].text);
        assertSame(FarmCanvas.getSprite(FarmCanvas.soldImage), s.marks[0].sprite);
        assertFalse(s.marks[1].visible);
        assertSame(FarmCanvas.getSprite(FarmCanvas.padlockImage), s.marks[2].sprite);
        // the first visit after a new game shows the shop's text; fire closes it
        assertFalse(FarmCanvas.houses[1]);
        assertEquals(GameText.getText(28), s.info.label.text);
        m.fireScene.onFire();
        assertFalse(m.nodes.contains(s.info));
        // After the text is closed, fire puts slots[1][1] in selectedSlot.
        m.fireScene.onFire();
        assertSame(slots[1][1], FarmCanvas.selectedSlot);
        // In the full round below, the same two fires at progress 0 post only 40, so 39 comes from
        // this fire after progress is raised to 2.
        FarmCanvas.progress = 2;
        m.fireScene.onFire();
        assertEquals("40 39", Game.posted());
        m.softKey1Scene.onSoftKey1();
        assertEquals("22", Game.posted());
        // closed (the house) or done: the text
        slots[1][1].state = 2;
        // Row 1 now holds a finished item and row 2 is the closed house; in both, fire only shows
        // the text, posts nothing and selects no slot.
        for (int row = 1; row < 3; row++) {
            FarmCanvas.rowIndex = (byte) row;
            FarmCanvas.selectedSlot = null;
            s = (ShopScene) Game.show(new ShopScene());
            assertFalse(m.nodes.contains(s.info));
            m.fireScene.onFire();
            assertTrue(m.nodes.contains(s.info));
            assertEquals("", Game.posted());
            assertNull(FarmCanvas.selectedSlot);
        }
    }

    @Test
    public void theTutorialPostsTheBriefingWhichShowsTheGoalAndPostsTheBoard() throws Exception {
        Game.show(new TutorialScene());
        m.fireScene.onFire();
        assertEquals("39", Game.posted());
        CoreTest.level(2);
        FarmCanvas.rowIndex = 3;
        FarmCanvas.selectedSlot = slots[3][2];
        StartScene s = (StartScene) Game.show(new StartScene());
        assertArrayEquals(new int[] {0, 0, 0, 20, 20, 0}, s.goal);
        Game.paint();
        // Fire posts 37 and soft key 1 posts 32.
        m.fireScene.onFire();
        m.softKey1Scene.onSoftKey1();
        assertEquals("37 32", Game.posted());
    }

    @Test
    public void thePauseRowsPostTheBoardTheCityAndTheMainMenu() {
        Game.show(new PauseScene());
        // Fire on each row and then down posts the commands of the three rows in order.
        for (int i = 0; i < 3; i++) {
            m.fireScene.onFire();
            m.downScene.onDown();
        }
        assertEquals("37 22 20", Game.posted());
    }

    @Test
    public void theFarmShowsEachColumnsLastWonItemAndBlinksAJustWonOne() throws Exception {
        CoreTest.level(1);
        slots[0][1].state = 2;
        FarmCanvas.selectedSlot = slots[0][1];
        FarmScene f = (FarmScene) Game.show(new FarmScene());
        assertSame(slots[0][1], f.shown[0]);
        assertSame(slots[2][0], f.shown[2]);
        // An item is drawn at the farm's y plus its own slot's y offset.
        assertEquals(f.farm.y + slots[2][0].y, f.items[2].y);
        assertSame(slots[0][0], f.shown[4]);
        String seen = "";
        for (int i = 0; i < 45; i++) {
            // One character per frame: 1 when blink shows and items[4] is hidden, 0 for the
            // reverse, and ? when both or neither show; the expected string has no ?, and after
            // four 0 frames the two swap every five frames, with blink staying shown from frame 34
            // on.
            seen += f.blink.visible ? (f.items[4].visible ? "?" : "1") : (f.items[4].visible ? "0" : "?");
            m.update();
        }
        assertEquals("000011111000001111100000111110000011111111111", seen);
        m.fireScene.onFire();
        m.softKey1Scene.onSoftKey1();
        assertEquals("22 20", Game.posted());
        FarmCanvas.selectedSlot = null;
        // With no selected slot nothing has just been won, so neither blink nor items[4] is
        // created.
        f = (FarmScene) Game.show(new FarmScene());
        assertNull(f.blink);
        assertNull(f.items[4]);
    }

    @Test
    public void aWholeRoundFromTheShopThroughTheBoardToTheFarm() throws Exception {
        CoreTest.level(0);
        FarmCanvas.rowIndex = 0;
        FarmCanvas.progress = 0;
        FarmCanvas.houses[0] = true;
        Game.show(new ShopScene());
        // The first fire closes the first-visit text and the second posts 40.
        m.fireScene.onFire();
        m.fireScene.onFire();
        assertEquals("40", Game.posted());
        Game.show(new TutorialScene());
        m.fireScene.onFire();
        assertEquals("39", Game.posted());
        Game.show(new StartScene());
        m.fireScene.onFire();
        assertEquals("37", Game.posted());
        BoardScene b = (BoardScene) Game.show(new BoardScene());
        assertArrayEquals(new int[] {10, 10, 0, 0, 0, 0}, b.left);
        BoardSceneTest.script();
        // three lines of four of each kind
        for (int i = 0; i < 6; i++) {
            assertNull(b.result);
            BoardSceneTest.lay(b, 0, 5, i % 2, 1, 5, i % 2, 3, 5, i % 2, 2, 4, i % 2);
            BoardSceneTest.swap(b, 2, 4, 2, 5);
        }
        // Winning marks slots[0][0] done and queues a command whose data is byte 1; fire then
        // posts that command as 21:1, followed by 34.
        assertEquals(2, slots[0][0].state);
        assertEquals(new Byte((byte) 1), ((Command) FarmCanvas.eventQueue.elementAt(0)).data);
        m.fireScene.onFire();
        assertEquals("21:1 34", Game.posted());
        FarmScene f = (FarmScene) Game.show(new FarmScene());
        // The farm then blinks the item in column 0, the one just won.
        assertSame(f.items[0], f.blink);
        FarmCanvas.random = new java.util.Random();
    }
}
