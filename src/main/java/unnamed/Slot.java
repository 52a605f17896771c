package unnamed;

/**
 * One item of the farm: image and icon are image-list indices, textId is its name in GameText,
 * goals is how many orb kinds its mini game asks for, and x, y place it on the farm picture.
 */
public final class Slot {
    public short image;
    public short icon;
    public short textId;
    public int goals;
    public int x;
    public int y;
    // 0 closed, 1 open, 2 done
    public byte state;

    public Slot(short image, short icon, short textId, int goals, int x, int y) {
        this.image = image;
        this.icon = icon;
        this.textId = textId;
        this.goals = goals;
        this.x = x;
        this.y = y;
    }
}
