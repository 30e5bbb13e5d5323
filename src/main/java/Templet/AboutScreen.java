/*
 * Draws and drives the about screen inside the owner canvas: a block of text lines below the top
 * ad, a link row above the bottom band, a highlight for the selected item and a back button in the
 * bottom-right corner. Items are numbered 0 for the top ad, 1 for the link and lastItemBase + 1
 * for the bottom ad. Arrow keys cycle through them, and fire opens the matching address through
 * the MIDlet's platformRequest. Taps are mapped to fire or to going back by screen band, and every
 * vertical position is shifted by owner.adOffset, subtracted at the top and added at the bottom.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen {
    public MainCanvas owner;
    int screenHeight;
    Font aboutFont;
    int selectedItem;
    private int lastItemBase;
    private int firstItem;
    private int lastItem ;
    private boolean itemVisible[];
    int screenWidth;
    
    public AboutScreen(MainCanvas owner) {
        aboutFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        selectedItem = 1;
        lastItemBase = 1;
        // itemVisible[0] decides whether item 0 can be selected and itemVisible[1] whether
        // lastItemBase + 1 can be; with both true, firstItem is 0 and lastItem is 2.
        itemVisible = new boolean[] {    true,   //Advt
                                         true    //Read Privacy policy
                                    };
        this.owner = owner;
        // The screen size is copied once from the owner, so later changes to the owner's size are
        // not seen here.
        screenWidth = owner.width;
        screenHeight = owner.height;
        
        if (itemVisible[0])
            firstItem = 0;
        else
            firstItem = 1;
        if (itemVisible[1])
            lastItem = lastItemBase + 1;
        else
            lastItem = lastItemBase;
    }

    final void paintAbout(Graphics g) {
       
        
        g.setColor(0xFFFFFF);
        g.setFont(aboutFont);
        
        // Lines sit fontHeight + 5 apart, starting 5 pixels below the top ad: with a 50-pixel ad,
        // a 14-pixel font and adOffset 0 they are at 55, 74, 93 and 112.
        g.drawString("Valentine Messages", screenWidth/2, owner.topAd.getHeight() + 5  - owner.adOffset, Graphics.TOP | Graphics.HCENTER);        
        g.drawString("Version: 1.0.0", screenWidth/2, owner.topAd.getHeight() + 5 + 1*(aboutFont.getHeight() + 5) - owner.adOffset, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenWidth/2, owner.topAd.getHeight() + 5 + 2*(aboutFont.getHeight() + 5) - owner.adOffset, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Example Studio", screenWidth/2, owner.topAd.getHeight() + 5 + 3*(aboutFont.getHeight() + 5) - owner.adOffset, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0,0,255);
        // The link row sits one line height plus 5 above the bottom band, whose height is taken
        // from topAd.
        g.drawString("Read Privacy policy", screenWidth/2, screenHeight - owner.topAd.getHeight()- (aboutFont.getHeight() + 5) + owner.adOffset, Graphics.TOP | Graphics.HCENTER);
        
         try {
                    // Item 0 gets a yellow bar under the top ad and item lastItemBase + 1 a yellow
                    // bar above the bottom band. Any other selection (the link) gets an underline
                    // drawn in the blue still set for the link text. Exceptions here are
                    // swallowed, so the back button is still drawn.
                    if (owner.topAd != null && selectedItem == 0) {                
                        g.setColor(246, 234, 46);
                        g.fillRect(0, owner.topAd.getHeight() - owner.adOffset, screenWidth, 2);
                    } else if (owner.bottomAd != null && selectedItem == lastItemBase + 1) {
                       
                        g.setColor(246, 234, 46);
                        g.fillRect(0,screenHeight - owner.topAd.getHeight() - 2  + owner.adOffset, screenWidth, 2);
                        
                    } else {
                        g.fillRect(screenWidth/2 - aboutFont.stringWidth("Read Privacy policy")/2,
                                   screenHeight - owner.topAd.getHeight()- 5 + owner.adOffset, aboutFont.stringWidth("Read Privacy policy"), 2);
                    }
         }catch(Exception e) {
         
         }
        
        
        
                g.drawImage(MainCanvas.backButtonImage, screenWidth-MainCanvas.backButtonImage.getWidth(),
                          screenHeight-MainCanvas.backButtonImage.getHeight(),
                          Graphics.TOP | Graphics.LEFT);
       
    }

 
    /**
     * Up and down step selectedItem and wrap between firstItem and lastItem, so up from 0 goes to
     * 2. Code -7 hands control back to the owner's main screen; -6 does nothing.
     */
    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -1:
                        selectedItem--;
                        if (selectedItem < firstItem)
                            selectedItem = lastItem;
                break;
            case -2:
                        selectedItem++;
                        if (selectedItem > lastItem)
                            selectedItem = firstItem;
                break;
            case -7:
                 owner.currentScreen =  owner.mainScreen;
            
                break;
            case -6:
               
                break;
            // Fire acts on selectedItem; a failed platformRequest is only printed.
            case -5:
                // fire opens the url of the selected item
                if (selectedItem == 0) {
                    try {
                        owner.midlet.platformRequest(owner.topAdUrl);
                    } catch (Exception ex) {
                        System.out.println("Add");
                    }
                } else if (selectedItem == 1) {
                    try {
                        owner.midlet.platformRequest("http://www.publisher.example/privacy-policy.html");
                    } catch (Exception ex) {
                        System.out.println("Add");
                    }
                } else if (selectedItem == lastItemBase + 1) {
                    try {
                        owner.midlet.platformRequest(owner.bottomAdUrl);
                    } catch(Exception ex) {
                        System.out.println("Add");
                    }
                }
                break;
        }
    }

    /**
     * Bands are tested in order. First comes the bottom band without the back-button corner, which
     * it leaves out by testing the part above the button and the part to its left. Then come the
     * link row just above it and the top ad, and last the back-button corner, which returns to the
     * main screen. The first three fire with the current selection rather than choosing an item.
     */
    protected final void handlePointer(int x, int y) {
        if((x > 0 && x < screenWidth && y > screenHeight - owner.topAd.getHeight() + owner.adOffset && y <screenHeight - MainCanvas.backButtonImage.getHeight())
        || (x > 0 && x < screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - owner.topAd.getHeight() + owner.adOffset && y <screenHeight) ) {
            handleKey(-5);
        } else if( y >= screenHeight - owner.topAd.getHeight()- (aboutFont.getHeight() + 5) + owner.adOffset && y < screenHeight - owner.topAd.getHeight() + owner.adOffset) {
            handleKey(-5);
        } else if((x > 0 && x < screenWidth && y > 0 && y < owner.topAd.getHeight())) {
            handleKey(-5);
        } else if(x > screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight - MainCanvas.backButtonImage.getHeight()) {
                owner.currentScreen =  owner.mainScreen;
        }
    }

   
}
