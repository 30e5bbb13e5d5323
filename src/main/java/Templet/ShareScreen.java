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
	Image[] menuImages = new Image[menuCount] ;
	private Image[] selectedImages = new Image[menuCount];
	
	int menuX = 0;
	int menuY = 0;
	private int selected = 2;
	
	private boolean[] enabled = { true , true};

	private int lastItem;
	private int firstItem;
	
    private int scrollOffset;
    private static String selectedText;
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
   		 
   		 backgroundImage =   (IntroScreen.scaleImage(Image.createImage("/res/background.png"),screenWidth ,screenHeight));
   		for(int i = 0 ; i <menuCount ; i++){
			   System.out.println("Loading "+ (i));

				menuImages[i] = (IntroScreen.scaleImage(Image.createImage("/res/sms/" + (i+1) + ".png") , (int)(0.25*screenWidth) ,(int)(0.15*screenHeight)));
				selectedImages[i] = (IntroScreen.scaleImage(Image.createImage("/res/sms/" + (i+1) + "s.png") , (int)(0.25*screenWidth) ,(int)(0.15*screenHeight)));
	
		}
   		backImage = IntroScreen.scaleImage(Image.createImage("/res/back.png"),(int)(0.20833333333333337*screenWidth),(int)(0.075*screenHeight));	
   		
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
        Font font = this.font;
        int width = screenWidth;
        Font f = font;
        String str2 = str;
        String nextwordFirstChar = "";
        String escapeChar = "!";
        Vector stringItems = new Vector();
        StringBuffer sbWord = new StringBuffer();
        int posOld = 0;
        int pos = str2.indexOf(' ');
        if (pos == -1) {
            pos = str2.length();
        }
        int lineWidth = 0;
        int spaceWidth = f.stringWidth(" ");
        while (pos != -1) {
            String word = str2.substring(posOld, pos);
            if (pos < str2.length() - 3) {
                nextwordFirstChar = str2.substring(pos + 1, pos + 2);
            }
            nextwordFirstChar.trim();
            int wordlen = f.stringWidth(word);
            lineWidth += wordlen;
            if (sbWord.length() > 0) {
                lineWidth += spaceWidth;
            }
            if (sbWord.length() > 0 && lineWidth > width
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
            if (pos == str2.length()) {
                break;
            }
            if (escapeChar.equalsIgnoreCase(nextwordFirstChar)) {
                posOld = pos + 2;
            } else {
                posOld = pos + 1;
            }
            pos = str2.indexOf(' ', posOld);
            if (pos == -1) {
                pos = str2.length();
            }
        }
        if (sbWord.length() > 0) {
            stringItems.addElement(sbWord.toString());
        }
        wrappedString = new String[stringItems.size()];
        stringItems.copyInto(wrappedString);
        textY = screen.defaultAd.getHeight()-screen.adOffset / 2 + 10;
        lineIndex = 0;
        
        /* If the text is enough to show in the screen */
        if (wrappedString.length
                * (font.getHeight()) < screenHeight -  2 * screen.defaultAd.getHeight() - menuHeight) {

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
            g.setClip(0, screen.defaultAd.getHeight()-screen.adOffset, screenWidth, screenHeight -  2 * screen.defaultAd.getHeight() - menuHeight);
            
            while (lineIndex < wrappedString.length) {
                g.drawString(wrappedString[lineIndex], 2,
                        textY, Graphics.TOP | Graphics.LEFT);
                textY += (font.getHeight());
                lineIndex++;
                System.out.println("Helllooo" + screen.defaultAd.getHeight());
            }
            if(textY > 0)
            scrollOffset += 5;

            if(textY < screen.defaultAd.getHeight()-screen.adOffset){
            	scrollOffset =   -2 * screenHeight/3 + (screen.defaultAd.getHeight()+5) ;

            }

        }

        g.setClip(0, 0, screenWidth, screenHeight);
        g.setFont(font);
        drawMenu(g);
		Graphics g1 = g;
		ShareScreen screen = this;

		try {
			if (screen.enabled[0] && screen.selected == 0) {
				int alertcolor;
				alertcolor = (255 << 24) | (246 << 16) | (234 << 8) | (46);
	
				g1.setColor(alertcolor);
				g1.fillRect(0, screen.screen.defaultAd.getHeight()
						- screen.screen.adOffset, screen.screenWidth, 2);

			}
			if (screen.enabled[1] && screen.selected == menuCount + 1) {
				int alertcolor;
				alertcolor = (255 << 24) | (246 << 16) | (234 << 8) | (46);
	
				g1.setColor(alertcolor);
				g1.fillRect(0, screen.screenHeight - screen.screen.defaultAd.getHeight() - 2 + screen.screen.adOffset, screen.screenWidth,
						2);

			}
		} catch (Exception e) {
		}

		Graphics g2 = g;
		ShareScreen communication = this;
		g2.drawImage(communication.backImage, communication.screenWidth - communication.backImage.getWidth(), communication.screenHeight - communication.backImage.getHeight(), Graphics.TOP	| Graphics.LEFT);

    }
    
    private void drawMenu(Graphics g) {
   	 int x = menuX;
   	 
   		for(int i = 0 ; i < menuCount ; i++){
   			if(selected == i+1)
   			g.drawImage(selectedImages[i] , x , menuY , Graphics.TOP | Graphics.LEFT);
   		else
   			g.drawImage(menuImages[i] , x , menuY , Graphics.TOP | Graphics.LEFT);
   		
   		x = x + menuImages[i].getWidth() + menuGap;
   	}
   }

    protected final void handleKey(final int keyCode) {
        switch (keyCode) {
        case -7: // back
       	 screen.currentScreen = screen.startScreen;
            return;
		case -6:
			return;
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
				SmsShareCanvas smsCanvas = new SmsShareCanvas(ApplicationMidlet.midlet);
				smsCanvas.setSharedText(selectedText , "Enjoy life with joy" , "Shayari messages in Hindi Language");
				smsCanvas.attachScreen(screen.currentScreen, screen, ApplicationMidlet.midlet);
				smsCanvas.loadImages(this.backgroundImage, this.menuImage , this.menuImageSelected);
				Display.getDisplay(ApplicationMidlet.midlet).setCurrent(smsCanvas);
			}
			
			if(selected == 1)
			{
				messageIndex--;

				if(messageIndex < 0){
			    	messageIndex = 29;
	       	 	}
				System.out.print("Counter :"+ messageIndex);
			}
			if(selected == 3)
			{
				messageIndex++;

				if(messageIndex > 29){
					messageIndex = 0;
	       	 	}

				System.out.print("Counter :"+ messageIndex);
			}
            break;
        case -4: { // right
			ShareScreen screen = this;
			
			screen.selected++;
			if (screen.selected > screen.lastItem)
				 screen.selected = screen.firstItem;
			
			return;
		}
        case -3: { // left
			ShareScreen screen = this;

			screen.selected--;
			if (screen.selected < screen.firstItem)
				 screen.selected = screen.lastItem;
			
			return;
		}
        case -2: { // down
        	ShareScreen screen = this;

        	screen.selected++;
        	if (screen.selected > screen.lastItem)
       		 screen.selected = screen.firstItem;

        	return;
        }
        case -1: { // up
        	ShareScreen screen = this;

        	screen.selected--;
        	if (screen.selected < screen.firstItem)
       		 screen.selected = screen.lastItem;
        	
        	return;
        	} 
        default:
            break;
        }
    }
    
    protected final void handlePointer(int x, int y) {
    	int pointX = x;
   	 	int pointY = y;

   	 	ShareScreen screen = this;

   	 	if((pointX > 0 && pointX < screen.screenWidth && pointY > screen.screenHeight - screen.screen.defaultAd.getHeight() + screen.screen.adOffset && pointY < screen.screenHeight - MainCanvas.backButtonImage.getHeight()) 
           	 || (pointX > 0 && pointX < screen.screenWidth - MainCanvas.backButtonImage.getWidth() && pointY > screen.screenHeight - screen.screen.defaultAd.getHeight() + screen.screen.adOffset && pointY < screen.screenHeight)){
   		 	 screen.selected = menuCount+1;
   		 	 screen.handleKey(-5);
   		 	 return ;
   		}else if(pointX > 0 && pointX < screen.screenWidth && pointY > 0 && pointY < screen.screen.defaultAd.getHeight()){
   			 screen.selected = 0;
   			 screen.handleKey(-5);
   			 return;
   		}else if(pointX >screen.screenWidth - MainCanvas.backButtonImage.getWidth() && pointY > screen.screenHeight - MainCanvas.backButtonImage.getHeight() ){
   			screen.screen.currentScreen = screen.screen.startScreen;
   			return;
   		} else 
   		
   		if(pointX > screen.menuX && pointX < screen.menuX + screen.menuImages[0].getWidth() && pointY > screen.menuY && pointY < screen.menuY+screen.menuImages[0].getHeight())
   		 {
   			screen.selected=1;
			screen.handleKey(-5);
			
   			return;
   			 
   		 }
   		 else	if(pointX > screen.menuX + screen.menuImages[0].getWidth() + screen.menuGap && pointX < screen.menuX + screen.menuImages[0].getWidth() + screen.menuGap + screen.menuImages[1].getWidth() && pointY > screen.menuY && pointY < screen.menuY+screen.menuImages[1].getHeight())
   		 {
   			screen.selected=2;
			screen.handleKey(-5);
   			 return ;

   		 }
   		 else
   			 if(pointX > screen.menuX + screen.menuImages[0].getWidth() + screen.menuImages[1].getWidth() +2 * screen.menuGap&& pointX < screen.menuX + screen.menuImages[0].getWidth() + screen.menuImages[1].getWidth() + screen.menuImages[2].getWidth()+2 * screen.menuGap && pointY > screen.menuY && pointY < screen.menuY+screen.menuImages[2].getHeight())
   		 {
   			System.out.println("Selected Menu :" + screen.selected);
   			screen.selected=3;
   			screen.handleKey(-5);
   			 
   		 }
   		 
    	
    }    
	
}
