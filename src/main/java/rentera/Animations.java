/*
 * Plays short sprite sequences for the two fighters on threads of their own, so the caller does
 * not wait through the sleeps. run() picks a routine from the player number and animation type.
 * Each routine swaps the shared DefaultLevel.player1 or player2 image, which displayDefaultLevel
 * draws, and the jump routines also move that player's hit box. After the last frame each routine
 * restores an idle frame. Errors are caught inside each routine, stored in GUI.error and printed
 * to standard error.
 */
package rentera;

public class Animations extends Thread{
	private int animtype = 0;
	private int direction = 0;
	private int player = 0;
	/**
	 * Each Animations thread keeps its own player, type and direction, so run() plays what its
	 * own constructor stored.
	 */
	public Animations(int player, int type, int dir){
			animtype = type;
			direction = dir;
			this.player = player;
	}
	
	/**
	 * Player 1 gets the p1 routines and any other player number gets the p2 ones; types 1, 2 and 3
	 * are walk, punch and jump, and any other type plays nothing.
	 */
	public void run(){
		if(player == 1){
			if(animtype == 1){
				p1Walk();
			}
			if(animtype == 2){
				p1Punch();
			}
			if(animtype == 3){
				p1Jump();
			}
		} else {
			if(animtype == 1){
				p2Walk();
			}
			if(animtype == 2){
				p2Punch();
			}
			if(animtype == 3){
				p2Jump();
			}
		}
	}
	
	/**
	 * As in p2Walk, direction 1 shows frames 6, 12, 6 for 90 ms each and frame 9 for 5 ms, and
	 * direction 2 frames 15, 4, 15 and 1, about 275 ms in all. It then rests on frame 3, the same
	 * idle frame loadDefaultLevel sets.
	 */
	public void p1Walk(){
		try{
			DefaultLevel.player1 = Players.player1Image[direction == 2 ? 15 : 6];
			Thread.sleep(90);
			DefaultLevel.player1 = Players.player1Image[direction == 2 ? 4 : 12];
			Thread.sleep(90);
			DefaultLevel.player1 = Players.player1Image[direction == 2 ? 15 : 6];
			Thread.sleep(90);
			DefaultLevel.player1 = Players.player1Image[direction == 2 ? 1 : 9];
			Thread.sleep(5);
			DefaultLevel.player1 = Players.player1Image[3];
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying walk sprite.");
		}
	}

	/**
	 * Shows punch frame 10 for 90 ms, then idle frame 3; only an interrupted sleep is caught here.
	 */
	public static void p1Punch(){
		try{
			DefaultLevel.player1 = Players.player1Image[10];
			Thread.sleep(90);
			DefaultLevel.player1 = Players.player1Image[3];
		}catch(InterruptedException e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying punch sprite.");
		}
	}
	
	/**
	 * Raises the box 30 px for 200 ms, then sets it to c1Ground instead of moving it back by 30,
	 * so a jump started in mid-air still ends on the ground.
	 */
	public static void p1Jump(){
		try{
			DefaultLevel.player1 = Players.player1Image[6];
			Players.player1box.setLocation((int)Players.player1box.getX(), (int)Players.player1box.getY() - 30);
			Thread.sleep(200);
			DefaultLevel.player1 = Players.player1Image[3];
			Players.player1box.setLocation((int)Players.player1box.getX(), DefaultLevel.c1Ground);
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying jump sprite.");
		}
		
	}
	
	/**
	 * Unlike p1Walk, only directions 1 and 2 play: direction 1 ends on frame 0 and direction 2 on
	 * frame 3, and any other direction leaves the sprite unchanged.
	 */
	public void p2Walk(){
		try{
			if(direction == 1){
				DefaultLevel.player2 = Players.player2Image[6];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[12];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[6];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[9];
				Thread.sleep(5);
				DefaultLevel.player2 = Players.player2Image[0];
			} else if(direction == 2){
				DefaultLevel.player2 = Players.player2Image[15];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[4];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[15];
				Thread.sleep(90);
				DefaultLevel.player2 = Players.player2Image[1];
				Thread.sleep(5);
				DefaultLevel.player2 = Players.player2Image[3];
			}
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying walk sprite.");
		}
	}

	/**
	 * Shows frame 7 for 90 ms, then idle frame 0.
	 */
	public static void p2Punch(){
		try{
			DefaultLevel.player2 = Players.player2Image[7];
			Thread.sleep(90);
			DefaultLevel.player2 = Players.player2Image[0];
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying punch sprite.");
		}
	}
	
	public static void p2Jump(){
		try{
			DefaultLevel.player2 = Players.player2Image[6];
			Players.player2box.setLocation((int)Players.player2box.getX(), (int)Players.player2box.getY() - 30);
			Thread.sleep(200);
			DefaultLevel.player2 = Players.player2Image[0];
			Players.player2box.setLocation((int)Players.player2box.getX(), DefaultLevel.c2Ground);
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString() + "";
			System.err.print("Error in displaying jump sprite.");
		}
		
	}
}
