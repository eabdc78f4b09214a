package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Screen;

/**
 * Escena 2: despues del nivel 1, lleva a la carga del nivel 2.
 */
public class Cutscenes2 extends Cutscene {

    public Cutscenes2(PrototipoGame principal) {
        super(principal, "Ass_Cutscene2.png");
    }

    @Override
    protected Screen siguiente() {
        return new LoadingScreen2(principal);
    }
}
