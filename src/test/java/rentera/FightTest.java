/*
 * Drives fights through the static state the game itself uses. Keys go through Controls and
 * Controls.controls, hits through Players.attack and checkHealth, and charge, bubbles and the long
 * cat through Extras. Most tests start a level by clicking through the menu with startLevel. The
 * tests share static fields, so each one sets the values it relies on. Private Extras fields are
 * written by reflection.
 */
package rentera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.sound.sampled.Clip;

import org.junit.jupiter.api.Test;

class FightTest extends GameTestBase {

	/**
	 * The field is static, so the target object passed to set is null.
	 */
	private static void setExtrasField(String name, Object value) throws ReflectiveOperationException {
		var field = Extras.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * With the AI off, player 2 moves only on keys; ten unlocked levels let startLevel click any
	 * level button.
	 */
	private void startTwoPlayerLevel(int level) {
		PlayerAI.AIEnabled = false;
		Extras.unlockedLevels = 10;
		startLevel(level);
	}

	@Test
	void twoPlayerFightMovesPunchesAndNamesTheWinner() {
		startTwoPlayerLevel(1);
		Controls controls = new Controls();
		int x1 = Players.player1box.x, x2 = Players.player2box.x;
		controls.keyPressed(event(KeyEvent.VK_D));
		controls.keyPressed(event(KeyEvent.VK_NUMPAD4));
		// One tick of 12 with D and NUMPAD4 held moves player 1 right by 7 and player 2 left by 7,
		// for example x 100 becomes 107.
		Controls.controls(12);
		assertEquals(List.of(x1 + 7, x2 - 7), List.of(Players.player1box.x, Players.player2box.x));
		// Keeps ticking until the boxes meet, capped at 100 ticks so a broken move cannot loop
		// forever.
		for (int i = 0; i < 100 && !Players.intersects(); i++) {
			Controls.controls(12);
		}
		// Releasing both keys stops further movement before the punches.
		controls.keyReleased(event(KeyEvent.VK_D));
		controls.keyReleased(event(KeyEvent.VK_NUMPAD4));
		// Each punch takes the level 1 damage of 50, so both players go from 1000 to 950.
		key(KeyEvent.VK_SPACE);
		key(KeyEvent.VK_NUMPAD0);
		assertEquals(List.of(950, 950), List.of(Players.player1HP, Players.player2HP));
		// At 50 HP one more punch of 50 reaches 0; painting the level then names player 1 the
		// winner and counts one played fight.
		Players.player2HP = 50;
		key(KeyEvent.VK_SPACE);
		DefaultLevel.displayDefaultLevel(graphics(), panel);
		assertEquals(Players.player1Name, Players.winner);
		assertEquals(1, Players.played);
		assertEquals("", GUI.error);
	}

	@Test
	void eachAnimationPlaysWhatItWasMadeFor() throws InterruptedException {
		startTwoPlayerLevel(1);
		Thread.sleep(300); // earlier animation threads finish first
		// The second Animations object is built but never run; running the first must set only
		// player 1's image to frame 3 and leave player 2 null.
		Animations punch = new Animations(1, 2, 1);
		new Animations(2, 3, 1);
		DefaultLevel.player1 = DefaultLevel.player2 = null;
		punch.run();
		assertEquals(Players.player1Image[3], DefaultLevel.player1);
		assertNull(DefaultLevel.player2);
	}

	@Test
	void aFinishedSoundClosesItsClip() throws Exception {
		// After run returns, the static clip is read by reflection and polled for up to 5 seconds
		// until it closes.
		new Audio("sounds/actions/missed.wav", false).run();
		var field = Audio.class.getDeclaredField("clip");
		field.setAccessible(true);
		Clip clip = (Clip) field.get(null);
		long deadline = System.currentTimeMillis() + 5000;
		while (clip.isOpen() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertFalse(clip.isOpen());
	}

	@Test
	void noSuperWeaponFiresOnceTheFightHasAWinner() {
		startTwoPlayerLevel(1);
		Extras.longcatEnabled = true;
		// Player 1 already has the win; NUMPAD5, 3000 AI steps and later S must not fire any super
		// weapon or change the winner.
		Players.player2HP = 0;
		Players.checkHealth();
		key(KeyEvent.VK_NUMPAD5);
		PlayerAI.AIEnabled = true;
		for (int i = 0; i < 3000; i++) {
			PlayerAI.runAI();
		}
		assertEquals(Players.player1Name, Players.winner);
		// The winner is flipped to player 2 before pressing S, to cover player 1's super weapon
		// key too.
		Players.player2HP = 1000;
		Players.player1HP = 0;
		Players.checkHealth();
		key(KeyEvent.VK_S);
		assertEquals(Players.player2Name, Players.winner);
		assertFalse(Players.player1SuperWeapon || Players.player2SuperWeapon || GUI.longcat);
	}

	@Test
	void attackTakesDamageFromShieldBeforeHP() {
		// With damage 40 and the boxes 300 apart the first attack misses; at x 50 they overlap and
		// HP goes 1000 to 960. Two hits on a 60 shield take it to 20 and then -20 with HP
		// unchanged. The third hit disables the shield and lands on HP, 960 to 920.
		Players.damageGiven = 40;
		Players.player1box = new Rectangle(0, 0, 100, 150);
		Players.player2box = new Rectangle(300, 0, 100, 150);
		Players.resetPlayerStats();
		Players.attack("player1");
		assertEquals(1000, Players.player2HP);
		Players.player2box.x = 50;
		Players.attack("player1");
		assertEquals(960, Players.player2HP);
		Players.player2ShieldEnabled = true;
		Players.player2ShieldHealth = 60;
		Players.attack("player1");
		Players.attack("player1");
		assertEquals(List.of(960, -20), List.of(Players.player2HP, Players.player2ShieldHealth));
		Players.attack("player1");
		assertFalse(Players.player2ShieldEnabled);
		assertEquals(920, Players.player2HP);
	}

	@Test
	void checkHealthNamesTheWinner() {
		// False while both players live; true once either HP is 0 or below. With player 1 at -10
		// and player 2 still at 0, player 2 is named the winner.
		Players.resetPlayerStats();
		assertFalse(Players.checkHealth());
		Players.player2HP = 0;
		assertTrue(Players.checkHealth());
		assertEquals(Players.player1Name, Players.winner);
		Players.player1HP = -10;
		assertTrue(Players.checkHealth());
		assertEquals(Players.player2Name, Players.winner);
	}

	@Test
	void levelStateSetsDamageShieldsAndCharge() {
		// Each row is level, damage, shield health and charge count; the count is a double, hence
		// the cast of row[3].
		int[][] table = { { 1, 50, 100, 100 }, { 3, 30, 60, 300 } };
		for (int[] row : table) {
			DefaultLevel.levelState = row[0];
			Extras.levelState();
			assertTrue(Extras.chargeEnabled);
			assertEquals(List.of(row[1], row[2], (double) row[3]),
					List.of(Players.damageGiven, Players.shieldHealth, Extras.chargeCount));
		}
		// Level 10 sets damage 2 and shield 4 and switches off both charge and an already enabled
		// long cat.
		Extras.longcatEnabled = true;
		DefaultLevel.levelState = 10;
		Extras.levelState();
		assertEquals(List.of(2, 4), List.of(Players.damageGiven, Players.shieldHealth));
		assertFalse(Extras.chargeEnabled || Extras.longcatEnabled);
	}

	@Test
	void computerChasesPunchesShieldsAndFiresInEveryLevel() {
		// Up to 3000 AI steps, stopping at the first damage to player 1, which must also have
		// taken player 2 left of x 650.
		PlayerAI.AIEnabled = true;
		Extras.unlockedLevels = 1;
		startLevel(1);
		for (int i = 0; i < 3000 && Players.player1HP == 1000; i++) {
			PlayerAI.runAI();
		}
		assertTrue(Players.player1HP < 1000 && Players.player2box.x < 650);
		// An available shield is switched on by the next AI step.
		Players.player2ShieldAvailable = true;
		PlayerAI.runAI();
		assertTrue(Players.player2ShieldEnabled);
		// Two rounds, each reloading the menu and level 1 with the long cat enabled, must end with
		// the computer's super weapon fired and player 2 the winner.
		for (int level = 0; level < 2; level++) {
			Menu.loadMenu();
			startLevel(1);
			Extras.longcatEnabled = true;
			for (int i = 0; i < 3000 && !Players.player2SuperWeapon; i++) {
				PlayerAI.runAI();
			}
			assertTrue(Players.player2SuperWeapon && GUI.longcat);
			assertEquals(Players.player2Name, Players.winner);
		}
	}

	@Test
	void bubblePickupGivesAShieldThatTakesHits() {
		startTwoPlayerLevel(1);
		Extras.bubbleActive = false;
		Extras.armourBubbleEnable = false;
		Extras.bubbleDelay = 1000;
		key(KeyEvent.VK_Q);
		// Player 1 is kept under the falling bubble each frame until it is picked up, capped at
		// 400 frames.
		for (int i = 0; i < 400 && !Players.player1ShieldAvailable; i++) {
			Players.player1box.x = Extras.armourBubbleBox.x;
			Extras.drawPickupBubbles(graphics(), panel);
		}
		assertTrue(Players.player1ShieldAvailable);
		key(KeyEvent.VK_E);
		assertTrue(Players.player1ShieldEnabled);
		// Player 2 is moved onto player 1, so the punch lands on the shield: shield 100 to 50, HP
		// stays 1000.
		Players.player2box.x = Players.player1box.x;
		key(KeyEvent.VK_NUMPAD0);
		assertEquals(List.of(1000, 50), List.of(Players.player1HP, Players.player1ShieldHealth));
	}

	@Test
	void aBubbleFallsOnceTheDelayIsCounted() {
		startTwoPlayerLevel(1);
		Extras.bubbleActive = false;
		Extras.armourBubbleEnable = false;
		// From a count of 98 with a delay of 100, the first draw leaves the bubble disabled and
		// the second enables and activates it.
		Extras.bubbleDelay = 100;
		Extras.bubbleCount = 98;
		Extras.drawPickupBubbles(graphics(), panel);
		assertFalse(Extras.armourBubbleEnable);
		Extras.drawPickupBubbles(graphics(), panel);
		assertTrue(Extras.armourBubbleEnable && Extras.bubbleActive);
	}

	@Test
	void fullChargeFiresTheLongCatAndWins() throws ReflectiveOperationException {
		startTwoPlayerLevel(1);
		// T and one overlay paint enable the long cat at level 1; S then fires player 1's super
		// weapon.
		key(KeyEvent.VK_T);
		Menu.displayOverlay(graphics(), panel);
		assertTrue(Extras.longcatEnabled);
		key(KeyEvent.VK_S);
		assertTrue(GUI.longcat && Players.player1SuperWeapon);
		Extras.loadLongCat();
		// The long cat's x is set to -551 and drawn for up to 5 seconds until player 2's HP
		// reaches 0.
		setExtrasField("longcatPosX", -551);
		long deadline = System.currentTimeMillis() + 5000;
		while (Players.player2HP > 0 && System.currentTimeMillis() < deadline) {
			Extras.displayLongCat(graphics(), panel);
		}
		assertEquals(0, Players.player2HP);
		DefaultLevel.displayDefaultLevel(graphics(), panel);
		assertEquals(Players.player1Name, Players.winner);
		assertEquals("", GUI.error);
	}

	@Test
	void chargeCountsOncePerHalfSecondUpToReady() throws ReflectiveOperationException {
		startTwoPlayerLevel(2);
		// With the stored time at 0, delayCount(200) returns 1, and an immediate second call
		// returns 1 again. From a count of 199 with the time reset, one overlay paint gives a
		// charge value of 100 and enables the long cat; the count then reads 200.
		setExtrasField("countTimeOld", 0L);
		assertEquals(1, Extras.delayCount(200));
		assertEquals(1, Extras.delayCount(200));
		Extras.numberCount = 199;
		setExtrasField("countTimeOld", 0L);
		Menu.displayOverlay(graphics(), panel);
		assertEquals(100, Extras.countValue);
		assertTrue(Extras.longcatEnabled);
		assertEquals(200, Extras.delayCount(200));
	}

	@Test
	void levelTenHasNoCharge() {
		// Level 10 has charge disabled, so T, an overlay paint and S give neither the long cat nor
		// a super weapon.
		startTwoPlayerLevel(10);
		key(KeyEvent.VK_T);
		Menu.displayOverlay(graphics(), panel);
		key(KeyEvent.VK_S);
		assertFalse(Extras.longcatEnabled || Players.player1SuperWeapon);
	}
}
