/*
 * Models a level-one enemy as one sprite plus a looping walk animation. A caller sets its
 * EstadoMovimiento; each frame actualizar moves it sideways and render draws the matching image
 * inside an open SpriteBatch. caer lowers it for falling. tiempoVida counts calls, tinting the
 * sprite until the 60th call returns the enemy to LIBRE.
 */
package mx.calremex.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class EnemigosNivel1  {
    // ACELERACION POR GRAVEDAD EN Y
    private static final float G = 9.81f;
    // CONSTANTES PROPIAS DEL JUEGO
    private static final float G_2 = G / 2;
    private static final float V0 = 80f;

    // VELOCIDAD EN X
    public static final float VELOCIDAD_X = 6f;
    public static final float VELOCIDAD_Y = -10f;
    //Sprite que se tendra animaciones
    private Sprite sprite;
    private EstadoMovimiento estadoMovimiento;
    private Animation<TextureRegion> animacion;
    //Timer para la animacion
    private float timerAnimacion;
    // VARIABLES PARA SALTO VERTICAL
    private float tiempoSalto;
    private float tiempoVuelo;
    private float yInicial;

    private int vida;
    private EstadoEnemigo estadoEnemigo;
    private int tiempoVida;

    public EnemigosNivel1(Texture texture) {
        TextureRegion texturaCompleta = new TextureRegion(texture);
        // The texture is cut into 80×80 cells; row 0 needs at least 12 columns (960 px wide)
        // because frames up to index 11 are read, or the lookups throw.
        TextureRegion[][] regions = texturaCompleta.split(80, 80);

        // CONFIGURA ANIMACION
        // Animacion Caminando Derecha
        animacion = new Animation(0.25f, regions[0][8], regions[0][9], regions[0][10], regions[0][9],regions[0][11],regions[0][9]);
        // Six frames at 0.25 s each make a 1.5 s loop, with frame 9 placed between 8, 10 and 11 to
        // form the step cycle.
        animacion.setPlayMode(Animation.PlayMode.LOOP);


        sprite = new Sprite(regions[0][8]);
        estadoMovimiento = EstadoMovimiento.INICIANDO;

        // VIDA DE POR PERSONAJE
        vida = 100;
        estadoEnemigo = EstadoEnemigo.LIBRE;
        tiempoVida = 0;
    }

    /**
     * Each call lowers the enemy by 10 px; the caller decides when falling applies and when it
     * stops.
     */
    public void caer() {
        sprite.setY(sprite.getY() + VELOCIDAD_Y);
    }

    public void actualizar() {
        float nuevaX = sprite.getX();
        switch (estadoMovimiento) {
            case MOV_DERECHA:
                nuevaX += VELOCIDAD_X;
                // The right edge is 80 × 4 × 16 = 5120 px, so with the 80 px sprite x may reach
                // 5040. A 6 px step past either edge is dropped, not clamped, so the enemy can
                // stop up to 5 px short of an edge.
                if (nuevaX <= 80 * 4 * 16 - sprite.getWidth()) {
                    sprite.setX(nuevaX);
                }
                break;
            case MOV_IZQUIERDA:
                nuevaX -= VELOCIDAD_X;
                if (nuevaX >= 0) {
                    sprite.setX(nuevaX);
                }
                break;
        }
    }

    //Metodo para renderizar al personaje en la pantalla
    public void render (SpriteBatch batch) {
        switch (estadoMovimiento) {
            case MOV_DERECHA:
            case MOV_IZQUIERDA:
                timerAnimacion += Gdx.graphics.getDeltaTime();
                TextureRegion region = animacion.getKeyFrame(timerAnimacion);
                // flip toggles the region in place and the same region objects are reused on every
                // loop, with frame 9 appearing three times. Testing isFlipX first keeps each frame
                // facing the right way instead of alternating.
                if (estadoMovimiento == EstadoMovimiento.MOV_IZQUIERDA) {
                    if (!region.isFlipX()) {
                        region.flip(true, false);
                    }
                } else {
                    if (region.isFlipX()) {
                        region.flip(true, false);
                    }
                }
                batch.draw(region, sprite.getX(), sprite.getY());
                break;
            case MUERTO:
                sprite.draw(batch);
                break;
            case INICIANDO:
            case QUIETO:
                    sprite.draw(batch);
                break;
        }
    }

    /**
     * Each call counts one tick. The 60th tick restores LIBRE, white and full opacity and resets
     * the count to 0, and every other call tints the sprite red.
     */
    public void tiempoVida () {
        tiempoVida++;
        if (tiempoVida == 60) {
            estadoEnemigo = EstadoEnemigo.LIBRE;
            sprite.setAlpha(1);
            tiempoVida = 0;
            sprite.setColor(Color.WHITE);
        } else {
            sprite.setAlpha(0.5f);
            sprite.setColor(Color.RED);
        }
    }

    public float getX() {
        return sprite.getX();
    }

    public float getY() {
        return sprite.getY();
    }

    public Sprite getSprite() {
        return sprite;
    }

    public void setPosicion(float x, int y) {
        sprite.setPosition(x, y);
    }

    public EstadoMovimiento getEstadoMovimiento() {
        return estadoMovimiento;
    }

    public void setEstadoMovimiento(EstadoMovimiento estadoMovimiento) {
        this.estadoMovimiento = estadoMovimiento;
    }

    public EstadoEnemigo getEstadoEnemigo() {
        return estadoEnemigo;
    }

    public void setEstadoEnemigo(EstadoEnemigo estadoEnemigo) {
        this.estadoEnemigo = estadoEnemigo; }

    public int getVida() {
        return vida;
    }

    public void setVida(int vida) {
        this.vida = vida;
    }

    public enum EstadoMovimiento {
        INICIANDO, QUIETO, MOV_IZQUIERDA, MOV_DERECHA, MUERTO
    }

    public enum EstadoEnemigo {
        ATACADO, LIBRE
    }

}
