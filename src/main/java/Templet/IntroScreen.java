/*
 * Shows a full-screen splash with a scaled logo, a red progress bar inside a 100-pixel outline and
 * outlined text, then briefly the main image, then hands the display to the midlet's mainCanvas.
 * The constructor scales both images once and schedules a RepaintTask for this canvas on a Timer
 * every 500 ms. Each paint advances a frame counter and picks the phase from it. The static
 * scaleImage is a fixed-point bilinear scaler that other screens also use to fit resources to the
 * display.
 */
package Templet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class IntroScreen extends Canvas
{
	/**
	 * Grows by progressStep up to 20; the bar is drawn progress*5 pixels wide, so 20 fills the
	 * 100-pixel outline exactly.
	 */
	private int progress = 0 ;
	private int progressStep = 4;
	/**
	 * Counts paint calls: frames 0–5 animate the bar, 6–10 show mainImage, 11 leaves the screen.
	 */
	private int	frame = 0;
	private OutlinedText textRenderer;
	private Timer timer;
	private Image logoImage;
	private static Image mainImage;
	private int screenHeight;
	private int screenWidth;
	private int barOffset = 50;
	private int barBottomMargin = 80;
	private int textBottomMargin = 70;
	private ApplicationMidlet midlet;
	protected final void sizeChanged(int w, int h) {
        screenWidth = w;
        screenHeight = h;
       }
	public IntroScreen( ApplicationMidlet midlet ){
		this.setFullScreenMode(true);
		this.midlet = midlet;
		this.screenHeight = this.getHeight();
		this.screenWidth = this.getWidth();
		this.textRenderer = new OutlinedText();
		try{
			System.out.println("before loading");
			// Exceptions from loading or scaling either image are swallowed by the empty catch
			// below.
			logoImage = scaleImage(Image.createImage("/res/logo.png") , (int)(this.screenWidth * 0.5333333333333333),(int)(this.screenHeight * 0.09));     
			System.out.println("before loading2");
			mainImage = scaleImage(Image.createImage("/res/main.png") , this.screenWidth,this.screenHeight);
			
			System.out.println("before loading3");
			
		}
		catch( Exception e ){
		}
		if(timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new RepaintTask( this ), 10, 500);
        }
	}
	
	
	
	public final void paint( Graphics graphic ){
		graphic.setColor(255,255,255);
		graphic.fillRect(0, 0, this.screenWidth, this.screenHeight);
		graphic.drawImage(logoImage, this.screenWidth/2, this.screenHeight/2 - (2 * logoImage.getHeight()), Graphics.HCENTER|Graphics.TOP);
		graphic.setColor(255,0,0);
		// The bar starts 50 pixels left of centre, so the 100-pixel outline is centred
		// horizontally.
		graphic.fillRect(this.screenWidth/2 - barOffset,this.screenHeight - barBottomMargin,progress*5,5);
		graphic.setColor(0,0,0);
		graphic.drawRect(this.screenWidth/2 - barOffset,this.screenHeight - barBottomMargin,100, 5);
		graphic.setColor(255,0,0);
		this.textRenderer.drawText(graphic, "www.apps.example", this.screenWidth/2,this.screenHeight - (textBottomMargin), 5,6);

		// progress changes after drawing, so successive frames show widths 0, 20, 40, 60, 80, then
		// 100 from frame 5 on.
		if(frame < 6){
			if(progress < 20 )
				progress += progressStep;
		}
		else if(frame > 5 && frame <=10){
			// Scaled to the screen size and drawn after the logo, bar and text, so it is painted
			// over them.
			graphic.drawImage(mainImage, this.screenWidth/2, this.screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		}
		else if(frame == 11){
			
			if(frame > 6){
				// Cancelling the Timer discards the scheduled RepaintTask before the display
				// switches to the main canvas.
				if(this.timer != null) {
		            this.timer.cancel();
		            this.timer = null;
		        }
				Display.getDisplay(this.midlet).setCurrent(midlet.mainCanvas);
			}
		}

		frame++;
	}
	
	/**
	 * Method to scale image using Bilinear Interpolation
	 */
	
	 public static Image scaleImage(Image src, int w, int h){	  
		  	  int ww = src.getWidth();
		      int wh = src.getHeight();        
		      int image_sourcePixel[] =  new int[wh * ww];
		      src.getRGB(image_sourcePixel,0,src.getWidth(),0,0,src.getWidth(),src.getHeight());
		     
		      int image_targetPixel[] = new int[w * h];
		      
		      ww = src.getWidth();
		     
		      // Each entry is the source x of a target pixel's centre in 1/16-pixel units:
		      // ((2i+1)*ww*8)/w - 8 equals 16*((i+0.5)*ww/w - 0.5). For ww=4, w=2 this gives 8 and
		      // 40, i.e. 0.5 and 2.5 source pixels; clamping to 0..(ww-1)*16 keeps every sample
		      // inside the image.
		      int[] bX = new int[w];
		      int upper5bit = ((ww-1)<<4);
		      for (int i = 0; i < w; i++) {
		          bX[i] = (((2 * i + 1) * ww) << 3) / w - 8;
		          if (bX[i] < 0) {
		              bX[i] = 0;
		          } else if (bX[i] > upper5bit) {
		              bX[i] = upper5bit;
		          }
		      }    
		      wh = src.getHeight();
		      int[] bY = new int[h];
		      upper5bit = ((wh-1)<<4);
		      for (int j = 0; j < h; j++) {
		          bY[j] = (((2 * j + 1) * wh) << 3) / h - 8;
		          if (bY[j] < 0) {
		              bY[j] = 0;
		          } else if (bY[j] > upper5bit) {
		              bY[j] = upper5bit;
		          }
		      }
		      int i, j;
		      int ss, u, weight, pixel, alpha, alphaWeight;
		      int[] cu = new int[2];
		      int[] ru = new int[2];
		      int[] cl = new int[2];
		      int[] rl = new int[2];
		      int base;
		      int ar, ag, ab;
		      int a, weightSum, alphaSum;
		      for (j = 0; j < h; j++) {        
		          // The high bits pick the source row and the low 4 bits the fraction; the two row
		          // weights sum to 16. With fraction 0 both rows are the same, so a position
		          // clamped to the last row never reads one past it.
		          ru[0] = bY[j] >>> 4;
		          rl[1] = bY[j] & 0xF;
		          rl[0] = 16 - rl[1];
		          ru[1] = rl[1] == 0 ? ru[0] : ru[0] + 1;
		          for (i = 0; i < w; i++) {
		              cu[0] = bX[i] >>> 4;
		              cl[1] = bX[i] & 0xF;
		              cl[0] = 16 - cl[1];
		              cu[1] = cl[1] == 0 ? cu[0] : cu[0] + 1;
		             
		              weightSum = 0;
		              alphaSum = 0;
		              a = 0;
		              ar = 0;
		              ag = 0;
		              ab = 0;
		              for (ss = 0; ss < 2; ss++) {
		                  for (u = 0; u < 2; u++) {
		                      // Zero-weight neighbours are skipped; the remaining weights still
		                      // sum to 16*16 = 256.
		                      if (rl[ss] != 0 && cl[u] != 0) {
		                          weight = cl[u] * rl[ss];
		                          weightSum += weight;
		                          pixel = image_sourcePixel[cu[u] + ru[ss] * src.getWidth()];
		                          alpha = pixel >>> 24;
		                          // fully transparent pixels add no colour
		                          if (alpha != 0) {
		                              alphaWeight = alpha * weight;
		                              alphaSum += alphaWeight;
		                              // Colour is weighted by alpha as well as distance, so
		                              // transparent neighbours don't darken edges; four terms of
		                              // at most 255*256*255 each stay well inside an int.
		                              ar += alphaWeight * ((pixel >>> 16) & 0xFF);
		                              ag += alphaWeight * ((pixel >>> 8) & 0xFF);
		                              ab += alphaWeight * (pixel & 0xFF);
		                          }
		                      }
		                  }
		              }     
		              // a is the distance-weighted mean alpha; dividing by alphaSum undoes the
		              // alpha weighting of the colours. If all four samples are transparent the
		              // pixel stays 0.
		              if (alphaSum > 0) {
		                  a = alphaSum / weightSum;
		                  ar /= alphaSum;
		                  ag /= alphaSum;
		                  ab /= alphaSum;
		              } 
		              base = (j * w + i);
		             
		              image_targetPixel[base] = (a << 24) | (ar << 16) | (ag << 8) | (ab);
		          }
		      }
		  
		  return Image.createRGBImage(image_targetPixel,w, h, true); }



	protected final void keyPressed( int keyCode ){
		
	}
	protected final void pointerPressed( int x, int y ){
		
	}
	
	

}
