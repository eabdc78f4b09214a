package mx.calremex;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.OpenALLwjgl3Audio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import mx.calremex.gameJvsJ.PrototipoGame;

/**
 * Runs the real PrototipoGame on libGDX's headless backend: a mocked GL20, a 1280x720 window
 * at 60 frames a second, OpenAL's silent output for the music, and touches and keys scripted
 * through Gdx.input. Each frame runs what was posted to Gdx.app during it, as the desktop loop
 * does; the backend's own loop is off.
 */
public abstract class JuegoPrueba {

    private static HeadlessApplication aplicacion;
    protected static GL20 gl;

    protected PrototipoGame juego;
    private Input input;
    private InputProcessor procesador;

    @BeforeEach
    void arrancar() {
        if (aplicacion == null) {
            HeadlessApplicationConfiguration sinBucle = new HeadlessApplicationConfiguration();
            sinBucle.updatesPerSecond = -1;
            aplicacion = new HeadlessApplication(new ApplicationAdapter() {}, sinBucle);
            gl = mock(GL20.class);
            AtomicInteger ids = new AtomicInteger();
            when(gl.glGenTexture()).thenAnswer(i -> ids.incrementAndGet());
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            Answer<Void> correcto = i -> {
                i.<IntBuffer>getArgument(2).put(0, 1);
                return null;
            };
            doAnswer(correcto).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
            doAnswer(correcto).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
            Gdx.gl = Gdx.gl20 = gl;
            Graphics graficos = mock(Graphics.class);
            when(graficos.getWidth()).thenReturn(1280);
            when(graficos.getHeight()).thenReturn(720);
            when(graficos.getDeltaTime()).thenReturn(1 / 60f);
            Gdx.graphics = graficos;
            Gdx.audio = spy(new OpenALLwjgl3Audio());
            // Every music stream is a spy, so a test can see that its screen disposed it.
            doAnswer(i -> spy(i.callRealMethod())).when(Gdx.audio).newMusic(any());
        }
        Gdx.app = spy(aplicacion);
        input = mock(Input.class);
        doAnswer(i -> procesador = i.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getInputProcessor()).thenAnswer(i -> procesador);
        Gdx.input = input;
        juego = new PrototipoGame();
        juego.create();
    }

    @AfterEach
    void cerrar() {
        // Hides the screen, which stops its music and frees its OpenAL source.
        juego.dispose();
    }

    private void cuadro() {
        juego.render();
        aplicacion.executeRunnables();
    }

    protected Screen pantalla() {
        return juego.getScreen();
    }

    protected void cuadros(int n) {
        for (int i = 0; i < n; i++) {
            cuadro();
        }
    }

    /** Renders frames until the condition holds, failing after a thousand. */
    protected void hasta(BooleanSupplier condicion) {
        for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
            cuadro();
        }
        if (!condicion.getAsBoolean()) {
            throw new AssertionError("still waiting after 1000 frames on " + pantalla());
        }
    }

    /** A mouse press at world point (x, y), as the first frame that sees it. */
    protected void pulsa(float x, float y) {
        int sx = (int) x;
        int sy = 720 - (int) y;
        when(input.getX()).thenReturn(sx);
        when(input.getY()).thenReturn(sy);
        procesador.touchDown(sx, sy, 0, 0);
        when(input.justTouched()).thenReturn(true);
        cuadro();
        when(input.justTouched()).thenReturn(false);
    }

    protected void suelta(float x, float y) {
        procesador.touchUp((int) x, 720 - (int) y, 0, 0);
    }

    protected void arrastra(float x, float y) {
        procesador.touchDragged((int) x, 720 - (int) y, 0);
    }

    /** A click: press, one frame, release. */
    protected void toca(float x, float y) {
        pulsa(x, y);
        suelta(x, y);
    }

    protected void tecla(int tecla) {
        procesador.keyDown(tecla);
    }

    /** Whether the next frame draws with the given picture. */
    protected boolean dibuja(String imagen) {
        clearInvocations(gl);
        cuadros(1);
        int textura = juego.getAssetManager().get(imagen, Texture.class).getTextureObjectHandle();
        try {
            verify(gl).glBindTexture(GL20.GL_TEXTURE_2D, textura);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T> T campo(Object objeto, String nombre) {
        try {
            Field f = objeto.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(objeto);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
