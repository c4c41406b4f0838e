/*
 * Maps return-message types to java.util.logging levels and loads logging configuration from the
 * classpath at startup.
 */
package br.ind.siam.utils;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.LogManager;

public final class LoggingUtils {

	public static final Level getLevel(ReturnMessage.ReturnMessage_Type type){
		// ERROR maps to SEVERE, TIME to FINE and WARNING to WARNING; any other type, null
		// included, falls back to INFO.
		return type == ReturnMessage.ReturnMessage_Type.ERROR?Level.SEVERE : type == ReturnMessage.ReturnMessage_Type.TIME? Level.FINE : type == ReturnMessage.ReturnMessage_Type.WARNING? Level.WARNING : Level.INFO;
	}
	
	public static final void init(Class<?> clazz) {
		try {
			// An explicit config-file system property wins, and the bundled logging.properties is
			// read only when that property is absent.
			if(System.getProperty("java.util.logging.config.file") == null) {
				try (InputStream in = clazz.getClassLoader().getResourceAsStream("logging.properties")) {
					LogManager.getLogManager().readConfiguration(in);
				}
			}
		} catch(Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}
	
}
