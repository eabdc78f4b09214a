/*
 * Shows a spinning image while the AssetManager taken from PrototipoGame loads the first level's
 * textures, sounds, tile map and character sheet, then switches the game to GameScreen. show()
 * loads the spinner synchronously so it can be drawn at once, then queues everything else. Each
 * render() call first advances loading by one slice through update() and then draws the spinner.
 * Loading progress goes only to the log; the screen itself shows just the rotating image.
 */
package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class LoadingScreen extends ScreenAdapter {
    private static final float PROGRESS_BAR_WIDTH = 200;
    private static final float PROGRESS_BAR_HEIGHT = 50;
    private static final float WORLD_WIDTH   = 5120;
    private static final float WORLD_HEIGHT  = 720;

    private PrototipoGame prototipoGame;
    private AssetManager assetManager;


    private Viewport viewport;
    private OrthographicCamera camera;
    private SpriteBatch batch;



    private Texture loadingTexture;
    private Sprite spriteLoading;

    public LoadingScreen(PrototipoGame prototipoGame) {
        this.prototipoGame = prototipoGame;
        this.assetManager = prototipoGame.getAssetManager();
    }

    @Override
    public void show() {
        // A 1280×720 camera centred at (640, 360) makes world units match the virtual screen, with
        // (0, 0) at the bottom-left corner.
        camera = new OrthographicCamera(1280f, 720f);
        camera.position.set(1280f / 2, 720f / 2, 0);
        camera.update();
        // StretchViewport scales those 1280×720 units to fill any window, distorting the picture
        // when the window's aspect ratio differs from 16:9.
        viewport = new StretchViewport(1280f, 720f, camera);
        batch = new SpriteBatch();

        assetManager.load("Ass_cargando2.gif", Texture.class);
        // Blocks until the spinner texture is loaded, so the get() below finds it and the first
        // frame can draw it.
        assetManager.finishLoading();
        loadingTexture = assetManager.get("Ass_cargando2.gif");
        spriteLoading = new Sprite(loadingTexture);
        // Centres the image by its own size: an image 100 wide would start at x = 640 − 50 = 590.
        spriteLoading.setPosition(1280f / 2 - spriteLoading.getWidth() / 2 , 720f / 2 - spriteLoading.getHeight() / 2);

        // These calls only queue the assets; they load a slice at a time in update().
        assetManager.load("Ass_BotonBack.png",Texture.class);
        assetManager.load("Ass_BotonFront.png",Texture.class);
        assetManager.load("Ass_BotonUp.png",Texture.class);
        assetManager.load("Ass_ataque_New.png",Texture.class);
        assetManager.load("BotonPausa.png",Texture.class);
        assetManager.load("Menu_pausa.png",Texture.class);
        assetManager.load("salir.png",Texture.class);
        assetManager.load("continuar.png",Texture.class);
        assetManager.load("fireball.png",Texture.class);
        assetManager.load("corazon.png",Texture.class);
        assetManager.load("reintentar.png",Texture.class);
        assetManager.load("Menu_perdiste.png",Texture.class);
        assetManager.load("Ass_power2.png",Texture.class);
        assetManager.load("Ass_power1.png",Texture.class);

        assetManager.load("muerte.wav", Sound.class);
        assetManager.load("salto.wav", Sound.class);
        loadResources();
    }

    /**
     * Queues the level's map and the character sheet last, in the same queue, so they count toward
     * the progress and must finish before the screen switches.
     */
    private void loadResources() {
        assetManager.load("mapa1_6.tmx", TiledMap.class);
        assetManager.load("Sprites Personajes 80.png",Texture.class);
    }

    @Override
    public void render(float delta) {
        // update() runs before drawing, so on the frame loading completes the game switches
        // screens and this frame still draws the spinner.
        update();
        clearScreen();

        // Turns the spinner 15 degrees clockwise per frame, not per second, so its speed follows
        // the frame rate: at 60 frames per second it makes 2.5 turns a second.
        spriteLoading.setRotation(spriteLoading.getRotation() - 15);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        spriteLoading.draw(batch);
        batch.end();
    }

    private void update() {
        // update() loads one slice of the queue and returns true only once every queued asset is
        // loaded.
        if (assetManager.update()) {
            prototipoGame.setScreen(new GameScreen(prototipoGame));
        } else {
            // getProgress() is a fraction from 0 to 1, so 0.25 is logged as 25.0%.
            float progress = assetManager.getProgress() * 100f;
            Gdx.app.log("Loading", progress + "%");
        }
    }

    private void clearScreen() {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the stretched 1280×720 view filling the new window size.
        viewport.update(width, height);
    }


    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // The spinner is still drawn in the frame that opens the level, so the batch is released
        // after that frame. show() makes a new one.
        Gdx.app.postRunnable(batch::dispose);
    }

    @Override
    public void dispose() {
        // Releases the spinner texture and then the AssetManager obtained from PrototipoGame,
        // together with what it holds.
        loadingTexture.dispose();
        assetManager.dispose();
        assetManager.clear();
    }
}
