package br.ind.siam.utils.wssiam;

import br.ind.siam.exceptions.ExceptionChaveInvalida;
import br.ind.siam.utils.NumberUtils;

/**
 * Converts access keys between the "0x.." comma list, long numbers and the siam code form.
 */
public final class ChaveAcessoUtils {

  private static final String ENUM_TIPO_CHAVE_ACESSO_SENHA = "0x4B";


  /**
   * Converte {@link String}s em lista de chaves para um {@link Byte} de lista.
   */
  public static final Byte[] toByteArray(String chavesAcesso) {
    if (chavesAcesso == null) {
      return null;
    }
    // Commas may be followed by spaces: "0x01, 0x02" gives two entries. An empty string still
    // yields one empty entry.
    String[] chaves = chavesAcesso.split(",\\s*");
    Byte[] bytes = new Byte[chaves.length];
    int i = 0;
    while (i < chaves.length) {
      String chaveAcesso = chaves[i];
      // Every "0x" is removed, not only a leading one.
      bytes[i] = NumberUtils.toByte(chaveAcesso.replaceAll("0x", ""));
      i++;
    }
    return bytes;
  }

  /**
   * Converter um valor numerico para codigo.
   */
  public static final String toCodigo(String tipoChaveAcesso, long numeroCracha, int digitos) {
    String hexadecimal = NumberUtils.toHexa10(numeroCracha, digitos);
    StringBuilder codigo = new StringBuilder();
    codigo.append(tipoChaveAcesso);
    codigo.append(",");
    int i = 0;
    int length = hexadecimal.length();
    // Example: hexadecimal "00A1B2" gives "tipo,0x00,0xA1,0xB2". An odd length makes the last
    // substring run past the end and throw.
    while (i < length) {
      // Cada par de dígitos vira um byte "0x.."
      codigo.append("0x");
      codigo.append(hexadecimal.substring(i, i + 2));
      if (i < length - 2) {
        codigo.append(",");
      }
      i += 2;
    }
    return codigo.toString();
  }

  /**
   * @param output
   * @param tipoChave
   * @throws ExceptionChaveInvalida
   */
  public static final Long toLong(String output, String tipoChave) throws ExceptionChaveInvalida {
    return toLong(output, tipoChave, 0);
  }

  /**
   * Transforma uma {@link String} em um inteiro.
   *
   * @param output string que será transformada no inteiro
   * @param tipoChave código do tipo da chave
   * @param mais1UltimosBytes qual a quantidade de bytes deve se ignorar na conversão.
   * @throws ExceptionChaveInvalida Caso a chave não possa ser transformada em número.
   */
  public static final Long toLong(String output, String tipoChave, int mais1UltimosBytes) throws ExceptionChaveInvalida { String string = output.replaceFirst(tipoChave, "");
    // tipoChave is a regex. Example: output "T,0x01,0x02" with tipoChave "T" splits into "",
    // "0x01", "0x02", and the empty first entry adds nothing.
    String[] chaves = string.split(",");
    StringBuilder chave = new StringBuilder();
    int i = 0;
    // Drops the last mais1UltimosBytes entries. If that exceeds the count, the loop never runs and
    // null is returned.
    int length = chaves.length - mais1UltimosBytes;
    while (i < length) {
      String s = chaves[i].replaceFirst("0x", "");
      chave.append(s);
      i++;
    }
    String output2 = chave.toString();
    // "NAN" in any kept entry rejects the whole key.
    if (output2.contains("NAN")) {
      throw new ExceptionChaveInvalida("invalid-key_" + output);
    }
    // Continuing the example, "0102" goes to toLongFromHexa. With no digits the result is null,
    // not zero.
    return chave.length() == 0 ? null : Long.valueOf(NumberUtils.toLongFromHexa(output2));
  }

  /**
   * A null key becomes "null". An invalid key returns "invalid-key_" plus the raw output.
   */
  public static final String toLongAsString(String saida, String tipoChave) {
    try {
      Long valor = toLong(saida, tipoChave);
      return String.valueOf(valor);
    } catch (ExceptionChaveInvalida e) {
      return e.getMessage();
    }
  }

  /**
   * Cria um código do siam a partir de uma chave de acesso. Se tiver tipo ele
   * manterá o tipo no resultado final.
   */
  public static final String toSiamKey(String chaveAcesso, String tipo) {
    // tipo must be non-null. For this type, zeros in the key become "A" and the type follows the
    // length prefix.
    if (tipo.equals(ENUM_TIPO_CHAVE_ACESSO_SENHA)) {
      String tipoHexa = tipo.replaceFirst("0x", "");
      String input = chaveAcesso.replaceAll("0", "A");
      if (!NumberUtils.par(input.length())) {
        // Padding is added after the replacement, so this digit stays "0".
        input += "0";
      }
      // One more than the other branches: metade of the padded length plus one.
      String tamanho = NumberUtils.toHexa2((NumberUtils.metade(input.length()) + NumberUtils.ONE.intValue()));
      return tamanho + tipoHexa + input;
    } else if (tipo.startsWith("51") || tipo.startsWith("42")) {
      // Types starting with "51" or "42" are kept in front of the key and counted in the length
      // prefix.
      String input = tipo + chaveAcesso.replaceAll("0x", "").replaceAll(",", "");
      String tamanho = NumberUtils.toHexa2(NumberUtils.metade(input.length()));
      return tamanho + input;
    } else {
      // Any other type is dropped; only the key's hex digits remain.
      String chaveAcesso2 = chaveAcesso.replaceAll("0x", "").replaceAll(",", "");
      String tamanho = NumberUtils.toHexa2(NumberUtils.metade(chaveAcesso2.length()));
      return tamanho + chaveAcesso2;
    }

    
  }

}
