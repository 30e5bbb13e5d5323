/*
 * Shows an animated loading text while an AdLoader fetches an ad, then shows the ad image with
 * commands to open it or move on. start must run first: it stores the midlet and the showSkip
 * flag, starts loading with this object as listener and schedules a LoadingTimerTask every 500 ms.
 * Both load callbacks stop that timer. showSkip decides whether a missing or failed ad, or the
 * second command, leads to the midlet's initial screen or to midpStop.
 */
package Templet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.AdListener;
import unnamed.AdLoader;

public final class LoadingScreen extends Canvas implements AdListener, CommandListener
{
	private Image image = null;
	private Command clickCommand;
	private Command exitCommand;
	private Command skipCommand;
	private String url;
	private String[] loadingTexts={"Loading Data.","Loading Data..","Loading Data..."};
	private static AdLoader loader;
	boolean showSkip = true;
	ApplicationMidlet midlet;
	/**
	 * Read at construction; start and sizeChanged refresh them.
	 */
	private int screenWidth = this.getWidth();
	private int screenHeight = this.getHeight();
	private Timer timer;
	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	int frameCount = 0;
	
	public final void sizeChanged(int w, int h) {
        screenWidth = w;
        screenHeight = h;
       }
	
	public final void start( ApplicationMidlet midlet, boolean showSkip ) 
	{
		this.frameCount=0;
		this.midlet = midlet;
		this.screenWidth = getWidth();
		this.screenHeight = getHeight();
		this.showSkip = showSkip;
		
		loader = new AdLoader(this.midlet,"YOUR_APP_ID",screenWidth,screenHeight, this, "other","true");
		loader.load(  );
		// The null check avoids a second Timer if start runs again before a callback has stopped
		// the first.
		if(timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new LoadingTimerTask( this ), 500, 500);
        }
	}
	protected final void paint( Graphics graphic )
	{
		graphic.setColor(0,0,0);
		graphic.fillRect(0, 0, this.screenWidth, this.screenHeight);
		graphic.setFont(font);
		graphic.setColor(255,255,255);
		if( this.image != null ){
			graphic.drawImage(image, this.screenWidth/2, this.screenHeight/2, Graphics.VCENTER|Graphics.HCENTER);
		}
		else{
			// frameCount%3 keeps the index in 0..2, so the dots cycle however far frameCount
			// counts.
			graphic.drawString(loadingTexts[frameCount%3], this.screenWidth/2, this.screenHeight/2, Graphics.TOP|Graphics.HCENTER);
		}
	}
	
	final void stopTimer()
	{
		if(this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
	}
	
	public final void onDataLoaded( Vector v )
	{
		// The vector must hold the Image at index 0 and the click-through URL String at index 1; a
		// null image is handled like a failed load.
		this.image = (Image) v.elementAt(0);
		this.url = (String) v.elementAt(1);
		if( this.image != null )
		{
			this.repaint();
			this.serviceRepaints();
			this.clickCommand		= new Command( "Click", Command.OK, 1 );
			this.skipCommand		= new Command( "Skip", Command.CANCEL, 2 );
			this.exitCommand		= new Command( "Exit", Command.EXIT, 3 );
			
			try
    		{
				this.removeCommand( this.clickCommand );
				this.removeCommand( this.skipCommand );
				this.removeCommand( this.exitCommand );
    		}
    		catch( Exception e )
    		{
    			
    		}
			// Click is always offered; the second command is Skip when the app may continue, Exit
			// otherwise.
			if(showSkip==true)
			{
				this.addCommand(clickCommand);
				this.addCommand(skipCommand);
			}
			else
			{
				this.addCommand(clickCommand);
				this.addCommand(exitCommand);
			}
			this.setCommandListener( this );
		}
		else
		{
			if(showSkip==true)
				this.midlet.showInitialScreen();
			else
				this.midlet.midpStop();
		}
		this.stopTimer();
	}
	
	public final void onLoadFailed()
	{
		if(showSkip==true)
			this.midlet.showInitialScreen();
		else
			this.midlet.midpStop();
		this.stopTimer();
	}

	public final void commandAction( Command c, Displayable d ) 
	{
		// Commands are matched by identity against the instances created in onDataLoaded.
		if( c == this.clickCommand )
		{
			try
			{
				// A ConnectionNotFoundException is only printed and the screen stays as it is.
				this.midlet.platformRequest( this.url );
			}
			catch( ConnectionNotFoundException ex )
			{
				ex.printStackTrace();
			}
		}
		if( c == this.skipCommand )
		{
			this.midlet.showInitialScreen();
		}
		if( c == this.exitCommand )
		{
			this.midlet.midpStop();
		}
	}
}
