/*
 * Full-screen two-item menu that offers to share a text by SMS. The host calls loadImages to
 * supply the background and button images, which layoutMenu scales to the screen, and attachScreen
 * to give the MIDlet and the canvas to return to; setSharedText supplies the text. Arrow keys or
 * taps move a 1-based selection that paint highlights, and fire either opens a form with number
 * and message fields or returns to the previous canvas. The form's Confirm command sends the
 * message on a background thread through the wireless messaging API, and an alert appears when the
 * number is empty or the send fails.
 */
package CyveNor;

import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsShareCanvas extends Canvas implements CommandListener {

   
    /**
     * The only screen state; screenState starts at this value and, being private, is never
     * reassigned, so the state checks in paint and the input handlers always pass.
     */
    private int MAIN_STATE = 1;
    
    /**
     * Created in the constructor, which starts a repeating task on it.
     */
    private Timer timer;
   
    private int screenState = MAIN_STATE;
    // <editor-fold defaultstate="collapsed" desc="Menu Fields">
    private int screenHeight;
    private int screenWidth;
    private int itemHeight = 30;
    private int itemSpacing = 0;
    private int scrollY = 0;
    /**
     * Number of menu rows; it must match the label count in menuLabels[0], which paint indexes
     * from 0 to itemCount - 1.
     */
    private static int itemCount = 2;
    /**
     * Field initializers run before the constructor has read the screen size, so these start from
     * zero sizes: menuX is 0 and menuY is 0 - (30*2 + 0)/2 = -30 until the constructor recomputes
     * them.
     */
    private int menuX = screenWidth / 2;
    private int menuY = screenHeight / 2 - (itemHeight * itemCount + itemSpacing *
                        (itemCount - 1)) / 2;
    /**
     * Selection is 1-based: 1 is the first row and itemCount the last; firstMenu and lastMenu hold
     * these bounds for wrap-around.
     */
    private int selectedMenu = 1;
    private int firstMenu;
    private int lastMenu;
//</editor-fold>
    private Image normalButtonSource;
    private Image normalButton;
    private Image selectedButtonSource;
    private Image selectedButton;
    private Image backgroundSource;
    private Image backgroundImage;
    private MIDlet midletApp;
  private String sharedText = "";  
     private Canvas previousCanvas;
     private Form shareForm;
    private Font menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
                                         Font.SIZE_LARGE);
     private String[][] menuLabels = {
            {"Send by SMS","Back"}
     };
     
     
       private TextField numberField;
       private TextField messageField;
       
       private Command confirmCommand;
       private Command backCommand;
       
    /**
     * Called by the platform when the canvas size changes; it stores the new size and rescales all
     * images through layoutMenu. layoutMenu reads the source images from loadImages, so they must
     * be loaded before a size change arrives.
     */
    protected final void sizeChanged(int w, int h) {
        screenHeight = h;
        screenWidth = w;
        menuX = screenWidth / 2;
        menuY = screenHeight / 2 - (itemHeight * itemCount + itemSpacing *
                        (itemCount - 1)) / 2;
        layoutMenu();
    }
    
    
    public SmsShareCanvas(MIDlet midlet) {

        // Full-screen mode is set first so getHeight and getWidth report the whole screen rather
        // than the area left for a title and commands.
        setFullScreenMode(true);
        screenHeight = getHeight();
        screenWidth = getWidth();
        
        menuX = screenWidth / 2;
        menuY = screenHeight / 2 - (itemHeight * itemCount + itemSpacing *
                        (itemCount - 1)) / 2;
        
        if (timer == null) {
            timer = new Timer();
            // The task starts after 10 ms and repeats every 500 ms, and it gets this canvas as its
            // argument.
            timer.schedule(new ShareCanvasTimerTask(SmsShareCanvas.this), 10, 500);
        }
        firstMenu = 1;
        lastMenu = itemCount;
    }
    
    /**
     * Joins p and t with a space and a line break: p = "Hi" and t = "there" give "Hi", a space, a
     * line break, then "there". The result prefills the message field each time the form is
     * opened.
     */
    public final void setSharedText(String p, String t, String n)
        {
          this.sharedText = p + " \n" + t;        
        }
    
    
      /**
       * Stores the canvas that the Back item returns to and the MIDlet whose Display the menu and
       * the form switch through; both must be set before fire is pressed.
       */
      public final void attachScreen (int screenState, Canvas previousCanvas,MIDlet midletApp) {
            
         this.previousCanvas = previousCanvas;
         this.midletApp = midletApp;
            
          System.out.println("screen Width: " + screenWidth);
    	  System.out.println("screen Height: " + screenHeight);
          
          this.repaint();
        }//function
    

    /**
     * Keeps the unscaled images so later size changes rescale from the originals, then scales them
     * to the current screen. Any failure, such as a null image reaching scaleImage, is only
     * printed, and earlier scaled images stay in place.
     */
    public final void loadImages(Image background, Image normalButton,
                                 Image selectedButton) {
         try {
            
             System.out.println("Loading ");
            normalButtonSource = normalButton;
            selectedButtonSource = selectedButton;
            backgroundSource = background;
            layoutMenu();
        } catch (Exception e) {
            System.out.println("IMAGE ERROR");
        }
    }
    
       /**
        * Scales both button images to 0.6833... of the screen width and one eighth of its height,
        * and the background to the full screen. itemHeight then takes the scaled button height so
        * rows stack with no gap, and menuY centres the block: on a 320-pixel-high screen buttons
        * are 40 high, the block is 80, and menuY = 160 - 40 = 120.
        */
       private void layoutMenu() {
        normalButton = scaleImage(normalButtonSource, (int) (0.6833333333333333 *
                                  screenWidth), (int) (0.125 * screenHeight));
        selectedButton = scaleImage(selectedButtonSource,
                                    (int) (0.6833333333333333 * screenWidth),
                                    (int) (0.125 * screenHeight));
        backgroundImage = scaleImage(backgroundSource, screenWidth, screenHeight);
        itemHeight = normalButton.getHeight();
        menuX = screenWidth / 2;
        menuY = screenHeight / 2 - (itemHeight * itemCount + itemSpacing *
                        (itemCount - 1)) / 2;
    }
    
    /**
     * Nearest-pixel resize done with integer steps. Each output pixel advances the source index n
     * by width / outputWidth. s collects width % outputWidth, and each time it reaches
     * outputWidth, n moves one more pixel, so across an output row n moves exactly one source row.
     * step_x then adds the remaining whole rows, and m uses the same remainder method for rows.
     * The method handles both shrinking and enlarging.
     */
    private static Image scaleImage(Image image, int outputWidth,
                                    int outputHeight) {
        int[] data = new int[image.getHeight() * image.getWidth()];
        image.getRGB(data, 0, image.getWidth(), 0, 0, image.getWidth(),
                     image.getHeight());
        int[] res = new int[outputWidth * outputHeight];
        // Example, 10x10 to 4x4: columns 0, 2, 5 and 7 are taken, n ends the row at 10, and step_x
        // = 2*10 - 10 = 10 moves it to source row 2; m gains 2 per row and adds an extra row every
        // second row, so rows 0, 2, 5 and 7 are taken as well.
        int step_x = (image.getHeight() / outputHeight) * image.getWidth() -
                     image.getWidth();
        int step_x2 = image.getHeight() % outputHeight;
        int step_y = image.getWidth() / outputWidth;
        int step_y2 = image.getWidth() % outputWidth;
        int j = 0;
        int n = 0;
        int m = 0;
        for (int i = outputHeight; i > 0; --i) {
            int s = 0;
            for (int q = outputWidth; q > 0; --q) {

                res[j++] = data[n];
                n += step_y;
                s += step_y2;
                if (s >= outputWidth) {
                    s -= outputWidth;
                    n++;
                }
            }
            n += step_x;
            m += step_x2;
            if (m >= outputHeight) {
                m -= outputHeight;
                n += image.getWidth();
            }
        }
        // With processAlpha false the pixels are treated as fully opaque.
        Image res_img = Image.createRGBImage(res, outputWidth, outputHeight,
                                             false);
        return res_img;
    }
    
    /**
     * Clears to white and draws the background, then draws each row with its top edge at ypos,
     * centred on menuX, moving down by itemHeight. The row whose 1-based number equals
     * selectedMenu gets the selected image and white text; the others get the normal image and
     * black text.
     */
    public final void paint(Graphics g) {

        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);


        if (screenState == MAIN_STATE) {

            int xpos = menuX;
            int ypos = menuY;
            for (int i = 0; i < itemCount; i++) {
                if (selectedMenu == i + 1) {
                    g.drawImage(selectedButton, xpos, ypos,
                                Graphics.TOP | Graphics.HCENTER);
                    g.setFont(menuFont);
                    g.setColor(0xFFFFFF);


                    // The label's top sits half a font height above the button's middle, so the
                    // text is vertically centred on the button.
                    g.drawString(menuLabels[0][i], screenWidth / 2,
                                 ypos + normalButton.getHeight() / 2 -
                                 menuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(normalButton, xpos, ypos,
                                Graphics.TOP | Graphics.HCENTER);
                    g.setFont(menuFont);
                    g.setColor(0x000000);


                    g.drawString(menuLabels[0][i], screenWidth / 2,
                                 ypos + normalButton.getHeight() / 2 -
                                 menuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
                }

                ypos += itemHeight;
            }



        }
    }
    /**
     * serviceRepaints blocks until the requested paint has run, so the screen shows the new
     * selection before this returns.
     */
    public final void refresh() {
            this.repaint();
            this.serviceRepaints();
        }
      /**
       * Key codes -1, -2 and -5 are handled as up, down and fire; other codes only trigger a
       * repaint. refresh still runs after fire has moved the display to another screen.
       */
      protected final void keyPressed(int keyCode) {

        

        if (screenState == MAIN_STATE) {
            switch (keyCode) {
                // down key
                case -2:
                    System.out.println("selectedMenu =" + selectedMenu);
                    // Moving past either end wraps: down from lastMenu goes to firstMenu, and up
                    // from firstMenu goes to lastMenu.
                    selectedMenu++;

                    if (selectedMenu > lastMenu) {
                        selectedMenu = firstMenu;
                    }



                    break;
                // up key
                case -1:
                    System.out.println("selectedMenu =" + selectedMenu);
                    selectedMenu--;
                    if (selectedMenu < firstMenu) {
                        selectedMenu = lastMenu;
                    }




                    break;
                // fire key
                case -5:

                    if (selectedMenu == 1) {

                         System.out.println("1");
                        // A new form with new fields is built on every fire, so text edited in an
                        // earlier form is discarded and the message field starts again from
                        // sharedText. The numbered prints trace each construction step.
                        shareForm =  new Form("SHARE VIA SMS");
                        
              System.out.println("2");
                   
                        // Numeric constraint with at most 20 characters for the recipient number.
                        numberField = new TextField("Number:", "", 20, TextField.NUMERIC);
                  System.out.println("3");
                     shareForm.append(numberField);
                 System.out.println("4");

                        messageField = new TextField("Message Text:", sharedText, 99999, TextField.ANY);
                 System.out.println("5");
                        shareForm.append(messageField);
                 System.out.println("6");
                   confirmCommand = new Command("Confirm", Command.OK, 1);
                  System.out.println("7");
                        shareForm.addCommand(confirmCommand);
                 System.out.println("8");
                        backCommand = new Command("BACK", Command.CANCEL, 1);
                 System.out.println("9");
                        shareForm.addCommand(backCommand);
                System.out.println("10");
                        // This canvas handles Confirm and Back for the form, so commandAction
                        // compares against these command fields.
                        shareForm.setCommandListener(this);
               System.out.println("11");
                        Display.getDisplay(midletApp).setCurrent(shareForm);
                 System.out.println("12");

                    } else if (selectedMenu == 2) {
                        // Returns to the canvas given to attachScreen.
                        Display.getDisplay(midletApp).setCurrent(previousCanvas);
                    }


            }//switch

        }//if

        refresh();
    }//key pressed
      
      
      
   public final void commandAction(Command c,Displayable s)
     {
      if(c == confirmCommand)    
          {
       
           
           
           if(numberField.getString().equals(""))
               {
               Alert fAlert = new Alert("Warning", "Please Enter a valid number", null, AlertType.INFO);
                    fAlert.setTimeout(2000);

                        // adds the text to a alert and calls it..
                    Display.getDisplay(midletApp).setCurrent(fAlert,this);
               }
           else
               {
          try {
           
          Display.getDisplay(midletApp).setCurrent(this);
          System.out.println("BACK");
          
                // The field values are read here, on the event thread, and captured as finals for
                // the sending thread.
                final String message = messageField.getString();
                String number = numberField.getString();

            final String address = "sms://"+number;

        // sending blocks and may ask the user's permission: not on the event thread
        new Thread() { public void run() {
        try {
            MessageConnection smsconn = (MessageConnection)Connector.open(address);

            TextMessage txtmsg1 = (TextMessage) smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
            txtmsg1.setAddress(address);
            txtmsg1.setPayloadText(message);
            smsconn.send(txtmsg1);
            
        } catch (Exception e) {
            // On any failure an error alert shows for two seconds before this canvas returns; a
            // successful send shows nothing.
            Alert sAlert = new Alert("Warning", "Message not sent", null, AlertType.ERROR);
            sAlert.setTimeout(2000);
            Display.getDisplay(midletApp).setCurrent(sAlert, SmsShareCanvas.this);
               } // catch
        } }.start();
          } catch (Exception e) {
          }
               }
          }//if
         
         if(c == backCommand)
         {
           Display.getDisplay(midletApp).setCurrent(this);
          System.out.println("BACK");
         }
     }

      
      
      
      
      

   /**
    * Turns a tap into a row number and fires it. Example: with menuY 120 and itemHeight 40, a tap
    * at y = 170 gives (170 - 120) / 40 + 1 = 2, the Back row. A result other than 1 or 2 matches
    * neither fire branch, so nothing opens, but selectedMenu keeps that value.
    */
   protected final void pointerPressed(int x, int y) {

        System.out.println("menu X = " + x + " y = " + y);
        if (screenState == MAIN_STATE) {

            selectedMenu = (y - menuY) / itemHeight + 1;

            System.out.println("selectedMenu = " + selectedMenu);

            keyPressed(-5);

        }

        refresh();

    }

    /**
     * Releases and drags are ignored; selection and action both happen on press.
     */
    protected final void pointerReleased(int x, int y) {
       
    }

    protected final void pointerDragged(int x, int y) {

    }
   }//class
