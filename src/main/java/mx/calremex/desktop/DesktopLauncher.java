package mx.calremex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import mx.calremex.gameJvsJ.PrototipoGame;

/**
 * Abre el juego en una ventana de 1280x720; los clics del raton son los toques.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("PrototipoGame");
        config.setWindowedMode(1280, 720);
        // Las reglas del juego avanzan por cuadro, pensadas para 60 cuadros por segundo.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new PrototipoGame(), config);
    }
}
