/*
 * Draws each screen of the game on one canvas, with the screen picked by M.GameScreen and the
 * images, positions, score and record store held on the main object mptr. paint dispatches on that
 * state; during play DrawGamePlay first calls gameLogic to move the scenery and the opponent,
 * count score and test for a crash, then draws the frame. A crash sets blast, which moves the
 * state to GameOver, where gameover stores a better score and calls gameReset. gameInit reads
 * mptr's car, opp, bg, road and images, so those must exist before this canvas is built.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas
{
	main mptr;
	int mMaxX ;
	int mMaxY ;
	int count = 0,count1 = 0,total = 0;
	int SplashCount = 0,speed;			
	int mLevel ;
	int mCurrLevel ;
	int tree_draw = 0;
	int mScore = 0;
	int mTotalscore = 0;
	boolean blast = false;
	int selCar = 0;
	int selside = 0;
	int blastFrames=0;	
	int adjust = 10;
	int lastScore = 0;
	game (main m) throws IOException
	{

		mptr = m;
		gameInit();

	}
	
    public void gameInit() 
    {
    	mMaxX = getWidth();
    	mMaxY = getHeight();	    	
    	// The player starts at the left edge at mid-height; the opponent starts one car width past
    	// the right edge, so it drives in from the right.
    	mptr.car.set(0,getHeight()/2,0,0);
    	speed =20;
    	System.out.println("speed>>>>>>>>"+ speed);
    	mptr.opp.set(mMaxX+mptr.mImg_pinkcar.getWidth(),mMaxY/2,0,0);
    	
    	// Tile i is laid at i screen widths, e.g. x 0, 128, 256 on a 128 px screen, so the tiles
    	// form one strip that gameLogic scrolls left.
    	for (int i = 0; i < mptr.bg.length; i++) 
		{
			
			mptr.bg[i].set(i* getWidth(), 0,speed,0);
			mptr.road[i].set(i* getWidth(),getHeight()/2,speed,0);
		}
    	
    	M.GameScreen = M.GameSplash;
    }
	
	protected void paint(Graphics g) 
	{
	
		// Cases 0, 6 and GameLevelWin draw nothing; GameWin has the same value as GameOver, so it
		// reaches gameover too.
		switch (M.GameScreen) 
		{
			
		case 0:
			
			break;
		case M.GameCarSel:
			
			mptr.carSelection(g);
			break;
		
		case 2:
			DrawGamePlay(g);
			break; 
			
		case M.GameOver:
			
			gameover(g);
			break; 
		case M.GameHelp:
			
			DrawHelp(g);
			break;
		case M.GameScore:
			
			g.drawImage(mptr.mImg_blackbg, 0, 0, 0);
			g.drawImage(mptr.mImg_High_Score,getWidth()/2-mptr.mImg_High_Score.getWidth()/2,getHeight()/2-mptr.mImg_High_Score.getHeight()/2, 0);
			
			// The high score is read again on every repaint of this screen.
			mptr.Hscore = mptr.readHighScore();
			mptr.fstrip.drawStringRightAligned(g,Integer.toString(mptr.Hscore),110,getHeight()/2-mptr.mImg_High_Score.getHeight()/2+40,0,1);
			
			break;
		case 6:
			
			break;
		
		case M.GameStart:
			mptr.draw_mainmenu(g);
			break;
		case M.GameSplash:
			draw_splash(g);
			break;
		case M.GamePlay:
			DrawGamePlay(g);
			break;
		case M.GameLevelWin:
			break;
		}
	}
	
	public void DrawHelp(Graphics g)
	{
		g.drawImage(mptr.mImg_helpTex, 0, 0, 0);
		
	}

	public void draw_splash(Graphics g)
	{
		
		// SplashCount counts paints, not time: the logo shows alone for paints 1 to 20, the splash
		// covers it for 21 to 30, and paint 31 switches to the main menu after drawing both once
		// more.
		SplashCount ++;
		
		if(SplashCount>30)
		{
			M.GameScreen = M.GameStart ;

		}
		
		g.drawImage(mptr.mImg_logo, 0, 0, 0);	
		if(SplashCount>20)
			g.drawImage(mptr.mImg_splash, 0, 0, 0);
		
	}
	
	/***************Game Play */
	public void DrawGamePlay(Graphics g)
	{
	
		 
		// Game logic advances one step per repaint, so play speed follows the repaint rate.
		gameLogic();
						
		
		for(int i = 0; i<mptr.bg.length;i++)
		{
			
			// Backgrounds are drawn only for mCurrLevel 1, 2 or 3; any other value leaves just the
			// road and its props.
			if(mCurrLevel==1)
			{
				
				g.drawImage(mptr.mImg_bg[i],mptr.bg[i].x,mptr.bg[i].y,20);
			}	
			
			if(mCurrLevel==2)
			{
				g.drawImage(mptr.mImg_bg1[i],mptr.bg[i].x,mptr.bg[i].y,20);
				g.drawImage(mptr.mImg_multi[i],mptr.bg[i].x,mptr.bg[i].y,20);
			}
			
			if(mCurrLevel==3)
			{
				g.drawImage(mptr.mImg_bg1[i],mptr.bg[i].x,mptr.bg[i].y,20);
				g.drawImage(mptr.mImg_night[i],mptr.bg[i].x,mptr.bg[i].y,20);
			} 
			g.drawImage(mptr.mImg_road[i],mptr.road[i].x,mptr.road[i].y,20);
			g.drawImage(mptr.mImg_lamp,mptr.road[i].x,mptr.road[i].y-mptr.mImg_lamp.getHeight(),0);
			g.drawImage(mptr.mImg_tree,mptr.road[i].x,mptr.road[i].y-mptr.mImg_tree.getHeight()+10,0);
			g.drawImage(mptr.mImg_pol,mptr.road[i].x+getWidth()/2,mptr.road[i].y-mptr.mImg_pol.getHeight()+10,0);
			g.drawImage(mptr.mImg_sign,mptr.road[i].x+getWidth()/2,getHeight()-mptr.mImg_sign.getHeight()+10,0);
			
		}

		g.drawImage(mptr.mImg_Score,3,5,0);
		// The score is right-aligned by taking its pixel width from the right edge, less a 5 px
		// margin.
		mptr.fstrip.drawString(g,Integer.toString(mptr.current_score),mMaxX-mfont.stringWidth(Integer.toString(mptr.current_score),1)-5,6,0,1);
		// car_sel 0 to 4 picks the player's car image; any other value draws no car, though the
		// driver at 367 is still drawn.
		if(mptr.car_sel==0)
		g.drawImage(mptr.mImg_bluecar,mptr.car.x,mptr.car.y,0);
		if(mptr.car_sel==1)
		g.drawImage(mptr.mImg_pinkcar,mptr.car.x,mptr.car.y,0);
		if(mptr.car_sel==2)
		g.drawImage(mptr.mImg_redcar,mptr.car.x,mptr.car.y,0);
		if(mptr.car_sel==3)
		g.drawImage(mptr.mImg_yellowcar,mptr.car.x,mptr.car.y,0);
		if(mptr.car_sel==4)
		g.drawImage(mptr.mImg_greencar,mptr.car.x,mptr.car.y,0);
			
		
		// selside picks the image set (plain or R images) and selCar 0 to 3 picks the car; each
		// driver offset is fitted to its car.
		if(selside==1)
		{
			
			if(selCar==0)
			{
				g.drawImage(mptr.mImg_boy,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-25,mptr.opp.y-10,0);
				g.drawImage(mptr.mImg_pinkcar,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==1)
			{
				g.drawImage(mptr.mImg_boy,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-22,mptr.opp.y-8,0);
				g.drawImage(mptr.mImg_greencar,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==2)
			{
				g.drawImage(mptr.mImg_boy,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-18,mptr.opp.y-8,0);
				g.drawImage(mptr.mImg_redcar,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==3)
			{
				g.drawImage(mptr.mImg_boy,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-18,mptr.opp.y-8,0);
				g.drawImage(mptr.mImg_bluecar,mptr.opp.x,mptr.opp.y,0);
			}
		}	
		
		if(selside==0)
		{
			
			if(selCar==0)
			{
				g.drawImage(mptr.mImg_boy1,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-10,mptr.opp.y-10,0);
				g.drawImage(mptr.mImg_yellowcarR,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==1)
			{
				g.drawImage(mptr.mImg_boy1,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-8,mptr.opp.y-13,0);
				g.drawImage(mptr.mImg_greencarR,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==2)
			{
				g.drawImage(mptr.mImg_boy1,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-13,mptr.opp.y-9,0);
				g.drawImage(mptr.mImg_redcarR,mptr.opp.x,mptr.opp.y,0);
			}
			if(selCar==3)
			{
				g.drawImage(mptr.mImg_boy1,mptr.opp.x+mptr.mImg_bluecar.getWidth()/2-10,mptr.opp.y-10,0);
				g.drawImage(mptr.mImg_bluecarR,mptr.opp.x,mptr.opp.y,0);
			}
			
		}
			
		g.drawImage(mptr.mImg_boy,mptr.car.x+mptr.mImg_bluecar.getWidth()/2-25,mptr.car.y-10,0);
		

		
		if(blast)
		{
			// blastFrames grows by 3 per blasted frame, so the >=2 check passes on the first one; it
			// is never reset here, so later blasts also end at once.
			for(int i = 0; i<3 ;i++)
			{
				g.drawImage(mptr.mImg_blast[i],mptr.car.x+mptr.mImg_bluecar.getWidth()/2-25,mptr.car.y-10,0);
				blastFrames++;
			}
			if(blastFrames>=2)
				M.GameScreen = M.GameOver ;
		}
	}
	
	public void gameLogic()
	{
		total++;
		count++;
		// The score rises on every second step, e.g. 10 paints add 5.
		if(count%2==0)
		{
			count1++;
			mptr.current_score++;
		}	
			
			// The opponent moves 5 px per step whatever the scroll speed, so it keeps moving after
			// a crash.
			mptr.opp.x-=5;

			// A hit needs the player's horizontal centre inside the opponent's left half and the
			// two cars' top halves to overlap; the blue car's size stands for every car.
			if((mptr.car.x+mptr.mImg_bluecar.getWidth()/2>mptr.opp.x
					&&mptr.car.x+mptr.mImg_bluecar.getWidth()/2<mptr.opp.x+mptr.mImg_bluecar.getWidth()/2
					&&mptr.car.y<mptr.opp.y+mptr.mImg_bluecar.getHeight()/2)&&((mptr.car.y+mptr.mImg_bluecar.getHeight()/2)>mptr.opp.y))
				{
					
					System.out.println("hai-----------------------------");
					blast = true;
					speed = 0;
				}
			
			// Once wholly off the left edge the opponent reappears past the right edge. Math.abs
			// of the remainder gives 0..4, e.g. nextInt -7 gives -2, so lane 2 and y is mid plus
			// 10.
			if(mptr.opp.x < (0-mptr.mImg_pinkcar.getWidth()))
			{
				
				mptr.opp.x = mMaxX+mptr.mImg_greencar.getWidth();
				mptr.opp.y =mMaxY/2;
				int lane = Math.abs(mptr.rand.nextInt() % 5);
				if(lane ==0)
					mptr.opp.y =mMaxY/2+30;
				if(lane ==1)
					mptr.opp.y =mMaxY/2+15;
				if(lane ==2)
					mptr.opp.y =mMaxY/2+10;
				if(lane ==3)
					mptr.opp.y =mMaxY/2;
				if(lane ==4)
					mptr.opp.y =mMaxY/2-10;
				
				selCar = Math.abs(mptr.rand.nextInt() % 4);
				selside = Math.abs(mptr.rand.nextInt() % 2);
				System.out.println("selCar="+selCar+"selside="+selside);
			}  
			
				for(int i = 0;i<mptr.bg.length;i++)
				{
					// A tile that has scrolled a full screen off the left is placed one image
					// width after its left neighbour; tile 0 follows the last tile, which is found
					// from mImg_bg's length, so bg and mImg_bg must be the same length.
					mptr.bg[i].x-=speed;
					
					if(mptr.bg[i].x < (-getWidth()))
					{
						
						if(i==0)
							mptr.bg[i].x = mptr.bg[mptr.mImg_bg.length-1].x+mptr.mImg_bg[0].getWidth();							
						else 
							mptr.bg[i].x = mptr.bg[i-1].x+mptr.mImg_bg[0].getWidth();
						
					}
				}
		
			for(int i = 0;i<mptr.bg.length;i++)
				{
					// Road tiles wrap by the same rule, so they stay in step with the background.
					mptr.road[i].x-=speed;
					if(mptr.road[i].x < (-getWidth()))
					{
						if(i==0)
							mptr.road[i].x = mptr.road[mptr.mImg_road.length-1].x+mptr.mImg_road[0].getWidth();							
						else 
							mptr.road[i].x = mptr.road[i-1].x+mptr.mImg_road[0].getWidth();
						
					}
				}
			System.out.println("mptr.car.y  :::: "+ mptr.car.y);
			// The car must stay within 20 px above and 30 px below mid-screen (y 44..94 on a 128 px
			// screen); outside that band, or after a hit, scrolling stops and the crash begins.
			if(mptr.car.y>=mMaxY/2-20 && mptr.car.y<=mMaxY/2+30)
				speed =20 ; 
			else
			{
				speed = 0;
				blast = true;
				
			}
			
		
	}
	
	public void gameover(Graphics g)
	{
		g.drawImage(mptr.mImg_bg[0], 0,0, 20);
		
		// A new best replaces the single stored record; lastScore keeps the last non-zero score so the
		// value still shows on later repaints after current_score is cleared.
		if(mptr.current_score > mptr.readHighScore())
		{
			// The record store holds one record: it is deleted, then the new best is written.
			mptr.deleteRecStore();

			mptr.writeRecord(mptr.current_score+"");
			
			if (mptr.current_score!=0)
			lastScore = mptr.current_score;
			mptr.current_score = 0;
			
			
        }
		else
		{
			if (mptr.current_score!=0)
			lastScore = mptr.current_score;
		}
		g.drawImage(mptr.mImg_blackbg, 0, 0, 0);
		mptr.fstrip.drawStringRightAligned(g,Integer.toString(lastScore),110,getHeight()/2-mptr.mImg_High_Score.getHeight()/2+40,0,1);
		
		g.drawImage(mptr.mImg_gameover,getWidth()/2-mptr.mImg_gameover.getWidth()/2+10,getHeight()/2,0);
		// Reset runs on every repaint of this screen; it does not change GameScreen, so the game
		// over image stays until another state is chosen, and the scenery tiles keep their
		// offsets.
		gameReset();	
	}
	
	void gameReset()
	{
		mMaxX = getWidth();
    	mMaxY = getHeight();	 
    	mptr.car.set(0,getHeight()/2,0,0);
    	speed =20;
    	System.out.println("speed>>>>>>>>"+ speed);
    	mptr.opp.set(mMaxX+mptr.mImg_pinkcar.getWidth(),mMaxY/2,0,0);
    	mptr.current_score=0;
    	blast=false;
    	
		// The player's car choice goes back to 0 on each reset.
		mptr.car_sel=0;
		
	
	}

   }
