package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Una escena de la historia entre el menu y los niveles: muestra su imagen en el mundo de
 * 1280x720 y un toque pasa a la pantalla que da siguiente().
 */
public abstract class Cutscene extends ScreenAdapter {

    protected final PrototipoGame principal;
    private final String imagen;

    private OrthographicCamera camara;
    private Viewport vista;
    private SpriteBatch batch;
    private Fondo fondoEscena;

    protected Cutscene(PrototipoGame principal, String imagen) {
        this.principal = principal;
        this.imagen = imagen;
    }

    @Override
    public void show() {
        camara = new OrthographicCamera(1280, 720);
        camara.position.set(1280 / 2, 720 / 2, 0);
        camara.update();
        vista = new StretchViewport(1280, 720, camara);

        AssetManager assetManager = principal.getAssetManager();
        assetManager.load(imagen, Texture.class);
        assetManager.finishLoading();
        fondoEscena = new Fondo(assetManager.<Texture>get(imagen));
        fondoEscena.setSize(1280, 720);

        batch = new SpriteBatch();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camara.combined);
        batch.begin();
        fondoEscena.render(batch);
        batch.end();

        //Un toque en cualquier lugar sigue la historia
        if (Gdx.input.justTouched()) {
            Gdx.app.log("Cutscene", "Tap sobre la escena " + imagen);
            principal.setScreen(siguiente());
        }
    }

    @Override
    public void resize(int width, int height) {
        vista.update(width, height);
    }

    @Override
    public void hide() {
        batch.dispose();
    }

    /**
     * La pantalla que sigue a esta escena.
     */
    protected abstract Screen siguiente();
}
