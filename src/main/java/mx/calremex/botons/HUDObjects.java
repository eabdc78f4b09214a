package mx.calremex.botons;

import com.badlogic.gdx.graphics.Texture;

import mx.calremex.gameJvsJ.Fondo;

/**
 * Imagen fija del HUD, como los corazones de las vidas.
 */
public class HUDObjects extends Fondo {

    public HUDObjects(Texture textura) {
        super(textura);
    }
}
