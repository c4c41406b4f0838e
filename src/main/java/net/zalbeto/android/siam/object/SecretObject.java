/*
 * Builds the hex access keys for QR code and Bluetooth opening. generateEncryptedKey looks up the
 * logged-in user and generates a one-time code from the user secret. It then packs a fixed-layout
 * byte frame, pads it and appends a CRC, encrypts it with AES under the installation secret and
 * hex-encodes it. The two public methods differ only in the user key prefix and in the key type
 * put in front of the result. Both return null whenever a key cannot be made. The two secrets are
 * mapped to JSON names through Gson annotations.
 */
package net.zalbeto.android.siam.object;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.zalbeto.android.siam.arch.UserRepository;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.util.totp.TotpToken;

public class SecretObject implements Serializable {

    @Expose
    @SerializedName("instalation_secret")
    public String instalationSecret;

    @Expose
    @SerializedName("user_secret")
    public String userSecret;


    private static final String KEY_TYPE_QRCODE = "5102";
    private static final String USER_PREFIX_QRCODE = "5100";
    private static final String KEY_TYPE_BLUETOOTH = "4201";
    private static final String USER_PREFIX_BLUETOOTH = "4200";
    private static final String ALGORITHM = "AES/ECB/NoPadding";

    /**
     * Passes a null context, so the user is taken from AppRepository rather than UserRepository.
     */
    public static String getKeyTypeQrCode(boolean commandIsOpen, SecretObject secret){
        String encriptedKey = generateEncryptedKey(null,commandIsOpen,secret,USER_PREFIX_QRCODE);
        if(encriptedKey != null){
            return KEY_TYPE_QRCODE + encriptedKey;
        }else{
            return null;
        }
    }

    public static String getKeyTypeBluetooth(Context context, boolean commandIsOpen, SecretObject secret){
        String encriptedKey = generateEncryptedKey(context,commandIsOpen,secret,USER_PREFIX_BLUETOOTH);
        if(encriptedKey != null){
            return KEY_TYPE_BLUETOOTH + encriptedKey;
        }else{
            return null;
        }
    }

    private static String generateEncryptedKey(Context context, boolean commandIsOpen, SecretObject secret, String userKeyPrefix){
        // A non-null context selects UserRepository. A null one, as on the QR code path, selects
        // AppRepository.
        User user = context != null ? UserRepository.get().getUser(context)  : AppRepository.getInstance().getUser(context);
        // Without a user id or a user secret no key can be built, so null is returned and the
        // callers pass it on.
        if(user == null || user.getId() == null || secret == null || secret.userSecret == null){
            return null;
        }
        String token = new TotpToken("","",secret.userSecret,60,8).generateOtp();
        // The decimal code is re-encoded as hex and left-padded to 8 digits, that is 4 bytes. For
        // example, "00000255" becomes "FF" and then "000000FF".
        token = String.format("%02X",Integer.parseInt(token));
        while (token.length()<8){
            token = "0" + token;
        }
        // The id is written as at least 6 hex digits after the 4-digit prefix, so an id below
        // 0x1000000 gives a 10-digit, 5-byte user key.
        String userKey = String.format("%06X",user.getId());
        userKey = userKeyPrefix + userKey;

        ArrayList<Integer> keyBytes = new ArrayList<>();

        /*-> 2 bytes: tamanho da user key*/
        int userKeySize = fromHexString(userKey).length;
        String userKeySizeHex = String.format("%04X",userKeySize);
        keyBytes.add(Integer.parseInt(userKeySizeHex.substring(0,2)) & 0xFF);
        keyBytes.add(Integer.parseInt(userKeySizeHex.substring(2,4)) & 0xFF);


        /*-> User Key: prefixo seguido do id do usuário em 3 bytes*/
        for (byte b : fromHexString(userKey)){
            keyBytes.add(b & 0xFF);
        }

        /**-> 1 byte fixo: 0x01 **/
        keyBytes.add(1);

//        -> 1 byte: operação (4 quando commandIsOpen, senão 0)

        keyBytes.add(commandIsOpen ? 4: 0);

/**
 *         -> 4 bytes: código OTP em hexadecimal, completado com zeros até 8 dígitos.
 */
        for (byte b : fromHexString(token)){
            keyBytes.add(b & 0xFF);
        }


/**
 *         -> x bytes: PADDING com 0xFF para que, somado aos 2 bytes do CRC,
 *         o total seja múltiplo de 16 bytes.
 */

        while ((keyBytes.size() + 2)%16 > 0){
            keyBytes.add(0xFF);
        }

        /**
         * -> 2 bytes: CRC-16 do conteúdo (polinômio 0x1021, valor inicial 0xFFFF).
         */

        String crc = String.format("%02X",getCRC(keyBytes));
        // The CRC is at most 0xFFFF, so padding brings it to exactly 4 hex digits. The high byte
        // is then appended before the low byte.
        while (crc.length()<4){
            crc = "0" + crc;
        }
        crc = crc.substring(0,2) + crc.substring(crc.length()-2);
        keyBytes.add(fromHexString(crc.substring(0,2))[0] & 0xFF);
        keyBytes.add(fromHexString(crc.substring(2))[0] & 0xFF);

        //CREATE BYTES FROM ARR OBJ
        byte[] bytes = new byte[keyBytes.size()];
        for (int i = 0;i < keyBytes.size();i++) {
            bytes[i] = keyBytes.get(i).byteValue();
        }

        //ENCRYPT AES
        try {
            // The installation secret must be an even-length hex string whose byte length is a
            // valid AES key size. Any failure here, including a null secret, is caught and makes
            // the method return null.
            byte[] byteSediArray = hexStringToByteArray(secret.instalationSecret);
            SecretKeySpec secretKey = new SecretKeySpec(byteSediArray, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            return bytesToHex(cipher.doFinal(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * Each pair of hex characters becomes one byte, high digit first, so "0A1F" gives {0x0A,
     * 0x1F}. The input must have even length.
     */
    private static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    final private static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two uppercase hex characters, so {0x0A, 0xFF} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Processes each byte most significant bit first. Bits shifted above bit 15 never flow back
     * into the low 16 bits, so one mask at the end gives the same result as masking on every step.
     */
    private static int getCRC(ArrayList<Integer> keyBytes){
        int wCRCin = 0xFFFF;
        int poly = 0x1021;
        for(Integer kb: keyBytes){
            wCRCin ^= (kb.byteValue() << 8);
            for (int i = 0; i < 8; i++){
                boolean bit = ((wCRCin & 0x8000) != 0);
                wCRCin <<= 1;
                if (bit) wCRCin ^= poly;
            }
        }
        return wCRCin &= 0xFFFF;
    }

    private static String fromHexadecimal(String hex) {
        int value = 0;
        char[] chars = new char[hex.length() / 2];

        for(; value < hex.length(); value += 2) {
            String st = hex.substring(value, value + 2);
            int num = Integer.parseInt(st, 16);
            chars[value / 2] = (char)num;
        }

        return new String(chars);
    }


    /**
     * Decodes pair by pair like hexStringToByteArray, but through Integer.parseInt, which throws
     * NumberFormatException on a non-hex pair.
     */
    private static byte[] fromHexString(String hexString){
        byte[] bytes = new byte[hexString.length() / 2];
        for(int i=0;i<hexString.length();i+=2){
            String hex = hexString.substring(i,i+2);
            int byt  = Integer.parseInt(hex,16);
            bytes[i/2] = (byte) byt;
        }
        return bytes;
    }

    private static int[] fromHexStringToInt(String hexString){
        int[] bytes = new int[hexString.length() / 2];
        for(int i=0;i<hexString.length();i+=2){
            String hex = hexString.substring(i,i+2);
            int byt  = Integer.parseInt(hex,16);
            bytes[i/2] = byt;
        }
        return bytes;
    }


}
