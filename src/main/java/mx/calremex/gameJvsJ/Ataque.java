/*
 * Models a projectile that slides horizontally by a fixed step on each updateAttack call while its
 * state is ATAQUE, then hides itself. The caller places the sprite with setPosicion, sets the
 * state to ATAQUE, calls updateAttack every frame and draws it with render. After 240 units of
 * travel the object puts itself back to DISPONIBLE, transparent, at (0, 0), ready to be thrown
 * again.
 */
package mx.calremex.gameJvsJ;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Ataque {

    private Sprite sprite;
    /**
     * Travel of the current throw. It grows by velocidad on each moving call and is zeroed once it
     * reaches distancia.
     */
    private float distanciaRecorrida = 0;
    private float velocidad = 5;
    private float ancho = 40;
    private float alto = 20;
    /**
     * Range of one throw: with a step of 5, the throw ends on the 48th moving call (48 × 5 = 240).
     */
    private float distancia = 240;
    private float daño;

    /**
     * DISPONIBLE means idle and ready, ATAQUE means in flight; a new object starts as DISPONIBLE.
     */
    private EstadoAtaque estadoAtaque;

    public enum EstadoAtaque {
        ATAQUE, DISPONIBLE
    }

    public Ataque (Texture textura) {
        this.sprite = new Sprite(textura);
        estadoAtaque = EstadoAtaque.DISPONIBLE;
        sprite.setSize(ancho, alto);
        // Hidden until the first attack is thrown.
        sprite.setAlpha(0);
    }

    public void render(SpriteBatch batch) {
        this.sprite.draw(batch);
    }

    public void setPosicion(float x, float y) {
        this.sprite.setPosition(x, y);
    }

    /**
     * Resizes only the sprite; the ancho and alto fields keep their starting values.
     */
    public void setSize(float ancho, float alto) {
        this.sprite.setSize(ancho, alto);
    }

    public void setAlfa(float alfa) {
        this.sprite.setAlpha(alfa);
    }

    public Sprite getSprite() {
        return sprite;
    }

    public EstadoAtaque getEstadoAtaque() {
        return estadoAtaque;
    }

    public void setEstadoAtaque(EstadoAtaque estadoAtaque) {
        this.estadoAtaque = estadoAtaque;
    }

    /**
     * x and y are not read. Each call moves the sprite 5 units: right when mirarIzquierda is false,
     * left when it is true.
     */
    public void updateAttack(float x, float y, boolean mirarIzquierda) {
        // The sprite moves only while in flight; in DISPONIBLE it stays where it is.
        if (estadoAtaque.equals(EstadoAtaque.ATAQUE)) {
                if (mirarIzquierda == false) {
                    // Alpha is set to 1 on each step, so the sprite becomes visible on the first
                    // step of a throw.
                    sprite.setAlpha(1);
                    sprite.setPosition(sprite.getX() + velocidad, sprite.getY());
                    distanciaRecorrida += velocidad;
                } else if (mirarIzquierda == true) {
                sprite.setAlpha(1);
                sprite.setPosition(sprite.getX() - velocidad, sprite.getY());
                distanciaRecorrida += velocidad;
                }
        }
        // This check runs in either state, but distanciaRecorrida grows only in ATAQUE, so it
        // fires at the end of a throw and parks the sprite hidden at the origin.
        if (distanciaRecorrida >= distancia) {
            distanciaRecorrida = 0;
            estadoAtaque = EstadoAtaque.DISPONIBLE;
            sprite.setAlpha(0);
            sprite.setPosition(0,0);
        }
    }
}
