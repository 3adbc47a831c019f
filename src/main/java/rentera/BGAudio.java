/*
 * Plays a background WAV file on its own thread, once or looped, and keeps its clip in a public
 * static field.
 */
package rentera;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class BGAudio extends Thread{
	private String filename;
	private boolean shouldRepeat;
	public static Clip clip;
	public BGAudio(String wavfile, boolean repeat){
		filename = wavfile;
		shouldRepeat = repeat;
	}
	
	public void run(){
		try{
			File soundFile = new File(filename);
			AudioInputStream audioIn = AudioSystem.getAudioInputStream(soundFile);
			
			clip = AudioSystem.getClip();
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
	 * Stops and closes the last clip that run stored, since no listener closes it otherwise; run
	 * must have set clip first.
	 */
	public static void audioStop(){
		clip.stop();
		clip.close();
	}
}
