package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Screen;

/**
 * Escena 4: despues del nivel 3, lleva a la carga del nivel 4.
 */
public class Cutscenes4 extends Cutscene {

    public Cutscenes4(PrototipoGame principal) {
        super(principal, "Ass_Cutscene4.png");
    }

    @Override
    protected Screen siguiente() {
        return new LoadingScreen4(principal);
    }
}
