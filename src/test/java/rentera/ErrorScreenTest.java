package rentera;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ErrorScreenTest extends GameTestBase {

	@Test
	void aFailedImageLoadShowsTheErrorScreenWithItsMessage() throws Exception {
		Path image = Path.of("images/gui/levelStatsBG.png"), aside = Path.of("target/levelStatsBG.png");
		Files.move(image, aside);
		try {
			Menu.loadScoreBoard(panel);
		} finally {
			Files.move(aside, image);
		}
		assertTrue(GUI.error.contains("Can't read input file"), GUI.error);
		BufferedImage screen = new BufferedImage(899, 323, BufferedImage.TYPE_INT_RGB);
		Graphics g = screen.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 899, 323);
		GUI.showErrorDisplay(g, panel, GUI.error);
		int black = 0;
		for (int x = 195; x < 400; x++) {
			for (int y = 95; y < 115; y++) {
				if (screen.getRGB(x, y) == Color.BLACK.getRGB()) black++;
			}
		}
		assertTrue(black > 0);
	}
}
