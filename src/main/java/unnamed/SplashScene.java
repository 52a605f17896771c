/*
 * Shows one of two splash screens and moves on by posting the Command it was given. Kind 0 shows
 * two logos stacked in the middle and is also the update handler, so its tick posts next by
 * itself. Any other kind builds the title picture from grass, cow and title bitmaps plus a text
 * label, and waits for input. show points every key handler and the pointer handler at this scene,
 * and each of them calls onFire, so any key or any tap posts next.
 */
package unnamed;

/**
 * kind 0: the two logos, kind 1: the title picture and text 0. Any key or tap posts next; kind 0
 * also posts it after 40 ticks.
 */
public final class SplashScene extends Scene {
    /**
     * Colour 0 fills the screen; it is sized for the screen at construction and resized in
     * relayout.
     */
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    /** kind 0: the logos; kind 1: grass, cow body, cow head, title, text */
    public Node[] parts;
    public byte kind;
    public Command next;
    public int ticks;

    public SplashScene(byte kind, Command next) {
        this.kind = kind;
        this.next = next;
        // Any kind other than 0 gets the five title parts, which relayout reads by index 0 to 4.
        if (kind == 0) {
            parts = new Node[] {bitmap(FarmCanvas.softgamesLogo), bitmap(FarmCanvas.mobileForceLogo)};
        } else {
            parts = new Node[] {bitmap(FarmCanvas.splashGrass), bitmap(FarmCanvas.splashCowBody),
                    bitmap(FarmCanvas.splashCowHead), bitmap(FarmCanvas.splashTitle), new TextLabel(GameText.getText(0))};
        }
    }

    private static Bitmap bitmap(short sprite) {
        return new Bitmap(FarmCanvas.getSprite(sprite));
    }

    public void show() {
        SceneManager manager = FarmCanvas.sceneManager;
        manager.add(background);
        for (int i = 0; i < parts.length; i++) {
            manager.add(parts[i]);
        }
        // onSoftKey2 is left to Scene, whose version calls onFire, so the second soft key also
        // posts next.
        manager.fireScene = this;
        manager.softKey1Scene = this;
        manager.softKey2Scene = this;
        manager.upScene = this;
        manager.downScene = this;
        manager.leftScene = this;
        manager.rightScene = this;
        manager.pointerHandler = this;
        // Only kind 0 is ticked, so only the logo screen advances on its own.
        if (kind == 0) {
            manager.updateHandler = this;
        }
    }

    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        if (kind == 0) {
            // the logos one above the other in the middle
            Node top = parts[0];
            Node bottom = parts[1];
            // The logos and the 16-pixel gap form one block centred on halfHeight: with halfHeight
            // 160, a top logo 40 high and a bottom one 30 high, the block is 86 high, so the top
            // goes at 117 and the bottom at 173.
            top.setPosition(FarmCanvas.halfWidth - top.width / 2, FarmCanvas.halfHeight - (top.height + 16 + bottom.height) / 2);
            bottom.setPosition(FarmCanvas.halfWidth - bottom.width / 2, top.y + top.height + 16);
            return;
        }
        // grass along the bottom, the cow on it with the head at its front, title and text on top
        Node grass = parts[0];
        Node body = parts[1];
        Node head = parts[2];
        Node title = parts[3];
        Node text = parts[4];
        grass.setPosition(0, FarmCanvas.height - grass.height);
        grass.setWidth(FarmCanvas.width);
        // The body's lower edge sits halfway down the grass: on a 320-high screen with grass 60
        // high, grass.y is 260, and a body 50 high gets y 240, ending at 290.
        body.setPosition(FarmCanvas.halfWidth - body.width / 2, grass.y + grass.height / 2 - body.height);
        // The head is centred on the body's right edge and raised by a third of its own height
        // above the body's top.
        head.setPosition(body.x + body.width - head.width / 2, body.y - head.height / 3);
        title.setPosition(FarmCanvas.halfWidth - title.width / 2, 16);
        // The label was never given a width, so it breaks only at '\n' and is centred by its
        // longest line.
        text.setPosition(FarmCanvas.halfWidth - text.width / 2, title.y + title.height + 16);
    }

    public void tick() {
        // The pre-increment is compared to exactly 40, so next is posted once, on the fortieth
        // tick, and later ticks post nothing more.
        if (++ticks == 40) {
            FarmCanvas.postEvent(next);
        }
    }

    public void onFire() {
        FarmCanvas.postEvent(next);
    }

    public void onSoftKey1() {
        onFire();
    }

    public void onUp() {
        onFire();
    }

    public void onDown() {
        onFire();
    }

    public void onLeft() {
        onFire();
    }

    public void onRight() {
        onFire();
    }

    /**
     * Returns true for any point, so SceneManager never looks for a node action under the tap.
     */
    public boolean handlePointer(int px, int py) {
        onFire();
        return true;
    }
}
