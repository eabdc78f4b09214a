package mx.calremex.gameJvsJ;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Escribe un mensaje con la fuente que trae libGDX.
 */
public class Texto {

    private BitmapFont font;

    public Texto() {
        font = new BitmapFont();
    }

    /**
     * Abre y cierra el batch, pues Contador la llama fuera de un bloque begin/end.
     */
    public void mostrarMensaje(SpriteBatch batch, String mensaje, float x, float y) {
        batch.begin();
        font.draw(batch, mensaje, x, y);
        batch.end();
    }

    /**
     * Libera la textura de la fuente.
     */
    public void dispose() {
        font.dispose();
    }
}
