package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
      
    private LoadingScreen mainMenu;
    public static ApplicationMidlet midlet;
    private IntroScreen initialScreen;
    MainCanvas secondaryScreen;
    public static ApplicationMidlet navratriSMSGreetings;

    public ApplicationMidlet() {
        super();
        midlet = this;
        mainMenu = new LoadingScreen();
        
    }

    protected void destroyApp(boolean unconditional) {
    }
    public void iOpenUrl(String url){
        System.out.println("oepn URL"+url);
        try{
            platformRequest(url);
        }catch(Exception e){
        }
    }

    public void midpStop() {
        this.destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected final void showInitialScreen() {
        initialScreen = new IntroScreen(this);
        secondaryScreen = new MainCanvas(this);
        Display.getDisplay(this).setCurrent(initialScreen);
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        mainMenu.start(midlet, true);
        Display.getDisplay(this).setCurrent(mainMenu);
        
       
    }
}
