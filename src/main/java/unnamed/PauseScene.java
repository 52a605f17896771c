package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * Text 43 over a Menu: Resume posts 37 (the mini game from the beginning), Exit to the city 22,
 * Quit to Main menu 20.
 */
public final class PauseScene extends Scene {
    public Background background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
    public TextLabel text = new TextLabel(GameText.getText(43));
    public Menu menu = new Menu((byte) 8);

    public PauseScene() {
        Sprite icons = FarmCanvas.getSprite(FarmCanvas.menuIcons);
        menu.addItem(new TextLabel(GameText.getText(4)), new AnimSprite(icons, 1), new Command((short) 37));
        menu.addItem(new TextLabel(GameText.getText(42)), new AnimSprite(icons, 7), new Command((short) 22));
        menu.addItem(new TextLabel(GameText.getText(41)), new AnimSprite(icons, 8), new Command((short) 20));
    }

    public void show() {
        SceneManager m = FarmCanvas.sceneManager;
        m.add(background);
        m.add(text);
        m.add(menu);
        m.fireScene = menu;
        m.upScene = menu;
        m.downScene = menu;
        m.leftScene = menu;
        m.rightScene = menu;
        m.pointerHandler = menu;
    }

    /** the text at the top, the menu in the space below it */
    public void relayout() {
        background.setWidth(FarmCanvas.width);
        background.setHeight(FarmCanvas.height);
        text.setWidth(FarmCanvas.width - 32);
        text.setPosition(16, 16);
        menu.setPosition(16, text.y + text.height + 16);
        menu.setWidth(FarmCanvas.width - 32);
        menu.setHeight(FarmCanvas.height - menu.y - 16);
        menu.layout();
    }
}
