/*
 * MIDlet entry point: startApp starts the loading screen and shows it, and showInitialScreen
 * builds the intro screen and the main canvas and shows the intro. The constructor publishes the
 * instance in the static midlet field for the other screens.
 */
package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
      
    private LoadingScreen loadingScreen;
    public static ApplicationMidlet midlet;
    private IntroScreen introScreen;
    MainCanvas mainCanvas;
    public static ApplicationMidlet navratriSMSGreetings;

    public ApplicationMidlet() {
        super();
        midlet = this;
        loadingScreen = new LoadingScreen();
        
    }

    protected void destroyApp(boolean unconditional) {
    }
    /**
     * Opens a URL through the platform; any failure is ignored.
     */
    public void iOpenUrl(String url){
        System.out.println("oepn URL"+url);
        try{
            platformRequest(url);
        }catch(Exception e){
        }
    }

    /**
     * Runs destroyApp before telling the platform the MIDlet has ended.
     */
    public void midpStop() {
        this.destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected final void showInitialScreen() {
        introScreen = new IntroScreen(this);
        mainCanvas = new MainCanvas(this);
        Display.getDisplay(this).setCurrent(introScreen);
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        loadingScreen.start(midlet, true);
        Display.getDisplay(this).setCurrent(loadingScreen);
        
       
    }
}
