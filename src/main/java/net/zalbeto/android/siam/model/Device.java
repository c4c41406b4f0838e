/*
 * Favourite device with an id, name, status, action id, controller and actuator flags, state text,
 * report flag, ambience and numeric type id. It also holds an enum of known device types.
 */
package net.zalbeto.android.siam.model;

public interface Device extends Favourite {


    Integer getId();

    String getName();

    boolean getStatus();

    void setStatus(boolean status);

    Integer getActionId();

    boolean isController();

    boolean isActuator();

    String getActualState();

    void setActualState(String actualState);

    boolean hasReport();

    Ambience getAmbience();

    Integer getTipoDispositivoId();

    /**
     * Each Type carries the numeric id it stands for; NOT_MAPPED, with -1, covers any id that has
     * no constant.
     */
    enum Type {
        CONTROLADORA_1P1L(2),
        CONTROLADORA_1P4L(26),
        ELEVADOR_16B(25),
        CATRACA(31),

        ATUADOR(9),
        ATUADOR_DIMMER(6),
        ATUADOR_GENERICO(5),
        ATUADOR_ON_OFF(13),
        ATUADOR_TRIAC(11),

        DISPOSITIVO_VIRTUAL(24),

        GENERICO(1),

        MOTOR(3),

        MEDIDOR_DE_ENERGIA_MONOFASICO(17),
        MEDIDOR_DE_ENERGIA_TRIFASICO(23),
        SENSOR_DE_TEMPERATURA(14),
        SENSOR_DE_UMIDADE(15),

        NOT_MAPPED(-1);

        public final int constant;

        Type(int constant) {
            this.constant = constant;
        }

        /**
         * Maps an id to the constant whose number equals it, with a case for every constant except
         * NOT_MAPPED; any other id, including -1, falls to the default. For example, 26 gives
         * CONTROLADORA_1P4L and 7 gives NOT_MAPPED. A new Type needs its own case here, or lookups
         * of its id return NOT_MAPPED.
         */
        public static Type getConstantFromId(int id) {

            Type type;

            switch (id) {
                case 17:
                    type = MEDIDOR_DE_ENERGIA_MONOFASICO;
                    break;
                case 26:
                    type = CONTROLADORA_1P4L;
                    break;
                case 2:
                    type = CONTROLADORA_1P1L;
                    break;
                case 6:
                    type = ATUADOR_DIMMER;
                    break;
                case 9:
                    type = ATUADOR;
                    break;
                case 5:
                    type = ATUADOR_GENERICO;
                    break;
                case 13:
                    type = ATUADOR_ON_OFF;
                    break;
                case 1:
                    type = GENERICO;
                    break;
                case 3:
                    type = MOTOR;
                    break;
                case 31:
                    type = CATRACA;
                    break;
                case 14:
                    type = SENSOR_DE_TEMPERATURA;
                    break;
                case 15:
                    type = SENSOR_DE_UMIDADE;
                    break;
                case 11:
                    type = ATUADOR_TRIAC;
                    break;
                case 23:
                    type = MEDIDOR_DE_ENERGIA_TRIFASICO;
                    break;
                case 24:
                    type = DISPOSITIVO_VIRTUAL;
                    break;
                case 25:
                    type = ELEVADOR_16B;
                    break;
                // Never returns null, so callers compare against NOT_MAPPED instead of checking
                // for null.
                default:
                    type = NOT_MAPPED;
            }

            return type;
        }

    }
}
