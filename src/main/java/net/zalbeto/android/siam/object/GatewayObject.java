/*
 * Models a gateway in one of two modes. Backed by a pojo, it reads id, order and name from it;
 * detached with a null pojo, it reads its own fields. clone builds a detached copy with stage
 * copies, so edits on the copy leave the pojo alone.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.PortariaPojo;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Gateway;

public class GatewayObject implements Gateway {

    private final PortariaPojo  pojo;

    private List<Stage>         stages;

    private Integer             gatewayId;
    private Integer             gatewayIndex;
    private String              gatewayName;

    public GatewayObject(PortariaPojo pojo) {
        this.stages = new ArrayList<>();
        this.pojo = pojo;
    }

    @Override
    public Integer getIndex() {
        return pojo != null ? pojo.getOrdem() : gatewayIndex;
    }

    @Override
    public Integer getId() {
        return pojo != null ? pojo.getId() : gatewayId;
    }

    @Override
    public List<Stage> getStages() {
        return stages;
    }

    @Override
    public String getName() {
        return pojo != null ? pojo.getNome() : gatewayName;
    }

    /**
     * Only stores gatewayName, which getName returns when pojo is null.
     */
    @Override
    public void setName(String name) {
        this.gatewayName = name;
    }

    @Override
    public void setNegativeIdForDeletion() {
        // Negating marks the gateway for deletion: id 7 becomes -7, and a second call turns it
        // back to 7.
        if (pojo != null) {
            pojo.setId(pojo.getId() * -1);
        } else {
            gatewayId = gatewayId * -1;
        }
    }

    public void addStage(GatewayStageObject stage) {
        this.stages.add(stage);
    }

    public static Gateway clone(Gateway gateway) {
        // The argument must be a GatewayObject. The copy takes its current id, index and name
        // whatever mode it is in.
        GatewayObject pGateway = (GatewayObject) gateway;
        GatewayObject newGateway = new GatewayObject(null);
        newGateway.gatewayId = pGateway.getId();
        newGateway.gatewayIndex = pGateway.getIndex();
        newGateway.gatewayName = pGateway.getName();

        for (Stage stage : pGateway.getStages()) {
            GatewayStageObject newStage = GatewayStageObject.clone(stage);
            newGateway.stages.add(newStage);
        }

        return newGateway;
    }
}
