/*
 * Builds encrypted access codes from a time-based one-time password and supplies the HMAC, TOTP
 * and CRC steps they use. encode writes the serial length, the serial, the bytes 1 and 0 and an
 * 8-digit TOTP as 4 bytes, runs ByteUtils.fillBytesBottom with 0xFF and 14, and appends a CRC-16
 * of the result. It then encrypts the frame with AES128Utils under b16, puts the fw bytes in front
 * and hex-encodes the whole. generateTOTP divides the time by the step to get a counter, and
 * generateHOTP turns that counter into a truncated HMAC value.
 */
package br.ind.siam.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptAccessKeyUtils {
	
	public static final String ALGORITHM_HMAC_SHA1 = "HmacSHA1";
	private static final int KEY_SIZE = 128;
	private static final String RAW = "RAW";
	/**
	 * Powers of ten indexed by digit count; a codeDigits above 8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] DIGITS_POWER = {
			1/* 0 */,
			10/* 1 */,
			100/* 2 */,
			1000/* 3 */,
			10000/* 4 */,
			100000/* 5 */,
			1000000/* 6 */,
			10000000/* 7 */,
			100000000 /* 8 */
	};

	/**
	 * The register starts at 0xFFFF. Each input bit is taken most significant first, and when it
	 * differs from the register's top bit the shifted register is XORed with 0x1021. The final
	 * mask drops the bits shifted past 16, and the two bytes are returned big-endian, so an empty
	 * buffer gives 0xFFFF.
	 */
	public static final byte[] crc16CCITT(final byte[] buffer) {
		int dw = 0xFFFF;

		for (final byte b : buffer) {
			for (int j = 0; j < 8; j++) {
				boolean val = (b >> (7 - j) & 0x01) == 1;
				boolean val2 = (dw >> 15 & 1) == 1;
				dw <<= 1;

				if (val ^ val2) {
					dw ^= 0x1021;
				}
			}
		}

		dw &= 0xFFFF;

		return ByteUtils.integerToByteArray(dw, 2, ByteOrder.BIG_ENDIAN);
	}

	public static final String encode(final byte[] fw, final byte[] serial, final byte[] secret, final byte b16[], final long time, final int intervalSeconds) {
		final List<Byte> out = new ArrayList<>();

		// Inicio
		{
			// Serial length as 2 big-endian bytes, followed by the serial bytes.
			out.addAll(ByteUtils.subArray(ByteUtils.integerToByteArray(serial.length, 2, ByteOrder.BIG_ENDIAN), 0, 2));
			out.addAll(ByteUtils.subArray(serial, 0, serial.length));
			out.add(Byte.valueOf((byte) 1));
			out.add(Byte.valueOf((byte) 0));
		}

		// Codigo de acesso
		{
			// Eight digits fit in 4 bytes, since the value is at most 99,999,999.
			final int otp = EncryptAccessKeyUtils.generateTOTP(
					ALGORITHM_HMAC_SHA1,
					secret,
					time,
					intervalSeconds,
					8);

			final byte[] totp = ByteUtils.integerToByteArray(otp, 4, ByteOrder.BIG_ENDIAN);

			out.addAll(ByteUtils.subArray(totp, 0, totp.length));
		}

		// FillWithFF 14
		ByteUtils.fillBytesBottom(out, (byte) 0xFF, 14);

		// Calculo crc
		{
			// The CRC covers every byte added so far and is appended after them, before
			// encryption.
			final byte[] totpCRC = EncryptAccessKeyUtils.crc16CCITT(ByteUtils.byteListToArray(out));
			out.addAll(ByteUtils.subArray(totpCRC, 0, totpCRC.length));
		}

		final byte[] result = AES128Utils.encode(ByteUtils.byteListToArray(out), b16);

		final List<Byte> dw = ByteUtils.subArray(result, 0, result.length);

		// fw is placed in front of the ciphertext, outside the encrypted part.
		dw.addAll(0, ByteUtils.subArray(fw, 0, fw.length));

		return ByteUtils.bytesToHexString(ByteUtils.byteListToArray(dw));
	}

	/**
	 * Steps from fromTime to toTime inclusive: 0 to 60 with an interval of 30 gives three codes.
	 * intervalSeconds must be positive for the loop to advance.
	 */
	public static final List<String> encode(final byte[] fw, final byte[] serial, final byte[] secret, final byte[] b16, final long fromTime, final long toTime, final int intervalSeconds) {
		final List<String> codes = new ArrayList<>();

		for (long i = fromTime; i <= toTime; i+= intervalSeconds) {
			codes.add(encode(fw, serial, secret, b16, i, intervalSeconds));
		}

		return codes;
	}

	/**
	 * additionalData is passed to hmacSha as the Mac algorithm name. The low 4 bits of the last
	 * hash byte pick an offset from 0 to 15. The four bytes from that offset form a big-endian int
	 * with the sign bit cleared, and the remainder by 10 to the power codeDigits keeps that many
	 * decimal digits.
	 */
	public static final int generateHOTP(final String additionalData, final byte[] key, final long movingFactor, final int codeDigits) {
		// the moving factor is always encoded as an 8-byte counter
		byte[] msg = ByteBuffer.allocate(8).putLong(movingFactor).array();
		final byte[] hash = hmacSha(additionalData, key, msg);
		final int offset = hash[hash.length - 1] & 0xf;
		final int binary = ((hash[offset] & 0x7f) << 0x18)
				| ((hash[offset + 1] & 0xff) << 0x10)
				| ((hash[offset + 2] & 0xff) << 0x8)
				| (hash[offset + 3] & 0xff);
		return binary % DIGITS_POWER[codeDigits];
	}

	/**
	 * Unlike the list form of encode, toTime is exclusive here: 0 to 60 with a step of 30 gives
	 * two codes, each the 4-byte big-endian value in hex.
	 */
	public static final String[] generateTOTP(final byte[] key, final long fromTime, final long toTime, final int intervalSeconds, final int codeDigits, final String additionalData) {
		final List<String> totps = new ArrayList<>();

		for (long time = fromTime; time < toTime; time += intervalSeconds) {
			totps.add(ByteUtils.bytesToHexString(ByteUtils.integerToByteArray(generateTOTP(additionalData, key, time, intervalSeconds, codeDigits), 4, ByteOrder.BIG_ENDIAN)));
		}

		return totps.toArray(new String[totps.size()]);
	}

	/**
	 * time and timestep share units: time 95 with step 30 gives counter 3, so every time from 90
	 * to 119 yields the same code.
	 */
	public static final int generateTOTP(final String additionalData, final byte[] key, final long time, final int timestep, final int codeDigits) {
		return generateHOTP(additionalData, key, time / timestep, codeDigits);
	}

	/**
	 * A 128-bit key, which is 16 bytes.
	 */
	public static final byte[] generateTOTPKey() {
		try {
			SecureRandom random = new SecureRandom();
			KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM_HMAC_SHA1);
			keyGenerator.init(KEY_SIZE, random);
			return keyGenerator.generateKey().getEncoded();

		} catch (final NoSuchAlgorithmException e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * Uses the current epoch seconds; afeType is passed on as the Mac algorithm name.
	 */
	public static final int generateTOTPNow(final byte[] key, final int intervalSeconds, final int codeDigits, final String afeType) {
		return generateTOTP(afeType, key, DateUtils.currentTimeSeconds(), intervalSeconds, codeDigits);
	}

	/**
	 * Checked crypto exceptions, such as an unknown algorithm or a rejected key, are rethrown
	 * through ExceptionUtils as runtime exceptions.
	 */
	public static final byte[] hmacSha(final String algorithm, final byte[] keyBytes, final byte[] text) {
		try {
			final Mac hmac = Mac.getInstance(algorithm);
			final SecretKeySpec macKey = new SecretKeySpec(keyBytes, RAW);
			hmac.init(macKey);
			return hmac.doFinal(text);

		} catch (final GeneralSecurityException e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	private EncryptAccessKeyUtils() {}

}
