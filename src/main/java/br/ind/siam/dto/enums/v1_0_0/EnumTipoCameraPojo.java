/*
 * Lists camera feed formats, each with an integer value and a description, and maps a value back
 * to its format.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoCameraPojo {
	JPG(0, "Imagem (jpeg)"),
	MJPG(1, "Motion JPEG (mjpg)"),
	RTMP(2, "RTMP Streaming or HTTP Progressive Download"),
	RTSP(3, "RTSP Real Time Streaming Protocol"),
	HLS(4, "HLS - HTTP Live Streaming");

	/**
	 * Returns null for a null value or when no constant has this value.
	 */
	public static final EnumTipoCameraPojo valueOf(Integer value) {
		// The null check sits inside the loop, so a null argument still walks every constant
		// before returning null. A non-null value is unboxed for the comparison, so 3 yields RTSP.
		for (EnumTipoCameraPojo item : EnumTipoCameraPojo.values()) {
			if (value != null && item.getValue() == value) {
				return item;
			}
		}

		return null;
	}
	private final int value;

	private final String description;

	private EnumTipoCameraPojo(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
