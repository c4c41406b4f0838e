/*
 * Immutable result holder that pairs a numeric status with an optional payload and an optional
 * localized text. The shorter constructors chain to the three-argument one, passing null for
 * whatever is omitted.
 */
package br.ind.siam.dto;

public final class SimpleDto
{
    public final Object data;

    public final String localizedData;

    public final int status;

    public SimpleDto(final int status)
    {
        this(status, null);
    }

    public SimpleDto(final int status, final Object data)
    {
        this(status, data, null);
    }

    public SimpleDto(final int status, final Object data, final String localizedData)
    {
        this.status = status;
        this.data = data;
        this.localizedData = localizedData;
    }

    @Override
    public final String toString()
    {
        return "SimpleDto[status=" + status + ", data=" + data + ", localizedData=" + localizedData + "]";
    }
}
