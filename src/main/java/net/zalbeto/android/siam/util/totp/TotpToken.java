package net.zalbeto.android.siam.util.totp;

import br.ind.siam.utils.EncryptAccessKeyUtils;

import net.zalbeto.android.siam.util.ConversionHelper;

/**
 * A time-based one-time password (RFC 6238, HMAC-SHA1) from a hexadecimal secret.
 */
public class TotpToken {

    private final byte[] secret;
    private final int period;
    private final int digits;

    public TotpToken(String name, String issuer, String secret, int period, int digits) {
        this.secret = ConversionHelper.bytesFromHexadecimalString(secret);
        this.period = period;
        this.digits = digits;
    }

    /** The password of the current period, in decimal digits. */
    public String generateOtp() {
        int otp = EncryptAccessKeyUtils.generateTOTPNow(secret, period, digits, EncryptAccessKeyUtils.ALGORITHM_HMAC_SHA1);
        return String.format("%0" + digits + "d", otp);
    }
}
