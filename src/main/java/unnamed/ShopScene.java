package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * Shop rowIndex and its five items, each an icon under a padlock while closed or a sold mark when
 * done, with its name; the item at levelIndex is the one asked for. Fire opens that item's mini
 * game when it is open; otherwise, and on the first visit after a new game, the shop's text is
 * shown, and fire closes it. Back posts 22.
 */
public final class ShopScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0x305020);
    public Background highlight = new Background(0, 0, 0, 0, 0x608040);
    public Slot[] items = FarmCanvas.slots[FarmCanvas.rowIndex];
    public Bitmap[] icons = new Bitmap[5];
    public Bitmap[] marks = new Bitmap[5];
    public TextLabel[] names = new TextLabel[5];
    public AnimSprite back = softKey(0, 7);
    public AnimSprite ok = softKey(1, 2);
    public Overlay info = new Overlay(GameText.getText(27 + FarmCanvas.rowIndex), 1, 16);

    public ShopScene() {
        for (int i = 0; i < 5; i++) {
            icons[i] = new Bitmap(new Sprite(FarmCanvas.getImage(items[i].icon)));
            marks[i] = new Bitmap(FarmCanvas.getSprite(items[i].state == 0 ? FarmCanvas.padlockImage : FarmCanvas.soldImage));
            marks[i].setVisible(items[i].state != 1);
            names[i] = new TextLabel(GameText.getText(items[i].textId));
        }
    }

    public void show() {
        SceneManager m = FarmCanvas.sceneManager;
        m.add(background);
        m.add(highlight);
        for (int i = 0; i < 5; i++) {
            m.add(icons[i]);
            m.add(marks[i]);
            m.add(names[i]);
        }
        m.add(back);
        m.add(ok);
        keys();
        if (FarmCanvas.houses[FarmCanvas.rowIndex]) {
            FarmCanvas.houses[FarmCanvas.rowIndex] = false;
            info.show();
        }
    }

    // drops the shop's text, if shown, and hands fire and back to the shop
    private void keys() {
        SceneManager m = FarmCanvas.sceneManager;
        m.remove(info);
        m.fireScene = this;
        m.softKey1Scene = this;
        m.softKey2Scene = null;
        m.upScene = null;
        m.downScene = null;
        m.pointerHandler = null;
    }

    /** five rows over the screen above the soft keys: icon in the left half, name in the right */
    public void relayout() {
        int w = FarmCanvas.width;
        int row = (FarmCanvas.height - ok.height) / 5;
        background.setWidth(w);
        background.setHeight(FarmCanvas.height);
        for (int i = 0; i < 5; i++) {
            int middle = i * row + row / 2;
            icons[i].setPosition(w / 4 - icons[i].width / 2, middle - icons[i].height / 2);
            marks[i].setPosition(w / 4 - marks[i].width / 2, middle - marks[i].height / 2);
            names[i].setWidth(w / 2 - 4);
            names[i].setPosition(w / 2, middle - names[i].height / 2);
        }
        highlight.setPosition(0, FarmCanvas.levelIndex * row);
        highlight.setWidth(w);
        highlight.setHeight(row);
        back.setPosition(0, FarmCanvas.height - back.height);
        ok.setPosition(w - ok.width, FarmCanvas.height - ok.height);
    }

    public void onFire() {
        Slot slot = items[FarmCanvas.levelIndex];
        if (FarmCanvas.sceneManager.fireScene == info) {
            keys();
        } else if (slot.state == 1) {
            FarmCanvas.selectedSlot = slot;
            FarmCanvas.postEvent(new Command((short) (FarmCanvas.progress == 0 ? 40 : 39)));
        } else {
            info.show();
        }
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 22));
    }
}
