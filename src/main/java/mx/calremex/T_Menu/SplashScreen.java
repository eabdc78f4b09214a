/*
 * Shows a splash image near the middle of a white 1280x720 world, then opens the menu once two
 * seconds have passed. show() builds the camera, stretch viewport and stage, queues the image on
 * the game's shared asset manager and waits for it, and only then builds the sprite and batch that
 * render() draws with. render() adds up frame time and switches screens after two seconds; hide()
 * frees the stage and batch that show() built.
 */
package mx.calremex.T_Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import mx.calremex.gameJvsJ.Fondo;
import mx.calremex.gameJvsJ.PrototipoGame;

public class SplashScreen implements Screen {
    private final PrototipoGame principal;

    private SpriteBatch batch;
    private Stage stage;
    private OrthographicCamera camara;
    private Viewport vista;
    /**
     * Seconds since this screen was built; it is set to zero only at construction, so a second
     * show() would pass the two-second check on its first frame.
     */
    float time=0;

    private Fondo fondoSplash;
    private Texture splashScreenTexture;

    public SplashScreen (PrototipoGame principal){
        this.principal = principal;
    }

    @Override
    public void show() {
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);

        camara = new OrthographicCamera(1280, 720);
        camara.position.set(1280 / 2, 720 / 2, 0);
        camara.update();
        vista = new StretchViewport(1280, 720, camara);

        LoadResources();

        CreateObjects();

        batch = new SpriteBatch();
    }

    private void LoadResources() {
        AssetManager assetManager = principal.getAssetManager();
        assetManager.load("splash_Tec.png", Texture.class); //Carga del fondo
        // Blocks until the image is loaded, so the get() in CreateObjects finds it; CreateObjects
        // must run after this.
        assetManager.finishLoading();
    }

    private void CreateObjects() {
        AssetManager assetManager = principal.getAssetManager();
        splashScreenTexture = assetManager.get("splash_Tec.png");

        fondoSplash = new Fondo(splashScreenTexture);
        // With size 700x350 the image spans x 300 to 1000 and y 175 to 525 of the 1280x720 world.
        fondoSplash.setPosicion(300, 175);
        fondoSplash.setSize(700, 350);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camara.combined);
        batch.begin();
        fondoSplash.render(batch);
        batch.end();

        time+=delta;

        //Pasa al menu despues de dos segundos
        if(time>2){
            Gdx.app.log("Splashcreen", "Splashcreen Appears");
            principal.setScreen(new MenuScreen(principal));

        }
    }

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
        // show() makes a new stage and batch each time; the menu is opened after the last draw.
        stage.dispose();
        batch.dispose();
    }

    @Override
    public void dispose() {
        // This disposes every asset in the game's shared manager, not only the splash image.
        AssetManager assetManager = principal.getAssetManager();
        assetManager.dispose();
        assetManager.clear();
    }
}
