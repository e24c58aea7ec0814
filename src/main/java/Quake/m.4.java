package Quake;
import java.io.IOException;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

class m extends GameCanvas implements CommandListener, Runnable {

    private World world;

    private float dirCam5 = 0.0f;

    private float dirCam4 = 0.0f;

    private static bts bts = new bts();

    private float g;
    private Group Orudie;
    private float[] af = {0.0f, 1.0f, 0.0f, 0.0f};
    private float dirTer = 0.0f;
    private int PovorotTer;
    private int terDed = 0;
    private World worldS;
    private int PovorotTerStep;
    private Group Orudie1;
    private int flagDoors = 0;
    private int flagOr = 0;
    private Group Orudie2;
    private float dirGol = 0.0f;
    private int PovorotGol = 0;
    private int timeTerM;
    private int dirTer1M;
    private float dirTerSM;
    private float dirTerM;
    private int flagDoorMr = 0;
    private int povorM = 1;
    private int pula = 0;
    private float pul = 0.0f;
    private float dirRooPul;
    private float y2P;
    private float x2P;
    private float dirCam5P;
    private float dirCam4P;
    private float P5;
    private float P4;
    private int timeTerP;
    private int terDedM = 0;
    private int flagUserZap = 0;
    private int timeDvegPlayer1;
    private float dirGol1;
    private int dirRooGolova;
    private float x2Golova;
    private float y2Golova;
    private int dvigGol = 0;
    private float dirCamx5Golova;
    private float dirCamy4Golova;
    private float dirCamxS5G;
    private float dirCamyS4G;
    private float dirCamxS5PG;
    private float dirCamyS4PG;
    private int flagSchetDead = 0;
    private int flagStopVpr1;
    private int deadWrite = 7;
    private int deadWriteS1 = 7;
    private float dirTerSM0Vis = 2.0f;
    private int flagLevel = 0;
    private int flagMonst = 0;
    private int rotareMonst = 0;
    private float dirVert = -1.5f;
    private float dirCam5M;
    private float dirCam4M;
    private float x2M;
    private float y2M;
    private float dirMAtak;
    private float dirRooM;
    private int DvigX = 0;
    private int povorDvigMonst = 0;
    private Mesh meshKey;
    private int flagKey1 = 0;
    private int flagAtack = 0;
    private int flagAtack0 = 0;
    private int flagMostr = 0;
    private int rotate = 0;
    private int rotateCor;
    private Mesh Orudie11;
    private Group Orudie20;
    private int KeyStar0 = 0;

    //ТЕРРОРИСТ 2//
    public void DvigTerroristMNet(float dirTer1M0, float dirTerS) {
        if (timeDvegPlayer1 == 2) {
            dirGol = dirGol + 0.75f;
            dvigGol = 1;
        }

        if (timeDvegPlayer1 == 3) {
            dirGol = dirGol - 0.75f;
            dvigGol = 1;
        }

        Orudie2.setTranslation(dirTer1M0, 1.9f, dirTerS);


        if (timeDvegPlayer1 == 4) {
            dirGol1 -= 2.13f;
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
            // 4.7833977]; a blocked axis is pinned at its limit while the other axis keeps its
            // previous value.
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
        Orudie.setTranslation(dirTerS, 0f, -8f);
        Orudie.translate(0, 2, 0);
        if (PovorotTer == 0) {
            if (dirTer > 6 && dirTer < 8) {
                Orudie.postRotate(180, af[0], af[1], af[2]);
                dirTer = 0f;
                PovorotTer = 1;
            }
            if (dirTer < 6) {
                dirTer = dirTer + .1f;
                PovorotTerStep = 0;
            }
        } else if (PovorotTer == 1) {
            if (dirTer < -10 && dirTer > -12) {
                Orudie.postRotate(180, af[0], af[1], af[2]);
                PovorotTer = 0;
            }
            if (dirTer > -10) {
                dirTer = dirTer - .1f;
            }
        }
    }
    private int flagsGradL=0;

    /**
     * While flagDoors is 0 the door keeps animating and rotating each call; once it becomes 1 the
     * door is removed from the world once, with flagOr preventing a second removeChild.
     */
    public void matemDoors() {//перемещение дверей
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

    public void drawMM() {
        timeTerM = timeTerM + 10;
        if (timeTerM > 2069 && terDed != 1) {
        }
        if (terDed != 1) {
            DvigTerroristM(dirTer1M, dirGol);
        }
        Orudie2.animate(timeTerM);
    }

    /**
     * Bullet position: dirRooPul is scaled by 0.14201184 into degrees, the distance is projected
     * with sin and cos, and the result is offset by P5/P4 with the axes swapped as in
     * GipotenusMostAtak.
     */
    public void GipotenusPula1(float xPula) {//вносим расстояние
        g = dirRooPul * 0.14201184f;
        x2P = xPula * (float) Math.sin(g * Math.PI / 180);
        y2P = xPula * (float) Math.cos(g * Math.PI / 180);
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

    public void ReadServer() throws IOException {
        bts.readServer();
        timeDvegPlayer1 = bts.IntServer;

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

        if (timeTerM < 767 && terDedM == 1 && flagSchetDead == 4) {
            timeTerM = timeTerM + 50;
            Orudie2.animate(timeTerM);
            deadWrite = 7;
            deadWriteS1 = 7;
            if (flagUserZap == 0) {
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

                this.RaschetDvig();
            }

            if (timeTerM < 1000 && terDedM != 1) {
                Orudie2.animate(timeTerM);
                povorM = 1;
            }
            if (timeTerM < 687 && terDedM == 1) {
                timeTerM = timeTerM + 25;
                dirTerSM0Vis = dirTerSM0Vis - 0.3f;
                Orudie2.animate(timeTerM);

                KeyStar0 = 1;
                if (timeTerM > 687) {
                    meshKey.setTranslation(-8.5f, 0f, 0f);
                    flagKey1 = 1;
                    if (flagMostr==1) {
                            timeTerM=687;
                    }
                    if (Monstr == 0) {
                        flagAtack0 = 1;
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
                            transform_orud.transform(af);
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
                    transform_orud.transform(af);
                    Orudie2.postRotate(0, af[0], af[1], af[2]);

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
            timeTerM = 698;
        }
    }

    private int Monstr = 0;
    private float dirGol10;
    private int PovorotGolFlag = 0;

    /**
     * Moves the monster back and forth along the corridor between DirMaxY and DirMaxX at 0.083 per
     * call, counting up rotate at each end while it is below its cap.
     */
    public void DvigTerroristMAtack(float dirTer1M0, float dirTerSM0) {
        DvigTerX();
        if (rotate == 4 && rotateCor == 0 && Monstr == 1 && flagLevel != 2) {
            rotateCor = 1;
        }

        if (flagPovor == 0) {
            flagPovor = 1;
        }

        if (PovorotGol == 0) {//ПОВОРОТ
            dirGol = dirGol + 0.083f;
            flagDoorMr = 1;
            if (dirGol > DirMaxX) {
                if (povorDvigMonst == 0) {
                    if (rotate < 4 && Monstr == 1 && flagLevel != 2)
                    {
                        rotate = rotate + 1;
                    }
                    if (rotate < 1 && Monstr == 0 && flagLevel != 2) {
                        rotate = rotate + 1;
                    }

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
        g = dirRooM;
        ugolok = g;
        sinUg = (float) Math.sin(g * Math.PI / 180);
        cosUg = (float) Math.cos(g * Math.PI / 180);
        x2M = xPula * (float) sinUg;// sin
        y2M = xPula * (float) cosUg;//cos
        y2M = (y2M + dirCam5M);
        x2M = (x2M - dirCam4M); //вносим расстояние
        dirGol01 = y2M;//x обозначен Y
        dirVert1 = -x2M;
    }
    private double sinUg;
    private double cosUg;
    private float dirA;
    private float dirC;
    private static double SQRT3 = Math.sqrt(3);
    private double acos;
    private float ugolok;
    private float dirCam5M1;
    private float dirCam4M1;
    private double dirB;
    private float ugolOkr;
    private double ugolOkr1;
    private double ugolOkr2;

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

        this.okdvigGrad();
    }

    // Rounds the attack angle up when the dropped fraction exceeds 0.4 degree
    private void okdvigGrad() {
        ugolOkr = dirRooM;
        // Recomputes the unfloored 180 - asin form even when dirC < 0 chose the plain asin form,
        // so the difference is measured against that expression.
        ugolOkr1 = 180 - ((float) asin(sinUg) * 180 / Math.PI);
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
        y = y + (double) halvings * (Math.PI / 6.0);
        if (inverted) {
            y = (Math.PI / 2.0) - y;
        }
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
        double b = (double) a;
        int w = 0;
        while ((b * b > a) && (w < 200)) {
            b = (b + a / b) / 2;
            w++;
        }
        return (long) b;
    }
    private float DirMaxY = 0;
    private float DirMaxX = 0;
    private float DirMaxX1 = 0;
    private float DirMaxY1 = 0;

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
            dirA = dirCam4 - dirVert;
            dirC = dirCam5 - dirGol;
            dirCam5M = dirGol;
            dirCam4M = dirVert;
            flagStr = 0;
            this.UgolAtak();
        }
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

        this.GipotenusMostAtak(dirMAtak);

    }
    private int steP = 0;
    private float dirVert1 = -20f;
    private float dirGol01 = -20f;
    private int flagStr = 1;
    private int flagPovor = 0;

    /**
     * Turns attack mode on once the monster passes 1 or comes within 6.5 units of the camera along
     * dirCam5; when flagAtack stays 0, the attack point is parked at -50.
     */
    private void RaschetDvig() {
        flagAtack = 0;

        if (dirGol > 1) {
            flagMonst = 1;
        }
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
            dirGol01 = -50;
        }
    }
}
