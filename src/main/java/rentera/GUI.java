package rentera;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/*
 * RenteRa- The GUI class, setups the game window, etc. 
 */

public class GUI extends JPanel implements ActionListener {
	
	private static final int WIDE = 899, HIGH = 323;
	/**
	 * Each tick calls actionPerformed on the Swing thread. Game logic runs inside paintComponent,
	 * so game speed follows this roughly 55 fps rate.
	 */
	private final Timer timer = new Timer(18, this);
	private BufferedImage background;
	public static JPanel messagePanel;
	public static String error = ""; private static BufferedImage errorImage;
	private JPanel mainPanel = this;
        public static int menuEnabled = 1;
	public static int gameNum = 0;
	public static double bgwidth, bgheight;
	private static long timeOld;
	public static boolean loaded, longcat, longcatloaded;
	
	/**
	 * Starts the game on the Swing thread, with the looping menu music.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> new GUI().create());
		new BGAudio("sounds/general/menuMusic.wav", true).start();
	}
	
	/**
	 * The main GUI method.
	 */
	public void create(){
		JFrame mainFrame = new JFrame("The Epic Game"); // Create new JFrame instance
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.add(this);
		mainFrame.pack();
		mainFrame.setLocationRelativeTo(null);
		// cache components
		Component contentPane = mainFrame.getContentPane(); // Get the components
		// keys
		contentPane.addKeyListener(new Controls()); // Create a new instance for control handling
		// The content pane must be focusable, or the key listener receives no events.
		contentPane.setFocusable(true);
		loadErrorDisplay();
	    Extras.loadConfig();
	    // Longcat
	    Extras.timerLoad();
	    // Menu ones
            Menu.loadMenu();
            // Players ones
            Players.playerSpriteLoad();
            // Time
            timeOld = Calendar.getInstance().getTimeInMillis();
            // Loaded?
			loaded = false; 
			// longcat no
			longcat = false; longcatloaded = false;
		// Shown and painted only once the menu is loaded; the settings dialog may show before that.
		mainFrame.setVisible(true);
		timer.start();
	}
	
	public GUI() 
	{
		super(true);
		setOpaque(false);
		setPreferredSize(new Dimension(WIDE, HIGH));
		addComponentListener(new ComponentHandler());
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Any non-empty error replaces the whole screen, and nothing here clears it.
		if (error.equals("")) {
			g.drawImage(background, 0, 0, this); // Draw background
			if(menuEnabled == 1) {
				Menu.displayMenu(g, mainPanel); // Show menu
				// The menu keeps the clock current, so the first game frame moves by one frame's time.
				timeOld = Calendar.getInstance().getTimeInMillis();
                        }
			else if(gameNum == 1){
				// The menus may have removed the focused button; the key listener needs the focus back.
				getRootPane().getContentPane().requestFocusInWindow();
				DefaultLevel.displayDefaultLevel(g, mainPanel);
				// Controls get the milliseconds since the previous game frame, so movement follows
				// real time.
				Controls.controls(Calendar.getInstance().getTimeInMillis() - timeOld);
				timeOld = Calendar.getInstance().getTimeInMillis();
			}
			else if(gameNum == -1) {
				// The scoreboard loads once, and create resets the flag.
				if(!loaded) {
					Menu.loadScoreBoard(mainPanel);
					loaded = true;
				}
				Menu.scoreBoard(g, mainPanel);
			}
			
			// Check and draw longcat
			if(gameNum > 0) {
				// Longcat is within Extras
				if(longcatloaded && longcat) {
					Extras.displayLongCat(g, mainPanel);
				} 
				else if(longcat && !longcatloaded) {
					// Longcat loads on the first frame after the flag is set and is drawn from the
					// next frame on.
					Extras.loadLongCat();
					longcatloaded = true;
				}
			}
		} else {
			// Show the error screen
			showErrorDisplay(g, mainPanel, error);
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		// Repaint the component on every timer tick (every 18 milliseconds).
		repaint();
	}
	
	private class ComponentHandler extends ComponentAdapter {
		private final GraphicsEnvironment ge;
		private final GraphicsConfiguration gc;
		public ComponentHandler() {
			ge =   GraphicsEnvironment.getLocalGraphicsEnvironment();
			gc = ge.getDefaultScreenDevice().getDefaultConfiguration();
		}
		@Override
		public void componentResized(ComponentEvent e) {
			super.componentResized(e);
			int w = getWidth();
			int h = getHeight();
			// The background is rebuilt at the new panel size on every resize and cleared to the
			// background colour.
			background = gc.createCompatibleImage(w, h, Transparency.OPAQUE);
			Graphics2D g = background.createGraphics();
			g.clearRect(0, 0, w, h);
			g.dispose();
			System.out.println("Resized to " + w + " x " + h);
		}		
	}
	
        /**
         * This loads the error display image.
         */
	private static void loadErrorDisplay() {
		try {
			errorImage = ImageIO.read(new File("images/gui/error.png"));
		} catch (Exception e) {
			System.err.println("Can't load error image.");
		}
	}
	
	public static void showErrorDisplay(Graphics g, JPanel mainPanel, String error) {
		g.setColor(Color.black);
		g.setFont(new Font("Calibri", Font.BOLD, 14));
		g.drawImage(errorImage, 0, 0, mainPanel);
		g.drawString(error, 195, 110);
	}
}
