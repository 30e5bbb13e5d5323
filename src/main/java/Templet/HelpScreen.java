/*
 * Draws the help screen inside the owner canvas: fixed help text wrapped to the screen width and
 * drawn below the top ad with automatic scrolling, plus ad separator bars and a back button. Fire,
 * by key or by tapping an ad band, opens the bottom ad's address; -7 or a tap on the back-button
 * corner returns to the owner's main screen.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen {
    public MainCanvas owner;
    int screenHeight;
    int screenWidth;    
    private int lineIndex;
    private int textY;
    private int scrollOffset = 0;
    private String helpText;
    private String[]helpLines;
    private Font helpFont;
    
    public HelpScreen(MainCanvas owner) {
        helpText = "1. Select start to begin . ! 2. Select from the list to view the full SMS . ! 3. Press Left/Right to toggle or Press Send to send via SMS.";
        helpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.owner = owner;
        screenWidth = owner.width;
        screenHeight = owner.height;
    }

    final void paintHelp(Graphics g) {
        // The text is wrapped again on every paint, and drawing restarts from the top of the text
        // area each time.
        helpLines = InfoScreen.wrapText(helpText, helpFont, screenWidth);
        
        textY = owner.topAd.getHeight() + 5;
        lineIndex = 0;
        
        g.setFont(helpFont);
        g.setColor(0xFFFFFF);
        
        
        // The clip keeps scrolled lines from being drawn over the top ad.
        g.setClip(0, owner.topAd.getHeight() + 5, screenWidth, screenHeight - owner.topAd.getHeight());
         while (lineIndex < helpLines.length) {
             g.drawString(helpLines[lineIndex], 2, textY - scrollOffset, 0);
             
             textY = textY + helpFont.getHeight();         
             lineIndex++;
         }
        // When the text runs past the area above the bottom band, each paint advances the scroll
        // by 5 pixels, and once the text's bottom rises above the text area's top the scroll
        // restarts at 0. Example: a 50-pixel ad, a 14-pixel font and 20 lines on a 320-pixel
        // screen give textY = 55 + 280 = 335 > 270; the offset resets on the paint where it
        // reaches 285, since 335 - 285 = 50 < 55.
        if (textY > screenHeight - owner.topAd.getHeight()) {
             scrollOffset = scrollOffset + 5;
             if (textY - scrollOffset < owner.topAd.getHeight() + 5) 
                 scrollOffset = 0;
         }
       
        // The clip is reset so the bars and the back button can be drawn anywhere.
        g.setClip(0, 0, screenWidth, screenHeight);
         try {
            if (owner.topAd != null) {                
                g.setColor(246, 234, 46);
                g.fillRect(0, owner.topAd.getHeight() - owner.adOffset, screenWidth, 2);
            }
         
            if (owner.bottomAd != null) {
                
                g.setColor(246, 234, 46);
                g.fillRect(0,screenHeight - owner.bottomAd.getHeight() - 2  + owner.adOffset, screenWidth, 2);

            }
         }catch(Exception e) {
         
         }
               g.drawImage(MainCanvas.backButtonImage, screenWidth-MainCanvas.backButtonImage.getWidth(),
                          screenHeight-MainCanvas.backButtonImage.getHeight(),
                          Graphics.TOP | Graphics.LEFT);
       
    }



    /**
     * Only -7 (back) and -5 (fire) have effects; fire opens the bottom ad's address, and a failure
     * is only printed.
     */
    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -1:
            
                break;
            case -2:
               
                break;
            case -7:
                owner.currentScreen =  owner.mainScreen;
            
                break;
            case -6:
               
                break;
            case -5:
                // fire opens the bottom ad url
                try {
                     owner.midlet.platformRequest(owner.bottomAdUrl);
                 } catch(Exception ex) {
                    System.out.println("Add");
                 }
                break;
        }
    }

    /**
     * Taps in the bottom band outside the back-button corner, or in the top band, fire; a tap in
     * the corner returns to the main screen. Unlike the about screen, the bottom band here does
     * not include adOffset.
     */
    protected final void handlePointer(int x, int y) {
        if((x > 0 && x < screenWidth && y > screenHeight - owner.topAd.getHeight() && y <screenHeight - MainCanvas.backButtonImage.getHeight())
        || (x > 0 && x < screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - owner.topAd.getHeight()&& y <screenHeight) ) {
            handleKey(-5);
        } else if((x > 0 && x < screenWidth && y > 0 && y < owner.topAd.getHeight())) {
            handleKey(-5);
        } else if(x > screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - MainCanvas.backButtonImage.getHeight()) {
                owner.currentScreen =  owner.mainScreen;
        }
    }
}
