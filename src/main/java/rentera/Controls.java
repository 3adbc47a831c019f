package rentera;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;

public class Controls implements KeyListener{
	/**
	 * This is indexed by key code, with room for every VK_ code; keyPressed sets an entry and
	 * keyReleased clears it.
	 */
	public static boolean[] m_keys = new boolean[65536];
	private static long p1TimeOld = Calendar.getInstance().getTimeInMillis();
	private static long p2TimeOld = Calendar.getInstance().getTimeInMillis();
	private static double player1PosX, player1PosY, player2PosX, player2PosY;
	public static double player1CenterX, player2CenterX;
	public static KeyEvent falseKey = null;
	/**
	 * Actions test held-key state in m_keys, not e, so one typed event can fire several actions at
	 * once.
	 */
	public void keyTyped(KeyEvent e){
			if(m_keys[KeyEvent.VK_ESCAPE]){
				//Must maintain integrity of unlocked levels, the else statements ensure this.
				if(Players.winner.equals("")){
					//Does nothing, keep unlocked levels the same.
				} else {
					// This unlocks only after a win on the highest unlocked level, so replaying an
					// earlier level adds nothing.
					if(DefaultLevel.levelState >= Extras.unlockedLevels)
						Extras.unlockedLevels++;
				}
				//Check to see if we are in the menu, a long cat flash back will put you here to unload levels preemptively, if so, dont do anything.
				if(GUI.menuEnabled == 0){
					//We have quit to menu, unload level
					DefaultLevel.unloadDefaultLevel();
					GUI.gameNum = -1;
					GUI.loaded = false;
					GUI.longcat = false;
					Menu.loadMenu();
					// This runs after the increment so the new unlock count is what gets saved.
					Extras.saveConfig(0);
					//Stop the game music, then go back to menu music.
					BGAudio.audioStop();
					new BGAudio("sounds/general/menuMusic.wav", true).start();
				}
			}
			
			// attack() runs on every press. Hit and miss counts and the animation are limited to
			// once per 100 ms.
			if(m_keys[KeyEvent.VK_NUMPAD0] && Players.winner.equals("") && PlayerAI.AIEnabled == false){
				Players.attack("player2");
				if(Calendar.getInstance().getTimeInMillis() >= p2TimeOld + 100){
					if(Players.intersects()){
						p2TimeOld = Calendar.getInstance().getTimeInMillis();
						Players.player2PunchHit++;
					}else{
						p2TimeOld = Calendar.getInstance().getTimeInMillis();
						Players.player2PunchMiss++;
					}
					new Animations(2,2,1).start();
				}
			}
			
			// The shield engages once and can't re-engage while player2ShieldAvailable stays
			// false.
			if(m_keys[KeyEvent.VK_NUMPAD9] && !Players.player2ShieldEnabled && Players.player2ShieldAvailable && !PlayerAI.AIEnabled){
				Players.player2ShieldEnabled = true;
				new Audio("sounds/extras/shield_engage.wav", false).start();
				Players.player2ShieldHealth = Players.shieldHealth;
				Players.player2ShieldAvailable = false;
			}
			
			if(m_keys[KeyEvent.VK_NUMPAD7]){
				//Do recharge player 2 here!!
			}
			
			// The first super weapon fired sets the winner right away, and both flags block the
			// other player from firing one. None fires once the fight has a winner.
			if(m_keys[KeyEvent.VK_NUMPAD5] && Extras.longcatEnabled && !PlayerAI.AIEnabled && (!Players.player1SuperWeapon) && !Players.player2SuperWeapon && Players.winner.equals("")){
				System.out.println("Player two, FIRIN HIS LAZOR!");
				GUI.longcat = true;
				BGAudio.audioStop();
				new BGAudio("sounds/extras/IMA FIRIN MAH LAZOR.wav", false).start();
				Players.winner = Players.player2Name;
				Players.player2SuperWeapon = true;
			}
			
			if(m_keys[KeyEvent.VK_NUMPAD8] && !Players.winner.equals(Players.player1Name) && PlayerAI.AIEnabled == false){
				new Animations(2,3,1).start();
			}
			
			if(m_keys[KeyEvent.VK_W] && !Players.winner.equals(Players.player2Name)){
				new Animations(1,3,1).start();
			}
			
			// Unlike player two, this animation starts on every press, outside the 100 ms window.
			// p1TimeOld is also the walk timer, so punching delays walk sounds.
			if(m_keys[KeyEvent.VK_SPACE] && Players.winner.equals("")){
				Players.attack("player1");
				if(Calendar.getInstance().getTimeInMillis() >= p1TimeOld + 100){
					if(Players.intersects()){
						p1TimeOld = Calendar.getInstance().getTimeInMillis();
						Players.player1PunchHit++;
					}else{
						p1TimeOld = Calendar.getInstance().getTimeInMillis();
						Players.player1PunchMiss++;
					}
				}
				new Animations(1,2,1).start();
			}
			
			if(m_keys[KeyEvent.VK_E] && !Players.player1ShieldEnabled && Players.player1ShieldAvailable){
				Players.player1ShieldEnabled = true;
				new Audio("sounds/extras/shield_engage.wav", false).start();
				Players.player1ShieldHealth = Players.shieldHealth;
				Players.player1ShieldAvailable = false;
			}
			
			if(m_keys[KeyEvent.VK_Q]){
				Extras.armourBubbleEnable = true;
				Extras.bubbleNew = true;
			}
			
			if(m_keys[KeyEvent.VK_S] && Extras.longcatEnabled && !Players.player1SuperWeapon && !Players.player2SuperWeapon && Players.winner.equals("")){
				System.out.println("Player one, FIRIN HIS LAZOR!");
				GUI.longcat = true;
				BGAudio.audioStop();
				new BGAudio("sounds/extras/IMA FIRIN MAH LAZOR.wav", false).start();
				Players.winner = Players.player1Name;
				Players.player1SuperWeapon = true;
			}
			
			if(m_keys[KeyEvent.VK_T]){
				System.out.println("Cheater!");
				// This fills the counter straight to chargeCount.
				Extras.numberCount = (int)Extras.chargeCount;
			}
	}
	
	public void keyPressed(KeyEvent e){
			m_keys[e.getKeyCode()] = true;
	}
	
	public void keyReleased(KeyEvent e){
			m_keys[e.getKeyCode()] = false;
	}

	/**
	 * The step is delta - 5 px: a delta of 12 moves 7 px, and a delta under 5 moves the other way.
	 */
	public static void controls(float delta){
		//PLAYER ONE CONTROLS
		if(m_keys[KeyEvent.VK_A]){
			//check boundaries and play animations
			player1PosX = Players.player1box.getX();
			player1PosY = Players.player1box.getY();
			player1CenterX = Players.player1box.getCenterX(); 
			
			// The bound checks the centre before moving, so one step can carry it slightly past
			// 10.
			if(player1CenterX >= 10 && !Players.winner.equals(Players.player2Name)){
				player1PosX -= (1*(delta) - 5);
				// Walk sound and animation start at most once every 400 ms while the key is held.
				if(Calendar.getInstance().getTimeInMillis() >= p1TimeOld + 400){
					new Audio("sounds/actions/run.wav", false).start();
					p1TimeOld = Calendar.getInstance().getTimeInMillis();
					new Animations(1,1,1).start();
				}
			}
			
			// This runs even when blocked; it then writes back the unchanged position.
			Players.player1box.setLocation((int)player1PosX, (int)player1PosY);
		}
		
		if(m_keys[KeyEvent.VK_D]){
			//check boundaries and play animations
			player1PosX = Players.player1box.getX();
			player1PosY = Players.player1box.getY();
			player1CenterX = Players.player1box.getCenterX();
			
			if(player1CenterX <= GUI.bgwidth - 10 && !Players.winner.equals(Players.player2Name)){
				player1PosX += (1*(delta) - 5);
				if(Calendar.getInstance().getTimeInMillis() >= p1TimeOld + 400){
					new Audio("sounds/actions/run.wav", false).start();
					p1TimeOld = Calendar.getInstance().getTimeInMillis();
					new Animations(1,1,2).start();
				}
			}
			
			Players.player1box.setLocation((int)player1PosX, (int)player1PosY);
		}
		
		//PLAYER TWO CONTROLS
		if(m_keys[KeyEvent.VK_NUMPAD4]){
			//check boundaries and play animations
			player2PosX = Players.player2box.getX();
			player2PosY = Players.player2box.getY();
			player2CenterX = Players.player2box.getCenterX();
			
			if(player2CenterX >= 10 && !Players.winner.equals(Players.player1Name) && !PlayerAI.AIEnabled){
				player2PosX -= (1*(delta) - 5);
				if(Calendar.getInstance().getTimeInMillis() >= p2TimeOld + 400){
					new Audio("sounds/actions/run.wav", false).start();
					p2TimeOld = Calendar.getInstance().getTimeInMillis();
					new Animations(2,1,1).start();
				}
			}
			
			Players.player2box.setLocation((int)player2PosX, (int)player2PosY);
		}
		
		if(m_keys[KeyEvent.VK_NUMPAD6]){
			//check boundaries and play animations
			player2PosX = Players.player2box.getX();
			player2PosY = Players.player2box.getY();
			player2CenterX = Players.player2box.getCenterX();
			
			if(player2CenterX <= GUI.bgwidth - 10 && !Players.winner.equals(Players.player1Name) && !PlayerAI.AIEnabled){
				player2PosX += (1*(delta) - 5);
				if(Calendar.getInstance().getTimeInMillis() >= p2TimeOld + 400){
					new Audio("sounds/actions/run.wav", false).start();
					p2TimeOld = Calendar.getInstance().getTimeInMillis();
					new Animations(2,1,2).start();
				}
			}
			
			Players.player2box.setLocation((int)player2PosX, (int)player2PosY);
		}
	}
}
