package br.ind.siam.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public final class XmlUtils {

	public static final boolean SILENT = true;

	/**
	 * Removes all xml tags from the specified xml text.
	 *
	 * @param xml
	 * @return
	 */
	public static final String clean(String xml) {
		 // Tags followed by a newline are removed together with that newline, so lines holding
		 // only a tag leave no blank line. For example, "<a>\nx</a>" becomes "x".
		 return xml.
			replaceAll("\\<[^>]*>\n", "").
			replaceAll("\\<[^>]*>", "");
	}

	/**
	 * Escapes the brackets ('&lt;' and '&gt;') in the specified xml.
	 *
	 * @param xml
	 * @return
	 */
	public static final String escape(String xml) {
		 // Only angle brackets are replaced; '&' and quotes pass through unchanged.
		 return xml.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}

	/**
	 * Returns an object from the XML representation provided by the specified input stream.
	 *
	 * @param in The input stream that should contain the xml representation
	 * @param clazz The object type
	 * @return
	 */
	public static final <T> T toObject(InputStream in, Class<T> clazz) {
		try {
			JAXBContext context = JAXBContext.newInstance(clazz);
			Unmarshaller unm = context.createUnmarshaller();

			// The parser takes the charset from the stream's encoding declaration, and the stream is
			// left open for the caller to close.
			Object object = unm.unmarshal(safeReader(in));

			// The cast is unchecked, so a root element of another type fails only where the caller
			// uses the result.
			return (T) object;
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * Returns an object from the XML representation.
	 *
	 * @param xml The xml representation
	 * @param clazz The object type
	 * @return
	 */
	public static final <T> T toObject(String xml, Class<T> clazz) {
		try {
			JAXBContext context = JAXBContext.newInstance(clazz);
			Unmarshaller unm = context.createUnmarshaller();

			Object object = unm.unmarshal(safeReader(new StringReader(xml)));

			return (T) object;
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * Returns an object from the XML representation provided by the specified xml text.
	 *
	 * @param xml
	 * @param clazz
	 * @param silent If <b>true</b>, any error will return a null value
	 * @return
	 */
	public static <T> T toObject(String xml, Class<T> clazz, boolean silent) {
		try {
			return toObject(xml, clazz);
		}
		catch (RuntimeException re) {
			if (silent) {
				return null;
			}

			throw ExceptionUtils.runtimeException(re, ExceptionUtils.message(re));
		}
	}

	/**
	 * Returns the provided object in its XML representation.
	 *
	 * @param object The object
	 * @return The xml representation
	 */
	public static final String toXml(Object object) {
		// object is dereferenced outside the try, so null raises a plain NullPointerException
		// rather than the wrapped one.
		return toXml(object, object.getClass());
	}

	/**
	 * Returns the provided object in its XML representation.
	 *
	 * @param object The object
	 * @param types The types that could be into the object in some lower level
	 * @return The xml representation
	 */
	public static final String toXml(Object object, Class<?>... types) {
		try {
			// The context knows only the listed types, so the object's own class must be among
			// them or reachable from them.
			JAXBContext context = JAXBContext.newInstance(types);
			Marshaller marshaller = context.createMarshaller();

			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			StringWriter writer = new StringWriter();

			marshaller.marshal(object, writer);

			// trim() drops the trailing newline that formatted output leaves.
			return writer.toString().trim();
		}
		catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	/**
	 * Creates a stream reader that does not resolve external entities.
	 *
	 * @param reader
	 * @return
	 * @throws XMLStreamException
	 */
	private static XMLStreamReader safeReader(Reader reader) throws XMLStreamException {
		XMLInputFactory factory = XMLInputFactory.newFactory();

		// Must be set before createXMLStreamReader. Unmarshalling from this reader means JAXB does
		// not parse the input with its own parser.
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return factory.createXMLStreamReader(reader);
	}

	/**
	 * Creates a stream reader that does not resolve external entities and detects the charset
	 * from the stream.
	 *
	 * @param in
	 * @return
	 * @throws XMLStreamException
	 */
	private static XMLStreamReader safeReader(InputStream in) throws XMLStreamException {
		XMLInputFactory factory = XMLInputFactory.newFactory();

		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return factory.createXMLStreamReader(in);
	}

	private XmlUtils() {
	}
}
