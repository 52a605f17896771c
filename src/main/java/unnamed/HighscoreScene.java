/*
 * Shows the picture of one More Games link, with text 3 above it and arrow sprites at each side of
 * the screen, on a black full-screen background. The constructor reads the link at moreLinkIndex
 * in moreLinks, so that index must be valid before the scene is built. Left and right post 29 and
 * 30, fire posts 31 and back posts 20; the arrows and the picture carry the same commands as tap
 * actions. show adds the nodes in paint order and takes fire, soft key 1, left and right, then
 * relayout places everything for the current screen size.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

/** The More Games page: the picture of link moreLinkIndex, text 3 and arrows to the other links. */
public final class HighscoreScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Bitmap picture;
    public TextLabel caption = new TextLabel(GameText.getText(3));
    public AnimSprite left = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.cursorArrows), 0);
    public AnimSprite right = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.cursorArrows), 0, Sprite.TRANS_MIRROR);
    public AnimSprite back = softKey(0, 7);

    public HighscoreScene() {
        // the link is {url, Byte image index}
        Object[] link = (Object[]) FarmCanvas.moreLinks.elementAt(FarmCanvas.moreLinkIndex);
        picture = new Bitmap(new Sprite(FarmCanvas.getImage(((Byte) link[1]).byteValue())));
        picture.action = new Command((short) 31);
        // Direction 1 nudges the left arrow left and direction 2 nudges the right arrow right,
        // during the first half of each eight-step counter cycle.
        left.setDirection((byte) 1);
        right.setDirection((byte) 2);
        left.action = new Command((short) 29);
        right.action = new Command((short) 30);
    }

    public void show() {
        SceneManager manager = FarmCanvas.sceneManager;
        manager.add(background);
        manager.add(picture);
        manager.add(caption);
        manager.add(left);
        manager.add(right);
        manager.add(back);
        manager.fireScene = this;
        manager.softKey1Scene = this;
        manager.leftScene = this;
        manager.rightScene = this;
    }

    /** the picture in the middle, the caption above it, the arrows at the screen's sides */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        picture.center();
        // This uses picture.y, so it must come after picture.center(); the caption sits 8 pixels
        // above the picture.
        caption.setPosition(FarmCanvas.halfWidth - caption.width / 2, picture.y - caption.height - 8);
        left.setPosition(4, FarmCanvas.halfHeight - left.height / 2);
        // This reuses left.y, so it must follow the left arrow's setPosition; both arrows come
        // from the same sprite sheet.
        right.setPosition(FarmCanvas.width - right.width - 4, left.y);
        back.setPosition(0, FarmCanvas.height - back.height);
    }

    public void onLeft() {
        FarmCanvas.postEvent(new Command((short) 29));
    }

    public void onRight() {
        FarmCanvas.postEvent(new Command((short) 30));
    }

    public void onFire() {
        FarmCanvas.postEvent(new Command((short) 31));
    }

    public void onSoftKey1() {
        FarmCanvas.postEvent(new Command((short) 20));
    }
}
