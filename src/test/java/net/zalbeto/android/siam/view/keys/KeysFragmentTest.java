/*
 * Tests the access-key screen online and offline. open builds either KeyActivity with the offline
 * extra or GenericActivity with the KEYS entry, and keeps the controller in host so each test can
 * destroy it. rows, row and shows read the key list and view visibility under root, and qrKey
 * turns the shown QR bitmap back into bytes for assertUserAndOperation. The tests switch keys and
 * watch the QR key change, reopen offline after an online load, and stop the server or network to
 * see changes undone or refused.
 */
package net.zalbeto.android.siam.view.keys;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.ambiences.Rows;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.view.more.GenericActivity;
import net.zalbeto.android.siam.arch.UserRepository;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.object.keys.KeyObject;
import net.zalbeto.android.siam.request.Key;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The access keys (KEYS entry), hosted by a plain activity as the main screen or KeyActivity hosts them. */
@RunWith(RobolectricTestRunner.class)
public class KeysFragmentTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /**
     * These are the list's texts in order: a name and a type for each of three keys, with the
     * "Chaves desativadas" heading before the one that starts switched off.
     */
    private static final List<String> ALL_KEYS = Arrays.asList("Chave QR", "QRCODE", "Cartão de acesso", "Rfid",
            "Chaves desativadas", "Celular", "Bluetooth");

    private ActivityController<? extends AppCompatActivity> host;
    private View root;

    /** Opens the keys screen; offline as KeyActivity is opened by the splash's offline path. */
    private void open(boolean offline) {
        Intent intent = offline ? new Intent(context(), KeyActivity.class).putExtra(KeyActivity.EXTRA_IS_OFFLINE_MODE, true)
                : new Intent(context(), GenericActivity.class).putExtra("GENERIC", MenuInfo.Const.KEYS);
        host = offline ? Robolectric.buildActivity(KeyActivity.class, intent).setup() : Robolectric.buildActivity(GenericActivity.class, intent).setup();
        // Both hosts put the keys fragment in fragment_content_generic, so every helper looks up
        // its views under root.
        root = host.get().findViewById(R.id.fragment_content_generic);
    }

    private List<String> rows() {
        return Screens.texts(root.findViewById(R.id.recycler_view_keys));
    }

    private View row(String name) {
        return Rows.row(root.findViewById(R.id.recycler_view_keys), name);
    }

    private boolean shows(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The QR key read back as a reader does: decoded and decrypted with the installation secret. */
    private byte[] qrKey() throws Exception {
        // The drawable must be a BitmapDrawable or the cast fails, and a missing drawable throws a
        // NullPointerException, which is why the tests wait for it first.
        Bitmap bitmap = ((BitmapDrawable) root.<ImageView>findViewById(R.id.image_qr_code).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads luminance from ARGB pixels, so the bitmap is first copied into an int array
        // row by row, with the stride equal to the width.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text is a fixed four-character prefix followed by the ciphertext in hex.
        assertEquals("5102", text.substring(0, 4));
        // With NoPadding the ciphertext must be a whole number of 16-byte blocks, or doFinal
        // throws IllegalBlockSizeException; 32 hex digits of key give a 16-byte AES key.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex("00112233445566778899aabbccddeeff"), "AES"));
        return cipher.doFinal(HexFormat.of().parseHex(text.substring(4)));
    }

    /** User key 5100 + user id 7, then 0x01 and the operation (4 = open). */
    private static void assertUserAndOperation(byte[] key, int operation) {
        // Only the first nine decrypted bytes are compared; index 8 holds the operation, cast to a
        // byte.
        assertArrayEquals(new byte[]{0, 5, 0x51, 0, 0, 0, 7, 1, (byte) operation}, Arrays.copyOf(key, 9));
    }

    @Test
    public void seesTheKeysSwitchesOneOnAndShowsTheQrKey() throws Exception {
        standIn.login();
        open(false);
        await(() -> rows().equals(ALL_KEYS) && root.<ImageView>findViewById(R.id.image_qr_code).getDrawable() != null);
        assertTrue(shows(R.id.image_qr_code));
        assertFalse(shows(R.id.progress_bar));
        assertUserAndOperation(qrKey(), 0);

        Screens.tap(root.findViewById(R.id.image_qr_code));
        // Tapping the QR image marks it activated; the next wait polls until the operation byte
        // reads 4 and rethrows qrKey's checked exceptions as an AssertionError, so a decoding
        // failure fails at once.
        await(() -> root.findViewById(R.id.image_qr_code).isActivated());
        await(() -> {
            try {
                return qrKey()[8] == 4;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertUserAndOperation(qrKey(), 4);

        Screens.tap(row("Celular"));
        assertEquals("Deseja ativar a chave Celular?", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);
        // Once Celular is on, the disabled heading is gone and Celular's name and type follow the
        // card's.
        await(() -> rows().equals(Arrays.asList("Chave QR", "QRCODE", "Cartão de acesso", "Rfid", "Celular", "Bluetooth")));
        assertTrue(row("Celular").<Switch>findViewById(R.id.switch_key).isChecked());
        // Reads the keys back through the app's Retrofit client, so the change is checked at the
        // server and not only on the switch; index 2 is the third key in the server's list.
        KeyObject phone = ApiClient.getClient(context()).create(Key.class).getKey().blockingFirst().get(2);
        assertTrue(phone.getEnabled());
        host.destroy();
    }

    @Test
    public void offlineTheStoredKeysAndQrKeyAreShownWithoutTheServer() throws Exception {
        standIn.login();
        open(true);
        // nothing stored yet
        assertTrue(shows(R.id.text_empty));
        assertFalse(shows(R.id.image_qr_code));
        host.destroy();

        open(false);
        // An online open loads the keys and the QR key, which the later offline open must show
        // without the server.
        await(() -> rows().equals(ALL_KEYS) && root.<ImageView>findViewById(R.id.image_qr_code).getDrawable() != null);
        host.destroy();

        // the next start finds no server: the splash keeps the stored user and opens the keys offline
        standIn.server.stop();
        // cleanInstance drops what AppRepository holds in memory, and setUser puts back only the
        // user read from UserRepository.
        AppRepository.getInstance().cleanInstance(context());
        AppRepository.getInstance().setUser(context(), UserRepository.get().getUser(context()));
        open(true);
        await(() -> rows().equals(ALL_KEYS));
        assertTrue(shows(R.id.image_qr_code));
        assertUserAndOperation(qrKey(), 0);

        Screens.tap(row("Celular"));
        // Offline, a tap on a key only brings the offline message; no change is asked for.
        assertEquals(context().getString(R.string.you_are_offline_or), Screens.dialogMessage());
        host.destroy();
    }

    @Test
    public void aFailedChangeIsUndoneAndNoNetworkChangesNothing() {
        standIn.login();
        open(false);
        await(() -> rows().equals(ALL_KEYS));

        // The server stops after the list has loaded, so the deactivation request fails.
        standIn.server.stop();
        Screens.tap(row("Cartão de acesso"));
        assertEquals("Deseja desativar a chave Cartão de acesso?", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);
        await(() -> shows(R.id.text_empty));
        // After the failure the list still holds all three keys, the card's switch is back on, and
        // the QR code is hidden while the error text shows.
        assertEquals(ALL_KEYS, rows());
        assertTrue(row("Cartão de acesso").<Switch>findViewById(R.id.switch_key).isChecked());
        assertFalse(shows(R.id.image_qr_code));

        Rows.offline();
        Screens.tap(row("Celular"));
        assertEquals(context().getString(R.string.you_are_offline_or), Screens.dialogMessage());
        host.destroy();
    }

    @Test
    public void anUnreachableServerShowsTheError() {
        standIn.login();
        standIn.server.stop();
        open(false);
        await(() -> shows(R.id.text_empty));
        // The error text is the first text found under root.
        assertEquals(context().getString(R.string.error_default), Screens.texts(root).get(0));
        assertFalse(shows(R.id.image_qr_code));
        host.destroy();
    }
}
