package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * The farm picture with each column's last won item at its place. When selectedSlot was just won,
 * it blinks against the item before it for two seconds. Fire posts 22, back 20.
 */
public final class FarmScene extends Scene {
    // ticks of the blink, and ticks of each of its phases
    private static final int BLINK = 40;
    private static final int PHASE = 5;

    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0x80C0F0);
    public Bitmap farm = new Bitmap(FarmCanvas.getSprite(FarmCanvas.farmImage));
    public AnimSprite back = softKey(0, 7);
    public AnimSprite ok = softKey(1, 2);
    /** the items shown: one a column, then the one before the just-won item */
    public Slot[] shown = new Slot[5];
    public Bitmap[] items = new Bitmap[5];
    /** the just-won item's bitmap, null when none */
    public Bitmap blink;
    public int ticks;

    public FarmScene() {
        Slot won = FarmCanvas.selectedSlot;
        for (int col = 0; col < 4; col++) {
            shown[col] = FarmCanvas.lastUnlockedInRow(col);
        }
        if (won != null && won.state == 2) {
            shown[4] = FarmCanvas.previousInRow(won);
        }
        for (int i = 0; i < 5; i++) {
            if (shown[i] != null) {
                items[i] = new Bitmap(new Sprite(FarmCanvas.getImage(shown[i].image)));
                if (shown[i] == won) {
                    blink = items[i];
                }
            }
        }
    }

    public void show() {
        SceneManager m = FarmCanvas.sceneManager;
        m.add(background);
        m.add(farm);
        for (int i = 0; i < 5; i++) {
            if (items[i] != null) {
                m.add(items[i]);
            }
        }
        m.add(back);
        m.add(ok);
        m.fireScene = this;
        m.softKey1Scene = this;
        m.updateHandler = this;
        // the first blink phase shows the item before
        tick();
    }

    /** the picture centred, each item at its x, y on it */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        farm.center();
        for (int i = 0; i < 5; i++) {
            if (items[i] != null) {
                items[i].setPosition(farm.x + shown[i].x, farm.y + shown[i].y);
            }
        }
        back.setPosition(0, FarmCanvas.height - back.height);
        ok.setPosition(FarmCanvas.width - ok.width, FarmCanvas.height - ok.height);
    }

    public void tick() {
        if (ticks < BLINK) {
            ticks++;
        }
        boolean now = ticks >= BLINK || ticks / PHASE % 2 == 1;
        if (blink != null) {
            blink.setVisible(now);
        }
        if (items[4] != null) {
            items[4].setVisible(!now);
        }
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 22));
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 20));
    }
}
