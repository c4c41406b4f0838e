/*
 * Turns presses on remote-control screens into commands sent through a RemoteControlRepository.
 * Each view model holds the selected device, and each subclass maps its screen's presses to fixed
 * button names. dispatchButtonClick looks a name up in that device's operations with
 * findEquivalentButton, and onButtonClicked hands the found button to the repository's
 * executeCommand. A missing name is reported through the same callback as an error rather than
 * thrown. The device list is fetched once and kept in a static field on the repository class, so
 * every view model shares it, while AirConditionerViewModel also keeps its own record of power and
 * temperature.
 */
package net.zalbeto.android.siam.view.irremote;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.AirConditioner;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

public class RemoteControlViewModel {

    /**
     * Each view model instance builds its own repository; only the device-list cache is shared,
     * through the repository's static field.
     */
    private final RemoteControlRepository repository = new RemoteControlRepository();

    /**
     * Selected device whose buttons are searched; it must be set with setDevice before any press
     * is dispatched, because the lookup reads its operation list.
     */
    private RemoteControl.Device device;

    public RemoteControl.Device getDevice() {
        return device;
    }

    public void setDevice(RemoteControl.Device device) {
        this.device = device;
    }

    public RemoteControlRepository getRepository() {
        return repository;
    }

    /**
     * Answers with the device list, fetching it only while the shared cache is null. A cached
     * list, even an empty one, goes to onSuccess at once, on the caller's thread; otherwise the
     * answer comes whenever the repository calls back. A failed fetch leaves the cache null, so
     * the next call tries again.
     */
    public void getRemoteControls(final Context context, final Callback<List<RemoteControl.Device>> callback) {
        if (RemoteControlRepository.REMOTE_CONTROL_DEVICES == null)
            repository.getRemoteControls(context, new Callback<List<RemoteControl.Device>>() {
                @Override
                public void onSuccess(List<RemoteControl.Device> remoteControlList) {
                    // Cached before the caller is told, so a getRemoteControls call made from
                    // inside the caller's onSuccess is served from the cache instead of fetching
                    // again.
                    RemoteControlRepository.REMOTE_CONTROL_DEVICES = remoteControlList;
                    callback.onSuccess(remoteControlList);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        else
            callback.onSuccess(RemoteControlRepository.REMOTE_CONTROL_DEVICES);
    }

    /**
     * Sends an already resolved button; the callback is passed straight through, so success and
     * error come from the repository alone.
     */
    public void onButtonClicked(final Context context, RemoteControl.Button button, final Callback callback) {
        repository.executeCommand(context, button, callback);
    }

    /**
     * Resolves a button name against the current device and sends it. When nothing matches, the
     * error "Ação inexistente." is reported synchronously and the repository is never called, so
     * callers must cope with a callback that arrives before this method returns.
     */
    public void dispatchButtonClick(Context context, String buttonName, Callback callback) {
        RemoteControl.Button button = findEquivalentButton(getDevice(), buttonName);
        if (button != null)
            onButtonClicked(context, button, callback);
        else
            callback.onError("Ação inexistente.");
    }

    /**
     * Metodo auxiliar para buscar o botao cujo nome e o texto informado, ou senao o primeiro que o contem.
     */
    public static RemoteControl.Button findEquivalentButton(RemoteControl.Device device, String text) {
        // A button named exactly as the text wins, so "cor1" is not taken by "cor14". Otherwise
        // matching is by substring and the first hit wins, scanning operations, then buttons, in
        // list order: "aumentar" is also contained in "volumeaumentar". The device must not be null.
        for (boolean exact : new boolean[]{true, false})
        for (RemoteControl.Operation operation : device.getRemoteControl().getOperationList())
            for (RemoteControl.Button btn : operation.getButtons())
                if (exact ? btn.getName().equals(text) : btn.getName().contains(text)) {
                    // The found button is tagged with the device it came from before it is
                    // returned; this changes the button object held in the device's own list.
                    btn.setDevice(device);
                    return btn;
                }

        // Reached only when no button name equals the text or contains it; dispatchButtonClick
        // turns this into the "Ação inexistente." error.
        return null;
    }

    public static class TvHomeTheaterViewModel extends VisualMediaViewModel {
    }

    public static class DecoderViewModel extends VisualMediaViewModel {
    }

    /**
     * Projector screen: the common media presses plus network, reset and zoom, without the channel
     * presses of VisualMediaViewModel.
     */
    public static class ProjectorViewModel extends MediaViewModel {
        public void onClickNetwork(Context context, Callback callback) {
            dispatchButtonClick(context, "rede", callback);
        }

        public void onClickReset(Context context, Callback callback) {
            dispatchButtonClick(context, "reset", callback);
        }

        public void onClickZoomUp(Context context, Callback callback) {
            dispatchButtonClick(context, "zoomaumentar", callback);
        }

        public void onClickZoomDown(Context context, Callback callback) {
            dispatchButtonClick(context, "zoomdiminuir", callback);
        }
    }

    public static class MiniSystemViewModel extends MediaViewModel {

        public void onClickPrevious(Context context, Callback callback) {
            dispatchButtonClick(context, "anterior", callback);
        }

        public void onCLickNext(Context context, Callback callback) {
            dispatchButtonClick(context, "proximo", callback);
        }

        public void onClickPlay(Context context, Callback callback) {
            dispatchButtonClick(context, "play", callback);
        }

        public void onClickPause(Context context, Callback callback) {
            dispatchButtonClick(context, "pause", callback);
        }

        public void onClickFolder(Context context, Callback callback) {
            dispatchButtonClick(context, "folder", callback);
        }
    }

    /**
     * Adds channel presses shared by the TV/home-theater and decoder screens; abstract because it
     * only shares methods.
     */
    public static abstract class VisualMediaViewModel extends MediaViewModel {
        public void onClickLastChannel(Context context, Callback callback) {
            dispatchButtonClick(context, "ultimocanal", callback);
        }

        public void onClickInfo(Context context, Callback callback) {
            dispatchButtonClick(context, "info", callback);
        }

        public void onClickChannelUp(Context context, Callback callback) {
            dispatchButtonClick(context, "canalaumentar", callback);
        }

        public void onClickChannelDown(Context context, Callback callback) {
            dispatchButtonClick(context, "canaldiminuir", callback);
        }

        /**
         * Maps a digit from 0 to 9 to the button named by its number word, for example 7 to
         * "sete". Any other number falls to the default case and sends nothing, and the callback
         * is then never called.
         */
        public void onClickChannel(Context context, int channelNumber, Callback callback) {
            switch (channelNumber) {
                case 1:
                    dispatchButtonClick(context, "um", callback);
                    break;
                case 2:
                    dispatchButtonClick(context, "dois", callback);
                    break;
                case 3:
                    dispatchButtonClick(context, "tres", callback);
                    break;
                case 4:
                    dispatchButtonClick(context, "quatro", callback);
                    break;
                case 5:
                    dispatchButtonClick(context, "cinco", callback);
                    break;
                case 6:
                    dispatchButtonClick(context, "seis", callback);
                    break;
                case 7:
                    dispatchButtonClick(context, "sete", callback);
                    break;
                case 8:
                    dispatchButtonClick(context, "oito", callback);
                    break;
                case 9:
                    dispatchButtonClick(context, "nove", callback);
                    break;
                case 0:
                    dispatchButtonClick(context, "zero", callback);
                    break;
                default:
            }
        }
    }

    /**
     * Presses shared by every media screen. Names such as "ligar/desligar" are matched as plain
     * text, so the slash is just part of the name.
     */
    public static abstract class MediaViewModel extends RemoteControlViewModel {
        public void onClickPower(Context context, Callback callback) {
            dispatchButtonClick(context, "ligar/desligar", callback);
        }

        public void onClickMute(Context context, Callback callback) {
            dispatchButtonClick(context, "som/mudo", callback);
        }

        public void onClickMode(Context context, Callback callback) {
            dispatchButtonClick(context, "modo", callback);
        }

        public void onClickUp(Context context, Callback callback) {
            dispatchButtonClick(context, "direcionalacima", callback);
        }

        public void onClickRight(Context context, Callback callback) {
            dispatchButtonClick(context, "direcionaldireita", callback);
        }

        public void onClickDown(Context context, Callback callback) {
            dispatchButtonClick(context, "direcionalabaixo", callback);
        }

        public void onClickLeft(Context context, Callback callback) {
            dispatchButtonClick(context, "direcionalesquerda", callback);
        }

        public void onClickEnter(Context context, Callback callback) {
            dispatchButtonClick(context, "enter", callback);
        }

        public void onClickVolUp(Context context, Callback callback) {
            dispatchButtonClick(context, "volumeaumentar", callback);
        }

        public void onClickVolDown(Context context, Callback callback) {
            dispatchButtonClick(context, "volumediminuir", callback);
        }

        public void onClickInput(Context context, Callback callback) {
            dispatchButtonClick(context, "input", callback);
        }

        public void onClickMenu(Context context, Callback callback) {
            dispatchButtonClick(context, "menu", callback);
        }
    }

    /**
     * Shutter screen. Its up and down names "aumentar" and "diminuir" are short, so without an
     * exact match they fall to the first longer name that contains them.
     */
    public static class ShutterViewModel extends RemoteControlViewModel {
        public void onClickWakeUp(Context context, Callback callback) {
            dispatchButtonClick(context, "acordar", callback);
        }

        public void onClickSleep(Context context, Callback callback) {
            dispatchButtonClick(context, "dormir", callback);
        }

        public void onClickUp(Context context, Callback callback) {
            dispatchButtonClick(context, "aumentar", callback);
        }

        public void onClickDown(Context context, Callback callback) {
            dispatchButtonClick(context, "diminuir", callback);
        }
    }

    public static class LampViewModel extends RemoteControlViewModel {
        /**
         * "on" is very short: if no button is named exactly "on", the first name containing those
         * two letters is sent, whichever button that is.
         */
        public void onClickOn(Context context, Callback callback) {
            dispatchButtonClick(context, "on", callback);
        }

        public void onClickOff(Context context, Callback callback) {
            dispatchButtonClick(context, "off", callback);
        }

        public void onClickBrightUp(Context context, Callback callback) {
            dispatchButtonClick(context, "brilhoaumentar", callback);
        }

        public void onClickBrightDown(Context context, Callback callback) {
            dispatchButtonClick(context, "brilhodiminuir", callback);
        }

        /**
         * Builds names such as "cor3" for 3.
         */
        public void onClickColor(Context context, int colorNumber, Callback callback) {
            // colorNumber is not range-checked. Without a button of that exact name, the first
            // name containing it is sent, for example "cor14" for 1 when there is no "cor1"; only
            // a number no name contains gives the error.
            dispatchButtonClick(context, String.format("cor%d", colorNumber), callback);
        }

        public void onClickWhite(Context context, Callback callback) {
            dispatchButtonClick(context, "branco", callback);
        }

        public void onClickFlash(Context context, Callback callback) {
            dispatchButtonClick(context, "flash", callback);
        }

        public void onClickStrobe(Context context, Callback callback) {
            dispatchButtonClick(context, "strobe", callback);
        }

        public void onClickFade(Context context, Callback callback) {
            dispatchButtonClick(context, "fade", callback);
        }

        public void onClickSmooth(Context context, Callback callback) {
            dispatchButtonClick(context, "smooth", callback);
        }
    }

    /**
     * Air-curtain screen with power, stop, up and down. Its names overlap those of other screens,
     * but each view model searches only its own device.
     */
    public static class AirCurtainViewModel extends RemoteControlViewModel {

        public void onClickPower(Context context, Callback callback) {
            dispatchButtonClick(context, "ligar/desligar", callback);
        }

        public void onClickStop(Context context, Callback callback) {
            dispatchButtonClick(context, "parar", callback);
        }

        public void onClickUp(Context context, Callback callback) {
            dispatchButtonClick(context, "aumentar", callback);
        }

        public void onClickDown(Context context, Callback callback) {
            dispatchButtonClick(context, "diminuir", callback);
        }
    }

    public static class CurtainViewModel extends RemoteControlViewModel {

        public void onClickWakeUp(Context context, Callback callback) {
            dispatchButtonClick(context, "acordar", callback);
        }

        public void onClickSleep(Context context, Callback callback) {
            dispatchButtonClick(context, "dormir", callback);
        }

        /**
         * Appends when to the name, so when 2 gives "aumentar2". An exact "aumentar2" wins;
         * otherwise the first name containing it, such as "aumentar20", is sent.
         */
        public void onClickUp(Context context, int when, Callback callback) {
            dispatchButtonClick(context, "aumentar" + when, callback);
        }

        public void onClickDown(Context context, int when, Callback callback) {
            dispatchButtonClick(context, "diminuir" + when, callback);
        }

    }

    public static class AirConditionerViewModel extends RemoteControlViewModel {

        /**
         * Locally tracked power state and temperature, kept per view model instance and never read
         * back from the unit. It changes only after the repository reports success, so a failed
         * send leaves it as it was.
         */
        private final AirConditioner airConditioner = new AirConditioner();


        /**
         * Toggles power from the tracked state, not from the unit. When tracked as on, it sends
         * "off" and marks the unit off on success; otherwise it sends the initial-temperature
         * button and on success marks it on at that temperature. A missing button gives "Ação
         * inexistente." with no send and no state change.
         */
        public void onClickPower(final Context context, final Callback callback) {
            if (airConditioner.isOn()) {
                RemoteControl.Button button = findEquivalentButton(getDevice(), "off");
                if (button != null) {
                    onButtonClicked(context, button, new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            airConditioner.setIsOn(false);
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                } else {
                    callback.onError("Ação inexistente.");
                }
            } else {
                // ligar o aparelho equivale a enviar o botao da temperatura inicial
                String btnName = String.valueOf(AirConditioner.Temperature.INIT.value());
                // The name is the initial temperature as decimal text; the exact-match pass keeps
                // a longer name that contains this number from being chosen first.
                RemoteControl.Button button = findEquivalentButton(getDevice(), btnName);
                if (button != null) {
                    onButtonClicked(context, button, new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            airConditioner.setIsOn(true);
                            airConditioner.setCurrentTemperature(AirConditioner.Temperature.INIT.value());
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                } else {
                    callback.onError("Ação inexistente.");
                }
            }
        }

        /**
         * Steps the tracked temperature up by one and sends the button named by the new value. For
         * example, with MAX above 22, tracked 22 looks up "23" and becomes 23 only after success,
         * and a failed send keeps 22 so the next press tries "23" again. At MAX it reports
         * "Temperatura máxima atingida." and sends nothing.
         */
        public void onClickTempUp(final Context context, final Callback callback) {
            int currentTemp = airConditioner.getCurrentTemperature();
            if (currentTemp < AirConditioner.Temperature.MAX.value()) {
                currentTemp += 1;
                String string = String.valueOf(currentTemp);
                RemoteControl.Button button = findEquivalentButton(getDevice(), string);
                if (button != null) {
                    // Final copy of the stepped value, because currentTemp is reassigned and so
                    // cannot be captured by the anonymous callback.
                    final int nextTemp = currentTemp;
                    onButtonClicked(context, button, new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            airConditioner.setCurrentTemperature(nextTemp);
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                } else {
                    callback.onError("Ação inexistente.");
                }
            } else {
                callback.onError("Temperatura máxima atingida.");
            }
        }

        /**
         * Mirror of onClickTempUp, going down by one and stopping at MIN with "Temperatura mínima
         * atingida."; tracked 22 looks up "21".
         */
        public void onClickTempDown(final Context context, final Callback callback) {
            int currentTemp = airConditioner.getCurrentTemperature();
            if (currentTemp > AirConditioner.Temperature.MIN.value()) {
                currentTemp -= 1;
                String string = String.valueOf(currentTemp);
                RemoteControl.Button button = findEquivalentButton(getDevice(), string);
                if (button != null) {
                    final int nextTemp = currentTemp;
                    onButtonClicked(context, button, new Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            airConditioner.setCurrentTemperature(nextTemp);
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                } else {
                    callback.onError("Ação inexistente.");
                }
            } else {
                callback.onError("Temperatura mínima atingida.");
            }
        }

        /**
         * Sends nothing. It gathers the non-null mode of each operation of the current device into
         * a new list, in list order and with duplicates kept, and requires a device to be set.
         */
        public List<RemoteControl.Mode> onClickMode() {
            List<RemoteControl.Mode> modeList = new ArrayList<>();
            List<RemoteControl.Operation> operationList = getDevice().getRemoteControl().getOperationList();
            for (RemoteControl.Operation operation : operationList) {
                if (operation.getMode() != null) {
                    modeList.add(operation.getMode());
                }
            }
            return modeList;
        }

        /**
         * Shows the last temperature confirmed by a successful send, so 23 becomes "23°C"; it does
         * not query the unit.
         */
        public String getCurrentTemperature() {
            return String.valueOf(airConditioner.getCurrentTemperature()) + "°C";
        }

    }
}
