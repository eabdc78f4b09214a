package mx.calremex.gameJvsJ;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

import mx.calremex.T_Menu.SplashScreen;

/**
 * El juego: guarda el AssetManager que comparten todas las pantallas y empieza en el splash.
 */
public class PrototipoGame extends Game {

    private AssetManager assetManager;

    @Override
    public void create() {
        assetManager = new AssetManager();
        // Los mapas .tmx de los niveles se cargan con el cargador de Tiled.
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        setScreen(new SplashScreen(this));
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }
}
