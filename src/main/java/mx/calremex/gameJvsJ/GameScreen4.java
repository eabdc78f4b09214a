/*
 * Runs one side-scrolling level with libGDX. show() builds the cameras, batch and music, then
 * takes the tiled map, player, five enemies, attack sprite, hearts and touch buttons from the
 * game's AssetManager. Each frame in PLAYING, render() moves the player against tile layer 1,
 * scrolls the world camera, advances the attack and enemies, and checks hits. It then draws the
 * world with the scrolling camera and the HUD with a fixed 1280x720 camera. A single gameState
 * field is switched among PLAYING, PAUSE, LOSE and WIN by input, tile and collision checks, and
 * render shows the pause or lose menu or moves on to the cutscene screen. Touches are read both by
 * an InputProcessor for movement and by per-frame justTouched polling for pause and menu buttons,
 * and both unproject through the HUD camera.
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
import mx.calremex.characters.EnemigosNivelFace;
import mx.calremex.characters.PersonajePrincipal;

public class GameScreen4 extends ScreenAdapter {

    /**
     * Tile size in pixels. World coordinates divided by it give cell indices, so x 200 falls in
     * cell 12.
     */
    public static final int TAM_CELDA = 16;
    /**
     * World width in pixels. actualizarCamara stops the camera centre at ANCHO_MAPA - 640 = 4480,
     * so the right edge of the 1280-wide view meets the map's end.
     */
    public static final float ANCHO_MAPA = 5120;
    public static final float LARGO_MAPA = 720;
    /**
     * Starting value of Tiempo, the counter that Contador advances.
     */
    public static final int Timer = 300;

    private Texto texto;
    /**
     * Seconds value that Contador changes and prints. It starts at Timer, 300.
     */
    private float Tiempo = Timer;

    /**
     * Drives render. Only PLAYING updates the world, PAUSE and LOSE draw their menus, and WIN
     * switches to the next screen.
     */
    public enum GameState {
        WIN, PLAYING, PAUSE, LOSE
    }

    private GameState gameState;

    private SpriteBatch batch;
    private TiledMap mapa;
    private OrthogonalTiledMapRenderer rendererMapa;

    private OrthographicCamera camera;
    private Viewport viewport;

    /**
     * The player instance that every movement, camera, collision and input method reads and
     * changes.
     */
    private PersonajePrincipal Jay;
    private PersonajePrincipal personajePrincipal;
    private EnemigosNivelFace enemigoFinalA;
    private EnemigosNivelFace enemigoFinalB;
    private EnemigosNivelFace enemigoFinalC;
    private EnemigosNivelFace enemigoFinalD;
    private EnemigosNivelFace enemigoFinalE;
    /**
     * Holds the same five objects as the enemigoFinal fields. Movement and collision loop over
     * this list, while render draws the fields one by one, so a new enemy must be added in both
     * places.
     */
    private ArrayList<EnemigosNivelFace> enemigosNivelFinal;
    /**
     * Three HUD heart icons. Icon i stands for life i+1: a hit hides icon vidas after the
     * decrement, and addHeart shows icon vidas-1 after the increment.
     */
    private ArrayList<HUDObjects> heartObjects;


    private Boton btnRight;
    private Boton btnLeft;
    private Boton btnPause;
    private Boton btnPunch;
    private Boton btnJump;

    //Botones menu de pausa
    private Boton btnCont;
    /**
     * btnExit is rebuilt on every PAUSE or LOSE frame, so it always holds the buttons of the menu
     * currently on screen.
     */
    private Boton btnExit;
    private Boton btnRetry;

    //Botones menu win
    private Boton btnGana;

    //Textura menu PAUSA
    private Texture textureMenu;
    /**
     * Menu backgrounds and their button textures are fetched and wrapped again on each frame their
     * menu is visible.
     */
    private Fondo Menu1;
    private Texture Continue;
    private Texture Exit;
    //Textura menu LOSE
    private Texture textureLose;
    private Fondo Menu2;
    private Texture Retry;
    //Textura menu WIN
    private Texture textureWin;
    private Fondo Menu3;
    private Texture texturaGana;

    //Textura personaje
    private Texture texturaPersonaje;
    private Texture texturePrincipal;

    //Textura ataque
    private Ataque attack;
    private Texture texturaAtaque;

    //Textura enemigos
    private Texture texturaEnemigos;

    //HUD
    private Texture Left;
    private Texture Right;
    private Texture Jump;
    private Texture Pause;
    private Texture Punch;
    private Texture Heart;
    private Integer Score;

    /**
     * HUD camera centred once at 640,360 and never moved. Buttons therefore stay put while the
     * world scrolls, and touches are unprojected through it.
     */
    private OrthographicCamera HUD;
    private PrototipoGame prototipoGame;
    private Music BackgroundMusic;
    private Sound Dead;
    private Sound JumpSound;

    private ShapeRenderer shapeRenderer;

    /**
     * Keeps the game object, which supplies the AssetManager and is used to switch screens.
     */
    public GameScreen4(PrototipoGame prototipoGame) {
        this.prototipoGame = prototipoGame;
    }

    /**
     * Order matters here. The camera and batch must exist before createObjetcts, because the map
     * renderer is built with both. gameState is set only after every object it guards exists.
     */
    @Override
    public void show() {

        //Instanciar la captura
        camera = new OrthographicCamera(1280, 720);
        // This camera gets its 1280x720 view size from the StretchViewport once resize calls
        // viewport.update. Position 640,360 puts the view's lower-left corner at world origin.
        camera = new OrthographicCamera();
        camera.position.set(640, 360, 0);
        camera.update();

        //instanciar viewport
        viewport = new StretchViewport(1280, 720, camera);

        // One batch is shared by the map renderer, the world sprites and the HUD. Each pass sets
        // its own projection matrix.
        batch = new SpriteBatch();//Objeto que pinta a los objetos
        HUD = new OrthographicCamera(1280, 720);
        HUD.position.set(640, 360, 0);
        HUD.update();

        LoadAudio();

        createObjetcts();

        //crear el procesador de entrada
        Gdx.input.setInputProcessor(new ProcesadorEntrada());

        //Iniciar juego
        gameState = GameState.PLAYING;

        //Clase para poder mostrar la fuente de letras mediante codigo
        texto = new Texto();

    }

    /**
     * Every asset fetched here must already be loaded in the game's AssetManager, since get does
     * not load anything itself.
     */
    private void createObjetcts() {

        AssetManager assetManager = prototipoGame.getAssetManager();

        //Instanciando mapa
        mapa = assetManager.get("mapa4_1.tmx");
        // The renderer shares the screen's batch instead of creating its own, so map and sprites
        // draw through the same batch.
        rendererMapa = new OrthogonalTiledMapRenderer(mapa, batch);
        rendererMapa.setView(camera);


        //Instanciando al personaje
        texturaPersonaje = assetManager.get("Sprites Personajes 80.png");
        texturaEnemigos = assetManager.get("Ass_calaveras.png");

        Jay = new PersonajePrincipal(texturaPersonaje);
        // The player starts near the top-left of the map at 128,648.
        Jay.getSprite().setPosition(128, 648);

        enemigosNivelFinal = new ArrayList<>();
        //enemigo 1
        enemigoFinalA = new EnemigosNivelFace(texturaEnemigos, 500, 600, 0);
        enemigoFinalA.getSprite().setPosition(500, 600);
        enemigosNivelFinal.add(enemigoFinalA);
        //enemigo 2
        enemigoFinalB = new EnemigosNivelFace(texturaEnemigos, 1300, 300, 1);
        enemigoFinalB.getSprite().setPosition(1300, 300);

        enemigosNivelFinal.add(enemigoFinalB);
        //enemigo 3
        enemigoFinalC = new EnemigosNivelFace(texturaEnemigos, 2000, 100, 0);
        enemigoFinalC.getSprite().setPosition(2000, 100);
        enemigosNivelFinal.add(enemigoFinalC);
        //enemigo 4
        enemigoFinalD = new EnemigosNivelFace(texturaEnemigos, 2800, 200, 1);
        enemigoFinalD.getSprite().setPosition(2800, 200);
        enemigosNivelFinal.add(enemigoFinalD);
        //enemigo 5
        enemigoFinalE = new EnemigosNivelFace(texturaEnemigos, 3500, 500, 0);
        enemigoFinalE.getSprite().setPosition(3500, 500);
        enemigosNivelFinal.add(enemigoFinalE);

        //Ataque
        texturaAtaque = assetManager.get("Ass_power1.png");
        attack = new Ataque(texturaAtaque);
        // The attack stays invisible until the first punch puts it in ATAQUE state.
        attack.setAlfa(0);

        //HUD
        Heart = assetManager.get("corazon.png");
        heartObjects = new ArrayList<>();
        // Three 50x50 icons at x 60, 120 and 180, all at y 650, which lines them up along the
        // top-left of the HUD.
        for (int i = 0; i < 3; i++) {
            HUDObjects heart = new HUDObjects(Heart);
            heart.setSize(50, 50);
            heart.setPosicion((i + 1) * 60, 650);
            heart.setAlfa(.7f);
            heartObjects.add(heart);
        }

        //Botones
        Left = assetManager.get("Ass_BotonBack.png");
        btnLeft = new Boton(Left);
        btnLeft.setSize(100, 100);
        btnLeft.setPosicion(50, 80);
        btnLeft.setAlfa(.7f);

        Right = assetManager.get("Ass_BotonFront.png");
        btnRight = new Boton(Right);
        btnRight.setSize(100, 100);
        btnRight.setPosicion(1150, 80);
        btnRight.setAlfa(.7f);

        Jump = assetManager.get("Ass_BotonUp.png");
        btnJump = new Boton(Jump);
        btnJump.setSize(100, 100);
        btnJump.setPosicion(50, 300);
        btnJump.setAlfa(.7f);

        Pause = assetManager.get("BotonPausa.png");
        btnPause = new Boton(Pause);
        btnPause.setSize(100, 100);
        btnPause.setPosicion(1180, 600);
        btnPause.setAlfa(1f);

        Punch = assetManager.get("Ass_ataque_New.png");
        btnPunch = new Boton(Punch);
        btnPunch.setSize(100, 100);
        btnPunch.setPosicion(1150, 300);
        btnPunch.setAlfa(.7f);

        //Sonidos
        Dead = assetManager.get("muerte.wav");
        JumpSound = assetManager.get("salto.wav");
    }

    /**
     * Opens a new streamed track from the internal file on every show, loops it and starts it.
     * hide stops and disposes it again.
     */
    private void LoadAudio() {
        BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("CuartoNivel.mp3"));
        BackgroundMusic.setLooping(true);
        BackgroundMusic.play();
    }

    /**
     * Order each frame is update (only while PLAYING), clear, poll the pause button, draw the map
     * and sprites with the world camera, draw the HUD, then draw whatever menu the state calls
     * for.
     */
    @Override
    public void render(float delta) {

        if (gameState == GameState.PLAYING) {
            moverPersonaje();
            actualizarCamara();
            movimientoDeAtaque();
            moveEnemigoFace();
            checarChoquesFace();
        }
        borrarPantalla();


        // Polled every frame apart from the input processor; a tap on the pause button switches
        // PLAYING to PAUSE.
        VerifyPause();
        // World pass: the map and the sprites use the scrolling camera.
        batch.setProjectionMatrix(camera.combined);

        //Mostrar mapa del mundo con la vista de la camara
        rendererMapa.setView(camera);
        rendererMapa.render();

        batch.begin();

        // Defeated enemies are still drawn, but at 1000,1000, where checarChoquesFace parks them.
        enemigoFinalA.render(batch);
        enemigoFinalB.render(batch);
        enemigoFinalC.render(batch);
        enemigoFinalD.render(batch);
        enemigoFinalE.render(batch);
        Jay.render(batch);
        attack.render(batch);

        batch.end();

        batch.begin();
        batch.end();

        if (gameState == GameState.PLAYING) {

            batch.setProjectionMatrix(camera.combined);
            // The HUD pass uses the fixed camera so the buttons do not scroll with the map.
            batch.setProjectionMatrix(HUD.combined);
            batch.begin();
            btnJump.render(batch);
            btnLeft.render(batch);
            btnRight.render(batch);
            btnPause.render(batch);
            btnPunch.render(batch);
            gameState = GameState.PLAYING;
            // Called every PLAYING frame. This is what restarts the track after the pause menu
            // paused it.
            BackgroundMusic.play();
            // Every icon is drawn. A lost life shows as an icon whose alpha was set to 0, not as a
            // removed one.
            for (int i = 0; i < heartObjects.size(); i++) {
                heartObjects.get(i).render(batch);
            }
            batch.end();

        }

        // The menu background and buttons are created here on each paused frame, and their taps
        // are polled right after drawing. The tap that opened the pause menu is still justTouched
        // in this frame, but the pause button area (1180-1280, 600-700) does not overlap continue
        // (525-775, 300-400), so the menu does not close at once.
        if (gameState == GameState.PAUSE) {

            batch.begin();
            batch.setProjectionMatrix(HUD.combined);
            AssetManager assetManager = prototipoGame.getAssetManager();

            //MENU
            textureMenu = assetManager.get("Menu_pausa.png");
            Continue = assetManager.get("continuar.png");
            Exit = assetManager.get("salir.png");

            Menu1 = new Fondo(textureMenu);
            Menu1.setSize(500, 600);
            Menu1.setPosicion(400, 60);
            Menu1.render(batch);

            //Boton resume
            btnCont = new Boton(Continue);
            btnCont.setSize(250, 100);
            btnCont.setPosicion(525, 300);

            //Boton exit
            btnExit = new Boton(Exit);
            btnExit.setSize(250, 100);
            btnExit.setPosicion(525, 150);
            btnCont.render(batch);
            btnExit.render(batch);
            // Pausing, rather than stopping, keeps the track position for the play() call in the
            // PLAYING branch.
            BackgroundMusic.pause();

            LeerCont();
            LeerExit();
            batch.end();
        }

        // The lose menu has the same layout as pause, with retry in the slot where continue sits.
        // Exit is polled by the same LeerExit.
        if (gameState == GameState.LOSE) {
            batch.begin();
            batch.setProjectionMatrix(HUD.combined);
            AssetManager assetManager = prototipoGame.getAssetManager();

            //MENU
            textureLose = assetManager.get("Menu_perdiste.png");
            Retry = assetManager.get("reintentar.png");
            Exit = assetManager.get("salir.png");

            Menu2 = new Fondo(textureLose);
            Menu2.setSize(500, 600);
            Menu2.setPosicion(400, 60);
            Menu2.render(batch);

            //Boton retry
            btnRetry = new Boton(Retry);
            btnRetry.setSize(250, 100);
            btnRetry.setPosicion(525, 300);

            //Boton exit
            btnExit = new Boton(Exit);
            btnExit.setSize(250, 100);
            btnExit.setPosicion(525, 150);

            btnRetry.render(batch);
            btnExit.render(batch);

            LeerReinicio();
            LeerExit();

            batch.end();
            // The music is stopped on each LOSE frame. Retry starts a fresh screen that opens its
            // own music.
            BackgroundMusic.stop();
        }

        // WIN is reached from a portal tile in moverPersonaje. The rest of this frame still runs
        // after setScreen.
        if (gameState == GameState.WIN) {
            prototipoGame.setScreen(new Cutscenes5(prototipoGame));
        } else if (gameState == GameState.LOSE) {
        }

    }

    /**
     * Raises the lives first, then makes the icon at the new count minus one fully opaque. For
     * example, 2 lives become 3 and icon 2 is shown. Both callers require fewer than 3 lives, so
     * the index stays within 0..2.
     */
    private void addHeart() {
        Jay.setVidas(Jay.getVidas() + 1);

        heartObjects.get(Jay.getVidas() - 1).getSprite().setAlpha(1);

    }

    /**
     * Follows the player on x only. At x 1000 the camera centres on 1000. At x 5000 it is held at
     * 4480. Below 640 it keeps its last position, so the view never shows space left of the map.
     * The int cast snaps the centre to whole pixels.
     */
    private void actualizarCamara() {
        float posX = Jay.getX();
        if (posX >= 640 && posX <= ANCHO_MAPA - 640) {
            camera.position.set((int) posX, camera.position.y, 0);
            camera.update();
        } else if (posX > ANCHO_MAPA - 640) {
            camera.position.set(ANCHO_MAPA - 640, camera.position.y, 0);
        }
        camera.update();
    }

    /**
     * Runs first in the update and first checks for a fall out of the level. While INICIANDO, an
     * empty layer-1 cell at the feet starts a fall. Sideways movement is handled by the wall test.
     */
    private void moverPersonaje() {

        LoseGame();
        switch (Jay.getEstadoMovimiento()) {
            case INICIANDO:

                // The cell is taken at the player's x and at y shifted by
                // PersonajePrincipal.OFFSET_Y, both divided by the 16-pixel tile size.
                int celdaX = (int) (Jay.getX() / TAM_CELDA);
                int celdaY = (int) ((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA);
                TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);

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

        // The ground check is skipped while rising, so a jump is not snapped back onto the
        // platform it left.
        if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.INICIANDO || Jay.getEstadoSalto() == PersonajePrincipal.EstadoSalto.SUBIENDO) {
            //No hacer nada
        } else {
            int celdaX = (int) (Jay.getX() / TAM_CELDA);
            int celdaY = (int) ((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA);
            TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);
            // Both probes lie on row celdaY, at 4 and 1 cells to the right of the player's cell.
            // The result counts as ground if either one holds a tile.
            TiledMapTileLayer.Cell celdaAbajo = capa.getCell(celdaX + 4, celdaY);  // Revisa una celda debajo.
            TiledMapTileLayer.Cell celdaDerecha = capa.getCell(celdaX + 1, celdaY);  // Revisa la celda a la derecha.
            // Si no hay celda debajo, comienza a caer.
            if (celdaAbajo == null && celdaDerecha == null) {
                Jay.caer();
                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.CAIDA_LIBRE);
                Gdx.app.log("choques", Jay.getX() + "," + Jay.getY());
                Gdx.app.log("celda Y", celdaX + " , " + "celda Y" + celdaY);
            } else {
                // Snaps the player's y to the top edge of row celdaY. For row 20 that is 20 * 16 +
                // 16 = 336.
                Jay.setPosicion(Jay.getX(), celdaY * TAM_CELDA + TAM_CELDA);
                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.EN_PISO);
                //Portal
                if (esPortal(celdaAbajo) || (esPortal(celdaDerecha))) {
                    gameState = GameState.WIN;
                }

                //Pinchos
                if (Spike(celdaAbajo) || spike(celdaDerecha)) {
                    Dead.play();
                    gameState = GameState.LOSE;
                }

                //corazon
                if ((heart(celdaAbajo) || heart(celdaDerecha)) && Jay.getVidas() < 3) {
                    // Heart pickup happens in probarChoqueParedes, which removes the heart tile
                    // and adds a life. It acts only while the player is walking left or right.
                    probarChoqueParedes();
                }
            }
        }

        // The jump is advanced only in its moving phases. EN_PISO and CAIDA_LIBRE leave it alone
        // here.
        switch (Jay.getEstadoSalto()) {
            case SUBIENDO:
            case BAJANDO:
                Jay.actualizarSalto();
                break;
        }

    }

    /**
     * Puts the attack sprite 50 pixels right of and above the player and arms it. From then on,
     * movimientoDeAtaque moves it each frame until a hit in checarChoquesFace parks it.
     */
    private void golpeDeJay() {
        attack.setPosicion(Jay.getX() + 50, Jay.getY() + 50);
        attack.setEstadoAtaque(Ataque.EstadoAtaque.ATAQUE);

    }

    /**
     * Passes the player's position and facing to the attack every frame it is active, so the
     * attack moves relative to the player.
     */
    private void movimientoDeAtaque() {
        if (attack.getEstadoAtaque().equals(Ataque.EstadoAtaque.ATAQUE)) {
            attack.updateAttack(Jay.getX(), Jay.getY(), Jay.mirarIzquierda);
        }
    }

    /**
     * Looks one step ahead of the player in layer 1 before allowing the move. For example, x 320
     * moving right gives px = 336 plus the speed. For any speed under 16 that is cell 21, which
     * the right-move adjustment bumps to 22. The cell at the feet row and the one above both have
     * to be empty for Jay.actualizar to run.
     */
    private void probarChoqueParedes() {
        PersonajePrincipal.EstadoMovimiento estado = Jay.getEstadoMovimiento();

        // Verificar si está en movimiento hacia la derecha o izquierda
        if (estado == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA || estado == PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA) {
            float px = Jay.getX() + TAM_CELDA;

            // Desplazar el punto de verificación hacia la derecha
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                px += PersonajePrincipal.VELOCIDAD_X; // Mover el punto hacia la derecha para verificar celdas adelante
            } else {
                px -= PersonajePrincipal.VELOCIDAD_X; // Mover el punto hacia la izquierda para verificar celdas detrás
            }

            // Calcular la celda en X según el movimiento
            int celdaX = (int) (px / TAM_CELDA);
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                celdaX++; // Si se mueve a la derecha, ajustamos la celda en X hacia la derecha
            }

            // Celda en Y basada en la posición del personaje
            int celdaY = (int) (Jay.getY() / TAM_CELDA);

            // Capas de colisión
            TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);

            // Verificar colisión con las celdas correspondientes
            if (capaPlataforma.getCell(celdaX, celdaY) == null && capaPlataforma.getCell(celdaX, celdaY + 1) == null) {
                Jay.actualizar(); // No hay colisión, el personaje puede moverse
            } else {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO); // Detener el movimiento si hay colisión
            }

            // Agregar corazón si hay colisión con corazones
            if (heart(capaPlataforma.getCell(celdaX, celdaY)) && (Jay.getVidas() < 3)) {
                capaPlataforma.setCell(celdaX, celdaY, null); // Eliminar corazón
                addHeart(); // Añadir al contador de vidas
            } else if (heart(capaPlataforma.getCell(celdaX, celdaY + 1)) && (Jay.getVidas() < 3)) {
                capaPlataforma.setCell(celdaX, celdaY + 1, null);
                addHeart();
            }
        }
    }

    /**
     * Steps each enemy through its movement states. INICIAL runs its opening motion and DERECHA
     * its wave motion. When x equals the start x minus 900 (for a start of 1300, that is 400), the
     * enemy switches to REGRESO and begins its way back.
     */
    private void moveEnemigoFace() {
        for (int i = 0; i < enemigosNivelFinal.size(); i++) {
            if (enemigosNivelFinal.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.INICIAL)) {
                enemigosNivelFinal.get(i).estadInicial();
            } else if (enemigosNivelFinal.get(i).getEstadoMovimiento().equals(EnemigosNivelFace.EstadoMovimiento.DERECHA)) {
                enemigosNivelFinal.get(i).movimientoOndulado();
            }

            if (enemigosNivelFinal.get(i).getSprite().getX() == enemigosNivelFinal.get(i).getPosicionInicialx() - 900) {
                enemigosNivelFinal.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.REGRESO);
                enemigosNivelFinal.get(i).setBjando(true);
                enemigosNivelFinal.get(i).regreso();
            }

            // An enemy that climbs back to exactly y 1000 is put back at its start position and
            // restarts from INICIAL. Defeated ones, parked there by checarChoquesFace, stay there.
            if (enemigosNivelFinal.get(i).getSprite().getY() == 1000 && enemigosNivelFinal.get(i).getEstadoMovimiento() != EnemigosNivelFace.EstadoMovimiento.MUERTO) {
                enemigosNivelFinal.get(i).getSprite().setPosition(enemigosNivelFinal.get(i).getPosicionInicialx(), enemigosNivelFinal.get(i).getPosicionInicialy());
                enemigosNivelFinal.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.INICIAL);
            }
        }
    }

    /**
     * Skipped once lives reach 0. An overlap with the player counts only while the player is
     * LIBRE, so one contact takes one life until the ATACADO state ends. Dropping from 3 lives to
     * 2 hides icon 2, the one at x 180.
     */
    private void checarChoquesFace() {
        if (Jay.getVidas() > 0) {
            for (int i = 0; i < enemigosNivelFinal.size(); i++) {
                if (Jay.getSprite().getBoundingRectangle().overlaps(enemigosNivelFinal.get(i).getSprite().getBoundingRectangle()) && Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE) {
                    Jay.setEstadoPersonaje((PersonajePrincipal.EstadoPersonaje.ATACADO));
                    int vidas = Jay.vidas - 1;
                    Jay.setVidas(vidas);
                    heartObjects.get(vidas).setAlfa(0);
                    Jay.getSprite().setAlpha(.2f);
                    Jay.getSprite().setColor(Color.RED);
                }
                // An attack hit counts only on a LIBRE enemy and costs it 100 life. The attack is
                // then moved to 1000,1000 and hidden, so one punch cannot hit twice.
                if (attack.getSprite().getBoundingRectangle().overlaps(enemigosNivelFinal.get(i).getSprite().getBoundingRectangle()) && enemigosNivelFinal.get(i).getEstadoEnemigo().equals(EnemigosNivelFace.EstadoEnemigo.LIBRE)) {
                    enemigosNivelFinal.get(i).setEstadoEnemigo(EnemigosNivelFace.EstadoEnemigo.ATACADO);
                    enemigosNivelFinal.get(i).setVida(enemigosNivelFinal.get(i).getVida() - 100);
                    enemigosNivelFinal.get(i).getSprite().setColor(Color.RED);
                    attack.setPosicion(1000, 1000);
                    attack.setAlfa(0);
                }
                // A defeated enemy is parked at 1000,1000 and marked MUERTO. That keeps
                // moveEnemigoFace from sending it back to its start.
                if (enemigosNivelFinal.get(i).getVida() < 0 || enemigosNivelFinal.get(i).getVida() == 0) {
                    enemigosNivelFinal.get(i).getSprite().setPosition(1000, 1000);
                    enemigosNivelFinal.get(i).setEstadoMovimiento(EnemigosNivelFace.EstadoMovimiento.MUERTO);
                }

            }

        }

        if (Jay.vidas == 0) {
            Dead.play();
            gameState = GameState.LOSE;
        }
        // Called every frame the player is ATACADO. What ends that state depends on
        // PersonajePrincipal.tiempoVida.
        if (Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.ATACADO) {
            Jay.tiempoVida();
        }

    }

    /**
     * Like spike below, this returns true only for a non-null cell whose tile's "tipo" property
     * equals "spike". A null cell counts as no spike.
     */
    private boolean Spike(TiledMapTileLayer.Cell celda) {
        if (celda == null)
            return false;
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);
    }

    /**
     * A null cell is no heart. Otherwise the tile's "tipo" property has to equal "heart".
     */
    private boolean heart(TiledMapTileLayer.Cell celda) {
        if (celda == null)
            return false;
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "heart".equals(propiedad);
    }

    /**
     * A null cell is no portal. Otherwise the tile's "tipo" property has to equal "portal".
     */
    private boolean esPortal(TiledMapTileLayer.Cell celda) {
        if (celda == null)
            return false;
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "portal".equals(propiedad);
    }

    private boolean spike(TiledMapTileLayer.Cell celda) {
        if (celda == null)
            return false;
        Object propiedad = celda.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);
    }

    /**
     * Falling below y -330 ends the game with the death sound. It is checked at the start of every
     * movement update.
     */
    private void LoseGame() {
        if (Jay.getY() < -330) {
            Dead.play();
            gameState = GameState.LOSE;
        }
    }

    private void borrarPantalla() {
        // Clears to a light blue that shows wherever the map has no tiles.
        Gdx.gl.glClearColor(0.42f, .55f, 1, 1);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

    }

    @Override
    public void resize(int width, int height) {
        // Only the world viewport is updated. HUD.unproject uses the full window size, so HUD
        // touches keep mapping onto 1280x720 at any window size.
        viewport.update(width, height);
    }

    /**
     * Draws through the shared batch, so the caller must have begun it. Starting from 300, one
     * call with dt 0.016 gives 300.016, which is at least 1, so 1 is subtracted and 299.016 is
     * printed at 640,720.
     */
    public void Contador(float dt) {
        Tiempo += dt;
        if (Tiempo >= 1) {
            Tiempo -= 1;
            texto.mostrarMensaje(batch, "tiempo: " + Tiempo, 640, 720);
        }
    }

    /**
     * Inner class that reads and sets the outer screen's gameState and player. x and y hold the
     * last touch converted into HUD coordinates.
     */
    public class ProcesadorEntrada extends InputAdapter {
        private float x;
        private float y;
        private Vector3 coordenadas = new Vector3();

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            transformarCoordenadas(screenX, screenY);

            if (gameState == GameState.PLAYING) {
                if (btnRight.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
                } else if (btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (btnJump.contiene(x, y)) {
                    JumpSound.play();
                    Jay.saltar();
                } else if (btnPunch.contiene(x, y) && verificarPunch(x, y)) {
                    Gdx.app.log("leerEntrada", "tap botón golpe");
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.GOLPEANDO);
                    golpeDeJay();
                }
            } else if (gameState == GameState.WIN) {
                Gdx.app.log("leerEntrada", "ganó");
                gameState = GameState.WIN;
            }
            return true;
        }

        /**
         * Inclusive rectangle test against the button sprite's bounds. A touch on the edge pixel
         * counts as inside. The other verificar helpers follow the same pattern.
         */
        private boolean verificarLeft(float x, float y) {
            Sprite sprite = btnLeft.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
        }

        private boolean verificarRight(float x, float y) {
            Sprite sprite = btnRight.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
        }

        private boolean verificarJump(float x, float y) {
            Sprite sprite = btnJump.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
        }

        private boolean verificarPunch(float x, float y) {
            Sprite sprite = btnPunch.getSprite();
            return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                    y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            transformarCoordenadas(screenX, screenY);
            if ((Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO)) {
                if (btnRight.contiene(x, y) || btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
                }
            }
            return true;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            transformarCoordenadas(screenX, screenY);

            // Sliding off both arrow buttons stops walking, on either half of the screen.
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.QUIETO) {
                if (!btnLeft.contiene(x, y) && !btnRight.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
                }
            }
            return true;
        }

        @Override
        public boolean keyDown(int keyPress) {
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
            } else if (keyPress == Input.Keys.SPACE) {
                golpeDeJay();
            } else {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }
            return true;
        }

        /**
         * Converts y-down screen pixels into y-up HUD coordinates. On a 1280x720 window, a tap at
         * screen (100, 700) lands near HUD (100, 20).
         */
        private void transformarCoordenadas(int screenX, int screenY) {
            coordenadas.set(screenX, screenY, 0);
            HUD.unproject(coordenadas);
            x = coordenadas.x;
            y = coordenadas.y;
        }
    }

    /**
     * Polled from render rather than the input processor. It only moves PLAYING to PAUSE, so taps
     * in other states are ignored here.
     */
    public void VerifyPause() {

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

    private boolean verifyPause(float x, float y) {
        Sprite sprite = btnPause.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }

    /**
     * Shared by the pause and lose menus, both of which place btnExit at the same spot. A tap on
     * it switches to the main menu screen.
     */
    private void LeerExit() {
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

    private boolean verificarExit(float x, float y) {
        Sprite sprite = btnExit.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }

    /**
     * A tap on continue sets PLAYING. On the next frame the PLAYING branch draws the HUD again and
     * resumes the music.
     */
    private void LeerCont() {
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

    private boolean verificarCont(float x, float y) {
        Sprite sprite = btnCont.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }

    /**
     * Retry switches to LoadingScreen4 rather than resetting fields here, so the level is rebuilt
     * by a new screen.
     */
    private void LeerReinicio() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            HUD.unproject(coordenadas);
            float x = coordenadas.x;
            float y = coordenadas.y;
            if (verificarReinicio(x, y)) {
                Gdx.app.log("LeerReinicio", "Reiniciar Nivel");
                prototipoGame.setScreen(new LoadingScreen4(prototipoGame));
            }
        }
    }

    private boolean verificarReinicio(float x, float y) {
        Sprite sprite = btnRetry.getSprite();
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth() &&
                y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Both branches are followed by stop and dispose, so the music ends released either way.
        if (BackgroundMusic.isPlaying()) {
            BackgroundMusic.setVolume(0.0f);
            BackgroundMusic.pause();
        } else {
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
        // Clears the game's shared AssetManager, unloading every asset it holds, including ones
        // other screens loaded, and then disposes the manager itself.
        AssetManager assetManager = prototipoGame.getAssetManager();
        assetManager.clear();

        assetManager.dispose();
    }
}
