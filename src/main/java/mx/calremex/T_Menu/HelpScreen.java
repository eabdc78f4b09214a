/*
 * Shows the help page over a full-screen background, with a back button, in a fixed 1280x720 world
 * stretched over the window. show loads the three textures through the game's shared AssetManager
 * and blocks until they are ready, then builds the pictures from them. Each frame, render first
 * checks for a tap on the back button, then draws the background, page and button in that order,
 * so the page sits over the background. A tap inside the button replaces this screen with a new
 * MenuScreen.
 */
package mx.calremex.T_Menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import mx.calremex.botons.Boton;
import mx.calremex.gameJvsJ.Fondo;
import mx.calremex.gameJvsJ.PrototipoGame;

/**
 * Pantalla de ayuda: la pagina de ayuda sobre el fondo, y un boton que regresa al menu.
 */
public class HelpScreen extends ScreenAdapter {

    /**
     * Shared game object; it supplies the AssetManager and switches screens through setScreen.
     */
    private final PrototipoGame principal;

    // Camara y vista
    private OrthographicCamera camara;
    private Viewport vista;

    //Batch
    private SpriteBatch batch;

    private Fondo fondo;
    private Fondo paginaAyuda;
    private Boton btnRegresar;

    public HelpScreen(PrototipoGame principal) {
        this.principal = principal;
    }

    @Override
    public void show() {
        camara = new OrthographicCamera(1280, 720);
        // Centring the camera on the world puts world (0, 0) at the window's bottom-left corner
        // and (1280, 720) at its top-right corner.
        camara.position.set(1280 / 2, 720 / 2, 0);
        camara.update();
        vista = new StretchViewport(1280, 720, camara);

        // Loading has to come first, because CreateObjects fetches the textures with get, which
        // only succeeds once finishLoading has run.
        LoadResources();
        CreateObjects();

        batch = new SpriteBatch();
    }

    private void LoadResources() {
        AssetManager assetManager = principal.getAssetManager();
        assetManager.load("bck_NewB.png", Texture.class);
        assetManager.load("Ass_Ayuda.png", Texture.class);
        assetManager.load("regresar.png", Texture.class);
        assetManager.finishLoading();
    }

    private void CreateObjects() {
        AssetManager assetManager = principal.getAssetManager();

        fondo = new Fondo(assetManager.<Texture>get("bck_NewB.png"));
        fondo.setSize(1280, 720);

        // La pagina ocupa x 240 a 1040 y y 140 a 700, arriba del boton de regreso.
        paginaAyuda = new Fondo(assetManager.<Texture>get("Ass_Ayuda.png"));
        paginaAyuda.setSize(800, 560);
        paginaAyuda.setPosicion(240, 140);

        btnRegresar = new Boton(assetManager.<Texture>get("regresar.png"));
        btnRegresar.setSize(200, 100);
        btnRegresar.setPosicion(10, 10);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // This runs before any drawing. If it switches screens, hide has already run by the time
        // the lines below draw with the batch this frame, so hide must postpone the dispose.
        Regreso();

        batch.setProjectionMatrix(camara.combined);
        batch.begin();
        fondo.render(batch);
        paginaAyuda.render(batch);
        btnRegresar.render(batch);
        batch.end();
    }

    //Regresa al menu si se toco el boton de regreso
    private void Regreso() {
        if (Gdx.input.justTouched()) {
            Vector3 coordenadas = new Vector3();
            coordenadas.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Turns window pixels, whose y grows downward, into world coordinates, whose y grows
            // upward. The tap can then be compared with the button's world rectangle, x 10 to 210
            // and y 10 to 110.
            camara.unproject(coordenadas);

            if (btnRegresar.contiene(coordenadas.x, coordenadas.y)) {
                Gdx.app.log("LeerEntrada", "Tap sobre el boton - Regresar");
                principal.setScreen(new MenuScreen(principal));
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport maps the whole 1280x720 world onto the window at any window size,
        // so world positions keep the same place relative to the window.
        vista.update(width, height);
    }

    @Override
    public void hide() {
        // El cuadro que cambia de pantalla todavia dibuja con el batch: se libera despues de el
        Gdx.app.postRunnable(batch::dispose);
    }
}
