package Quake;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class m extends GameCanvas implements CommandListener, Runnable {

    private Graphics gg = getGraphics();   
    private World world;
    private Camera camera;
    private int abm = 0; 
    private float dirCam = 0; 
    private float dirCam5 = 0; 
    private float dirCam4 = 0; 
    private int dirM = 200;
    private int dirM1 = 150;
    private int exit = 0;
    private Image image;//только курсор
    private Image imageFire;//минигун
    private Image imageFire0;//ружье
    private String l = "/q4/q4.m3g";//уровень 4
    private String s = "/rol1/s.m3g";//уровень 1        
    private World worldS;
    private String i1 = "/avt/weapon_handin110011.png";    
    private String i000 = "/avt/weapon_handin000.png";//пустышка
    private String i3 = "/avt/weapon_handin11001144.png";    
    private String ls2 = "/text/texsky1.png";//фон м   
    private String sg = "/men/MWloadgame.png";//фон загрузки
    private String ssm = "/men/Quake4mous.png";//фон
    private String ssmn = "/men/Quake4bg1newgame123.png";//фон новая игра
    private String ssml = "/men/Quake4bg1loadgame1.png";//фон загрузка игры    
    private String ssmm = "/men/Quake4bg1multipl.png";//фон мультиплеер
    private String save = "/text/save4.png";//фон новая игра
    private String save1 = "/text/save5.png";//фон загрузка игры        
    private String server1 = "/text/11.png";    
    private String server = "/text/12.png";
    private String user1 = "/text/15.png";
    private Image iig11,iignd,iigld,iigmd;
    private w w = new w();
    private i i = new i();
    private Image iig1111;
    private Mesh worlddoor01;//дверь в игровом м (на кухне)
    private float dirCamD002 = -3.22F;//направление двери на кухне
    private float dirCamD0011 = 7.89F;//направление двери на кухне
    private Group Orudie1;
    private Image image000;    
    private Group Orudie2;
    private Group Orudie3;
    private float dirGol = 0;
    private int flagUserDvig = 1;
    private int flagUserND = 0;
    private int flagUserDvigL = 0;   //флаг границ движения юзера на этом ур
    private int flagUserDvig0 = 0;   //флаг границ движения юзера общий
    private int flagVN = 0;
    private float matDoorsOgr = 0.0f;//двери в игровом м ограничивает дв-е
    private Image saveid;
    private Image saveid1;
    private Image User1, User;
    private Image Server1, Server;
    private String String1 = "/text/string1.png";//фон новая игра
    private String String2 = "/text/string2.png";//фон новая игра
    private String String3 = "/text/string3.png";
    private String String33 = "/text/string33.png";
    private Image string,stringMenu;
    private int abmk;    
    private int exitk;
    private int dirMk;
    private float dirCamx5Golova;
    private Mesh worlddoor02;//дверь в игровом м
    private float dirGol10;
    private int flagLevel = 0;
    private World worldMarslev1;
    private Group Orudie9;    
    private float DirMaxY = 0;
    private float DirMaxX = 0;
    private float DirMaxX1 = 0;
    private float DirMaxY1 = 0;    
    private int flagKey = 0;
    private Mesh meshKey;
    private int flagKey1 = 0;
    private int flagEkr1 = 0;
    private int flagEkr12 = 0;
    private int loadLevel0 = 0;//загрузка уровней
    private int back = 0;//загрузка по Back
    private Image string3;
    private Background bg1;
    private Player PlayerZokFon;//плеер для  момент боя грави
    private VolumeControl volContr3okFon;    
    private int yesSound = 0;
    private int loadFlagMenu = 0;    
    public Image imageFire01,imageFireZ,imageFire0Z;
    private int GrH;
    private int GrW;
    private Image image001;
    private int ImW;
    private int ImH;
    private int xc;//координаты центра изображ для масштабир-ия
    private int yc;
    private int[] ARGB_Img0;
    private int[] ARGB_Img1;    
    private Image star;
    private String star0 = "/men/Star.png";
    private String String40 = "/text/string32.png";
    private Image string40;
    private Image string33;

        /**
         * Bounds check for the level where dirCam5 is above -5. Each corner branch runs after the
         * wall branch, so in a corner it overrides flagUserDvigL back to 0 while movement stays
         * stopped.
         */
        public void UserDvigStena2(){
               if ((dirCam5 >-5.0F && dirCam4>0.5F)||(dirCam5 >-5.0F && dirCam4 <-4.2F)){ //на кухне
                   flagUserDvigL = 1;
                   flagUserDvig = 0;//арест
                   flagUserDvig0 = 1;
                   flagVN = 1;//двери ограничивают 
                       } 
               if (dirCam4 < -7.739789F && dirCam5 >-5.0F){                   
                   flagUserDvigL = 0;
                   flagUserDvig = 0;                   
                   // dirCam is zeroed, then set to -0.75 or +0.75 depending on flagUserND. Any
                   // other flagUserND value leaves the step at 0.
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу
               if (dirCam4 > 4.7833977F && dirCam5 >-5.0F){
                   
                   flagUserDvigL = 0;
                   flagUserDvig = 0;                   
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу
               
        }

        /**
         * Same rules as UserDvig, but the first test uses dirCamx5Golova and the outer limit on
         * dirCam5 is 8 instead of 20.
         */
        public void UserDvigGolova(){//игр м-точка подключения 
                       // All three flags are reset to "free" first. Each following if can only
                       // tighten them, so the last matching branch decides the final state.
                       flagUserDvig = 1;//арест
                       flagUserDvigL = 0;
                       flagUserDvig0 = 0;//огранич нет
                   if ((dirCamx5Golova >matDoorsOgr)||(dirCamx5Golova <-12.185269F)
                           ){ //в игровом м ограничиваются двери и колонна угловая 
                       flagUserDvigL = 1;
                       flagUserDvig = 0;//арест
                       flagUserDvig0 = 1;
                       flagVN = 1;
                   } 
               // This branch and the one above can both fire. flagVN keeps whichever came last, so
               // 2 wins over 1.
               if ((dirCam4 <-7.739789F)||(dirCam4 >4.7833977F)){
                       flagUserDvigL = 1;
                       flagUserDvig = 0;//арест
                       flagUserDvig0 = 1;                       
                       flagVN = 2;//двери ограничивают другие 
                   }    
               // Corner checks come after the wall checks on purpose. They clear flagUserDvigL
               // again and replace dirCam with a fixed ±0.75 step.
               if ((dirCam4 <-7.739789F)&&(dirCam5 >matDoorsOgr)){ 
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лестниц
                 
               if ((dirCam4 >4.7833977F)&&(dirCam5 >matDoorsOgr)){
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лестниц
               if ((dirCam4 <-7.739789F)&&(dirCam5 <-12.185269F)){ //у колонны
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лест и колонна
               if ((dirCam4 >4.7833977F)&&(dirCam5 <-12.185269F)){
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лест и колонна
               
                // Outer limit. Unlike the corner branches it leaves flagUserDvigL at 1.
                if (dirCam5>8){//границы
                    flagUserDvigL = 1;
                    flagUserDvig = 0;//арест
                    dirCam = 0F;
                    if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                }

        }
    
        /**
         * Movement limits for the main level. The limits are fixed numbers except matDoorsOgr,
         * which starts at 0. Branch order matters, as in UserDvigGolova.
         */
        public void UserDvig(){//игр м-точка подключения 
                       flagUserDvig = 1;//арест
                       flagUserDvigL = 0;
                       flagUserDvig0 = 0;//огранич нет
                   if ((dirCam5 >matDoorsOgr)||(dirCam5 <-12.185269F)
                           ){ //в игровом м ограничиваются двери и колонна угловая 
                       flagUserDvigL = 1;
                       flagUserDvig = 0;//арест
                       flagUserDvig0 = 1;
                       flagVN = 1;
                   } 
               if ((dirCam4 <-7.739789F)||(dirCam4 >4.7833977F)){
                       flagUserDvigL = 1;
                       flagUserDvig = 0;//арест
                       flagUserDvig0 = 1;                       
                       flagVN = 2;//двери ограничивают другие 
                   }    
               if ((dirCam4 <-7.739789F)&&(dirCam5 >matDoorsOgr)){ 
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лестниц
                 
               if ((dirCam4 >4.7833977F)&&(dirCam5 >matDoorsOgr)){
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лестниц
               if ((dirCam4 <-7.739789F)&&(dirCam5 <-12.185269F)){ //у колонны
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лест и колонна
               if ((dirCam4 >4.7833977F)&&(dirCam5 <-12.185269F)){
                   flagUserDvigL = 0;
                   flagUserDvig = 0;//арест
                   dirCam = 0F;
                   if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                            } //в углу лест и колонна
               
                // The outer limit here is 20, against 8 in UserDvigGolova.
                if (dirCam5 >20){//границы
                    flagUserDvigL = 1;
                    flagUserDvig = 0;//арест
                    dirCam = 0F;
                    if (flagUserND == 1){
                       dirCam -= 0.75F;
                   }
                   if (flagUserND == 2){
                       dirCam += 0.75F;
                   }
                }

        }
    
    /**
     * getKeyStates returns the held game keys as a bit mask. The == tests only match when exactly
     * that one key is held, so combinations such as UP with FIRE are ignored. 1<<1/1<<6 are
     * UP/DOWN, 1<<2/1<<5 LEFT/RIGHT, 1<<8 FIRE.
     */
    public void k(){        
        if (getKeyStates() != 0) {
            // getKeyStates is called again below. In MIDP a call also clears latched presses, so
            // later calls can return a different mask than abm.
            abm = getKeyStates();            
            // exit is cleared on any key. It stays 1 only while FIRE alone is held.
            exit = 0; //закрыть на никакую клавишу 
            if(abm == (1 << 1) || abm == (1 << 6)) {//клавиша 2 
                dirM = (int)getKeyVm(getKeyStates());
            }
            if(abm == (1 << 2) || abm == (1 << 5)) {//клавиша 4 
                dirM1 = (int)getKeyVm1(getKeyStates());
            }            
            if(abm == (1 << 8)) {//клавиша 0 
                exit = 1;
            }            
        }
        
    }

    /**
     * Menu variant of k. Both axes write the same dirMk, so the last matching key decides it.
     */
    public void k1(){        
        if (getKeyStates() != 0) {            
            abmk = getKeyStates();            
            exitk = 0; //закрыть на никакую клавишу 
            if(abmk == (1 << 2) || abmk == (1 << 5)) {//клавиша 4 
                dirMk = (int)getKeyVmk(getKeyStates());
            }  
            if(abmk == (1 << 1) || abmk == (1 << 6)) {//клавиша 2
                dirMk = (int)getKeyVm1k(getKeyStates());
            }  
            if(abmk == (1 << 8)) {//клавиша 0 
                exitk = 1;
            }            
            // Cleared after each poll so the menu animation does not see the key again on the next
            // frame.
            abmk = 0;//для анимации меню
        }
        
    }
    
    /**
     * Shows the loading screen at once. Anchor 10 is RIGHT|VCENTER, so 244 is the right edge of
     * the image, not its left edge.
     */
    public void ggg(Graphics fgg){//ggg Загрузка! Load!
           iignd = i.i(sg);                                           
           gg.drawImage(iignd,244,154,10);                                                     
           flushGraphics();
            try {
                // sleep(0) plus yield gives other threads a turn so the flushed frame can be shown
                // before the long load starts.
                Thread.sleep(0);
            } catch(Exception e1) {
                System.out.println("Eroor e1 " + e1);
            }
            Thread.yield();
            
           }

    /**
     * Only loadFlagMenu values 1 to 3 draw anything. Any other value draws nothing, but the screen
     * flags are still updated.
     */
    private void displ(Graphics g) {//меню-изображения           
           if (loadFlagMenu == 1){
               gg.drawImage(iignd,245,154,10);//новая игра
           }
           if (loadFlagMenu == 2){
               gg.drawImage(iigld,245,154,10);//загрузка игры  
           }
           if (loadFlagMenu == 3){
               gg.drawImage(iigmd,245,154,10);//мультиплеер
           }
           flagEkr12 = 1;
           flagEkr1 = 0;
           flagEkr12 = 1;                     
       } //конец display

 /**
  * Rebuilds the level from the files in l and s. Nodes that are kept (camera, weapons, key) are
  * detached from the old world before it is dropped. In M3G a node can have only one parent, so
  * adding it to the new world while still attached would fail.
  */
 private void loadLevel0() {
        
        world.removeChild(meshKey);
        world.removeChild(camera);
        world.removeChild(Orudie2);
        world.removeChild(Orudie3);
        world.removeChild(Orudie9);
        world.removeChild(Orudie1);                
        world = null;
        world = w.l(l);        
        worldS = w.l(s);
        
        // meshKey is only recreated on level 2. On other levels the previous meshKey is attached
        // again.
        if (flagLevel == 2){//иначе не отрисует
            meshKey = aTexture1("/men/key.png");//для уровня адъю
        }
        world.addChild(meshKey);
        if (flagLevel == 2){//иначе не отрисует
            // postRotate adds to the current orientation, so every reload on level 2 turns the key
            // another 90 degrees.
            meshKey.postRotate(90.0F, 0, 0.01F, 0);
        }
        world.addChild(Orudie9);
        world.addChild(Orudie2);
        world.addChild(Orudie3);
        worldMarslev1 = null;
        world.addChild(camera);            
        float ww = this.getWidth();
        float hh = this.getHeight();
        // Width and height are floats so the aspect ratio is not cut by integer division. For
        // example, 240/320 gives 0.75 rather than 0.
        camera.setPerspective(60.0F, ww/hh, 0.1F, 250.0F);                
        // translate is relative. The camera keeps its previous position and moves another -4 on z
        // with each reload.
        camera.translate(0.0F, 0.0F, -4.0F);
        world.setActiveCamera(camera);            
        worlddoor01 = (Mesh)world.find(334);//находим дверь на кухне
        // Removing and re-adding the door makes it the last direct child of world.
        world.removeChild(worlddoor01);
        world.addChild(worlddoor01);
        worlddoor02 = (Mesh)world.find(327);//находим дверь на скале в атриуме 
        world.removeChild(worlddoor02);//позиция двери на скале в атриуме в начале
        world.addChild(worlddoor02);            
        Orudie1 = (Group)worldS.find(293);//находим оружие 
        // Detached from worldS first, for the same single-parent rule.
        worldS.removeChild(Orudie1);            
        world.addChild(Orudie1);            
        Orudie1.postRotate(90.0F, 0, 0.01F, 0);
        // Zeroing before translate makes the final position absolute: (2.8, 2.5, 3) no matter
        // where the group was before.
        Orudie1.setTranslation(0, 0, 0);
        Orudie1.translate(2.8F, 2.5F, 3);            
        // On level 2 the two rotations cancel: -90 then +90 gives 0. On other levels the net turn
        // is -90 on every reload.
        Orudie2.postRotate(-90.0F, 0, 0.01F, 0);
        if (flagLevel == 2){//иначе не отрисует
            Orudie2.postRotate(90.0F, 0, 0.01F, 0);
        }
        Orudie2.setTranslation(0, 0, 0);
        Orudie2.translate(-3.5F, 3.3F, 3);
        wrd();
        dirCamD002 = -3.35f;//положение двери на кухне
        image = i.i(i1);
        imageFire = i.i(i1);
        imageFire0 = i.i(i3);
        image000 = i.i(i000);
        // Per-level state is reset after the world is rebuilt, so it does not depend on the
        // previous level.
        flagKey = 0;
        flagKey1 = 0;
        DirMaxX1 = 2.42F;
        DirMaxY1 = -2.5F;
        DirMaxX = -4.8F;
        DirMaxY = -13;
        dirGol10 = -12.05F;
        dirGol = -12.05F;
        dirCamD0011 = 8.69F;            
    }

 /**
  * Plain black background, used while loading.
  */
 private void back() {//для загрузки bg-фона  
        Background bg10 = new Background();
        bg10.setColor(0x000000);
        world.setBackground(bg10);
    }
 
    /**
     * If the texture fails to load, bg1 is still set up, just without an image. REPEAT tiles the
     * image in both directions.
     */
    private void loadFont() {//для загрузки bg-фона      
        
        bg1 = new Background();        
        try{
            Image texImg = Image.createImage(ls2);                       
            bg1.setImage(new Image2D(Image2D.RGB, texImg));
        }
        catch (Exception e) {            
          System.out.println("Erroor load texture !" + e);
        }    
        bg1.setImageMode(Background.REPEAT,Background.REPEAT);
    }//конец loadFont
             
    /**
     * The player is realized and prefetched here so that start later has no loading delay. On
     * failure PlayerZokFon stays unset. Any exception from the later calls is caught and printed.
     */
    private void loadFon(){
        
        try {
           InputStream is = this.getClass().getResourceAsStream("/snd/Quake4fon.amr");           
           PlayerZokFon = Manager.createPlayer(is, "audio/amr");
           PlayerZokFon.realize();
           PlayerZokFon.prefetch();
           volContr3okFon = (VolumeControl)PlayerZokFon.getControl("VolumeControl");
           volContr3okFon.setLevel(100);
        } catch (Exception e) { e.printStackTrace();}
    }
    
    public void playMenuOkFon(){
        try {
            if (yesSound == 1){//если звук       
                // Rewinds to 0 so every call plays from the start instead of resuming.
                PlayerZokFon.setMediaTime(0);
                PlayerZokFon.start();   
            }
        } catch (Exception e) { e.printStackTrace();}
    }
    
    public void playMenuOkFonStop(){
        try {
            if (yesSound == 1){//если звук              
                PlayerZokFon.stop();  
            }             
        } catch (Exception e) { e.printStackTrace();}
    }
    
    /**
     * Loads the menu images and releases the in-game extras (star, string40, string33). NullMenu
     * does the reverse.
     */
    private void LoadMenu() {//Создание меню Menu creation
        star = null;
        string40 = null;                     
        iignd = i.i(ssmn);//новая игра          
        iigld = i.i(ssml);//загрузка игры  
        iigmd = i.i(ssmm);//мультиплеер
        saveid1 = i.i(save1);
        // iig1111 refers to the same image as iignd, not to a separate load.
        iig1111 = iignd;      
        iig11 = i.i(ssm);//главное меню         
        saveid = i.i(save);
        User1 = i.i(user1);
        Server1 = i.i(server1);
        Server = i.i(server);
        string = i.i(String1);//главное меню
        stringMenu = i.i(String2);
        string3 = i.i(String3);
        string33 = null;
    }
    
    private void NullMenu() {//Освобождение меню Menu release
        iignd = null;//в игру                       
        iigld = null;  
        iigmd = null;
        iig1111 = null;               
        saveid = null;
        saveid1 = null;                     
        iig11 = null;         
        User1 = null;
        User = null;
        Server1 = null;
        Server = null;
        string = null;//главное меню
        stringMenu = null;
        imageFire = null;//минигун
        imageFire0 = null;//ружье
        imageFire01 = null;
        imageFireZ = null;
        imageFire0Z = null;
        image = null;//всего лишь курсор
        // These three images are loaded here, while the menu images are released.
        star = i.i(star0);
        string40 = i.i(String40);
        string33 = i.i(String33);
    }
    
    /**
     * Reads menu007.png into ARGB_Img0 as one int per pixel, row by row with stride ImW. ARGB_Img1
     * gets the same size to hold the scaled result.
     */
    public void menu() {//масштабирование        
        GrH = this.getHeight();
        GrW = this.getWidth();
        try{           
            image001 = Image.createImage("/text/menu007.png");
        }catch (IOException ex) {
            ex.printStackTrace();
        } 
        ImW = image001.getWidth();
        ImH = image001.getHeight();
        
        // Rounds the half up. Width 101 gives 51, width 100 gives 50.
        xc = ImW/2 + ImW%2;//координаты центра изображения
        yc = ImH/2 + ImH%2;
        ARGB_Img0 = new int [ImW*ImH];
        ARGB_Img1 = new int [ImW*ImH];       
        image001.getRGB(ARGB_Img0,0, ImW, 0, 0, ImW, ImH);
    }//end
    
} //конец m
