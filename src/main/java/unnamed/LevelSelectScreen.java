/*
 * Runs a level picker over four level images laid out on a logo, where one item is selected at a
 * time and blinks while idle. The constructor builds the widgets; show() registers them with
 * FarmCanvas.sceneManager and routes input to this screen, or to promptOverlay while
 * FarmCanvas.town is set; relayout() positions everything for the current screen size.
 * Selection changes go through selectItem, which keeps the visible item, caption and blink state
 * in step. activate() first dismisses the prompt if one is shown, and otherwise writes the choice
 * back to FarmCanvas.rowIndex and posts event 32. onSoftKey1 swaps input routing between this
 * screen and the toolbar.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

// Level selection screen with selectable level items, a caption and a toolbar menu.
public final class LevelSelectScreen extends Scene {
	public Background background;
	public Bitmap logo;
	public Bitmap overlay;
	public AnimSprite softKey1Button;
	public AnimSprite softKey2Button;
	public Overlay promptOverlay;
	public Bitmap[] levelItems;
	public TextLabel caption;
	public Menu toolbar;
	/**
	 * Index into levelItems, 0 to 3. It starts from FarmCanvas.rowIndex and is written back in
	 * activate.
	 */
	public int selectedIndex;
	// Visibility pattern used to blink the selected level item.
	public boolean[] cycleFlags = {true, true, true, false, false, false};
	/**
	 * Position in cycleFlags. Each tick advances it, so with six flags the selected item shows for
	 * three ticks and hides for three.
	 */
	public int blinkStep;
	public AnimSprite leftArrow;
	public AnimSprite rightArrow;

	public LevelSelectScreen() {
		width = FarmCanvas.width;
		height = FarmCanvas.height;
		// promptOverlay stays null when no prompt is pending. activate removes it and nulls it
		// again.
		if (FarmCanvas.town) {
			promptOverlay = new Overlay(GameText.getText(25), 1, 24);
		}

		toolbar = new Menu((byte) 4);
		toolbar.addItem(new TextLabel(GameText.getText(4)), new AnimSprite(FarmCanvas.getSprite(FarmCanvas.menuIcons), 1), new Command((short) 43, new Object[] {this, new Command((short) 7)}));
		toolbar.addItem(new TextLabel(GameText.getText(40)), new AnimSprite(FarmCanvas.getSprite(FarmCanvas.menuIcons), 9), new Command((short) 34));
		toolbar.addItem(new TextLabel(GameText.getText(41)), new AnimSprite(FarmCanvas.getSprite(FarmCanvas.menuIcons), 8), new Command((short) 20));

		background = new Background(0, 0, FarmCanvas.width, FarmCanvas.height, 0);
		logo = new Bitmap(FarmCanvas.getSprite(FarmCanvas.townImage));

		softKey1Button = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.softKeys), 0);
		softKey2Button = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.softKeys), 2);

		levelItems = new Bitmap[4];
		levelItems[0] = new Bitmap(FarmCanvas.getSprite(FarmCanvas.townShop0Image));
		levelItems[1] = new Bitmap(FarmCanvas.getSprite(FarmCanvas.townShop1Image));
		levelItems[2] = new Bitmap(FarmCanvas.getSprite(FarmCanvas.townShop2Image));
		levelItems[3] = new Bitmap(FarmCanvas.getSprite(FarmCanvas.townShop3Image));
		caption = new TextLabel("");
		caption.layout();
		// Must already be a valid index, because the first selectItem call in show hides
		// levelItems[selectedIndex] before showing anything.
		selectedIndex = FarmCanvas.rowIndex;

		leftArrow = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.cursorArrows), 0);
		rightArrow = new AnimSprite(FarmCanvas.getSprite(FarmCanvas.cursorArrows), 0, Sprite.TRANS_MIRROR);
		leftArrow.setDirection((byte) 1);
		rightArrow.setDirection((byte) 2);
		leftArrow.action = new Command((short) 5);
		rightArrow.action = new Command((short) 6);
		// holdAction is a second action slot separate from the tap action, giving 12 and 13
		// instead of 5 and 6.
		leftArrow.holdAction = new Command((short) 12);
		rightArrow.holdAction = new Command((short) 13);
		softKey1Button.action = new Command((short) 7);
		softKey2Button.action = new Command((short) 8);
	}

	public final void show() {
		FarmCanvas.sceneManager.add(background);
		FarmCanvas.sceneManager.add(logo);
		for (int index = 0; index < 4; ++index) {
			FarmCanvas.sceneManager.add(levelItems[index]);
			// All items start hidden. The selectItem call at the end of show reveals only the
			// selected one.
			levelItems[index].setVisible(false);
		}

		FarmCanvas.sceneManager.add(caption);
		FarmCanvas.sceneManager.add(leftArrow);
		FarmCanvas.sceneManager.add(rightArrow);
		if (FarmCanvas.town) {
			FarmCanvas.sceneManager.add(promptOverlay);
			// While the prompt is up, both soft keys go to the overlay and no left, right or fire
			// handler is set to this screen. softKey2Button is also not added until activate
			// dismisses the prompt.
			FarmCanvas.sceneManager.softKey1Scene = promptOverlay;
			FarmCanvas.sceneManager.softKey2Scene = promptOverlay;
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
		} else {
			FarmCanvas.sceneManager.add(softKey2Button);
			FarmCanvas.sceneManager.softKey1Scene = this;
			FarmCanvas.sceneManager.softKey2Scene = this;
			FarmCanvas.sceneManager.leftScene = this;
			FarmCanvas.sceneManager.rightScene = this;
			FarmCanvas.sceneManager.fireScene = this;
		}

		FarmCanvas.sceneManager.add(softKey1Button);
		toolbar.setVisible(false);
		FarmCanvas.sceneManager.add(toolbar);
		FarmCanvas.sceneManager.updateHandler = this;
		FarmCanvas.sceneManager.pointerHandler = this;
		selectItem(selectedIndex);
	}

	private void selectItem(int index) {
		// Hiding the old item before showing the new one means that when index equals
		// selectedIndex, as in show, the item still ends up visible.
		levelItems[selectedIndex].setVisible(false);
		levelItems[index].setVisible(true);
		// The caption string id is 31 plus the index, so ids 31 to 34. Its width is limited to the
		// gap between the two soft-key buttons.
		caption.setText(GameText.getText(31 + index), FarmCanvas.width - softKey1Button.width - softKey2Button.width);
		caption.setPosition(FarmCanvas.halfWidth - caption.width / 2, FarmCanvas.height - caption.height - 2);
		// Restarting at 0 makes a newly selected item begin with its visible phase.
		blinkStep = 0;
		selectedIndex = index;
	}

	public final void tick() {
		// Blinking pauses while the prompt or toolbar is showing, and the item keeps whatever
		// visibility it had at that moment.
		if (!FarmCanvas.town && !toolbar.visible) {
			levelItems[selectedIndex].setVisible(cycleFlags[blinkStep]);
			++blinkStep;
			// Wraps after the last flag, so blinkStep stays within 0 to 5.
			if (blinkStep == cycleFlags.length) {
				blinkStep = 0;
			}
		}
	}

	public final void activate() {
		// With a prompt shown, the first activation only dismisses it and takes over the key
		// handlers. Clearing town makes the next activation pick the level.
		if (FarmCanvas.town) {
			FarmCanvas.sceneManager.remove(promptOverlay);
			promptOverlay.dispose();
			promptOverlay = null;
			softKey1Button.setFrame(0, Sprite.TRANS_NONE);
			FarmCanvas.sceneManager.add(softKey2Button);
			FarmCanvas.sceneManager.leftScene = this;
			FarmCanvas.sceneManager.rightScene = this;
			FarmCanvas.sceneManager.softKey1Scene = this;
			FarmCanvas.sceneManager.softKey2Scene = this;
			FarmCanvas.sceneManager.fireScene = this;
			FarmCanvas.town = false;
			leftArrow.setVisible(true);
			rightArrow.setVisible(true);
		} else {
			// The selection is stored as a byte before event 32 is posted.
			FarmCanvas.rowIndex = (byte) selectedIndex;
			FarmCanvas.postEvent(new Command((short) 32));
		}
	}

	public final void onFire() {
		activate();
	}

	public final void onSoftKey1() {
		// Opening the menu hands the update, pointer, left and right handlers to the toolbar and
		// clears both soft-key handlers. Closing restores all of them to this screen. The fire
		// handler goes with the toolbar as well.
		if (toolbar.visible) {
			toolbar.setVisible(false);
			caption.setVisible(true);
			leftArrow.setVisible(true);
			rightArrow.setVisible(true);
			softKey1Button.setFrame(0, Sprite.TRANS_NONE);
			FarmCanvas.sceneManager.updateHandler = this;
			FarmCanvas.sceneManager.pointerHandler = this;
			FarmCanvas.sceneManager.leftScene = this;
			FarmCanvas.sceneManager.rightScene = this;
			FarmCanvas.sceneManager.softKey1Scene = this;
			FarmCanvas.sceneManager.fireScene = this;
			FarmCanvas.sceneManager.softKey2Scene = this;
		} else {
			toolbar.setVisible(true);
			caption.setVisible(false);
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
			softKey1Button.setFrame(0, Sprite.TRANS_NONE);
			FarmCanvas.sceneManager.updateHandler = toolbar;
			FarmCanvas.sceneManager.pointerHandler = toolbar;
			FarmCanvas.sceneManager.leftScene = toolbar;
			FarmCanvas.sceneManager.rightScene = toolbar;
			FarmCanvas.sceneManager.softKey1Scene = null;
			FarmCanvas.sceneManager.fireScene = toolbar;
			FarmCanvas.sceneManager.softKey2Scene = null;
		}
	}

	public final void onRight() {
		selectNext();
	}

	public final void onLeft() {
		selectPrevious();
	}

	public final void selectPrevious() {
		// Wraps from the first item to the last, so 0 becomes 3.
		int index = selectedIndex - 1;
		if (index < 0) {
			index = levelItems.length - 1;
		}

		selectItem(index);
	}

	public final void selectNext() {
		// Wraps from the last item to the first, so 3 becomes 0.
		int index = selectedIndex + 1;
		if (index > levelItems.length - 1) {
			index = 0;
		}

		selectItem(index);
	}

	/**
	 * A tap on an unselected item selects it, and a tap on the selected item activates it.
	 * Visibility is not checked, so a blinked-off item still counts as a hit. Returns false only
	 * when no item contains the point.
	 */
	public final boolean handlePointer(int px, int py) {
		for (int index = 0; index < levelItems.length; ++index) {
			if (Collision.contains(levelItems[index].x, levelItems[index].y, levelItems[index].width, levelItems[index].height, px, py)) {
				if (index != selectedIndex) {
					selectItem(index);
				} else {
					activate();
				}

				return true;
			}
		}

		return false;
	}

	public final void relayout() {
		background.setWidth(FarmCanvas.width);
		background.setHeight(FarmCanvas.height);
		logo.center();
		// Item offsets are scaled and measured from the logo's top-left corner, so the items move
		// with the logo.
		levelItems[0].setPosition(logo.x + FarmCanvas.scale(58), logo.y + FarmCanvas.scale(86));
		levelItems[1].setPosition(logo.x + FarmCanvas.scale(148), logo.y + FarmCanvas.scale(96));
		levelItems[2].setPosition(logo.x + FarmCanvas.scale(153), logo.y + FarmCanvas.scale(176));
		levelItems[3].setPosition(logo.x + FarmCanvas.scale(18), logo.y + FarmCanvas.scale(219));
		// Finds the leftmost and rightmost edges of the items to get their combined horizontal
		// span.
		int left = levelItems[0].x;
		int right = levelItems[0].x + levelItems[0].width;
		for (int index = 1; index < 4; ++index) {
			int itemLeft = levelItems[index].x;
			int itemRight = levelItems[index].x + levelItems[index].width;
			if (itemLeft < left) {
				left = itemLeft;
			}

			if (itemRight > right) {
				right = itemRight;
			}
		}

		// Shift the logo and items so the items are centered if they do not fit on screen.
		if (left < 0 || right > FarmCanvas.width) {
			// Example: with halfWidth 120, left -10 and right 230, the span's midpoint is -10 + 120
			// = 110, so everything moves right by 10.
			int offset = FarmCanvas.halfWidth - (left + (right - left) / 2);
			logo.moveBy(offset, 0);
			for (int index = 0; index < 4; ++index) {
				levelItems[index].moveBy(offset, 0);
			}
		}

		// The fill overlay is created at most once, only when the logo leaves part of the screen
		// uncovered. Every later relayout just resizes it.
		if ((logo.width < FarmCanvas.width || logo.height < FarmCanvas.height) && overlay == null) {
			overlay = new Bitmap(FarmCanvas.getSprite(FarmCanvas.bgTile), 0, 0, FarmCanvas.width, FarmCanvas.height);
			FarmCanvas.sceneManager.insert(logo, overlay);
		}

		if (overlay != null) {
			overlay.setWidth(FarmCanvas.width);
			overlay.setHeight(FarmCanvas.height);
		}

		caption.setWidth(FarmCanvas.width - softKey1Button.width - softKey2Button.width);
		caption.setPosition(FarmCanvas.halfWidth - caption.width / 2, FarmCanvas.height - caption.height - 2);
		// The toolbar is inset by two character widths horizontally and two item heights
		// vertically on each side, which is why the width and height subtract four of each.
		toolbar.setPosition(toolbar.font.charWidth() * 2, toolbar.itemSprite.height * 2);
		toolbar.setWidth(FarmCanvas.width - toolbar.font.charWidth() * 4);
		toolbar.setHeight(FarmCanvas.height - toolbar.itemSprite.height * 4);
		toolbar.layout();
		// Arrows sit 4 pixels in from each edge and are centered vertically. The right arrow
		// reuses the left one's y.
		leftArrow.setPosition(4, FarmCanvas.halfHeight - leftArrow.height / 2);
		rightArrow.setPosition(FarmCanvas.width - rightArrow.width - 4, leftArrow.y);
		softKey1Button.setPosition(0, FarmCanvas.height - softKey1Button.height);
		softKey2Button.setPosition(FarmCanvas.width - softKey2Button.width, FarmCanvas.height - softKey2Button.height);
	}

	public final void dispose() {
		// The superclass cleanup runs first, then the references are dropped.
		super.dispose();
		background = null;
		logo = null;
		softKey1Button = null;
		softKey2Button = null;
		promptOverlay = null;
		levelItems = null;
		caption = null;
		toolbar = null;
		cycleFlags = null;
		leftArrow = null;
		rightArrow = null;
	}
}
