/*
 * Models the player as one sprite with a looping walk animation, a looping punch animation and
 * still frames for standing and jumping. The caller sets EstadoMovimiento and EstadoSalto. Each
 * frame, actualizar moves the player sideways within the level bounds, actualizarSalto follows the
 * parabola that saltar starts, and caer drops the player for falling. render picks the image for
 * the current state and faces it by mirarIzquierda. tiempoVida counts calls to end a tinted period
 * and return to LIBRE.
 */
package mx.calremex.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PersonajePrincipal  {
    // ACELERACION POR GRAVEDAD EN Y
    private static final float G = 9.81f;
    // CONSTANTES PROPIAS DEL JUEGO
    private static final float G_2 = G / 2;
    /**
     * V0 sets the jump height: the peak is V0²/(2G) = 3600/19.62 ≈ 183 px above the take-off y.
     */
    private static final float V0 = 60f;

    // VELOCIDAD EN X
    public static final float VELOCIDAD_X = 6f;
    public static final float VELOCIDAD_Y = -6f;
    // Paso de caida: la celda que se revisa bajo los pies esta 6 px abajo
    public static final float OFFSET_Y = -6f;

    // animaciones
    private Animation<TextureRegion> animacion;
    private Animation<TextureRegion> animacionGolpe;

    private EstadoPersonaje estadoPersonaje;

    // sprites
    private TextureRegion regionQuieto;
    private TextureRegion textureSalto;
    private Sprite sprite;


    //Timer para la animacion de moviendo
    private float timerAnimacion;

    private EstadoMovimiento estadoMovimiento;
    private EstadoSalto estadoSalto;
    /**
     * Set by render on every walking frame; it is true after walking left. The other states flip
     * their frame to match it.
     */
    public boolean mirarIzquierda;
    public int vidas;

    // VARIABLES PARA SALTO VERTICAL
    private float tiempoSalto;
    private float tiempoVuelo;
    private float yInicial;
    public int tiempoVida;

    /**
     * Define las animaciones y los diferentes caminos que pueda seguir el personaje
     * @param texture
     */
    public PersonajePrincipal(Texture texture) {
        // dividir texture
        TextureRegion texturaCompleta = new TextureRegion(texture);
        // Cut into 80×80 cells; row 0 needs at least 7 columns, since frames up to index 6 are
        // read.
        TextureRegion[][] regions = texturaCompleta.split(80, 80);

        // definir CONFIGURA ANIMACION
        this.animacion = new Animation(0.25f, regions[0][1], regions[0][2], regions[0][1]);
        this.animacion.setPlayMode(Animation.PlayMode.LOOP);
        // definir elanimacion para el ataque
        animacionGolpe = new Animation(0.25f, regions[0][0], regions[0][5], regions[0][6], regions[0][0]);
        // The punch loop is frames 0, 5, 6, 0 for 1 s. Frame 0 is the same region object as
        // regionQuieto, so a flip made while punching also applies to the standing frame used in
        // SALTANDO.
        animacionGolpe.setPlayMode(Animation.PlayMode.LOOP);
        this.vidas = 3;
        this.estadoPersonaje = EstadoPersonaje.LIBRE;

        // Walking and punching share this timer, so each animation starts at whatever point the
        // other left it.
        timerAnimacion = 0;

        this.sprite = new Sprite(regions[0][0]);
        this.estadoMovimiento = EstadoMovimiento.INICIANDO;
        this.estadoSalto = EstadoSalto.EN_PISO;
        this.regionQuieto = regions[0][0];
        this.textureSalto = regions[0][3];
    }

    /**
     * Determina que tipo de animacion se renderizara cuando se presiona alguna de las teclas
     * @param batch
     */
    public void render (SpriteBatch batch) {
        switch (estadoMovimiento) {
            case MOV_DERECHA:
            case MOV_IZQUIERDA:
                timerAnimacion += Gdx.graphics.getDeltaTime();
                TextureRegion region = animacion.getKeyFrame(timerAnimacion);
                if (estadoMovimiento == EstadoMovimiento.MOV_IZQUIERDA) {
                    if (!region.isFlipX()) {
                        // flip toggles in place and these regions are reused every loop, so the
                        // current state is tested before flipping. Without the check, the facing
                        // would alternate every frame.
                        region.flip(true, false);
                    }
                    mirarIzquierda = true;
                } else {
                    if (region.isFlipX()) {
                        region.flip(true, false);
                    }
                    mirarIzquierda = false;
                }
                batch.draw(region, sprite.getX(), sprite.getY());
                break;
            case INICIANDO:
            case QUIETO:
                // Idle states flip the Sprite itself, a separate object from the animation
                // regions, to match the last walking direction.
                if (mirarIzquierda){
                    if (!sprite.isFlipX()){
                        sprite.flip(true, false);
                    }
                } else if (!mirarIzquierda) {
                    if (sprite.isFlipX()) {
                        sprite.flip(true, false);
                    }
                }
                sprite.draw(batch);
                break;
            case GOLPEANDO:
                timerAnimacion += Gdx.graphics.getDeltaTime();
                TextureRegion regionGolpe = animacionGolpe.getKeyFrame(timerAnimacion);
                if (mirarIzquierda){
                    if (!regionGolpe.isFlipX()){
                        regionGolpe.flip(true, false);
                    }
                } else if (!mirarIzquierda) {
                    if (regionGolpe.isFlipX()) {
                        regionGolpe.flip(true, false);
                    }
                }
                batch.draw(regionGolpe, sprite.getX(), sprite.getY());
                break;
            case SALTANDO:
                // Shows the standing frame once the jump has landed (EN_PISO), and the jump frame
                // while SUBIENDO or BAJANDO.
                TextureRegion renderAppropiate = null;
                if (estadoSalto.equals(EstadoSalto.EN_PISO)) {
                    renderAppropiate = regionQuieto;
                } else {
                    renderAppropiate =   textureSalto;
                }
                if (mirarIzquierda){
                    if (!renderAppropiate.isFlipX()){
                        renderAppropiate.flip(true, false);
                    }
                } else if (!mirarIzquierda) {
                    if (renderAppropiate.isFlipX()) {
                        renderAppropiate.flip(true, false);
                    }
                }
                batch.draw(renderAppropiate, sprite.getX(), sprite.getY());
                break;

        }
    }

    /**
     * Cambiar el sprite segun el movimiento que se ejecute, en cuanto movimientos de derecha
     * e izquierda
     */
    public void actualizar() {
        float nuevaX = this.sprite.getX();
        switch (estadoMovimiento) {
            case MOV_DERECHA:
                nuevaX += VELOCIDAD_X;
                // x may reach 5120 − 80 = 5040 on the right and 0 on the left. A 6 px step past
                // either edge is skipped, not clamped.
                if (nuevaX <= 80 * 4 * 16 - sprite.getWidth() ) {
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

    /**
     * Cuando se cae de plataformas
     */
    public void caer() {
        sprite.setY(sprite.getY() + VELOCIDAD_Y);
    }

    // parbola = V0*t - G_2*t*t
    public void actualizarSalto() {
        // This is the height above take-off at the current time. It is computed before tiempoSalto
        // advances, so the drawn y lags one step.
        float parabola = V0*tiempoSalto - G_2*tiempoSalto*tiempoSalto;
        // definir si es suficiente el tiempo de vue lo
        if (tiempoSalto > tiempoVuelo / 2) {
            // The state switches once the time passes the apex at tiempoVuelo/2 ≈ 6.12.
            estadoSalto = EstadoSalto.BAJANDO;
        }
        // Time runs at 10 units per second. At 60 fps each call adds about 0.167, so a full jump
        // of ≈ 12.23 units lasts about 1.2 s, or roughly 73 frames.
        tiempoSalto += 10*Gdx.graphics.getDeltaTime();
        sprite.setY(yInicial + parabola);
        // The first negative height means the arc has dropped below take-off. y snaps back to
        // yInicial and the state returns to EN_PISO, so landing always happens at the starting
        // height.
        if ( parabola < 0 ) {
            sprite.setY(yInicial);
            estadoSalto = EstadoSalto.EN_PISO;
        }
    }

    public Sprite getSprite() {
        return sprite;
    }

    public float getX() {
        return sprite.getX();
    }

    public float getY() {
        return sprite.getY();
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

    public void setEstadoSalto(EstadoSalto estadoSalto) {
        this.estadoSalto = estadoSalto;
    }

    public void setEstadoPersonaje(EstadoPersonaje estadoPersonaje) {
        this.estadoPersonaje = estadoPersonaje; }

    public EstadoPersonaje getEstadoPersonaje () {
        return estadoPersonaje;
    }

    public int getVidas() {
        return vidas;
    }

    public void setVidas (int vida) {
        this.vidas = vida;
    }

    /**
     * definir el salto
     **/
    public void saltar() {
        // A jump starts only from EN_PISO, so calling this again in the air does nothing. It must
        // run before actualizarSalto, which reads the time and y stored here.
        if (estadoSalto == EstadoSalto.EN_PISO) {
            tiempoSalto = 0;
            // guardal la y inicial
            yInicial = sprite.getY();
            estadoSalto = EstadoSalto.SUBIENDO;
            // tiempo en que la parabola vuelve a y = 0
            tiempoVuelo = 2*V0/G;
        }
    }
    /**
     * The 100th call restores LIBRE, white and full opacity and resets the count, while earlier
     * calls tint the sprite red. Only the idle branch of render draws the Sprite itself.
     */
    public void tiempoVida () {
        tiempoVida++;
        if (tiempoVida == 100) {
            estadoPersonaje = EstadoPersonaje.LIBRE;
            sprite.setAlpha(1);
            tiempoVida = 0;
            sprite.setColor(Color.WHITE);
        } else {
            sprite.setAlpha(0.5f);
            sprite.setColor(Color.RED);
        }
    }
    public enum EstadoMovimiento {
        INICIANDO, QUIETO, MOV_IZQUIERDA, MOV_DERECHA, GOLPEANDO, SALTANDO
    }

    public EstadoSalto getEstadoSalto() {
        return estadoSalto;
    }

    public enum EstadoSalto {
        EN_PISO, SUBIENDO, BAJANDO, CAIDA_LIBRE
    }
    public enum EstadoPersonaje {
        ATACADO, LIBRE
    }

}
