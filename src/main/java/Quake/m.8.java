package Quake;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

class m extends GameCanvas
implements  CommandListener,Runnable{

    private MIDlet midlet;
    private Graphics gg=getGraphics();
    private World world;
    private Camera camera;
    private float dirCamD1=-1.0f;
    private float dirCamD2=4.8f;
    private float dirCamD01=1.0f;
    private float dirCamD02=4.8f;
    private int ab=2;
    private int dirRoo;
    private float dirCam5=0.0f;
    private float dirCamx5=0.0f;
    private float dirCamy4=0.0f;
    private float dirCam4=0.0f;
    private float x2=0.0f;
    private float y2=0.0f;
    private int dirM=200;
    private int dirM1=150;
    private int exit=0;
    private int shetBak=0;
    private float dirCam1=0.0f;
    private String l="/q4/q4.m3g";
    private String s="/rol1/s.m3g";
    private String ssm="/men/Quake4mous.png";
    private String ssmn="/men/Quake4bg1newgame123.png";
    private String ssml="/men/Quake4bg1loadgame1.png";
    private String ssmm="/men/Quake4bg1multipl.png";
    private String ssme="/men/Quake4bg1exit.png";
    private String server1="/text/11.png";
    private String server="/text/12.png";
    private String user1="/text/15.png";
    private String marsbakpr="/men/dead042.png";
    private String tablo="/men/schet4.png";
    private String dead="/men/dead1.png";
    private String marsbakpr0="/men/dead0420.png";
    private String marsbakpr1="/men/dead0421.png";
    private String marsbakpr2="/men/dead0422.png";
    private String marsbakprDead="/men/dead042-monstr.png";
    private String marsbakprPt="/men/dead042pt.png";
    public int exitGame=0;
    private Image iig11;
    private Image iignd;
    private Image iigld;
    private Image iigmd;
    private Image iiged;
    private Image ig;
    private Image iigbakpr;
    private i i=new i();
    private s1 s2=new s1();
    private Display display;
    private int flagM=0;
    private Group Orudie1;
    private int flagDoors=0;
    private int shetOrud=0;
    private int flagDoors1=0;
    private int flagDoors2=0;
    private int shetOrud1=0;
    private int flagOr=0;
    private Player PlayerZ;
    private Group Orudie2;
    private float dirGol=0.0f;
    private int PovorotGol=0;
    private int timeTerM;
    private int dirTer1M;
    private float dirTerSM;
    private float dirTerM;
    private Image tablo1;
    private int patrn=0;
    private Image dead1;
    private int deadFl=0;
    private int terDedM=0;
    private int terDedDvig=0;
    private int flagUserDvigL=0;
    private int flagVN=0;
    private int flagDvigUser=0;
    private float matDoorsOgr=0.0f;
    private int flagOtkrDvir=0;
    private float matDoorsOgrV=-0.99f;
    private Image saveid;
    private Image saveid1;
    private int flagsave=0;
    private int flagZag=0;
    private float dirCamPov1=0.0f;
    private float gpov;
    private Image User1;
    private Image Server1;
    private Image Server;
    private int server_user=0;
    private static bts bts=new bts();
    private static bt bt=new bt();
    private int startServer=0;
    private int startUser=0;
    private String String1="/text/string1.png";
    private String String2="/text/string2.png";
    private String String3="/text/string3.png";
    private Image string;
    private Image stringMenu;
    private int startServiceServer=0;
    private int startUser1=0;
    private String stringUser;
    private static String CONNECT_SERVER="server ok";
    private static String CONNECT_USER="user ok";
    private int dirMM00=0;
    private int flagUserZap=0;
    private int net=0;
    private int timeDvegPlayer1;
    private int dirMk;
    private long start1;
    private long time1;
    private int timeZad=0;
    private float dirCamx5Golova;
    private float dirCamy4Golova;
    private int flagSchet=0;
    private int flagSchetDead=0;
    private int deadWrite=7;
    private int FladDeadGolova=0;
    private int flagDead=0;
    private int StartServerS=0;
    private int StartUserUs=0;
    private float dirTerSM0Vis=2.0f;
    private int Monstr=0;
    private float dirGol10;
    private int flagLevel=0;
    private int flagLoadLevel=0;
    private int flagMonst=0;
    private float dirVert=-1.5f;
    private float dirGol01=-20.0f;
    private int povorDvigMonst=0;
    private int flagDeadDead=0;
    private int flagDeadDeadShet=0;
    private float DirMaxY=0.0f;
    private float DirMaxX=0.0f;
    private float DirMaxX1=0.0f;
    private float DirMaxY1=0.0f;
    private int flagKey=0;
    private Mesh meshKey;
    private int flagKey1=0;
    private int flagEkr1=0;
    private int dvig1=100;
    private int dvig2=100;
    private int dvig3=100;


public void s(Graphics3D g3d, Graphics g) {
        float borderTop;
    float currentScreenWidth, currentScreenHeight;

    playSoundZ();
            Display.getDisplay(midlet).setCurrent(this);
	display = Display.getDisplay(midlet);
            display.setCurrent(this);

            iig11=i.i(ssm);
            iignd=i.i(ssmn);
            iigld=i.i(ssml);
            iigmd=i.i(ssmm);
            iiged=i.i(ssme);
            User1=i.i(user1);
            Server1=i.i(server1);
            Server=i.i(server);
            string=i.i(String1);
            stringMenu=i.i(String2);
            string3=i.i(String3);
            string4=i.i(String4);
	iigbakpr=i.i(marsbakpr);
            iigbakpr0=i.i(marsbakpr0);
            iigbakpr1=i.i(marsbakpr1);
            iigbakpr2=i.i(marsbakpr2);
            iigbakprDead=i.i(marsbakprDead);
            tablo1=i.i(tablo);
            dead1=i.i(dead);
            ig=i.i(fon);
            iigbakprPt=i.i(marsbakprPt);

            
	currentScreenWidth = getWidth();
	currentScreenHeight = getHeight();
            
        borderTop = 50.0f;
        loadFlagMenu=1;

  // From here on, i is this int counter and hides the image-loader field i, so every i.i(...)
  // image load has to stay above this line.
  int i=0;

// menu loop; choosing the exit item ends it
while (i < 190) {
    
           
	start1 = System.currentTimeMillis(); 
        
        if (startServer==0 && startUser==0) {
        }        
        
        if (startServer==1) {
       g.drawImage(ig, 240, 154, 10);
       }
       if (startUser==1) {
       g.drawImage(ig, 240, 154, 10);
        }

           PlayMenu1=0;

           displ(gg);
            
        if (flagEkr12==1 || flagEkr000==1) {
        k();
      }
        
       if (flagsave==0) {           
           
        // Toggles PlayMenuM so the hover sound below plays once when the cursor enters an item,
        // not on every frame it stays there.
        if (PlayMenuM==1 && PlayMenuM1==0) {
           PlayMenuM=0;
           PlayMenuM1=1;       
        }else if(PlayMenuM==0 && PlayMenuM1==1){
           PlayMenuM1=0;
       }

               PlayMenuM1=0;
       
       // && binds tighter than ||, so flagStart0==1 enters this block whatever the cursor position
       // or server_user; the load item uses that to force one full new-game reset.
       if (dirM>0 && dirM<100 && dirM1>40 && dirM1<130 && server_user==0 || flagStart0==1)
       {
           loadFlagMenu=1;
           PlayMenu1=1;
           PlayMenuM1=1;
           
           if (PlayMenuM==0) {
               s2.St1(shotPlayerM, 1);
               PlayMenuM=1;
           }
            if (PlayMenu==0) {
             PlayMenu=1;
            try
            {
                Thread.sleep(0);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        }
                   
            if(exit==1){
                flagStart=1;
                flagStart0=2;
            if (yesSound==1) {
                try {
                    PlayerZ.stop();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }}
            NullMenu();
            l();
             loadLevel0=1;
            wrd();
              back();
     exitGame=0;
 
    flagZag=0;
     flagEkr1=0;
     flagEkr10=0;
     flagEkr11=0;
     flagEkr12=0;
              dvig1=100;
              dvig2=100;
              dvig3=100;
              deadFl=0;
              terDedDvig=0;
              dirCam4=0;
              dirCam5=8.0f;
              flagDoors=0;
              patrn=0;
              
                flagOtkrDvir=0;

                flagVN=0;
                flagDvigUser=0;  
                flagOtkrDvir=0;
                matDoorsOgrV=-0.99f;
              dirCamD1=-1.0f;
              dirCamD2=1.8f;
             dirCamD01=1.0f;
              dirCamD02=1.8f;
              flagOr=0;

              // Removing before adding leaves Orudie1 a child of world exactly once; M3G refuses
              // addChild for a node that still has a parent.
              world.removeChild(Orudie1); 
              world.addChild(Orudie1); 
              
               net=0;
               flagLevel=0;
                flagLoadLevel=0;
               
      flagDeadDead=0;
        deadFl=0;
        flagDeadDeadShet=0;
        flagSchetDead=0;
        flagDvigUser=1;
        
        flagUserDvigL=1;
        
        DirMaxX1=-3.42f;
        DirMaxY1=-7.5f;        

        dirCamy4=-1.0f;
        dirCam4=-1.0f;               
        dirCam5=5.0f;
                          dirCamx5=5.0f;
                          dirCamy4=-7.0f;
                          dirCam4=-7.0f;
      
        flagDvigUser=1;
      
      flagDeadDead=0;
        deadFl=0;
        flagDeadDeadShet=0;
        flagSchetDead=0;
        povorDvigMonst=0;
        DirMaxX1=-3.42f;
        DirMaxY1=-7.5f;

        flagKey1=0;
        flagDvigUser=1;
        flagMonst=0;
        flagKey=0;
        flagMonst=0;
        dirGol10=-50.0f;
 // Puts the key mesh far off to the side at x=-80.5, so it is out of view at the start of a new
 // game.
 meshKey.setTranslation(-80.5f,0,0);
Orudie2.setTranslation(dirVert,dirTerSM0Vis,-50);


              flagDoors=0;
              // Only the flagCamera==0 path sets dirRoo; the else path turns the camera back by
              // dirRoo*0.14201184 degrees, e.g. 650 gives about 92.3, applied as -92.3.
              if (flagCamera==0) {           
                  dirRoo=650;
                  camera.postRotate(-90.0f, 0.01f, 0.0f,0);
                  flagCamera=0;
              }else{
                  gpov=(dirRoo*0.14201184f);
                  dirCamPov1=(gpov*-1.0f);
                  camera.postRotate(dirCamPov1, -1, 0,0);
              }

               ab=2;
               y2=5f;
               x2=7.0f;
               DirMaxX1=-3.42f;
               DirMaxY1=-7.5f;
               // Fonts load once per run; flagLoadFont stays 1 for later new games.
               if (flagLoadFont==0) {
               loadFont();
               flagLoadFont=1;
               }
               matDoorsOgr=15.0f;

              timeZdn = 0;
timeZ.time = 0;
timeZ.start();
              shetzdn = 0;
              shetzdn00 = 0;
              shetzdn001 = 0;
              flagKr=0;
             shetzdnCh = 0;
              shetzdnCh00 = 0;
              shetzdnCh001 = 0;

              // New buffers drop any text gathered in the previous game.
              StringZdnBuff= new StringBuffer();
              StringZdnBuff00= new StringBuffer();
              StringZdnBuff001= new StringBuffer();
              flagOk=0;
              flagStartOk=0;
              back=0;
               font(1);
    menu();
            timeChet=0;  
            timeChet1=0;
            timeChet02=0;  
            timeChet3=0;
            timeChet2=0;
            starS0=0;
            starS=0;
            flagMostr=0;     
            terDedM=0;
            flagDoors=0;
               DirMaxX1=-3.42f;
               DirMaxY1=-7.5f;
            DirMaxY=-2.0f;
            DirMaxX=8.0f;
            terDedM=0;
            dirTer1M=0;
              dirTerSM=0.0f;
              dirTerM=0.0f;
              timeTerM=0;
              timeTerM=0;
              flagAtack=0;
            dirGol=-15.0f;
            PovorotGol=0;
            dirs=0;
            shetOrud=0;
              flagDoors1=0;
              shetOrud1=0;
              flagDoors2=0;

              flagDoors=0;
              terDedM=0;
              timeTerM=0;
              flagMonst=0;
              dirTer1M=0;
              flagKey1=0;
              Monstr=0;
              flagLevelLev=0;
              flagLevelFl=0;
               flagLoadLevelLoad=0;
        flagLoadLevelUP=0;
        flagLoadLevelUPUP=0;
        flagLoadLevelUP=0;
        flagLoadLevelUP1=0;
        flagUpDubl=0;
        flagLoadLevelUp0=0;
        flagMichen=0;
        play=0;
            ig(g);
            LoadMenu();
            if (yesSound==1) {
            playSoundZ();
            }

           // Returns the cursor to its rest position and opens the save dialog through flagsave,
           // so the next exit press is not read as a menu choice.
           dirM=200;
            dirM1=150;
            borderTop = 50.0f;
            flagM=1;
            flagsave=1;
       }
           
       }
        
       if (dirM>110 && dirM<210 && dirM1>40 && dirM1<130  && server_user==0){
           loadFlagMenu=2;
           PlayMenu1=1;
           PlayMenuM1=1;
           
           if (PlayMenuM==0) {
               s2.St1(shotPlayerM, 1);
               PlayMenuM=1;
           }
            if (PlayMenu==0) {
             PlayMenu=1;
            try
            {
                Thread.sleep(0);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        }
        
          // The first press on the load item only moves flagStart0 from 0 to 1; on the next pass
          // the new-game block runs its reset and sets flagStart=1, and only then does the branch
          // below restore the saved value.
          if(exit==1 && flagStart0==0){
              flagStart0++;
              
              // Keeps flagStart0 at 2 or below so it cannot pass the values the new-game block
              // tests.
              if (flagStart0>2) {
                  flagStart0=2;
              }
          }
          
          // Runs only after the new-game reset has set flagStart, so the restored dirCam4 is
          // applied on top of freshly reset state.
          if(exit==1 && flagStart==1){
              flagZag=0;
                    exit=0;
                    exitGame=0;
                    server_user=0;
                    
                    flagEkr1=0;
                    flagEkr10=0;
                    flagEkr11=0;
                    flagEkr12=0;

                    dvig1=100;
                    dvig2=100;
                    dvig3=100;

        // restore the saved camera position
        try
                    {
                        // The store is opened with create set to false, so with no save yet this
                        // throws and dirCam4 keeps its reset value; the exception is only printed.
                        RecordStore recordstore = RecordStore.openRecordStore("levelDoomMW", false);
                        // Record 1 holds one int written by the save dialog below.
                        byte abyte0[] = recordstore.getRecord(1);
                        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
                        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
                        // The save stores dirCam4 cast to int, so any fractional part is lost,
                        // e.g. -7.6 saves and reloads as -7.0.
                        dirCam4 = (float)datainputstream.readInt();
                        datainputstream.close();
                        bytearrayinputstream.close();
                        recordstore.closeRecordStore();
                        
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                  
         try {
                   if (yesSound==1) {
                   PlayerZ.stop();
             }
         } catch (MediaException ex) {
             ex.printStackTrace();
         }
              
        deadFl=0;
        terDedDvig=0;
        net=0;
        flagSchet=0;
        deadFl=0;
        flagSchet=0;
        deadWrite=0;
        deadFl=0;
        timeDvegPlayer1=0;
        flagDead=0;

        flagSchet=0;
        dirGol01=-50.0f;
        flagDeadDeadShet=0;
        flagSchetDead=0;
        flagDeadDead=0;
        ig(g);
        playSoundZ();
           dirM=200;
            dirM1=150;
            borderTop = 50.0f;
            flagM=1;
            flagsave=1;
       }  
         }    
       
           if (dirM>220 && dirM<250 && dirM1>40 && dirM1<130){
           loadFlagMenu=3;
           PlayMenu1=1;
           PlayMenuM1=1;
           
           if (PlayMenuM==0) {
               s2.St1(shotPlayerM, 1);
               PlayMenuM=1;
           }
         if (PlayMenu==0) {
             PlayMenu=1;
            try
            {
                Thread.sleep(0);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
        }
          if(exit==1){
              startServer=0;
              startUser=0;
              // Pressing this item toggles server_user: 1 stops the menu sound and shows the
              // network submenu, 0 goes back and restarts the sound.
              if (server_user==0) {
                  server_user=1;
                  try {
                      if (yesSound==1) {
                          PlayerZ.stop();
                      }
                  } catch (MediaException ex) {
                      ex.printStackTrace();
                  }
                  exit=0;
              }else if (server_user==1) {
              server_user=0;
              exit=0;
              playSoundZ();
              }
              // After a toggle the cursor moves up 20 and is then pinned to (287, 85) whenever it
              // ends below 277, which places it on the server/user submenu.
              dirM-=20;
              if (dirM<277 ) {
              dirM=287;
              dirM1=85;
              }
      }
      }
       
      if (dirM>150 && dirM<180 && dirM1>3 && dirM1<15){
          g.drawImage(iiged, 11, 159, 10);
          if(exit==1){
              // 200 fails the loop test, so this pass is the last one before the MIDlet is
              // destroyed.
              i=200;
              shetBak=0;
            midlet.notifyDestroyed();
         }

      }
       }        

        // While flagsave is 1 the dialog image covers the menu and server_user is held at 0, so
        // the network submenu stays hidden.
        if (flagsave==1)
        {
        g.drawImage(saveid, 240, 154, 10);
        server_user=0;
           flagEkr000=1;
        }
        // First dialog button: closes the dialog and writes dirCam4 to the store.
        if (flagsave==1 && dirM<154 && dirM>88 && dirM1<110 && dirM1>96)
       {
       g.drawRegion(saveid1,0, 4, 17, 55, 0, 93, 84, 20);
           if(exit==1){
               flagsave=0;
               dirM=200;
               dirM1=150;
               server_user=0;
        try{
            // Here the store is created if absent, unlike the load path which opens it without
            // creating it.
            RecordStore recordstore = RecordStore.openRecordStore("levelDoomMW", true);
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            dataoutputstream.writeInt(((int)dirCam4));
            dataoutputstream.close();
            byte abyte0[] = bytearrayoutputstream.toByteArray();
            // An empty store gets its first record, which becomes record 1; after that record 1 is
            // overwritten, so the store holds a single save.
            if(recordstore.getNumRecords() == 0)
                recordstore.addRecord(abyte0, 0, abyte0.length);
            else
                recordstore.setRecord(1, abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        }
        catch(Exception exception1){
            exception1.printStackTrace();
        } 
               
        }
       }
        // Second dialog button: closes the dialog without saving.
        if (flagsave==1 && dirM<220 && dirM>168 && dirM1<110 && dirM1>96)
       {
       g.drawRegion(saveid1, 0, 65, 17, 55, 0, 93, 160, 20);
           if(exit==1){
               flagsave=0;
             dirM=200;
             dirM1=150;

         }
       }
        
       // PlayMenu is cleared only on frames where the cursor is on none of the menu items, so
       // leaving an item re-arms its one-time action.
       if (PlayMenu1==0) {
           PlayMenu=0;
       }

   if (server_user==1) {

       g.drawImage(Server1, 169, 236, 10);
      if (dirM>201 && dirM<283 && dirM1>98 && dirM1<108) {

         g.drawImage(Server, 110, 250, 10);
         g.drawImage(User1, 130, 250, 10);
        
         if (exit==1) {
             PrintString(g,"start server and waiting user.",20,20, 'a');
                Server1=null;
                Server=null;
             
             flushGraphics();
             // Both branches do the same thing; startServer=1 makes the handshake block below run
             // on later frames.
             if (startServiceServer==0) {
                 bts.r();
                 bts.c();
                 startServer=1;
             }
         
                 if (startServiceServer==1) {
                 bts.r();
                 bts.c();
                 startServer=1;
               }
         
                 exit=0;
         }

       }
      
      if (dirM>201 && dirM<283 && dirM1>116 && dirM1<130) {
         
          g.drawImage(Server, 130, 250, 10);
          g.drawImage(User1, 130, 250, 10);
          
         if (exit==1) {
            PrintString(g,"start user . . .",20,20, 'a');
            Server1=null;
            Server=null;

           flushGraphics();  

            bt.SrartClient(dirM1);
            startUser=1;
            startUser1=1;
            exit=0;
         }    
        }
      
      g.drawImage(User1, 130, 250, 10);
      
     exit=0;
  } 

  if (startServer==1 && server_user==1) {
      
         startServiceServer=1;
         PrintString(g,"start server . . .",20,20, 'a');
         PrintString(g,"press start to continue start server . . .",20,30, 'a');
            // Shows the server's status text each frame while it waits for a client.
            if ( bts.StrS.toLowerCase()!=null) {
                PrintString(g,bts.StrS.toLowerCase(),20,40, 'a');
            }
            stringUser=bts.StrS.toLowerCase();
            // A client is accepted only when the lower-cased status text equals "user ok" exactly.
            if (stringUser.equals(CONNECT_USER)) {
             bts.readServer();             
             dirM1=bts.IntServer;
             User1=null;
             NachZagr1();
             net=1;
                           dirCamx5Golova=-12.8f;
                          dirCamy4Golova=0.0f;
             dirCam1=1.5f; 
             flagUserZap=0;
             flagDoors=1;
             FladDeadGolova=0;
             // Open runs only on the second and later connections; the first connection uses the
             // session set up by r() and c().
             if (StartServerS==1) {
                 bts.Open();
             }
             StartServerS=1;
             try {
                 igNet(g);
             } catch (IOException ex) {
                 ex.printStackTrace();
             }
             playSoundZ();
             LoadMenu();
           // Parks the cursor at (280,150) and shows the save dialog after the network level
           // loads.
           dirM=280;
            dirM1=150;
            borderTop = 50.0f;
            flagM=1;
           
            flagsave=1;
            }
        }
 
        if (startUser==1 && server_user==1) {
         PrintString(g,"start user . . .",20,20, 'a');
         PrintString(g,"press start to continue start user . . .",20,30, 'a');
         if ( bt.StrU.toLowerCase()!=null) {
                PrintString(g,bt.StrU.toLowerCase(),20,40, 'a');
            }
         // dirMk is cleared before k1() reads the keys, so a frame with no recognised key falls
         // into the final else.
         dirMk=0;
         k1();
         timeZad=0;       
         // Key codes 2 to 5 are sent with 50; anything else sends 7 with 100.
         if (dirMk==5) {
         bt.writeUser(5, 50, 0); 
         }else if (dirMk==4) {
         bt.writeUser(4, 50, 0); 
         }else if (dirMk==3) {
         bt.writeUser(3, 50, 0);
         }else if (dirMk==2) {
         bt.writeUser(2, 50, 0);
         }else{
         bt.writeUser(7, 100, 0);
         }
         
            dirMM00=dirMk;
            if ( bt.StrU.toLowerCase()!=null) {
                stringUser=z.StrU.toLowerCase();
            }
           // The client starts the network game only when the status text equals "server ok".
           if (stringUser.equals(CONNECT_SERVER)) {
             User1=null;
              NachZagr1();
              net=1;
              // flagUserZap separates client (1) from server (0); both sides set net=1.
              flagUserZap=1;
                           dirCamx5Golova=-12.8f;
                          dirCamy4Golova=0.0f;
             dirCam1=1.5f; 
             flagDoors=1;
             FladDeadGolova=0;
             if (StartUserUs==1) {
                 bt.Open();
             }
             StartUserUs=1;
             try {
                 igNet(g);
             } catch (IOException ex) {
                 ex.printStackTrace();
             }
             playSoundZ();
             LoadMenu();
           dirM=280;
            dirM1=150;
            borderTop = 50.0f;
            flagM=1;
           
            flagsave=1;
             
           }
           
         if ( bt.StrU.toLowerCase()!=null) {
                PrintString(g,bt.StrU.toLowerCase(),20,40, 'a');
          }            
     }  
      
       // Anchor 10 is Graphics.RIGHT|VCENTER, so the cursor image's right edge sits at x=dirM1,
       // centred vertically on y=dirM.
       g.drawImage(iig11, dirM1, dirM, 10);

             if (flagM==0) {
               bakmars(g);
             }
            
            flushGraphics();
            try{
                // timeZad is set to 0 in the client branch, so those frames only yield instead of
                // sleeping.
                Thread.sleep(timeZad);
            }
            catch(Exception exception) { }
            Thread.yield();
            // time1 holds how long this frame took in milliseconds, measured from start1 at the
            // top of the loop.
            time1 = System.currentTimeMillis() - start1;
               }            
}
    
 
}
