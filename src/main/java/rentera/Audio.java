/*
 * Plays a WAV file on its own thread, once or looped, and keeps the last clip opened in a static
 * field so audioStop can halt it.
 */
package rentera;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

public class Audio extends Thread{
	private String filename;
	private boolean shouldRepeat;
	/**
	 * Shared by every Audio thread; each run overwrites it, so audioStop reaches only the latest
	 * clip.
	 */
	private static Clip clip;
	public Audio(String wavfile, boolean repeat){
		filename = wavfile;
		shouldRepeat = repeat;
	}
	
	public void run(){
		try{
			File soundFile = new File(filename);
			AudioInputStream audioIn = AudioSystem.getAudioInputStream(soundFile);
			
			clip = AudioSystem.getClip();
			// Each clip closes once it stops, so finished sounds give back their lines.
			clip.addLineListener(e -> { if(e.getType() == LineEvent.Type.STOP) e.getLine().close(); });
			clip.open(audioIn);
			audioIn.close();
			clip.start();
			if(shouldRepeat)
				clip.loop(Clip.LOOP_CONTINUOUSLY);
		}catch(Exception e){
			GUI.error = e.getLocalizedMessage().toString()+"";
			System.err.println("Unsupported Audio File Exception in Audio.java");
		}
	}
	
	/**
	 * Stopping fires the STOP listener, which then closes the clip.
	 */
	public static void audioStop(){
		clip.stop();
	}
}
