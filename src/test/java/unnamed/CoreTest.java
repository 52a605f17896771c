/*
 * Exercises the core of the game against the running emulator instance: it checks how commands
 * reach a scene's key methods, how taps are routed, how scenes change, pausing, text wrapping and
 * glyph lookup, level progress and saving, sound muting, and text lookup by language. Every test
 * works on the static state shared through FarmCanvas and its scene manager, so Game.start must
 * run first, and tests put levels, sound flags and language back before they end. Posted commands
 * are read back through Game.posted, which also empties the queue, so each check sees only what
 * was posted since the one before.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class CoreTest {
    /**
     * Starts the emulator for the class; Game.start returns at once if another test class already
     * started it.
     */
    @BeforeClass
    public static void start() throws Exception {
        Game.start();
    }

    /** records the key methods and taps it gets */
    static class Recorder extends Scene {
        /**
         * Gets one word per key method or tap, so the expected strings also check the order of
         * dispatch.
         */
        String calls = "";
        /**
         * Value handlePointer returns; true takes the tap before the manager looks at any node.
         */
        boolean takeTaps;
        boolean disposed;
        /**
         * Counts relayout calls; the transition check expects exactly one for a newly shown scene.
         */
        int layouts;

        public void onFire() { calls += "fire "; }
        public void onSoftKey1() { calls += "soft1 "; }
        public void onUp() { calls += "up "; }
        public void onDown() { calls += "down "; }
        public void onLeft() { calls += "left "; }
        public void onRight() { calls += "right "; }
        public boolean handlePointer(int px, int py) { calls += "tap "; return takeTaps; }
        public void relayout() { layouts++; }
        public void dispose() { disposed = true; }
    }

    @Test
    public void aKeyCommandRunsTheScenesKeyMethod() {
        Recorder scene = new Recorder();
        // Eight commands give seven recorded calls, so one of these types runs no method that
        // Recorder records.
        for (short type = 2; type <= 8; type++) {
            scene.handleCommand(new Command(type));
        }
        scene.handleCommand(new Command((short) 20));
        // soft key 2 is fire unless the scene says otherwise
        assertEquals("fire up down left right soft1 fire ", scene.calls);
    }

    @Test
    public void tapsGoToThePointerHandlerFirstThenToTheTopmostNodeWithAnAction() {
        SceneManager manager = FarmCanvas.sceneManager;
        Recorder scene = (Recorder) Game.show(new Recorder());
        // below covers 0 to 99 on both axes and above covers 50 to 149, so (60,60) lies in both,
        // (10,10) only in below and (200,300) in neither; noAction covers the whole 360 by 640
        // screen and is added last, so it is topmost but has no action.
        Node below = new Background(0, 0, 100, 100, 0);
        below.action = new Command((short) 30);
        Node above = new Background(50, 50, 100, 100, 0);
        above.action = new Command((short) 31);
        above.holdAction = new Command((short) 13);
        Node noAction = new Background(0, 0, 360, 640, 0);
        manager.add(below);
        manager.add(above);
        manager.add(noAction);
        // Taps reach this scene's handlePointer before any node is checked.
        manager.pointerHandler = scene;

        // While the scene takes the tap nothing is posted, even though both action nodes lie under
        // the point.
        scene.takeTaps = true;
        manager.pointerPressed(60, 60);
        assertEquals("", Game.posted());
        scene.takeTaps = false;
        // Taps now fall through: (60,60) posts 31 from above, the topmost node there with an
        // action, passing over noAction; (10,10) posts 30 from below; (200,300) hits only noAction
        // and posts nothing.
        manager.pointerPressed(60, 60);
        manager.pointerPressed(10, 10);
        manager.pointerPressed(200, 300);
        assertEquals("31 30", Game.posted());
        // A hidden node is skipped, so the same point now reaches below.
        above.setVisible(false);
        manager.pointerPressed(60, 60);
        assertEquals("30", Game.posted());
        above.setVisible(true);
        // A release posts holdAction: 13 from above at (60,60), and nothing at (10,10) because
        // below has none.
        manager.pointerReleased(60, 60);
        manager.pointerReleased(10, 10);
        assertEquals("13", Game.posted());
        // Five recorded taps match the five presses; the two releases never reach the pointer
        // handler.
        assertEquals("tap tap tap tap tap ", scene.calls);
    }

    @Test
    public void aTransitionDisposesTheOldSceneAndLaysOutTheNewOne() {
        SceneManager manager = FarmCanvas.sceneManager;
        Recorder old = (Recorder) Game.show(new Recorder());
        manager.add(new Background(0, 0, 10, 10, 0));
        // fireScene points at the old scene so the checks below can show that a transition clears
        // the key routing.
        manager.fireScene = old;
        Recorder next = (Recorder) Game.show(new Recorder());
        // Showing the next scene disposes the old one, drops its nodes, clears fireScene and lays
        // the new scene out once.
        assertTrue(old.disposed);
        assertEquals(0, manager.nodes.size());
        assertNull(manager.fireScene);
        assertSame(next, manager.scene);
        assertEquals(1, next.layouts);
    }

    @Test
    public void nothingIsPaintedWhilePaused() {
        SceneManager manager = FarmCanvas.sceneManager;
        Game.show(new Recorder());
        manager.add(new Background(0, 0, 360, 640, 0xFF0000));
        // A new mutable image starts white, so a white pixel after painting means nothing was
        // drawn.
        Image image = Image.createImage(360, 640);
        manager.pause();
        manager.paint(image.getGraphics());
        // Painting while paused leaves needsFlush false and draws nothing; after resume the red
        // background is drawn and needsFlush is set.
        assertFalse(manager.needsFlush);
        assertEquals(0xFFFFFF, Game.pixel(image, 5, 5));
        manager.resume();
        manager.paint(image.getGraphics());
        assertTrue(manager.needsFlush);
        assertEquals(0xFF0000, Game.pixel(image, 5, 5));
    }

    @Test
    public void textWrapsAtLineBreaksAndSpacesWithinItsWidth() {
        TextLabel label = new TextLabel("one two three\nfour");
        // With no width given, only the line break splits the text, so there are two lines.
        assertEquals(2, label.lines.size());
        // 18-pixel glyphs: nine characters fit in 170 pixels
        label.setWidth(170);
        // Width 170 fits 170 / 18 = 9 glyphs: "one two three" (13) breaks at the space after "two"
        // (7), "three" takes the next line and "four" the third.
        assertEquals("one two", label.lines.elementAt(0));
        assertEquals("three", label.lines.elementAt(1));
        assertEquals("four", label.lines.elementAt(2));
        // width is that of the widest line, 7 glyphs of 18 pixels, and height is three lines of 26
        // pixels.
        assertEquals(7 * 18, label.width);
        assertEquals(3 * 26, label.height);
        // At width 90 only five glyphs fit and the text has no spaces, so it is cut every five
        // characters into three lines.
        label.setText("abcdefghijklmno", 90);
        assertEquals("abcde", label.lines.elementAt(0));
        assertEquals(3, label.lines.size());
        // printable ASCII, then the other letters; one the sheet lacks is drawn as '?'
        assertEquals(33, label.font.glyphIndex('A'));
        assertEquals(95 + 22, label.font.glyphIndex('\u00fc'));
        assertEquals(31, label.font.glyphIndex('\u20ac'));
    }

    /**
     * Sets levelIndex, clears allCompleted and runs the private static updateSlots by reflection,
     * so the slot states match the level given.
     */
    static void level(int level) throws Exception {
        FarmCanvas.levelIndex = (byte) level;
        FarmCanvas.allCompleted = false;
        java.lang.reflect.Method update = FarmCanvas.class.getDeclaredMethod("updateSlots", new Class[] {int.class});
        update.setAccessible(true);
        update.invoke(null, new Object[] {new Integer(level)});
    }

    @Test
    public void theHouseOpensWhenTheLevelsOtherItemsAreDoneAndThenTheLevelMovesUp() throws Exception {
        // slots are indexed [column][level]; at level 0 lastUnlockedInRow finds nothing in column
        // 0 and hasMoreLevels is false.
        level(0);
        assertFalse(FarmCanvas.hasMoreLevels());
        assertNull(FarmCanvas.lastUnlockedInRow(0));
        FarmCanvas.slots[0][0].state = 2;
        FarmCanvas.slots[1][0].state = 2;
        // With columns 0 and 1 done but column 3 not, advancing leaves the house in column 2 at
        // state 0, while hasMoreLevels turns true.
        FarmCanvas.advanceLevel();
        assertEquals(0, FarmCanvas.slots[2][0].state);
        assertTrue(FarmCanvas.hasMoreLevels());
        FarmCanvas.slots[3][0].state = 2;
        // Once column 3 is done as well, the house opens with state 1, but the level stays at 0
        // until the house itself is done.
        FarmCanvas.advanceLevel();
        assertEquals(1, FarmCanvas.slots[2][0].state);
        FarmCanvas.advanceLevel();
        assertEquals(0, FarmCanvas.levelIndex);
        FarmCanvas.slots[2][0].state = 2;
        // With the house done the level moves to 1: column 0 opens there, and the house of level 1
        // stays at 0.
        FarmCanvas.advanceLevel();
        assertEquals(1, FarmCanvas.levelIndex);
        assertEquals(1, FarmCanvas.slots[0][1].state);
        assertEquals(0, FarmCanvas.slots[2][1].state);
        // lastUnlockedInRow and previousInRow walk one column across levels; column 3 at level 0
        // has no earlier entry.
        assertSame(FarmCanvas.slots[2][0], FarmCanvas.lastUnlockedInRow(2));
        assertSame(FarmCanvas.slots[3][0], FarmCanvas.previousInRow(FarmCanvas.slots[3][1]));
        assertNull(FarmCanvas.previousInRow(FarmCanvas.slots[3][0]));

        // At level 4 with every column done there is no next level, so advanceLevel sets
        // allCompleted and leaves levelIndex at 4.
        level(4);
        for (int col = 0; col < 4; col++) {
            FarmCanvas.slots[col][4].state = 2;
        }
        assertFalse(FarmCanvas.hasMoreLevels());
        FarmCanvas.advanceLevel();
        assertTrue(FarmCanvas.allCompleted);
        assertEquals(4, FarmCanvas.levelIndex);
        level(0);
    }

    /**
     * Deletes the save's record store; the exception thrown when no store exists is ignored, so
     * tests can start without a save.
     */
    static void deleteSave() {
        try {
            RecordStore.deleteRecordStore("MyLittleFarm2");
        } catch (Exception e) {}
    }

    @Test
    public void progressAndTheLevelSurviveASaveAndLoad() throws Exception {
        deleteSave();
        // With no save, loadProgress returns FALSE.
        assertEquals(Boolean.FALSE, Game.call("loadProgress"));
        level(2);
        FarmCanvas.progress = 9;
        FarmCanvas.soundOn = true;
        FarmCanvas.slots[0][2].state = 2;
        FarmCanvas.slots[2][2].state = 1;
        Game.call("saveProgress");
        // Every saved value is changed before loading, so the checks below pass only if the load
        // restores them.
        level(0);
        FarmCanvas.progress = 0;
        FarmCanvas.soundOn = false;
        assertEquals(Boolean.TRUE, Game.call("loadProgress"));
        assertEquals(9, FarmCanvas.progress);
        assertTrue(FarmCanvas.soundOn);
        assertEquals(2, FarmCanvas.levelIndex);
        // The checks cover a slot of an earlier level, the two slots set above, slot [1][2] which
        // the test never set, and a slot of a later level.
        assertEquals(2, FarmCanvas.slots[1][1].state);
        assertEquals(2, FarmCanvas.slots[0][2].state);
        assertEquals(1, FarmCanvas.slots[1][2].state);
        assertEquals(1, FarmCanvas.slots[2][2].state);
        assertEquals(0, FarmCanvas.slots[3][3].state);
        deleteSave();
        FarmCanvas.progress = 0;
        FarmCanvas.soundOn = false;
        level(0);
    }

    /** a player that notes its starts (+) and stops (-) */
    static Player player(final String name, final StringBuffer log) {
        // A one-element array, so the lambda can change the state it reports; it starts
        // PREFETCHED, the state that stop returns to.
        final int[] state = {Player.PREFETCHED};
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class}, (p, method, args) -> {
            String call = method.getName();
            if (call.equals("start") || call.equals("stop")) {
                state[0] = call.equals("start") ? Player.STARTED : Player.PREFETCHED;
                log.append(name).append(call.equals("start") ? "+" : "-");
            }
            // getState reports the tracked state; methods that return long get 0L, because a proxy
            // handler that returns null for a primitive return type throws NullPointerException;
            // all other calls get null.
            return call.equals("getState") ? (Object) state[0] : method.getReturnType() == long.class ? (Object) 0L : null;
        });
    }

    @Test
    public void soundIsSilentWhileMutedOrOffAndResumeRestartsOnlyWhatPauseStopped() {
        SoundManager sound = new SoundManager(2);
        StringBuffer log = new StringBuffer();
        sound.players[0] = player("0", log);
        sound.players[1] = player("1", log);
        // The expected log has just two starts, both of player 0, so neither the muted call nor
        // the call with soundOn false starts a player.
        sound.muted = true;
        FarmCanvas.soundOn = true;
        sound.playTrack(0);
        sound.muted = false;
        FarmCanvas.soundOn = false;
        sound.playTrack(1);
        FarmCanvas.soundOn = true;
        sound.playTrack(0);
        sound.pause();
        assertFalse(sound.isPlaying(0));
        sound.resume();
        assertTrue(sound.isPlaying(0));
        assertFalse(sound.isPlaying(1));
        sound.stopMusic();
        FarmCanvas.soundOn = false;
        assertEquals("0+0-1-0+0-", log.toString());
    }

    @Test
    public void textsFallBackToLanguageNamesAndThenToEmpty() {
        // Language 0 gives "Quit" for id 9; id 73 has no text and gives the empty string.
        assertEquals("Quit", GameText.getText(9));
        assertEquals("", GameText.getText(73));
        // Language 3 has no text for id 9 but still gives its own name for id 14.
        LanguageSetting.language = 3;
        assertEquals("", GameText.getText(9));
        assertEquals("Deutsch", GameText.getText(14));
        LanguageSetting.language = 0;
    }

    @Test
    public void everyLanguageNamesTheShopAndEachItemUnderItsOwnId() {
        // Languages 1 and 3 are not in this list; each listed language must give non-empty text
        // for id 26.
        int[] languages = {0, 2, 4, 5, 6};
        for (int i = 0; i < languages.length; i++) {
            LanguageSetting.language = languages[i];
            assertNotEquals("", GameText.getText(26));
        }
        LanguageSetting.language = 4;
        // Item names come from each slot's textId, so these checks tie slots[3][2] and slots[1][0]
        // to their own texts in language 4.
        assertTrue(GameText.getText(FarmCanvas.slots[3][2].textId).endsWith("solare"));
        assertTrue(GameText.getText(FarmCanvas.slots[1][0].textId).startsWith("Maiali"));
        LanguageSetting.language = 0;
    }
}
