/*
 * Device types, each carrying an int value, a description, a type and subtype byte pair, and a
 * passkey label and byte. Three static lookups find a constant by value, by subtype alone, or by
 * the type/subtype pair, and each returns UNKNOWN rather than null when nothing matches.
 * isActuator and isReader test a raw type code against the type bytes used by ATUADOR and by the
 * 0x13 constants. The fields are non-final and have setters, so a change to a constant is shared
 * by every user and seen by the lookups.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumReader1P4LTypePojo
{
    UNKNOWN(0, "Indefinido", (byte) 0x00, (byte) 0x00, "NUL", (byte) 0x00),
    RFID_HITAG_1(1, "RFID Hitag 1", (byte) 0x13, (byte) 0x01, "h", (byte) 0x68),
    RFID_HITAG_2(2, "RFID Hitag 2", (byte) 0x13, (byte) 0x02, "H", (byte) 0x48),
    RFID_EM4000(3, "RFID EM4000", (byte) 0x13, (byte) 0x03, "U", (byte) 0x55),
    RFID_EM4050(4, "RFID EM4050", (byte) 0x13, (byte) 0x04, "T", (byte) 0x54),
    RFID_ISO_FDXB(5, "RFID ISO FDXB", (byte) 0x13, (byte) 0x05, "Z", (byte) 0x5A),
    RFID_WIEGAND_UNKNOWN_TAG_TYPE(6, "RFID Wiegand", (byte) 0x13, (byte) 0x06, "W", (byte) 0x57),
    TECLADO_SIAM_12(7, "Teclado ACME 12 teclas", (byte) 0x13, (byte) 0x11, "K", (byte) 0x4B),
    TECLADO_SIAM_6(8, "Teclado ACME 6 teclas", (byte) 0x13, (byte) 0x12, "K", (byte) 0x4B),
    SIAM_VEICULAR_SEM_ROLLING_CODE(9, "ACME Veicular (sem Rolling Code)", (byte) 0x13, (byte) 0x21, "g", (byte) 0x67),
    SIAM_VEICULAR_COM_ROLLING_CODE(10, "ACME Veicular (com Rolling Code)", (byte) 0x13, (byte) 0x22, "G", (byte) 0x47),
    DISPOSITIVO_DE_GIRO(11, "Dispositivo de giro", (byte) 0x3F, (byte) 0x02, "F", (byte) 0xFF),
    URNA(12, "Urna", (byte) 0x3F, (byte) 0x03, "F", (byte) 0xFF),
    HMI_SIAM_CATRACA(13, "HMI ACME para catraca", (byte) 0x53, (byte) 0x81, "F", (byte) 0xFF),
    BRANCH(14, "Branch", (byte) 0x83, (byte) 0x01, "", (byte) 0xFF),
    ATUADOR(15, "Atuador", (byte) 0x30, (byte) 0x00, "", (byte) 0xFF),
    BRANCH_DUAL_W2RAS(16, "Branch de Leitoras Wiegand (DualW2RAS)", (byte) 0x83, (byte) 0x02, "", (byte) 0xFF),
    LEITORA_BLUETOOTH(17, "Leitora Bluetooth", (byte) 0x13, (byte) 0x42, "", (byte) 0xFF),
    LEITORA_QRCODE(18, "Leitora QRCODE", (byte) 0x13, (byte) 0x51, "", (byte) 0xFF);

    /**
     * Scans by value, so valueOf(0) and valueOf(99) both give UNKNOWN, and callers cannot tell an
     * out-of-range value from UNKNOWN itself.
     */
    public static EnumReader1P4LTypePojo valueOf(final int value)
    {
        for (final EnumReader1P4LTypePojo type : EnumReader1P4LTypePojo.values())
            if (type.getValue() == value)
                return type;

        return UNKNOWN;
    }

    /**
     * Subtypes repeat across types, so the first constant in declaration order wins. 0x02 gives
     * RFID_HITAG_2 rather than DISPOSITIVO_DE_GIRO or BRANCH_DUAL_W2RAS, and 0x00 gives UNKNOWN
     * rather than ATUADOR.
     */
    public static EnumReader1P4LTypePojo valueOfBySubType(final byte subType)
    {
        for (final EnumReader1P4LTypePojo type : EnumReader1P4LTypePojo.values())
            if (type.getSubType() == subType)
                return type;

        return UNKNOWN;
    }

    /**
     * Both bytes must match, which separates the shared subtypes: (0x3F, 0x02) gives
     * DISPOSITIVO_DE_GIRO and (0x30, 0x00) gives ATUADOR.
     */
    public static EnumReader1P4LTypePojo valueOfByTypeSubType(final byte type, final byte subType)
    {
        for (final EnumReader1P4LTypePojo x : values())
            if (x.getType() == type && x.getSubType() == subType)
                return x;

        return UNKNOWN;
    }

    private String description;

    /**
     * Stored as a signed byte, so entries given as 0xFF read back as -1. Mask with 0xFF when an
     * unsigned value is needed.
     */
    private byte passkeyType;

    /**
     * Labels are not unique, with K on both keypads and F on three constants, so a label does not
     * identify a constant.
     */
    private String passkeyTypeLabel;

    private byte subType;

    private byte type;

    private int value;

    private EnumReader1P4LTypePojo(final int value, final String description,

            final byte type, final byte subType,

            final String passkeyTypeLabel, final byte passkeyType)
    {
        this.value = value;
        this.description = description;

        this.type = type;
        this.subType = subType;

        this.passkeyTypeLabel = passkeyTypeLabel;
        this.passkeyType = passkeyType;
    }

    public String getDescription()
    {
        return description;
    }

    public byte getPasskeyType()
    {
        return passkeyType;
    }

    public String getPasskeyTypeLabel()
    {
        return passkeyTypeLabel;
    }

    public byte getSubType()
    {
        return subType;
    }

    public byte getType()
    {
        return type;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * The setters change the constant itself, which exists once per JVM. A new value is visible to
     * all code, including the lookup methods above.
     */
    public void setDescription(final String description)
    {
        this.description = description;
    }

    public void setPasskeyType(final byte passkeyType)
    {
        this.passkeyType = passkeyType;
    }

    public void setPasskeyTypeLabel(final String passkeyTypeLabel)
    {
        this.passkeyTypeLabel = passkeyTypeLabel;
    }

    public void setSubType(final byte subType)
    {
        this.subType = subType;
    }

    public void setType(final byte type)
    {
        this.type = type;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }

    /**
     * Indica se o código de tipo de dispositivo é de um atuador.
     */
    public static boolean isActuator(final int type)
    {
        // Takes an int, so a byte from getType widens with sign extension. 0x30 and 0x13 are
        // positive and match unchanged, while a byte such as 0x83 widens to a negative int that
        // never matches.
        return type == 0x30;
    }

    /**
     * Indica se o código de tipo de dispositivo é de uma leitora.
     */
    public static boolean isReader(final int type)
    {
        // True for the type byte of every 0x13 constant, from RFID_HITAG_1 through LEITORA_QRCODE.
        return type == 0x13;
    }
}
