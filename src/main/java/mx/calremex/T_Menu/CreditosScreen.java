/*
 * Shows a credits screen with a background, a back button and five portrait buttons, and when a
 * portrait is tapped, a larger credit image for that person with its own back button. show()
 * starts looping music, loads every texture synchronously through the game's shared AssetManager
 * and builds the overview widgets. render() polls Gdx.input each frame, turns a fresh touch into
 * 1280x720 world coordinates with the camera and tests it against sprite rectangles. The gameState
 * field links the tap handlers and render(): the handlers set it and the branches of render() read
 * it. hide() releases what show() created, and dispose() empties the shared asset manager.
 */
package mx.calremex.T_Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import mx.calremex.botons.Boton;
import mx.calremex.gameJvsJ.Fondo;
import mx.calremex.gameJvsJ.PrototipoGame;

public class CreditosScreen implements Screen {

    // Vista general de créditos o detalle de cada integrante
    public enum GameState {CREDITOS,ALLAN,FERNANDO,ARTURO,FRANCISCO,CARLOS}

    /**
     * Chooses which branch of render() draws. It starts as CREDITOS in show(), a portrait handler
     * sets one of the five person values, and Atras() sets it back to CREDITOS.
     */
    private GameState gameState;


    /**
     * Game object that owns the asset manager and switches screens; Regreso() uses it to go to
     * MenuScreen.
     */
    private final PrototipoGame principal;

    /**
     * Streamed music that show() creates again on each call and hide() disposes.
     */
    private Music MusicMenu;

    //Texturas
    private Texture texturaFondo;
    private Texture texturaBotonBack;
    private Texture texturaBtnAyuda;
    private Texture texturaAllan;
    private Texture texturaFernando;
    private Texture texturaArturo;
    private Texture texturaFrancisco;
    private Texture texturaCarlos;

    private Texture texturaBotonSalir;

    private Texture texturaCreditoAllan;
    private Texture texturaCreditoArturo;
    private Texture texturaCreditoCarlos;
    private Texture texturaCreditoFernando;
    private Texture texturaCreditoFrancisco;

/**
 * Created in show() only to become the input processor; no actors are added to it, so render()
 * reads taps by polling Gdx.input.
 */
private Stage stage;

    private Texture texturaMain;
    // Camara y vista
    private OrthographicCamera camara;
    /**
     * Stretches the fixed 1280x720 world over the whole window, so every size and position below
     * is in world units whatever the window size.
     */
    private Viewport vista;

    //Batch
    private SpriteBatch batch;

    //Botones
    private Boton btnBack;
    private Boton btnAyuda;
    /**
     * Back button of the detail views; each detail branch of render() builds it before calling
     * Atras(), which reads its sprite.
     */
    private Boton btnSalir;
    private Boton Allan;
    private Boton Fernando;
    private Boton Arturo;
    private Boton Francisco;
    private Boton Carlos;

    private Fondo fondo;
    private Fondo fondoMain;
    /**
     * Large credit images, one per person, each replaced with a new Fondo on every frame its state
     * is shown.
     */
    private Fondo Allan1;
    private Fondo Arturo1;
    private Fondo Carlos1;
    private Fondo Fernando1;
    private Fondo Francisco1;

    /**
     * Only stores the game; every resource is created later in show().
     */
    public CreditosScreen(PrototipoGame principal){
        this.principal = principal;
    }
    @Override
    public void show() {
       stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        camara = new OrthographicCamera(1280, 720);
        // Centering the camera on the world puts world (0,0) at the bottom-left corner with y
        // growing upward, which the button positions below rely on.
        camara.position.set(1280/2, 720/2, 0);
        camara.update();
        vista = new StretchViewport(1280, 720, camara);

        LoadMenuMusic();
        // Textures must finish loading before CreateObjects() fetches them, because get() only
        // looks up assets that are already loaded.
        LoadResources();
        CreateObjects();

        gameState = GameState.CREDITOS;

        batch = new SpriteBatch();
    }

    private void LoadMenuMusic() {
        MusicMenu = Gdx.audio.newMusic(Gdx.files.internal("musica opciones.mp3"));
        // Looping keeps the music playing for as long as this screen is shown, until hide() stops
        // it.
        MusicMenu.setLooping(true);
        MusicMenu.play();
    }
    /**
     * Queues every texture this screen uses, including the detail images and back button that
     * render() fetches later, then blocks in finishLoading() until all of them are in memory.
     */
    private void LoadResources(){
        AssetManager assetManager = principal.getAssetManager();

        assetManager.load("bck_NewB.png", Texture.class);
        assetManager.load("regresar.png", Texture.class);
        assetManager.load("salir.png", Texture.class);

        assetManager.load("Ass_FAutor1.png", Texture.class);
        assetManager.load("Ass_Autor1.png", Texture.class);

        assetManager.load("Ass_FAutor2.png", Texture.class);
        assetManager.load("Ass_Autor2.png", Texture.class);

        assetManager.load("Ass_FAutor3.png", Texture.class);
        assetManager.load("Ass_Autor3.png", Texture.class);

        assetManager.load("Ass_FAutor4.png", Texture.class);
        assetManager.load("Ass_Autor4.png", Texture.class);

        assetManager.load("Ass_FAutor5.png", Texture.class);
        assetManager.load("Ass_Autor5.png", Texture.class);

        assetManager.finishLoading();
    }
    //Objetos o elementos de la interfaz de usuario
    private void CreateObjects(){
        // Sizes and positions are in world units. The five portraits are 180x180 on a 300-unit
        // horizontal step: three on a row at y 150 (x 280, 580, 880) and two at y 375, shifted by
        // half a step (x 430, 730).
        AssetManager assetManager = principal.getAssetManager();
        texturaFondo = assetManager.get("bck_NewB.png");

        // The overview's back button uses salir.png and the detail views use regresar.png; both
        // fill the same 200x100 box at (10,10).
        texturaBotonBack = assetManager.get("salir.png");
        btnBack = new Boton(texturaBotonBack);
        btnBack.setSize(200,100);
        btnBack.setPosicion(10,10);

        fondo = new Fondo(texturaFondo);
        fondo.setSize(1280,720);

        texturaAllan = assetManager.get("Ass_FAutor1.png");
        Allan = new Boton(texturaAllan);
        Allan.setSize(180,180);
        Allan.setPosicion(280, 150);

        texturaFernando = assetManager.get("Ass_FAutor2.png");
        Fernando = new Boton(texturaFernando);
        Fernando.setSize(180,180);
        Fernando.setPosicion(580, 150);

        texturaArturo = assetManager.get("Ass_FAutor3.png");
        Arturo = new Boton(texturaArturo);
        Arturo.setSize(180,180);
        Arturo.setPosicion(880, 150);

        texturaFrancisco = assetManager.get("Ass_FAutor4.png");
        Francisco = new Boton(texturaFrancisco);
        Francisco.setSize(180,180);
        Francisco.setPosicion(430, 375);

        texturaCarlos = assetManager.get("Ass_FAutor5.png");
        Carlos = new Boton(texturaCarlos);
        Carlos.setSize(180,180);
        Carlos.setPosicion(730, 375);
    }
    /**
     * Tap handlers run before drawing, and the state branches are separate ifs, so a later branch
     * draws a state change in the same frame. For example, a tap on the first portrait sets ALLAN
     * inside the CREDITOS branch; that batch ends, and the ALLAN branch below then clears the
     * screen and draws the detail view. A back tap in a detail view sets CREDITOS, but that branch
     * has already been passed, so the overview appears on the next frame.
     */
    @Override
    public void render(float delta) {
        // Clears to white; the full-size background drawn next covers it.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camara.combined);

        if (gameState == GameState.CREDITOS){
            batch.begin();
            batch.setProjectionMatrix(camara.combined);

            // All six tap checks test the same touch, and none of their boxes overlap, so at most
            // one of them acts.
            Regreso();
            Allan();
            Fernando();
            Arturo();
            Francisco();
            Carlos();

        // Background first, then the buttons, because later draws cover earlier ones.
        fondo.render(batch);
        btnBack.render(batch);

        Allan.render(batch);
        Fernando.render(batch);
        Arturo.render(batch);
        Francisco.render(batch);
        Carlos.render(batch);
        batch.end();
        }

        // justTouched() still reports the tap that opened this view, but that tap lies on a
        // portrait, outside the back box of 10..210 by 10..110, so Atras() does not send the
        // screen straight back to the overview.
        if (gameState == GameState.ALLAN){
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            AssetManager assetManager = principal.getAssetManager();
            batch.setProjectionMatrix(camara.combined);

            // Fetches a texture already loaded in LoadResources(); this call does not load
            // anything.
            texturaCreditoAllan = assetManager.get("Ass_Autor1.png");
            Allan1  = new Fondo(texturaCreditoAllan);
            Allan1.setSize(500,600);
            Allan1.setPosicion(400,5);

            texturaBotonSalir = assetManager.get("regresar.png");
            btnSalir = new Boton(texturaBotonSalir);
            btnSalir.setSize(200,100);
            btnSalir.setPosicion(10,10);

            batch.begin();
            Atras();
            fondo.render(batch);
            btnSalir.render(batch);
            Allan1.render(batch);
            batch.end();
        }

        // This branch and the three below repeat the ALLAN branch with the matching Ass_AutorN.png
        // image, each at 500x600 placed at (400,5).
        if (gameState == GameState.FERNANDO){
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            AssetManager assetManager = principal.getAssetManager();
            batch.setProjectionMatrix(camara.combined);

            texturaCreditoFernando = assetManager.get("Ass_Autor2.png");
            Fernando1  = new Fondo(texturaCreditoFernando);
            Fernando1.setSize(500,600);
            Fernando1.setPosicion(400,5);
                    
            texturaBotonSalir = assetManager.get("regresar.png");
            btnSalir = new Boton(texturaBotonSalir);
            btnSalir.setSize(200,100);
            btnSalir.setPosicion(10,10);

            batch.begin();
            Atras();
            fondo.render(batch);
            btnSalir.render(batch);
            Fernando1.render(batch);
            batch.end();
        }

        if (gameState == GameState.ARTURO){
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            AssetManager assetManager = principal.getAssetManager();
            batch.setProjectionMatrix(camara.combined);

            texturaCreditoArturo = assetManager.get("Ass_Autor3.png");
            Arturo1  = new Fondo(texturaCreditoArturo);
            Arturo1.setSize(500,600);
            Arturo1.setPosicion(400,5);
                    
            texturaBotonSalir = assetManager.get("regresar.png");
            btnSalir = new Boton(texturaBotonSalir);
            btnSalir.setSize(200,100);
            btnSalir.setPosicion(10,10);

            batch.begin();
            Atras();
            fondo.render(batch);
            btnSalir.render(batch);
            Arturo1.render(batch);
            batch.end();
        }
        if (gameState == GameState.FRANCISCO){
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            AssetManager assetManager = principal.getAssetManager();
            batch.setProjectionMatrix(camara.combined);

            texturaCreditoFrancisco = assetManager.get("Ass_Autor4.png");
            Francisco1 = new Fondo(texturaCreditoFrancisco);
            Francisco1.setSize(500,600);
            Francisco1.setPosicion(400,5);
                    
            texturaBotonSalir = assetManager.get("regresar.png");
            btnSalir = new Boton(texturaBotonSalir);
            btnSalir.setSize(200,100);
            btnSalir.setPosicion(10,10);

            batch.begin();
            Atras();
            fondo.render(batch);
            btnSalir.render(batch);
            Francisco1.render(batch);
            batch.end();
        }

        if (gameState == GameState.CARLOS){
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            AssetManager assetManager = principal.getAssetManager();
            batch.setProjectionMatrix(camara.combined);

            texturaCreditoCarlos = assetManager.get("Ass_Autor5.png");
            Carlos1 = new Fondo(texturaCreditoCarlos);
            Carlos1.setSize(500,600);
            Carlos1.setPosicion(400,5);
                    
            texturaBotonSalir = assetManager.get("regresar.png");
            btnSalir = new Boton(texturaBotonSalir);
            btnSalir.setSize(200,100);
            btnSalir.setPosicion(10,10);

            batch.begin();
            Atras();
            fondo.render(batch);
            btnSalir.render(batch);
            Carlos1.render(batch);
            batch.end();
        }

    }
    /**
     * Leaves a detail view: a new touch inside btnSalir sets gameState back to CREDITOS, and the
     * overview is drawn from the next frame.
     */
    private void Atras() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // unproject turns window pixels, whose y grows downward, into world units. On a
            // 1280x720 window, a touch at (100, 680) becomes (100, 40), which is inside the back
            // box.
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarAtras(x,y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.CREDITOS;
            }
        }
    }
    /**
     * Inclusive box test against the sprite's bounds, so points on the edge count. For the 200x100
     * button at (10,10), it accepts x from 10 to 210 and y from 10 to 110.
     */
    private boolean verificarAtras(float x, float y) {

        Sprite sprite = btnSalir.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new touch inside btnBack replaces this screen with a newly created MenuScreen, which
     * triggers hide() during this frame's render.
     */
    private void Regreso() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarBack(x,y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                principal.setScreen(new MenuScreen(principal));
            }
        }
    }
    /**
     * Same inclusive test as verificarAtras(), but against the overview's back button.
     */
    private boolean verificarBack(float x, float y) {

        Sprite sprite = btnBack.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The five portrait handlers share this pattern: a new touch inside the handler's own button
     * sets the matching state, and the later branch of render() shows that state in the same
     * frame.
     */
    private void Allan() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarAllan(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.ALLAN;
            }
        }
    }
    /**
     * For this portrait, this accepts x from 280 to 460 and y from 150 to 330.
     */
    private boolean verificarAllan(float x, float y) {

        Sprite sprite = Allan.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    private void Fernando() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarFernando(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.FERNANDO;
            }
        }
    }
    /**
     * Box for this portrait: x from 580 to 760, y from 150 to 330.
     */
    private boolean verificarFernando(float x, float y) {

        Sprite sprite = Fernando.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    private void Arturo() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarArturo(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.ARTURO;
            }
        }
    }
    /**
     * Box for this portrait: x from 880 to 1060, y from 150 to 330.
     */
    private boolean verificarArturo(float x, float y) {

        Sprite sprite = Arturo.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    private void Francisco() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarFrancisco(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.FRANCISCO;
            }
        }
    }
    /**
     * Box for this portrait on the upper row: x from 430 to 610, y from 375 to 555.
     */
    private boolean verificarFrancisco(float x, float y) {

        Sprite sprite = Francisco.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }

    private void Carlos() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camara.unproject(coordenadas);

            float x = coordenadas.x;
            float y = coordenadas.y;

            if (verificarCarlos(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                gameState = GameState.CARLOS;
            }
        }
    }
    /**
     * Box for this portrait on the upper row: x from 730 to 910, y from 375 to 555.
     */
    private boolean verificarCarlos(float x, float y) {

        Sprite sprite = Carlos.getSprite();
        if (x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()) {
            if (y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only the viewport is updated; the camera keeps the position set in show(), which already
     * centers the 1280x720 world.
     */
    @Override
    public void resize(int width, int height) {
        vista.update(width, height);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Whichever branch runs, the stop() below leaves the stream stopped before it is disposed.
        if (MusicMenu.isPlaying()) {
            MusicMenu.setVolume(0);
            MusicMenu.pause();
        }else{
            MusicMenu.play();
        }
        MusicMenu.stop();
        // show() makes a new music stream, stage and batch each time, so they are released here.
        // The frame that changes screen still draws with the batch, so it goes after that frame.
        MusicMenu.dispose();
        stage.dispose();
        Gdx.app.postRunnable(batch::dispose);
    }

    @Override
    public void dispose() {
        // Clears every asset in the game's shared manager, not only the ones this screen queued,
        // and then disposes the manager itself.
        AssetManager assetManager = principal.getAssetManager();
        assetManager.clear();
        assetManager.dispose();
    }
}
