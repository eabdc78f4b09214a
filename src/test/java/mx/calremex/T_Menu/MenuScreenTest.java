/*
 * Drives the menu screens through the real game the way a player clicking world points would. It
 * covers the splash timing, the mute toggle, exit, the credits portraits, the help page and the
 * start of play. Each test waits for the menu, then taps a point chosen inside a button. It then
 * checks the resulting screen class, what the next frame draws, and the state of the music
 * streams, which the harness makes into spies.
 */
package mx.calremex.T_Menu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import org.junit.jupiter.api.Test;

import mx.calremex.JuegoPrueba;
import mx.calremex.gameJvsJ.Cutscenes1;
import mx.calremex.gameJvsJ.GameScreen;
import mx.calremex.gameJvsJ.LoadingScreen;

class MenuScreenTest extends JuegoPrueba {

    private void alMenu() {
        // Waits for the menu, then renders one more frame so the menu itself has been drawn once
        // before any tap.
        hasta(() -> pantalla() instanceof MenuScreen);
        cuadros(1);
    }

    @Test
    void elSplashDuraDosSegundosYLuegoVieneElMenu() {
        assertInstanceOf(SplashScreen.class, pantalla());
        // Frames advance 1/60 s each, so 115 frames is about 1.92 s and the splash is still up.
        // Ten more frames bring it to about 2.08 s, past the two-second mark.
        cuadros(115);
        assertInstanceOf(SplashScreen.class, pantalla());
        cuadros(10);
        assertInstanceOf(MenuScreen.class, pantalla());
    }

    @Test
    void laMusicaDelMenuSuenaYElBotonLaPausaYLaReanuda() {
        alMenu();
        Music musica = campo(pantalla(), "MusicMenu");
        assertTrue(musica.isPlaying());
        assertTrue(dibuja("BotonmuteArreglado.png"));

        // The mute button sits near the top-left corner. Each tap flips the music and swaps which
        // of the two button pictures is drawn.
        toca(60, 650);
        assertFalse(musica.isPlaying());
        assertTrue(dibuja("BotonmuteSinTache.png"));
        assertFalse(dibuja("BotonmuteArreglado.png"));

        toca(60, 650);
        assertTrue(musica.isPlaying());
        assertTrue(dibuja("BotonmuteArreglado.png"));
    }

    @Test
    void salirCierraElPrograma() {
        alMenu();
        // A tap away from every button must not exit. Gdx.app is a spy, so the call to exit can be
        // verified.
        toca(600, 600);
        verify(Gdx.app, never()).exit();
        toca(1125, 70);
        verify(Gdx.app).exit();
    }

    @Test
    void losCreditosAbrenCadaRetratoYRegresan() {
        alMenu();
        Music musicaMenu = campo(pantalla(), "MusicMenu");
        toca(625, 250);
        assertInstanceOf(CreditosScreen.class, pantalla());
        // Leaving the menu disposes the menu's music stream. The credits screen keeps its own
        // stream in a field of the same name.
        verify(musicaMenu).dispose();
        Music musica = campo(pantalla(), "MusicMenu");
        assertTrue(musica.isPlaying());

        float[][] retratos = {{370, 240}, {670, 240}, {970, 240}, {520, 465}, {820, 465}};
        for (int i = 0; i < retratos.length; i++) {
            // Each portrait tap shows that author's picture with a back button. The back tap at
            // (110, 60) closes the picture and stays on the credits screen.
            toca(retratos[i][0], retratos[i][1]);
            assertTrue(dibuja("Ass_Autor" + (i + 1) + ".png"));
            assertTrue(dibuja("regresar.png"));
            toca(110, 60);
            assertInstanceOf(CreditosScreen.class, pantalla());
            assertFalse(dibuja("Ass_Autor" + (i + 1) + ".png"));
        }

        // With no portrait open, the same point leaves the credits for the menu, stopping and
        // disposing the credits music.
        toca(110, 60);
        assertInstanceOf(MenuScreen.class, pantalla());
        assertFalse(musica.isPlaying());
        verify(musica).dispose();
    }

    @Test
    void ayudaMuestraLaPaginaYSuBotonRegresaAlMenu() {
        alMenu();
        toca(155, 70);
        assertInstanceOf(HelpScreen.class, pantalla());
        assertTrue(dibuja("Ass_Ayuda.png"));

        // A tap on the page itself, outside the back button, must not leave the help screen.
        toca(640, 400);
        assertInstanceOf(HelpScreen.class, pantalla());

        toca(110, 60);
        assertInstanceOf(MenuScreen.class, pantalla());
    }

    @Test
    void jugarPasaPorLaPrimeraEscenaYLaCargaAlNivelUno() {
        alMenu();
        toca(625, 415);
        assertInstanceOf(Cutscenes1.class, pantalla());
        // The scene stays up while nothing is tapped; any tap then moves on.
        cuadros(30);
        assertInstanceOf(Cutscenes1.class, pantalla());
        assertTrue(dibuja("Ass_Cutscene1.png"));

        toca(640, 360);
        assertInstanceOf(LoadingScreen.class, pantalla());
        assertTrue(dibuja("Ass_cargando2.gif"));
        hasta(() -> pantalla() instanceof GameScreen);
    }
}
