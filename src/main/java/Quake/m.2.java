package Quake;
import java.io.IOException;
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.World;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class m extends GameCanvas implements CommandListener, Runnable {

    private MIDlet midlet;
    private Graphics3D g3d;

    private Graphics gg = getGraphics();     //текущий экран
    private World world;
    private Camera camera;

    private long start;
    private int dirRoo;     //угол камеры части первая
    private float dirCam = 0;
    private float dirCam5 = 0; //позиция Z
    private float dirCam4 = 0; //позиция X
    private float x2 = 0; //растояние.X  
    private float y2 = 0; //растояние.Z
    private int dirM = 200;
    private int dirM1 = 150;
    private float dirCam1 = 0;
    private float dirCam445 = 0;
    private float dirCam005 = 8;    //пушка Z
    private float dirCam004 = 8;    //пушка X
    private float g;         //поворот камеры

    private Image image1;

    private Group Orudie;             //грпуа - нод 3D модели
    private float[] af = {0, 1, 0, 0}; //ось поворота света
    private float x22, y22;  //растояния условное пушки

    private Image image;
    private Image imageFire;
    private Image imageFire0;

    private String l = "/q4/q4.m3g";
    private World worldS;    //мир нулевой
    private World worldSm;   //мир нулевой 
    private String i1 = "/avt/weapon_handin110011.png";
    private String i3 = "/avt/weapon_handin11001144.png";

    private String save2 = "/text/save6.png";

    private Image iignd; //текущий задник
    private w w = new w();
    private i i = new i();
    private ll ll = new ll();
    private o o = new o();

    private Display display;    //диплей обьект  
    private Mesh worlddoor01;  //дверь

    private int dirRoo1;             //поворот камеры  
    private int flagsGradL = 0;
    private int flagsGradP = 0;
    private Group Orudie1;            //грпуа - нод 3D модели
    private Image image000;
    private Group Orudie2;            //грпуа - нод 3D модели
    private Group Orudie3;            //грпуа - нод 3D модели
    private int flagUserDvig = 1;   //движениям пользователя
    private int flagUserND;
    private int flagUserDvigL = 0;
    private int flagDvigUser = 0;
    private static String SERIAL = "Serial ok";
    private int dirMk;
    private int dirM1k;
    private Light light;
    private float ugolok1;
    public int flagLevo = 0;      //мобилка
    public int flagPravo = 0;     //мобилка
    private Form MaimForm;

    private Mesh meshKey;//ключ

    private TextField contact;

    private int ser = 0;
    private String SN;
    private int S1;

    private int dir;
    private int dirs;
    private c c = new c();
    private int cam;
    private Mesh meshMol;
    private Image2D image2dXXX;
    private String strData = System.getProperty("microedition.platform");  //платформа  
    private String strData0 = System.getProperty("microedition.locale");  //локаль 
    char cc;
    int bb;
    int bb0;
      
    private int dir11T;
    private int dirs0T;
    private int dir111T;
    private int dirT;
    private int Dt;

    private String i5 = "/avt/weapon_handin1100115.png";
    public Image imageFire01;
    private Group Orudie20;

    private int flagCameraC = 0;

    private Group OrudieSlite;
    private Light lightL;
    private Mesh OrudieLite;
    
    /**
     * Splits a step of length dirCam into X and Z parts from the current heading. The results go
     * to x2 and y2, and g and ugolok1 also get updated.
     */
    private void Gipotenus(float dirCam) {
        // Converts the accumulated turn counter to degrees; for example, dirRoo = 100 gives g ≈
        // 14.2, and dirRoo = 634 gives g ≈ 90.0.
        g = dirRoo * 0.14201184f;   //поворот вычисления
        ugolok1 = g;
        x2 = dirCam * (float) Math.sin(g * Math.PI / 180.0);   //растояние скорость
        y2 = dirCam * (float) Math.cos(g * Math.PI / 180.0);   //растояние скорость
        // Java ranks && above |, so this reads flagLevo == 1 | (flagPravo == 1 && flagDvigUser ==
        // 1). A left strafe alone switches to the sideways vector.
        if (flagLevo == 1 | flagPravo == 1 && flagDvigUser == 1) {
            // Subtracting 90 degrees turns the step vector sideways. With g = 90 and dirCam = 1,
            // x2 becomes 0 and y2 becomes 1.
            x2 = dirCam * (float) Math.sin((g - 90) * Math.PI / 180.0);   //растояние скорость
            y2 = dirCam * (float) Math.cos((g - 90) * Math.PI / 180.0);   //растояние скорость
        }
    }

    /**
     * Same as Gipotenus but always sideways, so the result does not depend on the strafe flags.
     */
    private void GipotenusLP(float dirCam) {  //лево право 
        g = dirRoo * 0.14201184f;   //поворот вычисления
        ugolok1 = g;
        x2 = dirCam * (float) Math.sin((g - 90) * Math.PI / 180.0);   //растояние скорость
        y2 = dirCam * (float) Math.cos((g - 90) * Math.PI / 180.0);   //растояние скорость
    }

   /**
    * Each call moves dirCam by 0.75 and returns the new value. It returns 0 when no branch
    * applies, so 0 is also returned when dirCam really is 0.
    */
   public double getKeyV(int a){  
        // && ranks above ||, so a set flagLevo takes this branch for any key code. It is checked
        // before the left-key branch, so it wins if both flags are set.
        if (a == RIGHT_PRESSED && flagUserDvig == 1 || flagLevo == 1) {
            dirCam -= 0.75f;
            flagUserND = 2;
            // Clears the pending pitch step so a turn does not also tilt the camera on the next
            // frame.
            dirCam1 = 0;
            return dirCam;
        }
        if (a == LEFT_PRESSED && flagUserDvig == 1 || flagPravo == 1) {
            dirCam += 0.75f;
            flagUserND = 1;
            dirCam1 = 0;
            return dirCam;
        }
        return 0;
    }

    /**
     * Moves only from the on-screen flags and ignores the key code. Left is checked first.
     */
    private double getKeyVPL(int a) {      //движение
        if (flagLevo == 1) {
            dirCam -= 0.75f;
            flagUserND = 2;
            dirCam1 = 0;
            return dirCam;
        }
        if (flagPravo == 1) {
            dirCam += 0.75f;
            flagUserND = 1;
            dirCam1 = 0;
            return dirCam;
        }
        return 0;
    }

    /**
     * Like getKeyV but gated by flagUserDvigL. It leaves dirCam1 alone, so a pitch step stays
     * pending.
     */
    public double getKeyVOGR(int a) {       //обратное вращение
        if (a == RIGHT_PRESSED && flagUserDvigL == 1 || flagLevo == 1) {
            dirCam -= 0.75f;
            flagUserND = 2;
            return dirCam;
        }
        if (a == LEFT_PRESSED && flagUserDvigL == 1 || flagPravo == 1) {
            dirCam += 0.75f;
            flagUserND = 1;
            return dirCam;
        }
        return 0;
    }

/**
 * Returns the pitch step after the change. flagsGradL and flagsGradP tell CameraVideo to apply it
 * once.
 */
public double getKeyP(int a) {  //поворот камеры (вверх-вниз)
    if (a == UP_PRESSED) {
        dirCam1 -= 0.71f;
        // Clamps the pitch step to about ±7.81, which is 11 steps of 0.71. A step that would pass
        // the limit is undone.
        if (dirCam1 < -7.81f) {
            dirCam1 += 0.71f;
        }
        dirCam445 = dirCam1;
        // Turns the pitch into whole steps times 5. For example, dirCam1 = -2.13 gives -3 steps,
        // so dirRoo drops by 15. The heading therefore also drifts while pitch is held.
        dirRoo1 = (int) ((dirCam445) / 0.71f) * 5;
        dirRoo += dirRoo1;
        flagsGradL = 1;
    }
    if (a == DOWN_PRESSED) {
        dirCam1 += 0.71f;
        if (dirCam1 > 7.81f) {
            dirCam1 -= 0.71f;
        }
        dirCam445 = dirCam1;
        dirRoo1 = (int) ((dirCam445) / 0.71f) * 5;
        dirRoo += dirRoo1;
        flagsGradP = 1;
    }
    return dirCam1;
    }


    /**
     * Steps dirM by 2 per call, with no bound.
     */
    public double getKeyVm(int a) {
        if (a == UP_PRESSED) {
            dirM -= 2;
        }
        if (a == DOWN_PRESSED) {
            dirM += 2;
        }
        return dirM;
    }

    /**
     * Stores a direction code, 2 or 3, and keeps the last code when the key is anything else.
     */
    public double getKeyVmk(int a) {
        if (a == RIGHT_PRESSED) {
            dirMk = 2;
        }
        if (a == LEFT_PRESSED) {
            dirMk = 3;
        }
        return dirMk;
    }

    public double getKeyVm1k(int a) {
        if (a == UP_PRESSED) {
            dirM1k = 4;
        }
        if (a == DOWN_PRESSED) {
            dirM1k = 5;
        }
        return dirM1k;
    }

    public double getKeyVm1(int a) {
        if (a == LEFT_PRESSED) {
            dirM1 -= 2;
        }
        if (a == RIGHT_PRESSED) {
            dirM1 += 2;
        }
        return dirM1;
    }

/**
 * Reads the first two characters of record 1 as two decimal digits; "37" gives 37. A shorter or
 * non-numeric record throws from substring or parseInt. If the store is empty, the earlier dirT is
 * returned.
 */
private int RecTimeT() throws RecordStoreException, IOException {      //время
    String result0 = "";       
    // The true argument creates the store if it is missing, so the first run finds zero records.
    RecordStore recordStore = RecordStore.openRecordStore("levelSsqTdt", true);
     if (recordStore.getNumRecords() > 0) {
        try {
              result0 = new String(recordStore.getRecord(1));
              dir11T = Integer.parseInt(result0.substring(0, 1));
              dirs0T = dir11T;
              dir111T = Integer.parseInt(result0.substring(1, 2));
              dirT = dirs0T * 10 + dir111T;     
        } catch (NullPointerException e) {
        } 
    }
    // Closing runs only when no exception escapes. A parse failure leaves the store open.
    recordStore.closeRecordStore();
    return dirT;
} 
        
  private void lll() {
        Date now1 = new Date();
        try {
            Dt = RecTimeT();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // Sums the character codes of the platform string into bb. bb is a field and is never
        // reset, so a second call adds to the old sum.
        for (int l1 = 0; l1 < strData.length(); l1++) { //платформа..)
            cc = strData.charAt(l1);       
            bb += (int)cc;
        }    
        for (int l1 = 0; l1 < strData0.length(); l1++) {     //локаль
            cc = strData0.charAt(l1);      
            bb0 += (int)cc;
        }     
         
        // Current time in units of 100,000,000 ms, offset by a fixed constant, plus the stored
        // value.
        long t2 = (now1.getTime())/100000000L - 12300L;
        int t22 = (int)t2+ Dt;
        dir= t22 ;
        // Integer division; t22 must not be 0 or this throws ArithmeticException.
        S1 = 12345678/t22;
    } 

    /**
     * Loads a PNG from the jar and swaps it into the Texture2D with the given user ID in world.
     * The ID must name a Texture2D, or the cast fails.
     */
    private void setImageText(String strIm, int int0) {
        try {
            javax.microedition.lcdui.Image texImg = javax.microedition.lcdui.Image.createImage(strIm);
            ((javax.microedition.m3g.Texture2D) world.find(int0)).setImage(new javax.microedition.m3g.Image2D(100, texImg));
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        }
    }

    private void setImageText0(String strIm, int int0, World w) {
        try {
            javax.microedition.lcdui.Image texImg = javax.microedition.lcdui.Image.createImage(strIm);
            ((javax.microedition.m3g.Texture2D) w.find(int0)).setImage(new javax.microedition.m3g.Image2D(100, texImg));
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the level. The steps are ordered by what each one depends on, and after each stage the
     * loading bar line is drawn longer and flushed.
     */
    private void l() {
        iignd = i.i(save2);
        this.gg.drawImage(iignd, 244, 154, 10);
        flushGraphics();
        iignd = null;
        gg.setColor(16777215); //zagruzka
        gg.drawLine(93, 25, 93, 35);
        flushGraphics();
        world = null;
        g3d = Graphics3D.getInstance();
        gg.drawLine(93, 25, 93, 38);
        flushGraphics();
        world = null;
        // world must exist before the camera, the door and the other models are attached to it.
        world = w.l("/q4/q4.m3g");
        camera = null;
        camera = new Camera();    //камера видеоглаз   
        // Both branches add the camera; the flag only records that the first add happened.
        if (flagCameraC == 0) {
            world.addChild(camera);
            flagCameraC = 1;
        } else if (flagCameraC == 1) {
            world.addChild(camera);
        }
        gg.drawLine(93, 25, 93, 53);
        flushGraphics();
        worlddoor01 = (Mesh) world.find(340);
        // The door is detached but kept in worlddoor01, so it can be added back later.
        world.removeChild(worlddoor01);        
        gg.drawLine(93, 25, 93, 68);
        flushGraphics();
        worldS = w.l("/monst/a.m3g");
        gg.drawLine(93, 25, 93, 73);
        flushGraphics();   
        Orudie1 = (Group) worldS.find(44);
        // A node must be removed from its source world before another world can take it as a
        // child.
        worldS.removeChild(Orudie1);
        world.addChild(Orudie1); 
        Orudie1.translate(2.8f, 1.5f, 3f);
        Orudie3 = null;
        gg.drawLine(93, 25, 93, 88);
        flushGraphics();
        meshKey = aTexture1("/men/key.png");
        world.addChild(meshKey);
        meshKey.postRotate(90, 0, 0.01f, 0);       
        meshKey.setTranslation(-28.5f,0,0);       
        // Orudie2 and Orudie3 are still null at this call; Orudie2 is set later.
        o.o(Orudie,Orudie1,Orudie2,Orudie3,worldS,world,camera);
        worldSm = w.l("/sol/ss.m3g");
        gg.drawLine(93, 25, 93, 123);
        flushGraphics();
        Orudie2 = (Group) worldSm.find(32);
        worldSm.removeChild(Orudie2); 
        Orudie20 = (Group) worldSm.find(34);
        worldSm.removeChild(Orudie20); 
        worldSm = null;         
        worldSm = null;     
        worldS = null;
        world.addChild(Orudie2); 
        Transform transform_orud2 = new Transform();
        // Maps the light axis af into Orudie2's space in place. wrd later uses the changed af.
        world.getTransformTo(Orudie2, transform_orud2);
        transform_orud2.transform(af);
        Orudie2.postRotate(0, 0, 0.01f, 0);
        Orudie2.setTranslation(0, 0, 0);
        Orudie2.translate(30.5f, 3.3f, 30f); 
        meshMol = (Mesh) world.find(387);
        meshMol.postRotate(0, 0, 0.01f, 0);
        meshMol.setTranslation(-8.5f, 7f, 7f);
        // meshMol is positioned first and then detached, so the position stays ready for when it
        // is added back.
        world.removeChild(meshMol);
        // cam is never set to anything but 0 here, so c.с runs on every load.
        if (cam == 0) {
            c.с(camera, world);
            cam = 0;
        }
        image = i.i(i1);
        imageFire = i.i(i1);
        imageFire0 = i.i(i3);
        imageFire01 = i.i(i5);
        image000 =(Image)imageFire;  //текущая текстура
        worldSm = w.l("/lite/l.m3g");
        OrudieSlite = (Group) worldSm.find(28);
        OrudieLite = (Mesh) OrudieSlite.find(29);
        worldSm.removeChild(OrudieSlite); 
        world.addChild(OrudieSlite); 
        OrudieSlite.translate(5.5f, 2.8f, -9);
        // The setTranslation below drops the earlier translate. Only the rotation and the final
        // translate (7, 3.5, -8.5) stay.
        OrudieSlite.postRotate(90, 0, 0.01f, 0);       
        OrudieSlite.setTranslation(0,0,0);       
        OrudieSlite.translate(7f, 3.5f, -8.5f);
        worldSm = null;         
        gg.drawLine(93, 25, 93, 135);
        flushGraphics(); 
    }

    /**
     * Must run after l(), since it needs world and camera. Aspect ratio is width / height as
     * floats, for example 240 / 320 = 0.75.
     */
    public void wrd() {
        light = ll.l(world); //свет фонарик
        light.setColor(0xffffff);
        light.setTranslation(5.39f, 0, -14.5f);
        light.translate(0, 6, 0);
        light.postRotate(270, af[0], af[1], af[2]);
        lightL = ll.l(world); //свет фонарик  лите
        lightL.setColor(0xffffff);
        lightL.setTranslation(5.39f, 0, -14.5f);
        lightL.translate(0, 6, 0);
        lightL.postRotate(270, af[0], af[1], af[2]);
        float ww = this.getWidth();
        float h = this.getHeight();
        camera.setPerspective(60.0f, ww / h, 0.1f, 250.0f);  
        camera.translate(0, 3, 0);
        world.setActiveCamera(camera);
    }

    public void CameraVideoGolova(Camera camera) {
        camera.setTranslation(dirCam4, 0, dirCam5);
        camera.translate(0, 3, 0);
        camera.postRotate(dirCam1, -1, 0, 0);
        dirCam1 = 0;
    }

    public void CameraVideo(Camera camera) {
        if (flagUserDvig == 1) {
            camera.setTranslation(dirCam4, 0, dirCam5);
            camera.translate(0, 3, 0);
        }
        if (flagUserDvig == 0 && flagUserDvigL == 1) {
            camera.setTranslation(dirCam4, 0, dirCam5);
            camera.translate(0, 3, 0);
        }
        if (flagsGradL == 1) {
            camera.postRotate(dirCam1, -1, 0, 0);
            flagsGradL = 0;
        }
        if (flagsGradP == 1) {
            camera.postRotate(dirCam1, -1, 0, 0);
            flagsGradP = 0;
        }
        // Clears the pitch step once no key is held, so the rotation is not applied again.
        if (getKeyStates() == 0) {
            dirCam1 = 0;
        }
    }

    /**
     * Places the weapon 5.5 units along the heading from the camera. With g = 0 and the camera at
     * (0, 0), dirCam005 becomes -5.5 and dirCam004 becomes 0.
     */
    public void MatemCameraOrudie(float dirCam4, float dirCam5) {
        g = dirRoo * 0.14201184f;   //поворот вычисления
        x22 = -5.5f * (float) Math.sin(g * Math.PI / 180.0);   //растояние скорость
        y22 = -5.5f * (float) Math.cos(g * Math.PI / 180.0);   //растояние скорость
        y22 += dirCam5;
        x22 -= dirCam4;
        dirCam005 = y22;
        dirCam004 = -x22;
        x22 = 0;
        y22 = 0;
    }

    public void VideoOrudie(Mesh plane1, float dirCam004, float dirCam005) {
        plane1.setTranslation(dirCam004, 0, dirCam005);
        plane1.translate(0, 0.2f, 0);
        plane1.setOrientation(0.1f, 0f, 0.1f, 1);
    }

    /**
     * Handles only the command labelled SERIAL. It stores the entered text in SN and switches back
     * to full-screen on this canvas.
     */
    public void commandAction(Command c, Displayable s) {     
        if (c.getLabel().equals(SERIAL)) {
            MaimForm.deleteAll();
            display = null;
            setFullScreenMode(true);
            display = Display.getDisplay(midlet);
            SN = contact.getString();
            display.setCurrent(this);
            ser = 1;
        }
    }

    /**
     * Builds the canvas and reads the time record before the worker thread starts.
     */
    public m(MIDlet midletArg, Display displayArg, Form formArg) {
        super(false);
        setFullScreenMode(true);
        this.midlet = midletArg;
        this.MaimForm = formArg;
        this.display = displayArg;
        MaimForm.addCommand(new Command(SERIAL, Command.SCREEN, 1));
        dirs = 1;
        lll();
        Background bg2 = new Background();
        bg2.setColor(0);
        new Thread(this).start();
    }

    /**
     * Builds a 2×2 quad centred on the origin with alpha blending. Texture coordinates 0..255 are
     * scaled by 1/255 to 0..1, and row 255 is at the bottom. If loading fails, the mesh has no
     * texture.
     */
    public Mesh aTexture2(String str) {                    //плоскость с текстурой
        short[] aword0 = {-1, -1, 0,  1, -1, 0, 1, 1, 0, -1, 1, 0};     // позиция вершин
        short[] aword1 = {0, 255,    255, 255,   255, 0,   0, 0};        // текстурные координаты
        VertexArray vertexarray = new VertexArray(aword0.length / 3, 3, 2);
        vertexarray.set(0, aword0.length / 3, aword0);
        VertexArray vertexarray1 = new VertexArray(aword1.length / 2, 2, 2);
        vertexarray1.set(0, aword1.length / 2, aword1);
        VertexBuffer vertexbuffer = new VertexBuffer();
        vertexbuffer.setPositions(vertexarray, 1.0F, null);
        vertexbuffer.setTexCoords(0, vertexarray1, 1.0F / 255.0F, null);
        // The strip order 0,1,3,2 makes two triangles that cover the quad.
        int aindices[] = {0,1,3,2};
        int astriplengths[] = {4};
        TriangleStripArray trianglestriparray = new TriangleStripArray(aindices, astriplengths);
        Appearance appearance1 = new Appearance();
        PolygonMode polygonmode = new PolygonMode();
        polygonmode.setCulling(PolygonMode.CULL_NONE); //окрас сторонний
        appearance1.setPolygonMode(polygonmode);
        CompositingMode compositingmode = new CompositingMode();
        compositingmode.setBlending(CompositingMode.ALPHA);
        appearance1.setCompositingMode(compositingmode);  //смешиваем
        try {
            image1 = Image.createImage(str);
            Image2D sceneTexture112 = new Image2D(100, image1);
            Texture2D texture1 = new Texture2D(sceneTexture112);
            texture1.setBlending(Texture2D.FUNC_REPLACE);
            texture1.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
            texture1.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);
            appearance1.setTexture(0, texture1);
        } catch (Exception exception) {
            System.out.println("Failed to create texture " + exception);
        }
        return new Mesh(vertexbuffer, trianglestriparray, appearance1);
    }

    /**
     * Same quad as aTexture2, but with additive alpha blending.
     */
    public Mesh aTexture1(String str) {                    //плоскость с текстурой
        short[] aword0 = {-1, -1, 0,  1, -1, 0, 1, 1, 0, -1, 1, 0};     // позиция вершин
        short[] aword1 = {0, 255,    255, 255,   255, 0,   0, 0};        // текстурные координаты
        VertexArray vertexarray = new VertexArray(aword0.length / 3, 3, 2);
        vertexarray.set(0, aword0.length / 3, aword0);
        VertexArray vertexarray1 = new VertexArray(aword1.length / 2, 2, 2);
        vertexarray1.set(0, aword1.length / 2, aword1);
        VertexBuffer vertexbuffer = new VertexBuffer();
        vertexbuffer.setPositions(vertexarray, 1.0F, null);
        vertexbuffer.setTexCoords(0, vertexarray1, 1.0F / 255.0F, null);
        int aindices[] = {0,1,3,2};
        int astriplengths[] = {4};
        TriangleStripArray trianglestriparray = new TriangleStripArray(aindices, astriplengths);
        Appearance appearance1 = new Appearance();
        PolygonMode polygonmode = new PolygonMode();
        polygonmode.setCulling(PolygonMode.CULL_NONE); //окрас сторонний
        appearance1.setPolygonMode(polygonmode);
        CompositingMode compositingmode = new CompositingMode();
        compositingmode.setBlending(CompositingMode.ALPHA_ADD);
        appearance1.setCompositingMode(compositingmode);  //смешиваем
        try {
            image1 = Image.createImage(str);
            Image2D sceneTexture112 = new Image2D(100, image1);
            Texture2D texture1 = new Texture2D(sceneTexture112);
            texture1.setBlending(Texture2D.FUNC_REPLACE);
            texture1.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
            texture1.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);
            appearance1.setTexture(0, texture1);
        } catch (Exception exception) {
            System.out.println("Failed to create texture " + exception);
        }
         return new Mesh(vertexbuffer, trianglestriparray, appearance1);
    }   
      
/**
 * Quad with texture coordinates already in 0..1 and a scale of 2.5. Z alignment is set, so it can
 * turn to face the camera.
 */
public Mesh aTextureXX(String str) {
        short[] ai1 = {
            -1, -1, 0,
            1, -1, 0,
            1, 1, 0,
            -1, 1, 0
        };
        VertexArray vertexarray1 = new VertexArray(ai1.length / 3, 3, 2);
        vertexarray1.set(0, ai1.length / 3, ai1);
        short[] ai2 = {
            0, 1,
            1, 1,
            1, 0,
            0, 0
        };
        VertexArray vertexarray2 = new VertexArray(ai2.length / 2, 2, 2);
        vertexarray2.set(0, ai2.length / 2, ai2);
        VertexBuffer vb1 = new VertexBuffer();
        vb1.setPositions(vertexarray1, 1.0F, null);
        vb1.setTexCoords(0, vertexarray2, 1.0F, null);
        int[] tmp1 = {1, 2, 0, 3};
        int[] tmp5 = {4};
        TriangleStripArray tristripar1 = new TriangleStripArray(tmp1, tmp5);
        try {
            // image2dXXX is a field. If this load fails, the image from an earlier call is used.
            image2dXXX = new Image2D(100, Image.createImage(str));
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
        }
        Image2D image2d = image2dXXX; 
        Appearance app1;
        app1 = new Appearance();
        CompositingMode comp = new CompositingMode();
        comp.setBlending(CompositingMode.ALPHA);
        app1.setCompositingMode(comp);
        if (image2d != null) {
            Texture2D tex = new Texture2D(image2d);
            tex.setFiltering(javax.microedition.m3g.Texture2D.FILTER_NEAREST, javax.microedition.m3g.Texture2D.FILTER_NEAREST);
            tex.setWrapping(javax.microedition.m3g.Texture2D.WRAP_CLAMP, javax.microedition.m3g.Texture2D.WRAP_CLAMP);
            tex.setBlending(javax.microedition.m3g.Texture2D.FUNC_REPLACE);
            app1.setTexture(0, tex);
        }
        Appearance ap = new Appearance();
        ap = app1;
        Mesh mesh1 = null;
        mesh1 = new Mesh(vb1, tristripar1, ap);
        mesh1.scale(2.5f,2.5f, 2.5f);
        mesh1.setAlignment(null, Mesh.Z_AXIS, null, Mesh.NONE);
        return mesh1; 
} 
    
    
}
