package Quake;
import java.io.IOException;
import javax.microedition.lcdui.CommandListener;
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

class m extends GameCanvas implements CommandListener, Runnable{
	private Graphics3D g3d;
	private Graphics gg=getGraphics();
	private float dirCamD1=-1.0f;
	private float dirCamD2=4.8f;
	private float dirCamD01=1.0f;
	private float dirCamD02=4.8f;
	private int ab=2;
	private long start, time;
	private int dirRoo; 
	private float dirCam=0.0f;
	private float dirCam5=0.0f;
	private float dirCamx5=0.0f;
	private float dirCamy4=0.0f;
	private float dirCam4=0.0f;
	private float x2=0.0f;
	private float y2=0.0f;
	private int  shetBak=0;
	private float dirCam1=0.0f;
	private float dirCamxS5, dirCamyS4;
	private float af[] = { 0.0f, 1.0f, 0.0f, 0.0f };



	private long b,c11;
	private Image image;
	private int fire=0;
	private int fire000=0;
		private Image imageFire;
		private Image imageFire0;
		private String pl="/rol1/pl.m3g";
		private String i1 ="/avt/weapon_handin110011.png";
		private String i000 ="/avt/weapon_handin000.png";
		private String i3 ="/avt/weapon_handin11001144.png";
		
		public  int exitGame = 0;

	       
private Image iignd;

    private w w = new w();

    private i i = new i();

     private ll ll = new ll();
     private int flagM=0;
     private int flagDoors=0;
     private int shetOrud=0;
     private int flagDoors1=0;
     private Image image000;
	 private int flagDoors2=0;
	 private int shetOrud1=0;
	  private int flagOr=0;

	private Player PlayerZ;

private Group Orudie2;
private float dirGol=0;
private int PovorotGol=0;
    private int timeTerM;
    private int flagDoorMr=0;
    private int patrn=0;
    
    private float dirCamxS5P, dirCamyS4P;
private int deadFl=0;
private int terDedDvig=0;

	private int flagVN=0;
	private int  flagDvigUser=0;

private float matDoorsOgr=0;
private int flagOtkrDvir=0;
private float matDoorsOgrV=-0.99f;

private int flagZag=0;

	
    private static bts bts=new bts();
    private static bt bt=new bt();
private Image string;
private Image stringMenu;
private int dirMM00=0;
private int flagUserZap=0;

private World world;

private Camera camera;

private World worldSpl;

private int timeDvegPlayer1;
private String netmars= "/doors/m.m3g";


	private int dirMk;
    private  int timeZad=0;
private int flagwtite=0;
private int flagStopVpr1;

private  int deadWrite=7;
private int deadWriteS1=7;
private float dirTerSM0Vis= 2.0f;
private int PovorotGolFlag=0;

private float dist=0.0f;
private float dirVert=-1.5f;
private int flagPovor=0;
private int povorDvigMonst=0;

	
private void Camera(Camera camera, World world) {

camera.postRotate(90, 0.0f, 0.0f, -1.0f);

}


public  int flagLevo=0;
public int flagPravo=0;
private int flagOrudie;
private Mesh Orudie11;
private int flagPr=0;
private float dirO=0.0f;
private int yesSound=0;


public void  NachZagr1(){
	
	image = i.i(i1);
	imageFire = i.i(i1);
	imageFire0 = i.i(i3);
	image000 = i.i(i000);

	g3d = Graphics3D.getInstance();

	world = w.l(netmars);
	
	// ll.l is applied to the level twice in a row; both calls are kept as they stand, since the
	// effect of each depends on ll.
	ll.l(world);
	ll.l(world);
	

	worldSpl = w.l(pl);
	// Orudie2 is detached from worldSpl before being added to world: an M3G node may have only one
	// parent, so adding it while still attached would be rejected.
	Orudie2 = (Group) worldSpl.find(355);
	worldSpl.removeChild(Orudie2);
	world.addChild(Orudie2);

	camera = new Camera();
	world.addChild(camera);
	
	float ww=getWidth();
	float hh=getHeight();
	// Aspect ratio comes from the canvas size in floats; on a 240x320 screen it is 0.75.
	camera.setPerspective(60.0f, ww/hh, 0.1f, 250.f);
	camera.translate(0.0f,3.0f,0.0f);

	world.setActiveCamera(camera);

	// Resetting exitGame and the door, weapon and camera state here lets the level be loaded again
	// after a previous round.
	exitGame = 0;
	flagZag=0;
	
	// PlayerZ is stopped only when yesSound is 1, so a player that was never created is not
	// touched on the first load.
	try {
	if(yesSound==1){
		PlayerZ.stop();
		}
	} catch (MediaException ex) {
		ex.printStackTrace();
	}
 
	deadFl=0;
	
	terDedDvig=0;
	dirCam4=0.0f;
	dirCam5=8.0f;

	flagDoors=0;
	patrn=0;
	flagOtkrDvir=0;
	flagVN=0;
	flagDvigUser=0;
	matDoorsOgr=8.0f;
	flagOtkrDvir=0;
	matDoorsOgrV=-0.99f;	
	 dirCamD1=-1.0f;
	 dirCamD2=4.8f;
	 dirCamD01=1.0f;
	 dirCamD02=4.8f;
	 flagOr=0;
	dirRoo=0;
	// Turns the camera back by 90 degrees about -z, the inverse of the rotation made by
	// Camera(camera, world).
	camera.postRotate(-90, 0.0f, 0.0f, -1.0f);





	Orudie11=aTexture2("/men/1.png");
	world.addChild(Orudie11);
	Orudie11.setTranslation(0.0f, 0.0f, 0.0f);
	 Orudie11.translate(2.8f,-2.5f, 3.0f);

	// the door meshes are taken out of the level
	doorMesh = (Mesh) world.find(323);
	world.removeChild(doorMesh);
	doorMesh = (Mesh) world.find(324);
	world.removeChild(doorMesh);
	doorMesh = (Mesh) world.find(325);
	world.removeChild(doorMesh);
	doorMesh = (Mesh) world.find(326);
	world.removeChild(doorMesh);
	doorMesh = (Mesh) world.find(334);
	world.removeChild(doorMesh);
	doorMesh = (Mesh) world.find(335);
	world.removeChild(doorMesh);

setImageText("/q4/Quake4-pl0-128x128.png", 24);
setImageText("/q4/Quake4st0-128x128.png", 22);
setImageText("/q4/Quake4st0-128x128.png", 23);
setImageText("/q4/radist1-128x64.png", 25);
	
}
	

 public void PringMessage(String str)
    {
     PrintString(gg, str, 20, 40, 'a');
    }
 
public void PrintStringMenu(Graphics g, String s, int dg, int h1, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        StringMenu(cc, ai);
        
        // For each character the printer draws its cell and moves h by the cell width plus 2 px; a
        // character with no cell moves it by 8.
        if(ai[0] != -1)
        {
            g.drawRegion(stringMenu, ai[0], ai[1], ai[2], ai[3], 0, h1, dg, 20);
            h1 += ai[2]+2;
        }
        else {
        	
        	h1 += 8;
        }
    }
}

// glyph rectangle of a letter in the horizontal menu font strip
public static void StringMenu(char c, int ai[])
{
    ai[0] = -1;
    ai[1] = -1;
    ai[2] = -1;
    ai[3] = -1;

    if(c >= 'a' && c <= 'z')
    {
        ai[0] = (c - 'a') * 8;
        ai[1] = 0;
        ai[2] = 8;
        ai[3] = 8;
    }
}
    
public void PrintStringInt(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[0] != -1)
        {
            g.drawRegion(string, ai[0], ai[1], ai[2], ai[3], 0, h, dg, 20);
            h += ai[2]+0;
        }
        else {
        	
        	h += 6;
        }
    }
}


private Image string3;
private Image string4;
private Image string40;

public void PrintString3(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string3, ai[0], ai[1], ai[2], ai[3], 0, h, dg, 20);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }
}
public void PrintString4(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string4, ai[0], ai[1], ai[2], ai[3], 0, h, dg, 20);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }

}
public void PrintString40(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string40, ai[0], ai[1], ai[2], ai[3], 0, h, dg, 20);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }

}


public void PrintString(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        // This printer tests ai[1] and steps dg by the glyph height ai[3], so text runs down the
        // screen; PrintStringInt tests ai[0] and steps h by the width.
        if(ai[1] != -1)
        {
        	g.drawRegion(string, ai[0], ai[1], ai[2], ai[3], 0, h, dg, 20);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }
}


// glyph rectangle of a character in the font image; -1 when it has none
public static void charP(char c, int ai[])
{
    ai[0] = -1;
    ai[1] = -1;
    ai[2] = -1;
    ai[3] = -1;

    if(c >= 'a' && c <= 'z')
    {
        ai[0] = 0;
        ai[1] = 0 + (c - 'a') * 6;
        ai[2] = 6;
        ai[3] = 6;
        
        return;
    }
    
    if(c >= '0' && c <= '9')
    {
        ai[0] = 0;
        ai[1] = (12*13) + (c - '0') * 6;
        ai[2] = 6;
        ai[3] = 6;
        
        return;
    }
 
    switch(c)
    {
     case '!':
        ai[0] = 225;
        ai[1] = 0;
        ai[2] = 3;
        ai[3] = 6;
        break;
    

    case ',':
        ai[0] = 219;
        ai[1] = 0;
        ai[2] = 3;
        ai[3] = 6;
        break;

    case '\'':
        ai[0] = 222;
        ai[1] = 0;
        ai[2] = 3;
        ai[3] = 6;
        break;

    // '.' is the only punctuation mark placed in the column (y 218) and not in the top row.
    case '.':
        ai[0] = 0;
        ai[1] = 218;
        ai[2] = 3;
        ai[3] = 6;
        break;
        
    case '?':
        ai[0] = 250;
        ai[1] = 0;
        ai[2] = 7;
        ai[3] = 6;
        break;

    case ':':
        ai[0] = 232;
        ai[1] = 0;
        ai[2] = 4;
        ai[3] = 6;
        break;

    case ';':
        ai[0] = 228;
        ai[1] = 0;
        ai[2] = 4;
        ai[3] = 6;
        break;

    case '@':
        ai[0] = 271;
        ai[1] = 0;
        ai[2] = 7;
        ai[3] = 6;
        break;
        
    case '#':
        ai[0] = 264;
        ai[1] = 0;
        ai[2] = 7;
        ai[3] = 6;
        break;

    case '^':
        ai[0] = 278;
        ai[1] = 0;
        ai[2] = 8;
        ai[3] = 6;
        break;

    case '*':
        ai[0] = 286;
        ai[1] = 0;
        ai[2] = 7;
        ai[3] = 6;
        break;

    case '$':
        ai[0] = 257;
        ai[1] = 0;
        ai[2] = 7;
        ai[3] = 6;
        break;

   case '-':
        ai[0] = 244;
        ai[1] = 0;
        ai[2] = 6;
        ai[3] = 6;
        break;

    case '(':
        ai[0] = 236;
        ai[1] = 0;
        ai[2] = 4;
        ai[3] = 6;
        break;
   
   case ')':
        ai[0] = 240;
        ai[1] = 0;
        ai[2] = 4;
        ai[3] = 6;
        break;
    

    default:
        break;
    }
}

    
public void bakmars(Graphics gg1){
	 // shetBak stops at 81 so the counter cannot grow without bound; from 80 on none of the stages
	 // draws.
	 if(shetBak > 80){
		 shetBak=81;
	 }
     if(shetBak < 20){
     	gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
     	gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(iignd,245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(iignd,245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
     if(shetBak==20 || (shetBak>20 && shetBak<40)){
       	gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(iignd,245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
     if(shetBak==40 || (shetBak>40 && shetBak<60)){
       	gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
   // Once the last stage begins, flagM is set to 1 on every call.
   if(shetBak==60 || (shetBak>60 && shetBak<80)){
    	gg1.drawImage(iignd, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
 
        flagM=1;
    }
   shetBak++;
}
    
public void fpsOrudie(Graphics g1){


	g1.drawImage(image, shetOrud, 245, Graphics.VCENTER|Graphics.RIGHT);


// The weapon image slides in 4 px per frame; from 0 it passes 115 at 116, and the shot stage
// begins on the next call.
if(shetOrud<115){
	shetOrud+=4;
}

if(shetOrud>115 && flagDoors2==0){

	if(shetOrud1<8){
		shetOrud1++;
		g1.drawImage(image000, 120, 245, Graphics.VCENTER|Graphics.RIGHT);
		patrn=10;

	}
	// Sound and the door flags fire only when shetOrud1 has just reached 7, so they run once;
	// later calls stop at 8.
	if(shetOrud1==7){
       playShotSoundZ();
		flagDoors2=1;
		flagDoors1=1;
	}
	  
}
}

public void WriteUser(){
	if(flagUserZap==1){
		dirMk=0;
		k1();
		timeZad=0;
		// k1 sets dirMk; codes 2 to 5 are sent as they are, and any other value sends deadWrite
		// with the extra flag.
		if(dirMk==5){
			bt.writeUser(5, 5, 0);
		}
		else if(dirMk==4){
			bt.writeUser(4, 5, 0);
		}
		else if(dirMk==3){
			bt.writeUser(3, 5, 0);
		}
		else if(dirMk==2){
			bt.writeUser(2, 5, 0);
		}
		else{
			bt.writeUser(deadWrite, 10, 1);
		}
		dirMM00=dirMk;
	}
}

public void WriteServer(){
	dirMk=0;
	k1();
	// deadWriteS1 9 raises deadWrite to 10 for this one write; both are set back to 7 afterwards.
	if(deadWriteS1==9){
		deadWrite=10;
	}
	if(dirMk==5){
		bts.WriteServerS(5, 5);
	}
	else if(dirMk==4){
		bts.WriteServerS(4, 5);
	}
	else if(dirMk==3){
		bts.WriteServerS(3, 5);
	}
	else if(dirMk==2){
		bts.WriteServerS(2, 5);
	}
	else{
		bts.WriteServerS(deadWrite, 5);
	}
	deadWriteS1=7;
	deadWrite=7;
}

private Mesh doorMesh;

public void ReadUser() throws IOException{
	bt.readUser();
	timeDvegPlayer1=	bt.IntServer;

}

public void igNet(final Graphics g1) throws IOException{
	ab=4;

	// The round runs until exitGame is set or the peer sends state 11, which is also the value
	// written to the other side after the loop.
	while (this.exitGame == 0 && timeDvegPlayer1!=11) {

		this.b = System.currentTimeMillis();
		try {
			WriteUser();


		// Rendering sits inside try/finally so releaseTarget is always called, even when a network
		// call in between throws.
		this.g3d.bindTarget(g1);
			g3d.render(world);
			MatemCameraGolova(gg);
			// Only the side with flagUserZap 0 reads from and writes to the server within the
			// frame; the other side writes at the start of the frame and reads after the sleep.
			if(flagUserZap==0){
				ReadServer();
			}
			CameraVideoGolova(camera);
		drawMNet();
			StrelbNet();
			DeadMonsGolova();
			if(flagUserZap==0){
				// The server side sleeps 5 ms per frame and the user side does not sleep.
				timeZad=5;
			WriteServer();
			}
			if(flagUserZap==1){
				timeZad=0;

			flagwtite++;

		}
		}
		finally {
		this.g3d.releaseTarget();
		 
		}
		

			
		if(dirCam4>2.38 && dirCam5>2.0f){
			flagDoors=1;
		}
		if(flagDoors==1){
		if(flagDoors1==0){fpsOrudie(g1);
		}
		if(flagDoors1==1){fps(b,gg,c11);		}
		}

		doors(gg);
		 SchetDeadGolova(gg);

		
		flushGraphics();
		
		try {
	      	Thread.sleep(timeZad);
	      }
		catch (Exception e)
		{System.out.println("Eroor e "+e);}

      if(flagUserZap==1){
    	  timeZad=0;
    	  // The user side starts reading only after more than four frames have been written;
    	  // flagwtite is then held at 5 so it cannot overflow.
    	  if(flagwtite>4){
    		  flagwtite=5;
    		  ReadUser();
    	  }
         	deadUserPic(gg);
      }
      
      if(flagUserZap==0){
          deadUserPic1(gg);
      }
	}
		
      // After the loop, each side sends code 11 so the peer also leaves its loop, then calls d().
      if(flagUserZap==1){
    		 bt.writeUser(11 , 5,0);
    		 bt.d();
      }
      if(flagUserZap==0){
		 bts.WriteServerS(11, 5);
		 bts.d();
      }
}

// moves the player by the keys and keeps him inside the level bounds
private void MatemCameraLevel1(){
	ab=0;
	flagOrudie=0;
	if(getKeyStates()!=0 || flagLevo==1 || flagPravo==1){
		flagPr=1;
		ab=0;
		ab=getKeyStates();
		if(ab==LEFT_PRESSED || ab==RIGHT_PRESSED){
			dirCam=(float) getKeyV(getKeyStates());
			flagOrudie=1;
		}
		if(ab==UP_PRESSED || ab==DOWN_PRESSED){
			dirCam1=(float) getKeyP(getKeyStates());
		}
	}
	time=System.currentTimeMillis()-start;
	// fire is 1 only in the frame FIRE is first pressed; FIRE must be let go, which clears
	// fire000, before the next shot.
	if(ab!=FIRE_PRESSED && fire000==1){
		fire000=0;
		fire=0;
		ab=0;
	}
	if(ab==FIRE_PRESSED && fire000==0){
		fire=1;
		fire000=1;
		ab=0;
		flagLevo=0;
		flagPravo=0;
	}
	if(ab==LEFT_PRESSED || ab==RIGHT_PRESSED){
		if(dirRoo!=0 || dirRoo==0){
			dirCamxS5=y2;
			dirCamyS4=x2;
			dirCamxS5P=y2;
			dirCamyS4P=x2;
			Gipotenus(dirCam);
			flagStopVpr1=0;
			// Clamps the player to x in [-12.185269, dirO] and y in [-6.0, 7.8]. When no bound is
			// crossed, the step from Gipotenus is added; at a corner, the step is taken back.
			if(dirCamx5<-12.185269f){
				y2-=12.185269f;
				x2+=dirCamyS4;
				flagStopVpr1=1;
			}
			if(dirCamx5>dirO){
				y2+=dirO;
				x2+=dirCamyS4;
				flagStopVpr1=1;
			}
			if(dirCamy4<-6.0f){
				y2+=dirCamxS5;
				x2-=6.0f;
				flagStopVpr1=1;
			}
			if(dirCamy4>7.8f){
				y2+=dirCamxS5;
				x2+=7.8f;
				flagStopVpr1=1;
			}
			if(dirCamy4>7.8f && dirCamx5>dirO){
				y2-=dirCamxS5;
				x2-=dirCamyS4;
				flagStopVpr1=1;
			}
			if(dirCamy4<-6.0f && dirCamx5>dirO){
				y2-=dirCamxS5;
				x2-=dirCamyS4;
				flagStopVpr1=1;
			}
			if(dirCamy4>7.8f && dirCamx5<-12.185269f){
				y2-=dirCamxS5;
				x2-=dirCamyS4;
				flagStopVpr1=1;
			}
			if(dirCamy4<-6.0f && dirCamx5<-12.185269f){
				y2-=dirCamxS5;
				x2-=dirCamyS4;
				flagStopVpr1=1;
			}
			if(flagStopVpr1==0){
				y2+=dirCamxS5;
				x2+=dirCamyS4;
			}
			dirCamx5=y2;
			dirCamy4=x2;
			dirCam=0.0f;
			dirCam5=dirCamx5;
			// The camera's z axis is the inverse of the y2/x2 plane's x axis, so dirCam4 has its
			// sign flipped.
			dirCam4=dirCamy4*-1.0f;
		}
		ab=0;
	}
}

// walks the monster back and forth, turning it round at both ends
public void DvigTerroristMLev2(float dirTer1M0, float dirTerSM0){
	if(PovorotGol==0){
		dirGol+=0.12f+dist;
		flagDoorMr=1;
		// Turning happens past 3.0 and -12.0, and dirGol is stepped back by 2.8 or 0.4 so the next
		// frame does not turn it again.
		if(dirGol>3.0f){
			Orudie2.postRotate(180.0f, af[0], af[1], af[2]);
			timeTerM=0;
			dirTerSM0=0.0f;
			dirGol-=2.8f;
			PovorotGol=1;
			PovorotGolFlag=1;
		}
	}
	else if(PovorotGol==1){
		dirGol-=0.12f+dist;
		flagDoorMr=0;
		if(dirGol<-12.0f){
			Orudie2.postRotate(180.0f, af[0], af[1], af[2]);
			timeTerM=0;
			dirTerSM0=0.0f;
			dirGol+=0.4f;
			PovorotGol=0;
			PovorotGolFlag=1;
		}
	}
	// In the frame of a turn the translation is left alone, so the 180 degree turn is not joined
	// by a jump.
	if(PovorotGolFlag==0){
		Orudie2.setTranslation(-3.5f, dirTerSM0Vis, dirTerSM0);
	}
	PovorotGolFlag=0;
}

private void DvigTerroristMAtackLev1(float dirTer1M0, float dirTerSM0){
	DvigTerX();
	if(flagPovor==0){
		flagPovor=1;
	}
	if(PovorotGol==0){
		dirGol+=0.083f;
		flagDoorMr=1;
		if(dirGol>3.0f){
			if(povorDvigMonst==0){
				povorDvigMonst=1;
			}
			timeTerM=0;
			dirTerSM0=0.0f;
			dirGol-=1.5f;
			PovorotGol=1;
			PovorotGolFlag=1;
		}
	}
	else if(PovorotGol==1){
		dirGol-=0.083f;
		flagDoorMr=0;
		if(dirGol<-10.0f){
			if(povorDvigMonst==0){
				povorDvigMonst=1;
			}
			timeTerM=0;
			dirTerSM0=0.0f;
			dirGol+=0.4f;
			PovorotGol=0;
			PovorotGolFlag=1;
		}
	}
	if(PovorotGolFlag==0){
		Orudie2.setTranslation(dirVert, dirTerSM0Vis, dirTerSM0);
	}
	PovorotGolFlag=0;
	// flagDoorMr is 1 only for dirGol in (-7.1, 0); outside that range it is 0.
	if(dirGol>-0.0f){
		flagDoorMr=0;
	}
	if(dirGol<-0.0f){
		flagDoorMr=1;
	}
	if(dirGol<-7.1f){
		flagDoorMr=0;
	}
}



}
