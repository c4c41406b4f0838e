/*
 * Static text helpers for masking document numbers, stripping accents, reducing text to letters
 * and digits, joining lists and turning a slash path into a folder string. textToFTPFolder builds
 * on textToStringList, which builds on removeSpecialChars. removeSpecialCharsAndNormalize runs
 * normalize and then removeSpecialChars.
 */
package br.com.lorvizo.util.text;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class StringFormat {
	
	public static String formatCpfCnpj(String valor){
		if (valor==null){
			return "";
		}
		// Separators are stripped first, so masked and raw input give the same result. Fourteen
		// characters get the XX.XXX.XXX/XXXX-XX mask and eleven get XXX.XXX.XXX-XX. Any other
		// length is returned stripped but unmasked.
		valor = valor.replaceAll("\\.", "").replaceAll("/", "").replaceAll("-", "").replaceAll("_", "");
		if ((valor != null) && (valor.length() == 14)){
			CharSequence cgc = valor.subSequence(0, 2);
			cgc = cgc + "." + valor.subSequence(2, 5);
			cgc = cgc + "." + valor.subSequence(5, 8);
			cgc = cgc + "/" + valor.subSequence(8, 12);
			return cgc + "-" + valor.subSequence(12, 14);
		}
		if ((valor != null) && (valor.length() == 11)){
			CharSequence cpf = valor.subSequence(0, 3);
			cpf = cpf + "." + valor.subSequence(3, 6);
			cpf = cpf + "." + valor.subSequence(6, 9);
			return cpf + "-" + valor.subSequence(9, 11);
		}
		return valor;
	}
	
	public static String normalize(String value) {
		// NFD splits an accented letter into its base letter plus a non-ASCII combining mark, so
		// "ação" becomes "acao". Other non-ASCII characters are dropped entirely.
		value = Normalizer.normalize(value, Normalizer.Form.NFD);
		return value.replaceAll("[^\\p{ASCII}]", "");
	}
	
	public static String removeSpecialChars(String value, String fill) {
		// Each run of other characters is replaced by one fill, so "a--b c" with "_" gives
		// "a_b_c".
		return value.replaceAll("[^a-zA-Z0-9]+", fill);
	}
	
	public static String removeSpecialCharsAndNormalize(String value) {
		value = normalize(value);
		value = removeSpecialChars(value, "");
		return value;
	}
	
	public static String separarListaInteirosPor(List<Integer> values, String separador){
		if (values == null){
			return "0";
		}
		String ret = "";
		for (int id: values){
			ret = ret + id + separador;
		}
		if (ret.length() > 0){
			// Cutting one character removes the trailing separator only when the separator is one
			// character long. [1,2,3] with "," gives "1,2,3". An empty list gives "0".
			ret = ret.substring(0, ret.length() - 1);
		}else{
			ret = "0";
		}
		return ret;
	}
	
	public static String separarListaTextoPor(List<String> values, String separador){
		if (values == null){
			return "''";
		}
		String ret = "";
		for (String id: values){
			// Each item becomes " 'x' " followed by the separator. ["a","b"] with "," gives " 'a'
			// , 'b' " once the last character is cut.
			ret = ret + " '" + id + "' " + separador;
		}
		if (ret.length() > 0){
			ret = ret.substring(0, ret.length() - 1);
		}else{
			ret = "\"\"";
		}
		return ret;
	}
	
	public static String textToFTPFolder(String string) {
		String folder = "/";
		for (String level: textToStringList(string)){
			// "a b//c" yields the levels "a_b" and "c", so the folder is "/a_b/c/". Input with no
			// usable level gives "/".
			folder = folder + level + "/";
		}
		return folder;
	}
	
	public static String textToSmsCharset(String ret){
		List<String> options = new ArrayList<String>();
		options.add("áãâàä=a");
		options.add("éêèë=e");
		options.add("íìîï=i");
		options.add("óõô=o");
		options.add("úùüû=u");
		options.add("ç=c");
		
		for (String option:options){
			String[] optionSplit = option.split("=");
			for (int i=0;i<optionSplit[0].length();i++){
				// replaceAll treats its pattern as a regex, but each pattern here is a single
				// accented letter with no special meaning. The second call applies the same
				// mapping to the upper-case forms.
				ret = ret.replaceAll(optionSplit[0].substring(i, i+1), optionSplit[1]);
				ret = ret.replaceAll(optionSplit[0].substring(i, i+1).toUpperCase(), optionSplit[1].toUpperCase());
			}
		}
		return ret;
	}

	public static List<String> textToStringList(String name) {
		List<String> result = new ArrayList<String>();
		String[] levels = name.split("/");
		for (String level: levels){
			level = removeSpecialChars(level, "_");
			if (level.length() > 0){
				result.add(level);
			}
		}
		return result;
	}
}
