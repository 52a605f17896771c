package unnamed;

/**
 * Text 43 over the menu: Resume posts 37 (the mini game from the beginning), Exit to the city 22,
 * Quit to Main menu 20.
 */
public final class PauseScene extends MenuScene {
    public TextLabel text = new TextLabel(GameText.getText(43));

    public PauseScene() {
        addItem(4, 1, new Command((short) 37));
        addItem(42, 7, new Command((short) 22));
        addItem(41, 8, new Command((short) 20));
    }

    public void show() {
        super.show();
        FarmCanvas.sceneManager.add(text);
    }

    /** the text at the top, the rows in the space below it */
    public void relayout() {
        super.relayout();
        text.setWidth(FarmCanvas.width - 32);
        text.setPosition(16, 16);
        menu.setPosition(menu.x, text.y + text.height + 16);
        menu.setHeight(FarmCanvas.height - menu.y);
        menu.layout();
    }
}
