/*
 * Gateway with an id, index and name that holds indexed stages. Each stage holds its own
 * Stage.Device entries, which take a device id and may be cameras.
 */
package net.zalbeto.android.siam.model;

import java.util.List;

public interface Gateway {
    Integer getId();

    Integer getIndex();

    String getName();

    List<Stage> getStages();

    void setNegativeIdForDeletion();

    void setName(String name);

    interface Stage {
        Integer getId();

        Integer getIndex();

        String getName();

        List<Device> getDevices();

        void setIndex(int i);

        void setNegativeIdForDeletion();

        void setName(String name);

        /**
         * This nested Device is separate from the model Device interface; it carries a step id and
         * its own index.
         */
        interface Device {
            Integer getStepId();

            Integer getId();

            Integer getIndex();

            Boolean isCamera();

            void setNegativeId();

            void setName(String name);

            void setIndex(int i);

            void setDeviceId(Integer id);

            String getName();
        }
    }

}
