/*
 * Runs one side-scrolling level on a tiled map. While the state is PLAYING, each render frame
 * moves the player, follows him with the world camera, steps the two enemy groups and the attack,
 * and tests collisions. It then clears the screen and draws the map and sprites through the world
 * camera, and the buttons, hearts or pause and lose panels through a fixed HUD camera. The
 * gameState field is the shared switch: collision checks, the fall check, the input processor and
 * the tap readers all write it, and render picks its branches from it. Map layer 1 serves as the
 * solid layer, and its tiles' "tipo" property marks portals, spikes and hearts. show() must run
 * before any frame, because it builds the cameras and batch, pulls the preloaded assets and
 * installs input.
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

/**
 * Extends ScreenAdapter, so only the lifecycle methods needed here are overridden. The game object
 * passed to the constructor supplies both the shared asset manager and screen switching.
 */
public class GameScreen3 extends ScreenAdapter {

    /**
     * Used for getAssetManager() when building objects and menus, and for setScreen() on win,
     * retry and exit.
     */
    private PrototipoGame prototipoGame;

    /**
     * World camera; actualizarCamara moves it horizontally to follow Jay, while its y stays at the
     * value set in show().
     */
    private OrthographicCamera camera;
    /**
     * StretchViewport scales the fixed 1280x720 world to any window size, so the image is
     * stretched rather than letterboxed.
     */
    private Viewport viewport;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    private TiledMap mapa;
    private OrthogonalTiledMapRenderer rendererMapa;

    /**
     * Fixed camera for on-screen controls. It also unprojects every touch, so all button tests
     * work in 1280x720 screen units no matter where the world camera has scrolled.
     */
    private OrthographicCamera HUD;

    //Mapa
    public static final float LARGO_MAPA = 720;
    /**
     * Map width in world units. actualizarCamara clamps the camera centre to at most 5120 - 640 =
     * 4480, so the view never passes the right edge of the map.
     */
    public static final float ANCHO_MAPA = 5120;

    //Otros
    public static final int TAM_CELDA = 16;  //Tamaño en pixeles de una celda


    //Texturas
    private Texture texturePrincipal;
    private Texture texturaPersonaje;
    private Texture texturaEnemigoJungla;
    private Texture textureWin;

    private Texture textureLose;
    private Texture texturaGana;
    private Texture texturaAtaque;
    /**
     * A single heart texture shared by all three HUD heart objects built in createObjetcts.
     */
    private Texture Heart;
    private Texture Left;
    private Texture Right;
    private Texture Jump;


    //Boton
    private Texture textureMenu;
    private Texture Continue;
    private Texture Exit;
    private Texture Pause;
    private Texture Punch;
    private Texture Retry;

    //Audio
    private Music BackgroundMusic;
    private Sound Dead;
    private Sound JumpSound;


    //Instancia del jugador
    private PersonajePrincipal Jay;
    private PersonajePrincipal personajePrincipal;

    //Instancia de Enemigo
    private EnemigosNivel1 enemigoPrueba;
    /**
     * Two more level enemies. They join enemigoPrueba in enemigosNivel3, so they share its fall,
     * wall and collision handling, but only enemigoPrueba gets the patrol in movimientoEnemigo.
     */
    private EnemigosNivel1 enemigoNivel3a;
    private EnemigosNivel1 enemigoNivel3b;


    //Instancia de enemigoNivel1
    private ArrayList<EnemigosNivel1> enemigosNivel3;

    //Enemigos Jungla
    private EnemigosNivelFace enemigoJunglaA;
    /**
     * The six skull enemies use the EnemigosNivelFace movement states (INICIAL, DERECHA, REGRESO,
     * MUERTO) driven by moveEnemigoFace.
     */
    private EnemigosNivelFace enemigoJunglaB;
    private EnemigosNivelFace enemigoJunglaC;
    private EnemigosNivelFace enemigoJunglaD;
    private EnemigosNivelFace enemigoJunglaE;
    private EnemigosNivelFace enemigoJunglaF;

    //Enemigos Lista Nivel Jungla
    private ArrayList<EnemigosNivelFace> enemigosNivelJungla;



    //Instancia de ataque
    private Ataque attack;

    //Objetos
    private ArrayList<HUDObjects> heartObjects;
    /**
     * Panel backgrounds that render rebuilds on every frame of the pause or lose branch.
     */
    private Fondo Menu1;
    private Fondo Menu2;
    private Fondo Menu3;



    //Estado de juego
    private GameState gameState;

    //Botones
    private Boton btnLeft;
    private Boton btnRight;
    private Boton btnJump;
    private Boton btnPunch;
    private Boton btnPause;
    //Botones para Pause
    private Boton btnCont;
    private Boton btnExit;
    private Boton btnRetry;
    //Boton gana
    private Boton btnGana;

    //Texto
    private Texto texto;
    private Integer Score;
    /**
     * Level length in seconds, used only as the starting value of Tiempo.
     */
    public static final int Timer = 300;        //Segundos del nivel
    /**
     * Running value for Contador. It starts at Timer (300) and is changed only by Contador.
     */
    private float Tiempo = Timer;              //Inicializar tiempo original



    /**
     * CONSTRUCTOR DEL GAMESCREEN
     */
    public GameScreen3(PrototipoGame prototipoGame) {


        // Only stores the game object. Every camera, texture and object is created later in
        // show(), so no other method may run before show().
        this.prototipoGame = prototipoGame;
    }

    @Override
    public void show() {
        //Crear camara
        this.camera = new OrthographicCamera(1280, 720);
        // This second camera replaces the sized one above. It receives its 1280x720 viewport when
        // resize calls viewport.update, which applies the viewport to it.
        this.camera = new OrthographicCamera();
        // 1280 / 2 and 720 / 2 are integer divisions giving 640 and 360, so the view starts with
        // its bottom-left corner on the map origin.
        camera.position.set(1280 / 2, 720 / 2, 0);
        camera.update();
        viewport = new StretchViewport(1280, 720, camera);

        //Crear batch = renderizador
        batch = new SpriteBatch();

        //Crear HUD
        HUD = new OrthographicCamera(1280, 720);
        // Centred the same way as the world camera, but never moved, so HUD coordinates match
        // screen units from (0,0) to (1280,720).
        HUD.position.set(1280 / 2, 720 / 2, 0);
        HUD.update();


        // The music is opened and starts playing as soon as the screen is shown, before any object
        // exists.
        LoadAudio();  //Carga el audio

        // Must come after the batch is created, because the map renderer built inside it draws
        // with that same batch.
        createObjetcts(); //Carga y crea los objetos

        // Installed after createObjetcts because the processor reads Jay and the buttons on every
        // event.
        Gdx.input.setInputProcessor(new ProcesadorEntrada()); //Interfaz

        //Estado de juego
        gameState = GameState.PLAYING;

        //Texto
        texto = new Texto();


    }

    /**
     * Gets every texture, sound and the map by file name from the game's AssetManager.
     * AssetManager.get throws if an asset was not loaded beforehand, so a loading screen must have
     * queued them all.
     */
    private void createObjetcts() {
        AssetManager assetManager = prototipoGame.getAssetManager();

        //Mapa.
        mapa = assetManager.get("mapa2_1.tmx");
        // The renderer shares the screen's batch. render() resets its view to the world camera on
        // every frame before drawing.
        rendererMapa = new OrthogonalTiledMapRenderer(mapa, batch);
        rendererMapa.setView(camera);

        //Crear personaje principal
        texturaPersonaje = assetManager.get("Sprites Personajes 80.png");
        //Crear textura de enemigos de Jungla
        texturaEnemigoJungla = assetManager.get("Ass_calaveras.png");

        // Jay starts near the top of the left edge of the map. The INICIANDO branch of
        // moverPersonaje lets him fall until layer 1 has a cell under him.
        Jay = new PersonajePrincipal(texturaPersonaje);            //Crear main.
        Jay.getSprite().setPosition(128, 648);

        //Crear lista para adherir enemigos
        enemigosNivel3 = new ArrayList<>();

        // The level enemies reuse the player's sprite sheet. This one patrols between x 300 and
        // 400 once it has landed.
        enemigoPrueba = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba.getSprite().setPosition(228,360);
        enemigosNivel3.add(enemigoPrueba);

        enemigoNivel3a = new EnemigosNivel1(texturaPersonaje);
        enemigoNivel3a.getSprite().setPosition(1280, 360);
        enemigosNivel3.add(enemigoNivel3a);

        enemigoNivel3b = new EnemigosNivel1(texturaPersonaje);
        enemigoNivel3b.getSprite().setPosition(3818, 360);
        enemigosNivel3.add(enemigoNivel3b);

        //Crear lista de enemigos de jungla
        enemigosNivelJungla = new ArrayList<>();

        // The constructor receives the same coordinates as the sprite position. moveEnemigoFace
        // later reads them back through getPosicionInicialx/y to reset the enemy.
        enemigoJunglaA = new EnemigosNivelFace(texturaEnemigoJungla,300,300,2);
        enemigoJunglaA.getSprite().setPosition(300,300);
        enemigosNivelJungla.add(enemigoJunglaA);

        enemigoJunglaB = new EnemigosNivelFace(texturaEnemigoJungla,1500,600,2);
        enemigoJunglaB.getSprite().setPosition(1500,600);
        enemigosNivelJungla.add(enemigoJunglaB);

        enemigoJunglaC = new EnemigosNivelFace(texturaEnemigoJungla,2200,400,2);
        enemigoJunglaC.getSprite().setPosition(2200,400);
        enemigosNivelJungla.add(enemigoJunglaC);

        enemigoJunglaD = new EnemigosNivelFace(texturaEnemigoJungla,3000,202,2);
        enemigoJunglaD.getSprite().setPosition(3000,202);
        enemigosNivelJungla.add(enemigoJunglaD);

        enemigoJunglaE = new EnemigosNivelFace(texturaEnemigoJungla,3600,300,2);
        enemigoJunglaE.getSprite().setPosition(3600,300);
        enemigosNivelJungla.add(enemigoJunglaE);

        enemigoJunglaF = new EnemigosNivelFace(texturaEnemigoJungla,4200,600,2);
        enemigoJunglaF.getSprite().setPosition(4200,600);
        enemigosNivelJungla.add(enemigoJunglaF);

        //ATAQUE
        texturaAtaque = assetManager.get("Ass_power1.png");
        // One attack object, reused for every swing. golpeDeJay moves it next to Jay, and a hit on
        // a skull moves it away to (1000,1000).
        attack = new Ataque(texturaAtaque);

        //Vidas
        Heart = assetManager.get("corazon.png");
        heartObjects = new ArrayList<>();
        // Heart i is drawn at x 60 * (i + 1), giving 60, 120 and 180 at y 650. Index n - 1
        // therefore stands for life n: losing a life hides the index equal to the new count, and
        // addHeart shows the index one below it.
        for (int i = 0; i < 3; i++) {
            HUDObjects heart = new HUDObjects(Heart);
            heart.setSize(50, 50);
            heart.setPosicion(60 * (i + 1), 650);
            heart.setAlfa(0.7f);
            heartObjects.add(heart);
        }
        //Botones
        //Left
        Left = assetManager.get("Ass_BotonBack.png");
        // Left and jump controls sit on the left of the screen, right and punch on the right, and
        // pause at the top right. All are 100x100 and partly transparent except pause.
        btnLeft = new Boton(Left);
        btnLeft.setSize(100, 100);
        btnLeft.setPosicion(50, 80);
        btnLeft.setAlfa(0.7f);
        //Right
        Right = assetManager.get("Ass_BotonFront.png");
        btnRight = new Boton(Right);
        btnRight.setSize(100, 100);
        btnRight.setPosicion(1150, 80);
        btnRight.setAlfa(0.7f);
        //Jump
        Jump = assetManager.get("Ass_BotonUp.png");
        btnJump = new Boton(Jump);
        btnJump.setSize(100, 100);
        btnJump.setPosicion(50, 300);
        btnJump.setAlfa(0.7f);
        //Pausa
        Pause = assetManager.get("BotonPausa.png");
        btnPause = new Boton(Pause);
        btnPause.setSize(100, 100);
        btnPause.setPosicion(1180, 600);
        btnPause.setAlfa(1.0f);
        //Punch
        Punch = assetManager.get("Ass_ataque_New.png");
        btnPunch = new Boton(Punch);
        btnPunch.setSize(100, 100);
        btnPunch.setPosicion(1150, 300);
        btnPunch.setAlfa(0.7f);





        //AUDIO
        Dead = assetManager.get("muerte.wav");
        JumpSound = assetManager.get("salto.wav");

    }


    //Metodo para cargar audio
    private void LoadAudio() {
        //Audio de fondo
        BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("TercerrNivel.mp3"));
        BackgroundMusic.setLooping(true);
        BackgroundMusic.play();
    }

    /**
     * Game logic runs only while PLAYING. Clearing, drawing the world and checking the pause tap
     * happen in every state, so a paused or lost game stays visible under its panel.
     */
    @Override
    public void render(float delta) {
        /**
         * Verificar estado Jugando
         */
        if (gameState == GameState.PLAYING) {
            //Movimiento del personaje
            moverPersonaje();
            //Movimiento camara
            actualizarCamara();
            //Movimiento enemigos
            //METODOS
            moveEnemigos();
            // Only patrols enemigoPrueba. The other two level enemies move only through the states
            // set by moveEnemigos and probarSueloEnemigo.
            movimientoEnemigo();
            //Limitaci+on de baston
            movimientoDeAtaque();
            //Choques
            checarChoques();

            //Enemigos de jungla
            moveEnemigoFace();
            // Skull movement runs before its collision test, so hits are judged on this frame's
            // positions.
            checarChoquesFace();

        }
        //Borrar pantalla
        borrarPantalla();
        // The pause tap is checked every frame; it pauses only a game in PLAYING.
        VerifyPause();

        // World drawing uses the scrolling camera. The HUD branches below switch the batch to the
        // HUD matrix.
        batch.setProjectionMatrix(camera.combined);

        //Renderizar mapa
        rendererMapa.setView(camera);
        // OrthogonalTiledMapRenderer.render begins and ends the shared batch itself, so it has to
        // be called outside batch.begin()/end().
        rendererMapa.render();

        //Dibujar
        batch.begin();

        // Every sprite is drawn whatever the state. Defeated enemies are parked at (1000,1000),
        // above the 720-unit view with the camera's y fixed at 360, so they do not show.
        Jay.render(batch);
        enemigoPrueba.render(batch);
        enemigoNivel3b.render(batch);
        enemigoNivel3a.render(batch);

        enemigoJunglaA.render(batch);
        enemigoJunglaB.render(batch);
        enemigoJunglaC.render(batch);
        enemigoJunglaD.render(batch);
        enemigoJunglaE.render(batch);
        enemigoJunglaF.render(batch);

        attack.render(batch);
        batch.end();
        batch.begin();
        //Limpiar objetos

        batch.end();

        /*
         * Juego corriendo
         */
        if (gameState == GameState.PLAYING) {
            //Setear la vista para el HUD
            batch.setProjectionMatrix(camera.combined); // Esto es cuando solo usamos la cámara
            // Only the HUD matrix is in effect when drawing starts, so the buttons and hearts stay
            // fixed on screen while the map scrolls.
            batch.setProjectionMatrix(HUD.combined);  //Esto es cuando usamos el HUD
            batch.begin(); //Iniciar rederización
            //Dibujar botones
            btnJump.render(batch);
            btnLeft.render(batch);
            btnRight.render(batch);

            btnPause.render(batch);
            btnPunch.render(batch);

            gameState = GameState.PLAYING;
            // Calling play on every PLAYING frame resumes the stream after the pause branch has
            // paused it.
            BackgroundMusic.play();

            //Vidas
            for (int i = 0; i < heartObjects.size(); i++) {
                heartObjects.get(i).render(batch);
            }

            batch.end();
        }
        /*
         * PAUSA
         */
        if (gameState == GameState.PAUSE) {
            //Renderizar
            batch.begin();
            //Grid
            batch.setProjectionMatrix(HUD.combined); //Cargar el HUD
            //Cargarlas texturas
            AssetManager assetManager = prototipoGame.getAssetManager();
            textureMenu = assetManager.get("Menu_pausa.png");
            Continue = assetManager.get("continuar.png");
            Exit = assetManager.get("salir.png");

            //Prepara recursos para el menu
            Menu1 = new Fondo(textureMenu);
            Menu1.setSize(500, 600);
            Menu1.setPosicion(400, 60);

            Menu1.render(batch);


            btnCont = new Boton(Continue);
            btnCont.setSize(250, 100);
            btnCont.setPosicion(525, 300);

            btnExit = new Boton(Exit);
            btnExit.setSize(250, 100);
            btnExit.setPosicion(525, 150);

            btnCont.render(batch);
            btnExit.render(batch);

            // Pausing the stream keeps its position, so the play call in the PLAYING branch
            // continues from the same point.
            BackgroundMusic.pause();

            //Leer botones del menu
            LeerCont();
            // Both readers test the same justTouched event, so one tap can trigger at most the
            // button it falls inside.
            LeerExit();
            //Finalizar
            batch.end();
        }
        /*
         * PERDER PARTIDA
         */
        if(gameState == GameState.LOSE) {
            //Renderizar
            batch.begin();
            //Gris
            batch.setProjectionMatrix(HUD.combined); //Cargar el HUD
            //Cargar texturas
            AssetManager assetManager = prototipoGame.getAssetManager();
            textureLose = assetManager.get("Menu_perdiste.png");
            Retry = assetManager.get("reintentar.png");
            Exit = assetManager.get("salir.png");
            // prepara los recursos para el menu


            Menu2 = new Fondo(textureLose);
            Menu2.setSize(500, 600);
            Menu2.setPosicion(400, 60);

            Menu2.render(batch);

            btnRetry = new Boton(Retry);
            btnRetry.setSize(250, 100);
            btnRetry.setPosicion(525, 300);

            btnExit = new Boton(Exit);
            btnExit.setSize(250, 100);
            btnExit.setPosicion(525, 150);

            btnRetry.render(batch);
            btnExit.render(batch);

            //Leer botones del menu
            LeerReinicio();
            LeerExit();
            batch.end();
            BackgroundMusic.stop();
        }
        /*
         * GANAR
         */
        if(gameState == GameState.WIN) {
            // Hands control to the cutscene screen. Nothing in the rest of this frame depends on
            // the switch.
            prototipoGame.setScreen(new Cutscenes4(prototipoGame));
        }

        if(gameState == GameState.LOSE) {

        }

    }

    /**
     * Returns true only for a non-null cell whose tile's "tipo" property is "heart". An empty cell
     * (null) counts as no heart.
     */
    private boolean heart (TiledMapTileLayer.Cell celda){
        if (celda == null) {
            return false;
        }
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "heart".equals(propiedad);
    }

    /**
     * Follows Jay only in the middle of the map. For example, at x 100 the camera keeps its
     * current centre, at x 2000 it centres on 2000, and at x 4700 it is held at 5120 - 640 = 4480.
     * The (int) cast drops the fraction of Jay's x.
     */
    private void actualizarCamara() {
        float posX = Jay.getX();
        if (posX >= 1280 / 2 && posX <= ANCHO_MAPA - 1280 / 2) {
            camera.position.set((int) posX, camera.position.y, 0);
            camera.update();
        } else if (posX > ANCHO_MAPA - 1280 / 2) {
            camera.position.set(ANCHO_MAPA - 1280 / 2, camera.position.y, 0);
        }
        camera.update();
    }

    /**
     * Handles landing and walking for every level enemy. In INICIANDO it looks at layer 1 in the
     * cell at x / 16 and (y + OFFSET_Y) / 16: an empty cell makes the enemy fall, and a filled one
     * puts it in QUIETO. For example, x 228 gives column 14.
     */
    private void moveEnemigos(){
        for(int i = 0; i < enemigosNivel3.size(); i++) {
            switch (enemigosNivel3.get(i).getEstadoMovimiento()) {
                case INICIANDO:
                    int celdaX = (int) (enemigosNivel3.get(i).getX() / TAM_CELDA);
                    int celdaY = (int) ((enemigosNivel3.get(i).getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA);
                    TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);
                    //Probar si la celda es vacia
                    TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);

                    if(celda == null){
                        enemigosNivel3.get(i).caer();
                    }else{
                        enemigosNivel3.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
                    }
                    break;

                case MOV_DERECHA:
                case MOV_IZQUIERDA:
                    // probarSueloEnemigo goes through the whole enemy list itself, testing each
                    // walking enemy's next cell for a wall.
                    probarSueloEnemigo();
                    break;
            }
        }
    }

    /**
     * LoseGame runs first, so a fall below y -330 sets LOSE before any further movement this
     * frame.
     */
    private void moverPersonaje() {
        LoseGame();
        switch (Jay.getEstadoMovimiento()) {
            case INICIANDO: //Solo caida libre
                int celdaX = (int) (Jay.getX() / TAM_CELDA);
                int celdaY = (int) ((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA);
                TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);

                //Probar si la celda es vacía
                TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);

                if (celda == null) {
                    Jay.caer();
                }
                break;
            case MOV_DERECHA:
            case MOV_IZQUIERDA:
                probarChoqueParedes();
                break;
        }
        //CAIDA DE PERSONAJE PRINCIPAL
        if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO) {
            if (Jay.getEstadoSalto() != PersonajePrincipal.EstadoSalto.SUBIENDO) {
                int celdaX = (int) (Jay.getX() / TAM_CELDA);
                int celdaY = (int) ((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA); //BASE
                TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);

                // Cells (0,0) and (1,1) of layer 1 are emptied on every pass, so tiles placed
                // there never count as ground or walls.
                capa.setCell(0, 0, null);
                capa.setCell(1, 1, null);

                // Ground is tested in two columns of the feet row: three columns and one column to
                // the right of Jay's x cell. Only when both are empty does Jay fall.
                TiledMapTileLayer.Cell celdaAbajo = capa.getCell(celdaX + 3, celdaY);
                TiledMapTileLayer.Cell celdaDerecha = capa.getCell(celdaX + 1, celdaY);

                if (celdaAbajo == null && celdaDerecha == null) {
                    Jay.caer();
                    Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.CAIDA_LIBRE);
                    Gdx.app.log("choques", Jay.getX() + "," + Jay.getY());
                    Gdx.app.log("celda Y", celdaX + " , celda Y" + celdaY);
                } else {
                    // Snaps Jay onto the top of the row he is standing in. For example, celdaY 10
                    // puts him at y (10 + 1) * 16 = 176.
                    Jay.setPosicion(Jay.getX(), (celdaY + 1) * TAM_CELDA);
                    Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.EN_PISO);
                }
                // The same two cells are checked for tile types. A portal wins, a spike plays the
                // death sound and loses, and a heart runs the sideways test that picks hearts up.
                if (esPortal(celdaAbajo) || esPortal(celdaDerecha)) {
                    gameState = GameState.WIN;
                }
                if (spike(celdaAbajo) || spike(celdaDerecha)) {
                    Dead.play();
                    gameState = GameState.LOSE;
                }
                if (heart(celdaAbajo) || heart(celdaDerecha)) {
                    probarChoqueParedes();
                }
            }
        }
        // Only a jump that is rising or falling needs a per-frame update. Other jump states leave
        // the position to the ground logic above.
        switch (Jay.getEstadoSalto()) {
            case SUBIENDO:
            case BAJANDO:
                Jay.actualizarSalto();
                break;
        }


    }

    /**
     * Drives each skull by its movement state: INICIAL runs estadInicial and DERECHA runs
     * movimientoTurbio. The turn-back point is compared with ==, so it fires only when x lands
     * exactly on the initial x minus 900, for example -600 for the skull starting at 300.
     */
    private void moveEnemigoFace(){
        for(int i = 0; i < enemigosNivelJungla.size(); i++) {
            if (enemigosNivelJungla.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.INICIAL)) {
                enemigosNivelJungla.get(i).estadInicial();
            }else if (enemigosNivelJungla.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.DERECHA)) {
                enemigosNivelJungla.get(i).movimientoTurbio();
            }

            if (enemigosNivelJungla.get(i).getSprite().getX() == (enemigosNivelJungla.get(i).getPosicionInicialx()-900)/*lindero*/) {

                enemigosNivelJungla.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.REGRESO);
                enemigosNivelJungla.get(i).regreso();
            }
            // A sprite at y 1000, the top of the climb back, is put back at its initial point in
            // state INICIAL. Defeated enemies, parked there by checarChoquesFace, stay there.
            if(enemigosNivelJungla.get(i).getSprite().getY() == 1000 && enemigosNivelJungla.get(i).getEstadoMovimiento() != EnemigosNivelFace.EstadoMovimiento.MUERTO){
                enemigosNivelJungla.get(i).getSprite().setPosition(enemigosNivelJungla.get(i).getPosicionInicialx(), enemigosNivelJungla.get(i).getPosicionInicialy());
                enemigosNivelJungla.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.INICIAL);
            }
        }

    }

    //METODO PARA COLISION SOBRE ENEMIGOS DE LA JUNGLA
    private void checarChoquesFace(){

        //CHOQUES CON JAY
        if(Jay.getVidas()>0) {
            // Contact damage and attack hits are applied only while Jay has lives left.
            for (int i = 0; i < enemigosNivelJungla.size(); i++) {


                if (Jay.getSprite().getBoundingRectangle().overlaps(enemigosNivelJungla.get(i).getSprite().getBoundingRectangle())) {
                    // Damage applies only while Jay is LIBRE. Switching to ATACADO keeps later
                    // overlapping frames from removing more lives until his state changes back.
                    if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE) {
                        Jay.setEstadoPersonaje(PersonajePrincipal.EstadoPersonaje.ATACADO);

                        // With 3 lives a hit leaves 2 and hides heart index 2, the one at x 180.
                        int vidas = Jay.vidas - 1;
                        Jay.setVidas(vidas);
                        heartObjects.get(vidas).setAlfa(0.0f);

                        Jay.getSprite().setAlpha(0.2f);
                        Jay.getSprite().setColor(Color.RED);


                    }

                }
                //CHOQUES CON EL ATAQUE
                if(attack.getSprite().getBoundingRectangle().overlaps(enemigosNivelJungla.get(i).getSprite().getBoundingRectangle())){
                    if (enemigosNivelJungla.get(i).getEstadoEnemigo().equals(EnemigosNivelFace.EstadoEnemigo.LIBRE)) {
                        enemigosNivelJungla.get(i).setEstadoEnemigo(EnemigosNivelFace.EstadoEnemigo.ATACADO);
                        enemigosNivelJungla.get(i).setVida(enemigosNivelJungla.get(i).getVida() - 100);
                        enemigosNivelJungla.get(i).getSprite().setColor(Color.RED);
                        attack.setPosicion(1000,1000);
                        attack.setAlfa(0f);
                    }
                }

                // A skull at zero or below is parked at (1000,1000) as MUERTO. The reset in
                // moveEnemigoFace skips MUERTO, so it stays there.
                if (enemigosNivelJungla.get(i).getVida() < 0 || enemigosNivelJungla.get(i).getVida() == 0) {
                    enemigosNivelJungla.get(i).getSprite().setPosition(1000, 1000);
                    enemigosNivelJungla.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.MUERTO);
                }

            }
        }

        // Checked after the loop, so reaching 0 lives from either kind of enemy ends in LOSE with
        // the death sound.
        if(Jay.vidas==0){
            Dead.play();
            gameState = GameState.LOSE;
        }

        // Jay.tiempoVida runs every frame while he is ATACADO.
        if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.ATACADO) {
            Jay.tiempoVida();
        }
    }

    /**
     * Only enemigoPrueba patrols here. Once it has landed, QUIETO turns into walking right. Past x
     * 400 it turns left, below x 300 it turns right, and between them it keeps its direction; for
     * example, x 401 turns it left and x 299 turns it right. MUERTO is left alone.
     */
    private void movimientoEnemigo() {


        EnemigosNivel1.EstadoMovimiento estado = enemigoPrueba.getEstadoMovimiento();
        float posx = enemigoPrueba.getX();
        if (estado != EnemigosNivel1.EstadoMovimiento.INICIANDO) {

            if(estado == EnemigosNivel1.EstadoMovimiento.QUIETO){
                enemigoPrueba. setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
            }

            if(enemigoPrueba.getEstadoMovimiento() != EnemigosNivel1.EstadoMovimiento.MUERTO) {
                if (posx > 400) {
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (posx < 300) {
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
                }
            }
        }
    }

    /**
     * Puts the attack 50 units right of and above Jay's position and marks it active, so
     * movimientoDeAtaque starts updating it on the next frame.
     */
    private void golpeDeJay(){
        attack.setPosicion(Jay.getX()+50,Jay.getY()+50);
        attack.setEstadoAtaque(Ataque.EstadoAtaque.ATAQUE);

    }
    /**
     * While the attack is active, it is repositioned each frame from Jay's position and facing.
     */
    private void movimientoDeAtaque() {
        if (attack.getEstadoAtaque().equals(Ataque.EstadoAtaque.ATAQUE)) {
            attack.updateAttack(Jay.getX(), Jay.getY(), Jay.mirarIzquierda);
        }
    }

    /**
     * Leaves the whole list at the first enemy that is not walking, so enemies after it are not
     * stepped in that pass. For a walking enemy it tests the column of its next x, one column
     * further when moving right, in its own row and the row above. For example, a next x of 230
     * gives column 14, or 15 when moving right; y 360 gives rows 22 and 23.
     */
    private void probarSueloEnemigo() {
        for(int i = 0; i < enemigosNivel3.size(); i++) {
            EnemigosNivel1.EstadoMovimiento estado = enemigosNivel3.get(i).getEstadoMovimiento();
            if (estado != EnemigosNivel1.EstadoMovimiento.MOV_DERECHA && estado != EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA) {
                return;
            }

            //Dibujar siguiente posición
            float px = enemigosNivel3.get(i).getX();
            if (enemigosNivel3.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA) {
                px += EnemigosNivel1.VELOCIDAD_X;
            } else {
                px -= EnemigosNivel1.VELOCIDAD_X;
            }
            int celdaX = (int) (px / TAM_CELDA);
            if (enemigosNivel3.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA) {
                celdaX++;
            }
            int celdaY = (int) (enemigosNivel3.get(i).getY() / TAM_CELDA);

            TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);

            if (capaPlataforma.getCell(celdaX, celdaY) != null || capaPlataforma.getCell(celdaX, celdaY + 1) != null) {
                //Hay pared
                enemigosNivel3.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
            } else {
                //No hay pared
                enemigosNivel3.get(i).actualizar();
            }
        }
    }

    /**
     * The same wall test as the enemies, for Jay. A filled cell stops him in QUIETO, and an empty
     * one lets actualizar move him. A heart tile is a filled cell, so it also blocks him on the
     * frame it is collected.
     */
    private void probarChoqueParedes() {
        PersonajePrincipal.EstadoMovimiento estado = Jay.getEstadoMovimiento();
        if (estado == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA || estado == PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA) {

            //Dibujar siguiente posición
            float px = Jay.getX();
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                px += PersonajePrincipal.VELOCIDAD_X;
            } else {
                px -= PersonajePrincipal.VELOCIDAD_X;
            }
            int celdaX = (int) (px / TAM_CELDA);
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                celdaX++;
            }
            int celdaY = (int) (Jay.getY() / TAM_CELDA);

            TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);

            if (capaPlataforma.getCell(celdaX, celdaY) != null || capaPlataforma.getCell(celdaX, celdaY + 1) != null) {
                //Hay pared
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            } else {
                //No hay pared
                Jay.actualizar();

            }
            //Choque con corazon ubicacion X
            if (heart(capaPlataforma.getCell(celdaX, celdaY)) && Jay.getVidas() < 3) {
                capaPlataforma.setCell(celdaX, celdaY, null);
                addHeart();
            }

            //Choque con corazón ubicacion Y
            else if (heart(capaPlataforma.getCell(celdaX, celdaY + 1)) && Jay.getVidas() < 3) {
                capaPlataforma.setCell(celdaX, celdaY + 1, null);
                addHeart();
            }

        }
    }

    /**
     * Raises the life count first and then shows the heart at the new count minus one. For
     * example, 2 lives become 3 and heart index 2 reappears, fully opaque.
     */
    private void addHeart() {
        Jay.setVidas(Jay.getVidas() + 1);
        heartObjects.get(Jay.getVidas() - 1).getSprite().setAlpha(1.0f);

    }


    /**
     * Returns true only for a non-null cell whose tile's "tipo" is "spike". The calls in this
     * class go to the lowercase spike method below.
     */
    private boolean Spike (TiledMapTileLayer.Cell celda){
        if (celda == null) {
            return false;
        }
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);

    }



    /**
     * Handles the level enemies: contact costs Jay a life the same way as checarChoquesFace, and
     * the attack takes 20 from an enemy's life on each hit.
     */
    public void checarChoques() {

        //CHOQUES CON JAY
        if(Jay.vidas>0) {
            for (int i = 0; i < enemigosNivel3.size(); i++) {


                if (Jay.getSprite().getBoundingRectangle().overlaps(enemigosNivel3.get(i).getSprite().getBoundingRectangle())) {
                    if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE) {
                        Jay.setEstadoPersonaje(PersonajePrincipal.EstadoPersonaje.ATACADO);

                        int vidas = Jay.vidas - 1;
                        Jay.setVidas(vidas);
                        heartObjects.get(vidas).setAlfa(0.0f);

                        Jay.getSprite().setAlpha(0.2f);
                        Jay.getSprite().setColor(Color.RED);


                    }

                }
            }


            // Here Jay's invulnerability timer runs only while he has lives left.
            if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.ATACADO) {
                Jay.tiempoVida();
            }
        }

        //CHOQUES CON ENEMIGOS
        for (int i = 0; i < enemigosNivel3.size(); i++) {

            //ATAQUE
            if(attack.getSprite().getBoundingRectangle().overlaps(enemigosNivel3.get(i).getSprite().getBoundingRectangle()) && enemigosNivel3.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.LIBRE) {
                enemigosNivel3.get(i).setEstadoEnemigo(EnemigosNivel1.EstadoEnemigo.ATACADO);
                enemigosNivel3.get(i).setVida(enemigosNivel3.get(i).getVida() - 20);
                enemigosNivel3.get(i).getSprite().setColor(Color.RED);
            }
            if (enemigosNivel3.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.ATACADO) {
                enemigosNivel3.get(i).tiempoVida();
                // A defeated level enemy is made invisible, parked at (1000,1000) and set to
                // MUERTO, so movimientoEnemigo stops changing its direction.
                if (enemigosNivel3.get(i).getVida() == 0 || enemigosNivel3.get(i).getVida() < 0) {
                    enemigosNivel3.get(i).getSprite().setAlpha(0.0f);
                    enemigosNivel3.get(i).setPosicion(1000,1000);
                    enemigosNivel3.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MUERTO);
                }

            }
        }

        if(Jay.vidas==0){
            Dead.play();
            gameState = GameState.LOSE;
        }

    }

    /**
     * Returns true only for a non-null cell whose tile's "tipo" is "portal". moverPersonaje sets
     * WIN when either ground cell matches.
     */
    private boolean esPortal (TiledMapTileLayer.Cell celda){
        if (celda == null) {
            return false;
        }
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "portal".equals(propiedad);
    }

    /**
     * Returns true only for a non-null cell whose tile's "tipo" is "spike". An empty cell counts
     * as safe.
     */
    private boolean spike (TiledMapTileLayer.Cell celda){
        if (celda == null) {
            return false;
        }
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);
    }

    /**
     * The kill line at y -330 lies well below the map's bottom edge at 0, so Jay has fallen out of
     * the level when he reaches it.
     */
    private void LoseGame()
    {
        if (Jay.getY() < -330) {
            Dead.play();
            gameState = GameState.LOSE;
        }
    }

    /**
     * Only the colour buffer is cleared, which is all the 2D drawing here uses.
     */
    private void borrarPantalla() {
        Gdx.gl.glClearColor(0.42f, 0.55f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        // Only the world viewport is updated. HUD.unproject maps the whole window onto its own
        // 1280x720 view, which matches the stretch, so taps still line up with the buttons.
        viewport.update(width, height);
    }

    /*
     * TEMPORIZADOR
     */
    public void Contador(float dt) {
        // Starting from Tiempo 300, a call with dt 0.016 gives 300.016, which passes the test and
        // is lowered to 299.016 before being drawn at the top centre.
        Tiempo += dt;          //Sumar el tiempo transcurrido
        if (Tiempo >= 1) {
            Tiempo -= 1;
            texto.mostrarMensaje(batch, "tiempo: " + Tiempo, 1280 / 2, 720);
        }
    }

    /**
     * PAUSA
     */
    public void VerifyPause() {
        // The tap is read through the HUD camera, so the pause button is tested in fixed screen
        // units. Pausing stops all logic for the following frames.
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if (gameState == GameState.PLAYING && verifyPause(x, y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - Pausa");
                gameState = GameState.PAUSE;
            }
        }
    }


    /**
     * Edges are inclusive, so a tap exactly on the sprite's right or top edge still counts.
     */
    private boolean verifyPause(float x, float y) {
        Sprite sprite = btnPause.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

    }
    /*
     * SALIDA AL MENU PRINCIPAL
     */
    private void LeerExit() {
        // Used by both the pause and lose panels, because each of them rebuilds btnExit in the
        // same place before calling this.
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if (verificarExit(x, y)) {
                Gdx.app.log("LeerExit", "Salir a menu principal");
                prototipoGame.setScreen(new MenuScreen(prototipoGame));
            }
        }
    }

    /**
     * Tests whichever btnExit the current panel built on this frame.
     */
    private boolean verificarExit(float x, float y) {
        Sprite sprite = btnExit.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

    }

    /*
     * VOLVER A JUGAR DESDE EL MENU DE PAUSA
     */
    private void LeerCont() {
        // Setting PLAYING is enough to resume: on the next frame the PLAYING branch runs the logic
        // again and restarts the music.
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if (verificarCont(x, y)) {
                Gdx.app.log("LeerContinuar", "Continuar Juego");
                gameState = GameState.PLAYING;
            }


        }
    }

    /**
     * Inclusive bounds test against the continue button rebuilt on this frame by the pause branch.
     */
    private boolean verificarCont(float x, float y) {
        Sprite sprite = btnCont.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

    }

    /*
     * REINTENTAR DESDE EL MENU DE PERDER
     */
    private void LeerReinicio() {
        // Retrying goes through LoadingScreen3 rather than resetting fields, so the level gets a
        // completely new screen instance.
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;
            if (verificarReinicio(x, y)) {
                Gdx.app.log("LeerReinicio", "Reiniciar Nivel");
                prototipoGame.setScreen(new LoadingScreen3(prototipoGame));
            }

        }
    }

    /**
     * Inclusive bounds test against the retry button built by the lose branch.
     */
    private boolean verificarReinicio(float x, float y) {
        Sprite sprite = btnRetry.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }

    /**
     * Nothing is done when the app is paused, because the in-game pause is handled through
     * gameState.
     */
    @Override
    public void pause() {

    }

    /**
     * Nothing is restored on resume; the screen carries on in whatever gameState it had.
     */
    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Whichever branch runs, the stop call that follows halts the stream before it is
        // disposed.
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
        // Disposes the game's shared AssetManager, which releases every asset it loaded, not only
        // this level's.
        AssetManager assetManager = prototipoGame.getAssetManager();
        assetManager.dispose();
        assetManager.clear();

    }

    /**
     * ESTADOS DE JUEGO
     */
    public enum GameState {
        /**
         * render branches on these: PLAYING runs the logic and draws the HUD, PAUSE and LOSE draw
         * their panels, and WIN switches to the cutscene.
         */
        WIN, PLAYING, PAUSE, LOSE
    }



    /**
     * Clase Procesador de Entradas
     */
    public class ProcesadorEntrada extends InputAdapter {




        /**
         * Last touch position in HUD coordinates. Every handler fills these through
         * transformarCoordenadas before testing buttons.
         */
        private float x, y;                           //Coordenadas de pantallla
        /**
         * One reused vector, so the per-event coordinate conversion does not allocate.
         */
        private Vector3 coordenadas = new Vector3();   //Coordenads de cámara


        //Presionar
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {

            // Movement and action taps are accepted only while PLAYING. They are checked in the
            // order right, left, jump, punch, so a tap acts on only one of them.
            transformarCoordenadas(screenX, screenY);
            if (gameState == GameState.PLAYING) {

                //Movimiento
                if (btnRight.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
                } else if (btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
                }
                //Salto
                else if (btnJump.contiene(x, y)) {
                    JumpSound.play();
                    Jay.saltar();

                }
                //condición de golpes
                else if (btnPunch.contiene(x, y) && verificarPunch(x, y)) {
                    Gdx.app.log("leerEntrada", "tap botón golpe");
                    // The GOLPEANDO state is set before the attack is placed. The keyboard attack
                    // below calls golpeDeJay without it.
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.GOLPEANDO);
                    golpeDeJay();
                }


            } else if (gameState == GameState.WIN) {
                Gdx.app.log("leerEntrada", "ganó");
                gameState = GameState.WIN;
            }

            // Returning true marks every touch as handled.
            return true;
        }

        /**
         * Inclusive bounds test against the left arrow sprite.
         */
        private boolean verificarLeft(float x, float y) {

            Sprite sprite = btnLeft.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

        }

        /**
         * Inclusive bounds test against the right arrow sprite.
         */
        private boolean verificarRight(float x, float y) {

            Sprite sprite = btnRight.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

        }



        /**
         * Inclusive bounds test against the jump button sprite.
         */
        private boolean verificarJump(float x, float y) {

            Sprite sprite = btnJump.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

        }

        /**
         * Inclusive bounds test against the punch sprite, combined in touchDown with the button's
         * own contiene test.
         */
        private boolean verificarPunch(float x, float y) {

            Sprite sprite = btnPunch.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();

        }




        //Levantar
        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            // Lifting a finger over either arrow stops Jay, except while he is in INICIANDO.
            // Lifting it elsewhere leaves the movement state unchanged.
            transformarCoordenadas(screenX, screenY);
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO) {
                if (btnRight.contiene(x, y) || btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
                }

            }

            return true;
        }

        @Override
        public boolean keyDown(int keyPress) {
            // Keyboard controls for desktop testing. W jumps without the jump sound, A and D walk,
            // S stops, P logs the position, and SPACE attacks. Any other key also stops Jay. There
            // is no keyUp handler, so releasing a key does not stop movement.
            if (keyPress == Input.Keys.W) {
                Jay.saltar();

            } else if (keyPress == Input.Keys.A) {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
            } else if (keyPress == Input.Keys.D) {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
            } else if (keyPress == Input.Keys.S) {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            } else if (keyPress == Input.Keys.P) {
                Gdx.app.log("Saber Posicion", "Y:" + Jay.getY() + " X:" + Jay.getX());

            }else if (keyPress == Input.Keys.SPACE) {
                golpeDeJay();

            }else {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }

            return true;
        }
        //Mover
        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            // Dragging a finger off both arrows stops any movement other than QUIETO, so sliding
            // off an arrow behaves like lifting the finger.
            transformarCoordenadas(screenX, screenY);
            //Si el estado no está quieto y el toque ya no está sobre ninguna flecha, en cualquier zona
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.QUIETO) {
                if (!btnLeft.contiene(x, y)) {
                    if (!btnRight.contiene(x, y)) {
                        Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
                    }
                }
            }
            return true;
        }

        /**
         * Transforma las coordenadas de la pantalla a coordenadas del HUD
         */

        private void transformarCoordenadas(int screenX, int screenY) {
            // Converts screen pixels, with y pointing down, to HUD units with y pointing up, then
            // stores them in the shared x and y fields for the caller's button tests.
            coordenadas.set(screenX, screenY, 0);

            HUD.unproject(coordenadas);

            x = coordenadas.x;
            y = coordenadas.y;
        }
    }


}
