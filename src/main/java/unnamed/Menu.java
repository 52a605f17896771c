package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows of icon and label, gap pixels apart. The highlight (itemSprite) is drawn behind the
 * selected icon and its height is the row height. Set the position and size, then call layout.
 * Rows taller than the height are moved up just enough that the selected row shows.
 */
public class Menu extends Scene {
    public byte gap;
    public CachedSprite font;
    public Bitmap itemSprite;
    public Vector labels = new Vector(4, 4);
    public Vector icons = new Vector(4, 4);
    public Vector actions = new Vector(4, 4);
    public int selected;
    /** y of the first row, set by layout */
    public int top;

    public Menu(byte gap) {
        this.gap = gap;
        font = FarmCanvas.getCachedSprite(FarmCanvas.fontSprites);
        itemSprite = new Bitmap(FarmCanvas.getSprite(FarmCanvas.menuIconHighlight));
    }

    public void addItem(TextLabel label, Node icon, Command action) {
        labels.addElement(label);
        icons.addElement(icon);
        actions.addElement(action);
    }

    public void layout() {
        int rowHeight = itemSprite.height;
        int count = labels.size();
        int total = count * rowHeight + (count - 1) * gap;
        // centred, or when taller than the menu, moved up just enough that the selected row shows
        top = y + Math.min(Math.max(0, (height - total) / 2), height - selected * (rowHeight + gap) - rowHeight);
        for (int i = 0; i < count; i++) {
            int rowY = top + i * (rowHeight + gap);
            Node icon = (Node) icons.elementAt(i);
            TextLabel label = (TextLabel) labels.elementAt(i);
            icon.setPosition(x + (itemSprite.width - icon.width) / 2, rowY + (rowHeight - icon.height) / 2);
            if (width > 0) {
                label.setWidth(width - itemSprite.width - gap);
            }
            label.setPosition(x + itemSprite.width + gap, rowY + (rowHeight - label.height) / 2);
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < labels.size(); i++) {
            Node icon = (Node) icons.elementAt(i);
            if (i == selected) {
                itemSprite.setPosition(x, top + i * (itemSprite.height + gap));
                itemSprite.paint(g);
            }
            icon.paint(g);
            ((Node) labels.elementAt(i)).paint(g);
        }
    }

    public void onUp() {
        selected = (selected + labels.size() - 1) % labels.size();
        layout();
    }

    public void onLeft() {
        onUp();
    }

    public void onDown() {
        selected = (selected + 1) % labels.size();
        layout();
    }

    public void onRight() {
        onDown();
    }

    public void onFire() {
        FarmCanvas.postEvent((Command) actions.elementAt(selected));
    }

    /** a tap on a row selects it and posts its action */
    public boolean handlePointer(int px, int py) {
        for (int i = 0; i < labels.size(); i++) {
            if (Collision.contains(x, top + i * (itemSprite.height + gap), width, itemSprite.height, px, py)) {
                selected = i;
                onFire();
                return true;
            }
        }
        return false;
    }
}
