package rentera;

/*
 * RenteRa- The PlayerAI class, handles the AI player.
 */

public class PlayerAI 
{
	// Public variables
	public static boolean AIEnabled;
	public static int AIHitBetween;
	
	// Private variables
	private static int player1X, player2X, player2Y, actionDelay = 1;
	private static int superWeaponCount = 1, movementDelay = 1, attackDelay, moveFrames, standFrames, superWeaponDelay;
	
	// 0 = threshold not drawn yet, 1 = drawn; firing sets it back to 0 for the next level
        private static int superrandomcalled = 0;
	
	public static void runAI()
	{		
		// AI playerMovement
		playerMovement();
			
		// AI playerAction
		playerAction();
		
	}
	
	public static void playerMovement()
	{
		// The AI moves for moveFrames frames, then stands for standFrames frames. E.g. 40 and
		// 20 give moves on frames 1 to 40, a stand until 60, then new values. Both start at 0, so
		// the first call draws them.
		movementDelay++; // Increment
		
		// Enable movements?
		if(movementDelay <= moveFrames) {
			
		
			player1X = (int)Players.player1box.getX(); // Set X position from rect.
			player2X = (int)Players.player2box.getX(); // Set X position from rect.
			player2Y = (int)Players.player2box.getY(); // Set Y position from rect.
					
					// The AI stops chasing once player 1 has won.
					if(!Players.winner.equals(Players.player1Name)) {
							// player 1 on the right
								if(player1X > player2X + 5) {
									// The 5 px dead zone stops the AI jittering when it is level
									// with player 1. It steps 5 px per frame.
									player2X = player2X + 5; // Move right.
									Players.player2box.setLocation(player2X, player2Y);
									new Animations(2, 1, 2).start();
								}
							// player 1 on the left
								else if(player1X < player2X - 5) {
									player2X = player2X - 5; // Move left.
									Players.player2box.setLocation(player2X, player2Y);
									new Animations(2, 1, 1).start();
								}
					}
			} 
		
		// Reset counters
		if(movementDelay >= moveFrames + standFrames) {
		
				// Get our random amount of times to move
				moveFrames = Extras.randomValue(100);
				// Get our random amount of times to stand still
				standFrames = Extras.randomValue(50);
				// RESET
				movementDelay = 0;
		
		}
	}
	
	public static void playerAction()
	{		
			// Controlling AI
				if(Players.intersects()) {
							actionDelay++;
                                                // The AI waits 0 to AIHitBetween - 1 frames between
                                                // hits while overlapping, e.g. 0 to 46 on level 1.
                                                // AIHitBetween must be positive. The counter resets
                                                // even when a winner is set.
                                                if(actionDelay >= attackDelay) {
                                                        if(Players.winner.equals("")) {
                                                                Players.attack("player2");
                                                                Players.player2PunchHit++;
                                                                // Get our random attack delay again
                                                                attackDelay = Extras.randomValue(AIHitBetween);
                                                                new Animations(2, 2, 1).start();                                                           
                                                        }
                                                    // Reset for this attack count
                                                    actionDelay = 0;
							
                                                }
				}
				
				// A picked-up shield engages at once with the level's shieldHealth.
				if(Players.player2ShieldAvailable) {
				
					if(!Players.player2ShieldEnabled) {
						Players.player2ShieldEnabled = true;
						new Audio("sounds/extras/shield_engage.wav", false).start();
						Players.player2ShieldHealth = Players.shieldHealth;
						Players.player2ShieldAvailable = false;
					}
				}
				
				
				// AI super weapon, only while no one holds it and the fight has no winner
				if(Extras.longcatEnabled && !Players.player1SuperWeapon && !Players.player2SuperWeapon && Players.winner.equals("")) 
				{
					superWeaponCount++;
                                        // A new threshold is drawn in each level after the weapon
                                        // has fired.
                                        if(superrandomcalled < 1) {
                                                // Random threshold for firing the super weapon
                                                superWeaponDelay = Extras.randomValue(1000);
                                                superrandomcalled = 1;
                                        }
					// Fire once the count reaches the random threshold
					if(superWeaponCount >= superWeaponDelay)
					{
                                                // Tell the computer...
                                                System.out.println("Computer, FIRIN ITS LAZOR!");
                                                // The winner is set now, but the loser's HP is only
                                                // zeroed in displayLongCat after the background
                                                // audio stops.
                                                GUI.longcat = true; // Enable the AI longcat for the game.
                                                BGAudio.audioStop();
                                                new Audio("sounds/extras/IMA FIRIN MAH LAZOR.wav", false).start();
                                                Players.winner = Players.player2Name;
                                                Players.player2SuperWeapon = true; // Set AI as the weapons holder
                                                // Reset other
                                                superWeaponCount = 0;
                                                superrandomcalled = 0;
					}
				}	
	}
}
