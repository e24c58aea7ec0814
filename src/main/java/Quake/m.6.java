package Quake;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import javax.microedition.media.Player;

class m extends GameCanvas implements CommandListener,Runnable {

    private Graphics3D g3d; 
    private Graphics gg=getGraphics();
    
    private World world;
    private Camera camera;
    private int ab=2;
    private int dirRoo;
    private float dirCam=0;
    private float dirCam5=0;
    private float dirCam4=0;
    private Image image;
    private float w1=getWidth();
    private int fire=0;
    private Image imageFire;
    private Image imageFire0;
    private int fireFlag=0;
    public int exitGame=0;
    private Image ig;
    private Image iigbakpr;
    private s s1 = new s();
    private int dirFire;
    private int flagDoor=0;
    private int flagDoors=0;
    private Image image000;
    private Player shotPlayer;
    private int flagDoorMr=0;
    private Image tablo1;
    private int patrn=0;
    private int flagP=0;
    private int aP=0;
    private int aPfl=0;
    private int pula=0;
    private float dirRooPul;
    private float dirCam5P;
    private float dirCam4P;
    private float P5;
    private float P4;
    private Image dead1;
    private int deadFl=0;
    private int flagUserDvig=1;
    private int flagUserND;
    private int flagUserDvigL=0;  
    private int flagUserDvig0=0;
    private int flagVN=0;
    private int flagDvigUser=0;
    private float matDoorsOgr=0;
    private int flagOtkrDvir=0;
    private float matDoorsOgrV=-0.99f;
    private int flagZag=0;
    private int timeDvegPlayer1;
    private int deadWrite=7;
    private int flagDead=0;    
    private long btime1;
    private int glagLite=0;
    private int glagLiteZad=0;
    public int flagLevo=0;
    public int flagPravo=0;
    private int VertPl;
    private int flagKey=0;
    private int flagPistol;
    private t timeZ = new t();
    private int timeZdn=0;
    private Image iigbakpr0;
    private Image iigbakpr1;
    private Image iigbakpr2;
    private Image iigbakprDead;
    private int flagPr=0;
    private int flagFire=0;
    private Mesh worlddoor0100;
    private Mesh worlddoor01001;
    private Mesh worlddoor01002;
    private Mesh worlddoor01003;
    private Mesh worlddoor01004;
    private Mesh worlddoor01005;
    private int flagOk=0;
    private int flagFlash=0;
    private Mesh worlddoor01006;
    private Mesh worlddoor010011;    
    private int sounEn=0;
    private int yesSound=0;
    public Image imageFire01;
    public Image imageFireZ;
    public Image imageFire0Z;
    public int keyKey=0;
    private int keyKeyNext=0;
    private int Gor=0;
    private int phi=0;   
    private Mesh worlddoor01007;
    private Mesh worlddoor01008;
    private Mesh worlddoor01009;
    private Mesh worlddoor010010;
    private Mesh worlddoor010012;
    private int flagLevelFl=0;
    private Mesh worlddoor010013;
    private Mesh worlddoor010014;
    private Mesh worlddoor010015;
    private Mesh worlddoor010016;
    private Mesh worlddoor010017;
    private Mesh worlddoor010018;
    private Mesh worlddoor010019;
    private Mesh worlddoor010021;
    private Mesh worlddoor010022;
    private int flagLoadLevelLoad=0;
    private int flagLoadLevelUP=0;
    private float Up00=0;
    private Mesh worlddoor0100210;
    private int flagLoadLevelUPUP=0;
    private int flagUpDubl=0;
    private Image star;
    private int starS=0;
    private int KeyStar1=0;
    private int KeyStar0=0;
    private int starS0=0;
    private int KeyStar01=0;
    private int KeyStar00=0;
    private int dir11Time=1;    
    private int t333=0;
    public int timeChet=0;
    public int timeChet1=0;
    private int flagT=0;
    public int timeChet2=0;
    public int timeChet02=0;
    public int timeChet3=0;
    private int timeTabloT=0; 
    private Image string40;
    private int yesSoundS=0;
    public int play=0;
      private Group OrudieSlite;
     private Mesh OrudieLite;    
     
           public void fontBack(){          
            // Every mesh is lowered by Up00; each one is reset to the origin before the translate,
            // so calling this again does not add up the offsets.
            Up00=5.3f;      
                 worlddoor0100.setTranslation(0,0,0);                  
                 worlddoor0100.translate(-4.4f, 8-Up00 ,-14f);                 
                   worlddoor01001.setTranslation(0,0,0);                   
                   worlddoor01001.translate(8.0f, 8-Up00 ,-8.7f);                 
                    worlddoor01002.setTranslation(0,0,0);                   
                    worlddoor01002.translate(-10.8f, 8-Up00 ,-8.9f);                 
                     worlddoor01003.setTranslation(0,0,0);                   
                     worlddoor01003.translate(8.0f, 8-Up00,-12.6f);           
                      worlddoor01004.setTranslation(0,0,0);                   
                      worlddoor01004.translate(8.0f, 8-Up00,-5.0f);              
                         worlddoor01005.setTranslation(0,0,0);                 
                         worlddoor01005.translate(-10.8f, 8-Up00, -5.0f);             
                           worlddoor01006.setTranslation( 0,0,0);                 
                           worlddoor01006.translate(-10.8f, 8-Up00, -12.6f);   
                      
                           worlddoor01007.setTranslation(0,0,0);                  
                           worlddoor01007.translate(5.8f, 8-Up00 ,-14f);                 


                             worlddoor01008.setTranslation(0,0,0);                  
                             worlddoor01008.translate(2.4f, 8-Up00,-14.f);
                             
                               worlddoor01009.setTranslation(0,0,0);                  
                               worlddoor01009.translate(-1f, 8-Up00,-14.f);
                               
                                 worlddoor010010.setTranslation(0,0,0);                  
                                 worlddoor010010.translate(-8.5f, 8-Up00,-14.f);    
                                 
                             worlddoor010011.setTranslation(0,0,0);                  
                             // This row starts at height 5.3, so with Up00 at 5.3 its meshes end
                             // up at y = 0, while the first group ends up at y = 2.7.
                             worlddoor010011.translate(5.5f, 5.3f-Up00 ,-11.3f); 
                             
                              worlddoor010012.setTranslation(0,0,0);                
                                    worlddoor010012.translate(2f, 5.3f-Up00,-11.3f);
                                  worlddoor010013.setTranslation(0,0,0);               
                                  worlddoor010013.translate(-0.5f, 5.3f-Up00,-11.3f); 
                                  
                                         worlddoor010014.setTranslation(0,0,0);                    
                                worlddoor010014.translate(-3f, 5.3f-Up00,-11.3f);   
                                  
                                       worlddoor010015.setTranslation(0,0,0);                     
                              worlddoor010015.translate(-5.5f, 5.3f-Up00,-11.3f);                                       
                              worlddoor010016.setTranslation(0,0,0);                    
                                    worlddoor010016.translate(-8, 5.3f-Up00,-11.3f);   
                                  
                                worlddoor010017.setTranslation(0,0,0);                                  
                                       worlddoor010017.translate(-8, 5.3f-Up00,-6.3f); 
                                       
                                              worlddoor010018.setTranslation(0,0,0);                                   
                                       worlddoor010018.translate(-5.5f, 5.3f-Up00,-6.3f);                                        
                                        
                                       worlddoor010019.setTranslation( 0,0,0);                      
                                worlddoor010019.translate(-3.f, 5.3f-Up00, -6.3f);                    
                                worlddoor010021.setTranslation( 0,0,0);                               
                                worlddoor010021.translate(1.8f, 5.3f-Up00, -6.3f); 
                                worlddoor010022.setTranslation( 0,0,0);                              
                                worlddoor010022.translate(4.5f, 5.3f-Up00, -6.3f); 
                                  worlddoor0100210.setTranslation( 0,0,0);                              
                                worlddoor0100210.translate(-1.0f, 5.3f-Up00, -5.7f);                                        
     }       
    public void Star(Graphics ggg) {
        
        // Each star level draws a wider strip of the same image: width 19, 39 or 59 pixels for
        // one, two or three stars.
        if (starS == 3) {
            ggg.drawRegion(star, 0, 0, 18, 59, 0, 87, 258, 20);
        }
        if (starS == 2) {
            ggg.drawRegion(star, 0, 0, 18, 39, 0, 87, 258, 20);
        }
        
        if (starS == 1) {
            ggg.drawRegion(star, 0, 0, 18, 19, 0, 87, 258, 20);
        }        
        
         // starS steps up once per key press rather than once per frame: KeyStar00 is armed by the
         // KeyStar0 branch below and cleared here, so it must stay 1 from the previous call for
         // this to fire.
         if ((KeyStar1 == 1) && (KeyStar01 == 0)&& (KeyStar00 == 1)) {             
            starS++; 
            // Both star counters are clamped at 4.
            if (starS > 4) {
                starS = 4;
            }
            KeyStar00=0;
        }
        
        // The one-frame press flags are cleared every call, so a press counts only in the frame it
        // arrives in.
        KeyStar1=0;
        
          // KeyStar01 latches after a counted press and stays 1 until a frame arrives with
          // KeyStar0 still 0, which prevents counting a held key repeatedly.
          if ((KeyStar0 == 1) && (KeyStar01 == 0)) {
            starS0++;          
            if (starS0 > 4) {
                starS0 = 4;
            }
            KeyStar0=0; 
            KeyStar01 = 1;
            KeyStar00=1;
        }else if(KeyStar0==0){
            KeyStar01=0;
        }
         KeyStar0=0;   
    }
    
    public void TimeT(Graphics ggg) {
         // Once starS0 reaches its cap of 4 the clock freezes, leaving the final time on the
         // board.
         if(starS0==4){
            return;
        }
       // The clock only runs while flagDoors is 1.
       if(flagDoors==1){
            // Wall-clock seconds since the epoch, truncated to int; only a change of value from
            // t333 matters, so overflow of the cast does not stop the clock from ticking once per
            // second.
            btime1 = System.currentTimeMillis();
            dir11Time = (int) btime1 / 1000;  
            timeTabloT=0;
            // Advances the clock at most once per call and only when the second has changed, so a
            // slow frame rate loses seconds instead of catching up.
            if (dir11Time != t333) {                
                timeTabloT=1;
                timeChet++;
              // timeChet is the units digit and timeChet1 the tens digit of the seconds; at 10 the
              // units wrap to 0 and carry into the tens.
              if(timeChet>9){
              timeChet1++;        
              timeChet=0;
              }
              // When the tens reach 6 (one minute), the tens reset to 0 and the units are set to
              // 9, and timeChet02 raises the carry into the minutes below in this same tick.
              if(timeChet1>5){
              timeChet1=0;
              timeChet=9;
              flagT=1;           
               timeChet02=1;
              }
              
              // Minutes use the same two-digit scheme: timeChet2 units, timeChet3 tens; timeChet3
              // wraps from 6 back to 0, so the display rolls over after 59:59.
              if(timeChet02==1){
                 timeChet02=0;        
                 timeChet2++;  
               if(timeChet2>9){
              timeChet2=0;
              timeChet3++;
              if(timeChet3>5){
              timeChet3=0; 
              }
              }               
              }
              t333 = dir11Time;   
            }          
        }
    }
    
    public void tabloTime(Graphics ggg){
         // Digits are printed right to left from fixed x positions: units at 312, tens at 307,
         // minute units at 299, minute tens at 294.
         String ss = Integer.toString (starS0);//счетчик звезд
        PrintString4(ggg, ss, 298, 125, 'a'); 
        
        ss = Integer.toString (timeChet);      
        PrintString4(ggg, ss, 312, 152, 'a');    
        ss = Integer.toString (timeChet1);      
        PrintString4(ggg, ss, 307, 152, 'a'); 
        ss = Integer.toString (timeChet2);      
        PrintString4(ggg, ss, 299, 152, 'a'); 
        ss = Integer.toString (timeChet3);      
        PrintString4(ggg, ss, 294, 152, 'a');        
        PrintString4(ggg, "0", 298, 112, 'a');   
        
        // With all four stars collected, the end screen is drawn and the final time is repeated at
        // its centre position.
        if (starS0 == 4) {
            ggg.drawImage(string33, 199, 279, 10);
            ggg.drawImage(string33, 40, 279, 10);               
            PrintString4(ggg, "play again", 250, 192, 'a'); 
            PrintString4(ggg, "return", 255, 33, 'a');               
            ggg.drawImage(string40, 169, 148, 10); 
         
            PrintString4(ggg, Integer.toString(timeChet3), 164, 152, 'a'); 
         PrintString4(ggg, Integer.toString(timeChet2), 169, 152, 'a');    
        PrintString4(ggg, Integer.toString(timeChet1), 177, 152, 'a');            
         PrintString4(ggg, Integer.toString(timeChet), 182, 152, 'a');          
         }
    }
    
    public void Lite(){
           // Removes the lamp mesh when the stored shot position falls within 0.5 of the point
           // (-8.5, 7.0) on dirCam5P and dirCam4P.
           if (((dirCam4P + 0.5f) > 7.0f) && ((dirCam4P - 0.5f) < 7.0f)) 
           if (((dirCam5P - 0.5f) < -8.5f) && ((dirCam5P +0.5f) > -8.5f)) {
               OrudieSlite.removeChild(OrudieLite);   
           }
    }
    
    public void draw3D(Graphics ggg) {  
        // The target must be released even if any step below throws, otherwise later bindTarget
        // calls on the same Graphics3D fail.
        try {
            g3d.bindTarget(ggg);
            g3d.render(world);
 
            OrudieDvig();
 
            // Camera motion runs only while flagDvigUser is 1; flagUserDvigL picks the normal or
            // the bounded movement routine.
            if (flagDvigUser == 1) {
                if (flagUserDvigL == 0) {
                MatemCamera();
                }
                if (flagUserDvigL == 1) {
                    MatemCameraOgran();
                }
            }
            
            cameraSet();  
            setKeyOrud(); 
            CameraVideo(camera);
            StrelbFire();
            matemDoor();
            matemDoors();            
            TimeT(ggg);
            drawM();            
            Strelb();//стрельба ключом
            DeadMons();
            PulaVz();
            DeadUser();
            DeadUserGolovaM();  
            UserDvig();
          
            // The integer division turns dirRoo into a rotation step; for example, dirRoo 48 gives
            // phi 3.
            phi=dirRoo/16; 
            ARGB_Img_rot(phi); 
            
            // dirCam5 -3.0 divides the two wall-collision zones; at exactly -3.0 neither
            // UserDvigStena nor UserDvigStena2 runs.
            if(dirCam5>-3.0f){
            UserDvigStena();  
       
                      // flagLoadLevelUP is set once and stays set, so the upper-level load is only
                      // triggered the first time.
                      if((flagLoadLevelLoad==1)&&(flagLoadLevelUP==0)){
                 flagLoadLevelUP=1;        // dlya zagryzki vverhf levela
                 flagLoadLevelUPUP=1; 
                
            }
            // A request through flagUpDubl repositions all door meshes through fontBack in
            // addition to setting the load flags.
            if(flagUpDubl==1){           
                flagLoadLevelUP=1;                
                flagLoadLevelUPUP=1;
                flagUpDubl=0;
                fontBack();
            }
            
            }  
            
            if((dirCam5<-3.0f)){          
                UserDvigStena2();
            }
            
            Fonf();
            
        } 
        finally {
            g3d.releaseTarget();
        }
        
         flagKey();
        
        if (((flagDoors == 0) && (flagOk == 2)) || ((flagFlash == 1) && (flagOk == 2)))
            if (((flagLevelFl == 0) || (flagLoadLevelUP == 1)) && (flagLoadLevelUPUP != 2)) {
                ggg.drawImage(ig, 243, 167, 10);
        }         
        Lite(); //тень лампы         
         timeZdn=timeZ.time;
         if(timeZdn==0){
      zdn(ggg);           }
        backGrF();        
        
        // glagLite toggles between 0 and 1 every six frames, because the counter is reset only
        // after it goes past 5.
        if(glagLite==0){
             glagLiteZad++;
             if(glagLiteZad>5){
                 glagLiteZad=0;
                 glagLite=1;
             }
         }else if(glagLite==1){
             glagLiteZad++;
             if(glagLiteZad>5){
                 glagLiteZad=0;
                 glagLite=0;
             }
         }
      
    }
    
    public void UserDvigOgr(){
          // Sets the door-open bound to 2.4 and enables movement.
          flagUserDvig=1;
          flagDvigUser=1;
          matDoorsOgr=2.4f;
          flagOtkrDvir=1;
    } 
    
    /**
     * Releasing 1 or 3 clears only its own turn flag, so holding both and releasing one keeps the
     * other direction active.
     */
    public final void keyReleased(int j) {
        switch (j) {
            case KEY_NUM1:
                flagLevo=0;                  
            break;  
            case KEY_NUM3:
                flagPravo=0;
            break;
        }
    }

    protected void keyPressed(int j) {    
     
        switch (j) {
             // -7 and -6 are the soft-key codes used here: one starts play with sound, the other
             // asks to exit.
             case -7:  
                yesSoundS=0;
                sounEn=1;
                play = 1;                
            break;
            
             case -6:  
                exitGame=1;
                yesSoundS=1; 
                sounEn=1;
                 play = 0;
            break;
            
           case KEY_NUM1:                     
                flagLevo=1;
                break;
            case KEY_NUM3:  
                flagPravo=1;           
            break;
            
             case KEY_STAR:
                keyKeyNext=1;
            break; 
                       
            
        }
    }
    
    private void cameraSet() {  
         // keyKey 1 switches to a narrow 50-degree field of view with the weapon images replaced;
         // keyKey 2 switches back to 60 degrees and restores the saved images. Each request is
         // consumed by resetting keyKey to 0.
         if(keyKey==1){
            float w11=getWidth();
       float h11 = getHeight();
         camera.setPerspective(50.0f, w11/h11, 0.1f, 150.0f);
           keyKey=0;
            // The current images must be saved before they are overwritten, since the keyKey 2
            // branch restores them from these copies.
            imageFireZ=imageFire;
                imageFire0Z=imageFire0;
                
                 imageFire0 = imageFire01;
                 imageFire =imageFire01;   
                 image=imageFire01;  
            image000=imageFire01; 
            Gor=80;
         }
                if (keyKey==2){
           float w11=getWidth();
       float h11 = getHeight();
         camera.setPerspective(60.0f, w11/h11, 0.1f, 150.0f);
         keyKey=0;
          Gor=0;
                imageFire=imageFireZ;
                imageFire0=imageFire0Z;
                image000=imageFireZ;           
                image=imageFireZ;         }    
    }
        
  private void fps(long b,Graphics g,long c11){   
     fireFlag=s1.cl(g,image,(int)w1,fireFlag,fire,VertPl,Gor);
          if(fire==1){
                fire=0;
                ab=0;
                dirFire=0;
                // A shot is fired only when ammo is left (patrn not 0) and the muzzle frame from
                // the last shot has finished (aPfl 0); the shot position is stored for the bullet.
                if((patrn!=0)&&(aPfl==0)){  
                    fireFlag=s1.St(gg, fireFlag ,imageFire, image , imageFire0, shotPlayer, yesSound, Gor);
                 
                    pula=1;              
                    if(flagPistol==1){
                    
                    }           
                 P5=dirCam5;
                 P4=dirCam4;
                dirRooPul=dirRoo;
                dirCam5P=dirCam5;
                dirCam4P=dirCam4; 
                     
                }
                // An empty magazine triggers a reload to 11 rounds.
                if(patrn==0){
                    flagP=1;    
                    playShotSoundZ();
                    aP=0;
                    aPfl=1;
                    patrn=11;
                    playShotSoundZ();
                    flagP=0;
                    aP=0;
                }
               
            // Ammo is not decremented when a reload has just set flagP; flagP is cleared again
            // within that same reload block.
            if((flagP!=1)&&(patrn!=0)){
            patrn--;
            }
            }else if(fire==0){
                fire=0;
                dirFire=0;
            }
            aPfl=0;
            // The muzzle image stays for four frames after aP is reset, raised by Gor when zoomed.
            if(aP<4){                 
            g.drawImage(image000,120,245-Gor,10);   
            aP++;
            aPfl=1;      
            fireFlag=0;
            }   
    }
    
     public void deadUserPic(Graphics g){
if(timeDvegPlayer1==10){
 g.drawImage(dead1,243,169,10);
 
 flushGraphics();
 }
}
public void deadUserPic1(Graphics g){
if(timeDvegPlayer1==9){
 g.drawImage(dead1,243,169,10);
 flushGraphics();
 }
}
public void doors(Graphics g){
   g.drawImage(iigbakpr,243,180,10);    
         if( flagFire==0){
      g.drawImage(iigbakpr2,139,164,10);
           }
           
              if((flagPr==0)&&(flagFire==1)){
            g.drawImage(iigbakpr1,139,164,10);
           g.drawImage(iigbakprDead,134,206,10);
        }else if((flagPr==1)&&(flagFire==1)){
            g.drawImage(iigbakpr0,139,164,10);
         g.drawImage(iigbakprDead,134,206,10);
             flagPr=0;
        }             
           // The ammo counter draws the base digit and, for 1 to 9, a second glyph at x 130; 10
           // uses three glyphs.
           if(patrn==0){
           g.drawRegion(tablo1,0,4,30,20,0,2,140,20);              
           }
            if(patrn==1){
           g.drawRegion(tablo1,0,32,30,20,0,2,130,20);
            g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
             if(patrn==2){
           g.drawRegion(tablo1,0,57,30,20,0,2,130,20);
              g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           } 
              if(patrn==3){
           g.drawRegion(tablo1,0,85,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
                if(patrn==4){
           g.drawRegion(tablo1,0,110,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
               if(patrn==4){
           g.drawRegion(tablo1,0,110,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
                  if(patrn==5){
           g.drawRegion(tablo1,0,135,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
                     if(patrn==6){
           g.drawRegion(tablo1,0,160,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
                       if(patrn==7){
           g.drawRegion(tablo1,0,185,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
                          if(patrn==8){
           g.drawRegion(tablo1,0,210,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }        
                             if(patrn==9){
           g.drawRegion(tablo1,0,235,30,20,0,2,130,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
           }
  if(patrn==10){
             g.drawRegion(tablo1,0,4,30,20,0,2,140,20);
             g.drawRegion(tablo1,0,4,30,20,0,2,130,20);
           g.drawRegion(tablo1,0,32,30,20,0,2,122,20);
           }
  if((deadWrite==9)||(deadFl==1)){
  g.drawImage(dead1,243,169,10);        
  flagDead=0;
  }    
deadWrite=7;
// deadWrite becomes 9 only once flagDead is above 4, and from then on flagDead keeps rising by one
// per frame until the death image resets it to 0.
if(flagDead>4)  {
deadWrite=9;
flagDead++;
}
// The door flag is set below dirCam5 0.19 or when flagDoorMr forces it, and cleared at or above
// 0.19.
if ((dirCam5 < 0.19)||(flagDoorMr==1)) {
                flagDoor = 1;
            }
       
            else {
                    if (dirCam5 > 0.19) {
                        flagDoor = 0;
                    } else if(dirCam5==0.19) {
                        flagDoor = 0;
                    }
                
            }
      // flagZag counts up to 3 and then stays there.
      if(flagZag<3){
          flagZag++;
      }
}
        
        public void UserDvigStena() {       
            
            // Past matDoorsOgrV, a position outside dirCam4 from -4.2 to 0.5 switches to the
            // bounded movement mode.
            if (((dirCam5 < matDoorsOgrV) && (dirCam4 > 0.5f)) 
                    || ((dirCam5 < matDoorsOgrV) && (dirCam4 < -4.2f))) {
                flagUserDvigL = 1;
                flagUserDvig = 0;
                flagUserDvig0 = 1;
                flagVN = 1;

            }
            // At the outer side walls the bounded mode is dropped and the turn is reset, then
            // nudged 0.75 according to the direction held in flagUserND.
            if ((dirCam4 < -7.739789f) && (dirCam5 < matDoorsOgrV)) {                           
                flagUserDvigL = 0;
                flagUserDvig = 0;
                dirCam = 0;
                if (flagUserND == 1) {
                    dirCam -= 0.75f;
                }
                if (flagUserND == 2) {
                    dirCam += 0.75f;
                }
            }
            if ((dirCam4 > 4.7833977f) && (dirCam5 < matDoorsOgrV)) {              
                flagUserDvigL = 0;
                flagUserDvig = 0;
                dirCam = 0;
                if (flagUserND == 1) {
                    dirCam -= 0.75f;
                }
                if (flagUserND == 2) {
                    dirCam += 0.75f;
                }
            }
        }

}
