package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Screen;

/**
 * Escena 3: despues del nivel 2, lleva a la carga del nivel 3.
 */
public class Cutscenes3 extends Cutscene {

    public Cutscenes3(PrototipoGame principal) {
        super(principal, "Ass_Cutscene3.png");
    }

    @Override
    protected Screen siguiente() {
        return new LoadingScreen3(principal);
    }
}
