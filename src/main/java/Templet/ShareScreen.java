/*
 * Draws and handles input for a share screen: one message from Messages.messages, word-wrapped and
 * scrolled when too tall, a row of three image buttons, highlight bars for the top and bottom ad
 * areas and a back image. It reads size, ad image, offsets and URLs from the MainCanvas passed to
 * the constructor, and leaves by setting that canvas's currentScreen to its startScreen. Selection
 * runs 0 to 4: 0 is the top ad, 1 to 3 are the buttons (previous message, SMS share, next
 * message), 4 is the bottom ad. loadImages must run before paint or handlePointer, which read the
 * loaded images. messageIndex is static, so every instance shows the same message.
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import CyveNor.SmsShareCanvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShareScreen {
	
	private Image menuImage;
	private Image menuImageSelected;
	private MainCanvas screen;

	int menuGap = 10;
	/**
	 * menuCount is a compile-time constant, so these arrays get 3 slots although it is declared
	 * further down.
	 */
	Image[] menuImages = new Image[menuCount] ;
	private Image[] selectedImages = new Image[menuCount];
	
	int menuX = 0;
	int menuY = 0;
	/**
	 * Starts on the middle button, the SMS share.
	 */
	private int selected = 2;
	
	private boolean[] enabled = { true , true};

	private int lastItem;
	private int firstItem;
	
    /**
     * Grows 5 pixels per paint while a long message scrolls up, and is reset once the text has
     * left the area.
     */
    private int scrollOffset;
    private static String selectedText;
    /**
     * handleKey keeps it in 0..29, so Messages.messages needs at least 30 entries.
     */
    static int messageIndex = 0;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int lineIndex = 0;
    private int textY;

     int screenHeight;

     int screenWidth;
    
    private static final int menuCount = 3;
    
    
	private Image backImage;
	private Image backgroundImage;
	
	private int menuHeight;
	
	
    public ShareScreen (MainCanvas mainScreen) {
    	Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    	
    	String[][] menuItems =  {{"Send by SMS","Send by Email","Back"}};
    	screen = mainScreen;
        screenWidth = mainScreen.width;
        screenHeight = mainScreen.height;
         
        // With both flags true, firstItem is 0 and lastItem is menuCount + 1 = 4, so both ad areas
        // join the selection cycle.
        if(this.enabled[0])
       	 this.firstItem = 0;
       else
       	this.firstItem = 1;

		if(this.enabled[1])
			this.lastItem = menuCount + 1;
		else
			this.lastItem = menuCount;

    }
    
    final void loadImages(){
   	 	
   	 try {
   		 
   		 // An IOException stops loading where it occurs, leaving the later images null.
   		 backgroundImage =   (IntroScreen.scaleImage(Image.createImage("/res/background.png"),screenWidth ,screenHeight));
   		for(int i = 0 ; i <menuCount ; i++){
			   System.out.println("Loading "+ (i));

				menuImages[i] = (IntroScreen.scaleImage(Image.createImage("/res/sms/" + (i+1) + ".png") , (int)(0.25*screenWidth) ,(int)(0.15*screenHeight)));
				selectedImages[i] = (IntroScreen.scaleImage(Image.createImage("/res/sms/" + (i+1) + "s.png") , (int)(0.25*screenWidth) ,(int)(0.15*screenHeight)));
	
		}
   		backImage = IntroScreen.scaleImage(Image.createImage("/res/back.png"),(int)(0.20833333333333337*screenWidth),(int)(0.075*screenHeight));	
   		
   		// Not drawn here: both are handed to the SMS share canvas, and menuImage's height is
   		// reserved below the text.
   		menuImage = (IntroScreen.scaleImage(Image.createImage("/res/menu/1.png") , (int)(0.6833333333333333*screenWidth) ,(int)(0.125*screenHeight)));
   		menuImageSelected = (IntroScreen.scaleImage(Image.createImage("/res/menu/1s.png") , (int)(0.6833333333333333*screenWidth) ,(int)(0.125*screenHeight)));    		

   		 menuHeight = menuImage.getHeight();
   		 
    	}
    	catch(IOException ex){
    		System.out.println("LOAD EXCEPTION");
    	}
    }
    /**
     * Paints the current message and the menu.
     */
    public final void paint(Graphics g) {

        g.setFont(font);

        g.setColor(255, 255, 255);

        String[] wrappedString = null;

        String str = Messages.messages[messageIndex];
        String nextwordFirstChar = "";
        String escapeChar = "!";
        Vector stringItems = new Vector();
        StringBuffer sbWord = new StringBuffer();
        int posOld = 0;
        // Words are split on single spaces; the last word runs to the end of the string.
        int pos = str.indexOf(' ');
        if (pos == -1) {
            pos = str.length();
        }
        int lineWidth = 0;
        int spaceWidth = font.stringWidth(" ");
        while (pos != -1) {
            String word = str.substring(posOld, pos);
            // A word starting with "!" forces a break: the line is closed after the current word
            // and posOld = pos + 2 skips the "!", so "Hello !World" becomes the lines "Hello" and
            // "World".
            if (pos < str.length() - 3) {
                nextwordFirstChar = str.substring(pos + 1, pos + 2);
            }
            nextwordFirstChar.trim();
            int wordlen = font.stringWidth(word);
            lineWidth += wordlen;
            if (sbWord.length() > 0) {
                lineWidth += spaceWidth;
            }
            // Otherwise a line is closed when the next word would push it past screenWidth, and
            // that word starts the new line; a single word wider than the screen still gets a line
            // of its own.
            if (sbWord.length() > 0 && lineWidth > screenWidth
                    || escapeChar.equalsIgnoreCase(nextwordFirstChar)) {
                if (escapeChar.equalsIgnoreCase(nextwordFirstChar)) {
                    sbWord.append(word);
                }
                stringItems.addElement(sbWord.toString());
                sbWord.setLength(0);
                if (!escapeChar.equalsIgnoreCase(nextwordFirstChar)) {
                    sbWord.append(word);
                }
                lineWidth = wordlen;
            } else {
                if (sbWord.length() > 0) {
                    sbWord.append(' ');
                }
                sbWord.append(word);
            }
            if (pos == str.length()) {
                break;
            }
            if (escapeChar.equalsIgnoreCase(nextwordFirstChar)) {
                posOld = pos + 2;
            } else {
                posOld = pos + 1;
            }
            pos = str.indexOf(' ', posOld);
            if (pos == -1) {
                pos = str.length();
            }
        }
        if (sbWord.length() > 0) {
            stringItems.addElement(sbWord.toString());
        }
        wrappedString = new String[stringItems.size()];
        stringItems.copyInto(wrappedString);
        // Text starts 10 pixels below the top ad, moved up by half of adOffset.
        textY = screen.defaultAd.getHeight()-screen.adOffset / 2 + 10;
        lineIndex = 0;
        
        /* If the text is enough to show in the screen */
        if (wrappedString.length
                * (font.getHeight()) < screenHeight -  2 * screen.defaultAd.getHeight() - menuHeight) {

            // Reached when all lines fit in the screen height minus both ad heights and
            // menuHeight, so no clip or scrolling is needed.
            g.setFont(font);
            while (lineIndex < wrappedString.length) {
                g.drawString(wrappedString[lineIndex],2,
                        textY, Graphics.TOP | Graphics.LEFT);
                textY += (font.getHeight());
                lineIndex++;
            }
        /* If the text is to be scrolled */    
        } else if (wrappedString.length
                * (font.getHeight()) > screenHeight -  2 * screen.defaultAd.getHeight() - menuHeight) {
            // On mot le scroll
        	textY = screen.defaultAd.getHeight()/2 +  10 - scrollOffset;
            lineIndex = 0;
            // The clip hides lines scrolled into the top ad or below the text area; it is reset
            // before the menu is drawn.
            g.setClip(0, screen.defaultAd.getHeight()-screen.adOffset, screenWidth, screenHeight -  2 * screen.defaultAd.getHeight() - menuHeight);
            
            while (lineIndex < wrappedString.length) {
                g.drawString(wrappedString[lineIndex], 2,
                        textY, Graphics.TOP | Graphics.LEFT);
                textY += (font.getHeight());
                lineIndex++;
                System.out.println("Helllooo" + screen.defaultAd.getHeight());
            }
            // After the loop textY is the bottom of the last line. The offset grows while that is
            // on screen; once it rises above the top area the offset turns negative and the text
            // restarts lower. With screenHeight 320 and a 50-pixel ad, scrollOffset becomes -213 +
            // 55 = -158 and the first line lands at 25 + 10 + 158 = 193.
            if(textY > 0)
            scrollOffset += 5;

            if(textY < screen.defaultAd.getHeight()-screen.adOffset){
            	scrollOffset =   -2 * screenHeight/3 + (screen.defaultAd.getHeight()+5) ;

            }

        }

        g.setClip(0, 0, screenWidth, screenHeight);
        g.setFont(font);
        drawMenu(g);
		try {
			if (enabled[0] && selected == 0) {
				int alertcolor;
				// setColor(int) ignores the top byte, so the bar is RGB 246, 234, 46; it marks the
				// top ad when selected is 0.
				alertcolor = (255 << 24) | (246 << 16) | (234 << 8) | (46);
	
				g.setColor(alertcolor);
				g.fillRect(0, screen.defaultAd.getHeight()
						- screen.adOffset, screenWidth, 2);

			}
			if (enabled[1] && selected == menuCount + 1) {
				int alertcolor;
				alertcolor = (255 << 24) | (246 << 16) | (234 << 8) | (46);
	
				g.setColor(alertcolor);
				// Same 2-pixel bar above the bottom ad when selected is menuCount + 1.
				g.fillRect(0, screenHeight - screen.defaultAd.getHeight() - 2 + screen.adOffset, screenWidth,
						2);

			}
		} catch (Exception e) {
		}

		g.drawImage(backImage, screenWidth - backImage.getWidth(), screenHeight - backImage.getHeight(), Graphics.TOP	| Graphics.LEFT);

    }
    
    private void drawMenu(Graphics g) {
   	 int x = menuX;
   	 
   		for(int i = 0 ; i < menuCount ; i++){
   			// Selection numbers 1..3 map to images 0..2; each button is placed after the previous
   			// one's width plus menuGap.
   			if(selected == i+1)
   			g.drawImage(selectedImages[i] , x , menuY , Graphics.TOP | Graphics.LEFT);
   		else
   			g.drawImage(menuImages[i] , x , menuY , Graphics.TOP | Graphics.LEFT);
   		
   		x = x + menuImages[i].getWidth() + menuGap;
   	}
   }

    protected final void handleKey(final int keyCode) {
        switch (keyCode) {
        // Back only switches the owning canvas's currentScreen; selection and message stay as they
        // are.
        case -7: // back
       	 screen.currentScreen = screen.startScreen;
            return;
		case -6:
			return;
		// Fire acts on selected: 0 and 4 open the top or bottom ad URL, 2 opens the SMS share
		// canvas, 1 and 3 step the message. Exceptions from platformRequest are only printed.
		case -5: // fire
			if(selected == 0){
				try
				{
					screen.midlet.platformRequest(screen.topAdUrl);
				}
				catch(Exception e)
				{
					System.out.println("Add");
				}
				
			}
			if(selected == menuCount+1){
				try
				{
					screen.midlet.platformRequest(screen.bottomAdUrl);
				}
				catch(Exception e)
				{
					System.out.println("Add");
				}
				
			}
			if(selected == 2)
			{
				selectedText = Messages.messages[messageIndex];
				// The SMS canvas gets the current message, the screen and canvas to return to and
				// the images already scaled here, then replaces this display.
				SmsShareCanvas smsCanvas = new SmsShareCanvas(ApplicationMidlet.midlet);
				smsCanvas.setSharedText(selectedText , "Enjoy life with joy" , "Shayari messages in Hindi Language");
				smsCanvas.attachScreen(screen.currentScreen, screen, ApplicationMidlet.midlet);
				smsCanvas.loadImages(this.backgroundImage, this.menuImage , this.menuImageSelected);
				Display.getDisplay(ApplicationMidlet.midlet).setCurrent(smsCanvas);
			}
			
			if(selected == 1)
			{
				messageIndex--;

				// Steps back with wrap-around: 0 goes to 29.
				if(messageIndex < 0){
			    	messageIndex = 29;
	       	 	}
				System.out.print("Counter :"+ messageIndex);
			}
			if(selected == 3)
			{
				messageIndex++;

				// Steps forward with wrap-around: 29 goes to 0.
				if(messageIndex > 29){
					messageIndex = 0;
	       	 	}

				System.out.print("Counter :"+ messageIndex);
			}
            break;
        case -4: { // right
			// Right and down both advance, left and up both go back; the selection wraps between
			// firstItem and lastItem, so from 4 the next is 0.
			selected++;
			if (selected > lastItem)
				 selected = firstItem;
			
			return;
		}
        case -3: { // left
			selected--;
			if (selected < firstItem)
				 selected = lastItem;
			
			return;
		}
        case -2: { // down
        	selected++;
        	if (selected > lastItem)
       		 selected = firstItem;

        	return;
        }
        case -1: { // up
        	selected--;
        	if (selected < firstItem)
       		 selected = lastItem;
        	
        	return;
        	} 
        default:
            break;
        }
    }
    
    protected final void handlePointer(int x, int y) {
   	 	// Tests run in order and the first hit wins: bottom ad, top ad, back button, then the
   	 	// three buttons. The bottom-ad test is two rectangles whose union leaves out the corner
   	 	// covered by MainCanvas.backButtonImage, so a tap there reaches the back test.
   	 	if((x > 0 && x < screenWidth && y > screenHeight - screen.defaultAd.getHeight() + screen.adOffset && y < screenHeight - MainCanvas.backButtonImage.getHeight()) 
           	 || (x > 0 && x < screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - screen.defaultAd.getHeight() + screen.adOffset && y < screenHeight)){
   		 	 // A tap sets the selection and fires at once, the same as moving there and pressing
   		 	 // fire.
   		 	 selected = menuCount+1;
   		 	 handleKey(-5);
   		 	 return ;
   		}else if(x > 0 && x < screenWidth && y > 0 && y < screen.defaultAd.getHeight()){
   			 selected = 0;
   			 handleKey(-5);
   			 return;
   		}else if(x >screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - MainCanvas.backButtonImage.getHeight() ){
   			screen.currentScreen = screen.startScreen;
   			return;
   		} else 
   		
   		if(x > menuX && x < menuX + menuImages[0].getWidth() && y > menuY && y < menuY+menuImages[0].getHeight())
   		 {
   			// Button bounds repeat drawMenu's x arithmetic; all bounds are strict, so taps on
   			// edges or in the gaps select nothing.
   			selected=1;
			handleKey(-5);
			
   			return;
   			 
   		 }
   		 else	if(x > menuX + menuImages[0].getWidth() + menuGap && x < menuX + menuImages[0].getWidth() + menuGap + menuImages[1].getWidth() && y > menuY && y < menuY+menuImages[1].getHeight())
   		 {
   			selected=2;
			handleKey(-5);
   			 return ;

   		 }
   		 else
   			 if(x > menuX + menuImages[0].getWidth() + menuImages[1].getWidth() +2 * menuGap&& x < menuX + menuImages[0].getWidth() + menuImages[1].getWidth() + menuImages[2].getWidth()+2 * menuGap && y > menuY && y < menuY+menuImages[2].getHeight())
   		 {
   			System.out.println("Selected Menu :" + selected);
   			selected=3;
   			handleKey(-5);
   			 
   		 }
   		 
    	
    }    
	
}
