package Quake;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.World;

class m extends GameCanvas implements CommandListener, Runnable {
    
    private World world;
   
    
    private int ab = 2;
    
    private long start;
 private long time;
   
  private int dirRoo; 
    
  private float dirCam = 0;  
  private float dirCam5= 0; 
  private float dirCamx5=0;
  private float dirCamy4=0;
  private float dirCam4=0;
    
  private float x2 = 0;  
  private float y2 = 0;  
  private float dirCam1=0;
    
  private float dirCam445=0; 
      
  private float g;
  private float dirCamxS5;
  private float dirCamyS4;
  private Image image1;
  private float[] af = new float[] {0, 1, 0, 0};
  private int fire = 0;
  private int fire000 = 0;
 
private int dirRoo1;
  private int flagsGradL=0;
  private int flagsGradP=0; 

 private Group Orudie2;
 private float dirGol=0;
 private int PovorotGol=0;
 
  private int timeTerM;
  private int flagDoorMr=0;
  private float dirCamxS5P;
 private float dirCamyS4P;

 private int flagUserDvig=1;
 private int flagUserND; 
 private int flagUserDvigL=0;
 private float dirCamGip;
 private float dirCamGip1;

private int flagVN=0;
private int flagDvigUser=0;

  private float matDoorsOgr=0;

   private float matDoorsOgrV=-0.99f;
private int dirRooGolova;
    private float x2Golova;
 private float y2Golova;

  private float gGol;   
private int flagStopVpr=0;
  private float dirTerSM0Vis = 2;
   private int Monstr=0;
private int PovorotGolFlag=0;


private int flagLevel=0;

   private float dirVert=-1.5f;
   private int flagLevoPravo=0;


public int flagLevo=0;
   public int flagPravo=0;


  private int flagOrudie;
  private int flagAtack=0;

  private int back=0;
   private int back1=0;
 private int flagPr=0;

      private Background bg1;
      private int flagOk=0;

	 // Textured quad with the strip order reversed relative to aTexture
	 public  Mesh aTexture00(String textureName)
	 {
	 

	  short[] vertsc = { -1, -1, 0,
	   1, -1, 0,
	   1, 1, 0,
	   -1, 1, 0 };
	  // Texture coordinates run 0..255 and are scaled by 1/255 below, so 255 maps to exactly 1.0
	  // and 0 to 0.0 on each axis.
	  final int scale = 256;
	  short[] texcoordsc = {
	   0, scale - 1,
	   scale - 1, scale - 1,
	   scale - 1, 0,
	   0, 0 };
	 
	  VertexArray vertexArray;
	  // Positions are stored as 16-bit components (third argument 2), three per vertex, giving
	  // four corners of a 2x2 quad centred on the origin.
	  vertexArray = new VertexArray(vertsc.length / 3, 3, 2);
	  vertexArray.set(0, vertsc.length / 3, vertsc);
	 
	  VertexArray texCoordArray;
	  texCoordArray = new VertexArray(texcoordsc.length / 2, 2, 2);
	  texCoordArray.set(0, texcoordsc.length / 2, texcoordsc);
	 
	  VertexBuffer vb;
	  vb = new VertexBuffer();
	  vb.setPositions(vertexArray, 1.0f, null);
	  vb.setTexCoords(0, texCoordArray, 1.0f / 255.0f, null);
	 
	  // Strip order 1,2,0,3 winds the two triangles the other way from aTexture's 0,1,3,2; with
	  // culling off both orders show, so only the facing normal and winding differ.
	  int[] indices = { 1, 2, 0, 3 };
	  int[] stripLengths = { 4 };
	  TriangleStripArray triangleStripArray;
	  triangleStripArray = new TriangleStripArray(indices, stripLengths);
	 
	  Appearance appearance;
	  appearance = new Appearance();
	 
	 PolygonMode polygonMode = new PolygonMode();
	 // Culling is off so the quad stays visible from both sides as the camera turns around it.
	 polygonMode.setCulling(PolygonMode.CULL_NONE);
	 appearance.setPolygonMode(polygonMode); 
	 
	  CompositingMode compositingMode;
	  compositingMode = new CompositingMode();
	  
	  // Alpha blending lets transparent texels of the RGBA image show what lies behind the quad.
	  compositingMode.setBlending(CompositingMode.ALPHA);
	  

	  appearance.setCompositingMode(compositingMode);
	 
	  // If the image cannot be loaded, the mesh is still built and returned, only without a
	  // texture.
	  try {
	  
	 image1 = Image.createImage(textureName);

	 
	 
	  
	  Image2D image2D = new Image2D(Image2D.RGBA, image1);
	  Texture2D texture2d1 = new Texture2D(image2D);
	  // FUNC_REPLACE shows the texel colour as is, ignoring vertex or lighting colour.
	  texture2d1.setBlending(Texture2D.FUNC_REPLACE);
	  
	  texture2d1.setWrapping(Texture2D.WRAP_CLAMP,
	    Texture2D.WRAP_CLAMP);
	  texture2d1.setFiltering(Texture2D.FILTER_NEAREST,
	    Texture2D.FILTER_NEAREST);
	 
	  appearance.setTexture(0, texture2d1);

	  } catch (Exception ee) { 
	   System.out.println("Failed to create texture " + ee);
	  }
	 
	  Mesh strip;
	  return strip = new Mesh(vb,triangleStripArray,appearance);
	 }
    
 public Mesh aTexture (String textureName) {
 	short[] vertsc = { -1, -1, 0,
 		1, -1, 0,
 		1, 1, 0,
 		-1, 1, 0,
 	};
 	final int scale = 256;
 	short[] texcoordsc = {
 		0, scale - 1,
 		scale - 1, scale - 1,
 		scale - 1, 0,
 		0, 0,
 	};
 
 	VertexArray vertexArray;
 	vertexArray = new VertexArray(vertsc.length / 3, 3, 2);
 	vertexArray.set(0, vertsc.length / 3, vertsc);
 
 	VertexArray texCoordArray;
 	texCoordArray = new VertexArray(texcoordsc.length / 2, 2, 2);
 	texCoordArray.set(0, texcoordsc.length / 2, texcoordsc);
 
 	VertexBuffer vb;
 	vb = new VertexBuffer();
 	vb.setPositions(vertexArray, 1.0f, null);
 	vb.setTexCoords(0, texCoordArray, 1.0f / 255.0f, null);
 
 	// Strip order 0,1,3,2 takes corners bottom-left, bottom-right, top-left, top-right, which
 	// forms two triangles covering the quad.
 	int[] indices = { 0, 1, 3, 2 };
 	int[] stripLengths = { 4 };
 	TriangleStripArray triangleStripArray;
 	triangleStripArray = new TriangleStripArray(indices, stripLengths);
 
 	Appearance appearance;
 	appearance = new Appearance();
 
	 PolygonMode polygonMode = new PolygonMode();
	 polygonMode.setCulling(PolygonMode.CULL_NONE);
	 appearance.setPolygonMode(polygonMode); 
	 
 	CompositingMode compositingMode;
 	compositingMode = new CompositingMode();
 	compositingMode.setBlending(CompositingMode.ALPHA);
 	

 	appearance.setCompositingMode(compositingMode);
 	
 	try {
 	 
 		image1 = Image.createImage (textureName) ;
  

	  

 	Image2D image2D = new Image2D(Image2D.RGBA, image1);
 	Texture2D texture2d = new Texture2D(image2D);
 	texture2d.setBlending(Texture2D.FUNC_REPLACE);
 	texture2d.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
 	texture2d.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);
 	
 	appearance.setTexture(0, texture2d);

 	} catch (Exception ee) { 
 		System.out.println("Failed to create texture " + ee);
 	}
 	 
 	Mesh strip;
 	return strip = new Mesh(vb,triangleStripArray,appearance);
 }
       
    /**
     * Reads keys, turns left/right or side flags into a movement step, and moves the camera
     * position by the vector from Gipotenus with no bounds checks.
     */
    public void MatemCamera(){
        
        flagOrudie=0;
        // The side flags count as input even when no key is held, so a sideways step keeps going
        // until they are cleared.
        if(getKeyStates() != 0|| flagLevo==1 ||  flagPravo==1 ) {  
            flagPr=1;
         flagLevoPravo= 0;
           ab=0;
   	    ab = getKeyStates();
   	  	 
 	    // Left or right (4 or 32) moves only while flagUserDvig is 1; the side flags move
 	    // regardless of it.
 	    if(ab==4 && flagUserDvig==1 ||ab==32 && flagUserDvig==1 || flagLevo==1 || flagPravo==1 ){ 
 	    	
 	   	  dirCam= (float)getKeyV(getKeyStates());
          
           flagOrudie=1;
   	    }
 	   	if(ab==2 || ab==64 ){   	    
            dirCam1=(float)getKeyP(getKeyStates());
 	   	}   
        } 
        
ttt: {
		time = System.currentTimeMillis() - start;
			
		
		// Fire is edge-triggered: releasing fire clears fire and fire000, and a new press sets
		// fire only once until the key is released again.
		if(ab != GameCanvas.FIRE_PRESSED && fire000 == 1)
		{
			fire000 = 0;
			fire = 0;
			ab = 0;
			break ttt;
		}
		
		if(ab == GameCanvas.FIRE_PRESSED && fire000 == 0)
		 {
                    // Starting a shot cancels any sideways step in progress.
                    flagLevo=0;
                    flagPravo=0;
                    fire = 1;
			fire000 = 1;
			ab = 0;
			break ttt;
			
		 }
		}
        
        ttt: {
	    
	   
	    
	    if(ab==4 || ab==32 || flagLevo==1 || flagPravo==1){ 
   	    	
   	    	if(dirRoo!=0 || dirRoo==0){
                // The last step vector is saved before Gipotenus overwrites x2/y2, and the new
                // position is the old step plus the new one.
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam);  
                 dirCamGip1=dirCam;
                 
                y2=y2+dirCamxS5; 
                x2=x2+dirCamyS4;
                dirCamx5=y2;
                dirCamy4=x2;
                dirCam=0;
  
                
                 }
           
            
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=dirCamx5;
              // The second axis is stored negated, so dirCam4 uses the opposite sign to x2.
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(ab==64){
               
      	   }
    	    ab=0; 
       	  
   	    	break ttt; 
   	    	
	    }
       
    ab=0; 
       
        }
         
}
    /**
     * Turns a step length into x/y parts from the heading dirRoo; 0.14201184 converts dirRoo units
     * to degrees, so dirRoo 100 is about 14.2 degrees.
     */
    private void GipotenusOgran(float Dir){
        
         g=dirRoo*0.14201184f;
         dirCamGip1=g;
         x2=Dir*(float)Math.sin(g*Math.PI/180);
         y2=Dir*(float)Math.cos(g*Math.PI/180);
         
        // sideways step: direction turned by 90 degrees
        if((flagLevo==1 || flagPravo==1)&& flagDvigUser==1){
          // With a sideways flag set and flagDvigUser 1, the heading is turned by -90 degrees, so
          // the step goes across the view instead of along it.
          x2=Dir*(float)Math.sin((g-90)*Math.PI/180);
         y2=Dir*(float)Math.cos((g-90)*Math.PI/180);  
            }      
    }
    
    
    
    /**
     * Switches background only on a change: dx 1 sets bg1 once, dx 0 builds a flat colour
     * background once; back and back1 stop either branch repeating every frame.
     */
    private void  font(int dx) {
        
        if (dx==1 && back==0) {
          world.setBackground(bg1);
          back=1;
          back1=0;
        
        }
        
        if (dx==0 && back1==0) {
      flagOk=2;
          Background bg2 =  new Background();
          bg2.setColor(0x2d251c);
          world.setBackground(bg2);
          back=0;
          back1=1;
        }
              
          
    }
    
    /**
     * Same input handling as MatemCamera, but movement is gated by flagUserDvigL and the new
     * position is held inside fixed limits per axis.
     */
    public void MatemCameraOgran(){
        flagOrudie=0;
         if(getKeyStates() != 0 || flagLevo==1 ||  flagPravo==1) {
                     flagPr=1;
           ab=0;
   	    ab = getKeyStates();
 	    if(ab==4 && flagUserDvigL==1 ||ab==32 && flagUserDvigL==1 || flagLevo==1 || flagPravo==1){ 
             dirCam= (float)getKeyVOGR(getKeyStates());
             flagOrudie=1;
            
             
   	    }
 	   	if(ab==2 || ab==64 ){
            
            dirCam1=(float)getKeyP(getKeyStates());
 	   	}
           
            
        } 
        ttt: {
	    
	
	    time = System.currentTimeMillis() - start;
	    if(ab != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		ab = 0;
		break ttt;
	    }
	    
	    if(ab == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    flagLevo=0;
                    flagPravo=0;
                    fire = 1;
			fire000 = 1;
			ab = 0;
			break ttt;
			
	     }
		}
        
        ttt: {
	    
	   
	    
	    if(ab==4 || ab==32 || flagLevo==1 || flagPravo==1){ 
   	    	
   	    	if(dirRoo!=0 || dirRoo==0){
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam);
                 
              
                 
                  dirCamGip=y2;
                  // flagVN 1 limits the forward axis: past -12.185269 or past matDoorsOgr the step
                  // is offset by that limit, and two door bands between -5 and -0.99 on this axis
                  // also push it back.
                  if(flagVN==1){
                 if(dirCam5<-12.185269f){
                         y2=y2-12.185269f;
                          }
                    if(dirCam5>matDoorsOgr){
                         y2=y2+matDoorsOgr;
                          }
                    
                if(dirCam5>-3.0f && (dirCam5<matDoorsOgrV&& dirCam4>0.5f ||dirCam5<matDoorsOgrV&& dirCam4<-4.2f)){
                           y2=y2-.99f;
                            if(flagAtack==1){
                            }
                    }
                if(dirCam5<-3.0f && (dirCam5>-5.0f && dirCam4>0.5f ||dirCam5>-5&& dirCam4<-4.2f)){
                          y2=y2+-5.0f;
                           if(flagAtack==1){
                            }      
                    } 
                 x2=x2+dirCamyS4;
                  }
                 
                 
                // flagVN 2 limits the side axis to about -7.739789..4.7833977 in the same way,
                // letting the forward axis move freely.
                if(flagVN==2){
                    if(dirCam4<-7.739789f){
                         x2=x2+7.739789f;
                          }
                    if(dirCam4>4.7833977f){
                         x2=x2-4.7833977f;
                          }
                     y2=y2+dirCamxS5;
                }
                 
                
                dirCamx5=y2;
                dirCamy4=x2;
                dirCam=0;
                
                 }
  	    	 
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=dirCamx5;
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(ab==64){
               
      	   }
    	    ab=0; 
    	   
   	    	break ttt; 
   	    	
	    }
       
    ab=0; 
       
        }
}
   
    
    /**
     * Here up and down (2 and 64) move and left and right turn, the reverse of MatemCamera;
     * dirCam5 is forced to 0 so the forward coordinate is not recorded.
     */
    public void MatemCameraDoors(){
 	  if(getKeyStates() != 0) {
   	    ab = 0;
            ab = getKeyStates();
 	    if(ab==2 && flagUserDvig==1 ||ab==64 && flagUserDvig==1 ){
 	   	 dirCam=(float)getKeyV(getKeyStates()); 
           
   	    }
 	   	if(ab==4 || ab==32 ){
           dirCam1=(float)getKeyP(getKeyStates());
 	   	}   
        } 
       
        ttt: {
	    
	    time = System.currentTimeMillis() - start;
           
	    if(ab != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		ab = 0;
		break ttt;
	    }
	    
	    if(ab == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    fire = 1;
			fire000 = 1;
			ab = 0;
			break ttt;
			
	     }
		}
	    	if(ab==2 || ab==64){
   	    	
   	    	if(dirRoo!=0 || dirRoo==0){
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam);
                  
                y2=y2+dirCamxS5; 
                x2=x2+dirCamyS4;
                dirCamx5=y2;
                dirCamy4=x2;
                dirCam=0;
                
                
                 }
  	    	 
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=0;
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(ab==64){
               
      	   }
    	    ab=0; 
	    
   	    	
	    }
       
    ab=0; 
       
        }
    
   /**
    * Moves the Orudie2 node back and forth between dirGol 3 and -12 at 0.083 per call; at each end
    * it turns 180 degrees about af (the Y axis) unless Monstr or flagLevel 2 block it.
    */
   public void DvigTerroristM(float dirTer1M0, float dirTerSM0) {
            
       if (PovorotGol==0) {
                 dirGol=dirGol+0.083f;
                 flagDoorMr=1;
           if (dirGol>3) {
                if (Monstr==0 && flagLevel!=2) {    
                                 Orudie2.postRotate(180, af[0], af[1], af[2]);  
                            }
                  timeTerM=0;
                  dirTerSM0=0;
                  // After a turn dirGol is pulled back inside the range (3 goes to about 1.5, -12
                  // to about -11.6) so the same end does not trigger again at once.
                  dirGol=dirGol-1.5f;
                  PovorotGol=1;    
                  PovorotGolFlag=1;
                
                 }
                 
          }else{ 
        if (PovorotGol==1) {
               dirGol=dirGol-0.083f;
               flagDoorMr=0;
                   if (dirGol<-12) {
                         if (Monstr==0 && flagLevel!=2) {    
                                Orudie2.postRotate(180, af[0], af[1], af[2]);
                            }
                         timeTerM=0; 
                   dirTerSM0=0;
                   dirGol=dirGol+.4f;
                   PovorotGol=0;
                   PovorotGolFlag=1;
                        
                     
            }
        }
    }
      
      // The frame in which it turns skips setTranslation, so rotation and position do not change
      // together.
      if(PovorotGolFlag==0){ 
   Orudie2.setTranslation(dirVert,dirTerSM0Vis, dirTerSM0);
         }
   PovorotGolFlag=0;
   if (dirGol>-0.0f)  {
         flagDoorMr=0;
     }
   
   // flagDoorMr is 1 only while dirGol lies between -7.1 and 0.
   if (dirGol<-0.0f) {
         flagDoorMr=1;
   } 
   
   if (dirGol<-7.1f) {
        
        flagDoorMr=0;
        
       
   }
  }
    
    private void   GipotenusUseraGolova(float dirCam){
         // Same degree conversion as GipotenusOgran, applied to the head heading dirRooGolova.
         gGol=dirRooGolova*0.14201184f;
         x2Golova=dirCam*(float)Math.sin(gGol*Math.PI/180);
         y2Golova=dirCam*(float)Math.cos(gGol*Math.PI/180);
         
   }
    
    public  double getKeyVGolovaUSerLP(int dir){
    	
    	if(dir==GameCanvas.UP_PRESSED){
    		dirCam-=.75;
            flagUserND = 2;
            return dirCam;
    	}
    	else if(dir==GameCanvas.DOWN_PRESSED){
    		dirCam+=.75;
            flagUserND = 1;
            return dirCam;
    	}
    	else return dirCam;
    }
    
    
    public  double getKeyPGolovaStar(int dir){
    	int dir1=dir;
    	if(dir==GameCanvas.UP_PRESSED){
    		dirCam1-=2.13f;
    		 // Each up or down press turns by 15 heading units, about 2.13 degrees with the
    		 // 0.14201184 factor, which matches the dirCam1 step.
    		 dirRoo-=15.0f;
            flagsGradL = 1;
            
            
                  
    	}
    	if(dir1==GameCanvas.DOWN_PRESSED){
    		dirCam1+=2.13f;
    		 dirRoo+=15.0f;
    		 flagsGradL = 1;
    	}
                 
        
    	return dirCam1;
    }
    
    public  double getKeyVGolovaStar(int dir){
    	
    	if(dir==GameCanvas.RIGHT_PRESSED){
    		dirCam-=.75;
             flagVN=1;
                              
    	}
    	if(dir==GameCanvas.LEFT_PRESSED){
    		dirCam+=.75;
            flagVN=2;
              
    	}
    	return dirCam;
    }
    
    
       public  double getKeyPGolovaUSer(int dir1){
    	if(dir1==GameCanvas.LEFT_PRESSED){
    	
    		dirCam1-=.71f;
    		 dirRoo-=10.0f;
    		 flagsGradL = 1;
                 
    	}
        if(dir1==GameCanvas.RIGHT_PRESSED){
    		dirCam1+=.71f;
    		 dirRoo+=10.0f;
    		 flagsGradL = 1;
    		 
    	}
       
        return dirCam1;
    }
    
    
        /**
         * Left and right move and up and down turn; the movement is kept inside about
         * -12.185269..3 on one axis and -7.739789..4.7833977 on the other.
         */
        public void MatemCameraGolova(Graphics G){
 	  if(getKeyStates() != 0) {
   	    ab = 0;
   	    ab = getKeyStates();
 	    if(ab==GameCanvas.LEFT_PRESSED || ab==GameCanvas.RIGHT_PRESSED ){
 	   	 dirCam1=(float)getKeyVGolovaStar(getKeyStates()); 
           
   	    }
 	   	if(ab==GameCanvas.UP_PRESSED || ab==GameCanvas.DOWN_PRESSED ){
           dirCam=(float)getKeyPGolovaStar(getKeyStates());
 	   	}
           
        } 
       
        ttt: {
	    
	    time = System.currentTimeMillis() - start;
           
	    if(ab != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		ab = 0;
		break ttt;
	    }
	    
	    if(ab == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    fire = 1;
			fire000 = 1;
			ab = 0;
			break ttt;
			
	     }
		}
	    
	    if(ab==GameCanvas.LEFT_PRESSED || ab==GameCanvas.RIGHT_PRESSED ){
   	    	
   	    	if(dirRoo!=0 || dirRoo==0){
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam1);  
                 dirCamGip1=dirCam1;
                  // Door limits are reset on every move, so any other door value set elsewhere
                  // lasts only until the next move in this mode.
                  matDoorsOgr=8;
                matDoorsOgrV=-0.99f;
                dirCamGip=y2;
                flagStopVpr=0;
                
                // keep the camera inside the room bounds
                if(dirCam5<-12.185269f){
                         y2=y2-12.185269f;
                         x2=x2+dirCamyS4;
                         flagStopVpr=1;
                     }
                    if(dirCam5>3){
                         y2=y2+3;
                         x2=x2+dirCamyS4;
                         flagStopVpr=1;
                               
                           }      
                   
                    
                    
                  if(dirCam4<-7.739789f){
                         y2=y2+dirCamxS5;
                         x2=x2+7.739789f;
                         flagStopVpr=1;
                              
                      }
                  
                   if(dirCam4>4.7833977f){
                         y2=y2+dirCamxS5;
                         x2=x2-4.7833977f;
                         flagStopVpr=1;
                         
                     }
                   
                   // At a corner both axis checks have already changed the step, so these cases
                   // undo the earlier step in both axes.
                   if( dirCam4>4.7833977f && dirCam5>3){
                         y2=y2-dirCamxS5;
                         x2=x2-dirCamyS4;
                         flagStopVpr=1;
                         
                     }
                   
                   if( dirCam4<-7.739789f && dirCam5>3){
                         y2=y2-dirCamxS5;
                         x2=x2-dirCamyS4;
                         flagStopVpr=1;
                         
                     }
                   
                   if( dirCam4>4.7833977f && dirCam5<-12.185269f){
                         y2=y2-dirCamxS5;
                         x2=x2-dirCamyS4;
                         flagStopVpr=1;
                         
                     }
                   
                   if( dirCam4<-7.739789f && dirCam5<-12.185269f){
                         y2=y2-dirCamxS5;
                         x2=x2-dirCamyS4;
                         flagStopVpr=1;
                         
                     }
                   
                   // Only a step that hit no limit adds the previous step to the new one.
                   if(flagStopVpr==0){
                 y2=y2+dirCamxS5; 
                  x2=x2+dirCamyS4; 
                   }
                 
                
                dirCamx5=y2;
                dirCamy4=x2;
                dirCam=0;
                dirCam1=0;
                 
                 
                 
                 }
  	    	 
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=dirCamx5;
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(ab==GameCanvas.DOWN_PRESSED){
               
      	   }
    	    ab=0; 
	    
   	    	
	    }
       
    ab=0; 
       
        }
        
        
       public  double getKeyPGolova(int dir1){
    	if(dir1==GameCanvas.LEFT_PRESSED){
    	
    		dirCam1-=.71f;
                // dirCam1 is held between about -7.81 and 7.81 by undoing a step that would pass
                // the limit.
                if(dirCam1< -7.81f) {
                    	dirCam1+=.71f;
                }
                dirCam445=dirCam1;
                // The heading change grows with the tilt: dirCam1 1.42 gives (int)2*5 = 10 units;
                // the int cast cuts toward zero, so float error below a whole step can lower it by
                // one.
                dirRoo1=(int)(dirCam445/.71f)*5;
    		  dirRoo+=dirRoo1;
    		 flagsGradL = 1;
                 
    	}
        if(dir1==GameCanvas.RIGHT_PRESSED){
    		
                dirCam1+=.71f;
                if(dirCam1> 7.81f) {
                    	dirCam1-=.71f;
                }
                 dirCam445=dirCam1;
                 dirRoo1=(int)(dirCam445/.71f)*5;
    		 dirRoo+=dirRoo1;
    		 flagsGradP = 1;
    		 
    	}
       
        return dirCam1;
    }
        
}
