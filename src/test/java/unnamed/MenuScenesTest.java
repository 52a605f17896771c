/*
 * Checks the menu scenes: the splash screens, the main menu, options, help, the text scenes, the
 * new game panel and the more games page. Each test shows a scene through Game.show, presses keys
 * on the scene manager's routes and compares the posted command types in the form Game.describe
 * writes, which puts the parts of a compound command in braces and adds byte or boolean data after
 * a colon. Several tests also paint into an image and read pixels to check layout. Tests that
 * change shared state such as screen size, level, sound, language or the link settings set it back
 * before they end.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuScenesTest {
    @BeforeClass
    public static void start() throws Exception {
        Game.start();
    }

    static SceneManager manager() {
        return FarmCanvas.sceneManager;
    }

    /** the rows' texts, icon frames and what fire posts on each, stepping down */
    static String rows(Menu menu) {
        String all = "";
        for (int i = 0; i < menu.labels.size(); i++) {
            all += ((TextLabel) menu.labels.elementAt(i)).text + "/" + ((AnimSprite) menu.icons.elementAt(i)).frame + " ";
            // Fire is pressed on each row before moving down, so the posts listed at the end
            // follow the order of the rows.
            manager().fireScene.onFire();
            manager().downScene.onDown();
        }
        return all + Game.posted();
    }

    @Test
    public void theSplashPostsItsFollowOnOnAnyKeyOrTapAndTheFirstAlsoAfter40Ticks() {
        Game.show(new SplashScene((byte) 0, new Command((short) 50)));
        // Splash 0 posts its follow-on command on the 40th tick, not on the 39th.
        for (int i = 0; i < 39; i++) {
            manager().updateHandler.tick();
        }
        assertEquals("", Game.posted());
        manager().updateHandler.tick();
        assertEquals("50", Game.posted());
        Game.show(new SplashScene((byte) 1, new Command((short) 51)));
        SceneManager s = manager();
        // Splash 1 posts for every key and for a tap, eight posts in all, and has no update
        // handler, so it has no timeout.
        s.fireScene.onFire();
        s.softKey1Scene.onSoftKey1();
        s.softKey2Scene.onSoftKey2();
        s.upScene.onUp();
        s.downScene.onDown();
        s.leftScene.onLeft();
        s.rightScene.onRight();
        s.pointerPressed(1, 1);
        assertNull(s.updateHandler);
        assertEquals("51 51 51 51 51 51 51 51", Game.posted());
    }

    @Test
    public void theTitlePictureIsLaidOutForEachScreenSize() {
        SplashScene splash = (SplashScene) Game.show(new SplashScene((byte) 1, new Command((short) 51)));
        // The first pass checks portrait; the second runs after a switch to a 640 by 360 landscape
        // screen.
        for (int turn = 0; turn < 2; turn++) {
            Image image = Game.paint();
            int w = FarmCanvas.width;
            int h = FarmCanvas.height;
            // the grass runs along the whole bottom, the title is in the middle at the top
            int grass = Game.pixel(image, 0, h - 1);
            assertEquals(grass, Game.pixel(image, w - 1, h - 1));
            assertTrue(grass != 0);
            Node title = splash.parts[3];
            assertEquals(w / 2, title.x + title.width / 2);
            // Just inside the title's top edge the pixel is drawn; just above it the background is
            // black.
            assertTrue(Game.pixel(image, w / 2, title.y + 1) != 0);
            assertEquals(0, Game.pixel(image, w / 2, title.y - 1));
            resize(640, 360);
        }
        resize(360, 640);
    }

    static void resize(int w, int h) {
        FarmCanvas.width = w;
        FarmCanvas.height = h;
        FarmCanvas.halfWidth = w / 2;
        FarmCanvas.halfHeight = h / 2;
        // setBounds resizes the manager, and endTransition lays the current scene out again for
        // the new size.
        manager().setBounds(0, 0, w, h);
        manager().endTransition();
    }

    @Test
    public void theMainMenuOffersResumeAndMoreGamesOnlyWhenThereIsSomethingToOpen() throws Exception {
        CoreTest.level(0);
        FarmCanvas.enableMoreGames = true;
        java.util.Vector links = FarmCanvas.moreLinks;
        // An empty link list hides More Games; the old list comes back right after this menu is
        // built, so only the first menu lacks the row.
        FarmCanvas.moreLinks = new java.util.Vector();
        Game.show(new MainMenuScene());
        FarmCanvas.moreLinks = links;
        // no game under way: New Game starts one at once
        assertEquals("New Game/0 Options/2 Help/3 About Game/4 Quit/6 19{36 21:0 38} 23 25 35 24",
                rows(((MainMenuScene) manager().scene).menu));
        // One finished item counts as a game under way: Resume is added at the top and posts 19{42
        // 22}, while New Game now posts 27.
        FarmCanvas.slots[0][0].state = 2;
        MainMenuScene menu = (MainMenuScene) Game.show(new MainMenuScene());
        assertEquals("Resume/1 New Game/0 Options/2 Help/3 About Game/4 More Games/5 Quit/6 19{42 22} 27 23 25 35 28 24",
                rows(menu.menu));
        // every row is drawn, not only the highlighted one
        Node quit = (Node) menu.menu.icons.elementAt(6);
        assertTrue(Game.pixel(Game.paint(), quit.x + 1, quit.y + 1) != 0);
        TextLabel help = (TextLabel) menu.menu.labels.elementAt(3);
        // A tap on a row posts that row's command, here Help's 25.
        manager().pointerPressed(help.x + 1, help.y + 1);
        assertEquals("25", Game.posted());
        // on a landscape screen the rows are taller than it; moving down to Quit keeps Quit on screen
        resize(640, 360);
        for (int i = 0; i < 3; i++) {
            manager().downScene.onDown();
        }
        Game.paint();
        TextLabel last = (TextLabel) menu.menu.labels.elementAt(6);
        // Both the highlight sprite and the Quit label must lie within the 360-pixel height.
        assertTrue(menu.menu.itemSprite.y >= 0 && menu.menu.itemSprite.y + menu.menu.itemSprite.height <= 360);
        assertTrue(last.y >= 0 && last.y + last.height <= 360);
        resize(360, 640);
        FarmCanvas.enableMoreGames = false;
        CoreTest.level(0);
    }

    @Test
    public void optionsFlipTheSoundAndStepTheLanguage() {
        FarmCanvas.soundOn = true;
        OptionsScene options = (OptionsScene) Game.show(new OptionsScene());
        assertEquals("Sound/10 English/12 19{26:false 23} 43", rows(options.menu));
        // The language steps through 2, 4, 5 and 6, then wraps to 0, passing over 1 and 3; each
        // step posts 23.
        int[] order = {2, 4, 5, 6, 0};
        for (int i = 0; i < order.length; i++) {
            options = (OptionsScene) Game.show(new OptionsScene());
            // Each round uses a fresh scene with the language row selected.
            options.menu.selected = 1;
            manager().fireScene.onFire();
            // Read before posted() empties the queue.
            Object[] sent = (Object[]) ((Command) FarmCanvas.eventQueue.elementAt(0)).data;
            assertEquals("43", Game.posted());
            // as FarmCanvas runs event 43
            ((Scene) sent[0]).handleCommand((Command) sent[1]);
            assertEquals(order[i], LanguageSetting.language);
            assertEquals("23", Game.posted());
        }
        FarmCanvas.soundOn = false;
        options = (OptionsScene) Game.show(new OptionsScene());
        // With sound off, the sound row's icon shows frame 11 instead of 10.
        assertEquals(11, ((AnimSprite) options.menu.icons.elementAt(0)).frame);
        manager().softKey1Scene.onSoftKey1();
        // Soft key 1 posts 20 and a tap on the back button posts 7.
        manager().pointerPressed(options.back.x + 1, options.back.y + 1);
        assertEquals("20 7", Game.posted());
    }

    @Test
    public void helpScrollsAndGoesBack() {
        HelpScene help = (HelpScene) Game.show(new HelpScene());
        assertTrue(help.overlay.label.text.endsWith(GameText.getText(48)));
        manager().downScene.onDown();
        manager().downScene.onDown();
        // Down scrolls the text, and the same number of presses on up returns it to the top.
        assertTrue(help.overlay.scroll > 0);
        manager().upScene.onUp();
        manager().upScene.onUp();
        assertEquals(0, help.overlay.scroll);
        // Fire and soft key 1 both post 20.
        manager().fireScene.onFire();
        manager().softKey1Scene.onSoftKey1();
        assertEquals("20 20", Game.posted());
    }

    @Test
    public void theTextScenesPostTheirCommandOnFire() {
        // The intro posts 22 for both fire and soft key 1; the end and credits scenes post 20 for
        // both.
        Scene[] scenes = {new IntroScene(), new EndScene(), new CreditsScene()};
        String all = "";
        for (int i = 0; i < scenes.length; i++) {
            Game.show(scenes[i]);
            manager().fireScene.onFire();
            manager().softKey1Scene.onSoftKey1();
            all += Game.posted() + " ";
        }
        assertEquals("22 22 20 20 20 20 ", all);
        assertEquals(GameText.getText(20), ((CreditsScene) scenes[2]).overlay.label.text);
    }

    @Test
    public void aNewGameStartsOnFireAndBackPostsTheGivenCommand() {
        NewGameScene scene = (NewGameScene) Game.show(new NewGameScene(new Command((short) 22)));
        manager().fireScene.onFire();
        // Fire and a tap anywhere both start a new game, while soft key 1 posts the command given
        // to the constructor.
        manager().pointerPressed(100, 100);
        manager().softKey1Scene.onSoftKey1();
        assertEquals("19{36 21:0 38} 19{36 21:0 38} 22", Game.posted());
        // the panel over a black screen, margin 16
        Image image = Game.paint();
        // Inside the 16-pixel margin the screen is black, near the panel's bottom edge the panel
        // colour shows, and below the panel it is black again.
        assertEquals(0, Game.pixel(image, 8, 8));
        assertEquals(0x203018, Game.pixel(image, 100, scene.overlay.y + scene.overlay.height - 2));
        assertEquals(0, Game.pixel(image, 100, FarmCanvas.height - 8));
    }

    @Test
    public void theMoreGamesPageShowsTheLinksPictureAndStepsThroughTheLinks() {
        // Link 1 selects image gameImage + 1, drawn centred on the screen with black to its left.
        FarmCanvas.moreLinkIndex = 1;
        HighscoreScene page = (HighscoreScene) Game.show(new HighscoreScene());
        Image image = Game.paint();
        Image picture = FarmCanvas.getImage(FarmCanvas.gameImage + 1);
        int x = FarmCanvas.halfWidth - picture.getWidth() / 2;
        int y = FarmCanvas.halfHeight - picture.getHeight() / 2;
        assertEquals(Game.pixel(picture, 0, 0), Game.pixel(image, x, y));
        assertEquals(0, Game.pixel(image, x - 1, y));
        assertEquals(GameText.getText(3), page.caption.text);
        // Left, right and fire post 29, 30 and 31, soft key 1 posts 20, and taps on the arrow
        // buttons post 29 and 30.
        manager().leftScene.onLeft();
        manager().rightScene.onRight();
        manager().fireScene.onFire();
        manager().softKey1Scene.onSoftKey1();
        manager().pointerPressed(page.left.x + 1, page.left.y + 1);
        manager().pointerPressed(page.right.x + 1, page.right.y + 1);
        assertEquals("29 30 31 20 29 30", Game.posted());
        FarmCanvas.moreLinkIndex = 0;
    }
}
