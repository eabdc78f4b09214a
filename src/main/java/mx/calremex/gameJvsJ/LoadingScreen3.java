/*
 * Shows a spinning image while the AssetManager taken from PrototipoGame loads the assets for the
 * level opened by GameScreen3, then switches to that screen. On top of the common buttons, menus,
 * sounds and character sheet, it queues a skull texture and the mapa2_1 tile map. show() loads the
 * spinner synchronously so it is drawable at once and queues the rest. Each render() call advances
 * loading by one slice before drawing, and the switch happens on the first frame in which the
 * queue is fully loaded.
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

public class LoadingScreen3 extends ScreenAdapter {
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

    public LoadingScreen3(PrototipoGame prototipoGame) {
        this.prototipoGame = prototipoGame;
        this.assetManager = prototipoGame.getAssetManager();
    }

    @Override
    public void show() {
        // Centring the 1280×720 camera at half its size puts the world origin at the bottom-left
        // corner of the screen.
        camera = new OrthographicCamera(1280f, 720f);
        camera.position.set(1280f / 2, 720f / 2, 0);
        camera.update();
        // The stretch viewport fills the window on any size, distorting the picture if the
        // proportions differ from 1280×720.
        viewport = new StretchViewport(1280f, 720f, camera);
        batch = new SpriteBatch();

        assetManager.load("Ass_cargando2.gif", Texture.class);
        // The spinner texture is loaded at once, blocking, so get() below succeeds and the very
        // first frame can draw it.
        assetManager.finishLoading();
        loadingTexture = assetManager.get("Ass_cargando2.gif");
        spriteLoading = new Sprite(loadingTexture);
        // Offsets by half the image's own size to centre it: an image 200 wide starts at x = 640 −
        // 100 = 540.
        spriteLoading.setPosition(1280f / 2 - spriteLoading.getWidth() / 2 , 720f / 2 - spriteLoading.getHeight() / 2);

        // Queued only; the actual loading is spread over the frames through update().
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
        // The skull texture is queued with the rest and counts in the same progress.
        assetManager.load("Ass_calaveras.png",Texture.class);

        loadResources();
    }

    /**
     * The level map and character sheet are queued last but load in the same queue, so the switch
     * waits for them too.
     */
    private void loadResources() {
        assetManager.load("mapa2_1.tmx", TiledMap.class);
        assetManager.load("Sprites Personajes 80.png",Texture.class);
    }

    @Override
    public void render(float delta) {
        // Loading advances before drawing; on the completing frame the game switches screens and
        // the spinner is still drawn once more.
        update();
        clearScreen();

        // Subtracts 15 degrees every frame, clockwise, independent of delta: 24 frames make one
        // full turn.
        spriteLoading.setRotation(spriteLoading.getRotation() - 15);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        spriteLoading.draw(batch);
        batch.end();
    }

    private void update() {
        // Returns true only when all queued assets are loaded; each earlier call loads one more
        // slice.
        if (assetManager.update()) {
            prototipoGame.setScreen(new GameScreen3(prototipoGame));
        } else {
            // Progress is a 0–1 fraction scaled to percent for the log, so 0.75 prints as 75.0%.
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
        // Refits the stretched 1280×720 view to the new window size.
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
        // Frees the spinner texture, unloads all assets held by the manager and then disposes the
        // manager itself.
        loadingTexture.dispose();
        assetManager.clear();
        assetManager.dispose();
    }
}
