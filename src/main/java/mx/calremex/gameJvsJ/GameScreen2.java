/*
 * Runs one playable level of a side-scrolling platformer on libGDX. show builds the cameras,
 * batch, music and level sprites from the game's shared asset manager, and render then drives a
 * state machine over PLAYING, PAUSE, LOSE and WIN. While PLAYING, each frame moves Jay and the
 * enemies, tests them against layer 1 of the tiled map as ground and walls, and resolves hits
 * between Jay, the enemies and the attack sprite before anything is drawn. World sprites are drawn
 * through camera, which follows Jay, while buttons, hearts and menus use the fixed HUD camera,
 * which also turns taps into coordinates. The inner ProcesadorEntrada turns touches and keys into
 * Jay's movement states, and the menus read taps directly inside render to resume, retry or leave
 * for another screen.
 */
package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import mx.calremex.T_Menu.MenuScreen;
import mx.calremex.botons.Boton;
import mx.calremex.botons.HUDObjects;
import mx.calremex.characters.EnemigosNivel1;
import mx.calremex.characters.EnemigosNivelFace;
import mx.calremex.characters.PersonajePrincipal;

public class GameScreen2 extends ScreenAdapter {
    private OrthographicCamera camera;
    private OrthographicCamera HUD;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;

    private Music BackgroundMusic;

    public static final int TAM_CELDA = 16;//Tamaño de celda del mapa
    /**
     * Map width in pixels, 320 cells of TAM_CELDA; actualizarCamara's 4480 cap is this width minus
     * half of the 1280-pixel view.
     */
    public static final float ANCHO_MAPA = 5120;
    /**
     * Map height in pixels, 45 cells; the view is also 720 high, and camera's y is set only in
     * show, so the view never scrolls vertically.
     */
    public static final float LARGO_MAPA = 720;

    private Sound Dead;
    private Viewport viewport;
    /**
     * Starts at 300: Timer is a static constant, so it already holds its value when this instance
     * field is set, even though it is declared below.
     */
    private float Tiempo = Timer;
    public static final int Timer =300;
    private Integer Score;
    private Texto texto;

    private Texture Retry;
    public enum GameState {WIN,PLAYING,PAUSE,LOSE}//GAME
    /**
     * Read by render each frame to choose which update and draw blocks run; LoseGame, spikes or
     * zero lives set LOSE, a portal cell sets WIN, and the pause and continue buttons switch
     * between PLAYING and PAUSE.
     */
    private GameState gameState;

    private Sound JumpSound;
    private PrototipoGame prototipoGame;
    //MAPA
    private TiledMap mapa;
    private OrthogonalTiledMapRenderer rendererMapa;

    //Personaje Principl
    private PersonajePrincipal Jay;
    private PersonajePrincipal personajePrincipal;
    private Texture texturaPersonaje; //texturaPersonaje
    private EnemigosNivel1 enemigoPrueba;
    private Texture texturaEnemigoFace;

    private Ataque attack;
    private Texture texturaAtaque;

    //Enemigos Lv.1
    private EnemigosNivel1 enemigoNivel2a;
    private EnemigosNivel1 enemigoNivel2b;
    /**
     * Holds the same three ground enemies as the fields enemigoPrueba, enemigoNivel2a and
     * enemigoNivel2b; the update and hit code walk this list, while render draws them through the
     * fields.
     */
    private ArrayList<EnemigosNivel1> enemigosNivel2;

    private EnemigosNivelFace enemigoFaceA;
    private EnemigosNivelFace enemigoFaceB;
    private EnemigosNivelFace enemigoFaceC;
    /**
     * Holds the same three faces as enemigoFaceA, B and C; moveEnemigoFace and checarChoquesFace
     * walk this list, render draws through the fields.
     */
    private ArrayList<EnemigosNivelFace> enemigosFaces;

    //Fondos
    private Fondo Menu1;
    private Fondo Menu2;
    private Fondo Menu3;
    private Texture textureMenu;
    private Texture textureLose;
    private Texture textureWin;
    private Texture texturePrincipal;
    private Texture texturaGana;

    private Texture Pause;
    private Texture Exit;
    private Texture Continue;
    private Boton btnCont;
    private Boton btnExit;
    private Boton btnGana;
    private Boton btnRetry;
    private Boton btnPause;

    //Objetos HUD
    private Texture Heart;
    /**
     * Three heart icons where index i stands for life i+1, so losing a life hides the icon at the
     * new life count, and addHeart shows the one at the count minus one.
     */
    private ArrayList<HUDObjects> heartObjects;

    private Texture Left, Right, Jump, Punch;
    private Boton btnLeft, btnRight, btnJump, btnPunch;

    //Constructor Game Screen
    public GameScreen2(PrototipoGame juego) {
        // Keeps the game object; its asset manager supplies every texture and sound used here, and
        // its setScreen is how this level is left.
        this.prototipoGame = juego;
    }

    /**
     * camera, batch and HUD must exist before createObjetcts, since the map renderer shares batch
     * and takes its first view from camera; the input processor is set after every button it tests
     * has been built.
     */
    @Override
    public void show() {
        camera = new OrthographicCamera(1280,720);
        camera = new OrthographicCamera();
        // Centres camera on the left 1280×720 of the map, which is also the lowest x that
        // actualizarCamara moves it to.
        camera.position.set(1280/2, 720/2, 0);  //centra la camara en la pantalla
        camera.update();
        viewport = new StretchViewport(1280,720,camera);//BACKGROUND
        // recibe la camara y reescala la imagen al tamaño de la pantalla, deformandola
        batch= new SpriteBatch();

        // HUD never moves, so buttons, hearts and menus stay fixed on screen, and taps unprojected
        // through it land in the same 1280×720 space the buttons are placed in.
        HUD = new OrthographicCamera(1280,720);
        HUD.position.set(1280/2, 720/2, 0);  //centra la camara del HUD en la pantalla
        HUD.update();

        LoadAudio();
        createObjetcts();
        Gdx.input.setInputProcessor(new ProcesadorEntrada());
        gameState = GameState.PLAYING;
        texto=new Texto();
    }

    private void createObjetcts() {
        AssetManager assetManager=prototipoGame.getAssetManager();
        // AssetManager.get throws when the asset is not already loaded, so every file named in
        // this method must have finished loading in this manager before show runs.
        mapa= assetManager.get("mapa3_1.tmx");
        rendererMapa= new OrthogonalTiledMapRenderer(mapa,batch);
        rendererMapa.setView(camera);
        //Obtener texturas del personaje y enemigos
        texturaPersonaje=assetManager.get("Sprites Personajes 80.png");
        texturaEnemigoFace = assetManager.get("Ass_Enemigos1.png");

        //Objeto de personaje
        Jay=new PersonajePrincipal(texturaPersonaje);
        Jay.getSprite().setPosition(128,648);
//-------------------------//
        //Enemigos Nivel 1
        enemigosNivel2 = new ArrayList<EnemigosNivel1>();
        //enemigo 1
        enemigoPrueba = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba.getSprite().setPosition(228,360);
        enemigosNivel2.add(enemigoPrueba);
        //enemigo2
        enemigoNivel2a = new EnemigosNivel1(texturaPersonaje);
        enemigoNivel2a.getSprite().setPosition(2000,720);
        enemigosNivel2.add(enemigoNivel2a);
        //enemigo3
        enemigoNivel2b = new EnemigosNivel1(texturaPersonaje);
        enemigoNivel2b.getSprite().setPosition(3775,360);
        enemigosNivel2.add(enemigoNivel2b);

//-------------------------//
        //Enemigos Nivel Faces
        enemigosFaces= new ArrayList<EnemigosNivelFace>();
        //enemigo 1
        enemigoFaceA = new EnemigosNivelFace(texturaEnemigoFace,500,500);
        enemigoFaceA.getSprite().setPosition(500,500);
        enemigosFaces.add(enemigoFaceA);
        //enemigo2
        enemigoFaceB = new EnemigosNivelFace(texturaEnemigoFace,1500,400);
        enemigoFaceB.getSprite().setPosition(1500,400);
        enemigosFaces.add(enemigoFaceB);
        //enemigo3
        enemigoFaceC = new EnemigosNivelFace(texturaEnemigoFace,3000,600);
        enemigoFaceC.getSprite().setPosition(3000,600);
        enemigosFaces.add(enemigoFaceC);

//-------------------------//
        //inicializar personajePrincipal Ataque
        texturaAtaque= assetManager.get("Ass_power1.png");
        attack=new Ataque(texturaAtaque);

        Heart = assetManager.get("corazon.png");
        heartObjects = new ArrayList<HUDObjects>();
        // Icons sit at x 60, 120 and 180 on y 650 at 0.7 alpha; a life restored by addHeart shows
        // its icon at full alpha instead.
        for (int i = 0; i < 3; i++) {
            HUDObjects heart = new HUDObjects(Heart);
            heart.setSize(50, 50);
            heart.setPosicion((i+1)*60,650);
            heart.setAlfa(0.7f);
            heartObjects.add(heart);
        }

        //Botones de derecha, izquierda, saltar, golpea, pausar//
        Left = assetManager.get("Ass_BotonBack.png");
        btnLeft=new Boton(Left);
        btnLeft.setSize(100,100);
        btnLeft.setPosicion(50,80);
        btnLeft.setAlfa(0.7f);
        //----
        Right = assetManager.get("Ass_BotonFront.png") ;
        btnRight=new Boton(Right);
        btnRight.setSize(100,100);//Derecha
        btnRight.setPosicion(1150,80);
        btnRight.setAlfa(0.7f);
        //---
        Jump = assetManager.get("Ass_BotonUp.png");
        btnJump=new Boton(Jump);
        btnJump.setSize(100,100);//Saltar
        btnJump.setPosicion(50,300);
        btnJump.setAlfa(0.7f);
        //---
        Pause=assetManager.get("BotonPausa.png");
        btnPause=new Boton(Pause);
        btnPause.setSize(100,100);//Pausa
        btnPause.setPosicion(1180,600);
        btnPause.setAlfa(1);
        //---
        Punch =assetManager.get("Ass_ataque_New.png");
        btnPunch=new Boton(Punch);
        btnPunch.setSize(100,100);//Golpe
        btnPunch.setPosicion(1150,300);
        btnPunch.setAlfa(0.7f);
        //---
        Dead = assetManager.get("muerte.wav");
        JumpSound = assetManager.get("salto.wav");
    }

    private void LoadAudio() {
        // The music is a streamed file opened here, outside the asset manager, so hide has to
        // dispose it itself; it loops until the pause menu pauses it or losing stops it.
        BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("SegundoNivel.mp3"));
        BackgroundMusic.setLooping(true);
        BackgroundMusic.play();
    }

    @Override
    public void render(float delta) {
        // Jay moves before the camera follows him and before any hit test, so collisions use this
        // frame's positions; none of this runs outside PLAYING, which freezes the level while a
        // menu is up.
        if (gameState == GameState.PLAYING){//PLAYING
            moverPersonaje();
            actualizarCamara();
            moveEnemigos();
            movimientoEnemigo();
            movimientoDeAtaque();
            checarChoques();
            moveEnemigoFace();
            checarChoquesFace();
        }

        // VerifyPause comes after the update and before the HUD block, so a tap on pause skips the
        // HUD this frame and the pause menu is drawn at once.
        borrarPantalla();
        // Runs in every state. It pauses only a game in PLAYING, when the pause button is tapped.
        VerifyPause();

        /*---------COLOCACION DE MAPA-----------*/
        batch.setProjectionMatrix(camera.combined);

        /*---------COLOCACION DE MAPA-----------*/
        rendererMapa.setView(camera);
        // The tiled renderer begins and ends the shared batch itself, so it has to run outside the
        // begin/end pair below; map and sprites share camera and scroll together.
        rendererMapa.render();

        /*---------COLOCACION DE TEXTURAS-----------*/
        batch.begin();
        // Defeated enemies are still drawn each frame, but parked at (1000,1000), and ground
        // enemies also at zero alpha.
        Jay.render(batch);
        enemigoPrueba.render(batch);
        enemigoNivel2a.render(batch);
        enemigoNivel2b.render(batch);

        enemigoFaceA.render(batch);
        enemigoFaceB.render(batch);
        enemigoFaceC.render(batch);
        attack.render(batch);

        batch.end();
        /*---------COLOCACION DE TEXTURAS-----------*/

        batch.begin();

        batch.end();
        /*---------COLOCACION DE HUD-----------*/
        if(gameState == GameState.PLAYING) {//HUD

            batch.setProjectionMatrix(camera.combined);

            // To HUD
            batch.setProjectionMatrix(HUD.combined);
            // This block runs only while PLAYING, so the controls and hearts disappear behind the
            // menus.
            batch.begin();

            btnJump.render(batch);
            btnLeft.render(batch);
            btnRight.render(batch);
            btnPause.render(batch);
            btnPunch.render(batch);

            gameState = GameState.PLAYING;
            // Called on every PLAYING frame, which resumes the music after the pause menu paused
            // it.
            BackgroundMusic.play();
            //Vidas de personaje principal
            for(int i = 0; i < heartObjects.size(); i++){
                heartObjects.get(i).render(batch);
            }

            batch.end();


        }
        /*------END OF COLOCACION DE HUD-----------*/
        if (gameState==GameState.PAUSE){
            // While paused, the panel and both buttons are fetched and rebuilt every frame at
            // fixed places: the 500-wide panel spans x 400–900, and the 250-wide buttons at x 525
            // are centred in it (525 + 125 = 650).
            batch.begin();
            batch.setProjectionMatrix(HUD.combined);
            // aqui pones lo botones
            AssetManager assetManager =prototipoGame.getAssetManager();
            textureMenu= assetManager.get("Menu_pausa.png");
            Continue= assetManager.get("continuar.png");
            Exit= assetManager.get("salir.png");

            Menu1= new Fondo(textureMenu);
            Menu1.setSize(500,600);

            Menu1.setPosicion(400,60);
            Menu1.render(batch);

            btnCont = new Boton(Continue);
            btnCont.setSize(250,100);
            btnCont.setPosicion(525,300);
            btnExit = new Boton(Exit);
            btnExit.setSize(250,100);
            btnExit.setPosicion(525,150);


            btnCont.render(batch);
            btnExit.render(batch);

            BackgroundMusic.pause();
            // These read the same justTouched tap that VerifyPause read this frame; the pause
            // button (x 1180–1280, y 600–700) overlaps neither menu button, so the tap that pauses
            // does not also resume or exit.
            LeerCont();
            LeerExit();
            batch.end();
        }

        if (gameState==GameState.LOSE){
            // Same layout as the pause menu with retry in place of continue; updates have stopped,
            // so this block repeats every frame until a tap leaves the screen.
            batch.begin();
            batch.setProjectionMatrix(HUD.combined);
            // aqui pones lo botones
            AssetManager assetManager =prototipoGame.getAssetManager();
            textureLose=assetManager.get("Menu_perdiste.png");
            Retry=assetManager.get("reintentar.png");
            Exit= assetManager.get("salir.png");

            Menu2= new Fondo(textureLose);
            Menu2.setSize(500,600);
            Menu2.setPosicion(400,60);
            Menu2.render(batch);

            btnRetry = new Boton(Retry);
            btnRetry.setSize(250,100);
            btnRetry.setPosicion(525,300);
            btnExit=new Boton(Exit);
            btnExit.setSize(250,100);
            btnExit.setPosicion(525,150);

            btnRetry.render(batch);
            btnExit.render(batch);
            LeerReinicio();
            LeerExit();
            batch.end();
            BackgroundMusic.stop();
        }

        if(gameState==GameState.WIN){
            // A portal cell sets WIN during the update, and the switch to Cutscenes3 happens at
            // the end of that same frame.
            prototipoGame.setScreen(new Cutscenes3(prototipoGame));
        }
        else if(gameState==GameState.LOSE){

        }
    }

    /**
     * Raises the life count, then makes the matching icon opaque: with 1 life it becomes 2 and
     * heartObjects[1] is shown. Its caller checks vidas < 3 first, which keeps the index within
     * the three icons.
     */
    private void addHeart(){
        Jay.setVidas(Jay.getVidas()+1);
        heartObjects.get(Jay.getVidas()-1).getSprite().setAlpha(1.0f);
    }

    /**
     * Camera x follows Jay only between 640 and 4480, half the view from each map edge, so the
     * view stays inside x 0–5120. E.g. Jay at x 1000 puts the view over 360–1640; at x 5000 the
     * camera is held at 4480, over 3840–5120. Below 640 the camera keeps its last position.
     */
    private void actualizarCamara(){//que pasa cuando la camara camina con el personaje.
        float posX = Jay.getX();//obtiene la x en el mapa

        if(posX >= 640 && posX <= 4480){
            camera.position.set((int)posX, camera.position.y, 0);//Posicion de camara
            camera.update();
        }
         else if(posX > 4480){//si mueve la camara para que no pase a los 4480 px
            camera.position.set(4480,camera.position.y, 0);//Posicion de camara
        }

        camera.update();
    }

    /**
     * Advances each ground enemy by its state: a starting one falls until the ground layer has a
     * cell at its feet, then turns QUIETO; a moving one triggers probarSueloEnemigo, which walks
     * the whole list itself, so it runs once for each moving enemy met in this loop.
     */
    private void moveEnemigos(){
        for (int i = 0; i < enemigosNivel2.size(); i++) {
            switch (enemigosNivel2.get(i).getEstadoMovimiento()) {
                case INICIANDO://esta CAYENDO
                    //aqui estamos probando si esta sobre una celda
                    //Convertir Coordenadas,
                    int celdaX = (int) (enemigosNivel2.get(i).getX() / TAM_CELDA); //el tamaño de cada celda, lo divide obtiene el resultado
                    int celdaY = (int) ((enemigosNivel2.get(i).getY() + Jay.OFFSET_Y)/ TAM_CELDA);// +Jay.OFFSET_Y busca en que celda se encuentre en terminos de pixeles
                    // getCell gives null both for empty cells and for coordinates outside the
                    // layer, so an enemy beyond either map edge keeps falling; e.g. enemigoPrueba
                    // at x 228 tests column 14.
                    TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);// capa=suelo
                    TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);
                    // Of the three, only enemigoPrueba is moved on from QUIETO, by
                    // movimientoEnemigo.
                    if (celda == null)//no se emcuentra una y la propiedad
                        enemigosNivel2.get(i).caer();
                    else
                        enemigosNivel2.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
                    break;
                case MOV_DERECHA:
                case MOV_IZQUIERDA:
                    probarSueloEnemigo();
                    break;
            }

        }
    }

    /**
     * Mueve al personaje segun su estado y revisa sus colisiones con el mapa
     */
    private void moverPersonaje(){
        // LoseGame runs first, so falling below the map ends the game on the same frame it
        // happens, before any other test.
        LoseGame();
        switch (Jay.getEstadoMovimiento()) {
            case INICIANDO://esta CAYENDO
                //aqui estamos probando si esta sobre una celda
                //Convertir Coordenadas,
                int celdaX = (int) (Jay.getX() / TAM_CELDA); //el tamaño de cada celda, lo divide obtiene el resultado
                int celdaY = (int) ((Jay.getY() + Jay.OFFSET_Y)/ TAM_CELDA);// +Jay.OFFSET_Y busca en que celda se encuentre en terminos de pixeles
                TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);// capa=suelo
                TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);
                if (celda == null)//no se encuentra una y la propiedad es null
                    Jay.caer();
                break;
            case MOV_DERECHA:
            case MOV_IZQUIERDA:
                probarChoqueParedes();
                break;
        }

        //Probar si esta sobre algun elemento para determinar si sigue cayendo o no
        /*Probar a la izquierda y a la derecha si no te caes, porque no tiene una celda para seguir en pie*/
        if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO &&
                Jay.getEstadoSalto() != PersonajePrincipal.EstadoSalto.SUBIENDO) {
            int celdaX = (int) (Jay.getX() / TAM_CELDA);
            int celdaY = (int) ((Jay.getY() + Jay.OFFSET_Y) / TAM_CELDA);
            TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);// capa=suelo
            // Cells (0,0) and (1,1) of the ground layer are emptied on every frame that reaches
            // this test.
            capa.setCell(0,0,null);
            capa.setCell(1,1,null);
            // Standing is judged from two cells on the row at Jay's feet, one and three columns
            // right of his x column, and he falls only when both are empty; e.g. x 128 is column
            // 8, so columns 9 and 11 are tested.
            TiledMapTileLayer.Cell celdaAbajo = capa.getCell(celdaX + 3, celdaY);
            TiledMapTileLayer.Cell celdaDerecha = capa.getCell(celdaX + 1, celdaY);

            if (celdaAbajo == null && celdaDerecha == null) {
                Jay.caer();//verificar
                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.CAIDA_LIBRE); //verificar
                Gdx.app.log("choques", Jay.getX() + "," + Jay.getY());
                Gdx.app.log("celda Y", celdaX + " , celda Y" + celdaY);//verificar
            }
            else {//problemas estado inicial
                //si lo detecta, si colisiona con una de las celdas
                //Fijar la Y para que este entre las celdas y quede mas realista
                Jay.setPosicion(Jay.getX(),(celdaY + 1) * TAM_CELDA);

                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.EN_PISO);//Problemas de saltar regresando estado.
                //Si esta en la celda con el Portal
                if (esPortal(celdaAbajo) || esPortal(celdaDerecha)) {
                    gameState = GameState.WIN;
                }

                if (spike(celdaAbajo) || spike(celdaDerecha)) {
                    Dead.play();
                    gameState = GameState.LOSE;
                }

                // A heart at foot level runs the wall test a second time; that test is where
                // hearts beside Jay are collected.
                if (heart(celdaAbajo) || heart(celdaDerecha)) {
                    probarChoqueParedes();
                }
            }
            }
            //Atender el salto, se decide el tipo de subida o caida

            switch (Jay.getEstadoSalto()){
                case SUBIENDO:
                case BAJANDO:
                    Jay.actualizarSalto();//verificar
                    break;
            }
        }


    /**
     * Steps each face with its own methods for INICIAL and DERECHA; once its x equals exactly its
     * start x minus 300 it switches to REGRESO, so face A, starting at x 500, turns at x 200. The
     * comparison is exact, so the turn happens only on a frame whose x lands on that value.
     */
    private void moveEnemigoFace(){
        for (int i = 0; i < enemigosFaces.size(); i++) {
            if(enemigosFaces.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.INICIAL)){
                enemigosFaces.get(i).estadInicial();
            }
            else if(enemigosFaces.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.DERECHA)){
                enemigosFaces.get(i).actualizar();
            }

            if(enemigosFaces.get(i).getSprite().getX()==enemigosFaces.get(i).getPosicionInicialx()-300) {
                enemigosFaces.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.REGRESO);
                enemigosFaces.get(i).regreso();
            }

            // A y of exactly 1000, the top of the climb back, sends the face back to its start
            // point in state INICIAL. Defeated faces, parked at that height by checarChoquesFace,
            // stay there.
            if (enemigosFaces.get(i).getSprite().getY() == 1000 && enemigosFaces.get(i).getEstadoMovimiento() != EnemigosNivelFace.EstadoMovimiento.MUERTO) {
                    enemigosFaces.get(i).getSprite().setPosition(enemigosFaces.get(i).getPosicionInicialx(), enemigosFaces.get(i).getPosicionInicialy());
                    enemigosFaces.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.INICIAL);
            }
        }
    }

    private void checarChoquesFace(){
            // The vidas > 0 guard keeps the heart index below at 0 or more.
            if (Jay.getVidas() > 0) {
                for (int i = 0; i < enemigosFaces.size(); i++) {
                    if (Jay.getSprite().getBoundingRectangle().overlaps(enemigosFaces.get(i).getSprite().getBoundingRectangle())
                            && Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE) {
                        Jay.setEstadoPersonaje(PersonajePrincipal.EstadoPersonaje.ATACADO);
                        int vidas = Jay.vidas - 1;
                        Jay.setVidas(vidas);
                        // The new count is the index hidden: 3 lives become 2 and heartObjects[2]
                        // disappears. The LIBRE test lets only one hit land per frame, and no
                        // other until Jay is LIBRE again.
                        heartObjects.get(vidas).setAlfa(0.0f);
                        Jay.getSprite().setAlpha(0.2f);
                        Jay.getSprite().setColor(Color.RED);
                    }

                    if (attack.getSprite().getBoundingRectangle().overlaps(enemigosFaces.get(i).getSprite().getBoundingRectangle())
                            && enemigosFaces.get(i).getEstadoEnemigo() .equals(EnemigosNivelFace.EstadoEnemigo.LIBRE)) {

                        enemigosFaces.get(i).setEstadoEnemigo(EnemigosNivelFace.EstadoEnemigo.ATACADO);
                        enemigosFaces.get(i).setVida(enemigosFaces.get(i).getVida() - 100);
                        enemigosFaces.get(i).getSprite().setColor(Color.RED);
                        // Parking the attack far away and hiding it keeps the same swing from
                        // hitting another face or ground enemy.
                        attack.setPosicion(1000,1000);
                        attack.setAlfa(0.0f);
                    }
                    // A face at 0 health or less is parked at (1000,1000) and set MUERTO, which
                    // keeps moveEnemigoFace from resetting it.
                    if (enemigosFaces.get(i).getVida() < 0 || enemigosFaces.get(i).getVida()==0){
                        enemigosFaces.get(i).getSprite().setPosition(1000,1000);
                        enemigosFaces.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.MUERTO);
                    }
                }
            }
    }

    /**
     * Patrols only enemigoPrueba between x 300 and 400: once it leaves its start state, QUIETO
     * becomes MOV_DERECHA, past 400 it turns left and below 300 it turns right. From its start at
     * x 228 it first walks right; if a wall makes it QUIETO, the next frame sets it moving right
     * again.
     */
    private void movimientoEnemigo(){
        EnemigosNivel1.EstadoMovimiento estado = enemigoPrueba.getEstadoMovimiento();

        float posx = enemigoPrueba.getX();


        if(estado != EnemigosNivel1.EstadoMovimiento.INICIANDO){
            if( estado == EnemigosNivel1.EstadoMovimiento.QUIETO){
                enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
            }
            if(enemigoPrueba.getEstadoMovimiento() != EnemigosNivel1.EstadoMovimiento.MUERTO ){
                if(posx > 400){
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA);
                }
                else if(posx < 300){
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
                }
            }
        }

    }

    /***
     *
     * Metodo que muestra el movimiento del ataque
     */
    private void golpeDeJay(){
        // Places the attack 50 pixels right of and above Jay and sets it to ATAQUE, after which
        // movimientoDeAtaque steps it every frame.
        attack.setPosicion(Jay.getX() + 50, Jay.getY()+50);
        attack.setEstadoAtaque(Ataque.EstadoAtaque.ATAQUE);
    }

    private void movimientoDeAtaque(){
        if(attack.getEstadoAtaque().equals(Ataque.EstadoAtaque.ATAQUE)){
            // While ATAQUE, the attack gets Jay's current position and facing on every frame.
            attack.updateAttack(Jay.getX(), Jay.getY(), Jay.mirarIzquierda);
        }
    }

    /**
     * Steps each moving ground enemy unless a wall cell is ahead. Enemies are checked in list
     * order.
     */
    private void probarSueloEnemigo(){

        for (int i = 0; i < enemigosNivel2.size(); i++) {
            EnemigosNivel1.EstadoMovimiento estado = enemigosNivel2.get(i).getEstadoMovimiento();

            //Se detiene la revision al encontrar un enemigo que no se mueve
            if(estado != EnemigosNivel1.EstadoMovimiento.MOV_DERECHA && estado != EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA){
                break;
            }

                float px = enemigosNivel2.get(i).getX();

                if( enemigosNivel2.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA){
                    px = px + EnemigosNivel1.VELOCIDAD_X;
                }
                else{
                    px = px - EnemigosNivel1.VELOCIDAD_X;
                }
                //Luego convertimos las coordenadas
                int celdaX = (int) (px / TAM_CELDA);
                if( enemigosNivel2.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA){
                    celdaX = celdaX +1; //Esto es para probar arriba , debido el aumento en 6 px , pase una celda
                }
                int celdaY = (int) (enemigosNivel2.get(i).getY() / TAM_CELDA);
                TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);

                //Verificamos si se puede colocar o no
                if(capaPlataforma.getCell(celdaX,celdaY) != null || capaPlataforma.getCell(celdaX, celdaY +1) != null){//probar abajo
                    enemigosNivel2.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
                }
                else{
                    enemigosNivel2.get(i).actualizar();
                }
        }

    }

    /**
     * Metodo: que verifica las colisiones laterales con el escenario
     */
    private void probarChoqueParedes(){
    // Uses the same look-ahead as probarSueloEnemigo: a tile in Jay's next column, on his row or
    // the one above, stops him as QUIETO, otherwise actualizar moves him.
    PersonajePrincipal.EstadoMovimiento estado = Jay.getEstadoMovimiento();
        if (estado == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA || estado ==PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA){
            float px = Jay.getX();
            if (Jay.getEstadoMovimiento() ==PersonajePrincipal.EstadoMovimiento.MOV_DERECHA){
                px = px + PersonajePrincipal.VELOCIDAD_X;
            }
            else{
                px = px - PersonajePrincipal.VELOCIDAD_X;
            }
            //Luego convertimos las coordenadas
            int celdaX = (int) (px / TAM_CELDA);
            if(Jay.getEstadoMovimiento() ==PersonajePrincipal.EstadoMovimiento.MOV_DERECHA ){
                celdaX = celdaX +1; //Esto es para probar arriba , debido el aumento en 6 px , pase una celda
            }
            int celdaY = (int) (Jay.getY() / TAM_CELDA);
            TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);

            //Verificamos si se puede colocar o no
            if(capaPlataforma.getCell(celdaX,celdaY) != null || capaPlataforma.getCell(celdaX, celdaY +1) != null){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }
            else{
                Jay.actualizar();
            }

            //Verificar si colisiona con una de los items del mapa

            if(heart(capaPlataforma.getCell(celdaX,celdaY)) && Jay.getVidas()<3){
                capaPlataforma.setCell(celdaX,celdaY,null);
                addHeart();
            }
            else if(heart(capaPlataforma.getCell(celdaX,celdaY + 1))&& Jay.getVidas()<3){
                capaPlataforma.setCell(celdaX,celdaY +1,null);
                addHeart();
            }
        }
    }

    /**
     *
     * @param celda metodo que verifica si la celda que le mande es un corazon
     * @return true si la celda tiene la propiedad heart
     */
    private boolean heart(TiledMapTileLayer.Cell celda) {// Toma una celda
        // Reads the tile's "tipo" property; an empty cell gives false, and comparing from the
        // literal also gives false when the property is missing.
        boolean resultado;
        if (celda == null) { // no hay nada
            resultado = false;
        } else {  // Obtengo la propiedad "tipo" si la celda la tiene
            Object propiedad = celda.getTile().getProperties().get("tipo");
            resultado = "heart".equals(propiedad);
        }
        return resultado;
    }

    /**
     *
     * @param celda metodo que verifica si la celda que le mande tiene una propiedad portal
     * @return true si la celda tiene la propiedad portal
     */
    private boolean esPortal(TiledMapTileLayer.Cell celda) {// Toma una celda
        // Same property test as heart, matching "portal"; moverPersonaje turns a match into WIN.
        boolean resultado;
        if (celda == null) { // no hay nada
            resultado = false;
        } else {  // Obtengo la propiedad "tipo" si la celda la tiene
            Object propiedad = celda.getTile().getProperties().get("tipo");
            resultado = "portal".equals(propiedad);
        }
        return resultado;
    }

    /**
     * Applies ground-enemy hits in both directions, then ends the game at zero lives.
     */
    public void checarChoques(){
        if (Jay.vidas>0) {
            for (int i = 0; i < enemigosNivel2.size(); i++) {
                if (Jay.getSprite().getBoundingRectangle().overlaps(enemigosNivel2.get(i).getSprite().getBoundingRectangle())
                        && Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE) {
                    Jay.setEstadoPersonaje(PersonajePrincipal.EstadoPersonaje.ATACADO);
                    int vidas = Jay.vidas - 1;
                    Jay.setVidas(vidas);
                    heartObjects.get(vidas).setAlfa(0.0f);
                    Jay.getSprite().setAlpha(0.2f);
                    Jay.getSprite().setColor(Color.RED);
                }
            }

            if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.ATACADO) {
                // Jay.tiempoVida is called on each frame he stays ATACADO.
                Jay.tiempoVida();
            }
        }

        for (int i = 0; i < enemigosNivel2.size(); i++) {
            if (attack.getSprite().getBoundingRectangle().overlaps(enemigosNivel2.get(i).getSprite().getBoundingRectangle())
                    && enemigosNivel2.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.LIBRE) {
                enemigosNivel2.get(i).setEstadoEnemigo(EnemigosNivel1.EstadoEnemigo.ATACADO);
                // Ground enemies lose 40 health per hit, faces lose 100.
                enemigosNivel2.get(i).setVida(enemigosNivel2.get(i).getVida() - 40);
                enemigosNivel2.get(i).getSprite().setColor(Color.RED);
                attack.setPosicion(1000,1000);
                attack.setAlfa(0.0f);
            }
            // An ATACADO enemy calls tiempoVida every frame; once its health is 0 or less it is
            // hidden, parked at (1000,1000) and set MUERTO.
            if (enemigosNivel2.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.ATACADO) {

                enemigosNivel2.get(i).tiempoVida();
                if (enemigosNivel2.get(i).getVida() == 0 || enemigosNivel2.get(i).getVida() < 0) {
                    enemigosNivel2.get(i).getSprite().setAlpha(0.0f);
                    enemigosNivel2.get(i).setPosicion(1000, 1000);
                    enemigosNivel2.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MUERTO);
                }
            }
        }

        // Checked after the hit loop, so a last life lost to a ground enemy ends the game this
        // frame; one lost in checarChoquesFace, which runs later, is caught on the next frame,
        // which is still PLAYING.
        if (Jay.vidas==0){
            Dead.play();
            gameState = GameState.LOSE;
        }
    }

    /**
     * Same property test as heart, matching "spike"; a match under or beside Jay's feet means
     * LOSE.
     */
    private boolean spike(TiledMapTileLayer.Cell celda) {// Toma una celda
        boolean resultado;
        if (celda == null) { // no hay nada
            resultado = false;
        } else {  // Obtengo la propiedad "tipo" si la celda la tiene
            Object propiedad = celda.getTile().getProperties().get("tipo");
            resultado = "spike".equals(propiedad);
        }
        return resultado;
    }

    private void LoseGame() {
        // Jay's y is tested on each PLAYING frame, and once it is below -330 the death sound plays
        // and the state turns LOSE, after which updates stop.
        if (Jay.getY() < -330) {
            Dead.play();
            gameState = GameState.LOSE;
        }
    }

    private void borrarPantalla() {
        // Clears to a light blue behind the map before anything else is drawn.
        Gdx.gl.glClearColor(0.42f, 0.55f, 1.0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        // Only camera belongs to the viewport; HUD keeps its 1280×720 size, and its unproject maps
        // taps across the whole window, so taps line up with the stretched drawing.
        viewport.update(width,height);
    }

    /**
     * Controla el contador del Render, se imprime en el Batch el TEXTO.
     */
    public void Contador(float dt){
        // Adds dt to Tiempo; whenever Tiempo reaches 1 or more it takes 1 away and draws the value
        // with texto at (640,720), so batch must be between begin and end when this runs.
        Tiempo+=dt;
        if (Tiempo >= 1) {
            Tiempo -= 1;
            texto.mostrarMensaje(batch,"tiempo: "+Tiempo,640,720);//muestra el tiempo
        }
    }

    /**
     * Pausa el juego y muestra el menu especial de pausa
     */
    public void VerifyPause(){
        // justTouched is true only on the frame a touch starts, so holding a finger down pauses
        // once.
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(),Gdx.input.getY(),0);
            this.HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if(gameState == GameState.PLAYING && verifyPause(x,y)){
                //Cambiar de estado el juego
                Gdx.app.log("LeerEntrada","Tap sobre el boton - Pausa");
                gameState = GameState.PAUSE;
            }

        }
    }

    /**
     * Inclusive rectangle test against the pause button in HUD coordinates: x 1180–1280 and y
     * 600–700 count as a hit. The other verificar methods test their own buttons the same way.
     */
    private boolean verifyPause(float x, float y){
        Sprite auxi = btnPause.getSprite();
        if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
            if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                return true;
            }
            else
                return false;
        }
        return false;
    }

    /**
     * Btn para salir EXIT
     */
    private void LeerExit(){
        // Called only from the PAUSE and LOSE blocks of render, after btnExit has been rebuilt on
        // that frame.
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(),Gdx.input.getY(),0);
            this.HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if(verificarExit(x,y)){
                Gdx.app.log("LeerExit","Salir a menu principal");
                prototipoGame.setScreen(new MenuScreen(prototipoGame));
            }

        }
    }

    private boolean verificarExit(float x, float y){
        Sprite auxi = btnExit.getSprite();
        if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
            if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                return true;
            }
            else
                return false;
        }
        return false;
    }
    /**
     * Btn para CONTINUAR
     */
    private void LeerCont(){
        // Returning to PLAYING lets the next frame's HUD block play the music again.
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(),Gdx.input.getY(),0);
            this.HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if(verificarCont(x,y)){
                Gdx.app.log("LeerContinuar","Continuar Juego");
                gameState = GameState.PLAYING;
            }

        }
    }

    private boolean verificarCont(float x, float y){
        Sprite auxi = btnCont.getSprite();
        if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
            if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                return true;
            }
            else
                return false;
        }
        return false;
    }

    /**
     * Reinicio del nivel al perder
     */
    private void LeerReinicio(){
        // Sets LoadingScreen2 rather than this screen, so the level is rebuilt from its loading
        // step.
        if(Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            this.HUD.unproject(coordenadas);
            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarReinicio(x, y)) {
                Gdx.app.log("LeerReinicio", "Reiniciar Nivel");
                prototipoGame.setScreen(new LoadingScreen2(prototipoGame));
            }
        }
    }

    private boolean verificarReinicio(float x, float y){
        Sprite auxi = btnRetry.getSprite();
        if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
            if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                return true;
            }
            else
                return false;
        }
        return false;
    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Music that is playing is muted and paused and music that is not is started; both paths then
     * stop it before it is released.
     */
    @Override
    public void hide() {
        if(BackgroundMusic.isPlaying()){
            BackgroundMusic.setVolume(0);
            BackgroundMusic.pause();
        }
        else{
            BackgroundMusic.play();
        }
        BackgroundMusic.stop();
        // show() opens a new music stream, batch and font each time, so they are released here.
        // The frame that changes screen still draws with the batch, so it goes after that frame.
        BackgroundMusic.dispose();
        texto.dispose();
        Gdx.app.postRunnable(batch::dispose);
    }

    @Override
    public void dispose() {
        // Clears every asset in the game's shared manager and disposes the manager, so any texture
        // or sound fetched from it here is invalid afterwards.
        AssetManager assetManager = prototipoGame.getAssetManager();
        assetManager.clear();
        assetManager.dispose();
    }

    /**
     * Handles touches and keys for Jay; transformarCoordenadas turns each touch into HUD
     * coordinates kept in x and y for the button tests that follow.
     */
    public class ProcesadorEntrada extends InputAdapter {
        private float x, y;
        private Vector3 coordenadas = new Vector3(); //VECTOR3
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {

            // Buttons are tried in the order right, left, jump, punch, only the first hit acts,
            // and only while PLAYING; menu taps are read in render instead.
            transformarCoordenadas(screenX,screenY);
            if (gameState==GameState.PLAYING) {
                if (btnRight.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
                } else if (btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (btnJump.contiene(x, y)) {
                    JumpSound.play();
                    Jay.saltar();
                } else if (btnPunch.contiene(x, y)) {
                    // verificarPunch repeats the rectangle test on the punch button before
                    // GOLPEANDO is set and the attack placed.
                    if (verificarPunch(x, y)) {//boton
                        Gdx.app.log("leerEntrada", "tap botón golpe");
                        Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.GOLPEANDO);
                        golpeDeJay();
                    }
                }
            }
            else if(gameState== GameState.WIN) {
                Gdx.app.log("leerEntrada", "ganó");
                gameState = GameState.WIN;
            }

            // Returning true marks every touch as handled, whatever the state.
            return true;
        }

    private boolean verificarLeft(float x, float y){
        Sprite auxi = btnLeft.getSprite();
        if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
            if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                return true;
            }
            else
                return false;
        }
        return false;
    }
        private boolean verificarRight(float x, float y){
            Sprite auxi = btnRight.getSprite();
            if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
                if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                    return true;
                }
                else
                    return false;
            }
            return false;
        }
        private boolean verificarJump(float x, float y){
            Sprite auxi = btnJump.getSprite();
            if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
                if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                    return true;
                }
                else
                    return false;
            }
            return false;
        }
        private boolean verificarPunch(float x, float y){
            Sprite auxi = btnPunch.getSprite();
            if (x >= auxi.getX() && x <= auxi.getX() + auxi.getWidth()){
                if(y >= auxi.getY() && y<= auxi.getY() + auxi.getHeight()){
                    return true;
                }
                else
                    return false;
            }
            return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {

            // Lifting a finger on either arrow stops Jay, unless he is still in his start state.
            transformarCoordenadas(screenX, screenY);
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO){
                if(btnRight.contiene(x,y) ||btnLeft.contiene(x,y) ){//verificar comportamiento
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);//verificar
                }
            }
            return true;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            transformarCoordenadas(screenX, screenY);
            // A drag that slides off both arrows stops Jay, on either half of the screen.
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.QUIETO){
                if(!btnLeft.contiene(x,y) && !btnRight.contiene(x,y)) {//verificar comportamiento
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);//verificar
                }
            }

            return true;
        }

        @Override
        public boolean keyDown(int keyPress) {
            // Keys act in every game state, unlike touches: W jumps, A and D walk, S stops, P logs
            // Jay's position and SPACE attacks without the GOLPEANDO state the punch button sets;
            // any other key stops Jay.
            if ( keyPress == Input.Keys.W){
                Jay.saltar();
            }else if(keyPress == Input.Keys.A){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
            }else if(keyPress == Input.Keys.D){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
            }else if(keyPress == Input.Keys.S){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }else if(keyPress == Input.Keys.P){
                Gdx.app.log("Saber Posicion","Y:" + Jay.getY() + " X:" + Jay.getX());
            }else if(keyPress == Input.Keys.SPACE){
                golpeDeJay();
            }
            else{
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }
            return true;
        }

        /**
         * Este metodo tranforma la coordenadas locales de la PANTALLA
         * con las coordenadas de los elementos dentro de la imagen.
         * @param screenX coordenada x en la pantalla
         * @param screenY coordenada y en la pantalla
         */
        private void transformarCoordenadas(int screenX, int screenY) {
            // Reuses one vector; the results land in the x and y fields, which touchDown, touchUp
            // and touchDragged read right after calling this.
            coordenadas.set(screenX, screenY, 0);
            //Recordar: Unproject -> Pantalla a coordenadas locales
            //          Project -> coord. locales a pantalla
            HUD.unproject(coordenadas);
            x = coordenadas.x;
            y = coordenadas.y;
        }
    }
}
