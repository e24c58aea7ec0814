package Quake;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.World;

class m extends GameCanvas implements CommandListener, Runnable{
	//******************** 3D **************
	private Graphics3D g3d;
	private World world;
	private Camera camera;
	private float dirCamD1=-1f;
	private float dirCamD2=4.8f;
	private float dirCamD01=1f;
	private float dirCamD02=4.8f;
	private int ab=2;
	private int dirRoo;
	private float dirCam5=0;
	private  float dirCamx5=0;
	private float dirCamy4=0;
	private float dirCam4=0;
	private float x2=0;
	private float y2=0;
	private  float dirCam1=0;
	private  float af[]={0,1,0,0};
	private Image image;
	private Image imageFire;
	private Image imageFire0;
	private World worldS;
	private String orudFire0="/avt/weapon_handin_v3.png";
	private String orudImage="/avt/weapon_handin_v2.png";
	private String orudImageZ="/avt/weapon_handin_v1.png";
	private String marsbakpr3="/men/dead0423.png";
	public int exitGame=0;
	private Image iignd;
	private w w=new w();
	private i i=new i();
	private ll ll=new ll();
	private Mesh worlddoor01;
	private float dirCamD0021=-8.52f;
	private Group Orudie1;
	private int flagDoors=0;
	private int shetOrud=0;
	private int flagDoors1=0;
	private Image image000;
	private int flagDoors2=0;
	private int shetOrud1=0;
	private int flagOr=0;
	private Group Orudie2;
	private float dirGol=0f;
	private int PovorotGol=0;
	private int timeTerM;
	private int dirTer1M;
	private float dirTerSM;
	private float dirTerM;
	private int patrn=0;
	private int aPfl=0;
	private float dirCam5P;
	private float dirCam4P;
	private int deadFl=0;
	private int terDedM=0;
	private int terDedDvig=0;
	private int flagUserDvig=1;
	private int flagUserDvigL=0;
	private int flagVN=0;
	private int flagDvigUser=0;
	private float matDoorsOgr=0;
	private int flagOtkrDvir=0;
	private float matDoorsOgrV=-0.99f;
	private int flagZag=0;
	private float dirCamPov1=0;
	private float gpov;
	private int net=0;
	private int flagSchetDead=0;
	private int glagLite=0;
	private int glagLiteZad=0;
	private Light light;
	private float dirTerSM0Vis=2f;
	private int Monstr=0;
	private float dirGol10;
	private int flagLevel=0;
	private int flagLoadLevel=0;
	private String vinchest="/avt/v.m3g";
	private World worldMarslev1;
	private int flagMonst=0;
	private float dirVert=-1.5f;
	private int povorDvigMonst=0;
	private int flagDeadDead=0;
	private int flagDeadDeadShet=0;
	private float DirMaxY=0f;
	private float DirMaxX=0f;
	private float DirMaxX1=0f;
	private float DirMaxY1=0f;
	private int flagKey=0;
	private Mesh meshKey;
	private int flagKey1=0;
	private int flagEkr1=0;
	private int dvig1=100;
	private int dvig2=100;
	private int flagEkr10=0;
	private int flagEkr11=0;
	private int dvig3=100;
	private int flagEkr12=0;
	private int flagAtack=0;
	private int flagMostr=0;
	private int dirs;
	private int flagCor;
	private int back=0;
	private t1 timeZ1=new t1();
	private t2 timeZ2=new t2();
	private int shetzdn00;
	private Image iigbakpr2;
	private Mesh worlddoor0100;
	private Mesh worlddoor01001;
	private Mesh worlddoor01003;
	private Mesh worlddoor01004;
	private Mesh worlddoor01005;
	private Background bg1;
	private int aBack;
	private int flagOk=0;
	private int flagStartOk=0;
	private Node OrudieSl;
	private int timeTerMSl=0;
	private float dirVertSl=0f;
	private float dirTerSM0Sl;
	private int flagStartSl=0;
	private float dirTerSM0Sl1=-7f;
	private int flagStartSl1=0;
	private float dirGolSl1=-0.6f;
	private int flagOk0=0;
	private int flagPlayOk=0;
	private int flagStartFon=0;
	private int timeZ20=0;
	private int flagStopOkZdn=0;
	private Mesh worlddoor01006;
	private int flagAddDoors=0;
	private int flagDirO=0;
	private int flagDirO1=0;
	private Mesh worlddoor010060;
	private int flagScale=0;
//***** 2D эфекты***
	private int ImW;
	private int ImH;
	private int xc;
	private int yc;
	private int[] ARGB_Img0;
	private int[] ARGB_Img1;
	/**
	 * Sine of 0, 10, ... 90 degrees scaled by 1000, so index i holds sin(10*i)*1000.
	 */
	private int[] sin_t={0,174,342,500,643,766,866,940,985,1000};
	/**
	 * Red with a zero alpha byte, so pixels filled with it come out transparent when drawn with
	 * alpha processing on.
	 */
	private int bgcol=(255<<16);
	public void LoadLevel3(Graphics gg){
		gg.drawImage(iignd, 244, 154, 10);
		flushGraphics();
		iignd=null;
        // setTranslation(0,0,0) followed by translate gives an absolute position, so repeated
        // loads do not accumulate offsets.
        worlddoor01.setTranslation(0, 0, 0);
		worlddoor01.translate(3.8f, 20.5f, 3f);
		
		worlddoor0100=(Mesh)world.find(335);
		worlddoor0100.setTranslation(0, 0, 0);
		worlddoor0100.translate(-1.4f, 2.8f, -3f);
		
		worlddoor01001=(Mesh)world.find(336);
		worlddoor01001.setTranslation(0, 0, 0);
		worlddoor01001.translate(-7.8f, 3f, -3f);
		
		worlddoor01003=(Mesh)world.find(338);
		worlddoor01003.setTranslation(0, 0, 0);
		worlddoor01003.translate(4.8f, 3f, -3f);
		
		if(flagScale==1){
			worlddoor0100.setTranslation(0, 0, 0);
			worlddoor0100.translate(-1.4f, 20.8f, -3f);
		}
	    // scale multiplies the current scale, so flagScale makes it run only once across repeated
	    // loads.
	    if(flagScale==0){
            worlddoor01001.scale(1.8f, 1.5f, 1.5f);
            worlddoor01003.scale(1.8f, 1.5f, 1.5f);
			flagScale=1;
		}
		
		
		//********** додаткови двери
        if(flagAddDoors==0&&flagDirO==0){ 
        	worlddoor010060=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor010060);
        
        	worlddoor01004=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor01004);
        
        	worlddoor01005=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor01005);
           flagAddDoors=1;
      }
        
		if(flagDirO==1&&flagDirO1==0){
			flagDirO1=1;
       }
        
        
        worlddoor01006.setTranslation(0, 0, 0);
        worlddoor01006.translate(4.8f, 30f, 5f);
        worlddoor01006.postRotate(0f, 0, 0, 1);
        
		worlddoor010060.setTranslation(0, 0, 0);
		worlddoor010060.translate(4.8f, 3f, 5f);
		worlddoor010060.postRotate(0f, 0, 0, 1);
		
		if(flagDirO==1&&flagDirO1==1){
		worlddoor01004.setTranslation(0, 0, 0);
		worlddoor01004.translate(-1.4f, 30f, 5f);
        worlddoor01004.postRotate(0f, 0, 0, 1);
              
		worlddoor01005.setTranslation(0, 0, 0);
		worlddoor01005.translate(-7.6f, 3f, 5f);
        worlddoor01005.postRotate(0f, 0, 0, 1);
		}else{
		worlddoor01004.setTranslation(0, 0, 0);
		worlddoor01004.translate(-1.4f, 3f, 5f);
        worlddoor01004.postRotate(0f, 0, 0, 1);
		}
        
		worlddoor01005.setTranslation(0, 0, 0);
		worlddoor01005.translate(-7.6f, 3f, 5f);
        worlddoor01005.postRotate(0f, 0, 0, 1);
		
        if(flagDirO==1&&flagDirO1==0){
        	flagDirO1=1;
       }

        
        setImageText("/q4/Quake4stb-64x32-0.png", 25);
		if(flagCor==1){
		}
		Orudie2.postRotate(90, af[0], af[1],af[2]);
		ll.lrenmov(world);
		dirTerSM0Vis=2.5f;
		flagUserDvig=1;
		dirGol=0;
		deadFl=0;
		terDedDvig=0;
		dirCam4=0;
		dirCam5=0;
		flagDoors=0;
		patrn=0;
		flagOtkrDvir=0;
		flagVN=0;
		flagDvigUser=0;
		matDoorsOgr=8f;
		flagOtkrDvir=0;
		matDoorsOgrV=-0.99f;
		dirCamD1=-1f;
		dirCamD2=4.8f;
		dirCamD01=1f;
		dirCamD02=4.8f;
		flagOr=0;
		// The stored pitch counter is converted to degrees, for example 650 * 0.14201184 ≈ 92.3.
		// The camera is rotated back by that amount and the counter is cleared, so the view starts
		// level.
		gpov=dirRoo*0.14201184f;
		dirCamPov1=gpov*-1;
		camera.postRotate(dirCamPov1, -1f, 0, 0);
		dirRoo=0;
		if(PovorotGol==1){
			Orudie2.postRotate(180, af[0], af[1],af[2]);
		}
			
		image=i.i(orudImage);
		imageFire=i.i(orudImage);
		imageFire0=i.i(orudFire0);
		image000=i.i(orudImageZ);
		iigbakpr2=i.i(marsbakpr3);
		flagDoors1=1;
		aPfl=0;
		worldMarslev1=null;
 		// The node is removed from the loaded world before being added here, because an M3G node
 		// can have only one parent.
 		worldMarslev1 = w.l(vinchest);
 		Orudie1 = (Group)worldMarslev1.find(15);//for level
 		worldMarslev1.removeChild(Orudie1);
 		world.addChild(Orudie1);
 		worldMarslev1=null;
        Orudie1.setTranslation(0, 0,0);
		Orudie1.translate(3.8f, 2.5f, 3f);
		dirTerSM0Vis=dirTerSM0Vis-0.3f;
		Orudie2.setTranslation(0,0,0);
		Orudie2.translate(30.8f, 2.5f,  3f);
		dirCam4P=30;
		dirCam5P=30;
	}
	//*****переход з уровня 1****
	private void matemDoor1(){
		if(dirCam5<-8.2f&&dirCam4>4.3f&&flagKey1==1){
			            flagLoadLevel=2;
					    flagLevel=2;
				}	
		
	}
	//****переход з уровня2    
	private void matemDoorL2(){
		// Inside the exit area with the key, dirCamD0021 drops by 0.35 per frame. From -8.52 it
		// reaches the -10.8 clamp after 7 frames, and only then is the level switch requested.
		if(dirCam5<-8.2f&&dirCam4>4.3f&&flagKey1==1){
			dirCamD0021=dirCamD0021-0.35f;
			if(dirCamD0021<-10.8f){
				dirCamD0021=-10.8f;
				if(dirCam5<-8.2f&&flagKey1==1){
					flagLoadLevel=1;
					flagDirO=1;
				}
			}
		if(dirCam4<4.3f){
			dirCamD0021=dirCamD0021+0.35f;
			if(dirCamD0021>-8.52f){
				dirCamD0021=-8.52f;
				
			}
		 }
		}
	}
	//**********   отрисовка разом************
	private void draw3DLevel2(Graphics g1) {
		// releaseTarget is in finally so Graphics3D is never left bound to the canvas Graphics if
		// a step throws.
		try {
			g3d.bindTarget(g1);
			g3d.render(world);
			OrudieDvig1();
			if(flagDvigUser==1){
			if(flagUserDvigL==0){
			MatemCamera();
			}
			if(flagUserDvigL==1){
				MatemCameraOgran();
			}
			}
			CameraVideo(camera);
			StrelbFire();
			matemDoors();
			matemDoorL2();
			drawM();
			
			Strelb();			
			DeadMons();
			PulaVz();			
			DeadUser();
			DeadUserGolovaM();		
			UserDvig();
			if(dirCam5>-3.0f){
			UserDvigStena();
			}		
			if(dirCam5<-3.0f){			
			UserDvigStena2();
			}
		} finally {
			g3d.releaseTarget();
		}
		// 2D drawing happens only after the 3D target is released.
		flagKey();
		SchetDeadGolovaMonst(g1);
		// The light blinks between red and black. Each colour is held for 6 frames, because the
		// counter resets once it exceeds 5.
		if(glagLite==0){
			light.setColor(0xFF0000);
			glagLiteZad++;
			if(glagLiteZad>5){
				glagLiteZad=0;
				glagLite=1;
			}
			
		}else
		if(glagLite==1){
			glagLiteZad++;
			light.setColor(0x000000);
			if(glagLiteZad>5){
				glagLiteZad=0;
				glagLite=0;
			}
			
		}
	}
	//****задний план дл3 Д****
	private void backGrF(){
		// The cast truncates toward zero, so a dirCam1 smaller than 1 in magnitude never scrolls
		// the background.
		aBack+=(int)dirCam1;
		bg1.setCrop(-3, aBack, 190, 190);	
	}
	//****OK****
	public void comon(){
		// flagOk is latched to 1 here, so the sequence keeps running on later calls even after
		// flagStartOk changes.
		if(flagStartOk==1||flagOk==1){
			flagOk=1;
			OrudieSl.animate(timeTerMSl);
			// timeTerMSl advances by 10 per call. The sound and timer start once, the first time
			// it passes 190.
			if(timeTerMSl>190&&flagPlayOk==0){
				timeZ1.start();
				playMenuOk();
				flagPlayOk=1;		
			}	
		if(timeTerMSl>380&&flagStartSl==0){
			flagStartSl=1;
			flagStartSl1=1;	
			}
			// Past 600 the animation time jumps back to 391, just after the slide start point, so
			// the animation loops while the model slides.
			if(flagStartSl1==1&&timeTerMSl>600){
				timeTerMSl=391;
				flagStartOk=1;
				flagStartSl=1;
				flagStartSl1=1;
			}
			timeTerMSl+=10;
			if(flagStartSl1==1){
				// Each call moves the model 0.2 along x and -0.028 along z. Starting from -0.6, x
				// passes 4 after 24 calls and 8 after 44 calls.
				dirGolSl1=dirGolSl1+0.2f;
				dirVertSl=dirGolSl1;
				dirTerSM0Sl1=dirTerSM0Sl1-0.028f;
				dirTerSM0Sl=dirTerSM0Sl1;
				OrudieSl.setTranslation(dirGolSl1,2.5f, dirTerSM0Sl1);
				OrudieSl.translate(0f, 0f, 0f);
				if(dirVertSl>4f){
				        flagOk0=1;
				}	
				// Once x passes 8 the model is removed from the world, so comon must not be
				// entered again with flagOk==1 after this.
				if(dirVertSl>8f){
					flagOk=2;
					world.removeChild(OrudieSl);
					flagOk0=0;
					flagStartOk=3;
				}	
			}
		}
	}
	//****сауд ЗВУК*****
	public void saundLevel(){
		//******* OK звуки л
		flagOk=timeZ1.time;
		if(flagOk==1&&flagStopOkZdn==0){
			flagStopOkZdn=1;
			playMenuOkStop();
				}
	    if(flagOk==1&&flagStartFon==0){ 
	    	playMenuOkFon();
	    	flagStartFon=1;
            timeZ2.start();
	     }
		timeZ20=timeZ2.time;
		if(timeZ20==1){
		}

	}
	//**** повёрнутая картинка ****
	//*******************************************************
	public void paint1(Graphics ggg) {
		// Offset 0 and scan length ImW match the row layout written by ARGB_Img_rot. The last
		// argument makes the transparent fill show through.
		ggg.drawRGB(ARGB_Img1, 0, ImW, 0-50+ImW, 292, ImW, ImH, true);
	}
	/**
	 * Linear interpolation between 10-degree table entries, valid only for 0..90. For example,
	 * sinus(45) = 643 + ((766-643)*5)/10 = 704. An exact multiple of 10 returns early, so 90 never
	 * reads past index 9.
	 */
	public int sinus(int a) {
		int i=a/10;
		if((a%10)==0) return sin_t[i];
		else return sin_t[i]+(((sin_t[i+1]-sin_t[i])*(a%10))/10);
	}
	/**
	 * Result is sine times 1000. Negative angles are mirrored with a sign flip, so sin(-30) =
	 * -500.
	 */
	public int sin(int a) {
		a=a%360;
		int sign= +1;
		if(a<0) {
			a=-a;
			sign=-1;
		}
		if(a<=90) return sign*sinus(a);
		if(a<=180) return sign*sinus(180-a);
		if(a<=270) return -sign*sinus(a-180);
		return -sign*sinus(360-a);
	}
	/**
	 * Cosine is even, so a negative angle only needs its absolute value. The result is scaled by
	 * 1000.
	 */
	public int cos(int a) {
		a=a%360;
		if(a<0) a=-a;
		if(a<=90) return sinus(90-a);
		if(a<=180) return -sinus(a-90);
		if(a<=270) return -sinus(270-a);
		return sinus(a-270);
	}
	/**
	 * Inverse mapping: each destination pixel looks up its source pixel, rotated by a degrees
	 * about (xc, yc), so the result has no holes. Division by 1000 removes the table scale.
	 */
	public void ARGB_Img_rot(int a) {
		int s = sin(a);
		int c = cos(a);
		for(int y=0;y<ImH;y++) {
			for(int x=0;x<ImW;x++) {
				ARGB_Img1[y*ImW+x]=bgcol;
				int x0=(c*(x-xc)+s*(y-yc))/1000+xc;
				int y0=-(s*(x-xc)-c*(y-yc))/1000+yc;

				// Source points outside the image keep the transparent fill colour instead of
				// reading out of bounds.
				if(x0>-1&&x0<ImW&&y0>-1&&y0<ImH) {
					ARGB_Img1[y*ImW+x]=ARGB_Img0[y0*ImW+x0];
				}
			}
		}
	}
	public void again(){
		if(starS0==4&&play==1){
			   // The weapon node is taken out of the freshly loaded world before adding it, since
			   // an M3G node cannot belong to two parents.
			   worldS=w.l("/monst/a.m3g");
			   Orudie1 = (Group)worldS.find(44);//for level
			    worldS.removeChild(Orudie1);
			   world.addChild(Orudie1);
			   Orudie1.translate(2.8f, 1.5f,3f);
				worldS=null;
			    starS0=0;
				play=0;	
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
			dirCam5=8f;
			flagDoors=0;
			patrn=0;
			flagOtkrDvir=0;
			flagVN=0;
			flagDvigUser=0;
			flagOtkrDvir=0;
			matDoorsOgrV=-0.99f;
			dirCamD1=-1f;
			dirCamD2=1.8f;
			dirCamD01=1f;
			dirCamD02=1.8f;
			flagOr=0;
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
			dirCamy4=-1;
			dirCam4=-1;
			dirCam5=5;
			dirCamx5=5;
			dirCamy4=-7;
			dirCam4=-7;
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
			dirGol10=-50;
			meshKey.setTranslation(-80.5f, 0f, 0);
			Orudie2.setTranslation(dirVert,dirTerSM0Vis, -50f);
			flagDoors=0;
			// The old camera is detached and a new one is built, so no rotations from the previous
			// game carry over.
			world.removeChild(camera);
			camera=null;
			camera = new Camera();
			world.addChild(camera);
			float w=getWidth();
			float h=getHeight();
			// Width and height are floats, so the aspect ratio is not truncated by integer
			// division.
			camera.setPerspective(60.0f, w / h, 0.1f,250);
			camera.translate(0.0f, 3f, 0.0f);
			world.setActiveCamera(camera);
			// The two quarter-turns set the starting view orientation. dirRoo=650 records the
			// matching pitch for the next level load to undo.
			camera.postRotate(-90f, 0, 0,-1f);
			dirRoo=650;
			camera.postRotate(-90f, 0.01f, 0, 0);	
			ab=2;
			y2=5f;
			x2=7f;
			DirMaxX1=-3.42f;
			DirMaxY1=-7.5f;		
			matDoorsOgr=15f;
			timeZdn=0;
			timeZ.time=0;
			timeZ.start();	
			shetzdn00=0;
			shetzdn001=0;
			flagKr=0;
			shetzdnCh=0;
			shetzdnCh00=0;
			shetzdnCh001=0;
			StringZdnBuff=new StringBuffer();
			StringZdnBuff00=new StringBuffer();
			StringZdnBuff001=new StringBuffer();
		    flagOk=0;
			flagStartOk=0;	
			back=0;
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
			DirMaxY=-2f;
		    DirMaxX=8f;
			terDedM=0;
			dirTer1M=0;
			dirTerSM=0;
			dirTerM=0;
			timeTerM=0;
			timeTerM=0;
			flagAtack=0;
			dirGol=-15;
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
			flagLevelFl =0;
			flagLoadLevelLoad=0;
			flagLoadLevelUP = 0;
			flagLoadLevelUPUP = 0;
			flagLoadLevelUP = 0;
			flagLoadLevelUP1= 0;
			flagUpDubl = 0;
			flagLoadLevelUp0  = 0;
			flagMichen= 0;
			play=0;
			Orudie2.postRotate(-90, 0, 0.01f,0);
			Orudie20=null;
			Orudie20=Orudie2;
			Orudie2.setTranslation(-3.5f,  3.3f,-20.0f);		
			Orudie20.setTranslation(-3.5f,  3.3f,-20.0f);	
			}
		}
}
