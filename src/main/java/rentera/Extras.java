package rentera;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Properties;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*
 * RenteRa- The Extras class, contains all the extras, powerups, etc..
 */

public class Extras 
{
	// Longcat images
	private static BufferedImage longcat, longcatFire, longcatFloorFire, longcatFloorFire1, longcatFloorFire2;
	// Armour bubble
	private static BufferedImage armourBubble; public static Rectangle armourBubbleBox;
	// Public variables
	public static boolean longcatEnabled = false; // Should be available to AI and players.
	// Longcat positions
	private static int longcatPosX, longcatPosY, longcatFirePosX, longcatFirePosY;
	private static int longcatFloorFirePosX, longcatFloorFirePosY;
	// Floor fire timer, switches between the two floor fire frames.
	public static Timer floorFireTimer = new Timer(); private static int floorFireState = 0;
	// Static variables for counting and level-state, etc.
	public static boolean chargeEnabled; public static int numberCount; public static double countValue;
	/**
	 * Starts the delayCount clock at class load, so the first call to delayCount can count at
	 * once.
	 */
	public static double chargeCount = 100; private static long countCurrentTime, countTimeOld = Calendar.getInstance().getTimeInMillis();
	// Longcat's timer
	private static long timeOld, delta;
	// Public variables for shields/armour
	public static int unlockedLevels; public static boolean bubbleNew, bubbleActive = false;
	public static boolean armourBubbleEnable; public static int bubbleTop, bubbleCount = 0, bubbleDelay = 100, armourBubbleY, armourBubbleX;
	
	/**
	 * Level difficulty based on which level state the player is on.
	 * Sets the damage given, the AI hit range and the shield health.
	 */
	public static void levelState() {
			// Charge runs only below level 10 and grows with the level, e.g. level 3 gives
			// chargeCount 300.
			if (DefaultLevel.levelState < 10) {
				// Enable charge count
				chargeEnabled = true;
				// Charge count...
				chargeCount = 100 * DefaultLevel.levelState;
			} else {
				chargeEnabled = false;
			}

			// Higher levels give less damage, a smaller AI hit range and weaker shields. A
			// levelState of 0 or below matches no branch and keeps the previous values.
			if (DefaultLevel.levelState == 1) {
				// Damage and rand hit
				Players.damageGiven = 50; PlayerAI.AIHitBetween = 47;
				Players.shieldHealth = 100;
			} else if (DefaultLevel.levelState == 2) {
				// Damage and rand hit
				Players.damageGiven = 40; PlayerAI.AIHitBetween = 42;
				Players.shieldHealth = 80;
			} else if (DefaultLevel.levelState == 3) {
				// Damage and rand hit
				Players.damageGiven = 30; PlayerAI.AIHitBetween = 42;
				Players.shieldHealth = 60;
			} else if (DefaultLevel.levelState == 4) {
				// Damage and rand hit
				Players.damageGiven = 25; PlayerAI.AIHitBetween = 37;
				Players.shieldHealth = 50;
			} else if (DefaultLevel.levelState == 5) {
				// Damage and rand hit
				Players.damageGiven = 20; PlayerAI.AIHitBetween = 32;
				Players.shieldHealth = 40;
			} else if (DefaultLevel.levelState == 6) {
				// Damage and rand hit
				Players.damageGiven = 15; PlayerAI.AIHitBetween = 32;
				Players.shieldHealth = 30;
			} else if (DefaultLevel.levelState == 7) {
				// Damage and rand hit
				Players.damageGiven = 11; PlayerAI.AIHitBetween = 27;
				Players.shieldHealth = 22;
			} else if (DefaultLevel.levelState == 8) {
				// Damage and rand hit
				Players.damageGiven = 8; PlayerAI.AIHitBetween = 22;
				Players.shieldHealth = 16;
			} else if (DefaultLevel.levelState == 9) {
				// Damage and rand hit
				Players.damageGiven = 5; PlayerAI.AIHitBetween = 22;
				Players.shieldHealth = 10;
			} else if (DefaultLevel.levelState >= 10) {
				// Highest levels
				Players.damageGiven = 2; PlayerAI.AIHitBetween = 15;
				Players.shieldHealth = 4;
				// Disable longcat
				longcatEnabled = false;
			}
	}
	
	/**
	 * Returns some random text for the menu, based on a random number.
	 */
	public static String randomMenuText() {
		String text = "";
		int randomValue = randomValue(5);
		
		switch (randomValue) {
			case 0:	
				text = "THE GAME: You lose it!"; 
			break;
			case 1:	
				text = "Lamas are the greatest.";
			break;
			case 2:	
				text = "Because you're worth it."; 
			break;
			case 3:	
				text = "In theory... O_o"; 
			break;
			case 4:	
				text = "Or is it?";
			break;
		}
		return text;
	}
	
	/** 
	 * Checking if locked or not.
	 * Returns the text to print,
	 * based upon whether or not it's locked.
	 */
	public static String imageAllowType(int requiredLevel) {
				// A level equal to unlockedLevels counts as unlocked. The empty string means
				// nothing is printed over the image.
				if(requiredLevel > unlockedLevels) {
					return "Locked"; // Locked = true
				} else {
					return ""; // Locked = false
				}
	}
	
	/**
	 * Loading pickup images.
	 */
	public static void loadPickupBubbles() {
		try {
			armourBubble = ImageIO.read(new File("images/extras/dropBubbleArmour.png"));
		} catch (Exception e) { 
			GUI.error = e.getLocalizedMessage().toString()+"";
			System.err.println("Error trying to load armour bubble image.");
			return; }
		
		// The pickup box is sized from the image and starts at x 50 and bubbleTop, so bubbleTop
		// must be set before this call.
		armourBubbleBox = new Rectangle(50, bubbleTop, armourBubble.getWidth(), armourBubble.getHeight());
		
		// Y default
		armourBubbleY = bubbleTop;
	}
	
	/**
	 * Drawing pickup bubbles.
	 */
	public static void drawPickupBubbles(Graphics g, JPanel mainPanel) {	
			
			// Counts draw calls, not time. At the 18 ms repaint rate the default delay of 100 is
			// about 1.8 seconds.
			if(!bubbleActive && !armourBubbleEnable) {
					bubbleCount ++; // No bubble yet, count up to the next one.
					if(bubbleCount >= bubbleDelay) { 
							bubbleNew = true; // Set to new to render and reset the position
							bubbleCount = 0;  // Reset the bubble to fall again,
							bubbleActive = true; // Set has active.
							armourBubbleEnable = true;
					}
			}
			else {
				if(armourBubbleEnable == true) {	
						if(bubbleNew) {
							// Generate a new position
							armourBubbleY = bubbleTop; // Top of the GUI
							// The X is kept 10 px in from each edge. For a width of 899,
							// randomValue(879) plus 10 gives 10 to 888. The width must be over 20,
							// or nextInt throws.
							armourBubbleX = (int) GUI.bgwidth - 20;
							armourBubbleX = Extras.randomValue(armourBubbleX) + 10; // A random X position min 10
							armourBubbleBox.setLocation(armourBubbleX, armourBubbleY); // Move it here
							bubbleNew = false; // Set has rendering
						}
						// Not moving to the bottom of the layout, keep falling.
						if(armourBubbleBox.getY() <= GUI.bgheight - 40) {
							// The box is placed before Y grows, so it trails armourBubbleY by one
							// pixel. It falls 1 px per frame and then rests near the bottom until
							// someone picks it up.
							armourBubbleBox.setLocation(armourBubbleX, armourBubbleY);
							armourBubbleY ++;
						}
						// Player1? Player2?
						if(Players.player1box.intersects(armourBubbleBox)){
							// Player 1 is tested first, so if both overlap only player 1 gets the
							// shield. The next delay is 150 to 349 frames here and 100 to 399 for
							// player 2.
							armourBubbleEnable = false;
							Players.player1ShieldAvailable = true;
							bubbleDelay = Extras.randomValue(200) + 150;
							bubbleActive = false; // Reset to false, to make more bubbles.
							bubbleNew = false;
							new Audio("sounds/extras/bubble_pickup.wav", false).start();
						}
						else if(Players.player2box.intersects(armourBubbleBox)) {
							armourBubbleEnable = false;
							Players.player2ShieldAvailable = true;
							bubbleDelay = Extras.randomValue(300) + 100;
							bubbleActive = false; // Reset to false, to make more bubbles.
							bubbleNew = false;
							new Audio("sounds/extras/bubble_pickup.wav", false).start();
						}
						// Now lets draw this bubble
						g.drawImage(armourBubble, (int) armourBubbleBox.getX(), (int) armourBubbleBox.getY(), mainPanel);
					}
			}
	}
	
	/**
	 * Loading LongCat images and start positions.
	 */
	public static void loadLongCat() {
		
		// Get current time
		timeOld = Calendar.getInstance().getTimeInMillis();
		
		// longcat
		try {
			// All four frames share one try block, so a failure leaves the later images unloaded.
			longcat = ImageIO.read(new File("images/extras/longcat.png"));
			longcatFire = ImageIO.read(new File("images/extras/fire.png"));
			longcatFloorFire1 = ImageIO.read(new File("images/extras/floorfire1.png"));
			longcatFloorFire2 = ImageIO.read(new File("images/extras/floorfire2.png"));
		} catch (Exception e) {
			GUI.error = e.getLocalizedMessage().toString()+""; 
			System.err.println("Unknown Exception whilst loading longcat and/or fire."); }
		
		// longcat positions
		longcatPosX = 5500;
		// Start positions. X 5500 puts longcat far off the right edge, so it takes several seconds
		// to scroll in.
		longcatPosY = 50;
		longcatFirePosX = 900;
		longcatFirePosY = 0;
		
		// floor fire positions
		longcatFloorFirePosX = 900;
		longcatFloorFirePosY = 200;
	}
	
	/**
	 * Draw LongCat.
	 */
	public static void displayLongCat(Graphics g, JPanel mainPanel) {
		
		// Draw floor fire once longcat is on screen
		if(longcatPosX <= 900) {
			// This uses the delta from the previous call, because delta is only updated further
			// down.
			g.drawImage(longcatFloorFire, longcatFloorFirePosX, longcatFloorFirePosY, mainPanel);
			if(longcatFloorFirePosX > 0) {
				// Moves left by delta - 6 px per frame, e.g. 12 px at 18 ms. A delta under 6 moves
				// it right.
				longcatFloorFirePosX -= 1 * delta - 6;
			} else if(longcatFloorFirePosX < 0) {
				longcatFloorFirePosX = 0; // Clamp at 0
			}
		}
		// Draw longcat and fire if available
		if(longcatPosX >= -550) {
			// Draw longcat
			g.drawImage(longcat, longcatPosX, longcatPosY, mainPanel);
			// Time elapsed since the last frame.
			delta = Calendar.getInstance().getTimeInMillis() - timeOld;
			// Set new pos x.
			longcatPosX = (int) (longcatPosX - ( 1 * delta ));
			
			
			// The fire drifts left by delta - 5 while longcat is at X 600 or more, then right by
			// delta - 12.
			if(longcatPosX <= 950) {
				if(longcatPosX >= 600) {
					longcatFirePosX -= 1 * delta - 5;
				}
				else {
					longcatFirePosX += 1 * delta - 12;
				}
				g.drawImage(longcatFire, longcatFirePosX, longcatFirePosY, mainPanel);
			}
		}
		// Longcat has passed
		else if(longcatPosX <= -550) {
			// The images are dropped once longcat has passed. Loading again through loadLongCat
			// restores them.
			longcat = null;
			longcatFire = null;
			// Once the background audio stops, set the opponent's health to 0
			if(Players.player1SuperWeapon && !BGAudio.clip.isRunning()) {
				Players.player2HP = 0; // Player two isn't the holder
			} else if(Players.player2SuperWeapon && !BGAudio.clip.isRunning()) {
				Players.player1HP = 0; // Player one isn't the holder
			}		
		}
		
		// Get time...
		timeOld = Calendar.getInstance().getTimeInMillis();
		
	}
	
	/**
	 * The timer for fire anim
	 */
	public static void timerLoad() {
		// The first swap is after 500 ms and then every 500 ms, on the Timer's own thread. Until
		// the first swap longcatFloorFire is unset.
		floorFireTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
		    public void run() {
				try {
					if(floorFireState == 0){
						longcatFloorFire = longcatFloorFire1;
						floorFireState = 1;
					}
					else{
						longcatFloorFire = longcatFloorFire2;
						floorFireState = 0;
					}
				} catch (Exception e) { 
					GUI.error = e.getLocalizedMessage().toString()+""; 
					System.err.println("Unknown Exception whilst loading longcat and/or fire."); }
		    }
		}, 500, 500);
	}
	
	/**
	 * Counts up by one at most every 500 ms, until countTo is reached.
	 */
	public static int delayCount(int countTo) {
		// Now.
		countCurrentTime = Calendar.getInstance().getTimeInMillis();
		
		// numberCount is never reset here, so callers must reset it. Counting to 3 takes at least
		// 1 second: one count now, then one per 500 ms.
		if(numberCount < countTo && countTimeOld < countCurrentTime) {
			// Increment
			numberCount = numberCount + 1;
			// Next count allowed after 500 ms
			countTimeOld = Calendar.getInstance().getTimeInMillis() + 500;
			return numberCount;
		} else {
			return numberCount;
		}
	}
	
	/**
	 * This method loads the config program from an external config file.
	 * It also extends to creating one if the file doesn't exists.
	 */
	public static void loadConfig() {
		boolean exists;
		File check = new File("settings.cfg");
		exists = check.exists(); // Does this path exist?

		if (exists) {
			try {
				// Initialize new properties for save file load
				Properties configFile;
				configFile = new Properties();
				// Load properties from file
				try (FileReader reader = new FileReader("settings.cfg")) {
					configFile.load(reader);
				}
				// Get property's to variables
				String player1name = configFile.getProperty("player1name");
				// A missing key returns null, and the equals call then throws. The catch below
				// shows the dialog, and fields already set stay set.
				if (!player1name.equals("")) {
					Players.player1Name = player1name;
				}
				String player2name = configFile.getProperty("player2name");
				if (!"".equals(player2name)) {
					Players.player2Name = player2name;
				}
				String aienabled = configFile.getProperty("playerAIEnabled");
				// Only the exact text "true" turns the AI on.
				PlayerAI.AIEnabled = aienabled.equals("true");
				// A non-number throws and is caught below. A value of 0 or less keeps the current
				// unlockedLevels.
				int lunlockedlevels = Integer.parseInt(configFile.getProperty("unlockedlevels"));
				if(lunlockedlevels > 0) {
					unlockedLevels = lunlockedlevels; 
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(GUI.messagePanel, "Oops, an IO Exception seems to have accured whilst loading your save.");
			}
		} else {
			// Create the default file, which then loads it
			saveConfig(1);
		}
	}
	
	/**
	 * This method saves the config to the config file.
	 * With fileCreate == 1 it creates a default file if none exists and loads it.
	 */
	public static void saveConfig(int fileCreate) {
		
		// With fileCreate 1 the file is written only when it is missing. Any other value always
		// overwrites it with the current values.
		if(fileCreate == 1){
			boolean exists;
			File check = new File("settings.cfg");
			exists = check.exists(); // This file, this location, exists?	
			if(!exists) {	
				try {
					BufferedWriter file = new BufferedWriter(new FileWriter("settings.cfg"));
					file.write("# This is the settings file, modifying this file may cause unexpected errors.");
					file.newLine(); file.newLine();
					file.write("player1name=Player 1");
					file.newLine();
					file.write("player2name=Player 2");
					file.newLine(); file.newLine();
					file.write("playerAIEnabled=true");
					file.newLine(); file.newLine();
					file.write("unlockedlevels=1");
					file.close();
					// Load the created config into memory; a file that couldn't be written isn't loaded
					loadConfig();
				} catch (FileNotFoundException ex) {
					JOptionPane.showMessageDialog(GUI.messagePanel, "Oops, a File Not Found Exception seems to have accured whilst loading your save.");
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(GUI.messagePanel, "Oops, an IO Exception seems to have accured whilst loading your save.");
				}
			}
		} else {	
			try {
				// Check if variables are empty, and insert defaults
				if (Players.player1Name.equals("")){Players.player1Name = "player1";}
				if (Players.player2Name.equals("")){Players.player2Name = "player2";}
				// Empty names and levels below 1 get defaults, so the file always has usable
				// values.
				if (unlockedLevels < 1){unlockedLevels = 1;} // Min 1 unlocked level
					
						BufferedWriter file = new BufferedWriter(new FileWriter("settings.cfg"));
						file.write("# This is the settings file, modifying this file may cause unexpected errors.");
						file.newLine(); file.newLine();
						file.write("player1name="+Players.player1Name);
						file.newLine();
						file.write("player2name="+Players.player2Name);
						file.newLine(); file.newLine();
						file.write("playerAIEnabled="+PlayerAI.AIEnabled);
						file.newLine(); file.newLine();
						file.write("unlockedlevels="+unlockedLevels);
						file.close();
			} catch (FileNotFoundException ex) {
				JOptionPane.showMessageDialog(GUI.messagePanel, "Oops, a File Not Found Exception seems to have accured whilst loading your save.");
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(GUI.messagePanel, "Oops, an IO Exception seems to have accured whilst loading your save.");
			}
		}
	}
	
	/**
	 * Random value.
	 * @return - Integer value from 0 to max - 1.
	 */
	public static int randomValue(int max)
	{
		// Declare and create our Random instance
		Random random = new Random();
		// Return a random value from the nextInt method
		return random.nextInt(max);
	}
}
