package mx.calremex.botons;

import com.badlogic.gdx.graphics.Texture;

import mx.calremex.gameJvsJ.Fondo;

/**
 * Imagen que se puede tocar.
 */
public class Boton extends Fondo {

    public Boton(Texture textura) {
        super(textura);
    }

    /**
     * Los bordes cuentan como toque, igual que en los metodos verificar de las pantallas.
     */
    public boolean contiene(float x, float y) {
        return getSprite().getBoundingRectangle().contains(x, y);
    }
}
