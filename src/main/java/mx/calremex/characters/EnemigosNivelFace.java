package mx.calremex.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * LosEnemigosDeNivelFace.
 * Los enemigos para nivel face se mueven de formas diferentes:
 * 1) En diagonal hacia abajo a la izquierda
 * 2) En forma de "U", bajando y subiendo mientras avanzan a la izquierda
 * 3) Bajando y subiendo alrededor de una altura mientras avanzan a la izquierda
 */
public class EnemigosNivelFace {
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
    private int vida;
    private EstadoEnemigo estadoEnemigo;
    private int tiempoVida;
    /**
     * Direction flag for movimientoOndulado: true while descending.
     */
    private boolean bajando;
    /**
     * The start Y is the reference for both paths: 300 below it for the U, 200 below it for
     * movimientoTurbio.
     */
    private float posicionInicialy;
    private float posicionInicialx;

    /**
     * constructor por defecto
     */
    public EnemigosNivelFace(){}
    /**
     * @param texture inicializar con la textura de cualquier enemigo
     * */
    public EnemigosNivelFace(Texture texture, float posx, float posy) {
        // Only stored as a reference; the sprite itself starts at 0,0 until the caller positions
        // it.
        this.posicionInicialy = posy;
        this.posicionInicialx = posx;
        // dividir texture
        TextureRegion texturaCompleta = new TextureRegion(texture);
        // 40x40 cells; four frames from the first row at 0.25 s give a 1 s loop.
        TextureRegion[][] regions = texturaCompleta.split(40, 40);
        animacion = new Animation(0.25f, regions[0][0], regions[0][1], regions[0][2], regions[0][3]);
        animacion.setPlayMode(Animation.PlayMode.LOOP);
        sprite = new Sprite(regions[0][0]);
        estadoMovimiento = EstadoMovimiento.INICIAL;

        // VIDA DE POR PERSONAJE
        vida = 100;
        estadoEnemigo = EstadoEnemigo.LIBRE;
        tiempoVida = 0;
        bajando = true;
    }
    /**
     * numeroTextur picks the row of the sheet. It must be a valid row index, and the row needs at
     * least 4 columns.
     */
    public EnemigosNivelFace(Texture texture, float posx, float posy, int numeroTextur) {
        this.posicionInicialy = posy;
        this.posicionInicialx = posx;
        // dividir texture
        TextureRegion texturaCompleta = new TextureRegion(texture);
        TextureRegion[][] regions = texturaCompleta.split(40, 40);
        animacion = new Animation(0.25f, regions[numeroTextur][0], regions[numeroTextur][1], regions[numeroTextur][2], regions[numeroTextur][3]);
        animacion.setPlayMode(Animation.PlayMode.LOOP);
        sprite = new Sprite(regions[numeroTextur][0]);
        estadoMovimiento = EstadoMovimiento.INICIAL;

        // VIDA DE POR PERSONAJE
        vida = 100;
        estadoEnemigo = EstadoEnemigo.LIBRE;
        tiempoVida = 0;
        bajando = true;
    }

    /**
     * Dibuja el cuadro actual de la animacion en la posicion del sprite
     * @param batch
     */
    public void render (SpriteBatch batch){
            // The timer grows without bound; LOOP mode wraps it onto the four frames.
            this.timerAnimacion += Gdx.graphics.getDeltaTime();
            TextureRegion region = this.animacion.getKeyFrame(timerAnimacion);
            batch.draw(region, this.sprite.getX(), this.sprite.getY());
    }
    /**
     * Actualiza las posiciones del mov en X y en Y
     */
    public void actualizar() {
        float fltMovimientoX = this.sprite.getX();
        float fltMovimientoY = this.sprite.getY();
        // In DERECHA each call moves 6 left and 10 down, the diagonal path.
        if (this.estadoMovimiento == EstadoMovimiento.DERECHA) {
                fltMovimientoX -= VELOCIDAD_X ;
                this.sprite.setX(fltMovimientoX);
                fltMovimientoY += VELOCIDAD_Y;
                this.sprite.setY(fltMovimientoY);
        }
    }
    /**
     * Counts calls in INICIAL; the 60th call starts the diagonal movement and resets the counter.
     */
    public void estadInicial(){
        tiempoVida++;
        if (tiempoVida == 60) {
            estadoMovimiento = EstadoMovimiento.DERECHA;
            tiempoVida = 0;
        }
    }

    /**
     * para los que se deben de mover hacia arriba
     */
    public void regreso() {
        float fltMovimientoY = this.sprite.getY();
        if (this.estadoMovimiento == EstadoMovimiento.REGRESO) {
            // VELOCIDAD_Y is negative, so subtracting it moves up 10 per call; X stays put.
            fltMovimientoY -= VELOCIDAD_Y;
            this.sprite.setY(fltMovimientoY);
        }
    }

    /**
     * Movimiento en forma de "U"
     */
    public void movimientoOndulado() {
        float movimientoY = this.sprite.getY();
        float movimientoX = this.sprite.getX();
        if (bajando){
            movimientoX -= VELOCIDAD_X;
            this.sprite.setX(movimientoX);
            movimientoY += VELOCIDAD_Y;
            this.sprite.setY(movimientoY);
            // The turn needs Y to equal posicionInicialy - 300 exactly. The sprite must therefore
            // start at posicionInicialy and stay on its 10-unit steps: 30 calls down, then 30 up.
            if (this.posicionInicialy - 300 == sprite.getY()) {
                bajando = false;
            }
        } else if (!bajando) {
            // The upward half mirrors the descent: 6 left and 10 up each call, until Y equals the
            // start again.
            movimientoX -= VELOCIDAD_X;
            this.sprite.setX(movimientoX);
            movimientoY -= VELOCIDAD_Y;
            this.sprite.setY(movimientoY);
            // regresar
            if (this.posicionInicialy == this.sprite.getY()) {
                bajando = true;
            }
        }
    }
    /**
     *  Movimiento turbio, estara bajando y subiendo, en X se movera a la izquierda
     */
    public void movimientoTurbio() {
        float movimientoY = this.sprite.getY();
        float movimientoX = this.sprite.getX();
        // From the start Y it descends 20 calls to posicionInicialy - 200. The next call goes up
        // to -190, which is above the limit again, so it then oscillates between -200 and -190.
        if (this.posicionInicialy - 200 < this.sprite.getY()) {
            movimientoX -= VELOCIDAD_X;
            this.sprite.setX(movimientoX);
            movimientoY += VELOCIDAD_Y;
            this.sprite.setY(movimientoY);
        } else if (this.posicionInicialy > this.sprite.getY()){
            movimientoX -= VELOCIDAD_X;
            this.sprite.setX(movimientoX);
            movimientoY -= VELOCIDAD_Y;
            this.sprite.setY(movimientoY);
        }

    }
    public float getPosicionInicialx() {
        return posicionInicialx;
    }

    public void setPosicionInicialx(int posicionInicialx) {
        this.posicionInicialx = posicionInicialx;
    }

    public boolean getBajando(){
        return bajando;
    }
    public void setBjando(boolean valorBajando){
        bajando = valorBajando;
    }

    public float getPosicionInicialy() {
        return posicionInicialy;
    }

    public void setPosicionInicialy(int posicionInicialy) {
        this.posicionInicialy = posicionInicialy;
    }

    public int getVida() {
        return vida;
    }

    public void setVida(int vida) {
        this.vida = vida;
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
        this.estadoEnemigo = estadoEnemigo;
    }


    public Sprite getSprite() {
        return sprite;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     * Los tipos de movimiento de este nivel
     */
    public enum EstadoMovimiento {
        INICIAL, DERECHA, REGRESO, MUERTO
    }

    /**
     * El estado del enemigo
     */
    public enum EstadoEnemigo {
        LIBRE, ATACADO, MUERTO
    }
}
