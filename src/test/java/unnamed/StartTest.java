/*
 * Runs Game.start() once, then checks the static FarmCanvas state it leaves: the exit flag, the
 * stopped game thread, the screen width, loaded images and sprites, sound resources, links and
 * slots.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
    /**
     * Runs once before any test, so every test reads the state left by a single start.
     */
    @BeforeClass
    public static void start() throws Exception {
        Game.start();
    }

    @Test
    public void theStartRegistersEverythingAndEndsAtTheCheck() throws Exception {
        FarmCanvas canvas = Game.canvas();
        // The thread must be finished before the asserts, so the static values read below are
        // settled.
        assertTrue(canvas.exitRequested);
        assertFalse(canvas.gameThread.isAlive());
        assertEquals(360, FarmCanvas.width);
        assertNotNull(FarmCanvas.getImage(FarmCanvas.gameImage + 2));
        assertEquals(18, FarmCanvas.getSprite(FarmCanvas.fontImage).getWidth());
        assertEquals(13, FarmCanvas.getSprite(FarmCanvas.menuIcons).getRawFrameCount());
        assertNotNull(FarmCanvas.getCachedSprite(FarmCanvas.fontSprites));
        assertEquals("/match4.mid", FarmCanvas.sound.resources[2]);
        assertEquals(2, FarmCanvas.moreLinks.size());
        // Each moreLinks element is an Object array whose first entry is the link.
        assertEquals("http://localhost/games/2.html", ((Object[]) FarmCanvas.moreLinks.elementAt(1))[0]);
        assertEquals(1, FarmCanvas.slots[3][0].state);
        assertEquals(0, FarmCanvas.slots[2][0].state);
        assertEquals(72, FarmCanvas.slots[3][4].textId);
    }
}
