/*
 * Hosts the main menu and acts as the single Canvas that switches between the start, disclaimer,
 * help, about and options views, drawing whichever one is current over a shared background and two
 * ad banners. The integer currentScreen decides which view paints and which one receives key and
 * pointer events. Each view is given this canvas, and its size is set from here whenever the
 * display changes. Ads come from an AdLoader that calls back into onDataLoaded or onLoadFailed,
 * and a Timer started in the constructor runs RefreshTask against this canvas. initLayout must run
 * after the views exist, because it loads their images and sets their fields.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdListener;
import unnamed.AdLoader;

public final class MainCanvas extends Canvas implements AdListener {

    /**
     * Screen identifiers compared against currentScreen; each must stay distinct, because paint
     * and the event handlers branch on equality alone.
     */
    int mainScreen = 1;
    private int helpScreen = 2;
    private int aboutScreen = 3;
    private int disclaimerScreen = 4;
    int startScreen = 5;
    int optionsScreen = 6;
    private Timer refreshTimer;
    int currentScreen = mainScreen;
    /**
     * Cached canvas size, set in the constructor and in sizeChanged; the layout and drawing code
     * read these fields rather than asking the canvas each time.
     */
    int height, width;

    /**
     * Pixel height of one main-menu row; initLayout replaces it with the scaled menu image's
     * height, and it is used both to step rows in paint and to map taps to rows.
     */
    private int itemHeight = 30;
    private int scrollOffset = 0;
    /**
     * Selection indices 1..menuCount map to the labels, so adding a label means raising this and
     * adding an activation branch in keyPressed.
     */
    private int menuCount = 5;// 0 to 4
    private int menuX, menuY;
    String topAdUrl = "";
    String bottomAdUrl = "";
    // 0 selects the top ad, menuCount + 1 the bottom ad
    private int selectedMenu = 1;
    Image defaultAd;
    /**
     * Whether the top and bottom ad can be selected; read only once in the constructor to fix the
     * wrap-around range firstMenuIndex..lastMenuIndex.
     */
    private boolean[] menuEnabled = {true, true};
    private LoadingScreen exitScreen;
    private int firstMenuIndex;
    private int lastMenuIndex;
    private Image menuItemImage;
    public static Image backButtonImage;
    private Image selectedMenuItemImage;
    private Image backgroundImage;
    Image topAd = null, bottomAd = null;
    ApplicationMidlet midlet;
    /**
     * Pixels by which each banner is pushed off-screen: the top ad is drawn at -adOffset and the
     * bottom ad adOffset lower. It is 20 on screens up to 240 tall and 0 otherwise, and hit tests
     * add or subtract it to match.
     */
    int adOffset = 0;
    private AdLoader adLoader = null;
    private final HelpScreen helpView;
    private final AboutScreen aboutView;
    private final InfoScreen disclaimerView;
    private final ShareScreen optionsView;
    private final MenuScreen startView;

    private Font menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    
    /**
     * Only row 0 is read, indexed by menu position i, so entry i is shown for selection i+1.
     */
    private String[][] menuLabels = {
        {"Start", "Disclaimer", "Help","About", "Exit"},
        
    };

    /**
     * Called when the canvas size changes: it stores the new size and reruns initLayout to rescale
     * the images. It then picks the font and ad offset by the same 240-pixel rule as the
     * constructor and copies the size into every view.
     */
    protected final void sizeChanged(int w, int h) {
        height = h;
        width = w;
        
        startView.topGap = 5;



        initLayout();

        if (height <= 240) {
            adOffset = 20;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            adOffset = 0;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }


        optionsView.screenHeight = h;
        optionsView.screenWidth = w;
        startView.screenHeight = h;
        startView.screenWidth = w;
        
        helpView.screenHeight = h;
        helpView.screenWidth = w;

        disclaimerView.height = h;
        disclaimerView.width = w;

        aboutView.screenHeight = h;
        aboutView.screenWidth = w;
        startView.screenWidth = w;
        startView.screenHeight = h;
    }

    /**
     * Order matters here: the views are built before initLayout, which loads their images.
     * initLayout's default ad must also exist before onLoadFailed copies it into both banners, so
     * that paint has something to draw.
     */
    public MainCanvas(ApplicationMidlet midlet) {
         
         setFullScreenMode(true);
        this.midlet = midlet;
        height = getHeight();
        width = getWidth();

        exitScreen = new LoadingScreen();


        // The ad request starts here; its callbacks replace topAd and bottomAd whenever results or
        // a failure arrive.
        adLoader = new AdLoader(this.midlet, "YOUR_AD_APP_ID", getWidth(), getHeight(), this,"other","false");
        adLoader.loadAds();

        if (height <= 240) {
            adOffset = 20;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            adOffset = 0;
            menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }


        helpView = new HelpScreen(this);
        aboutView = new AboutScreen(this);
        disclaimerView = new InfoScreen(this);
        startView = new MenuScreen(this);
        optionsView = new ShareScreen(this);
        initLayout();
        if (topAd == null) {
            onLoadFailed(); // the house ad until the ad service answers
        }


        if (refreshTimer == null) {
            refreshTimer = new Timer(); // Create Timer
            refreshTimer.schedule(new RefreshTask(this), 5000, 500); // Runs every 500 milliseconds after a 5 second delay
        }
        // With both flags true the selection range becomes 0..menuCount+1, that is 0..6: top ad,
        // five items, bottom ad.
        if (menuEnabled[0]) {
            firstMenuIndex = 0;
        } else {
            firstMenuIndex = 1;
        }
        if (menuEnabled[1]) {
            lastMenuIndex = menuCount + 1;
        } else {
            lastMenuIndex = menuCount;
        }
        }

    /**
     * Starts another ad request; the result again arrives through onDataLoaded or onLoadFailed.
     */
    public final void reloadAds() {
        adLoader.loadAds();
    }
    
    /**
     * Scales every image to the current size; at 240x320, for example, a menu item becomes 140x40
     * and the back button 50x24. Everything sits in one try, so any exception, such as a missing
     * resource, is printed and the fields after it keep their previous values.
     */
    private void initLayout() {
        try { defaultAd = IntroScreen.scaleImage(Image.createImage("/res/add.png"), width, 50);
           menuItemImage = IntroScreen.scaleImage(Image.createImage("/res/menu/1.png"), (int) (width * 0.5833333333333334), (int) (height * .125));
           selectedMenuItemImage = IntroScreen.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (width * 0.5833333333333334), (int) (height * .125));
           backgroundImage = IntroScreen.scaleImage(Image.createImage("/res/background.png"), width, height); backButtonImage = IntroScreen.scaleImage(Image.createImage("/res/back.png"), (int) (width * 0.20833333333333337), (int) (height * .075));
           startView.loadImages();
            optionsView.loadImages();
            System.out.println("CANVAS HEIGHTHHHHHHHHHHHHHH"+height+"CNAVAS_WIDTHHHHHHHH"+width);

            menuX = width / 2;
            startView.itemHeight = startView.normalImage.getHeight();

        menuX = width / 2;
        // Starting x is centre minus image 0's width, half of image 1's width and the gap; for
        // centre 120, widths 40 and 40 and a gap of 10 that gives 120-40-20-10 = 50. menuY puts
        // the row just above the bottom banner, shifted by adOffset.
        optionsView.menuX = width / 2 - optionsView.menuImages[0].getWidth() - optionsView.menuImages[1].getWidth() / 2 - optionsView.menuGap;
        optionsView.menuY = height - defaultAd.getHeight() - optionsView.menuImages[1].getHeight() + adOffset - 5;

        // This first estimate of visible rows is overwritten a few lines below by the
        // sideMargin-based one.
        startView.visibleItems = (height - (defaultAd.getHeight() << 1) + (adOffset << 1) - 2 * startView.topGap) / startView.normalImage.getHeight();

            itemHeight = menuItemImage.getHeight();
            startView.sideMargin = defaultAd.getHeight() - adOffset;
            // Counts the rows that fit between top and bottom margins of one ad height minus
            // adOffset; at height 320 with a 50-pixel ad, offset 0 and 40-pixel rows, (320-100)/40
            // = 5.
            startView.visibleItems = (height - (startView.sideMargin << 1)) / startView.itemHeight;
            // Centres the stack of menuCount rows vertically; at height 320 with 40-pixel rows,
            // menuY = 160 - 200/2 = 60.
            menuY = height / 2 - (itemHeight * menuCount + 0 * (menuCount - 1)) / 2;

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Paints a white fill, then the background image, then the banners, then the current screen,
     * so a view can cover the ads.
     */
    public final void paint(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);

        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        // The banner drawing is wrapped so that a null banner does not stop the rest of the frame.
        try {
            // A yellow band drawn behind the selected ad, 2 pixels taller at the top and raised by
            // 2 at the bottom, so an edge shows around the banner.
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -adOffset, topAd.getWidth(), topAd.getHeight() + 2);
            }
            if (selectedMenu == menuCount + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, height - bottomAd.getHeight() - 2 + adOffset, bottomAd.getWidth(), bottomAd.getHeight());
            }

            g.drawImage(bottomAd, 0, height - bottomAd.getHeight() + adOffset, 0);
            g.drawImage(topAd, 0, -adOffset, 0);
        } catch (Exception e) {
        }


        if (currentScreen == mainScreen) {
            // Rows start at menuY and step by itemHeight. The row whose index plus one equals
            // selectedMenu gets the selected image and white text, and the others get black text,
            // with each label centred vertically on its item image.
            int y = menuY;
            for (int i = 0; i < menuCount; i++) {
                if (selectedMenu == i + 1) {
                    g.drawImage(selectedMenuItemImage, menuX, y, Graphics.HCENTER | Graphics.TOP);
                    g.setFont(menuFont);
                    g.setColor(255, 255, 255);
                    g.drawString(menuLabels[0][i], width / 2, y + menuItemImage.getHeight() / 2 - menuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(menuItemImage, menuX, y, Graphics.HCENTER | Graphics.TOP);
                    g.setFont(menuFont);
                    g.setColor(0, 0, 0);
                    g.drawString(menuLabels[0][i], width / 2, y + menuItemImage.getHeight() / 2 - menuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
                }
                y += itemHeight;
            }

        } else if (currentScreen == helpScreen) {
            helpView.paintHelp(g);
        } else if (currentScreen == startScreen) {
            startView.paint(g);
        }
        else if(currentScreen == aboutScreen)
        {
            aboutView.paintAbout(g);
        }

        else if(currentScreen == disclaimerScreen)
        {

            g.drawImage(backButtonImage, disclaimerView.width - backButtonImage.getWidth(),
                    disclaimerView.height - backButtonImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                // Tall screens draw the whole wrapped disclaimer once, starting just under the top
                // ad; shorter screens clip it between the ads and scroll it.
                if (getHeight() >= 240) {
                    // The text is rewrapped on every paint, so a change to the text, font or width
                    // takes effect at the next frame.
                    disclaimerView.wrappedLines = InfoScreen.wrapText(disclaimerView.disclaimerText, disclaimerView.textFont,
                            disclaimerView.width);
                    disclaimerView.textY = (topAd.getHeight()) + 5;
                    disclaimerView.lineIndex = 0;
                    g.setFont(disclaimerView.textFont);
                    g.setColor(255, 255, 255);

                    //Draw the entire text
                    while (disclaimerView.lineIndex < disclaimerView.wrappedLines.length) {
                        g.drawString(disclaimerView.wrappedLines[disclaimerView.lineIndex], 2, disclaimerView.textY, 0);
                        disclaimerView.textY += disclaimerView.textFont.getHeight();
                        disclaimerView.lineIndex++;
                    }
                } else {
                    disclaimerView.wrappedLines = InfoScreen.wrapText(disclaimerView.disclaimerText, disclaimerView.textFont,
                            disclaimerView.width);
                    disclaimerView.textY = (topAd.getHeight()) + 5;
                    // offset moves the first line upward; it grows by 5 each frame while the last
                    // line still ends lower than one ad height above the bottom.
                    disclaimerView.textY -= disclaimerView.offset;
                    disclaimerView.lineIndex = 0;
                    g.setFont(disclaimerView.textFont);
                    g.setClip(0, topAd.getHeight() + 5, disclaimerView.width, disclaimerView.height - (2 * topAd.getHeight()) - 10);
                    //Draw the entire text
                    while (disclaimerView.lineIndex < disclaimerView.wrappedLines.length) {
                        g.drawString(disclaimerView.wrappedLines[disclaimerView.lineIndex], 2, disclaimerView.textY, 0);
                        disclaimerView.textY += disclaimerView.textFont.getHeight();
                        disclaimerView.lineIndex++;
                    }

                    // Scroll the text while it runs past the bottom, otherwise jump back
                    if (disclaimerView.textY > disclaimerView.height - topAd.getHeight()) {

                        disclaimerView.offset += 5;
                    }
                    if (disclaimerView.textY < disclaimerView.height - topAd.getHeight()) {
                        // Once the text has scrolled past, offset turns negative so the text
                        // restarts low in the clip area; for height 220 and a 50-pixel ad, offset
                        // = -220 + 110 = -110, so the first line starts at 55 + 110 = 165.
                        disclaimerView.offset = -disclaimerView.height + 2 * (topAd.getHeight() + 5);
                    }
                }
            }

        else if( currentScreen == optionsScreen){

            optionsView.paint(g);

        }
    }

    /**
     * Queues a repaint and blocks until it is done, so a state change made by the caller is on
     * screen when this returns.
     */
    public final void refresh() {
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * On the main menu, -5 activates the selected entry, -2 moves the selection forward and -1
     * moves it back, wrapping between firstMenuIndex and lastMenuIndex, while -6 and -7 are
     * ignored. On other screens the raw key code goes to the current view.
     */
    protected final void keyPressed(int keyCode) {
        if (currentScreen == mainScreen) {
            switch (keyCode) {
                case -7:
                case -6:
                    break;
                case -5:
                    // Selections 0 and 6 open the matching ad link through the MIDlet, and a
                    // failure is only printed. Selection 5 hands the display to exitScreen instead
                    // of changing currentScreen.
                    if (selectedMenu == 0) {
                        try {
                            midlet.platformRequest(topAdUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                        break;
                    } else if (selectedMenu == 1) {
                        currentScreen = startScreen;
                        break;
                    } else if (selectedMenu == 2) {
                        currentScreen = disclaimerScreen;
                        break;
                    } else if (selectedMenu == 3) {
                        currentScreen = helpScreen;
                        break;
                    } else if (selectedMenu == 4) {
                        currentScreen = aboutScreen;
                        break;
                    } else if (selectedMenu == 5) {
                        exitScreen.start(midlet, false);
                        Display.getDisplay(midlet).setCurrent(exitScreen);
                        break;
                    } else if (selectedMenu == 6) {
                        try {
                            midlet.platformRequest(bottomAdUrl);
                            break;
                        } catch (Exception e) {
                            System.out.println("Add");
                            break;
                        }
                    } else {
                        break;
                    }
                case -2:
                    System.out.println("selectedMenu =" + selectedMenu);
                    selectedMenu++;
                    // Wrap example: moving forward from 6, the bottom ad, goes to 0, the top ad.
                    if (selectedMenu > lastMenuIndex) {
                        selectedMenu = firstMenuIndex;
                    }
                    break;
                case -1:
                    System.out.println("selectedMenu =" + selectedMenu);
                    selectedMenu--;
                    if (selectedMenu < firstMenuIndex) {
                        selectedMenu = lastMenuIndex;
                    }
                    break;
                default:
            }
        } else if (currentScreen == helpScreen) {
            helpView.handleKey(keyCode);
        } else if (currentScreen == aboutScreen) {
            aboutView.handleKey(keyCode);
        } else if (currentScreen == optionsScreen) {
            optionsView.handleKey(keyCode);
        } else if (currentScreen == disclaimerScreen) {
            disclaimerView.handleKey(keyCode);
        } else if (currentScreen == startScreen) {
            // Only the start view is repainted straight after a key here; this method gives the
            // other views no refresh.
            startView.handleKey(keyCode);
            refresh();
        }
    }

    /**
     * On the main menu a tap picks an entry by position and then reuses the key path through
     * keyPressed(-5), so one tap both selects and activates.
     */
    protected final void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (currentScreen == mainScreen) {
            // The ad regions match where paint places the banners after the adOffset shift, so
            // only their visible parts count as hits.
            if (y < this.topAd.getHeight() - adOffset) {
                System.out.println("Top ADS");
                selectedMenu = 0;
            } else if (y >= this.height - this.topAd.getHeight() + adOffset) {
                System.out.println("Bottum ADS");
                selectedMenu = menuCount + 1;
            } else {
                // Maps the tap to a row: with menuY 60 and 40-pixel rows, y = 145 gives
                // (145-60)/40 + 1 = 3, the Help entry. A value that has no branch in keyPressed
                // does nothing there.
                selectedMenu = (y - this.menuY) / this.itemHeight + 1;
                System.out.println("selectedMenu = " + selectedMenu);
            }
            keyPressed(-5);
        } else if (currentScreen == helpScreen) {
            if (y < topAd.getHeight()) {
                System.out.println("Top ADS");
            } else if (y >= helpView.screenHeight - topAd.getHeight()) {
                System.out.println("Bottum ADS");
            }
        } else if (currentScreen == aboutScreen) {

            // On the about view, the top ad sets item 0 and the bottom ad sets item 2. A strip one
            // font line plus 5 pixels high just above the bottom ad sets item 1, and taps
            // elsewhere leave the selection unchanged.
            if (y < topAd.getHeight()) {
                System.out.println("Top ADS");
                aboutView.selectedItem = 0;
            } else if (y >= aboutView.screenHeight - topAd.getHeight() + adOffset) {
                System.out.println("Bottum ADS");
                aboutView.selectedItem = 2;
            } else if (y >= aboutView.screenHeight - topAd.getHeight() - (aboutView.aboutFont.getHeight()+5) + adOffset &&
                    y < aboutView.screenHeight - topAd.getHeight() + adOffset){
                System.out.println("HyperLink");
                aboutView.selectedItem = 1;
            }
        } else if (currentScreen == disclaimerScreen) {
            if (y < topAd.getHeight()) {
                System.out.println("Top ADS");
            } else if (y >= disclaimerView.height - topAd.getHeight()) {
                System.out.println("Bottum ADS");
            }
        } else if (currentScreen == optionsScreen) {
            optionsView.handlePointer(x, y);
        } else if (currentScreen == startScreen) {
            startView.handlePress(x, y);
        }
        // Every pointer press ends in a repaint, whatever the screen.
        refresh();
    }

    /**
     * The help, about and disclaimer views act on release. The main menu and options views do
     * nothing here because they act on press.
     */
    protected final void pointerReleased(int x, int y) {
        if (currentScreen == mainScreen) {
        } else if (currentScreen == helpScreen) {
            helpView.handlePointer(x, y);
        } else if (currentScreen == aboutScreen) {
            aboutView.handlePointer(x, y);
        } else if (currentScreen == disclaimerScreen) {
            disclaimerView.handlePointer(x, y);
        } else if (currentScreen == optionsScreen) {
    } else if (currentScreen == startScreen) {
            startView.handleRelease(x, y);
    }
        refresh();
    }

    /**
     * Only the start view uses drags, yet every drag triggers a repaint.
     */
    protected final void pointerDragged(int x, int y) {
        if (currentScreen == startScreen) {
            startView.handleDrag(x, y);
        }
        refresh();
    }

    /**
     * Expects an image at element 0 and its link at element 1, and sets both banners from that
     * same pair. A null image falls back to the default ad and the publisher link.
     */
    public final void onDataLoaded(Vector v) {
        this.topAd = (Image) v.elementAt(0);
        this.topAdUrl = (String) v.elementAt(1);
        this.bottomAd = (Image) v.elementAt(0);
        this.bottomAdUrl = (String) v.elementAt(1);
        if (this.topAd == null) {
            this.topAd = defaultAd;
            this.topAdUrl = "http://www.publisher.example/";
        }
        if (this.bottomAd == null) {
            this.bottomAd = defaultAd;
            this.bottomAdUrl = "http://www.publisher.example/";
        }
        refresh();
    }

    /**
     * Puts the default ad in both banners without repainting, so the change shows at the next
     * paint.
     */
    public final void onLoadFailed() {
        this.topAd = defaultAd;
        this.topAdUrl = "http://www.publisher.example/";
        this.bottomAd = defaultAd;
        this.bottomAdUrl = "http://www.publisher.example/";
    }
}
