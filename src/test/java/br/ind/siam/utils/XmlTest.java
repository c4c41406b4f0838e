/*
 * Checks XmlUtils marshalling and unmarshalling through JAXB with Itens, a list type whose total,
 * inherited from AJaxbList, is written as an attribute of the root element. The tests cover a
 * round trip with escaping and reading from a stream. They cover the error modes for malformed
 * input and check that an external entity's file content does not reach the result. The clean and
 * escape helpers are checked as well.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import br.ind.siam.xml.AJaxbList;

/**
 * XmlUtils through JAXB, with a list type built on AJaxbList (its total is an attribute).
 */
public class XmlTest {

    /**
     * FIELD access binds the package-private itens field directly, with each entry written as an
     * item element.
     */
    @XmlRootElement(name = "itens")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Itens extends AJaxbList<String> {
        @XmlElement(name = "item")
        List<String> itens = new ArrayList<>();
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets total to the number of values, so the marshalled total attribute matches the list.
     */
    private static Itens itens(String... values) {
        Itens list = new Itens();
        list.itens.addAll(Arrays.asList(values));
        list.setTotal(values.length);
        return list;
    }

    @Test
    public void marshalsAndUnmarshalsAListWithItsTotal() {
        String xml = XmlUtils.toXml(itens("a", "b & c"));

        assertTrue(xml, xml.contains("<itens total=\"2\">"));
        assertTrue(xml, xml.contains("<item>b &amp; c</item>"));
        // The output ends at the closing root tag, with nothing after it.
        assertTrue(xml, xml.endsWith("</itens>"));

        Itens back = XmlUtils.toObject(xml, Itens.class);
        assertEquals(Integer.valueOf(2), back.getTotal());
        assertEquals(Arrays.asList("a", "b & c"), back.itens);

        Itens fromStream = XmlUtils.toObject(new ByteArrayInputStream("<itens><item>x</item></itens>".getBytes(StandardCharsets.US_ASCII)), Itens.class);
        // Without a total attribute in the input, getTotal stays null.
        assertNull(fromStream.getTotal());
        assertEquals(Arrays.asList("x"), fromStream.itens);
    }

    @Test
    public void malformedXml() {
        // Malformed XML throws in the default mode and with false. With SILENT the call returns
        // null instead.
        assertThrows(RuntimeException.class, () -> XmlUtils.toObject("<itens><item>", Itens.class));
        assertThrows(RuntimeException.class, () -> XmlUtils.toObject("<itens>", Itens.class, false));
        assertNull(XmlUtils.toObject("<itens>", Itens.class, XmlUtils.SILENT));
    }

    @Test
    public void externalEntitiesAreNotResolved() throws Exception {
        File secret = tmp.newFile("secret.txt");
        Files.write(secret.toPath(), "SECRET".getBytes(StandardCharsets.US_ASCII));
        // The DOCTYPE declares an external entity that points at the temporary file. The test
        // passes whether parsing yields null or items that lack the file's text.
        String xml = "<?xml version=\"1.0\"?><!DOCTYPE itens [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]>"
                + "<itens><item>&x;</item></itens>";

        Itens result = XmlUtils.toObject(xml, Itens.class, XmlUtils.SILENT);

        assertFalse(result != null && String.valueOf(result.itens).contains("SECRET"));
    }

    @Test
    public void cleanAndEscape() {
        // clean strips tags and newlines and keeps only the text.
        assertEquals("x", XmlUtils.clean("<a>\nx</a>"));
        assertEquals("ab", XmlUtils.clean("<p class=\"c\">a</p><br/>b"));
        // An entity already present, &amp;, is left as it is and not escaped a second time.
        assertEquals("&lt;b&gt;&amp;", XmlUtils.escape("<b>&amp;"));
    }
}
