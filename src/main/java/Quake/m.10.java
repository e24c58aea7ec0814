package Quake;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

//Класс, для рисование 3D Игры
class m extends GameCanvas implements CommandListener, Runnable
{

  // Объект методов 3D
  private Graphics3D g3d;

  private World world;

  private Camera camera;

  private float dirCamD1= -1.0f;
  
  private float dirCamD2=4.8f;
 
  private float dirCamD01=1.0f;
  
  private float dirCamD02=4.8f;
  
  private int dirRoo;
  
  private float dirCam5=0f;
  private float dirCam4=0f;
 
  // Ось поворота (вверх)
  private float [] af = new float[] {0.0f,1.0f,0.0f,0.0f};
  
  private World worldS;

  private Image iignd;

  // Переменная для загрузки файлов 3D
  private w w= new w();

  private ll ll =new ll();

  
  private Mesh worlddoor01;
   
  private float dirCamD002=-3.22f;
 
  private float dirCamD0021=-8.52f;
  
  
  private Group Orudie1;
  
  private int flagDoors=0;
  private int flagDoors1=0;
  
  private int flagOr=0;

  private Group Orudie2;
  
  private Group Orudie3;

  private float dirGol=0;

  // Переменная для хранения направления поворота головы
  private int PovorotGol=0;
  
  // Переменная для проверки времени monstra
  private int timeTerM;
  
  private int dirTer1M;
  
  
  private float dirTerSM;
  
  private float dirTerM;

  private int povorM=1;
  
  private int patrn = 0;

  private int aPfl=0;
  
  // Переменная отслеживает код смерти monstra
  private int deadFl=0;

  // Переменная подтверждения смерти monstra
  private int terDedM=0;

  // переменная подтверждения, что monstr упал
  private int terDedDvig=0;
  
  private int flagUserDvig=1;
 
  private int flagVN =0;
 
  private int flagDvigUser=0;
  
  private  float matDoorsOgr=0;
  
  private int flagOtkrDvir=0;
  
  private float matDoorsOgrV=-0.99f;
    
  private float dirCamPov1=0;
  private float gpov;

  // Переменная для переключения цвета фонаря (красный/черный)
  private int glagLite=0;
  
  // Задержка переключения цвета фонаря
  private int glagLiteZad=0;
  
  // Переменная для хранения фонаря
  private Light light;

  private float dirTerSM0Vis=2;
   
  // Переменная для хранения Monstra
  private int Monstr=0;

  //Переменная для направления монстра
  private float dirGol10;
 
  // переменная для загрузки 2 3 левела
  private int flagLoadLevel=0;
    
  private String vinchest = "/avt/v.m3g";
  
  private World worldMarslev1;  
 
  private int flagMonst=0;
  
  private Group Orudie9;
  
  private int flagPovor=0;
  
  private int povorDvigMonst=0;
 
  // переменная максимальных пределов действия monstra
  private float DirMaxY = 0;
  private float DirMaxX = 0;
  
  private float DirMaxX1 = 0;
  private float DirMaxY1 = 0;
 
  private int flagKey=0;
 
  // переменная mesh ключ
  private Mesh meshKey;
 
  private int flagKey1=0;
 
  private int flagMostr=0;
 
  private World worldPist;
 
  //переменная для проверки нажатия кнопки пистолет
  private int flagPistol;
 
  private int flagCor;
    
  private World worldMost0;
  
  private Group OrudieM;

  
  private int back=0;
  private int back1=0;
  
   private Mesh worlddoor0100;
  
   private Mesh worlddoor01001;
    
   private Mesh worlddoor01002;
  
   private Mesh worlddoor01003;
 
   private Mesh worlddoor01004;
  
   private Mesh worlddoor01005;
  
   // переменная flag открытия двери платформы
   private int flagOk0=0;
     
   private Mesh worlddoor01006;
    
   private int flagAddDoors=0;
  
   private Mesh worlddoor010011;
   
   private Mesh worlddoor01007;
 
   private Mesh worlddoor01008;
  
   private Mesh worlddoor01009;
    
   private Mesh worlddoor010010;
  
   private Mesh worlddoor010012;
 
   private int flagLevelLev=0;
   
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
    
   private Mesh worlddoor0100200;
    
   private int flagLoadLevelLoad=0;
   private int flagLoadLevelUP=0;
   private int flagLoadLevelUP1=0;
  private float Up00=0;
  
   private Mesh worlddoor0100210;
  
   private int flagLoadLevelUp0 =0;
   private int flagLoadLevelUPUP=0;
   private int flagUpDubl=0;
  
  private int flagMichen=0;
  
  
  //------------------------------------------------------------------------------------------------
  // Прорисовка monsta первого пути ( Террорист )
  private void drawMLev1(){
		
	// Переменная для проверки время хождения monstra
	if(terDedM==0){	timeTerM+=18;}
	dirGol10=dirGol;
	// The timer grows by 18 per frame while the monster lives and wraps back to 0 past 333, so a
	// live monster replays only the first part of its animation and restarts its walk (dirTer1M
	// set to 1) on each wrap.
	if(timeTerM > 333 && terDedM!=1){
	  timeTerM=0;dirTer1M=1;dirGol10=dirGol;
        }
	
	// Movement and path updates stop once terDedM is 1, so a dead monster stays where it fell
	// while the death animation plays.
	if(terDedM!=1){
	  if(flagMonst==0){
	     DvigTerroristM(dirTer1M,dirGol10);
	  }
	  if(flagMonst==1){
	     DvigTerroristMAtackLev1(dirTer1M,dirGol10);
	     DvigMonstrAtack(dirGol10);
	  }
	RaschetDvig();
     }
		
	
     if(timeTerM < 1000 && terDedM!=1){
	      Orudie2.animate(timeTerM);povorM=1;
	}
	
		 // The death branch moves the timer on by 25 per frame from wherever the walk cycle stood
		 // until it passes 687, so the fall takes at most about 28 frames from a timer of 0.
		 if(timeTerM < 687 && terDedM==1){
			timeTerM += 25;
			dirTerSM0Vis-=0.3f;
			Orudie2.animate(timeTerM);
			// The key is placed at x -8.5 just before the fall ends, and flagKey1 is set to 1 so
			// that door 2 will open for the player.
			if(timeTerM>680 && terDedM==1){
                           meshKey.setTranslation(-8.5f,0f,0f);
                          flagKey1=1;
                        }
			if(timeTerM>687){
			// Only when Monstr is 10 is the monster swapped for node 300 from worldS; for any
			// other value the same group is just moved back to its start point.
			if(Monstr== 10){
                          meshKey.setTranslation(-8.5f,0f,0f);
                          flagKey1=1;
                         povorDvigMonst=0;
                         Orudie2.setTranslation(-3.5f,3.3f,-20f);
                         
                         // The group must be taken out of world before the replacement is found
                         // and moved over, because an M3G node can have only one parent and
                         // addChild would fail otherwise.
                         world.removeChild(Orudie2);
                        
                         Orudie2=(Group)(Object)worldS.find(300);
                         
                         flagPovor=1;       
                         dirTerSM0Vis=2.2f; 
                         worldS.removeChild(Orudie2);
                        
                         world.addChild(Orudie2);
                          // The transform is applied to af in place, so the rotation axis used by
                          // later postRotate calls changes here as well.
                          Transform transform_orud=new Transform();
                         world.getTransformTo(Orudie2, transform_orud);
                         transform_orud.transform(af);
                        
                        if(PovorotGol ==1){
                      
                         }
                        Orudie2.translate(-2.8f,2f,-7.8f);
                       
                       Monstr=1;
                    }
                     dirTerSM0Vis=2.2f; 
                     Orudie2.setTranslation(-3.5f,3.3f,-20f);
			dirGol10=-12.05f;dirGol=-12.05f;
		}
	    }
	
	    // Once the timer passes 687, every per-walk counter is reset, so the next frame starts a
	    // live monster at time 0 with terDedM back to 0.
	    if(timeTerM > 687){
	        terDedM=0;
		dirTer1M=0;
		dirTerSM=0;
		dirTerM=0;
		timeTerM=0;
            }
  
}
  
 // Метод для открытие Двери 1 от монстра
private void matemDoor2(){
     // While dirCam4 is above 4.3 and the key is held, the door coordinate drops by 0.35 per frame
     // and is held at -10.8. From -8.52 it takes 7 frames to reach that stop.
     if(dirCam4 >4.3f && flagKey1==1){
	dirCamD0021-=0.35f;
	if(dirCamD0021 < -10.8f || flagOk0 ==1){
          dirCamD0021=-10.8f;
	  // Level loading starts only when the door is fully open and dirCam5 lies strictly between
	  // -10.5 and -8.2.
	  if(dirCam5 < -8.2f && dirCam5 > -10.5f && flagKey1==1){
	                
    	   	flagLoadLevel=1;
             			
	  }
			
	}
     }
			
    // At dirCam4 below 4.3 the door moves back up. With flagOk0 at 0 it is held at its closed
    // value -8.52 on every such frame, whatever the step did.
    if(dirCam4 < 4.3f){
	dirCamD0021+=0.35f;
	if(dirCamD0021 > -8.52f || flagOk0 ==0){
	dirCamD0021=-8.52f;
	}
    }
  }
  
private void draw3DLevel1(Graphics g){
	// Метод прорисовки 3D

        try 
    	{
            // bindTarget and releaseTarget must pair up. The finally block releases the target
            // even if a game-logic call inside throws, so the next frame can bind again.
            g3d.bindTarget(g);
    	    // The world is rendered before this frame's movement is applied, so any change made
    	    // below first shows on the next frame.
    	    g3d.render(world);
            OrudieDvig1();
            MatemCameraLevel1();
            
            CameraVideo(camera);
            
            StrelbFire();
            
            matemDoors();
            
            matemDoor1() ;
            matemDoor2();
            
            drawMLev1();
            Strelb();
            DeadMons();
        
            PulaVz();
            DeadUser();
            DeadUserGolovaM();
           
	} 
    	finally 
    	{g3d.releaseTarget();}
		
            // These calls run after releaseTarget, so SchetDeadGolovaMonst draws with plain 2D
            // Graphics and not into the bound 3D target.
            flagKey();
            SchetDeadGolovaMonst(g);
        // The lamp spends 6 frames red (0xff0000) and 6 frames black, because the counter resets
        // when it exceeds 5.
        if(glagLite==0){
           light.setColor(0xff0000);glagLiteZad++;
           if(glagLiteZad > 5){glagLiteZad=0;glagLite=1;}
        }else if(glagLite==1){
           glagLiteZad++;light.setColor(0x000000);
           if(glagLiteZad > 5){glagLiteZad=0;glagLite=0;}
        }
	
        	
}
  
  
public void Michen(){
   // flagMichen makes this a one-shot setup. Later calls do nothing, so the -180 rotation of
   // Orudie2 is never applied twice.
   if(flagMichen==0){
     flagMichen=1;
     flagDoors=1;
     timeTerM=0;
     flagMostr=1;
     terDedM=0;
     dirTerSM0Vis=2.1f;
     Orudie2.postRotate(-180,af[0], af[1],af[2]);
     dirGol=0;
     DirMaxX1 = -3.42f;
     DirMaxY1 = -7.5f;
     
     DirMaxY=-2;
     DirMaxX=8;
  }
}
       
// Метод для загрузки 2 уровня(Платформа) 
public void LoadLevelP(Graphics g){
   
   // Until flagLoadLevelUP is set, the camera rises by 5 on every call, not only once.
   if(flagLoadLevelLoad==1 && flagLoadLevelUP==0){camera.translate(0,5,0);}
   if(flagLoadLevelUPUP==2){
      camera.translate(0,5,0);back=0;back1=1;
   }
   // Each mesh's translation is reset to zero before translate, which makes the placement
   // absolute. Without the reset, repeated calls would keep adding offsets.
   if((flagLoadLevelUP==1 && flagLoadLevelUP1==0) || flagLoadLevelUPUP==2){
       flagLoadLevelUP1=1;
       // When Up00 is 5.3, the upper row (8 - 5.3 = 2.7) and the lower row (5.3 - 5.3 = 0) drop to
       // floor level.
       if(flagLoadLevelUPUP==1 && flagUpDubl==0){
         Up00=5.3f;
         Michen();
       }
       if(flagLoadLevelUPUP==2 && flagUpDubl==1){
          Up00=0f;
       }
       
     worlddoor0100.setTranslation(0,0f,0f);
     worlddoor0100.translate(-4.4f,8-Up00,-14.0f);
     
    worlddoor01001.setTranslation(0,0f,0f);
     worlddoor01001.translate(8f,8-Up00,-8.7f);
    
     worlddoor01002.setTranslation(0,0f,0f);
     worlddoor01002.translate(-10.8f,8-Up00,-8.9f);
    
    worlddoor01003.setTranslation(0,0f,0f);
     worlddoor01003.translate(8f,8-Up00,-12.6f);
   
    worlddoor01004.setTranslation(0,0f,0f);
     worlddoor01004.translate(8f,8-Up00,-5.0f);
   
    worlddoor01005.setTranslation(0,0f,0f);
     worlddoor01005.translate(-10.8f,8-Up00,-5.0f);
    
    worlddoor01006.setTranslation(0,0f,0f);
     worlddoor01006.translate(-10.8f,8-Up00,-12.6f);
     
    worlddoor01007.setTranslation(0,0f,0f);
     worlddoor01007.translate(5.8f,8-Up00,-14.0f);
    
    worlddoor01008.setTranslation(0,0f,0f);
     worlddoor01008.translate(2.4f,8-Up00,-14.0f);
   
    worlddoor01009.setTranslation(0,0f,0f);
     worlddoor01009.translate(-1.0f,8-Up00,-14.0f);
    
     worlddoor010010.setTranslation(0,0f,0f);
     worlddoor010010.translate(-8.5f,8-Up00,-14.0f);
     
    worlddoor010011.setTranslation(0,0f,0f);
     worlddoor010011.translate(5.5f,5.3f-Up00,-11.3f);
     
    worlddoor010012.setTranslation(0,0f,0f);
     worlddoor010012.translate(2f,5.3f-Up00,-11.3f);
    
     worlddoor010013.setTranslation(0,0f,0f);
     worlddoor010013.translate(-0.5f,5.3f-Up00,-11.3f);
     
    worlddoor010014.setTranslation(0,0f,0f);
     worlddoor010014.translate(-3f,5.3f-Up00,-11.3f);
    
     worlddoor010015.setTranslation(0,0f,0f);
    worlddoor010015.translate(-5.5f,5.3f-Up00,-11.3f);
    
    worlddoor010016.setTranslation(0,0f,0f);
    worlddoor010016.translate(-8f,5.3f-Up00,-11.3f);
    
     worlddoor010017.setTranslation(0,0f,0f);
    worlddoor010017.translate(-8f,5.3f-Up00,-6.3f);

     worlddoor010018.setTranslation(0,0f,0f);
    worlddoor010018.translate(-5.5f,5.3f-Up00,-6.3f);

     worlddoor010019.setTranslation(0,0f,0f);
    worlddoor010019.translate(-3f,5.3f-Up00,-6.3f);

     worlddoor010021.setTranslation(0,0f,0f);
    worlddoor010021.translate(1.8f,5.3f-Up00,-6.3f);

     worlddoor010022.setTranslation(0,0f,0f);
    worlddoor010022.translate(4.5f,5.3f-Up00,-6.3f);
     
    // The extra copy of segment 373 is made and added only once. Without this guard, each call
    // would add another mesh to the world.
    if(flagLoadLevelUp0 ==0 ){ 
    worlddoor0100210= (Mesh)(Object)worlddoor010022.duplicate();
    world.addChild(worlddoor0100210);flagLoadLevelUp0 =1;}
    
    worlddoor0100210.setTranslation(0,0f,0f);
    worlddoor0100210.translate(-1.0f,5.3f-Up00,-5.7f);
    
   }
   // This first-call block looks up the platform meshes by user ID. find returns null for an ID
   // missing from the loaded file, and the next setTranslation would then throw.
   if(flagLoadLevelLoad==0){
    flagLoadLevelLoad=1;
    flagLevelLev =1;
    flagLevelFl=1;
    flagDoors=1;
     timeTerM=0;
     flagMostr=1;
     terDedM=0;
     dirTerSM0Vis=7.5f;
     Orudie2.postRotate(-90,af[0], af[1],af[2]);
    camera.translate(0,5,0);
   font(1);
     worlddoor0100= (Mesh)(Object)world.find(350);
     worlddoor0100.setTranslation(0,0f,0f);
     worlddoor0100.translate(-4.4f,8f,-14.0f);
     
      worlddoor01001= (Mesh)(Object)world.find(351);
     worlddoor01001.setTranslation(0,0f,0f);
     worlddoor01001.translate(8f,8f,-8.7f);
    
     worlddoor01002= (Mesh)(Object)world.find(352);
     worlddoor01002.setTranslation(0,0f,0f);
     worlddoor01002.translate(-10.8f,8f,-8.9f);
     
     worlddoor01003= (Mesh)(Object)world.find(353);
     worlddoor01003.setTranslation(0,0f,0f);
     worlddoor01003.translate(8f,8f,-12.6f);
   
    worlddoor01004= (Mesh)(Object)world.find(354);
     worlddoor01004.setTranslation(0,0f,0f);
     worlddoor01004.translate(8f,8f,-5.0f);
   
    worlddoor01005= (Mesh)(Object)world.find(355);
     worlddoor01005.setTranslation(0,0f,0f);
     worlddoor01005.translate(-10.8f,8f,-5f);
    
    worlddoor01006= (Mesh)(Object)world.find(356);
     worlddoor01006.setTranslation(0,0f,0f);
     worlddoor01006.translate(-10.8f,8f,-12.6f);
  
    worlddoor01007= (Mesh)(Object)world.find(349);
     worlddoor01007.setTranslation(0,0f,0f);
     worlddoor01007.translate(5.8f,8f,-14.0f);
    
      worlddoor01008= (Mesh)(Object)world.find(348);
      worlddoor01008.setTranslation(0,0f,0f);
     worlddoor01008.translate(2.4f,8f,-14.0f);
    
      worlddoor01009= (Mesh)(Object)world.find(347);
      worlddoor01009.setTranslation(0,0f,0f);
     worlddoor01009.translate(-1.0f,8f,-14.0f);
    
     worlddoor010010= (Mesh)(Object)world.find(346);
      worlddoor010010.setTranslation(0,0f,0f);
     worlddoor010010.translate(-8.5f,8f,-14.0f);
    
   worlddoor010011= (Mesh)(Object)world.find(374);
    worlddoor010011.setTranslation(0,0f,0f);
     worlddoor010011.translate(5.5f,5.3f,-11.3f);
    
     worlddoor010012= (Mesh)(Object)world.find(375);
    worlddoor010012.setTranslation(0,0f,0f);
     worlddoor010012.translate(2f,5.3f,-11.3f);
    
    worlddoor010013= (Mesh)(Object)world.find(376);
    worlddoor010013.setTranslation(0,0f,0f);
     worlddoor010013.translate(-0.5f,5.3f,-11.3f);
    
     worlddoor010014= (Mesh)(Object)world.find(377);
    worlddoor010014.setTranslation(0,0f,0f);
     worlddoor010014.translate(-3f,5.3f,-11.3f);
    
    worlddoor010015= (Mesh)(Object)world.find(378);
    worlddoor010015.setTranslation(0,0f,0f);
     worlddoor010015.translate(-5.5f,5.3f,-11.3f);
    
    worlddoor010016= (Mesh)(Object)world.find(379);
    worlddoor010016.setTranslation(0,0f,0f);
     worlddoor010016.translate(-8f,5.3f,-11.3f);
    
     worlddoor010017= (Mesh)(Object)world.find(380);
    worlddoor010017.setTranslation(0,0f,0f);
     worlddoor010017.translate(-8f,5.3f,-6.3f);
    
     // Копии сегмента 381 для нижнего ряда
     worlddoor0100200= (Mesh)(Object)world.find(381);
     // Node 381 exists only once in the file. The three lower-row pieces are duplicates of it and
     // must be added to world, or they would not be rendered.
     worlddoor010018= (Mesh)(Object)worlddoor0100200.duplicate();
     world.addChild(worlddoor010018);
    worlddoor010018.setTranslation(0,0f,0f);
     worlddoor010018.translate(-5.5f,5.3f,-6.3f);
    
     worlddoor010019= (Mesh)(Object)worlddoor010018.duplicate();
     world.addChild(worlddoor010019);
    worlddoor010019.setTranslation(0,0f,0f);
     worlddoor010019.translate(-3f,5.3f,-6.3f);
     
     worlddoor010021= (Mesh)(Object)worlddoor010019.duplicate();
     world.addChild(worlddoor010021);
     worlddoor010021.setTranslation(0,0f,0f);
     worlddoor010021.translate(1.8f,5.3f,-6.3f);
             
         worlddoor010022= (Mesh)(Object)world.find(373);
    worlddoor010022.setTranslation(0,0f,0f);
                 
     worlddoor010022.translate(4.5f,5.3f,-6.3f);
    
  }
}

// Метод загрузки 1 уровня
public void LoadLevel(Graphics g){
		
     // Dropping the reference to the image lets its memory be reclaimed before the level models
     // are loaded below.
     iignd=null;
    
     // Every listed mesh is moved to the same point (3.8, 20.5, 3), high above the play area.
     worlddoor01.setTranslation(0,0f,0f);
     
     worlddoor01.translate(3.8f,20.5f,3f);
     
     worlddoor0100= (Mesh)(Object)world.find(335);
    worlddoor0100.setTranslation(0,0f,0f);
    
    worlddoor0100.translate(3.8f,20.5f,3f);
    
    worlddoor01001= (Mesh)(Object)world.find(336);
     worlddoor01001.setTranslation(0,0f,0f);
     
     worlddoor01001.translate(3.8f,20.5f,3f);
    
    worlddoor01002= (Mesh)(Object)world.find(337);
     worlddoor01002.setTranslation(0,0f,0f);
     
     worlddoor01002.translate(3.8f,20.5f,3f);
    
    worlddoor01003= (Mesh)(Object)world.find(338);
     worlddoor01003.setTranslation(0,0f,0f);
     
     worlddoor01003.translate(3.8f,20.5f,3f);
    
   worlddoor01004= (Mesh)(Object)world.find(339);
     worlddoor01004.setTranslation(0,0f,0f);
    
     worlddoor01004.translate(3.8f,20.5f,3f);
   
    worlddoor01006= (Mesh)(Object)world.find(385);
     worlddoor01006.setTranslation(0,0f,0f);
    
     worlddoor01006.translate(3.8f,20.5f,3f);
   setImageText("/doors/Doom3stena2.png",30);
   setImageText("/doors/Doom3stena2.png",32);
    Orudie2.postRotate(90,af[0], af[1],af[2]);
    
         // lrenmov is handed the world after the walls are moved and the textures changed.
         ll.lrenmov(world);
       
        dirTerSM0Vis=2.5f;
        flagUserDvig =1;
	dirGol = 0;

        deadFl =0;
        terDedDvig=0;
        dirCam4=0;dirCam5=0;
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
  	// gpov undoes the camera pitch built up in dirRoo. For example, dirRoo = 10 gives 1.42
  	// degrees, applied as -1.42 about the -X axis, and dirRoo is then cleared so the undo is not
  	// applied twice.
  	gpov=dirRoo*0.14201184f;
  	dirCamPov1=gpov*-1.0f;
        camera.postRotate(dirCamPov1,-1.0f,0,0);
        dirRoo=0;
        if(PovorotGol ==1){
         
        }
        flagDoors1=1;
        aPfl=0;
                worldMarslev1=null;
                worldMarslev1=w.l(vinchest);
                
                // find must run before the loaded world reference is dropped. The group stays
                // reachable through Orudie1 even after worldMarslev1 is set to null.
                Orudie1= (Group)(Object)worldMarslev1.find(15);
                
                worldMarslev1=null;
                Orudie1.setTranslation(0,0f,0f);
                Orudie1.translate(3.8f,2.5f,3f);
    dirTerSM0Vis-=0.3f;
    dirCamD002=-14.9f;
    if(flagPistol==0){
     
    }
    // With the pistol chosen, the monster and weapon groups are replaced by ones from other files.
    // Each one is removed from its loaded world before being added to world, because a node can
    // have only one parent.
    if(flagPistol==1){
       Orudie3=Orudie9;
       worldMost0=w.l("/monst/g.m3g");
       
       OrudieM= (Group)(Object)worldMost0.find(273);
      worldMost0.removeChild(OrudieM);
      world.addChild(OrudieM);
      Orudie2=OrudieM;
         // The old Orudie1 is taken out of the scene before Orudie1 is pointed at the pistol
         // model, otherwise both would stay rendered.
         world.removeChild(Orudie1);
         worldPist=w.l("/lev/m1.m3g");
         OrudieM= (Group)(Object)worldPist.find(14);
         worldPist.removeChild(OrudieM);
         world.addChild(OrudieM);
         Orudie1=OrudieM;
        
         OrudieM=null;
         flagCor=1;
        
         Orudie1.setTranslation(0,0f,0f);
         Orudie1.translate(2.8f,2.5f,3f);
    }
  if(flagAddDoors==1){
  }
  
}

}
