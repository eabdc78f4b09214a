/*
 * Shows a spinning image while the AssetManager taken from PrototipoGame loads the assets for the
 * level opened by GameScreen2, then switches to that screen. Along with the common buttons, menus,
 * sounds and character sheet, it queues an enemy texture and the mapa3_1 tile map. show() loads
 * the spinner synchronously so it is drawable at once and queues the rest. Each render() advances
 * loading by one slice before drawing, and the switch happens on the first frame in which every
 * queued asset is ready.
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

public class LoadingScreen2 extends ScreenAdapter {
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

    public LoadingScreen2(PrototipoGame prototipoGame) {
        this.prototipoGame = prototipoGame;
        this.assetManager = prototipoGame.getAssetManager();
    }

    @Override
    public void show() {
        // The camera is centred at (640, 360), so world coordinates run from (0, 0) at the
        // bottom-left to (1280, 720).
        camera = new OrthographicCamera(1280f, 720f);
        camera.position.set(1280f / 2, 720f / 2, 0);
        camera.update();
        // Stretches the 1280×720 view to the window size with no bars, at the cost of distortion
        // when the proportions differ.
        viewport = new StretchViewport(1280f, 720f, camera);
        batch = new SpriteBatch();

        assetManager.load("Ass_cargando2.gif", Texture.class);
        // Waits for the spinner texture alone so the following get() succeeds and the first frame
        // has something to draw.
        assetManager.finishLoading();
        loadingTexture = assetManager.get("Ass_cargando2.gif");
        spriteLoading = new Sprite(loadingTexture);
        // Places the image at its natural size in the middle: a 64×64 image sits at (608, 328).
        spriteLoading.setPosition(1280f / 2 - spriteLoading.getWidth() / 2 , 720f / 2 - spriteLoading.getHeight() / 2);

        // Only queued here; update() loads them gradually, one slice per frame.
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
        // The enemy texture is the one asset this screen adds to the common list.
        assetManager.load("Ass_Enemigos1.png",Texture.class);

        assetManager.load("muerte.wav", Sound.class);
        assetManager.load("salto.wav", Sound.class);

        loadResources();
    }

    /**
     * Queues the map and the character sheet in the same queue as everything above, so both must
     * finish before the switch.
     */
    private void loadResources() {
        assetManager.load("mapa3_1.tmx", TiledMap.class);
        assetManager.load("Sprites Personajes 80.png",Texture.class);
    }

    @Override
    public void render(float delta) {
        // Loading is advanced first; if it completes, the screen switches while this frame still
        // goes on to draw the spinner.
        update();
        clearScreen();
        // Rotation is fixed at 15 degrees per frame regardless of delta, so the spin is faster on
        // faster devices.
        spriteLoading.setRotation(spriteLoading.getRotation() - 15);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        spriteLoading.draw(batch);
        batch.end();
    }

    private void update() {
        // True only once the whole queue has loaded; until then each call loads another slice.
        if (assetManager.update()) {
            prototipoGame.setScreen(new GameScreen2(prototipoGame));
        } else {
            // The 0–1 fraction is turned into a percentage for the log, so 0.5 prints as 50.0%.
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
        // Refits the stretched view to the new window size.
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
        // Releases the spinner texture, unloads every asset the manager holds and then disposes
        // the manager.
        loadingTexture.dispose();
        assetManager.clear();
        assetManager.dispose();
    }
}
