/*
 * Checks the menu screens and the settings file. Each test paints the menu into an image so the
 * current screen adds its components to the panel, then clicks buttons by index and reads the
 * state back. The main menu has Start and Settings at 0 and 1. Settings has two name fields, the
 * AI checkbox, OK and Back at 0 to 4, and level select has 11 components. These tests rewrite
 * settings.cfg; the base class puts it back after the class.
 */
package rentera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTestBase {

	private String iconFile(int index) {
		// The icon's description holds its file path, so checks match the end of it.
		return ((ImageIcon) button(index).getIcon()).getDescription();
	}

	private JTextField nameField(int index) {
		return (JTextField) panel.getComponent(index);
	}

	@Test
	void firstStartWritesDefaultsAndShowsMainMenu() throws IOException {
		// With no settings file, loadConfig writes the defaults before they are read back.
		Files.deleteIfExists(SETTINGS);
		Extras.loadConfig();
		String saved = Files.readString(SETTINGS);
		assertTrue(saved.contains("player1name=Player 1\nplayer2name=Player 2"), saved);
		assertTrue(saved.contains("playerAIEnabled=true") && saved.contains("unlockedlevels=1"), saved);
		Menu.loadMenu();
		paintMenu();
		assertEquals(2, panel.getComponentCount());
		assertTrue(iconFile(0).endsWith("startButton.png") && iconFile(1).endsWith("settingsButton.png"));
		assertEquals(125, button(0).getIcon().getIconWidth());
		assertEquals("", GUI.error);
	}

	@Test
	void everyMenuCaptionCanShow() {
		Set<String> captions = new HashSet<>();
		// After 2000 draws all five captions should appear; set equality fails on a missing or an
		// extra caption.
		for (int i = 0; i < 2000; i++) {
			captions.add(Extras.randomMenuText());
		}
		assertEquals(Set.of("THE GAME: You lose it!", "Lamas are the greatest.", "Because you're worth it.",
				"In theory... O_o", "Or is it?"), captions);
	}

	@Test
	void settingsOkStoresAndSavesNamesAndAIChoice() throws IOException {
		PlayerAI.AIEnabled = true;
		paintMenu();
		button(1).doClick();
		paintMenu();
		nameField(0).setText("Alice");
		nameField(1).setText("Bob");
		((JCheckBox) panel.getComponent(2)).setSelected(false);
		button(3).doClick();
		assertEquals("Alice", Players.player1Name);
		assertEquals("Bob", Players.player2Name);
		assertFalse(PlayerAI.AIEnabled);
		String saved = Files.readString(SETTINGS);
		assertTrue(saved.contains("player1name=Alice\nplayer2name=Bob") && saved.contains("playerAIEnabled=false"), saved);
		paintMenu();
		assertEquals(2, panel.getComponentCount());
	}

	/**
	 * Counts Menu.red pixels in x 380 to 599 and y 225 to 244 of a fresh paint; a nonzero count
	 * means red was drawn there.
	 */
	private int redPixelsUnderTheFields() {
		BufferedImage image = new BufferedImage(899, 323, BufferedImage.TYPE_INT_RGB);
		Menu.displayMenu(image.getGraphics(), panel);
		int red = 0;
		for (int x = 380; x < 600; x++) {
			for (int y = 225; y < 245; y++) {
				if (image.getRGB(x, y) == Menu.red.getRGB()) red++;
			}
		}
		return red;
	}

	@Test
	void settingsRefuseLongNamesAndBackSavesNothing() throws IOException {
		Players.player1Name = "Ann";
		Players.player2Name = "Ben";
		// Saving first gives a baseline file to compare with after Back.
		Extras.saveConfig(0);
		String before = Files.readString(SETTINGS);
		paintMenu();
		button(1).doClick();
		paintMenu();
		for (int field = 0; field < 2; field++) {
			// Sixteen characters are refused: OK keeps all five settings components and red shows.
			// Fifteen are accepted, and the text is reset before the next field so only one field
			// is too long at a time.
			nameField(field).setText("sixteen chars!!!");
			button(3).doClick();
			assertEquals(5, panel.getComponentCount());
			assertTrue(redPixelsUnderTheFields() > 0);
			nameField(field).setText("fifteen chars!!");
		}
		// Back must keep the old names and leave the file unchanged; the next paint shows the main
		// menu and no red.
		button(4).doClick();
		assertEquals(List.of("Ann", "Ben"), List.of(Players.player1Name, Players.player2Name));
		assertEquals(before, Files.readString(SETTINGS));
		paintMenu();
		assertEquals(2, panel.getComponentCount());
		assertEquals(0, redPixelsUnderTheFields());
	}

	@Test
	void startReadsSavedSettings() throws IOException {
		Files.writeString(SETTINGS, "player1name=Kim\nplayer2name=Lee\nplayerAIEnabled=false\nunlockedlevels=4\n");
		PlayerAI.AIEnabled = true;
		Extras.loadConfig();
		assertEquals(List.of("Kim", "Lee"), List.of(Players.player1Name, Players.player2Name));
		assertFalse(PlayerAI.AIEnabled);
		assertEquals(4, Extras.unlockedLevels);
	}

	@Test
	void settingsFileRules() throws IOException {
		Extras.unlockedLevels = 3;
		// Any value but true turns the AI off, and a count of 0 leaves the unlocked levels at 3; a
		// non-numeric count makes loadConfig throw HeadlessException here.
		Files.writeString(SETTINGS, "player1name=Kim\nplayer2name=Lee\nplayerAIEnabled=yes\nunlockedlevels=0\n");
		PlayerAI.AIEnabled = true;
		Extras.loadConfig();
		assertFalse(PlayerAI.AIEnabled);
		assertEquals(3, Extras.unlockedLevels);
		Files.writeString(SETTINGS, "player1name=Kim\nplayer2name=Lee\nplayerAIEnabled=true\nunlockedlevels=two\n");
		assertThrows(HeadlessException.class, Extras::loadConfig);
	}

	@Test
	void levelSelectStartsUnlockedLevelsOnly() {
		Extras.unlockedLevels = 2;
		Menu.loadMenu();
		paintMenu();
		button(0).doClick();
		paintMenu();
		// With two levels unlocked, button 1 shows l2Button and button 2 the locked l3 icon.
		// Clicking the locked one changes nothing; clicking level 2 clears the panel and sets
		// menuEnabled 0, gameNum 1 and level state 2.
		assertEquals(11, panel.getComponentCount());
		assertTrue(iconFile(1).endsWith("l2Button.png") && iconFile(2).endsWith("l3ButtonLocked.png"));
		button(2).doClick();
		assertEquals(11, panel.getComponentCount());
		assertEquals(List.of(1, 0), List.of(GUI.menuEnabled, GUI.gameNum));
		button(1).doClick();
		assertEquals(0, panel.getComponentCount());
		assertEquals(List.of(0, 1, 2), List.of(GUI.menuEnabled, GUI.gameNum, DefaultLevel.levelState));
	}

	@Test
	void escapeShowsStatsUnlocksNextLevelAndSaves() throws IOException {
		Extras.unlockedLevels = 1;
		PlayerAI.AIEnabled = false;
		startLevel(1);
		// T, an overlay paint and S fire player 1's super weapon; Escape then unlocks level 2,
		// saves it and sets gameNum to -1.
		key(KeyEvent.VK_T);
		Menu.displayOverlay(graphics(), panel);
		key(KeyEvent.VK_S);
		key(KeyEvent.VK_ESCAPE);
		assertEquals(2, Extras.unlockedLevels);
		assertTrue(Files.readString(SETTINGS).contains("unlockedlevels=2"));
		assertEquals(-1, GUI.gameNum);
		Menu.loadScoreBoard(panel);
		Menu.scoreBoard(graphics(), panel);
		assertEquals(List.of("Used", "Not Used"), List.of(Players.player1SuperStatus, Players.player2SuperStatus));
		// The score board's button returns to level select, where level 2 now shows unlocked.
		button(0).doClick();
		assertEquals(List.of(1, 0), List.of(GUI.menuEnabled, GUI.gameNum));
		paintMenu();
		assertTrue(iconFile(1).endsWith("l2Button.png"));
	}

	@Test
	void escapeUnlocksOnlyAfterAWinOnTheHighestUnlockedLevel() {
		Extras.unlockedLevels = 2;
		startLevel(2);
		key(KeyEvent.VK_ESCAPE);
		assertEquals(2, Extras.unlockedLevels);
		Menu.loadMenu();
		startLevel(1);
		Players.winner = Players.player1Name;
		key(KeyEvent.VK_ESCAPE);
		assertEquals(2, Extras.unlockedLevels);
		Menu.loadMenu();
		startLevel(2);
		Players.winner = Players.player2Name;
		key(KeyEvent.VK_ESCAPE);
		assertEquals(3, Extras.unlockedLevels);
	}
}
