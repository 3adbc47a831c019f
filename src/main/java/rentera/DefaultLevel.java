/*
 * Loads, draws and clears the fighting stage. It holds the background, the two current sprite
 * images and the ground heights as static state shared with Animations, Controls and Players.
 * loadDefaultLevel must run before displayDefaultLevel, because drawing reads the images and hit
 * boxes it creates. unloadDefaultLevel clears them again on the return to the menu.
 */
package rentera;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class DefaultLevel { 
	//GLOBAL VARS
	public static int c1w, c1h, c2w, c2h, c1Ground, c2Ground;
	public static BufferedImage player1 = null, player2 = null, background;
	public static int levelState;
	
	public static void loadDefaultLevel(){
		player1 = null;
		player2 = null;
		try{
			// levelState picks the file, so level 2 reads images/levels/background2.png.
			background = ImageIO.read(new File("images/levels/background"+ levelState +".png"));
			player1 = Players.player1Image[3];
			player2 = Players.player2Image[0];
		}catch(IOException e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.println("Error in loading the game overlay images.");
			// The error screen takes over; the rest needs the images.
			return;
		}
		
		GUI.bgwidth = background.getWidth();
		GUI.bgheight = background.getHeight();
		GUI.longcat = false;
		GUI.longcatloaded = false;
		
		//GLOBAL PLAYER VALUES
		c1w = player1.getWidth();
		c1h = player1.getHeight();
		c2w = player2.getWidth();
		c2h = player2.getHeight();
		
		//GLOBAL COORDS
		c1Ground = (int) GUI.bgheight - (c1h) - 5;
		c2Ground = (int) GUI.bgheight - (c2h) - 5;
		Players.player1box = new Rectangle(10, c1Ground, c1w, c1h);
		Players.player2box = new Rectangle(650, c2Ground, c2w, c2h);

		Players.played = 0;
		Extras.numberCount = 0;
		Extras.longcatEnabled = false;
		Players.resetPlayerStats();
		Menu.loadOverlay();
		Extras.loadPickupBubbles();
		Extras.levelState();
	}
	
	public static void unloadDefaultLevel(){
		c1w = 0;
		c1h = 0;
		c2w = 0;
		c2h = 0;
		c1Ground = 0;
		c2Ground = 0;
		player1 = null;
		player2 = null;
		background = null;
		Menu.unloadOverlay();
	}
	
	/**
	 * Later draws land on top. Shields are drawn 10 px left of and 15 px above each box, then
	 * pickups, then the winner notice, and the overlay comes last. The AI also takes one step for
	 * each frame drawn here.
	 */
	public static void displayDefaultLevel(Graphics g, JPanel mainPanel){
		//Draw the background, the two players, etc.
		g.drawImage(background,0,0,mainPanel);
		g.drawImage(player1, Players.player1box.x, Players.player1box.y,mainPanel);
		g.drawImage(player2, Players.player2box.x, Players.player2box.y, mainPanel);
		//If player shield on enabled, show it.
		if(Players.player1ShieldEnabled){
			g.drawImage(Players.playerShield,Players.player1box.x - 10,Players.player1box.y - 15,mainPanel);
		}
		if(Players.player2ShieldEnabled){
			g.drawImage(Players.playerShield, Players.player2box.x - 10, Players.player2box.y - 15, mainPanel);
		}
		//Call extras draw pickups
		Extras.drawPickupBubbles(g, mainPanel);
		Players.showWinner(g, mainPanel, Menu.notifBG);
		
		//IF AI is enabled, run it.
		if(PlayerAI.AIEnabled)
			PlayerAI.runAI();
		Menu.displayOverlay(g, mainPanel);
	}
}
