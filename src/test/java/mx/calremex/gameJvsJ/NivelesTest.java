/*
 * Checks each level's rules by opening the level the way its loading screen does, then running
 * frames while the test moves Jay, the enemies and the clock. The level's private fields are read
 * by reflection. The arrays at the top are indexed by level number minus one. They tie each level
 * to its screen class, the cutscene that follows a win, the screen after that cutscene, and the
 * names of its ground and flying enemy lists. Tests place Jay directly, press keys or tap world
 * points, then assert on positions, states, lives and what gets drawn.
 */
package mx.calremex.gameJvsJ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.nio.Buffer;
import java.util.List;

import mx.calremex.JuegoPrueba;
import mx.calremex.T_Menu.MenuScreen;
import mx.calremex.botons.HUDObjects;
import mx.calremex.characters.EnemigosNivel1;
import mx.calremex.characters.EnemigosNivelFace;
import mx.calremex.characters.PersonajePrincipal;

/**
 * The rules of the four levels, each through its own GameScreenN as its loading screen opens it.
 */
class NivelesTest extends JuegoPrueba {

    /**
     * Index n - 1 gives level n, so NIVELES[n] is the level after level n.
     */
    private static final Class<?>[] NIVELES = {GameScreen.class, GameScreen2.class, GameScreen3.class, GameScreen4.class};
    private static final Class<?>[] ESCENAS = {Cutscenes2.class, Cutscenes3.class, Cutscenes4.class, Cutscenes5.class};
    private static final Class<?>[] SIGUIENTES = {LoadingScreen2.class, LoadingScreen3.class, LoadingScreen4.class, MenuScreen.class};
    /**
     * Names of the list fields that enemigos() reads. A null marks a level without that kind of
     * enemy, so level 4 has no ground list and level 1 has no flying list; the tests take the
     * other list for those levels.
     */
    private static final String[] TIERRA = {"enemigos", "enemigosNivel2", "enemigosNivel3", null};
    private static final String[] AIRE = {null, "enemigosFaces", "enemigosNivelJungla", "enemigosNivelFinal"};

    private Screen nivel;
    private PersonajePrincipal jay;

    private Screen carga(int n) {
        switch (n) {
            case 1: return new LoadingScreen(juego);
            case 2: return new LoadingScreen2(juego);
            case 3: return new LoadingScreen3(juego);
            // Any n other than 1, 2 or 3 gives level 4's loading screen.
            default: return new LoadingScreen4(juego);
        }
    }

    private void abre(int n) {
        juego.setScreen(carga(n));
        // The loading screen opens the level on its own. campo only finds fields declared on the
        // level's own runtime class, so Jay must be declared there and not in a superclass.
        hasta(() -> NIVELES[n - 1].isInstance(pantalla()));
        nivel = pantalla();
        jay = campo(nivel, "Jay");
    }

    /** Lets Jay fall from his start height at x onto the floor, whose top is at y 80. */
    private void aterriza(float x) {
        jay.setPosicion(x, 648);
        // Waits for a y of exactly 84; if Jay never reaches it within a thousand frames, hasta
        // fails.
        hasta(() -> jay.getY() == 84);
    }

    private String estado() {
        // gameState is compared by the name of its value, such as PLAYING, PAUSE, LOSE or WIN.
        return campo(nivel, "gameState").toString();
    }

    private List<?> enemigos(String lista) {
        return campo(nivel, lista);
    }

    private static Sprite sprite(Object enemigo) {
        // Any enemy that is not an EnemigosNivel1 is cast to EnemigosNivelFace, so any other type
        // would throw ClassCastException.
        return enemigo instanceof EnemigosNivel1 ? ((EnemigosNivel1) enemigo).getSprite() : ((EnemigosNivelFace) enemigo).getSprite();
    }

    private float alfaCorazon(int i) {
        List<HUDObjects> corazones = campo(nivel, "heartObjects");
        // A heart is hidden by setting its alpha to 0. Going from three lives to two hides heart
        // 2, and losing the last life hides heart 0.
        return corazones.get(i).getSprite().getColor().a;
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void jayCaeAlPisoCaminaSeDetieneSaltaYLanzaSuAtaque(int n) {
        abre(n);
        aterriza(128);
        cuadros(5);
        assertEquals(84, jay.getY());

        // pulsa renders one frame itself, so together with the nine below Jay walks ten frames at
        // 6 a frame: 128 + 60 = 188.
        pulsa(1200, 130);
        cuadros(9);
        assertEquals(188, jay.getX());
        assertEquals(80, jay.getY());
        suelta(1200, 130);
        // After the release he must stay where he is.
        cuadros(5);
        assertEquals(188, jay.getX());

        pulsa(100, 130);
        cuadros(9);
        suelta(100, 130);
        assertEquals(128, jay.getX());

        // A single key press keeps him walking with no further input: ten frames carry him 60 to
        // the right again, and S then stops him.
        tecla(Input.Keys.D);
        cuadros(10);
        assertEquals(188, jay.getX());
        tecla(Input.Keys.S);
        cuadros(5);
        assertEquals(188, jay.getX());

        // A tap at (100, 350) makes him jump. After 20 frames he is well above the floor, and the
        // landing puts him back at 80; W does the same.
        toca(100, 350);
        cuadros(20);
        assertTrue(jay.getY() > 150);
        hasta(() -> jay.getEstadoSalto() == PersonajePrincipal.EstadoSalto.EN_PISO);
        assertEquals(80, jay.getY());
        tecla(Input.Keys.W);
        cuadros(20);
        assertTrue(jay.getY() > 150);
        hasta(() -> jay.getEstadoSalto() == PersonajePrincipal.EstadoSalto.EN_PISO);

        Ataque ataque = campo(nivel, "attack");
        // A tap at (1200, 350) throws the attack, whose sprite starts 55 to the right of Jay.
        // Pressing SPACE ten frames later places it 50 right of and 50 above him.
        toca(1200, 350);
        assertEquals(PersonajePrincipal.EstadoMovimiento.GOLPEANDO, jay.getEstadoMovimiento());
        assertEquals(Ataque.EstadoAtaque.ATAQUE, ataque.getEstadoAtaque());
        assertEquals(jay.getX() + 55, ataque.getSprite().getX());
        cuadros(10);
        tecla(Input.Keys.SPACE);
        assertEquals(jay.getX() + 50, ataque.getSprite().getX());
        assertEquals(jay.getY() + 50, ataque.getSprite().getY());

        // Sliding off the right arrow and letting go there stops him too.
        pulsa(1200, 130);
        arrastra(1000, 130);
        suelta(1000, 130);
        float x = jay.getX();
        cuadros(5);
        assertEquals(x, jay.getX());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3})
    void losEnemigosDeTierraCaenAlPisoYPatrullan(int n) {
        abre(n);
        for (Object enemigo : enemigos(TIERRA[n - 1])) {
            hasta(() -> sprite(enemigo).getY() == 80);
        }
        Sprite patrulla = sprite(enemigos(TIERRA[n - 1]).get(0));
        // The first ground enemy walks right past 400, back below 300 and right again, staying on
        // the floor throughout.
        hasta(() -> patrulla.getX() > 400);
        hasta(() -> patrulla.getX() < 300);
        hasta(() -> patrulla.getX() > 400);
        assertEquals(80, patrulla.getY());
        // One step a frame, however many enemies walk.
        float x = patrulla.getX();
        cuadros(1);
        assertEquals(6, Math.abs(patrulla.getX() - x));
    }

    @ParameterizedTest
    @ValueSource(ints = {2, 3, 4})
    void losEnemigosVoladoresEsperanYSiguenSuCamino(int n) {
        abre(n);
        Sprite volador = sprite(enemigos(AIRE[n - 1]).get(0));
        float x0 = volador.getX();
        float y0 = volador.getY();
        // For 58 frames the flyer holds its start position.
        cuadros(58);
        assertEquals(x0, volador.getX());
        assertEquals(y0, volador.getY());

        // Level 2 dives to 10 above the floor of the map, level 3 sinks 200 and level 4 draws a
        // U 300 deep; each then climbs again while never turning right.
        float[] bajada = {490, 200, 300};
        float minimo = y0;
        boolean sube = false;
        // Over the next 120 frames x may only stay the same or fall, and at least one step must
        // rise. The lowest y must equal the start minus that level's drop, taken from bajada at
        // index n - 2 because flyers begin at level 2.
        for (int i = 0; i < 120; i++) {
            float x = volador.getX();
            float y = volador.getY();
            cuadros(1);
            assertTrue(volador.getX() <= x);
            sube |= volador.getY() > y;
            minimo = Math.min(minimo, volador.getY());
        }
        assertEquals(y0 - bajada[n - 2], minimo);
        assertTrue(sube);
        // Every flyer that can touch Jay is drawn.
        for (Object otro : enemigos(AIRE[n - 1])) {
            assertTrue((float) campo(otro, "timerAnimacion") > 0);
        }
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void tocarUnEnemigoCuestaUnCorazonYLaPiedraCorazonLoDevuelve(int n) {
        abre(n);
        aterriza(560);
        TiledMapTileLayer capa = (TiledMapTileLayer) ((TiledMap) campo(nivel, "mapa")).getLayers().get(1);
        // Cell (40, 5) of the map's second layer, the heart stone, is present before anything is
        // taken.
        assertNotNull(capa.getCell(40, 5));

        tecla(Input.Keys.D);
        // With full lives Jay cannot get past it. Walking 15 frames from 560 at 6 a frame would
        // reach 650, yet he stands still short of 640 and the cell remains.
        cuadros(15);
        assertEquals(PersonajePrincipal.EstadoMovimiento.QUIETO, jay.getEstadoMovimiento());
        assertTrue(jay.getX() < 640);
        assertNotNull(capa.getCell(40, 5));
        assertEquals(3, jay.getVidas());

        // Level 4 has no ground enemies, so its first flyer is used instead. Putting Jay's sprite
        // on the enemy costs one life in a single frame and hides heart 2.
        Sprite enemigo = sprite(enemigos(n < 4 ? TIERRA[n - 1] : AIRE[n - 1]).get(0));
        jay.getSprite().setPosition(enemigo.getX(), enemigo.getY());
        cuadros(1);
        assertEquals(2, jay.getVidas());
        assertEquals(0, alfaCorazon(2));
        assertEquals(PersonajePrincipal.EstadoPersonaje.ATACADO, jay.getEstadoPersonaje());

        // Back at 560 with a life missing, walking right takes the stone. The life and the heart
        // come back and the cell is removed.
        jay.setPosicion(560, 80);
        tecla(Input.Keys.D);
        cuadros(15);
        assertEquals(3, jay.getVidas());
        assertEquals(1, alfaCorazon(2));
        assertNull(capa.getCell(40, 5));
        assertEquals("PLAYING", estado());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3})
    void elAtaqueLastimaAlEnemigoDeTierraHastaQueDesaparece(int n) {
        abre(n);
        EnemigosNivel1 enemigo = (EnemigosNivel1) enemigos(TIERRA[n - 1]).get(1);
        hasta(() -> enemigo.getY() == 80);
        // Jay stands on the floor 130 to the left of the second ground enemy. Each throw gets 70
        // frames to land and must lower the enemy's vida, for up to eight throws.
        jay.setPosicion(enemigo.getX() - 130, 80);
        for (int golpes = 0; golpes < 8 && enemigo.getEstadoMovimiento() != EnemigosNivel1.EstadoMovimiento.MUERTO; golpes++) {
            int vida = enemigo.getVida();
            tecla(Input.Keys.SPACE);
            cuadros(70);
            assertTrue(enemigo.getVida() < vida);
        }
        // A dead ground enemy is moved to y 1000 and made fully transparent.
        assertEquals(EnemigosNivel1.EstadoMovimiento.MUERTO, enemigo.getEstadoMovimiento());
        assertEquals(1000, enemigo.getY());
        assertEquals(0, enemigo.getSprite().getColor().a);
    }

    @ParameterizedTest
    @ValueSource(ints = {2, 3, 4})
    void elAtaqueHaceDesaparecerAlEnemigoVolador(int n) {
        abre(n);
        // Thrown while the enemy still hovers at its start, from Jay in the air beside it.
        EnemigosNivelFace enemigo = (EnemigosNivelFace) enemigos(AIRE[n - 1]).get(1);
        jay.setPosicion(enemigo.getSprite().getX() - 130, (int) enemigo.getSprite().getY() - 50);
        tecla(Input.Keys.SPACE);
        // Jay is 130 to the left of the second flyer and 50 below it; the test waits until its
        // vida is 0 or less.
        hasta(() -> enemigo.getVida() <= 0);
        // The dead flyer must stay at y 1000 for every one of these 100 frames.
        for (int i = 0; i < 100; i++) {
            assertEquals(1000, enemigo.getSprite().getY());
            cuadros(1);
        }

        // Nor does it come back to its starting point to hurt Jay there.
        assertEquals(PersonajePrincipal.EstadoPersonaje.LIBRE, jay.getEstadoPersonaje());
        int vidas = jay.getVidas();
        jay.setPosicion(enemigo.getPosicionInicialx(), (int) enemigo.getPosicionInicialy());
        cuadros(2);
        assertEquals(vidas, jay.getVidas());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void elPinchoLaCaidaYQuedarseSinVidasPierdenElNivel(int n) {
        abre(n);
        // First loss: walking right from 2440 loses the level before x 2560 while Jay stays on the
        // floor, and the lose menu is drawn.
        aterriza(2440);
        tecla(Input.Keys.D);
        hasta(() -> estado().equals("LOSE"));
        assertTrue(jay.getX() < 2560);
        assertEquals(80, jay.getY());
        assertTrue(dibuja("Menu_perdiste.png"));

        abre(n);
        // Second loss: walking right from 1540 drops him into a gap. After 40 frames he is below 0
        // but the game is still playing; the level is lost only once he is below -330.
        aterriza(1540);
        tecla(Input.Keys.D);
        cuadros(40);
        assertEquals("PLAYING", estado());
        assertTrue(jay.getY() < 0);
        hasta(() -> estado().equals("LOSE"));
        assertTrue(jay.getY() < -330);

        abre(n);
        aterriza(560);
        // Third loss: with one life left, a single enemy touch loses the level and hides heart 0.
        jay.setVidas(1);
        Sprite enemigo = sprite(enemigos(n < 4 ? TIERRA[n - 1] : AIRE[n - 1]).get(0));
        jay.getSprite().setPosition(enemigo.getX(), enemigo.getY());
        cuadros(1);
        assertEquals("LOSE", estado());
        assertEquals(0, alfaCorazon(0));
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void elPortalGanaYLaHistoriaSigue(int n) {
        abre(n);
        // Walking right from 4860 reaches the portal. The old level object kept in nivel still
        // reports WIN after the screen switch.
        aterriza(4860);
        tecla(Input.Keys.D);
        hasta(() -> ESCENAS[n - 1].isInstance(pantalla()));
        assertEquals("WIN", estado());
        // Cutscene n + 1 follows level n.
        assertTrue(dibuja("Ass_Cutscene" + (n + 1) + ".png"));
        cuadros(30);
        assertInstanceOf(ESCENAS[n - 1], pantalla());

        toca(640, 360);
        assertInstanceOf(SIGUIENTES[n - 1], pantalla());
        if (n < 4) {
            // After levels 1 to 3 the loading screen opens the next level; after level 4 the scene
            // leads to the menu instead.
            hasta(() -> NIVELES[n].isInstance(pantalla()));
        }
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void laPausaSeContinuaOSeSaleAlMenu(int n) {
        abre(n);
        aterriza(128);
        Music musica = campo(nivel, "BackgroundMusic");
        tecla(Input.Keys.D);
        // D is pressed before pausing, so Jay would keep walking. The top-right tap pauses the
        // game, stops the music and freezes him for 20 frames.
        toca(1230, 650);
        assertEquals("PAUSE", estado());
        assertFalse(musica.isPlaying());
        float x = jay.getX();
        assertTrue(dibuja("Menu_pausa.png"));
        cuadros(20);
        assertEquals(x, jay.getX());

        // Continue: one frame later the music is playing again and the held walk has resumed.
        toca(650, 350);
        assertEquals("PLAYING", estado());
        cuadros(1);
        assertTrue(musica.isPlaying());
        assertTrue(jay.getX() > x);

        toca(1230, 650);
        // Pause again, then the lower button leaves for the menu with the music stopped.
        toca(650, 200);
        assertInstanceOf(MenuScreen.class, pantalla());
        assertFalse(musica.isPlaying());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void alPerderReintentarRecargaElNivelYSalirVaAlMenu(int n) {
        abre(n);
        Music musica = campo(nivel, "BackgroundMusic");
        // Counts of managed shader programs and textures taken after the first opening, to compare
        // once the level has been reopened.
        int programas = ShaderProgram.getNumManagedShaderPrograms();
        int texturas = Texture.getNumManagedTextures();
        // A single frame below the fall limit loses the level.
        jay.setPosicion(jay.getX(), -400);
        cuadros(1);
        assertEquals("LOSE", estado());
        // Retry goes back through the same level's loading screen and disposes the old level's
        // music.
        toca(650, 350);
        assertInstanceOf(carga(n).getClass(), pantalla());
        verify(musica).dispose();
        Screen anterior = nivel;
        abre(n);
        // The reloaded level is a new screen object.
        assertNotSame(anterior, nivel);
        assertEquals("PLAYING", estado());
        // The left level and its loading screen leave no batch, shader or font texture behind.
        assertEquals(programas, ShaderProgram.getNumManagedShaderPrograms());
        assertEquals(texturas, Texture.getNumManagedTextures());

        jay.setPosicion(jay.getX(), -400);
        cuadros(1);
        toca(650, 200);
        assertInstanceOf(MenuScreen.class, pantalla());
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4})
    void elContadorAvanzaElTiempoYLoDibuja(int n) throws Exception {
        abre(n);
        float antes = campo(nivel, "Tiempo");
        clearInvocations(gl);
        // getMethod only finds Contador if it is public. Called with 0.5, it lowers Tiempo by
        // exactly 0.5 and draws the counter, which shows up as a GL draw call.
        nivel.getClass().getMethod("Contador", float.class).invoke(nivel, 0.5f);
        assertEquals(antes - 0.5f, (float) campo(nivel, "Tiempo"));
        verify(gl, atLeastOnce()).glDrawElements(eq(GL20.GL_TRIANGLES), anyInt(), anyInt(), any(Buffer.class));
    }
}
