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

    int mainScreen = 1;
    private int helpScreen = 2;
    private int aboutScreen = 3;
    private int disclaimerScreen = 4;
    int startScreen = 5;
    int optionsScreen = 6;
    private Timer refreshTimer;
    int currentScreen = mainScreen;
    int height, width;

    private int itemHeight = 30;
    private int scrollOffset = 0;
    private int menuCount = 5;// 0 to 4
    private int menuX, menuY;
    String topAdUrl = "";
    String bottomAdUrl = "";
    // 0 selects the top ad, menuCount + 1 the bottom ad
    private int selectedMenu = 1;
    Image defaultAd;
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
    int adOffset = 0;
    private AdLoader adLoader = null;
    private final HelpScreen helpView;
    private final AboutScreen aboutView;
    private final InfoScreen disclaimerView;
    private final ShareScreen optionsView;
    private final MenuScreen startView;

    private Font menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    
    private String[][] menuLabels = {
        {"Start", "Disclaimer", "Help","About", "Exit"},
        
    };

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

    public MainCanvas(ApplicationMidlet midlet) {
         
         setFullScreenMode(true);
        this.midlet = midlet;
        height = getHeight();
        width = getWidth();

        exitScreen = new LoadingScreen();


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

    public final void reloadAds() {
        adLoader.loadAds();
    }
    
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
        optionsView.menuX = width / 2 - optionsView.menuImages[0].getWidth() - optionsView.menuImages[1].getWidth() / 2 - optionsView.menuGap;
        optionsView.menuY = height - defaultAd.getHeight() - optionsView.menuImages[1].getHeight() + adOffset - 5;

        startView.visibleItems = (height - (defaultAd.getHeight() << 1) + (adOffset << 1) - 2 * startView.topGap) / startView.normalImage.getHeight();

            itemHeight = menuItemImage.getHeight();
            startView.sideMargin = defaultAd.getHeight() - adOffset;
            startView.visibleItems = (height - (startView.sideMargin << 1)) / startView.itemHeight;
            menuY = height / 2 - (itemHeight * menuCount + 0 * (menuCount - 1)) / 2;

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    public final void paint(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);

        g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

        try {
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
            Graphics g2 = g;
            MainCanvas va = this;
            int y = menuY;
            for (int i = 0; i < va.menuCount; i++) {
                if (va.selectedMenu == i + 1) {
                    g2.drawImage(va.selectedMenuItemImage, va.menuX, y, Graphics.HCENTER | Graphics.TOP);
                    g2.setFont(va.menuFont);
                    g2.setColor(255, 255, 255);
                    g2.drawString(va.menuLabels[0][i], va.width / 2, y + va.menuItemImage.getHeight() / 2 - va.menuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g2.drawImage(va.menuItemImage, va.menuX, y, Graphics.HCENTER | Graphics.TOP);
                    g2.setFont(va.menuFont);
                    g2.setColor(0, 0, 0);
                    g2.drawString(va.menuLabels[0][i], va.width / 2, y + va.menuItemImage.getHeight() / 2 - va.menuFont.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
                }
                y += va.itemHeight;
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

            InfoScreen infoScreen = disclaimerView;
            Graphics g2 = g;
            g2.drawImage(backButtonImage, infoScreen.width - backButtonImage.getWidth(),
                    infoScreen.height - backButtonImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                if (infoScreen.owner.getHeight() >= 240) {
                    infoScreen.wrappedLines = InfoScreen.wrapText(infoScreen.disclaimerText, infoScreen.textFont,
                            infoScreen.width);
                    infoScreen.textY = (infoScreen.owner.topAd.getHeight()) + 5;
                    infoScreen.lineIndex = 0;
                    g2.setFont(infoScreen.textFont);
                    g2.setColor(255, 255, 255);

                    //Draw the entire text
                    while (infoScreen.lineIndex < infoScreen.wrappedLines.length) {
                        g2.drawString(infoScreen.wrappedLines[infoScreen.lineIndex], 2, infoScreen.textY, 0);
                        infoScreen.textY += infoScreen.textFont.getHeight();
                        infoScreen.lineIndex++;
                    }
                } else {
                    infoScreen.wrappedLines = InfoScreen.wrapText(infoScreen.disclaimerText, infoScreen.textFont,
                            infoScreen.width);
                    infoScreen.textY = (infoScreen.owner.topAd.getHeight()) + 5;
                    infoScreen.textY -= infoScreen.offset;
                    infoScreen.lineIndex = 0;
                    g2.setFont(infoScreen.textFont);
                    g2.setClip(0, infoScreen.owner.topAd.getHeight() + 5, infoScreen.width, infoScreen.height - (2 * infoScreen.owner.topAd.getHeight()) - 10);
                    //Draw the entire text
                    while (infoScreen.lineIndex < infoScreen.wrappedLines.length) {
                        g2.drawString(infoScreen.wrappedLines[infoScreen.lineIndex], 2, infoScreen.textY, 0);
                        infoScreen.textY += infoScreen.textFont.getHeight();
                        infoScreen.lineIndex++;
                    }

                    // Scroll the text while it runs past the bottom, otherwise jump back
                    if (infoScreen.textY > infoScreen.height - infoScreen.owner.topAd.getHeight()) {

                        infoScreen.offset += 5;
                    }
                    if (infoScreen.textY < infoScreen.height - infoScreen.owner.topAd.getHeight()) {
                        infoScreen.offset = -infoScreen.height + 2 * (infoScreen.owner.topAd.getHeight() + 5);
                    }
                }
            }

        else if( currentScreen == optionsScreen){

            optionsView.paint(g);

        }
    }

    public final void refresh() {
        this.repaint();
        this.serviceRepaints();
    }

    protected final void keyPressed(int keyCode) {
        if (currentScreen == mainScreen) {
            int keyCode2 = keyCode;
            MainCanvas va = this;
            switch (keyCode2) {
                case -7:
                case -6:
                    break;
                case -5:
                    MainCanvas va2 = va;
                    if (va.selectedMenu == 0) {
                        try {
                            va2.midlet.platformRequest(va2.topAdUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                        break;
                    } else if (va2.selectedMenu == 1) {
                        va2.currentScreen = va2.startScreen;
                        break;
                    } else if (va2.selectedMenu == 2) {
                        va2.currentScreen = va2.disclaimerScreen;
                        break;
                    } else if (va2.selectedMenu == 3) {
                        va2.currentScreen = va2.helpScreen;
                        break;
                    } else if (va2.selectedMenu == 4) {
                        va2.currentScreen = va2.aboutScreen;
                        break;
                    } else if (va2.selectedMenu == 5) {
                        MainCanvas va3 = va2;
                        va2.exitScreen.start(va3.midlet, false);
                        Display.getDisplay(va3.midlet).setCurrent(va3.exitScreen);
                        break;
                    } else if (va2.selectedMenu == 6) {
                        try {
                            va2.midlet.platformRequest(va2.bottomAdUrl);
                            break;
                        } catch (Exception e) {
                            System.out.println("Add");
                            break;
                        }
                    } else {
                        break;
                    }
                case -2:
                    System.out.println("selectedMenu =" + va.selectedMenu);
                    va.selectedMenu++;
                    if (va.selectedMenu > va.lastMenuIndex) {
                        va.selectedMenu = va.firstMenuIndex;
                    }
                    break;
                case -1:
                    System.out.println("selectedMenu =" + va.selectedMenu);
                    va.selectedMenu--;
                    if (va.selectedMenu < va.firstMenuIndex) {
                        va.selectedMenu = va.lastMenuIndex;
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
            startView.handleKey(keyCode);
            refresh();
        }
    }

    protected final void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (currentScreen == mainScreen) {
            if (y < this.topAd.getHeight() - adOffset) {
                System.out.println("Top ADS");
                selectedMenu = 0;
            } else if (y >= this.height - this.topAd.getHeight() + adOffset) {
                System.out.println("Bottum ADS");
                selectedMenu = menuCount + 1;
            } else {
                selectedMenu = (y - this.menuY) / this.itemHeight + 1;
                System.out.println("selectedMenu = " + selectedMenu);
            }
            keyPressed(-5);
        } else if (currentScreen == helpScreen) {
            HelpScreen helpScreen = helpView;
            int yPos = y;
            int xPos = x;
            if (yPos < helpScreen.owner.topAd.getHeight()) {
                System.out.println("Top ADS");
            } else if (yPos >= helpScreen.screenHeight - helpScreen.owner.topAd.getHeight()) {
                System.out.println("Bottum ADS");
            }
        } else if (currentScreen == aboutScreen) {

            AboutScreen infoScreen = aboutView;
            int yPos = y;
            int xPos = x;
            if (yPos < infoScreen.owner.topAd.getHeight()) {
                System.out.println("Top ADS");
                infoScreen.selectedItem = 0;
            } else if (yPos >= infoScreen.screenHeight - infoScreen.owner.topAd.getHeight() + adOffset) {
                System.out.println("Bottum ADS");
                infoScreen.selectedItem = 2;
            } else if (yPos >= infoScreen.screenHeight - infoScreen.owner.topAd.getHeight() - (infoScreen.aboutFont.getHeight()+5) + adOffset &&
                    yPos < infoScreen.screenHeight - infoScreen.owner.topAd.getHeight() + adOffset){
                System.out.println("HyperLink");
                infoScreen.selectedItem = 1;
            }
        } else if (currentScreen == disclaimerScreen) {
            InfoScreen infoScreen = disclaimerView;
            int yPos = y;
            int xPos = x;
            if (yPos < infoScreen.owner.topAd.getHeight()) {
                System.out.println("Top ADS");
            } else if (yPos >= infoScreen.height - infoScreen.owner.topAd.getHeight()) {
                System.out.println("Bottum ADS");
            }
        } else if (currentScreen == optionsScreen) {
            optionsView.handlePointer(x, y);
        } else if (currentScreen == startScreen) {
            startView.handlePress(x, y);
        }
        refresh();
    }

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

    protected final void pointerDragged(int x, int y) {
        if (currentScreen == startScreen) {
            startView.handleDrag(x, y);
        }
        refresh();
    }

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

    public final void onLoadFailed() {
        this.topAd = defaultAd;
        this.topAdUrl = "http://www.publisher.example/";
        this.bottomAd = defaultAd;
        this.bottomAdUrl = "http://www.publisher.example/";
    }
}
