package Quake;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;

/**
 * Game canvas holding the enemy, boss and player state for one level; most fields are per-frame
 * counters and 0/1 flags read and reset across the methods below.
 */
class m extends GameCanvas implements CommandListener, Runnable
{

     private int ab = 2;

    private int dirRoo;

      private float dirCam = 0; 
      private float dirCam5 = 0; 
      private float dirCamx5 = 0; 
      private float dirCamy4 = 0; 
      private float dirCam4 = 0; 
      private float x2 = 0;
      private float y2 = 0; 
      private float g; 

      private float dirCamxS5 ;
      private float dirCamyS4 ; 
	  
	// Terrorist
	 private Group Orudie;
    private float dirTer=0;
    private int timeTer;
     private int terDed=0;
    private float dirTer1;
    private float dirTerS=0;
     public int exitGame = 0; 
     private int terDvig; 
    private float dirGol = 0;
      private int povorM = 1;
	 private int patrn = 0;
  
     private int pula = 0;
      private float pul = 0;
    
      private float dirCamxS5P;
      private float dirCamyS4P;
      private float dirCam5P;
      private float dirCam4P;
	  
      private int deadFl=0;
      private int PulaV=0;
      private int timeTerP; 
      private int terDedM=0;
      private int timeTerFl = 0;	 

      private int timeTerDed;
      private int terDedDvig = 0;
	  
      private float dirCamGip1;

      private float dirCamx5Golova;
      private float dirCamy4Golova;
	  
      private int flagSchet=0;
      private int flagSchetDead=0;
      private int flagStopVpr1; 	// (ogrDvig)

      private int deadWrite=7;

      private float dvijenVert;
      private float dirGol10;
      private float dirVert=-1.5F;
      private float dirVert1=-20; // DEAD GOLOVA
	  
      private float dirGol01=-20; // DEAD GOLOVA Z
      private float ugolok1;
	  
      public int flagLevo=0;
      public int flagPravo=0;
      private int flagScheetDead;
      private int flagDeadDead=0;
      private int flagDeadDeadShet=0;
  
      private int VertPl; // (Orudie) 
   private int flagOrudie;
   private int flagDvigOr=0;
  
     private int flagKey=0;
      private Mesh meshKey;
      private int flagKey1=0;
      private int back=0;
      private int back1=0;

      private int shetzdn = 0; 
	   private String StringZdn = "take the weapon"; 
	   private StringBuffer StringZdnBuff;
	   private char strZdn;
      private String strZdn1; 
	   private int shetzdnCh=0;
	   private int flagKr=0;
		   
         private int shetzdn00; 
	   private String StringZdn00 = "kill enemies"; 
	   private char strZdn00;
      private String strZdn100; 
	   private StringBuffer StringZdnBuff00;
	   private int shetzdnCh00=0; 
	
	// -------------------------------------001-------------------------
  
         private int shetzdn001; 
	   private String StringZdn001 = "take stars"; 
	   private char strZdn001;
      private String strZdn1001; 
	   private StringBuffer StringZdnBuff001;
	   private int shetzdnCh001=0; 
    
      private int flagPr=0;
      private int flagFire=0;
      private float x2P01;
      private float y2P01;
      private float dirCam5P01;
      private float dirCam4P01;

      private float dirA1; // (StrelbFire)
      private float dirC1; // (StrelbFire)
      private float turnAngle;
      private float x220;
      private float y220;
      private int flafF=0; // (StrelbFire)
      private int flagOk=0;
      private float g1;
      private int flagFlash=0;
  
      public int keyKey=0;

  private int keyKeyOrud=0; // (setKeyOrud)
   private int keyKeyNext=0; // (setKeyOrud)
     private Image iigbakprPt;
       private int flagLevelLev =  0;
       private int flagLoadLevelUP =  0;
      private int KeyStar1 = 0 ;	

    
//*********************************************************************************************************************************** 
    public void drawT() {
      // The run-cycle clock advances only while the enemy has not turned yet.
      if (dirTer1 == 0 && povorM == 1) {
       timeTer += 38;
         }
      if(timeTer>1592 && terDed!=1){
      }
      // After 1590 the clock jumps back to 1079 to loop the walk frames, and the enemy starts
      // moving from its current position.
      if (timeTer > 1590 && terDed!=1) {
         timeTer = 1079;
       dirTer1 = +1;
       dirTerS = dirTer;

       povorM = 0;
      }

      if (terDedM!=1){
        DvigTerrorist(dirTer1, dirTerS);
      }
      if (timeTer < 1592 && terDed!=1){
       Orudie.animate(timeTer);
      }
      // Frames 1592 to 2499 hold the death clip; when it ends, every enemy field is reset so the
      // enemy returns at its start.
      if (timeTer < 2499 && terDed==1) {
         timeTer += 38;
       Orudie.animate(timeTer);
      }
       if (timeTer > 2499) {
         terDed = 0;
         dirTer1 = 0;
       dirTerS = 0;
       dirTer = 0;
       timeTer = 1079;
      }

    }
//*********************************************************************************************************************************** 
    public void drawT1() {

        if (terDedDvig == 0) {
            // timeTerFl makes this block run once per death, and terDedDvig stops the walking
            // branch until the death clip ends.
            if (terDed == 1 && timeTerFl == 0) {
                terDed += 0;
                timeTerDed = 1000;
                timeTerFl = 1;
                pul = 0;
                pula = 0;
                PulaV = 1;
                terDedDvig = 1;
            }
            if (terDed != 1) {

                timeTer+=10;
            }
            if (timeTer > 325 && terDed != 1) {
                timeTer = 0;
                dirTer1 = +1;
                dirTerS = dirTer;
            }
            if (terDed != 1) {

                dirTer1 = +1;
                dirTerS = dirTer;
                DvigTerrorist(dirTer1, dirTerS);
            }
            if (timeTer < 325 && terDed != 1) {
                Orudie.animate(timeTer);
            }

        }

        // death animation: sink the model and play the death frames
        if (timeTer < 698 && terDed==1) {
            // While timeTerDed is above 700 the model sinks in 0.2 steps until dvijenVert reaches
            // 2; then timeTerDed drops to 689 so the frame test below can fire.
            if (timeTerDed>700) {
              Orudie.setTranslation(dirTerS, 0.0F, -8.0F);
              dvijenVert += 0.2F;
              if (dvijenVert > 2) {
                  dvijenVert = 2;
                  timeTerDed = 689;
              }
              Orudie.translate(0.0F, 2-dvijenVert, 0.0F);
           }
                if(dvijenVert!=2){
                   timeTerDed+=10;
                   Orudie.animate(timeTerDed);
                 }
        }

        // The narrow 695 to 697 window is reached by adding 10 to 689, which ends the death and
        // restarts the enemy at clock 0.
        if (timeTerDed > 695 && timeTerDed < 698)
        {
        terDed = 0;
        dirTer1 = +1;
        dirTerS = 0;
        dirTer = 0;
        timeTer = 0;
        timeTerFl = 0;
        timeTerDed = 1;
        pul=0;
        pula=0;
        }

    }

    
       
// ********************************************* Animpula & pul *********************** 
    public void PulaVz() 
    {              
        if (PulaV == 1) {
            // The shot effect lasts five frames: 538 times 5 is 2690, which passes 2499.
            timeTerP += 538;
            if (timeTerP>2499){
                PulaV = 0;
                timeTerP = 0;
            }
        }
    }
	
    private void DeadTer()
    {
     // A hit needs the bullet within 0.5 units of the enemy on both axes; the enemy's depth is
     // fixed at -8.
     if ((dirCam5P + 0.5F > -8.0F) && (dirCam5P - 0.5F < -8.0F)) {
           if((dirCam4P - 0.5F < dirTer) && (dirCam4P + 0.5F > dirTer)){
            terDvig = 0;
            terDed = 1;
            pul = 0;
            pula = 0;
            PulaV = 1;
            timeTer = 0;
           }
   }
  }
  
  // ********************************************* DeadMons&Golova *********************** 
	public void DeadMons()
	{
		if(pula==1)
		{
            if((dirCam4P + 0.5F > dirVert) && (dirCam4P - 0.5F < dirVert)){
			if((dirCam5P - 0.5F < dirGol) && (dirCam5P + 0.5F > dirGol))
                {
                pul = 0;
                pula = 0;
                PulaV = 1;
                timeTerP = 0;
                terDedM = 1;
                timeTerP+=0;
              }
           }
       }
    }

		public void SchetDeadGolova(Graphics g)
		{
		     if (flagSchet==1){
			      flagSchetDead++;
		        flagSchet=0;
	      	  // Counter wraps at 5 here but at 10 in the boss version, so the two must not run on
	      	  // the same level.
	      	  if(flagSchetDead==5){
             flagSchetDead=0;
			}
		}
		   deadWrite=7; 
		}
		
		public void SchetDeadGolovaMonst(Graphics g)
		{
		     if (flagSchet==1){
			      flagSchetDead++;
		        flagSchet=0;
	      	  if(flagSchetDead==10){
             flagSchetDead=0;
			}
		}
		   deadWrite=7; 
		   // health bar: the drawn width depends on patrn
		   if (patrn==10){}
		   // Each lower patrn value widens the drawn bar by 10 pixels, from 20 at 9 to 110 at 0;
		   // at 10 nothing is drawn.
		   if (patrn==9){ g.drawRegion(iigbakprPt,0,4,10,20,0,10,164,20);}
		   if (patrn==8){ g.drawRegion(iigbakprPt,0,4,10,30,0,10,164,20);}
	           if (patrn==7){ g.drawRegion(iigbakprPt,0,4,10,40,0,10,164,20);}
		   if (patrn==6){ g.drawRegion(iigbakprPt,0,4,10,50,0,10,164,20);}
		   if (patrn==5){ g.drawRegion(iigbakprPt,0,4,10,60,0,10,164,20);}
		   if (patrn==4){ g.drawRegion(iigbakprPt,0,4,10,70,0,10,164,20);}
		   if (patrn==3){ g.drawRegion(iigbakprPt,0,4,10,80,0,10,164,20);}
		   if (patrn==2){ g.drawRegion(iigbakprPt,0,4,10,90,0,10,164,20);}
		   if (patrn==1){ g.drawRegion(iigbakprPt,0,4,10,100,0,10,164,20);}
		   if (patrn==0){ g.drawRegion(iigbakprPt,0,4,10,110,0,10,164,20);}


		   if (flagKey==1){
			}
		   
		   // At count 9 the player is flagged dead and, after 50 more calls, exitGame is set to 1.
		   if (flagSchetDead==9) {deadFl=0; flagDeadDead=1;}
		   if (flagSchetDead==8) {deadFl=1;}
		   if (flagSchetDead==7) {deadFl=1;}
		   if (flagSchetDead==6) {deadFl=1;}
		   if (flagSchetDead==5) {deadFl=1;deadFl=1;}
		   if (flagSchetDead==4) {deadFl=1;}
		   if (flagSchetDead==3) {deadFl=1;}
		   if (flagSchetDead==2) {deadFl=1;}
		   if (flagSchetDead==1) {deadFl=1;}
		   if (flagSchetDead==0) {deadFl=1;}
		   
			 // deadFl is kept only on the call where the count changes, so damage shows for one
			 // frame.
			 if(flagScheetDead==flagSchetDead){ deadFl=0;} 	 
			 if(flagScheetDead!=flagSchetDead){ flagScheetDead=flagSchetDead;} 
             if(flagDeadDead==1){ 
			   deadFl=1;
			   flagDeadDeadShet++;
				   if(flagDeadDeadShet==50){
				   exitGame = 1; 
			      }
			  }		   
		}
		
// ********************************************* DeadMonsGolova *********************** 
	public void DeadMonsGolova()
	{
		if (pula==1)
		{
      if((dirCam4P + 0.5F > dirCamy4Golova) && (dirCam4P - 0.5F < dirCamy4Golova)){
			if((dirCam5P - 0.5F < dirCamx5Golova) && (dirCam5P + 0.5F > dirCamx5Golova))
                {
                pul=0;
                pula=0;
                PulaV=1;
                timeTerP = 0;
                terDedM=1;
                timeTerP+=0;
				flagSchet=1;
              }
           }
        }
     }
	
// ********************************************* DeadUser & Golova! *********************** 
      public void DeadUser()
    {
      // The player dies on touching the head, using the same 0.5-unit box as bullet hits.
      if ((dirCam4 + 0.5F > dirVert) && (dirCam4 - 0.5F < dirVert))
        {
        if ((dirCam5 - 0.5F < dirGol) && (dirCam5 + 0.5F > dirGol))
        {
        deadFl = 1;
        timeTerP += 0;
      }
      }
    }
	
	public void DeadUserGolovaM()
	{
      if ((dirCam4 + 0.5F > dirVert1) && (dirCam4 - 0.5F < dirVert1))
        {
        if ((dirCam5 - 0.5F < dirGol01) && (dirCam5 + 0.5F > dirGol01))
        {
         flagSchet=1;
      }
      }
    }	

// keeps the camera inside the level bounds
private void ogrDvig(){
			  
			  flagStopVpr1=0;
	        // Each block clamps the camera to a wall in the x direction; a clamped frame moves
	        // only along the other axis.
	        if((dirCamx5 < -1.8f) && (dirCamx5 < -1.8f) && (dirCamx5 > -4.5f)) {	        
		      y2-=1.80f;
		      x2+=dirCamyS4;
			  flagStopVpr1=1;
			}
			if((dirCamx5 <-12.185269f) && (dirCamx5 < -4.5f) && (dirCamx5 < -12.185269f)) {	        
		         y2-=12.185269f;
		         x2+=dirCamyS4;
			     flagStopVpr1=1;
		  }
			if((dirCamx5 > 3f) && (dirCamx5 > -1.8f)) {
  		  y2+=3f;
  		  x2+=dirCamyS4;
			flagStopVpr1=1;
			}
      
	    if((dirCamx5 > -5.8f) && (dirCamx5 < -4.5f)) {
        y2-=5.8f;
        x2+=dirCamyS4;
  		  flagStopVpr1=1;
		  }
        	  
		  if(dirCamy4 < (-6f)) {  
		 y2+=dirCamxS5;
         x2-=6f;   		  
		  flagStopVpr1=1;
		  }
		  if(dirCamy4 > (7.8f)) { 
	  	 y2+=dirCamxS5;
         x2+=7.8f;   
		 flagStopVpr1=1;
		  }
		if((dirCamy4 > (7.8f)) && (dirCamx5 >3f)) { 
	  	 y2-=dirCamxS5;
         x2-=dirCamyS4;   
		 flagStopVpr1=1;
		  }  	  
//---	  	
		if((dirCamy4 < (-6f)) && (dirCamx5 >3f)) { 
	  	 y2-=dirCamxS5;
         x2-=dirCamyS4;   
		 flagStopVpr1=1;
		  } 		
//--------
		if((dirCamy4 > (7.8f)) && (dirCamx5 < (-7f-5.185269f))) { 
	  	 y2-=dirCamxS5;
         x2-=dirCamyS4;   
		 flagStopVpr1=1;
		  } 	
		if((dirCamy4 < (-6f)) && (dirCamx5 < (-7f-5.185269f))) { 
	  	 y2-=dirCamxS5;
         x2-=dirCamyS4;   
		 flagStopVpr1=1;
		  } 	
	  
	      // Without a wall hit the whole step is applied.
	      if(flagStopVpr1==0){
	       y2+=dirCamxS5;
          x2+=dirCamyS4;   

	      }
	      dirCamx5 = y2;
	      dirCamy4 = x2;
	      dirCam = 0;
	      dirCam5 = dirCamx5;
	      // The camera's x axis is mirrored, so dirCam4 is the negated stored x.
	      dirCam4 = dirCamy4* (-1f); 
		  ab = 0;
  }

   private void DvigLP() {
     if ((flagLevo == 1) || (flagPravo == 1)) {
          // Runs only while a left or right turn is flagged; the key state is read again for the
          // turn amount.
          ab = getKeyStates();
          dirCam = (float)getKeyVPL(getKeyStates());
       
          dirCamxS5=y2;
          dirCamyS4=x2;
          dirCamxS5P=y2;
          dirCamyS4P=x2;         
          GipotenusLP(dirCam);
		   dirCamGip1=dirCam;
  
           ogrDvig();

        ab = 0;
     }
   }
   
   // -----------------------------------------------------------------
  private void OrudieDvig(){
  
  // The weapon swings between 0 and 6 while flagOrudie is 1; at 0 it rises back to 6 and stops.
  if(flagOrudie==1) 
	  {
      if(flagDvigOr==0)
    {
    VertPl++;
    if (VertPl>5){
	flagDvigOr=1;
    }
    }
      else if(flagDvigOr==1) 
    {
        VertPl--;
        if (VertPl < 0) {
            flagDvigOr = 0;
        }    
    }
  }
    
     if(flagOrudie==0){
       if (VertPl>5){
    flagDvigOr=1;
      }
    if(VertPl<6){VertPl++;}
   }


  }
private void OrudieDvig1(){
   if(flagOrudie==1){
      if(flagDvigOr==0){
    // Same swing with the range shifted down to -6 through 1.
    VertPl++;
    if(VertPl>0){
    flagDvigOr=1;
    }
    }
   else if(flagDvigOr==1) {   
    VertPl--;
    if (VertPl <-5) {
         flagDvigOr = 0;
           }  
   } 
   }
     if(flagOrudie==0){
       if (VertPl>0){
    flagDvigOr=1;
       }
    if(VertPl<1){VertPl++;}
   }
}
//--------------------------------------Key -----------------------
   private void flagKey() {
     if (dirCam4 < (-6f)) {
         if (flagKey1 == 1) {
            // The key is picked up only past -6 on one axis and beyond -1.74 on the other, and
            // only once flagKey1 is set.
            if (dirCam5 > (-1F - 0.74)) {
            meshKey.setTranslation(-28.5f, 0.0f, 0.0f);
            flagKey = 1;
            KeyStar1= 1;
            }
        }
    }
   }
//******************** zdn zd  strZdn *******************
	// types out the task lines one character per call
	private void zdn( Graphics ggg) {
	   // One character is added per call; the second line starts after the first finishes, and the
	   // third after the second.
	   if(shetzdn<15){
		   strZdn = StringZdn.charAt(shetzdn);
		   strZdn1=null;
		   strZdn1 = StringZdnBuff.append(strZdn).toString();
		  PrintString3(ggg,"9",20+shetzdnCh,230,'a');
		   shetzdnCh+=6;
		  }
	    PrintString3(ggg, strZdn1  ,20, 230,'a');
	    shetzdn++;
	    if(shetzdn>16){shetzdn=16;}
	   if(shetzdn==16 ){
				   if(shetzdn00<12){
					   strZdn00 = StringZdn00.charAt(shetzdn00);
					   strZdn100=null;
					   strZdn100 = StringZdnBuff00.append(strZdn00).toString();
		  			PrintString3(ggg,"9",20+shetzdnCh00,220,'a');
					   shetzdnCh00+=6;
					  }
					    PrintString3(ggg, strZdn100  ,20, 220,'a');
					    shetzdn00++;
					    if(shetzdn00>13){shetzdn00=13;}
			}
	  if(shetzdn00==13){			
			  if(shetzdn001<10){
				   strZdn001 = StringZdn001.charAt(shetzdn001);
				   strZdn1001=null;
				   strZdn1001 = StringZdnBuff001.append(strZdn001).toString();
		  		PrintString3(ggg,"9",20+shetzdnCh001,210,'a');
				   shetzdnCh001+=6;
				  }
				    PrintString3(ggg, strZdn1001  ,20, 210,'a');
				    shetzdn001++;
				    if(shetzdn001>11){shetzdn001=11;}   
					// After the last line is done, the cursor glyph toggles each call, which makes
					// it blink.
					if(flagKr==0 && shetzdn001==11){
		  		PrintString3(ggg,"9",20+shetzdnCh001,210,'a');
					flagKr=1;}
						else if(flagKr==1) {flagKr=0;}	
				
     }
	}
	//-----------------------------------------------Fires

    public void GipotenusPulaF(float dirCam4000) {
	 		// Converts dirRoo steps to degrees at 0.14201184 degrees per step, so 100 steps give
	 		// about 14.2 degrees.
	 		g = 0.14201184f*dirRoo;
	 		// Here g is in degrees but only the 90 is converted to radians, so the sine and cosine
	 		// take degrees minus pi/2.
	 		x2P01=dirCam4000*(float)Math.sin(g-90*Math.PI/180); 
			y2P01=dirCam4000*(float)Math.cos(g-90*Math.PI/180); 
      dirCam5P01=y2P01;
      dirCam4P01=x2P01;

    }   
//********************* Z2M**************************
    private void GipotenusLPFire(float dirCam)
    {
        g = 0.14201184f*dirRoo;      
        ugolok1=g; 
        // Both lines write dirCam5P01, so the sine result is overwritten and only the cosine
        // result is kept.
        dirCam5P01=dirCam*(float)Math.sin((g-90)*Math.PI/180);
        dirCam5P01=dirCam*(float)Math.cos((g-90)*Math.PI/180);
  
    }


public void MatemCameraOrudieFire(float dirCam4,float dirCam5,float dirFire)
{
	// Same degree conversion as elsewhere; 2535 steps give about 360 degrees.
	turnAngle=dirRoo*0.14201184f; 
	// Projects a point dirFire units along the view angle, then offsets it by the camera position;
	// with dirFire -5 and angle 0 this gives x220 0 and y220 -5 before the offset.
	x220=dirFire*(float)Math.sin(turnAngle*Math.PI/180.0);
  y220=dirFire*(float)Math.cos(turnAngle*Math.PI/180.0);
  y220+=dirCam5;
  x220-=dirCam4;
  dirCam5P01=y220;
  // x was computed as offset minus dirCam4, so it is negated back to the same sign convention as
  // dirCam4.
  dirCam4P01=-x220;
  // Scratch values are cleared so nothing carries into the next call.
  x220=0;
  y220=0;
  
}


//******************************************************************************
public void StrelbFire()
{
  flagFire = 0;
  dirA1=dirCam4-dirVert;
  dirC1=dirCam5-dirGol;
  if (dirA1 < 0){dirA1*=-1;}
  if (dirC1 < 0){dirC1*=-1;}
  // Distance from the camera to the head; it is negated so the projected point lies in front of
  // the camera.
  float plf=(float)(Math.sqrt(dirA1*dirA1+dirC1*dirC1));  
  plf *= -1f;

  MatemCameraOrudieFire(dirCam4,dirCam5,plf);
  // The hit box is 1.5 units each way, three times the 0.5 used for bullet hits.
  if((dirCam4P01 + 1.5f > dirVert) && (dirCam4P01 - 1.5f < dirVert)
      && (dirCam5P01 - 1.5f < dirGol10) && (dirCam5P01 + 1.5f > dirGol10)){
      // flagPr is raised only on the first frame of a new hit; flafF stays 1 until the aim leaves
      // the box.
      if(flafF==0){flagPr=1; flafF=1;}
        flagFire = 1;
  }
  else {flafF=0;}

}

//******************************************Fonf***************************
  private void Fonf(){
     if (flagLevelLev == 0 || flagLoadLevelUP == 1) {

   	g = 0.14201184f*dirRoo;
   	 // Wraps g by one turn, so values beyond plus or minus 720 degrees stay outside the range.
   	 if (g > 360) {
            g = g - 360F;
         }

         if (g < -360) {
            g = g + 360F;
         }
   	  g1=g;
          // g1 is the absolute angle, so left and right turns test the same limits.
          if(g<0) { g1=g1*(-1);}
   	 if((dirCam5 < 2.5 && (dirCam4 > (1.4) || dirCam4 > (-4.5F))) || (dirCam5 < (-3F)) ) {	   
	  if(g1 > 300F || g1 < 50F || g1 > 390F || dirCam5 < (-3F)) { font(0); flagOk=2; flagFlash=1;}
	  else if(dirCam5 > (-3F) || (dirCam5 > 2.5 && (dirCam4 < (1.4) || dirCam4 < (-4.5F)) ) &&  (g1 < 300F || g1 > 50F || g1 < 390F) )	 {   
            font(1); flagFlash=0; 
	   } 
	   
	  }
       
	 if((dirCam5 > 2.6F && back==0 && back1==1 ) || (back==0 && back1==1 && g1 > 50F && dirCam5 > (1F))){ font(1); flagFlash=0;}
	 
	}
  }
    
//************************ KEY ZET *******************************************************
    private void setKeyOrud() {

        // Each weapon-key press toggles keyKey between 1 and 2; keyKeyNext makes one press count
        // once.
        if(keyKeyNext==1){
            if (keyKeyOrud == 0) {
                keyKeyOrud = 1;
                keyKey = 1;
            } else if (keyKeyOrud == 1) {
                keyKeyOrud = 0;
                keyKey = 2;
            }
            keyKeyNext = 0;
        }

    }
    
}
