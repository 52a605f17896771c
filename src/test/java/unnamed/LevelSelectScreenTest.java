/*
 * Drives the level select screen through the shared scene manager: the arrow keys wrap through
 * four shops and the selected shop blinks, a welcome prompt in the town takes the first soft key,
 * soft key 1 opens a toolbar that takes over the routing, and taps select a shop and then enter
 * it. Relayout centres the row of shops on a narrow screen. Each test shows a fresh screen through
 * city, which sets the town flag and rowIndex before the screen is shown.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelSelectScreenTest {
    private static SceneManager m;

    @BeforeClass
    public static void start() throws Exception {
        Game.start();
        m = FarmCanvas.sceneManager;
    }

    private static LevelSelectScreen city(boolean town, int row) {
        FarmCanvas.town = town;
        FarmCanvas.rowIndex = (byte) row;
        return (LevelSelectScreen) Game.show(new LevelSelectScreen());
    }

    /** the selected shop's visibility over six frames, 1 shown, 0 hidden */
    private static String blink(LevelSelectScreen s) {
        String seen = "";
        for (int i = 0; i < 6; i++) {
            m.update();
            seen += s.levelItems[s.selectedIndex].visible ? "1" : "0";
        }
        return seen;
    }

    @Test
    public void leftAndRightWrapThroughTheShopsWhichBlink() {
        LevelSelectScreen s = city(false, 0);
        assertEquals(GameText.getText(31), s.caption.text);
        // Left from shop 0 wraps to shop 3, and the caption follows the selection as text id 31
        // plus the index.
        m.leftScene.onLeft();
        assertEquals(3, s.selectedIndex);
        assertEquals(GameText.getText(34), s.caption.text);
        assertFalse(s.levelItems[0].visible);
        // Blinking starts with the shop shown for three frames, then hidden for three.
        assertEquals("111000", blink(s));
        // Right from shop 3 wraps back to 0, which shows again, while shop 3 is left hidden.
        m.rightScene.onRight();
        assertEquals(0, s.selectedIndex);
        assertEquals(GameText.getText(31), s.caption.text);
        assertTrue(s.levelItems[0].visible);
        assertFalse(s.levelItems[3].visible);
        m.rightScene.onRight();
        assertEquals(GameText.getText(32), s.caption.text);
        assertEquals("111000", blink(s));
    }

    @Test
    public void theWelcomePromptTakesTheFirstFireThenFireEntersTheShop() {
        // In the town the prompt is added with text 25 and takes both soft keys; the shop under it
        // does not blink.
        LevelSelectScreen s = city(true, 1);
        Overlay prompt = s.promptOverlay;
        assertEquals(GameText.getText(25), prompt.label.text);
        assertTrue(m.nodes.contains(prompt));
        assertSame(prompt, m.softKey1Scene);
        assertSame(prompt, m.softKey2Scene);
        assertEquals("111111", blink(s));
        // Closing the prompt clears the town flag and posts nothing, and the screen takes the keys
        // back.
        m.softKey2Scene.onSoftKey2();
        assertFalse(FarmCanvas.town);
        assertFalse(m.nodes.contains(prompt));
        assertEquals("", Game.posted());
        assertSame(s, m.softKey1Scene);
        assertSame(s, m.softKey2Scene);
        assertSame(s, m.leftScene);
        assertSame(s, m.fireScene);
        // From rowIndex 1, right selects shop 2, and fire stores that index in rowIndex and posts
        // 32.
        m.rightScene.onRight();
        m.fireScene.onFire();
        assertEquals(2, FarmCanvas.rowIndex);
        assertEquals("32", Game.posted());
    }

    @Test
    public void softKey1OpensTheToolbarWhoseRowsResumeExitAndQuit() {
        LevelSelectScreen s = city(false, 2);
        Menu toolbar = s.toolbar;
        // The command that fire posts on toolbar rows 0, 1 and 2.
        String[] posts = {"43", "34", "20"};
        for (int row = 0; row < 3; row++) {
            m.softKey1Scene.onSoftKey1();
            assertTrue(toolbar.visible);
            // While open, the toolbar owns the arrows, fire, updates and taps, the soft key routes
            // are cleared and the shop stops blinking.
            Scene[] routed = {m.leftScene, m.rightScene, m.fireScene, m.updateHandler, m.pointerHandler};
            for (int i = 0; i < routed.length; i++) {
                assertSame(toolbar, routed[i]);
            }
            assertNull(m.softKey1Scene);
            assertNull(m.softKey2Scene);
            assertEquals("111111", blink(s));
            toolbar.selected = row;
            m.fireScene.onFire();
            // Read before posted() empties the queue; its data holds the scene and the command to
            // run for row 0.
            Command cmd = (Command) FarmCanvas.eventQueue.elementAt(0);
            assertEquals(posts[row], Game.posted());
            // The manager's soft key routes are null while the toolbar is open, so the screen's
            // own soft key 1 is called to close it before the next round.
            if (row > 0) {
                s.onSoftKey1();
                continue;
            }
            // as FarmCanvas case 43 runs it
            Object[] data = (Object[]) cmd.data;
            ((Scene) data[0]).handleCommand((Command) data[1]);
            // Running row 0's command closes the toolbar and hands every route back to the screen.
            assertFalse(toolbar.visible);
            assertSame(s, m.fireScene);
            assertSame(s, m.softKey1Scene);
            assertSame(s, m.softKey2Scene);
            assertSame(s, m.pointerHandler);
            assertSame(s, m.updateHandler);
            assertSame(s, m.rightScene);
        }
    }

    @Test
    public void aTapSelectsAShopAndASecondTapEntersIt() {
        LevelSelectScreen s = city(false, 0);
        Bitmap shop = s.levelItems[2];
        // The first tap on a shop only selects it; a second tap on the same shop enters it, as
        // fire does.
        m.pointerPressed(shop.x + shop.width / 2, shop.y + shop.height / 2);
        assertEquals(2, s.selectedIndex);
        assertEquals("", Game.posted());
        m.pointerPressed(shop.x + shop.width / 2, shop.y + shop.height / 2);
        assertEquals(2, FarmCanvas.rowIndex);
        assertEquals("32", Game.posted());
    }

    @Test
    public void relayoutCentresTheShopsWithTheLogoWhenTheyDoNotFit() {
        LevelSelectScreen s = city(false, 0);
        // At the normal width the logo is centred.
        assertEquals(FarmCanvas.halfWidth - s.logo.width / 2, s.logo.x);
        int w = FarmCanvas.width;
        int hw = FarmCanvas.halfWidth;
        try {
            // 260 pixels is too narrow for the usual layout; the finally block restores the width
            // and lays out again so later tests see the normal screen.
            FarmCanvas.width = 260;
            FarmCanvas.halfWidth = 130;
            s.relayout();
            int left = s.levelItems[3].x;
            int right = s.levelItems[2].x + s.levelItems[2].width;
            assertTrue(left > 0 && right < 260);
            // Shops 3 and 2 are the outermost; their outer edges are centred on 260 to within one
            // pixel of rounding, shop 0 starts 58 pixels right of the logo's x, and the logo moves
            // right of centre.
            assertTrue(Math.abs(left + right - 260) <= 1);
            assertEquals(s.logo.x + 58, s.levelItems[0].x);
            assertTrue(s.logo.x > 130 - s.logo.width / 2);
        } finally {
            FarmCanvas.width = w;
            FarmCanvas.halfWidth = hw;
            s.relayout();
        }
    }
}
