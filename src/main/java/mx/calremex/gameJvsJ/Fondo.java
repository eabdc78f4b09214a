package mx.calremex.gameJvsJ;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Una imagen en el mundo: fondos, menus y la base de los botones y objetos del HUD.
 */
public class Fondo {

    private Sprite sprite;

    public Fondo(Texture textura) {
        this.sprite = new Sprite(textura);
    }

    public void render(SpriteBatch batch) {
        this.sprite.draw(batch);
    }

    public void setPosicion(float x, float y) {
        this.sprite.setPosition(x, y);
    }

    public void setSize(float ancho, float alto) {
        this.sprite.setSize(ancho, alto);
    }

    public void setAlfa(float alfa) {
        this.sprite.setAlpha(alfa);
    }

    public Sprite getSprite() {
        return sprite;
    }
}
