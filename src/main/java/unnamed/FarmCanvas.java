/*
 * Runs a MIDP game on one background thread that owns all game state and drawing. The canvas's UI
 * callbacks set input flags or append numbered Command objects to a shared, synchronized event
 * queue, and showNotify also starts the thread the first time the canvas is shown. Each frame, the
 * loop in run() hands pending keys to scenes, drains the queue (switching scenes, toggling sound,
 * pausing, saving), applies key repeat, then updates and paints the SceneManager. Images and
 * sprites are registered by index in bindResources and loaded only on first use, and every scene
 * switch drops them so they reload lazily. A static 4×5 grid of Slot objects tracks level
 * progress, and an 8-byte record-store entry persists it with a few settings.
 */
package unnamed;

import de.softgames.en.mylittlefarm2.MyLittleFarm2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

// --- Game canvas and main loop ---
public final class FarmCanvas extends GameCanvas implements Runnable {
    
    // global game state
    public static byte progress = 0;
    
    // image and sprite list indices
    
    public static short gameImage;
    /**
     * Positions in the images vector, as returned by addImage, for the five pictures of each of
     * the four slot columns; bindResources passes them to the Slot constructors.
     */
    public static short growing0Image;
    public static short growing1Image;
    public static short growing2Image;
    public static short growing3Image;
    public static short growing4Image;
    public static short animals0Image;
    public static short animals1Image;
    public static short animals2Image;
    public static short animals3Image;
    public static short animals4Image;
    public static short power0Image;
    public static short power1Image;
    public static short power2Image;
    public static short power3Image;
    public static short power4Image;
    public static short house0Image;
    public static short house1Image;
    public static short house2Image;
    public static short house3Image;
    public static short house4Image;
    /**
     * Each field from here down to hudBgTile holds a position in the sprites vector, not in
     * images, because bindResources assigns it the result of addSprite or addSpriteByImage; pass
     * them to getSprite, not getImage.
     */
    public static short fontImage;
    public static short font2Image;
    public static short menuIconHighlight;
    public static short menuIcons;
    public static short softKeys;
    public static short softgamesLogo;
    public static short softgamesDeLogo;
    public static short mobileForceLogo;
    public static short splashCowHead;
    public static short splashCowBody;
    public static short splashTitle;
    public static short splashGrass;
    public static short bgTile;
    public static short borderImage;
    public static short scrollButtons;
    public static short farmImage;
    public static short farmGrassImage;
    public static short farmHillsImage;
    public static short townImage;
    public static short townShop0Image;
    public static short townShop1Image;
    public static short townShop2Image;
    public static short townShop3Image;
    public static short padlockImage;
    public static short soldImage;
    public static short avatarImage;
    public static short timebarImage;
    public static short miniorbsImage;
    public static short miniorbFont;
    public static short cursorArrows;
    public static short explosionImage;
    public static short hourglassImage;
    public static short matchEffectImage;
    public static short orbsImage;
    public static short boardBgTile;
    public static short hudBgTile;
    
    /**
     * Positions in cachedSprites for getCachedSprite. bindResources reassigns both through
     * addCachedSprite, and because that vector starts empty they come out as 0 and 1, matching
     * these initial values.
     */
    public static short fontSprites = 0;
    public static short font2Sprites = 1;
    
    // timing
    public long lastTime;
    /**
     * lastTime is taken at the top of each frame and currentTime after painting, so deltaTime is
     * the time the frame's own work took, which run() subtracts from the 50 ms target before
     * sleeping.
     */
    public long currentTime;
    public long deltaTime;
    
    // midlet reference
    public static MyLittleFarm2 midlet;
    
    // threading
    public Thread gameThread;
    /**
     * The main loop runs only while this is false. Setting it from any thread ends the game after
     * the current frame, and run() then stops sound and destroys the midlet.
     */
    public boolean exitRequested;
    /**
     * Shared by the UI callbacks that post into it and the game thread that drains it, so every
     * access locks on the vector itself. It is created in the constructor so events posted before
     * run() starts are kept.
     */
    public static Vector eventQueue;
    /**
     * Changed only by events 47 and 48 on the game thread. While true, scene updates are skipped
     * but painting continues.
     */
    public boolean paused = false;
    
    // screen dimensions
    public static byte portrait; // 0 when height >= width, else 1
    /**
     * Set from getWidth/getHeight in bindResources and again by resize event 46. halfWidth and
     * halfHeight use integer division, so an odd width of 241 gives 120.
     */
    public static int width;
    public static int height;
    public static int halfWidth;
    public static int halfHeight;
    
    // input state
    public boolean keyLeft;
    /**
     * One-shot flags: set by keyPressed or by queued events 2 to 8, and consumed (reset to false)
     * by the loop before the matching scene handler is called, so each press reaches a scene once.
     */
    public boolean keyRight;
    public boolean keyUp;
    public boolean keyDown;
    public boolean keyFire;
    public boolean keySoft1;
    public boolean keySoft2;
    /**
     * Held-key flags: true from a direction press until its release (keyReleased or events 10 to
     * 13), letting the loop re-raise the one-shot flag while the key stays down.
     */
    public boolean keyUpRepeat;
    public boolean keyDownRepeat;
    public boolean keyLeftRepeat;
    public boolean keyRightRepeat;
    /**
     * Frame counters for key repeat. A press sets one to -5, and the loop adds one per frame while
     * the repeat flag holds. Reaching 3 re-raises the key and resets it to 0, so the first repeat
     * comes 8 frames after the press and later ones every 3 frames, about 400 ms and 150 ms at the
     * 50 ms target.
     */
    public int repeatCounter_up;
    public int repeatCounter_down;
    public int repeatCounter_left;
    public int repeatCounter_right;
    
    // RNG
    public static Random random;
    
    // more-games links
    public static Vector moreLinks;
    /**
     * Current position in moreLinks. Events 29 and 30 step it down or up with wrap-around.
     */
    public static int moreLinkIndex = 0;
    /**
     * True only when the property read in bindResources is present and equals "true", ignoring
     * case.
     */
    public static boolean enableMoreGames = false;
    
    // scene graph
    public Graphics g;
    /**
     * The single scene container. The loop routes keys to the scenes it names, and calls its
     * update and paint every frame.
     */
    public static SceneManager sceneManager;
    /**
     * Each element is an Object[2] of {resource file name, loaded Image or null}. The null slot is
     * filled by getImage and emptied by clearImage and clearCaches.
     */
    public static Vector images;
    /**
     * Each element is an Object[4] of {Short image position, Short frame width, Short frame
     * height, built Sprite or null}. A frame size of 0 means the sprite covers the whole image.
     */
    public static Vector sprites;
    /**
     * Each element is an Object[2] of {Short sprite position, CachedSprite or null}. clearCaches
     * releases and drops the built objects.
     */
    public static Vector cachedSprites;
    public static Hashtable langStrings;
    
    // sound
    public static SoundManager sound;
    
    // saved settings
    public static boolean timerRunning;
    
    // options
    public static boolean soundOn;
    
    // gameplay grid: [column][level]
    public static Slot[][] slots;
    /**
     * Indexed [column][level]: columns 0 to 3 are crops, animals, houses and power, and levels run
     * 0 to 4. Each Slot's state is 0 (locked), 1 (current) or 2 (done), as set by updateSlots,
     * advanceLevel and loadProgress.
     */
    public static Slot selectedSlot;
    /**
     * The level being played, 0 to 4. It is written to and read from the save record, and is the
     * row whose four states the record stores.
     */
    public static byte levelIndex;
    public static byte rowIndex;
    /**
     * Set by advanceLevel once the house at level 4 is done, and cleared by new-game event 36.
     */
    public static boolean allCompleted;
    // column feature flags
    public static boolean crops;
    /**
     * All five flags are set together by event 36 and cleared together by event 42.
     */
    public static boolean animals;
    public static boolean power;
    public static boolean houses[] = new boolean[4];
    public static boolean town;
    
    
    /**
     * Only prepares the queue, string table and screen mode. Resources, sizes and slots are bound
     * later in run(), on the game thread.
     */
    public FarmCanvas(MyLittleFarm2 midlet) {
        // Passing false keeps the normal keyPressed/keyReleased callbacks, which this class relies
        // on for all key input.
        super(false);
        this.midlet = midlet;
        // Created here rather than in run() because hideNotify and sizeChanged may post events
        // before the game thread exists.
        eventQueue = new Vector(10, 10);
        langStrings = new Hashtable(10);
        setFullScreenMode(true);
        exitRequested = false;
    }


    /**
     * Registers every resource by position without loading any images. The returned positions are
     * stored in the static fields, so the order of these calls fixes every index the rest of the
     * game uses.
     */
    private void bindResources() {
        images = new Vector(100, 50);
        sprites = new Vector(100, 50);
        cachedSprites = new Vector(2, 1);

        // game1 to game3 must stay consecutive, because the more-games entries below use gameImage
        // + i for link i.
        gameImage = addImage("game1.png");
        addImage("game2.png");
        addImage("game3.png");

        growing0Image = addImage("growing_0.png");
        growing1Image = addImage("growing_1.png");
        growing2Image = addImage("growing_2.png");
        growing3Image = addImage("growing_3.png");
        growing4Image = addImage("growing_4.png");

        animals0Image = addImage("animals_0.png");
        animals1Image = addImage("animals_1.png");
        animals2Image = addImage("animals_2.png");
        animals3Image = addImage("animals_3.png");
        animals4Image = addImage("animals_4.png");

        power0Image = addImage("power_0.png");
        power1Image = addImage("power_1.png");
        power2Image = addImage("power_2.png");
        power3Image = addImage("power_3.png");
        power4Image = addImage("power_4.png");

        house0Image = addImage("house_0.png");
        house1Image = addImage("house_1.png");
        house2Image = addImage("house_2.png");
        house3Image = addImage("house_3.png");
        house4Image = addImage("house_4.png");

        // The inner call registers the image and the outer one registers a sprite over it that is
        // cut into frames of the given size in pixels.
        fontImage = addSprite(addImage("font.png"), scale(18), scale(26));
        font2Image = addSprite(addImage("font2.png"), scale(18), scale(26));

        softKeys = addSprite(addImage("softkeys.png"), scale(64), scale(64));
        menuIcons = addSprite(addImage("menu_icons.png"), scale(64), scale(64));

        borderImage = addSprite(addImage("border.png"), scale(16), scale(16));
        scrollButtons = addSprite(addImage("scroll_buttons.png"), scale(64), scale(64));

        avatarImage = addSprite(addImage("avatar.png"), scale(68), scale(72));
        timebarImage = addSprite(addImage("timebar.png"), scale(26), scale(26));
        miniorbsImage = addSprite(addImage("miniorbs.png"), scale(38), scale(38));
        miniorbFont = addSprite(addImage("miniorb_font.png"), scale(18), scale(18));
        cursorArrows = addSprite(addImage("cursor_arrows.png"), scale(14), scale(28));
        explosionImage = addSprite(addImage("explosion.png"), scale(58), scale(58));
        matchEffectImage = addSprite(addImage("match_effect.png"), scale(56), scale(56));
        orbsImage = addSprite(addImage("orbs.png"), scale(56), scale(56));

        // addSpriteByImage uses a frame size of 0, so getSprite builds each of these as a single
        // sprite covering the whole image.
        softgamesLogo = addSpriteByImage(addImage("softgameslogo.png"));
        softgamesDeLogo = addSpriteByImage(addImage("softgamesde.png"));
        mobileForceLogo = addSpriteByImage(addImage("mobileforce.png"));

        splashCowHead = addSpriteByImage(addImage("splash_cow_head.png"));
        splashCowBody = addSpriteByImage(addImage("splash_cow_body.png"));
        // Sprites whose positions are not stored still take a position, so later fields such as
        // splashTitle depend on them. Adding or removing one here shifts every index after it.
        addSpriteByImage(addImage("splash_fence_board.png"));
        addSpriteByImage(addImage("splash_fence_pillar.png"));
        addSpriteByImage(addImage("splash_fence_pillar2.png"));
        addSpriteByImage(addImage("splash_girl.png"));
        addSpriteByImage(addImage("splash_boy.png"));
        addSpriteByImage(addImage("splash_ostrich.png"));
        addSpriteByImage(addImage("splash_pig.png"));
        splashTitle = addSpriteByImage(addImage("splash_title.png"));
        addSpriteByImage(addImage("splash_hill.png"));
        splashGrass = addSpriteByImage(addImage("splash_grass.png"));
        addSpriteByImage(addImage("splash_house.png"));
        addSpriteByImage(addImage("splash_windmill.png"));
        menuIconHighlight = addSpriteByImage(addImage("menu_icon_hl.png"));
        bgTile = addSpriteByImage(addImage("bg_tile.png"));
        boardBgTile = addSpriteByImage(addImage("board_bg_tile.png"));
        hudBgTile = addSpriteByImage(addImage("hud_bg_tile.png"));
        farmImage = addSpriteByImage(addImage("farm.png"));
        farmGrassImage = addSpriteByImage(addImage("farm_grass.png"));
        farmHillsImage = addSpriteByImage(addImage("farm_hills.png"));
        townImage = addSpriteByImage(addImage("town.png"));
        townShop0Image = addSpriteByImage(addImage("town_shop_0.png"));
        townShop1Image = addSpriteByImage(addImage("town_shop_1.png"));
        townShop2Image = addSpriteByImage(addImage("town_shop_2.png"));
        townShop3Image = addSpriteByImage(addImage("town_shop_3.png"));
        padlockImage = addSpriteByImage(addImage("padlock.png"));
        soldImage = addSpriteByImage(addImage("sold.png"));
        hourglassImage = addSpriteByImage(addImage("hourglass.png"));

        // Wrap the two font sprites for getCachedSprite; the results become fontSprites and
        // font2Sprites.
        fontSprites = addCachedSprite(fontImage);
        font2Sprites = addCachedSprite(font2Image);

        // Three tracks on a SoundManager. Track 0 is the one the event handlers check with
        // isPlaying(0) and restart with playTrack(0).
        sound = new SoundManager(3);
        sound.addTrack(0, "/music.mid", -1, -1L);
        sound.addTrack(1, "/match3.mid", 1, -1L);
        sound.addTrack(2, "/match4.mid", 1, -1L);

        // Builds up to three entries from the numbered application properties 1 to 3. An absent
        // value, or one equal to "empty" ignoring case, is skipped, so the vector may hold fewer
        // than three links or none.
        moreLinks = new Vector(3);
        for (int i = 0; i < 3; i++) {
            try {
                String linkUrl = midlet.getAppProperty("MoreGamesURL" + (i + 1));
                if (linkUrl != null && !linkUrl.toLowerCase().equals("empty")) {
                    // Each entry is {link text, Byte image position}, where the image is game1,
                    // game2 or game3 according to the property number, not to the entry's position
                    // in the vector.
                    moreLinks.addElement(new Object[] {linkUrl, new Byte((byte)(gameImage + i))});
                }
            } catch (Exception e) {}
        }

        // Reads one application property whose name is built from a byte table. An exception here
        // is swallowed, which leaves the flags as they were.
        try {
            String propName = new String(new byte[] {103,109,103,45,101,110,97,98,108,101,100});
            String propVal = midlet.getAppProperty(propName);
            if (propVal == null) {
                enableMoreGames = false;
                // Setting exitRequested here makes run() skip its main loop entirely and go
                // straight to stopping sound and destroying the midlet.
                exitRequested = true;
            } else {
                enableMoreGames = propVal.toLowerCase().equals("true");
                // Passes the same name on, so checkManifestFlag can search for it in a bundled
                // resource.
                checkManifestFlag(propName);
            }
        } catch (Exception e) {}

        // Sizes are read here, after full-screen mode was requested in the constructor. Later
        // changes arrive through sizeChanged as event 46.
        width = getWidth();
        height = getHeight();
        halfWidth = width / 2;
        halfHeight = height / 2;
        portrait = (height >= width) ? (byte) 0 : (byte) 1;
        // The scene manager is given the full screen as its bounds before any scene is set by the
        // queued start-up events.
        sceneManager = new SceneManager();
        sceneManager.setBounds(0, 0, width, height);

        // Must exist before randomInt or nextRandom is called, since both use it directly.
        random = new Random();

        // Four columns of five levels each. Within a column every Slot gets the same image
        // position twice, its own number (53 to 72 across the grid) and offsets passed through
        // scale.
        slots = new Slot[4][5];
        // column 0: crops
        slots[0][0] = new Slot(growing0Image, growing0Image, (short)53, 2, scale(68), scale(-2));
        slots[0][1] = new Slot(growing1Image, growing1Image, (short)54, 2, scale(68), scale(-5));
        slots[0][2] = new Slot(growing2Image, growing2Image, (short)55, 2, scale(63), scale(-28));
        slots[0][3] = new Slot(growing3Image, growing3Image, (short)56, 2, scale(68), scale(-10));
        slots[0][4] = new Slot(growing4Image, growing4Image, (short)57, 2, scale(68), scale(-13));
        // column 1: animals
        slots[1][0] = new Slot(animals0Image, animals0Image, (short)63, 2, scale(40), scale(82));
        slots[1][1] = new Slot(animals1Image, animals1Image, (short)64, 2, scale(40), scale(54));
        slots[1][2] = new Slot(animals2Image, animals2Image, (short)65, 2, scale(40), scale(58));
        slots[1][3] = new Slot(animals3Image, animals3Image, (short)66, 2, scale(40), scale(64));
        slots[1][4] = new Slot(animals4Image, animals4Image, (short)67, 2, scale(38), scale(56));
        // column 2: houses
        slots[2][0] = new Slot(house0Image, house0Image, (short)58, 2, scale(1), scale(109));
        slots[2][1] = new Slot(house1Image, house1Image, (short)59, 2, scale(0), scale(179));
        slots[2][2] = new Slot(house2Image, house2Image, (short)60, 2, scale(1), scale(104));
        slots[2][3] = new Slot(house3Image, house3Image, (short)61, 2, scale(1), scale(104));
        slots[2][4] = new Slot(house4Image, house4Image, (short)62, 2, scale(1), scale(86));
        // column 3: power
        slots[3][0] = new Slot(power0Image, power0Image, (short)68, 2, scale(259), scale(29));
        slots[3][1] = new Slot(power1Image, power1Image, (short)69, 2, scale(255), scale(28));
        slots[3][2] = new Slot(power2Image, power2Image, (short)70, 2, scale(253), scale(-46));
        slots[3][3] = new Slot(power3Image, power3Image, (short)71, 2, scale(253), scale(14));
        slots[3][4] = new Slot(power4Image, power4Image, (short)72, 2, scale(253), scale(7));

        // Starts at level 0: the first crop, animal and power slots become current and every other
        // slot is locked, until loadProgress or event 36 changes it.
        updateSlots(0);
    }

    // sets the exit flag when the bundled resource text contains the given name
    private void checkManifestFlag(String propName) {
        // Copies a bundled resource into memory one byte at a time, then raises the exit flag if
        // its text contains propName.
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(500);

        try {
            // The resource path comes from a byte table and is opened relative to this class.
            String manifest = new String(new byte[] {47,77,69,84,65,45,73,78,70,47,77,65,78,73,70,69,83,84,46,77,70});
            is = getClass().getResourceAsStream(manifest);
            DataInputStream dis = new DataInputStream(is);
            while (true) {
                // The loop has no exit condition: EOFException at the end of the stream stops it.
                // A missing resource or read error stops it too, and the search then runs over
                // whatever bytes were copied, possibly none.
                baos.write(dis.readByte());
            }
        } catch (EOFException e) {
            // done reading
        } catch (Exception e) {
            // resource missing or unreadable
        } finally {
            if (is != null) {
                try { is.close(); } catch (Exception e) {}
            }
        }

        // Converts with the platform's default character encoding and does a plain substring
        // search, so a match anywhere in the text counts.
        String content = baos.toString();
        if (content.indexOf(propName) >= 0) {
            exitRequested = true;
        }
    }

    /** scale value for resolution (currently 1:1) */
    public static int scale(int value) {
        // Every pixel size and offset in bindResources passes through here. Because it returns its
        // input unchanged, scale(68) is 68.
        return value;
    }

    /**
     * Posts pause event 47 instead of pausing directly, so the state change happens on the game
     * thread.
     */
    public final void hideNotify() {
        super.hideNotify();
        FarmCanvas.pause();
    }

    /**
     * The first showing starts the game thread, which then binds resources in run(). Every later
     * showing posts resume event 48.
     */
    public final void showNotify() {
        super.showNotify();
        if (gameThread == null) {
            gameThread = new Thread(this);
            gameThread.start();
        } else {
            FarmCanvas.resume();
        }
    }

    public static void pause() {
        // Event 47 is handled only when not already paused, so repeated posts from hideNotify and
        // the loop's isShown check do not stack.
        FarmCanvas.postEvent(new Command((short) 47));
    }

    public static void resume() {
        FarmCanvas.postEvent(new Command((short) 48));
    }

    public final void sizeChanged(int w, int h) {
        // The new size travels as an int[2] in event 46, so the shared width and height change
        // only on the game thread, between frames.
        FarmCanvas.postEvent(new Command((short) 46, new int[] { w, h }));
    }

    /**
     * A null command is dropped. The lock is re-entrant, so handlers running inside the drain loop
     * may post more events, and these run in the same drain after the ones already queued.
     */
    public static void postEvent(Command cmd) {
        synchronized (eventQueue) {
            if (cmd != null) {
                eventQueue.addElement(cmd);
            }
        }
    }

    private void clearScreen() {
        // Uses the current screen size, so after event 46 it covers the new area.
        fillBlack(width, height);
    }
    

    private void fillBlack(int w, int h) {
        // setColor keeps only the low 24 bits of its argument, and those are all zero here, so the
        // fill is black.
        g.setColor(-16777216);
        g.setClip(0, 0, w, h);
        g.fillRect(0, 0, w, h);
        // Shows the black frame at once rather than waiting for the loop's next conditional flush.
        flushGraphics();
    }

    /**
     * Runs on the thread started by showNotify and owns all scene, slot and resource state for the
     * rest of the game.
     */
    public final void run() {
        long frameTime = 50; // target ~20 fps
        
        // If bindResources set exitRequested, the while loop below never runs and the game exits
        // right after loading.
        bindResources();
        g = getGraphics();
        clearScreen();

        // Event 0 clears the screen again and event 49 starts the start-up chain of splash 0,
        // splash 1, loading the save, then help or main menu.
        FarmCanvas.postEvent(new Command((short) 0));
        FarmCanvas.postEvent(new Command((short) 49));
        
        // main loop
        while (!exitRequested) {
            // Taken before any work so the sleep at the end of the frame subtracts the whole
            // frame's cost.
            lastTime = System.currentTimeMillis();
            
            // dispatch pending key presses to the scene handlers
            if (keyFire) {
                keyFire = false;
                Scene s;
                if ((s = sceneManager.fireScene) != null) {
                    s.onFire();
                }
            }
            if (keySoft1) {
                keySoft1 = false;
                Scene s;
                if ((s = sceneManager.softKey1Scene) != null) {
                    s.onSoftKey1();
                }
            }
            if (keySoft2) {
                keySoft2 = false;
                Scene s;
                if ((s = sceneManager.softKey2Scene) != null) {
                    s.onSoftKey2();
                }
            }
            if (keyUp) {
                keyUp = false;
                Scene s;
                if ((s = sceneManager.upScene) != null) {
                    s.onUp();
                }
            }
            if (keyDown) {
                keyDown = false;
                Scene s;
                if ((s = sceneManager.downScene) != null) {
                    s.onDown();
                }
            }
            if (keyLeft) {
                keyLeft = false;
                Scene s;
                if ((s = sceneManager.leftScene) != null) {
                    s.onLeft();
                }
            }
            if (keyRight) {
                keyRight = false;
                Scene s;
                if ((s = sceneManager.rightScene) != null) {
                    s.onRight();
                }
            }
            
            // Polls visibility in case the show/hide callbacks were missed. The posted event is
            // handled in this same frame's drain.
            if (isShown()) {
                // go to foreground when paused
                if (paused) {
                    FarmCanvas.resume();
                }
            } else if (!paused) {
                // go to background when hidden
                FarmCanvas.pause();
            }
            
            // event codes are the numbers posted through postEvent
            synchronized (eventQueue) {
                Command cmd;
                Integer[] cmd_data;
                while (!eventQueue.isEmpty()) {
                    // Dispatches on the command's number. Numbers with no case are ignored and
                    // simply removed.
                    switch ((cmd = ((Command) eventQueue.elementAt(0))).type) {
                        case 0:
                            clearScreen();
                            break;
                        case 7:
                            keySoft1 = true;
                            break;
                        case 8:
                            keySoft2 = true;
                            break;
                        case 2:
                            keyFire = true;
                            break;
                        case 3:
                            keyUp = true;
                            keyUpRepeat = true;
                            // Same repeat start as keyPressed, so queued direction events and real
                            // key presses repeat alike.
                            repeatCounter_up = -5;
                            break;
                        case 4:
                            keyDown = true;
                            keyDownRepeat = true;
                            repeatCounter_down = -5;
                            break;
                        case 5:
                            keyLeft = true;
                            keyLeftRepeat = true;
                            repeatCounter_left = -5;
                            break;
                        case 6:
                            keyRight = true;
                            keyRightRepeat = true;
                            repeatCounter_right = -5;
                            break;
                        case 10:
                            keyUpRepeat = false;
                            break;
                        case 11:
                            keyDownRepeat = false;
                            break;
                        case 12:
                            keyLeftRepeat = false;
                            break;
                        case 13:
                            keyRightRepeat = false;
                            break;
                        case 16:
                            // Pointer data is an Integer[2] of x and y, boxed by pointerPressed or
                            // pointerReleased, and handled here on the game thread.
                            cmd_data = ((Integer[]) cmd.data);
                            int px = cmd_data[0].intValue();
                            int py = cmd_data[1].intValue();
                            sceneManager.pointerPressed(px, py);
                            break;
                        case 17:
                            cmd_data = ((Integer[]) cmd.data);
                            cmd_data[0].intValue();
                            cmd_data[1].intValue();
                            break;
                        case 18:
                            cmd_data = ((Integer[]) cmd.data);
                            px = cmd_data[0].intValue();
                            py = cmd_data[1].intValue();
                            sceneManager.pointerReleased(px, py);
                            break;
                        case 19:
                            // Event 19 carries an array of commands and appends each to the queue;
                            // they run later in this same drain, in array order.
                            Command[] cmds = (Command[]) cmd.data;
                            for (int i = 0; i < cmds.length; i++) {
                                FarmCanvas.postEvent(cmds[i]);
                            }
                            break;
                        case 20:
                            // Pattern used for every scene switch: clearCaches drops all loaded
                            // images and sprites so the new scene loads only what it draws, and
                            // clearInputs keeps keys pressed in the old scene from reaching the
                            // new one.
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new MainMenuScene());
                            sceneManager.endTransition();
                            break;
                        case 21:
                            // Stores the Byte payload and saves right away, so the record always
                            // holds the newest progress value.
                            progress = ((Byte) cmd.data);
                            saveProgress();
                            break;
                        case 22:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new LevelSelectScreen());
                            sceneManager.endTransition();
                            // No slot is chosen on entering level select.
                            selectedSlot = null;
                            // Music is restarted only when track 0 is not already playing, so
                            // moving between menus does not interrupt it.
                            if (!sound.isPlaying(0)) {
                                sound.stopAll();
                                sound.playTrack(0);
                            }
                            break;
                        case 23:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new OptionsScene());
                            sceneManager.endTransition();
                            break;
                        case 24:
                            sound.stopAll();
                            // Sound stops first; the loop ends after this frame and run() then
                            // destroys the midlet.
                            exitRequested = true;
                            break;
                        case 25:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new HelpScene());
                            sceneManager.endTransition();
                            break;
                        case 26:
                            // The payload is a Boolean. The choice is applied to the SoundManager
                            // at once and saved with the progress record.
                            soundOn = ((Boolean) cmd.data).booleanValue();
                            if (soundOn) {
                                sound.muted = false;
                                sound.playTrack(0);
                            } else {
                                sound.muted = true;
                                sound.stopMusic();
                            }
                            saveProgress();
                            break;
                        case 27:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            // The NewGameScene receives command 22, the level-select switch.
                            sceneManager.setScene(new NewGameScene(new Command((short) 22)));
                            sceneManager.endTransition();
                            break;
                        case 28:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new HighscoreScene());
                            sceneManager.endTransition();
                            break;
                        case 29:
                            // Wraps around: with three links, index 0 steps to 2. Reposting 28
                            // rebuilds the high-score scene so it shows the newly selected link.
                            moreLinkIndex--;
                            if (moreLinkIndex < 0) {
                                moreLinkIndex = moreLinks.size() - 1;
                            }
                            FarmCanvas.postEvent(new Command((short) 28));
                            break;
                        case 30:
                            moreLinkIndex++;
                            if (moreLinkIndex >= moreLinks.size()) {
                                moreLinkIndex = 0;
                            }
                            FarmCanvas.postEvent(new Command((short) 28));
                            break;
                        case 31:
                            Object[] link = ((Object[])moreLinks.elementAt(moreLinkIndex));
                            try {
                                // The game ends only if the platform request returns without
                                // throwing; on an exception it keeps running.
                                midlet.platformRequest((String)link[0]);
                                exitRequested = true;
                            } catch (Exception e) {}
                            break;
                        case 32:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new ShopScene());
                            sceneManager.endTransition();
                            break;
                        case 34:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new FarmScene());
                            sceneManager.endTransition();
                            break;
                        case 35:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new CreditsScene());
                            sceneManager.endTransition();
                            break;
                        case 36:
                            // New game: all feature flags on, no selection, back to level 0 with
                            // only the first crop, animal and power slots current.
                            crops = true;
                            animals = true;
                            power = true;
                            houses[0] = true;
                            houses[1] = true;
                            houses[2] = true;
                            houses[3] = true;
                            town = true;
                            selectedSlot = null;
                            levelIndex = 0;
                            allCompleted = false;
                            updateSlots(levelIndex);
                            break;
                        case 37:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new BoardScene());
                            sceneManager.endTransition();
                            break;
                        case 38:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            if (!sound.isPlaying(0)) {
                                sound.stopAll();
                                sound.playTrack(0);
                            }
                            saveProgress();
                            sceneManager.setScene(new IntroScene());
                            sceneManager.endTransition();
                            break;
                        case 39:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            if (!sound.isPlaying(0)) {
                                sound.stopAll();
                                sound.playTrack(0);
                            }
                            sceneManager.setScene(new StartScene());
                            sceneManager.endTransition();
                            break;
                        case 40:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new TutorialScene());
                            sceneManager.endTransition();
                            break;
                        case 41:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sound.stopAll();
                            sceneManager.setScene(new EndScene());
                            sceneManager.endTransition();
                            break;
                        case 42:
                            // Clears the feature flags and selection but leaves slots and
                            // levelIndex untouched.
                            crops = false;
                            animals = false;
                            power = false;
                            houses[0] = false;
                            houses[1] = false;
                            houses[2] = false;
                            houses[3] = false;
                            town = false;
                            selectedSlot = null;
                            break;
                        case 43:
                            // Payload is {Scene, Command}, which forwards the command to that
                            // scene on the game thread. A null scene drops it.
                            Object[] scene_cmd = (Object[]) cmd.data;
                            Scene s;
                            if ((s = ((Scene) scene_cmd[0])) != null) {
                                s.handleCommand((Command) scene_cmd[1]);
                            }
                            break;
                        case 45:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new PauseScene());
                            sceneManager.endTransition();
                            break;
                        case 46:
                            // Applies the size from sizeChanged, recomputes the derived values the
                            // same way bindResources does, then blacks out the screen.
                            int[] size = (int[]) cmd.data;
                            width = size[0];
                            height = size[1];
                            halfWidth = width / 2;
                            halfHeight = height / 2;
                            portrait = (height >= width) ? (byte) 0 : (byte) 1;
                            sceneManager.setBounds(0, 0, width, height);
                            sceneManager.setClip(0, 0, width, height);
                            fillBlack(width, height);
                            // endTransition is called here without a matching beginTransition.
                            sceneManager.endTransition();
                            break;
                        case 47:
                            // Pausing also clears inputs, so keys held when the game was hidden do
                            // not fire or repeat after resume.
                            if (!paused) {
                                paused = true;
                                sceneManager.pause();
                                sound.pause();
                                clearInputs();
                            }
                            break;
                        case 48:
                            // Resume restarts the scene manager and sound but does not restore
                            // inputs; new presses are needed.
                            if (paused) {
                                paused = false;
                                sceneManager.resume();
                                sound.resume();
                            }
                            break;
                        case 49:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            // Start-up chain: splash 0 carries command 50, which opens splash 1
                            // carrying command 51.
                            sceneManager.setScene(new SplashScene((byte) 0, new Command((short) 50)));
                            sceneManager.endTransition();
                            break;
                        case 50:
                            sceneManager.beginTransition();
                            clearCaches();
                            clearInputs();
                            sceneManager.setScene(new SplashScene((byte) 1, new Command((short) 51)));
                            sceneManager.endTransition();
                            break;
                        case 51:
                            // If no save is found or it can't be read, go to event 25; otherwise
                            // go to event 20.
                            if (!loadProgress()) {
                                FarmCanvas.postEvent(new Command((short) 25));
                            } else {
                                FarmCanvas.postEvent(new Command((short) 20));
                            }
                            break;
                    }
                    // The head is removed only after its handler runs, so postEvent calls made
                    // inside a handler are appended behind it and still processed in this drain.
                    eventQueue.removeElementAt(0);
                }
            }
            
             // key repeat processing
             if (keyUpRepeat) {
                 // The counter grows only while the key is held. Reaching 3 raises keyUp for the
                 // next frame's dispatch and restarts the 3-frame cycle.
                 repeatCounter_up++;
                 if (repeatCounter_up >= 3) {
                     keyUp = true;
                     repeatCounter_up = 0;
                 }
             }
             if (keyDownRepeat) {
                 repeatCounter_down++;
                 if (repeatCounter_down >= 3) {
                     keyDown = true;
                     repeatCounter_down = 0;
                 }
             }
             if (keyLeftRepeat) {
                 repeatCounter_left++;
                 if (repeatCounter_left >= 3) {
                     keyLeft = true;
                     repeatCounter_left = 0;
                 }
             }
             if (keyRightRepeat) {
                 repeatCounter_right++;
                 if (repeatCounter_right >= 3) {
                     keyRight = true;
                     repeatCounter_right = 0;
                 }
             }
             
             // While paused the scene is still painted, so the screen keeps its last image, but no
             // scene logic advances.
             if (!paused) {
                 sceneManager.update();
             }
             
             sceneManager.paint(g);
             // Flushes the back buffer only when the scene manager reports a change, so frames
             // that drew nothing do not push the buffer to the screen.
             if (sceneManager.needsFlush) {
                 flushGraphics();
             }

             currentTime = System.currentTimeMillis();
             // Time spent on input, events, update and paint in this frame.
             deltaTime = currentTime - lastTime;
            
            // sleep for target frame rate, 20fps
            if (deltaTime < frameTime) {
                try {
                    // Sleeps for the rest of the 50 ms target; a frame of 30 ms sleeps 20 ms. A
                    // frame that took 50 ms or more starts the next one at once.
                    Thread.sleep(frameTime - deltaTime);
                } catch (Exception e) {}
            }
        }
        
        // Reached when exitRequested is set, including when bindResources set it before the first
        // frame.
        sound.stopAll();
        midlet.destroyApp(false);
    }
    
    /** slots below the level are done (2); at the level, columns 0, 1 and 3 are current (1) and houses stay 0 */
    private static void updateSlots(int level) {
        // Example with level 2: rows 0 and 1 become 2 in every column, row 2 becomes 1 for crops,
        // animals and power while the house stays 0, and rows 3 and 4 become 0.
        for (int i = 0; i < 5; i++) {
            // column 0 (crops)
            slots[0][i].state = (i < level) ? (byte) 2 : (i == level) ? (byte) 1 : (byte) 0;
            // column 1 (animals)
            slots[1][i].state = (i < level) ? (byte) 2 : (i == level) ? (byte) 1 : (byte) 0;
            // column 3 (power)
            slots[3][i].state = (i < level) ? (byte) 2 : (i == level) ? (byte) 1 : (byte) 0;
            // column 2 (houses)
            slots[2][i].state = (i < level) ? (byte) 2 : (byte) 0;
        }
    }
    
    /** unlock next rung or complete */
    public static void advanceLevel() {
        // The house at the current level opens (0 to 1) only once the crop, animal and power slots
        // there are all done. When the house itself is done (2), the level advances, and a house
        // still at 1 changes nothing.
        if (slots[2][levelIndex].state == 0) {
            if (slots[0][levelIndex].state == 2 && slots[1][levelIndex].state == 2 && slots[3][levelIndex].state == 2) {
                slots[2][levelIndex].state = 1;  // open the house slot
            }
        } else if (slots[2][levelIndex].state == 2) {
            // Moving from level 3 to 4 goes through updateSlots, which marks all rows below done.
            // Finishing the house at level 4 sets allCompleted instead, and levelIndex stays 4.
            if (levelIndex < 4) {
                levelIndex++;
                updateSlots(levelIndex);
            } else {
                allCompleted = true;
            }
        }
    }
    
    /** deepest unlocked slot in column */
    public static Slot lastUnlockedInRow(int col) {
        // Scans all five levels of column col and keeps the last slot in state 2, so it returns
        // the done slot at the highest level, or null when none in that column is done.
        Slot last = null;
        for (int i = 0; i < 5; i++) {
            if (slots[col][i].state == 2) {
                last = slots[col][i];
            }
        }
        return last;
    }
    
    /** preceding slot in same column */
    public static Slot previousInRow(Slot s) {
        // Searches levels 1 to 4 of every column and returns the slot one level lower in the same
        // column. A level-0 slot or an object not in the grid gives null.
        for (int col = 0; col < 4; col++) {
            for (int i = 1; i < 5; i++) {
                if (slots[col][i] == s) {
                    return slots[col][i - 1];
                }
            }
        }
        return null;
    }
    
    /** progression left */
    public static boolean hasMoreLevels() {
        // Returns false in two cases: at level 0 with no column's first slot done, or at level 4
        // with all four last slots done. Anything else returns true.
        if (levelIndex == 0 && slots[0][0].state != 2 && slots[1][0].state != 2 && slots[2][0].state != 2 && slots[3][0].state != 2) {
            return false;
        }
        if (levelIndex == 4 && slots[0][4].state == 2 && slots[1][4].state == 2 && slots[2][4].state == 2 && slots[3][4].state == 2) {
            return false;
        }
        return true;
    }
    
    public final void quitGame() {
        // Only raises the flag; the loop ends after the current frame and run() performs the
        // shutdown.
        exitRequested = true;
    }
    
    private void clearInputs() {
        // Clears every one-shot and repeat flag. The repeat counters are left as they are, because
        // every new press sets them to -5 again.
        keyLeft = false;
        keyRight = false;
        keyUp = false;
        keyDown = false;
        keyFire = false;
        keySoft1 = false;
        keySoft2 = false;
        keyUpRepeat = false;
        keyDownRepeat = false;
        keyLeftRepeat = false;
        keyRightRepeat = false;
    }
    
    public final void keyPressed(int keyCode) {
        try {
            // Game-action mapping is tried first. getGameAction may throw for a key code with no
            // action; the exception is swallowed and the raw key-code checks below run instead.
            switch (getGameAction(keyCode)) {
                case Canvas.UP:
                    keyUp = true;
                    keyUpRepeat = true;
                    repeatCounter_up = -5;
                    return;
                case Canvas.DOWN:
                    keyDown = true;
                    keyDownRepeat = true;
                    repeatCounter_down = -5;
                    return;
                case Canvas.LEFT:
                    keyLeft = true;
                    keyLeftRepeat = true;
                    repeatCounter_left = -5;
                    return;
                case Canvas.RIGHT:
                    keyRight = true;
                    keyRightRepeat = true;
                    repeatCounter_right = -5;
                    return;
                case Canvas.FIRE:
                    // A FIRE action counts as fire when it comes from the device's own FIRE key or
                    // the 5 key, or from any code outside the listed soft-key codes. Those listed
                    // codes break out to the soft-key checks below instead.
                    if (keyCode != getKeyCode(Canvas.FIRE) && keyCode != KEY_NUM5) {
                        if (keyCode != -6 && keyCode != -7 && keyCode != -20 && keyCode != -21 && keyCode != -22 && keyCode != -19) {
                            keyFire = true;
                            return;
                        }
                        // soft keys mapped to FIRE are handled below
                        break;
                    }
                    keyFire = true;
                    return;
                default:
                    break;
            }
        } catch (Exception e) {}
        
        // Fallback for keys with no matching game action: the numeric keypad's 2, 4, 6 and 8 steer
        // like the arrows and 5 fires, with the same repeat start.
        switch (keyCode) {
            case KEY_NUM2: // KEY_NUM2: up
                keyUp = true;
                keyUpRepeat = true;
                repeatCounter_up = -5;
                return;
            case KEY_NUM4: // KEY_NUM4: left
                keyLeft = true;
                keyLeftRepeat = true;
                repeatCounter_left = -5;
                return;
            case KEY_NUM5: // KEY_NUM5: fire
                keyFire = true;
                return;
            case KEY_NUM6: // KEY_NUM6: right
                keyRight = true;
                keyRightRepeat = true;
                repeatCounter_right = -5;
                return;
            case KEY_NUM8: // KEY_NUM8: down
                keyDown = true;
                keyDownRepeat = true;
                repeatCounter_down = -5;
                return;
            default:
                // Fixed key codes treated as the left soft key, with the next list for the right
                // one. -20 is in neither list, so it falls through to the key-name check.
                if (keyCode == -6 || keyCode == -21 || keyCode == -202 || keyCode == 57345 || keyCode == 268566528) {
                    keySoft1 = true;
                    return;
                } else if (keyCode == -7 || keyCode == -22 || keyCode == -19 || keyCode == -203 || keyCode == 1769472 || keyCode == 57346) {
                    keySoft2 = true;
                    return;
                } else {
                    try {
                        // Last resort: the key's name, in lower case, is searched for "soft" with
                        // "1" or "left" (left soft key), or "soft" with "2" or "right" (right soft
                        // key). Other keys do nothing.
                        String keyName = getKeyName(keyCode).toLowerCase();
                        if ((keyName.indexOf("soft") >= 0 && keyName.indexOf("1") >= 0) || (keyName.indexOf("left") >= 0 && keyName.indexOf("soft") >= 0)) {
                            keySoft1 = true;
                        } else if ((keyName.indexOf("soft") >= 0 && keyName.indexOf("2") >= 0) || (keyName.indexOf("right") >= 0 && keyName.indexOf("soft") >= 0)) {
                            keySoft2 = true;
                        }
                    } catch (Exception e) {}
                    return;
                }
        }
    }
    
    /**
     * Only repeat flags stop here; one-shot flags are cleared by the loop before dispatch.
     */
    public final void keyReleased(int keyCode) {
        // Only directions stop repeating on release; fire and the soft keys have no repeat state
        // to clear.
        try {
            switch (getGameAction(keyCode)) {
                case Canvas.UP:
                    keyUpRepeat = false;
                    return;
                case Canvas.DOWN:
                    keyDownRepeat = false;
                    return;
                case Canvas.LEFT:
                    keyLeftRepeat = false;
                    return;
                case Canvas.RIGHT:
                    keyRightRepeat = false;
                    return;
                default:
                    break;
            }
        } catch (Exception e) {}
        
        switch (keyCode) {
            case KEY_NUM2: // KEY_NUM2: up
                keyUpRepeat = false;
                return;
            case KEY_NUM4: // KEY_NUM4: left
                keyLeftRepeat = false;
                return;
            case KEY_NUM6: // KEY_NUM6: right
                keyRightRepeat = false;
                return;
            case KEY_NUM8: // KEY_NUM8: down
                keyDownRepeat = false;
                return;
            default:
                return;
        }
    }
    
    private boolean loadProgress() {
        boolean read;
        // Returns true only when all 8 bytes are read. A missing store gives a null stream, whose
        // first read throws, so the result is false. Fields read before a failure keep the values
        // already assigned.
        DataInputStream dis = openRecord("MyLittleFarm2");
        try {
            progress = dis.readByte();
            soundOn = dis.readBoolean();
            timerRunning = dis.readBoolean();
            levelIndex = dis.readByte();
            // updateSlots first rebuilds the rows below and above the saved level, then the four
            // stored states overwrite that level's row. Columns are read in the order 0, 1, 3, 2,
            // matching saveProgress.
            updateSlots(levelIndex);
            slots[0][levelIndex].state = dis.readByte();
            slots[1][levelIndex].state = dis.readByte();
            slots[3][levelIndex].state = dis.readByte();
            slots[2][levelIndex].state = dis.readByte();
            read = true;
        } catch (Exception e) {
            read = false;
        } finally {
            try {
                dis.close();
            } catch (Exception e) {}
        }
        return read;
    }
    
    /**
     * The record is 8 bytes: progress, soundOn, timerRunning, levelIndex, then the four states at
     * that level.
     */
    private void saveProgress() {
        // Writes the same 8 fields in the same order loadProgress reads them, including the column
        // order 0, 1, 3, 2 for the states at levelIndex.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeByte(progress);
            dos.writeBoolean(soundOn);
            dos.writeBoolean(timerRunning);
            dos.writeByte(levelIndex);
            dos.writeByte(slots[0][levelIndex].state);
            dos.writeByte(slots[1][levelIndex].state);
            dos.writeByte(slots[3][levelIndex].state);
            dos.writeByte(slots[2][levelIndex].state);
            dos.close();
        } catch (Exception e) {
            // If serialising fails nothing is written and the previous record stays.
            return;
        } finally {
            try {
                dos.close();
            } catch (Exception e) {}
        }
        // Reached only after all fields were written to the buffer.
        writeRecord("MyLittleFarm2", baos.toByteArray());
    }
    
    /**
     * The store holds a single record, with ID 1 (IDs in a new store start at 1), which openRecord
     * reads. It is overwritten in place, so a failed write keeps the previous save.
     */
    private void writeRecord(String record_name, byte[] data) {
        RecordStore rs = null;
        try {
            // Opening with true creates the store when it is missing. The first save adds the
            // record and later saves overwrite it.
            rs = RecordStore.openRecordStore(record_name, true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {}
        }
    }
    
    private static void deleteRecord(String record_name) {
        try {
            // Removes the whole store, so the next loadProgress finds nothing and returns false.
            // Failures, such as a missing store, are ignored.
            RecordStore.deleteRecordStore(record_name);
        } catch (Exception e) {}
    }
    
    /**
     * The store is opened without creating it. Returns null if the store is missing or record 1
     * can't be read. The bytes are copied out, so the store is closed, whether or not they were
     * read, before parsing.
     */
    private static DataInputStream openRecord(String record_name) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(record_name, false);
            return new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        } catch (Exception e) {
            return null;
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {}
        }
    }
    
    public static int randomInt(int max) {
        // Returns a value from 0 to max - 1. Random.nextInt(int) throws for a max of zero or less,
        // and random is only set once bindResources has run.
        return random.nextInt(max);
    }
    
    public static int nextRandom() {
        // Any int, negative values included.
        return random.nextInt();
    }
    
    public static final int fixedDivide(int a, int b) {
        // 16.16 fixed-point division: shifting a left by 32 before dividing keeps 16 extra
        // fraction bits, and the shift right by 16 leaves a 16.16 result. Example: 1.5 / 1.0 is
        // 98304 / 65536, and (98304 << 32) / 65536 = 6442450944, which shifted right by 16 gives
        // 98304 = 1.5. A b of 0 throws ArithmeticException.
        long result = (long) a << 32;
        result /= b;
        return (int) (result >> 16);
    }
    
    public static final int fixedMultiply(int a, int b) {
        // 16.16 fixed-point product: the 64-bit multiply avoids overflow before the shift right by
        // 16 removes the doubled fraction bits. Example: 1.5 × 2.0 is 98304 × 131072 =
        // 12884901888, and shifted right by 16 that is 196608 = 3.0.
        long result = (long) a * b;
        return (int) (result >> 16);
    }
    
    public final void pointerPressed(int x, int y) {
        // Pointer callbacks arrive on the UI thread, so coordinates are boxed into event 16, 18 or
        // 17 and handled by the game thread.
        postEvent(new Command((short) 16, new Integer[] { new Integer(x), new Integer(y) }));
    }
    
    public final void pointerReleased(int x, int y) {
        postEvent(new Command((short) 18, new Integer[] { new Integer(x), new Integer(y) }));
    }
    
    public final void pointerDragged(int x, int y) {
        postEvent(new Command((short) 17, new Integer[] { new Integer(x), new Integer(y) }));
    }
    
    private static short addImage(String s) {
        // Records only the file name; the returned position is the image's permanent index, since
        // entries are never removed.
        short index = (short) images.size();
        Object[] entry = new Object[2];
        entry[0] = s;
        entry[1] = null;
        images.addElement(entry);
        return index;
    }
    
    public static Image getImage(int image_number) {
        try {
            Object[] entry = (Object[]) images.elementAt(image_number);
            if (entry[1] == null) {
                // Loads on first request from the resource root, since "/" is prepended to the
                // stored name. On failure the entry stays null, so the next call tries again, and
                // null is returned.
                entry[1] = Image.createImage("/" + entry[0]);
            }
            return (Image) entry[1];
        } catch (Exception e) {
            return null;
        }
    }
    
    private static short addSpriteByImage(int image_index) {
        // Frame size 0 marks a whole-image sprite for getSprite.
        return addSprite(image_index, 0, 0);
    }
    
    private static short addSprite(int image_index, int frame_width, int frame_height) {
        // Only records the image position and frame size; the Sprite is built later by getSprite.
        // Values are stored as Short, so positions and sizes must fit in a short.
        short index = (short) sprites.size();
        Object[] entry = new Object[4];
        entry[0] = new Short((short) image_index);
        entry[1] = new Short((short) frame_width);
        entry[2] = new Short((short) frame_height);
        entry[3] = null;
        sprites.addElement(entry);
        return index;
    }
    
    public static Sprite getSprite(int sprite_number) {
        try {
            Object[] entry = (Object[]) sprites.elementAt(sprite_number);
            if (entry[3] == null) {
                short image_index = ((Short) entry[0]).shortValue();
                short width = ((Short) entry[1]).shortValue();
                short height = ((Short) entry[2]).shortValue();
                Image img = getImage(image_index);
                if (img != null) {
                    // Built only when both frame sizes are positive; otherwise the sprite covers
                    // the whole image. If the image cannot be loaded the entry stays null, null is
                    // returned, and the next call tries again.
                    entry[3] = (width > 0 && height > 0) ? new Sprite(img, width, height) : new Sprite(img);
                }
            }
            return (Sprite) entry[3];
        } catch (Exception e) {
            return null;
        }
    }
    
    private static short addCachedSprite(int sprite_index) {
        // Records the wrapped sprite's position; the CachedSprite is built on first use by
        // getCachedSprite.
        short index = (short) cachedSprites.size();
        Object[] entry = new Object[2];
        entry[0] = new Short((short) sprite_index);
        entry[1] = null;
        cachedSprites.addElement(entry);
        return index;
    }
    
    public static CachedSprite getCachedSprite(int sprite_number) {
        try {
            Object[] entry = (Object[]) cachedSprites.elementAt(sprite_number);
            if (entry[1] == null) {
                Sprite src = getSprite(((Short) entry[0]).shortValue());
                // Built from the sprite looked up at this point, so after clearCaches the wrapped
                // sprite and its image load again too.
                entry[1] = new CachedSprite(src);
            }
            return (CachedSprite) entry[1];
        } catch (Exception e) {
            return null;
        }
    }
    
    public static void clearImage(int image_number) {
        try {
            Object[] entry = (Object[]) images.elementAt(image_number);
            // Drops only the loaded Image; a sprite already built from it stays in its sprites
            // entry until clearCaches.
            entry[1] = null;
        } catch (Exception e) {}
    }
    
    private static void clearCaches() {
        // Empties every loaded image and sprite while keeping all registered positions valid, so
        // any later getImage, getSprite or getCachedSprite call simply loads again.
        for (int i = 0; i < images.size(); i++) {
            Object[] entry = (Object[]) images.elementAt(i);
            entry[1] = null;
        }
        for (int i = 0; i < sprites.size(); i++) {
            Object[] entry = (Object[]) sprites.elementAt(i);
            entry[3] = null;
        }
        for (int i = 0; i < cachedSprites.size(); i++) {
            Object[] entry = (Object[]) cachedSprites.elementAt(i);
            if (entry[1] != null) {
                CachedSprite cs = (CachedSprite) entry[1];
                // Cached sprites are released before the reference is dropped, unlike plain images
                // and sprites, which are only set to null.
                cs.release();
                entry[1] = null;
            }
        }
        // Asks the VM to collect the dropped images now, before the new scene starts loading its
        // own.
        System.gc();
    }
}
