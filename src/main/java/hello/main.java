/*
 * Drives the screens of a car racing game on a full-screen MIDP Canvas. It loads every image once,
 * draws the main menu and the car-picker, and turns key presses into menu moves, screen changes
 * and car movement. State is shared through the static M.GameScreen field, mMenuSelect, car_sel,
 * the car's x and y, and the game object's speed and level, all read and written by keyPressed.
 * Painting goes to the game object built with this canvas, and run repaints on a timer. A
 * RecordStore keeps scores as text records that are appended and then read back.
 */
package hello;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class main extends Canvas implements Runnable, CommandListener {
    
    MIDlet mid;
    Display dis;
    game mgame;
    Random rand  = new Random();
    /**
     * Volatile so a change made by another thread is seen by the run loop. While it is false, run
     * keeps repainting.
     */
    public volatile boolean threadcheck=false;  
    /**
     * Main-menu cursor. Values 0 to 4 pick the rows Level 1, Level 2, Level 3, Help and Exit. The
     * value 5 is set only when leaving the help screen, so that the FIRE handling in the same key
     * press starts no game.
     */
    int mMenuSelect = 0;
    int cursorAnchor;
    Bg[] bg = new Bg[4];
    Road road[] = new Road[4];
    Image mImg_bg[] = new Image[4];
    Image mImg_bg1[] = new Image[4];
    Image mImg_road[] = new Image[4];
    Image mImg_bluecar,mImg_redcar,mImg_yellowcar,mImg_greencar,mImg_pinkcar;
    Image mImg_boy,mImg_lamp,mImg_tree,mImg_pol,mImg_boy1;
    Image mImg_carText,mImg_sign,mImg_splash;
    Image mImg_level1,mImg_level2,mImg_level3;
    Image mImg_select1,mImg_select2,mImg_Exit;
    Image mImg_blackbg,mImg_carbg,mImg_moon,mImg_gameover;
    Image mImg_multi[] = new Image[4];
    Image mImg_night[] = new Image[4];
    Image mImg_blast[] = new Image[3];
   Image mImg_Menu,mImg_1,mImg_2,mImg_3;
   Image mImg_bluecarR,mImg_redcarR,mImg_yellowcarR,mImg_greencarR,mImg_pinkcarR;
   Image mImg_fontstrip,mImg_Score,mImg_carBg,mImg_logo,mImg_help,mImg_helpTex;
   
   Image mImg_High_Score;
   Image mImg_S;
   /**
    * The last score parsed by readHighScore. It starts at 0 and keeps its value when no record
    * parses.
    */
   private int storedScore;
   /**
    * Handle to the WIN_REC_STORE store. It stays null if openRecStore fails, and then every read
    * and write throws inside its own try block and is ignored.
    */
   private RecordStore rs = null;
   private  RecordStore rs_lev = null;
   public static final String REC_STORE = "gamescore_new";
   public static final String REC_STORE_LEV = "level_new";
   public int Hscore = 0;
   static final String WIN_REC_STORE = "car128";  
   public Oppent opp = new Oppent();
   Car car = new Car();
   mfont fstrip;
    int current_score = 0;
    
    /**
     * Index of the car shown on the selection screen, kept in 0 to 4 by the LEFT and RIGHT
     * handling. The order is blue, pink, red, yellow, green, as drawn in carSelection.
     */
    int car_sel = 0;
    static Hashtable configHashTable ;

    
 /**
  * The record store is opened before the high score is read, because readHighScore uses rs. Images
  * are loaded before the game object is constructed with this canvas.
  */
 public main(MIDlet midlet)throws IOException{
     mid=midlet;
    // Full-screen mode is set first, so getWidth and getHeight give the whole display when the
    // menus are laid out.
    setFullScreenMode(true);   
    openRecStore();
    Hscore = readHighScore();

    load();
    mgame = new game(this);

    dis = Display.getDisplay(mid);
     Canvas can = new Canvas()
        {
              protected void paint(Graphics g)
              {
              }
          };
         can.hasPointerEvents();
    }
     /**
      * Loads every image from the JAR root, then builds the four Bg and Road objects and the
      * font-strip helper. One IOException stops the loading, so the images after the failing one
      * stay null, but the objects after the catch are still built.
      */
     public void load(){
         try{
          mImg_High_Score = Image.createImage("/highscore.png");
  mImg_S = Image.createImage("/s.png");
         // The four background slots hold two images that alternate (1, 2, 1, 2). The road, multi
         // and night arrays fill their four slots the same way.
         mImg_bg[0] = Image.createImage("/bg1.png");
         mImg_bg[1] = Image.createImage("/bg2.png");
         mImg_bg[2] = Image.createImage("/bg1.png");
         mImg_bg[3] = Image.createImage("/bg2.png");
              
         mImg_Menu = Image.createImage("/menu.png");
        mImg_road[0]=Image.createImage("/road2.png");
         mImg_road[1]=Image.createImage("/road1.png");
         mImg_road[2]=Image.createImage("/road2.png");
         mImg_road[3]=Image.createImage("/road1.png");
        mImg_bluecar=Image.createImage("/blue-car.png");
        // Mirrored copy of the whole source image. It must come after the source has loaded; if
        // that load fails, the IOException skips this line too.
        mImg_bluecarR = Image.createImage(mImg_bluecar,0,0,mImg_bluecar.getWidth(),mImg_bluecar.getHeight(),Sprite.TRANS_MIRROR);
        mImg_greencar = Image.createImage("/green-car.png");
        mImg_greencarR = Image.createImage(mImg_greencar,0,0,mImg_greencar.getWidth(),mImg_greencar.getHeight(),Sprite.TRANS_MIRROR);
        mImg_pinkcar=Image.createImage("/pink-car.png");
        mImg_pinkcarR = Image.createImage(mImg_pinkcar,0,0,mImg_pinkcar.getWidth(),mImg_pinkcar.getHeight(),Sprite.TRANS_MIRROR);
        mImg_redcar=Image.createImage("/red-car.png");
        mImg_redcarR = Image.createImage(mImg_redcar,0,0,mImg_redcar.getWidth(),mImg_redcar.getHeight(),Sprite.TRANS_MIRROR);
        mImg_yellowcar=Image.createImage("/yellow-car.png");
        mImg_yellowcarR = Image.createImage(mImg_yellowcar,0,0,mImg_yellowcar.getWidth(),mImg_yellowcar.getHeight(),Sprite.TRANS_MIRROR);
        mImg_boy=Image.createImage("/boy.png");
        mImg_boy1=Image.createImage("/boy1.png");
        mImg_lamp=Image.createImage("/lamp.png");
        mImg_tree=Image.createImage("/tree.png");
        mImg_pol=Image.createImage("/pol.png");
        mImg_sign=Image.createImage("/sign.png");
         mImg_splash=Image.createImage("/splash.jpg");
          mImg_Exit=Image.createImage("/exit.png");
          mImg_level1=Image.createImage("/level.png");
          mImg_1=Image.createImage("/1.png");
          mImg_2=Image.createImage("/2.png");
          mImg_3=Image.createImage("/3.png");
          mImg_select1=Image.createImage("/sele1.png");
          mImg_select2=Image.createImage("/sele2.png");
          mImg_blackbg=Image.createImage("/black-bg.png");
         mImg_bg1[0]=Image.createImage("/black-bg.png");
         mImg_bg1[1]=Image.createImage("/black-bg.png");
         mImg_bg1[2]=Image.createImage("/black-bg.png");
          mImg_bg1[3]=Image.createImage("/black-bg.png");
          mImg_carText=Image.createImage("/choose-car-leter.png");
         mImg_multi[0]=Image.createImage("/multy.png");
         mImg_multi[1]=Image.createImage("/multy1.png");
         mImg_multi[2]=Image.createImage("/multy.png");
         mImg_multi[3]=Image.createImage("/multy1.png");
         mImg_night[0]=Image.createImage("/night1.png");
         mImg_night[1]=Image.createImage("/night2.png");
         mImg_night[2]=Image.createImage("/night1.png");
         mImg_night[3]=Image.createImage("/night2.png");
         mImg_moon=Image.createImage("/moon.png");
         mImg_blast[0]=Image.createImage("/blast1.png");
         mImg_blast[1]=Image.createImage("/blast2.png");
         mImg_blast[2]=Image.createImage("/blast3.png");
         mImg_gameover=Image.createImage("/gameover.png");
          mImg_fontstrip= Image.createImage("/fontstrip.png");
          mImg_Score=Image.createImage("/score.png");
          mImg_help=Image.createImage("/help.png");
          mImg_logo=Image.createImage("/128x128_b2w.png");
          mImg_helpTex=Image.createImage("/help_img.png");
         }
         catch(IOException ex)
         {
            // The error is only printed. The constructor goes on and builds the game with whatever
            // images did load.
            ex.printStackTrace();           
         }
         // bg.length sets the count for both arrays, which works because bg and road are both
         // declared with four slots.
         for(int i = 0;i<bg.length;i++)
         {
             bg[i] = new Bg();
             road[i] = new Road();
        }
        fstrip = new mfont();
         
     }
  
     /**
      * Meant to run on its own thread. While threadcheck is false it sleeps 100 ms and then calls
      * repaint, which gives about ten repaint requests a second. An InterruptedException leaves
      * the inner loop and the outer loop enters it again.
      */
     public  void run ()
    {
       while (true)
      {
          try
        {     
           
          while(!threadcheck)
          {    
              Thread.sleep(100); 
              repaint();
          }}catch (InterruptedException ex) 
          {
              
          }     
    } 

     }
     
    /**
     * Draws the black backdrop and the heading, then only the car whose index matches car_sel,
     * with arrow images at both screen edges on the same row.
     */
    public void carSelection(Graphics g){
        g.drawImage(mImg_blackbg, 0, 0, 0);
        g.drawImage(mImg_carText, 0, 0, 0);
        if(car_sel==0){
        // Every colour is centred using the blue car's size. On a 240x320 screen with a 40x20 car,
        // x = 120 - 20 = 100 and y = 160 + 20 = 180.
        g.drawImage(mImg_bluecar,getWidth()/2-mImg_bluecar.getWidth()/2,getHeight()/2+mImg_bluecar.getHeight(),0);
        }
        if(car_sel==1){
        g.drawImage(mImg_pinkcar,getWidth()/2-mImg_bluecar.getWidth()/2,getHeight()/2+mImg_bluecar.getHeight(),0);
        }
        if(car_sel==2){
        g.drawImage(mImg_redcar,getWidth()/2-mImg_bluecar.getWidth()/2,getHeight()/2+mImg_bluecar.getHeight(),0);
        }
        if(car_sel==3){
        g.drawImage(mImg_yellowcar,getWidth()/2-mImg_bluecar.getWidth()/2,getHeight()/2+
                mImg_bluecar.getHeight(),0);
        }
        if(car_sel==4){
        g.drawImage(mImg_greencar,getWidth()/2-mImg_bluecar.getWidth()/2,getHeight()/2+
                mImg_bluecar.getHeight(),0);
        }
        // The two arrow images sit at x = 0 and at the right edge minus their width, on the car's
        // row.
        g.drawImage(mImg_select2, 0, getHeight()/2+mImg_bluecar.getHeight(), 0);
        g.drawImage(mImg_select1, getWidth()-mImg_select1.getWidth(),getHeight()/2+mImg_bluecar.getHeight(), 0);
        }
    
    /**
     * Lays the menu out around the centre of the screen from the level image's size. The three
     * level rows sit at _Y + h, _Y + 2.5h and _Y + 4h, where h is that image's height. Help sits
     * at _Y + 5h and Exit sits on the bottom edge. The cursor images then go to the row that
     * mMenuSelect selects.
     */
    public void draw_mainmenu(Graphics g)
    {
        int diff = 3;
        // Worked numbers on a 240x320 screen, with a 60x20 level image and a 10-pixel-wide digit:
        // _X = 120 - 30 - 10 = 80, and _Y = 160 - 10 - 3 - 50 = 97, so the first level row is at y
        // 117.
        int _X = ((getWidth()/2) - (mImg_level1.getWidth()/2)-mImg_1.getWidth());
        int _Y = ((getHeight()/2) - (mImg_level1.getHeight()/2)-diff-50);
        int mMenu_x =_X -mImg_select1.getWidth()-10;
        int mMenu_X1 =_X+mImg_level1.getWidth()+diff+mImg_select1.getWidth();
        g.drawImage(mImg_bg[0],0,0,0);
         g.drawImage(mImg_Menu,getWidth()/2-mImg_level1.getWidth()/2,(mImg_level1.getHeight()-15),0);
         g.drawImage(mImg_Score,getWidth()-mImg_S.getWidth(),getHeight()-mImg_S.getHeight(),0);
         g.drawImage(mImg_level1,_X,_Y+mImg_level1.getHeight(),0);
         g.drawImage(mImg_1,_X+mImg_level1.getWidth()+diff,_Y+mImg_level1.getHeight(),0);
         g.drawImage(mImg_level1,_X,_Y+mImg_level1.getHeight()*2+mImg_level1.getHeight()/2,0);
         g.drawImage(mImg_2,_X+mImg_level1.getWidth()+diff,_Y+mImg_level1.getHeight()*2+3+mImg_level1.getHeight()/2,0);
         g.drawImage(mImg_level1,_X,_Y+mImg_level1.getHeight()*3+mImg_level1.getHeight(),0);
         g.drawImage(mImg_3,_X+mImg_level1.getWidth()+diff,_Y+mImg_level1.getHeight()*3+3+mImg_level1.getHeight(),0);
          g.drawImage(mImg_help,_X,_Y+mImg_level1.getHeight()*4+mImg_level1.getHeight(),0);
          g.drawImage(mImg_Exit,_X,getHeight()-mImg_Exit.getHeight(),0);
        // Only one of these branches matches, so each frame draws at most one pair of cursors. A
        // value of 5 draws none.
        if(mMenuSelect==0)
        {
         g.drawImage(mImg_select1,mMenu_x,_Y+mImg_level1.getHeight(),cursorAnchor);
         g.drawImage(mImg_select2,mMenu_X1,_Y+mImg_level1.getHeight(),cursorAnchor);
        }
         if(mMenuSelect==1)
        {
         g.drawImage(mImg_select1,mMenu_x,_Y+mImg_level1.getHeight()*2+mImg_level1.getHeight()/2,cursorAnchor);
          g.drawImage(mImg_select2,mMenu_X1,_Y+mImg_level1.getHeight()*2+mImg_level1.getHeight()/2,cursorAnchor);
        }
        if(mMenuSelect==2)
        {
        g.drawImage(mImg_select1,mMenu_x,_Y+mImg_level1.getHeight()*3+mImg_level1.getHeight(),cursorAnchor);
        g.drawImage(mImg_select2,mMenu_X1,_Y+mImg_level1.getHeight()*3+mImg_level1.getHeight(),cursorAnchor);
        }
        if(mMenuSelect==3)
        {
        // The Help cursor is placed from the bottom edge, one help-image height above the Exit
        // image, not from the _Y row where the help image is drawn.
        g.drawImage(mImg_select1,mMenu_x,getHeight()-mImg_Exit.getHeight()-mImg_help.getHeight(),cursorAnchor);
        g.drawImage(mImg_select2,mMenu_X1,getHeight()-mImg_Exit.getHeight()-mImg_help.getHeight(),cursorAnchor);
        }
        if(mMenuSelect==4)
        {
        g.drawImage(mImg_select1,mMenu_x,getHeight()-mImg_Exit.getHeight(),cursorAnchor);
        g.drawImage(mImg_select2,mMenu_X1,getHeight()-mImg_Exit.getHeight(),cursorAnchor);
        }
    }

    
    
    /**
     * Handles each key in a fixed order: QWERTY remap, then LEFT, RIGHT, UP, DOWN, FIRE and the
     * soft key. Every test reads M.GameScreen at that moment, so a screen change made earlier in
     * the same call can trigger a later branch.
     */
    protected void keyPressed(int key)
    {
        boolean qwerty = false;
            // The game action comes from the raw key code before any remap below. A remapped
            // letter therefore matches only through its KEY_NUM value.
            int gameKey = getGameAction(key);
            boolean keyChanged = false;

            // no game actions on the number keys: treat as a QWERTY keypad and map letters to digits
            if ((getGameAction(KEY_NUM0) == 0)
                    && (getGameAction(KEY_NUM1) == 0)
                    && (getGameAction(KEY_NUM2) == 0)
                    && (getGameAction(KEY_NUM3) == 0)
                    && (getGameAction(KEY_NUM4) == 0)
                    && (getGameAction(KEY_NUM5) == 0)
                    && (getGameAction(KEY_NUM6) == 0)
                    && (getGameAction(KEY_NUM7) == 0)
                    && (getGameAction(KEY_NUM8) == 0)
                    && (getGameAction(KEY_NUM9) == 0)) {
                qwerty = true;
                

                // keyChanged stops a key that was already remapped from being tested again by the
                // later letter checks, so each press is mapped once at most.
                if (key == 106) { // j
                    key = KEY_POUND;
                    keyChanged = true;
                }

                if ((key == 117) && !keyChanged) {// u
                    key = KEY_STAR;
                    keyChanged = true;
                }

                if ((key == 109) && !keyChanged) { // m
                    key = KEY_NUM0;
                    keyChanged = true;
                }

                if ((key == 114) && !keyChanged) { // r
                    key = KEY_NUM1;
                    keyChanged = true;
                }

                if ((key == 116) && !keyChanged) { // t
                    key = KEY_NUM2;
                    keyChanged = true;
                }

                if ((key == 121) && !keyChanged) { // y
                    key = KEY_NUM3;
                    keyChanged = true;
                }

                if ((key == 102) && !keyChanged) { // f
                    key = KEY_NUM4;
                    keyChanged = true;
                }

                if ((key == 103) && !keyChanged) { // g
                    key = KEY_NUM5;
                    keyChanged = true;
                }

                if ((key == 104) && !keyChanged) { // h
                    key = KEY_NUM6;
                    keyChanged = true;
                }

                if ((key == 118) && !keyChanged) { // v
                    key = KEY_NUM7;
                    keyChanged = true;
                }

                if ((key == 98) && !keyChanged) { // b
                    key = KEY_NUM8;
                    keyChanged = true;
                }

                if ((key == 110) && !keyChanged) { // n
                    key = KEY_NUM9;
                    keyChanged = true;
                }
            }
    
       
        
        // Left does two things. On the car-selection screen it steps the choice down, stopping at
        // 0. In the race it moves the car 10 pixels left while the game speed is non-zero and x
        // is positive. Right, Up and Down move the car in the race only, too.
        if(key==KEY_NUM4 ||gameKey==Canvas.LEFT)
        {
            // On the car-picker, Left lowers car_sel but never below 0.
            if(M.GameScreen==M.GameCarSel){
            if(car_sel > 0 && car_sel<=4){
                car_sel--;
            }else if(car_sel==0){
                car_sel=0;
            }
            }
            System.out.println("birdx"+car.x);
            // The x > 0 check runs before the step, so x can end as low as -9 (for example, 5
            // becomes -5).
            if(M.GameScreen==M.GamePlay&&car.x>0&&mgame.speed!=0)
            {
                car.x-=10;
            }
            
        }
            if(key==KEY_NUM6 ||gameKey==Canvas.RIGHT)
        {
                if(M.GameScreen==M.GameCarSel){
                // Increments car_sel until it reaches 4, where it stops.
                if(car_sel !=4&& car_sel<=4){
                    car_sel++;
                }else if(car_sel==0){
                    car_sel=0;
                }
                }
                // A zero game speed blocks sideways moves in play. The width check, like the left
                // one, can let x pass the edge by up to 9 pixels.
                if(M.GameScreen==M.GamePlay&&car.x<getWidth()&&mgame.speed!=0)
                {    
                    car.x+=10;
                    }
            }
            if(key==KEY_NUM8 ||gameKey==Canvas.UP)
        {
                // The menu cursor wraps: UP from 0 goes to 4.
                if(M.GameScreen==M.GameStart)
                {
                    mMenuSelect--;
                    if(mMenuSelect==-1)
                        mMenuSelect=4;
                }
                // The car moves 2 pixels per press while the speed is 0 and 10 pixels otherwise.
                if(M.GameScreen==M.GamePlay&&car.y>0)
                {
                    if(mgame.speed==0){
                        car.y-=2;
                    }else{
                    car.y-=10;
                }
                }
            }
        
               if(key==KEY_NUM2 ||gameKey==Canvas.DOWN)
        {
                   // DOWN from 4 wraps to 0, so the cursor stays in the range 0 to 4.
                   if(M.GameScreen==M.GameStart)
                {
                mMenuSelect++;
                 if(mMenuSelect==5)
                  mMenuSelect=0;
                }
                if(M.GameScreen==M.GamePlay&&car.y<getHeight())
                {
                    if(mgame.speed==0){
                        car.y+=2;
                    }else{
                    car.y=car.y+10;
                }
                }}
               
            // The order matters here. Help switches to the start screen before the start-screen
            // block runs, and car-select switches to play before the level-win check, so one press
            // can pass through two of these blocks.
            if(key==KEY_NUM5 ||gameKey==Canvas.FIRE)
        { 
                 // Returning from help sets the cursor to 5, so the start-screen block below calls
                 // neither gameInit nor a menu action. Its final else then resets the cursor to 0.
                 if(M.GameScreen==M.GameHelp)
             {
             M.GameScreen = M.GameStart;
             mMenuSelect = 5;
             }
                  // FIRE on the car-picker starts play with the car_sel and level already chosen.
                  if(M.GameScreen==M.GameCarSel)
             M.GameScreen = M.GamePlay;
                  
         if(M.GameScreen==M.GameStart){ 
             
                 // Every choice except 0 and 5 calls gameInit before the screen changes. Choice 0
                 // sets level 1 without calling it.
                 if(mMenuSelect==0 || mMenuSelect==5){  
               }
               else{
                          mgame.gameInit();
               }
                if(mMenuSelect==5){ 
                   M.GameScreen = M.GameStart;
                 }
                // Each level row sets mCurrLevel (1, 2 or 3) and goes to the car-picker rather
                // than straight into play.
                if(mMenuSelect==0)
               {
           mgame.mCurrLevel=1;   
              M.GameScreen = M.GameCarSel;
               }
                if(mMenuSelect==1)
               {
           mgame.mCurrLevel=2;  
           M.GameScreen = M.GameCarSel;
               }
                if(mMenuSelect==2)
               {
           mgame.mCurrLevel=3; 
            M.GameScreen = M.GameCarSel;
               }
               if(mMenuSelect==3)
               {
              M.GameScreen = M.GameHelp;
               }
               if(mMenuSelect==4)
               {
               
               // exit: show the closing ad
               configHashTable = new Hashtable() ;
               // Builds a string settings table and hands it, with the MIDlet, to the manager
               // object. The values stay as written here.
               configHashTable.put("staticAdOnlyOnFailure","false");
               configHashTable.put("viewMandatory","true");
               configHashTable.put("zoneId","YOUR_ZONE_ID");
               configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
               configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
               configHashTable.put("staticAdPosition","0");
               configHashTable.put("staticAdTemplate","staticAd_end.txt");
               configHashTable.put("showAds", "true");
              
                VservManager vservManager = new VservManager(mid,configHashTable);
                vservManager.showAtEnd();
                
               // Returning here skips the menu reset and the level-win check that would otherwise
               // run in this call.
               return;
               }
               else{
                   // Every start-screen choice except Exit resets the cursor to the first row for
                   // the next time the menu appears.
                   mMenuSelect = 0;
               }
               
         }else if(M.GameScreen==M.GameOver){
             // FIRE on the game-over screen goes back to the main menu without resetting the game
             // object.
             M.GameScreen = M.GameStart;
         }
       
             // After level 3, FIRE returns to the menu. After level 1 or 2, it raises mCurrLevel
             // by one and goes straight back into play, skipping the car-picker.
             if(M.GameScreen==M.GameLevelWin)
             {
                 if(mgame.mCurrLevel==3){
                         M.GameScreen = M.GameStart;
                 }else{
                         mgame.mCurrLevel++; 
                    M.GameScreen = M.GamePlay;
                 }
                 
                }
             
             
        }
           // soft key: toggle the score screen
           if(key==-7 || gameKey==-7)
        {
            // This key switches between the main menu and the score screen only. On any other
            // screen it does nothing.
            if(M.GameScreen==M.GameStart)
            M.GameScreen = M.GameScore;
            else if(M.GameScreen==M.GameScore)
            M.GameScreen = M.GameStart;
        }

      }
    
      /**
       * Opens the score store, creating it if it doesn't exist. Any failure is swallowed and
       * leaves rs as it was.
       */
      public void  openRecStore()
       {
          try
           {      
               rs = RecordStore.openRecordStore(WIN_REC_STORE, true);            
           } catch (Exception e) {} 
       }
           
         /**
          * Walks every record from id 1 upward and keeps the value of the last one that parses as
          * a decimal integer. Because writeRecord only appends, the most recent score written is
          * the one returned. The buffer starts at 5 bytes and grows whenever a record is larger.
          * Any exception ends the loop but keeps the last value parsed. With no records, or with
          * no open store, the result is the previous storedScore, which starts at 0.
          */
         public int readHighScore(){
           try
             {
                byte[] recData = new byte[5];

                
                int len;
               for (int i = 1; i <= rs.getNumRecords(); i++){
                      if (rs.getRecordSize(i) > recData.length) {
                       recData = new byte[rs.getRecordSize(i)];
                     }
                     len = rs.getRecord(i, recData, 0);
                     // Each record is decoded as text and parsed. For example, the bytes of "1250"
                     // give 1250, and a non-numeric record throws and ends the walk.
                     storedScore = Integer.parseInt(new String(recData, 0, len));
               }
             }catch(Exception e)
                 {
                   }
            System.out.println("score1-----"+storedScore);
            return storedScore;
          }
        
         
 
      /**
       * Deletes the whole high-score store whenever any record store exists, closing it first as
       * an open store can't be deleted, then opens a new empty one for writeRecord. Errors, such
       * as the store not being there, are ignored.
       */
      public void deleteRecStore()
       {
         // listRecordStores returns null when the MIDlet suite has no stores, and then nothing is
         // deleted or reopened.
         if (RecordStore.listRecordStores() != null)
          {
             try
              {
                 rs.closeRecordStore();
                 RecordStore.deleteRecordStore(WIN_REC_STORE);                
                } catch (Exception e){}
             openRecStore();
        }
      }
      
      /**
       * Appends the string's bytes, in the platform default encoding, as a new record. Nothing is
       * overwritten, and a failure, such as a null rs, is ignored. readHighScore can use the
       * record only if str is a decimal integer.
       */
      public void writeRecord(String str)
      {
          byte[] rec = str.getBytes();
          try
           { 
               rs.addRecord(rec, 0, rec.length);
            } catch (Exception e) {}
     }



                 /**
                  * All drawing is delegated to the game object, so what appears on screen depends
                  * on its paint routine and on M.GameScreen.
                  */
                 protected void paint(Graphics g)
                 {
                     mgame.paint(g);
                 }
  

    public void commandAction(Command c, Displayable d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
