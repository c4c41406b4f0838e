/*
 * Models one remote control built from a ControleRemotoPojo: its operations, each operation's
 * buttons and optional mode, and the device that sends them. The constructor turns every operation
 * record into an Operation, which in turn turns every button record into a Button pointing back at
 * it. Buttons have no device until setDevice is called. That call wraps the device record once and
 * hands the same Device to every button of every operation.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.iv.BotaoPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;
import br.ind.siam.dto.v1_0_0.iv.OperacaoPojo;

import java.util.ArrayList;
import java.util.List;

public class RemoteControl {
    public static final int EQUIPMENT_TYPE_AIR_CONDITIONER = 1;
    public static final int EQUIPMENT_TYPE_CURTAIN = 2;
    public static final int EQUIPMENT_TYPE_AIR_CURTAIN = 3;
    public static final int EQUIPMENT_TYPE_DECODER = 4;
    public static final int EQUIPMENT_TYPE_LED_LAMPS = 5;
    public static final int EQUIPMENT_TYPE_MINI_SYSTEM = 6;
    public static final int EQUIPMENT_TYPE_SHUTTER = 7;
    public static final int EQUIPMENT_TYPE_PROJECTOR = 8;
    public static final int EQUIPMENT_TYPE_TV_HOME_THEATHER = 9;

    private final ControleRemotoPojo controleRemotoPojo;
    private List<Operation> operationList = new ArrayList<>();

    /**
     * A null operation list in the record leaves this control with an empty operation list.
     */
    public RemoteControl(ControleRemotoPojo controleRemotoPojo) {
        this.controleRemotoPojo = controleRemotoPojo;
        List<OperacaoPojo> operationPojoList = this.controleRemotoPojo.getOperacoes();
        if(operationPojoList!=null) {
            for (OperacaoPojo op : operationPojoList) {
                this.operationList.add(new Operation(op));
            }
        }
    }

    /**
     * Both equipment getters require the record to carry an equipment, or they throw
     * NullPointerException.
     */
    public String getEquipmentName() {
        return this.controleRemotoPojo.getEquipamento().getNome();
    }

    public int getEquipmentId() {
        return this.controleRemotoPojo.getEquipamento().getId();
    }

    /**
     * Non-static, so each Device is tied to the RemoteControl that created it. getRemoteControl
     * returns that enclosing instance, which lets a button reach its control through its device.
     */
    public class Device{
        private final DispositivoPojo dispositivoPojo;
        public Device(DispositivoPojo pojo){
            this.dispositivoPojo = pojo;
        }

        public int getId() {
            return this.dispositivoPojo.getId();
        }

        public String getNome() {
            return this.dispositivoPojo.getNome();
        }

        public RemoteControl getRemoteControl(){
            return RemoteControl.this;
        }
    }
    public static class Button{
        private final BotaoPojo pojo;
        private final Operation operation;
        private Device device;
        public Button(BotaoPojo pojo,Operation operation){
            this.pojo = pojo;
            this.operation = operation;
        }

        public String getName() {
            return this.pojo.getNome();
        }

        public int getId() {
            return this.pojo.getId();
        }

        public Operation getOperation() {
            return this.operation;
        }

        public Device getDevice() {
            return this.device;
        }
        public void setDevice(Device device){
            this.device = device;
        }
    }
    private Device device;
    /**
     * Static, so an Operation keeps no direct link to its RemoteControl. The tie is made only
     * through the Device that setDevice assigns to its buttons.
     */
    public static class Operation{
        private final OperacaoPojo pojo;
        private List<Button> buttonList = new ArrayList<>();
        private Mode mode;

        /**
         * The record must be non-null. Missing buttons give an empty list, and a mode is created
         * only when the record has one, so getMode may return null.
         */
        public Operation(OperacaoPojo pojo) {
            this.pojo = pojo;
            List<BotaoPojo> buttonsPojoList = pojo.getBotoes();
            if(buttonsPojoList!=null) {
                for (BotaoPojo p : buttonsPojoList) {
                    this.buttonList.add(new Button(p,this));
                }
            }
            if(pojo.getModo()!=null){
                this.mode = new Mode(this);
                // Id and name are copied at construction, so later changes to the record's mode
                // are not seen.
                this.mode.setId(pojo.getModo().getId());
                this.mode.setName(pojo.getModo().getNome());
            }
        }

        public List<Button> getButtons() {
            return this.buttonList;
        }

        public Mode getMode() {
            return mode;
        }
    }
    public static class Mode{
        private int id;
        private String name;
        private final Operation operation;
        public Mode(Operation op){
            this.operation =op;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Operation getOperation() {
            return operation;
        }
    }

    public List<Operation> getOperationList() {
        return this.operationList;
    }

    public Device getDevice() {
        return this.device;
    }

    /**
     * Calling this again creates a new Device and replaces the one on every button.
     */
    public void setDevice(DispositivoPojo device) {
        this.device = new Device(device);
        for (Operation op : this.operationList) {
            for (Button bt : op.getButtons()) {
                bt.setDevice(this.device);
            }
        }
    }
}
