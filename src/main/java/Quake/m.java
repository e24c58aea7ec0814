package Quake;
import java.util.Date;
import java.util.Vector;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.AnimationTrack;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.World;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

/**
 * Game canvas for the whole program. It receives commands through CommandListener and is meant to
 * run as its own thread through Runnable. The constructor only sets up the canvas. Every other
 * field below is set up by its own initializer, in the order the fields are declared.
 */
class m extends GameCanvas  implements CommandListener,Runnable {

	private VideoControl videoContr;
	private MIDlet midlet;
	private Graphics3D g3d;
	/**
	 * Field initializers run after super(false) returns, so getGraphics() is valid here. On a
	 * GameCanvas it draws into the off-screen buffer, which shows only after a flush.
	 */
	private Graphics gg = getGraphics();
	private World world;
	private World worldMars;
	private Camera camera;
	/**
	 * This camera is created eagerly, unlike camera, which stays null until it is assigned.
	 */
	private Camera marsCamera = new Camera();
	private Mesh plane;

	static final int GR_SKELET=195;

	private float dirCamD1=-1.0f;
	private float dirCamD2=4.8f;
	private float dirCamD01=1.0f;
	private float dirCamD02=4.8f;
	private int ab=2;
	private int abm = 0;
	private long start;
	private long time;
	private int dirRoo;

	private float dirCam=0.0f;
	private float dirCam5=0.0f;
	private float dirCamx5=0.0f;
	private float dirCamy4=0.0f;
	private float dirCam4=0.0f;
	private float x2=0.0f;

	private float y2=0.0f;
	private int dirM = 200;
	private int dirM1 = 150;
	private int exit=0;
	private int shetBak=0;

	private float dirCam1=0.0f;
	private float dirCam44=0.0f;
	private float dirCam445=0.0f;
	private float dirCam005=8.0f;
	private float dirCam004=8.0f;
	private float g;

	private float dirCamxS5;
	private float dirCamyS4;

	private Image image1;
	static final int MEH_Ter=112;
	static final int MEH_Ter1=354;
	static final int GR_ORUD = 367;
	private Group Orudie;

	private float[] af = {0.0f,1.0f,0.0f,0.0f};
	private float dirTer=0.0f;
	private int PovorotTer;
	private int timeTer;
	private float x22;

	private float y22;
	private long b;
	private long c11;
	private Image image;
	/**
	 * This is the width at construction time only. It is not refreshed if the canvas is resized
	 * later.
	 */
	private float w1 = getWidth();
	private int fire=0;
	private int fire000=0;

	private Image imageFire;
	private Image imageFire0;

	private int terDed=0;
	private int fireFlag=0;
	private float dirTer1;
	private float dirTerS=0.0f;

	private Mesh stena;

	/**
	 * Every resource path here is absolute, so it is resolved from the root of the application
	 * archive.
	 */
	private String l = "/q4/q4.m3g";

	private String s = "/rol1/s.m3g";
	private String pl = "/rol1/pl.m3g";
	private World worldS;
	private World worldSm;

	private String i1 = "/avt/weapon_handin110011.png";
	private String i000 = "/avt/weapon_handin000.png";
	private String orudFire0 = "/avt/weapon_handin_v3.png";
	private String orudImage = "/avt/weapon_handin_v2.png";
	private String orudImageZ = "/avt/weapon_handin_v1.png";
	private String i3 = "/avt/weapon_handin11001144.png";
	private String ls2 = "/text/texsky1.png";
	private String sg = "/men/MWloadgame.png";
	private String ssm = "/men/Quake4mous.png";
	private String ssmn = "/men/Quake4bg1newgame123.png";
	private String ssml = "/men/Quake4bg1loadgame1.png";
	private String ssmm = "/men/Quake4bg1multipl.png";
	private String ssme = "/men/Quake4bg1exit.png";
	private String sgbak = "/text/stars01.png";
	private String save = "/text/save4.png";
	private String save1 = "/text/save5.png";
	private String save2 =  "/text/save6.png";
	private String server1 =  "/text/11.png";
	private String server =  "/text/12.png";
	private String user;
	private String user1 =  "/text/15.png";
	private String marss1 =  "/mars/Quake4bg11bak.png";
	private String marsbak =  "/men/bg1bg0003.png";
	private String marsbakpr=  "/men/dead042.png";
	private String tablo=  "/men/schet4.png";
	private String dead=  "/men/dead1.png";
	private String marsbakpr0 =  "/men/dead0420.png";
	private String marsbakpr1 =  "/men/dead0421.png";
	private String marsbakpr2 =  "/men/dead0422.png";
	private String marsbakpr3 =  "/men/dead0423.png";
	private String marsbakpr4 =  "/men/dead0424.png";
	private String marsbakprDead=  "/men/dead042-monstr.png";
	private String marsbakprPt=  "/men/dead042pt.png";

	public int exitGame = 0;

	private Image iig;
	private Image iig11;
	private Image iignd;
	private Image iigld;
	private Image iigmd;
	private Image iiged;
	private Image ig;
	private Image iigbak1111;
	private Image iigbakpr;


	/**
	 * Each field shares its name with its type. Inside this class the simple name therefore refers
	 * to the field wherever an expression is expected.
	 */
	private w w = new w();
	private i i = new i();
	private ll ll = new ll();

	private s s1 = new s();
	private s1 s2 = new s1();
	private o o = new o();
	/**
	 * This array copies the value world holds while the fields are being initialized, and world is
	 * still null at that point. Assigning world later does not change this element.
	 */
	private Object[] wr = {world};

	private Vector we;

	private Thread t;

	private int v = 0;

	private String file1;
	private Display display;
	private Display displ1;

	private String mars = "/mars/mar.m3g";

	private Image iig1111;
	private Mesh marsWorld;
	private Light marsLite;
	private int terDvig;
	private int PovorotTerStep;
	private int dirFire;

	private VideoControl vidCtrl;
	private Item videoItem;
	private int  flagM = 0;


	//начало музыки

	private Player player;

	//конец музыки


	private Mesh worlddoor;
	private Mesh worlddoor1;
	private Mesh worlddoor01;


	private float dirCamD001 = -3.6f;
	private float dirCamD002 = -3.22f;
	private float dirCamD0011 = 7.89f;
	private float dirCamD0021 = -8.52f;

	private int flagDoor = 0;

	private float grad;

	private int dirRoo1;
	private int flagsGrad = 0;
	private int flagsGradL = 0;
	private int flagsGradP = 0;
	private int povoR=0;
	private Group Orudie1;
	private int flagDoors=0;
	private int shetOrud=0;
	private int flagDoors1=0;
	private Image image000;

	private int flagDoors2=0;
	private int shetOrud1=0;

	private int flagOr=0;
	private Group Skel;

	private Player shotPlayer;
	private Player shotPlayerZ;
	private VolumeControl volContr;
	private VolumeControl volContr1;

	private s s11 = new s();
	private Player PlayerZ;
	private VolumeControl volContr3;

	private Group Orudie2;

	private Group Orudie3;


	private float dirGol=0;
	private int PovorotGol=0;
	private int timeTerM;
	private int dirTer1M;
	private float dirTerSM;
	private float dirTerM;
	private int flagDoorsM=0;
	private int flagDoorM=0;
	private float dirCamD0010 = -3.6f;
	private float dirCamD0020 = -3.35f;
	/**
	 * A float literal stored in a double is widened, so this holds exactly 1.0.
	 */
	private double dirCamD010 = 1.0f;
	private int flagDoorMr=0;

	private float dirTerSM00 = 0.0f;
	private int povorM=1;
	private int levP=0;
	private int timeTerMm;
	private Image tablo1;
	private Image tablo3;
	private int patrn=0;
	private int flagP=0;
	private int aP=0;
	private int aPfl=0;


	private Group Orudie4;

	private int pula=0;
	private float pul=0;
	private float pul1=0;
	private float dirRooPul;
	private float pulx;
	private float puly;
	private float y2P;

	private float x2P;
	private float dirCamxS5P;
	private float dirCamyS4P;
	private float dirCamx5P;
	private float dirCamy4P;
	private float dirCam5P;
	private float dirCam4P;
	private float y2P1;
	private float x2P1;
	private Mesh pistol;

	private float P5;
	private float P4;

	private Image dead1;
	private int deadFl=0;
	private int PulaV=0;

	private int timeTerP;
	private int terDedM=0;
	private float dirTerDvig;

	private int timeTerFl=0;
	private int timeTerDed;
	private int terDedDvig=0;
	private int flagUserDvig=1;
	private int flagUserND;
	private int flagUserDvigL=0;
	private int flagUserDvig0=0;

	private float dirCamGip;
	private float dirCamGip1;
	private int UgolFlv;
	private int UgolFln;
	private int flagVN=0;
	private int flagDvigUser=0;
	private float matDoorsOgr=0.0f;
	private int flagOtkrDvir=0;
	private float matDoorsOgrV = -0.99f;

	private int dirMD;
	private int dirMD1;
	private int dirMDD1 = 0;
	private int dirMDD2 = 0;

	private Image saveid;
	private Image saveid1;
	private int flagsave=0;
	private Image saveid2;

	private int flagZag=0;
	private float dirCamPov1 = 0.0f;
	private float gpov;
	private Image User1;
	private Image User;
	private Image Server1;
	private Image Server;

	private int server_user = 0;
	private int flag_server=0;
	private int keykey;
	/**
	 * These are static, so every instance of this canvas shares the same objects. They are created
	 * once, when the class initializes.
	 */
	private static bts bts = new bts();
	private static bt bt = new bt();

	public float ServerOtvet;

	private int startServer=0;
	private int startUser=0;
	private String String1 = "/text/string1.png";

	private String String2 = "/text/string2.png";
	private String String3 = "/text/string3.png";
	private String String33 = "/text/string33.png";
	private Image string;
	private Image stringMenu;
	/**
	 * This is shown as the status text until some other code replaces it.
	 */
	public String StringMessage="waiting...";
	private int startServiceServer=0;
	private int refresh=0;
	private int aSchet=0;
	private int TimeRehr=6;
	private int startUser1=0;
	private String stringUser;
	/**
	 * These connection status strings are static but not final, so any code in the class can
	 * reassign them.
	 */
	private static String CONNECT_SERVER = "server ok" ;
	private static String SERIAL="Serial ok";
	private String UserConn;
	private static String CONNECT_USER = "user ok" ;
	public float StoServer =300f;
	private int dirMM00 = 0;

	private int flagUserZap=0;
	private int flagRead=0;
	private String StringOKUser = "user ok";
	private int Read=0;

	private World worldSpl;


	private Group Orudie7;
	private int net = 0;
	private int timeDvigPlayer;
	private int timeDvegPlayer1;
	private int timeTerMNet;
	private String netmars = "/doors/m.m3g";

	private World worldMars1;

	private int timeDvegPlayer2;
	private int dirMnet;

	private int timeDvigPlayer0;
	private int timeDvegPlayer10;
	private int abmk;
	private int exitk;

	private int dirMk;
	private int dirM1k;
	private int glafRead=0;

	private long start1;
	private long time1;
	private int timeZad=0;
	private int flagwtite=0;
	private float dirGol1;
	private int dirRoo1Golova;
	private int dirRooGolova;
	private float x2Golova;
	private float y2Golova;
	private int dvigGol=0;
	private float dirCamxS5Golova;
	private float dirCamyS4Golova;
	private float dirCamxS5PGolova;
	private float dirCamyS4PGolova;
	private float dirCamx5Golova;
	private float dirCamy4Golova;
	private float dirGol1Golova;
	private float gGol;
	private float gGol1;
	private float dirGol11;
	private float dirCamxS5G;
	private float dirCamyS4G;
	private float dirCamxS5PG;
	private float dirCamyS4PG;
	private float dirCamx5G;
	private float dirCamy4G;
	private int flagSchet=0;
	private int flagSchetDead=0;
	private int flagStopVpr=0;
	private int flagStopVpr1;

	private int deadWrite=7;

	private int FladDeadGolova=0;
	private int flagDead=0;
	private int deadWrite1=0;
	private int deadWriteS=7;
	private int deadWriteS1=7;
	private int StartServerS=0;
	private int StartUserUs=0;

	private long btime1;
	private long btime2;
	private int glagLite=0;
	private int glagLiteZad=0;
	private Light light;
	private Mesh worlddoor02;
	private float dvijenVert;
	private float dirTerSM0Vis=2.0f;
	private int Monstr=0;
	private AnimationTrack arg0;
	private Group SkeletonGroup;
	private AnimationTrack TrakAnim;

	private float dirGol10;
	private int PovorotGolFlag=0;

	private int flagLevel=0;

	private int flagLoadLevel=0;

	private String marslev1 = "/doors/mars2.m3g";
	private String marslev2 = "/doors/mars3.m3g";
	private String vinchest = "/avt/v.m3g";
	private World worldMarslev1;

	private String monst = "/lev/m.m3g";
	private World worldMonstr;

	private float dist = 0.0f;
	private Group Orudie5;
	private int flagMonst=0;
	private float dirGol5;
    	private float dirGol4;

	private float dirGol51;
	private float dirGol41;

	private int rotareMonst=0;
	private float dirVert=-1.5f;
	private float dirCam5M;
	private float dirCam4M;
	private float x2M;
	private float y2M;
	private float dirMAtak;
	private float dirRooM;
	private int steP = 0;

	private Group Orudie9;
	private float dirVert1 = -20f;
	private float dirGol01 = -20f;
	private float dirTerSM0Vis1 = 3f;
	private int flagStr=1;
	private int flagPovor=0;

	private double sinUg;
	private double cosUg;
	private float dirA;
	private float dirC;
	/**
	 * Computed once, when the class initializes, rather than on each use.
	 */
	private static double SQRT3 = Math.sqrt(3.0);
	private double acos;
	private float ugolok;
	private float ugolok1;
	private float dirCam5M1;

	private float dirCam4M1;
	private double dirB;



	private float ugolOkr;
	private double ugolOkr1;
	private double ugolOkr2;
	private int DvigX=0;
	private int povorDvigMonst=0;
    
    // скелет
    private Group MeshSkel;
    private Mesh MeshSkel1;

    private int flagLevoPravo=0;
    public int flagLevo=0;
    public int flagPravo=0;
    private int flagLevoPlavo=0;
    private int abcd;
    private Form MaimForm;
    private int flagScheetDead;
    private int flagDeadDead=0;
    private int flagDeadDeadShet=0;

    	private int VertPl;

    
    private int flagOrudie;
	
    private int flagDvigOr=0;

	private float DirMaxY=0;
    private float DirMaxX=0;
    
    private float DirMaxX1=0;
    private float DirMaxY1=0;
    
    private int flagKey=0;
    private Mesh meshKey;
    private int flagKey1=0;
    private int flagEkr=0;
    private int flagEkr1=0;
    private int dvig1=100;
    private int dvig2=100;
    private int flagEkr10=0;
    private int flagEkr11=0;
    private int dvig3=100;
    private int flagEkr12=0;
	
    private int flagEkr000=0;

    private TextField contact;

    private int ser=0;
    private String SN;
    /**
     * Kept as a string. Any comparison with numeric input has to convert one side first.
     */
    private String SerialN1="222";
    private byte[] SN2;
    private int startD=0;
    private int S=0;
    private boolean zone1;
    private int dateD;
    private Date dateD1;
    private int S1;
    private int S2=7856;
	private int Rec;
    private int RecTime=0;
    private int SSD=1;
	private int dir;

    private byte[] dir1;

    private byte dir12;
    private int recordL;
    private String[] recordL1;
    private byte[] recordL12;
    private int dir11;
    private String dir123;

    /**
     * Name of the record store used for saved data.
     */
    private String RECORD_STORE_NAME_ID = "0";
    private String dirString;
    private int dir111;
    private int dir00;
    private int rec0=0;

    private Mesh stena1;
    private Mesh stena2;
    private Mesh stena3;
    private int flagAtack=0;
    private int flagAtack0=0;
    private int flagMostr=0;
    private int rotate=0;
    private int rotateCor;
    private int level=0;
    private int loadLevel0=0;

    private int dirR;
    private int dirs;
    private int flagPistol;
    private String orudImageP = "/avt/weapon1.png";
    private World worldMost0;

    private Group OrudieM;

    private World worldPist;
    private int flagCor;
    private String fon = "/text/bgfon01.png";
    private Image bkfon;
    private Mesh grop;
    private Mesh Orudie21;
    private Mesh Orudie11;
    private c c=new c();
    private int cam;
    private Player shotPlayerM;
    private VolumeControl volContrM;
    private int PlayMenu=0;
    private int PlayMenu1=0;

    private int back=0;

    private int back1=0;

    private Image string3;

	private int shetzdn=0;
    private int shetzdn1=0;
    private int shetzdn2=0;
    private t timeZ = new t();
    private t1 timeZ1 = new t1();
    private t2 timeZ2 = new t2();
    private int timeZdn=0;
    /**
     * Of these task text buffers, only StringZdnBuff1 is created up front. StringZdnBuff,
     * StringZdnBuff00 and StringZdnBuff001 stay null until they are assigned.
     */
    private String StringZdn="take the weapon";
    private StringBuffer StringZdnBuff ;
    private char strZdn;
    private String strZdn1;
    private String strZdn2;
    private StringBuffer StringZdnBuff1=new StringBuffer();
    private int shetzdnCh=0;

    private int flagKr=0;
    private int shetzdn00;
    private String StringZdn00="kill enemies";

    private char strZdn00;
    private String strZdn100;
    private StringBuffer StringZdnBuff00;
    private int shetzdnCh00=0;

    private int shetzdn001;
    private String StringZdn001="take stars";
    private char strZdn001;
    private String strZdn1001;
    private StringBuffer StringZdnBuff001;
    private int shetzdnCh001=0;

	private Image iigbakpr0;
    private Image iigbakpr1;
    private Image iigbakpr2;
    private Image iigbakprDead;
    private int flagPr=0;
    private int flagFire=0;
    private float x2P01;
    private float y2P01;
    private float P51;
    private float P41;
    private float dirCam5P01;
    private float dirCam4P01;
    private Group Orudie30;
    private float dirA1;
    private float dirC1;
    private float turnAngle;
    private float x220;
    private float y220;
    private int flafF=0;
    private Mesh worlddoor0100;
    private Mesh worlddoor01001;
    private Mesh worlddoor01002;
    private Mesh worlddoor01003;
    private Mesh worlddoor01004;
    private Mesh worlddoor01005;

    private Background bg1;

    private int aBack;
    private Player PlayerZok;
    private VolumeControl volContr3ok;
    private int flagOk=0;
    private int flagStartOk=0;

    private World worldSl;


    private Node OrudieSl;
    private int timeTerMSl=0;

    private float dirVertSl=0f;

    private float dirTerSM0Sl;

    private float dirGolSl=0f;
    private int flagStartSl=0;
    private float dirTerSM0Sl1=-7f;

    private int flagStartSl1=0;
    private float dirGolSl1=-0.6f;

    private int flagOk0=0;
    private float g1;
    private int flagFlash=0;

    private Mesh meshMol;
    private Mesh meshRd;

    private int flagMol=0;
    private int flagMolCh=0;
    private int flagPlayOk=0;

    private Player PlayerZokFon;
    private VolumeControl volContr3okFon;
    private int flagStartFon=0;
    private int timeZ20=0;
    private int flagStopOkZdn=0;
    private long timeSaund;
    private int flagTimeS=0;
    private Mesh worlddoor01006;

    private Mesh meshStena;

    private Image2D image2dXXX;
    private int flagAddDoors=0;

    private float dirO=0;
    private int flagDirO=0;
    private int flagDirO1=0;

    private Mesh worlddoor010060;
    private Mesh worlddoor010011;

    private int flagScale=0;
    private int cam1=0;
    private Mesh doorMesh;

    private int sounEn=0;

    private int yesSound=0;

    private int flagCamera=0;
    private int PlayMenuM=0;
    private int PlayMenuM1=0;

    private long btime3;

    /**
     * Either property can be null if the platform does not define it, so check for null before
     * use.
     */
    private String strData=System.getProperty("microedition.platform");
    private String strData0=System.getProperty("microedition.locale");
    char cc;
    int bb;
    int bb0;
    private int dir11T;
    private int dirs0T;
    private int dir111T;
    private int dirT;
    private int Dt;

    private long timeMemory;
    private long freeMemory;
    private int loadFlagMenu=0;
    private String i5 ="/avt/weapon_handin1100115.png";
    public Image imageFire01;
    public Image imageFireZ;

    public Image imageFire0Z;
    public int keyKey=0;
    private int keyKeyOrud=0;
    private int keyKeyNext=0;
    private int Gor;
    private int GrH;
    private int GrW;
    private Image image001;

    private int ImW;
    private int ImH;
    private int xc;
    private int yc;
    private int[] ARGB_Img0;
    private int[] ARGB_Img1;
    /**
     * Angles in degrees, in steps of 10 from 0 to 90. Each index lines up with the same index in
     * sin_t.
     */
    private int[] alpha={0,10,20,30,40,50,60,70,80,90};
    // sine of each angle in alpha, scaled by 1000
    private int[] sin_t={0,174,342,500,643,766,866,940,985,1000};
    /**
     * ARGB value. The alpha byte is 0x00 and red is at full 0xff, with no green or blue.
     */
    private int bgcol = 0x00ff0000;
    private int phi = 0;

    private Image iigbakprPt;

    private Group Orudie20;
    private Group Orudie200;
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
    private Mesh worlddoor010020;
    private Mesh worlddoor010021;
    private Mesh worlddoor010022;
    private Mesh worlddoor0100200;

    private int flagLoadLevelLoad=0;
    private int flagLoadLevelUP=0;
    private int flagLoadLevelUP1=0;
    private float Up00=0f;

    private Mesh worlddoor0100210;
    private int flagLoadLevelUp0=0;
    private int flagLoadLevelUPUP=0;
    private int flagUpDubl=0;
    private int flagMichen =0;
    private Image star;
    private String star0="/men/Star.png";
    private int starS=0;
    public int KeyStar=0;
    private int KeyStar1=0;
    private Image string4;

    private String String4 = "/text/string30.png";
    private String String40 = "/text/string32.png";
    private int KeyStar0=0;
    private int starS0 = 0;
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
    private int flagLoadFont=0;

    private int yesSoundS=0;
    private int flagCameraC=0;
    private int flagStart=0;
    private int flagStart0=0;

    public int play=0;
    private Image string33;

    private Group OrudieSlite;
    private int flagLite=0;
    private Light lightL;
    private Mesh OrudieLite;
    private Mesh meshLite;


	/**
	 * Only the superclass is set up here. Everything else is created by the field initializers,
	 * which run right after super(false).
	 */
	public m(){ 


		// False means key events are not suppressed, so keyPressed and the related callbacks still
		// reach this canvas along with polling through getKeyStates. The super call has to be the
		// first statement.
		super(false);

}




}
