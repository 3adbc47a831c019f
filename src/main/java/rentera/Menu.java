package rentera;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* 
 * Contains the code for the menu system.
 * Provides these methods: loadMenu, unloadMenu, loadScoreBoard and displayMenu
 * Public fields defined below are accessable from other classes (e.g. the overlay images)
 * 
 */

public class Menu {
    //images, buttons /etc for menu screen.
    private static BufferedImage background, title; //first image loaded.
    /**
     * All state is static, so there is one menu for the whole program. Each load method fills its
     * fields and the matching unload method sets them back to null.
     */
    private static ImageIcon startButtonImage, startButtonImagePressed;
    private static ImageIcon settingsButtonImage, settingsButtonImagePressed;
    private static ImageIcon backButtonImage, backButtonImagePressed;
    ////////////////////////////////////////
    private static int menuDisplay = 0; //handles the state of the current menu so it can be redrawn.
    /**
     * 1 is the main menu, 2 the level select screen and 3 the settings screen. A level button sets
     * 0, which matches no branch in displayMenu, so no menu components are built while it holds.
     */
    private static int currentMenu; //contains a value indicating which sub menu is at the top of the queue
    //controls the text of the current menu
    private static FontMetrics fm;
    private static String captionText; //provides the caption at the top
    //settings menu components:
    private static JTextField player1NameFeild;
    private static JTextField player2NameFeild;
    private static JCheckBox AICheckBox;
    private static ImageIcon okButtonImage, okButtonImagePressed;
    /**
     * An empty string means no message. displayMenu draws it on the settings screen on every
     * repaint, and only a successful ok clears it.
     */
    private static String errorText = ""; //error message
    private static int itemWidth = 125; //the width of the menu box round the level select buttons
    private static int itemHeight = 45; //the height of the menu box round the level select buttons
    /**
     * Shared by itemX and itemY, so it must be 0 when playMenu starts placing buttons. playMenu
     * leaves it at 9, and only the back button and the level button handlers reset it. Building
     * the level screen again without a reset would start every button on the second row, further
     * right.
     */
    private static int itemNumber = 0; //References positions of items in a menu or menu track.
    //values used to determine the X and Y co-ordinates of where each level button is to be placed:
    private static int halfItem; //half the width of one level select button
    private static int middle; //used to track the middle of the menu screen as a variable for the calculations.
    /**
     * This is 5 * halfItem, so with the default width it is 310, not 312.5, because halfItem is
     * rounded down.
     */
    private static int totalHalfItemWidth; //the width of 2.5 items
    private static int bgWidth = 900; //the width of the menu screen
    private static int YPos = 110; //the starting point on the Y for the level select buttons        
    //////////////////////////////////////////////////////////////////////////////
    //level button images
    private static ImageIcon l1ButtonImage, l2ButtonImage, l3ButtonImage, l4ButtonImage, l5ButtonImage;
    private static ImageIcon l6ButtonImage, l7ButtonImage, l8ButtonImage, l9ButtonImage, l10ButtonImage;
    /////////////////////////////////////////////////////////////////////////////
    //other images required for the heads up display/ingame overlay
    public static BufferedImage HPBar, notifBG, bottomBar;
    /**
     * These colours are public so other classes can share the same palette as the menu and
     * overlay.
     */
    public static Color blue = new Color(0, 144, 255), red = new Color(180, 0, 0), lightGrey = new Color(220, 220, 220);
    private static Font mainFont = new Font("Calibri", Font.BOLD, 12); //main font for menu text.    
    /////////////////////////////////////////////////////////////////////////////
    private static String chargeText; //contains the text shown on the charge bar
    /**
     * Set by loadOverlay from the screen width and reset to 0 by unloadOverlay.
     */
    public static int p2HPPosX; //the position of p2 HP on the heads up display
    private static DecimalFormat zeroDPFormat; //used to output charge count 
    private static BufferedImage statsBG; //level stats background image

    public static void loadMenu() { //loads the images required by the menu system.
        menuDisplay = 0; //used to determine the state of the menu
        currentMenu = 1;
        captionText = Extras.randomMenuText();
        //use a try statement to catch any images not loaded correctly:
        try { //tries to load the images.
            // ImageIO.read throws IOException when a file cannot be read, and that skips the rest
            // of this block. Every later field, including all the button icons, then keeps its
            // previous value. The ImageIcon constructors do not throw for a missing file; a
            // missing icon just shows as a button with no picture.
            background = ImageIO.read(new File("images/gui/menuBackground.png")); //first onscreen image wanted as quick as possible.
            title = ImageIO.read(new File("images/gui/title.png"));
            //load buttons:
            startButtonImage = new ImageIcon("images/gui/startButton.png");
            startButtonImagePressed = new ImageIcon("images/gui/startButtonPressed.png");
            settingsButtonImage = new ImageIcon("images/gui/settingsButton.png");
            settingsButtonImagePressed = new ImageIcon("images/gui/settingsButtonPressed.png");
            okButtonImage = new ImageIcon("images/gui/okButton.png");
            okButtonImagePressed = new ImageIcon("images/gui/okButtonPressed.png");
            backButtonImage = new ImageIcon("images/gui/backButton.png");
            backButtonImagePressed = new ImageIcon("images/gui/backButtonPressed.png");
            //level button images:
            l1ButtonImage = new ImageIcon("images/gui/levelButtons/l1Button" + Extras.imageAllowType(1) + ".png");
            l2ButtonImage = new ImageIcon("images/gui/levelButtons/l2Button" + Extras.imageAllowType(2) + ".png");
            l3ButtonImage = new ImageIcon("images/gui/levelButtons/l3Button" + Extras.imageAllowType(3) + ".png");
            l4ButtonImage = new ImageIcon("images/gui/levelButtons/l4Button" + Extras.imageAllowType(4) + ".png");
            l5ButtonImage = new ImageIcon("images/gui/levelButtons/l5Button" + Extras.imageAllowType(5) + ".png");
            l6ButtonImage = new ImageIcon("images/gui/levelButtons/l6Button" + Extras.imageAllowType(6) + ".png");
            l7ButtonImage = new ImageIcon("images/gui/levelButtons/l7Button" + Extras.imageAllowType(7) + ".png");
            l8ButtonImage = new ImageIcon("images/gui/levelButtons/l8Button" + Extras.imageAllowType(8) + ".png");
            l9ButtonImage = new ImageIcon("images/gui/levelButtons/l9Button" + Extras.imageAllowType(9) + ".png");
            l10ButtonImage = new ImageIcon("images/gui/levelButtons/l10Button" + Extras.imageAllowType(10) + ".png");
        } catch (Exception e) {
            GUI.error = e.getLocalizedMessage().toString() + ""; //reports error to main class. 
            System.err.print("Oops. IO Exception whilst loading menu images.");
        }
    }

    /**
     * mainMenu, playMenu, settingsMenu and loadScoreBoard read these fields when they build their
     * buttons. loadMenu must run again before any of those screens is rebuilt, or the new buttons
     * get null icons. statsBG and the overlay images are not touched here.
     */
    public static void unloadMenu() { //unloads references to the menu images from RAM.
        //assign null to all images and windows to allow java to allocate more heap etc to other item.
        background = null;
        title = null;
        startButtonImage = null;
        startButtonImagePressed = null;
        settingsButtonImage = null;
        settingsButtonImagePressed = null;
        okButtonImage = null;
        okButtonImagePressed = null;
        backButtonImage = null;
        backButtonImagePressed = null;
        //level button images;
        l1ButtonImage = null;
        l2ButtonImage = null;
        l3ButtonImage = null;
        l4ButtonImage = null;
        l5ButtonImage = null;
        l6ButtonImage = null;
        l7ButtonImage = null;
        l8ButtonImage = null;
        l9ButtonImage = null;
        l10ButtonImage = null;
        //that is all the memory clean up for this part.
    }

    public static void displayMenu(Graphics g, JPanel mainPanel) {
        //displays the background image and title screen image
        g.drawImage(background, 0, 0, mainPanel);
        g.drawImage(title, 300, 15, mainPanel);
        //control the caption text...
        fm = g.getFontMetrics(mainFont); //interfaces with the metrics of the font
        g.setColor(blue); //changes colour to light blue
        g.setFont(mainFont); //sets the font to the correct one
        int textWidth = fm.stringWidth(captionText); //gets text width in px        
        //and draw the text as a caption, right-aligned
        g.drawString(captionText, (620 - textWidth), 28);
        //decide which menu to show: i.e the queue control structures:     
        if (currentMenu == 1) { //indicates the main menu is shown.
            // Components are added to the panel only while menuDisplay is 0, and then it is set to
            // 1. Since this method runs on every repaint, dropping the flag would add a new set of
            // buttons each frame. The button handlers clear the panel and set the flag back to 0,
            // so the next paint builds the chosen screen once.
            if (menuDisplay == 0) { //loads the items to be displayed in the menu
                mainMenu(mainPanel);
                menuDisplay = 1; //the menu has been created etc, but not yet drawn.
            }
        } else if (currentMenu == 2) { //the opening level select screen as been selected so display the correct things.
            // x 140 matches the left edge of the first button column returned by itemX.
            g.drawString("Choose a level to play...", 140, 100); //indicate what it is... 140, 100 is top left.
            if (menuDisplay == 0) { //must only load once.
                playMenu(mainPanel); //prepares the items on the play menu to be displayed next repaint cycle.
                menuDisplay = 1;
            }
        } else if (currentMenu == 3) {
            g.drawString("Player One Name:", 330, 100);
            g.drawString("Player Two name:", 330, 150);
            g.drawString("AI Enabled:", 330, 200);
            g.setColor(Color.WHITE);
            g.drawString("(Fight the computer!)", 440, 200);
            g.setColor(red);
            g.drawString(errorText, 380, 240);
            if (menuDisplay == 0) {//the same
                settingsMenu(mainPanel); //prepare the settings components for display.
                menuDisplay = 1;
            }
        }
    }

    public static void mainMenu(JPanel mainPanel) {
        // A null layout is needed so that setBounds alone decides position and size. A layout
        // manager would move the buttons on its next layout pass.
        mainPanel.setLayout(null); //used to have free control over placemenet of components
        JButton startButton = new JButton(); //declare button for later
        startButton.addActionListener(new ActionListener() { //add event handling for whe the button gets pressed
            public void actionPerformed(ActionEvent e) {//this is what happens when the button gets pressed
                // Every screen change keeps the same order: clear the panel, set currentMenu, then
                // set menuDisplay to 0. displayMenu only ever adds components, so the old buttons
                // must be removed here.
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll(); //removes all the components from the main panel to clear current screen for new one.
                currentMenu = 2; //change the top menu from 1 to 2.
                menuDisplay = 0; //re loads so that this screen is now shown not the next one.
            }
        });
        JButton settingsButton = new JButton();
        settingsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll();
                currentMenu = 3;
                menuDisplay = 0;
            }
        });
        //End of actions
        startButton.setIcon(startButtonImage); //sets the button image
        startButton.setPressedIcon(startButtonImagePressed); //sets the pressed image so that a button effect is made.
        // Without a border the button draws only its icons, so the icon pictures provide the whole
        // look.
        startButton.setBorder(null); //disables border from coming up in the menu
        settingsButton.setIcon(settingsButtonImage);
        settingsButton.setPressedIcon(settingsButtonImagePressed);
        settingsButton.setBorder(null);
        //make space around the edges:
        Insets insets = mainPanel.getInsets();
        //size the start button:
        Dimension startsize = startButton.getPreferredSize(); //take advantage of predefined settings for the button e.g. row width
        startButton.setBounds(400 + insets.left, 120 + insets.top, startsize.width, startsize.height); //place button
        mainPanel.add(startButton); //add the start button
        //size the settings button:
        Dimension settingssize = settingsButton.getPreferredSize();
        settingsButton.setBounds(400 + insets.left, 170 + insets.top, settingssize.width, settingssize.height);
        mainPanel.add(settingsButton);
    }

    public static void playMenu(JPanel mainPanel) {
        mainPanel.setLayout(null);
        JButton backButton = new JButton();
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll();
                currentMenu = 1;
                menuDisplay = 0;
                itemNumber = 0;
            }
        });
        //create variables for each of the level buttons as we did with
        //the back and start buttons:
        //Level 1 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l1Button = new JButton();
        l1Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll();
                currentMenu = 0; //force into while game state
                menuDisplay = 0;
                // The running background track is stopped before the looping track for the level
                // is started.
                BGAudio.audioStop(); //stop bg music        
                new BGAudio("sounds/general/bgmusic.wav", true).start();
                new Audio("sounds/levels/round1.wav", false).start();
                // The level number is stored in DefaultLevel.levelState before loadDefaultLevel is
                // called. The call takes no argument, so this field is the only level value it is
                // handed here.
                DefaultLevel.levelState = 1; //load level 1 by changing value.
                DefaultLevel.loadDefaultLevel();
                GUI.gameNum = 1;
                GUI.menuEnabled = 0; //stop the menu drawing...
                // This runs inside the handler, after the panel was cleared, and nothing later in
                // the handler reads the menu images.
                unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                itemNumber = 0;
            }
        });
        l1Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 2 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l2Button = new JButton();
        l2Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Level n opens only when Extras.unlockedLevels is at least n. Level 1 has no
                // check and can always be played. A locked level only plays the error sound, and
                // leaves the screen, menuDisplay and itemNumber as they were.
                if (Extras.unlockedLevels > 1) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    new Audio("sounds/levels/round2.wav", false).start();
                    DefaultLevel.levelState = 2; //load level 2 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l2Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 3 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l3Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l3Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 2) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    new Audio("sounds/levels/round3.wav", false).start();
                    DefaultLevel.levelState = 3; //load level 3 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l3Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 4 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l4Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l4Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 3) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    new Audio("sounds/levels/round4.wav", false).start();
                    DefaultLevel.levelState = 4; //load level 4 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l4Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 5 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l5Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l5Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 4) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    new Audio("sounds/levels/round5.wav", false).start();
                    DefaultLevel.levelState = 5; //load level 5 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l5Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 6 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l6Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l6Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 5) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    new Audio("sounds/levels/round6.wav", false).start();
                    DefaultLevel.levelState = 6; //load level 6 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l6Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 7 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l7Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l7Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 6) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    DefaultLevel.levelState = 7; //load level 7 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l7Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 8 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l8Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l8Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 7) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    DefaultLevel.levelState = 8; //load level 8 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l8Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 9 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l9Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l9Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 8) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/general/bgmusic.wav", true).start();
                    DefaultLevel.levelState = 9; //load level 9 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l9Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //Level 10 /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        JButton l10Button = new JButton(); //do the same for all the buttons to create the code for that level.
        l10Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (Extras.unlockedLevels > 9) { //if this level is unlocked then
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    currentMenu = 0; //force into while game state
                    menuDisplay = 0;
                    BGAudio.audioStop();
                    new BGAudio("sounds/levels/round10bg.wav", true).start();
                    DefaultLevel.levelState = 10; //load level 10 by changing value.
                    DefaultLevel.loadDefaultLevel();
                    GUI.gameNum = 1;
                    GUI.menuEnabled = 0;
                    unloadMenu(); //removes references to big image file e.g. menu background image etc. 
                    itemNumber = 0;
                } else { //else it must not be unlocked... so display an error.
                    new Audio("sounds/gui/error.wav", false).start();
                }
            }
        });
        l10Button.setPreferredSize(new Dimension(itemWidth, itemHeight));
        //find the line and width of the middle to centre everything.
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        Insets insets = mainPanel.getInsets();
        // With bgWidth 900 these give middle 450, halfItem 62 and totalHalfItemWidth 310. Integer
        // division drops the odd pixel of the 125 width.
        middle = bgWidth / 2;
        halfItem = itemWidth / 2;
        totalHalfItemWidth = 5 * halfItem;
        //all the level buttons share the same preferred size.
        Dimension buttonSize = l1Button.getPreferredSize(); //the final widths are all the same.
        //will use a variable to keep track of what number to use to multiply by the item width and how many
        //icons or items have been created by the above.
        //size the first button:
        l1Button.setIcon(l1ButtonImage);
        l1Button.setBorder(null);
        l1Button.setBounds(insets.left + itemX(), insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l1Button);
        // This must come after setBounds, because the increment moves the index on to the next
        // slot for the following itemX and itemY calls.
        itemNumber++; //increase the item number variable to 1 
        //size the second button:
        l2Button.setIcon(l2ButtonImage);
        l2Button.setBorder(null);
        // The extra 5 per column is the gap between buttons, so column n is shifted by 5 * n. The
        // second row repeats 0, 5, 10, 15, 20 so both rows line up.
        l2Button.setBounds(insets.left + itemX()+5, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l2Button);
        itemNumber++; //increase the item number variable to 2 
        //size the third button:
        l3Button.setIcon(l3ButtonImage);
        l3Button.setBorder(null);
        l3Button.setBounds(insets.left + itemX()+10, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l3Button);
        itemNumber++; //increase the item number variable to 3
        //size the fourth button:
        l4Button.setIcon(l4ButtonImage);
        l4Button.setBorder(null);
        l4Button.setBounds(insets.left + itemX()+15, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l4Button);
        itemNumber++; //increase the item number variable to 4
        //size the fifth button:
        l5Button.setIcon(l5ButtonImage);
        l5Button.setBorder(null);
        l5Button.setBounds(insets.left + itemX()+20, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l5Button);
        itemNumber++; //move to the second row of 5 items.
        //size th sixth button
        l6Button.setIcon(l6ButtonImage);
        l6Button.setBorder(null);
        l6Button.setBounds(insets.left + itemX(), insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l6Button);
        itemNumber++; //sixth item done!
        //size the seventh button:
        l7Button.setIcon(l7ButtonImage);
        l7Button.setBorder(null);
        l7Button.setBounds(insets.left + itemX()+5, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l7Button);
        itemNumber++; //seventh button completed.
        //size the eighth button:
        l8Button.setIcon(l8ButtonImage);
        l8Button.setBorder(null);
        l8Button.setBounds(insets.left + itemX()+10, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l8Button);
        itemNumber++;
        //size the ninth button:
        l9Button.setIcon(l9ButtonImage);
        l9Button.setBorder(null);
        l9Button.setBounds(insets.left + itemX()+15, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l9Button);
        itemNumber++;
        //size the tenth button:
        l10Button.setIcon(l10ButtonImage);
        l10Button.setBorder(null);
        l10Button.setBounds(insets.left + itemX()+20, insets.top + itemY(), buttonSize.width, buttonSize.height);
        mainPanel.add(l10Button);
        //end of the level buttons now...
        //do the back button...
        backButton.setPreferredSize(new Dimension(125, 49));
        Dimension backsize = backButton.getPreferredSize(); //take advantage of predefined settings for the button e.g. row width
        backButton.setIcon(backButtonImage);
        backButton.setPressedIcon(backButtonImagePressed);
        backButton.setBorder(null);
        backButton.setBounds(400 + insets.left, 230 + insets.top, backsize.width, backsize.height); //place button
        mainPanel.add(backButton); //add the back button
    }

    /**
     * Returns the left edge for the level button at index itemNumber, 0 to 9, laid out in two rows
     * of five. With the defaults, middle is 450 and totalHalfItemWidth is 310, so the row starts
     * at x 140. Index 3 gives 140 + 3 * 125 = 515. Index 5 subtracts 5 * 125 and comes back to
     * 140. The 5 px gaps between buttons are added by the caller, not here.
     */
    private static int itemX() { //used to work out where the X position to place each of the level select buttons
        int rowOffset = 0; //offset used to move the button back to the start of the second row of five.
        int totalXLeft = (middle - totalHalfItemWidth); //find the x position of the left edge of the row. 
        // Indexes 5 to 9 form the second row, so they are pulled back by one full row of five
        // widths.
        if (itemNumber > 4) {
            rowOffset = 5 * itemWidth; //second line starts back at the left edge
        }
        return (totalXLeft + (itemNumber * itemWidth)) - rowOffset; //the basic part of the formula which places the items along the row 
    }

    /**
     * Returns the top edge for the level button at index itemNumber. That is 110 for the first
     * row, and 110 + 45 + 5 = 160 for the second, which leaves a 5 px gap between the rows.
     */
    private static int itemY() { //uses the same algorithm as itemX except for the Y instead.
        int y = YPos;
        if (itemNumber > 4) {
            y += (itemHeight + 5); //moves line 2 items down.
        }
        return y;
    }

    public static void settingsMenu(JPanel mainPanel) { //displays the settings panel and allows editing of the settins for the game
        mainPanel.setLayout(null); //show items in the correct place, not in order to fix in position
        //create text feild for player 1's name:       
        player1NameFeild = new JTextField();
        player1NameFeild.setText(Players.player1Name);
        player1NameFeild.setSelectionColor(blue);
        player1NameFeild.setBorder(null);
        player1NameFeild.setPreferredSize(new Dimension(200, 20));
        //create text feild for player 2's name:
        player2NameFeild = new JTextField();
        player2NameFeild.setText(Players.player2Name);
        player2NameFeild.setSelectionColor(blue);
        player2NameFeild.setBorder(null);
        player2NameFeild.setPreferredSize(new Dimension(200, 20));
        //create AI enable check box
        AICheckBox = new JCheckBox();
        AICheckBox.setBorder(null);
        if (PlayerAI.AIEnabled == true) {
            AICheckBox.setSelected(true);
        } else {
            AICheckBox.setSelected(false);
        }
        AICheckBox.setPreferredSize(new Dimension(13, 13)); //the checkbox is 13x13 anyway.      
        //define the buttons required:
        JButton okButton = new JButton();
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                //error checking for names that are too long for display
                if (player1NameFeild.getText().length() > 15) { //if name is too long...
                    errorText = "Player One name is too long!"; //set error text.
                } else if (player2NameFeild.getText().length() > 15) { //for the other player too.
                    errorText = "Player Two name is too long!";
                } else {
                    new Audio("sounds/gui/action.wav", false).start();
                    mainPanel.removeAll();
                    Players.player1Name = player1NameFeild.getText(); //assigns the contents of the text feild to the running program.
                    Players.player2Name = player2NameFeild.getText();
                    //update AI enabled status
                    if (AICheckBox.isSelected() == true) {
                        PlayerAI.AIEnabled = true;
                    } else {
                        PlayerAI.AIEnabled = false;
                    }
                    // saveConfig is called only after the new names and AI flag have been stored
                    // in Players and PlayerAI.
                    Extras.saveConfig(0); //saves the settings to disk.
                    currentMenu = 1;
                    menuDisplay = 0;
                    errorText = ""; //set back.
                }
            }
        });

        JButton backButton = new JButton();
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll();
                currentMenu = 1;
                menuDisplay = 0;
            }
        });
        okButton.setIcon(okButtonImage);
        okButton.setPressedIcon(okButtonImagePressed);
        okButton.setPreferredSize(new Dimension(125, 49));
        okButton.setBorder(null);
        backButton.setIcon(backButtonImage);
        backButton.setPressedIcon(backButtonImagePressed);
        backButton.setPreferredSize(new Dimension(125, 49));
        backButton.setBorder(null);
        Insets insets = mainPanel.getInsets();
        //size the player name feild: 
        Dimension p1NameFeildsize = player1NameFeild.getPreferredSize();
        // These y values pair with the labels drawn by displayMenu at baselines 100, 150 and 200.
        // The checkbox at 188 sits beside the "AI Enabled:" label. Move a label and its component
        // together.
        player1NameFeild.setBounds(360 + insets.left, 110 + insets.top, p1NameFeildsize.width, p1NameFeildsize.height);
        mainPanel.add(player1NameFeild);
        //size the player name 2 feild:
        Dimension p2NameFeildsize = player2NameFeild.getPreferredSize();
        player2NameFeild.setBounds(360 + insets.left, 160 + insets.top, p2NameFeildsize.width, p2NameFeildsize.height);
        mainPanel.add(player2NameFeild);
        //size the AI checkbox
        Dimension AICheckBoxsize = AICheckBox.getPreferredSize();
        AICheckBox.setBounds(405 + insets.left, 188 + insets.top, AICheckBoxsize.width, AICheckBoxsize.height);
        mainPanel.add(AICheckBox);
        //the ok button:
        Dimension oksize = backButton.getPreferredSize();
        // 220 + 30 puts both buttons at y 250, below the error message drawn at baseline 240.
        okButton.setBounds(475 + insets.left, 220 + 30 + insets.top, oksize.width, oksize.height);
        mainPanel.add(okButton);
        Dimension backsize = backButton.getPreferredSize(); //take advantage of predefined settings for the button e.g. row width
        backButton.setBounds(325 + insets.left, 220 + 30 + insets.top, backsize.width, backsize.height);
        mainPanel.add(backButton);
    }
    /**
     * Called on every paint. It draws background, loaded by loadMenu, and statsBG, loaded by
     * loadScoreBoard, and it creates its fonts anew on each call.
     */
    public static void scoreBoard(Graphics g, JPanel mainPanel) { //draws the level stats for both players
        g.drawImage(background, 0, 0, mainPanel);
        g.drawImage(statsBG, 40, 27, mainPanel);
        g.setColor(blue);
        //statistics for player one:
        g.setFont(new Font("Calibri", Font.BOLD, 20)); //setup the font:
        g.drawString(Players.player1Name + ":", 50, 50);
        g.setColor(Color.WHITE);
        g.setFont(new Font("Calibri", Font.PLAIN, 15));
        g.drawString("Punches Hit: " + Players.player1PunchHit, 50, 80);
        g.drawString("Punches Missed: " + Players.player1PunchMiss, 50, 100);
        g.drawString("Super weapon: " + Players.player1SuperStatus, 50, 120);
        //statistics for player two:
        g.setColor(blue);
        g.setFont(new Font("Calibri", Font.BOLD, 20)); //setup the font:
        g.drawString(Players.player2Name + ":", 450, 50);
        g.setColor(Color.WHITE);
        g.setFont(new Font("Calibri", Font.PLAIN, 15));
        g.drawString("Punches Hit: " + Players.player2PunchHit, 450, 80);
        g.drawString("Punches Missed: " + Players.player2PunchMiss, 450, 100);
        g.drawString("Super weapon: " + Players.player2SuperStatus, 450, 120);
        g.setFont(new Font("Calibri", Font.BOLD, 20));
        // An empty winner string is treated as no winner.
        if (Players.winner.equals("") == false) { //if there is a winner
            g.setColor(blue);
            g.drawString(Players.winner + " wins!", 380, 200); //displays who the winner is
        } else {
            g.setColor(red);
            g.drawString("No Winners :'(", 380, 200); //there is no winner.
        }
    }

    /**
     * Builds the level stats screen. It sets both super weapon status strings before scoreBoard
     * draws them, and reads statsBG from disk on every call. The back button uses the icons that
     * loadMenu sets and unloadMenu clears, so it has a picture only if loadMenu has run since the
     * level started.
     */
    public static void loadScoreBoard(JPanel mainPanel) { //as usual... except this loads in the images etc for displaying the scoreboard
        mainPanel.setLayout(null);
        JButton backButton = new JButton();
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new Audio("sounds/gui/action.wav", false).start();
                mainPanel.removeAll();
                GUI.gameNum = 0;
                GUI.menuEnabled = 1;
                // Back returns to the level select screen, not the main menu. menuDisplay 0 makes
                // displayMenu build that screen on the next paint. itemNumber was already reset to
                // 0 by the level button that started the game.
                currentMenu = 2;
                menuDisplay = 0;
            }
        });
        //define the statistics:               
        if (Players.player1SuperWeapon == true) {
            Players.player1SuperStatus = "Used";
        } else {
            Players.player1SuperStatus = "Not Used";
        }
        if (Players.player2SuperWeapon == true) {
            Players.player2SuperStatus = "Used";
        } else {
            Players.player2SuperStatus = "Not Used";
        }
        try { //load images:
            //load the background for the table:
            statsBG = ImageIO.read(new File("images/gui/levelStatsBG.png"));
        } catch (Exception e) {
            GUI.error = e.getLocalizedMessage().toString() + ""; //reports error to main class. 
            System.err.println("Error whilst trying to load level stats bg image.");
        }
        //show the back button:        
        backButton.setIcon(backButtonImage);
        backButton.setPressedIcon(backButtonImagePressed);
        backButton.setBorder(null);
        Insets insets = mainPanel.getInsets();
        Dimension backsize = backButton.getPreferredSize(); //take advantage of predefined settings for the button e.g. row width
        backButton.setBounds(375 + insets.left, 220 + 30 + insets.top, backsize.width, backsize.height); //place button
        mainPanel.add(backButton); //add the back button        
    }

    public static void loadOverlay() { //loads the images for the heads-up display
        // "#" formats with no decimal places. displayOverlay uses this formatter while charging is
        // enabled, so loadOverlay must run before the first overlay paint.
        zeroDPFormat = new DecimalFormat("#"); //no decimal places 
        try { //here for the heads-up display only
            notifBG = ImageIO.read(new File("images/gui/notifbg.png"));
            HPBar = ImageIO.read(new File("images/gui/hpbar.png"));
            bottomBar = ImageIO.read(new File("images/gui/bottomBar.png"));
        } catch (IOException e) {
            GUI.error = e.getLocalizedMessage().toString() + ""; //reports error to main class. 
            System.err.println("Error in loading the game overlay images.");
        }
        //position health notifications:
        p2HPPosX = (int) GUI.bgwidth - 115;
    }

    /**
     * p2HPPosX goes back to 0, so loadOverlay must run again to recompute it before the overlay is
     * drawn.
     */
    public static void unloadOverlay() { //removes references to the overlay images
        HPBar = null;
        notifBG = null;
        bottomBar = null;
        p2HPPosX = 0;
    }

    public static void displayOverlay(Graphics g, JPanel mainPanel) { //displays the game heads up display etc.
        g.drawImage(HPBar, 0, 0, mainPanel); //HP bars
        //display the bottom bar:
        g.drawImage(bottomBar, (int) GUI.bgwidth / 2 - 65, (int) (GUI.bgheight) - 20, mainPanel);
        //charge bars
        g.setColor(Color.white);
        // The charge bar is 100 px wide and centred: with a width of 900 it spans 400 to 500. It
        // ends 2 px above the bottom edge (bgheight - 17 + 15). The (int) cast applies to
        // GUI.bgwidth before the division by 2.
        g.drawRoundRect((int) GUI.bgwidth / 2 - 50, (int) GUI.bgheight - 17, 100, 15, 8, 8); //draws border
        // Charge is shown as a rounded percentage. If delayCount returns half of chargeCount, the
        // value is 50. The same number is used as the fill width below, so it maps one pixel per
        // percent onto the 100 px border. Only a value of exactly 100 switches to the ready text.
        if (Extras.chargeEnabled == true) {
            //get the rounded percentage:
            Extras.countValue = Math.round(Extras.delayCount((int) Extras.chargeCount) / Extras.chargeCount * 100);
            //if the countValue variable has reached 100 then it will display a message cos the charge is up.
            if (Extras.countValue != 100) {
                chargeText = "" + zeroDPFormat.format(Extras.countValue);
            } else {
                // Once either player has used their super weapon, a full charge reads "Depleated."
                // instead of the ready text.
                if (Players.player1SuperWeapon == false && Players.player2SuperWeapon == false) { //if neither weapons are used.                    
                    chargeText = "Weapon ready!";
                } else {
                    chargeText = "Depleated."; //at least one weapon has been used.
                }
            }
            // longcatEnabled is only ever set to true in this class; nothing here clears it.
            if (Extras.countValue == 100) {
                Extras.longcatEnabled = true; //so that the full page long cat face can be displayed
            }
            g.setColor(blue);
            g.fillRoundRect((int) GUI.bgwidth / 2 - 50, (int) GUI.bgheight - 17, (int) Extras.countValue, 15, 8, 8);
        } else {
            //charging is disabled.
            g.setColor(red);
            // With charging disabled, the bar is drawn full and in red.
            g.fillRoundRect((int) GUI.bgwidth / 2 - 50, (int) GUI.bgheight - 17, 100, 15, 8, 8);
            chargeText = "Weapon Down!";
        }
        //add in some lovely text:
        g.setColor(Color.white);
        g.setFont(new Font("Dialog", Font.PLAIN, 12));
        // The text starts 10 px inside the left end of the charge bar, with its baseline 5 px
        // above the bottom.
        g.drawString(chargeText, (int) GUI.bgwidth / 2 - 40, (int) GUI.bgheight - 5);
        //... and some HP text.
        g.setColor(Color.WHITE); //some more text
        g.setFont(new Font("Calibri", Font.BOLD, 14));
        g.drawString(Players.player1Name + " HP: " + Players.player1HP, 10, 18);
        g.drawString(Players.player2Name + " HP: " + Players.player2HP, p2HPPosX, 18);
        //end of overlay.
    }
}
