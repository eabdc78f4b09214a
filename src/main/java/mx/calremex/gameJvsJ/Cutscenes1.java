package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Screen;

/**
 * Escena 1: despues del menu, lleva a la carga del nivel 1.
 */
public class Cutscenes1 extends Cutscene {

    public Cutscenes1(PrototipoGame principal) {
        super(principal, "Ass_Cutscene1.png");
    }

    @Override
    protected Screen siguiente() {
        return new LoadingScreen(principal);
    }
}
