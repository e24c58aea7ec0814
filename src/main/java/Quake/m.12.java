package Quake;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class m extends GameCanvas implements CommandListener, Runnable {

    private MIDlet midlet;
    private Graphics3D g3d;
    private Graphics gg = getGraphics();
    private World world;
    private int ab = 2;
    private float dirCam5 = 0;
    private float dirCamx5 = 0;
    private float dirCamy4 = 0;
    private float dirCam4 = 0;
    private float[] af = {0, 1.0f, 0, 0};
    private long b, c11;
    private String s = "/rol1/s.m3g";
    public int exitGame = 0;
    private Image ig;
    private i i = new i();
    private Display display;
    private Mesh worlddoor01;
    private float dirCamD001 = -3.6f;
    private float dirCamD002 = -3.22f;
    private float dirCamD0011 = 7.89f, dirCamD0021 = -8.52f;
    private int flagDoor = 0, flagDoors = 0, flagDoors1 = 0;
    private Player shotPlayer, shotPlayerZ;
    private VolumeControl volContr, volContr1;
    private Player PlayerZ;
    private VolumeControl volContr3;
    private Group Orudie2;
    private float dirGol = 0;
    private int timeTerM, dirTer1M;
    private float dirTerSM, dirTerM;
    private int deadFl = 0, terDedM = 0, flagDvigUser = 0;
    private float matDoorsOgr = 0;
    private String String2 = "/text/string2.png";
    private Image stringMenu;
    private int flagSchetDead = 0;
    private Mesh worlddoor02;
    private float dirGol10;
    private int flagLevel = 0, flagLoadLevel = 0, flagMonst = 0;
    private float dirVert = -1.5f;
    private float dirVert1 = -20.0f;
    private float dirGol01 = -20.0f;
    private int povorDvigMonst = 0;
    private Form MaimForm;
    private int flagDeadDead = 0, flagDeadDeadShet = 0;
    private float DirMaxY = 0, DirMaxX = 0, DirMaxX1 = 0, DirMaxY1 = 0;
    private int flagKey = 0;
    private Mesh meshKey;
    private int flagKey1 = 0;
    private TextField contact;
    private int ser = 0;
    private String SN;
    private int S = 0;
    private int S1, RecTime = 0, SSD = 1, dir11;
    private int rec0 = 0;
    private int loadLevel0 = 0;
    private int dirR, dirs;
    private int flagPistol;
    private Player shotPlayerM;
    private VolumeControl volContrM;
    private int back = 0, back1 = 0;
    private int shetzdn00;
    private Player PlayerZok;
    private VolumeControl volContr3ok;
    private int flagOk = 0, flagStartOk = 0, flagStartSl = 0, flagOk0 = 0, flagFlash = 0;
    private int sounEn = 0, yesSound = 0;
    private int flagLevelLev = 0, flagLevelFl = 0, flagLoadLevelUPUP = 0, flagUpDubl = 0;
    private int yesSoundS = 0;
    public int play = 0;

    /**
     * Main frame loop; runs until exitGame becomes non-zero. The flagLevel and flagLoadLevel
     * values pick the level to draw and the load step to run on each pass.
     */
    public void ig(Graphics g1) {
        play = 0;
        while (exitGame == 0) {
            again();
            if (flagLevel == 0) {
                draw3D(g1);
                if (yesSound == 1) {
                    saundLevel();
                }
            }
            if (flagLoadLevel == 1) {
                LoadLevelP(g1);
            }
            if (flagLevel == 1) {
                draw3DLevel1(g1);
                g1.drawImage(ig, 243, 167, Graphics.VCENTER | Graphics.RIGHT);

            }
            // Level-three load is a one-shot step: flagLoadLevel is moved to 4 and flagLevel to 2
            // straight away, so this block runs a single time per load.
            if (flagLoadLevel == 2) {
                loadLevel0 = 1;
                LoadLevel3(g1);

                flagLoadLevel = 4;
                flagLevel = 2;
                //перезагрузка  переменных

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
                flagDvigUser = 1;
                matDoorsOgr = 2.4f;
                flagMonst = 0;
                dirVert = -3.0f;
                // Turns the weapon group 180 degrees about the axis held in af (0,1,0), the Y
                // axis. Each pass through this block adds another half-turn, so running it twice
                // returns the weapon to its first facing.
                Orudie2.postRotate(180,
                        af[0],
                        af[1],
                        af[2]);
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
                flagPistol = 1;
                //удаляем двери из мира и добавляем заново

                world.removeChild(worlddoor01);
                world.addChild(worlddoor01);

                world.removeChild(worlddoor02);
                world.addChild(worlddoor02);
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
                    fps(b, gg, c11);
                }
            }
            doors(gg);
            tabloTime(gg);
            Star(g1);
            SchetDeadGolovaMonst(gg);


            // When the counter reaches 14 the "ok" state is armed once; flagStartOk stays 1
            // afterwards, so this never fires again.
            if (flagStartOk == 0 && shetzdn00 == 14) {
                flagStartOk = 1;
                flagStartSl = 0;
            }


            paint1(g1);
            flushGraphics();

            // A zero-length sleep only gives other threads a chance to run between frames.
            try {
                Thread.sleep(0);
            } catch (Exception e) {
                System.out.println("Eroor e " + e);
            }
        }
    }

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

    public void saundFireZar() throws IOException
    {
        try {
            InputStream is = getClass().getResourceAsStream("/snd/pistol_use_01.amr");
            shotPlayerZ = Manager.createPlayer(is, "audio/amr");
            shotPlayerZ.realize();
            shotPlayerZ.prefetch();

            volContr1 = (VolumeControl) shotPlayerZ.getControl("VolumeControl");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saund() throws IOException
    {
        try {


            InputStream is = getClass().getResourceAsStream("/snd/Quake.amr");
            PlayerZ = Manager.createPlayer(is, "audio/amr");
            PlayerZ.realize();
            PlayerZ.prefetch();

            volContr3 = (VolumeControl) PlayerZ.getControl("VolumeControl");
            volContr3.setLevel(60);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    public void playMenuOkStop() {
        try {

            PlayerZok.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    private void playShotSoundZ() {
        try {
            shotPlayerZ.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

        if (recordstore.getNumRecords() == 0) {
            recordstore.addRecord(abyte0, 0, abyte0.length);
            SS = 0;

        } else {

            recordstore.setRecord(1, abyte0, 0, abyte0.length);

            SS = 1;
            ser = 1;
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
        RecTime = 0;
        if (RecRd1() == 1) {
            display = null;
            setFullScreenMode(true);
            display = Display.getDisplay(midlet);

            display.setCurrent(MaimForm);
//создание поля форма для ввода данных
            contact = new TextField("Serial number: ", "", 15, 2);
            MaimForm.append(contact);
            MaimForm.setCommandListener(this);
            flushGraphics();
            while (ser == 0) {
            }

        }
    }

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
        recordStore.closeRecordStore();
    }

    private void TestRec() throws RecordStoreException, IOException {
        if (RecRd1() == 1) {
            // The stored value is S1 minus the entered number, so a matching serial stores 0.
            dirR = S1 - S;
            RecoRd(dirR);
            dirs = dir11 = dirR;


        }
        if


        (dir11 == 0) {
            rec0 = 0;
        }
    }

    private void TestRec1() throws RecordStoreException, IOException {
        rec0 = 1;
        if

        (dir11 == 0) {
            rec0 = 0;
        }
    }

    private void enableSound(Graphics gg1) {
        stringMenu = i.i(String2);
        PrintStringMenu(gg1, "enable sound?", 220, 65, 'c');
        PrintStringMenu(gg1, "yes", 300, 5, 'c');
        PrintStringMenu(gg1, "no", 300, 210, 'c');

        flushGraphics();

        // Busy-waits until sounEn is set elsewhere; yesSoundS holds the user's choice.
        while (sounEn == 0) {
        }

        yesSound = yesSoundS;
    }

    public void run() {
        SN = "1";
        try {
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
            if (rec0 == 0) {
                Graphics gg1 = getGraphics();
                enableSound(gg1);
                ggg(gg1);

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
                ab = 2;
                s(g3d, gg1);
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
            dirCamD001 = -3.0f;
            dirCamD002 = -3.22f;
        }
        if (flagKey1 == 0) {
        }


        //движение двери 1

        if

       (flagDoor == 1) {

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
            dirCamD001 = dirCamD001 + 0.35f;
            if

            (dirCamD001 < -1.7f) {
            }
            if

            (dirCamD001 > -1.7f) {
                dirCamD001 = -1.7f;
            }
        }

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
            dirCamD0021 = dirCamD0021 + 0.35f;
            if

            (dirCamD0021 > -8.52f || flagOk0 == 0) {
                dirCamD0021 = -8.52f;
            }
        }

         if

       (dirCam4 > 4.3f && flagLoadLevelUPUP == 1) {
                dirCamD0021 = -10.8f;


                if(dirCam5 < -8.2f && dirCam5 > -10.5f) {
                    flagLoadLevelUPUP = 2;
                    back = 0;
                    flagLevelLev = 1;
                    flagLevelFl = 1;
                    flagUpDubl = 1;
                    font(1);
                    flagOk = 0;
                    flagFlash = 0;

                    back = 0;
                     back1 = 1;

                }

        }


    }

}
