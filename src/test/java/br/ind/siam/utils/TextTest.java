/*
 * Checks the text helpers with literal inputs and exact expected strings. The cases cover blank
 * and null handling, casing and last-occurrence replacement, padding, truncation and joining,
 * regex and delimiter extraction, and accent and HTML entity conversion. They also cover lorvizo
 * StringFormat's CPF/CNPJ masks, normalization, folder names and list joining. Whitespace in the
 * expected values, such as leading, trailing or surrounding spaces, is part of what each assertion
 * pins down.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import br.com.lorvizo.util.text.StringFormat;

/**
 * Text helpers: StringUtils, CharacterUtils, HtmlUtils.escape and lorvizo's StringFormat.
 */
public class TextTest {

    @Test
    public void emptinessAndNullSafety() {
        assertTrue(StringUtils.empty(null));
        // Text made only of whitespace, tabs and newlines included, counts as empty.
        assertTrue(StringUtils.empty(" \t\n"));
        assertFalse(StringUtils.empty(" x "));
        // notEmpty accepts any object: the number 0 is not empty.
        assertTrue(StringUtils.notEmpty(0));
        assertFalse(StringUtils.notEmpty("  "));
        assertTrue(StringUtils.anyNotEmpty(null, " ", "a"));
        // A null array means no values, so the result is false and nothing is thrown.
        assertFalse(StringUtils.anyNotEmpty((String[]) null));
    }

    @Test
    public void casingAndReplacing() {
        // The change applies to the first letter found, so a leading digit is skipped.
        assertEquals("1Abc", StringUtils.captalizeFirstFound("1abc"));
        assertEquals("fILTRO", StringUtils.uncaptalizeFirstFound("FILTRO"));
        // only the last occurrence goes (used for the "Pojo" suffix of JSON names)
        assertEquals("PojoFiltro", StringUtils.replaceLast("PojoFiltroPojo", "Pojo", ""));
        // Each inner capital starts a new word, and the words are joined by underscores.
        assertEquals("CAMEL_CASE", StringUtils.fromCamelToUpperCase("camelCase"));
    }

    @Test
    public void paddingTruncatingAndJoining() {
        // Width 7 leaves 5 spaces around ab. They split 3 on the left and 2 on the right.
        assertEquals("   ab  ", StringUtils.center("ab", 7));
        // The suffix counts toward the limit: 2 kept characters plus ... make 5.
        assertEquals("ab...", StringUtils.trunc("abcdefgh", 5, "..."));
        assertEquals("abcde", StringUtils.trunc("abcdefgh", 5));
        // Text already within the limit comes back unchanged, and null stays null.
        assertEquals("abc", StringUtils.trunc("abc", 5, "..."));
        assertNull(StringUtils.trunc(null, 5));
        assertEquals("a,b,c", StringUtils.join(new String[]{"a", "b", "c"}, ","));
        // Uppercases the text and inserts the separator every 2 characters.
        assertEquals("A1:B2:C3", StringUtils.format("a1b2c3", ":", 2));
        // Lines are cut every 3 characters, and each break is a newline followed by a backspace
        // character.
        assertEquals("abc\n\bdef\n\bg", StringUtils.fixMaxLineLength("abcdefg", 3));
    }

    @Test
    public void extractingParts() {
        assertEquals("42", StringUtils.extract("id=42;", "id=(\\d+)"));
        // With no match, the whole input comes back unchanged.
        assertEquals("no match", StringUtils.extract("no match", "id=(\\d+)"));
        // The boolean decides whether each found part keeps its delimiters.
        assertEquals(Arrays.asList("x", "y"), StringUtils.extractInner("a[x]b[y]", "[", "]", false));
        assertEquals(Arrays.asList("[x]", "[y]"), StringUtils.extractInner("a[x]b[y]", "[", "]", true));
        // With true, the delimiters stay and only what lies between them is removed.
        assertEquals("ab", StringUtils.removeInner("a[x]b", "[", "]", false));
        assertEquals("a[]b", StringUtils.removeInner("a[x]b", "[", "]", true));
        // rightPart gives the piece right after the first separator, and rightParts gives
        // everything after it.
        assertEquals("b", StringUtils.rightPart("a.b.c", "\\."));
        assertEquals("b.c", StringUtils.rightParts("a.b.c", "\\."));
        // Only 1 is singular, so 0 takes s.
        assertEquals("", StringUtils.plural(1));
        assertEquals("s", StringUtils.plural(0));
        assertEquals("Street, 12 - North. Town / ST", StringUtils.formatAddress("Street", "12", null, "North", "Town", "ST"));
        // Null or empty parts are dropped together with their separators, and a number of 0 is
        // left out too.
        assertEquals("Street - North", StringUtils.formatAddress("Street", "0", "", "North", null, null));
    }

    @Test
    public void accentsAndEntities() {
        // ç and ã become c and a, Ç becomes C, and the entity &eacute; becomes e.
        assertEquals("acao C e", CharacterUtils.clean("a\u00e7\u00e3o \u00c7 &eacute;"));
        assertEquals("Acao", CharacterUtils.cleanAll("A\u00e7\u00e3o"));
        // toHtmlEntity and toSpecialChar are inverse conversions between characters and named
        // entities.
        assertEquals("&Ccedil;&atilde;", CharacterUtils.toHtmlEntity("\u00c7\u00e3"));
        assertEquals("\u00c7\u00e3", CharacterUtils.toSpecialChar("&Ccedil;&atilde;"));
        // Both CRLF and a lone CR become LF.
        assertEquals("a\nb\nc\n", CharacterUtils.fixNewLineForWindows("a\r\nb\rc\n"));
        assertEquals("say &quot;hi&quot;", HtmlUtils.escape("say \"hi\""));
        // Null passes through as null.
        assertNull(HtmlUtils.escape(null));
    }

    @Test
    public void lorvizoStringFormat() {
        // Eleven digits take the CPF mask. A value already masked keeps its mask, other lengths
        // lose their punctuation, and null becomes empty.
        assertEquals("123.456.789-01", StringFormat.formatCpfCnpj("12345678901"));
        assertEquals("12.345.678/0001-95", StringFormat.formatCpfCnpj("12.345.678/0001-95"));
        assertEquals("1234", StringFormat.formatCpfCnpj("1-2.3/4"));
        assertEquals("", StringFormat.formatCpfCnpj(null));

        assertEquals("acao", StringFormat.normalize("a\u00e7\u00e3o"));
        assertEquals("a_b_c", StringFormat.removeSpecialChars("a b--c", "_"));
        // Accents are removed, and so are spaces and punctuation.
        assertEquals("Relatorio2024", StringFormat.removeSpecialCharsAndNormalize("Relat\u00f3rio 2024!"));
        // Spaces become underscores, doubled slashes collapse, and the result gets a leading and a
        // trailing slash.
        assertEquals("/Meus_Docs/2024/x/", StringFormat.textToFTPFolder("Meus Docs/2024//x"));
        assertEquals("Acao E", StringFormat.textToSmsCharset("A\u00e7\u00e3o \u00c9"));

        assertEquals("1,2,3", StringFormat.separarListaInteirosPor(Arrays.asList(1, 2, 3), ","));
        // An empty integer list gives 0, and a null text list gives two quotes, so neither case
        // yields an empty string.
        assertEquals("0", StringFormat.separarListaInteirosPor(Collections.emptyList(), ","));
        // Each text is wrapped in quotes and padded with spaces on both sides of the separator.
        assertEquals(" 'a' , 'b' ", StringFormat.separarListaTextoPor(Arrays.asList("a", "b"), ","));
        assertEquals("''", StringFormat.separarListaTextoPor(null, ","));
    }
}
