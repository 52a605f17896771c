package unnamed;

/**
 * A node that takes input. The SceneManager's handler fields name the scene that gets each key;
 * show adds the nodes and sets the handlers, relayout places them for the screen size.
 */
public class Scene extends Node {
    /** a soft-key icon (softKeys frame) that posts the key command type when tapped */
    public static AnimSprite softKey(int frame, int type) {
        AnimSprite key = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.softKeys), frame);
        key.action = new Command((short) type);
        return key;
    }

    public void onFire() {
    }

    public void onSoftKey1() {
    }

    public void onSoftKey2() {
        onFire();
    }

    public void onUp() {
    }

    public void onDown() {
    }

    public void onLeft() {
    }

    public void onRight() {
    }

    /** called once a frame while this scene is the update handler */
    public void tick() {
    }

    /** returns true when the scene used the tap */
    public boolean handlePointer(int px, int py) {
        return false;
    }

    public void show() {
    }

    public void relayout() {
    }

    /** runs the key method for a key command: 2 fire, 3 to 6 directions, 7 and 8 soft keys */
    public void handleCommand(Command cmd) {
        switch (cmd.type) {
            case 2:
                onFire();
                break;
            case 3:
                onUp();
                break;
            case 4:
                onDown();
                break;
            case 5:
                onLeft();
                break;
            case 6:
                onRight();
                break;
            case 7:
                onSoftKey1();
                break;
            case 8:
                onSoftKey2();
                break;
        }
    }
}
