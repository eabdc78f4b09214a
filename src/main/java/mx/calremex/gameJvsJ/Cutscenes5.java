package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Screen;

import mx.calremex.T_Menu.MenuScreen;

/**
 * Escena 5: el final del juego, despues del nivel 4; regresa al menu.
 */
public class Cutscenes5 extends Cutscene {

    public Cutscenes5(PrototipoGame principal) {
        super(principal, "Ass_Cutscene5.png");
    }

    @Override
    protected Screen siguiente() {
        return new MenuScreen(principal);
    }
}
