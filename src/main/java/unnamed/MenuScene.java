package unnamed;

/** A Background and a Menu of menuIcons rows that gets the arrows, fire and taps. */
public class MenuScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public Menu menu = new Menu((byte) 4);

    /** adds a row: text textId, icon frame, action posted when it is chosen */
    public void addItem(int textId, int frame, Command action) {
        menu.addItem(new TextLabel(GameText.getText(textId)),
                new AnimSprite(FarmCanvas.getSprite(FarmCanvas.menuIcons), frame), action);
    }

    public void show() {
        SceneManager manager = FarmCanvas.sceneManager;
        manager.add(background);
        manager.add(menu);
        manager.fireScene = menu;
        manager.upScene = menu;
        manager.downScene = menu;
        manager.leftScene = menu;
        manager.rightScene = menu;
        manager.pointerHandler = menu;
    }

    /** the rows are centred in the screen height, an eighth of the width in from each side */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        menu.setPosition(FarmCanvas.width / 8, 0);
        menu.setWidth(FarmCanvas.width - 2 * menu.x);
        menu.setHeight(FarmCanvas.height);
        menu.layout();
    }
}
