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
import mx.calremex.gameJvsJ.Cutscenes1;
import mx.calremex.gameJvsJ.Fondo;
import mx.calremex.gameJvsJ.PrototipoGame;

/**
 * Main menu in a fixed 1280x720 world. Each frame it draws the title, background and buttons, then
 * polls touches to change screen, toggle the music or exit.
 */
public class MenuScreen implements Screen {
    private final PrototipoGame principal;

    private SpriteBatch batch;
    private Stage stage;
    private OrthographicCamera camara;
    private Viewport vista;

    //Objetos para la musica.
    private Music MusicMenu;

    //Objetos de los botones.
    private Boton btnPlay;
    private Boton btnCreditos;
    private Boton btnSound;
    private Boton btnSound2;
    private Boton btnExit;
    private Boton btnAyuda;

    //Objetos de los fondos.
    private Fondo fondoCuarto;
    private Fondo fondoMain;

    //Objetos de las texturas
    private Texture texturaFondoCuarto;
    private Texture texturaMain;

    private Texture texturaBtnPlay;
    private Texture texturaBtnCreditos;
    private Texture texturaBtnExit;
    private Texture texturaBtnAyuda;

    private Texture texturaBotonSound;
    private Texture texturaBotonSound2;

    public MenuScreen(PrototipoGame principal) {
        this.principal = principal;
    }

    @Override
    public void show() {
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);

        camara = new OrthographicCamera(1280, 720);
        // Centring the camera on (640, 360) puts the world origin at the bottom-left corner. Every
        // setPosicion call below uses that space.
        camara.position.set(1280 / 2, 720 / 2, 0);
        camara.update();
        // StretchViewport scales the 1280x720 world to fill any window. It distorts the aspect
        // ratio and adds no bars.
        vista = new StretchViewport(1280, 720, camara);

        // Must run before CreateObjects. assetManager.get only returns assets that have finished
        // loading.
        LoadResources();

        CreateObjects();

        batch = new SpriteBatch();
    }

    private void LoadResources() {
        AssetManager assetManager = principal.getAssetManager();

        //Carga de la musica
        assetManager.load("8-Bit #1.mp3", Music.class);

        //Carga del fondo
        assetManager.load("bck_NewC3.png", Texture.class);

        //Carga de imagenes
        assetManager.load("titulo.png", Texture.class);

        //Carga de las texturas de los botones.
        assetManager.load("jugar.png", Texture.class);
        assetManager.load("creditos.png", Texture.class);
        assetManager.load("ayuda.png", Texture.class);
        assetManager.load("salir.png", Texture.class);

        //Carga de las texturas del audio
        assetManager.load("BotonmuteArreglado.png", Texture.class);
        assetManager.load("BotonmuteSinTache.png", Texture.class);

        // Blocks until every queued asset is loaded, so the get calls in CreateObjects can
        // succeed.
        assetManager.finishLoading();
    }

    private void CreateObjects() {
        AssetManager assetManager = principal.getAssetManager();

        //Almacena la musica en la variable
        MusicMenu = Gdx.audio.newMusic(Gdx.files.internal("8-Bit #1.mp3"));

        //Almacena en las variables la textura del fondo
        texturaFondoCuarto = assetManager.get("bck_NewC3.png");

        //Almacena en la variable la textura del titulo
        texturaMain = assetManager.get("titulo.png");

        //Almacena en la variable la textura de los botones
        texturaBtnPlay = assetManager.get("jugar.png");
        texturaBtnCreditos = assetManager.get("creditos.png");
        texturaBtnAyuda = assetManager.get("ayuda.png");
        texturaBtnExit = assetManager.get("salir.png");

        //Almacena en la variable la textura del boton de musica
        texturaBotonSound = assetManager.get("BotonmuteArreglado.png");
        texturaBotonSound2 = assetManager.get("BotonmuteSinTache.png");

        //Comienza la musica.
        MusicMenu.setLooping(true);
        MusicMenu.play();

        //Crea el fondo.
        fondoCuarto = new Fondo(texturaFondoCuarto);
        // Left at its default position, the background covers the whole 1280x720 world.
        fondoCuarto.setSize(1280,720);

        //Crea la imagen con el Titulo del juego
        fondoMain = new Fondo(texturaMain);
        fondoMain.setSize(450, 150);
        // The title spans x 400 to 850 and y 540 to 690.
        fondoMain.setPosicion(400, 540);

        //Crea el boton que lleva al juego.
        btnPlay = new Boton(texturaBtnPlay);
        btnPlay.setSize(250, 100);
        // Play covers x 500 to 750, y 365 to 465. Créditos covers y 200 to 300 in the same column,
        // so a tap can hit at most one of them.
        btnPlay.setPosicion(500, 365);

        //Crea el boton que lleva a los creditos.
        btnCreditos = new Boton(texturaBtnCreditos);
        btnCreditos.setSize(250, 100);
        btnCreditos.setPosicion(500, 200);

        //Crea el boton que lleva a la ayuda del juego
        btnAyuda = new Boton(texturaBtnAyuda);
        btnAyuda.setSize(250, 100);
        // Ayuda sits at the bottom-left (x 30 to 280) and Salir at the bottom-right (x 1000 to
        // 1250).
        btnAyuda.setPosicion(30, 20);

        //Crea el boton que te saca de la aplicacion
        btnExit = new Boton(texturaBtnExit);
        btnExit.setSize(250, 100);
        btnExit.setPosicion(1000, 20);

        //Crea el boton para parar la musica
        btnSound = new Boton(texturaBotonSound);
        btnSound.setSize(100, 100);
        // Both sound buttons share this 100x100 square at (10, 600). Only one is drawn per frame.
        btnSound.setPosicion(10, 600);

        //Crea el boton que se muestra con la musica detenida
        btnSound2 = new Boton(texturaBotonSound2);
        btnSound2.setSize(100, 100);
        // verificarMute tests btnSound's bounds, which match these.
        btnSound2.setPosicion(10, 600);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );

        //Se leen las entradas
        leerEntrada();
        leerHelp();
        leerOptions();
        leerMute();
        leerExit();

        batch.setProjectionMatrix(camara.combined);
        batch.begin();
            //Rendereo del fondo.
            fondoCuarto.render(batch);
            //Render del titulo del juego.
            fondoMain.render(batch);
            //Render de los botones.
            btnPlay.render(batch);
            btnCreditos.render(batch);
            // The icon follows the music's state: btnSound while playing, btnSound2 when paused or
            // stopped.
            if(MusicMenu.isPlaying()) {
                btnSound.render(batch);
            }else{
                btnSound2.render(batch);
            }
            btnAyuda.render(batch);
            btnExit.render(batch);
        batch.end();
    }

    /**
     * A tap on the sound square pauses the music if it is playing, otherwise it plays it. Pause
     * keeps the position, so play resumes from there.
     */
    private void leerMute() {
        //Verifica si se tocó la pantalla
        if(Gdx.input.justTouched()) {
            //Guarda las coordenadas tocadas en pantalla
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            //Transforma las coordenadas de la cámara a las coordenadas del mundo
            camara.unproject(coordenadas);
            //Hace referencia a la componente "x" del Vector3
            float x = coordenadas.x;
            float y = coordenadas.y;

            //En caso de que esté sobre el botón, pausa o reanuda la musica
            if (verificarMute(x, y)) {
                if(MusicMenu.isPlaying()) {
                    Gdx.app.log("LeerMute", "Tap sobre el boton - Mute");
                    MusicMenu.pause();
                }else{
                    Gdx.app.log("LeerUnmute", "Tap sobre el boton - Unmute");
                    MusicMenu.play();
                }
            }
        }
    }

    //Metodo boleano que verifica si presionas el boton para mutear la musica.
    private boolean verificarMute(float x, float y) {
        Sprite miBoton = btnSound.getSprite();
        //x y y corresponden a la cordenada  en donde se hizo touch
        if (x >= miBoton.getX()
                && x <= miBoton.getX() + miBoton.getWidth()
                && y >= miBoton.getY()
                && y <= miBoton.getY() + miBoton.getHeight()){
            return true;
        }
        return false;

    }

    private void leerOptions(){
        //Verifica si se tocó la pantalla
        if(Gdx.input.justTouched()) {
            //Guarda las coordenadas tocadas en pantalla
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            //Transforma las coordenadas de la cámara a las coordenadas del mundo
            camara.unproject(coordenadas);
            //Hace referencia a la componente "x" del Vector3
            float x = coordenadas.x;
            float y = coordenadas.y;

            //En caso de que esté sobre el botón, avisa en la consola
            if (verificarOptions(x, y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - Opciones");
                //Avanza a la ventana de creditos.
                principal.setScreen(new CreditosScreen(principal));
            }

        }
    }
    //Verifica si se presiona el boton empezar.
    private void leerEntrada() {
        //Verifica si se tocó la pantalla
        if (Gdx.input.justTouched()) {
            //Guarda las coordenadas tocadas en pantalla
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            //Transforma las coordenadas de la cámara a las coordenadas del mundo
            camara.unproject(coordenadas);
            //Hace referencia a la componente "x" del Vector3
            float x = coordenadas.x;
            float y = coordenadas.y;

            //En caso de que esté sobre el botón, avisa en la consola
            if (verificarBoton(x, y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - Cargar juego");
                //Avanza a la ventana de cargar el juego.
                principal.setScreen(new Cutscenes1(principal));
            }
        }
    }

    private void leerHelp(){
        //Verifica si se tocó la pantalla
        if(Gdx.input.justTouched()) {
            //Guarda las coordenadas tocadas en pantalla
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            //Transforma las coordenadas de la cámara a las coordenadas del mundo
            camara.unproject(coordenadas);
            //Hace referencia a la componente "x" del Vector3
            float x = coordenadas.x;
            float y = coordenadas.y;

            //En caso de que esté sobre el botón, avisa en la consola
            if (verificarHelp(x, y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - Ayuda");
                //Avanza a la ventana de ayuda.
                principal.setScreen(new HelpScreen(principal));
            }
        }
    }

    private void leerExit(){
        //Verifica si se tocó la pantalla
        if(Gdx.input.justTouched()) {
            //Guarda las coordenadas tocadas en pantalla
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            //Transforma las coordenadas de la cámara a las coordenadas del mundo
            camara.unproject(coordenadas);
            //Hace referencia a la componente "x" del Vector3
            float x = coordenadas.x;
            float y = coordenadas.y;

            //En caso de que esté sobre el botón, avisa en la consola
            if (verificarExit(x, y)) {
                Gdx.app.log("LeerExit", "Salir de la App");
                //Cierra la aplicacion.
                Gdx.app.exit();
            }
        }
    }

    private boolean verificarExit(float x, float y) {
        Sprite miBoton = btnExit.getSprite();
        //x y y corresponden a la cordenada  en donde se hizo touch
        if (x >= miBoton.getX()
                && x <= miBoton.getX() + miBoton.getWidth()
                && y >= miBoton.getY()
                && y <= miBoton.getY() + miBoton.getHeight()){
            return true;
        }
        return false;

    }

    private boolean verificarOptions(float x, float y) {
        Sprite miBoton = btnCreditos.getSprite();
        //x y y corresponden a la cordenada  en donde se hizo touch
        if (x >= miBoton.getX()
                && x <= miBoton.getX() + miBoton.getWidth()
                && y >= miBoton.getY()
                && y <= miBoton.getY() + miBoton.getHeight()){
            return true;
        }
        return false;

    }

    private boolean verificarHelp(float x, float y) {
        Sprite miBoton = btnAyuda.getSprite();
        //x y y corresponden a la cordenada  en donde se hizo touch
        if (x >= miBoton.getX()
            && x <= miBoton.getX() + miBoton.getWidth()
            && y >= miBoton.getY()
            && y <= miBoton.getY() + miBoton.getHeight()){
            return true;
        }
        return false;
    }

    private boolean verificarBoton(float x, float y) {
        Sprite miBoton = btnPlay.getSprite();

        //x y y corresponden a la cordenada  en donde se hizo touch
        if (x >= miBoton.getX()
            && x <= miBoton.getX() + miBoton.getWidth()
            && y >= miBoton.getY()
            && y <= miBoton.getY() + miBoton.getHeight()){
            return true;
        }
        return false;
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport follows the window size. World coordinates and button positions stay
        // fixed.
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
        // Whichever branch runs, the stop() that follows leaves the music stopped whenever this
        // screen is hidden.
        if(MusicMenu.isPlaying()){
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
        AssetManager assetManager = principal.getAssetManager();
        // Disposes the asset manager returned by principal. This unloads every asset it holds, not
        // only those queued by this screen.
        assetManager.dispose();
        assetManager.clear();
    }
}
