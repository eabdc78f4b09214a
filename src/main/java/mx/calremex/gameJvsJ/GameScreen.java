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
import java.util.LinkedList;

import mx.calremex.T_Menu.MenuScreen;
import mx.calremex.botons.Boton;
import mx.calremex.botons.HUDObjects;
import mx.calremex.characters.EnemigosNivel1;
import mx.calremex.characters.PersonajePrincipal;

/**
 * One playable level. It holds a state machine of PLAYING, PAUSE, LOSE and WIN, a world camera
 * that follows Jay, and a fixed 1280x720 HUD camera for buttons and hearts.
 */
public class GameScreen extends ScreenAdapter{
    //Constantes
    public static final int Timer = 300;
    /**
     * Tile size in pixels. World coordinates divided by it give cell indices, e.g. x 130 is cell
     * 8.
     */
    public static final int TAM_CELDA= 16;
    /**
     * 5120 / 16 = 320 cells wide and 720 / 16 = 45 cells tall.
     */
    public static final float ANCHO_MAPA=5120;
    public static final float LARGO_MAPA=720;

    //Texture Area
    //Texturas de los elementos muertos y de pausa
    private Texture textureWin, texturePrincipal;
    private Texture textureLose;
    private Texture textureMenu,Continue,Exit,Retry;
    //Texturas de botones de movimiento
    private Texture Left,Right,Jump,Pause,Punch;
    private Texture texturaPersonaje; //Pueden usar varios personajes en estas.
    private Texture texturaAtaque;
    private Texture texturaGana;
    private Texture Heart;
    private TiledMap mapa;


    //Audios
    private Music BackgroundMusic;
    private Sound Dead;
    private Sound JumpSound;


    //Botones
    private Boton btnLeft,btnRight, btnJump,btnPause,btnCont,btnExit,btnGana,btnRetry,btnPunch;

    //Variables de la cámara
    private OrthographicCamera camera, HUD;
    private OrthogonalTiledMapRenderer rendererMapa;

    //Batch
    private SpriteBatch batch;

    //Fondos de los menus
    private Fondo Menu1,Menu2,Menu3;

    //Estados del juego
    private GameState gameState;
    private PrototipoGame prototipoGame;

    //Personaje principal y enemigos
    private PersonajePrincipal Jay;
    private EnemigosNivel1 enemigoPrueba,enemigoPrueba2,enemigoPrueba3,enemigoPrueba4;
    private LinkedList<EnemigosNivel1> enemigos;
    private Ataque attack;
    private ArrayList <HUDObjects> heartObjects;

    //Debug
    private ShapeRenderer shapeRenderer;

    //Score
    private Texto texto;
    private Integer Score;

    //Viewport
    private Viewport viewport;

    //Otros valores
    private float Tiempo=Timer;

    //Estados del juego
    public enum GameState{
        WIN, PLAYING, PAUSE, LOSE;
    }

    //Constructor
    public GameScreen(PrototipoGame prototipoGame) {
        this.prototipoGame = prototipoGame;
    }

    /**
     * The cameras and the batch must exist before createObjetcts, because the map renderer shares
     * the batch and is given the camera. Input is installed only after the buttons it reads exist.
     */
    @Override
    public void show() {
        //Crear Cámara
        camera = new OrthographicCamera(1280,720);
        camera = new OrthographicCamera();
        camera.position.set(640, 360,0);//Punto de inicio
        camera.update();

        // Keeps a 1280x720 world view on any screen size by stretching, not letterboxing.
        viewport = new StretchViewport(1280,720,camera);
        batch = new SpriteBatch();

        //Camara HUD (Heads-up Display)
        HUD = new OrthographicCamera(1280,720);
        // Centered so HUD coordinates run 0..1280 by 0..720, matching the button positions and the
        // unproject calls.
        HUD.position.set(640,360,0);
        HUD.update();
        //Cargar audio
        LoadAudio();
        //Crear objetos en el juego
        createObjetcts();
        //Preparamos el input - se usará un adaptador
        Gdx.input.setInputProcessor(new ProcesadorEntrada());
        //Estado inicial del juego
        gameState = GameState.PLAYING;

        //Texto en el juego
        texto=new Texto();
    }

    private void createObjetcts(){
        // Every asset read here must already be loaded in the game's AssetManager. get() fails for
        // assets that aren't loaded.
        AssetManager assetManager = prototipoGame.getAssetManager();

        //Crear el mapa del juego
        mapa = assetManager.get("mapa1_6.tmx");
        rendererMapa = new OrthogonalTiledMapRenderer(mapa,batch);
        rendererMapa.setView(camera);

        //Crear el personaje principal
        texturaPersonaje = assetManager.get("Sprites Personajes 80.png");
        Jay = new PersonajePrincipal(texturaPersonaje);
        //Posición inicial
        Jay.getSprite().setPosition(128, LARGO_MAPA - 72);


        //Enemigos Prueba
        enemigos = new LinkedList<EnemigosNivel1>();
        // All enemies use the player's texture.
        enemigoPrueba = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba.getSprite().setPosition(228,360);
        enemigos.add(enemigoPrueba);

        enemigoPrueba2 = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba2.getSprite().setPosition(1129,360);
        enemigoPrueba2.getSprite().flip(true,false);
        enemigos.add(enemigoPrueba2);

        enemigoPrueba3 = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba3.getSprite().setPosition(4650,360);
        enemigos.add(enemigoPrueba3);

        enemigoPrueba4 = new EnemigosNivel1(texturaPersonaje);
        enemigoPrueba4.getSprite().setPosition(3878,410);
        enemigoPrueba4.getSprite().flip(true,false);
        enemigos.add(enemigoPrueba4);


        //Ataque Simple
        texturaAtaque = assetManager.get("Ass_power1.png");
        attack = new Ataque(texturaAtaque);
        // The attack stays invisible until golpeDeJay places it.
        attack.setAlfa(0);

        //Corazones que aparecerán en el HUD
        Heart=assetManager.get("corazon.png");
        heartObjects=new ArrayList<HUDObjects>();
        // Heart index i stands for life i + 1. Losing a life hides index vidas after the
        // decrement, and gaining one lights index vidas - 1 after the increment. Hearts sit at x
        // 60, 120 and 180 on the HUD.
        for(int i=0;i<3;i++){
            HUDObjects heart=new HUDObjects(Heart);
            heart.setSize(50,50);
            heart.setPosicion(60 *(i+1), 650);
            heart.setAlfa(0.7f);
            heartObjects.add(heart);
        }

        //Botones
        Left = assetManager.get("Ass_BotonBack.png");
        btnLeft = new Boton(Left);
        btnLeft.setSize(100,100);
        btnLeft.setPosicion(50,80);
        btnLeft.setAlfa(0.7f);

        Right = assetManager.get("Ass_BotonFront.png");
        btnRight = new Boton(Right);
        btnRight.setSize(100,100);
        btnRight.setPosicion(1150,80);
        btnRight.setAlfa(0.7f);

        Jump = assetManager.get("Ass_BotonUp.png");
        btnJump = new Boton(Jump);
        btnJump.setSize(100,100);
        btnJump.setPosicion(50,300);
        btnJump.setAlfa(0.7f);

        Pause = assetManager.get("BotonPausa.png");
        btnPause = new Boton(Pause);
        btnPause.setSize(100,100);
        btnPause.setPosicion(1180,600);
        btnPause.setAlfa(1);

        // Punch
        Punch = assetManager.get("Ass_ataque_New.png");
        btnPunch = new Boton(Punch);
        btnPunch.setSize(100,100);
        btnPunch.setPosicion(1150,300);
        btnPunch.setAlfa(0.7f);

        //Audios
        Dead = assetManager.get("muerte.wav");
        JumpSound = assetManager.get("salto.wav");
    }

    private void LoadAudio() {
        // The music is opened from an internal file rather than taken from the AssetManager.
        BackgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("PrimerNivel.mp3")); //Cargar la música.
        BackgroundMusic.setLooping(true); //Indicar que se repita
        BackgroundMusic.play();
    }

    @Override
    public void render(float delta) {
        // The simulation advances only in PLAYING. Drawing runs in every state, so the level stays
        // visible behind the pause and lose menus. Jay moves before the camera so the view uses
        // his new position, and collisions are checked last so they see final positions.
        if(gameState == GameState.PLAYING){
            //Movimiento de Jay
            moverPersonaje();
            //Mover la camara
            actualizarCamara();
            //Movimiento de Enemigos
            moveEnemigos();
            //Hacer que el enemigo se mueva
            movimientoEnemigo();
            //Movimiento de Ataque
            movimientoDeAtaque();
            //Probar choques
            checarChoques();
        }

        //Borrar la pantalla
        borrarPantalla();
        //Revisar si se tocó el botón de pausa
        VerifyPause();


        //Dibujar el mapa del Juego
        batch.setProjectionMatrix(camera.combined);
        // Set every frame after the camera moves, so the map draws the current view.
        rendererMapa.setView(camera);
        rendererMapa.render();


        //Dibujar a Jay
        batch.begin();
        Jay.render(batch); //Dibujamos a Jay en el batch
        //Dibujamos a enemigoPrueba en el batch
        enemigoPrueba.render(batch);
        enemigoPrueba2.render(batch);
        enemigoPrueba3.render(batch);
        enemigoPrueba4.render(batch);
        //Dibujar Ataque
        attack.render(batch);
        batch.end();
        batch.begin();
        batch.end();


        //Mostrar los botones en el HUD y Segunda cámara sin mover (la de arriba se mueve con Jay)
        if(gameState == GameState.PLAYING) {
            batch.setProjectionMatrix(camera.combined);
            // HUD projection keeps buttons and hearts fixed on screen while the world camera
            // scrolls.
            batch.setProjectionMatrix(HUD.combined);
            batch.begin();
            btnJump.render(batch);
            btnLeft.render(batch);
            btnRight.render(batch);
            btnPause.render(batch);
            btnPunch.render(batch);
            gameState = GameState.PLAYING;
            // Resumes the music after PAUSE, which only pauses it.
            BackgroundMusic.play();
            for (int i = 0; i < heartObjects.size(); i++) {
                heartObjects.get(i).render(batch);
            }
            batch.end();
        }

        //Pausar el juego
        if(gameState == GameState.PAUSE){
            //Dibujar fondo de PAUSA
            batch.begin();
            batch.setProjectionMatrix(HUD.combined);

            // The pause menu and its buttons are built before LeerCont and LeerExit, which
            // hit-test btnCont and btnExit.
            AssetManager assetManager = prototipoGame.getAssetManager();
            textureMenu = assetManager.get("Menu_pausa.png");
            Continue = assetManager.get("continuar.png");
            Exit = assetManager.get("salir.png");

            Menu1 = new Fondo(textureMenu);
            Menu1.setSize(500,600);
            Menu1.setPosicion(400, 60);
            Menu1.render(batch);

            //Dibujar los botones con tamaño y posición personalizados
            btnCont =new Boton(Continue);
            btnCont.setSize(250,100);
            btnCont.setPosicion(525,300);
            btnExit=new Boton(Exit);
            btnExit.setSize(250,100);
            btnExit.setPosicion(525,150);
            btnCont.render(batch);
            btnExit.render(batch);
            // pause() keeps the track position so PLAYING resumes from it. LOSE uses stop()
            // instead.
            BackgroundMusic.pause();
            //Recibe entradas
            LeerCont();
            LeerExit();
            batch.end();
        }

        //Antes de Reiniciar el nivel
        if (gameState == GameState.LOSE){
            batch.begin();
            batch.setProjectionMatrix(HUD.combined);

            AssetManager assetManager = prototipoGame.getAssetManager();
            textureLose = assetManager.get("Menu_perdiste.png");
            Retry = assetManager.get("reintentar.png");
            Exit = assetManager.get("salir.png");

            Menu2 = new Fondo(textureLose);
            Menu2.setSize(500,600);
            Menu2.setPosicion(400, 60);
            Menu2.render(batch);

            //Dibujar los botones con tamaño y posición personalizados
            btnRetry =new Boton(Retry);
            btnRetry.setSize(250,100);
            btnRetry.setPosicion(525,300);
            btnExit=new Boton(Exit);
            btnExit.setSize(250,100);
            btnExit.setPosicion(525,150);
            btnRetry.render(batch);
            btnExit.render(batch);
            //Recibe entradas
            LeerReinicio();
            LeerExit();
            batch.end();
            //Paro la música del Juego
            BackgroundMusic.stop();
        }

        //Se verifica la condición de victoria
        if(gameState == GameState.WIN){
            // The screen is replaced in the same frame WIN is set.
            prototipoGame.setScreen(new Cutscenes2(prototipoGame));
        }else if(gameState == GameState.LOSE){
        }

    }
    //Método para añadir corazones
    private void addHeart(){
        // Precondition: vidas < 3 before the call. The heart list holds 3 entries. Example: 2
        // lives become 3 and heart index 2 is lit.
        Jay.setVidas(Jay.getVidas()+1);
        heartObjects.get(Jay.getVidas()-1).getSprite().setAlpha(1);
    }

    //Método para actualizar la cámara con respecto a Jay
    private void actualizarCamara() {
        // The camera follows Jay only while x is within 640..4480 (5120 - 640). Past that it is
        // held at 4480, so the view ends at the map's right edge. Below 640 it keeps its starting
        // x of 640, so the view starts at 0. The (int) cast snaps to whole pixels.
        float posX = Jay.getX();

        // Evitar que la cámara se mueva antes de que alcance la mitad del mapa
        if (posX >= (1280 / 2) && posX <= ANCHO_MAPA - (1280 / 2)){
            camera.position.set((int) posX, camera.position.y, 0); // Solo mover la cámara en las coordenadas del personaje
            camera.update();
        } else if (posX > ANCHO_MAPA - (1280 / 2)) {
            camera.position.set(ANCHO_MAPA - (1280 / 2), camera.position.y, 0); // Mantener la cámara al final del mapa
        }
        camera.update(); // Actualizar la cámara
    }

    //Método para hacer caer a los enemigos
    private void moveEnemigos(){

        for(int i=0;i < enemigos.size();i++){
            switch (enemigos.get(i).getEstadoMovimiento()){
                case INICIANDO:
                    // Tests the cell just below the enemy's feet, using y - 6 for the fall step of
                    // 6. Example: y 360 gives (360 - 6) / 16 = 22.
                    int celdaX = (int) (enemigos.get(i).getX() / TAM_CELDA);
                    int celdaY = (int) ((enemigos.get(i).getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA); // 1 es la capa con piso
                    // Layer index 1 must be the platform layer in the map file. Floor, walls,
                    // portal, spike and heart lookups all use it.
                    TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);
                    TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);
                    if (celda == null) {//Quiere decir que estaría cayendo
                        enemigos.get(i).caer();
                    } else {//Quiere decir que si hay piso, se para
                        // For the patrolling enemies, QUIETO is turned into MOV_DERECHA by
                        // movimientoEnemigo.
                        enemigos.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
                    }
                    break;
                default:
                    break;
            }
        }
        // Moves every walking enemy one step, so it runs once per frame and not once per enemy.
        probarSueloEnemigo();
        }

    //Método para poder mover a Jay y Dibujarlo.
    private void moverPersonaje(){
        // Checked before movement: falling below y -330, under the map's bottom edge, is a loss.
        LoseGame();
        switch (Jay.getEstadoMovimiento()) {
            case INICIANDO:
                // Verificar si no hay una celda con piso debajo de Jay
                int celdaX = (int) (Jay.getX() / TAM_CELDA);
                int celdaY = (int)((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA); // 1 es la capa de Plataforma
                TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);
                // Consulto la celda que está debajo de Jay (y - 6) pues se considera una velocidad de caida de 6
                TiledMapTileLayer.Cell celda = capa.getCell(celdaX, celdaY);
                if(celda == null){ // Quiere decir que no hay piso, por lo tanto está cayendo
                    Jay.caer();
                }
                break;
            case MOV_DERECHA:
            case MOV_IZQUIERDA:
                probarChoqueParedes();
                break;
        }

        // The ground check runs whenever Jay is neither starting nor rising. It tests two cells
        // one row below the feet (y - 6): celdaX + 4 and celdaX + 1. Example: x 128 gives celdaX
        // 8, so cells 12 and 9 are tested. Jay falls only when both are empty.
        if(Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO && Jay.getEstadoSalto() != PersonajePrincipal.EstadoSalto.SUBIENDO) {
            int celdaX = (int) (Jay.getX() / TAM_CELDA); //  Posición en X
            int celdaY = (int)((Jay.getY() + PersonajePrincipal.OFFSET_Y) / TAM_CELDA); // 1 es la capa de Plataforma
            TiledMapTileLayer capa = (TiledMapTileLayer) mapa.getLayers().get(1);
            // Consulto la celda que está debajo
            TiledMapTileLayer.Cell celdaAbajo = capa.getCell(celdaX+4, celdaY);
            TiledMapTileLayer.Cell celdaDerecha = capa.getCell(celdaX+1 ,celdaY); //X+1 garantizo la captura de la celda de Portal o Spike

            if (celdaAbajo == null && celdaDerecha == null) { //Quiere decir que no hay piso
                Jay.caer();
                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.CAIDA_LIBRE);
                Gdx.app.log("choques", Jay.getX() + "," + Jay.getY());
                Gdx.app.log("celda Y", celdaX + " , celda Y" + celdaY);
            } else {// Quiere decir que sí hay piso, por lo tanto se queda quieto
                // Snaps Jay's feet to the top of the floor row that was found. Example: y 200
                // gives celdaY (200 - 6) / 16 = 12, so y becomes (12 + 1) * 16 = 208.
                Jay.setPosicion(Jay.getX(), (celdaY +1)*TAM_CELDA);
                Jay.setEstadoSalto(PersonajePrincipal.EstadoSalto.EN_PISO);

                // Choque con Portal
                if(esPortal(celdaAbajo) || esPortal(celdaDerecha)){
                    gameState = GameState.WIN;
                }
                // Choque con Spike
                if(spike(celdaAbajo) || spike(celdaDerecha)){
                    Dead.play();
                    gameState=GameState.LOSE;
                }
                //Todavía quiero que se pueda mover en caso de que se choque por un costado de las piedras con corazón
                if ((heart(celdaAbajo) || heart(celdaDerecha)) && Jay.getVidas() < 3) {
                    probarChoqueParedes();
                }
            }
        }
        // Only jump phases are advanced here. Falling with CAIDA_LIBRE goes through caer() above.
        switch (Jay.getEstadoSalto()){
            case SUBIENDO:
            case BAJANDO:
                Jay.actualizarSalto();
                break;
        }

    }

    //Método para el movimiento de enemigos
    private void movimientoEnemigo() {

        // Only enemigoPrueba (x 300..400) and enemigoPrueba3 (x 4400..4700) patrol. enemigoPrueba
        // starts at x 228, below 300, so it first walks right into its range. INICIANDO means an
        // enemy is still falling, so it is left alone.
        EnemigosNivel1.EstadoMovimiento estado = enemigoPrueba.getEstadoMovimiento();
        EnemigosNivel1.EstadoMovimiento estado2 = enemigoPrueba3.getEstadoMovimiento();
        float posx = enemigoPrueba.getX();
        float posx2 = enemigoPrueba3.getX();

        if (estado != EnemigosNivel1.EstadoMovimiento.INICIANDO) {
            if (estado == EnemigosNivel1.EstadoMovimiento.QUIETO) {
                enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
            }
            // A dead enemy's state is not overwritten, so it is never restarted.
            if(enemigoPrueba.getEstadoMovimiento() != EnemigosNivel1.EstadoMovimiento.MUERTO){
                if (posx > 400) {
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (posx < 300) {
                    enemigoPrueba.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
                }
            }

        }
        if (estado2 != EnemigosNivel1.EstadoMovimiento.INICIANDO) {
            if (estado2 == EnemigosNivel1.EstadoMovimiento.QUIETO) {
                enemigoPrueba3.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
            }
            if(enemigoPrueba3.getEstadoMovimiento() != EnemigosNivel1.EstadoMovimiento.MUERTO){
                if (posx2 > 4700) {
                    enemigoPrueba3.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (posx2 < 4400) {
                    enemigoPrueba3.setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MOV_DERECHA);
                }
            }
        }

    }

    //Método para golpear
    private void golpeDeJay() {
        // The attack appears 50 px right of and above Jay's sprite origin.
        attack.setPosicion(Jay.getX()+50, Jay.getY()+50);
        attack.setEstadoAtaque(Ataque.EstadoAtaque.ATAQUE);
    }

    //Método para acutalizar el golpe después de hacerlo
    private void movimientoDeAtaque() {
        // The attack only advances while it is in the ATAQUE state.
        if(attack.getEstadoAtaque().equals(Ataque.EstadoAtaque.ATAQUE)){
            attack.updateAttack(Jay.getX(), Jay.getY(), Jay.mirarIzquierda);
        }
    }

    //Método para mover al enemigo cuando encuentre un pico o un muro
    private void probarSueloEnemigo() {
        // Looks 6 px ahead in the direction of travel, one cell further when moving right, and
        // tests two rows. Example: x 228 moving right gives 234 / 16 = 14, then cell 15. A blocked
        // enemy becomes QUIETO.
        int celdaX;
        int celdaY;
        for (int i = 0; i < enemigos.size(); i++) {

            EnemigosNivel1.EstadoMovimiento estado = enemigos.get(i).getEstadoMovimiento();
            // Solo se revisan los enemigos que se están moviendo
            if (estado == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA || estado == EnemigosNivel1.EstadoMovimiento.MOV_IZQUIERDA) {
                // Estimar el siguiente movimiento
                float px = enemigos.get(i).getX();
                if (enemigos.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA) {
                    px += EnemigosNivel1.VELOCIDAD_X;
                } else {
                    px -= EnemigosNivel1.VELOCIDAD_X;
                }

                // La celda de interés
                celdaX = (int) (px / TAM_CELDA);
                // CeldaX + 1 si se mueve a la derecha
                if (enemigos.get(i).getEstadoMovimiento() == EnemigosNivel1.EstadoMovimiento.MOV_DERECHA) {
                    celdaX++;
                }

                // La celda en Y
                celdaY = (int) (enemigos.get(i).getY() / TAM_CELDA);

                TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);
                TiledMapTileLayer.Cell celdaAdelante = capaPlataforma.getCell(celdaX, celdaY);
                TiledMapTileLayer.Cell celdaAdelante2 = capaPlataforma.getCell(celdaX, celdaY + 1);
                if (celdaAdelante == null && celdaAdelante2 == null) {
                    enemigos.get(i).actualizar();
                } else {
                    enemigos.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.QUIETO);
                }
            }
        }
    }

    //Método para poder saltar Paredes
    private void probarChoqueParedes() {
        // Looks one step (6 px) ahead of Jay, offset 16 px from his x. A right move also adds one
        // cell so that the cell his leading side enters is tested. Example: x 128 moving right
        // gives (128 + 16 + 6) / 16 = 9, then cell 10. Two rows are tested, the feet row and the
        // one above.
        PersonajePrincipal.EstadoMovimiento estado = Jay.getEstadoMovimiento();
        if (estado == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA
                || estado == PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA) {
            // Estimar el siguiente movimiento
            float px = Jay.getX() + TAM_CELDA; //Aquí se toma en cuenta el tamaño del bloque pues en una esquina siempre hay espacio
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                px += PersonajePrincipal.VELOCIDAD_X;
            } else {
                px -= PersonajePrincipal.VELOCIDAD_X;
            }
            // La celda de interés
            int celdaX = (int) (px / TAM_CELDA);
            // CeldaX + 1 si se mueve a la derecha
            if (Jay.getEstadoMovimiento() == PersonajePrincipal.EstadoMovimiento.MOV_DERECHA) {
                celdaX++;
            }

            // La celda en Y
            int celdaY = (int) (Jay.getY() / TAM_CELDA);

            TiledMapTileLayer capaPlataforma = (TiledMapTileLayer) mapa.getLayers().get(1);
            TiledMapTileLayer.Cell celdaAdelante = capaPlataforma.getCell(celdaX, celdaY);
            TiledMapTileLayer.Cell celdaAdelante2 = capaPlataforma.getCell(celdaX, celdaY + 1);
            // A heart tile is a non-empty cell, so it stops Jay here like a wall. It is removed
            // below, so the next move passes through.
            if (celdaAdelante == null && celdaAdelante2 == null) {
                Jay.actualizar();
            } else {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }

            // Así elimino el corazon si se cumple que soy un corazon y que mis vidas son menores a 3 (voy a agregar una vida)
            if (heart(capaPlataforma.getCell(celdaX, celdaY)) && Jay.getVidas() < 3){ // Celda inferior
                capaPlataforma.setCell(celdaX, celdaY, null);
                addHeart();
            }
            else if (heart(capaPlataforma.getCell(celdaX, celdaY+1)) && Jay.getVidas() < 3) { // Celda superior
                capaPlataforma.setCell(celdaX, celdaY+1, null);
                addHeart();
            }
        }
    }

    //Booleano para detectar pinchos //Tecnicamente es lo mismo que esPortal y todos los consumiria eso lo hace pesado
    private boolean Spike(TiledMapTileLayer.Cell cell){
        // True only for tiles whose "tipo" property is "spike". An empty (null) cell is never a
        // spike.
        if(cell == null){
            return false;
        }
        // Revisar si el tile es un pincho
        Object propiedad = cell.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);
    }

    //Booleano para detectar corazones
    private boolean heart(TiledMapTileLayer.Cell cell) {
        if(cell == null){ //QUIERE DECIR QUE NO DETECTO UN BLOQUE EN ESA POSICIÓN
            return false;
        }
        // Revisar si el tile es un corazón
        Object propiedad = cell.getTile().getProperties().get("tipo");
        return "heart".equals(propiedad);
    }

    //Método para comprobar choques de los enemigos con los personajes y los ataques a los enemigos
    public void checarChoques() {

        // choques a Jay
        if(Jay.vidas>0){
            for(int i = 0; i < enemigos.size(); i++) {

                // A hit only counts while Jay is LIBRE. Once he is ATACADO, further overlaps are
                // ignored until tiempoVida changes his state back.
                if(Jay.getSprite().getBoundingRectangle().overlaps(enemigos.get(i).getSprite().getBoundingRectangle())
                        && Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.LIBRE){
                    // que esté atacado
                    Jay.setEstadoPersonaje(PersonajePrincipal.EstadoPersonaje.ATACADO);
                    // vida menos
                    int vidas = Jay.vidas - 1;
                    // apago corazón
                    Jay.setVidas(vidas);
                    // Uses the count after the decrement. Example: 3 lives become 2 and heart
                    // index 2 (x 180) is hidden.
                    heartObjects.get(vidas).setAlfa(0);
                    // cambio alfa
                    Jay.getSprite().setAlpha(0.2f);
                    Jay.getSprite().setColor(Color.RED);
                }
            }
            // si está atacado contamos el tiempo de parpadeo
            if(Jay.getEstadoPersonaje() == PersonajePrincipal.EstadoPersonaje.ATACADO) {
                Jay.tiempoVida();
            }
        }
        //choques de attack con enemigos
        for(int i = 0; i < enemigos.size(); i++){
            // An enemy takes 40 damage per hit, and only while LIBRE. The attack is then moved off
            // to (1000, 1000) and hidden so it can't hit again.
            if(attack.getSprite().getBoundingRectangle().overlaps(enemigos.get(i).getSprite().getBoundingRectangle()) &&
                    enemigos.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.LIBRE){
                // enemigo atacado
                enemigos.get(i).setEstadoEnemigo(EnemigosNivel1.EstadoEnemigo.ATACADO);
                //perder vida
                enemigos.get(i).setVida(enemigos.get(i).getVida() - 40);
                // cambio a rojo
                enemigos.get(i).getSprite().setColor(Color.RED);
                // quitar ataque de ahí
                attack.setPosicion(1000, 1000);
                attack.setAlfa(0);
            }
            if(enemigos.get(i).getEstadoEnemigo() == EnemigosNivel1.EstadoEnemigo.ATACADO){
                enemigos.get(i).tiempoVida();
                // A dead enemy stays in the list. It is made invisible and moved to y 1000, above
                // the 720-high map, and MUERTO keeps the patrol logic from turning it.
                if(enemigos.get(i).getVida() == 0 || enemigos.get(i).getVida() < 0){
                    enemigos.get(i).getSprite().setAlpha(0);
                    enemigos.get(i).setPosicion(1000, 1000);

                    enemigos.get(i).setEstadoMovimiento(EnemigosNivel1.EstadoMovimiento.MUERTO);
                }
            }
        }
        // Checked after all collisions, so the last heart lost in this frame ends the game at
        // once.
        if(Jay.vidas==0){
            Dead.play();
            gameState = GameState.LOSE;
        }

    }

    //Booleano para detectar portales
    private boolean esPortal(TiledMapTileLayer.Cell cell) {

        // An empty cell is not a portal. Matching uses the tile's "tipo" property.
        if(cell == null) { //QUIERE DECIR QUE NO DETECTO UN BLOQUE EN ESA POSICIÓN
            return false;
        }
        // Si es el tile adecuado, se gana
        Object propiedad = cell.getTile().getProperties().get("tipo");
        return "portal".equals(propiedad);
    }

    //Booleano para detectar choques con spike
    private boolean spike(TiledMapTileLayer.Cell cell) {
        if(cell == null) { //QUIERE DECIR QUE NO DETECTO UN BLOQUE EN ESA POSICIÓN
            return false;
        }
        // Revisar si el tile es un pincho
        Object propiedad = cell.getTile().getProperties().get("tipo");
        return "spike".equals(propiedad);
    }

    //Método  para revisar si se cumple la condición de derrota
    private void LoseGame() {
        if(Jay.getY()<-330){
            Dead.play();
            gameState=GameState.LOSE;
        }
    }

    //Método para borrar la pantalla
    private void borrarPantalla() {
        // The clear color is the sky shown behind the map.
        Gdx.gl.glClearColor(0.42f, 0.55f, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);//Como vuelvo a mandar a llamar la función para ajustar el viewport
    }

    //Método para ejecutar el timer en el juego
    public void Contador(float dt){
        Tiempo=Tiempo+dt;
        if(Tiempo>=1){
            Tiempo=Tiempo-1;
            texto.mostrarMensaje(batch, "tiempo: "+ Tiempo, 640, 720);
        }
    }

    //Método para detectar Input de cuando se pone pausa
    public void VerifyPause(){
        // The touch is unprojected through the HUD camera because the pause button lives in HUD
        // coordinates. This also flips screen y, which grows downward, into world y, which grows
        // upward.
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            HUD.unproject(coordenadas);
            float x = coordenadas.x;
            float y = coordenadas.y;
            if(gameState == GameState.PLAYING && verifyPause(x, y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - " + "Pausa");
                gameState = GameState.PAUSE;
            }
        }
    }

    //Método para detectar x,y de los botones
    private boolean verifyPause(float x, float y) {
        Sprite spriteEsc = btnPause.getSprite();
        // Edges are inclusive. Example: the pause button covers x 1180..1280 and y 600..700.
        return (x >= spriteEsc.getX() && x <= spriteEsc.getX() + spriteEsc.getWidth() &&
                y >= spriteEsc.getY() && y <= spriteEsc.getY() + spriteEsc.getHeight());
    }

    //Método para detectar Input de cuando se le da boton salir
    private void LeerExit() {
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            // Determinar el botón donde se hizo el tap...
            if(verificarExit(x, y)){
                Gdx.app.log("LeerExit", "Salir a menu principal");
                prototipoGame.setScreen(new MenuScreen(prototipoGame));
            }
        }
    }

    //Método para detectar x,y de los botones
    private boolean verificarExit(float x,float y){
        Sprite spriteEsc = btnExit.getSprite();
        return(x>=spriteEsc.getX() && x<=spriteEsc.getX()+spriteEsc.getWidth() &&
                y>=spriteEsc.getY() && y<=spriteEsc.getY()+spriteEsc.getHeight());
    }

    //Método para detectar Input de cuando se le da boton continuar Juego
    private void LeerCont(){
        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(),0);
            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            // Determinar el botón donde se hizo el tap...
            if(verificarCont(x, y)){
                Gdx.app.log("LeerContinuar", "Continuar Juego");
                gameState = GameState.PLAYING;
            }
        }
    }

    //Método para detectar x,y de los botones
    private boolean verificarCont(float x,float y){
        Sprite spriteBtnCont= btnCont.getSprite();
        return(x>=spriteBtnCont.getX() && x<=spriteBtnCont.getX() +spriteBtnCont.getWidth() &&
                y>=spriteBtnCont.getY() && y<=spriteBtnCont.getY()+spriteBtnCont.getHeight());
    }

    //Método para detectar Input de cuando se le da boton reiniciar nivel
    private void LeerReinicio() {

        if(Gdx.input.justTouched()){
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(),0);
            HUD.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            // Determinar el botón donde se hizo el tap...
            if(verificarReinicio(x, y)){
                Gdx.app.log("LeerReinicio", "Reiniciar Nivel");
                // Going through LoadingScreen starts the level again.
                prototipoGame.setScreen(new LoadingScreen(prototipoGame));
            }
        }
    }

    //Método para detectar x,y de los botones
    private boolean verificarReinicio(float x,float y){
        Sprite spriteBtnreinicio= btnRetry.getSprite();
        return(x>=spriteBtnreinicio.getX() && x<=spriteBtnreinicio.getX() +spriteBtnreinicio.getWidth() &&
                y>=spriteBtnreinicio.getY() && y<=spriteBtnreinicio.getY()+spriteBtnreinicio.getHeight());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    //Método que seutiliza para para el audio y la música de fondo
    @Override
    public void hide() {
        if (BackgroundMusic.isPlaying()) {
            BackgroundMusic.setVolume(0);
            BackgroundMusic.pause();
        } else {
            BackgroundMusic.play();
        }
        // The music always ends stopped when this screen is hidden.
        BackgroundMusic.stop();
        // show() opens a new music stream, batch and font each time, so they are released here.
        // The frame that changes screen still draws with the batch, so it goes after that frame.
        BackgroundMusic.dispose();
        texto.dispose();
        Gdx.app.postRunnable(batch::dispose);
    }

    //Método de limpia
    @Override
    public void dispose() {
        //Limpiar el manager de los assets. Libera RAM...
        AssetManager assetManager = prototipoGame.getAssetManager();
        // clear() unloads every asset in the manager, not only this screen's, and the manager
        // can't be used after dispose().
        assetManager.clear();
        assetManager.dispose();
    }


    //Clase interna para el procesamiento de entrada
    public class ProcesadorEntrada extends InputAdapter {

        private float x, y;
        private Vector3 coordenadas = new Vector3();

        /**
         * Button checks run in order and the first match wins. Every touch is reported as handled.
         */
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button)
        {
            /*
          screenX y screenY nos da las coordenadas de dónde se hizo tap en la pantalla
          button - se usa en computadoras (click izq., click der., ...)
           touch-panels - valor siempre es 0
       */

            transformarCoordenadas(screenX, screenY);
            // determinar si en dónde se hizo tap -> alguien responda al evento
            //Evento PLAYING
            if(gameState == GameState.PLAYING) {
                if (btnRight.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);

                } else if (btnLeft.contiene(x, y)) {
                    Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
                } else if (btnJump.contiene(x, y)) {
                    JumpSound.play();
                    Jay.saltar();
                } else if (btnPunch.contiene(x, y)) {
                    if (verificarPunch(x, y)) {
                        Gdx.app.log("leerEntrada", "tap botón golpe");
                        Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.GOLPEANDO);
                        golpeDeJay();
                    }
                }
            }
            else if(gameState == GameState.WIN){
                Gdx.app.log("leerEntrada", "ganó");
                gameState = GameState.WIN;
            }
            return true; // Evento manejado!

        }

        //Método que verifica el boton LEFT
        private boolean verificarLeft(float x, float y) {
            Sprite spriteBtnLeft = btnLeft.getSprite();
            return (x >= spriteBtnLeft.getX() && x <= spriteBtnLeft.getX() + spriteBtnLeft.getWidth() &&
                    y >= spriteBtnLeft.getY() && y <= spriteBtnLeft.getY() + spriteBtnLeft.getHeight());
        }

        //Método que verifica el boton RIGHT
        private boolean verificarRight(float x, float y) {
            Sprite spriteBtnRight = btnRight.getSprite();
            return (x >= spriteBtnRight.getX() && x <= spriteBtnRight.getX() + spriteBtnRight.getWidth() &&
                    y >= spriteBtnRight.getY() && y <= spriteBtnRight.getY() + spriteBtnRight.getHeight());
        }

        //Método que verifica el boton JUMP
        private boolean verificarJump(float x, float y) {
            Sprite spriteBtnJump = btnJump.getSprite();
            return (x >= spriteBtnJump.getX() && x <= spriteBtnJump.getX() + spriteBtnJump.getWidth() &&
                    y >= spriteBtnJump.getY() && y <= spriteBtnJump.getY() + spriteBtnJump.getHeight());
        }

        // Método que verifica el botón para golpear
        private boolean verificarPunch(float x, float y) {
            Sprite spriteBtnPunch = btnPunch.getSprite();
            return (x >= spriteBtnPunch.getX() && x <= spriteBtnPunch.getX() + spriteBtnPunch.getWidth() &&
                    y >= spriteBtnPunch.getY() && y <= spriteBtnPunch.getY() + spriteBtnPunch.getHeight());
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {

            transformarCoordenadas(screenX, screenY);

            // Movement stops only if the finger lifts over the left or right button. Sliding off
            // is handled in touchDragged.
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.INICIANDO){
            if (btnRight.contiene(x, y) || btnLeft.contiene(x, y)) {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }
            }
            return true; // Interceptamos el evento
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {

            transformarCoordenadas(screenX, screenY);

            // A drag that slides off both arrows stops Jay, on either half of the screen.
            if (Jay.getEstadoMovimiento() != PersonajePrincipal.EstadoMovimiento.QUIETO &&
                    !btnLeft.contiene(x, y) && !btnRight.contiene(x, y))  {
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }
            return true; // Interceptamos el evento

        }
        //Método para probar todas las teclas
        @Override
        public boolean keyDown(int keyPress)
        {
            if (keyPress==Input.Keys.W){
                Jay.saltar();
            } else if(keyPress==Input.Keys.A){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_IZQUIERDA);
            } else if(keyPress==Input.Keys.D){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.MOV_DERECHA);
            } else if(keyPress==Input.Keys.S){
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            } else if(keyPress==Input.Keys.P){ //Potenciometro de verificación: Nos permite saber la coordenada actual de Jay
                Gdx.app.log("Saber Posicion","Y:"+Jay.getY()+" X:" + Jay.getX());
            } else if (keyPress==Input.Keys.SPACE){
                golpeDeJay();
            }else{
                // Any key not listed above stops Jay.
                Jay.setEstadoMovimiento(PersonajePrincipal.EstadoMovimiento.QUIETO);
            }

            return true; // Interceptamos el evento
        }

        //Método que transforma las coordenadas
        private void transformarCoordenadas(int screenX, int screenY) {
            // One reused Vector3 avoids allocating per event. The results go into x and y, which
            // the handlers read.
            coordenadas.set(screenX, screenY, 0);
            HUD.unproject(coordenadas); // Usar el sistema de coordenadas del HUD
            x = coordenadas.x;
            y = coordenadas.y;
        }

    }
}
