/*
 * Checks that a failed image load leaves its read error in GUI.error and that the error screen
 * then draws it. loadWithout moves one image into the target directory, runs a load, and moves the
 * image back before asserting on the message. One test does this for the score board background
 * and then paints the error screen. The other does it for a player sprite sheet and a level
 * background.
 */
package rentera;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ErrorScreenTest extends GameTestBase {

	/** Runs the load with the image moved aside, then checks the message it left for the error screen. */
	private static void loadWithout(String file, Runnable load) throws IOException {
		Path image = Path.of(file), aside = Path.of("target", image.getFileName().toString());
		Files.move(image, aside);
		try {
			load.run();
		} finally {
			// Restoring in finally puts the image back even when the load throws, so later tests
			// and test classes still find it.
			Files.move(aside, image);
		}
		// Only a substring is checked; passing GUI.error as the failure message shows the actual
		// text when it does not match.
		assertTrue(GUI.error.contains("Can't read input file"), GUI.error);
	}

	@Test
	void aFailedImageLoadShowsTheErrorScreenWithItsMessage() throws Exception {
		loadWithout("images/gui/levelStatsBG.png", () -> Menu.loadScoreBoard(panel));
		// The image has the panel's 899 by 323 size and is filled white, so any black pixel found
		// later was drawn by showErrorDisplay.
		BufferedImage screen = new BufferedImage(899, 323, BufferedImage.TYPE_INT_RGB);
		Graphics g = screen.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 899, 323);
		GUI.showErrorDisplay(g, panel, GUI.error);
		int black = 0;
		// The scan covers x 195 to 399 and y 95 to 114; one black pixel there is enough to pass.
		for (int x = 195; x < 400; x++) {
			for (int y = 95; y < 115; y++) {
				if (screen.getRGB(x, y) == Color.BLACK.getRGB()) black++;
			}
		}
		assertTrue(black > 0);
	}

	@Test
	void aMissingSpriteSheetOrLevelBackgroundEndsItsLoadAtTheErrorScreen() throws IOException {
		loadWithout("images/players/player1.png", Players::playerSpriteLoad);
		// Clearing the error keeps the first load's message from satisfying the second check.
		GUI.error = "";
		// This test pairs level state 1 with background1.png, the file moved aside below.
		DefaultLevel.levelState = 1;
		loadWithout("images/levels/background1.png", DefaultLevel::loadDefaultLevel);
	}
}
