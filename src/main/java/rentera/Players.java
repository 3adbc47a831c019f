/*
 * Holds both fighters' match state in static fields that the rest of the game shares: health,
 * shields, hit counters, sprite frames and hitboxes. attack settles a punch only when the two
 * hitboxes overlap. While the defender's shield is enabled, damageGiven comes off the shield;
 * otherwise it comes off health. checkHealth names the winner and swaps in a defeat frame, and
 * showWinner draws the centered result banner on each call. playerSpriteLoad must fill the frame
 * arrays before checkHealth can swap frames, and resetPlayerStats restores match values between
 * rounds.
 */
package rentera;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class Players {

	/**
	 * Starting health, the same value resetPlayerStats restores.
	 */
	public static int player1HP = 1000;
	public static int player2HP = 1000;
	public static String player1Name = "Player 1";
	public static String player2Name = "Player 2";
	public static int player1Wins, player1Loses;
	public static int player2Wins, player2Loses;

	public static boolean player1ShieldEnabled, player1ShieldAvailable;
	public static int player1ShieldHealth;

	public static boolean player2ShieldEnabled, player2ShieldAvailable;
	public static int player2ShieldHealth;

	public static BufferedImage playerShield;

	public static int shieldHealth;

	public static String player1SuperStatus;
	public static String player2SuperStatus;

	public static int player1PunchMiss = 0;
	public static int player1PunchHit = 0;

	public static int player2PunchMiss = 0;
	public static int player2PunchHit = 0;

	public static boolean player1SuperWeapon = false;
	public static boolean player2SuperWeapon = false;

	/**
	 * Latch that showWinner sets to 1 so the victory sound starts only once.
	 */
	public static int played = 0;

	public static String winner = "";

	public static Rectangle player1box, player2box;

	public static BufferedImage[] player1Image, player2Image;

	/**
	 * Amount attack subtracts from the defender's shield health or HP on a landed hit.
	 */
	public static int damageGiven;

	// Fonts
	private static Font mainFont = new Font("Calibri", Font.BOLD, 22);
	private static Font mainFontSmall = new Font("Calibri", Font.BOLD, 11);
	private static FontMetrics fm;

	/**
	 * Player 1 is tested first, so if both health values are at or below zero, player 2 wins.
	 * Index 8 is column 2, row 2 of the sheet (2 * 3 + 2).
	 */
	public static boolean checkHealth() {
		if (player1HP <= 0) {
			winner = player2Name;
			DefaultLevel.player1 = player1Image[8];
			return true;
		} else if (player2HP <= 0) {
			winner = player1Name;
			DefaultLevel.player2 = player2Image[8];
			return true;
		}
		return false;
	}

	public static void attack(String attacker) {
		if (intersects()) {

			if (attacker.equals("player1")) {
				// A shield worn to zero or below is only dropped on the next landed hit, and that
				// same hit then reaches HP. For example, with shield health 0 and a hit of 50, the
				// shield switches off and HP goes from 1000 to 950.
				if (player2ShieldHealth <= 0 && player2ShieldEnabled) {
					player2ShieldEnabled = false;
					new Audio("sounds/extras/shield_disengage.wav", false).start();
				}
				if (!player2ShieldEnabled) {
					new Audio("sounds/actions/p1Punch.wav", false).start();
					player2HP -= damageGiven;
				} else {
					new Audio("sounds/extras/shield_hit.wav", false).start();
					player2ShieldHealth -= damageGiven;
				}
			} else if (attacker.equals("player2")) {
				if (player1ShieldHealth <= 0 && player1ShieldEnabled) {
					player1ShieldEnabled = false;
					new Audio("sounds/extras/shield_disengage.wav", false).start();
				}
				if (!player1ShieldEnabled) {
					new Audio("sounds/actions/p2Punch.wav", false).start();
					player1HP -= damageGiven;
				} else {
					new Audio("sounds/extras/shield_hit.wav", false).start();
					player1ShieldHealth -= damageGiven;
				}
			}
		} else {
			// The miss sound plays for any attacker. An overlapping hit whose attacker string
			// matches neither name changes nothing.
			new Audio("sounds/actions/missed.wav", false).start();
		}
	}

	public static boolean intersects() {
		return player1box.intersects(player2box);
	}

	public static void showWinner(Graphics g, JPanel mainPanel, BufferedImage notifBG) {

		// Runs on each call while a player is down, so the banner is redrawn every time.
		if (Players.checkHealth()) {
			fm = g.getFontMetrics(mainFont);
			int textWidth = fm.stringWidth(winner + " wins!");
			int textHeight = fm.getHeight();
			int notifBGHeight = notifBG.getHeight();
			int notifBGWidth = notifBG.getWidth();
			int panelHeight = mainPanel.getHeight();
			int panelWidth = mainPanel.getWidth();
			int tx = (panelWidth - textWidth) / 2;
			// drawString places text by its baseline, so the ascent is added to the vertically
			// centered top edge.
			int ty = (panelHeight - textHeight) / 2 + fm.getAscent();
			int nx = (panelWidth - notifBGWidth) / 2;
			int ny = (panelHeight - notifBGHeight) / 2;
			g.setColor(Color.WHITE);
			g.setFont(mainFont);
			g.drawImage(notifBG, nx, ny, mainPanel);
			g.drawString(winner + " wins!", tx, ty - 5);
			g.setFont(mainFontSmall);
			g.setColor(Menu.blue);
			g.drawString("Press Escape to continue.", nx + 38, ny + 35);
			// Stops the background track and starts the victory sound on the first call only.
			if (played != 1) {
				BGAudio.audioStop();
				new Audio("sounds/general/winner.wav", false).start();
				played = 1;
			}
		}

	}

	public static void playerSpriteLoad() {
		BufferedImage p1Img = null, p2Img = null;
		try {
			p1Img = ImageIO.read(new File("images/players/player1.png"));
			p2Img = ImageIO.read(new File("images/players/player2.png"));
			playerShield = ImageIO.read(new File("images/extras/shield.png"));
		} catch (Exception e) {
			// The message is left in GUI.error, and returning here leaves both frame arrays unset.
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.out.println("Sprite sheet not found!");
			// The error screen takes over; there is no sheet to cut into frames.
			return;
		}

		int width = 100; // each sub-image width
		int height = 150; // each sub-image height

		int cols = 6; // sub-images across the sheet
		int rows = 3; // sub-images down the sheet

		player1Image = new BufferedImage[rows * cols];
		player2Image = new BufferedImage[rows * cols];
		// The frames are stored column by column as i * rows + j. Column 1, row 2 is index 5, cut
		// at x = 100, y = 300.
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < rows; j++) {
				player1Image[i * rows + j] = p1Img.getSubimage(i * width, j * height, width, height);
				player2Image[i * rows + j] = p2Img.getSubimage(i * width, j * height, width, height);
			}
		}
	}

	/**
	 * Win and loss tallies, shield availability and the played latch are left unchanged.
	 */
	public static void resetPlayerStats() {
		winner = "";
		player1HP = 1000;
		player1PunchMiss = 0;
		player1PunchHit = 0;
		player1SuperWeapon = false;
		player1SuperStatus = "";
		player1ShieldEnabled = false;
		player1ShieldHealth = 0;

		player2HP = 1000;
		player2PunchMiss = 0;
		player2PunchHit = 0;
		player2SuperWeapon = false;
		player2SuperStatus = "";
		player2ShieldEnabled = false;
		player2ShieldHealth = 0;
	}
}
