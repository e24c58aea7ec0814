package Quake;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.AnimationTrack;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Game canvas for the whole program. It receives commands through CommandListener and is meant to
 * run as its own thread through Runnable. The constructor only sets up the canvas. Every other
 * field below is set up by its own initializer, in the order the fields are declared.
 */
class GameScreen extends GameCanvas  implements CommandListener,Runnable {

	private VideoControl videoContr;
	private MIDlet midlet;
	// Объект методов 3D
	private Graphics3D g3d;
	/**
	 * Field initializers run after super(false) returns, so getGraphics() is valid here. On a
	 * GameCanvas it draws into the off-screen buffer, which shows only after a flush.
	 */
	private Graphics screenGraphics = getGraphics();     //текущий экран
	/**
	 * Each level load assigns a new World here. Any node that must survive a load has to be
	 * detached from the old world first.
	 */
	private World world;
	private World worldMars;
	/**
	 * Stays null until loadWorld or NachZagr1 runs, and again() replaces it. setUpWorld, cameraSet
	 * and CameraVideo all need it set.
	 */
	private Camera camera;
	/**
	 * This camera is created eagerly, unlike camera, which stays null until it is assigned.
	 */
	private Camera marsCamera = new Camera();
	private Mesh plane;

	static final int GR_SKELET=195;

	/**
	 * menuLoop and again() reset dirCamD2 and dirCamD02 to 1.8. NachZagr1, LoadLevel and
	 * LoadLevel3 restore the 4.8 used here.
	 */
	private float dirCamD1=-1.0f;
	private float dirCamD2=4.8f;
	private float dirCamD01=1.0f;
	private float dirCamD02=4.8f;
	/**
	 * 2 is the value of GameCanvas.UP_PRESSED. Every movement routine clears keyStates to 0 after
	 * one pass, and each new game sets it back to 2.
	 */
	private int keyStates=2;
	private int menuKeyStates = 0;
	private long start;
	private long time;
	/**
	 * Heading counter in steps of 0.14201184 degrees. A new game starts it at 650, about 92.3
	 * degrees, and NachZagr1 starts it at 0.
	 */
	private int dirRoo;     //угол камеры части первая

	/**
	 * Length of the next move step, in multiples of 0.75. The movement routines zero it once the
	 * step has been applied.
	 */
	private float dirCam=0.0f;
	private float dirCam5 = 0; //позиция Z
	private float dirCamx5=0.0f;
	private float dirCamy4=0.0f;
	private float dirCam4 = 0; //позиция X
	/**
	 * x2 and y2 hold the running position built up one step at a time. The movement routines copy
	 * them into dirCamy4 and dirCamx5.
	 */
	private float x2 = 0; //растояние.X

	private float y2 = 0; //растояние.Z
	/**
	 * Menu cursor. dirM is used as the y coordinate and dirM1 as the x coordinate of the cursor
	 * image. 150 lies outside every item's 40..130 and 3..15 ranges, so no item is selected at
	 * start.
	 */
	private int dirM = 200;
	private int dirM1 = 150;
	/**
	 * 1 only while FIRE alone is held in the menu. readMenuKeys clears it on any other key, and
	 * the handled items clear it themselves.
	 */
	private int exit=0;
	/**
	 * Frame counter for the bakmars fade. It stops at 81, and choosing the exit item resets it to
	 * 0.
	 */
	private int shetBak=0;

	/**
	 * Pending pitch step, held by getKeyP to about ±7.81. CameraVideo applies it once and clears
	 * it when no key is held.
	 */
	private float dirCam1=0.0f;
	private float dirCam44=0.0f;
	private float dirCam445=0.0f;
	private float dirCam005 = 8;    //пушка Z
	private float dirCam004 = 8;    //пушка X
	private float heading;         //поворот камеры

	private float dirCamxS5;
	private float dirCamyS4;

	private Image image1;
	static final int MEH_Ter=112;
	static final int MEH_Ter1=354;
	static final int GR_ORUD = 367;
	// Terrorist
	private Group Orudie;             //грпуа - нод 3D модели

	// Ось поворота (вверх)
	private float[] lightAxis = {0, 1, 0, 0}; //ось поворота света
	/**
	 * Patrol coordinate of the first enemy. DvigTerrorist steps it by 0.1 per call between about
	 * -10 and 6.
	 */
	private float dirTer=0.0f;
	/**
	 * 0 while the enemy moves toward +6 and 1 while it moves toward -10. Each end flips it with a
	 * 180-degree turn.
	 */
	private int PovorotTer;
	/**
	 * Animation clock for Orudie. drawT loops it between 1079 and 1590 while the enemy is alive.
	 */
	private int timeTer;
	private float x22, y22;  //растояния условное пушки
	/**
	 * Frame start time, set on each pass of netGameLoop and handed to fps.
	 */
	private long b;
	private long c11;
	private Image image;//только курсор
	/**
	 * This is the width at construction time only. It is not refreshed if the canvas is resized
	 * later.
	 */
	private float canvasWidth = getWidth();
	/**
	 * fire is 1 for a single frame per FIRE press. fire000 holds the press until FIRE is released,
	 * so holding the key fires once.
	 */
	private int fire=0;
	private int fire000=0;

	private Image imageFire;//минигун
	private Image imageFire0;//ружье

	/**
	 * 1 from a hit on the first enemy until its death clip ends. drawT and drawT1 then clear it.
	 */
	private int terDed=0;
	private int fireFlag=0;
	/**
	 * Set to +1 once the enemy starts walking. The death reset in drawT puts it back to 0.
	 */
	private float dirTer1;
	private float dirTerS=0.0f;

	private Mesh stena;

	/**
	 * Every resource path here is absolute, so it is resolved from the root of the application
	 * archive.
	 */
	private String level4File = "/q4/q4.m3g";//уровень 4

	private String level1File = "/rol1/s.m3g";//уровень 1
	private String pl = "/rol1/pl.m3g";
	/**
	 * Temporary world that models are taken from. A model must be removed from it before world can
	 * take it as a child.
	 */
	private World worldS;    //мир нулевой
	private World worldSm;   //мир нулевой

	private String weaponFile = "/avt/weapon_handin110011.png";
	private String blankWeaponFile = "/avt/weapon_handin000.png";//пустышка
	private String orudFire0 = "/avt/weapon_handin_v3.png";
	private String orudImage = "/avt/weapon_handin_v2.png";
	private String orudImageZ = "/avt/weapon_handin_v1.png";
	private String weaponFireFile = "/avt/weapon_handin11001144.png";
	private String skyFile = "/text/texsky1.png";//фон м
	private String loadingFile = "/men/MWloadgame.png";//фон загрузки
	private String cursorFile = "/men/Quake4mous.png";//фон
	private String newGameFile = "/men/Quake4bg1newgame123.png";//фон новая игра
	private String loadGameFile = "/men/Quake4bg1loadgame1.png";//фон загрузка игры
	private String multiplayerFile = "/men/Quake4bg1multipl.png";//фон мультиплеер
	private String exitFile = "/men/Quake4bg1exit.png";
	private String sgbak = "/text/stars01.png";
	private String save = "/text/save4.png";//фон новая игра
	private String save1 = "/text/save5.png";//фон загрузка игры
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

	/**
	 * gameLoop and netGameLoop run while this is 0. The -6 soft key sets it, and so does the death
	 * countdown in SchetDeadGolovaMonst.
	 */
	public int exitGame = 0;

	private Image iig;
	private Image cursorImage;
	private Image backdrop; //текущий задник
	private Image loadGameImage;
	private Image multiplayerImage;
	private Image exitImage;
	private Image backgroundImage;
	private Image iigbak1111;
	private Image iigbakpr;


	// Переменная для загрузки файлов 3D
	private LevelLoader levelLoader = new LevelLoader();
	/**
	 * Menu and HUD pictures go through imageLoader.load. Mesh textures are read with
	 * Image.createImage directly in this class.
	 */
	private ImageLoader imageLoader = new ImageLoader();
	/**
	 * Each lights.add(world) returns a Light that setUpWorld colours and places. Level loads call
	 * removeAll on the same world.
	 */
	private Lights lights = new Lights();

	/**
	 * Draws the held weapon in fps. Its draw and drawShot calls return the new value of fireFlag.
	 */
	private Weapon weapon = new Weapon();
	private MenuSound menuSound = new MenuSound();
	private ModelPlacer modelPlacer = new ModelPlacer();
	/**
	 * This array copies the value world holds while the fields are being initialized, and world is
	 * still null at that point. Assigning world later does not change this element.
	 */
	private Object[] wr = {world};

	private Vector we;

	private Thread t;

	private int v = 0;

	private String file1;
	/**
	 * Set in the constructor from Game and replaced in commandAction and Display() with
	 * Display.getDisplay(midlet), the same MIDlet's display.
	 */
	private Display display;    //диплей обьект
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
	//дверь в игровом м (на кухне)
	private Mesh worlddoor01;  //дверь


	/**
	 * Door 1 position. matemDoor moves it 0.35 per frame, down to -3.9 while flagDoor is 1 and up
	 * to -1.7 while it is 0.
	 */
	private float dirCamD001 = -3.6f;
	private float dirCamD002 = -3.22F;//направление двери на кухне
	private float dirCamD0011 = 7.89F;//направление двери на кухне
	/**
	 * Door 2 coordinate. -8.52 is both its start and its upper stop, and -10.8 its lower stop.
	 */
	private float dirCamD0021 = -8.52f;

	/**
	 * doors() sets this every frame from dirCam5 and flagDoorMr. matemDoor then drives door 1 from
	 * it.
	 */
	private int flagDoor = 0;

	private float grad;

	/**
	 * Heading change taken from the pitch in getKeyP and getKeyPGolova: the number of whole 0.71
	 * steps, times 5.
	 */
	private int dirRoo1;             //поворот камеры
	/**
	 * One-shot flags. getKeyP sets flagsGradL or flagsGradP, and CameraVideo applies the pitch
	 * once and clears the flag.
	 */
	private int flagsGrad = 0;
	private int flagsGradL = 0;
	private int flagsGradP = 0;
	private int povoR=0;
	private Group Orudie1;            //грпуа - нод 3D модели
	/**
	 * 0 until the player reaches the first room. drawM, TimeT and the weapon slide-in only run
	 * once it is 1, and matemDoors then removes Orudie1.
	 */
	private int flagDoors=0;
	/**
	 * x position of the weapon image while it slides in. It grows 4 per frame until it passes 115.
	 */
	private int shetOrud=0;
	/**
	 * 0 while fpsOrudie slides the weapon in and 1 once fps draws and fires it normally.
	 */
	private int flagDoors1=0;
	private Image image000;

	/**
	 * Set once the slide-in has finished, so the blank-weapon frames and the sound in fpsOrudie
	 * run only once.
	 */
	private int flagDoors2=0;
	private int shetOrud1=0;

	/**
	 * Stops matemDoors from removing Orudie1 a second time. Every level setup resets it to 0.
	 */
	private int flagOr=0;
	private Group Skel;

	/**
	 * The shot players exist only when sound was enabled. The play methods here catch any
	 * exception, so a missing player only prints a trace.
	 */
	private Player shotPlayer;
	private Player shotPlayerZ;
	private VolumeControl volContr;
	private VolumeControl volContr1;

	private Weapon s11 = new Weapon();
	/**
	 * Menu music player created by saund(). menuLoop starts and stops it only when yesSound is 1.
	 */
	private Player PlayerZ;
	private VolumeControl volContr3;

	private Group Orudie2;            //грпуа - нод 3D модели

	private Group Orudie3;            //грпуа - нод 3D модели


	/**
	 * Monster coordinate along its path. The patrol turns at 3 and -12, or at DirMaxX and DirMaxY
	 * in attack mode.
	 */
	private float dirGol=0;
	// Переменная для хранения направления поворота головы
	private int PovorotGol=0;
	// Переменная для проверки времени monstra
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
	/**
	 * 1 while the monster is on the door part of its path, dirGol between -7.1 and 0. doors() then
	 * holds door 1 at its -3.9 end.
	 */
	private int flagDoorMr=0;

	private float dirTerSM00 = 0.0f;
	/**
	 * Set to 1 whenever a walk frame is drawn. drawT advances its clock only while it is 1.
	 */
	private int povorM=1;
	private int levP=0;
	private int timeTerMm;
	/**
	 * Sprite strip for the ammo digits drawn by doors().
	 */
	private Image tablo1;
	private Image tablo3;
	/**
	 * Rounds left. fpsOrudie sets 10 during the slide-in, fps reloads to 11 on empty, and every
	 * level setup resets it to 0.
	 */
	private int patrn=0;
	private int flagP=0;
	/**
	 * Muzzle frame counter. fps draws the muzzle image while it is below 4.
	 */
	private int aP=0;
	private int aPfl=0;


	private Group Orudie4;

	/**
	 * 1 while a shot is in flight. Strelb, StrelbNet and the hit tests clear it.
	 */
	private int pula=0;
	/**
	 * Distance the shot has travelled. It falls 0.75 per frame, and the shot ends once it is below
	 * -10.
	 */
	private float pul=0;
	private float pul1=0;
	/**
	 * Heading captured at the moment of the shot, so the bullet keeps its line when the camera
	 * turns afterwards.
	 */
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

	/**
	 * Camera position captured when the shot is fired. GipotenusPula1 offsets the bullet from this
	 * point.
	 */
	private float P5;
	private float P4;

	private Image dead1;
	// Переменная отслеживает код смерти monstra
	private int deadFl=0;
	/**
	 * 1 while the shot effect plays. PulaVz ends it after five frames.
	 */
	private int PulaV=0;

	private int timeTerP;
	// Переменная подтверждения смерти monstra
	private int terDedM=0;
	private float dirTerDvig;

	private int timeTerFl=0;
	private int timeTerDed;
	// переменная подтверждения, что monstr упал
	private int terDedDvig=0;
	private int flagUserDvig = 1;   //движениям пользователя
	/**
	 * Last turn direction: 2 after a step of -0.75 and 1 after a step of +0.75. The wall code
	 * nudges dirCam 0.75 against that last step.
	 */
	private int flagUserND;
	private int flagUserDvigL = 0;   //флаг границ движения юзера на этом ур
	private int flagUserDvig0 = 0;   //флаг границ движения юзера общий

	private float dirCamGip;
	private float dirCamGip1;
	private int UgolFlv;
	private int UgolFln;
	/**
	 * Chooses the axis MatemCameraOgran holds in bounds: 1 the dirCam5 axis, 2 the dirCam4 axis.
	 * Any other value bounds neither.
	 */
	private int flagVN=0;
	/**
	 * Movement master switch. draw3D and draw3DLevel2 move the camera only while it is 1.
	 */
	private int flagDvigUser=0;
	private float matDoorsOgr = 0.0f;//двери в игровом м ограничивает дв-е
	private int flagOtkrDvir=0;
	/**
	 * Lower door-band limit on dirCam5. Every level setup resets it to -0.99.
	 */
	private float matDoorsOgrV = -0.99f;

	private int dirMD;
	private int dirMD1;
	private int dirMDD1 = 0;
	private int dirMDD2 = 0;

	private Image saveid;
	private Image saveid1;
	/**
	 * 1 while the save dialog covers the menu. Both dialog buttons set it back to 0.
	 */
	private int flagsave=0;
	private Image saveid2;

	/**
	 * Frame counter that doors() stops at 3. Each game or level start resets it to 0.
	 */
	private int flagZag=0;
	/**
	 * Used to undo the camera pitch: gpov is dirRoo converted to degrees, and dirCamPov1 is its
	 * negation.
	 */
	private float dirCamPov1 = 0.0f;
	private float gpov;
	private Image User1;
	private Image User;
	private Image Server1;
	private Image Server;

	/**
	 * 1 while the network submenu is open. The flagsave dialog holds it at 0.
	 */
	private int server_user = 0;
	private int flag_server=0;
	private int keykey;
	/**
	 * These are static, so every instance of this canvas shares the same objects. They are created
	 * once, when the class initializes.
	 */
	private static ServerLink serverLink = new ServerLink();
	private static UserLink userLink = new UserLink();

	public float ServerOtvet;

	/**
	 * Set once a link has been started from the submenu. The handshake blocks in menuLoop run
	 * while it is 1.
	 */
	private int startServer=0;
	private int startUser=0;
	private String String1 = "/text/string1.png";//фон новая игра

	private String String2 = "/text/string2.png";//фон новая игра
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
	/**
	 * Lower-cased status text from the link. menuLoop compares it with CONNECT_USER or
	 * CONNECT_SERVER.
	 */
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
	/**
	 * 1 during a network game. Every local game start resets it to 0.
	 */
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
	private int netKeyStates;
	/**
	 * Set by readNetKeys while FIRE alone is held, and cleared on any other key.
	 */
	private int exitk;

	/**
	 * Move code for the peer: 2 right, 3 left, 4 up, 5 down. Callers clear it to 0 before each
	 * read, so 0 means no direction key.
	 */
	private int dirMk;
	private int dirM1k;
	private int glafRead=0;

	private long start1;
	private long time1;
	/**
	 * Sleep in ms after each frame: 5 on the server side of netGameLoop, 0 on the client side and
	 * during the client handshake.
	 */
	private int timeZad=0;
	private int flagwtite=0;
	/**
	 * Pending turn of the remote model, ±2.13 per turn code. It is zeroed after the postRotate
	 * that applies it.
	 */
	private float dirGol1;
	private int dirRoo1Golova;
	/**
	 * Heading of the remote model, in the same units as dirRoo. It changes by 15 per turn code.
	 */
	private int dirRooGolova;
	private float x2Golova;
	private float y2Golova;
	/**
	 * 1 for one call after a move code, so the clamp block in DvigTerroristMNet runs once per
	 * code.
	 */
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
	/**
	 * Set to 1 by a hit. The damage counters count it into flagSchetDead and clear it.
	 */
	private int flagSchet=0;
	/**
	 * Damage count. It wraps at 5 in SchetDeadGolova and at 10 in SchetDeadGolovaMonst, where 9
	 * flags the player dead.
	 */
	private int flagSchetDead=0;
	/**
	 * Set when this step hit a limit, so the previous step is not added to the position again.
	 */
	private int flagStopVpr=0;
	private int flagStopVpr1;

	/**
	 * Code sent to the peer when no move key is held. It is 7 by default, and 9 or 10 report a
	 * death.
	 */
	private int deadWrite=7;

	private int FladDeadGolova=0;
	private int flagDead=0;
	private int deadWrite1=0;
	private int deadWriteS=7;
	private int deadWriteS1=7;
	/**
	 * 0 until the first network game. Later games call openStreams again before playing.
	 */
	private int StartServerS=0;
	private int StartUserUs=0;

	private long btime1;
	private long btime2;
	// Переменная для переключения цвета фонаря (красный/черный)
	private int glagLite=0;
	// Задержка переключения цвета фонаря
	private int glagLiteZad=0;
	// Переменная для хранения фонаря
	private Light light;
	private Mesh worlddoor02;//дверь в игровом м
	/**
	 * How far the first enemy has sunk during its death, from 0 to 2 in steps of 0.2.
	 */
	private float dvijenVert;
	/**
	 * Height of the monster. It drops 0.3 per frame while the monster dies, and each level setup
	 * resets it.
	 */
	private float dirTerSM0Vis=2.0f;
	// Переменная для хранения Monstra
	private int Monstr=0;
	private AnimationTrack arg0;
	private Group SkeletonGroup;
	private AnimationTrack TrakAnim;

	//Переменная для направления монстра
	private float dirGol10;
	/**
	 * 1 only on the call in which the monster turned. The patrol skips setTranslation on that call
	 * and then clears it.
	 */
	private int PovorotGolFlag=0;

	/**
	 * Selects what gameLoop draws: draw3D for 0, draw3DLevel1 for 1 and draw3DLevel2 for 2.
	 */
	private int flagLevel=0;

	// переменная для загрузки 2 3 левела
	private int flagLoadLevel=0;

	private String marslev1 = "/doors/mars2.m3g";
	private String marslev2 = "/doors/mars3.m3g";
	/**
	 * Model file whose node 15 becomes Orudie1 in LoadLevel and LoadLevel3.
	 */
	private String vinchest = "/avt/v.m3g";
	private World worldMarslev1;

	private String monst = "/lev/m.m3g";
	private World worldMonstr;

	/**
	 * Added to the base step of 0.12 in DvigTerroristMLev2, in both directions.
	 */
	private float dist = 0.0f;
	private Group Orudie5;
	/**
	 * Set by RaschetDvig once the monster is past 1 or within 6.5 of the camera. drawM then
	 * switches to the attack patrol.
	 */
	private int flagMonst=0;
	private float dirGol5;
    	private float dirGol4;

	private float dirGol51;
	private float dirGol41;

	private int rotareMonst=0;
	/**
	 * Side coordinate of the monster. DvigTerX sways it 0.183 per call between DirMaxY1 and
	 * DirMaxX1.
	 */
	private float dirVert=-1.5f;
	/**
	 * Monster position saved when an attack is aimed. The attack point is measured from here.
	 */
	private float dirCam5M;
	private float dirCam4M;
	private float x2M;
	private float y2M;
	/**
	 * Distance of the attack point from the monster. It falls 0.75 per call, and below -10 a new
	 * aim is taken.
	 */
	private float dirMAtak;
	/**
	 * Attack heading in whole degrees, not in dirRoo units.
	 */
	private float dirRooM;
	private int steP = 0;

	private Group Orudie9;
	private float dirVert1=-20; // DEAD GOLOVA
	private float dirGol01=-20; // DEAD GOLOVA Z
	private float dirTerSM0Vis1 = 3f;
	/**
	 * 1 when DvigMonstrAtack should take a new aim from the current camera position.
	 */
	private int flagStr=1;
	private int flagPovor=0;

	private double sinUg;
	private double cosUg;
	/**
	 * Offset from the monster to the camera on the two axes. UgolAtak turns it into the attack
	 * heading.
	 */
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
	/**
	 * 0 while dirVert rises and 1 while it falls.
	 */
	private int DvigX=0;
	private int povorDvigMonst=0;
    
    // скелет
    private Group MeshSkel;
    private Mesh MeshSkel1;

    private int flagLevoPravo=0;
    /**
     * Keys 1 and 3 set these flags and releasing the key clears them. A set flag moves the player
     * sideways on every frame.
     */
    public int flagLevo = 0;      //мобилка
    public int flagPravo = 0;     //мобилка
    private int flagLevoPlavo=0;
    private int abcd;
    /**
     * Form handed in by Game. It carries the SERIAL command and shows the serial-number field.
     */
    private Form MaimForm;
    /**
     * Last damage count seen by SchetDeadGolovaMonst. A change in the count shows damage for one
     * frame.
     */
    private int flagScheetDead;
    private int flagDeadDead=0;
    /**
     * After the player is flagged dead, this counts frames. exitGame is set when it reaches 50.
     */
    private int flagDeadDeadShet=0;

    	/**
    	 * Vertical swing of the weapon image in pixels: 0..6 in OrudieDvig and -6..1 in
    	 * OrudieDvig1.
    	 */
    	private int VertPl;

    
    /**
     * 1 on frames in which the player moved. It starts the weapon swing.
     */
    private int flagOrudie;
	
    private int flagDvigOr=0;

	// переменная максимальных пределов действия monstra
	private float DirMaxY=0;
    /**
     * Monster path limits: DirMaxX and DirMaxY bound dirGol, and DirMaxX1 and DirMaxY1 bound
     * dirVert.
     */
    private float DirMaxX=0;
    
    private float DirMaxX1=0;
    private float DirMaxY1=0;
    
    /**
     * 1 after the key has been picked up. flagKey() moves the key mesh out of the room at that
     * point.
     */
    private int flagKey=0;
    // переменная mesh ключ
    private Mesh meshKey;//ключ
    /**
     * 1 once the monster has dropped the key. Only then can the key be picked up or door 2 opened.
     */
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

    /**
     * Created in Display() only when the record store is empty. commandAction reads the entered
     * text from it.
     */
    private TextField contact;

    // volatile: Display() waits in a loop until the command listener's thread sets it
    private volatile int ser=0;
    /**
     * run() sets this to "1" before the check, so it still parses when no form is shown.
     */
    private String SN;
    /**
     * Kept as a string. Any comparison with numeric input has to convert one side first.
     */
    private String SerialN1="222";
    private byte[] SN2;
    private int startD=0;
    /**
     * SN parsed to an int in run() and compared with S1.
     */
    private int S=0;
    private boolean zone1;
    private int dateD;
    private Date dateD1;
    /**
     * 12345678 divided by the time-derived value in lll(). run() compares the entered number with
     * it.
     */
    private int S1;
    private int S2=7856;
	private int Rec;
    private int RecTime=0;
    /**
     * Stays 1 unless RecRd1 finds the store empty. run() lets play start while it is 1.
     */
    private int SSD=1;
	private int dir;

    private byte[] dir1;

    private byte dir12;
    private int recordL;
    private String[] recordL1;
    private byte[] recordL12;
    /**
     * First digit of the stored record, read by RecTime. rec0 ends up 0, and the game starts, only
     * when this is 0.
     */
    private int dir11;
    private String dir123;

    /**
     * Name of the record store used for saved data.
     */
    private String RECORD_STORE_NAME_ID = "0";
    private String dirString;
    private int dir111;
    private int dir00;
    /**
     * 0 lets run() start the game. TestRec1 sets it to 1 unless dir11 is 0.
     */
    private int rec0=0;

    private Mesh stena1;
    private Mesh stena2;
    private Mesh stena3;
    /**
     * Attack mode. RaschetDvig clears it at the start of each call.
     */
    private int flagAtack=0;
    private int flagAtack0=0;
    /**
     * 1 once the next monster has been swapped in, so drawM does not swap again.
     */
    private int flagMostr=0;
    /**
     * Turn counter that the attack patrol raises by one per qualifying end, up to 4.
     */
    private int rotate=0;
    private int rotateCor;
    private int level=0;
    private int loadLevel0 = 0;//загрузка уровней

    /**
     * S1 minus S, the value TestRec stores.
     */
    private int dirR;
    /**
     * The constructor sets 1, and RecTime and menuLoop set it again. gameLoop opens the first room
     * by position only while it is 0.
     */
    private int dirs;
    //переменная для проверки нажатия кнопки пистолет
    private int flagPistol;
    private String orudImageP = "/avt/weapon1.png";
    private World worldMost0;

    private Group OrudieM;

    private World worldPist;
    private int flagCor;
    private String backgroundFile = "/text/bgfon01.png";
    private Image bkfon;
    private Mesh grop;
    private Mesh Orudie21;
    private Mesh Orudie11;
    private int cam;
    /**
     * Menu click player, created by saundMenu when sound is on.
     */
    private Player shotPlayerM;
    private VolumeControl volContrM;
    private int PlayMenu=0;
    /**
     * PlayMenu1 marks that the cursor sits on an item this frame. PlayMenu is cleared on any frame
     * in which it does not.
     */
    private int PlayMenu1=0;

    private int back = 0;//загрузка по Back

    /**
     * back is 1 while bg1 is the background and back1 while the flat colour is. switchBackground
     * keeps the two opposite.
     */
    private int back1=0;

    /**
     * Font image used by PrintString3 for the task text.
     */
    private Image string3;

	/**
	 * Characters of the first task line typed so far. zdn stops it at 16.
	 */
	private int shetzdn=0;
    private int shetzdn1=0;
    private int shetzdn2=0;
    /**
     * Started at each new game. zdn types the task text only on frames where its time field reads
     * 0.
     */
    private OneShotTimer taskTimer = new OneShotTimer();
    /**
     * Started once by comon. saundLevel copies its time into flagOk.
     */
    private OkSoundTimer okSoundTimer = new OkSoundTimer();
    private MusicTimer musicTimer = new MusicTimer();
    private int timeZdn=0;
    /**
     * Of these task text buffers, only StringZdnBuff1 is created up front. StringZdnBuff,
     * StringZdnBuff00 and StringZdnBuff001 stay null until they are assigned.
     */
    private String StringZdn="take the weapon";
    /**
     * zdn reads exactly 15 characters from StringZdn, the full length of "take the weapon". A
     * shorter text would make charAt throw.
     */
    private StringBuffer StringZdnBuff ;
    private char strZdn;
    private String strZdn1;
    private String strZdn2;
    private StringBuffer StringZdnBuff1=new StringBuffer();
    /**
     * x offset of the cursor glyph, 6 px per typed character.
     */
    private int shetzdnCh=0;

    /**
     * Toggles on each call after the last line is typed, which makes the cursor glyph blink.
     */
    private int flagKr=0;
    /**
     * Characters of the second task line typed so far. zdn caps it at 13.
     */
    private int shetzdn00;
    /**
     * "kill enemies" is 12 characters, the count zdn reads for this line.
     */
    private String StringZdn00="kill enemies";

    private char strZdn00;
    private String strZdn100;
    private StringBuffer StringZdnBuff00;
    private int shetzdnCh00=0;

    // -------------------------------------001-------------------------
    private int shetzdn001;
    /**
     * "take stars" is 10 characters, the count zdn reads for this line.
     */
    private String StringZdn001="take stars";
    private char strZdn001;
    private String strZdn1001;
    private StringBuffer StringZdnBuff001;
    private int shetzdnCh001=0;

	private Image iigbakpr0;
    private Image iigbakpr1;
    private Image iigbakpr2;
    private Image iigbakprDead;
    /**
     * Set on movement input and on the first frame of a new aim hit. doors() picks the crosshair
     * frame from it and clears it.
     */
    private int flagPr=0;
    /**
     * 1 while the aim line from the camera passes within 1.5 of the monster.
     */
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
    /**
     * Level meshes looked up by user ID in LoadLevelP, LoadLevel and LoadLevel3. The same fields
     * hold different nodes depending on which level loaded them.
     */
    private Mesh worlddoor0100;
    private Mesh worlddoor01001;
    private Mesh worlddoor01002;
    private Mesh worlddoor01003;
    private Mesh worlddoor01004;
    private Mesh worlddoor01005;

    /**
     * Sky background made by loadBackground. It is built once per run and reused, and
     * switchBackground(1) makes it current.
     */
    private Background bg1;

    /**
     * Vertical crop offset of the sky. It accumulates the whole-number part of each pitch step.
     */
    private int aBack;
    private Player PlayerZok;
    private VolumeControl volContr3ok;
    /**
     * comon runs its sequence at 1 and sets 2 when done. switchBackground also sets 2, and
     * saundLevel overwrites it from okSoundTimer.
     */
    private int flagOk=0;
    private int flagStartOk=0;

    private World worldSl;


    private Node OrudieSl;
    /**
     * Animation clock for comon. It grows 10 per call and loops between 391 and 600 while the
     * model slides.
     */
    private int timeTerMSl=0;

    private float dirVertSl=0f;

    private float dirTerSM0Sl;

    private float dirGolSl=0f;
    private int flagStartSl=0;
    private float dirTerSM0Sl1=-7f;

    private int flagStartSl1=0;
    private float dirGolSl1=-0.6f;

    // переменная flag открытия двери платформы
    private int flagOk0=0;
    private float absHeading;
    /**
     * 1 while the flat-colour background is shown. draw3D then overlays backgroundImage.
     */
    private int flagFlash=0;

    private Mesh meshMol;
    private Mesh meshRd;

    private int flagMol=0;
    private int flagMolCh=0;
    private int flagPlayOk=0;

    private Player PlayerZokFon;//плеер для  момент боя грави
    private VolumeControl volContr3okFon;
    private int flagStartFon=0;
    private int timeZ20=0;
    private int flagStopOkZdn=0;
    private long timeSaund;
    private int flagTimeS=0;
    private Mesh worlddoor01006;

    private Mesh meshStena;

    private Image2D image2dXXX;
    /**
     * Guards LoadLevel3 so the three extra door copies are added to world only once.
     */
    private int flagAddDoors=0;

    /**
     * Upper limit on dirCamx5 in MatemCameraLevel1.
     */
    private float dirO=0;
    /**
     * Set by matemDoorL2 when level 2's exit opens. LoadLevel3 then places one extra door 30 units
     * up.
     */
    private int flagDirO=0;
    private int flagDirO1=0;

    private Mesh worlddoor010060;
    private Mesh worlddoor010011;

    private int flagScale=0;
    private int cam1=0;
    /**
     * Scratch reference. NachZagr1 reuses it for each door it removes.
     */
    private Mesh doorMesh;

    // volatile: enableSound() waits in a loop until the key handler's thread sets it
    private volatile int sounEn=0;

    /**
     * 1 when the player chose sound. The media players are created only in that case.
     */
    private int yesSound=0;

    private int flagCamera=0;
    private int PlayMenuM=0;
    private int PlayMenuM1=0;

    private long btime3;

    /**
     * Either property can be null if the platform does not define it, so check for null before
     * use.
     */
    private String strData = System.getProperty("microedition.platform");  //платформа
    private String strData0 = System.getProperty("microedition.locale");  //локаль
    char cc;
    int bb;
    int bb0;
    private int dir11T;
    private int dirs0T;
    private int dir111T;
    private int dirT;
    /**
     * Stored time value from RecTimeT. lll() adds it to the clock value.
     */
    private int Dt;

    private long timeMemory;
    private long freeMemory;
    /**
     * Which menu picture drawMenuScreen shows: 1 new game, 2 load game, 3 multiplayer.
     */
    private int loadFlagMenu=0;
    private String weaponFire1File ="/avt/weapon_handin1100115.png";
    public Image imageFire01;
    public Image imageFireZ;

    public Image imageFire0Z;
    public int keyKey=0;
    /**
     * Current zoom state for setKeyOrud: 0 normal and 1 zoomed.
     */
    private int keyKeyOrud=0;
    /**
     * Set by the star key and cleared by setKeyOrud, so one press toggles the zoom once.
     */
    private int keyKeyNext=0;
    /**
     * Vertical lift of the weapon image in pixels: 80 while zoomed and 0 otherwise.
     */
    private int Gor;
    private int GrH;
    private int GrW;
    private Image image001;

    /**
     * Size of the rotating image. Both pixel arrays hold ImW*ImH ints.
     */
    private int ImW;
    private int ImH;
    private int xc;//координаты центра изображ для масштабир-ия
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
    /**
     * Rotation angle of the menu image in degrees, set from dirRoo/16 each frame.
     */
    private int phi = 0;

    private Image iigbakprPt;

    private Group Orudie20;
    private Group Orudie200;
    private Mesh worlddoor01007;
    private Mesh worlddoor01008;
    private Mesh worlddoor01009;
    private Mesh worlddoor010010;
    private Mesh worlddoor010012;
    /**
     * Set once the platform section loads. chooseBackground and the overlay in draw3D test it.
     */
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

    /**
     * Becomes 1 on the first LoadLevelP call, the one that looks up the platform meshes.
     */
    private int flagLoadLevelLoad=0;
    /**
     * 1 once the camera has been raised for the upper part. draw3D and flagUpDubl set it.
     */
    private int flagLoadLevelUP=0;
    private int flagLoadLevelUP1=0;
    /**
     * Height subtracted from the platform rows: 0 keeps them up, and 5.3 brings them down to 2.7
     * and 0.
     */
    private float Up00=0f;

    private Mesh worlddoor0100210;
    private int flagLoadLevelUp0=0;
    /**
     * 0 before the upper load request, 1 after it, and 2 once matemDoor finds the player at the
     * far door.
     */
    private int flagLoadLevelUPUP=0;
    private int flagUpDubl=0;
    private int flagMichen =0;
    private Image star;
    private String star0="/men/Star.png";
    /**
     * Stars drawn in the HUD, from 0 to 4.
     */
    private int starS=0;
    public int KeyStar=0;
    /**
     * One-frame flag that flagKey() sets when the key is picked up.
     */
    private int KeyStar1=0;
    private Image string4;

    private String String4 = "/text/string30.png";
    private String String40 = "/text/string32.png";
    /**
     * Raised by drawM on every frame while the monster dies. Star() turns it into a single starS0
     * step.
     */
    private int KeyStar0=0;
    /**
     * Stars counted for the end check. At 4 the clock stops and again() may restart the level.
     */
    private int starS0 = 0;
    private int KeyStar01=0;
    private int KeyStar00=0;
    private int dir11Time=1;

    /**
     * Last second value seen by TimeT.
     */
    private int t333=0;

    public int timeChet=0;
    public int timeChet1=0;
    private int flagT=0;
    public int timeChet2=0;

    public int timeChet02=0;
    public int timeChet3=0;
    private int timeTabloT=0;
    private Image string40;
    private int flagLoadBackground=0;

    /**
     * Choice made on the sound prompt: the -7 key stores 0 and the -6 key stores 1. enableSound
     * copies it into yesSound.
     */
    private int yesSoundS=0;
    private int flagCameraC=0;
    private int flagStart=0;
    private int flagStart0=0;

    /**
     * Set to 1 by the -7 key. again() restarts a finished game only while it is 1.
     */
    public int play=0;
    private Image string33;

    /**
     * Lamp group from /lite/l.m3g. Lite() removes its mesh when the shot lands on it.
     */
    private Group OrudieSlite;
    private int flagLite=0;
    /**
     * Second light placed like light. Only light is blinked by the level draws.
     */
    private Light lightL;
    private Mesh OrudieLite;
    private Mesh meshLite;


	/**
	 * Only the superclass is set up here. Everything else is created by the field initializers,
	 * which run right after super(false).
	 */
	public GameScreen(){ 


		// False means key events are not suppressed, so keyPressed and the related callbacks still
		// reach this canvas along with polling through getKeyStates. The super call has to be the
		// first statement.
		super(false);

}

    
    /**
     * Splits a step of length dirCam into X and Z parts from the current heading. The results go
     * to x2 and y2, and heading and ugolok1 also get updated.
     */
    private void Gipotenus(float dirCam) {
        // Converts the accumulated turn counter to degrees; for example, dirRoo = 100 gives
        // heading ≈ 14.2, and dirRoo = 634 gives heading ≈ 90.0.
        heading = dirRoo * 0.14201184f;   //поворот вычисления
        ugolok1 = heading;
        // Heading 0 gives x2 = 0 and y2 = dirCam, so the step runs along the second axis.
        x2 = dirCam * (float) Math.sin(heading * Math.PI / 180.0);   //растояние скорость
        y2 = dirCam * (float) Math.cos(heading * Math.PI / 180.0);   //растояние скорость
        // Java ranks && above |, so this reads flagLevo == 1 | (flagPravo == 1 && flagDvigUser ==
        // 1). A left strafe alone switches to the sideways vector.
        if (flagLevo == 1 | flagPravo == 1 && flagDvigUser == 1) {
            // Subtracting 90 degrees turns the step vector sideways. With heading = 90 and dirCam =
            // 1, x2 becomes 0 and y2 becomes 1.
            x2 = dirCam * (float) Math.sin((heading - 90) * Math.PI / 180.0);   //растояние скорость
            y2 = dirCam * (float) Math.cos((heading - 90) * Math.PI / 180.0);   //растояние скорость
        }
    }

    /**
     * Same as Gipotenus but always sideways, so the result does not depend on the strafe flags.
     */
    private void GipotenusLP(float dirCam) {  //лево право 
        heading = dirRoo * 0.14201184f;   //поворот вычисления
        ugolok1 = heading;
        x2 = dirCam * (float) Math.sin((heading - 90) * Math.PI / 180.0);   //растояние скорость
        y2 = dirCam * (float) Math.cos((heading - 90) * Math.PI / 180.0);   //растояние скорость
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

    /**
     * Stores 4 for up and 5 for down, and keeps the last code for other keys. readNetKeys puts the
     * result into dirMk.
     */
    public double getKeyVm1k(int a) {
        if (a == UP_PRESSED) {
            dirM1k = 4;
        }
        if (a == DOWN_PRESSED) {
            dirM1k = 5;
        }
        return dirM1k;
    }

    /**
     * Moves the cursor's x value dirM1 by 2 per call, with no bound. The menu item ranges test
     * dirM1.
     */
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
    // Stays empty when the store has no records, and dirT is then returned unchanged.
    String result0 = "";       
    // The true argument creates the store if it is missing, so the first run finds zero records.
    RecordStore recordStore = RecordStore.openRecordStore("levelSsqTdt", true);
     if (recordStore.getNumRecords() > 0) {
        try {
              // getRecord(1) returns the whole record. new String decodes it with the platform
              // default encoding.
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
        
  /**
   * Runs from the constructor before the thread starts. It fills Dt from the time record and
   * derives S1, which run() compares the entered number with.
   */
  private void lll() {
        Date now1 = new Date();
        try {
            // If RecTimeT throws, Dt is not reassigned and keeps its earlier value, 0 on the first
            // call.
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
        // The cast narrows the clock value to int before the stored value is added.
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
            Image texImg = Image.createImage(strIm);
            ((Texture2D) world.find(int0)).setImage(new Image2D(Image2D.RGBA, texImg));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void setImageText0(String strIm, int int0, World w) {
        try {
            Image texImg = Image.createImage(strIm);
            ((Texture2D) w.find(int0)).setImage(new Image2D(Image2D.RGBA, texImg));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the level. The steps are ordered by what each one depends on, and after each stage the
     * loading bar line is drawn longer and flushed.
     */
    private void loadWorld() {
        // The picture is shown and then released right away, so it is not held while the models
        // load.
        backdrop = imageLoader.load(save2);
        this.screenGraphics.drawImage(backdrop, 244, 154, Graphics.VCENTER|Graphics.RIGHT);
        flushGraphics();
        backdrop = null;
        // 16777215 is 0xFFFFFF, white. Each drawLine below extends the bar from y 25 to a larger
        // end y.
        screenGraphics.setColor(16777215); //zagruzka
        screenGraphics.drawLine(93, 25, 93, 35);
        flushGraphics();
        world = null;
        // Graphics3D is a singleton, so this returns the same instance on every load.
        g3d = Graphics3D.getInstance();
        screenGraphics.drawLine(93, 25, 93, 38);
        flushGraphics();
        world = null;
        // world must exist before the camera, the door and the other models are attached to it.
        world = levelLoader.load("/q4/q4.m3g");
        camera = null;
        camera = new Camera();    //камера видеоглаз   
        // Both branches add the camera; the flag only records that the first add happened.
        if (flagCameraC == 0) {
            world.addChild(camera);
            flagCameraC = 1;
        } else if (flagCameraC == 1) {
            world.addChild(camera);
        }
        screenGraphics.drawLine(93, 25, 93, 53);
        flushGraphics();
        // The cast requires object 340 in the level file to be a Mesh.
        worlddoor01 = (Mesh) world.find(340);
        // The door is detached but kept in worlddoor01, so it can be added back later.
        world.removeChild(worlddoor01);        
        screenGraphics.drawLine(93, 25, 93, 68);
        flushGraphics();
        worldS = levelLoader.load("/monst/a.m3g");
        screenGraphics.drawLine(93, 25, 93, 73);
        flushGraphics();   
        // The cast requires object 44 in a.m3g to be a Group.
        Orudie1 = (Group) worldS.find(44);
        // A node must be removed from its source world before another world can take it as a
        // child.
        worldS.removeChild(Orudie1);
        world.addChild(Orudie1); 
        // translate is relative, so a group that already has an offset would end up moved further.
        Orudie1.translate(2.8f, 1.5f, 3f);
        Orudie3 = null;
        screenGraphics.drawLine(93, 25, 93, 88);
        flushGraphics();
        // The key is a flat additive quad. It is parked at x -28.5 until drawM drops it at -8.5.
        meshKey = aTexture1("/men/key.png");
        world.addChild(meshKey);
        meshKey.postRotate(90, 0, 0.01f, 0);       
        meshKey.setTranslation(-28.5f,0,0);       
        // Orudie2 and Orudie3 are still null at this call; Orudie2 is set later.
        modelPlacer.place(Orudie,Orudie1,Orudie2,Orudie3,worldS,world,camera);
        // worldSm is reused for several temporary files. Each one is dropped once its nodes are
        // taken.
        worldSm = levelLoader.load("/sol/ss.m3g");
        screenGraphics.drawLine(93, 25, 93, 123);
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
        // Maps lightAxis into Orudie2's space in place. setUpWorld later uses the changed
        // lightAxis.
        world.getTransformTo(Orudie2, transform_orud2);
        transform_orud2.transform(lightAxis);
        Orudie2.postRotate(0, 0, 0.01f, 0);
        Orudie2.setTranslation(0, 0, 0);
        // Reset to the origin first, so Orudie2 ends exactly at (30.5, 3.3, 30).
        Orudie2.translate(30.5f, 3.3f, 30f); 
        meshMol = (Mesh) world.find(387);
        meshMol.postRotate(0, 0, 0.01f, 0);
        meshMol.setTranslation(-8.5f, 7f, 7f);
        // meshMol is positioned first and then detached, so the position stays ready for when it
        // is added back.
        world.removeChild(meshMol);
        // cam is never set to anything but 0 here, so rollCamera(camera, world) runs on every
        // load.
        if (cam == 0) {
            rollCamera(camera, world);
            cam = 0;
        }
        // The weapon images are loaded again on every loadWorld, because NullMenu dropped them.
        image = imageLoader.load(weaponFile);
        imageFire = imageLoader.load(weaponFile);
        imageFire0 = imageLoader.load(weaponFireFile);
        imageFire01 = imageLoader.load(weaponFire1File);
        // image000 refers to the same Image as imageFire, not a copy.
        image000 =imageFire;  //текущая текстура
        // The lamp group is moved from its own file into world in the same way as the other
        // models.
        worldSm = levelLoader.load("/lite/l.m3g");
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
        screenGraphics.drawLine(93, 25, 93, 135);
        flushGraphics(); 
    }

    /**
     * Must run after loadWorld(), since it needs world and camera. Aspect ratio is width / height
     * as floats, for example 240 / 320 = 0.75.
     */
    public void setUpWorld() {
        // Both lights turn 270 degrees about lightAxis, which loadWorld has already mapped into
        // Orudie2's space.
        light = lights.add(world); //свет фонарик
        light.setColor(0xffffff);
        light.setTranslation(5.39f, 0, -14.5f);
        light.translate(0, 6, 0);
        light.postRotate(270, lightAxis[0], lightAxis[1], lightAxis[2]);
        // A second light with the same colour, place and turn. The level draws blink only the
        // first.
        lightL = lights.add(world); //свет фонарик  лите
        lightL.setColor(0xffffff);
        lightL.setTranslation(5.39f, 0, -14.5f);
        lightL.translate(0, 6, 0);
        lightL.postRotate(270, lightAxis[0], lightAxis[1], lightAxis[2]);
        float ww = this.getWidth();
        float h = this.getHeight();
        camera.setPerspective(60.0f, ww / h, 0.1f, 250.0f);  
        // translate is relative. The movement routines repeat translate(0, 3, 0) after each
        // setTranslation, so the eye height stays 3.
        camera.translate(0, 3, 0);
        world.setActiveCamera(camera);
    }

    /**
     * Network camera: sets the position from dirCam4 and dirCam5 and applies dirCam1 once.
     * setTranslation leaves the orientation alone, so earlier rotations stay.
     */
    public void CameraVideoGolova(Camera camera) {
        camera.setTranslation(dirCam4, 0, dirCam5);
        camera.translate(0, 3, 0);
        // postRotate adds to the current orientation, which is why dirCam1 is cleared straight
        // after.
        camera.postRotate(dirCam1, -1, 0, 0);
        dirCam1 = 0;
    }

    /**
     * Applies this frame's position and the pending pitch. postRotate accumulates, so each flag is
     * cleared after one use.
     */
    public void CameraVideo(Camera camera) {
        // Both movement modes place the camera the same way. With neither flag set, the camera
        // keeps its old position.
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
     * Places the weapon 5.5 units along the heading from the camera. With heading = 0 and the
     * camera at (0, 0), dirCam005 becomes -5.5 and dirCam004 becomes 0.
     */
    public void MatemCameraOrudie(float dirCam4, float dirCam5) {
        heading = dirRoo * 0.14201184f;   //поворот вычисления
        x22 = -5.5f * (float) Math.sin(heading * Math.PI / 180.0);   //растояние скорость
        y22 = -5.5f * (float) Math.cos(heading * Math.PI / 180.0);   //растояние скорость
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
        // setOrientation replaces the orientation with a 0.1-degree turn about axis (0, 0.1, 1),
        // dropping any earlier rotation.
        plane1.setOrientation(0.1f, 0f, 0.1f, 1);
    }

    /**
     * Handles only the command labelled SERIAL. It stores the entered text in SN and switches back
     * to full-screen on this canvas.
     */
    public void commandAction(Command c, Displayable s) {     
        // SERIAL is not final, so the label is matched against whatever text it holds at the time
        // of the call.
        if (c.getLabel().equals(SERIAL)) {
            // Removing the field lets Display() append a fresh one if the form is shown again.
            MaimForm.deleteAll();
            display = null;
            setFullScreenMode(true);
            display = Display.getDisplay(midlet);
            SN = contact.getString();
            display.setCurrent(this);
            // ser is set last, so the thread waiting in Display() sees SN filled in when it leaves
            // its loop.
            ser = 1;
        }
    }

    /**
     * Builds the canvas, reads the time record and shows the canvas before the worker thread starts.
     */
    public GameScreen(MIDlet midletArg, Display displayArg, Form formArg) {
        // Full-screen mode is set before the canvas becomes current, so the first frame already
        // uses the whole screen.
        super(false);
        setFullScreenMode(true);
        this.midlet = midletArg;
        this.MaimForm = formArg;
        this.display = displayArg;
        // The command's label is SERIAL, the same text commandAction matches.
        MaimForm.addCommand(new Command(SERIAL, Command.SCREEN, 1));
        dirs = 1;
        // lll() runs before the thread starts, so S1 is ready when run() compares against it.
        lll();
        Background bg2 = new Background();
        bg2.setColor(0);
        // Shown before the thread starts, so that the serial-number form it may show comes after.
        display.setCurrent(this);
        new Thread(this).start();
    }

    /**
     * Builds a 2×2 quad centred on the origin with alpha blending. Texture coordinates 0..255 are
     * scaled by 1/255 to 0..1, and row 255 is at the bottom. If loading fails, the mesh has no
     * texture.
     */
    public Mesh aTexture2(String str) {                    //плоскость с текстурой
        // Corners (-1,-1), (1,-1), (1,1) and (-1,1), all at z 0.
        short[] aword0 = {-1, -1, 0,  1, -1, 0, 1, 1, 0, -1, 1, 0};     // позиция вершин
        short[] aword1 = {0, 255,    255, 255,   255, 0,   0, 0};        // текстурные координаты
        // The third argument 2 stores components as 16-bit values, matching the short[] data.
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
            Image2D sceneTexture112 = new Image2D(Image2D.RGBA, image1);
            Texture2D texture1 = new Texture2D(sceneTexture112);
            texture1.setBlending(Texture2D.FUNC_REPLACE);
            texture1.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
            texture1.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);
            appearance1.setTexture(0, texture1);
        } catch (Exception exception) {
            // The mesh is still returned without a texture, and the failure is only printed.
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
        // ALPHA_ADD adds the alpha-weighted texel to the colour behind it, so this quad can only
        // brighten the scene.
        compositingmode.setBlending(CompositingMode.ALPHA_ADD);
        appearance1.setCompositingMode(compositingmode);  //смешиваем
        try {
            image1 = Image.createImage(str);
            Image2D sceneTexture112 = new Image2D(Image2D.RGBA, image1);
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
        // Scale 1.0, because these coordinates are already 0 or 1.
        vb1.setTexCoords(0, vertexarray2, 1.0F, null);
        // Strip order 1,2,0,3, the same as aTexture00.
        int[] tmp1 = {1, 2, 0, 3};
        int[] tmp5 = {4};
        TriangleStripArray tristripar1 = new TriangleStripArray(tmp1, tmp5);
        try {
            // image2dXXX is a field. If this load fails, the image from an earlier call is used.
            image2dXXX = new Image2D(Image2D.RGBA, Image.createImage(str));
        } catch (IOException ex) {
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
            tex.setFiltering(Texture2D.FILTER_NEAREST, Texture2D.FILTER_NEAREST);
            tex.setWrapping(Texture2D.WRAP_CLAMP, Texture2D.WRAP_CLAMP);
            tex.setBlending(Texture2D.FUNC_REPLACE);
            app1.setTexture(0, tex);
        }
        Appearance ap = new Appearance();
        ap = app1;
        Mesh mesh1 = null;
        mesh1 = new Mesh(vb1, tristripar1, ap);
        mesh1.scale(2.5f,2.5f, 2.5f);
        // Alignment takes effect only when align() is called on this node or an ancestor.
        // setAlignment by itself does not turn the mesh.
        mesh1.setAlignment(null, Mesh.Z_AXIS, null, Mesh.NONE);
        return mesh1; 
} 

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
    
 /**
  * Same quad as aTexture00 but with the strip order 0,1,3,2.
  */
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
        
        // flagOrudie stays 0 unless a turn key or a side flag moves the player this frame.
        // OrudieDvig reads it.
        flagOrudie=0;
        // The side flags count as input even when no key is held, so a sideways step keeps going
        // until they are cleared.
        if(getKeyStates() != 0|| flagLevo==1 ||  flagPravo==1 ) {  
            // Any input, including the side flags, marks the crosshair for doors() to redraw.
            flagPr=1;
         flagLevoPravo= 0;
           keyStates=0;
   	    keyStates = getKeyStates();
   	  	 
 	    // Left or right (4 or 32) moves only while flagUserDvig is 1; the side flags move
 	    // regardless of it.
 	    if(keyStates==LEFT_PRESSED && flagUserDvig==1 ||keyStates==RIGHT_PRESSED && flagUserDvig==1 || flagLevo==1 || flagPravo==1 ){ 
 	    	
 	   	  // getKeyV reads the key mask again, and its return value becomes the step handed to
 	   	  // Gipotenus below.
 	   	  dirCam= (float)getKeyV(getKeyStates());
          
           flagOrudie=1;
   	    }
 	   	if(keyStates==UP_PRESSED || keyStates==DOWN_PRESSED ){   	    
            // Pitch keys change only dirCam1. CameraVideo applies it afterwards.
            dirCam1=(float)getKeyP(getKeyStates());
 	   	}   
        } 
        
// The label lets either fire branch leave the block early with break.
ttt: {
		time = System.currentTimeMillis() - start;
			
		
		// Fire is edge-triggered: releasing fire clears fire and fire000, and a new press sets
		// fire only once until the key is released again.
		if(keyStates != GameCanvas.FIRE_PRESSED && fire000 == 1)
		{
			fire000 = 0;
			fire = 0;
			keyStates = 0;
			break ttt;
		}
		
		if(keyStates == GameCanvas.FIRE_PRESSED && fire000 == 0)
		 {
                    // Starting a shot cancels any sideways step in progress.
                    flagLevo=0;
                    flagPravo=0;
                    fire = 1;
			fire000 = 1;
			keyStates = 0;
			break ttt;
			
		 }
		}
        
        ttt: {
	    
	   
	    
	    if(keyStates==LEFT_PRESSED || keyStates==RIGHT_PRESSED || flagLevo==1 || flagPravo==1){ 
   	    	
   	    	// dirRoo != 0 || dirRoo == 0 is always true, so this block runs whenever the test
   	    	// above passes.
   	    	if(dirRoo!=0 || dirRoo==0){
                // The last step vector is saved before Gipotenus overwrites x2/y2, and the new
                // position is the old step plus the new one.
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam);  
                 // The raw step length is kept in dirCamGip1 before dirCam is cleared below.
                 dirCamGip1=dirCam;
                 
                y2=y2+dirCamxS5; 
                x2=x2+dirCamyS4;
                dirCamx5=y2;
                dirCamy4=x2;
                // The step is used once. The next frame needs a new key or flag to move.
                dirCam=0;
  
                
                 }
           
            
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              // dirCam5 follows y2 directly, while dirCam4 is the negated x2.
              dirCam5=dirCamx5;
              // The second axis is stored negated, so dirCam4 uses the opposite sign to x2.
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(keyStates==DOWN_PRESSED){
               
      	   }
    	    keyStates=0; 
       	  
   	    	break ttt; 
   	    	
	    }
       
    // keyStates is cleared on every path, so the next frame reads fresh keys.
    keyStates=0; 
       
        }
         
}
    /**
     * Turns a step length into x/y parts from the heading dirRoo; 0.14201184 converts dirRoo units
     * to degrees, so dirRoo 100 is about 14.2 degrees.
     */
    private void GipotenusOgran(float Dir){
        
         heading=dirRoo*0.14201184f;
         // Here dirCamGip1 gets the heading in degrees, whereas the movement routines store the
         // step length in it.
         dirCamGip1=heading;
         x2=Dir*(float)Math.sin(heading*Math.PI/180);
         y2=Dir*(float)Math.cos(heading*Math.PI/180);
         
        // sideways step: direction turned by 90 degrees
        if((flagLevo==1 || flagPravo==1)&& flagDvigUser==1){
          // With a sideways flag set and flagDvigUser 1, the heading is turned by -90 degrees, so
          // the step goes across the view instead of along it.
          x2=Dir*(float)Math.sin((heading-90)*Math.PI/180);
         y2=Dir*(float)Math.cos((heading-90)*Math.PI/180);  
            }      
    }
    
    
    
    /**
     * Switches background only on a change: dx 1 sets bg1 once, dx 0 builds a flat colour
     * background once; back and back1 stop either branch repeating every frame.
     */
    private void  switchBackground(int dx) {
        
        if (dx==1 && back==0) {
          world.setBackground(bg1);
          back=1;
          back1=0;
        
        }
        
        if (dx==0 && back1==0) {
      // Switching to the flat colour also sets flagOk to 2.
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
        // Same start as MatemCamera: flagOrudie reports whether this frame moved the player.
        flagOrudie=0;
         if(getKeyStates() != 0 || flagLevo==1 ||  flagPravo==1) {
                     flagPr=1;
           keyStates=0;
   	    keyStates = getKeyStates();
 	    if(keyStates==LEFT_PRESSED && flagUserDvigL==1 ||keyStates==RIGHT_PRESSED && flagUserDvigL==1 || flagLevo==1 || flagPravo==1){ 
             dirCam= (float)getKeyVOGR(getKeyStates());
             flagOrudie=1;
            
             
   	    }
 	   	if(keyStates==UP_PRESSED || keyStates==DOWN_PRESSED ){
            
            dirCam1=(float)getKeyP(getKeyStates());
 	   	}
           
            
        } 
        ttt: {
	    
	
	    time = System.currentTimeMillis() - start;
	    if(keyStates != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		keyStates = 0;
		break ttt;
	    }
	    
	    if(keyStates == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    flagLevo=0;
                    flagPravo=0;
                    fire = 1;
			fire000 = 1;
			keyStates = 0;
			break ttt;
			
	     }
		}
        
        ttt: {
	    
	   
	    
	    if(keyStates==LEFT_PRESSED || keyStates==RIGHT_PRESSED || flagLevo==1 || flagPravo==1){ 
   	    	
   	    	if(dirRoo!=0 || dirRoo==0){
                dirCamxS5=y2;
                dirCamyS4=x2;
                dirCamxS5P=y2;
                dirCamyS4P=x2;
 				 Gipotenus(dirCam);
                 
              
                 
                  // Keeps the forward part of the raw step before the limits below change y2.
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
                 // In this mode only x2 adds the previous step. y2 holds the new step plus any
                 // limit offsets.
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
                     // Only the forward axis adds the previous step here, so the side axis holds
                     // just the step and its offsets.
                     y2=y2+dirCamxS5;
                }
                 
                
                // With flagVN neither 1 nor 2, no previous step is added, so the position becomes
                // the new step alone.
                dirCamx5=y2;
                dirCamy4=x2;
                dirCam=0;
                
                 }
  	    	 
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=dirCamx5;
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(keyStates==DOWN_PRESSED){
               
      	   }
    	    keyStates=0; 
    	   
   	    	break ttt; 
   	    	
	    }
       
    keyStates=0; 
       
        }
}
   
    
    /**
     * Here up and down (2 and 64) move and left and right turn, the reverse of MatemCamera;
     * dirCam5 is forced to 0 so the forward coordinate is not recorded.
     */
    public void MatemCameraDoors(){
 	  if(getKeyStates() != 0) {
   	    keyStates = 0;
            keyStates = getKeyStates();
 	    if(keyStates==UP_PRESSED && flagUserDvig==1 ||keyStates==DOWN_PRESSED && flagUserDvig==1 ){
 	   	 dirCam=(float)getKeyV(getKeyStates()); 
           
   	    }
 	   	if(keyStates==LEFT_PRESSED || keyStates==RIGHT_PRESSED ){
           dirCam1=(float)getKeyP(getKeyStates());
 	   	}   
        } 
       
        // The labelled block lets either fire branch leave early with break.
        ttt: {
	    
	    time = System.currentTimeMillis() - start;
           
	    if(keyStates != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		keyStates = 0;
		break ttt;
	    }
	    
	    if(keyStates == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    fire = 1;
			fire000 = 1;
			keyStates = 0;
			break ttt;
			
	     }
		}
	    	// This test sits outside the labelled block, so it is reached even after a fire branch
	    	// breaks out.
	    	if(keyStates==UP_PRESSED || keyStates==DOWN_PRESSED){
   	    	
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
              
         
           
      	   if(keyStates==DOWN_PRESSED){
               
      	   }
    	    keyStates=0; 
	    
   	    	
	    }
       
    keyStates=0; 
       
        }
    
   /**
    * Moves the Orudie2 node back and forth between dirGol 3 and -12 at 0.083 per call; at each end
    * it turns 180 degrees about lightAxis (the Y axis) unless Monstr or flagLevel 2 block it.
    */
   public void DvigTerroristM(float dirTer1M0, float dirTerSM0) {
            
       if (PovorotGol==0) {
                 dirGol=dirGol+0.083f;
                 flagDoorMr=1;
           // 3 is the far end of the patrol. The turn is skipped once Monstr is 1 or on level 2,
           // but the direction still flips.
           if (dirGol>3) {
                if (Monstr==0 && flagLevel!=2) {    
                                 Orudie2.postRotate(180, lightAxis[0], lightAxis[1], lightAxis[2]);  
                            }
                  // The clock restarts at each end, so the walk clip begins again after the turn.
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
                                Orudie2.postRotate(180, lightAxis[0], lightAxis[1], lightAxis[2]);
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
   // The z value is the dirTerSM0 passed in. drawM passes its copy of dirGol taken before this
   // call.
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
    
    /**
     * Up steps dirCam by -0.75 and down by +0.75. Any other key returns dirCam unchanged rather
     * than 0, unlike getKeyV.
     */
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
    	// dir1 is a copy of dir, so both tests read the same key.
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
    
    /**
     * flagVN records which key moved last. MatemCameraOgran uses 1 and 2 to choose the axis it
     * bounds.
     */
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
    
    
       /**
        * Left and right turn by 10 heading units, about 1.42 degrees, and move dirCam1 by 0.71
        * without a clamp.
        */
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
   	    keyStates = 0;
   	    keyStates = getKeyStates();
 	    if(keyStates==GameCanvas.LEFT_PRESSED || keyStates==GameCanvas.RIGHT_PRESSED ){
 	   	 // In this mode the step comes back in dirCam1, and Gipotenus below takes dirCam1 as the
 	   	 // step length.
 	   	 dirCam1=(float)getKeyVGolovaStar(getKeyStates()); 
           
   	    }
 	   	if(keyStates==GameCanvas.UP_PRESSED || keyStates==GameCanvas.DOWN_PRESSED ){
           // The pitch from getKeyPGolovaStar lands in dirCam, which is cleared after the next
           // move.
           dirCam=(float)getKeyPGolovaStar(getKeyStates());
 	   	}
           
        } 
       
        ttt: {
	    
	    time = System.currentTimeMillis() - start;
           
	    if(keyStates != GameCanvas.FIRE_PRESSED && fire000 == 1)
	    {
	    	fire000 = 0;
		fire = 0;
		keyStates = 0;
		break ttt;
	    }
	    
	    if(keyStates == GameCanvas.FIRE_PRESSED && fire000 == 0)
	     {
                    fire = 1;
			fire000 = 1;
			keyStates = 0;
			break ttt;
			
	     }
		}
	    
	    if(keyStates==GameCanvas.LEFT_PRESSED || keyStates==GameCanvas.RIGHT_PRESSED ){
   	    	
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
                // Both values are cleared, since this mode uses dirCam1 as the step.
                dirCam1=0;
                 
                 
                 
                 }
  	    	 
   	    	  if(dirRoo>0){
  	    	  }
  	    	 
              dirCam5=dirCamx5;
              dirCam4=  dirCamy4*-1.0f;
              
         
           
      	   if(keyStates==GameCanvas.DOWN_PRESSED){
               
      	   }
    	    keyStates=0; 
	    
   	    	
	    }
       
    keyStates=0; 
       
        }
        
        
       /**
        * Left/right version of getKeyP. The tilt is held to about ±7.81, and a heading change goes
        * through dirRoo1.
        */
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

    //ТЕРРОРИСТ 2//
    public void DvigTerroristMNet(float dirTer1M0, float dirTerS) {
        // Codes from the peer: 2 and 3 move the remote model 0.75 along its path, 4 and 5 turn it
        // 2.13 degrees, and 9 reports a death.
        if (timeDvegPlayer1 == 2) {
            dirGol = dirGol + 0.75f;
            dvigGol = 1;
        }

        if (timeDvegPlayer1 == 3) {
            dirGol = dirGol - 0.75f;
            dvigGol = 1;
        }

        // Placed every call at height 1.9 from the stored head position, before any turn is
        // applied.
        Orudie2.setTranslation(dirTer1M0, 1.9f, dirTerS);


        if (timeDvegPlayer1 == 4) {
            dirGol1 -= 2.13f;
            // The cast keeps dirRooGolova whole. 15 units are about 2.13 degrees.
            dirRooGolova = (int) (dirRooGolova - 15f);
            flagsGradL= 1;
        }

        if (timeDvegPlayer1 == 5) {
            dirGol1 += 2.13f;
            dirRooGolova = (int) (dirRooGolova + 15f);
            flagsGradL= 1;
        }

        // The turn is applied as a relative postRotate, so dirGol1 is zeroed afterwards to keep
        // one input from turning the model on every later call.
        if (timeDvegPlayer1 == 5 || timeDvegPlayer1 == 4) {
            Orudie2.postRotate(dirGol1, 0, -1, 0);

            dirGol1 =0;
        }

        // Code 9 is echoed through deadWrite, which WriteServer sends back when no key is held.
        if (timeDvegPlayer1 == 9) {
            deadWrite = 9;
        }


        if (dvigGol == 1) {

            dirCamxS5G = y2Golova;
            dirCamyS4G = x2Golova;
            dirCamxS5PG = y2Golova;
            dirCamyS4PG = x2Golova;
            this.GipotenusUseraGolova(dirGol);
            flagStopVpr1 = 0;

            // Clamps the head position to the box x in [-12.185269, 3], y in [-7.739789,
            // 4.7833977]. y2Golova and x2Golova hold only this step here, so a blocked axis is
            // pinned at its limit (plus the step) while the other axis takes its step.
            if (dirCamx5Golova < -12.185269f) {
                y2Golova = y2Golova - 12.185269f;
                x2Golova = x2Golova + dirCamyS4G;
                flagStopVpr1 = 1;
            }

            if (dirCamx5Golova > 3f) {
                y2Golova = y2Golova + 3f;
                x2Golova = x2Golova + dirCamyS4G;
                flagStopVpr1 = 1;
            }

            if (dirCamy4Golova < -7.739789f) {
                y2Golova = y2Golova + dirCamxS5G;
                x2Golova = x2Golova + 7.739789f;
                flagStopVpr1 = 1;
            }

            if (dirCamy4Golova > 4.7833977f) {
                y2Golova = y2Golova + dirCamxS5G;
                x2Golova = x2Golova - 4.7833977f;
                flagStopVpr1 = 1;
            }

            // Corner cases where both axes are out of bounds subtract the saved previous values
            // back out of the position.
            if ((dirCamy4Golova > 4.7833977f) && (dirCamx5Golova > 3f)) {
                y2Golova = y2Golova - dirCamxS5G;
                x2Golova = x2Golova - dirCamyS4G;
                flagStopVpr1 = 1;
            }
            if ((dirCamy4Golova < -7.739789f) && (dirCamx5Golova > 3f)) {
                y2Golova = y2Golova - dirCamxS5G;
                x2Golova = x2Golova - dirCamyS4G;
                flagStopVpr1 = 1;
            }
            if ((dirCamy4Golova > 4.7833977f) && (dirCamx5Golova < -12.185269f)) {
                y2Golova = y2Golova - dirCamxS5G;
                x2Golova = x2Golova - dirCamyS4G;
                flagStopVpr1 = 1;
            }
            if ((dirCamy4Golova < -7.739789f) && (dirCamx5Golova < -12.185269f)) {
                y2Golova = y2Golova - dirCamxS5G;
                x2Golova = x2Golova - dirCamyS4G;
                flagStopVpr1 = 1;
            }

            // With no wall hit, the candidate position is accepted as it stands.
            if (flagStopVpr1 == 0) {
                y2Golova = y2Golova + dirCamxS5G;
                x2Golova = x2Golova + dirCamyS4G;
            }

            dirCamx5Golova = y2Golova;
            // The stored camera-style coordinates use the negated x, matching the swapped axes
            // used by the other position helpers.
            dirCamy4Golova = x2Golova * (-1);
            dirGol = 0f;
            dvigGol = 0;
        }

    }

    /**
     * Patrols dirTer between -10 and 6 in steps of 0.1 and turns the model 180 degrees at each
     * end; the windows 6..8 and -12..-10 are where the turn is detected.
     */
    public void DvigTerrorist(float dirTer1, float dirTerS) {
        // Placed every call at the patrol coordinate passed in, at depth -8 and raised by 2.
        Orudie.setTranslation(dirTerS, 0f, -8f);
        Orudie.translate(0, 2, 0);
        if (PovorotTer == 0) {
            if (dirTer > 6 && dirTer < 8) {
                Orudie.postRotate(180, lightAxis[0], lightAxis[1], lightAxis[2]);
                // Snapping to 6 leaves the 6..8 window at once, so the turn happens only once per
                // end.
                dirTer = 6f;
                PovorotTer = 1;
            }
            if (dirTer < 6) {
                dirTer = dirTer + .1f;
                PovorotTerStep = 0;
            }
        } else if (PovorotTer == 1) {
            // This end has no snap. The counter stops just below -10 and climbs again on the next
            // call.
            if (dirTer < -10 && dirTer > -12) {
                Orudie.postRotate(180, lightAxis[0], lightAxis[1], lightAxis[2]);
                PovorotTer = 0;
            }
            if (dirTer > -10) {
                dirTer = dirTer - .1f;
            }
        }
    }

    /**
     * While flagDoors is 0 the door keeps animating and rotating each call; once it becomes 1 the
     * door is removed from the world once, with flagOr preventing a second removeChild.
     */
    public void matemDoors() {//перемещение дверей
        if (flagDoors == 0) {
            // animate(1) evaluates the animation at the same time on every call. The visible
            // motion comes from the postRotate below.
            Orudie1.animate(1);
            // -2.1 degrees per call about y. The axis length 0.01 does not matter, only its
            // direction.
            Orudie1.postRotate(-2.1f, 0, 0.01f, 0f);
        }
        if (flagDoors == 1 && flagOr == 0) {
            world.removeChild(Orudie1);
            flagDoors = 1;
            flagOr = 1;
        }
    }

    /**
     * Same body as matemDoors.
     */
    public void matemDoorsV() {//перемещение дверей
        if (flagDoors == 0) {
            Orudie1.animate(1);
            Orudie1.postRotate(-2.1f, 0, 0.01f, 0f);
        }
        if (flagDoors == 1 && flagOr == 0) {
            world.removeChild(Orudie1);
            flagDoors = 1;
            flagOr = 1;
        }
    }

    /**
     * Advances the clock by 10 per call and keeps the patrol moving while terDed is not 1.
     */
    public void drawMM() {
        timeTerM = timeTerM + 10;
        if (timeTerM > 2069 && terDed != 1) {
        }
        if (terDed != 1) {
            DvigTerroristM(dirTer1M, dirGol);
        }
        // animate takes world time, so the clip frame shown follows timeTerM directly.
        Orudie2.animate(timeTerM);
    }

    /**
     * Bullet position: dirRooPul is scaled by 0.14201184 into degrees, the distance is projected
     * with sin and cos, and the result is offset by P5/P4 with the axes swapped as in
     * GipotenusMostAtak.
     */
    public void GipotenusPula1(float xPula) {//вносим расстояние
        heading = dirRooPul * 0.14201184f;
        x2P = xPula * (float) Math.sin(heading * Math.PI / 180);
        y2P = xPula * (float) Math.cos(heading * Math.PI / 180);
        y2P = y2P + P5;
        x2P = x2P - P4;
        dirCam5P = y2P;//x обозначен Y
        dirCam4P = -x2P;
    }

    /**
     * Moves the bullet mesh 0.75 units per call; past -10 units (14 calls from 0) it is parked at
     * (15, -2.8, 15) and pula is cleared so a new shot can start.
     */
    public void StrelbNet() {
        if (pula == 1) {
            pul = pul - 0.75f;
            this.GipotenusPula1(pul);
            Orudie11.setTranslation(dirCam4P, 0f, dirCam5P);
            Orudie11.translate(0, -2.8f, 0);//по вертикали корректирую высоту
            Orudie11.setOrientation(0.1f, 0f, 0.1f, 1f);
            if (pul < -10) {
                pul = 0;
                pula = 0;
                timeTerP = 0;
                Orudie11.setTranslation(15f, 0f, 15f);
                Orudie11.translate(0, -2.8f, 0);//по вертикали корректирую высоту
                Orudie11.setOrientation(0.1f, 0f, 0.1f, 1f);
            }
        }
    }

    /**
     * Same bullet step as StrelbNet but without moving a mesh; only the computed position and the
     * reset at -10 are kept.
     */
    public void Strelb() {
        if (pula == 1) {
            pul = pul - 0.75f;
            this.GipotenusPula1(pul);
            if (pul < -10) {
                pul = 0;
                pula = 0;
                timeTerP = 0;
            }
        }
    }

    /**
     * Reads one code from the peer.
     */
    public void ReadServer() throws IOException {
        serverLink.readServer();
        // received keeps the last code, so drawMNet and DvigTerroristMNet act on it until the next
        // read.
        timeDvegPlayer1 = serverLink.received;

    }

    /**
     * Network variant: advances the animation only while input arrives, loops the walk cycle below
     * 376, and after death plays frames up to 767 before resetting to frame 492.
     */
    public void drawMNet() {
        if (timeDvegPlayer1 != 0 && dirTer1M == 0 && povorM == 1) {
            timeTerM += 60;
        }

        if (timeTerM > 376 && terDedM != 1) {
            timeTerM = 0;
        }
        if (terDedM != 1) {
            this.DvigTerroristMNet(dirCamy4Golova, dirCamx5Golova);

        }
        if (timeTerM < 376 && terDedM != 1) {
            Orudie2.animate(timeTerM);
        }

        // The death clip plays only while flagSchetDead is exactly 4. At other counts terDedM
        // stays set without playing.
        if (timeTerM < 767 && terDedM == 1 && flagSchetDead == 4) {
            timeTerM = timeTerM + 50;
            Orudie2.animate(timeTerM);
            deadWrite = 7;
            deadWriteS1 = 7;
            if (flagUserZap == 0) {
                // On the server side, deadWriteS1 9 makes WriteServer send a one-off 10.
                deadWriteS1 = 9;
            }
        }
        if (timeTerM > 765) {
            terDedM = 0;
            dirTer1M = 0;
            dirTerSM = 0.0f;
            dirTerM = 0.0f;
            timeTerM = 492;
        }
    }

    /**
     * Runs only after the doors open: plays the walk cycle up to frame 333, chooses patrol or
     * attack movement, and after death plays frames up to 687, shows the key and swaps in the
     * second model.
     */
    public void drawM() {
        if (flagDoors == 1) {

            if (terDedM == 0) {
                // 18 per frame while alive. The death branch below steps by 25 instead.
                timeTerM = timeTerM + 18;
            }

            dirGol10 = dirGol;
            if (timeTerM > 333 && terDedM != 1) {
                timeTerM = 0;
                dirTer1M = 1;
                dirGol10 = dirGol;
            }
            if (terDedM != 1) {

                if (flagMonst == 0) {
                    this.DvigTerroristM(dirTer1M, dirGol10);
                }
                if (flagMonst == 1) {
                    this.DvigTerroristMAtack(dirTer1M, dirGol10);
                    if (flagAtack == 1) {
                        this.DvigMonstrAtack(dirGol10);
                    }
                    if (flagAtack == 0) {
                    }
                }

                // RaschetDvig runs after the move, so it sees this frame's dirGol.
                this.RaschetDvig();
            }

            if (timeTerM < 1000 && terDedM != 1) {
                Orudie2.animate(timeTerM);
                povorM = 1;
            }
            // 687 is where the second monster is held dead (flagMostr 1); the first one can land
            // on it too, from a walk frame of 162, and must go on past it to leave the key.
            if ((timeTerM < 687 || timeTerM == 687 && flagMostr == 0) && terDedM == 1) {
                timeTerM = timeTerM + 25;
                dirTerSM0Vis = dirTerSM0Vis - 0.3f;
                Orudie2.animate(timeTerM);

                // Raised on every death frame. Star() latches it and counts it once per death.
                KeyStar0 = 1;
                if (timeTerM > 687) {
                    meshKey.setTranslation(-8.5f, 0f, 0f);
                    flagKey1 = 1;
                    if (flagMostr==1) {
                            timeTerM=687;
                    }
                    if (Monstr == 0) {
                        flagAtack0 = 1;
                        // Path limits for the next monster, which differ from the ones a new game
                        // starts with.
                        DirMaxX1 = 2.42f;
                        DirMaxY1 = -2.5f;
                        DirMaxX = -4.8f;
                        DirMaxY = -13f;

                        povorDvigMonst = 0;
                        flagPovor = 1;
                        Orudie2.setTranslation(-3.5f, 3.3f, -20);//чтобы оно пропало и заменилось на новое
                        if (flagMostr == 0) {
                            flagMostr = 1;
                            // The replacement model is taken from Orudie20 and that field is
                            // cleared, so this swap happens only once; flagMostr guards against
                            // repeating it.
                            world.removeChild(Orudie2);
                            Orudie2 = Orudie20;
                            Orudie20 = null;
                        world.addChild(Orudie2);
                        Transform transform_orud = new Transform();
                            world.getTransformTo(Orudie2, transform_orud);
                            // lightAxis is transformed in place again, so later turns use the axis
                            // as mapped into the new model.
                            transform_orud.transform(lightAxis);
                            if (rotate < 4) {
                                rotate = rotate + 1;
                            }
                            if (PovorotGol == 1) {
                                if (rotate < 4) {
                                    rotate = rotate + 1;
                                }
                            }
                        }
                        Orudie2.translate(-2.8f, 2f, -7.8f);

                        Monstr = 1;
                    }
                    // Resets the height and puts the next model at the far end of its path, z
                    // -12.05.
                    dirTerSM0Vis = 2.1f;
                    Orudie2.setTranslation(-3.5f, 3.3f, -20);
                    dirGol10 = -12.05f;
                    dirGol = -12.05f;
                }
            }
            // Resets the death state once the death animation passes frame 687, so the next call
            // starts from frame 0.
            if (timeTerM > 687) {
                terDedM = 0;
                dirTer1M = 0;
                dirTerSM = 0.0f;
                dirTerM = 0.0f;
                timeTerM = 0;
            }
        }
    }

    /**
     * Like drawM without the door test: walk cycle below 327, death clip up to 698, then a swap
     * for node 299 while Monstr is 0.
     */
    public void drawM1() {
        if (terDedM == 0) {
            timeTerM = timeTerM + 10;
        }
        if (timeTerM > 325 && terDedM != 1) {
            timeTerM = 0;
            dirTer1M = 1;
            dirTerSM = dirTerM;
            povorM = 0;
        }
        if (terDedM != 1) {
            this.DvigTerroristM(dirTer1M, dirGol);
        }

        if (timeTerM < 327 && terDedM != 1) {
            Orudie2.animate(timeTerM);
            povorM = 1;
        }
        if (timeTerM < 698 && terDedM == 1) {
            timeTerM = timeTerM + 10;
            Orudie2.animate(timeTerM);
            if (timeTerM > 325) {
                // After frame 325 the model sinks 0.05 per call and is held at 0.
                dirTerSM0Vis = dirTerSM0Vis - 0.05f;
            }
            if (dirTerSM0Vis < 0) {
                dirTerSM0Vis = 0f;
            }
            Orudie2.setTranslation(-3.5f, dirTerSM0Vis, dirGol);

            if (timeTerM > 698) {
                if (Monstr == 0) {
                    Orudie2.setTranslation(-3.5f, 3.3f, -20);//чтобы оно пропало и заменилось на новое
                    world.removeChild(Orudie2);
                    // Node 299 is moved from worldS into world; it must be removed from worldS
                    // first because a node can have only one parent.
                    Orudie2 = (Group) worldS.find(299);
                    dirTerSM0Vis = 1.8f;
                    worldS.removeChild(Orudie2);
                    world.addChild(Orudie2);
                    Transform transform_orud = new Transform();
                    world.getTransformTo(Orudie2, transform_orud);
                    transform_orud.transform(lightAxis);
                    Orudie2.postRotate(0, lightAxis[0], lightAxis[1], lightAxis[2]);

                    Orudie2.translate(-2.8f, 2f, -7.8f);
                    Monstr = 1;
                }
                dirTerSM0Vis = 1.8f;
                dirGol = -12.05f;
            }
        }
        if (timeTerM > 698) {
            terDedM = 0;
            dirTer1M = 0;
            dirTerSM = 0.0f;
            dirTerM = 0.0f;
            // The clock is held at 698 here, whereas drawM resets it to 0.
            timeTerM = 698;
        }
    }

    /**
     * Moves the monster back and forth along the corridor between DirMaxY and DirMaxX at 0.083 per
     * call, counting up rotate at each end while it is below its cap.
     */
    public void DvigTerroristMAtack(float dirTer1M0, float dirTerSM0) {
        // The side sway runs on every call, including the call on which the path turns.
        DvigTerX();
        // rotateCor is set once rotate reaches 4 on the second monster outside level 2, and
        // nothing here clears it again.
        if (rotate == 4 && rotateCor == 0 && Monstr == 1 && flagLevel != 2) {
            rotateCor = 1;
        }

        if (flagPovor == 0) {
            flagPovor = 1;
        }

        if (PovorotGol == 0) {//ПОВОРОТ
            dirGol = dirGol + 0.083f;
            flagDoorMr = 1;
            // In attack mode the far end is DirMaxX instead of 3.
            if (dirGol > DirMaxX) {
                if (povorDvigMonst == 0) {
                    if (rotate < 4 && Monstr == 1 && flagLevel != 2)
                    {
                        rotate = rotate + 1;
                    }
                    if (rotate < 1 && Monstr == 0 && flagLevel != 2) {
                        rotate = rotate + 1;
                    }

                    // povorDvigMonst lets rotate grow only on the first turn after it was reset.
                    povorDvigMonst = 1;

                }

                timeTerM = 0;
                dirTerSM0 = 0;
                dirGol = dirGol - 1.5f;
                PovorotGol = 1;
                PovorotGolFlag = 1;
            }
        } else if (PovorotGol == 1) {
            dirGol = dirGol - 0.083f;
            flagDoorMr = 0;
            if (dirGol < DirMaxY) {
                if (povorDvigMonst == 0) {
                    if (rotate < 4 && Monstr == 1 && flagLevel != 2) {
                        rotate = rotate + 1;
                    }
                    if (rotate < 1 && Monstr == 0 && flagLevel != 2) {
                        rotate = rotate + 1;
                    }
                    povorDvigMonst = 1;

                }
                timeTerM = 0;
                dirTerSM0 = 0;
                dirGol = dirGol + 0.4f;
                PovorotGol = 0;
                PovorotGolFlag = 1;
            }
        }
        // The position is skipped on the call where the direction flips, so the model does not
        // jump at the limit.
        if (PovorotGolFlag == 0) {
            Orudie2.setTranslation(dirVert, dirTerSM0Vis, dirTerSM0);
        }
        PovorotGolFlag = 0;

        if (dirGol > -0.0f) {
            flagDoorMr = 0;
        }
        if (dirGol < -0.0f) {
            flagDoorMr = 1;
        }
        if (dirGol < -7.1f) {
            flagDoorMr = 0;
        }

    }

    // Monster sways left and right between DirMaxY1 and DirMaxX1
    private void DvigTerX() {
        if (DvigX == 0) {
            dirVert += 0.183f;
            if (dirVert > DirMaxX1) {
                DvigX = 1;
            }
        } else if (DvigX == 1) {
            dirVert -= 0.183f;
            if (dirVert < DirMaxY1) {
                DvigX = 0;
            }
        }
    }

    /**
     * Places the attack point xPula units along heading dirRooM from the origin saved in
     * dirCam5M/dirCam4M; the axes are swapped, with y2M stored as the first coordinate and -x2M as
     * the second.
     */
    private void GipotenusMostAtak(float xPula) {
        // dirRooM is already in degrees, so the 0.14201184 factor is not applied here.
        heading = dirRooM;
        ugolok = heading;
        sinUg = (float) Math.sin(heading * Math.PI / 180);
        cosUg = (float) Math.cos(heading * Math.PI / 180);
        x2M = xPula * (float) sinUg;// sin
        y2M = xPula * (float) cosUg;//cos
        y2M = (y2M + dirCam5M);
        x2M = (x2M - dirCam4M); //вносим расстояние
        dirGol01 = y2M;//x обозначен Y
        dirVert1 = -x2M;
    }

    /**
     * Turns the offset (dirA, dirC) from the monster to the camera into a whole-degree heading in
     * dirRooM, then sets dirMAtak to 0 so the attack path restarts at the monster.
     */
    private void UgolAtak() {
        // dirB is the hypotenuse; if the camera and monster coincide it is 0 and sinUg and cosUg
        // become NaN.
        dirB = Math.sqrt(dirA * dirA + dirC * dirC);
        sinUg = dirA / dirB;
        cosUg = dirC / dirB;
        dirMAtak = 0;
        // asin alone only covers -90..90 degrees, so the heading is 180 - asin for dirC >= 0 and
        // plain asin for dirC < 0; floor drops the fraction, which okdvigGrad may add back.
        dirRooM = (float) Math.floor(180 - ((float) asin(sinUg) * 180 / Math.PI));
        if (dirC < 0) {
            dirRooM = (float) Math.floor(((float) asin(sinUg) * 180 / Math.PI));
        }

        // okdvigGrad may add one degree back after the floor above.
        this.okdvigGrad();
    }

    // Rounds the attack angle up when the dropped fraction exceeds 0.4 degree
    private void okdvigGrad() {
        ugolOkr = dirRooM;
        // The unfloored heading, in the same form UgolAtak chose for dirC.
        ugolOkr1 = 180 - ((float) asin(sinUg) * 180 / Math.PI);
        if (dirC < 0) {
            ugolOkr1 = ((float) asin(sinUg) * 180 / Math.PI);
        }
        // Example: 37.6 is floored to 37 and leaves 0.6, so dirRooM becomes 38. 37.3 stays at 37.
        ugolOkr2 = ugolOkr1 - ugolOkr;
        if (ugolOkr2 > 0.4) {
            dirRooM = dirRooM + 1;
        }
    }

    /**
     * Arcsine in radians built on the local atan, clamping any input outside [-1, 1] to ±pi/2
     * instead of returning NaN.
     */
    public static double asin(double x) {
        if (x < -1.0) {
            return -Math.PI / 2.0;
        }
        if (x == -1.0) {
            return -Math.PI / 2.0;
        }
        if (x > 1.0) {
            return Math.PI / 2.0;
        }
        if (x == 1.0) {
            return Math.PI / 2.0;
        }
        // Computes asin as atan(x / sqrt(1 - x*x)); inputs at or beyond ±1 are clamped to ±pi/2
        // above so the square root never sees a negative or zero argument.
        return atan(x / Math.sqrt(1.0 - x * x));
    }
    /**
     * Arctangent in radians using only basic arithmetic and Math.sqrt: sign is folded out, values
     * above 1 are inverted, then reduced by pi/6 steps before a quadratic fit.
     */
    public static double atan(double x) {
        boolean negative = false;
        boolean inverted = false;
        int halvings = 0;
        if (x < 0.0) {
            negative = true;
            x = -x;
        }

        // For x > 1, atan(x) = pi/2 - atan(1/x), so working on 1/x keeps x in [0, 1]; undone after
        // the polynomial.
        if (x > 1.0) {
            inverted = true;
            x = 1.0 / x;
        }

        // Reduce x far enough for the approximation to be accurate
        while (x > 0.2617993877991494) {
            // Each pass counts one pi/6 taken off, which is added back after the polynomial.
            halvings++;
            // Use arctan(x) = pi/6 + arctan( (x * sqrt(3) - 1) / (x + sqrt(3)) )
            double temp = x + SQRT3;
            temp = 1.0 / temp;
            x = x * SQRT3;
            x = x - 1.0;
            x = x * temp;
        }

        // Polynomial approximation of arctan( x ) around 0.125
        double y = 0.123481869799891 + 0.9808149161 * (x - 0.125) - 0.1192502881 * ((x - 0.125) * (x - 0.125) - 0.00729166666666667);
        // Example: for x = 1, two passes leave about -0.268. Then 2·pi/6 − 0.262 ≈ 0.785, which is
        // pi/4.
        y = y + (double) halvings * (Math.PI / 6.0);
        if (inverted) {
            y = (Math.PI / 2.0) - y;
        }
        // The sign folded out at the start is restored last, after the inversion.
        if (negative) {
            y = -y;
        }

        return y;
    }

    /**
     * Uses acos(x) = pi/2 - asin(x), so it shares asin's clamping outside [-1, 1].
     */
    public static double acos(double x) {
        return Math.PI / 2.0 - asin(x);
    }

    // Integer square root by Newton's method
    private long sqrt(long a) {
        // For a = 0 the loop test fails at once, so there is no division by b = 0. The loop stops
        // after 200 rounds at most.
        double b = a;
        int w = 0;
        while ((b * b > a) && (w < 200)) {
            b = (b + a / b) / 2;
            w++;
        }
        return (long) b;
    }

    /**
     * Takes a new aim only when flagStr is 1, then moves the attack point 0.75 further each time
     * steP passes 4; once dirMAtak drops below -10 the next call aims again.
     */
    private void DvigMonstrAtack(float dirGol10) {
        if (dirCam5 != dirCam5M1 || dirCam4 != dirCam4M1) {
            dirCam5M1 = dirCam5;
            dirCam4M1 = dirCam4;
        }
        if (flagStr == 1) {
            // Measured from the monster to the camera. UgolAtak turns this offset into the attack
            // heading.
            dirA = dirCam4 - dirVert;
            dirC = dirCam5 - dirGol;
            dirCam5M = dirGol;
            dirCam4M = dirVert;
            flagStr = 0;
            this.UgolAtak();
        }
        // Once the point is past -10, the next call aims again from the camera's current position.
        if (dirMAtak < -10) {
            flagStr = 1;
        }
        // steP gains 5 per call, so this branch runs on every call after the first; for example
        // with steP = 0 the first call only raises steP to 5.
        if (steP > 4) {
            dirMAtak = dirMAtak - 0.75f;
            steP = 0;//сбрасываем!
        }
        steP = steP + 5;

        // Places the attack point at the current distance along the saved heading.
        this.GipotenusMostAtak(dirMAtak);

    }

    /**
     * Turns attack mode on once the monster passes 1 or comes within 6.5 units of the camera along
     * dirCam5; when flagAtack stays 0, the attack point is parked at -50.
     */
    private void RaschetDvig() {
        flagAtack = 0;

        if (dirGol > 1) {
            flagMonst = 1;
        }
        // Example: with dirCam5 at 0, attack starts while dirGol lies between -6.5 and 6.5.
        if (dirCam5 - 6.5f < dirGol && dirCam5 + 6.5f > dirGol) {
            flagMonst = 1;
            if (rotareMonst == 0) {
            }
        }
        if (flagMonst == 1 && dirCam5 > -1.74 && flagAtack0 == 0 && dirCam4 < 0.5f) {
        }
        if (flagMonst == 1 && dirCam5 < -0.1 && flagAtack0 == 1 && dirCam4 < -2.28f && dirCam4 > -5f) {
        }
        if (flagMonst == 1 && dirCam5 < -1.74 && flagAtack0 == 1) {
        }

        if (flagAtack == 0) {
            // -50 keeps the attack point far from the player's 0.5 hit box.
            dirGol01 = -50;
        }
    }

    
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
       // Walk frames are shown only below 1592. Higher values belong to the death clip.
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

                // While alive, the walk direction and start point are set again on every call
                // before the patrol moves.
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
            // 2; then timeTerDed drops to 696 so the frame test below fires.
            if (timeTerDed>700) {
              Orudie.setTranslation(dirTerS, 0.0F, -8.0F);
              dvijenVert += 0.2F;
              if (dvijenVert > 2) {
                  dvijenVert = 2;
                  timeTerDed = 696;
              }
              Orudie.translate(0.0F, 2-dvijenVert, 0.0F);
           }
                if(dvijenVert!=2){
                   timeTerDed+=10;
                   // Each sinking frame also advances the death animation by 10.
                   Orudie.animate(timeTerDed);
                 }
        }

        // The 695 to 697 window is reached once the model has sunk, which ends the death and
        // restarts the enemy at clock 0, walking and ready to sink again.
        if (timeTerDed > 695 && timeTerDed < 698)
        {
        terDedDvig = 0;
        dvijenVert = 0;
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
	
    /**
     * Bullet hit test against the first enemy. A hit ends the shot and restarts the enemy clip at
     * frame 0.
     */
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
		// Only a shot in flight can hit.
		if(pula==1)
		{
            if((dirCam4P + 0.5F > dirVert) && (dirCam4P - 0.5F < dirVert)){
			if((dirCam5P - 0.5F < dirGol) && (dirCam5P + 0.5F > dirGol))
                {
                pul = 0;
                pula = 0;
                PulaV = 1;
                timeTerP = 0;
                // terDedM starts the death branch in drawM on the next call.
                terDedM = 1;
                timeTerP+=0;
              }
           }
       }
    }

		/**
		 * Network damage counter: counts each pending hit once and wraps at 5.
		 */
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
		   // deadWrite is set back to 7 on every call, so a death code goes out in one write only.
		   deadWrite=7; 
		}
		
		/**
		 * Local damage counter and bar: counts hits into flagSchetDead, draws the bar from patrn,
		 * and starts the exit countdown at a count of 9.
		 */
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
		   if (patrn==9){ g.drawRegion(iigbakprPt,0,4,10,20,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==8){ g.drawRegion(iigbakprPt,0,4,10,30,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
	           if (patrn==7){ g.drawRegion(iigbakprPt,0,4,10,40,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==6){ g.drawRegion(iigbakprPt,0,4,10,50,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==5){ g.drawRegion(iigbakprPt,0,4,10,60,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==4){ g.drawRegion(iigbakprPt,0,4,10,70,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==3){ g.drawRegion(iigbakprPt,0,4,10,80,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==2){ g.drawRegion(iigbakprPt,0,4,10,90,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==1){ g.drawRegion(iigbakprPt,0,4,10,100,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}
		   if (patrn==0){ g.drawRegion(iigbakprPt,0,4,10,110,Sprite.TRANS_NONE,10,164,Graphics.TOP|Graphics.LEFT);}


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
			   // Counts frames from the death. At 50 the game loop ends through exitGame.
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
				// flagSchet makes SchetDeadGolova count this hit on its next call.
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
        // deadFl makes doors() show the death image this frame.
        deadFl = 1;
        timeTerP += 0;
      }
      }
    }
	
	/**
	 * Touch test against the attack point (dirVert1, dirGol01). flagSchet then counts as one hit
	 * of damage.
	 */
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
        	  
		  // -6 and 7.8 are this level's side limits on dirCamy4.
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
		  keyStates = 0;
  }

   /**
    * Sideways step from keys 1 and 3, kept inside the level by ogrDvig.
    */
   private void DvigLP() {
     if ((flagLevo == 1) || (flagPravo == 1)) {
          // Runs only while a left or right turn is flagged; the key state is read again for the
          // turn amount.
          keyStates = getKeyStates();
          dirCam = (float)getKeyVPL(getKeyStates());
       
          dirCamxS5=y2;
          dirCamyS4=x2;
          dirCamxS5P=y2;
          dirCamyS4P=x2;         
          GipotenusLP(dirCam);
		   dirCamGip1=dirCam;
  
           ogrDvig();

        keyStates = 0;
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
/**
 * Same swing as OrudieDvig, shifted down by 6.
 */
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
     // -6 on dirCam4 is the key's pickup line. The key only counts once flagKey1 shows it was
     // dropped.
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
	    // The whole line so far is redrawn on every call, not only the new character.
	    PrintString3(ggg, strZdn1  ,20, 230,'a');
	    shetzdn++;
	    // 16 holds the counter one past the text, which is the value that starts the second line.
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
	 		heading = 0.14201184f*dirRoo;
	 		// heading minus 90 degrees is converted to radians for the sine and cosine.
	 		x2P01=dirCam4000*(float)Math.sin((heading-90)*Math.PI/180); 
			y2P01=dirCam4000*(float)Math.cos((heading-90)*Math.PI/180); 
      dirCam5P01=y2P01;
      dirCam4P01=x2P01;

    }   
//********************* Z2M**************************
    private void GipotenusLPFire(float dirCam)
    {
        heading = 0.14201184f*dirRoo;      
        ugolok1=heading; 
        // The sine goes to dirCam4P01 and the cosine to dirCam5P01, as in GipotenusPulaF.
        dirCam4P01=dirCam*(float)Math.sin((heading-90)*Math.PI/180);
        dirCam5P01=dirCam*(float)Math.cos((heading-90)*Math.PI/180);
  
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
  // Cleared first, so flagFire is 1 only on frames in which the aim passes the box.
  flagFire = 0;
  dirA1=dirCam4-dirVert;
  dirC1=dirCam5-dirGol;
  // Absolute values. The distance comes out the same on either side of the monster.
  if (dirA1 < 0){dirA1*=-1;}
  if (dirC1 < 0){dirC1*=-1;}
  // Distance from the camera to the head; it is negated so the projected point lies in front of
  // the camera.
  float plf=(float)(Math.sqrt(dirA1*dirA1+dirC1*dirC1));  
  plf *= -1f;

  // The point is projected along the view at the monster's distance, then compared with the
  // monster.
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

//******************************************chooseBackground***************************
  private void chooseBackground(){
     // Runs on the first level and, after the upper load, on the platform section.
     if (flagLevelLev == 0 || flagLoadLevelUP == 1) {

   	heading = 0.14201184f*dirRoo;
   	 // Wraps heading by one turn, so values beyond plus or minus 720 degrees stay outside the
   	 // range.
   	 if (heading > 360) {
            heading = heading - 360F;
         }

         if (heading < -360) {
            heading = heading + 360F;
         }
   	  // absHeading is taken after the single wrap, so it can still exceed 360.
   	  absHeading=heading;
          // absHeading is the absolute angle, so left and right turns test the same limits.
          if(heading<0) { absHeading=absHeading*(-1);}
   	 // The background depends on both position and view angle. Both branches call
   	 // switchBackground, which acts only on a change.
   	 if((dirCam5 < 2.5 && (dirCam4 > (1.4) || dirCam4 > (-4.5F))) || (dirCam5 < (-3F)) ) {	   
	  if(absHeading > 300F || absHeading < 50F || absHeading > 390F || dirCam5 < (-3F)) { switchBackground(0); flagOk=2; flagFlash=1;}
	  else if(dirCam5 > (-3F) || (dirCam5 > 2.5 && (dirCam4 < (1.4) || dirCam4 < (-4.5F)) ) &&  (absHeading < 300F || absHeading > 50F || absHeading < 390F) )	 {   
            switchBackground(1); flagFlash=0; 
	   } 
	   
	  }
       
	 // Once the flat colour is up, moving past 2.6, or past 1 while looking beyond 50 degrees,
	 // brings the sky back.
	 if((dirCam5 > 2.6F && back==0 && back1==1 ) || (back==0 && back1==1 && absHeading > 50F && dirCam5 > (1F))){ switchBackground(1); flagFlash=0;}
	 
	}
  }
    
//************************ KEY ZET *******************************************************
    private void setKeyOrud() {

        // Each weapon-key press toggles keyKey between 1 and 2; keyKeyNext makes one press count
        // once.
        if(keyKeyNext==1){
            // keyKeyOrud holds the state between presses, while keyKey is only the one-frame
            // request for cameraSet.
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
     
           /**
            * Places every platform mesh at its row height minus 5.3. draw3D calls it once, when
            * flagUpDubl asks for it.
            */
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
    /**
     * Draws the collected stars and steps both counters once per press or death.
     */
    public void Star(Graphics ggg) {
        
        // Each star level draws a wider strip of the same image: width 19, 39 or 59 pixels for
        // one, two or three stars.
        if (starS == 3) {
            ggg.drawRegion(star, 0, 0, 18, 59, Sprite.TRANS_NONE, 87, 258, Graphics.TOP|Graphics.LEFT);
        }
        if (starS == 2) {
            ggg.drawRegion(star, 0, 0, 18, 39, Sprite.TRANS_NONE, 87, 258, Graphics.TOP|Graphics.LEFT);
        }
        
        if (starS == 1) {
            ggg.drawRegion(star, 0, 0, 18, 19, Sprite.TRANS_NONE, 87, 258, Graphics.TOP|Graphics.LEFT);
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
    
    /**
     * Stopwatch for the first level. It ticks once per wall-clock second while flagDoors is 1.
     */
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
              // When the tens reach 6 (one minute), the tens and units reset to 0, and timeChet02
              // raises the carry into the minutes below in this same tick.
              if(timeChet1>5){
              timeChet1=0;
              timeChet=0;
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
    
    /**
     * Draws the star count and the clock digits on the HUD, and the end screen once all four stars
     * are counted.
     */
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
            ggg.drawImage(string33, 199, 279, Graphics.VCENTER|Graphics.RIGHT);
            ggg.drawImage(string33, 40, 279, Graphics.VCENTER|Graphics.RIGHT);               
            PrintString4(ggg, "play again", 250, 192, 'a'); 
            PrintString4(ggg, "return", 255, 33, 'a');               
            ggg.drawImage(string40, 169, 148, Graphics.VCENTER|Graphics.RIGHT); 
         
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
               // Later hits find the mesh already gone. M3G ignores removeChild for a node that is
               // not a child.
               OrudieSlite.removeChild(OrudieLite);   
           }
    }
    
    /**
     * Frame of the first level: render, then movement, doors, monster, shots and limits, and the
     * 2D parts after the target is released.
     */
    public void draw3D(Graphics ggg) {  
        // The target must be released even if any step below throws, otherwise later bindTarget
        // calls on the same Graphics3D fail.
        try {
            // Binding must come before render. Every 3D call until releaseTarget draws into this
            // Graphics.
            g3d.bindTarget(ggg);
            g3d.render(world);
 
            // The world is rendered before this frame's movement, so any change made below first
            // shows on the next frame.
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
            
            // cameraSet runs before CameraVideo, so a zoom change is applied in the same frame.
            cameraSet();  
            // setKeyOrud turns a star-key press into the keyKey request that cameraSet reads on
            // the next frame.
            setKeyOrud(); 
            // Applies the position and pitch that MatemCamera or MatemCameraOgran just computed.
            CameraVideo(camera);
            StrelbFire();
            matemDoor();
            matemDoors();            
            TimeT(ggg);
            // drawM does nothing until flagDoors is 1.
            drawM();            
            Strelb();//стрельба ключом
            DeadMons();
            PulaVz();
            DeadUser();
            DeadUserGolovaM();  
            // UserDvig resets the movement flags each frame before the wall checks below narrow
            // them again.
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
            
            // The background choice is made last, from the position reached this frame.
            chooseBackground();
            
        } 
        finally {
            g3d.releaseTarget();
        }
        
         flagKey();
        
        if (((flagDoors == 0) && (flagOk == 2)) || ((flagFlash == 1) && (flagOk == 2)))
            if (((flagLevelFl == 0) || (flagLoadLevelUP == 1)) && (flagLoadLevelUPUP != 2)) {
                ggg.drawImage(backgroundImage, 243, 167, Graphics.VCENTER|Graphics.RIGHT);
        }         
        // Runs after the 3D target is released and tests the shot position stored by fps.
        Lite(); //тень лампы         
         timeZdn=taskTimer.time;
         if(timeZdn==0){
      zdn(ggg);           }
        // Scrolls the sky crop by this frame's pitch.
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
    
    /**
     * Used once the door opens: 2.4 becomes the door bound for dirCam5, and movement is switched
     * on.
     */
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
        // Runs on the event thread. The game thread polls these flags on its next frame.
        switch (j) {
            case KEY_NUM1:
                flagLevo=0;                  
            break;  
            case KEY_NUM3:
                flagPravo=0;
            break;
        }
    }

    /**
     * Runs on the event thread and only sets flags. The game and menu loops read them on their own
     * thread.
     */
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
                // Only arms a toggle. setKeyOrud flips the zoom once and clears the flag.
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
            // Lifts the weapon image 80 px while zoomed.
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
        
  /**
   * Draws the weapon and handles a shot: fires one round, reloads on empty, and shows the muzzle
   * image for four frames.
   */
  private void fps(long b,Graphics g,long c11){   
     fireFlag=weapon.draw(g,image,(int)canvasWidth,fireFlag,fire,VertPl,Gor);
          if(fire==1){
                fire=0;
                keyStates=0;
                dirFire=0;
                // A shot is fired only when ammo is left (patrn not 0) and the muzzle frame from
                // the last shot has finished (aPfl 0); the shot position is stored for the bullet.
                if((patrn!=0)&&(aPfl==0)){  
                    fireFlag=weapon.drawShot(screenGraphics, fireFlag ,imageFire, image , imageFire0, shotPlayer, yesSound, Gor);
                 
                    pula=1;              
                    if(flagPistol==1){
                    
                    }           
                 // The camera position and heading are frozen here, so the bullet flies from where
                 // the shot was fired.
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
            // aPfl is cleared on every call and set again only while the muzzle image shows, so
            // the next shot waits until that image stops.
            aPfl=0;
            // The muzzle image stays for four frames after aP is reset, raised by Gor when zoomed.
            if(aP<4){                 
            g.drawImage(image000,120,245-Gor,Graphics.VCENTER|Graphics.RIGHT);   
            aP++;
            aPfl=1;      
            fireFlag=0;
            }   
    }
    
     /**
      * Shows the death picture when the peer's last code is 10. It is flushed at once, ahead of
      * the frame's own flush.
      */
     public void deadUserPic(Graphics g){
if(timeDvegPlayer1==10){
 g.drawImage(dead1,243,169,Graphics.VCENTER|Graphics.RIGHT);
 
 flushGraphics();
 }
}
/**
 * Server-side version of deadUserPic, triggered by code 9.
 */
public void deadUserPic1(Graphics g){
if(timeDvegPlayer1==9){
 g.drawImage(dead1,243,169,Graphics.VCENTER|Graphics.RIGHT);
 flushGraphics();
 }
}
/**
 * 2D overlay: frame, crosshair state, ammo digits and death picture, then the door flag and the
 * start counter.
 */
public void doors(Graphics g){
   // The frame picture is drawn first, so everything after it lies on top.
   g.drawImage(iigbakpr,243,180,Graphics.VCENTER|Graphics.RIGHT);    
         if( flagFire==0){
      g.drawImage(iigbakpr2,139,164,Graphics.VCENTER|Graphics.RIGHT);
           }
           
              if((flagPr==0)&&(flagFire==1)){
            g.drawImage(iigbakpr1,139,164,Graphics.VCENTER|Graphics.RIGHT);
           g.drawImage(iigbakprDead,134,206,Graphics.VCENTER|Graphics.RIGHT);
        }else if((flagPr==1)&&(flagFire==1)){
            g.drawImage(iigbakpr0,139,164,Graphics.VCENTER|Graphics.RIGHT);
         g.drawImage(iigbakprDead,134,206,Graphics.VCENTER|Graphics.RIGHT);
             flagPr=0;
        }             
           // The ammo counter draws the base digit and, for 1 to 9, a second glyph at x 130; 10
           // uses three glyphs.
           if(patrn==0){
           // Source row 4 holds the base glyph. Each of 1 to 9 has its own row further down the
           // strip, drawn at y 130.
           g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);              
           }
            if(patrn==1){
           g.drawRegion(tablo1,0,32,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
            g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
             if(patrn==2){
           g.drawRegion(tablo1,0,57,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
              g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           } 
              if(patrn==3){
           g.drawRegion(tablo1,0,85,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
                if(patrn==4){
           g.drawRegion(tablo1,0,110,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
               if(patrn==4){
           g.drawRegion(tablo1,0,110,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
                  if(patrn==5){
           g.drawRegion(tablo1,0,135,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
                     if(patrn==6){
           g.drawRegion(tablo1,0,160,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
                       if(patrn==7){
           g.drawRegion(tablo1,0,185,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
                          if(patrn==8){
           g.drawRegion(tablo1,0,210,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }        
                             if(patrn==9){
           g.drawRegion(tablo1,0,235,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
           }
  // 10 draws the base glyph twice plus the glyph from row 32, which is the one used for 1.
  if(patrn==10){
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,140,Graphics.TOP|Graphics.LEFT);
             g.drawRegion(tablo1,0,4,30,20,Sprite.TRANS_NONE,2,130,Graphics.TOP|Graphics.LEFT);
           g.drawRegion(tablo1,0,32,30,20,Sprite.TRANS_NONE,2,122,Graphics.TOP|Graphics.LEFT);
           }
  // Either a death code or this frame's hit shows the death picture.
  if((deadWrite==9)||(deadFl==1)){
  g.drawImage(dead1,243,169,Graphics.VCENTER|Graphics.RIGHT);        
  flagDead=0;
  }    
// deadWrite falls back to 7 on every frame, so a death code is written once.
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
                // With both flags 0, only the side flags can move the player until UserDvig frees
                // them on the next frame.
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
     * that one key is held, so combinations such as UP with FIRE are ignored.
     */
    public void readMenuKeys(){        
        if (getKeyStates() != 0) {
            // getKeyStates is called again below. In MIDP a call also clears latched presses, so
            // later calls can return a different mask than menuKeyStates.
            menuKeyStates = getKeyStates();            
            // exit is cleared on any key. It stays 1 only while FIRE alone is held.
            exit = 0; //закрыть на никакую клавишу 
            if(menuKeyStates == UP_PRESSED || menuKeyStates == DOWN_PRESSED) {//клавиша 2 
                dirM = (int)getKeyVm(getKeyStates());
            }
            if(menuKeyStates == LEFT_PRESSED || menuKeyStates == RIGHT_PRESSED) {//клавиша 4 
                dirM1 = (int)getKeyVm1(getKeyStates());
            }            
            if(menuKeyStates == FIRE_PRESSED) {//клавиша 0 
                exit = 1;
            }            
        }
        
    }

    /**
     * Variant of readMenuKeys for the keys sent to the other phone. Both axes write the same
     * dirMk, so the last matching key decides it.
     */
    public void readNetKeys(){        
        if (getKeyStates() != 0) {            
            netKeyStates = getKeyStates();            
            exitk = 0; //закрыть на никакую клавишу 
            if(netKeyStates == LEFT_PRESSED || netKeyStates == RIGHT_PRESSED) {//клавиша 4 
                dirMk = (int)getKeyVmk(getKeyStates());
            }  
            if(netKeyStates == UP_PRESSED || netKeyStates == DOWN_PRESSED) {//клавиша 2
                dirMk = (int)getKeyVm1k(getKeyStates());
            }  
            if(netKeyStates == FIRE_PRESSED) {//клавиша 0 
                exitk = 1;
            }            
            // Cleared after each poll so the menu animation does not see the key again on the next
            // frame.
            netKeyStates = 0;//для анимации меню
        }
        
    }
    
    /**
     * Shows the loading screen at once. The anchor is RIGHT|VCENTER, so 244 is the right edge of
     * the image, not its left edge.
     */
    public void showLoadingScreen(Graphics fgg){//Загрузка! Load!
           // The picture is drawn straight away with flushGraphics, before any loading starts.
           backdrop = imageLoader.load(loadingFile);                                           
           screenGraphics.drawImage(backdrop,244,154,Graphics.VCENTER|Graphics.RIGHT);                                                     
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
    private void drawMenuScreen(Graphics g) {//меню-изображения           
           if (loadFlagMenu == 1){
               screenGraphics.drawImage(backdrop,245,154,Graphics.VCENTER|Graphics.RIGHT);//новая игра
           }
           if (loadFlagMenu == 2){
               screenGraphics.drawImage(loadGameImage,245,154,Graphics.VCENTER|Graphics.RIGHT);//загрузка игры  
           }
           if (loadFlagMenu == 3){
               screenGraphics.drawImage(multiplayerImage,245,154,Graphics.VCENTER|Graphics.RIGHT);//мультиплеер
           }
           // flagEkr12 lets menuLoop read keys on the frames that follow.
           flagEkr12 = 1;
           flagEkr1 = 0;
           flagEkr12 = 1;                     
       } //конец display

 /**
  * Rebuilds the level from the files in level4File and level1File. Nodes that are kept (camera,
  * weapons, key) are detached from the old world before it is dropped. In M3G a node can have only
  * one parent, so adding it to the new world while still attached would fail.
  */
 private void loadLevel0() {
        
        world.removeChild(meshKey);
        world.removeChild(camera);
        world.removeChild(Orudie2);
        world.removeChild(Orudie3);
        world.removeChild(Orudie9);
        world.removeChild(Orudie1);                
        world = null;
        // Both files are loaded before anything is re-added, since the nodes below go into the new
        // world.
        world = levelLoader.load(level4File);        
        worldS = levelLoader.load(level1File);
        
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
        // The door IDs here are 334 and 327, not the 340 loadWorld uses.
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
        // setUpWorld adds two more lights to the new world and sets the camera perspective again.
        setUpWorld();
        dirCamD002 = -3.35f;//положение двери на кухне
        image = imageLoader.load(weaponFile);
        imageFire = imageLoader.load(weaponFile);
        imageFire0 = imageLoader.load(weaponFireFile);
        image000 = imageLoader.load(blankWeaponFile);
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
        // Door coordinate for this level, replacing the 7.89 the field starts with.
        dirCamD0011 = 8.69F;            
    }

 /**
  * Plain black background, used while loading.
  */
 private void setBlackBackground() {//для загрузки bg-фона  
        Background bg10 = new Background();
        bg10.setColor(0x000000);
        world.setBackground(bg10);
    }
 
    /**
     * If the texture fails to load, bg1 is still set up, just without an image. REPEAT tiles the
     * image in both directions.
     */
    private void loadBackground() {//для загрузки bg-фона      
        
        bg1 = new Background();        
        try{
            Image texImg = Image.createImage(skyFile);                       
            bg1.setImage(new Image2D(Image2D.RGB, texImg));
        }
        catch (Exception e) {            
          System.out.println("Erroor load texture !" + e);
        }    
        bg1.setImageMode(Background.REPEAT,Background.REPEAT);
    }//конец loadBackground
             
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
           // 100 is the top of VolumeControl's 0..100 range.
           volContr3okFon.setLevel(100);
        } catch (Exception e) { e.printStackTrace();}
    }
    
    /**
     * Plays the fight music from the start when sound is on. PlayerZokFon comes from loadFon.
     */
    public void playMenuOkFon(){
        try {
            if (yesSound == 1){//если звук       
                // Rewinds to 0 so every call plays from the start instead of resuming.
                PlayerZokFon.setMediaTime(0);
                PlayerZokFon.start();   
            }
        } catch (Exception e) { e.printStackTrace();}
    }
    
    /**
     * Stops the fight music only when sound is on. Exceptions are caught and printed.
     */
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
        backdrop = imageLoader.load(newGameFile);//новая игра          
        loadGameImage = imageLoader.load(loadGameFile);//загрузка игры  
        multiplayerImage = imageLoader.load(multiplayerFile);//мультиплеер
        saveid1 = imageLoader.load(save1);
        // iig1111 refers to the same image as backdrop, not to a separate load.
        iig1111 = backdrop;      
        cursorImage = imageLoader.load(cursorFile);//главное меню         
        saveid = imageLoader.load(save);
        User1 = imageLoader.load(user1);
        Server1 = imageLoader.load(server1);
        Server = imageLoader.load(server);
        string = imageLoader.load(String1);//главное меню
        stringMenu = imageLoader.load(String2);
        string3 = imageLoader.load(String3);
        string33 = null;
    }
    
    /**
     * Releases the menu pictures before a game loads, and loads the in-game star and string
     * pictures in their place.
     */
    private void NullMenu() {//Освобождение меню Menu release
        backdrop = null;//в игру                       
        loadGameImage = null;  
        multiplayerImage = null;
        iig1111 = null;               
        saveid = null;
        saveid1 = null;                     
        cursorImage = null;         
        User1 = null;
        User = null;
        Server1 = null;
        Server = null;
        string = null;//главное меню
        stringMenu = null;
        // The weapon images are dropped too. loadWorld loads them again.
        imageFire = null;//минигун
        imageFire0 = null;//ружье
        imageFire01 = null;
        imageFireZ = null;
        imageFire0Z = null;
        image = null;//всего лишь курсор
        // These three images are loaded here, while the menu images are released.
        star = imageLoader.load(star0);
        string40 = imageLoader.load(String40);
        string33 = imageLoader.load(String33);
    }
    
    /**
     * Reads menu007.png into ARGB_Img0 as one int per pixel, row by row with stride ImW. ARGB_Img1
     * gets the same size to hold the scaled result.
     */
    public void loadRotatingImage() {//масштабирование        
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
        // One int per pixel, so the memory used grows with ImW*ImH.
        ARGB_Img0 = new int [ImW*ImH];
        ARGB_Img1 = new int [ImW*ImH];       
        image001.getRGB(ARGB_Img0,0, ImW, 0, 0, ImW, ImH);
    }//end


/**
 * Main menu. Each pass draws the current item, reads keys and runs the chosen item: new game,
 * loading a save, the network submenu, or exit.
 */
public void menuLoop(Graphics3D g3d, Graphics g) {
        float borderTop;
    float currentScreenWidth, currentScreenHeight;

    // playSoundZ catches any exception, so the menu opens the same way when sound was left off.
    playSoundZ();
            Display.getDisplay(midlet).setCurrent(this);
	display = Display.getDisplay(midlet);
            display.setCurrent(this);

            cursorImage=imageLoader.load(cursorFile);
            backdrop=imageLoader.load(newGameFile);
            loadGameImage=imageLoader.load(loadGameFile);
            multiplayerImage=imageLoader.load(multiplayerFile);
            exitImage=imageLoader.load(exitFile);
            User1=imageLoader.load(user1);
            Server1=imageLoader.load(server1);
            Server=imageLoader.load(server);
            string=imageLoader.load(String1);
            stringMenu=imageLoader.load(String2);
            string3=imageLoader.load(String3);
            string4=imageLoader.load(String4);
	iigbakpr=imageLoader.load(marsbakpr);
            iigbakpr0=imageLoader.load(marsbakpr0);
            iigbakpr1=imageLoader.load(marsbakpr1);
            iigbakpr2=imageLoader.load(marsbakpr2);
            iigbakprDead=imageLoader.load(marsbakprDead);
            tablo1=imageLoader.load(tablo);
            dead1=imageLoader.load(dead);
            backgroundImage=imageLoader.load(backgroundFile);
            iigbakprPt=imageLoader.load(marsbakprPt);

            
	currentScreenWidth = getWidth();
	currentScreenHeight = getHeight();
            
        borderTop = 50.0f;
        loadFlagMenu=1;

  // i changes only when the exit item is chosen, so the loop runs until then.
  int i=0;

// menu loop; choosing the exit item ends it
while (i < 190) {
    
           
	// Frame start, so time1 at the end measures this pass.
	start1 = System.currentTimeMillis(); 
        
        if (startServer==0 && startUser==0) {
        }        
        
        // backgroundImage covers the menu while a server or client link is running.
        if (startServer==1) {
       g.drawImage(backgroundImage, 240, 154, Graphics.VCENTER|Graphics.RIGHT);
       }
       if (startUser==1) {
       g.drawImage(backgroundImage, 240, 154, Graphics.VCENTER|Graphics.RIGHT);
        }

           // Cleared on each pass and set again by any item the cursor is on.
           PlayMenu1=0;

           // Draws the item picture for loadFlagMenu before any key is read this frame.
           drawMenuScreen(screenGraphics);
            
        // Keys are read only after drawMenuScreen has set flagEkr12, or while the save dialog is
        // up.
        if (flagEkr12==1 || flagEkr000==1) {
        readMenuKeys();
      }
        
       // Menu items are handled only while the save dialog is closed.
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
               menuSound.play(shotPlayerM, 1);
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
                   
            // FIRE on this item starts a new game. flagStart and flagStart0 then tell the load
            // item the reset is done.
            if(exit==1){
                flagStart=1;
                flagStart0=2;
            if (yesSound==1) {
                try {
                    PlayerZ.stop();
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }}
            // The menu pictures are released before loadWorld reads the level files.
            NullMenu();
            // loadWorld has to come before setUpWorld, which needs world and camera.
            loadWorld();
             loadLevel0=1;
            setUpWorld();
              setBlackBackground();
     // exitGame must be 0 before gameLoop, or the loop would end at once.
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
              // The start position is set several times below. The later lines are the ones that
              // count.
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
        // Movement is switched on with the bounded mode active from the first frame.
        flagDvigUser=1;
        
        flagUserDvigL=1;
        
        DirMaxX1=-3.42f;
        DirMaxY1=-7.5f;        

        // Later lines win: the game starts at dirCamx5 = dirCam5 = 5 and dirCamy4 = dirCam4 = -7.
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
// The monster is parked at z -50, away from the play area, until drawM moves it.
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

               // y2 and x2 seed the running position the movement routines add to, so the first
               // step starts from (5, 7).
               keyStates=2;
               y2=5f;
               x2=7.0f;
               DirMaxX1=-3.42f;
               DirMaxY1=-7.5f;
               // The background loads once per run; flagLoadBackground stays 1 for later new games.
               if (flagLoadBackground==0) {
               loadBackground();
               flagLoadBackground=1;
               }
               // Door bound at the start of a game. UserDvigOgr later lowers it to 2.4.
               matDoorsOgr=15.0f;

              timeZdn = 0;
taskTimer.time = 0;
// Restarts the task timer, so the task text is typed again from the first character.
taskTimer.start();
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
               // back was cleared just above, so this call does make bg1 the background.
               switchBackground(1);
    // The rotating picture is read again on every new game.
    loadRotatingImage();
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
            // gameLoop blocks until exitGame is set. Everything after it runs on return to the
            // menu.
            gameLoop(g);
            // LoadMenu brings back the pictures NullMenu released, so the menu can draw again.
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
        
       // Load-game item. It works only while the network submenu is closed.
       if (dirM>110 && dirM<210 && dirM1>40 && dirM1<130  && server_user==0){
           loadFlagMenu=2;
           PlayMenu1=1;
           PlayMenuM1=1;
           
           if (PlayMenuM==0) {
               menuSound.play(shotPlayerM, 1);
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
              // The first press only moves flagStart0 to 1. The new-game block then runs its reset
              // on the next pass.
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
                        dirCam4 = datainputstream.readInt();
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
        // LoadMenu cleared these after the earlier game, so they are loaded again before this
        // gameLoop.
        star = this.imageLoader.load(star0);
        string40 = this.imageLoader.load(String40);
        string33 = this.imageLoader.load(String33);
        gameLoop(g);
        // Menu music starts again once the loaded game returns.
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
               menuSound.play(shotPlayerM, 1);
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
              // Both link flags are cleared, so any earlier server or client status stops drawing.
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
          // The exit picture is drawn while the cursor sits on the exit item.
          g.drawImage(exitImage, 11, 159, Graphics.VCENTER|Graphics.RIGHT);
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
        // The dialog picture is drawn on every frame while flagsave is 1.
        g.drawImage(saveid, 240, 154, Graphics.VCENTER|Graphics.RIGHT);
        server_user=0;
           flagEkr000=1;
        }
        // First dialog button: closes the dialog and writes dirCam4 to the store.
        if (flagsave==1 && dirM<154 && dirM>88 && dirM1<110 && dirM1>96)
       {
       // Highlights the first dialog button while the cursor is on it.
       g.drawRegion(saveid1,0, 4, 17, 55, Sprite.TRANS_NONE, 93, 84, Graphics.TOP|Graphics.LEFT);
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
       // Highlights the second dialog button while the cursor is on it.
       g.drawRegion(saveid1, 0, 65, 17, 55, Sprite.TRANS_NONE, 93, 160, Graphics.TOP|Graphics.LEFT);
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

       // Network submenu. Its items sit at dirM 201..283, with dirM1 98..108 for server and
       // 116..130 for client.
       g.drawImage(Server1, 169, 236, Graphics.VCENTER|Graphics.RIGHT);
      if (dirM>201 && dirM<283 && dirM1>98 && dirM1<108) {

         g.drawImage(Server, 110, 250, Graphics.VCENTER|Graphics.RIGHT);
         g.drawImage(User1, 130, 250, Graphics.VCENTER|Graphics.RIGHT);
        
         if (exit==1) {
             // The status text is drawn and flushed before the link starts, so it is visible while
             // the calls below run.
             PrintString(g,"start server and waiting user.",20,20, 'a');
             
             flushGraphics();
             // Both branches do the same thing; startServer=1 makes the handshake block below run
             // on later frames.
             if (startServiceServer==0) {
                 serverLink.openService();
                 serverLink.acceptUser();
                 startServer=1;
             }
         
                 if (startServiceServer==1) {
                 serverLink.openService();
                 serverLink.acceptUser();
                 startServer=1;
               }
         
                 exit=0;
         }

       }
      
      if (dirM>201 && dirM<283 && dirM1>116 && dirM1<130) {
         
          g.drawImage(Server, 130, 250, Graphics.VCENTER|Graphics.RIGHT);
          g.drawImage(User1, 130, 250, Graphics.VCENTER|Graphics.RIGHT);
          
         if (exit==1) {
            PrintString(g,"start user . . .",20,20, 'a');

           flushGraphics();  

            // The cursor's x value is passed to startClient as it stands.
            userLink.startClient(dirM1);
            startUser=1;
            startUser1=1;
            exit=0;
         }    
        }
      
      g.drawImage(User1, 130, 250, Graphics.VCENTER|Graphics.RIGHT);
      
     exit=0;
  } 

  if (startServer==1 && server_user==1) {
      
         startServiceServer=1;
         PrintString(g,"start server . . .",20,20, 'a');
         PrintString(g,"press start to continue start server . . .",20,30, 'a');
            // Shows the server's status text each frame while it waits for a client.
            if ( serverLink.StrS.toLowerCase()!=null) {
                PrintString(g,serverLink.StrS.toLowerCase(),20,40, 'a');
            }
            stringUser=serverLink.StrS.toLowerCase();
            // A client is accepted only when the lower-cased status text equals "user ok" exactly.
            if (stringUser.equals(CONNECT_USER)) {
             serverLink.readServer();             
             dirM1=serverLink.received;
             User1=null;
             // NachZagr1 replaces world with the network level before netGameLoop renders it.
             NachZagr1();
             net=1;
                           dirCamx5Golova=-12.8f;
                          dirCamy4Golova=0.0f;
             dirCam1=1.5f; 
             flagUserZap=0;
             // flagDoors 1 from the start lets netGameLoop slide the weapon in at once.
             flagDoors=1;
             FladDeadGolova=0;
             // Open runs only on the second and later connections; the first connection uses the
             // session set up by r() and c().
             if (StartServerS==1) {
                 serverLink.openStreams();
             }
             StartServerS=1;
             try {
                 // Returns when exitGame is set or the peer sends 11.
                 netGameLoop(g);
             } catch (IOException ex) {
                 ex.printStackTrace();
             }
             // After the round, the menu music and pictures come back, the same as after a local
             // game.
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
         if ( userLink.StrU.toLowerCase()!=null) {
                PrintString(g,userLink.StrU.toLowerCase(),20,40, 'a');
            }
         // dirMk is cleared before readNetKeys() reads the keys, so a frame with no recognised key
         // falls into the final else.
         dirMk=0;
         // readNetKeys fills dirMk from the keys held this frame.
         readNetKeys();
         timeZad=0;       
         // Key codes 2 to 5 are sent with 50; anything else sends 7 with 100.
         if (dirMk==5) {
         userLink.writeUser(5, 50, 0); 
         }else if (dirMk==4) {
         userLink.writeUser(4, 50, 0); 
         }else if (dirMk==3) {
         userLink.writeUser(3, 50, 0);
         }else if (dirMk==2) {
         userLink.writeUser(2, 50, 0);
         }else{
         userLink.writeUser(7, 100, 0);
         }
         
            dirMM00=dirMk;
            if ( userLink.StrU.toLowerCase()!=null) {
                stringUser=userLink.StrU.toLowerCase();
            }
           // The client starts the network game only when the status text equals "server ok".
           if (stringUser.equals(CONNECT_SERVER)) {
             User1=null;
              // Client side of the same start as the server block above.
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
                 userLink.openStreams();
             }
             StartUserUs=1;
             try {
                 netGameLoop(g);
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
           
         if ( userLink.StrU.toLowerCase()!=null) {
                PrintString(g,userLink.StrU.toLowerCase(),20,40, 'a');
          }            
     }  
      
       // The anchor is Graphics.RIGHT|VCENTER, so the cursor image's right edge sits at x=dirM1,
       // centred vertically on y=dirM.
       g.drawImage(cursorImage, dirM1, dirM, Graphics.VCENTER|Graphics.RIGHT);

             // bakmars runs only until it sets flagM, and after each game flagM stays 1.
             if (flagM==0) {
               bakmars(g);
             }
            
            // One flush per menu frame, after all parts are drawn.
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

	
private void rollCamera(Camera camera, World world) {

// NachZagr1 applies -90 about the same axis, which returns the camera to its earlier roll.
camera.postRotate(90, 0.0f, 0.0f, -1.0f);

}


/**
 * Loads the network level: weapon images, world, the remote player's model, a fresh camera and the
 * bullet quad, then resets play state.
 */
public void  NachZagr1(){
	
	// The weapon images are loaded here, since this path does not go through loadWorld.
	image = imageLoader.load(weaponFile);
	imageFire = imageLoader.load(weaponFile);
	imageFire0 = imageLoader.load(weaponFireFile);
	image000 = imageLoader.load(blankWeaponFile);

	g3d = Graphics3D.getInstance();

	// world is replaced, and nodes of the previous world are not carried over.
	world = levelLoader.load(netmars);
	
	// lights.add is applied to the level twice in a row; both calls are kept as they stand, since
	// the effect of each depends on Lights.
	lights.add(world);
	lights.add(world);
	

	// worldSpl only supplies node 355.
	worldSpl = levelLoader.load(pl);
	// Orudie2 is detached from worldSpl before being added to world: an M3G node may have only one
	// parent, so adding it while still attached would be rejected.
	Orudie2 = (Group) worldSpl.find(355);
	worldSpl.removeChild(Orudie2);
	world.addChild(Orudie2);

	// A new camera is made for each load. The previous one stays with the old world.
	camera = new Camera();
	world.addChild(camera);
	
	float ww=getWidth();
	float hh=getHeight();
	// Aspect ratio comes from the canvas size in floats; on a 240x320 screen it is 0.75.
	camera.setPerspective(60.0f, ww/hh, 0.1f, 250.f);
	// Eye height 3, the same as in setUpWorld.
	camera.translate(0.0f,3.0f,0.0f);

	world.setActiveCamera(camera);

	// Resetting exitGame, the last code read and the door, weapon and camera state here lets the
	// level be loaded again after a previous round, which ended on code 11.
	exitGame = 0;
	timeDvegPlayer1 = 0;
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
	shetOrud=0;
	flagDoors1=0;
	shetOrud1=0;
	flagDoors2=0;
	flagOtkrDvir=0;
	flagVN=0;
	flagDvigUser=0;
	// Door bound for the network level.
	matDoorsOgr=8.0f;
	flagOtkrDvir=0;
	matDoorsOgrV=-0.99f;	
	 dirCamD1=-1.0f;
	 dirCamD2=4.8f;
	 dirCamD01=1.0f;
	 dirCamD02=4.8f;
	 flagOr=0;
	// Heading starts at 0, so movement and turns begin from the level's own axes.
	dirRoo=0;
	// Turns the camera back by 90 degrees about -z, the inverse of the rotation made by
	// rollCamera(camera, world).
	camera.postRotate(-90, 0.0f, 0.0f, -1.0f);





	// Bullet quad moved by StrelbNet. It starts at (2.8, -2.5, 3).
	Orudie11=aTexture2("/men/1.png");
	world.addChild(Orudie11);
	Orudie11.setTranslation(0.0f, 0.0f, 0.0f);
	 Orudie11.translate(2.8f,-2.5f, 3.0f);

	// the door meshes are taken out of the level
	doorMesh = (Mesh) world.find(323);
	// The six door meshes are looked up and removed one by one, each through the same reference.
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

// IDs 22 to 25 must be Texture2D objects in the loaded level.
setImageText("/q4/Quake4-pl0-128x128.png", 24);
setImageText("/q4/Quake4st0-128x128.png", 22);
setImageText("/q4/Quake4st0-128x128.png", 23);
setImageText("/q4/radist1-128x64.png", 25);
	
}
	

 public void PringMessage(String str)
    {
     // Prints with the top-to-bottom printer at fixed position 20, 40.
     PrintString(screenGraphics, str, 20, 40, 'a');
    }
 
/**
 * Menu-font printer. Text runs across the screen, with h1 moving by each glyph width plus 2.
 */
public void PrintStringMenu(Graphics g, String s, int dg, int h1, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        // StringMenu fills ai with the glyph cell, or -1 for anything outside a..z.
        StringMenu(cc, ai);
        
        // For each character the printer draws its cell and moves h by the cell width plus 2 px; a
        // character with no cell moves it by 8.
        if(ai[0] != -1)
        {
            g.drawRegion(stringMenu, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h1, dg, Graphics.TOP|Graphics.LEFT);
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
    // All four are -1 for anything outside a..z. The printer treats that as an 8 px gap.
    ai[0] = -1;
    ai[1] = -1;
    ai[2] = -1;
    ai[3] = -1;

    if(c >= 'a' && c <= 'z')
    {
        // Example: 'c' starts at x 16. Every letter is an 8x8 cell on row 0.
        ai[0] = (c - 'a') * 8;
        ai[1] = 0;
        ai[2] = 8;
        ai[3] = 8;
    }
}
    
/**
 * Horizontal printer for the string font. h moves right by the glyph width, or by 6 for an
 * unmapped character.
 */
public void PrintStringInt(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        // charP gives ai[0] = 0 for letters and digits, which passes this test. Only unmapped
        // characters give -1.
        if(ai[0] != -1)
        {
            g.drawRegion(string, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h, dg, Graphics.TOP|Graphics.LEFT);
            h += ai[2]+0;
        }
        else {
        	
        	h += 6;
        }
    }
}

/**
 * Top-to-bottom printer drawing from string3. dg grows by each glyph height.
 */
public void PrintString3(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string3, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h, dg, Graphics.TOP|Graphics.LEFT);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }
}
/**
 * Top-to-bottom printer drawing from string4, used for the clock and star digits.
 */
public void PrintString4(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string4, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h, dg, Graphics.TOP|Graphics.LEFT);
            dg += ai[3]+0;
        }
        else {
        	
        	dg += 6; 
        }
    }

}
/**
 * Top-to-bottom printer drawing from string40.
 */
public void PrintString40(Graphics g, String s, int dg, int h, char cc)
{
    int ai[] = new int[4];
    
    for(int l = 0; l < s.length(); l++)
    {
        cc = s.charAt(l);
        charP(cc, ai);
        
        if(ai[1] != -1)
        {
        	g.drawRegion(string40, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h, dg, Graphics.TOP|Graphics.LEFT);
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
        	g.drawRegion(string, ai[0], ai[1], ai[2], ai[3], Sprite.TRANS_NONE, h, dg, Graphics.TOP|Graphics.LEFT);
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
        // Letters sit in one column, 6 px apart. 'c' starts at y 12 and 'z' at 150.
        ai[1] = 0 + (c - 'a') * 6;
        ai[2] = 6;
        ai[3] = 6;
        
        return;
    }
    
    if(c >= '0' && c <= '9')
    {
        ai[0] = 0;
        // Digits start at 156, so '5' starts at 186 and '9' at 210, just before '.' at 218.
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
    

    // Any other character keeps the -1 values, so the printers skip it and leave a gap.
    default:
        break;
    }
}

    
/**
 * Menu fade-in: the backdrop is drawn 4, 3, 2 and then 1 times in 20-frame stages. flagM 1 stops
 * menuLoop from calling it again.
 */
public void bakmars(Graphics gg1){
	 // shetBak stops at 81 so the counter cannot grow without bound; from 80 on none of the stages
	 // draws.
	 if(shetBak > 80){
		 shetBak=81;
	 }
     if(shetBak < 20){
     	gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
     	gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(backdrop,245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(backdrop,245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
     if(shetBak==20 || (shetBak>20 && shetBak<40)){
       	gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(backdrop,245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
     if(shetBak==40 || (shetBak>40 && shetBak<60)){
       	gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
        gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
     }
   // Once the last stage begins, flagM is set to 1 on every call.
   if(shetBak==60 || (shetBak>60 && shetBak<80)){
    	gg1.drawImage(backdrop, 245, 154, Graphics.VCENTER|Graphics.RIGHT);
 
        flagM=1;
    }
   shetBak++;
}
    
/**
 * Slides the weapon in from the left, then shows the blank weapon for 8 frames and sets 10 rounds.
 */
public void fpsOrudie(Graphics g1){


	// The image's right edge sits at x shetOrud because of the RIGHT anchor.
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
		// Rounds are set to 10 on each of these frames, so fps starts with a full load.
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

/**
 * Client side only, where flagUserZap is 1. Sends this frame's key code to the server.
 */
public void WriteUser(){
	if(flagUserZap==1){
		dirMk=0;
		readNetKeys();
		timeZad=0;
		// readNetKeys sets dirMk; codes 2 to 5 are sent as they are, and any other value sends
		// deadWrite with the extra flag.
		if(dirMk==5){
			userLink.writeUser(5, 5, 0);
		}
		else if(dirMk==4){
			userLink.writeUser(4, 5, 0);
		}
		else if(dirMk==3){
			userLink.writeUser(3, 5, 0);
		}
		else if(dirMk==2){
			userLink.writeUser(2, 5, 0);
		}
		else{
			// With no direction key, the current deadWrite goes out instead, with the extra
			// arguments 10 and 1.
			userLink.writeUser(deadWrite, 10, 1);
		}
		dirMM00=dirMk;
	}
}

/**
 * Server side: sends this frame's key code to the client, or deadWrite when no direction key is
 * held.
 */
public void WriteServer(){
	dirMk=0;
	readNetKeys();
	// deadWriteS1 9 raises deadWrite to 10 for this one write; both are set back to 7 afterwards.
	if(deadWriteS1==9){
		deadWrite=10;
	}
	if(dirMk==5){
		serverLink.writeServer(5, 5);
	}
	else if(dirMk==4){
		serverLink.writeServer(4, 5);
	}
	else if(dirMk==3){
		serverLink.writeServer(3, 5);
	}
	else if(dirMk==2){
		serverLink.writeServer(2, 5);
	}
	else{
		// The death code, or 7, goes out when no direction key is held.
		serverLink.writeServer(deadWrite, 5);
	}
	deadWriteS1=7;
	deadWrite=7;
}

/**
 * Reads one code from the server into timeDvegPlayer1.
 */
public void ReadUser() throws IOException{
	userLink.readUser();
	timeDvegPlayer1=	userLink.received;

}

/**
 * Frame loop for a network round. Each side writes its keys, renders, reads the peer and draws the
 * 2D overlay.
 */
public void netGameLoop(final Graphics g1) throws IOException{
	keyStates=4;

	// The round runs until exitGame is set or the peer sends state 11, which is also the value
	// written to the other side after the loop.
	while (this.exitGame == 0 && timeDvegPlayer1!=11) {

		// Frame start time, handed on to fps.
		this.b = System.currentTimeMillis();
		try {
			// WriteUser does nothing on the server side, where flagUserZap is 0.
			WriteUser();


		// Rendering sits inside try/finally so releaseTarget is always called, even when a network
		// call in between throws.
		this.g3d.bindTarget(g1);
			g3d.render(world);
			// Local movement uses the bounded network rules in MatemCameraGolova.
			MatemCameraGolova(screenGraphics);
			// Only the side with flagUserZap 0 reads from and writes to the server within the
			// frame; the other side writes at the start of the frame and reads after the sleep.
			if(flagUserZap==0){
				ReadServer();
			}
			// Applied after the move, so the camera shows this frame's position.
			CameraVideoGolova(camera);
		// The remote model is moved from the code read this frame.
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
		if(flagDoors1==1){fps(b,screenGraphics,c11);		}
		}

		// The overlay is drawn after the 3D target is released.
		doors(screenGraphics);
		 SchetDeadGolova(screenGraphics);

		
		// One flush per network frame.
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
         	// Only the client checks for code 10 here, and only the server checks for code 9
         	// below.
         	deadUserPic(screenGraphics);
      }
      
      if(flagUserZap==0){
          deadUserPic1(screenGraphics);
      }
	}
		
      // After the loop, each side sends code 11 so the peer also leaves its loop, then calls d().
      if(flagUserZap==1){
    		 userLink.writeUser(11 , 5,0);
    		 userLink.disconnect();
      }
      if(flagUserZap==0){
		 serverLink.writeServer(11, 5);
		 serverLink.disconnect();
      }
}

// moves the player by the keys and keeps him inside the level bounds
private void MatemCameraLevel1(){
	// keyStates is cleared first, so a mask from the previous frame is not reused.
	keyStates=0;
	flagOrudie=0;
	if(getKeyStates()!=0 || flagLevo==1 || flagPravo==1){
		flagPr=1;
		keyStates=0;
		keyStates=getKeyStates();
		if(keyStates==LEFT_PRESSED || keyStates==RIGHT_PRESSED){
			dirCam=(float) getKeyV(getKeyStates());
			flagOrudie=1;
		}
		if(keyStates==UP_PRESSED || keyStates==DOWN_PRESSED){
			dirCam1=(float) getKeyP(getKeyStates());
		}
	}
	time=System.currentTimeMillis()-start;
	// fire is 1 only in the frame FIRE is first pressed; FIRE must be let go, which clears
	// fire000, before the next shot.
	if(keyStates!=FIRE_PRESSED && fire000==1){
		fire000=0;
		fire=0;
		keyStates=0;
	}
	if(keyStates==FIRE_PRESSED && fire000==0){
		fire=1;
		fire000=1;
		keyStates=0;
		flagLevo=0;
		flagPravo=0;
	}
	if(keyStates==LEFT_PRESSED || keyStates==RIGHT_PRESSED){
		// The test is always true, so the block runs for every left or right key.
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
		keyStates=0;
	}
}

// walks the monster back and forth, turning it round at both ends
public void DvigTerroristMLev2(float dirTer1M0, float dirTerSM0){
	if(PovorotGol==0){
		// dist adds to the base step of 0.12 in both directions.
		dirGol+=0.12f+dist;
		flagDoorMr=1;
		// Turning happens past 3.0 and -12.0, and dirGol is stepped back by 2.8 or 0.4 so the next
		// frame does not turn it again.
		if(dirGol>3.0f){
			Orudie2.postRotate(180.0f, lightAxis[0], lightAxis[1], lightAxis[2]);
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
			Orudie2.postRotate(180.0f, lightAxis[0], lightAxis[1], lightAxis[2]);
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
		// x is fixed at -3.5 on this level, unlike DvigTerroristM, which uses dirVert.
		Orudie2.setTranslation(-3.5f, dirTerSM0Vis, dirTerSM0);
	}
	PovorotGolFlag=0;
}

/**
 * Level-one attack patrol between 3 and -10 with the side sway. Unlike DvigTerroristMAtack, it
 * does not count rotate.
 */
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
	     // In attack mode the attack step runs on every call. drawM runs it only while flagAtack
	     // is 1.
	     DvigMonstrAtack(dirGol10);
	  }
	RaschetDvig();
     }
		
	
     // Walk frames are shown only while the monster lives.
     if(timeTerM < 1000 && terDedM!=1){
	      Orudie2.animate(timeTerM);povorM=1;
	}
	
		 // The death branch moves the timer on by 25 per frame from wherever the walk cycle stood
		 // until it passes 687 (from a walk frame of 162 it lands on 687 and goes on), so the fall
		 // takes at most about 28 frames from a timer of 0.
		 if(timeTerM <= 687 && terDedM==1){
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
                        
                         Orudie2=(Group)worldS.find(300);
                         
                         flagPovor=1;       
                         dirTerSM0Vis=2.2f; 
                         worldS.removeChild(Orudie2);
                        
                         world.addChild(Orudie2);
                          // The transform is applied to lightAxis in place, so the rotation axis
                          // used by later postRotate calls changes here as well.
                          Transform transform_orud=new Transform();
                         world.getTransformTo(Orudie2, transform_orud);
                         transform_orud.transform(lightAxis);
                        
                        if(PovorotGol ==1){
                      
                         }
                        Orudie2.translate(-2.8f,2f,-7.8f);
                       
                       Monstr=1;
                    }
                     // Height and path position for the monster that comes next.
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
	// 0.35 per frame toward -10.8, the open stop.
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
	// Moving back takes the door up 0.35 per frame toward -8.52.
	dirCamD0021+=0.35f;
	if(dirCamD0021 > -8.52f || flagOk0 ==0){
	dirCamD0021=-8.52f;
	}
    }
  }
  
/**
 * Frame of level 1: render, move, doors, monster and shots, then the key check, the damage bar and
 * the blinking light.
 */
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
            // Movement here is bounded by MatemCameraLevel1's own limits, not by UserDvig.
            MatemCameraLevel1();
            
            CameraVideo(camera);
            
            StrelbFire();
            
            matemDoors();
            
            // matemDoor2 runs second, so when both conditions hold its flagLoadLevel 1 replaces
            // matemDoor1's 2.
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
            // Draws with plain 2D Graphics after the 3D target is released.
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
  
  
/**
 * Sets up the second monster on the platform once: door state, death flags, height, a half turn
 * and path limits.
 */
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
     Orudie2.postRotate(-180,lightAxis[0], lightAxis[1],lightAxis[2]);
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
   // At 2 the camera rises 5 on every call, and back and back1 mark the flat background.
   if(flagLoadLevelUPUP==2){
      camera.translate(0,5,0);back=0;back1=1;
   }
   // Each mesh's translation is reset to zero before translate, which makes the placement
   // absolute. Without the reset, repeated calls would keep adding offsets.
   if((flagLoadLevelUP==1 && flagLoadLevelUP1==0) || flagLoadLevelUPUP==2){
       // The row heights below are set once per request. flagLoadLevelUPUP 2 makes them run again.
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
    worlddoor0100210= (Mesh)worlddoor010022.duplicate();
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
     Orudie2.postRotate(-90,lightAxis[0], lightAxis[1],lightAxis[2]);
    // This raise happens once, on the first call. The block at the top adds 5 more per call until
    // flagLoadLevelUP is set.
    camera.translate(0,5,0);
   switchBackground(1);
     // The platform meshes are found by user ID on the first call and kept in these fields.
     worlddoor0100= (Mesh)world.find(350);
     worlddoor0100.setTranslation(0,0f,0f);
     worlddoor0100.translate(-4.4f,8f,-14.0f);
     
      worlddoor01001= (Mesh)world.find(351);
     worlddoor01001.setTranslation(0,0f,0f);
     worlddoor01001.translate(8f,8f,-8.7f);
    
     worlddoor01002= (Mesh)world.find(352);
     worlddoor01002.setTranslation(0,0f,0f);
     worlddoor01002.translate(-10.8f,8f,-8.9f);
     
     worlddoor01003= (Mesh)world.find(353);
     worlddoor01003.setTranslation(0,0f,0f);
     worlddoor01003.translate(8f,8f,-12.6f);
   
    worlddoor01004= (Mesh)world.find(354);
     worlddoor01004.setTranslation(0,0f,0f);
     worlddoor01004.translate(8f,8f,-5.0f);
   
    worlddoor01005= (Mesh)world.find(355);
     worlddoor01005.setTranslation(0,0f,0f);
     worlddoor01005.translate(-10.8f,8f,-5f);
    
    worlddoor01006= (Mesh)world.find(356);
     worlddoor01006.setTranslation(0,0f,0f);
     worlddoor01006.translate(-10.8f,8f,-12.6f);
  
    worlddoor01007= (Mesh)world.find(349);
     worlddoor01007.setTranslation(0,0f,0f);
     worlddoor01007.translate(5.8f,8f,-14.0f);
    
      worlddoor01008= (Mesh)world.find(348);
      worlddoor01008.setTranslation(0,0f,0f);
     worlddoor01008.translate(2.4f,8f,-14.0f);
    
      worlddoor01009= (Mesh)world.find(347);
      worlddoor01009.setTranslation(0,0f,0f);
     worlddoor01009.translate(-1.0f,8f,-14.0f);
    
     worlddoor010010= (Mesh)world.find(346);
      worlddoor010010.setTranslation(0,0f,0f);
     worlddoor010010.translate(-8.5f,8f,-14.0f);
    
   worlddoor010011= (Mesh)world.find(374);
    worlddoor010011.setTranslation(0,0f,0f);
     worlddoor010011.translate(5.5f,5.3f,-11.3f);
    
     worlddoor010012= (Mesh)world.find(375);
    worlddoor010012.setTranslation(0,0f,0f);
     worlddoor010012.translate(2f,5.3f,-11.3f);
    
    worlddoor010013= (Mesh)world.find(376);
    worlddoor010013.setTranslation(0,0f,0f);
     worlddoor010013.translate(-0.5f,5.3f,-11.3f);
    
     worlddoor010014= (Mesh)world.find(377);
    worlddoor010014.setTranslation(0,0f,0f);
     worlddoor010014.translate(-3f,5.3f,-11.3f);
    
    worlddoor010015= (Mesh)world.find(378);
    worlddoor010015.setTranslation(0,0f,0f);
     worlddoor010015.translate(-5.5f,5.3f,-11.3f);
    
    worlddoor010016= (Mesh)world.find(379);
    worlddoor010016.setTranslation(0,0f,0f);
     worlddoor010016.translate(-8f,5.3f,-11.3f);
    
     worlddoor010017= (Mesh)world.find(380);
    worlddoor010017.setTranslation(0,0f,0f);
     worlddoor010017.translate(-8f,5.3f,-6.3f);
    
     // Копии сегмента 381 для нижнего ряда
     worlddoor0100200= (Mesh)world.find(381);
     // Node 381 exists only once in the file. The three lower-row pieces are duplicates of it and
     // must be added to world, or they would not be rendered.
     worlddoor010018= (Mesh)worlddoor0100200.duplicate();
     world.addChild(worlddoor010018);
    worlddoor010018.setTranslation(0,0f,0f);
     worlddoor010018.translate(-5.5f,5.3f,-6.3f);
    
     worlddoor010019= (Mesh)worlddoor010018.duplicate();
     world.addChild(worlddoor010019);
    worlddoor010019.setTranslation(0,0f,0f);
     worlddoor010019.translate(-3f,5.3f,-6.3f);
     
     worlddoor010021= (Mesh)worlddoor010019.duplicate();
     world.addChild(worlddoor010021);
     worlddoor010021.setTranslation(0,0f,0f);
     worlddoor010021.translate(1.8f,5.3f,-6.3f);
             
         worlddoor010022= (Mesh)world.find(373);
    worlddoor010022.setTranslation(0,0f,0f);
                 
     worlddoor010022.translate(4.5f,5.3f,-6.3f);
    
  }
}

// Метод загрузки 1 уровня
public void LoadLevel(Graphics g){
		
     // Dropping the reference to the image lets its memory be reclaimed before the level models
     // are loaded below.
     backdrop=null;
    
     // Every listed mesh is moved to the same point (3.8, 20.5, 3), high above the play area.
     worlddoor01.setTranslation(0,0f,0f);
     
     worlddoor01.translate(3.8f,20.5f,3f);
     
     // IDs 335 to 339 and 385 must be Meshes in world. The fields are reused from the platform
     // code for different nodes.
     worlddoor0100= (Mesh)world.find(335);
    worlddoor0100.setTranslation(0,0f,0f);
    
    worlddoor0100.translate(3.8f,20.5f,3f);
    
    worlddoor01001= (Mesh)world.find(336);
     worlddoor01001.setTranslation(0,0f,0f);
     
     worlddoor01001.translate(3.8f,20.5f,3f);
    
    worlddoor01002= (Mesh)world.find(337);
     worlddoor01002.setTranslation(0,0f,0f);
     
     worlddoor01002.translate(3.8f,20.5f,3f);
    
    worlddoor01003= (Mesh)world.find(338);
     worlddoor01003.setTranslation(0,0f,0f);
     
     worlddoor01003.translate(3.8f,20.5f,3f);
    
   worlddoor01004= (Mesh)world.find(339);
     worlddoor01004.setTranslation(0,0f,0f);
    
     worlddoor01004.translate(3.8f,20.5f,3f);
   
    worlddoor01006= (Mesh)world.find(385);
     worlddoor01006.setTranslation(0,0f,0f);
    
     worlddoor01006.translate(3.8f,20.5f,3f);
   // IDs 30 and 32 must be Texture2D objects in world.
   setImageText("/doors/Doom3stena2.png",30);
   setImageText("/doors/Doom3stena2.png",32);
    // A quarter turn of the monster about lightAxis, applied on every call.
    Orudie2.postRotate(90,lightAxis[0], lightAxis[1],lightAxis[2]);
    
         // lrenmov is handed the world after the walls are moved and the textures changed.
         lights.removeAll(world);
       
        dirTerSM0Vis=2.5f;
        // Movement is on, but flagDvigUser is cleared below, so the camera holds still until it is
        // set again.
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
        // Door bound for this level.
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
                worldMarslev1=levelLoader.load(vinchest);
                
                // find must run before the loaded world reference is dropped. The group stays
                // reachable through Orudie1 even after worldMarslev1 is set to null.
                Orudie1= (Group)worldMarslev1.find(15);
                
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
       // Orudie3 now refers to the same group as Orudie9.
       Orudie3=Orudie9;
       worldMost0=levelLoader.load("/monst/g.m3g");
       
       // Object 273 must be a Group in g.m3g.
       OrudieM= (Group)worldMost0.find(273);
      worldMost0.removeChild(OrudieM);
      world.addChild(OrudieM);
      Orudie2=OrudieM;
         // The old Orudie1 is taken out of the scene before Orudie1 is pointed at the pistol
         // model, otherwise both would stay rendered.
         world.removeChild(Orudie1);
         worldPist=levelLoader.load("/lev/m1.m3g");
         OrudieM= (Group)worldPist.find(14);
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
	/**
	 * Sets up level three in the current world: moves or copies door meshes, swaps textures and
	 * weapon images, and resets play state.
	 */
	public void LoadLevel3(Graphics screenGraphics){
		// The loading picture is shown and then released before the level changes.
		backdrop = imageLoader.load(save2);
		screenGraphics.drawImage(backdrop, 244, 154, Graphics.VCENTER|Graphics.RIGHT);
		flushGraphics();
		backdrop=null;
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
		
		// Once the doors have been scaled, this door is moved 18 units higher on later loads.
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
        	// Three copies of node 338 are made once. flagAddDoors keeps repeated loads from
        	// adding more.
        	worlddoor010060=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor010060);
        
        	worlddoor01004=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor01004);
        
        	worlddoor01005=(Mesh)(world.find(338)).duplicate();
            world.addChild(worlddoor01005);
           flagAddDoors=1;
      }
        
		// flagDirO1 is set once after flagDirO, which selects the raised door below.
		if(flagDirO==1&&flagDirO1==0){
			flagDirO1=1;
       }
        
        
        // 30 units up puts this door well above the play area.
        worlddoor01006.setTranslation(0, 0, 0);
        worlddoor01006.translate(4.8f, 30f, 5f);
        // A 0-degree postRotate leaves the orientation unchanged.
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
        
		// This runs after the branch above, so worlddoor01005 always ends at (-7.6, 3, 5).
		worlddoor01005.setTranslation(0, 0, 0);
		worlddoor01005.translate(-7.6f, 3f, 5f);
        worlddoor01005.postRotate(0f, 0, 0, 1);
		
        if(flagDirO==1&&flagDirO1==0){
        	flagDirO1=1;
       }

        
        // ID 25 must be a Texture2D in world.
        setImageText("/q4/Quake4stb-64x32-0.png", 25);
		if(flagCor==1){
		}
		// Quarter turn of the monster about lightAxis on each load.
		Orudie2.postRotate(90, lightAxis[0], lightAxis[1],lightAxis[2]);
		// Lights are taken out of world, so the level draws without them.
		lights.removeAll(world);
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
			Orudie2.postRotate(180, lightAxis[0], lightAxis[1],lightAxis[2]);
		}
			
		// This level uses its own weapon pictures, replacing the ones loadWorld set.
		image=imageLoader.load(orudImage);
		imageFire=imageLoader.load(orudImage);
		imageFire0=imageLoader.load(orudFire0);
		image000=imageLoader.load(orudImageZ);
		// iigbakpr2 is the crosshair frame doors() draws when nothing is hit. This level swaps in
		// its own picture.
		iigbakpr2=imageLoader.load(marsbakpr3);
		flagDoors1=1;
		aPfl=0;
		worldMarslev1=null;
 		// The node is removed from the loaded world before being added here, because an M3G node
 		// can have only one parent.
 		worldMarslev1 = levelLoader.load(vinchest);
 		Orudie1 = (Group)worldMarslev1.find(15);//for level
 		worldMarslev1.removeChild(Orudie1);
 		world.addChild(Orudie1);
 		worldMarslev1=null;
        Orudie1.setTranslation(0, 0,0);
		Orudie1.translate(3.8f, 2.5f, 3f);
		dirTerSM0Vis=dirTerSM0Vis-0.3f;
		// The monster is put at x 30.8, away from the play area.
		Orudie2.setTranslation(0,0,0);
		Orudie2.translate(30.8f, 2.5f,  3f);
		// 30 keeps the stored shot position clear of every hit box on this level.
		dirCam4P=30;
		dirCam5P=30;
	}
	//*****переход з уровня 1****
	private void matemDoor1(){
		// Needs the key and both position limits. gameLoop loads level three on its next pass.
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
		}
		// Moving back under 4.3 closes the door again, 0.35 per frame up to -8.52.
		if(dirCam4<4.3f){
			dirCamD0021=dirCamD0021+0.35f;
			if(dirCamD0021>-8.52f){
				dirCamD0021=-8.52f;
				
			}
		 }
	}
	//**********   отрисовка разом************
	private void draw3DLevel2(Graphics g1) {
		// releaseTarget is in finally so Graphics3D is never left bound to the canvas Graphics if
		// a step throws.
		try {
			// Binding comes first. Every 3D call up to releaseTarget draws into g1.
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
			// UserDvig resets the movement flags before the wall checks below narrow them again.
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
		// Shows a 190x190 window of the tiled sky, moved vertically by aBack.
		bg1.setCrop(-3, aBack, 190, 190);	
	}
	//****OK****
	public void comon(){
		// flagOk is latched to 1 here, so the sequence keeps running on later calls even after
		// flagStartOk changes.
		if(flagStartOk==1||flagOk==1){
			flagOk=1;
			// The animation follows timeTerMSl, which grows by 10 per call below.
			OrudieSl.animate(timeTerMSl);
			// timeTerMSl advances by 10 per call. The sound and timer start once, the first time
			// it passes 190.
			if(timeTerMSl>190&&flagPlayOk==0){
				okSoundTimer.start();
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
			// The clock advances after the tests, so each threshold is seen on the call after it
			// is passed.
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
		flagOk=okSoundTimer.time;
		if(flagOk==1&&flagStopOkZdn==0){
			flagStopOkZdn=1;
			playMenuOkStop();
				}
	    // The fight music and its timer start once, the first time flagOk reads 1.
	    if(flagOk==1&&flagStartFon==0){ 
	    	playMenuOkFon();
	    	flagStartFon=1;
            musicTimer.start();
	     }
		timeZ20=musicTimer.time;
		if(timeZ20==1){
		}

	}
	//**** повёрнутая картинка ****
	//*******************************************************
	public void paintRotatingImage(Graphics ggg) {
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
		// a/10 picks the lower table entry, so a must be 0..90.
		int i=a/10;
		if((a%10)==0) return sin_t[i];
		else return sin_t[i]+(((sin_t[i+1]-sin_t[i])*(a%10))/10);
	}
	/**
	 * Result is sine times 1000. Negative angles are mirrored with a sign flip, so sin(-30) =
	 * -500.
	 */
	public int sin(int a) {
		// Java's % keeps the sign, so -390 gives -30, which the sign flip below handles.
		a=a%360;
		int sign= +1;
		if(a<0) {
			a=-a;
			sign=-1;
		}
		// Example: 150 gives sinus(30) = 500, and 210 gives -sinus(30) = -500.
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
		// Same reduction as sin. Only the absolute value is needed here.
		a=a%360;
		if(a<0) a=-a;
		if(a<=90) return sinus(90-a);
		// Example: cos(120) = -sinus(30) = -500.
		if(a<=180) return -sinus(a-90);
		if(a<=270) return -sinus(270-a);
		return sinus(a-270);
	}
	/**
	 * Inverse mapping: each destination pixel looks up its source pixel, rotated by a degrees
	 * about (xc, yc), so the result has no holes. Division by 1000 removes the table scale.
	 */
	public void ARGB_Img_rot(int a) {
		// One sine and one cosine per call, scaled by 1000.
		int s = sin(a);
		int c = cos(a);
		for(int y=0;y<ImH;y++) {
			for(int x=0;x<ImW;x++) {
				ARGB_Img1[y*ImW+x]=bgcol;
				// s and c are at most 1000, so these products stay within int for offsets under
				// about two million pixels.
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
	/**
	 * Restarts the first level in place once all four stars are counted and play is 1. The reset
	 * mirrors the new-game block in menuLoop.
	 */
	public void again(){
		// play is set by the -7 soft key and cleared here, so each restart needs a new press.
		if(starS0==4&&play==1){
			   // The weapon node is taken out of the freshly loaded world before adding it, since
			   // an M3G node cannot belong to two parents.
			   worldS=levelLoader.load("/monst/a.m3g");
			   Orudie1 = (Group)worldS.find(44);//for level
			    worldS.removeChild(Orudie1);
			   // translate is relative, and Orudie1 comes fresh from the file on each restart.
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
			// A new camera drops every rotation from the previous game.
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
			// 650 is about 92.3 degrees, the pitch the level loads later turn back.
			dirRoo=650;
			camera.postRotate(-90f, 0.01f, 0, 0);	
			keyStates=2;
			y2=5f;
			x2=7f;
			DirMaxX1=-3.42f;
			DirMaxY1=-7.5f;		
			matDoorsOgr=15f;
			timeZdn=0;
			taskTimer.time=0;
			taskTimer.start();	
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
			// A quarter turn of the monster about y on each restart.
			Orudie2.postRotate(-90, 0, 0.01f,0);
			Orudie20=null;
			// Orudie20 now refers to the same group as Orudie2, so drawM's swap keeps the same
			// model.
			Orudie20=Orudie2;
			Orudie2.setTranslation(-3.5f,  3.3f,-20.0f);		
			Orudie20.setTranslation(-3.5f,  3.3f,-20.0f);	
			}
		}

    /**
     * Main frame loop; runs until exitGame becomes non-zero. The flagLevel and flagLoadLevel
     * values pick the level to draw and the load step to run on each pass.
     */
    public void gameLoop(Graphics g1) {
        // play is cleared on entry, so only a new -7 press lets again() restart.
        play = 0;
        while (exitGame == 0) {
            // again() runs first on each pass, so a restart takes effect before the frame is
            // drawn.
            again();
            if (flagLevel == 0) {
                draw3D(g1);
                if (yesSound == 1) {
                    saundLevel();
                }
            }
            // LoadLevelP runs on every pass while flagLoadLevel stays 1. Its own flags keep its
            // one-time parts from repeating.
            if (flagLoadLevel == 1) {
                LoadLevelP(g1);
            }
            // This level draws backgroundImage over its frame on every pass.
            if (flagLevel == 1) {
                draw3DLevel1(g1);
                g1.drawImage(backgroundImage, 243, 167, Graphics.VCENTER | Graphics.RIGHT);

            }
            // Level-three load is a one-shot step: flagLoadLevel is moved to 4 and flagLevel to 2
            // straight away, so this block runs a single time per load.
            if (flagLoadLevel == 2) {
                // LoadLevel3 runs before the state below is reset.
                loadLevel0 = 1;
                LoadLevel3(g1);

                flagLoadLevel = 4;
                flagLevel = 2;
                //перезагрузка  переменных

                dirCam5 = 0;
                dirCamx5 = 0;
                dirCamy4 = 0;
                dirCam4 = 0;
                // The position is reset to the origin of the new level.
                flagDvigUser = 1;

                flagDeadDead = 0;
                deadFl = 0;
                flagDeadDeadShet = 0;
                flagSchetDead = 0;
                povorDvigMonst = 0;
                //флаг ключа 
                DirMaxX1 = -3.42f;
                DirMaxY1 = -7.5f;
                flagKey1 = 0;
                flagDvigUser = 1;
                matDoorsOgr = 2.4f;
                flagMonst = 0;
                dirVert = -3.0f;
                // Turns the weapon group 180 degrees about the axis held in lightAxis (0,1,0), the
                // Y axis. Each pass through this block adds another half-turn, so running it twice
                // returns the weapon to its first facing.
                Orudie2.postRotate(180,
                        lightAxis[0],
                        lightAxis[1],
                        lightAxis[2]);
                DirMaxX1 = 2.42f;
                DirMaxY1 = -2.5f;
                DirMaxX = -4.8f;
                DirMaxY = -13.0f;
                dirGol = -12.05f;
                dirGol10 = -12.05f;
                dirVert1 = -30.0f;
                dirGol01 = -30.0f;
                meshKey.setTranslation(-28.5f, 0, 0);
                dirCam5 = 0;
                dirCamx5 = 0;
                dirCamy4 = 0;
                dirCam4 = 0;
                flagDvigUser = 1;

                flagDeadDead = 0;
                deadFl = 0;
                flagDeadDeadShet = 0;
                flagSchetDead = 0;
                povorDvigMonst = 0;
                //флаг ключа 
                DirMaxX1 = -3.42f;
                DirMaxY1 = -7.5f;
                flagKey1 = 0;
                flagKey = 0;
                terDedM = 0;
                dirTer1M = 0;
                dirTerSM = 0;
                dirTerM = 0;
                timeTerM = 0;
                flagKey1 = 0;
                dirCamD0011 = -10.78f;
                // flagPistol 1 makes a later LoadLevel swap in the pistol models.
                flagPistol = 1;
                //удаляем двери из мира и добавляем заново

                world.removeChild(worlddoor01);
                // Removing and re-adding moves each door to the end of world's child list.
                world.addChild(worlddoor01);

                world.removeChild(worlddoor02);
                world.addChild(worlddoor02);
                // Both doors are moved to the same spot and then 20 units down.
                worlddoor01.setTranslation(dirCamD001, 0, dirCamD002);
                // The door is placed at (dirCamD001, 0, dirCamD002), then dropped 20 units on Y by
                // the relative translate.
                worlddoor01.translate(0, -20, 0);

                worlddoor02.setTranslation(dirCamD001, 0, dirCamD002);
                worlddoor02.translate(0, -20, 0);

            }
            if (flagLevel == 2) {
                draw3DLevel2(g1);
            }
            ///прнадлежность к двери
            if (dirCam4 > 2.38 && dirCam5 > 2.0f && dirs == 0) {
                flagDoors = 1;
            }
            if (flagDoors == 1) {
                if (flagDoors1 == 0) {
                    fpsOrudie(g1);
                }
                if (flagDoors1 == 1) {
                    fps(b, screenGraphics, c11);
                }
            }
            // The 2D overlay is drawn each pass on top of the 3D frame.
            doors(screenGraphics);
            tabloTime(screenGraphics);
            Star(g1);
            SchetDeadGolovaMonst(screenGraphics);


            // When the counter reaches 14 the "ok" state is armed once; flagStartOk stays 1
            // afterwards, so this never fires again.
            if (flagStartOk == 0 && shetzdn00 == 14) {
                flagStartOk = 1;
                flagStartSl = 0;
            }


            // The rotating picture is drawn last, on top of the HUD.
            paintRotatingImage(g1);
            flushGraphics();

            // A zero-length sleep only gives other threads a chance to run between frames.
            try {
                Thread.sleep(0);
            } catch (Exception e) {
                System.out.println("Eroor e " + e);
            }
        }
    }

    /**
     * Creates the menu click player. Every exception is caught inside, so the throws clause never
     * fires from this body.
     */
    public void saundMenu() throws IOException
    {
        try {
            InputStream is = getClass().getResourceAsStream("/snd/menu.amr");
            shotPlayerM = Manager.createPlayer(is, "audio/amr");
            shotPlayerM.realize();
            shotPlayerM.prefetch();
            // The player starts at media time 10 microseconds; playMenu later rewinds it to 0
            // anyway.
            shotPlayerM.setMediaTime(10);
            volContrM = (VolumeControl) shotPlayerM.getControl("VolumeControl");
            volContrM.setLevel(70);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shot player at volume 70. Exceptions are caught and printed.
     */
    public void saundFire() throws IOException
    {
        try {
            InputStream is = getClass().getResourceAsStream("/snd/pistol01.amr");
            shotPlayer = Manager.createPlayer(is, "audio/amr");
            shotPlayer.realize();
            shotPlayer.prefetch();

            volContr = (VolumeControl) shotPlayer.getControl("VolumeControl");
            volContr.setLevel(70);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the reload player. Its volume is not set, so it stays at the player default.
     */
    public void saundFireZar() throws IOException
    {
        try {
            InputStream is = getClass().getResourceAsStream("/snd/pistol_use_01.amr");
            shotPlayerZ = Manager.createPlayer(is, "audio/amr");
            shotPlayerZ.realize();
            shotPlayerZ.prefetch();

            // The control is kept, but no level is set.
            volContr1 = (VolumeControl) shotPlayerZ.getControl("VolumeControl");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the menu music player at volume 60.
     */
    public void saund() throws IOException
    {
        try {


            InputStream is = getClass().getResourceAsStream("/snd/Quake.amr");
            PlayerZ = Manager.createPlayer(is, "audio/amr");
            PlayerZ.realize();
            PlayerZ.prefetch();

            volContr3 = (VolumeControl) PlayerZ.getControl("VolumeControl");
            // VolumeControl levels run from 0 to 100.
            volContr3.setLevel(60);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the player that playMenuOk and playMenuOkStop use.
     */
    public void saundOK() throws IOException
    {
        try {


            InputStream is = getClass().getResourceAsStream("/snd/Quake4-ok55.amr");
            PlayerZok = Manager.createPlayer(is, "audio/amr");
            PlayerZok.realize();
            PlayerZok.prefetch();

            volContr3ok = (VolumeControl) PlayerZok.getControl("VolumeControl");
            volContr3ok.setLevel(100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewinds before start so each call plays the clip from the beginning; PlayerZok must have
     * been created by saundOK first.
     */
    public void playMenuOk() {
        try {
            PlayerZok.setMediaTime(0);
            PlayerZok.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the clip. Exceptions are caught and printed.
     */
    public void playMenuOkStop() {
        try {

            PlayerZok.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewinds before start, so each call plays the click from the beginning.
     */
    public void playMenu() {
        try {


            shotPlayerM.setMediaTime(0);
            shotPlayerM.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No rewind here, so a clip that has already finished is not replayed from the start.
     */
    public void playShotSound() {
        try {
            shotPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No rewind, so a finished clip does not play again from the start.
     */
    private void playShotSoundZ() {
        try {
            shotPlayerZ.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No rewind, so the music resumes where it stopped.
     */
    private void playSoundZ() {
        try {
            PlayerZ.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 only when the store holds no records; then SSD is cleared and ser stays 0, which
     * keeps Display() waiting for input. The byte stream built here is never written.
     */
    private int RecRd1() throws RecordStoreException, IOException {
        int SS = 0;

        RecordStore recordstore = RecordStore.openRecordStore("levelSsqsMW", true);

        ByteArrayOutputStream bb1 = new ByteArrayOutputStream();
        DataOutputStream dd = new DataOutputStream(bb1);
        dd.close();
        // ser is set to 1 first and back to 0 only for an empty store, so Display() waits only in
        // that case.
        ser = 1;
        if (recordstore.getNumRecords() == 0) {

            SS = 1;
            SSD = 0;

            ser = 0;
        }

        return SS;


    }

    /**
     * Writes the value as decimal text followed by a space, not as the DataOutputStream bytes, and
     * always into record 1. Returns 0 when that record had to be created and 1 when it was
     * overwritten.
     */
    private int RecoRd(int date) throws RecordStoreException, IOException {


        int SS = 0;

        RecordStore recordstore = RecordStore.openRecordStore("levelSsqsMW", true);


        ByteArrayOutputStream bb1 = new ByteArrayOutputStream();
        DataOutputStream dd = new DataOutputStream(bb1);
        dd.writeInt(date);


        dd.close();
        // Example: date 3 gives the bytes of "3 ".
        byte[] abyte0 = (date + " ").getBytes();

        // An empty store gets record 1 here, and later calls overwrite that same record.
        if (recordstore.getNumRecords() == 0) {
            recordstore.addRecord(abyte0, 0, abyte0.length);
            SS = 0;

        } else {

            recordstore.setRecord(1, abyte0, 0, abyte0.length);

            SS = 1;
            ser = 1;
            // An overwrite also marks the check as passed through ser and SN.
            SN = "1";

        }
        recordstore.closeRecordStore();


        return SS;
    }

    /**
     * When no record exists, a serial-number form is shown and the thread busy-waits until ser
     * changes, which must happen from the command listener.
     */
    private void Display() throws RecordStoreException, IOException {
        flushGraphics();
        // RecTime, the field, is reset here. It is unrelated to the RecTime() method.
        RecTime = 0;
        if (RecRd1() == 1) {
            display = null;
            setFullScreenMode(true);
            display = Display.getDisplay(midlet);

            // The form replaces the canvas until commandAction makes the canvas current again.
            display.setCurrent(MaimForm);
//создание поля форма для ввода данных
            contact = new TextField("Serial number: ", "", 15, 2);
            MaimForm.append(contact);
            // commandAction on this canvas receives the SERIAL command.
            MaimForm.setCommandListener(this);
            flushGraphics();
            while (ser == 0) {
            }

        }
    }

    /**
     * Reads the first digit of the stored record into dir11 and dirs. An empty store leaves both
     * unchanged.
     */
    private void RecTime() throws RecordStoreException, IOException {
        String result = "";

        RecordStore recordStore = RecordStore.openRecordStore("levelSsqsMW", true);


        if (recordStore.getNumRecords() > 0) {

            try {

                result = new String(
                        recordStore.getRecord(1));
                // Only the first character of the record is parsed, so a stored value of 12 reads
                // back as 1. Any value that is not a digit makes parseInt throw.
                dir11 = Integer.parseInt(result.substring(0, 1));
                dirs = dir11;
            } catch (NullPointerException e) {
            }
        }
        // Closing runs only when no exception escapes above.
        recordStore.closeRecordStore();
    }

    /**
     * Runs when TestRec1 left rec0 at 1. On an empty store it records S1 minus S, and rec0 becomes
     * 0 if that is 0.
     */
    private void TestRec() throws RecordStoreException, IOException {
        if (RecRd1() == 1) {
            // The stored value is S1 minus the entered number, so a matching serial stores 0.
            dirR = S1 - S;
            RecoRd(dirR);
            // dirs and dir11 both take the stored value, so the test below sees it.
            dirs = dir11 = dirR;


        }
        if


        (dir11 == 0) {
            rec0 = 0;
        }
    }

    /**
     * rec0 ends up 0 only when dir11 is 0.
     */
    private void TestRec1() throws RecordStoreException, IOException {
        rec0 = 1;
        if

        (dir11 == 0) {
            rec0 = 0;
        }
    }

    /**
     * Sound prompt drawn in the menu font. It blocks until a soft key answers.
     */
    private void enableSound(Graphics gg1) {
        // The menu font is loaded here, since the menu has not loaded it yet.
        stringMenu = imageLoader.load(String2);
        // The prompt is placed for the rotated screen layout used throughout.
        PrintStringMenu(gg1, "enable sound?", 220, 65, 'c');
        PrintStringMenu(gg1, "yes", 300, 5, 'c');
        PrintStringMenu(gg1, "no", 300, 210, 'c');

        flushGraphics();

        // Waits, sleeping 20 ms a turn, until a soft key sets sounEn; yesSoundS holds the user's
        // choice.
        while (sounEn == 0) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }

        // Copied once, after the wait. Later presses of -6 or -7 do not change yesSound.
        yesSound = yesSoundS;
    }

    /**
     * Worker thread: serial check, sound prompt, loading screen, optional sound setup and the
     * menu. The MIDlet ends when this returns.
     */
    public void run() {
        // Without the form, SN stays "1", which parses to 1.
        SN = "1";
        try {
            // Display() blocks until the serial is entered when the store is empty.
            Display();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        // parseInt throws if SN does not hold digits.
        S = Integer.parseInt(SN);

        // The game starts only when the entered number equals S1, or when a record already existed
        // (SSD left at 1).
        if (S == S1 || SSD == 1) {
            try {
                // Reads the stored digit before TestRec1 and TestRec use it.
                RecTime();
                TestRec1();
                if (rec0 != 1) {
                    TestRec();

                }

            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // The menu and the game run only when rec0 is 0.
            if (rec0 == 0) {
                Graphics gg1 = getGraphics();
                // enableSound blocks this thread until a soft key answers.
                enableSound(gg1);
                showLoadingScreen(gg1);

                // The players are created only after the user chose sound.
                if (yesSound == 1) {


                    try {
                        saundFire();
                        saundFireZar();
                        saund();
                        saundMenu();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }

                try {
                    Thread.sleep(0);
                    Thread.yield();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                setFullScreenMode(true);
                // 2 is UP_PRESSED's value, the same start as the field.
                keyStates = 2;
                // menuLoop returns only after the exit item calls notifyDestroyed.
                menuLoop(g3d, gg1);
            }
        }

        // Ends the MIDlet once play returns or when the check above fails.
        midlet.notifyDestroyed();




    }

    /**
     * Moves the doors a step of 0.35 per frame. Door 1 runs between -3.9 and -1.7. Door 2 runs
     * between -10.8 and -8.52.
     */
    private void matemDoor() {
        // Any flagDoor other than 0 or 1 snaps door 1 back to its base position.
        if (flagDoor != 0 && flagDoor != 1) {
            // Door 1's base is -3.0 on the x axis and -3.22 on the z axis.
            dirCamD001 = -3.0f;
            dirCamD002 = -3.22f;
        }
        if (flagKey1 == 0) {
        }


        //движение двери 1

        if

       (flagDoor == 1) {

            // flagDoor 1 moves door 1 down 0.35 per frame to -3.9.
            dirCamD001 = dirCamD001 + -0.35f;

            if

            (dirCamD001 > -3.9) {
            }
            if

            (dirCamD001 < -3.9) {
                dirCamD001 = -3.9f;
            }
        }
        if

       (flagDoor == 0) {
            // flagDoor 0 moves door 1 back up 0.35 per frame to -1.7.
            dirCamD001 = dirCamD001 + 0.35f;
            if

            (dirCamD001 < -1.7f) {
            }
            if

            (dirCamD001 > -1.7f) {
                dirCamD001 = -1.7f;
            }
        }

        // && binds before ||, so flagOk0 1 opens door 2 without the key or the position test.
        if

       (dirCam4 > 4.3f && flagKey1 == 1 || flagOk0 == 1) {

            dirCamD0021 = dirCamD0021 + -0.35f;

            if

            (dirCamD0021 < -10.8f || flagOk0 == 1) {
                dirCamD0021 = -10.8f;


                // Only with the key and the player standing between -10.5 and -8.2 on dirCam5 does
                // the next level start loading.
                if(dirCam5 < -8.2f && dirCam5 > -10.5f && flagKey1 == 1) {
                     flagLoadLevel = 1;
                }

            }
        }
        if

       (dirCam4 < 4.3f) {
            // Under 4.3 the door goes back to -8.52 unless flagOk0 holds it open.
            dirCamD0021 = dirCamD0021 + 0.35f;
            if

            (dirCamD0021 > -8.52f || flagOk0 == 0) {
                dirCamD0021 = -8.52f;
            }
        }

         if

       (dirCam4 > 4.3f && flagLoadLevelUPUP == 1) {
                // While the upper load is pending, door 2 stays fully open whenever the player is
                // past 4.3.
                dirCamD0021 = -10.8f;


                if(dirCam5 < -8.2f && dirCam5 > -10.5f) {
                    // Reaching the far door marks the upper part as entered and asks draw3D to
                    // lower the platform rows through flagUpDubl.
                    flagLoadLevelUPUP = 2;
                    back = 0;
                    flagLevelLev = 1;
                    flagLevelFl = 1;
                    flagUpDubl = 1;
                    switchBackground(1);
                    flagOk = 0;
                    flagFlash = 0;

                    back = 0;
                     back1 = 1;

                }

        }


    }

} //конец GameScreen
