package unnamed;

/** The main menu; Resume and More Games are there only when they have something to open. */
public final class MainMenuScene extends MenuScene {
    public MainMenuScene() {
        boolean going = FarmCanvas.hasMoreLevels();
        if (going) {
            addItem(4, 1, new Command((short) 19, new Command[] {new Command((short) 42), new Command((short) 22)}));
        }
        // with a game under way a new game asks first
        addItem(5, 0, going ? new Command((short) 27) : NewGameScene.newGame());
        addItem(6, 2, new Command((short) 23));
        addItem(7, 3, new Command((short) 25));
        addItem(8, 4, new Command((short) 35));
        if (FarmCanvas.enableMoreGames && !FarmCanvas.moreLinks.isEmpty()) {
            addItem(3, 5, new Command((short) 28));
        }
        addItem(9, 6, new Command((short) 24));
    }
}
