/*
 * Presents one camera entry of an ambience configuration as a camera and a search result, reading
 * URL, id and name from the wrapped camera pojo and returning the ambience it was built with.
 * Nothing is cached, so changes to the pojo show at once.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;

import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.SearchResult;

public class CameraObject implements Camera, SearchResult {

    private final ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo   pojo;
    private final AmbienceObject                                    ambience;

    public CameraObject(ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo pojo,
                        AmbienceObject ambience) {
        this.pojo = pojo;
        this.ambience = ambience;
    }

    @Override
    public String getURL() {
        return pojo.getCamera().getUrl();
    }

    @Override
    public Ambience getAmbience() {
        return ambience;
    }

    @Override
    public Integer getId() {
        return pojo.getCamera().getId();
    }

    @Override
    public String getResultName() {
        return pojo.getCamera().getNome();
    }

    @Override
    public int getResultType() {
        // Kind code 3 sets cameras apart from ambiences (1) and devices (2) in search results.
        return 3;
    }

    @Override
    public String getName() {
        return pojo.getCamera().getNome();
    }

    @Override
    public boolean isActuator() {
        return false;
    }

    @Override
    public boolean isController() {
        return false;
    }
}
