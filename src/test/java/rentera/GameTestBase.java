package rentera;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Shared set-up for the game tests: what GUI.main and GUI.create load, a plain panel in place of
 * the window, and the settings file put back after each class.
 */
abstract class GameTestBase {
	static final Path SETTINGS = Path.of("settings.cfg");
	private static byte[] savedSettings;
	JPanel panel;

	@BeforeAll
	static void loadGame() throws IOException {
		savedSettings = Files.exists(SETTINGS) ? Files.readAllBytes(SETTINGS) : null;
		new BGAudio("sounds/general/menuMusic.wav", true).run();
		Players.playerSpriteLoad();
	}

	@AfterAll
	static void restoreSettings() throws IOException {
		if (savedSettings == null) Files.deleteIfExists(SETTINGS);
		else Files.write(SETTINGS, savedSettings);
	}

	@BeforeEach
	void newPanel() {
		GUI.error = "";
		GUI.menuEnabled = 1;
		GUI.gameNum = 0;
		panel = new JPanel();
		panel.setSize(899, 323);
		Menu.loadMenu();
	}

	static Graphics graphics() {
		return new BufferedImage(899, 323, BufferedImage.TYPE_INT_RGB).getGraphics();
	}

	/** Paints the menu once, as GUI.paintComponent does, so the current screen builds its components. */
	void paintMenu() {
		Menu.displayMenu(graphics(), panel);
	}

	JButton button(int index) {
		return (JButton) panel.getComponent(index);
	}

	/** Main menu, Start, then the level's button on the level select screen. */
	void startLevel(int level) {
		paintMenu();
		button(0).doClick();
		paintMenu();
		button(level - 1).doClick();
	}

	KeyEvent event(int keyCode) {
		return new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
	}

	/** A key pressed, typed and released, as the content pane hands it to Controls. */
	void key(int keyCode) {
		Controls controls = new Controls();
		controls.keyPressed(event(keyCode));
		controls.keyTyped(event(keyCode));
		controls.keyReleased(event(keyCode));
	}
}
